package ixdaren.initclt.util.math;

import me.coconut.open.jlb.system.Timer;

/** The library's Timer under the names the client uses. */
public class TimeUtil extends Timer {

	public boolean hasReached(long ms) {
		return this.hasTimeReached(ms);
	}

	public long getElapsedTime() {
		return System.currentTimeMillis() - this.lastMilliSeconds;
	}
}
