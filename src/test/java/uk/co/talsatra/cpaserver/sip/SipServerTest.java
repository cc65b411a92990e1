/*
 * Sends SIP requests as JSON lines to SipServer's port and checks how each is forwarded and
 * stored, through the printed log_Provisioning call and the sip_request and sip_request_log rows.
 * The database is cleared only once for the class, so every test uses its own transaction id and
 * filters its queries by it.
 */
package uk.co.talsatra.cpaserver.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.talsatra.cpaserver.TestSupport.count;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import uk.co.talsatra.cpaserver.TestSupport;

/**
 * SipRequests sent as JSON lines to the SIP port.
 */
public class SipServerTest {

	@BeforeClass
	public static void setUp() throws Exception {
		TestSupport.clearDatabase();
		TestSupport.insertService(1, "cpuser", "cppass", 2, 60, TestSupport.CLIENT_PORT);
		// Service 4 differs from service 1 only in the fourth argument, which is what the
		// testService case relies on.
		TestSupport.insertService(4, "cpuser", "cppass", 4, 60, TestSupport.CLIENT_PORT);
		TestSupport.startGateway();
		SipServer.getInstance();
	}

	@Test
	public void provisioningLogIsSentAndStored() throws Exception {
		ByteArrayOutputStream output = TestSupport.captureOutput();
		// The MSISDN 923001234567 is sent to the gateway as 03001234567, as the expected line
		// shows.
		TestSupport.sendLine(TestSupport.SIP_PORT, sip("tx1", 1, "cppass", "923001234567", false));
		TestSupport.waitUntil("the SIP request is logged", 10000, logged("tx1"));

		assertTrue(output.toString("UTF-8").contains("log_Provisioning(Username=cpuser, Password=cppass, Service_ID=1,"
				+ " Transaction_Data=[[tx1, 03001234567, 0, 2030-01-01, SUB]], CPID=77) -> 1"));
		// status=1 and response '1' record the gateway's success, and the request's content
		// provider id 77 is kept on the row.
		assertEquals(1L, count("sip_request WHERE transaction_id='tx1' AND status=1 AND sip_response_code='1'"
				+ " AND service_id=1 AND content_provider_id=77"));
		assertEquals(1L, count("sip_request_log l JOIN sip_request r USING (sip_request_id) WHERE r.transaction_id='tx1'"
				+ " AND l.sip_response_code='1'"));
	}

	@Test
	public void msisdnStartingWith0IsKept() throws Exception {
		ByteArrayOutputStream output = TestSupport.captureOutput();
		TestSupport.sendLine(TestSupport.SIP_PORT, sip("tx2", 1, "cppass", "03001234567", false));
		TestSupport.waitUntil("the SIP request is logged", 10000, logged("tx2"));

		assertTrue(output.toString("UTF-8").contains("Transaction_Data=[[tx2, 03001234567, 0, 2030-01-01, SUB]]"));
	}

	@Test
	public void testModeAndTestServiceDoNotCallGateway() throws Exception {
		ByteArrayOutputStream output = TestSupport.captureOutput();
		// the gateway would refuse this password
		TestSupport.sendLine(TestSupport.SIP_PORT, sip("tx3", 1, "wrong", "923001234567", true));
		// Service 4 is sent without test mode; it too must be stored as a success with no gateway
		// call, though the gateway would refuse its password.
		TestSupport.sendLine(TestSupport.SIP_PORT, sip("tx4", 4, "wrong", "923001234567", false));
		TestSupport.waitUntil("both SIP requests are logged", 10000, () -> logged("tx3").call() && logged("tx4").call());

		// No log_Provisioning line is printed, yet both rows hold response '1'.
		assertFalse(output.toString("UTF-8").contains("log_Provisioning("));
		assertEquals(2L, count("sip_request WHERE transaction_id IN ('tx3', 'tx4') AND status=1 AND sip_response_code='1'"));
	}

	@Test
	public void requestStaysUnsentWhileGatewayIsDown() throws Exception {
		// With the gateway stopped, the request is still logged but left unsent: status 0, no
		// response code and a last attempt time, the same shape as the rows SipRetryTest feeds to
		// SipRetryThread.
		TestSupport.stopGateway();
		try {
			TestSupport.sendLine(TestSupport.SIP_PORT, sip("tx5", 1, "cppass", "923001234567", false));
			TestSupport.waitUntil("the SIP request is logged", 20000, logged("tx5"));
		} finally {
			// Restarted in finally so that a failed wait does not leave the gateway down for the
			// tests that follow.
			TestSupport.startGateway();
		}
		assertEquals(1L, count("sip_request WHERE transaction_id='tx5' AND status=0 AND sip_response_code IS NULL"
				+ " AND last_attempt_timestamp IS NOT NULL"));
		assertEquals(1L, count("sip_request_log l JOIN sip_request r USING (sip_request_id) WHERE r.transaction_id='tx5'"
				+ " AND l.sip_response_code IS NULL"));
	}

	private static String sip(String transactionId, int serviceId, String password, String msisdn, boolean testMode) {
		ObjectNode request = new ObjectMapper().createObjectNode();
		request.put("username", "cpuser");
		request.put("password", password);
		request.put("serviceId", serviceId);
		request.put("contentProviderId", 77);
		request.put("transactionId", transactionId);
		request.put("msisdn", msisdn);
		request.put("responseCode", "0");
		request.put("expiryDate", "2030-01-01");
		request.put("action", "SUB");
		request.put("testMode", testMode);
		return request.toString();
	}

	private static Callable<Boolean> logged(final String transactionId) {
		// True once exactly one log row exists for this transaction id; a second log row would
		// keep it false.
		return () -> count("sip_request_log l JOIN sip_request r USING (sip_request_id) WHERE r.transaction_id=?",
				transactionId) == 1;
	}
}
