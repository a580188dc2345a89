package me.coconut.open.annot;

/**
 * The kinds of class a {@link ClassType} can name.
 */
public enum ClassTypes {
	NORMAL, ABSTRACT, UTILITY
}
