/*
 * Builds TrueType font renderers keyed by a name prefix plus point size, and uploads their glyph
 * textures to OpenGL. Every renderer made in the constructor shares one single-thread pool and one
 * queue of TextureData, and the constructing thread drains that queue, binding each texture and
 * calling glTexImage2D itself. The static block fills decryptedStrings before any constructor
 * runs. getFont falls back to the default renderer for any name not registered.
 */
package ixdaren.initclt.font.fontrenderer;

import ixdaren.initclt.Client;

import java.awt.Font;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

public final class FontManager {

    /**
     * Keyed by decryptedStrings[2] followed by the point size, so the 18-point font sits under the
     * prefix plus "18"; a name never put here yields defaultFont.
     */
    private final HashMap<String, TTFFontRenderer> fonts = new HashMap<>();
    private final TTFFontRenderer defaultFont;

    public TTFFontRenderer getFont(String name) {
        return this.fonts.getOrDefault(name, this.defaultFont);
    }

    public FontManager() {
        // One worker thread shared by every renderer built here, so their submitted jobs run one
        // at a time.
        var service = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        var textureQueue = new ConcurrentLinkedQueue<TextureData>();
        // Built before the try block, so getFont still has a fallback when loading the bundled
        // font fails.
        this.defaultFont = new TTFFontRenderer(service, textureQueue, new Font(decryptedStrings[0], Font.PLAIN, 18));

        // An exception from any size ends the loop silently; sizes already put stay registered and
        // the later ones are skipped.
        try {
            int[] sizes = {14, 18, 21, 24, 36, 72};
            for (int size : sizes) {
                // The resource is reopened for each size because Font.createFont consumes the
                // stream; deriveFont then makes the sized copy.
                InputStream file = this.getClass().getResourceAsStream(Client.assets.getFullPath() + decryptedStrings[1]);
                Font font = Font.createFont(Font.PLAIN, file);
                file.close();
                font = font.deriveFont(Font.PLAIN, size);
                this.fonts.put(decryptedStrings[2] + size, new TTFFontRenderer(service, textureQueue, font));
            }
        } catch (Exception ignored) {}

        // shutdown lets submitted jobs finish but accepts no new ones, which is what lets
        // isTerminated become true below; it must follow the last renderer's creation.
        service.shutdown();
        // Upload the textures prepared by the worker thread until the pool has finished and none is left
        while (false == service.isTerminated() || false == textureQueue.isEmpty()) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Drains everything queued on each pass; because the outer test also checks the queue,
            // textures added just before termination are still uploaded.
            while(false == textureQueue.isEmpty()) {
                var data = textureQueue.poll();
                GlStateManager.bindTexture(data.getTextureId());
                // Nearest filtering for both minification and magnification keeps glyph pixels
                // unblended when scaled.
                GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
                GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
                GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, data.getWidth(), data.getHeight(), 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, data.getBuffer());
            }
        }
    }

    /**
     * Filled once by the static initializer: index 0 is the default font family, 1 the resource
     * name appended to the assets path, 2 the key prefix for fonts.
     */
    private static String decryptedStrings[];

    /**
     * Hashes the key, uses the digest as a Blowfish key and decrypts the Base64 text as UTF-8; any
     * exception is printed and null is returned.
     */
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        decryptedStrings = new String[3];
        decryptedStrings[0] = decryptBlowfish("", "");
        decryptedStrings[1] = decryptBlowfish("", "");
        decryptedStrings[2] = decryptBlowfish("", "");
    }

    static {
        initStrings();
    }
}
