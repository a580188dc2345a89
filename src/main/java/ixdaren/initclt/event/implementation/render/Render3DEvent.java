package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

/** Fired in the world pass, in world space. */
public final class Render3DEvent extends Event {
}
