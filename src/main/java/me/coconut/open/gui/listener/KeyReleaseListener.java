/*
 * Declares an abstract key-release callback together with named int constants whose values come
 * from a private lookup table. The static block fills that 99-slot table before the constant
 * declarations further down are evaluated, because Java runs static initializers and static field
 * initializers in textual order. Each constant then copies one slot: K1 takes slot 0, which holds
 * 49. Subclasses supply listen(KeyEvent) and can compare a key code against these constants with
 * ==.
 */
package me.coconut.open.gui.listener;

import java.awt.event.KeyEvent;

/**
 * Abstract, so each concrete listener must implement listen(KeyEvent); the class also owns the
 * shared key-code table and constants.
 */
public abstract class KeyReleaseListener extends JEventListener {

	/**
	 * Used to receive key release information
	 * @param e the released key's event
	 */
	public abstract void listen(KeyEvent e);

	/**
	 * Filled exactly once during class initialization. The public constants copy its int values,
	 * so writing to this array afterwards would not change any constant.
	 */
	private static int[] keyCodes;

	static {
		// Must stay above the constant declarations. If it were moved below them, keyCodes would
		// still be null when K1 is evaluated, and class initialization would fail with an
		// ExceptionInInitializerError.
		initKeyCodes();
	}
	
	/**
	 * Runs only from the static block. It writes each index from 0 to 98 exactly once, so no slot
	 * keeps the default value 0.
	 */
	private static void initKeyCodes() {
		(keyCodes = new int[99])[0] = 49;
			keyCodes[1] = 83;
			// Hex and decimal literals are mixed; 0xF001 is the decimal value 61441, stored like
			// any other int.
			keyCodes[2] = 0xF001;
			keyCodes[3] = 99;
			keyCodes[4] = 40;
			keyCodes[5] = 0xF008;
			keyCodes[6] = 36;
			keyCodes[7] = 12;
			keyCodes[8] = 78;
			keyCodes[9] = 79;
			keyCodes[10] = 113;
			keyCodes[11] = 88;
			keyCodes[12] = 39;
			keyCodes[13] = 104;
			keyCodes[14] = 0xF005;
			keyCodes[15] = 85;
			keyCodes[16] = 81;
			keyCodes[17] = 0xF007;
			keyCodes[18] = 118;
			keyCodes[19] = 120;
			keyCodes[20] = 59;
			keyCodes[21] = 27;
			keyCodes[22] = 102;
			keyCodes[23] = 50;
			keyCodes[24] = 114;
			keyCodes[25] = 71;
			keyCodes[26] = 86;
			keyCodes[27] = 0xF00B;
			keyCodes[28] = 74;
			keyCodes[29] = 0xF004;
			keyCodes[30] = 9;
			keyCodes[31] = 0xF002;
			keyCodes[32] = 55;
			keyCodes[33] = 69;
			keyCodes[34] = 38;
			keyCodes[35] = 80;
			keyCodes[36] = 0xF000;
			keyCodes[37] = 57;
			keyCodes[38] = 72;
			keyCodes[39] = 20;
			keyCodes[40] = 19;
			keyCodes[41] = 75;
			keyCodes[42] = 115;
			keyCodes[43] = 68;
			keyCodes[44] = 76;
			keyCodes[45] = 119;
			keyCodes[46] = 48;
			keyCodes[47] = 73;
			keyCodes[48] = 66;
			keyCodes[49] = 105;
			keyCodes[50] = 70;
			keyCodes[51] = 103;
			keyCodes[52] = 82;
			keyCodes[53] = 0xF003;
			keyCodes[54] = 112;
			keyCodes[55] = 18;
			keyCodes[56] = 116;
			keyCodes[57] = 92;
			keyCodes[58] = 8;
			keyCodes[59] = 122;
			keyCodes[60] = 32;
			keyCodes[61] = 97;
			keyCodes[62] = 0xF00A;
			keyCodes[63] = 16;
			keyCodes[64] = 47;
			keyCodes[65] = 100;
			keyCodes[66] = 77;
			keyCodes[67] = 33;
			keyCodes[68] = 51;
			keyCodes[69] = 53;
			keyCodes[70] = 123;
			keyCodes[71] = 17;
			keyCodes[72] = 87;
			keyCodes[73] = 52;
			keyCodes[74] = 37;
			keyCodes[75] = 65;
			keyCodes[76] = 101;
			keyCodes[77] = 46;
			keyCodes[78] = 0xF006;
			keyCodes[79] = 10;
			keyCodes[80] = 44;
			keyCodes[81] = 117;
			keyCodes[82] = 121;
			keyCodes[83] = 45;
			keyCodes[84] = 61;
			keyCodes[85] = 90;
			keyCodes[86] = 106;
			keyCodes[87] = 54;
			keyCodes[88] = 98;
			keyCodes[89] = 56;
			keyCodes[90] = 84;
			keyCodes[91] = 0xF009;
			keyCodes[92] = 34;
			keyCodes[93] = 3;
			keyCodes[94] = 89;
			keyCodes[95] = 67;
			keyCodes[96] = 96;
			keyCodes[97] = 35;
			// Slot 98 is the last index the length 99 allows, so adding a key means raising the
			// array length and filling the new slot here.
			keyCodes[98] = 107;
	}
	
