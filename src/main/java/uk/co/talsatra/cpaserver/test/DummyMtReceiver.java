package uk.co.talsatra.cpaserver.test;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.comm.jsonserver.xsocket.XJsonRequestHandler;
import uk.co.talsatra.comm.jsonserver.xsocket.XJsonServer;
import uk.co.talsatra.cpaserver.constants.MtConstants;
import uk.co.talsatra.cpaserver.mt.MtCallbackObject;
import uk.co.talsatra.cpaserver.mt.MtRequest;
import uk.co.talsatra.cpaserver.util.CpaServerUtils;
import uk.co.talsatra.util.DefaultThreadFactory;
import uk.co.talsatra.util.ThreadUtil;

/**
 * A test MT receiver
 */
public class DummyMtReceiver implements XJsonRequestHandler<MtRequest> {

	/** Singleton instance of this class */
	private static DummyMtReceiver instance = null;

	/** Logger */
	private static Logger log = LoggerFactory.getLogger(DummyMtReceiver.class);

	/** XJsonServer used with the MT receiver */
	private XJsonServer<MtRequest> server;

	/** Flag to indicate whether the shutdown process has started */
	private volatile boolean isShutdown = false;

	/** Thread pool used to process the requests */
	private ThreadPoolExecutor threadPool;

	/**
	 * Constructor
	 */
	private DummyMtReceiver() {

		try {

			// Core and maximum size are equal and the queue is unbounded, so the pool never grows
			// past this size and extra requests wait in the queue without limit. The 60 second
			// keep-alive does not apply to core threads by default.
			threadPool = new ThreadPoolExecutor(
					MtConstants.get().MT_SERVER_EXECUTOR_THREADPOOL_SIZE,
					MtConstants.get().MT_SERVER_EXECUTOR_THREADPOOL_SIZE, 60,
					TimeUnit.SECONDS,
					new LinkedBlockingQueue<Runnable>(),
					new DefaultThreadFactory("MtServerThreadPool"));

			// The pool is built before the server, so it already exists by the time the server can
			// hand a request to processRequest.
			server = new XJsonServer<MtRequest>(
					MtConstants.get().MT_SERVER_PORT,
					MtConstants.get().MT_SERVER_LISTENER_THREADPOOL_SIZE, this);

		} catch (Exception e) {
			log.error(e.toString(), e);
			// Any setup failure becomes an IllegalStateException, so getInstance throws and leaves
			// instance null.
			throw new IllegalStateException("MT server not started", e);
		}
	}

	/**
	 * Get the one and only instance of this class
	 * 
	 * @return
	 */
	public static DummyMtReceiver getInstance() {
		// instance is only assigned after the constructor succeeds, so a failed start is retried
		// on the next call.
		if (instance == null) {
			instance = new DummyMtReceiver();
			log.info("MT server started...");
		}
		return instance;
	}

	/**
	 * @see uk.co.talsatra.comm.jsonserver.xsocket.XJsonRequestHandler#processRequest(java
	 *      .lang.Object)
	 */
	public void processRequest(MtRequest mtRequest) {

		try {

			// After shutdown begins, requests are dropped rather than queued. The flag is volatile
			// so listener threads see it.
			if (isShutdown) {
				log.debug("Ignoring MT request. The shutdown process has already been initiated|Parameters: "
						+ mtRequest);
				return;
			}

			// process the MT request
			DummyMtRequestHandler requestHandler = new DummyMtRequestHandler(
					mtRequest);
			// Handling runs on the pool, so the listener thread returns at once.
			threadPool.execute(requestHandler);

		} catch (Throwable e) {
			// Throwable is caught so nothing reaches the server, including the
			// RejectedExecutionException that execute throws once the pool is stopped.
			log.error(mtRequest + " | " + e, e);
		}
	}

	/**
	 * Shutdown the MT server
	 */
	public void shutdown() {

		// The flag is set before the pool is stopped, so late requests are ignored instead of
		// being submitted to a stopping pool.
		isShutdown = true;

		if (server != null) {
			server.shutdown();
		}

		if (threadPool != null) {
			ThreadUtil.stopThreadPool(threadPool);
		}

		log.info("MT server stopped");
	}

