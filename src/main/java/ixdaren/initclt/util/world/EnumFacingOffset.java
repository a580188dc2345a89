/*
 * Pairs a block face with a Vec3 offset so both travel together; the offset is final, but the
 * public enumFacing field can be reassigned.
 */
package ixdaren.initclt.util.world;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

public class EnumFacingOffset {
	
	public EnumFacing enumFacing;
	private final Vec3 offset;
	
	public EnumFacingOffset(final EnumFacing enumFacing, final Vec3 offset) {
		this.enumFacing = enumFacing;
		this.offset = offset;
	}
	
	public Vec3 getOffset() {
		return this.offset;
	}
	
	public EnumFacing getEnumFacing() {
		return this.enumFacing;
	}
}
