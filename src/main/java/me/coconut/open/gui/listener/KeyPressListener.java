/*
 * Supplies a base type for keyboard listeners. When the class initializes, a private table of AWT
 * virtual key codes is filled, and then each public int constant copies one slot of it. Subclasses
 * implement listen to handle a KeyEvent and can compare its key code against these constants. The
 * static block has to run before the constant initializers, and Java guarantees this by running
 * static initializers in textual order.
 */
package me.coconut.open.gui.listener;

import java.awt.event.KeyEvent;

/**
 * Concrete subclasses supply listen. The key constants are static, so callers can read them
 * through this class name without creating any instance.
 */
public abstract class KeyPressListener extends JEventListener {
	/**
	 * Holds one AWT key code per slot, at indices 0 through 98. It is private and only the
	 * constant initializers below read it, so the slot order matters only for pairing each
	 * constant with its slot.
	 */
	private static int[] keyCodes;

	static {
		// Runs before the constant declarations because it sits above them. If it were moved below
		// them, keyCodes would still be null when F6 reads keyCodes[0], and class initialization
		// would fail with an ExceptionInInitializerError.
		initKeyCodes();
	}

	// Fills the lookup table with AWT virtual key codes; the public constants below read from it.
	private static void initKeyCodes() {
		// The length of 99 covers the highest index written, 98. Writing a further slot here, or
		// reading one in a new constant, without enlarging the array would throw
		// ArrayIndexOutOfBoundsException during class initialization.
		keyCodes = new int[99];
		// The slots are not ordered alphabetically or by code value. Each index pairs with the
		// constant below that reads it, so reordering or inserting entries here means renumbering
		// both lists together.
		keyCodes[0] = KeyEvent.VK_F6;
		keyCodes[1] = KeyEvent.VK_8;
		keyCodes[2] = KeyEvent.VK_V;
		keyCodes[3] = KeyEvent.VK_SLASH;
		keyCodes[4] = KeyEvent.VK_Z;
		keyCodes[5] = KeyEvent.VK_6;
		keyCodes[6] = KeyEvent.VK_T;
		keyCodes[7] = KeyEvent.VK_X;
		keyCodes[8] = KeyEvent.VK_F11;
		keyCodes[9] = KeyEvent.VK_COMMA;
		keyCodes[10] = KeyEvent.VK_O;
		keyCodes[11] = KeyEvent.VK_SPACE;
		keyCodes[12] = KeyEvent.VK_CAPS_LOCK;
		keyCodes[13] = KeyEvent.VK_SEMICOLON;
		keyCodes[14] = KeyEvent.VK_7;
		keyCodes[15] = KeyEvent.VK_CONTROL;
		keyCodes[16] = KeyEvent.VK_NUMPAD0;
		keyCodes[17] = KeyEvent.VK_NUMPAD8;
		keyCodes[18] = KeyEvent.VK_K;
		keyCodes[19] = KeyEvent.VK_LEFT;
		keyCodes[20] = KeyEvent.VK_R;
		keyCodes[21] = KeyEvent.VK_TAB;
		keyCodes[22] = KeyEvent.VK_NUMPAD1;
		keyCodes[23] = KeyEvent.VK_2;
		keyCodes[24] = KeyEvent.VK_F15;
		keyCodes[25] = KeyEvent.VK_ESCAPE;
		keyCodes[26] = KeyEvent.VK_Q;
		keyCodes[27] = KeyEvent.VK_NUMPAD9;
		keyCodes[28] = KeyEvent.VK_J;
		keyCodes[29] = KeyEvent.VK_F24;
		keyCodes[30] = KeyEvent.VK_F5;
		keyCodes[31] = KeyEvent.VK_PAUSE;
		keyCodes[32] = KeyEvent.VK_END;
		keyCodes[33] = KeyEvent.VK_F12;
		keyCodes[34] = KeyEvent.VK_F8;
		keyCodes[35] = KeyEvent.VK_BACK_SPACE;
		keyCodes[36] = KeyEvent.VK_NUMPAD6;
		keyCodes[37] = KeyEvent.VK_PAGE_UP;
		keyCodes[38] = KeyEvent.VK_F9;
		keyCodes[39] = KeyEvent.VK_5;
		keyCodes[40] = KeyEvent.VK_4;
		keyCodes[41] = KeyEvent.VK_MINUS;
		keyCodes[42] = KeyEvent.VK_CLEAR;
		keyCodes[43] = KeyEvent.VK_RIGHT;
		keyCodes[44] = KeyEvent.VK_NUMPAD2;
		keyCodes[45] = KeyEvent.VK_BACK_SLASH;
		keyCodes[46] = KeyEvent.VK_H;
		keyCodes[47] = KeyEvent.VK_UP;
		keyCodes[48] = KeyEvent.VK_NUMPAD5;
		keyCodes[49] = KeyEvent.VK_F13;
		keyCodes[50] = KeyEvent.VK_F20;
		keyCodes[51] = KeyEvent.VK_F17;
		keyCodes[52] = KeyEvent.VK_F16;
		keyCodes[53] = KeyEvent.VK_F10;
		keyCodes[54] = KeyEvent.VK_NUMPAD4;
		keyCodes[55] = KeyEvent.VK_3;
		keyCodes[56] = KeyEvent.VK_9;
		keyCodes[57] = KeyEvent.VK_U;
		keyCodes[58] = KeyEvent.VK_EQUALS;
		keyCodes[59] = KeyEvent.VK_B;
		keyCodes[60] = KeyEvent.VK_I;
		keyCodes[61] = KeyEvent.VK_F21;
		keyCodes[62] = KeyEvent.VK_L;
		keyCodes[63] = KeyEvent.VK_G;
		keyCodes[64] = KeyEvent.VK_F4;
		keyCodes[65] = KeyEvent.VK_PERIOD;
		keyCodes[66] = KeyEvent.VK_HOME;
		keyCodes[67] = KeyEvent.VK_DOWN;
		keyCodes[68] = KeyEvent.VK_N;
		keyCodes[69] = KeyEvent.VK_0;
		keyCodes[70] = KeyEvent.VK_ALT;
		keyCodes[71] = KeyEvent.VK_1;
		keyCodes[72] = KeyEvent.VK_CANCEL;
		keyCodes[73] = KeyEvent.VK_F;
		keyCodes[74] = KeyEvent.VK_W;
		keyCodes[75] = KeyEvent.VK_P;
		keyCodes[76] = KeyEvent.VK_NUMPAD7;
		keyCodes[77] = KeyEvent.VK_F22;
		keyCodes[78] = KeyEvent.VK_F7;
		keyCodes[79] = KeyEvent.VK_ENTER;
		keyCodes[80] = KeyEvent.VK_F19;
		keyCodes[81] = KeyEvent.VK_A;
		keyCodes[82] = KeyEvent.VK_MULTIPLY;
		keyCodes[83] = KeyEvent.VK_S;
		keyCodes[84] = KeyEvent.VK_F2;
		keyCodes[85] = KeyEvent.VK_SHIFT;
		keyCodes[86] = KeyEvent.VK_Y;
		keyCodes[87] = KeyEvent.VK_F1;
		keyCodes[88] = KeyEvent.VK_M;
		keyCodes[89] = KeyEvent.VK_ADD;
		keyCodes[90] = KeyEvent.VK_E;
		keyCodes[91] = KeyEvent.VK_C;
		keyCodes[92] = KeyEvent.VK_PAGE_DOWN;
		keyCodes[93] = KeyEvent.VK_D;
		keyCodes[94] = KeyEvent.VK_F14;
		keyCodes[95] = KeyEvent.VK_NUMPAD3;
		keyCodes[96] = KeyEvent.VK_F3;
		keyCodes[97] = KeyEvent.VK_F23;
		keyCodes[98] = KeyEvent.VK_F18;
	}

