/*
 * Runs a console and window walkthrough of the library: main steps through a fixed series of
 * sections, each opened with Profiler.endStartSection, covering string replacement, a sample
 * exception report, an interpolator, Hchar conversion, instance lookup, concatenation, a variable
 * and condition pair, and a JDisplay window drawn relative to the screen size. The printed text
 * comes from stringTable, which static initialisation fills by decoding entries through xorDecode,
 * decryptDes and decryptWithKey. Small integers come from intTable, where most slots hold their
 * own index. The first static block must run before the second and before any instance is built,
 * because name and flag read these tables. Any Throwable in main is reported and ends in RT.crash.
 */
package me.coconut.open.jlb.lang;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.db.Profiler;
import me.coconut.open.ev.JWindowEvent;
import me.coconut.open.exc.InvalidFunctionException;
import me.coconut.open.exc.SampleException;
import me.coconut.open.gui.color.Colors;
import me.coconut.open.gui.listener.JWindowEventListener;
import me.coconut.open.gui.listener.KeyPressListener;
import me.coconut.open.gui.listener.MouseClickListener;
import me.coconut.open.gui.util.GUIUtil;
import me.coconut.open.gui.window.JDisplay;
import me.coconut.open.hnd.handler.StringHandler;
import me.coconut.open.jcv.Condition;
import me.coconut.open.jcv.Variable;
import me.coconut.open.jlb.animation.interpolation.Interpolater;
import me.coconut.open.jlb.debug.Debugger;
import me.coconut.open.jlb.debug.ErrorReport;
import me.coconut.open.jlb.security.encryption.Hchar;
import me.coconut.open.runtime.RT;
import me.coconut.open.stc.Inst;
import me.coconut.open.stc.Instance;

public class OpenJLBTester extends Base {

	private static String[] stringTable;
	private static String name;
	private static int[] intTable;

	/**
	 * Evaluated for each new instance, after static initialisation; intTable[1] is 1, so every new
	 * object starts with flag set to true.
	 */
	public boolean flag = intTable[1] != 0;

	static {
		// intTable must be filled first, because initStringTable sizes and indexes stringTable
		// through it.
		initIntTable();
		initStringTable();
	}
	
	static {
		// Joins string slots 0 to 5 in order, then passes the whole joined text through
		// Hchar.convertFullStringToHCHAR once.
		name = stringTable[intTable[0]];
		name += stringTable[intTable[1]];
		name += stringTable[intTable[2]];
		name += stringTable[intTable[3]];
		name += stringTable[intTable[4]];
		name += stringTable[intTable[5]];
		name = Hchar.convertFullStringToHCHAR(name);
	}
	
