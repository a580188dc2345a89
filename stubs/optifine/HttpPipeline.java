// Stand-in for OptiFine's HttpPipeline: only the member this tree uses, a GET done with the JDK's HttpURLConnection.
package optifine;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class HttpPipeline {
	public static byte[] get(String url, Proxy proxy) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
		try {
			int code = connection.getResponseCode();
			if (code / 100 != 2)
				throw new IOException("HTTP response: " + code);
			try (InputStream in = connection.getInputStream()) {
				return Config.readAll(in);
			}
		} finally {
			connection.disconnect();
		}
	}
}
