package ixdaren.initclt.setting;

import ixdaren.initclt.hack.Hack;

/**
 * A setting of a module; it adds itself to its module's settings when made.
 */
public abstract class Setting {

	public String name;
	public final Hack parent;

	public Setting(String name, Hack parent) {
		this.name = name;
		this.parent = parent;
		parent.settings.add(this);
	}

	public String getName() {
		return this.name;
	}
}
