package uk.co.talsatra.cpaserver.mo;

import uk.co.talsatra.cpaserver.generated.ServiceBean;
import uk.co.talsatra.cpaserver.util.CpaServerUtils;

public class MoUtils {

	/**
	 * Failures are thrown to the caller. Both callers rely on that to decide the stored MO status.
	 * The service id comes from the service, not from the message.
	 */
	public static void sendMoToClient(ServiceBean service, int correlationId, String shortcode, String text,
			String msisdn) throws Exception {

		// Get the IP and port
		String clientIp = service.getClientIp();
		int clientPort = service.getClientPort();

		// Create a SMS bean
		CpaMessage mo = new CpaMessage(correlationId, shortcode, msisdn, text, service.getServiceId());

		// Send to client for processing
		CpaServerUtils.sendJsonRequestToClient(clientIp, clientPort, mo);
	}

}
