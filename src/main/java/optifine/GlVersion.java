/*
 * Holds a graphics library version as major, minor and release numbers plus an optional suffix,
 * formats it as text and packs it into a single int for numeric comparison. toString joins the
 * parts with separators from cachedStrings, choosing one separator pair when the suffix is null
 * and another when it is set. toInt weights major and minor by constants from intConstants and
 * clamps large minor or release parts. The static block fills intConstants before decoding the
 * separators, since the string table is sized and indexed through it.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GlVersion
{
    private static int[] intConstants;
    private int major;
    private int minor;
    private int release;
    /**
     * Null means no suffix; this switches toString to the first separator pair and leaves nothing
     * appended after release.
     */
    private String suffix;
    private static String[] cachedStrings;

    static
    {
        initConstants();
        initStrings();
    }

    private static boolean isGreaterThan(final int n, final int n2)
    {
        return n > n2;
    }

    public int getMajor()
    {
        return this.major;
    }

    private static void initStrings()
    {
        // Four separators: slots 0 and 4 for the suffix-less form, slots 5 and 6 for the form
        // ending in the suffix.
        cachedStrings = new String[intConstants[7]];
        cachedStrings[intConstants[0]] = decodeXorString("", "");
        cachedStrings[intConstants[4]] = decodeXorString("", "");
        cachedStrings[intConstants[5]] = decryptDes("", "");
        cachedStrings[intConstants[6]] = decryptDes("", "");
    }

    @Override
    public String toString()
    {
        // Produces major, separator, minor, separator, release, then the suffix if present; only
        // the separator pair differs between the two branches.
        return isNull(this.suffix) ? String.valueOf(new StringBuilder().append(this.major).append(cachedStrings[intConstants[0]]).append(this.minor).append(cachedStrings[intConstants[4]]).append(this.release)) : String.valueOf(new StringBuilder().append(this.major).append(cachedStrings[intConstants[5]]).append(this.minor).append(cachedStrings[intConstants[6]]).append(this.release).append(this.suffix));
    }

    private static String decryptDes(String str, final String key)
    {
        try
        {
            // Same scheme as the other DES decoder: a digest truncated to the slot 8 length as
            // key, with slot 5 equal to two, the Cipher.DECRYPT_MODE value. Failures print and
            // return null.
            SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[5], secretkeyspec);
            String s = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return s;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Slots 1 to 3 feed toInt as the clamp threshold, the major weight and the minor weight; slots
     * 4 to 6 are one, two and three, used as string-table indexes and the cipher mode.
     */
    private static void initConstants()
    {
        intConstants = new int[9];
        intConstants[0] = (0x58 ^ 0x7F ^ (0x38 ^ 1)) & (9 + 132 - 19 + 51 ^ 83 + 84 - 57 + 69 ^ -" ".length());
        intConstants[1] = 0x9B ^ 0x92;
        intConstants[2] = 0x20 ^ 0x44;
        intConstants[3] = 7 ^ 0xD;
        intConstants[4] = " ".length();
        intConstants[5] = "  ".length();
        intConstants[6] = "   ".length();
        intConstants[7] = 0x13 ^ 0x17;
        intConstants[8] = 0x42 ^ 0x4A;
    }

    public GlVersion(final int major, final int minor, final int release)
    {
        this(major, minor, release, null);
    }

    public int getRelease()
    {
        return this.release;
    }

    private static boolean isNull(final Object obj)
    {
        return obj == null;
    }

    /**
     * Release defaults to the slot 0 value and the suffix to null.
     */
    public GlVersion(final int major, final int minor)
    {
        this(major, minor, intConstants[0]);
    }

    private static boolean isLessThan(final int n, final int n2)
    {
        return n < n2;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXorString(String str, final String key)
    {
        str = (new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
        StringBuilder stringbuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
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

    /**
     * No range checks; negative or very large parts are stored and later formatted or packed as
     * given.
     */
    public GlVersion(final int major, final int minor, final int release, final String suffix)
    {
        this.major = major;
        this.minor = minor;
        this.release = release;
        this.suffix = suffix;
    }

    public int getMinor()
    {
        return this.minor;
    }

    /**
     * With threshold T from slot 1, major weight M and minor weight N: when minor > T the result
     * is major*M + minor, with no minor weighting and no release. When release > T the release is
     * replaced by T itself, so releases T+1 and T+50 pack identically. Otherwise the result is
     * major*M + minor*N + release. Large majors overflow int silently.
     */
    public int toInt()
    {
        return isGreaterThan(this.minor, intConstants[1]) ? this.major * intConstants[2] + this.minor : (isGreaterThan(this.release, intConstants[1]) ? this.major * intConstants[2] + this.minor * intConstants[3] + intConstants[1] : this.major * intConstants[2] + this.minor * intConstants[3] + this.release);
    }
}
