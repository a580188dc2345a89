package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;

import org.lwjgl.opengl.GL11;

@HI(name = "ChestESP", description = "Draws boxes around chests", category = Category.RENDER)
public class ChestESP extends Hack {

	@Override
	public void onRender3DEvent(Render3DEvent event) {
		GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT | GL11.GL_LINE_BIT);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glLineWidth(2.0f);
		RenderUtil.color(new Color(Client.getThemeColor()));
		for (TileEntity tile : mc.theWorld.loadedTileEntityList) {
			if (tile instanceof TileEntityChest) {
				BlockPos pos = tile.getPos();
				RenderGlobal.drawSelectionBoundingBox(new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(),
						pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1).offset(-mc.getRenderManager().renderPosX,
								-mc.getRenderManager().renderPosY, -mc.getRenderManager().renderPosZ));
			}
		}
		GL11.glPopAttrib();
	}
}
