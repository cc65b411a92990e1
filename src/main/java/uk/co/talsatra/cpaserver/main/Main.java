/*
 * Start-up entry point: main delegates to initialize, which calls getInstance on seven singletons
 * in a fixed order and discards each result, so the order of these lines is the order the
 * components are obtained.
 */
package uk.co.talsatra.cpaserver.main;

import uk.co.talsatra.cpaserver.domain.RequestTransmitter;
import uk.co.talsatra.cpaserver.mo.MoManager;
import uk.co.talsatra.cpaserver.mo.MoRetryThread;
import uk.co.talsatra.cpaserver.mt.MtRetryThread;
import uk.co.talsatra.cpaserver.mt.MtServer;
import uk.co.talsatra.cpaserver.sip.SipRetryThread;
import uk.co.talsatra.cpaserver.sip.SipServer;

public class Main {
	
	public static void main(String[] args) {
		initialize();
	}
	
	public static void initialize() {
		RequestTransmitter.getInstance();
		MoManager.getInstance();
		MtServer.getInstance();
		SipServer.getInstance();
		MtRetryThread.getInstance();
		SipRetryThread.getInstance();
		MoRetryThread.getInstance();
	}
}