	/**
	 * Each value comes from an array read, not a literal, so these are not constant expressions.
	 * The compiler will not inline them, and they cannot be used as switch case labels, so
	 * comparisons use ==. For example, keyEvent.getKeyCode() == F6 works because F6 reads slot 0,
	 * which holds KeyEvent.VK_F6.
	 */
	public static final int F6 = keyCodes[0];
	/**
	 * K8 reads slot 1, which holds KeyEvent.VK_8. Likewise K0 through K9 hold the digit-row codes
	 * VK_0 through VK_9.
	 */
	public static final int K8 = keyCodes[1];
	public static final int V = keyCodes[2];
	public static final int SLASH = keyCodes[3];
	public static final int Z = keyCodes[4];
	public static final int K6 = keyCodes[5];
	public static final int T = keyCodes[6];
	public static final int X = keyCodes[7];
	public static final int F11 = keyCodes[8];
	public static final int COMMA = keyCodes[9];
	public static final int O = keyCodes[10];
	public static final int SPACE = keyCodes[11];
	public static final int CAPS_LOCK = keyCodes[12];
	public static final int SEMICOLON = keyCodes[13];
	public static final int K7 = keyCodes[14];
	/**
	 * CONTROL, SHIFT and ALT hold the modifier keys' own codes. They match only when the modifier
	 * itself is the event's key code, not when it is held down together with another key.
	 */
	public static final int CONTROL = keyCodes[15];
	/**
	 * The NUMPAD constants hold VK_NUMPAD0 through VK_NUMPAD9, which differ from the digit-row
	 * codes. So a check against K0 does not match keypad zero.
	 */
	public static final int NUMPAD0 = keyCodes[16];
	public static final int NUMPAD8 = keyCodes[17];
	public static final int K = keyCodes[18];
	public static final int LEFT = keyCodes[19];
	public static final int R = keyCodes[20];
	public static final int TAB = keyCodes[21];
	public static final int NUMPAD1 = keyCodes[22];
	public static final int K2 = keyCodes[23];
	public static final int F15 = keyCodes[24];
	public static final int ESCAPE = keyCodes[25];
	public static final int Q = keyCodes[26];
	public static final int NUMPAD9 = keyCodes[27];
	public static final int J = keyCodes[28];
	/**
	 * F1 through F24 are all present, spread across nonadjacent slots. F24 reads slot 29, which
	 * holds KeyEvent.VK_F24.
	 */
	public static final int F24 = keyCodes[29];
	public static final int F5 = keyCodes[30];
	public static final int PAUSE = keyCodes[31];
	public static final int END = keyCodes[32];
	public static final int F12 = keyCodes[33];
	public static final int F8 = keyCodes[34];
	public static final int BACK_SPACE = keyCodes[35];
	public static final int NUMPAD6 = keyCodes[36];
	public static final int PAGE_UP = keyCodes[37];
	public static final int F9 = keyCodes[38];
	public static final int K5 = keyCodes[39];
	public static final int K4 = keyCodes[40];
	public static final int MINUS = keyCodes[41];
	public static final int CLEAR = keyCodes[42];
	public static final int RIGHT = keyCodes[43];
	public static final int NUMPAD2 = keyCodes[44];
	public static final int BACK_SLASH = keyCodes[45];
	public static final int H = keyCodes[46];
	public static final int UP = keyCodes[47];
	public static final int NUMPAD5 = keyCodes[48];
	public static final int F13 = keyCodes[49];
	public static final int F20 = keyCodes[50];
	public static final int F17 = keyCodes[51];
	public static final int F16 = keyCodes[52];
	public static final int F10 = keyCodes[53];
	public static final int NUMPAD4 = keyCodes[54];
	public static final int K3 = keyCodes[55];
	public static final int K9 = keyCodes[56];
	public static final int U = keyCodes[57];
	public static final int EQUALS = keyCodes[58];
	public static final int B = keyCodes[59];
	public static final int I = keyCodes[60];
	public static final int F21 = keyCodes[61];
	public static final int L = keyCodes[62];
	public static final int G = keyCodes[63];
	public static final int F4 = keyCodes[64];
	public static final int PERIOD = keyCodes[65];
	public static final int HOME = keyCodes[66];
	public static final int DOWN = keyCodes[67];
	public static final int N = keyCodes[68];
	public static final int K0 = keyCodes[69];
	public static final int ALT = keyCodes[70];
	public static final int K1 = keyCodes[71];
	public static final int CANCEL = keyCodes[72];
	public static final int F = keyCodes[73];
	public static final int W = keyCodes[74];
	public static final int P = keyCodes[75];
	public static final int NUMPAD7 = keyCodes[76];
	public static final int F22 = keyCodes[77];
	public static final int F7 = keyCodes[78];
	public static final int ENTER = keyCodes[79];
	public static final int F19 = keyCodes[80];
	public static final int A = keyCodes[81];
	/**
	 * MULTIPLY and ADD hold the keypad operator codes VK_MULTIPLY and VK_ADD, not main-keyboard
	 * characters.
	 */
	public static final int MULTIPLY = keyCodes[82];
	public static final int S = keyCodes[83];
	public static final int F2 = keyCodes[84];
	public static final int SHIFT = keyCodes[85];
	public static final int Y = keyCodes[86];
	public static final int F1 = keyCodes[87];
	public static final int M = keyCodes[88];
	public static final int ADD = keyCodes[89];
	public static final int E = keyCodes[90];
	public static final int C = keyCodes[91];
	public static final int PAGE_DOWN = keyCodes[92];
	public static final int D = keyCodes[93];
	public static final int F14 = keyCodes[94];
	public static final int NUMPAD3 = keyCodes[95];
	public static final int F3 = keyCodes[96];
	public static final int F23 = keyCodes[97];
	/**
	 * F18 reads slot 98, the last index of the table. Adding another constant needs a new slot and
	 * a larger array at initialization.
	 */
	public static final int F18 = keyCodes[98];

	/**
	 * Nothing in this class calls listen. An implementation receives whatever KeyEvent it is given
	 * and can compare its key code against the constants above, which hold the AWT VK values.
	 */
	public abstract void listen(KeyEvent keyEvent);
}
