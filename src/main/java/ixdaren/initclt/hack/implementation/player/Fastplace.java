package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@HI(category = Category.PLAYER, description = "Place blocks faster", name = "Fastplace")
public class Fastplace extends Hack {

	NumberSetting speed = new NumberSetting(stringLookup[constants[0]], this, 0, 0, 4, 1);
	
	BooleanSetting holdRightClick;
	
	
	@Override
	public void onPreMotion(PreMotionEvent event) {
		if (mc.rightClickDelayTimer >= speed.getValue()) {
			if (holdRightClick.enabled) {
				if (mc.gameSettings.keyBindUseItem.isKeyDown())
			    mc.rightClickMouse();	
			} else mc.rightClickDelayTimer = (int)speed.getValue();		
		}
	}

	
	public Fastplace() {
		
		this.holdRightClick = new BooleanSetting(stringLookup[constants[1]], this, constants[0] != 0);
		
	}

	static {
		intInitialize();
		initStrings();
	}

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	private static void intInitialize() {

		(Fastplace.constants = new int[3])[0] = 0;
		Fastplace.constants[1] = " ".length();
		Fastplace.constants[2] = "  ".length();

	}
	

	/** Base64-decodes the input, then XORs it with the key's characters. */
	private static String decodeXor(String encoded, final String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = Fastplace.constants[0];
		final char[] chars = encoded.toCharArray();
		final int length = chars.length;
		int i = Fastplace.constants[0];
		
		while (isLessThan(i, length)) {
			final char c = chars[i];
			result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			" ".length();
			++keyIndex;
			++i;
			"".length();
			if ("  ".length() != "  ".length()) {
				return null;
			}
		}
		return String.valueOf(result);
	}
	
	/** Decrypts Base64 input with a key derived from the digest of the given key string. */
	private static String decryptCipher(final String encoded, final String key) {
		
		try {
			
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(Fastplace.constants[2], secretKeySpec);	

			return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		
		catch (Exception e) {
			
			e.printStackTrace();
			return null;		
			
		}
		
	}
	
	private static void initStrings() {
		
		Fastplace.stringLookup = new String[Fastplace.constants[2]];
		Fastplace.stringLookup[Fastplace.constants[0]] = decryptCipher("", "");
		Fastplace.stringLookup[Fastplace.constants[1]] = decodeXor("", "");
		
	}
	
	private static int[] constants;
	
	private static String[] stringLookup;
	
}
