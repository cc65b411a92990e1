package uk.co.talsatra.cpaserver.mo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.constants.MessageConstants;
import uk.co.talsatra.cpaserver.constants.MoConstants;
import uk.co.talsatra.cpaserver.generated.MessageBean;
import uk.co.talsatra.cpaserver.generated.ServiceBean;
import uk.co.talsatra.cpaserver.generated.cache.ServiceCache;
import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;
import uk.co.talsatra.util.poller.CustomPollerThread;

public class MoRetryThread extends CustomPollerThread {

	private static MoRetryThread instance = null;

	private static Logger log = LoggerFactory.getLogger(MoRetryThread.class);

	private MoRetryThread() {

		// The interval is configured in seconds and passed in milliseconds, so 30 becomes 30000.
		super("MoRetryThread", MoConstants.get().MO_RETRY_POLL_INTERVAL_IN_SECS * 1000);
		// The thread starts before getInstance() has assigned instance.
		start();
	}

	public static MoRetryThread getInstance() {

		if (instance == null) {

			instance = new MoRetryThread();
			log.info("MO retry thread started...");
		}

		return instance;
	}

	/**
	 * Every MO_STATUS_NO_ACTION message is retried on every cycle, with no attempt limit. A
	 * message that fails again keeps its status and is tried again on the next cycle.
	 */
	public void poll() throws Exception {

		try {
			
			log.debug("Polling failed MO Messages...");

			// Load messages that have not yet been sent to the client. Retry.
			List<MessageBean> failedMoMessages = MessageManagerImpl
					.getInstance()
					.loadByWhereAsList(
							" WHERE mo_status=" + MessageConstants.MO_STATUS_NO_ACTION);

			for (MessageBean moMessage : failedMoMessages) {
			// Each message has its own try, so one failure does not stop the others. The status is
			// saved as sent only after sendMoToClient() returns.
			try {

				log.info("FAILED-MO-MESSAGE|correlationId=" + moMessage.getCorrelationId()
						+ "|serviceId=" + moMessage.getServiceId() + "|msisdn=" + moMessage.getMsisdn()
						+ "|shortcode=" + moMessage.getMoShortcode() + "|text=" + moMessage.getMoMessage());

				// Get the cached service to get the client address
				ServiceBean service = ServiceCache.getInstance().fetchService(moMessage.getServiceId());

				// Attempt to send the message
				MoUtils.sendMoToClient(
						service,
						moMessage.getCorrelationId(),
						moMessage.getMoShortcode(),
						moMessage.getMoMessage(),
						moMessage.getMsisdn());

				// Set MO status as 'sent'
				moMessage.setMoStatus(MessageConstants.MO_STATUS_SENT);

				// Store the updated status in the DAO
				MessageManagerImpl.getInstance().save(moMessage);
			} catch (Throwable e) {

				// Log and go on with the next message
				log.error(e.toString(), e);
			}
			}

		} catch (Throwable e) {

			// Catches failures to load messages, so poll() never throws.
			log.error(e.toString(), e);
		}
	}

	/**
	 * There is nothing to release.
	 */
	protected void shutdownCustom() {
	}
}
