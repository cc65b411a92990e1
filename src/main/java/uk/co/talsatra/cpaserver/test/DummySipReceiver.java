/*
 * Lazily creates one receiver that listens for JSON-encoded SipRequest objects on the configured
 * SIP port and logs each request it is handed. The server is built with this object as its
 * handler, so every decoded request arrives in processRequest. getInstance must run before
 * requests can arrive. shutdown raises the volatile flag first, so late requests are dropped, then
 * closes the server and the executor.
 */
package uk.co.talsatra.cpaserver.test;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.comm.jsonserver.xsocket.XJsonRequestHandler;
import uk.co.talsatra.comm.jsonserver.xsocket.XJsonServer;
import uk.co.talsatra.cpaserver.constants.SipConstants;
import uk.co.talsatra.cpaserver.sip.SipRequest;
import uk.co.talsatra.util.DefaultThreadFactory;
import uk.co.talsatra.util.ThreadUtil;

/**
 * A test Sip receiver
 */
public class DummySipReceiver implements XJsonRequestHandler<SipRequest> {

	/** Singleton instance of this class */
	private static DummySipReceiver instance = null;

	/** Logger */
	private static Logger log = LoggerFactory
			.getLogger(DummySipReceiver.class);

	/** XJsonServer used with the Sip receiver */
	private XJsonServer<SipRequest> server;

	/** Flag to indicate whether the shutdown process has started */
	private volatile boolean isShutdown = false;

	/** Thread pool of the Sip receiver */
	private ThreadPoolExecutor threadPool;

	/**
	 * Constructor
	 */
	private DummySipReceiver() {

		try {

			threadPool = new ThreadPoolExecutor(
					SipConstants.get().SIP_SERVER_EXECUTOR_THREADPOOL_SIZE,
					SipConstants.get().SIP_SERVER_EXECUTOR_THREADPOOL_SIZE, 60,
					TimeUnit.SECONDS,
					new LinkedBlockingQueue<Runnable>(),
					new DefaultThreadFactory("SipServerThreadPool"));

			// Passing this makes the receiver the handler that the server hands each decoded
			// SipRequest to.
			server = new XJsonServer<SipRequest>(
					SipConstants.get().SIP_SERVER_PORT,
					SipConstants.get().SIP_SERVER_LISTENER_THREADPOOL_SIZE,
					this);

		} catch (Exception e) {
			log.error(e.toString(), e);
			// Wrapping the failure as unchecked lets it escape getInstance, which then leaves
			// instance null, so a later call retries the construction.
			throw new IllegalStateException("SIP server not started", e);
		}
	}

	/**
	 * Get the one and only instance of this class
	 * 
	 * @return
	 */
	public static DummySipReceiver getInstance() {
		// The first call builds the receiver and starts its server; later calls return the same
		// object.
		if (instance == null) {
			instance = new DummySipReceiver();
			log.info("SIP server started...");
		}
		return instance;
	}

	/**
	 * @see uk.co.talsatra.comm.jsonserver.xsocket.XJsonRequestHandler#processRequest(java
	 *      .lang.Object)
	 */
	public void processRequest(SipRequest sipRequest) {

		try {

			// Once shutdown has set the flag, requests still arriving are logged at debug level
			// and dropped.
			if (isShutdown) {
				log.debug("Ignoring SIP request. The shutdown process has already been initiated|Parameters: "
						+ sipRequest);
				return;
			}

			log.info("SIP-REQUEST|{}", sipRequest);

		} catch (Throwable e) {
			// Catching Throwable keeps a failure in one request from propagating into the server's
			// calling thread.
			log.error(sipRequest + " | " + e, e);
		}
	}

	/**
	 * Shutdown the Sip server
	 */
	public void shutdown() {

		// The flag is raised before the server stops, so requests delivered during shutdown are
		// ignored.
		isShutdown = true;

		if (server != null) {
			server.shutdown();
		}

		if (threadPool != null) {
			ThreadUtil.stopThreadPool(threadPool);
		}

		log.info("SIP server stopped");
	}

}
