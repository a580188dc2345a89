package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

/** Fired when the game handles a right click. */
public final class RightClickEvent extends Event {
}
