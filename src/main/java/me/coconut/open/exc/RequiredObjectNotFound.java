/*
 * Checked exception that records an annotation name and the simple class name of a given object.
 * Its message is assembled from three decrypted fragments placed around the caller's prefix, the
 * annotation name and the class name. The base SampleException constructor then appends its own
 * detail to that text. The static initializer fills the index constants first, because the table
 * size and the decryptors read them.
 */
package me.coconut.open.exc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RequiredObjectNotFound extends SampleException {

    private Object clazz;
    private String annotationName;
    public RequiredObjectNotFound(String annotationName,Object object,String preMessage)  {

        // The object must be non-null because getClass() is called on it. The text passes through
        // SampleException(String), which appends that class's own suffix.
        super(String.valueOf(new StringBuilder(stringTable2[intTable2[0]]).append(preMessage).append(stringTable2[intTable2[1]]).append(annotationName).append(stringTable2[intTable2[2]]).append(object.getClass().getSimpleName())));
        this.annotationName = annotationName;
        // This field holds a String despite its Object type, so getClazz() returns the simple
        // name, not the Class.
        this.clazz = object.getClass().getSimpleName();
    }

    public String getAnnotationName() {
        return annotationName;

    }

    public Object getClazz() {
        return clazz;
    }
    private static String[] stringTable2;
    private static int[]  intTable2;

    static {

        initIntTable2();
        initStringTable2();

    }

    private static void initIntTable2() {

        RequiredObjectNotFound.intTable2 = new int[5];
        // 3 & (3 ^ -1) is 3 & ~3, which is 0. Slot 4 below evaluates to 0x2c ^ 0x24 = 8.
        RequiredObjectNotFound.intTable2[0] = "   ".length()&("   ".length()^-" ".length());
        RequiredObjectNotFound.intTable2[1] = " ".length();
        RequiredObjectNotFound.intTable2[2] = "  ".length();
        RequiredObjectNotFound.intTable2[3] = "   ".length();
        RequiredObjectNotFound.intTable2[4] = 0x2c ^ 0x24;

    }

    private static void initStringTable2() {

        RequiredObjectNotFound.stringTable2 = new String[RequiredObjectNotFound.intTable2[3]];
        RequiredObjectNotFound.stringTable2[RequiredObjectNotFound.intTable2[0]] = decryptDes("", "");
        RequiredObjectNotFound.stringTable2[RequiredObjectNotFound.intTable2[1]] = decryptDes("", "");
        RequiredObjectNotFound.stringTable2[RequiredObjectNotFound.intTable2[2]] = decryptString4("", "");

    }

    private static String decryptDes(String encrypted, String key) {

        try {

            // The digest is cut or zero-padded to 8 bytes (intTable2[4]) because DES keys are 8
            // bytes. Mode 2 is Cipher.DECRYPT_MODE.
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf((MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8))), RequiredObjectNotFound.intTable2[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(RequiredObjectNotFound.intTable2[2], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception e) {

            e.printStackTrace();
            return null;

        }

    }

    private static String decryptString4(String encrypted, String key) {

        try {

            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(RequiredObjectNotFound.intTable2[2], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception e) {

            e.printStackTrace();
            return null;

        }

    }



}
