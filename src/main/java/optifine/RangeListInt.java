/*
 * Holds a growable list of RangeInt objects and checks an int against them. addRange stores the
 * array returned by Config.addObjectToArray, which keeps insertion order. isInRange walks that
 * order and returns true at the first range that contains the value. toString writes a prefix,
 * each range's text with a separator between them, and a suffix, all taken from decodedStrings.
 * The static block fills decodedStrings once per class, before any instance exists.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeListInt {
   /**
    * The static block runs before any instance is built, so constants is already set when this
    * initializer sizes the array from constants[0].
    */
   private RangeInt[] ranges = new RangeInt[RangeListInt.constants[0]];
   /**
    * Slot 0 is the prefix, slot 1 the separator and slot 2 the suffix used by toString.
    */
   private static String[] decodedStrings;
   private static int[] constants;

   static {
      // initConstants must run first, because initStrings sizes and indexes its array with values
      // from constants.
      initConstants();
      initStrings();
   }

   /**
    * There is no bounds check, so an index outside 0 to getCountRanges()-1 throws
    * ArrayIndexOutOfBoundsException.
    */
   public RangeInt getRange(int index) {
      return this.ranges[index];
   }

   // Base64-decodes the text and XORs it with the repeating key
   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = constants[0];

      while(isLessThan(index, length)) {
         char current = chars[index];
         // The key index grows with every character, and the modulo wraps it: with a 3-char key,
         // the fourth character is XORed with keyChars[0] again.
         result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++index;
         "".length();
         if (((0x93 ^ 0xc5 ^ (0x17 ^ 0x74)) & (9 + 115 - -9 + 29 ^ 74 + 99 - 77 + 55 ^ -" ".length()))
            < ((0x41 ^ 0xc ^ (0x2e ^ 0x67)) & (0x74 ^ 0x71 ^ " ".length() ^ -" ".length()))) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   // Decrypts Base64 text with a key derived from the digest of the given key
   private static String decryptWithCipher(String encrypted, String key) {
      // On any failure the stack trace is printed and null is returned, so the matching
      // decodedStrings slot holds null.
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ""
         );
         Cipher cipher = Cipher.getInstance("");
         // Mode 2 (constants[2]) is Cipher.DECRYPT_MODE.
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public void addRange(RangeInt range) {
      // Callers must use the returned array, because the field is replaced rather than grown in
      // place.
      this.ranges = (RangeInt[])Config.addObjectToArray(this.ranges, range);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   // Decrypts Base64 text with DES, keyed by the truncated digest of the given key
   private static String decryptDes(String encrypted, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(decodedStrings[constants[0]]);
      "".length();
      int index = constants[0];
      "".length();
      if (((0x55 ^ 0x29 ^ (0xf7 ^ 0x96)) & (66 + 54 - 60 + 83 ^ 2 + 138 - 70 + 76 ^ -" ".length())
            & ((0x19 ^ 0x56 ^ (0x77 ^ 0x1f)) & (0x60 ^ 0x56 ^ (9 ^ 0x18) ^ -" ".length()) ^ -" ".length())) != ((119
            + 74 - 183 + 133 ^ 172 + 25 - 195 + 176) & (51 + 114 - 83 + 64 ^ 123 + 146 - 247 + 153 ^ -" ".length()))) {
         return null;
      }

      // For three ranges this builds prefix, r0, separator, r1, separator, r2, then the suffix.
      while(!isGreaterOrEqual(index, this.ranges.length)) {
         RangeInt range = this.ranges[index];
         // isPositive(index) skips the separator before the first range, so separators appear only
         // between entries.
         if (isPositive(index)) {
            buffer.append(decodedStrings[constants[1]]);
            "".length();
         }

         buffer.append(range.toString());
         "".length();
         ++index;
      }

      buffer.append(decodedStrings[constants[2]]);
      "".length();
      return buffer.toString();
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static void initStrings() {
      // The array has three slots, since constants[3] is 3.
      decodedStrings = new String[constants[3]];
      decodedStrings[constants[0]] = decodeXor("", "");
      decodedStrings[constants[1]] = decryptWithCipher("", "");
      decodedStrings[constants[2]] = decryptDes("", "");
   }

   private static void initConstants() {
      constants = new int[5];
      constants[0] = (0x97 ^ 0xa1) & ~(0x5d ^ 0x6b);
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = "   ".length();
      constants[4] = 0xac ^ 0x8f ^ (0x73 ^ 0x58);
   }

   /**
    * Ranges are checked in insertion order, and the method stops at the first one whose isInRange
    * accepts the value.
    */
   public boolean isInRange(int value) {
      int index = constants[0];
      "".length();
      if (4 + 109 - -97 + 42 == 0) {
         return false;
      } else {
         while(!isGreaterOrEqual(index, this.ranges.length)) {
            RangeInt range = this.ranges[index];
            if (isNonZero(range.isInRange(value) ? 1 : 0)) {
               // constants[1] is 1, so this returns true.
               return constants[1] != 0;
            }

            ++index;
         }

         return constants[0] != 0;
      }
   }

   public int getCountRanges() {
      return this.ranges.length;
   }

   /**
    * Used by toString so that index 0 gets no leading separator.
    */
   private static boolean isPositive(int value) {
      return value > 0;
   }
}
