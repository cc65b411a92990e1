package uk.co.talsatra.cpaserver;

import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.me.gateway.OperatorGateway;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import uk.co.talsatra.cpaserver.generated.ConnectionProfile;
import uk.co.talsatra.cpaserver.generated.Manager;

/**
 * What the tests share: the test database (cpa_central_server_test), the operator gateway
 * stand-in, a content provider's client that collects the JSON lines sent to it, and waiting.
 * Gateway accounts: 1|cpuser|cppass and 2|cpuser2|cppass2 (src/test/resources/gateway-accounts.txt).
 */
public class TestSupport {

	/**
	 * These ports are fixed, and Client binds CLIENT_PORT, so constructing a Client throws a
	 * BindException while another process holds that port.
	 */
	public static final int MT_PORT = 18887;
	public static final int SIP_PORT = 18888;
	public static final int CLIENT_PORT = 18889;

	private static final ObjectMapper JSON = new ObjectMapper();
	/**
	 * This flag is read and written only under the class lock, so the gateway is started at most
	 * once however many tests call startGateway.
	 */
	private static boolean gatewayStarted = false;

	/** Empties the five tables of the test database */
	public static void clearDatabase() throws Exception {
		// The service table is emptied last, after the tables whose rows carry a service_id.
		update("DELETE FROM sip_request_log");
		update("DELETE FROM sip_request");
		update("DELETE FROM mt_message_log");
		update("DELETE FROM message");
		update("DELETE FROM service");
	}

	public static void insertService(int serviceId, String username, String password, int serviceType,
			int pollInterval, int clientPort) throws Exception {
		update("INSERT INTO service (service_id, username, password, service_type, poll_interval, client_ip, client_port)"
				+ " VALUES (?, ?, ?, ?, ?, '127.0.0.1', ?)", serviceId, username, password, serviceType, pollInterval,
				clientPort);
	}

	public static int update(String sql, Object... params) throws Exception {
		Connection c = Manager.getInstance().getConnection();
		try {
			// This returns the affected row count, and the connection goes back to the Manager
			// even when the update throws.
			return prepare(c, sql, Statement.NO_GENERATED_KEYS, params).executeUpdate();
		} finally {
			Manager.getInstance().releaseConnection(c);
		}
	}

	/** The first column of the first row, or null when there is no row */
	public static Object value(String sql, Object... params) throws Exception {
		ConnectionProfile cp = Manager.getInstance().executeQueryByPreparedStatement(sql, params);
		try {
			// next() must come first. A null result also comes back when the first column of the
			// row is SQL NULL.
			return cp.getResultSet().next() ? cp.getResultSet().getObject(1) : null;
		} finally {
			Manager.getInstance().close(cp);
		}
	}

	public static long count(String sql, Object... params) throws Exception {
		// sql is the text after FROM, for example "message WHERE service_id = ?". COUNT always
		// yields one row, so the cast never meets null.
		return ((Number) value("SELECT COUNT(*) FROM " + sql, params)).longValue();
	}

	/** Runs an INSERT and returns the AUTO_INCREMENT key that it generated */
	public static long insert(String sql, Object... params) throws Exception {
		Connection c = Manager.getInstance().getConnection();
		try {
			PreparedStatement ps = prepare(c, sql, Statement.RETURN_GENERATED_KEYS, params);
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			// Only the first key is read, so a multi-row INSERT still returns one id.
			keys.next();
			return keys.getLong(1);
		} finally {
			Manager.getInstance().releaseConnection(c);
		}
	}

	private static PreparedStatement prepare(Connection c, String sql, int generatedKeys, Object... params)
			throws Exception {
		PreparedStatement ps = c.prepareStatement(sql, generatedKeys);
		for (int i = 0; i < params.length; i++) {
			// JDBC parameters count from 1, so params[0] binds to the first ?.
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	public static synchronized void startGateway() throws IOException {
		if (!gatewayStarted) {
			OperatorGateway.start();
			gatewayStarted = true;
		}
	}

	public static synchronized void stopGateway() {
		if (gatewayStarted) {
			OperatorGateway.stop();
			gatewayStarted = false;
		}
	}

	public static void waitUntil(String what, long timeoutMillis, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + timeoutMillis;
		// The condition is called at least once, even when timeoutMillis is 0, and it is polled
		// every 100 ms; fail throws, which ends the loop.
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("Timed out waiting until " + what);
			}
			Thread.sleep(100);
		}
	}

	/** Writes one JSON line to a server port, as a content provider's client does */
	public static void sendLine(int port, String json) throws IOException {
		Socket socket = new Socket("localhost", port);
		try {
			// The trailing newline ends the line that the server reads, and the socket closes
			// straight after, so each call sends one line on its own connection.
			socket.getOutputStream().write((json + "\n").getBytes("UTF-8"));
		} finally {
			socket.close();
		}
	}

	/** True when something accepts connections on the local port */
	public static boolean isListening(int port) {
		try {
			// The listener sees a connection that opens and closes with nothing written.
			new Socket("localhost", port).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** The value of a private field, for state that a test can reach no other way */
	public static Object field(Object target, String name) throws Exception {
		// Only fields declared on the target's own class are found, so a field inherited from a
		// superclass throws NoSuchFieldException.
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	/** Copies what is printed on standard output and standard error from now on */
	public static ByteArrayOutputStream captureOutput() {
		final ByteArrayOutputStream copy = new ByteArrayOutputStream();
		// The current streams are wrapped rather than dropped, so output still reaches the
		// console; the new streams stay in place after the test.
		System.setOut(new PrintStream(new Tee(System.out, copy), true));
		System.setErr(new PrintStream(new Tee(System.err, copy), true));
		return copy;
	}

	private static class Tee extends OutputStream {
		private final OutputStream first;
		private final OutputStream second;

		Tee(OutputStream first, OutputStream second) {
			this.first = first;
			this.second = second;
		}

		@Override
		public synchronized void write(int b) throws IOException {
			// Both writes happen under one lock, so bytes printed from several threads reach both
			// streams in the same order.
			first.write(b);
			second.write(b);
		}

		@Override
		public synchronized void write(byte[] b, int off, int len) throws IOException {
			first.write(b, off, len);
			second.write(b, off, len);
		}
	}

	/**
	 * A content provider's client: listens on a port and keeps each JSON line that it is sent.
	 */
	public static class Client {
		private final ServerSocket serverSocket;
		private final BlockingQueue<JsonNode> received = new LinkedBlockingQueue<JsonNode>();

		public Client(int port) throws IOException {
			serverSocket = new ServerSocket(port);
			Thread reader = new Thread("TestClient-" + port) {
				@Override
				public void run() {
					try {
						// Connections are handled one at a time, so a second sender is not read
						// until the first closes its socket.
						while (true) {
							Socket socket = serverSocket.accept();
							BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
							String line;
							while ((line = in.readLine()) != null) {
								// Each line must be one complete JSON value. A line Jackson cannot
								// parse throws an IOException, which ends the reader thread.
								received.add(JSON.readTree(line));
							}
							socket.close();
						}
					} catch (IOException e) {
						// closed
					}
				}
			};
			// The thread is a daemon, so a reader still blocked in accept() does not keep the JVM
			// running.
			reader.setDaemon(true);
			reader.start();
		}

		/** The next object received, or null after timeoutMillis */
		public JsonNode next(long timeoutMillis) throws InterruptedException {
			return received.poll(timeoutMillis, TimeUnit.MILLISECONDS);
		}

		public void close() throws IOException {
			// Closing the socket makes accept() throw, which ends the reader thread.
			serverSocket.close();
		}
	}
}
