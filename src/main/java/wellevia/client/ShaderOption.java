package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;
import optifine.StrUtils;

/**
 * Holds one shader option: its name, description, current value, the list of allowed values, the
 * default and the source paths it came from; the current value moves only among the allowed
 * values.
 */
public abstract class ShaderOption {
   private String name;
   private String value;
   private String[] values;
   private String valueDefault;
   private String description;
   private String[] paths;
   private boolean enabled;
   private boolean visible;
   /**
    * Built before stringTable. Other members index into it for constants such as 0, 1 and the
    * lookup miss -1.
    */
   private static int[] intTable;
   /**
    * Holds the text pieces used for separators, translation key parts and colour codes. An entry
    * is null if its decoding failed.
    */
   private static String[] stringTable;
   public static final String COLOR_RED;
   public static final String COLOR_GREEN;
   public static final String COLOR_BLUE;
   
   static {
      // The int table must exist first, because initStringTable picks its slots through intTable
      // and the COLOR constants read both tables.
      initIntTable();
      initStringTable();
      COLOR_RED = stringTable[intTable[11]];
      COLOR_GREEN = stringTable[intTable[12]];
      COLOR_BLUE = stringTable[intTable[13]];
   }

   /**
    * A new option starts enabled and visible. Paths stay null when no path is given, otherwise
    * they hold that single path.
    */
   public ShaderOption(String name, String description, String value, String[] values, String valueDefault, String path) {
      this.paths = null;
      this.enabled = intTable[0] != 0;
      this.visible = intTable[0] != 0;
      this.name = name;
      this.description = description;
      this.value = value;
      this.values = values;
      this.valueDefault = valueDefault;
      if (isNotNull(path)) {
         this.paths = new String[]{path};
      }

   }

   /**
    * In this class the option has no source line; it always returns null.
    */
   public String getSourceLine() {
      return null;
   }

   public boolean isVisible() {
      return this.visible;
   }

   @Override
   public String toString() {
      // Joins name, value, default and paths with separator strings from the table.
      return "" + this.name + stringTable[intTable[8]] + this.value + stringTable[intTable[9]] + this.valueDefault + stringTable[intTable[10]] + Config.arrayToString(this.paths);
   }

