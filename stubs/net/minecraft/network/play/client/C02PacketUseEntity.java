// Stand-in for Minecraft 1.8's C02PacketUseEntity: only the members this project uses.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

/** The player attacks or interacts with an entity, named by its id. */
public class C02PacketUseEntity implements Packet<Object> {

	private final int entityId;
	private final Action action;

	public C02PacketUseEntity(Entity entity, Action action) {
		this.entityId = entity.getEntityId();
		this.action = action;
	}

	public Action getAction() {
		return action;
	}

	/** The entity of the world with the packet's id, or null. */
	public Entity getEntityFromWorld(World world) {
		for (Entity entity : world.loadedEntityList) {
			if (entity.getEntityId() == entityId) {
				return entity;
			}
		}
		return null;
	}

	public enum Action {
		ATTACK
	}
}
