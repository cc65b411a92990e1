/*
 * Drives MtServer end to end. Each test writes MT requests as JSON lines to MT_PORT and polls
 * until mt_message_log holds the expected number of rows. It then checks the gateway call printed
 * on standard output, the message rows and the JSON callbacks that reach a listener on
 * CLIENT_PORT. The gateway, the MtServer singleton and that listener live for the whole class,
 * while setUp rebuilds the database and services before every test. Results are polled for with
 * waitUntil instead of being read right after sendLine.
 */
package uk.co.talsatra.cpaserver.mt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.talsatra.cpaserver.TestSupport.count;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.me.gateway.OperatorGateway;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import uk.co.talsatra.cpaserver.TestSupport;
import uk.co.talsatra.cpaserver.mo.MoPort;

/**
 * Jobs 4, 5 and 6: MtRequests sent as JSON lines to the MT port.
 */
public class MtServerTest {

	/**
	 * next(timeout) gives null when nothing arrives in time; both the unknown-correlation test and
	 * the drain loop depend on this.
	 */
	private static TestSupport.Client client;

	@BeforeClass
	public static void startServer() throws Exception {
		TestSupport.startGateway();
		// The result is discarded: the call only brings the MtServer singleton up, after the
		// gateway and before the callback listener.
		MtServer.getInstance();
		client = new TestSupport.Client(TestSupport.CLIENT_PORT);
	}

	@AfterClass
	public static void stopClient() throws Exception {
		client.close();
	}

	@Before
	public void setUp() throws Exception {
		TestSupport.clearDatabase();
		TestSupport.insertService(1, "cpuser", "cppass", 3, 60, TestSupport.CLIENT_PORT);
		// the gateway refuses these credentials
		TestSupport.insertService(3, "cpuser", "wrong", 2, 60, TestSupport.CLIENT_PORT);
		// Service 4 differs from service 3 only in the fourth argument, which is what lets it
		// succeed without a gateway call in testModeAndTestServiceDoNotCallGateway.
		TestSupport.insertService(4, "cpuser", "wrong", 4, 60, TestSupport.CLIENT_PORT);
	}

	@Test
	public void mtMessageIsSentStoredLoggedAndConfirmed() throws Exception {
		ByteArrayOutputStream output = TestSupport.captureOutput();
		TestSupport.sendLine(TestSupport.MT_PORT, mt(1, MtRequest.CONFIRMATION_FOR_SUCCESS_AND_FAILURE, "order=7", false).toString());
		TestSupport.waitUntil("the MT is logged", 10000, logged(1));

		// Group 1 is the correlation id the gateway appends after "1||"; for "1||1000" it is 1000,
		// and the row must store that value.
		Matcher reply = Pattern.compile("sendMT\\(username=cpuser, password=cppass, message=Hello, shortcode=4444, "
				+ "msisdn=923001234567, serviceId=1, type=1\\) -> 1\\|\\|(\\d+)").matcher(output.toString("UTF-8"));
		assertTrue(reply.find());
		assertEquals(1L, count("message WHERE service_id=1 AND direction=2 AND mt_status=1 AND mt_response_code=1"
				+ " AND correlation_id=? AND msisdn='923001234567' AND mt_message='Hello'", Integer.valueOf(reply.group(1))));
		assertEquals(1L, count("mt_message_log l JOIN message m USING (message_id) WHERE l.mt_message_response='1'"));
		// Callbacks read as parameters|cpaResponse|serviceId.
		assertEquals("order=7|1|1", callback(client.next(5000)));
	}

	@Test
	public void moResponseIsStoredOnTheMoRow() throws Exception {
		// The id must be one the gateway handed out through getServiceMsgs, or its sendMessage
		// answers 3 instead of 1.
		int correlationId = receiveMo();
		ByteArrayOutputStream output = TestSupport.captureOutput();
		TestSupport.sendLine(TestSupport.MT_PORT, moResponse(correlationId).toString());
		TestSupport.waitUntil("the MT reply is logged", 10000, logged(1));

		assertTrue(output.toString("UTF-8").contains("sendMessage(username=cpuser, password=cppass, correlationId="
				+ correlationId + ", message=Hello, shortcode=4444, type=1, extra=) -> 1"));
		// The reply is written onto the existing MO row, so the table still holds one row.
		assertEquals(1L, count("message"));
		assertEquals(1L, count("message WHERE correlation_id=? AND direction=1 AND mt_message='Hello' AND mt_status=1"
				+ " AND mt_response_code=1 AND mt_timestamp IS NOT NULL", correlationId));
		assertEquals(1L, count("mt_message_log l JOIN message m USING (message_id) WHERE m.correlation_id=?"
				+ " AND l.mt_message_response='1'", correlationId));
		// moResponse drops serviceId, yet the callback still names service 1.
		assertEquals("order=7|1|1", callback(client.next(5000)));
	}

	@Test
	public void moResponseToUnknownCorrelationIdOnlyLogsWarning() throws Exception {
		// A row exists for 500 but the reply names 501, so no gateway call, row change, log row or
		// callback may follow.
		TestSupport.update("INSERT INTO message (service_id, correlation_id, direction, mo_status) VALUES (1, 500, 1, 1)");
		ByteArrayOutputStream output = TestSupport.captureOutput();
		TestSupport.sendLine(TestSupport.MT_PORT, moResponse(501).toString());
		TestSupport.waitUntil("the warning is logged", 10000,
				() -> output.toString("UTF-8").contains("MT-RESPONSE-FAILED|Invalid correlation ID"));

		assertFalse(output.toString("UTF-8").contains("sendMessage("));
		assertEquals(1L, count("message WHERE mt_message IS NULL AND mt_status IS NULL"));
		assertEquals(0L, count("mt_message_log"));
		assertNull(client.next(500));
	}

