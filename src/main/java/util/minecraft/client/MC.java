package util.minecraft.client;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Timer;

public class MC {
	
	// Just one method, required to change the timerSpeed field.
	
	private static int[] intConstants;
	private static String[] stringTable;
	
	static {
		initIntConstants();
		initStringTable();
	}
	
	private static void initStringTable() {
		stringTable = new String[intConstants[1]];
		stringTable[intConstants[0]] = decryptBlowfish("5igs2ujQyOI=", "OstZU");
	}
	
	public static void setTimerSpeed(float speed) throws Exception {
		Field field = Minecraft.class
				.getDeclaredField(stringTable[intConstants[0]]);
		field.setAccessible((intConstants[1] != 0) ? true : false);
		Timer timer = (Timer) field.get(Minecraft.getMinecraft());
		timer.timerSpeed = speed;
	}

	private static String decryptBlowfish(String encryptedData, String password) {
		try {
			SecretKeySpec localSecretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("MD5")
							.digest(password.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			Cipher localCipher = Cipher.getInstance("Blowfish");
			localCipher.init(intConstants[2], localSecretKeySpec);
			return new String(localCipher.doFinal(
					Base64.getDecoder().decode(
							encryptedData.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception localException) {
			localException.printStackTrace();
			return null;
		}
	}

	private static void initIntConstants() {
		intConstants = new int["   ".length()];
		intConstants[0] = (0x4c ^ 0x3a ^ (0xf ^ 0x21)) & (0x16 ^ 0x72 ^ (0x23 ^ 0x1f) ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
	}
	
}
