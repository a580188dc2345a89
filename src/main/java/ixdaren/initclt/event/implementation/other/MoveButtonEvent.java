package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public final class MoveButtonEvent extends Event {
	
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

	public void setBackward(boolean backward1) {
		getBackward().button = backward1;
	}

	public Button getLeft() {
		return this.left;
	}

	public Button getBackward() {
		return this.backward;
	}

	public void setJump(boolean jump1) {
		this.jump = jump1;
	}

	public void setForward(boolean forward1) {
		getForward().button = forward1;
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

	public void setRight(boolean right1) {
		getRight().button = right1;
	}

	public void setLeft(boolean left1) {
		getLeft().button = left1;
	}

	private Button left, right, backward, forward;
	private boolean sneak, jump;

	public void setSneak(boolean sneak1) {
		this.sneak = sneak1;
	}
}
