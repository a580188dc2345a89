// Stand-in for Minecraft 1.8's EntityEgg: only the members this project uses.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEgg extends Entity {

	public EntityEgg(World worldIn) {
		super(worldIn);
	}
}
