package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

/** Fired after the player's update. */
public final class PostUpdateEvent extends Event {
}
