package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

import java.util.ArrayList;
import java.util.List;

public class ModeSetting extends Setting {

	/** The default mode first, then the other modes. */
	public final List<String> modes = new ArrayList<>();
	private String mode;

	public ModeSetting(String name, Hack parent, String defaultMode, String... modes) {
		super(name, parent);
		this.mode = defaultMode;
		this.modes.add(defaultMode);
		for (String m : modes) {
			if (!this.modes.contains(m)) {
				this.modes.add(m);
			}
		}
	}

	public String getMode() {
		return this.mode;
	}

	public boolean is(String mode) {
		return this.mode.equalsIgnoreCase(mode);
	}

	/** Selects the mode of that name; an unknown name leaves the mode as it is. */
	public void set(String mode) {
		for (String m : this.modes) {
			if (m.equalsIgnoreCase(mode)) {
				this.mode = m;
				return;
			}
		}
	}

	/** Selects the next mode, after the last the first. */
	public void cycle() {
		this.mode = this.modes.get((this.modes.indexOf(this.mode) + 1) % this.modes.size());
	}
}
