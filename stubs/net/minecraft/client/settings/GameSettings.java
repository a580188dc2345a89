// Stand-in for Minecraft 1.8's GameSettings (with the OptiFine options it carries): only the members this project uses.
package net.minecraft.client.settings;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import net.minecraft.client.resources.I18n;

/** The player's settings, kept in options.txt of the working directory. */
public class GameSettings {

	private final File optionsFile = new File("options.txt");
	public float fovSetting = 70.0F;
	public float gammaSetting;
	public boolean showDebugInfo;
	public boolean snooperEnabled = true;
	public boolean ofClearWater;
	/** 0: first person, 1: behind the player, 2: in front of it. */
	public int thirdPersonView;
	public KeyBinding keyBindForward = new KeyBinding(Keyboard.KEY_W);
	public KeyBinding keyBindLeft = new KeyBinding(Keyboard.KEY_A);
	public KeyBinding keyBindBack = new KeyBinding(Keyboard.KEY_S);
	public KeyBinding keyBindRight = new KeyBinding(Keyboard.KEY_D);
	public KeyBinding keyBindJump = new KeyBinding(Keyboard.KEY_SPACE);
	public KeyBinding keyBindSneak = new KeyBinding(Keyboard.KEY_LSHIFT);
	public KeyBinding keyBindAttack = new KeyBinding(-100);
	public KeyBinding keyBindUseItem = new KeyBinding(-99);
	public KeyBinding keyBindChat = new KeyBinding(Keyboard.KEY_T);
	/** The values of the options: 1 on, 0 off; a float option from 0 to 1. */
	private final Map<Options, Float> optionValues = new EnumMap<>(Options.class);

	public GameSettings() {
		for (Options option : Options.values()) {
			optionValues.put(option, option.getEnumFloat() ? 0.0F : 1.0F);
		}
	}

	/** Whether the binding's key or mouse button is held on the device now. */
	public static boolean isKeyDown(KeyBinding key) {
		int code = key.getKeyCode();
		return code != 0 && (code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code));
	}

	/** The option's button text: its name and value. */
	public String getKeyBinding(Options option) {
		float value = optionValues.get(option);
		String label = I18n.format(option.getEnumString()) + ": ";
		return label + (option.getEnumFloat() ? (int) (value * 100.0F) + "%" : value != 0 ? "ON" : "OFF");
	}

	/** Steps an on/off option by {@code step} (1 flips it). */
	public void setOptionValue(Options option, int step) {
		optionValues.put(option, (float) (((int) (float) optionValues.get(option) + step) % 2));
	}

	/** Turns every animation option on or off. */
	public void setAllAnimations(boolean on) {
		for (Options option : Options.values()) {
			if (option.animation) {
				optionValues.put(option, on ? 1.0F : 0.0F);
			}
		}
	}

	public void saveOptions() {
		Properties properties = new Properties();
		properties.setProperty("fov", String.valueOf(fovSetting));
		properties.setProperty("gamma", String.valueOf(gammaSetting));
		properties.setProperty("snooperEnabled", String.valueOf(snooperEnabled));
		properties.setProperty("ofClearWater", String.valueOf(ofClearWater));
		optionValues.forEach((option, value) -> properties.setProperty(option.name(), String.valueOf(value)));
		try (Writer writer = new FileWriter(optionsFile)) {
			properties.store(writer, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Reads what saveOptions wrote, if it ever did. */
	public void loadOptions() {
		if (!optionsFile.exists()) {
			return;
		}
		Properties properties = new Properties();
		try (Reader reader = new FileReader(optionsFile)) {
			properties.load(reader);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		fovSetting = Float.parseFloat(properties.getProperty("fov", String.valueOf(fovSetting)));
		gammaSetting = Float.parseFloat(properties.getProperty("gamma", String.valueOf(gammaSetting)));
		snooperEnabled = Boolean.parseBoolean(properties.getProperty("snooperEnabled", String.valueOf(snooperEnabled)));
		ofClearWater = Boolean.parseBoolean(properties.getProperty("ofClearWater", String.valueOf(ofClearWater)));
		optionValues.replaceAll((option, value) -> Float.parseFloat(properties.getProperty(option.name(), String.valueOf(value))));
	}

	public enum Options {
		ANIMATED_WATER(false, true), ANIMATED_LAVA(false, true), ANIMATED_FIRE(false, true), ANIMATED_PORTAL(false, true),
		ANIMATED_REDSTONE(false, true), ANIMATED_EXPLOSION(false, true), ANIMATED_FLAME(false, true),
		ANIMATED_SMOKE(false, true), VOID_PARTICLES(false, true), WATER_PARTICLES(false, true), RAIN_SPLASH(false, true),
		PORTAL_PARTICLES(false, true), POTION_PARTICLES(false, true), DRIPPING_WATER_LAVA(false, true),
		ANIMATED_TERRAIN(false, true), ANIMATED_TEXTURES(false, true), FIREWORK_PARTICLES(false, true),
		PARTICLES(false, true), CLOUDS(false, false), CLOUD_HEIGHT(true, false), TREES(false, false), RAIN(false, false),
		SKY(false, false), STARS(false, false), SUN_MOON(false, false), SHOW_CAPES(false, false),
		TRANSLUCENT_BLOCKS(false, false), HELD_ITEM_TOOLTIPS(false, false), DROPPED_ITEMS(false, false),
		ENTITY_SHADOWS(false, false), VIGNETTE(false, false), DYNAMIC_FOV(false, false);

		private final boolean enumFloat;
		/** One of the animations that setAllAnimations switches. */
		final boolean animation;

		Options(boolean enumFloat, boolean animation) {
			this.enumFloat = enumFloat;
			this.animation = animation;
		}

		public static Options getEnumOptions(int ordinal) {
			return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : null;
		}

		public boolean getEnumFloat() {
			return enumFloat;
		}

		/** The option's name key for I18n. */
		public String getEnumString() {
			return "options." + name().toLowerCase(Locale.ROOT);
		}

		public int returnEnumOrdinal() {
			return ordinal();
		}
	}
}
