/*
 * Bundles four Button objects, for left, right, backward and forward, with plain sneak and jump
 * flags. The direction setters write the pressed flag into the existing Button objects instead of
 * replacing them. The caller who passed in the Buttons therefore sees the change through its own
 * references, while sneak and jump are held only in this event.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public final class MoveButtonEvent extends Event {
	
	/**
	 * The Buttons are stored as passed, not copied. A null Button makes its matching direction
	 * setter throw NullPointerException.
	 */
	public MoveButtonEvent(Button left, Button right, Button backward, Button forward, boolean sneak, boolean jump) {
		this.left = left;
		this.right = right;
		this.backward = backward;
		this.forward = forward;
		this.sneak = sneak;
		this.jump = jump;
	}
	
	public boolean isSneak() {
		return this.sneak;
	}

	public void setBackward(boolean backward) {
		getBackward().button = backward;
	}

	public Button getLeft() {
		return this.left;
	}

	public Button getBackward() {
		return this.backward;
	}

	public void setJump(boolean jump) {
		this.jump = jump;
	}

	public void setForward(boolean forward) {
		getForward().button = forward;
	}

	public Button getRight() {
		return this.right;
	}

	public Button getForward() {
		return this.forward;
	}

	public boolean isJump() {
		return this.jump;
	}

	public void setRight(boolean right) {
		getRight().button = right;
	}

	public void setLeft(boolean left) {
		getLeft().button = left;
	}

	private Button left, right, backward, forward;
	private boolean sneak, jump;

	public void setSneak(boolean sneak) {
		this.sneak = sneak;
	}
}
