package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

/** Fired before the player's update. */
public final class UpdateEvent extends Event {
}
