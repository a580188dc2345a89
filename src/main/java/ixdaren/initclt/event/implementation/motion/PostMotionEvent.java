package ixdaren.initclt.event.implementation.motion;

import ixdaren.initclt.event.Event;

/** Fired after the player's position packet of the tick is sent. */
public final class PostMotionEvent extends Event {
}
