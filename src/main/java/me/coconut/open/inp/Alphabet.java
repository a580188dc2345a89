package me.coconut.open.inp;

/**
 * The letters A to Z in alphabetical order.
 */
public enum Alphabet {
	A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z
}
