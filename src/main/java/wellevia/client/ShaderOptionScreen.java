/*
 * Defines a shader option whose display name and description come from translation keys built
 * around the option name. The static initializer fills an integer table first and then decrypts
 * key fragments into a string table. That order matters because the string table's size and
 * indices, the cipher mode and the DES key length are all read from the integer table. A failed
 * decryption prints a stack trace and leaves that fragment null.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ShaderOptionScreen extends ShaderOption {

	private static String[] textKeys;
	private static int[] constants;

	public ShaderOptionScreen(final String name) {
		super(name, null, null, new String[ShaderOptionScreen.constants[1]], null, null);
	}

	@Override
	public String getDescriptionText() {
		// Wraps the option name between the fragments at constants[0] and constants[2], then
		// translates the joined key with null as the second argument.
		return Shaders.translate(String.valueOf(new StringBuilder(ShaderOptionScreen.textKeys[ShaderOptionScreen.constants[0]]).append(this.getName()).append(ShaderOptionScreen.textKeys[ShaderOptionScreen.constants[2]])), null);
	}

	// Decodes Base64 text and decrypts it with a Blowfish key digested from the password.
	private static String decryptBlowfish(String textToDecrypt, final String password) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			// The mode value constants[2] is 2, which Cipher defines as DECRYPT_MODE.
			cipher.init(ShaderOptionScreen.constants[2], key);
			textToDecrypt = new String(cipher.doFinal(Base64.getDecoder().decode(textToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			// The method returns null instead of throwing, so callers get a null fragment on
			// failure.
			textToDecrypt = null;
		}
		return textToDecrypt;
	}

	@Override
	public String getNameText() {
		// Prefixes the name with the fragment at constants[1] and passes the bare name to
		// translate as its second argument.
		return Shaders.translate(String.valueOf(new StringBuilder(ShaderOptionScreen.textKeys[ShaderOptionScreen.constants[1]]).append(this.getName())), this.getName());
	}

	private static void initConstants() {
		(ShaderOptionScreen.constants = new int[5])[0] = " ".length();
		ShaderOptionScreen.constants[1] = (" ".length() << " ".length() << " ".length() << " ".length() ^ 60 << " ".length() ^ 51 << " ".length()) & (91 << " ".length() ^ " ".length() << (0x0 ^ 0x3)) & "  ".length() << "  ".length() << "  ".length() << " ".length() - " ".length();
		ShaderOptionScreen.constants[2] = "  ".length();
		ShaderOptionScreen.constants[3] = "   ".length();
		ShaderOptionScreen.constants[4] = 0x1f ^ 0x44 ^ (0xd6 ^ 0x85);
	}

	private static void initTextKeys() {
		ShaderOptionScreen.textKeys = new String[ShaderOptionScreen.constants[3]];
		// Every index used here must stay below constants[3], the array size set just above.
		ShaderOptionScreen.textKeys[ShaderOptionScreen.constants[1]] = decryptDes28("", "rurtr");
		ShaderOptionScreen.textKeys[ShaderOptionScreen.constants[0]] = decryptBlowfish("", "");
		ShaderOptionScreen.textKeys[ShaderOptionScreen.constants[2]] = decryptBlowfish("", "");
	}

	// Decodes Base64 text and decrypts it with a DES key taken from the password's digest.
	private static String decryptDes28(String textToDecrypt, final String password) {
		try {
			// Cuts the digest down to constants[4] bytes, since DES needs a key of fixed length.
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), ShaderOptionScreen.constants[4]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ShaderOptionScreen.constants[2], key);
			textToDecrypt = new String(cipher.doFinal(Base64.getDecoder().decode(textToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			textToDecrypt = null;
		}
		return textToDecrypt;
	}

	static {
		// initConstants must run first, because initTextKeys and both decrypt methods read the
		// table it fills.
		initConstants();
		initTextKeys();
	}
}
