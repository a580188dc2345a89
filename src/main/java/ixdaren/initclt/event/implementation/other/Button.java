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

	public void setOffset(double offset1) {
		this.offset = offset1;
	}

	public Button(final boolean button1, final double offset1) {
		this.button = button1;
		this.offset = offset1;
	}

	public void setButton(final boolean button1) {
		this.button = button1;
	}
}
