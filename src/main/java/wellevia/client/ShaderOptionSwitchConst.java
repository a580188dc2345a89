/*
 * Builds and matches switch-style shader options declared on a constant line. parseOption runs
 * PATTERN_CONST against the whole line and, on a match, reads groups 1, 2 and 3 as name, value and
 * description, then builds an instance whose visibility comes from the intTable[0] flag.
 * matchesLine uses the same pattern to test a line against this option's name, and getSourceLine
 * writes a line back from stored fragments plus the current name and value. The static block must
 * fill intTable before stringTable, because every stringTable slot and the cipher mode are read
 * through intTable, and PATTERN_CONST is compiled last from a stringTable entry.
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

public class ShaderOptionSwitchConst extends ShaderOptionSwitch
{
    /**
     * Shared by matchesLine and parseOption, so both read the same group numbers for name, value
     * and description.
     */
    private static final Pattern PATTERN_CONST;
    /**
     * Small integers used as regex group numbers, stringTable indices, the cipher mode and the DES
     * key length; every static member reads them.
     */
    private static int[] intTable;    
    /**
     * Sized by intTable[5]; slot intTable[0] holds the regex source, and the other slots hold the
     * getSourceLine fragments and the path prefix.
     */
    private static String[] stringTable;
    
    public ShaderOptionSwitchConst(final String name, final String description, final String value, final String path) {
        super(name, description, value, path);
    }
    
    @Override
    public boolean matchesLine(final String line) {
        final Matcher matcher = ShaderOptionSwitchConst.PATTERN_CONST.matcher(line);
        // matches() needs the entire line to fit the pattern, so a line that only contains a
        // declaration is treated as not matching.
        if (isZero(matcher.matches() ? 1 : 0)) {
            return intTable[0] != 0;
        }
        // Group 1 is the captured name, and getName() is used as a regex here, so any
        // metacharacters in the name act as pattern syntax rather than literal text.
        return matcher.group(intTable[1]).matches(this.getName());
    }
    
    @Override
    public boolean checkUsed() {
        // Returns the same table flag no matter which lines have been seen.
        return intTable[0] != 0;
    }
    
    @Override
    public String getSourceLine() {
        // Joins fragment 1, name, fragment 2, value, fragment 3 and then the value a second time,
        // in that fixed order.
        return String.valueOf(new StringBuilder(stringTable[intTable[1]]).append(this.getName()).append(stringTable[intTable[2]]).append(this.getValue()).append(stringTable[intTable[3]]).append(this.getValue()));
    }
    
    public static ShaderOption parseOption(final String line, final String source) {
        final Matcher matcher = ShaderOptionSwitchConst.PATTERN_CONST.matcher(line);
        // A null result means the line is not a declaration of this kind.
        if (isZero(matcher.matches() ? 1 : 0)) {
            return null;
        }
        final String name = matcher.group(intTable[1]);
        final String value = matcher.group(intTable[2]);
        final String description = matcher.group(intTable[3]);
        // An optional group that took no part in the match yields null, and an empty name is also
        // rejected, so both cases return null.
        if (isNotNull(name) && isPositive(name.length())) {
            // The stored path is the source with the stringTable[intTable[4]] prefix removed by
            // StrUtils.removePrefix.
            final ShaderOptionSwitchConst shaderOptionSwitchConst = new ShaderOptionSwitchConst(name, description, value, StrUtils.removePrefix(source, stringTable[intTable[4]]));
            shaderOptionSwitchConst.setVisible(intTable[0] != 0);
            return shaderOptionSwitchConst;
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
    
    /**
     * Entries 1, 2 and 3 come from string lengths and are 1, 2 and 3. They serve as regex group
     * numbers, and entry 2 is also the cipher mode, since Cipher.DECRYPT_MODE is 2.
     */
    private static void initIntTable() {
        (ShaderOptionSwitchConst.intTable = new int[7])[0] = ((0x3A ^ 0x58) & ~(0x5D ^ 0x3F));
        ShaderOptionSwitchConst.intTable[1] = " ".length();
        ShaderOptionSwitchConst.intTable[2] = "  ".length();
        ShaderOptionSwitchConst.intTable[3] = "   ".length();
        ShaderOptionSwitchConst.intTable[4] = (0x91 ^ 0x95);
        ShaderOptionSwitchConst.intTable[5] = (0xB8 ^ 0xBD);
        ShaderOptionSwitchConst.intTable[6] = (0xD2 ^ 0xDA);
    }
    
    /**
     * Each slot is filled by one of three routines; if decrypt or decryptDes fails, that slot is
     * left null.
     */
    private static void initStringTable() {
        (ShaderOptionSwitchConst.stringTable = new String[ShaderOptionSwitchConst.intTable[5]])[ShaderOptionSwitchConst.intTable[0]] = decrypt("", "");
        ShaderOptionSwitchConst.stringTable[ShaderOptionSwitchConst.intTable[1]] = decryptDes("", "");
        ShaderOptionSwitchConst.stringTable[ShaderOptionSwitchConst.intTable[2]] = decrypt("", "");
        ShaderOptionSwitchConst.stringTable[ShaderOptionSwitchConst.intTable[3]] = xorDecode("", "");
        ShaderOptionSwitchConst.stringTable[ShaderOptionSwitchConst.intTable[4]] = decryptDes("", "");
    }
    
    /**
     * Uses a digest of the key string as the secret key, Base64-decodes the input, runs the cipher
     * in mode intTable[2] and reads the bytes as UTF-8. Any exception prints a stack trace and
     * returns null.
     */
    private static String decrypt(String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ShaderOptionSwitchConst.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDes(String s, final String s2) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to intTable[6] bytes before it becomes
            // the DES key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ShaderOptionSwitchConst.intTable[6]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ShaderOptionSwitchConst.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Base64-decodes the input and then XORs each character with the key character at position n
     * modulo the key length, so the key repeats. For example, with a key of length 2, characters
     * 0, 1 and 2 use key characters 0, 1 and 0.
     */
    private static String xorDecode(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ShaderOptionSwitchConst.intTable[0];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int n2 = ShaderOptionSwitchConst.intTable[0];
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
    
    static {
        // initIntTable must come first, because initStringTable and the decryption routines index
        // through intTable.
        initIntTable();
        initStringTable();
        PATTERN_CONST = Pattern.compile(ShaderOptionSwitchConst.stringTable[ShaderOptionSwitchConst.intTable[0]]);
    }
}
