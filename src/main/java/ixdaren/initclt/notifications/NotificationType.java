package ixdaren.initclt.notifications;

import java.awt.Color;

public enum NotificationType {
	INFO(Color.WHITE), ENABLE(Color.GREEN), DISABLE(Color.RED);

	/** The colour of the bar that shows the time left. */
	public final Color color;

	NotificationType(Color color) {
		this.color = color;
	}
}
