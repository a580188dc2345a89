// Stand-in for Minecraft 1.8's ISound: only the members this project uses.
package net.minecraft.client.audio;

public interface ISound {
}
