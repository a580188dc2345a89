// Stand-in for OptiFine's RandomMobs: only the members this tree uses (texture locations for RandomMobsRule).
package optifine;

import net.minecraft.util.ResourceLocation;

public class RandomMobs {
	private static final String ENTITY_PREFIX = "textures/entity/";
	private static final String ALTERNATES_PREFIX = "random/entity/";

	/** Where the alternate textures of an entity texture live: textures/entity/x.png gives random/entity/x.png; null for other paths. */
	public static ResourceLocation getMcpatcherLocation(ResourceLocation location) {
		String path = location.getResourcePath();
		if (!path.startsWith(ENTITY_PREFIX))
			return null;
		return new ResourceLocation(location.getResourceDomain(), ALTERNATES_PREFIX + path.substring(ENTITY_PREFIX.length()));
	}

	/** The numbered variant of a texture: x.png with 2 gives x2.png; null when the path has no extension. */
	public static ResourceLocation getLocationIndexed(ResourceLocation location, int index) {
		String path = location.getResourcePath();
		int dot = path.lastIndexOf('.');
		if (dot < 0)
			return null;
		return new ResourceLocation(location.getResourceDomain(), path.substring(0, dot) + index + path.substring(dot));
	}
}
