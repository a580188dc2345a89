package me.coconut.open.gui.listener;

import java.awt.event.MouseEvent;

public abstract class MouseClickListener extends JEventListener {

	/**
	 * Used to receive mouse click information
	 * @param e the clicked button's event
	 */
	public abstract void listen(MouseEvent e);

	private static int[] buttonCodes;
	
	
	private static void initButtonCodes() {
		(buttonCodes = new int["   ".length()])[0] = 1;
			buttonCodes[1] = 3;
			buttonCodes[2] = 2;
	}
	
	static {
		initButtonCodes();
	}
			
	public static int LEFT = buttonCodes[0];

	public static int RIGHT = buttonCodes[1];

	public static int MIDDLE = buttonCodes[2];
}
