package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.stc.Instance;

@HI(name = "NoHurtCam", description = "Remove screen shake when you get hit", category = Category.RENDER)
public final class NoHurtCam extends Hack {
	BooleanSetting disable = new BooleanSetting(strings[ints[0]], this, ints[1] != 0);
	NumberSetting multiplier = new NumberSetting(strings[ints[1]], this, 1, 0, 99999, 0.1);
	
	private static String[] strings;
	private static int[] ints;
	
	private static void initInts() {
		ints = new int[4];
		ints[0] = (0x84 ^ 0xb5 ^ (0x79 ^ 0x42)) & (0xb ^ 0x77 ^ (0x3d ^ 0x4b) ^ -" ".length());
		ints[1] = " ".length();
		ints[2] = "  ".length();
		ints[3] = 128 + 75 - 183 + 141 ^ 122 + 116 - 126 + 57;
	}
	
	public static float mult() {
		NoHurtCam instance = Instance.of(NoHurtCam.class);
		return isFalse(instance.isEnabled() ? ints[1] : 0) ? 1f : (float) instance.multiplier.value;
	}
	
	private static boolean isFalse(int n) {
		return n == 0;
	}
	
	static {
		initInts();
		initStrings();
	}
	
	private static void initStrings() {
		strings = new String[ints[2]];
		strings[ints[0]] = decryptDes22("bdj2j7FZmLU=", "nwrnv");
		strings[ints[1]] = decryptBlowfish("bmH+WQKCFVTyfyLEe1zlpw==", "VtwUn");
	}
	
	// Decodes a Base64 DES-encrypted string, keyed by the first 8 bytes of the key's MD5 hash
	private static String decryptDes22(String cipherText, String keyString) {
		try {
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyString.getBytes(StandardCharsets.UTF_8)), ints[3]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exc) {
			exc.printStackTrace();
			return null;
		}
	}
	
	// Decodes a Base64 Blowfish-encrypted string, keyed by the key's MD5 hash
	private static String decryptBlowfish(String cipherText, String keyString) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(keyString.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(ints[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exc) {
			exc.printStackTrace();
			return null;
		}
	}
	
	public static boolean isCanceled() {
		NoHurtCam instance = Instance.of(NoHurtCam.class);
		return isFalse(instance.isEnabled() ? ints[1] : 0) ? ints[0] != 0 : instance.disable.enabled;
	}
}
