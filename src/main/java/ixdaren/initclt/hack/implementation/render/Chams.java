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

@HI(name = "Chams", description = "Shows players through walls", category = Category.RENDER)
public class Chams extends Hack {

	@Override
	public void onRender3DEvent(Render3DEvent event) {
		float partialTicks = mc.timer.renderPartialTicks;
		for (EntityPlayer player : mc.theWorld.playerEntities) {
			if (player == mc.thePlayer || player.isDead) {
				continue;
			}
			double x = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks - mc.getRenderManager().renderPosX;
			double y = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks - mc.getRenderManager().renderPosY;
			double z = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks - mc.getRenderManager().renderPosZ;
			// the player's shape, facing the view, over everything in the way
			GL11.glPushMatrix();
			GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glTranslated(x, y, z);
			GL11.glRotated(-mc.getRenderManager().playerViewY, 0, 1, 0);
			RenderUtil.rect(-player.width / 2, 0, player.width, player.height,
					new Color((Client.getThemeColor() & 0xFFFFFF) | 0x80000000, true));
			GL11.glPopAttrib();
			GL11.glPopMatrix();
		}
	}
}