	/**
	 * These are static final, but they are read from an array rather than being constant
	 * expressions. As a result they cannot be used as switch case labels and are not inlined by
	 * javac, and reading one triggers initialization of this class.
	 */
	public static final int K1 = keyCodes[0];
	public static final int S = keyCodes[1];
	public static final int F14 = keyCodes[2];
	public static final int NUMPAD3 = keyCodes[3];
	public static final int DOWN = keyCodes[4];
	public static final int F21 = keyCodes[5];
	public static final int HOME = keyCodes[6];
	public static final int CLEAR = keyCodes[7];
	public static final int N = keyCodes[8];
	public static final int O = keyCodes[9];
	public static final int F2 = keyCodes[10];
	public static final int X = keyCodes[11];
	public static final int RIGHT = keyCodes[12];
	public static final int NUMPAD8 = keyCodes[13];
	public static final int F18 = keyCodes[14];
	public static final int U = keyCodes[15];
	public static final int Q = keyCodes[16];
	public static final int F20 = keyCodes[17];
	public static final int F7 = keyCodes[18];
	public static final int F9 = keyCodes[19];
	public static final int SEMICOLON = keyCodes[20];
	public static final int ESCAPE = keyCodes[21];
	public static final int NUMPAD6 = keyCodes[22];
	public static final int K2 = keyCodes[23];
	public static final int F3 = keyCodes[24];
	public static final int G = keyCodes[25];
	public static final int V = keyCodes[26];
	public static final int F24 = keyCodes[27];
	public static final int J = keyCodes[28];
	public static final int F17 = keyCodes[29];
	public static final int TAB = keyCodes[30];
	public static final int F15 = keyCodes[31];
	public static final int K7 = keyCodes[32];
	public static final int E = keyCodes[33];
	public static final int UP = keyCodes[34];
	public static final int P = keyCodes[35];
	/**
	 * Example of a hex-valued slot: F13 reads slot 36, which was set to 0xF000 (61440).
	 */
	public static final int F13 = keyCodes[36];
	public static final int K9 = keyCodes[37];
	public static final int H = keyCodes[38];
	public static final int CAPS_LOCK = keyCodes[39];
	public static final int PAUSE = keyCodes[40];
	public static final int K = keyCodes[41];
	public static final int F4 = keyCodes[42];
	public static final int D = keyCodes[43];
	public static final int L = keyCodes[44];
	public static final int F8 = keyCodes[45];
	public static final int K0 = keyCodes[46];
	public static final int I = keyCodes[47];
	public static final int B = keyCodes[48];
	public static final int NUMPAD9 = keyCodes[49];
	public static final int F = keyCodes[50];
	public static final int NUMPAD7 = keyCodes[51];
	public static final int R = keyCodes[52];
	public static final int F16 = keyCodes[53];
	public static final int F1 = keyCodes[54];
	public static final int ALT = keyCodes[55];
	public static final int F5 = keyCodes[56];
	public static final int BACK_SLASH = keyCodes[57];
	public static final int BACK_SPACE = keyCodes[58];
	public static final int F11 = keyCodes[59];
	public static final int SPACE = keyCodes[60];
	public static final int NUMPAD1 = keyCodes[61];
	public static final int F23 = keyCodes[62];
	public static final int SHIFT = keyCodes[63];
	public static final int SLASH = keyCodes[64];
	public static final int NUMPAD4 = keyCodes[65];
	public static final int M = keyCodes[66];
	public static final int PAGE_UP = keyCodes[67];
	public static final int K3 = keyCodes[68];
	public static final int K5 = keyCodes[69];
	public static final int F12 = keyCodes[70];
	public static final int CONTROL = keyCodes[71];
	public static final int W = keyCodes[72];
	public static final int K4 = keyCodes[73];
	public static final int LEFT = keyCodes[74];
	public static final int A = keyCodes[75];
	public static final int NUMPAD5 = keyCodes[76];
	public static final int PERIOD = keyCodes[77];
	public static final int F19 = keyCodes[78];
	public static final int ENTER = keyCodes[79];
	public static final int COMMA = keyCodes[80];
	public static final int F6 = keyCodes[81];
	public static final int F10 = keyCodes[82];
	public static final int MINUS = keyCodes[83];
	public static final int EQUALS = keyCodes[84];
	public static final int Z = keyCodes[85];
	public static final int MULTIPLY = keyCodes[86];
	public static final int K6 = keyCodes[87];
	public static final int NUMPAD2 = keyCodes[88];
	public static final int K8 = keyCodes[89];
	public static final int T = keyCodes[90];
	public static final int F22 = keyCodes[91];
	public static final int PAGE_DOWN = keyCodes[92];
	public static final int CANCEL = keyCodes[93];
	public static final int Y = keyCodes[94];
	public static final int C = keyCodes[95];
	public static final int NUMPAD0 = keyCodes[96];
	public static final int END = keyCodes[97];
	/**
	 * The last constant reads the last slot, 98, which holds 107. Each slot index is read by one
	 * constant in this list, so reordering the table means updating the matching index here.
	 */
	public static final int ADD = keyCodes[98];
}
