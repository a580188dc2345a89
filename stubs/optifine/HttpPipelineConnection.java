// Stand-in for OptiFine's HttpPipelineConnection: only the members HttpPipelineSender uses. Holds the host, the
// requests waiting to be sent and the socket the sender opens.
package optifine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class HttpPipelineConnection {
	private final String host;
	private final int port;
	private final Proxy proxy;
	private final BlockingQueue<HttpPipelineRequest> requestsToSend = new LinkedBlockingQueue<>();
	private final List<HttpPipelineRequest> requestsSent = new ArrayList<>();
	private Socket socket = null;
	private OutputStream outputStream = null;

	public HttpPipelineConnection(String host, int port, Proxy proxy) {
		this.host = host;
		this.port = port;
		this.proxy = proxy;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public Proxy getProxy() {
		return proxy;
	}

	public void setSocket(Socket socket) throws IOException {
		this.socket = socket;
		this.outputStream = socket.getOutputStream();
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}

	/** Waits for the next request to send. */
	public HttpPipelineRequest getNextRequestSend() throws InterruptedException {
		return requestsToSend.take();
	}

	public synchronized void onRequestSent(HttpPipelineRequest request) {
		requestsSent.add(request);
	}

	/** A failed send closes the request and the socket. */
	public synchronized void onExceptionSend(HttpPipelineRequest request, Exception exception) {
		if (request != null)
			request.setClosed(true);
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
