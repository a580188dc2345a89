package ixdaren.initclt.notifications;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.font.CustomFont;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

/**
 * Keeps the notifications and draws them in the bottom right corner, newest at the bottom, each for its time.
 */
public class NotificationManager implements MCInstances {

	public final List<Notification> notifications = new ArrayList<>();

	public void registerNotification(String text) {
		this.registerNotification(text, 2000L, NotificationType.INFO);
	}

	public void registerNotification(String text, long time, NotificationType type) {
		this.notifications.add(new Notification(text, time, type));
	}

	/** Drops the expired notifications and draws the others; the game calls it after the HUD and the open screen. */
	public void render() {
		this.notifications.removeIf(Notification::isExpired);
		ScaledResolution sr = new ScaledResolution(mc);
		float y = sr.getScaledHeight();
		for (int i = this.notifications.size() - 1; i >= 0; i--) {
			Notification n = this.notifications.get(i);
			float width = CustomFont.getWidth(n.text) + 6, height = CustomFont.getHeight() + 5;
			float x = sr.getScaledWidth() - width - 2;
			y -= height + 2;
			Gui.drawRect(x, y, x + width, y + height, Client.BACKGROUND);
			Gui.drawRect(x, y + height - 1, x + width * n.timeLeft(), y + height, n.type.color.getRGB());
			CustomFont.drawStringWithShadow(n.text, x + 3, y + 2, -1);
		}
	}

	public static class Notification {

		public final String text;
		public final long time;
		public final NotificationType type;
		private final long start = System.currentTimeMillis();

		public Notification(String text, long time, NotificationType type) {
			this.text = text;
			this.time = time;
			this.type = type;
		}

		public boolean isExpired() {
			return System.currentTimeMillis() - this.start >= this.time;
		}

		/** The part of its time left, from 1 to 0. */
		public float timeLeft() {
			return 1 - (float) (System.currentTimeMillis() - this.start) / this.time;
		}
	}
}
