package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.Util;
import ixdaren.initclt.util.math.MathUtil;
import ixdaren.initclt.util.render.theme.ThemeType;
import ixdaren.initclt.util.render.theme.ThemeUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.stc.Instance;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;

public class IngameGUI extends GuiIngame implements MCInstances {

	static Minecraft mc;
	public static float ticksSinceClickgui;
	public static float ticks;
	private static String[] strings;

	static {
		initStrings();
		mc = Minecraft.getMinecraft();
		ticks = 0;
		ticksSinceClickgui = 0;
	}

	// Reverses the sort order when the list is drawn in the lower half of the screen
	boolean sortReversed = false;

	public IngameGUI(Minecraft mcIn) {
		super(mcIn);
	}

	@Override
	public void renderGameOverlay(float partialTicks) {
		super.renderGameOverlay(partialTicks);
		if (!Client.broken && Util.getInst().renderGUI.enabled && !this.mc.gameSettings.showDebugInfo) {
			drawName();
			drawHacks();
			renderBPS();
		}
	}

	private void drawHacks() {
		Util util = Instance.of(Util.class);
		ScaledResolution sr = new ScaledResolution(mc);

		float yCount = 0;
		int count = 0;
		int xRight = Util.getInst().getRenderX() >= sr.getScaledWidth() / 2 ? sr.getScaledWidth() : 0;
		int yRight = (int) Util.getInst().getRenderY();
		sortReversed = yRight > sr.getScaledHeight() / 2;

		for (Hack module : Client.INSTANCE.getModuleManager().getEnabledModules().stream()
				.filter(hack -> isValid(hack)).sorted(new modComparator())
				.collect(Collectors.toList())) {
			if (xRight != 0) {
				if (yRight < 20) {
					yRight = 0;
				}
				if (yRight > sr.getScaledHeight() / 2) {
					sortReversed = true;
				} else
					sortReversed = false;
				if (util.hackInfo.enabled) {
					Gui.drawRect(
							xRight - 3 - fontRendererMedium.getWidth(removeCC(module.renderString())),
							yRight + yCount + 7.3
									- fontRendererMedium.getHeight(module.renderString()),
							xRight - 2, yRight + yCount
									+ fontRendererMedium.getHeight(module.renderString()) - 1,
							Client.BACKGROUND);
					Gui.drawRect(xRight - 2,
							yRight + yCount + 7.3
									- fontRendererMedium.getHeight(module.renderString()),
							xRight, yRight + yCount
									+ fontRendererMedium.getHeight(module.renderString()) - 1,
							Client.getThemeColor());
					fontRendererMedium.drawStringWithShadowNCodes(module.renderString(),
							xRight - 2 - fontRendererMedium.getWidth(removeCC(module.renderString())),
							yRight + yCount, Client.getThemeColor());
					yCount += fontRendererMedium.getHeight(module.renderString());
				} else {
					Gui.drawRect(xRight - 3 - fontRendererMedium.getWidth(removeCC(module.moduleIFName())),
							yRight + yCount + 7.3 - fontRendererMedium.getHeight(module.moduleIFName()),
							xRight - 2, yRight + yCount + fontRendererMedium.getHeight(module.moduleIFName()) - 1,
							Client.BACKGROUND);
					Gui.drawRect(xRight - 2,
							yRight + yCount + 7.3 - fontRendererMedium.getHeight(module.moduleIFName()),
							xRight, yRight + yCount + fontRendererMedium.getHeight(module.moduleIFName()) - 1,
							Client.getThemeColor());
					fontRendererMedium.drawStringWithShadowNCodes(module.moduleIFName(),
							xRight - 2 - fontRendererMedium.getWidth(removeCC(module.moduleIFName())),
							yRight + yCount, Client.getThemeColor());
					yCount += fontRendererMedium.getHeight(module.renderString());
				}
				count++;
			} else {
				if (yRight > sr.getScaledHeight() / 2) {
					sortReversed = true;
				} else
					sortReversed = false;
				Gui.drawRect(xRight, yRight + yCount,
						xRight + fontRendererMedium.getWidth(removeCC(module.renderString())),
						yRight + yCount + fontRendererMedium.getHeight(),
						Client.BACKGROUND);
				fontRendererMedium.drawStringWithShadowNCodes(module.renderString(), xRight,
						yRight + yCount, Client.getThemeColor());
				yCount += fontRendererMedium.getHeight(module.renderString());
				count++;
			}
		}
	}

	class modComparator implements Comparator<Hack> {

