package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.client.C01PacketChatMessage;

/**
 * Says the given message in the chat
 */
@CommandInfo(name = "Say", description = "Says the given message in chat", syntax = ".say <message>", aliases = {"say"})
public final class Say extends Command {
	@Override
	public void onCommand(final String message, final String[] args) throws Exception {
		final String text = String.join(strings[intConstants[0]], args);
		
		if (isNotNull(this.mc.getNetHandler())) {
			this.mc.getNetHandler().addToSendQueue(new C01PacketChatMessage(text));
			Client.INSTANCE.getNotificationManager().registerNotification(strings[intConstants[1]]);
		} else Client.INSTANCE.getNotificationManager().registerNotification(strings[intConstants[2]]);
	}
	private static String[] strings;
	
	private static int[] intConstants;
	
	static {
		initIntConstants();
		initStrings();
	}
	
	private static String decryptBlowfish(final String string, final String string2) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] byteKey = digest.digest(string2.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec hash = new SecretKeySpec(byteKey, "Blowfish");
			Cipher instance = Cipher.getInstance("Blowfish");
			instance.init(intConstants[2], hash);
			byte[] cipherText = instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)));
			
			return new String(cipherText, StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	private static boolean isNotNull(final Object object) {
		return object != null;
	}
	
	private static void initStrings() {
		strings = new String[intConstants[3]];
		strings[intConstants[0]] = decryptBlowfish(
				"",
				"FwneG");
		
		strings[intConstants[1]] = decryptBlowfish(
				"",
				"");
		strings[intConstants[2]] = decryptBlowfish(
				"",
				"");
	}
	
	private static void initIntConstants() {
		intConstants = new int[4];
		intConstants[0] = 0;
		intConstants[1] = 1;
		intConstants[2] = 2;
		intConstants[3] = 3;
	}
}
