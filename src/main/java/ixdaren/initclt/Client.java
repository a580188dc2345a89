package ixdaren.initclt;

import ixdaren.initclt.alt.AltManager;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.impl.AltCMD;
import ixdaren.initclt.command.impl.Bind;
import ixdaren.initclt.command.impl.Changelog;
import ixdaren.initclt.command.impl.Commands;
import ixdaren.initclt.command.impl.Friend;
import ixdaren.initclt.command.impl.Hacks;
import ixdaren.initclt.command.impl.Name;
import ixdaren.initclt.command.impl.Panic;
import ixdaren.initclt.command.impl.PhaseCMD;
import ixdaren.initclt.command.impl.RuleAdd;
import ixdaren.initclt.command.impl.Say;
import ixdaren.initclt.command.impl.SelfCreate;
import ixdaren.initclt.command.impl.SelfDestruct;
import ixdaren.initclt.command.impl.Swing;
import ixdaren.initclt.command.impl.Toggle;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleManager;
import ixdaren.initclt.hud.GuiCMenu;
import ixdaren.initclt.notifications.NotificationManager;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.misc.FileUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/**
 * The client: its managers, its shared state and its start, which the game calls once its display exists.
 */
public class Client {

	public static String CLIENT_NAME = "Client";
	public static final String VERSION = "1.0";
	public static final String RELEASE = "Release";
	public static final String AUTHOR = "Developers";
	public static final String WEBSITE = "";
	public static final String PRICE = "";

	/** The client's own files in its folder (see FileUtil). */
	static final String CONFIG_FILE = "config.txt", THEME_FILE = "theme.txt", BACKGROUND_FILE = "background.txt";

	/** Self-destructed: the client looks like the plain game. */
	public static boolean broken;
	public static String customIP = WEBSITE;
	public static String badVersion;
	public static GuiScreen menu;

	public static String DISPLAY;
	public static int CLIENT_THEME_COLOR = new Color(255, 179, 179).getRGB();
	public static int BACKGROUND = 0x90000000;
	public static ResourceLocation backgroundTexture = new ResourceLocation("client/background.png");
	public static final Assets assets = new Assets();

	public static swingMode swingType = swingMode.Minecraft, savedSwingType = swingType;
	public static double scale0 = 0.7;
	public static boolean smoothSwing = true;

	public static AltManager altManager = new AltManager();

	public static final Client INSTANCE = new Client();

	public ModuleManager moduleManager;
	public CommandManager cmdManager = new CommandManager();
	public NotificationManager notificationManager = new NotificationManager();
	private final List<String> friends = new ArrayList<String>();

	public enum swingMode {
		Minecraft, Iris, PVP, Yawn, Zeroday
	}

	/** The class-path folder of the client's fonts (FontManager reads them from it). */
	public static final class Assets {
		public String getFullPath() {
			return "/assets/client/";
		}
	}

	private Client() {
		CommandManager.COMMANDS = new Command[] { new AltCMD(), new Bind(), new Changelog(), new Commands(),
				new Friend(), new Hacks(), new Name(), new Panic(), new PhaseCMD(), new RuleAdd(), new Say(),
				new SelfCreate(), new SelfDestruct(), new Swing(), new Toggle() };
	}

	/** Called by the game's startGame() on its own (GL) thread, after the display is made. */
	public void start() {
		// CustomFont makes the client's fonts when first used, which has to be on this (GL) thread: first use here
		CustomFont.getHeight();
		this.moduleManager = new ModuleManager();
		this.loadConfig();
		menu = new GuiCMenu();
		Display.setTitle(CLIENT_NAME + " - " + AUTHOR);
	}

	/**
	 * Applies the config file to the modules, a value a line: {@code module:enabled:true},
	 * {@code module:key:R} (a key name) or {@code module:<setting>:<value>}.
	 */
	public void loadConfig() {
		if (!FileUtil.exists(CONFIG_FILE)) {
			return;
		}
		for (String line : FileUtil.loadFile(CONFIG_FILE).split("\n")) {
			String[] part = line.trim().split(":", 3);
			Hack hack = part.length == 3 ? this.moduleManager.getModule(part[0]) : null;
			if (hack == null) {
				continue;
			}
			if (part[1].equalsIgnoreCase("enabled")) {
				if (hack.isEnabled() != Boolean.parseBoolean(part[2])) {
					hack.toggleModuleWithoutNotification();
				}
			} else if (part[1].equalsIgnoreCase("key")) {
				hack.setKeyBind(Keyboard.getKeyIndex(part[2].toUpperCase()));
			} else {
				Setting setting = hack.getSetting(part[1]);
				if (setting instanceof BooleanSetting) {
					((BooleanSetting) setting).setEnabled(Boolean.parseBoolean(part[2]));
				} else if (setting instanceof NumberSetting) {
					((NumberSetting) setting).setValue(Double.parseDouble(part[2]));
				} else if (setting instanceof ModeSetting) {
					((ModeSetting) setting).set(part[2]);
				}
			}
		}
	}

	public ModuleManager getModuleManager() {
		return this.moduleManager;
	}

	public NotificationManager getNotificationManager() {
		return this.notificationManager;
	}

	public List<String> getFriends() {
		return this.friends;
	}

	public static int getThemeColor() {
		return CLIENT_THEME_COLOR;
	}

	public static String getSwing() {
		return swingType.name();
	}

	public static String[] getChangelog() {
		return GuiCMenu.changelog;
	}

	public static void saveColor() {
		FileUtil.saveFile(THEME_FILE, true, String.valueOf(CLIENT_THEME_COLOR));
	}

	public static void saveBG() {
		FileUtil.saveFile(BACKGROUND_FILE, true, String.valueOf(BACKGROUND));
	}

	public static void addChatMessage(String message) {
		Minecraft.getMinecraft().thePlayer.addChatMessage(message);
	}
}
