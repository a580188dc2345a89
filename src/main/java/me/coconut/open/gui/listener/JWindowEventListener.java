package me.coconut.open.gui.listener;

import me.coconut.open.ev.JWindowEvent;

public abstract class JWindowEventListener extends JEventListener {

	/**
	 * Receives the events of a JDisplay window (create, paint, ...); a PRE event cancelled here
	 * stops what it announces.
	 */
	public abstract void listen(JWindowEvent event);
}
