/*
 * Walks a slanted box of block positions one at a time: x steps by one from the first corner up
 * to, but not including, the second corner's x. For each x it scans a y-by-z window with z
 * innermost. After each full x slice the y window shifts by yDelta and the z window by zDelta, so
 * later slices are offset from earlier ones. The constructor and next() recompute hasNext eagerly
 * after moving the cursor, and next() returns the same mutable BlockPosM on every call. Static int
 * and string tables, filled once, supply the literals the methods read.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.BlockPos;

import optifine.BlockPosM;

public class IteratorAxis implements Iterator<BlockPos>
{
    private double zNext;
    private boolean hasNext;
    private double zEnd;
    private static int[] intConstants;
    private int xNext;
    private double yEnd;
    private int xEnd;
    private double yStart;
    private static String[] stringTable;
    private double zStart;
    private double yNext;
    private double yDelta;
    /**
     * Single cursor reused for every result, so next() overwrites it in place. A reference kept
     * from an earlier call changes on the next one, and callers must copy a position they keep.
     */
    private BlockPosM pos = new BlockPosM(IteratorAxis.intConstants[0], IteratorAxis.intConstants[0], IteratorAxis.intConstants[0]);
    private double zDelta;
    private int xStart;
    
    static {
        // The int table must be built first, because the string table's size and every index used
        // to fill it come from it.
        initIntConstants();
        initStringTable();
    }
    
    /**
     * The y and z bounds sit half a block below the target corner so the strict less-than checks
     * stop one short of it. For example, from y 10 to y 12 gives yEnd 11.5, so y visits 10 and 11
     * and then 12 fails. hasNext starts true only when the first position already lies inside all
     * three ranges, so equal corners yield nothing.
     */
    public IteratorAxis(final BlockPos from, final BlockPos to, final double yDelta, final double zDelta) {
        this.hasNext = (IteratorAxis.intConstants[0] != 0);
        this.yDelta = yDelta;
        this.zDelta = zDelta;
        this.xStart = from.getX();
        this.xEnd = to.getX();
        this.yStart = from.getY();
        this.yEnd = to.getY() - 0.5;
        this.zStart = from.getZ();
        this.zEnd = to.getZ() - 0.5;
        this.xNext = this.xStart;
        this.yNext = this.yStart;
        this.zNext = this.zStart;
        int inside;
        if (isLessThan(this.xNext, this.xEnd) && isNegative(compareDoubles(this.yNext, this.yEnd)) && isNegative(compareDoubles(this.zNext, this.zEnd))) {
            inside = IteratorAxis.intConstants[1];
            "".length();
            if ("   ".length() < 0) {
                throw null;
            }
        }
        else {
            inside = IteratorAxis.intConstants[0];
        }
        this.hasNext = ((inside & IteratorAxis.intConstants[1]) != 0x0);
    }
    
    /**
     * Advances like an odometer: z steps first, and when z reaches its end it rewinds and y steps.
     * When y reaches its end, both windows slide by their deltas, rewind, and x steps by one. With
     * yDelta -0.5 and a y window of 10 to 11.5, the next slice scans y 9.5 and 10.5 against an end
     * of 11.0. next() then judges from the new state whether iteration is over.
     */
    private void nextPos() {
        ++this.zNext;
        if (isNonNegative(compareDescending(this.zNext, this.zEnd))) {
            this.zNext = this.zStart;
            ++this.yNext;
            if (isNonNegative(compareDescending(this.yNext, this.yEnd))) {
                this.yNext = this.yStart;
                this.yStart += this.yDelta;
                this.yEnd += this.yDelta;
                this.yNext = this.yStart;
                this.zStart += this.zDelta;
                this.zEnd += this.zDelta;
                this.zNext = this.zStart;
                this.xNext += IteratorAxis.intConstants[1];
                if (isAtLeast(this.xNext, this.xEnd)) {
                    ;
                }
            }
        }
    }
    
    /**
     * Demonstration entry point that builds two corners from the int table and prints a header
     * joining table strings with the corners and deltas. It then prints every position the
     * iterator yields.
     */
    public static void main(final String[] array) throws Exception {
        final BlockPos from = new BlockPos(IteratorAxis.intConstants[2], IteratorAxis.intConstants[3], IteratorAxis.intConstants[4]);
        final BlockPos to = new BlockPos(IteratorAxis.intConstants[5], IteratorAxis.intConstants[6], IteratorAxis.intConstants[7]);
        final double yDelta = -0.5;
        final double zDelta = 0.5;
        final IteratorAxis iteratorAxis = new IteratorAxis(from, to, yDelta, zDelta);
        System.out.println(new StringBuilder(IteratorAxis.stringTable[IteratorAxis.intConstants[1]]).append(from).append(IteratorAxis.stringTable[IteratorAxis.intConstants[5]]).append(to).append(IteratorAxis.stringTable[IteratorAxis.intConstants[8]]).append(yDelta).append(IteratorAxis.stringTable[IteratorAxis.intConstants[9]]).append(zDelta));
        "".length();
        if (" ".length() >= "  ".length()) {
            return;
        }
        // Each position is printed before the next call overwrites the shared cursor, so the
        // output is correct.
        while (!isZero(iteratorAxis.hasNext() ? 1 : 0)) {
            final BlockPos pos = iteratorAxis.next();
            System.out.println(new StringBuilder().append(pos));
        }
    }
    
    @Override
    public boolean hasNext() {
        // Only reads the flag, which the constructor and next() keep current.
        return this.hasNext;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    /**
     * Three-way compare returning -1, 0 or 1. A NaN operand falls through to 1, so the less-than
     * checks in next() treat it as out of range.
     */
    private static int compareAscending(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Fills slots by decoding encoded text, with each slot addressed through the int table. A
     * failed AES decryption leaves null in its slot.
     */
    private static void initStringTable() {
        IteratorAxis.stringTable = new String[IteratorAxis.intConstants[10]];
        IteratorAxis.stringTable[IteratorAxis.intConstants[0]] = decryptAes("", "");
        IteratorAxis.stringTable[IteratorAxis.intConstants[1]] = decryptAes("", "");
        IteratorAxis.stringTable[IteratorAxis.intConstants[5]] = decryptXor("", "");
        IteratorAxis.stringTable[IteratorAxis.intConstants[8]] = decryptAes("", "");
        IteratorAxis.stringTable[IteratorAxis.intConstants[9]] = decryptAes("", "");
    }
    
    /**
     * Gives the same three-way result as compareAscending and is used by the constructor's initial
     * range check.
     */
    private static int compareDoubles(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    // Base64-decodes the input and XORs each character with the repeating key
    private static String decryptXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        final int n = IteratorAxis.intConstants[0];
        final char[] charArray2 = s.toCharArray();
        int length;
        int n2;
        int n3;
        for (length = charArray2.length, n2 = IteratorAxis.intConstants[0], n3 = n; isLessThan(n2, length); ++n2) {
            // The key index advances with each output char and wraps by modulo, so the key
            // repeats. A 3-char key over 7 input chars uses key chars 0,1,2,0,1,2,0.
            sb.append((char)(charArray2[n2] ^ charArray[n3 % charArray.length]));
            "".length();
            ++n3;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    @Override
    public void remove() {
        // Removal is unsupported, and any call throws with a message taken from the string table.
        throw new RuntimeException(IteratorAxis.stringTable[IteratorAxis.intConstants[0]]);
    }
    
    /**
     * Tests greater-than first, so a NaN operand yields -1, and nextPos then never wraps that
     * axis.
     */
    private static int compareDescending(final double n, final double n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    @Override
    public BlockPos next() {
        if (isZero(this.hasNext ? 1 : 0)) {
            // Signals exhaustion as the Iterator contract requires.
            throw new NoSuchElementException();
        }
        this.pos.setXyz(this.xNext, this.yNext, this.zNext);
        this.nextPos();
        int inside;
        if (isLessThan(this.xNext, this.xEnd) && isNegative(compareAscending(this.yNext, this.yEnd)) && isNegative(compareAscending(this.zNext, this.zEnd))) {
            inside = IteratorAxis.intConstants[1];
            "".length();
            if (" ".length() <= -" ".length()) {
                return null;
            }
        }
        else {
            inside = IteratorAxis.intConstants[0];
        }
        this.hasNext = ((inside & IteratorAxis.intConstants[1]) != 0x0);
        return this.pos;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    // Decrypts the Base64 input with a key derived by hashing the given key string
    private static String decryptAes(String s, final String s2) {
        try {
            // The digest of the key string is used directly as the raw key bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // Mode value 2 is Cipher.DECRYPT_MODE.
            cipher.init(IteratorAxis.intConstants[5], secretKeySpec);
            s = new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, from algorithm lookup to bad padding, is printed and returned as null
            // instead of being thrown.
            ex.printStackTrace();
            s = null;
        }
        return s;
    }
    
    private static void initIntConstants() {
        // Builds the table of int literals that every other member reads, including the pos field
        // initializer.
        IteratorAxis.intConstants = new int[11];
        IteratorAxis.intConstants[0] = (0x1d ^ 0x13 ^ (0xaa ^ 0x98)) & (0x26 ^ 0x6a ^ (0xe8 ^ 0x98) ^ -" ".length());
        IteratorAxis.intConstants[1] = " ".length();
        IteratorAxis.intConstants[2] = -"  ".length();
        IteratorAxis.intConstants[3] = 0x49 ^ 0x43;
        IteratorAxis.intConstants[4] = 0x29 ^ 0x3d;
        IteratorAxis.intConstants[5] = "  ".length();
        IteratorAxis.intConstants[6] = 0xbc ^ 0xb0;
        IteratorAxis.intConstants[7] = 0x4a ^ 0x5c;
        IteratorAxis.intConstants[8] = "   ".length();
        IteratorAxis.intConstants[9] = 0xe ^ 0x45 ^ (0x17 ^ 0x58);
        IteratorAxis.intConstants[10] = 0x52 ^ 0x57;
    }
}
