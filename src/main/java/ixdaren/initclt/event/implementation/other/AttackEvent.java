/*
 * Carries the Entity target of an attack, which handlers may replace through setTarget or mark
 * cancelled.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.entity.Entity;

public final class AttackEvent extends Event {

	public Entity getTarget() {
		return this.target;
	}

	public AttackEvent(final Entity target) {
		this.target = target;
	}

	public void setTarget(final Entity target) {
		this.target = target;
	}

	/**
	 * The field is public as well as reached through the accessors, so it can also be written
	 * directly.
	 */
	public Entity target;
}
