package ixdaren.initclt.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.GameTest;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.notifications.NotificationManager.Notification;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class CommandTest extends GameTest {

	/** The command a chat line names, looked up as CommandManager.callCommand does. */
	static Command command(String alias) {
		return Arrays.stream(CommandManager.COMMANDS)
				.filter(c -> Arrays.stream(c.getCommandInfo().aliases()).anyMatch(alias::equalsIgnoreCase))
				.findFirst().get();
	}

	static String lastNotification() {
		List<Notification> list = Client.INSTANCE.getNotificationManager().notifications;
		return list.get(list.size() - 1).text;
	}

	@Test
	void phaseMovesThePlayerUp() throws Exception {
		double y = mc.thePlayer.posY;
		command("phase").onCommand("3", new String[] { "3" });
		assertEquals(y + 3, mc.thePlayer.posY);
	}

	@Test
	void nameRenamesTheClient() throws Exception {
		String old = Client.CLIENT_NAME;
		command("name").onCommand("Tester", new String[] { "Tester" });
		assertEquals("Tester", Client.CLIENT_NAME);
		Client.CLIENT_NAME = old;
	}

	@Test
	void nameWithoutArgumentReportsItsSyntax() throws Exception {
		String old = Client.CLIENT_NAME;
		command("name").onCommand("", new String[0]);
		assertEquals("Usage: .name <name>", lastNotification());
		assertEquals(old, Client.CLIENT_NAME);
	}

	@Test
	void ruleTakesTheOriginalAndItsReplacement() throws Exception {
		command("rule").onCommand("add a b", new String[] { "add", "a", "b" });
		assertFalse(Client.INSTANCE.getNotificationManager().notifications.stream()
				.anyMatch(n -> n.text.startsWith("Usage: .rule")));
	}

	@Test
	void commandsListsEveryCommandWithItsSyntax() throws Exception {
		command("commands").onCommand("", new String[0]);
		List<String> chat = mc.thePlayer.chatLines;
		// a heading, then a line per command
		assertEquals(CommandManager.COMMANDS.length + 1, chat.size());
		for (int i = 0; i < CommandManager.COMMANDS.length; i++) {
			CommandInfo info = CommandManager.COMMANDS[i].getCommandInfo();
			String line = chat.get(i + 1);
			assertTrue(line.startsWith(info.name()) && line.endsWith(info.syntax()), line);
		}
	}
}
