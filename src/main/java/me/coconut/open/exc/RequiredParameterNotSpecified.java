/*
 * Checked exception carrying the name of a parameter; its message is a decoded prefix plus that
 * name. Class initialization computes index 0 and table size 1, then decodes the prefix with a
 * Base64 step and a repeating XOR key.
 */
package me.coconut.open.exc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class RequiredParameterNotSpecified extends SampleException {



    public RequiredParameterNotSpecified(String arg)  {

        // The message then passes through SampleException(String), which appends its own suffix.
        super(String.valueOf(new StringBuilder(stringTable3[intTable3[0]]).append(arg)));
        setParameter(arg);
    }

    public String getParameter() {
        return this.parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    private String parameter;


    private static String[]  stringTable3;
    private static int[]  intTable3;

    static {

        initIntTable3();
        initStringTable3();

    }

    private static void initIntTable3() {

        RequiredParameterNotSpecified.intTable3 = new int[2];
        // On the left, 2 ^ 6 = 4 and 4 ^ 0x49 = 77. On the right, 194 ^ 143 = 77, and ^ -1 gives
        // ~77. So 77 & ~77 = 0.
        RequiredParameterNotSpecified.intTable3[0] = (2 ^ 6 ^ (0x16 ^ 0x5f)) & (190 + 167 - 346 + 183 ^ 69 + 81 - 14 + 7 ^ -" ".length());
        RequiredParameterNotSpecified.intTable3[1] = " ".length();

    }

    private static void initStringTable3() {

        RequiredParameterNotSpecified.stringTable3 = new String[RequiredParameterNotSpecified.intTable3[1]];
        RequiredParameterNotSpecified.stringTable3[RequiredParameterNotSpecified.intTable3[0]] = decodeString2("", "");

    }

    private static boolean isLessThan17(int finalValue, int actualValue) {

        return finalValue < actualValue;

    }

    private static String decodeString2(String hash, String secondHash) {

        hash = new String(Base64.getDecoder().decode(hash.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] chars = secondHash.toCharArray();
        int offset = RequiredParameterNotSpecified.intTable3[0];
        char[] array = hash.toCharArray();
        int count = array.length;
        int gay = RequiredParameterNotSpecified.intTable3[0];

        while (isLessThan17(gay, count)) {

            char encodedChar = array[gay];
            // Each decoded char is XORed with key char offset % key length, so the key repeats
            // over longer input.
            builder.append((char)(encodedChar ^ chars[offset % chars.length]));

            "".length();
            offset++;
            gay++;
            "".length();

            if (-" ".length() >= 0) {

                return null;

            }

        }

        return String.valueOf(builder);

    }

}
