package ixdaren.initclt.hack;

import ixdaren.initclt.font.CustomFont;

public abstract class HackDraggable extends Hack {

	public abstract String getText();

	public boolean isHovered(int x, int y) {
		final boolean insideX = x >= this.getRenderX()
				&& x <= this.getRenderX() + CustomFont.getWidth(this.getText());
		final boolean insideY = y >= this.getRenderY()
				&& y <= this.getRenderY() + CustomFont.getHeight();
		return insideX && insideY;
	}

	public void drag(float mouseX, float mouseY) {
		this.setRenderX(mouseX - CustomFont.getWidth(this.getText()) / 2.0f);
		this.setRenderY(mouseY - CustomFont.getHeight() / 2.0f);
	}
}