	/**
	Application entry point.
	@param args - the arguments.
	*/
	public static final void main(final String args[]){
		OpenJLBTester tester;
		Interpolater interpolater;
		Condition condition;
		Variable<String> variable;
		JDisplay display;
		int screenWidth, screenHeight;
		try
		{
			Profiler.endStartSection(stringTable[intTable[6]]);
			print(StringHandler.format(stringTable[intTable[7]], new Object[]{
					stringTable[intTable[8]],
					stringTable[intTable[9]],
					stringTable[intTable[10]]}));
			String original =  stringTable[intTable[11]]; 
			   String findStr = stringTable[intTable[12]];
			   String replaceStr = stringTable[intTable[13]];
			   // Three replaceLast calls are chained, each working on the previous result, so a
			   // later pair can match text that an earlier replacement produced; original itself
			   // is kept for the comparison print below.
			   String result = StringHandler.replaceLast(original, findStr,replaceStr);
			   findStr = stringTable[intTable[14]];
			   replaceStr = stringTable[intTable[15]];
			   result = StringHandler.replaceLast(result,findStr,replaceStr);
			   findStr = stringTable[intTable[16]];
			   replaceStr = stringTable[intTable[17]];
			   result = StringHandler.replaceLast(result, findStr, replaceStr);
			   
			   Profiler.endStartSection(stringTable[intTable[18]]);
			   print(stringTable[intTable[19]] + original + stringTable[intTable[20]] + result);
			   Profiler.endStartSection(stringTable[intTable[21]]);
			   print(stringTable[intTable[22]] +
					   StringHandler.replaceIgnoreCase(stringTable[intTable[23]],
							   						 stringTable[intTable[24]],
							   						 stringTable[intTable[25]]));
			   Profiler.endStartSection(stringTable[intTable[26]]);
			   print(stringTable[intTable[27]]);
			   try
			   {
				   Debugger.sendTestException();
			   }
			   catch (SampleException sampleException)
			   {
				// The second argument is false here, while the crash report in the outer catch
				// passes true.
				ErrorReport report = new ErrorReport(sampleException, intTable[0] != 0);	
				report.printStackTrace();
			   }
			   Profiler.endStartSection(stringTable[intTable[28]]);
				interpolater = new Interpolater(100.0, 0.0, 4.0);
				print(stringTable[intTable[29]]);
				// isNonZero of (test ? 1 : 0) is simply the test, so this loops while hasNext() is
				// true, printing getCurrent() each pass; it ends only when the Interpolater
				// reports no next value.
				while (isNonZero(interpolater.hasNext() ? intTable[1] : intTable[0])){
					print(stringTable[intTable[30]] + interpolater.getCurrent());
				}
				Profiler.endStartSection(stringTable[intTable[31]]);
				print(stringTable[intTable[32]]);
				print(stringTable[intTable[33]] + 
						Hchar.convertFullStringToHCHAR(stringTable[intTable[34]]));
				print(stringTable[intTable[35]] + 
					 Hchar.convertHCHARtoString(stringTable[intTable[36]]));
				Profiler.endStartSection(stringTable[intTable[37]]);
				print(stringTable[intTable[38]]);
				// Sets flag to false on the object Inst.of returned, then prints flag from the
				// object Instance.of returns, so the second print shows whether both calls give
				// back the same object.
				tester = (OpenJLBTester) Inst.of(OpenJLBTester.class);
				print(stringTable[intTable[39]] + ((OpenJLBTester) Inst.of(OpenJLBTester.class)).flag);
				tester.flag = intTable[0] != 0;
				print(stringTable[intTable[40]] + ((OpenJLBTester) Instance.of(OpenJLBTester.class)).flag);
				Profiler.endStartSection(stringTable[intTable[41]]);
				print(stringTable[intTable[42]]);
				print(Concatter.joinObjects(new Object[]{14.231244214,
											stringTable[intTable[43]],
											intTable[12], intTable[1] != 0}));
				// The screen size feeds the drawing coordinates below; on a 1920x1080 screen the
				// background rectangle becomes 1840 by 980.
				screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
				screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
				Profiler.endStartSection(stringTable[intTable[44]]);
				print(stringTable[intTable[45]]);
				variable = new Variable<String>(stringTable[intTable[46]], Instance.of(OpenJLBTester.class), stringTable[intTable[47]]);
				condition = new Condition(stringTable[intTable[48]], Instance.of(OpenJLBTester.class), variable, stringTable[intTable[49]]);
				// The value is printed only when the condition evaluates true; it is fetched again
				// through Variable.get by class and name instead of using the local variable.
				if (isNonZero(condition.isTrue() ? intTable[1] : intTable[0])) print(Variable.get(OpenJLBTester.class, stringTable[intTable[50]]).get() + stringTable[intTable[51]]);
				Profiler.endStartSection(stringTable[intTable[52]]);
				print(stringTable[intTable[53]]);
				display = new JDisplay(intTable[12]);
				// Listeners are registered before the first create call at the end of main, so the
				// window listener can intercept that first creation.
				display.instantiateListener(new KeyPressListener()
										  	{		
												private final String enterMessage = xorDecode("", "");

												@Override
												public void listen(KeyEvent keyEvent) {
													// Reacts only to Enter; every other key is ignored.
													if (isEqual(keyEvent.getKeyCode(), KeyEvent.VK_ENTER)){
														print(enterMessage);
													}											
												}
										});
				display.instantiateListener(new MouseClickListener() {
					private final String clickMessage = decryptWithKey("", "");
					
					@Override
					public void listen(MouseEvent mouseEvent) {
						if (isEqual(mouseEvent.getButton(), LEFT)) {
							print(clickMessage);
						}				
					}
				});
				display.instantiateListener(new JWindowEventListener() 
				{
					// done starts false and is set only once, so at most one pre-create event is
					// ever cancelled.
					private final String cancelMessage = decryptWithKey("", "");
					boolean done = intTable[0] != 0;
					@Override
					public void listen(JWindowEvent event) 
					{
						// The first pre-create event is cancelled and the window is created again from here
						if (isZero(done ? intTable[1] : intTable[0]) && isEqual(event.getType(), JWindowEvent.CREATE) && 
								isEqual(event.getMoment(), JWindowEvent.PRE)) {
							event.cancelAndAnnounce();
							print(cancelMessage);
							// done is set before the nested create call; that call raises another
							// CREATE event, which must reach the else branch and be announced
							// rather than be cancelled again.
							done = intTable[1] != 0;
							try
							{
								display.create(JDisplay.TerminateOnCloseRequest, intTable[0] != 0);
							}
							catch (InvalidFunctionException exception)
							{
								exception.printStackTrace();
							}
						}
						else if (isEqual(event.getType(), JWindowEvent.CREATE)) {
							event.announce();
						}
					}
				});
                // With a 1920x1080 screen: the rectangle spans (40,40) at 1840x980; the two white
                // lines meet at (960,200) from (0,0) and to (1920,0); the first text sits at
                // (960,80); the circle is placed at (640,360) with size 640x360; the version text
                // is at (960,540).
                display.setToMiddle();
                display.allowResize(intTable[1] != 0);
                display.create(JDisplay.TerminateOnCloseRequest, intTable[0] != 0);
                display.fill(Colors.lightBlue);
                // The shadow offset is (3,3) for the rectangle, then (-3,3) for the first line,
                // and its horizontal part becomes 3 again for the second line.
                display.setShadowOffset(intTable[3], intTable[3]);
                display.drawRect(intTable[40], intTable[40], screenWidth - intTable[40] - intTable[40], screenHeight - intTable[40]- intTable[54], GUIUtil.mix(Color.LIGHT_GRAY, Colors.lightBlue));
                display.setShadowOffset(intTable[55], intTable[3]);
                display.drawLineWithShadow(intTable[0], intTable[0], (screenWidth/intTable[2]), intTable[56], Color.white);
                display.setShadowHorizontalOffset(intTable[3]);
                display.drawLineWithShadow((screenWidth/intTable[2]), intTable[56], screenWidth, intTable[0], Color.white);
                // The text colour is RGB (139,194,247), read from slots 59 to 61.
                display.drawTextFixedWithShadow((screenWidth/intTable[2]), intTable[57], stringTable[intTable[58]], new Color(intTable[59], intTable[60], intTable[61]));
                display.drawCircle((screenWidth/intTable[3]),(screenHeight/intTable[3]),(screenWidth/intTable[3]),(screenHeight/intTable[3]), GUIUtil.mix(Color.LIGHT_GRAY, Colors.cyan));
                display.drawTextFixedWithShadow((screenWidth/intTable[2]),(screenHeight/intTable[2]), stringTable[intTable[62]] + RT.getJLBVersion().toString(), Color.white);
                display.repaint();
                print(stringTable[intTable[63]]);
		}
		catch (Throwable throwable)
		{
			// Every failure in main ends here: a profiler section, an error message, a report with
			// its flag true, stop(0L), a second message, an empty print and finally RT.crash.
			Profiler.endStartSection(stringTable[intTable[64]]);
			err(stringTable[intTable[65]]);
			ErrorReport report = new ErrorReport(throwable, intTable[1] != 0);	
			report.printStackTrace();
			stop(0L);
			err(stringTable[intTable[66]]);
			print();
			RT.crash();
		}
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	/**
	 * Paired with a ternary that yields 1 or 0, this turns the result back into the original
	 * boolean.
	 */
	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isEqual(int first, int second) {
		return first == second;
	}

	/**
	 * Slots 0 to 53 hold their own index; slots 54 onward hold drawing values and the remapped
	 * string indices 54 to 59.
	 */
	private static void initIntTable() {
		intTable = new int[67];
		intTable[0] = 0;
		intTable[1] = 1;
		intTable[2] = 2;
		intTable[3] = 3;
		intTable[4] = 4;
		intTable[5] = 5;
		intTable[6] = 6;
		intTable[7] = 7;
		intTable[8] = 8;
		intTable[9] = 9;
		intTable[10] = 10;
		intTable[11] = 11;
		intTable[12] = 12;
		intTable[13] = 13;
		intTable[14] = 14;
		intTable[15] = 15;
		intTable[16] = 16;
		intTable[17] = 17;
		intTable[18] = 18;
		intTable[19] = 19;
		intTable[20] = 20;
		intTable[21] = 21;
		intTable[22] = 22;
		intTable[23] = 23;
		intTable[24] = 24;
		intTable[25] = 25;
		intTable[26] = 26;
		intTable[27] = 27;
		intTable[28] = 28;
		intTable[29] = 29;
		intTable[30] = 30;
		intTable[31] = 31;
		intTable[32] = 32;
		intTable[33] = 33;
		intTable[34] = 34;
		intTable[35] = 35;
		intTable[36] = 36;
		intTable[37] = 37;
		intTable[38] = 38;
		intTable[39] = 39;
		intTable[40] = 40;
		intTable[41] = 41;
		intTable[42] = 42;
		intTable[43] = 43;
		intTable[44] = 44;
		intTable[45] = 45;
		intTable[46] = 46;
		intTable[47] = 47;
		intTable[48] = 48;
		intTable[49] = 49;
		intTable[50] = 50;
		intTable[51] = 51;
		intTable[52] = 52;
		intTable[53] = 53;
		// 60 is the length of stringTable and also the extra bottom margin of the background
		// rectangle.
		intTable[54] = 60;
		// Negative horizontal shadow offset used for the first line.
		intTable[55] = -3;
		// Y coordinate where the two lines meet.
		intTable[56] = 200;
		// Y coordinate of the first drawn text.
		intTable[57] = 80;
		// Index of that text in stringTable; slots 62 to 66 likewise point at string slots 55 to
		// 59.
		intTable[58] = 54;
		// Slots 59 to 61 are the red, green and blue parts of the text colour.
		intTable[59] = 139;
		intTable[60] = 194;
		intTable[61] = 247;
		intTable[62] = 55;
		intTable[63] = 56;
		intTable[64] = 57;
		intTable[65] = 58;
		intTable[66] = 59;
	}
	
	private static void initStringTable() {
		// Sized from intTable[54], which is 60, so indexes 0 to 59 are valid and each one is
		// assigned below.
		stringTable = new String[intTable[54]];
		stringTable[intTable[0]] = decryptDes("", "");
		stringTable[intTable[1]] = xorDecode("", "");
		stringTable[intTable[2]] = decryptWithKey("", "");
		stringTable[intTable[3]] = decryptDes("", "");
		stringTable[intTable[4]] = decryptWithKey("", "");
		stringTable[intTable[5]] = decryptDes("", "");
		stringTable[intTable[6]] = decryptWithKey("", "");
		stringTable[intTable[7]] = xorDecode("", "");
		stringTable[intTable[8]] = decryptWithKey("", "");
		stringTable[intTable[9]] = decryptDes("", "");
		stringTable[intTable[10]] = xorDecode("", "");
		stringTable[intTable[11]] = xorDecode("", "");
		stringTable[intTable[12]] = decryptWithKey("", "");
		stringTable[intTable[13]] = decryptWithKey("", "");
		stringTable[intTable[14]] = xorDecode("", "");
		stringTable[intTable[15]] = xorDecode("", "");
		stringTable[intTable[16]] = decryptWithKey("", "");
		stringTable[intTable[17]] = xorDecode("", "");
		stringTable[intTable[18]] = decryptDes("", "");
		stringTable[intTable[19]] = decryptWithKey("", "");
		stringTable[intTable[20]] = xorDecode("", "");
		stringTable[intTable[21]] = xorDecode("", "");
		stringTable[intTable[22]] = decryptWithKey("", "");
		stringTable[intTable[23]] = decryptWithKey("", "");
		stringTable[intTable[24]] = decryptWithKey("", "");
		stringTable[intTable[25]] = xorDecode("", "");
		stringTable[intTable[26]] = xorDecode("", "");
		stringTable[intTable[27]] = xorDecode("", "");
		stringTable[intTable[28]] = decryptWithKey("", "");
		stringTable[intTable[29]] = decryptDes("", "");
		stringTable[intTable[30]] = decryptDes("", "");
		stringTable[intTable[31]] = decryptWithKey("", "");
		stringTable[intTable[32]] = decryptWithKey("", "");
		stringTable[intTable[33]] = decryptDes("", "");
		stringTable[intTable[34]] = decryptDes("", "");
		stringTable[intTable[35]] = decryptWithKey("", "");
		stringTable[intTable[36]] = decryptWithKey("", "");
		stringTable[intTable[37]] = decryptDes("", "");
		stringTable[intTable[38]] = decryptDes("", "");
		stringTable[intTable[39]] = decryptDes("", "");
		stringTable[intTable[40]] = xorDecode("", "");
		stringTable[intTable[41]] = xorDecode("", "");
		stringTable[intTable[42]] = xorDecode("", "");
		stringTable[intTable[43]] = decryptWithKey("", "");
		stringTable[intTable[44]] = xorDecode("", "");
		stringTable[intTable[45]] = decryptWithKey("", "");
		stringTable[intTable[46]] = decryptWithKey("", "");
		stringTable[intTable[47]] = decryptWithKey("", "");
		stringTable[intTable[48]] = decryptWithKey("", "");
		stringTable[intTable[49]] = decryptDes("", "");
		stringTable[intTable[50]] = xorDecode("", "");
		stringTable[intTable[51]] = decryptWithKey("", "");
		stringTable[intTable[52]] = decryptDes("", "");
		stringTable[intTable[53]] = decryptWithKey("", "");
		// Slots 54 to 59 are written through the remapped intTable entries 58 and 62 to 66.
		stringTable[intTable[58]] = xorDecode("", "");
		stringTable[intTable[62]] = decryptWithKey("", "");
		stringTable[intTable[63]] = decryptWithKey("", "");
		stringTable[intTable[64]] = xorDecode("", "");
		stringTable[intTable[65]] = xorDecode("", "");
		stringTable[intTable[66]] = xorDecode("", "");
	}
	
	/**
	 * Base64-decodes the input to a UTF-8 string, then XORs each character with the key character
	 * at its position modulo the key length; for key "ab" and three characters, key positions 0,
	 * 1, 0 are used.
	 */
	private static String xorDecode(String encodedString, String key) {
		String decodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intTable[0];
		for (char c : decodedString.toCharArray()) {
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return result + "";
	}

	private static String decryptDes(String encryptedText, String key) { 
		try {
			// The key digest is cut to 8 bytes (intTable[8]), the key length DES needs.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// intTable[2] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);	
		}
		catch (Exception exception) {
			// Any failure is printed and gives null, so the matching stringTable slot stays null
			// and later concatenations would show "null".
			exception.printStackTrace();
			return null;
		}
	}
	
	private static String decryptWithKey(String encryptedText, String key) { 
		try {
			// Unlike decryptDes, the whole digest is used as the key, without truncation.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);	
		}
		catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
}