	@Test
	public void testModeAndTestServiceDoNotCallGateway() throws Exception {
		ByteArrayOutputStream output = TestSupport.captureOutput();
		// The gateway refuses service 3's password, so its success here shows that test mode
		// skipped the call.
		TestSupport.sendLine(TestSupport.MT_PORT, mt(3, MtRequest.CONFIRMATION_FOR_SUCCESS_AND_FAILURE, "testMode", true).toString());
		TestSupport.sendLine(TestSupport.MT_PORT, mt(4, MtRequest.CONFIRMATION_FOR_SUCCESS_AND_FAILURE, "testService", false).toString());
		TestSupport.waitUntil("both MTs are logged", 10000, logged(2));

		assertFalse(output.toString("UTF-8").contains("sendMT("));
		assertEquals(2L, count("message WHERE direction=2 AND mt_status=1 AND mt_response_code=1"));
		assertEquals(2L, count("mt_message_log WHERE mt_message_response='1'"));
		// Arrival order is not fixed, so callbacks are compared as sorted sets.
		Set<String> callbacks = new TreeSet<String>(Arrays.asList(callback(client.next(5000)), callback(client.next(5000))));
		assertEquals(new TreeSet<String>(Arrays.asList("testMode|1|3", "testService|1|4")), callbacks);
	}

	@Test
	public void deliveryConfirmationFollowsTheRequest() throws Exception {
		// Each value 0 to 3 goes to service 1, which succeeds, and to service 3, which gets code
		// 2. The expected set shows that 1 confirms both outcomes, 2 only success, 3 only failure
		// and 0 neither.
		for (int confirmation = 0; confirmation <= 3; confirmation++) {
			TestSupport.sendLine(TestSupport.MT_PORT, mt(1, confirmation, "success" + confirmation, false).toString());
			TestSupport.sendLine(TestSupport.MT_PORT, mt(3, confirmation, "failure" + confirmation, false).toString());
		}
		TestSupport.waitUntil("all MTs are logged", 15000, logged(8));

		Set<String> callbacks = new TreeSet<String>();
		JsonNode callback;
		// Reads until a second passes with no callback, so any extra confirmation lands in the set
		// and fails the comparison.
		while ((callback = client.next(1000)) != null) {
			callbacks.add(callback(callback));
		}
		assertEquals(new TreeSet<String>(Arrays.asList("success1|1|1", "success2|1|1", "failure1|2|3", "failure3|2|3")),
				callbacks);
	}

	private static ObjectNode mt(int serviceId, int deliveryConfirmation, String callbackParameters, boolean testMode) {
		ObjectNode request = new ObjectMapper().createObjectNode();
		request.put("serviceId", serviceId);
		request.put("msisdn", "923001234567");
		request.put("shortcode", "4444");
		request.put("messageText", "Hello");
		request.put("messageType", MtRequest.MESSAGE_TYPE_SMS);
		request.put("deliveryConfirmation", deliveryConfirmation);
		request.put("mtCallbackParameters", callbackParameters);
		request.put("testMode", testMode);
		request.put("clientIp", "127.0.0.1");
		request.put("clientPort", TestSupport.CLIENT_PORT);
		return request;
	}

	private static ObjectNode moResponse(int correlationId) {
		ObjectNode request = mt(1, MtRequest.CONFIRMATION_FOR_SUCCESS_AND_FAILURE, "order=7", false);
		request.remove("serviceId");
		request.remove("msisdn");
		request.put("moResponse", true);
		request.put("correlationId", correlationId);
		return request;
	}

	/** Gets an MO of service 1 through the gateway and stores its row as MoPoller does; returns its correlation id */
	private static int receiveMo() throws Exception {
		OperatorGateway.queueMo("1|4444|923001234567|hi");
		// Element 0 of the answer is the status and element 1 the first MO, whose item 0 is its
		// correlation id; fetching it is what lets the gateway accept a later sendMessage for that
		// id.
		int correlationId = Integer.parseInt(MoPort.getMoPort().getServiceMsgs("cpuser", "cppass", "1").get(1).getItem().get(0));
		TestSupport.update("INSERT INTO message (service_id, correlation_id, direction, msisdn, mo_shortcode, mo_message,"
				+ " mo_timestamp, mo_status) VALUES (1, ?, 1, '923001234567', '4444', 'hi', NOW(), 1)", correlationId);
		return correlationId;
	}

	private static Callable<Boolean> logged(final long rows) {
		return () -> count("mt_message_log") == rows;
	}

	/** callbackParametersJsonQuery|cpaResponse|serviceId of a MtCallbackObject, or null */
	private static String callback(JsonNode callback) {
		// A missing callback becomes a null set entry rather than a NullPointerException.
		if (callback == null) {
			return null;
		}
		return callback.get("callbackParametersJsonQuery").asText() + "|" + callback.get("cpaResponse").asText() + "|"
				+ callback.get("serviceId").asText();
	}
}
