/*
 * Carries an integer key code that handlers may read, replace through setKey, or mark cancelled.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public final class KeyEvent extends Event {

	public void setKey(final int key) {
		this.key = key;
	}

	public KeyEvent(final int key) {
		this.key = key;
	}

	public int getKey() {
		return this.key;
	}

	private int key;
}
