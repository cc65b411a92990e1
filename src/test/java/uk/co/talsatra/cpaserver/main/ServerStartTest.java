/*
 * Starts the gateway and a client listening on CLIENT_PORT once for the class, then runs
 * Main.initialize. It checks that the MT and SIP ports accept connections and that an MO queued at
 * the gateway for service 1 reaches the client as JSON. Service 1 polls every second, so the MO
 * arrives well within the 10 s wait.
 */
package uk.co.talsatra.cpaserver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static uk.co.talsatra.cpaserver.TestSupport.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.me.gateway.OperatorGateway;

import com.fasterxml.jackson.databind.JsonNode;

import uk.co.talsatra.cpaserver.TestSupport.Client;

/**
 * The server, started as Main starts it, listens on the MT and SIP ports and polls the MO service.
 */
public class ServerStartTest {

	/**
	 * Shared by the class and closed in tearDown after the gateway stops.
	 */
	private static Client client;

	@BeforeClass
	public static void setUp() throws Exception {
		clearDatabase();
		insertService(1, "cpuser", "cppass", 1, 1, CLIENT_PORT);
		client = new Client(CLIENT_PORT);
		startGateway();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		stopGateway();
		client.close();
	}

	@Test
	public void initializeListensAndPollsMo() throws Exception {
		// Queued before initialize so that the first poll of service 1 finds it.
		OperatorGateway.queueMo("1|4545|03001234567|server started");

		Main.initialize();

		assertTrue("MT port listens", isListening(MT_PORT));
		assertTrue("SIP port listens", isListening(SIP_PORT));
		// Waits up to 10000 ms and gives null if nothing arrived.
		JsonNode mo = client.next(10000);
		assertNotNull("the MO of the service is polled and forwarded", mo);
		assertEquals("server started", mo.get("text").asText());
	}
}
