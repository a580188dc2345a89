package ixdaren.initclt.util.render;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

public class RenderUtil {

	private static final Minecraft mc = Minecraft.getMinecraft();

	/** Time between the last two 2D / 3D frames in hundredths of a second; EventHandler keeps them. */
	public static float delta2DFrameTime, delta3DFrameTime;
	public static long last2DFrame, last3DFrame;

	public static void color(Color color) {
		GL11.glColor4f(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, color.getAlpha() / 255f);
	}

	/** A filled rectangle from (x, y), width and height may be negative; works in any matrix (2D or world). */
	public static void rect(float x, float y, float width, float height, Color color) {
		start(color);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glVertex2f(x, y);
		GL11.glVertex2f(x, y + height);
		GL11.glVertex2f(x + width, y + height);
		GL11.glVertex2f(x + width, y);
		GL11.glEnd();
		end();
	}

	public static void circle(double x, double y, double radius, Color color) {
		circle(x, y, radius, true, color);
	}

	/** A circle around (x, y), filled or as an outline. */
	public static void circle(double x, double y, double radius, boolean filled, Color color) {
		start(color);
		GL11.glBegin(filled ? GL11.GL_TRIANGLE_FAN : GL11.GL_LINE_LOOP);
		for (int i = 0; i < 36; i++) {
			double angle = Math.PI * 2 * i / 36;
			GL11.glVertex2d(x + Math.cos(angle) * radius, y + Math.sin(angle) * radius);
		}
		GL11.glEnd();
		end();
	}

	/** Whether the entity lies within the field of view to either side of where the player looks. */
	public static boolean isInViewFrustrum(Entity entity) {
		double yawTo = Math.toDegrees(Math.atan2(entity.posZ - mc.thePlayer.posZ, entity.posX - mc.thePlayer.posX)) - 90;
		double diff = ((yawTo - mc.thePlayer.rotationYaw) % 360 + 540) % 360 - 180;
		return Math.abs(diff) <= mc.gameSettings.fovSetting;
	}

	private static void start(Color color) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		color(color);
	}

	private static void end() {
		GL11.glColor4f(1f, 1f, 1f, 1f);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
}
