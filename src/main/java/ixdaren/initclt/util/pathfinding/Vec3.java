/*
 * An immutable 3D point of doubles for pathfinding: floor, add and addVector each return a new
 * instance instead of changing fields, and mc converts the point to Minecraft's own Vec3. A static
 * initializer fills an int table and then a string table, and toString builds its text from both.
 * The private helpers turn Base64 text back into strings, either by cipher decryption with a
 * digest-derived key or by a repeating-key XOR; the cipher helpers print the stack trace and
 * return null when any exception is thrown.
 */
package ixdaren.initclt.util.pathfinding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Vec3 {
    private final double z;

    /**
     * Rounds each axis toward negative infinity on its own, so (1.7, -0.2, 3.0) becomes (1.0,
     * -1.0, 3.0) rather than truncating -0.2 to 0.
     */
    public Vec3 floor() {
        return new Vec3(Math.floor(x), Math.floor(y), Math.floor(z));
    }

    private static String[] stringConstants;
    private final double y;
    private final double x;
    private static int[] intConstants;

    /**
     * Gives the squared Euclidean distance and skips the square root, so (0,0,0) to (1,2,2) yields
     * 9, not 3.
     */
    public double squareDistanceTo(Vec3 other) {
        return Math.pow(other.x - x, 2) + Math.pow(other.y - y, 2) + Math.pow(other.z - z, 2);
    }

    public double getX() {
        return this.x;
    }

    /**
     * Delegates to addVector so that both ways of adding build the result through one constructor
     * call.
     */
    public Vec3 add(Vec3 other) {
        return addVector(other.getX(), other.getY(), other.getZ());
    }

    public double getY() {
        return this.y;
    }

    @Override
    public String toString() {
        // Puts the x, y and z values between four table strings read through intConstants slots 0
        // to 3, so it relies on the static initializer having filled both tables.
        return String.valueOf(new StringBuilder(stringConstants[intConstants[0]])
                .append(this.x).append(stringConstants[intConstants[1]])
                .append(this.y).append(stringConstants[intConstants[2]])
                .append(this.z).append(stringConstants[intConstants[3]]));
    }

    public double getZ() {
        return this.z;
    }

    public net.minecraft.util.Vec3 mc() {
        return new net.minecraft.util.Vec3(x, y, z);
    }

    public Vec3 addVector(double dx, double dy, double dz) {
        return new Vec3(x + dx, y + dy, z + dz);
    }

    public Vec3(double xIn, double yIn, double zIn) {
        this.x = xIn;
        this.y = yIn;
        this.z = zIn;
    }

    static {

        // This order matters because initStringConstants takes its array size and slot indexes
        // from intConstants.
        initIntConstants();
        initStringConstants();

    }

    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = (0x7b ^ 0x25) & ~(8 ^ 0x56);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = (0xC5 ^ 0xC1);
        intConstants[5] = "  ".length() ^ (9 ^ 3);
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[4]];
        stringConstants[intConstants[0]] = decodeXor("", "");
        stringConstants[intConstants[1]] = decryptDesTruncated("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
    }

    private static String decryptDesTruncated(String encrypted, String key) {
        try {
            // Hashes the key and keeps only the first intConstants[5] bytes through Arrays.copyOf,
            // which pads with zeros when the digest is shorter, to give the fixed-length key that
            // DES takes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key index wraps through the modulo, so with a three-character key the fifth input
        // character uses key character 1.
        int keyIndex = intConstants[0];
        for (char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }


}
