/*
 * Represents a closed integer interval whose bounds are put in order at construction. Membership
 * checks include both ends, and toString joins min and max with a prefix and a separator taken
 * from a static string table built at class load.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeInt {
   private int min;
   private int max;
   private static int[] intConstants;
   private static String[] stringTable;

   /**
    * The arguments may come in either order; RangeInt(10, 3) stores min 3 and max 10.
    */
   public RangeInt(int first, int second) {
      this.min = Math.min(first, second);
      this.max = Math.max(first, second);
   }

   public int getMin() {
      return this.min;
   }

   public int getMax() {
      return this.max;
   }

   /**
    * Values below min are handled first. Otherwise a value passes only when it is at most max, via
    * intConstants[1], which is 1 and so true. With min 3 and max 10, both 3 and 10 are accepted.
    */
   public boolean isInRange(int value) {
      if (isLessThan(value, this.min)) {
         return intConstants[0] != 0;
      } else {
         return isLessOrEqual(value, this.max) ? (intConstants[1] != 0) : intConstants[0] != 0;
      }
   }

   @Override
   public String toString() {
      // Output is the first table string, then min, then the second table string, then max.
      return String.valueOf((new StringBuilder(stringTable[intConstants[0]])).append(this.min).append(stringTable[intConstants[1]]).append(this.max));
   }

   private static boolean isLessOrEqual(int n, int n1) {
      return n <= n1;
   }

   private static boolean isLessThan(int n, int n1) {
      return n < n1;
   }

   private static void initIntConstants() {
      intConstants = new int[3];
      intConstants[0] = (0xb4 ^ 0x80 ^ (0xe6 ^ 0x9b)) & (156 + 210 - 269 + 129 ^ 74 + 154 - 186 + 129 ^ -" ".length());
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
   }

   private static void initStringTable() {
      // The table size is intConstants[2], which is 2, so initIntConstants must run first.
      stringTable = new String[intConstants[2]];
      stringTable[intConstants[0]] = decryptXor("", "");
      stringTable[intConstants[1]] = decryptDes("", "");
   }

   static {
      initIntConstants();
      initStringTable();
   }

   // Base64-decodes the first argument and XORs its characters with the repeating second argument
   private static String decryptXor(String key, String data) {
      key = new String(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = data.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = key.toCharArray();
      int length = chars.length;
      int i = intConstants[0];

      while (isLessThan(i, length)) {
         char c = chars[i];
         // The key index wraps modulo the key length, so a short key repeats across the whole
         // decoded text.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++i;
         "".length();
      }

      return String.valueOf(result);
   }

   private static String decryptDes(String encryptedString, String encryptionKey) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(intConstants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         // On any exception, the trace is printed and null becomes the table entry.
         exception.printStackTrace();
         return null;
      }
   }
}
