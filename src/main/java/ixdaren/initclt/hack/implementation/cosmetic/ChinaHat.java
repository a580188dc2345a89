package ixdaren.initclt.hack.implementation.cosmetic;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

@HI(name = "ChinaHat", description = "Wears a cone hat in third person", category = Category.COSMETIC)
public class ChinaHat extends Hack {

	@Override
	public void onRender3DEvent(Render3DEvent event) {
		if (mc.gameSettings.thirdPersonView == 0) {
			return;
		}
		float partialTicks = mc.timer.renderPartialTicks;
		double x = mc.thePlayer.lastTickPosX + (mc.thePlayer.posX - mc.thePlayer.lastTickPosX) * partialTicks - mc.getRenderManager().renderPosX;
		double y = mc.thePlayer.lastTickPosY + (mc.thePlayer.posY - mc.thePlayer.lastTickPosY) * partialTicks - mc.getRenderManager().renderPosY;
		double z = mc.thePlayer.lastTickPosZ + (mc.thePlayer.posZ - mc.thePlayer.lastTickPosZ) * partialTicks - mc.getRenderManager().renderPosZ;
		GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		RenderUtil.color(new Color((Client.getThemeColor() & 0xFFFFFF) | 0x99000000, true));
		// the tip above the head, the brim a little wider than the shoulders
		GL11.glBegin(GL11.GL_TRIANGLE_FAN);
		GL11.glVertex3d(x, y + mc.thePlayer.height + 0.3, z);
		for (int i = 0; i <= 36; i++) {
			double angle = Math.PI * 2 * i / 36;
			GL11.glVertex3d(x + Math.cos(angle) * 0.7, y + mc.thePlayer.height, z + Math.sin(angle) * 0.7);
		}
		GL11.glEnd();
		GL11.glPopAttrib();
	}
}
