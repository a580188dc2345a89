package ixdaren.initclt.notifications;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;

import org.junit.jupiter.api.Test;

class NotificationManagerTest extends GameTest {

	@Test
	void aNotificationIsShownForItsTimeThenDropped() throws InterruptedException {
		NotificationManager manager = new NotificationManager();
		manager.registerNotification("Enabled", 50L, NotificationType.ENABLE);
		manager.registerNotification("Saved");
		manager.render();
		assertEquals(2, manager.notifications.size());
		Thread.sleep(80);
		manager.render();
		assertEquals(1, manager.notifications.size());
		assertEquals("Saved", manager.notifications.get(0).text);
	}
}
