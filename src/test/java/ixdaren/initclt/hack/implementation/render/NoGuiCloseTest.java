package ixdaren.initclt.hack.implementation.render;

import static org.junit.jupiter.api.Assertions.*;

import ixdaren.initclt.GameTest;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.setting.impl.BooleanSetting;

import me.coconut.open.stc.Instance;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.network.play.server.S2EPacketCloseWindow;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NoGuiCloseTest extends GameTest {
	private final NoGuiClose noGuiClose = Instance.of(NoGuiClose.class);
	private final BooleanSetting chatOnly = (BooleanSetting) noGuiClose.getSettings().get(0);

	/** Whether the module cancels a close-window packet received while that screen is open. */
	private boolean keeps(GuiScreen screen) {
		mc.displayGuiScreen(screen);
		PacketReceiveEvent event = new PacketReceiveEvent(new S2EPacketCloseWindow(1));
		noGuiClose.onPacketReceive(event);
		return event.isCancelled();
	}

	@AfterEach
	void reset() {
		chatOnly.enabled = true;
		mc.displayGuiScreen(null);
	}

	@Test
	void keepsTheChatOpenAndAnyScreenWhenNotChatOnly() {
		chatOnly.enabled = true;
		assertTrue(keeps(new GuiChat()));
		assertFalse(keeps(new GuiScreen()));
		chatOnly.enabled = false;
		assertTrue(keeps(new GuiScreen()));
	}
}
