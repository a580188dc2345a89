package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

@HI(name = "Tracers", description = "Draws lines to players", category = Category.RENDER)
public class Tracers extends Hack {

	@Override
	public void onRender3DEvent(Render3DEvent event) {
		float partialTicks = mc.timer.renderPartialTicks;
		GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT | GL11.GL_LINE_BIT);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glLineWidth(1.5f);
		RenderUtil.color(new Color(Client.getThemeColor()));
		GL11.glBegin(GL11.GL_LINES);
		for (EntityPlayer player : mc.theWorld.playerEntities) {
			if (player == mc.thePlayer || player.isDead) {
				continue;
			}
			// from the eyes, where the view is, to the player's feet
			GL11.glVertex3d(0, mc.thePlayer.getEyeHeight(), 0);
			GL11.glVertex3d(player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks - mc.getRenderManager().renderPosX,
					player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks - mc.getRenderManager().renderPosY,
					player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks - mc.getRenderManager().renderPosZ);
		}
		GL11.glEnd();
		GL11.glPopAttrib();
	}
}
