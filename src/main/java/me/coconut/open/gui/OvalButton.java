package me.coconut.open.gui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;

/**
 * A round button: a filled oval, inset from the button's edges, in a brighter colour while the
 * mouse is over it.
 */
public class OvalButton extends JButton {
	private final Color color;
	private final int inset;
	private Color colorHighlighted;

	public OvalButton(Color color, int inset) {
		this.color = color;
		this.colorHighlighted = color;
		this.inset = inset;
		setContentAreaFilled(false);
		setFocusPainted(false);
		setRolloverEnabled(true);
	}

	public void setColorHighlighted(Color colorHighlighted) {
		this.colorHighlighted = colorHighlighted;
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(getModel().isRollover() ? colorHighlighted : color);
		g.fillOval(inset, inset, getWidth() - 2 * inset, getHeight() - 2 * inset);
	}
}
