/*
 * Runs the simulator pieces against a JSON listener on CLIENT_PORT. DummyMtReceiver must confirm
 * each MT to the clientIp and clientPort it names. The interactive Simulator, fed through a pipe
 * in place of standard input, must refuse bad input and then send an MO. Each test gets a fresh
 * listener, closed after it.
 */
package uk.co.talsatra.cpaserver.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import uk.co.talsatra.cpaserver.TestSupport;

public class SimulatorTest {

	private TestSupport.Client client;

	@Before
	public void startClient() throws Exception {
		client = new TestSupport.Client(TestSupport.CLIENT_PORT);
	}

	@After
	public void stopClient() throws Exception {
		client.close();
	}

	@Test
	public void confirmsEachMtAtTheAddressItGives() throws Exception {
		DummyMtReceiver.getInstance();

		TestSupport.sendLine(TestSupport.MT_PORT, "{\"serviceId\":7,\"msisdn\":\"923001234567\",\"shortcode\":\"275\","
				+ "\"messageText\":\"hi\",\"messageType\":1,\"deliveryConfirmation\":1,\"clientIp\":\"127.0.0.1\","
				+ "\"clientPort\":" + TestSupport.CLIENT_PORT + ",\"mtCallbackParameters\":\"mt-1\"}");
		JsonNode callback = client.next(10000);
		assertNotNull("no confirmation of the MT", callback);
		assertEquals("mt-1", callback.get("callbackParametersJsonQuery").asText());
		assertEquals(7, callback.get("serviceId").asInt());
		// cpaResponse may be 1 or 2, so the check only pins the callback's parameters and service
		// id.
		assertTrue(callback.get("cpaResponse").asText().matches("[12]"));

		// a reply to an MO carries the service id of the MO that the Simulator sent
		Simulator.correlationIdMap.put(777, 45311);
		// The reply has no serviceId; the callback must carry 45311, the value mapped to
		// correlation id 777, and the mapping is removed once used.
		TestSupport.sendLine(TestSupport.MT_PORT, "{\"correlationId\":777,\"moResponse\":true,\"shortcode\":\"275\","
				+ "\"messageText\":\"reply\",\"messageType\":1,\"deliveryConfirmation\":1,\"clientIp\":\"127.0.0.1\","
				+ "\"clientPort\":" + TestSupport.CLIENT_PORT + ",\"mtCallbackParameters\":\"mt-2\"}");
		callback = client.next(10000);
		assertNotNull("no confirmation of the reply", callback);
		assertEquals("mt-2", callback.get("callbackParametersJsonQuery").asText());
		assertEquals(45311, callback.get("serviceId").asInt());
		assertFalse(Simulator.correlationIdMap.containsKey(777));
	}

	@Test
	public void refusesBadMsisdnAndShortcodeThenSendsTheMo() throws Exception {
		PipedOutputStream keyboard = new PipedOutputStream();
		// Standard input is replaced before the Simulator thread starts, so its reads come from
		// this pipe.
		System.setIn(new PipedInputStream(keyboard));
		ByteArrayOutputStream output = TestSupport.captureOutput();
		Thread simulator = new Thread() {
			@Override
			public void run() {
				new Simulator().startClient();
			}
		};
		// A daemon thread, so a Simulator still waiting on the pipe does not keep the JVM alive
		// after the test.
		simulator.setDaemon(true);
		simulator.start();

		// The typed lines are the listener port, the text, three MSISDNs that must be refused
		// before 923001234567, one bad shortcode before 275, and the service id 45311.
		keyboard.write((TestSupport.CLIENT_PORT + "\nhello\n"
				+ "12345\n9230012345ab\n913001234567\n923001234567\n"
				+ "27a\n275\n"
				+ "45311\n").getBytes("UTF-8"));
		keyboard.flush();

		JsonNode mo = client.next(10000);
		assertNotNull("no MO reached the client", mo);
		assertEquals("923001234567", mo.get("msisdn").asText());
		assertEquals("275", mo.get("shortcode").asText());
		assertEquals("hello", mo.get("text").asText());
		assertEquals(45311, mo.get("serviceId").asInt());

		String printed = output.toString("UTF-8");
		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of occurrences: three warnings give four pieces.
		assertEquals(3, printed.split("Value for MSISDN is not valid", -1).length - 1);
		assertEquals(1, printed.split("Value for Shortcode is not valid", -1).length - 1);
	}
}
