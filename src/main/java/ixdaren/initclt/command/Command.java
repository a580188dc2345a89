package ixdaren.initclt.command;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.command.api.CommandInfo;

/**
 * A chat command; its name, syntax and aliases come from its {@link CommandInfo}.
 */
public abstract class Command implements MCInstances {
	protected CommandInfo commandInfo;

	public Command() {
		this.commandInfo = this.getClass().getAnnotation(CommandInfo.class);
	}

	public CommandInfo getCommandInfo() {
		return this.commandInfo;
	}

	public abstract void onCommand(String message, String[] args) throws Exception;

	protected boolean argsGreaterThan(String[] args, int count) {
		return args.length > count;
	}

	protected boolean argsLowerThan(String[] args, int count) {
		return args.length < count;
	}

	/** Reports the command's syntax. */
	protected void error() {
		this.error("Usage: " + this.commandInfo.syntax());
	}

	protected void error(String message) {
		Client.INSTANCE.getNotificationManager().registerNotification(message);
	}

	protected void addMessage(String message) {
		Client.addChatMessage(message);
	}
}
