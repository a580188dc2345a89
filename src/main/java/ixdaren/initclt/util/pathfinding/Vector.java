/*
 * Holds an immutable 3D point of doubles for pathfinding, with arithmetic that returns new
 * instances, conversion to Minecraft's Vec3 and a squared distance. A static initializer first
 * fills an integer table, then a string table whose entries come from three string-decoding
 * helpers. toString interleaves those four strings with the coordinates. The integer table must be
 * filled first, because the string table's size, its indices and the helpers' cipher settings are
 * all read from it.
 */
package ixdaren.initclt.util.pathfinding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.Vec3;

public class Vector {
    /**
     * The fields are final, so every operation builds a new Vector instead of changing this one.
     */
    private final double x, y, z;

    private static int[] intTable;
    private static String[] stringTable;

    /**
     * Hashes the secret into a key, Base64-decodes the input and runs the cipher over it; any
     * exception is printed and the method returns null, so a string table entry can end up null.
     */
    private static String decryptAes(String strToDecrypt, String secret) {
        try {

            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String decryptDes(String strToDecrypt, String secret) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf cuts the digest to intTable[5] bytes, or pads it with zero bytes if
            // the digest is shorter.
            byte[] Key = Arrays.copyOf(key, intTable[5]);
            SecretKeySpec secretKey = new SecretKeySpec(Key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Base64-decodes the input, then XORs each character with a secret character; i and j advance
     * together, and j modulo the secret length makes the secret repeat from its start.
     */
    private static String decodeXor(String strToDecode, String secret) {

        strToDecode = new String(Base64.getDecoder().decode(strToDecode.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder output = new StringBuilder();

        for (int i = intTable[0], j = intTable[0]; isLessThan(i, strToDecode.toCharArray().length); i++, j++) {
            output.append((char) (strToDecode.toCharArray()[i] ^ secret.toCharArray()[j % secret.toCharArray().length]));
        }

        return String.valueOf(output);
    }

    private static void initIntTable() {
        intTable = new int[6];
        intTable[0] = (0xb7 ^ 0x95) & ~(0xb7 ^ 0x95);
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
        intTable[3] = "   ".length();
        intTable[4] = (136 + 55 - 57 + 42 ^ 150 + 109 - 169 + 90);
        intTable[5] = (0xcd ^ 0xc5);
    }

    private static void initStringTable() {
        stringTable = new String[intTable[4]];
        stringTable[intTable[0]] = decryptAes("", "");
        stringTable[intTable[1]] = decryptAes("", "");
        stringTable[intTable[2]] = decryptDes("", "");
        stringTable[intTable[3]] = decodeXor("", "");
    }

    /**
     * Plain less-than comparison used as the decodeXor loop condition.
     */
    private static boolean isLessThan(int value1, int value2) {
        return value1 < value2;
    }

    static {
        // Order matters: initStringTable indexes and sizes its array with intTable values.
        initIntTable();
        initStringTable();
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }


    public Vector addVector(double x, double y, double z) {
        return new Vector(this.x + x, this.y + y, this.z + z);
    }

    /**
     * Math.floor rounds toward negative infinity, so -0.5 becomes -1.0 rather than 0.0, which maps
     * a position onto the block containing it.
     */
    public Vector floor() {
        return new Vector(Math.floor(x), Math.floor(y), Math.floor(z));
    }

    @Override
    public String toString() {
        // Puts the four string table entries before x, between the coordinates and after z.
        return String.valueOf(new StringBuilder(stringTable[intTable[0]]).
                append(x).
                append(stringTable[intTable[1]]).
                append(y).
                append(stringTable[intTable[2]]).
                append(z).
                append(stringTable[intTable[3]]));
    }

    public Vec3 mc() {
        return new Vec3(x, y, z);
    }

    /**
     * Delegates to addVector, so the argument is read only and a new Vector is returned.
     */
    public Vector add(Vector vector) {
        return addVector(vector.getX(), vector.getY(), vector.getZ());
    }

    /**
     * Skips the square root, which keeps the ordering of distances the same; for (0,0,0) to
     * (1,2,2) it returns 1+4+4 = 9, not 3.
     */
    public double squareDistanceTo(Vector next) {
        return Math.pow(next.x - x, 2) + Math.pow(next.y - y, 2) + Math.pow(next.z - z, 2);
    }
}
