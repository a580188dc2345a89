package ixdaren.initclt;

import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

import net.minecraft.client.Minecraft;

/**
 * The game and the client's fonts, shared by the client's classes.
 */
public interface MCInstances {
	Minecraft mc = Minecraft.getMinecraft();
	TTFFontRenderer fontRenderer = CustomFont.FONT_MANAGER.getFont("normal");
	TTFFontRenderer fontRendererMedium = CustomFont.FONT_MANAGER.getFont("medium");
	TTFFontRenderer fontRendererBig = CustomFont.FONT_MANAGER.getFont("big");
}
