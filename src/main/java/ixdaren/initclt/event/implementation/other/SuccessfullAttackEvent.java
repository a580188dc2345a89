/*
 * Carries an Entity target that handlers may read, replace through setTarget or the public field,
 * or mark cancelled.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.entity.Entity;

public final class SuccessfullAttackEvent extends Event {

	public SuccessfullAttackEvent(final Entity target) {
		this.target = target;
	}

	public void setTarget(final Entity target) {
		this.target = target;
	}

	public Entity getTarget() {
		return this.target;
	}

	public Entity target;
}
