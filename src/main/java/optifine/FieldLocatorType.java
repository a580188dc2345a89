/*
 * Finds a field of the ReflectorClass target class by type and position. It walks the declared
 * fields in array order and counts only those whose type is exactly targetFieldType. It returns
 * the field whose count equals targetFieldIndex, after making it accessible. If the walk ends
 * without a match, it logs the class, type and index between four stored fragments and returns
 * null. Exceptions during the lookup also give null. The static block at the top fills
 * intConstants and then stringConstants.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FieldLocatorType implements IFieldLocator {
    static {
        initInts();
        initStrings();
    }
    private Class targetFieldType;
    /**
     * The position among fields of the wanted type only, compared with a counter that starts at
     * intConstants[0].
     */
    private int targetFieldIndex;
    private ReflectorClass reflectorClass = null;
    private static int[] intConstants;
    private static String[] stringConstants;

    public FieldLocatorType(ReflectorClass reflectorClass, Class targetFieldType) {
        // The default index equals the counter's start value, so this form selects the first field
        // of the wanted type.
        this(reflectorClass, targetFieldType, intConstants[0]);
    }

    public FieldLocatorType(ReflectorClass reflectorClass, Class targetFieldType, int targetFieldIndex) {
        this.reflectorClass = reflectorClass;
        this.targetFieldType = targetFieldType;
        this.targetFieldIndex = targetFieldIndex;
    }

    @Override
    public Field getField() {
        Class targetClass = this.reflectorClass.getTargetClass();
        if (isNull(targetClass)) {
            return null;
        } else {
            try {
                // getDeclaredFields covers only the class's own fields, so inherited fields never
                // count toward the index.
                Field[] fields = targetClass.getDeclaredFields();
                // matchIndex counts type matches seen so far, while j walks every declared field.
                int matchIndex = intConstants[0];
                int j = intConstants[0];

                while(true) {
                    if (isGreaterOrEqual(j, fields.length)) {
                        // The whole array was scanned without reaching the requested match, so
                        // this logs the class, type and index and gives up.
                        Config.log(stringConstants[intConstants[0]] + targetClass.getName() + stringConstants[intConstants[1]] + this.targetFieldType + stringConstants[intConstants[2]] + this.targetFieldIndex + stringConstants[intConstants[3]]);
                        return null;
                    }

                    Field field = fields[j];
                    // Class objects are compared by identity, so only the exact type matches: a
                    // subclass, a supertype, or int against Integer does not.
                    if (isSame(field.getType(), this.targetFieldType)) {
                        // For the fields (String a, int b, String c) and type String, the default
                        // index returns a and the index one above it returns c; b is skipped.
                        if (isEqual(matchIndex, this.targetFieldIndex)) {
                            // intConstants[1] is " ".length(), which is 1, so this is
                            // setAccessible(true).
                            field.setAccessible(intConstants[1] != 0);
                            return field;
                        }

                        // The counter advances only on type matches, so fields of other types
                        // never shift the position.
                        ++matchIndex;
                    }

                    ++j;
                }
            } catch (SecurityException securityexception) {
                // Both handlers only print, then fall through to the null return below.
                securityexception.printStackTrace();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            return null;
        }
    }
    private static void initInts() {
        // Six entries: indices 0 to 3 from the next lines, the stringConstants size and the DES
        // key length.
        intConstants = new int[6];
        intConstants[0] = (0x17 ^ 0x12) & ~(0x26 ^ 0x23);
        intConstants[1] = " ".length();
        // "  ".length() is 2; it serves both as an index and as Cipher.DECRYPT_MODE in the decrypt
        // methods.
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x9d ^ 0x99;
        intConstants[5] = 45 + 89 - 83 + 151 ^ 192 + 7 - 56 + 51;
    }
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }
    // Decodes a Base64 string and XORs it with the repeating key characters
    private static String decodeXor(String text, String secret) {
        // Base64-decodes the text to a UTF-8 string, then XORs each character with a key character
        // chosen by position modulo the key length, so the key repeats; a key "ab" applied to
        // three characters uses a, b, a.
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] keyChars = secret.toCharArray();
        int key = intConstants[0];
        char[] toOut = text.toCharArray();
        int length = toOut.length;
        // key and ch start together and advance together, so the key position always tracks the
        // character position.
        for (int ch = intConstants[0]; isLessThan(ch, length); ++key, ++ch) {
            char encoded = toOut[ch];
            stringbuilder.append((char)(encoded ^ keyChars[key % keyChars.length]));
        }

        return String.valueOf(stringbuilder);
    }
    private static void initStrings() {
        // The array is sized by intConstants[4], and its four slots are filled through
        // intConstants[0] to [3], each by a different decoder.
        stringConstants = new String[intConstants[4]];
        stringConstants[intConstants[0]] = decodeXor("", "");
        stringConstants[intConstants[1]] = decryptString("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
    }
    private static String decryptString(String encrypted, String keyText)
    {
        // This follows the same flow as decryptDes but uses the whole digest as the key, and any
        // exception yields null.
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(keyText.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder()
                            .decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }
    // Decodes a Base64 string with DES, keyed by a digest of the given key text
    private static String decryptDes(String encrypted, String keyText)
    {
        try {
            // Arrays.copyOf truncates the digest, or pads it with zeros, to intConstants[5] bytes
            // for the DES key.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("")
                            .digest(keyText.getBytes(StandardCharsets.UTF_8)), intConstants[5]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder()
                            .decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure the trace is printed and null is stored in place of that message
            // fragment.
            e.printStackTrace();
            return null;

        }
    }
    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }
    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }
    private static boolean isNull(Object object) {
        return object == null;
    }
    /**
     * Compares references; for the Class objects passed in by getField this means the same type.
     */
    private static boolean isSame(Object object, Object object2) {
        return object == object2;
    }
}
