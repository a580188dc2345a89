/*
 * Builds and matches typed constant shader options. parseOption matches the whole line with
 * PATTERN_CONST and reads groups 1 to 4 as type, name, value and description. It then cuts a
 * bracketed segment, found between two table strings, out of the description and passes the value
 * and that segment to parseValues. matchesLine compares group 2 with the option name, and
 * getSourceLine rebuilds a line from table fragments with the type, name and value. The static
 * block fills intTable, then stringTable, then compiles the pattern; this order is required
 * because each later step indexes through intTable.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderOptionVariableConst extends ShaderOptionVariable
{
    private static final Pattern PATTERN_CONST;
    /**
     * The type is captured from group 1 when parsing and is written back first by getSourceLine.
     */
    private String type;
    /**
     * Entries 1 to 3 are 1, 2 and 3. Entry 8 does two jobs: it indexes the path-prefix string and
     * sets the DES key length. Entry 9 sizes stringTable.
     */
    private static int[] intTable;        
    /**
     * Holds the regex source, the getSourceLine fragments, the segment delimiters, the replacement
     * text and the path prefix.
     */
    private static String[] stringTable;
    
    static {
        initIntTable();
        initStringTable();
        PATTERN_CONST = Pattern.compile(ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[0]]);
    }
    
    public ShaderOptionVariableConst(final String name, final String type, final String description, final String value, final String[] values, final String path) {
        super(name, description, value, values, path);
        this.type = type;
    }
    
    @Override
    public boolean matchesLine(final String line) {
        final Matcher matcher = ShaderOptionVariableConst.PATTERN_CONST.matcher(line);
        if (isZero(matcher.matches() ? 1 : 0)) {
            // A line that does not fully match returns the intTable[0] flag.
            return intTable[0] != 0;
        }
        // Group 2 holds the name here, unlike the switch variant, because group 1 holds the type;
        // getName() is applied as a regex.
        return matcher.group(intTable[2]).matches(this.getName());
    }
    
    @Override
    public String getSourceLine() {
        // Emits fragment 1, type, fragment 2, name, fragment 3, value, fragment 4 and then the
        // value again.
        return String.valueOf(new StringBuilder(stringTable[intTable[1]]).append(this.type).append(stringTable[intTable[2]]).append(this.getName()).append(stringTable[intTable[3]]).append(this.getValue()).append(stringTable[intTable[4]]).append(this.getValue()));
    }
    
    public static ShaderOption parseOption(final String line, final String source) {
        final Matcher matcher = ShaderOptionVariableConst.PATTERN_CONST.matcher(line);
        if (isZero(matcher.matches() ? 1 : 0)) {
            return null;
        }
        final String type = matcher.group(intTable[1]);
        final String name = matcher.group(intTable[2]);
        final String value = matcher.group(intTable[3]);
        String description = matcher.group(intTable[4]);
        // Looks for the part of the description between the stringTable[5] and stringTable[6]
        // delimiters using StrUtils.getSegment; the result may be null.
        final String segment = StrUtils.getSegment(description, stringTable[intTable[5]], stringTable[intTable[6]]);
        if (isNotNull(segment)) {
            if (isPositive(segment.length())) {
                // String.replace swaps every occurrence of the segment for stringTable[7], and
                // trim removes the whitespace left at the edges.
                description = description.replace(segment, stringTable[intTable[7]]).trim();
            }
        }
        // Runs even when no segment was found, in which case parseValues receives null as the
        // segment.
        final String[] values = parseValues(value, segment);
        // The object is built only for a non-null, non-empty name; there is no setVisible call,
        // unlike the switch variant.
        if (isNotNull(name) && isPositive(name.length())) {
            // The path is the source with the stringTable[intTable[8]] prefix removed.
            return new ShaderOptionVariableConst(name, type, description, value, values, StrUtils.removePrefix(source, stringTable[intTable[8]]));
        }
        return null;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static void initIntTable() {
        (ShaderOptionVariableConst.intTable = new int[10])[0] = ((0xE2 ^ 0x94) & ~(0x91 ^ 0xE7));
        ShaderOptionVariableConst.intTable[1] = " ".length();
        ShaderOptionVariableConst.intTable[2] = "  ".length();
        ShaderOptionVariableConst.intTable[3] = "   ".length();
        ShaderOptionVariableConst.intTable[4] = (0x44 ^ 0x40);
        ShaderOptionVariableConst.intTable[5] = (0x4A ^ 0x4F);
        ShaderOptionVariableConst.intTable[6] = (0x31 ^ 0x37);
        ShaderOptionVariableConst.intTable[7] = (0x60 ^ 0x67);
        ShaderOptionVariableConst.intTable[8] = (0xB3 ^ 0xBB);
        ShaderOptionVariableConst.intTable[9] = (0x5C ^ 0x55);
    }
    
    private static void initStringTable() {
        (ShaderOptionVariableConst.stringTable = new String[ShaderOptionVariableConst.intTable[9]])[ShaderOptionVariableConst.intTable[0]] = decrypt("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[1]] = decrypt("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[2]] = decryptDes("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[3]] = decryptDes("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[4]] = decrypt("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[5]] = decryptDes("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[6]] = xorDecode("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[7]] = decryptDes("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[8]] = decryptDes("", "");
    }
    
    private static String decrypt(String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // The mode intTable[2] equals Cipher.DECRYPT_MODE.
            instance.init(ShaderOptionVariableConst.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDes(String s, final String s2) {
        try {
            // The digest is fitted to intTable[8] bytes, the same entry that also indexes the
            // path-prefix slot.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ShaderOptionVariableConst.intTable[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ShaderOptionVariableConst.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Base64-decodes the input and XORs it with the key repeated cyclically, one key character for
     * each input character.
     */
    private static String xorDecode(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ShaderOptionVariableConst.intTable[0];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int n2 = ShaderOptionVariableConst.intTable[0];
        while (isLess(n2, length)) {
            sb.append((char)(charArray2[n2] ^ charArray[n % charArray.length]));
            ++n;
            ++n2;
        }
        return String.valueOf(sb);
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
}
