/*
 * Checks which unsent sip_request rows SipRetryThread resends. Three rows at status 0 differ only
 * in how long ago they were requested and last attempted, and only "due" (requested 1 hour ago,
 * tried 20 minutes ago) may reach the gateway. A row requested 4 days ago, or tried 5 minutes ago,
 * must stay at status 0 and unlogged even after the thread polls again.
 */
package uk.co.talsatra.cpaserver.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.talsatra.cpaserver.TestSupport.count;

import java.io.ByteArrayOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

import uk.co.talsatra.cpaserver.TestSupport;

/**
 * SipRetryThread resends the SIP requests that were not sent.
 */
public class SipRetryTest {

	@BeforeClass
	public static void setUp() throws Exception {
		TestSupport.clearDatabase();
		TestSupport.insertService(1, "cpuser", "cppass", 2, 60, TestSupport.CLIENT_PORT);
		TestSupport.startGateway();
	}

	@Test
	public void unsentRequestsAreResentWithinTheirWindow() throws Exception {
		insertUnsent("due", "INTERVAL -1 HOUR", "INTERVAL -20 MINUTE");
		insertUnsent("old", "INTERVAL -4 DAY", "INTERVAL -20 MINUTE");
		insertUnsent("recent", "INTERVAL -1 HOUR", "INTERVAL -5 MINUTE");
		ByteArrayOutputStream output = TestSupport.captureOutput();
		SipRetryThread.getInstance();

		TestSupport.waitUntil("the due request is sent", 10000,
				() -> count("sip_request WHERE transaction_id='due' AND status=1 AND sip_response_code='1'") == 1);
		// two more polls: a sent request is not sent again, and the others are left alone
		Thread.sleep(2500);
		// The stored MSISDN 923001234567 reaches the gateway as 03001234567.
		assertTrue(output.toString("UTF-8").contains("log_Provisioning(Username=cpuser, Password=cppass, Service_ID=1,"
				+ " Transaction_Data=[[due, 03001234567, 0, 2030-01-01, SUB]], CPID=77) -> 1"));
		assertEquals(1L, count("sip_request_log l JOIN sip_request r USING (sip_request_id) WHERE r.transaction_id='due'"
				+ " AND l.sip_response_code='1'"));
		assertEquals(1L, count("sip_request_log"));
		assertEquals(2L, count("sip_request WHERE transaction_id IN ('old', 'recent') AND status=0"));
	}

	private static void insertUnsent(String transactionId, String requested, String attempted) throws Exception {
		// The interval text goes straight into date_add, so "INTERVAL -20 MINUTE" sets the column
		// to 20 minutes before now.
		TestSupport.update("INSERT INTO sip_request (service_id, content_provider_id, username, password, transaction_id,"
				+ " msisdn, response_code, expiry_date, action, status, request_timestamp, last_attempt_timestamp)"
				+ " VALUES (1, 77, 'cpuser', 'cppass', ?, '923001234567', '0', '2030-01-01', 'SUB', 0,"
				+ " date_add(now(), " + requested + "), date_add(now(), " + attempted + "))", transactionId);
	}
}