   /**
    * Hashes the key text and uses the digest bytes as the secret key. Mode 2 is
    * Cipher.DECRYPT_MODE. The input is Base64 text; any failure prints the trace and yields null.
    */
   private static String decrypt(String encoded, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
         byte[] keyHash = digest.digest(keyBytes);
         SecretKeySpec keySpec = new SecretKeySpec(keyHash, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intTable[2], keySpec);
         byte[] encodedBytes = encoded.getBytes(StandardCharsets.UTF_8);
         byte[] encryptedBytes = Base64.getDecoder().decode(encodedBytes);
         byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same as decrypt, but the hash is cut to its first 8 bytes, the key length DES takes.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
         byte[] keyHash = digest.digest(keyBytes);
         byte[] desKey = Arrays.copyOf(keyHash, intTable[9]);
         SecretKeySpec keySpec = new SecretKeySpec(desKey, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intTable[2], keySpec);
         byte[] encodedBytes = encoded.getBytes(StandardCharsets.UTF_8);
         byte[] encryptedBytes = Base64.getDecoder().decode(encodedBytes);
         byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Base64-decodes the input and XORs it with the repeating key
   private static String decodeXor(String encoded, String key) {
      byte[] encodedBytes = encoded.getBytes(StandardCharsets.UTF_8);
      byte[] decodedBytes = Base64.getDecoder().decode(encodedBytes);
      encoded = new String(decodedBytes, StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // The key position and the character position both start at 0 and advance together. The
      // modulo repeats the key, so key "ab" over three characters XORs with a, b, a.
      int keyIndex = intTable[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = intTable[1];

      while(isLessThan(i, length)) {
         char c = chars[i];
         char keyChar = keyChars[keyIndex % keyChars.length];
         c ^= keyChar;
         result.append(c);
         ++keyIndex;
         ++i;
      }

      return String.valueOf(result);
   }

   /**
    * Steps forward through values and wraps around. With values {A,B,C} and value C, the index is
    * 2, and (2+1)%3 = 0 gives A. A value not in the list is left unchanged.
    */
   public void nextValue() {
      int index = getIndex(this.value, this.values);
      if (isNonNegative(index)) {
         index = (index + intTable[0]) % this.values.length;
         this.value = this.values[index];
      }

   }

   /**
    * Linear scan that returns the first position whose element equals val, or -1 when none does.
    */
   private static int getIndex(String val, String[] vals) {
      int i = intTable[1];

      while(true) {
         label18: {
            if (!isAtLeast(i, vals.length)) {
               String candidate = vals[i];
               if (!isNonZero(candidate.equals(val) ? 1 : 0)) {
                  break label18;
               }

               return i;
            }

            return intTable[3];
         }

         ++i;
      }
   }

   /**
    * Steps back with wrap-around. Adding length before the modulo keeps the index non-negative:
    * from A (index 0), (0-1+3)%3 = 2 gives C.
    */
   public void prevValue() {
      int index = getIndex(this.value, this.values);
      if (isNonNegative(index)) {
         index = (index - intTable[0] + this.values.length) % this.values.length;
         this.value = this.values[index];
      }

   }

   public String getName() {
      return this.name;
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public String getValue() {
      return this.value;
   }

   public String getValueDefault() {
      return this.valueDefault;
   }

   /**
    * Returns a copy, so callers cannot change the allowed values; getPaths, by contrast, returns
    * the array itself.
    */
   public String[] getValues() {
      return this.values.clone();
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   /**
    * True only when val appears in values.
    */
   public boolean isValidValue(String val) {
      int index = getIndex(val, this.values);
      return isNonNegative(index) ? intTable[0] != 0 : intTable[1] != 0;
   }

   /**
    * In this class no line matches and nothing counts as used; these three methods always return
    * false.
    */
   public boolean matchesLine(String line) {
      return intTable[1] != 0;
   }

   public boolean isUsedInLine(String line) {
      return intTable[1] != 0;
   }

   public boolean checkUsed() {
      return intTable[1] != 0;
   }

   /**
    * Rejects anything outside values, returning false and keeping the old value. On success it
    * stores val and returns true.
    */
   public boolean setValue(String val) {
      int index = getIndex(val, this.values);
      if (isNegative(index)) {
         return intTable[1] != 0;
      } else {
         this.value = val;
         return intTable[0] != 0;
      }
   }

   public void resetValue() {
      this.value = this.valueDefault;
   }

   public boolean isChanged() {
      // Gives 0 when value equals the default under Config.equals and 1 otherwise, so the result
      // is true only for a changed value.
      int changed = isNonZero(Config.equals(this.value, this.valueDefault) ? 1 : 0) ? intTable[1] : intTable[0];
      return (changed & 1) != 0;
   }

   public String getNameText() {
      // Builds a translation key from a table prefix plus the name and passes the raw name as the
      // second argument.
      return Shaders.translate(new StringBuilder(stringTable[intTable[4]]).append(this.name).toString(), this.name);
   }

   public String getDescriptionText() {
      // Normalizes the description and strips a table prefix before using it as the second
      // argument to translate.
      String text = Config.normalize(this.description);
      text = StrUtils.removePrefix(text, stringTable[intTable[1]]);
      return Shaders.translate(new StringBuilder(stringTable[intTable[0]]).append(this.getName()).append(stringTable[intTable[2]]).toString(), text);
   }

   public String getValueText(String val) {
      return Shaders.translate(new StringBuilder(stringTable[intTable[5]]).append(this.name).append(stringTable[intTable[6]]).append(val).toString(), val);
   }

   public String getValueColor(String val) {
      // Every value gets the same colour string in this class.
      return stringTable[intTable[7]];
   }

   public void addPaths(String[] sourcePaths) {
      // Membership is checked against the paths held when the call began. A path is appended only
      // if that snapshot lacks it.
      List<String> pathList = Arrays.asList(this.paths);
      int i = intTable[1];

      while(!isAtLeast(i, sourcePaths.length)) {
         String path = sourcePaths[i];
         if (isZero(pathList.contains(path) ? 1 : 0)) {
            this.paths = (String[])Config.addObjectToArray(this.paths, path);
         }

         ++i;
      }

   }

   public String[] getPaths() {
      return this.paths;
   }

   private static boolean isNegative(int i) {
      return i < 0;
   }

   private static boolean isNonNegative(int i) {
      return i >= 0;
   }

   private static boolean isAtLeast(int i, int bound) {
      return i >= bound;
   }

   private static boolean isZero(int i) {
      return i == 0;
   }

   private static boolean isNonZero(int i) {
      return i != 0;
   }

   private static boolean isLessThan(int i, int bound) {
      return i < bound;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static void initStringTable() {
      // Size and slot positions all come from intTable, so the two tables must stay in step when
      // either is edited.
      stringTable = new String[intTable[14]];
      stringTable[intTable[1]] = decodeXor("", "");
      stringTable[intTable[0]] = decodeXor("", "");
      stringTable[intTable[2]] = decodeXor("", "");
      stringTable[intTable[4]] = decrypt("", "");
      stringTable[intTable[5]] = decryptDes("", "");
      stringTable[intTable[6]] = decryptDes("", "");
      stringTable[intTable[7]] = decryptDes("", "");
      stringTable[intTable[8]] = decrypt("", "");
      stringTable[intTable[9]] = decodeXor("", "");
      stringTable[intTable[10]] = decodeXor("", "");
      stringTable[intTable[11]] = decrypt("", "");
      stringTable[intTable[12]] = decrypt("", "");
      stringTable[intTable[13]] = decryptDes("", "");
   }

   private static void initIntTable() {
      // Fifteen entries. Slots 0 to 3 serve as 1, 0, 2 and -1 in comparisons and return values;
      // the later slots index stringTable.
      intTable = new int[15];
      intTable[0] = 1;
      intTable[1] = 0;
      intTable[2] = 2;
      intTable[3] = -1;
      intTable[4] = 3;
      intTable[5] = 87 + 35 - 72 + 78 ^ 17 + 100 - 10 + 25;
      intTable[6] = 53 + 31 - 0 + 82 ^ 50 + 153 - 119 + 79;
      intTable[7] = 25 + 114 - 30 + 54 ^ 119 + 89 - 143 + 100;
      intTable[8] = 103 + 85 - 19 + 4 ^ 1 + 159 - 139 + 149;
      intTable[9] = 8;
      intTable[10] = 41 ^ 32;
      intTable[11] = 10;
      intTable[12] = 11;
      intTable[13] = 12;
      intTable[14] = 13;
   }
}
