package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.Rule;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.implementation.player.SB;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Rule", description = "Adds a rule to scoreboard spoofer", syntax = ".rule <add/remove/list> <original> <replacement>", aliases = {"rule", "rules", "scoreboard"})
public final class RuleAdd extends Command {
	private static String[] strings;
	
	static {
		initStrings();
	}
	
	@Override
	public void onCommand(final String message, final String[] args) throws Exception {
		if (argsGreaterThan(args, 0) && argsLowerThan(args, 4)) {
			final String subCommand = args[0].toLowerCase();
			// Matches the hash code first, then the decrypted sub command name
			switch (subCommand.hashCode()) {
				case 96417:
					if (!subCommand.equals(strings[1]))
						return;
					if (argsLowerThan(args, 3)) {
						error();
						return;
					}
					final String original = args[1], replace = args[2];
					SB.rules.add(new Rule(original, replace));
					
					Client.INSTANCE.notificationManager.registerNotification(strings[3] + replace + strings[4] + original);
					break;
				case -934610812:
					if (!subCommand.equals(strings[0]))
						return;
					try {
						final int rule = Integer.parseInt(args[1]);
						Client.INSTANCE.notificationManager.registerNotification(strings[5] + SB.rules.get(rule).replace);
						SB.rules.remove(rule);
					} catch (final NumberFormatException | IndexOutOfBoundsException exception) {
						Client.INSTANCE.notificationManager.registerNotification(strings[6]);
					}
					break;
				case 3322014:
					if (!subCommand.equals(strings[2]))
						return;
					for (final Rule rule : SB.rules)
						Client.addChatMessage(strings[7] + rule.original + strings[8] + rule.replace);
					break;
				default:
					break;
			}
		} else error();
	}
	
	private static void initStrings() {
		strings = new String[9];
		strings[0] = decryptDes("", "");
		strings[1] = decryptCipher("", "");
		strings[2] = decryptXor("", "");
		strings[3] = decryptCipher("", "");
		strings[4] = decryptCipher("", "");
		strings[5] = decryptXor("", "");
		strings[6] = decryptDes("", "");
		strings[7] = decryptCipher("", "");
		strings[8] = decryptXor("", "");
	}
	
	private static String decryptCipher(final String string, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static String decryptDes(final String string, final String key) {
		try {
			// DES keys are 8 bytes long
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static String decryptXor(String string, final String key) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder stringBuilder = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (final char c : string.toCharArray()) {
			stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(stringBuilder);
	}
}
