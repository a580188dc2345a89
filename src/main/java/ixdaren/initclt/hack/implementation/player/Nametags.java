package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@HI(category = Category.PLAYER, description = "Modify nametag display", name = "Nametags")
public class Nametags extends Hack {


	public Nametags() {
		
		this.SH = new BooleanSetting(settingNames[constants[2]], this, constants[1] != 0);
		
		this.MI = new BooleanSetting(settingNames[constants[3]], this, constants[1] != 0);
		
	}
	
    public BooleanSetting BG = new BooleanSetting(settingNames[constants[0]], this, constants[0] != 0);
    public BooleanSetting SH;
    public BooleanSetting CR = new BooleanSetting(settingNames[constants[1]], this, constants[1] != 0);
    public BooleanSetting MI;


	public boolean isBG() {
		return isEnabled() ? this.BG.enabled : constants[1] != 0;
	}


	public boolean isSH() {
		return isEnabled() ? this.SH.enabled : constants[0] != 0;
	}


	public boolean isRN() {
		return isEnabled() ? this.CR.enabled : constants[0] != 0;
	}


	public boolean isMI() {
		return isEnabled() ? this.MI.enabled : constants[0] != 0;
	}


	static {
		initConstants();
		initStrings();
	}
	

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}


	/** Decrypts Base64 input with a key derived from the digest of the given key string. */
	private static String decryptCipher(final String encoded, final String key) {
		
		try {
			
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(Nametags.constants[2], secretKeySpec);	

			return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			
			e.printStackTrace();
			return null;		
			
		}
		
	}
	

	/** Base64-decodes the input, then XORs it with the key's characters. */
	private static String decodeXor(String encoded, final String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = Nametags.constants[0];
		final char[] chars = encoded.toCharArray();
		final int length = chars.length;
		int i = Nametags.constants[0];
		
		while (isLessThan(i, length)) {
			final char c = chars[i];
			result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			" ".length();
			++keyIndex;
			++i;
			"".length();
			if ("   ".length() != "   ".length()) {
				return null;
			}
		}
		return String.valueOf(result);
	}
	private static void initStrings() {
		
		Nametags.settingNames = new String[Nametags.constants[4]];
		Nametags.settingNames[Nametags.constants[0]] = decodeXor("", "");
		Nametags.settingNames[Nametags.constants[1]] = decodeXor("", "");
		Nametags.settingNames[Nametags.constants[2]] = decryptCipher("", "");
		Nametags.settingNames[Nametags.constants[3]] = decodeXor("", "");

		
	}
	
	private static void initConstants() {	
		
		(Nametags.constants = new int[5])[0] = 0;
		Nametags.constants[1] = " ".length();
		Nametags.constants[2] = "  ".length();
		Nametags.constants[3] = "   ".length();
		Nametags.constants[4] = 4;

	}
	
	private static String[] settingNames;
	
	/** {@code constants[0] = 0}
	 * {@code constants[1] = 1}
	 * {@code constants[2] = 2}
	 * {@code constants[3] = 3}
	 * {@code constants[4] = 4} */
	private static int[] constants;


}
