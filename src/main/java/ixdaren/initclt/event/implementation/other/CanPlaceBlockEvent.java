package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

/** Fired when the game checks whether a block can be placed. */
public final class CanPlaceBlockEvent extends Event {
}
