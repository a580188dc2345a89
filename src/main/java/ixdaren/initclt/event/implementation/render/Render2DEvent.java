package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

/** Fired when the in-game overlay is drawn. */
public final class Render2DEvent extends Event {
}
