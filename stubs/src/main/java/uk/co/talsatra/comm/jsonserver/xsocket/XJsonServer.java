// Stand-in for the maker's uk.co.talsatra.comm.jsonserver.xsocket.XJsonServer, written from its callers.
package uk.co.talsatra.comm.jsonserver.xsocket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.comm.main.Stopper;
import uk.co.talsatra.util.DefaultThreadFactory;

/**
 * Listens on a TCP port for JSON objects, one per line (UTF-8), decodes each into the
 * request type of its handler and hands it on. A connection may carry many lines;
 * listenerPoolSize connections are read at once.
 */
public class XJsonServer<T> {

	private static Logger log = LoggerFactory.getLogger(XJsonServer.class);

	private final ServerSocket serverSocket;
	private final ExecutorService listenerPool;
	private final XJsonRequestHandler<T> handler;
	private final Class<T> requestType;
	private final Set<Socket> connections = Collections.synchronizedSet(new HashSet<Socket>());
	private volatile boolean shutdown = false;

	public XJsonServer(int port, int listenerPoolSize, XJsonRequestHandler<T> handler) throws IOException {
		this.handler = handler;
		this.requestType = requestTypeOf(handler);
		this.serverSocket = new ServerSocket();
		this.serverSocket.setReuseAddress(true);
		this.serverSocket.bind(new InetSocketAddress(port));
		this.listenerPool = Executors.newFixedThreadPool(listenerPoolSize,
				new DefaultThreadFactory("XJsonServer-" + port));
		Stopper.register(this);

		Thread acceptor = new Thread("XJsonServerAcceptor-" + port) {
			@Override
			public void run() {
				acceptConnections();
			}
		};
		acceptor.start();
		log.info("Listening for {} on port {}", requestType.getSimpleName(), port);
	}

	/**
	 * The T of the XJsonRequestHandler&lt;T&gt; that the handler's class implements
	 */
	@SuppressWarnings("unchecked")
	private static <T> Class<T> requestTypeOf(XJsonRequestHandler<T> handler) {
		for (Class<?> c = handler.getClass(); c != null; c = c.getSuperclass()) {
			for (Type type : c.getGenericInterfaces()) {
				if (type instanceof ParameterizedType
						&& ((ParameterizedType) type).getRawType() == XJsonRequestHandler.class) {
					return (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
				}
			}
		}
		throw new IllegalArgumentException(handler.getClass() + " does not implement XJsonRequestHandler<T>");
	}

	private void acceptConnections() {
		while (!shutdown) {
			try {
				final Socket socket = serverSocket.accept();
				connections.add(socket);
				listenerPool.execute(new Runnable() {
					public void run() {
						readRequests(socket);
					}
				});
			} catch (Exception e) {
				if (!shutdown) {
					log.error("Error while accepting a connection|" + e, e);
				}
			}
		}
	}

	private void readRequests(Socket socket) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().length() == 0) {
					continue;
				}
				T request;
				try {
					request = Json.MAPPER.readValue(line, requestType);
				} catch (IOException e) {
					log.warn("Ignoring a line that is not a JSON " + requestType.getSimpleName() + "|" + line + "|" + e);
					continue;
				}
				handler.processRequest(request);
			}
		} catch (IOException e) {
			if (!shutdown) {
				log.warn("Connection from " + socket.getRemoteSocketAddress() + " ended|" + e);
			}
		} finally {
			connections.remove(socket);
			close(socket);
		}
	}

	/**
	 * Stops listening and closes the connections still open. Calling it again does nothing.
	 */
	public void shutdown() {
		if (shutdown) {
			return;
		}
		shutdown = true;
		try {
			serverSocket.close();
		} catch (IOException e) {
			log.warn("Error while closing port " + serverSocket.getLocalPort() + "|" + e);
		}
		List<Socket> open;
		synchronized (connections) {
			open = new ArrayList<Socket>(connections);
		}
		for (Socket socket : open) {
			close(socket);
		}
		listenerPool.shutdownNow();
		Stopper.unregister(this);
	}

	private static void close(Socket socket) {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
