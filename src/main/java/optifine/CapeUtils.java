/*
 * Downloads a player's cape image and attaches it to the player as a texture. The URL and
 * texture-name pieces are decoded once at class load into a string table. downloadCape reuses a
 * texture already registered under the derived name, or starts a threaded download that pads the
 * image through parseCape and sets the cape when it arrives.
 */
package optifine;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.IImageBuffer;
import net.minecraft.client.renderer.ImageBufferDownload;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.FilenameUtils;

public class CapeUtils
{
    /**
     * Small comparison wrappers; downloadCape turns boolean tests into 0 or 1 so it can pass them
     * to isZero and isNonZero.
     */
    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    private static boolean isLessThan(int value, int threshold) {
        return value < threshold;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static int[] intConstants;

    static {
        initIntConstants();
    }

    private static void initIntConstants() {
	    // Holds 0, 1, 2, 64, 32 and 3; the space-string lengths yield 1, 2 and 3.
	    intConstants = new int[6];
	    intConstants[0] = 0;
	    intConstants[1] = " ".length();
	    intConstants[2] = "  ".length();
	    intConstants[3] = 64;
	    intConstants[4] = 32;
	    intConstants[5] = "   ".length();
    }

    private static String[] stringConstants;

    static {
	    initStringConstants();
    }

    private static void initStringConstants() {
	    // Sized 3: the URL prefix, URL suffix and texture-path prefix that downloadCape reads by
	    // index.
	    stringConstants = new String[intConstants[5]];
	    stringConstants[intConstants[0]] = decrypt("", "");
	    stringConstants[intConstants[1]] = xorDecode("", "");
	    stringConstants[intConstants[2]] = decrypt("", "");
    }

    private static String decrypt(String data, String key) {
        try {
            // The key is a digest of the key string, so its length is set by the digest and not by
            // the text. Any failure here or in the cipher is printed and turns into null.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKey);
            byte[] encryptedBytes = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void downloadCape(AbstractClientPlayer player)
    {
        String username = player.getNameClear();

        if (isNotNull(username)) {

            // Null or empty names return without registering anything.
            if (isZero(username.isEmpty() ? 1 : 0)) {
                String url = String.valueOf(new StringBuilder(stringConstants[intConstants[0]]).append(username).append(stringConstants[intConstants[1]]));
                // The base name drops the directory part and the extension from the URL, so the
                // texture name depends only on the last path segment.
                String baseName = FilenameUtils.getBaseName(url);
                ResourceLocation resourcelocation = new ResourceLocation(String.valueOf(new StringBuilder(stringConstants[intConstants[2]]).append(baseName)));
                TextureManager texturemanager = Minecraft.getMinecraft().getTextureManager();
                ITextureObject itextureobject = texturemanager.getTexture(resourcelocation);

                if (isNotNull(itextureobject) && isNonZero(itextureobject instanceof ThreadDownloadImageData ? 1 : 0)) {
                    ThreadDownloadImageData threaddownloadimagedata = (ThreadDownloadImageData)itextureobject;

                    // imageFound stays null while a download is in progress. Once it is set, the
                    // method returns either way, so a failed lookup is not retried and only a
                    // found image sets the cape.
                    if (isNotNull(threaddownloadimagedata.imageFound)) {
                        if (isNonZero(!threaddownloadimagedata.imageFound ? 0 : 1))
                        {
                            player.setLocationOfCape(resourcelocation);
                        }
                        return;
                    }
                }

                IImageBuffer iimagebuffer = new IImageBuffer()
                {
                    ImageBufferDownload ibd = new ImageBufferDownload();
                    @Override
                    public BufferedImage parseUserSkin(BufferedImage image)
                    {
                        return CapeUtils.parseCape(image);
                    }
                    @Override
                    public void skinAvailable()
                    {
                        player.setLocationOfCape(resourcelocation);
                    }
                };
                // Pipeline is set to true before loadTexture registers the texture and starts the
                // download.
                ThreadDownloadImageData capeImageData = new ThreadDownloadImageData(null, url, null, iimagebuffer);
                capeImageData.pipeline = intConstants[1] != 0;
                texturemanager.loadTexture(resourcelocation, capeImageData);
            }
        }
    }

    public static BufferedImage parseCape(BufferedImage img)
    {
        int width = intConstants[3];
        int height = intConstants[4];
        int imageWidth = img.getWidth();

        // Double the canvas size until the source image fits
        for (int imageHeight = img.getHeight(); isLessThan(width, imageWidth) || isLessThan(height, imageHeight); )
        {
            width *= intConstants[2];
            height *= intConstants[2];
        }

        // Type 2 is TYPE_INT_ARGB, so any area the source image does not cover stays transparent.
        BufferedImage bufferedimage = new BufferedImage(width, height, intConstants[2]);
        Graphics graphics = bufferedimage.getGraphics();
        graphics.drawImage(img, intConstants[0], intConstants[0], (ImageObserver)null);
        graphics.dispose();
        return bufferedimage;
    }

    private static String xorDecode(String input, String key) {

        // Base64-decodes the input and reads the bytes as UTF-8 before the XOR step.
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        int j = intConstants[0];
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();

        for (char c : input.toCharArray())
        {
            // The key repeats: with a 3-character key, input index 4 uses key character 1.
            sb.append((char)(c ^ keyChars[j % keyChars.length]));
            ++j;
        }

        return String.valueOf(sb);
    }

}
