/*
 * Supplies process-level helpers that share two strings built once at class load. The first string
 * is the message of the exception crash reports before exiting, and the second names the system
 * property getUserHome reads. setValue writes a field declared on an object's own class through
 * reflection, lifting access checks and rethrowing any failure unchecked.
 */
package me.coconut.open.runtime;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.exc.ExceptionHandler;
import me.coconut.open.exc.ReportedException;
import me.coconut.open.stc.Instance;

public class RT {

    private static String[] strings;

    static {
        strings = new String[2];
        strings[0] = xorDecode("", "");
        strings[1] = decrypt("", "");
    }

    // Decodes a Base64 cipher text with a key derived from the digest of the given key string.
    private static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 text and XORs each character with the repeating key.
    private static String xorDecode(String encoded, String key) {
        // The Base64 bytes are read back as UTF-8 before the XOR, so the key applies per char, not
        // per byte.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char character : encoded.toCharArray()) {
            // The index modulo the key length repeats the key; with a three-char key, the fourth
            // char is XORed with key char 0.
            result.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    public static void crash() {
        try {
            // Any exception escaping the handler is printed and ends the process with status -1.
            ExceptionHandler.throwExc(new ReportedException(strings[0]));
        } catch (Exception ex) {
            ex.printStackTrace();

            // In case of crash, forcefully exit the program.
            System.exit(-1);
        }

        // As fallback
        System.exit(-1);
    }

    public static String getUserHome() {
        return System.getProperty(strings[1]);
    }

    public static Build getJLBVersion() {
        return new Build(1, 8, 0);
    }

    public static void setValue(Object instance, String fieldName, Object value) {
        Field field;
        try {
            // getDeclaredField searches only the instance's exact runtime class, so inherited
            // fields are not found; the checked exception is wrapped in RuntimeException.
            field = instance.getClass().getDeclaredField(fieldName);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        // Both branches perform the same set; the else branch first calls setAccessible(true) so
        // that private fields can be written.
        if (field.isAccessible()) {
            try {
                field.set(instance, value);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        } else {
            field.setAccessible(true);
            try {
                field.set(instance, value);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    public static void setValue(Class<?> runtimeClass, String fieldName, Object value) {
        // Delegates to the instance overload with the object Instance.of returns for the class.
        setValue(Instance.of(runtimeClass), fieldName, value);
    }

}