		@Override
		public int compare(Hack one, Hack two) {
			int pos = sortReversed?-1:1;
			Util util = Instance.of(Util.class);
			if (util.hackInfo.enabled) {
				if (!one.isEnabled() && two.isEnabled())
					return 1*pos;
				else if (!two.isEnabled() && one.isEnabled())
					return -1*pos;
				else if (!one.isEnabled() && !two.isEnabled())
					return 0;
				else if (fontRendererMedium
						.getWidth(removeCC(one.renderString())) > fontRendererMedium.getWidth(removeCC(two.renderString())))
					return -1*pos;
				else if (fontRendererMedium.getWidth(removeCC(two.renderString())) > fontRendererMedium
						.getWidth(removeCC(one.renderString())))
					return 1*pos;
				else
					return 0;
			} else {
				if (!one.isEnabled() && two.isEnabled())
					return 1*pos;
				else if (!two.isEnabled() && one.isEnabled())
					return -1*pos;
				else if (!one.isEnabled() && !two.isEnabled())
					return 0;
				else if (fontRendererMedium
						.getWidth(removeCC(one.getModuleInfo().name())) > fontRendererMedium.getWidth(removeCC(two.getModuleInfo().name())))
					return -1*pos;
				else if (fontRendererMedium.getWidth(removeCC(two.getModuleInfo().name())) > fontRendererMedium
						.getWidth(removeCC(one.getModuleInfo().name())))
					return 1*pos;
				else
					return 0;
			}
		}
	}

	String removeCC(final String input) {
		return input.replaceAll(strings[12], strings[13]);
	}

	void drawName() {
		if (Util.getInst().clientNameMode.is(strings[0])) {
			fontRendererBig.drawStringWithShadow(Client.CLIENT_NAME, 4, 4, Client.getThemeColor());
		} else if (Util.getInst().clientNameMode.is(strings[1])) {
			fontRendererBig.drawStringWithShadow(mc.session.getUsername(), 4, 4, Client.getThemeColor());
		} else if (Util.getInst().clientNameMode.is(strings[2])) {
			fontRendererMedium.drawStringWithShadow(Client.CLIENT_NAME, 4, 4, Client.getThemeColor());
			fontRendererMedium.drawStringWithShadow(Client.VERSION,
					5 + fontRendererMedium.getWidth(Client.CLIENT_NAME), 2,
					new Color(Client.getThemeColor()).darker().getRGB());
		} else {
			rect(0, 0, fontRenderer.getWidth(getSense()) + 2,
					fontRenderer.getHeight(getSense()) + 8, 0x90000000);
			rect(0, 0, fontRenderer.getWidth(getSense()) + 2, 2, Client.getThemeColor());
			fontRenderer.drawStringWithColorCode(getSense(), 1, 5, Client.getThemeColor());
		}
	}

	private void renderBPS() {
		ScaledResolution sr = new ScaledResolution(mc);
		final double scale = 2;
		final double pY = sr.getScaledHeight() - 10;
		final String text = strings[14] + MathUtil.round(Math.hypot(mc.thePlayer.posX - mc.thePlayer.prevPosX,
				mc.thePlayer.posZ - mc.thePlayer.prevPosZ) * mc.timer.timerSpeed * 20, 2);
		CustomFont.drawStringWithShadow(text, 2, (float) pY,
				ThemeUtil.getThemeColorInt(ThemeType.GENERAL));
	}

	private String getSense() {
		if (mc.getCurrentServerData() != null)
			return strings[3] + Client.CLIENT_NAME.toLowerCase().replace(strings[4], strings[5]) + strings[6] + mc.session.getUsername()
					+ strings[7] + mc.getCurrentServerData().serverIP;
		else
			return strings[8] + Client.CLIENT_NAME.toLowerCase().replace(strings[9], strings[10]) + strings[11] + mc.session.getUsername();
	}

	boolean isValid(Hack hack) {
		if (Util.getInst().strictRendering.enabled) {
			return hack.getModuleInfo().category() != Category.RENDER;
		}
		return true;
	}

	private static void initStrings() {
		strings = new String[15];
		strings[0] = decryptDigest("", "");
		strings[1] = decryptDigest("", "");
		strings[2] = decryptDigest("", "");
		strings[3] = decryptXor("", "");
		strings[4] = decryptDigest("", "");
		strings[5] = decryptXor("", "");
		strings[6] = decryptDes("", "");
		strings[7] = decryptDigest("", "");
		strings[8] = decryptDes("", "");
		strings[9] = decryptDigest("", "");
		strings[10] = decryptDigest("", "");
		strings[11] = decryptDes("", "");
		strings[12] = decryptDes("", "");
		strings[13] = decryptDigest("", "");
		strings[14] = decryptDigest("", "");
	}

	// DES-decrypts a Base64 string, the key being the first 8 bytes of the hashed key text
	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Decrypts a Base64 string, the key being the full hash of the key text
	private static String decryptDigest(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Base64-decodes a string and XORs it with the repeating key
	private static String decryptXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder out = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray()) {
			out.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(out);
	}
}
