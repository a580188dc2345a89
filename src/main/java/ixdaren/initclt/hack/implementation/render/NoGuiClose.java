package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.network.play.server.S2EPacketCloseWindow;

@HI(name = "NoGuiClose", description = "Prevents minecraft from closing GUIS", category = Category.RENDER)
public final class NoGuiClose extends Hack {
	private final BooleanSetting chatOnly = new BooleanSetting(strings[ints[0]], this, ints[1] != 0);
	private static String[] strings;
	private static int[] ints;
	
	@Override
	public void onPacketReceive(PacketReceiveEvent event) {
		if (isTrue(event.getPacket() instanceof S2EPacketCloseWindow ? 1 : 0) && (!isFalse(mc.currentScreen instanceof GuiChat ? 1 : 0) || isFalse(chatOnly.isEnabled() ? ints[1] : 0))) {
			event.setCancelled(ints[1] != 0);
		}	
	}
	
	private static boolean isFalse(int n) {
		return n == 0;
	}
	
	static {
		initInts();
		initStrings();
	}
	
	private static void initStrings() {
		strings = new String[ints[1]];
		strings[ints[0]] = decryptDes21("w72tKJTqxqEz8VSmmZcWew==", "wKUqv");
	}
	
	private static boolean isTrue(int n) {
		return n != 0;
	}
	
	private static void initInts() {
		ints = new int[4];
		ints[0] = (0x2a ^ 0x31) & ~(0x41 ^ 0x5a);
		ints[1] = " ".length();
		ints[2] = 0x32 ^ 0x3a;
		ints[3] = "  ".length();
	}
	
	// Decodes a Base64 DES-encrypted string, keyed by the first 8 bytes of the key's MD5 hash
	private static String decryptDes21(String cipherText, String keyString) {
		try {
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyString.getBytes(StandardCharsets.UTF_8)), ints[2]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exc) {
			exc.printStackTrace();
			return null;
		}
	}
}
