package uk.co.talsatra.cpaserver.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static uk.co.talsatra.cpaserver.TestSupport.*;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.me.gateway.OperatorGateway;

import com.fasterxml.jackson.databind.JsonNode;

import uk.co.talsatra.cpaserver.TestSupport.Client;

/**
 * MoManager polls the gateway for each MO service, stores each MO and forwards it to the service's client.
 * Service 1 has a gateway account; the gateway refuses the credentials of service 2.
 */
public class MoPollingTest {

	/**
	 * client listens for service 1 and refusedClient for service 2, on CLIENT_PORT + 1.
	 */
	private static Client client;
	private static Client refusedClient;
	private static ByteArrayOutputStream output;

	@BeforeClass
	public static void startMoManager() throws Exception {
		clearDatabase();
		insertService(1, "cpuser", "cppass", 1, 1, CLIENT_PORT);
		insertService(2, "cpuser2", "wrong", 3, 1, CLIENT_PORT + 1);
		client = new Client(CLIENT_PORT);
		refusedClient = new Client(CLIENT_PORT + 1);
		// Captured before the gateway and MoManager start, so their first log lines are caught.
		// The tests read the log from this stream.
		output = captureOutput();
		startGateway();
		// Started once for the whole class. Each test must leave MoManager polling and the gateway
		// up for the next one.
		MoManager.getInstance();
	}

	@AfterClass
	public static void stopMoManager() throws Exception {
		MoManager.getInstance().shutdown();
		stopGateway();
		client.close();
		refusedClient.close();
	}

	@Before
	public void clearMessages() throws Exception {
		// MoManager keeps running between tests, so only the stored messages are cleared.
		update("DELETE FROM message");
	}

	@Test
	public void moIsStoredAndForwardedToClient() throws Exception {
		OperatorGateway.queueMo("1|4545|03001234567|hello world");

		JsonNode mo = client.next(10000);
		assertNotNull("MO forwarded to the client", mo);
		assertEquals("4545", mo.get("shortcode").asText());
		// 03001234567 is stored and forwarded in 92 format.
		assertEquals("923001234567", mo.get("msisdn").asText());
		assertEquals("hello world", mo.get("text").asText());
		assertEquals(1, mo.get("serviceId").asInt());
		// The correlationId from the forwarded JSON ties the stored row to the forwarded MO.
		assertEquals("stored as a sent incoming message with the gateway's correlation id", 1L,
				count("message WHERE correlation_id = ? AND service_id = 1 AND direction = 1 AND mo_status = 1"
						+ " AND msisdn = '923001234567' AND mo_shortcode = '4545' AND mo_message = 'hello world'",
						mo.get("correlationId").asInt()));
		// A second JSON object within 2 s would mean the MO was forwarded twice.
		assertNull("one JSON object for one MO", client.next(2000));
	}

	@Test
	public void moThatCannotBeForwardedIsLeftForTheRetryThread() throws Exception {
		// Closing the client makes forwarding fail. It is reopened in finally because the other
		// tests share it.
		client.close();
		try {
			OperatorGateway.queueMo("1|4545|03001234567|client down");
			waitUntil("the forward error logged", 10000, () -> output.toString("UTF-8").contains(
					"Error while sending MO to client|serviceID=1|"));
			// mo_status 0 marks the MO as not sent, which is what MoRetryThread picks up.
			assertEquals("stored as not sent", 0,
					((Number) value("SELECT mo_status FROM message WHERE mo_message = 'client down'")).intValue());
		} finally {
			client = new Client(CLIENT_PORT);
		}
	}

