package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.util.math.MathUtil;

import java.math.BigDecimal;

public class NumberSetting extends Setting {

	public double value;
	public final double min, max, increment;

	public NumberSetting(String name, Hack parent, double value, double min, double max, double increment) {
		super(name, parent);
		this.value = value;
		this.min = min;
		this.max = max;
		this.increment = increment;
	}

	public double getValue() {
		return this.value;
	}

	/** Sets the value to the nearest step from min, kept between min and max. */
	public void setValue(double value) {
		double stepped = this.min + Math.round((value - this.min) / this.increment) * this.increment;
		stepped = MathUtil.round(stepped, BigDecimal.valueOf(this.increment).scale());
		this.value = Math.max(this.min, Math.min(this.max, stepped));
	}
}
