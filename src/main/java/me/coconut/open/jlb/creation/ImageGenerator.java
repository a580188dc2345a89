/*
 * Draws a source image scaled over a diagonal gradient background and writes the result to a file.
 * The overload taking colors does all the work, and the shorter one supplies red to orange. FORMAT
 * is decoded once at class load by decryptBlowfish and passed to ImageIO.write as the format name.
 */
package me.coconut.open.jlb.creation;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ImageGenerator {
    /**
     * If decryption fails, FORMAT is null, and ImageIO.write rejects a null format name with
     * IllegalArgumentException.
     */
    private static final String FORMAT = decryptBlowfish("", "");

    // Decodes Base64 text and decrypts it with Blowfish, keyed by the digest of the key.
    private static String decryptBlowfish(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void generate(Image src, int width, int height, File dest) {
        Color startColor = Color.red;
        Color endColor = Color.orange;
        generate(src, width, height, startColor, endColor, dest);
    }

    public static void generate(final Image image, final int width, final int height, final Color startColor, final Color endColor, final File dest) {
        // TYPE_INT_RGB has no alpha channel, so transparent parts of the source show the gradient.
        // Width and height must be positive or the constructor throws.
        BufferedImage back = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D drawer = back.createGraphics();
        // The gradient runs from the top-left corner to the bottom-right corner.
        GradientPaint gradient = new GradientPaint(0, 0, startColor, width, height, endColor);
        drawer.setPaint(gradient);
        drawer.draw(new Rectangle(0,0,width,height));
        drawer.fillRect(0, 0, width, height);
        // Scales the source to fill the whole canvas. With a null observer, an image still loading
        // is drawn as far as it has loaded, without waiting.
        drawer.drawImage(image, 0, 0, width, height, null, null);
        drawer.dispose();
        try {
            // ImageIO.write returns false, without throwing, when no writer exists for the format,
            // and in that case nothing is written.
            ImageIO.write(back, FORMAT, dest);
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrows unchecked so that callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
