package uk.co.talsatra.cpaserver.mo;

import java.util.Date;
import java.util.List;

import net.java.dev.jaxb.array.StringArray;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.constants.MessageConstants;
import uk.co.talsatra.cpaserver.generated.MessageBean;
import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;
import uk.co.talsatra.util.StringUtil;

// MoPoller
//
// Calls the MoPort to get MO (Mobile-Originated) messages for a service. Each returned message
// is stored in the DAO and then forwarded to the service's client, with the correlation ID added.
//
// ------------------------------------------------------------------------------------------------
public class MoPoller implements Runnable {

	private static Logger				log					= LoggerFactory.getLogger(MoPoller.class);

	/**
	 * These codes are compared as strings against the first item of row 0.
	 */
	public static String					RESPONSE_NO_MESSAGE	= "3";
	public static String					RESPONSE_NOT_AUTHORIZED	= "2";
	public static String					RESPONSE_SUCCESS	= "1";

	// Request params
	private String						username;
	private String						password;
	private int							serviceId;
	private MoManager.ServiceDetail		serviceDetail;

	public MoPoller(String username, String password, int serviceId, MoManager.ServiceDetail serviceDetail) {

		this.username = username;
		this.password = password;
		this.serviceId = serviceId;
		this.serviceDetail = serviceDetail;
	}

