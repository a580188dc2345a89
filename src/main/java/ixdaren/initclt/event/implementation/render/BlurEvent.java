package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

/** Fired in the world pass, for the blur pass. */
public final class BlurEvent extends Event {
}
