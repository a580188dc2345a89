// Stand-in for Minecraft 1.8's EffectRenderer: only the members this project uses.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumParticleTypes;

public class EffectRenderer {

	/** Particles are Minecraft's art, which the stand-in does not carry: none are made. */
	public void emitParticleAtEntity(Entity entity, EnumParticleTypes type) {
	}
}
