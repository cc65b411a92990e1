/*
 * Stop entry point: main delegates to stop, which calls shutdown on each singleton in a fixed
 * order, from the MO retry thread first to the request transmitter last, with another package's
 * Stopper run second.
 */
package uk.co.talsatra.cpaserver.main;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.domain.RequestTransmitter;
import uk.co.talsatra.cpaserver.mo.MoManager;
import uk.co.talsatra.cpaserver.mo.MoRetryThread;
import uk.co.talsatra.cpaserver.mt.MtRetryThread;
import uk.co.talsatra.cpaserver.mt.MtServer;
import uk.co.talsatra.cpaserver.sip.SipRetryThread;
import uk.co.talsatra.cpaserver.sip.SipServer;

public class Stopper {
	private static Logger log = LoggerFactory.getLogger(Stopper.class);
	
	public static void main(String[] args) {
		stop();
	}
	
	public static void stop() {
		// Any Throwable is logged, and every shutdown call after the failing one is skipped.
		try {
			MoRetryThread.getInstance().shutdown();
			uk.co.talsatra.comm.main.Stopper.stop();
			MtRetryThread.getInstance().shutdown();
			SipRetryThread.getInstance().shutdown();
			MoManager.getInstance().shutdown();
			MtServer.getInstance().shutdown();
			SipServer.getInstance().shutdown();
			RequestTransmitter.getInstance().shutdown();
		} catch (Throwable e) {
			log.error(e.toString(), e);
		}
	}
}
