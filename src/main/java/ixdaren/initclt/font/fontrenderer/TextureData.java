/*
 * Immutable holder that carries one texture's GL id, pixel size and RGBA pixel buffer from the
 * worker thread to the uploading thread.
 */
package ixdaren.initclt.font.fontrenderer;

import java.nio.ByteBuffer;

public final class TextureData {

    private final int textureId;
    private final int width;
    private final int height;

	public int getHeight() {
		return height;
	}

	/**
	 * Stored as given, without copying.
	 */
	private final ByteBuffer buffer;

    public TextureData(int texture, int width, int height, ByteBuffer byteBuffer) {
        this.textureId = texture;
        this.width = width;
        this.height = height;
        this.buffer = byteBuffer;
    }

    public int getTextureId() {
        return textureId;
    }

    public int getWidth() {
        return width;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
