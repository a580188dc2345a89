package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

public class BooleanSetting extends Setting {

	public boolean enabled;

	public BooleanSetting(String name, Hack parent, boolean enabled) {
		super(name, parent);
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
