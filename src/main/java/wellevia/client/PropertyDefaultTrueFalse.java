/*
 * Models a three-state option whose stored value is 0 for default, 1 for true and 2 for false, and
 * turns that value into a display label. At class load the static block first fills intConstants,
 * then builds stringTable through the three decoding helpers, and finally copies its six entries
 * into the two three-element arrays that every instance passes to the Property constructor.
 * intConstants must be filled before initStringTable runs, since every index and the cipher mode
 * there are read from it.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Lang;

public class PropertyDefaultTrueFalse extends Property {
   public static final String[] PROPERTY_VALUES;
   public static final String[] USER_VALUES;
   private static String[] stringTable;
   private static int[] intConstants;

   /**
    * Every instance shares the same PROPERTY_VALUES and USER_VALUES arrays; only the name, the
    * default and the starting value differ.
    */
   public PropertyDefaultTrueFalse(String name, String def, int val) {
      super(name, PROPERTY_VALUES, def, USER_VALUES, val);
   }

   @Override
   public String getUserValue() {
      // A value outside 0 to 2 matches none of the three checks and falls back to the label from
      // Property.
      return this.isDefault()
         ? Lang.getDefault()
         : (this.isTrue() ? Lang.getOn() : (this.isFalse() ? Lang.getOff() : super.getUserValue()));
   }

   public boolean isTrue() {
      return this.getValue() == 1;
   }

   public boolean isFalse() {
      return this.getValue() == 2;
   }

   public boolean isDefault() {
      return this.getValue() == 0;
   }

   static {
      initIntConstants();
      initStringTable();
      // intConstants[0] is 3, so each array has slots 0, 1 and 2; the property values take
      // stringTable entries 0 to 2.
      String[] propertyValues = new String[intConstants[0]];
      propertyValues[intConstants[1]] = stringTable[intConstants[1]];
      propertyValues[intConstants[2]] = stringTable[intConstants[2]];
      propertyValues[intConstants[3]] = stringTable[intConstants[3]];
      PROPERTY_VALUES = propertyValues;
      String[] userValues = new String[intConstants[0]];
      // The user labels take stringTable entries 3, 4 and 5, so slot 1 (true) reads stringTable[4]
      // and slot 2 (false) reads stringTable[5].
      userValues[intConstants[1]] = stringTable[intConstants[0]];
      userValues[intConstants[2]] = stringTable[intConstants[4]];
      userValues[intConstants[3]] = stringTable[intConstants[5]];
      USER_VALUES = userValues;
   }

   // Decrypts a Base64 string with a key taken from the digest of k
   private static String decryptWithDigestKey(String s, String k) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // intConstants[3] is 2, which equals Cipher.DECRYPT_MODE; on any exception the stack
         // trace is printed and null is stored in stringTable.
         cipher.init(intConstants[3], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Decodes a Base64 string and XORs its characters with the key
   private static String decodeXor(String s, String k) {
      // Unlike the two cipher helpers, this one has no catch, so malformed Base64 throws out of
      // the static initializer.
      s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] ks = k.toCharArray();
      int j = intConstants[1];
      char[] chars = s.toCharArray();
      int length = chars.length;

      for (int i = intConstants[1]; isLessThan(i, length); i++) {
         char c = chars[i];
         // The key repeats cyclically, so with a 3-character key, character 4 is XORed with key
         // character 1 (4 % 3).
         sb.append((char)(c ^ ks[j % ks.length]));
         j++;
      }

      return String.valueOf(sb);
   }

   private static boolean isLessThan(int i1, int i2) {
      return i1 < i2;
   }

   private static void initStringTable() {
      // intConstants[6] is 6, giving indices 0 to 5, each of which the calls below fill exactly
      // once.
      stringTable = new String[intConstants[6]];
      stringTable[intConstants[1]] = decryptDes(
         "",
         ""
      );
      stringTable[intConstants[2]] = decryptWithDigestKey(
         "",
         ""
      );
      stringTable[intConstants[3]] = decryptWithDigestKey(
         "",
         ""
      );
      stringTable[intConstants[0]] = decryptWithDigestKey(
         "",
         ""
      );
      stringTable[intConstants[4]] = decodeXor(
         "",
         ""
      );
      stringTable[intConstants[5]] = decryptDes(
         "",
         ""
      );
   }

   private static boolean intEquals(int n, int n2) {
      return n == n2;
   }

   private static void initIntConstants() {
      intConstants = new int[8];
      intConstants[0] = 3;
      intConstants[1] = 0;
      intConstants[2] = 1;
      intConstants[3] = 2;
      intConstants[4] = 4;
      intConstants[5] = 5;
      intConstants[6] = 6;
      intConstants[7] = 8;
   }

   private static boolean isNonZero(int n) {
      return !isZero(n);
   }

   // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the digest of k
   private static String decryptDes(String s, String k) {
      try {
         SecretKeySpec key = new SecretKeySpec(
            Arrays.copyOf(
               MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)),
               intConstants[7]
            ),
            "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         // The mode is again 2, decryption, and any failure leaves null in the table slot.
         cipher.init(intConstants[3], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isZero(int n) {
      return n == 0;
   }
}