	@Test
	public void msisdnIsConvertedTo92Format() throws Exception {
		// Leading 0, +92, 0092 and no prefix all become 92 followed by ten digits, e.g. 3001234560
		// becomes 923001234560.
		String[] queued = { "03001234567", "+923001234568", "00923001234569", "3001234560" };
		String[] expected = { "923001234567", "923001234568", "923001234569", "923001234560" };
		for (String msisdn : queued) {
			OperatorGateway.queueMo("1|4545|" + msisdn + "|from " + msisdn);
		}

		// Keyed by text so that the check does not depend on the order in which the MOs are
		// forwarded.
		Map<String, String> forwarded = new HashMap<String, String>();
		for (int i = 0; i < queued.length; i++) {
			JsonNode mo = client.next(10000);
			assertNotNull("MO " + (i + 1) + " forwarded", mo);
			forwarded.put(mo.get("text").asText(), mo.get("msisdn").asText());
		}
		for (int i = 0; i < queued.length; i++) {
			assertEquals("forwarded " + queued[i], expected[i], forwarded.get("from " + queued[i]));
			assertEquals("stored " + queued[i], expected[i],
					value("SELECT msisdn FROM message WHERE mo_message = ?", "from " + queued[i]));
		}
	}

	@Test
	public void refusedCredentialsAreLoggedAndNothingForwarded() throws Exception {
		OperatorGateway.queueMo("2|4546|03001234567|refused");

		waitUntil("response 2 logged", 10000, () -> output.toString("UTF-8").contains(
				"POLL-RESPONSE|response=2|description=Content provider not authorized|serviceId=2|"));
		assertEquals(0L, count("message"));
		// Nothing may reach service 2's client after the refusal.
		assertNull(refusedClient.next(1500));
	}

	@Test
	public void noMessageIsLoggedOncePerLogInterval() throws Exception {
		MoManager.ServiceDetail service = serviceDetail(1);
		int polls = emptyPolls();
		// Two empty polls within the 10-minute log interval must not log response 3, which is "No
		// messages available".
		waitUntil("two empty polls of service 1", 10000, () -> emptyPolls() >= polls + 2);
		assertEquals(0L, count("message"));
		assertNull(client.next(0));
		assertEquals("not logged before the log interval", 0, responses3());

		// The log interval (10 min) has passed
		((GregorianCalendar) field(service, "lastLogTimestamp")).add(Calendar.MINUTE, -11);
		int pollsThen = emptyPolls();
		waitUntil("three more empty polls", 10000, () -> emptyPolls() >= pollsThen + 3);
		assertEquals("logged once for the interval", 1, responses3());
	}

	@Test
	public void failedPollIsLoggedAndServiceReleased() throws Exception {
		// Waits for a first poll so that the gateway stops while MoManager is polling. It is
		// restarted in finally for the other tests.
		waitUntil("a first poll of service 1", 10000, () -> output.toString("UTF-8").contains(
				"getServiceMsgs(username=cpuser, password=cppass, serviceId=1)"));
		stopGateway();
		try {
			waitUntil("poll error logged", 15000, () -> output.toString("UTF-8").contains(
					"Error while polling MO messages|ServiceID: 1|"));
		} finally {
			startGateway();
		}
		// This MO arriving shows the failed poll did not leave service 1 blocked.
		OperatorGateway.queueMo("1|4545|03001234567|after the gateway is back");

		JsonNode mo = client.next(15000);
		assertNotNull("service 1 polled again once the gateway is back", mo);
		assertEquals("after the gateway is back", mo.get("text").asText());
	}

	/** The ServiceDetail that MoManager made for the service */
	@SuppressWarnings("unchecked")
	private static MoManager.ServiceDetail serviceDetail(int serviceId) throws Exception {
		for (MoManager.ServiceDetail service : (List<MoManager.ServiceDetail>) field(MoManager.getInstance(), "serviceList")) {
			if (service.getService().getServiceId() == serviceId) {
				return service;
			}
		}
		throw new AssertionError("MoManager has no service " + serviceId);
	}

	/** The empty polls of service 1 that the gateway stand-in has answered */
	private static int emptyPolls() throws Exception {
		return occurrences("getServiceMsgs(username=cpuser, password=cppass, serviceId=1) -> [[3]]");
	}

	private static int responses3() throws Exception {
		return occurrences("POLL-RESPONSE|response=3|description=No messages available|serviceId=1|");
	}

	private static int occurrences(String text) throws Exception {
		String out = output.toString("UTF-8");
		int count = 0;
		// Each search starts one character past the last match, so every occurrence is counted,
		// overlapping ones included. It ends when indexOf returns -1.
		for (int i = out.indexOf(text); i >= 0; i = out.indexOf(text, i + 1)) {
			count++;
		}
		return count;
	}
}
