package ixdaren.initclt.alt;

import java.util.ArrayList;
import java.util.List;

/**
 * The known alts, and the one last added or used.
 */
public class AltManager {
	public static final List<Alt> registry = new ArrayList<Alt>();
	private Alt lastAlt;

	public Alt getLastAlt() {
		return this.lastAlt;
	}

	public void setLastAlt(Alt alt) {
		this.lastAlt = alt;
	}
}
