/*
 * Serves as a common base class that gives subclasses console output helpers, default zero
 * conversions, a sleep helper and lookup of a `ClassType` annotation. Two static blocks run in
 * textual order: the first fills `numbers`, and the second uses `numbers[4]` to size `strings` and
 * fills it through the two private decoders. The entries of `strings` then serve as the split
 * pattern in `createStringList`, the message in `stop`'s error report and the arguments of the
 * exception thrown by `getClassType`.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.annot.ClassType;
import me.coconut.open.annot.ClassTypes;
import me.coconut.open.cs.Console;
import me.coconut.open.exc.RequiredObjectNotFound;
import me.coconut.open.exc.SampleException;
import me.coconut.open.jlb.debug.ErrorReport;
import me.coconut.open.stc.Instance;

public class Base {

    public final Class<?> toClass() {
        return getClass();
    }

    public final void advertise() {
        print(this);
    }

    @Override
    public String toString() {
        return className();
    }

    protected ClassTypes getClassType() throws RequiredObjectNotFound {
        return getClassType(getClass());
    }

    /**
     * The numeric conversions here and below return zero unless a subclass overrides them, while
     * `toBoolean` returns true because `numbers[0]` is 1.
     */
    public float toFloat() {
        return 0f;
    }

    public int toInt() {
        return 0;
    }

    protected static void print() {
        Console.writeLine();
    }

    /**
     * Five ints set in the first static block: `numbers[0]` (1) makes `toBoolean` and `stop`'s
     * report flag true, and `numbers[4]` (4) sizes `strings`.
     */
    private static int[] numbers;
    /**
     * Filled by the second static block and read by `getClassType`, `createStringList` and `stop`.
     */
    private static String[] strings;

    static {
        numbers = new int[5];
        numbers[0] = 1;
        numbers[1] = 0;
        numbers[2] = 2;
        numbers[3] = 3;
        numbers[4] = 4;
    }

    public double toDouble() {
        return 0.0;
    }

    public long toLong() {
        return 0L;
    }

    public boolean toBoolean() {
        return numbers[0] != 0;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decrypt(String input, String key) {
        StringBuilder output = new StringBuilder();
        int keyIndex = 0;
        // Decoded bytes are read back as UTF-8 chars, and `keyIndex` cycles through the key, so
        // with a three-char key the fifth char (index 4) is XORed with key char 4 % 3 = 1.
        for (char c : new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8).toCharArray()) {
            output.append((char) (c ^ key.toCharArray()[keyIndex++ % key.toCharArray().length]));
        }
        return String.valueOf(output);
    }

    protected final String className() {
        return getClass().getName();
    }

    protected static void printNoEvent() {
        System.out.println();
    }

    /**
     * Any nonzero value counts as true, so 1 and -1 both return true.
     */
    private static boolean isReturnCase(int i) {
        return i != 0;
    }

    protected static void printNoEvent(Object output) {
        System.out.println(output);
    }

    protected static void err(Object error) {
        Console.errLine(error);
    }

    protected static void err() {
        Console.errLine();
    }

    protected static void errNoEvent() {
        System.err.println();
    }

    protected static Object getInstance(Class<?> clazz) {
        return Instance.of(clazz);
    }

    protected static void errNoEvent(Object error) {
        System.err.println(error);
    }

    protected static void print(Object output) {
        Console.writeLine(output);
    }

    protected ClassTypes getClassType(Class<? extends Base> instanceClass) throws RequiredObjectNotFound {
        // Presence of the annotation maps to 1 and so to the annotation's type; without it the
        // call throws, naming this instance.
        if (isReturnCase(instanceClass.isAnnotationPresent(ClassType.class) ? 1 : 0)) {
            return instanceClass.getAnnotation(ClassType.class).type();
        } else {
            throw new RequiredObjectNotFound(strings[2], this, strings[3]);
        }
    }

    protected static String[] createStringList(String string) {
        // `String.split` treats `strings[0]` as a regular expression and drops trailing empty
        // strings.
        return string.split(strings[0]);
    }

    protected static void stop(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            // Catching `InterruptedException` clears the thread's interrupt flag, so it is set
            // again here before the report is printed, letting callers still see the interrupt.
            Thread.currentThread().interrupt();
            new ErrorReport(new SampleException(e, strings[1]), isReturnCase(numbers[0])).printStackTrace();
        }
    }

    static {
        // Java runs static blocks in textual order, so `numbers` is already filled here; its value
        // 4 gives `strings` the indexes 0 to 3, all of which are assigned below.
        strings = new String[numbers[4]];
        strings[0] = decryptWithCipher("", "");
        strings[1] = decryptWithCipher("", "");
        strings[2] = decrypt("", "");
        strings[3] = decryptWithCipher("", "");
    }

    private static String decryptWithCipher(String encryptedData, String secretKey) {
        try {
            // The key bytes are the digest of the secret's UTF-8 bytes rather than the secret
            // itself.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
