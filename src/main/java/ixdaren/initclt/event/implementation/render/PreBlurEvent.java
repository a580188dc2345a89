package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

/** Fired in the world pass, before the blur pass. */
public final class PreBlurEvent extends Event {
}