	/**
	 * MT request handler. Reads the MT request and sends a response back to the
	 * remote system
	 */
	public class DummyMtRequestHandler implements Runnable {
		private MtRequest mtRequest;

		/**
		 * Constructor
		 * 
		 * @param mtRequest
		 */
		public DummyMtRequestHandler(MtRequest mtRequest) {
			this.mtRequest = mtRequest;
		}

		public void run() {

			// intResponse is Math.ceil of a value in [0, 2): 1 for (0, 1], 2 for (1, 2), and 0
			// only if Math.random() returns exactly 0.0. Anything but 1 takes the failure branch.
			try {

				// simulate the processing of the MT request
				// and get a random response

				int intResponse = (int) Math.ceil(Math.random() * 2);
				Integer serviceId = mtRequest.getServiceId();

				String type = "INCOMING-MT";
				if (mtRequest.isMoResponse()) {
					// remove() lets each correlation id be used once. An unknown or already used
					// id gives a null serviceId, and that null goes into the callback.
					serviceId = Simulator.correlationIdMap.remove(mtRequest
							.getCorrelationId());
					type = "INCOMING-RESPONSE";
				}

				log.info("{}|serviceId={},{}", type, serviceId, mtRequest);

				// With NO_CONFIRMATION the outcome is only logged and no callback is sent.
				if (mtRequest.getDeliveryConfirmation() != MtRequest.NO_CONFIRMATION) {

					if (intResponse == 1) {

						log.info("MT-SENT|Success Response=" + intResponse);

						if (mtRequest.getDeliveryConfirmation() == MtRequest.CONFIRMATION_FOR_SUCCESS
								|| mtRequest.getDeliveryConfirmation() == MtRequest.CONFIRMATION_FOR_SUCCESS_AND_FAILURE) {

							// A success callback is sent only when the request asked for success
							// confirmations.
							sendMtConfirmationToClient(
									mtRequest.getClientIp(),
									mtRequest.getClientPort(),
									serviceId,
									mtRequest.getMtCallbackParameters(),
									String.valueOf(intResponse));
						}
					} else {

						log.info("MT-SENT|Failure Response=" + intResponse);

						if (mtRequest.getDeliveryConfirmation() == MtRequest.CONFIRMATION_FOR_FAILURE
								|| mtRequest.getDeliveryConfirmation() == MtRequest.CONFIRMATION_FOR_SUCCESS_AND_FAILURE) {

							// A failure callback is sent only when the request asked for failure
							// confirmations.
							sendMtConfirmationToClient(
									mtRequest.getClientIp(),
									mtRequest.getClientPort(),
									serviceId,
									mtRequest.getMtCallbackParameters(),
									String.valueOf(intResponse));
						}
					}
				}
			} catch (Exception e) {
				// A failed callback is logged and not retried.
				log.error(e.toString(), e);
			}
		}

		/**
		 * Sends the MT confirmation response to the client. This method creates
		 * an MtCallbackObject and uses the CpaServerUtils#sendJsonRequestToClient()
		 * method to send the object to the client
		 * 
		 * @param clientIp
		 *            IP address of the source of the MT request
		 * @param clientPort
		 *            Port of the source of the MT request
		 * @param mtCallbackParameters
		 *            Callback parameters to send to the client
		 * @param response
		 *            Response of the MT send
		 * @throws Exception
		 */
		private void sendMtConfirmationToClient(String clientIp,
				int clientPort, Integer serviceId,
				String mtCallbackParameters, String response) throws Exception {

			MtCallbackObject callback = new MtCallbackObject(
					mtCallbackParameters, response, serviceId);

			CpaServerUtils.sendJsonRequestToClient(clientIp, clientPort,
					callback);

			log.debug("MT-SEND-CONFIRMATION-CALLBACK|" + mtCallbackParameters
					+ "|response=" + response);

		}

	}
}
