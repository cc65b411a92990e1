package uk.co.talsatra.cpaserver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.talsatra.cpaserver.TestSupport.*;

import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Stopper.stop() ends every part that Main.initialize() started.
 */
public class StopperTest {

	// Names of the threads of the parts, and of their pools (MoManagerThreadPool-n, MtRetryThreadPool-n,
	// SIPRetryThreadPool-n) and XJsonServer acceptors and listeners (XJsonServerAcceptor-port, XJsonServer-port-n)
	private static final String[] PART_THREADS = { "MoManagerThread", "MoRetryThread", "MtRetryThread",
			"SIPRetryThread", "MtServerThreadPool", "SipServerThreadPool", "XJsonServer" };

	@BeforeClass
	public static void setUp() throws Exception {
		clearDatabase();
		insertService(1, "cpuser", "cppass", 1, 1, CLIENT_PORT);
		startGateway();
	}

	@AfterClass
	public static void tearDown() {
		stopGateway();
	}

	@Test
	public void stopEndsEveryPart() throws Exception {
		Main.initialize();
		// Open connections keep a listener thread of each port busy
		Socket mtConnection = new Socket("localhost", MT_PORT);
		Socket sipConnection = new Socket("localhost", SIP_PORT);
		try {
			// Waits until each part has a live thread. Otherwise stop could run before a part
			// starts, and the final check would pass without proving anything.
			final String[] running = { "MoManagerThreadPool-", "MoRetryThread", "MtRetryThread", "SIPRetryThread",
					"XJsonServer-" + MT_PORT + "-", "XJsonServer-" + SIP_PORT + "-" };
			waitUntil("every part runs", 10000, () -> {
				for (String name : running) {
					if (liveThreads(name).isEmpty()) {
						return false;
					}
				}
				return true;
			});

			Stopper.stop();
			// One second for the threads to end before they are counted.
			Thread.sleep(1000);

			assertFalse("MT port closed", isListening(MT_PORT));
			assertFalse("SIP port closed", isListening(SIP_PORT));
			// Comparing against an empty list makes a failure print the names of the threads still
			// alive.
			assertEquals("live threads of the parts", Collections.emptyList(), liveThreads(PART_THREADS));
		} finally {
			// Closed in finally so that the sockets are released even when an assertion fails.
			mtConnection.close();
			sipConnection.close();
		}
	}

	/** As JOBS.md has it: test.StopperTest starts the server, stops it after 4 s, and its JVM ends by itself */
	@Test
	public void serverJvmEndsByItselfAfterStop() throws Exception {
		File log = new File("target/stopper-test-jvm.log");
		// Runs that main class in a new JVM with this JVM's java and class path. Its output goes
		// to the log file named in the failure message.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "uk.co.talsatra.cpaserver.test.StopperTest")
				.redirectErrorStream(true).redirectOutput(log).start();
		try {
			// waitFor returns false if the process is still running after 40 s. The exit value
			// must then be 0.
			assertTrue("the JVM ended within 40 s (output in " + log + ")", process.waitFor(40, TimeUnit.SECONDS));
			assertEquals(0, process.exitValue());
		} finally {
			// Kills the process if it outlived the wait. It has no effect if the process has
			// already ended.
			process.destroyForcibly();
		}
	}

	/** The names of the live threads that begin with one of the prefixes, one for each thread */
	private static List<String> liveThreads(String... prefixes) {
		List<String> names = new ArrayList<String>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			for (String prefix : prefixes) {
				// break keeps a thread that matches two prefixes from being listed twice, e.g.
				// MoManagerThreadPool-n also matches MoManagerThread.
				if (thread.isAlive() && thread.getName().startsWith(prefix)) {
					names.add(thread.getName());
					break;
				}
			}
		}
		return names;
	}
}
