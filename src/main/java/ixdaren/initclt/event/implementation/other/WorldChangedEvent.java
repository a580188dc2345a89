/*
 * Carries an old and a new World reference, both stored as given. Both can be changed through
 * setters, so handlers can alter what the firing code reads back afterwards.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.world.World;

public class WorldChangedEvent extends Event {

	public WorldChangedEvent(World oldWorld, World newWorld) {
		this.oldWorld = oldWorld;
		this.newWorld = newWorld;
	}

	public World getOldWorld() {
		return this.oldWorld;
	}

	public World getNewWorld() {
		return this.newWorld;
	}

	public void setOldWorld(World oldWorld) {
		this.oldWorld = oldWorld;
	}

	public void setNewWorld(World newWorld) {
		this.newWorld = newWorld;
	}

	private World oldWorld, newWorld;
}
