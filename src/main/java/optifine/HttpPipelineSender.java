/*
 * A background thread that sends HTTP requests for one connection. It opens a socket through the
 * connection's proxy and stores it on the connection. It then loops: it takes the next request
 * from the connection, writes the request line and headers to the connection's output stream, and
 * reports the request as sent. An interrupt ends the thread quietly, and any other failure is
 * reported back to the connection. Separators, the thread name and the charset come from a string
 * table that the static block fills at class load.
 */
package optifine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpPipelineSender extends Thread {
   private HttpPipelineConnection httpPipelineConnection;
   private static final String CRLF;
   /**
    * Decoded text table filled by initStrings. Its slots are reached through entries of constants,
    * not literal indexes, so the two arrays must stay in step.
    */
   private static String[] strings;
   private static int[] constants;
   private static Charset ASCII;

   public HttpPipelineSender(HttpPipelineConnection httpPipelineConnection) {
      // The thread name is read from the string table, which works because class initialization
      // has already run the static block.
      super(strings[constants[2]]);
      this.httpPipelineConnection = httpPipelineConnection;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private void writeRequest(HttpRequest request, OutputStream out) throws IOException {
      // Method, file and version are joined by three separator strings from the table, so the
      // output depends on what was decoded into those slots.
      this.write(out, request.getMethod() + strings[constants[4]] + request.getFile() + strings[constants[5]] + request.getHttp() + strings[constants[6]]);
      Map<String, String> headers = request.getHeaders();
      Iterator iterator = headers.keySet().iterator();

      // Same as looping while iterator.hasNext(). Headers go out in the map's own iteration order.
      while(!isZero(iterator.hasNext() ? 1 : 0)) {
         String key = (String)iterator.next();
         String value = request.getHeaders().get(key);
         this.write(out, key + strings[constants[7]] + value + strings[constants[8]]);
      }

      // One more table string follows the last header, closing the header block. The body is not
      // written by this method.
      this.write(out, strings[constants[9]]);
   }

   @Override
   public void run() {
      HttpPipelineRequest pipelineRequest = null;

      try {
         this.connect();

         // Thread.interrupted() clears the flag as it reads it, so an interrupt ends the loop at
         // the next pass.
         while(!isNonZero(Thread.interrupted() ? 1 : 0)) {
            pipelineRequest = this.httpPipelineConnection.getNextRequestSend();
            HttpRequest request = pipelineRequest.getHttpRequest();
            OutputStream out = this.httpPipelineConnection.getOutputStream();
            this.writeRequest(request, out);
            // The request is reported as sent only after its whole header block is written. If a
            // write throws, the catch below reports this same request instead.
            this.httpPipelineConnection.onRequestSent(pipelineRequest);
         }
      } catch (InterruptedException e) {
      } catch (Exception e) {
         // If connect failed, pipelineRequest is still null here. An InterruptedException thrown
         // by a call inside the loop ends the thread without reaching this report.
         this.httpPipelineConnection.onExceptionSend(pipelineRequest, e);
         return;
      }

   }

   private static void initStrings() {
      strings = new String[constants[10]];
      strings[constants[0]] = decodeDes("", "");
      strings[constants[1]] = decodeXor("", "");
      strings[constants[2]] = decodeCipher("", "");
      strings[constants[4]] = decodeDes("", "");
      strings[constants[5]] = decodeCipher("", "");
      strings[constants[6]] = decodeDes("", "");
      strings[constants[7]] = decodeDes("", "");
      strings[constants[8]] = decodeXor("", "");
      strings[constants[9]] = decodeCipher("", "");
   }

   private void write(OutputStream out, String text) throws IOException {
      // String.getBytes(Charset) replaces characters the charset cannot encode with replacement
      // bytes instead of throwing.
      byte[] bytes = text.getBytes(ASCII);
      out.write(bytes);
   }

   private void connect() throws IOException {
      String host = this.httpPipelineConnection.getHost();
      int port = this.httpPipelineConnection.getPort();
      Proxy proxy = this.httpPipelineConnection.getProxy();
      Socket socket = new Socket(proxy);
      // Socket.connect takes this value as a timeout in milliseconds.
      int timeout = constants[3];
      socket.connect(new InetSocketAddress(host, port), timeout);
      // The loop in run gets its output stream from the connection, so connect must succeed before
      // any request is written.
      this.httpPipelineConnection.setSocket(socket);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the key's digest
   private static String decodeDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // constants[2] is 2 ("  ".length()), which is the value of Cipher.DECRYPT_MODE.
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         // On any failure a null is returned, and the string slot is left null.
         return null;
      }
   }

   // Decodes a Base64 string and XORs it with the repeated key
   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = constants[0];

      while(isLess(index, length)) {
         char c = chars[index];
         // The key repeats through the modulo. For example, a 5-char text with a 2-char key uses
         // key chars 0,1,0,1,0, and the XOR works on UTF-16 chars, not bytes.
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++index;
      }

      return String.valueOf(builder);
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   /**
    * Entries 1, 2 and 4 come from string lengths 1, 2 and 3. constants[10] sizes the string array,
    * so it must be larger than every index used, and constants[3] is the connect timeout, not an
    * index.
    */
   private static void initConstants() {
      constants = new int[11];
      constants[0] = (48 + 175 - 138 + 122 ^ 68 + 77 - 123 + 126) & (0x56 ^ 0x60 ^ (0xff ^ 0x92) ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = -(~0x1398 & 0x3fdd) & (~0 & 0x3fcc);
      constants[4] = "   ".length();
      constants[5] = 106 + 114 - 103 + 79 ^ 73 + 159 - 110 + 70;
      constants[6] = 1 ^ 4;
      constants[7] = 0x57 ^ 0x51;
      constants[8] = 0x53 ^ 0x54;
      constants[9] = 0x84 ^ 0x8c;
      constants[10] = 0x6c ^ 0x7d ^ (0x70 ^ 0x68);
   }

   static {
      // The constants must exist before initStrings indexes with them, and both tables must exist
      // before CRLF and ASCII are read.
      initConstants();
      initStrings();
      CRLF = strings[constants[0]];
      ASCII = Charset.forName(strings[constants[1]]);
   }

   // Decrypts a Base64 string with a cipher keyed by the key's full digest
   private static String decodeCipher(String encoded, String key) {
      try {
         // The whole digest becomes the key, so its length has to suit the cipher algorithm.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
