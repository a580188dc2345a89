package ixdaren.initclt.util.pathfinding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.Vec3i;

/**
 * 3D vector utility class for handling spatial coordinates and mathematical operations
 * Provides immutable vector operations including addition, subtraction, scaling and distance calculations
 *
 */
public class Vec3d {

    /* Constants */
    public static final Vec3d ZERO; // 零向量

    private static int[] intConstants;
    private static String[] stringConstants;

    /* Coordinates */
    public final double xCoord; // X轴坐标
    public final double yCoord; // Y轴坐标
    public final double zCoord; // Z轴坐标

    static {
        initIntConstants();
        initStringConstants();
        ZERO = new Vec3d(0.0D, 0.0D, 0.0D);
    }

    /**
     * Creates a new 3D vector with specified coordinates
     *
     * @param x X coordinate
     * @param y Y coordinate
     * @param z Z coordinate
     */
    public Vec3d(double x, double y, double z) {
        // Normalize negative zeros to positive zeros
        if (isZero(compareDescending(x, -0.0D))) {
            x = 0.0D;
        }

        if (isZero(compareDescending(y, -0.0D))) {
            y = 0.0D;
        }

        if (isZero(compareDescending(z, -0.0D))) {
            z = 0.0D;
        }

        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    /**
     * Creates a vector from integer coordinates
     *
     * @param vec Vec3i containing integer coordinates
     */
    public Vec3d(Vec3i vec) {
        this(vec.getX(), vec.getY(), vec.getZ());
    }

    /**
     * Calculates squared distance to another vector
     *
     * @param vec Target vector
     * @return Squared distance value
     */
    public double squareDistanceTo(Vec3d vec) {
        double dx = vec.xCoord - this.xCoord;
        double dy = vec.yCoord - this.yCoord;
        double dz = vec.zCoord - this.zCoord;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Scales the vector by a scalar value
     *
     * @param scalar Scaling factor
     * @return New scaled vector
     */
    public Vec3d scale(double scalar) {
        return new Vec3d(this.xCoord * scalar, this.yCoord * scalar, this.zCoord * scalar);
    }

    /**
     * Calculates squared distance to specified coordinates
     *
     * @param x Target X coordinate
     * @param y Target Y coordinate
     * @param z Target Z coordinate
     * @return Squared distance value
     */
    public double squareDistanceTo(double x, double y, double z) {
        double dx = x - this.xCoord;
        double dy = y - this.yCoord;
        double dz = z - this.zCoord;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Normalizes the vector (if valid)
     *
     * @return Normalized vector or ZERO if length is too small
     */
    public Vec3d normalize() {
        double length = Math.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);

        Vec3d result;
        if (!isNegative(compareAscending(length, 1.0E-4D))) {
            result = new Vec3d(this.xCoord / length, this.yCoord / length, this.zCoord / length);
        } else {
            result = ZERO;
        }

        return result;
    }

    /**
     * Adds another vector to this vector
     *
     * @param vec Vector to add
     * @return Resulting vector
     */
    public Vec3d add(Vec3d vec) {
        return this.addVector(vec.xCoord, vec.yCoord, vec.zCoord);
    }

    /**
     * Adds coordinates to this vector
     *
     * @param x X offset
     * @param y Y offset
     * @param z Z offset
     * @return Resulting vector
     */
    public Vec3d addVector(double x, double y, double z) {
        return new Vec3d(this.xCoord + x, this.yCoord + y, this.zCoord + z);
    }

    /**
     * Subtracts another vector from this vector
     *
     * @param vec Vector to subtract
     * @return Resulting vector
     */
    public Vec3d subtract(Vec3d vec) {
        return this.subtract(vec.xCoord, vec.yCoord, vec.zCoord);
    }

    /**
     * Subtracts coordinates from this vector
     *
     * @param x X offset
     * @param y Y offset
     * @param z Z offset
     * @return Resulting vector
     */
    public Vec3d subtract(double x, double y, double z) {
        return this.addVector(-x, -y, -z);
    }

    /**
     * Multiplies vector by scalar
     *
     * @param scalar Scaling factor
     * @return Resulting vector
     */
    public Vec3d mul(float scalar) {
        return new Vec3d(this.xCoord * scalar, this.yCoord * scalar, this.zCoord * scalar);
    }

    // ==================== Equality and Hashing ====================

    @Override
    public int hashCode() {
        long xBits = Double.doubleToLongBits(this.xCoord);
        int hash = (int) (xBits ^ xBits >>> intConstants[2]);
        long yBits = Double.doubleToLongBits(this.yCoord);
        hash = intConstants[3] * hash + (int) (yBits ^ yBits >>> intConstants[2]);
        long zBits = Double.doubleToLongBits(this.zCoord);
        hash = intConstants[3] * hash + (int) (zBits ^ zBits >>> intConstants[2]);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (isSameReference(this, obj)) {
            return intConstants[0] != 0;
        } else if (isZero(obj instanceof Vec3d ? 1 : 0)) {
            return intConstants[1] != 0;
        } else {
            Vec3d other = (Vec3d) obj;

            return !isZero(Double.compare(other.xCoord, this.xCoord)) ? (intConstants[1] != 0) : (!isZero(Double.compare(other.yCoord, this.yCoord)) ? (intConstants[1] != 0) : (!isZero(Double.compare(other.zCoord, this.zCoord)) ? (intConstants[1] != 0) : (intConstants[0] != 0)));
        }
    }

    @Override
    public String toString() {
        return String.valueOf(new StringBuilder(stringConstants[intConstants[1]]).append(this.xCoord).append(stringConstants[intConstants[0]]).append(this.yCoord).append(stringConstants[intConstants[4]]).append(this.zCoord).append(stringConstants[intConstants[5]]));
    }

    private static void initIntConstants() {
        intConstants = new int[7];
        intConstants[0] = " ".length();
        intConstants[1] = (0x19 ^ 0x3b) & ~(0xb5 ^ 0x97);
        intConstants[2] = 0xa9 ^ 0x89;
        intConstants[3] = 0x2b ^ 0x3b ^ (0x71 ^ 0x7e);
        intConstants[4] = 2;
        intConstants[5] = 3;
        intConstants[6] = 0x9e ^ 0x88 ^ (0x7d ^ 0x6f);
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[6]];
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[4]] = decodeXor("", "");
        stringConstants[intConstants[5]] = decryptDes("", "");
    }

    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = intConstants[1];
        char[] arrayOfChar;
        int j = (arrayOfChar = data.toCharArray()).length;
        int k = intConstants[1];
        while (isLessThan(k, j)) {
            char c = arrayOfChar[k];
            decrypted.append((char) (c ^ keyChars[i % keyChars.length]));
            i++;
            k++;
        }
        return String.valueOf(decrypted);
    }

    private static String decryptDes(String data, String secretKey) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isSameReference(Object o, Object o2) {
        return o == o2;
    }

    private static int compareDescending(double d, double d2) {
        return d > d2 ? 1 : d == d2 ? 0 : -1;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static int compareAscending(double d, double d2) {
        return d < d2 ? -1 : d == d2 ? 0 : 1;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }
}
