// Stand-in for the maker's uk.co.talsatra.comm.jsonclient.xsocket.XJsonClient, written from its callers.
package uk.co.talsatra.comm.jsonclient.xsocket;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import uk.co.talsatra.comm.jsonserver.xsocket.Json;

/**
 * Sends objects as JSON, one object a line (UTF-8), to the XJsonServer, or any
 * listener, at host:port. Each send opens its own connection, so that a peer that
 * can't be reached makes sendObject throw. The flags and the pool size that the
 * maker's client takes are kept for its callers and not used.
 */
public class XJsonClient {

	private static final int CONNECT_TIMEOUT_MILLIS = 5000;

	private volatile boolean shutdown = false;

	public XJsonClient(boolean flag, int threadPoolSize) {
		this(flag, threadPoolSize, true);
	}

	public XJsonClient(boolean flag, int threadPoolSize, boolean secondFlag) {
	}

	public void sendObject(String host, int port, Object object) throws IOException {
		if (shutdown) {
			throw new IllegalStateException("XJsonClient has been shut down");
		}
		byte[] line = (Json.MAPPER.writeValueAsString(object) + "\n").getBytes("UTF-8");
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MILLIS);
			OutputStream out = socket.getOutputStream();
			out.write(line);
			out.flush();
		} finally {
			socket.close();
		}
	}

	public void shutdown() {
		shutdown = true;
	}
}
