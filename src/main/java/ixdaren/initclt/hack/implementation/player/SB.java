package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.Client;
import ixdaren.initclt.Rule;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.HackDraggable;
import ixdaren.initclt.hud.yawngui.GuiModuleSettingsScreen;
import ixdaren.initclt.setting.impl.BooleanSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;
import me.coconut.open.stc.Instance;

import net.minecraft.client.gui.ScaledResolution;

@HI(category = Category.PLAYER, description = "Modify your scoreboard", name = "Scoreboard")
public class SB extends HackDraggable {
	
	
	public SB() {
		
		
		this.SBnumbers = new BooleanSetting(settingNames[constants[1]], this, constants[1] != 0);
		
	}
	
	
    public BooleanSetting SBbackground = new BooleanSetting(settingNames[constants[0]], this, constants[1] != 0);
    public BooleanSetting SBnumbers;
	
	
	public static Group<Rule> rules;
	
	
	public static String spoof(String original) {

		String result = original;
		
		if (Client.INSTANCE.moduleManager.getModule(settingNames[constants[2]]).isEnabled()) {
			for (Rule rule : rules)
				result = result.replace(rule.original, rule.replace);
			return result;
		} else return result;
		
	}

	static {
		initConstants();
		initStrings();
		rules = new Group<Rule>();
		
	}

	/** Base64-decodes the input, then XORs it with the key's characters. */
	private static String decodeXor(String encoded, final String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = SB.constants[0];
		final char[] chars = encoded.toCharArray();
		final int length = chars.length;
		int i = SB.constants[0];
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


	/** Decrypts Base64 input with DES, keyed by the first bytes of the given key string's digest. */
	private static String decryptDes(final String encoded, final String key) {
		
		try {
			
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), SB.constants[7]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(SB.constants[2], secretKeySpec);	
		
			return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			
			e.printStackTrace();
			return null;		
			
		}
		
	}


	@Override
	public void onRender2DEvent(Render2DEvent event) {	
		
		if (mc.currentScreen instanceof GuiModuleSettingsScreen) {
			GuiModuleSettingsScreen settingsScreen = (GuiModuleSettingsScreen) mc.currentScreen;
			if (settingsScreen.hack.getModuleInfo().name().equalsIgnoreCase(settingNames[constants[4]]))
				fontRenderer.drawString(getText(), getRenderX(), getRenderY(), constants[5]);
		}

	}
	
	
	
	public boolean isBG() {
		return isEnabled() ? this.SBbackground.enabled : constants[1] != 0;
	}
	
	public boolean isNB() {
		return isEnabled() ? this.SBnumbers.enabled : constants[1] != 0;
	}
	
	public static int getExtraPOS() {
		
		ScaledResolution sr = new ScaledResolution(mc);
		
		final SB scoreboard = Instance.of(SB.class);
		if (isZero(scoreboard.isEnabled() ? 1 : 0)) return constants[0];
   	 	return (int) scoreboard.getRenderY() - (sr.getScaledHeight() / constants[2]);
	}


	private static boolean isZero(final int n) {
		return n == 0;
	}


	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}


	/** Decrypts Base64 input with a key derived from the digest of the given key string. */
	private static String decryptCipher(String encoded, final String key) {
		
		try {
			
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(SB.constants[2], secretKeySpec);	
		
			return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			
			e.printStackTrace();
			return null;		
			
		}
		
	}


	@Override
	public String getText() {
		return settingNames[constants[3]];
	}
	
	
	private static void initStrings() {
		
		SB.settingNames = new String[SB.constants[6]];
		SB.settingNames[SB.constants[0]] = decodeXor("", "");
		SB.settingNames[SB.constants[1]] = decryptCipher("", "");
		SB.settingNames[SB.constants[2]] = decryptDes("", "");
		SB.settingNames[SB.constants[3]] = decodeXor("", "");
		SB.settingNames[SB.constants[4]] = decryptDes("", "");
		
	}
	
	private static void initConstants() {

		(SB.constants = new int[8])[0] = (117 + 6 - 56 + 92 ^ (0x49 ^ 0x2A) & ~(0xE6 ^ 0x8D)) & ((0xBE ^ 0x91) & ~(0xBA ^ 0x85));
		SB.constants[1] = " ".length();
		SB.constants[2] = "  ".length();
		SB.constants[3] = "   ".length();
		SB.constants[4] = 4;
		SB.constants[5] = -" ".length();
		SB.constants[6] = 5;
		SB.constants[7] = 8;
		
	}
	
	private static String[] settingNames;
	
	/** {@code constants[0] = 0}
	 * {@code constants[1] = 1}
	 * {@code constants[2] = 2}
	 * {@code constants[3] = 3}
	 * {@code constants[4] = 4}
	 * 
	 * {@code constants[5] = -1}
	 * 
	 * {@code constants[6] = 5}
	 * 
	 * {@code constants[7] = 8} */
	private static int[] constants;

}
