/*
 * Holds an HttpRequest with the HttpListener for it, plus a closed flag that starts false and
 * changes only through setClosed.
 */
package optifine;

public class HttpPipelineRequest {
   private HttpRequest httpRequest = null;
   private HttpListener httpListener = null;
   private boolean closed;
   private static int[] defaultClosed;

   static {
      // Runs once at class load, before any constructor reads defaultClosed[0].
      initDefaultClosed();
   }

   public HttpListener getHttpListener() {
      return this.httpListener;
   }

   public boolean isClosed() {
      return this.closed;
   }

   public HttpPipelineRequest(HttpRequest httpRequest, HttpListener httpListener) {
      // defaultClosed[0] is 0, so each new request starts open.
      this.closed = defaultClosed[0] != 0;
      this.httpRequest = httpRequest;
      this.httpListener = httpListener;
   }

   public HttpRequest getHttpRequest() {
      return this.httpRequest;
   }

   public void setClosed(boolean closed) {
      this.closed = closed;
   }

   private static void initDefaultClosed() {
      defaultClosed = new int[1];
      // ANDing with 0 always yields 0.
      defaultClosed[0] = 0 & (58 ^ 59) & ~(121 ^ 91);
   }
}
