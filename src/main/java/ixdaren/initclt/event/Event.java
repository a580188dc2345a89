/*
 * Base class for client events: call() passes the event to EventHandler.handle only while
 * Minecraft.getMinecraft().thePlayer is non-null. The cancelled flag lets a receiver mark the
 * event so that the firing code can check it afterwards.
 */
package ixdaren.initclt.event;

import net.minecraft.client.Minecraft;

/**
 * Used to create a new custom event
 */
public abstract class Event {

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	/**
	 * Starts as false. Nothing in Event resets it, so a reused instance stays cancelled once it is
	 * set.
	 */
	private boolean cancelled;

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	// Method to call the event
	public void call() {

		// Make sure that you can't call an event when not in game
		if (isNotNull(Minecraft.getMinecraft().thePlayer)) {
			EventHandler.handle(this);
		}
	}

	// Determine if an event is cancelled or not
	public boolean isCancelled() {
		return cancelled;
	}

}
