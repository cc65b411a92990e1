package uk.co.talsatra.cpaserver.test;

import uk.co.talsatra.cpaserver.main.Main;
import uk.co.talsatra.cpaserver.main.Stopper;

/**
 * Test the {@link Stopper} class
 */
public class StopperTest {

	/**
	 * Main entry point
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		// start up the server
		Main.initialize();

		// Stopper.stop runs four seconds after initialize returns, so the stop is tried against a
		// running server.
		try {
			Thread.sleep(4000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// stop the server
		Stopper.stop();

	}
}
