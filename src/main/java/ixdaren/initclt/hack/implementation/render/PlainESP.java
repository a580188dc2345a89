package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.render.RenderUtil;
import ixdaren.initclt.util.render.theme.ThemeType;
import ixdaren.initclt.util.render.theme.ThemeUtil;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.vecmath.Vector3d;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

/**
 * A 2D ESP that draws corner brackets around players
 */
@HI(description = "Render a 2D Box around players", category = Category.RENDER, name = "2DESP")
public class PlainESP extends Hack {
	private final FloatBuffer vector, modelview, projection;
	private final IntBuffer viewport = GLAllocation.createDirectIntBuffer(16);
	private static int[] ints;
	private static String[] strings;
	
	@Override
	public void onRender3DEvent(Render3DEvent event) {
		int themeNum = 0;
		// Iterate through all players in the world
		for (EntityPlayer player : mc.theWorld.playerEntities) {
			if (isNotNull(player)) {
				String name = player.getName();
				
				if (isFalse(player.isDead ? ints[1] : 0) && isNotSame3(player, mc.thePlayer) && isFalse(name.isEmpty() ? ints[1] : 0) && isFalse(name.equals(strings[ints[2]]) ? ints[1] : 0) && isTrue(RenderUtil.isInViewFrustrum(player) ? ints[1] : 0)) {
					// Interpolated position relative to the render position
					double difX = player.lastTickPosX + (player.posX - player.lastTickPosX) * mc.timer.renderPartialTicks - mc.getRenderManager().renderPosX;
					double difY = player.lastTickPosY + (player.posY - player.lastTickPosY) * mc.timer.renderPartialTicks - mc.getRenderManager().renderPosY;
					double difZ = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * mc.timer.renderPartialTicks - mc.getRenderManager().renderPosZ;

					// Translate to the difference and then adjust rotation
					// Render
					GL11.glPushMatrix();
					GL11.glTranslated(difX, difY - 0.2, difZ);
					GlStateManager.disableDepth();
					GL11.glRotated(-mc.getRenderManager().playerViewY, 0, 1, 0);
					float width = 1.1F;
					float height = 2.2F;
					float lineWidth = 0.07F;
					
					// Dark outline
					draw2DBox(width, height, lineWidth, 0.04f, new Color(ints[2], ints[2], ints[2], ints[3]));
					
					if (isPositive(player.hurtTime)) {
						// Hurt style
						draw2DBox(width, height, lineWidth, 0f, new Color(ints[4], ints[5], ints[5], ints[4]));
					} else {
						// Theme-colored style
						Color theme = ThemeUtil.getThemeColor(themeNum, ThemeType.GENERAL, 0.5f);
						draw2DBox(width, height, lineWidth, 0f, theme);
					}
					GlStateManager.enableDepth();
					GL11.glPopMatrix();
					themeNum++;
				}
			}
		}
	}
	
	private static boolean isPositive(int n) {
		return n > 0;
	}
	
	private static boolean isTrue(int n) {
		return n != 0;
	}
	
	private void draw2DBox(float width, float height, float lineWidth, float offset, Color color) {
		//Horizontal corner segments at the base
		RenderUtil.rect(-width / 2 - offset, -offset, width / 4, lineWidth, color);
		RenderUtil.rect(width / 2 - offset, -offset, -width / 4, lineWidth, color);
		//Horizontal corner segments at the top
		RenderUtil.rect(width / 2 - offset, height - offset, -width / 4, lineWidth, color);
		RenderUtil.rect(-width / 2 - offset, height - offset, width / 4, lineWidth, color);
		//Vertical corner segments down from the top
		RenderUtil.rect(-width / 2 - offset, height - offset, lineWidth, -height / 4, color);
		RenderUtil.rect(width / 2 - lineWidth - offset, height - offset, lineWidth, -height / 4, color);
		//Vertical corner segments up from the base
		RenderUtil.rect(width / 2 - lineWidth - offset, -offset, lineWidth, height / 4, color);
		RenderUtil.rect(-width / 2 - offset, -offset, lineWidth, height / 4, color);
	}
	
	private static boolean isNotSame3(Object obj1, Object obj2) {
		return obj1 != obj2;
	}
	
	private static boolean isNotNull(Object obj) {
		return obj != null;
	}
	
	private Vector3d project2D(int scaleFactor, double x, double y, double z) {
		GL11.glGetFloat(ints[6], modelview);
		GL11.glGetFloat(ints[7], projection);
		GL11.glGetInteger(ints[8], viewport);
		return isTrue(GLU.gluProject((float) x, (float) y, (float) z, modelview, projection, viewport, vector) ? ints[1] : 0) ? new Vector3d(vector.get(ints[2]) / scaleFactor, (Display.getHeight() - vector.get(ints[9])) / scaleFactor, vector.get(ints[10])) : null;
	}
	
	public PlainESP() {
		projection = GLAllocation.createDirectFloatBuffer(16);
		modelview = GLAllocation.createDirectFloatBuffer(16);
		vector = GLAllocation.createDirectFloatBuffer(4);
	}
	
	private static boolean isFalse(int n) {
		return n == 0;
	}
	
	private static void initStrings() {
		strings = new String[ints[9]];
		strings[ints[2]] = decryptDes23("Dbg/GBUEq4U=", "gEKOG");
	}
	
	static {
		initInts();
		initStrings();
	}

	private static void initInts() {
		ints = new int[12];
		ints[0] = 69 + 108 - 119 + 98 ^ 114 + 109 - 129 + 46;
		ints[1] = 0x64 ^ 0x60;
		ints[2] = (0x43 ^ 0x7a) & ~(0x81 ^ 0xb8);
		ints[3] = (0x1e ^ 0x45) + (0x23 ^ 0x1b) - (0xe0 ^ 0x80) + (0xcd ^ 0xbf);
		ints[4] = (0x39 ^ 0x31) + (0xb3 ^ 0xb7) - -(0x77 ^ 0x26) + (156 + 59 - 71 + 18);
		ints[5] = 0x21 ^ 0x3f;
		ints[6] = -(~0x4100 & 0x7509) & (~0x51 & 0x3fff);
		ints[7] = ~0x10 & 0xbb7;
		ints[8] = -(~0x341 & 0x775f) & (~0x40 & 0x7fff);
		ints[9] = " ".length();
		ints[10] = "  ".length();
		ints[11] = 19 + 1 - -93 + 44 ^ 19 + 125 - 66 + 71;
	}
	
	// Decodes a Base64 DES-encrypted string, keyed by the first 8 bytes of the key's MD5 hash
	private static String decryptDes23(String cipherText, String keyString) {
		try {
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyString.getBytes(StandardCharsets.UTF_8)), ints[11]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[10], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exc) {
			exc.printStackTrace();
			return null;
		}
	}
}
