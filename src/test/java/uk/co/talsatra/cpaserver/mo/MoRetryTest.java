/*
 * Starts MoRetryThread once, with its output captured, against service 1 whose client port has no
 * listener until a test opens one. Each test inserts MOs with mo_status 0, then watches mo_status
 * in the database and the FAILED-MO-MESSAGE lines in the output. The message table is cleared
 * before each test, while the service, the thread and the captured output persist across tests.
 * Each test uses its own correlation ids, so the counts in the shared output do not mix.
 */
package uk.co.talsatra.cpaserver.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static uk.co.talsatra.cpaserver.TestSupport.*;

import java.io.ByteArrayOutputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import uk.co.talsatra.cpaserver.TestSupport.Client;

/**
 * MoRetryThread forwards the MOs not yet sent (mo_status 0) to their service's client.
 */
public class MoRetryTest {

	/**
	 * Filled from the moment captureOutput is called, before the thread starts, so every failed
	 * try is logged here.
	 */
	private static ByteArrayOutputStream output;

	@BeforeClass
	public static void startRetryThread() throws Exception {
		clearDatabase();
		insertService(1, "cpuser", "cppass", 1, 60, CLIENT_PORT);
		output = captureOutput();
		// getInstance is what starts the retry thread here; shutdown in stopRetryThread ends it.
		MoRetryThread.getInstance();
	}

	@AfterClass
	public static void stopRetryThread() {
		MoRetryThread.getInstance().shutdown();
	}

	@Before
	public void clearMessages() throws Exception {
		// Clears only messages: service 1 stays from startRetryThread and service 2 from the
		// second test.
		update("DELETE FROM message");
	}

	@Test
	public void unsentMoIsForwardedOnceClientIsBack() throws Exception {
		insertUnsentMo(1, 1001, "retried");

		// With no client listening, each try fails; two logged failures show the thread keeps
		// retrying while mo_status stays 0.
		waitUntil("two tries while the client is down", 10000, () -> tries(1001) >= 2);
		assertEquals(0, status(1001));

		Client client = new Client(CLIENT_PORT);
		try {
			waitUntil("mo_status 1", 10000, () -> status(1001) == 1);
			JsonNode mo = client.next(2000);
			assertNotNull("MO forwarded", mo);
			assertEquals(1001, mo.get("correlationId").asInt());
			assertEquals("4545", mo.get("shortcode").asText());
			assertEquals("923001234567", mo.get("msisdn").asText());
			assertEquals("retried", mo.get("text").asText());
			assertEquals(1, mo.get("serviceId").asInt());
			// No second MO within 2500 ms after mo_status became 1 shows it was not sent again.
			assertNull("sent once", client.next(2500));
		} finally {
			client.close();
		}
	}

	@Test
	public void oneUnreachableClientDoesNotHoldBackTheOthers() throws Exception {
		// Nothing listens on CLIENT_PORT + 1, so service 2's MO fails on every try.
		insertService(2, "cpuser2", "cppass2", 1, 60, CLIENT_PORT + 1);
		insertUnsentMo(2, 1002, "client down");
		insertUnsentMo(1, 1003, "client up");

		Client client = new Client(CLIENT_PORT);
		try {
			waitUntil("the MO of service 1 sent", 10000, () -> status(1003) == 1);
			assertEquals(1003, client.next(2000).get("correlationId").asInt());
			// The MO of service 1 was sent while service 2's MO stayed at status 0.
			assertEquals(0, status(1002));
		} finally {
			client.close();
		}
	}

	private static void insertUnsentMo(int serviceId, int correlationId, String text) throws Exception {
		// mo_status 0 marks the MO as not yet forwarded, which is what the retry thread picks up.
		update("INSERT INTO message (service_id, correlation_id, direction, type, msisdn, mo_shortcode, mo_message,"
				+ " mo_timestamp, mo_status) VALUES (?, ?, 1, 1, '923001234567', '4545', ?, now(), 0)", serviceId,
				correlationId, text);
	}

	private static int status(int correlationId) throws Exception {
		return ((Number) value("SELECT mo_status FROM message WHERE correlation_id = ?", correlationId)).intValue();
	}

	private static int tries(int correlationId) throws Exception {
		String out = output.toString("UTF-8");
		String text = "FAILED-MO-MESSAGE|correlationId=" + correlationId + "|";
		int count = 0;
		// Counts every occurrence of the text. The trailing bar keeps correlationId=1001 from also
		// matching a line for 10011.
		for (int i = out.indexOf(text); i >= 0; i = out.indexOf(text, i + 1)) {
			count++;
		}
		return count;
	}
}
