/*
 * Starts a local HttpServer on port 18013 that answers /cgi-bin/sendsms with 202 and records each
 * raw query, then starts MoManager with two services polled only hourly. The test reaches into
 * MoManager's private serviceList through field to mark service 5 as processing for 31 minutes and
 * service 6 for 29. It waits for several poll cycles and expects exactly one alert. That alert
 * must come from 555 to 920000000000 and its text must name ServiceID 5. Renaming serviceList or
 * lastProcessingTimestamp breaks processingFor.
 */
package uk.co.talsatra.cpaserver.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.talsatra.cpaserver.TestSupport.*;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * A service whose poll has been processing for over 30 minutes makes one SMS alert through Kannel's sendsms URL.
 */
public class MoStuckAlertTest {

	/**
	 * Synchronized because the HTTP handler adds from the server's thread while the test reads the
	 * list.
	 */
	private static final List<String> alerts = Collections.synchronizedList(new ArrayList<String>());
	private static HttpServer kannel;

	@BeforeClass
	public static void startMoManager() throws Exception {
		clearDatabase();
		// Polled once an hour: not polled in this test
		insertService(5, "cpuser", "cppass", 1, 3600, CLIENT_PORT);
		insertService(6, "cpuser2", "cppass2", 3, 3600, CLIENT_PORT);
		// A backlog of 0 lets the system pick its default.
		kannel = HttpServer.create(new InetSocketAddress("localhost", 18013), 0);
		kannel.createContext("/cgi-bin/sendsms", exchange -> {
			alerts.add(exchange.getRequestURI().getRawQuery());
			byte[] body = "0: Accepted for delivery".getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/plain");
			// The body length is sent as the content length before the body is written.
			exchange.sendResponseHeaders(202, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		kannel.start();
		// Started after the HTTP server so that an alert sent on the first cycle is not lost.
		MoManager.getInstance();
	}

	@AfterClass
	public static void stopMoManager() {
		MoManager.getInstance().shutdown();
		// stop(0) closes the server without waiting for exchanges to finish.
		kannel.stop(0);
	}

	@Test
	public void serviceProcessingOver30MinutesMakesOneAlert() throws Exception {
		// 31 minutes is past the 30-minute limit and 29 is under it, so only service 5 should
		// alert.
		processingFor(5, 31);
		processingFor(6, 29);

		// Six poll cycles of MoManager
		Thread.sleep(3000);

		// Exactly one alert across all the cycles shows that a stuck service alerts once, not on
		// every cycle.
		assertEquals("alerts " + alerts, 1, alerts.size());
		Map<String, String> alert = parameters(alerts.get(0));
		assertEquals("555", alert.get("from"));
		assertEquals("920000000000", alert.get("to"));
		// The trailing space keeps a ServiceID 50 or 51 from passing.
		assertTrue(alert.get("text"), alert.get("text").startsWith("ALERT: ServiceID 5 "));
	}

	/** Makes the service look as if its poll started that many minutes ago and is still running */
	@SuppressWarnings("unchecked")
	private static void processingFor(int serviceId, int minutes) throws Exception {
		// Reads the private list by name through field; the cast holds because the elements are
		// MoManager.ServiceDetail.
		for (MoManager.ServiceDetail service : (List<MoManager.ServiceDetail>) field(MoManager.getInstance(), "serviceList")) {
			if (service.getService().getServiceId() == serviceId) {
				// The flag alone is not enough: the start timestamp is also moved back by the
				// given minutes, so the poll looks that old.
				service.setCurrentlyProcessing(true);
				((GregorianCalendar) field(service, "lastProcessingTimestamp")).add(Calendar.MINUTE, -minutes);
				return;
			}
		}
		// Fails the test when the id is missing rather than silently leaving nothing marked.
		throw new AssertionError("MoManager has no service " + serviceId);
	}

	private static Map<String, String> parameters(String query) throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		// Splits the raw query on & and decodes only the values. A pair without = would make
		// substring throw, since indexOf gives -1.
		for (String pair : query.split("&")) {
			int equals = pair.indexOf('=');
			parameters.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
		}
		return parameters;
	}
}
