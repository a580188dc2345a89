package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

/** Fired in the world pass, for the fading outline pass. */
public final class FadingOutlineEvent extends Event {
}
