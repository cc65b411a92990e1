/*
 * Sets up service 1, the gateway, MtServer and MtRetryThread once for the class. The test builds a
 * reply to a real MO and a new MT, stops the gateway so that both sends fail, and waits until each
 * has failed at least three times. It then restarts the gateway and waits for both to be sent. It
 * also plants an MT that failed 25 hours ago, which must not be retried. The printed gateway calls
 * and the rows in message and mt_message_log show what was sent and the correlation ids that were
 * stored.
 */
package uk.co.talsatra.cpaserver.mt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.talsatra.cpaserver.TestSupport.count;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.me.gateway.OperatorGateway;

import uk.co.talsatra.cpaserver.TestSupport;
import uk.co.talsatra.cpaserver.mo.MoPort;

/**
 * MtRetryThread resends the MTs that failed within the last day.
 */
public class MtRetryTest {

	@BeforeClass
	public static void setUp() throws Exception {
		TestSupport.clearDatabase();
		TestSupport.insertService(1, "cpuser", "cppass", 3, 60, TestSupport.CLIENT_PORT);
		TestSupport.startGateway();
		MtServer.getInstance();
		MtRetryThread.getInstance();
	}

	@Test
	public void failedMtsAreResentOnceGatewayIsBack() throws Exception {
		OperatorGateway.queueMo("1|4444|923001234567|hi");
		// The MO queued above is fetched through the MO port to get the correlation id that the
		// reply below refers to.
		int correlationId = Integer.parseInt(MoPort.getMoPort().getServiceMsgs("cpuser", "cppass", "1").get(1).getItem().get(0));
		// The MO is recorded as forwarded (mo_status 1) under that correlation id, so the
		// moResponse line has a message to answer.
		TestSupport.update("INSERT INTO message (service_id, correlation_id, direction, msisdn, mo_shortcode, mo_message,"
				+ " mo_timestamp, mo_status) VALUES (1, ?, 1, '923001234567', '4444', 'hi', NOW(), 1)", correlationId);
		// mt_status 2 with a timestamp 25 hours back puts this failed MT outside the one-day
		// window.
		TestSupport.update("INSERT INTO message (service_id, direction, type, msisdn, mt_shortcode, mt_message, mt_timestamp,"
				+ " mt_status, is_mt_charging, mt_delivery_confirmation) VALUES (1, 2, 1, '923001234567', '4444', 'Old',"
				+ " date_add(now(), INTERVAL -25 HOUR), 2, 0, 0)");
		// Captured before the sends, so both the failed and the later successful gateway calls are
		// printed here.
		ByteArrayOutputStream output = TestSupport.captureOutput();

		// With the gateway down, every send fails and is logged.
		TestSupport.stopGateway();
		try {
			TestSupport.sendLine(TestSupport.MT_PORT, "{\"moResponse\":true,\"correlationId\":" + correlationId
					+ ",\"shortcode\":\"4444\",\"messageText\":\"Reply\",\"messageType\":1,\"deliveryConfirmation\":0}");
			TestSupport.sendLine(TestSupport.MT_PORT, "{\"serviceId\":1,\"msisdn\":\"923001234567\",\"shortcode\":\"4444\","
					+ "\"messageText\":\"New\",\"messageType\":1,\"deliveryConfirmation\":0}");
			// Each of the two MTs must have mt_status 2 and at least three log rows, one per try.
			TestSupport.waitUntil("both are tried three times", 20000, () -> count("message m WHERE mt_status=2"
					+ " AND (SELECT COUNT(*) FROM mt_message_log l WHERE l.message_id=m.message_id) >= 3") == 2);
			// No MT was marked sent or given a response code while the gateway was down.
			assertEquals(0L, count("message WHERE mt_status=1 OR mt_response_code IS NOT NULL"));
		} finally {
			// Restarting in finally leaves the gateway up even if the waits above fail.
			TestSupport.startGateway();
		}
		TestSupport.waitUntil("both are sent", 20000, () -> count("message WHERE mt_status=1 AND mt_response_code=1") == 2);

		String printed = output.toString("UTF-8");
		// The reply goes out as sendMessage with the MO's correlation id and gets "1" back.
		assertTrue(printed.contains("sendMessage(username=cpuser, password=cppass, correlationId=" + correlationId
				+ ", message=Reply, shortcode=4444, type=1, extra=) -> 1"));
		// The new MT goes out as sendMT, and the gateway answers "1||n"; the group captures n,
		// which must end up as the MT row's correlation_id.
		Matcher reply = Pattern.compile("sendMT\\(username=cpuser, password=cppass, message=New, shortcode=4444, "
				+ "msisdn=923001234567, serviceId=1, type=1\\) -> 1\\|\\|(\\d+)").matcher(printed);
		assertTrue(reply.find());
		assertEquals(1L, count("message WHERE mt_message='Reply' AND direction=1 AND correlation_id=?", correlationId));
		assertEquals(1L, count("message WHERE mt_message='New' AND direction=2 AND correlation_id=?",
				Integer.valueOf(reply.group(1))));
		// One successful log row per MT: two in all.
		assertEquals(2L, count("mt_message_log WHERE mt_message_response='1'"));
		// failed more than a day ago: not retried
		assertEquals(1L, count("message WHERE mt_message='Old' AND mt_status=2"));
		// The old MT has no log rows at all, so it was never tried again.
		assertEquals(0L, count("mt_message_log l JOIN message m USING (message_id) WHERE m.mt_message='Old'"));
	}
}
