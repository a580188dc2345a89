package me.coconut.open.stc;

/**
 * The short name of {@link Instance}: {@code Inst.of} gives the same single instance per class.
 */
public class Inst extends Instance {
}
