// Stand-in for Minecraft 1.8's PositionedSoundRecord: only the members this project uses.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound {

	public PositionedSoundRecord(ResourceLocation location, float volume) {
	}

	/** A sound of the menus at the given volume (the modded game's helper). */
	public static PositionedSoundRecord createLV(ResourceLocation location, float volume) {
		return new PositionedSoundRecord(location, volume);
	}
}
