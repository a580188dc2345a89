// Stand-in for Minecraft 1.8's ResourceLocation: only the members this project uses.
package net.minecraft.util;

import java.util.Objects;

public class ResourceLocation {

	private final String resourceDomain;
	private final String resourcePath;

	/** Keeps the path as given (a null too), in the game's own domain. */
	public ResourceLocation(String resourcePath) {
		this("minecraft", resourcePath);
	}

	public ResourceLocation(String resourceDomain, String resourcePath) {
		this.resourceDomain = resourceDomain;
		this.resourcePath = resourcePath;
	}

	public String getResourceDomain() {
		return resourceDomain;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation
				&& Objects.equals(((ResourceLocation) other).resourceDomain, resourceDomain)
				&& Objects.equals(((ResourceLocation) other).resourcePath, resourcePath);
	}

	@Override
	public int hashCode() {
		return Objects.hash(resourceDomain, resourcePath);
	}

	@Override
	public String toString() {
		return resourceDomain + ":" + resourcePath;
	}
}