	/**
	 * The finally block always clears the processing flag, so the service becomes due again. The
	 * poll time is updated both on success and on failure, so a failing service also waits a full
	 * interval.
	 */
	public void run() {

		try {

			long startTime = System.currentTimeMillis();

			// Invoke the port
			List<StringArray> msgs = MoPort.getMoPort().getServiceMsgs(username, password,
					String.valueOf(serviceId));

			// Measures only the web-service call.
			long timeTaken = System.currentTimeMillis() - startTime;

			// Update the last-poll time
			serviceDetail.updatePollTime();

			// Check that the results are valid
			if (msgs != null && msgs.size() > 0) {

				// Row 0 holds the response code and every later row is a message. Example: 4 rows
				// give new=3. An empty row 0 throws, and the outer catch handles it.
				String responseCode = msgs.get(0).getItem().get(0);
				int totalMessagesPolled = msgs.size() - 1;
				
				// Output the response code
				if (responseCode == null)
					log.info("POLL-RESPONSE|response={}|description={}|serviceId={}|timeTaken={}ms|new={}", new Object[] { responseCode, getMoResponseCodeString(responseCode), serviceDetail.getService().getServiceId(), timeTaken, totalMessagesPolled });				
				else if (responseCode.equals(RESPONSE_NO_MESSAGE) == false || serviceDetail.isLogDue()) {
					// Polls with any code other than "no message" are always logged. "No message"
					// polls are logged at most once per log interval.
					log.info("POLL-RESPONSE|response={}|description={}|serviceId={}|timeTaken={}ms|new={}", new Object[] { responseCode, getMoResponseCodeString(responseCode), serviceDetail.getService().getServiceId(), timeTaken, totalMessagesPolled });
					serviceDetail.updateLogTime();
				}

				// Process each message only if the response code was successful, otherwise
				// this block is skipped and the service-detail is released in the finally block.
				if (responseCode != null && responseCode.equals(RESPONSE_SUCCESS)) {
					
					// Start at 1 rather than 0 because the response code was stored at [0]
					for (int i = 1; i < msgs.size(); i++) {

						// Items are [0] correlation id, [1] shortcode, [2] text, [3] msisdn. Extra
						// items are ignored and shorter rows are skipped.
						List<String> msg = msgs.get(i).getItem();

						// Process the message if the message has at least 4 items
						if (msg != null && msg.size() >= 4) {

							// Each row has its own try, so one bad row does not stop the rest. For
							// example, a non-numeric correlation id throws NumberFormatException.
							try {
								
								// Unpack the message data
								int correlationId = Integer.valueOf(msg.get(0));
								String shortcode = msg.get(1);
								String text = msg.get(2);
								String msisdn = convertMsisdnToInternationalFormat(msg.get(3));

								// Log the message being sent to the client
								log.info("MO-RECEIVED|correlationId=" + correlationId + "|serviceId=" + serviceDetail.getService().getServiceId() + "|msisdn=" + msisdn + "|shortcode=" + shortcode + "|text=" + text);								

								// Create the message bean and set params
								MessageBean message = MessageManagerImpl.getInstance().createMessageBean();

								message.setCorrelationId(correlationId);
								message.setMoShortcode(shortcode);
								message.setMoMessage(text);
								message.setMsisdn(msisdn);
								message.setMoTimestamp(new Date());
								message.setDirection(MessageConstants.DIRECTION_INCOMING);
								message.setServiceId(serviceId);

								// Set the status as 'sent'
								message.setMoStatus(MessageConstants.MO_STATUS_SENT);

								// Store the message in the DAO before forwarding it to the client
								MessageManagerImpl.getInstance().save(message);
								
								// Forward the MO to the client; when that fails, leave it unsent for the retry thread
								try {
									// The row is already saved as MO_STATUS_SENT. MoRetryThread
									// picks it up only if the save with MO_STATUS_NO_ACTION below
									// succeeds.
									MoUtils.sendMoToClient(serviceDetail.getService(), correlationId, shortcode, text, msisdn);
								} catch (Exception e) {
									message.setMoStatus(MessageConstants.MO_STATUS_NO_ACTION);
									MessageManagerImpl.getInstance().save(message);
									// Rethrown so the failure is logged below and the debug line
									// is skipped.
									throw e;
								}

								log.debug("MO-SENT-TO-CLIENT|" + msisdn + "|" + shortcode + "|" + correlationId + "|" + text);
								
							} catch (Throwable e) {

								log.error("Error while sending MO to client|serviceID=" + serviceId + "|" + e, e);
							}
							
						} else
							log.info("Ignoring MO message|" + msg);
					}
					
				}

			} else
				log.info("POLL-RESPONSE|NULL or EMPTY ArrayList was returned from MO webservice|ServiceId: " + serviceDetail.getService().getServiceId());

		} catch (Throwable e) {

			// Also reached when the port call fails or row 0 is malformed. No message rows are
			// processed in that case.
			log.warn("Error while polling MO messages|ServiceID: " + serviceId + "|" + e);

			// An exception; so we need to have a wait
			// before we check the MO port again

			// Update the last-poll time
			serviceDetail.updatePollTime();

		} finally {
			
			// Set processing status to false for this service.
			serviceDetail.setCurrentlyProcessing(false);
		}

	}

	
	// Convert MSISDN
	// Strip any leading +, 00, 92 and 0 from the msisdn, then prefix it with 92.
	// ------------------------------------------------------------------------
	private String convertMsisdnToInternationalFormat(String msisdn) {

		// Null is returned unchanged. Each prefix is removed at most once, in this order. Example:
		// "+923001234567" and "03001234567" both become "923001234567".
		if (msisdn != null) {
			msisdn = StringUtil.removeStart(msisdn, "+");
			msisdn = StringUtil.removeStart(msisdn, "00");
			msisdn = StringUtil.removeStart(msisdn, "92");
			msisdn = StringUtil.removeStart(msisdn, "0");
			msisdn = "92" + msisdn;
		}

		return msisdn;
	}

	
	// Return a string representation of a response code
	// ------------------------------------------------------------------------
	private String getMoResponseCodeString(String responseCode) {

		// "exception" matches in any case; the other codes must match exactly.
		if (responseCode == null)
			return "NULL response code";
		else if (responseCode.equals(RESPONSE_SUCCESS))
			return "Success";
		else if (responseCode.equals(RESPONSE_NOT_AUTHORIZED))
			return "Content provider not authorized";
		else if (responseCode.equals(RESPONSE_NO_MESSAGE))
			return "No messages available";
		else if (responseCode.equalsIgnoreCase("exception"))
			return "Exception";
		else
			return "Unknown response code";
	}
}
