/*
 * Maps a font texture location to a high-resolution alternative, reads the properties file that
 * sits beside a font texture, and parses float values and per-character widths from those
 * properties. Every literal these methods compare against (path prefixes, file suffixes, log and
 * warning text, the width key prefix) is fetched from cachedStrings through an index held in
 * intConstants. The static block builds intConstants first and then decodes the string table once,
 * so all public methods depend on class initialization having finished in that order.
 */
package optifine;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

public class FontUtils
{
    /**
     * Index and small-number table filled once at class load; every cachedStrings lookup and the
     * integer parse fallback go through it, so it must be populated before initStrings runs.
     */
    private static int[] intConstants;
    /**
     * Decoded text pieces, each stored at a slot picked by an intConstants entry and read by the
     * public methods as prefixes, suffixes and message fragments.
     */
    private static String[] cachedStrings;

    static
    {
        // initStrings sizes and indexes its array through intConstants, so the constants must be
        // built first.
        initConstants();
        initStrings();
    }

    /**
     * The input comes back unchanged unless custom fonts are enabled, the location is non-null,
     * its path starts with the stored prefix and the rebuilt high-resolution resource exists. Only
     * then is a new location in the same domain returned.
     */
    public static ResourceLocation getHdFontLocation(final ResourceLocation location)
    {
        if (isZero(Config.isCustomFonts() ? 1 : 0))
        {
            return location;
        }
        else if (isNull(location))
        {
            return location;
        }
        else
        {
            String path = location.getResourcePath();
            String prefix = cachedStrings[intConstants[7]];
            String hdPrefix = cachedStrings[intConstants[8]];

            if (isZero(path.startsWith(prefix) ? 1 : 0))
            {
                return location;
            }
            else
            {
                // The stored prefix is stripped and the high-resolution prefix prepended, so
                // everything after the prefix is kept as is.
                path = path.substring(prefix.length());
                path = String.valueOf(new StringBuilder(String.valueOf(hdPrefix)).append(path));
                ResourceLocation resourcelocation = new ResourceLocation(location.getResourceDomain(), path);
                // A missing high-resolution resource keeps the original location rather than
                // returning one that the resource manager does not report.
                return isNonZero(Config.hasResource(Config.getResourceManager(), resourcelocation) ? 1 : 0) ? resourcelocation : location;
            }
        }
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }

    /**
     * The properties path is the texture path with the stored suffix cut off and a second stored
     * suffix appended, looked up in the same domain. An empty Properties comes back when the
     * suffix does not match, no stream is returned or the file is not found. Other I/O errors are
     * printed and whatever was loaded is returned. A null location fails at getResourcePath.
     */
    public static Properties readFontProperties(final ResourceLocation location)
    {
        String path = location.getResourcePath();
        Properties properties = new Properties();
        String suffix = cachedStrings[intConstants[0]];

        if (isZero(path.endsWith(suffix) ? 1 : 0))
        {
            return properties;
        }
        else
        {
            String propertiesPath = String.valueOf(new StringBuilder(String.valueOf(path.substring(intConstants[0], path.length() - suffix.length()))).append(cachedStrings[intConstants[1]]));

            try
            {
                ResourceLocation resourcelocation = new ResourceLocation(location.getResourceDomain(), propertiesPath);
                InputStream inputstream = Config.getResourceStream(Config.getResourceManager(), resourcelocation);

                if (isNull(inputstream))
                {
                    return properties;
                }

                // Logged only after a stream was obtained, so absent files produce no log line.
                Config.log(String.valueOf(new StringBuilder(cachedStrings[intConstants[2]]).append(propertiesPath)));
                // try-with-resources on an existing variable closes the stream after load,
                // including when load throws.
                try (inputstream)
                {
                    properties.load(inputstream);
                }
            }
            catch (FileNotFoundException e)
            {
                return properties;
            }
            catch (IOException ioexception)
            {
                // Not rethrown; control falls through so the caller still receives a Properties
                // object, possibly partly filled.
                ioexception.printStackTrace();
            }

            return properties;
        }
    }

    /**
     * Values are fixed at class load. Slot 4 is minus one, used by readCustomCharWidths as the
     * parseInt fallback so unparsable index text fails the non-negative check.
     */
    private static void initConstants()
    {
        intConstants = new int[10];
        intConstants[0] = (0x57 ^ 0x13) & ~(0x6E ^ 0x2A);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = -" ".length();
        intConstants[5] = 0x9C ^ 0x98;
        intConstants[6] = 0x7A ^ 0x11 ^ (2 ^ 0x6C);
        intConstants[7] = 0x4D ^ 0x35 ^ (0x25 ^ 0x5B);
        intConstants[8] = 0xE ^ 0x9;
        intConstants[9] = 0xB0 ^ 0xB8;
    }

    /**
     * Three-way compare returning 1, 0 or -1; a NaN argument makes both tests false and yields -1.
     */
    private static int compareFloats(float a, float b)
    {
        return (a > b) ? 1 : ((a == b) ? 0 : -1);
    }

