/*
 * Runs a background version check that requests the latest release text from the URL in the
 * strings table and records it through Config.setNewRelease when Config.compareRelease against a
 * fixed reference in that table returns a positive value. The static initializer fills the table
 * once, through three decoding helpers, before any thread runs, and run then reads entries by
 * fixed index. When the snooper setting is on, request headers also carry the client brand, a
 * system property, the processor count and the OpenGL version and vendor. Exceptions from
 * connecting or reading are caught and logged through Config.dbg rather than propagated.
 */
package optifine;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.ClientBrandRetriever;

public class VersionCheckThread extends Thread {
   /**
    * Table of 18 text values shared by all instances; run indexes positions 0 through 17 directly,
    * so a new entry needs the array size in initStrings raised too.
    */
   private static String[] strings;

   @Override
   public void run() {
      // Declared before the outer try so the inner finally block can reach it.
      HttpURLConnection connection = null;

      try {
         Config.dbg(strings[0]);
         URL url = new URL(strings[1]);
         connection = (HttpURLConnection)url.openConnection();
         // System details are only sent when the snooper is enabled
         if (isNonZero(Config.getGameSettings().snooperEnabled ? 1 : 0)) {
            connection.setRequestProperty(strings[2], strings[3]);
            // Appending through StringBuilder turns a null value into the text "null" instead of
            // throwing.
            connection.setRequestProperty(strings[4], new StringBuilder().append(ClientBrandRetriever.getClientModName()).toString());
            connection.setRequestProperty(strings[5], strings[6]);
            connection.setRequestProperty(strings[7], strings[8]);
            // System.getProperty gives null for an unset property, which is appended as "null".
            connection.setRequestProperty(strings[9], new StringBuilder().append(System.getProperty(strings[10])).toString());
            connection.setRequestProperty(strings[11], new StringBuilder().append(Config.getAvailableProcessors()).toString());
            connection.setRequestProperty(strings[12], new StringBuilder().append(Config.openGlVersion).toString());
            connection.setRequestProperty(strings[13], new StringBuilder().append(Config.openGlVendor).toString());
         }

         connection.setDoInput(true);
         connection.setDoOutput(false);
         // Headers must be set before this call, since connect sends the request with them.
         connection.connect();

         try {
            InputStream input = connection.getInputStream();
            String response = Config.readInputStream(input);
            input.close();
            // The response is split on the separator in strings[14]; only the first token is used,
            // trimmed.
            String[] tokens = Config.tokenize(response, strings[14]);
            if (isGreaterOrEqual(tokens.length, 1)) {
               String newVersion = tokens[0].trim();
               Config.dbg(new StringBuilder(strings[15]).append(newVersion).toString());
               // A comparison result of 1 records the fetched version; 0 or -1 leaves the release
               // unset.
               if (!isNotPositive(Config.compareRelease(newVersion, strings[16]))) {
                  Config.setNewRelease(newVersion);
               }
            }
         } finally {
            if (isNotNull(connection)) {
               connection.disconnect();
            }
         }
      } catch (Exception e) {
         // The message is appended after the separator in strings[17]; a null message is appended
         // as "null".
         Config.dbg(new StringBuilder(String.valueOf(e.getClass().getName())).append(strings[17]).append(e.getMessage()).toString());
      }
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * decryptWithHashedKey and decryptDes return null on any failure, leaving that slot null;
    * decryptXor has no catch, so an exception from it escapes the static initializer.
    */
   private static void initStrings() {
      strings = new String[18];
      strings[0] = decryptXor("", "");
      strings[1] = decryptXor("", "");
      strings[2] = decryptXor("", "");
      strings[3] = decryptWithHashedKey("", "");
      strings[4] = decryptXor("", "");
      strings[5] = decryptXor("", "");
      strings[6] = decryptDes("", "");
      strings[7] = decryptDes("", "");
      strings[8] = decryptXor("", "");
      strings[9] = decryptWithHashedKey("", "");
      strings[10] = decryptWithHashedKey("", "");
      strings[11] = decryptXor("", "");
      strings[12] = decryptDes("", "");
      strings[13] = decryptDes("", "");
      strings[14] = decryptXor("", "");
      strings[15] = decryptDes("", "");
      strings[16] = decryptWithHashedKey("", "");
      strings[17] = decryptXor("", "");
   }

   /**
    * The key is the full digest of the UTF-8 key text; the input is Base64 text, decrypted and
    * read back as UTF-8.
    */
   private static String decryptWithHashedKey(String encoded, String key) {
      try {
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

   private static String decryptDes(String encoded, String key) {
      try {
         // DES keys are 8 bytes long, so the digest is truncated
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                 .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         // Requested by algorithm name alone, so the provider's default mode and padding apply.
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
                 .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Base64-decodes the input to UTF-8 text, then XORs each character with the key, cycling
    * through it: with a 3-character key, character 4 uses key character 1.
    */
   private static String decryptXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = 0;
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = 0;

      while (isLess(i, length)) {
         char c = chars[i];
         // A non-empty decoded text needs a non-empty key, or the remainder by zero throws
         // ArithmeticException.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         // keyIndex and i advance together, so keyIndex always equals i.
         keyIndex++;
         i++;
      }

      return String.valueOf(result);
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   static {
      // Runs once at class initialization, so the table is filled before any instance's run.
      initStrings();
   }
}
