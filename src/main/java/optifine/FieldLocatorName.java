/*
 * Looks up a field by exact name on the class supplied by a ReflectorClass, makes it accessible
 * and returns it, or returns null when the class is absent or the lookup fails. A missing field is
 * logged with a message built from two stored text fragments. The static initializer fills
 * intConstants and then stringConstants. Every index, array size, cipher mode and key length used
 * here is read from intConstants, so that array must be ready before anything else runs.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FieldLocatorName implements IFieldLocator
{
    /**
     * Small integers used as array indices, the array size, the cipher mode and the DES key
     * length.
     */
    private static int[] intConstants;
    /**
     * Fragments of the not-found log line, produced by the two decrypt methods during class
     * initialization.
     */
    private static String[] stringConstants;
    private ReflectorClass reflectorClass = null;
    private String targetFieldName = null;

    public FieldLocatorName(final ReflectorClass reflectorClass, final String targetFieldName)
    {
        this.reflectorClass = reflectorClass;
        this.targetFieldName = targetFieldName;
    }

    @Override
    public Field getField()
    {
        final Class targetClass = this.reflectorClass.getTargetClass();

        // An unresolved target class gives null with no log entry.
        if (isNull(targetClass))
        {
            return null;
        }
        else
        {
            try
            {
                // getDeclaredField finds fields of any visibility, but only those declared on this
                // class itself and not inherited ones.
                final Field field = targetClass.getDeclaredField(this.targetFieldName);
                // " ".length() is 1, so this calls setAccessible(true) and lets private fields be
                // read and written.
                field.setAccessible(intConstants[0] != 0);
                return field;
            }
            catch (NoSuchFieldException e)
            {
                // Logs the class name and the field name between the two stored fragments, then
                // returns null so callers treat the field as absent.
                Config.log(stringConstants[intConstants[1]] + targetClass.getName() + stringConstants[intConstants[0]] + this.targetFieldName);
                return null;
            }
            catch (SecurityException securityexception)
            {
                securityexception.printStackTrace();
                return null;
            }
            catch (Throwable throwable)
            {
                // Any other throwable, including a runtime error from setAccessible, is printed
                // and also mapped to null.
                throwable.printStackTrace();
                return null;
            }
        }
    } private static boolean isNull(Object object)
    {
        return object == null;
    }
    // Decodes a Base64 string with DES, keyed by a digest of the given key text
    private static String decryptDes(String encrypted, String keyText)
    {
        try {
            // Arrays.copyOf truncates the digest, or pads it with zero bytes, to intConstants[3]
            // bytes, which becomes the DES key.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("")
                            .digest(keyText.getBytes(StandardCharsets.UTF_8)), intConstants[3]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], key);
            // The input is read as Base64 text, and the decrypted bytes are turned back into a
            // UTF-8 string.
            return new String(cipher.doFinal(Base64.getDecoder()
                            .decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure prints its trace and returns null, which leaves that stringConstants
            // slot null.
            e.printStackTrace();
            return null;

        }
    }
    // Decodes a Base64 string with Blowfish, keyed by a digest of the given key text
    private static String decryptBlowfish(String encrypted, String keyText)
    {
        try {
            // The whole digest becomes the Blowfish key, with no trimming step as in decryptDes.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(keyText.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder()
                            .decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }
    private static void initStrings()
    {
        // The array length is "  ".length(), which is 2; its two slots are addressed through
        // intConstants[1] and intConstants[0].
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[0]] = decryptBlowfish("", "");
    }

    private static void initInts()
    {
        intConstants = new int[4];
        intConstants[0] = " ".length();
        intConstants[1] = (31 + 111 - 140 + 139 ^ 136 + 104 - 224 + 122) & (0x72 ^ 0 ^ (2 ^ 0x77) ^ -" ".length());
        intConstants[2] = "  ".length();
        intConstants[3] = 0xbf ^ 0xb7;
    }

    static {
        // initInts must run first, because initStrings indexes and sizes its array from
        // intConstants.
        initInts();
        initStrings();
    }
}
