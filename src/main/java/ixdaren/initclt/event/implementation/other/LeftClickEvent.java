package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

/** Fired when the game handles a left click. */
public final class LeftClickEvent extends Event {
}
