/*
 * Checked exception whose message is a fixed prefix from a static string table plus the caller's
 * text. Class initialization fills an index table and then decodes the single table entry; the
 * constructor reads that entry, so both tables must be ready first.
 */
package me.coconut.open.exc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ReportedException  extends  Exception{
    /**
     * Throws this same instance, so the stack trace is the one captured at construction rather
     * than at this call.
     */
    public void call() throws  ReportedException{
        throw  this;
    }

    public ReportedException(String msg) {

        super(String.valueOf(new StringBuilder(stringTable[intTable[0]]).append(msg)));

    }
private static String [] stringTable;
    private static int [] intTable;
    static {

        initIntTable();
        initStringTable();

    }

    private static void initIntTable() {

        ReportedException.intTable = new int[2];
        // Both XOR terms equal 0x49, so the expression is x & ~x, which yields 0.
        ReportedException.intTable[0] = (0xf2 ^ 0xbb) & ~(0xc2 ^ 0x8b);
        ReportedException.intTable[1] = " ".length();

    }

    private static void initStringTable() {

        ReportedException.stringTable = new String[ReportedException.intTable[1]];
        ReportedException.stringTable[ReportedException.intTable[0]] = decodeString("", "");

    }

    private static boolean isLessThan(int finalValue, int actualValue) {

        return finalValue < actualValue;

    }

    private static String decodeString(String hash, String secondHash) {

        hash = new String(Base64.getDecoder().decode(hash.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] chars = secondHash.toCharArray();
        int offset = ReportedException.intTable[0];
        char[] array = hash.toCharArray();
        int count = array.length;
        int gay = ReportedException.intTable[0];

        // The key repeats: with a 3-char key, the fifth char (index 4) is XORed with key char 4 %
        // 3 = 1.
        while (isLessThan(gay, count)) {

            char encodedChar = array[gay];
            builder.append((char)(encodedChar ^ chars[offset % chars.length]));

            "".length();
            offset++;
            gay++;
            "".length();

            if (" ".length() <= -" ".length()) {

                return null;

            }

        }

        return String.valueOf(builder);

    }




}