    /**
     * Returns defaultValue when the key is absent or parsing yields the Float.MIN_VALUE sentinel,
     * which is passed as the parse fallback. A value that really parses to Float.MIN_VALUE takes
     * the same warning path.
     */
    public static float readFloat(final Properties props, final String key, final float defaultValue)
    {
        String value = props.getProperty(key);

        if (isNull(value))
        {
            return defaultValue;
        }
        else
        {
            float f = Config.parseFloat(value, Float.MIN_VALUE);

            if (isZero(compareFloats(f, Float.MIN_VALUE)))
            {
                // Warning text is a stored prefix, the key, a stored separator, then the raw
                // unparsed value.
                Config.warn(String.valueOf(new StringBuilder(cachedStrings[intConstants[5]]).append(key).append(cachedStrings[intConstants[6]]).append(value)));
                return defaultValue;
            }
            else
            {
                return f;
            }
        }
    }

    /**
     * Same three-way compare as compareFloats; NaN widths give -1 and are rejected at the check
     * below.
     */
    private static int compareFloatsAlt(float a, float b)
    {
        return (a > b) ? 1 : ((a == b) ? 0 : -1);
    }

    /**
     * Every key starting with the stored prefix has its remainder parsed as an index. When 0 <=
     * index < charWidths.length and the width parses to a non-negative float, that slot is
     * overwritten; all other slots keep their values. With a 256-entry array, prefix plus "65" =
     * "4.5" sets charWidths[65] to 4.5, prefix plus "300" is skipped, and a width "abc" becomes
     * the -1.0 fallback and is ignored.
     */
    public static void readCustomCharWidths(final Properties props, final float[] charWidths)
    {
        Iterator iterator = props.keySet().iterator();

        while (!isZero(iterator.hasNext() ? 1 : 0))
        {
            String key = (String)iterator.next();
            String prefix = cachedStrings[intConstants[3]];

            if (isNonZero(key.startsWith(prefix) ? 1 : 0))
            {
                String indexText = key.substring(prefix.length());
                // The minus-one fallback from slot 4 makes non-numeric index text fail
                // isNonNegative.
                int index = Config.parseInt(indexText, intConstants[4]);

                if (isNonNegative(index) && isLessThan(index, charWidths.length))
                {
                    String widthText = props.getProperty(key);
                    float width = Config.parseFloat(widthText, -1.0F);

                    // Zero widths are accepted; only negative values, including the -1.0 parse
                    // fallback, and NaN are rejected.
                    if (isNonNegative(compareFloatsAlt(width, 0.0F)))
                    {
                        charWidths[index] = width;
                    }
                }
            }
        }
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXorString(String str, final String key)
    {
        str = (new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
        StringBuilder stringbuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // i walks the key cyclically through the modulo below while j walks the decoded data; both
        // advance together.
        int i = intConstants[0];
        char[] chars;
        final int n = (chars = str.toCharArray()).length;
        int j = intConstants[0];

        while (isLessThan(j, n))
        {
            char c = chars[j];
            char c1 = (char)(c ^ keyChars[i % keyChars.length]);
            stringbuilder.append(c1);
            ++i;
            ++j;
        }

        String s = String.valueOf(stringbuilder);
        return s;
    }

    private static boolean isNull(final Object obj)
    {
        return obj == null;
    }

    /**
     * Each entry is decoded exactly once here by one of the three decoders; decryptDes and
     * decryptDesAlt leave null in a slot if they fail.
     */
    private static void initStrings()
    {
        cachedStrings = new String[intConstants[9]];
        cachedStrings[intConstants[0]] = decryptDesAlt("", "");
        cachedStrings[intConstants[1]] = decodeXorString("", "");
        cachedStrings[intConstants[2]] = decodeXorString("", "");
        cachedStrings[intConstants[3]] = decryptDes("", "");
        cachedStrings[intConstants[5]] = decryptDesAlt("", "");
        cachedStrings[intConstants[6]] = decryptDesAlt("", "");
        cachedStrings[intConstants[7]] = decryptDesAlt("", "");
        cachedStrings[intConstants[8]] = decryptDes("", "");
    }

    /**
     * The key is a digest of the key text truncated to the length in slot 9 and used as a DES key.
     * Slot 2 is two, matching Cipher.DECRYPT_MODE, and the input is Base64-decoded before
     * decryption. Any exception is printed and null returned.
     */
    private static String decryptDes(String str, final String key)
    {
        try
        {
            SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretkeyspec);
            String s = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return s;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNonNegative(final int n)
    {
        return n >= 0;
    }

    /**
     * Unlike decryptDes, the whole digest is the key and the key algorithm and cipher
     * transformation come from the literals passed in. Errors are printed and yield null.
     */
    private static String decryptDesAlt(String str, final String key)
    {
        try
        {
            SecretKeySpec secretkeyspec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretkeyspec);
            String s = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return s;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    private static boolean isLessThan(final int n, final int n2)
    {
        return n < n2;
    }
}
