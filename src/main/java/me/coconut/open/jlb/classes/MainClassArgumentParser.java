/*
 * Collects command-line argument names registered through accepts, required and defaults, then
 * scans an argument array for the values that follow those names. Each registration stores the
 * name with a prefix from the static strings table, which the static block fills once at class
 * load by running the three decoding helpers. parse reads the array in neighbouring pairs, treats
 * each element as the value of the one before it, and adds a Value per match to the instance's
 * values group. It then throws if a required name never appeared, and it returns that same group,
 * so repeated calls add to it.
 */
package me.coconut.open.jlb.classes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.exc.RequiredParameterNotSpecified;
import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.lang.Base;

public class MainClassArgumentParser extends Base {
    /**
     * Slots 0 to 2 hold the prefixes for accepted, required and default names, and slots 3 to 6
     * hold the pattern and replacement pairs that parse applies to values.
     */
    private static String[] strings;
    public ArrayList<String> parsedargs;
    public ArrayList<String> requiredargs;
    public Group<Value> values;

    static {
        // The DES and digest-keyed helpers return null on failure, so a slot may hold null.
        // Concatenating null yields the text "null" in a name, and passing null to replaceAll
        // throws.
        strings = new String[7];
        strings[0] = decryptDigestKeyed("", "");
        strings[1] = decryptDigestKeyed("", "");
        strings[2] = decryptXor("", "");
        strings[3] = decryptXor("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decryptXor("", "");
    }

    public MainClassArgumentParser() {
        this.parsedargs = new ArrayList<>();
        this.requiredargs = new ArrayList<>();
        this.values = new Group<>();
    }

    // Decodes Base64 text and decrypts it with DES, keyed by the first 8 bytes of the key's digest.
    private static String decryptDes(String encoded, String key) {
        try {
            // Arrays.copyOf trims the digest to 8 bytes, the key length DES needs, or pads it with
            // zeros if the digest is shorter.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 text and decrypts it, keyed by the full digest of the key.
    private static String decryptDigestKeyed(String encoded, String key) {
        try {
            // The whole digest becomes the key, so the key length is the digest length and the
            // chosen cipher must accept that size.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 text and XORs each character with the repeating key.
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The modulo cycles the key. With key "ab" and three input characters, they are XORed
            // with a, b and a.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    /**
     * Stores the Value at once, before any parse, so a name given both a default and a parsed
     * value ends up with two entries in the group.
     */
    public String defaults(String value, String name) {
        this.values.add(new Value(value, strings[2] + name));
        return name;
    }

    public String required(String name) {
        // parse compares raw array elements against these prefixed entries, so an argument matches
        // only if it is typed with the prefix.
        this.requiredargs.add(strings[1] + name);
        return name;
    }

    public void accepts(String name) {
        this.parsedargs.add(strings[0] + name);
    }

    public Group<Value> parse(String[] arguments) throws RequiredParameterNotSpecified {
        final ArrayList<String> found = new ArrayList<>();
        String arg;

        // Starting at 1 makes each element a candidate value whose name is the previous element.
        // For {p, n, v} with n accepted, this adds Value(v, n), and the last element is never
        // taken as a name.
        for (int i = 1; i < arguments.length; i++) {
            arg = arguments[i];
            if (this.parsedargs.contains(arguments[i - 1])) {
                this.values.add(new Value(arg.replaceAll(strings[3], strings[4]), arguments[i - 1]));
            }
        }
        // A separate pass for required names, so a name that is both accepted and required yields
        // two Values. A repeated name adds one Value per occurrence.
        for (int i = 1; i < arguments.length; i++) {
            arg = arguments[i];
            if (this.requiredargs.contains(arguments[i - 1])) {
                found.add(arguments[i - 1]);
                this.values.add(new Value(arg.replaceAll(strings[5], strings[6]), arguments[i - 1]));
            }
        }

        // Runs after both passes and throws on the first missing name in registration order.
        // Values added so far stay in the group.
        for (final String required : this.requiredargs) if (!found.contains(required)) throw new RequiredParameterNotSpecified(required);
        return this.values;
    }

    /**
     * An inner, non-static class, so each Value needs an enclosing parser instance.
     */
    public class Value {
        private String value;
        private String name;
        public Value(final String value, final String name) {
            this.value = value;
            this.name = name;
        }
        public String getValue() {
            return this.value;
        }
        public String getName() {
            // Drops the first two characters. A stored name shorter than two characters makes
            // substring throw StringIndexOutOfBoundsException.
            return this.name.substring(2);
        }
    }
}
