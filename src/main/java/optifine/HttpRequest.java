/*
 * A holder for one outgoing request: target host, port and proxy, method, file, version string,
 * header map and body, plus a redirect count that can be changed. Five public string constants are
 * read at class load from a table decoded by initStrings.
 */
package optifine;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpRequest {
   private String host;
   private int port;
   private Proxy proxy;
   private String method;
   private String file;
   private String http;
   private Map<String, String> headers;
   private byte[] body;
   private int redirects;
   private static String[] strings;
   private static int[] constants;
   public static final String METHOD_GET;
   public static final String METHOD_HEAD;
   public static final String METHOD_POST;
   public static final String HTTP_1_1;
   public static final String HTTP_1_0;

   static {
      initConstants();
      initStrings();
      // The constants can be assigned only after initConstants and initStrings have both run. Any
      // of them is null if its decode failed.
      METHOD_GET = HttpRequest.strings[HttpRequest.constants[0]];
      METHOD_HEAD = HttpRequest.strings[HttpRequest.constants[1]];
      METHOD_POST = HttpRequest.strings[HttpRequest.constants[2]];
      HTTP_1_1 = HttpRequest.strings[HttpRequest.constants[3]];
      HTTP_1_0 = HttpRequest.strings[HttpRequest.constants[4]];
   }

   public HttpRequest(String host, int port, Proxy proxy, String method, String file, String http, Map<String, String> headers, byte[] body) {
      // Port is set here and then overwritten by the argument below. Redirects keeps constants[0]
      // until setRedirects is called.
      this.port = constants[0];
      this.redirects = constants[0];
      this.host = host;
      this.port = port;
      this.proxy = proxy;
      this.method = method;
      this.file = file;
      this.http = http;
      // The header map and body are stored as given, so later changes to the map by the caller
      // show up in getHeaders.
      this.headers = headers;
      this.body = body;
   }

   public String getHost() {
      return this.host;
   }

   public int getPort() {
      return this.port;
   }

   public Proxy getProxy() {
      return this.proxy;
   }

   public String getMethod() {
      return this.method;
   }

   public String getFile() {
      return this.file;
   }

   public String getHttp() {
      return this.http;
   }

   public Map<String, String> getHeaders() {
      return this.headers;
   }

   public byte[] getBody() {
      return this.body;
   }

   public int getRedirects() {
      return this.redirects;
   }

   /**
    * No range check is made, and any int is accepted.
    */
   public void setRedirects(int redirects) {
      this.redirects = redirects;
   }

   private static void initStrings() {
      // The array length is constants[5]. Slots are addressed through constants[0] to
      // constants[4], so constants[5] must exceed each of them.
      strings = new String[HttpRequest.constants[5]];
      HttpRequest.strings[HttpRequest.constants[0]] = decodeXor("", "");
      HttpRequest.strings[HttpRequest.constants[1]] = decodeDes("", "");
      HttpRequest.strings[HttpRequest.constants[2]] = decodeDes("", "");
      HttpRequest.strings[HttpRequest.constants[3]] = decodeDes("", "");
      HttpRequest.strings[HttpRequest.constants[4]] = decodeDes("", "");
   }

   // Decodes a Base64 string and XORs it with the repeated key
   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = HttpRequest.constants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = HttpRequest.constants[0];

      while (isLess(index, length)) {
         char c = chars[index];
         // The key index wraps with modulo, repeating the key over the whole decoded text one char
         // at a time.
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++index;
      }

      return String.valueOf(builder);
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the key's digest
   private static String decodeDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), HttpRequest.constants[6]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // constants[2] is 2, the value of Cipher.DECRYPT_MODE. Failures return null through the
         // catch below.
         cipher.init(HttpRequest.constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initConstants() {
      // Entries 1 to 3 are 1, 2 and 3 from string lengths. Entry 6 is the number of digest bytes
      // kept as the DES key.
      constants = new int[7];
      constants[0] = (0x56 ^ 0x16) & ~(0x2d ^ 0x6d);
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = "   ".length();
      constants[4] = 51 + 74 - -4 + 0 ^ 87 + 111 - 190 + 125;
      constants[5] = 34 + 130 - 63 + 44 ^ 139 + 37 - 174 + 146;
      constants[6] = 94 + 64 - -3 + 18 ^ 75 + 50 - 59 + 121;
   }
}
