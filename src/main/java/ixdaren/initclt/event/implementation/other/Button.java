/*
 * Pairs a pressed flag with a double offset for one movement direction. MoveButtonEvent holds four
 * of these and writes button directly through package access.
 */
package ixdaren.initclt.event.implementation.other;

public class Button {

	boolean button;
	double offset;

	public boolean isButton() {
		return this.button;
	}

	public double getOffset() {
		return this.offset;
	}

	public void setOffset(double offset) {
		this.offset = offset;
	}

	public Button(final boolean button, final double offset) {
		this.button = button;
		this.offset = offset;
	}

	public void setButton(final boolean button) {
		this.button = button;
	}
}
