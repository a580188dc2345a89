package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

/** Fired in the world pass, for the shader pass. */
public final class Shader3DEvent extends Event {
}
