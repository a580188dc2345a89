/*
 * A holder for one received response: a status code, status line, header map and body. All four
 * are set by the constructor and read back through getters, and getHeader looks up a single
 * header.
 */
package optifine;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse {
   /**
    * Field initializers run before the constructor body, which then overwrites all four fields.
    */
   private int status = constants[0];
   private String statusLine = null;
   private Map<String, String> headers = new LinkedHashMap<>();
   private byte[] body = null;
   private static int[] constants;

   public HttpResponse(int status, String statusLine, Map headers, byte[] body) {
      this.status = status;
      this.statusLine = statusLine;
      // The map is stored as given, unchecked and uncopied.
      this.headers = headers;
      this.body = body;
   }

   public int getStatus() {
      return this.status;
   }

   public String getStatusLine() {
      return this.statusLine;
   }

   public Map getHeaders() {
      return this.headers;
   }

   public String getHeader(String name) {
      // The lookup uses the stored map's own key equality and returns null for an absent name.
      return this.headers.get(name);
   }

   public byte[] getBody() {
      return this.body;
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = (0xd ^ 0x56 ^ (0x4a ^ 0x2c)) & (0x78 ^ 0x3c ^ (0x51 ^ 0x28) ^ -" ".length());
   }

   static {
      initConstants();
   }
}
