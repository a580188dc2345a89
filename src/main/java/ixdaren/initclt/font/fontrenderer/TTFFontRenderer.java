package ixdaren.initclt.font.fontrenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.function.IntUnaryOperator;

import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Draws text in an AWT font. The glyphs of the characters 0-255 are drawn into one image on the executor and queued
 * for FontManager, which uploads it on the GL thread; the text is drawn from it at half the font's pixel size.
 */
public final class TTFFontRenderer {

	/** The colours of Minecraft's codes §0 to §f. */
	private static final int[] CODE_COLORS = { 0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00,
			0xAAAAAA, 0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF };
	private static final IntUnaryOperator PLAIN = c -> c;
	private static final IntUnaryOperator SHADOW = c -> (c & 0xFCFCFC) >> 2 | c & 0xFF000000;
	private static final IntUnaryOperator BLACK = c -> c & 0xFF000000;

	private final Font font;
	private final FontRenderContext context;
	private final int texture;
	private final int cellWidth;
	private final int cellHeight;
	private final int[] widths = new int[256];

	public TTFFontRenderer(ExecutorService executor, ConcurrentLinkedQueue<TextureData> textureQueue, Font font) {
		this.font = font;
		Graphics2D probe = graphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
		FontMetrics metrics = probe.getFontMetrics();
		this.context = probe.getFontRenderContext();
		int widest = 0;
		for (int c = 0; c < 256; c++) {
			this.widths[c] = metrics.charWidth(c);
			widest = Math.max(widest, this.widths[c]);
		}
		this.cellWidth = widest + 2;
		this.cellHeight = metrics.getAscent() + metrics.getDescent();
		int ascent = metrics.getAscent();
		this.texture = GL11.glGenTextures();
		executor.execute(() -> {
			BufferedImage image = new BufferedImage(this.cellWidth * 16, this.cellHeight * 16, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = graphics(image);
			g.setColor(Color.WHITE);
			for (int c = 0; c < 256; c++) {
				g.drawString(String.valueOf((char) c), c % 16 * this.cellWidth + 1, c / 16 * this.cellHeight + ascent);
			}
			int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
			ByteBuffer buffer = BufferUtils.createByteBuffer(pixels.length * 4);
			for (int p : pixels) {
				buffer.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >>> 24));
			}
			buffer.flip();
			textureQueue.add(new TextureData(this.texture, image.getWidth(), image.getHeight(), buffer));
		});
	}

	private Graphics2D graphics(BufferedImage image) {
		Graphics2D g = image.createGraphics();
		g.setFont(this.font);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		return g;
	}

	/** The width of the text, every character counted as it is (§ codes too). */
	public float getWidth(String text) {
		float width = 0;
		for (int i = 0; i < text.length(); i++) {
			width += this.widths[glyph(text.charAt(i))] / 2.0f;
		}
		return width;
	}

	/** The height of a line. */
	public float getHeight() {
		return this.cellHeight / 2.0f;
	}

	/** The height of the text's ink, from its highest to its lowest point. */
	public float getHeight(String text) {
		return (float) this.font.createGlyphVector(this.context, text).getVisualBounds().getHeight() / 2.0f;
	}

	public void drawString(String text, float x, float y, int color) {
		this.draw(text, x, y, color, false, PLAIN);
	}

	public void drawStringWithShadow(String text, float x, float y, int color) {
		this.draw(text, x + 1, y + 1, color, false, SHADOW);
		this.draw(text, x, y, color, false, PLAIN);
	}

	/** Draws with a shadow, § codes changing the colour. */
	public void drawStringWithShadowNCodes(String text, float x, float y, int color) {
		this.draw(text, x + 1, y + 1, color, true, SHADOW);
		this.draw(text, x, y, color, true, PLAIN);
	}

	/** Draws with § codes changing the colour. */
	public void drawStringWithColorCode(String text, float x, float y, int color) {
		this.draw(text, x, y, color, true, PLAIN);
	}

	public void drawCenteredStringWithShadow(String text, float x, float y, int color) {
		this.drawStringWithShadow(text, x - this.getWidth(text) / 2.0f, y, color);
	}

	/** Draws centred with a black shadow. */
	public void drawCenteredStringWithBShadow(String text, float x, float y, int color) {
		x -= this.getWidth(text) / 2.0f;
		this.draw(text, x + 1, y + 1, color, false, BLACK);
		this.draw(text, x, y, color, false, PLAIN);
	}

	/**
	 * Draws the text with its top left at (x, y). With codes, §0-§f set the colour (keeping the given alpha), §r sets
	 * the given colour back, other codes are left out. A colour without alpha is drawn opaque, as in Minecraft.
	 */
	private void draw(String text, float x, float y, int color, boolean codes, IntUnaryOperator tint) {
		if ((color & 0xFC000000) == 0) {
			color |= 0xFF000000;
		}
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GlStateManager.bindTexture(this.texture);
		float texWidth = this.cellWidth * 16, texHeight = this.cellHeight * 16;
		GL11.glBegin(GL11.GL_QUADS);
		color(tint.applyAsInt(color));
		for (int i = 0; i < text.length(); i++) {
			char c = glyph(text.charAt(i));
			if (codes && c == '§' && i + 1 < text.length()) {
				char code = Character.toLowerCase(text.charAt(++i));
				int index = "0123456789abcdef".indexOf(code);
				if (index >= 0) {
					color(tint.applyAsInt(CODE_COLORS[index] | color & 0xFF000000));
				} else if (code == 'r') {
					color(tint.applyAsInt(color));
				}
				continue;
			}
			float u = c % 16 * this.cellWidth / texWidth, v = c / 16 * this.cellHeight / texHeight;
			float u2 = u + (this.widths[c] + 2) / texWidth, v2 = v + this.cellHeight / texHeight;
			float x2 = x - 0.5f + (this.widths[c] + 2) / 2.0f, y2 = y + this.cellHeight / 2.0f;
			GL11.glTexCoord2f(u, v);
			GL11.glVertex2f(x - 0.5f, y);
			GL11.glTexCoord2f(u, v2);
			GL11.glVertex2f(x - 0.5f, y2);
			GL11.glTexCoord2f(u2, v2);
			GL11.glVertex2f(x2, y2);
			GL11.glTexCoord2f(u2, v);
			GL11.glVertex2f(x2, y);
			x += this.widths[c] / 2.0f;
		}
		GL11.glEnd();
	}

	private static char glyph(char c) {
		return c < 256 ? c : '?';
	}

	private static void color(int argb) {
		GL11.glColor4ub((byte) (argb >> 16), (byte) (argb >> 8), (byte) argb, (byte) (argb >>> 24));
	}
}
