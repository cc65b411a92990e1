/*
 * Adds a correlation ID and a service ID to the shortcode, msisdn and text held by Message, so one
 * MO message can be sent as a single object; MoUtils builds one from each polled or retried
 * message and passes it to CpaServerUtils.sendJsonRequestToClient.
 */
package uk.co.talsatra.cpaserver.mo;

import uk.co.talsatra.comm.domain.Message;

// CpaMessage
//
// Represents MO (Mobile Originated) SMS messages, mapped to a correlationId
//
// ------------------------------------------------------------------------------------------------
public class CpaMessage extends Message {

	private int		correlationId;

	private int		serviceId;

	// Constructors
	// --------------------------------------------------------------------
	public CpaMessage() {

		// Both ids stay 0 until their setters are called.
		super();
	}

	public CpaMessage(int correlationId, String shortcode, String msisdn, String text, int serviceId) {

		super(shortcode, msisdn, text);

		this.correlationId = correlationId;
		this.serviceId = serviceId;
	}

	// Bean Accessors
	// ------------------------------------------------------------------------

	public int getCorrelationId() {

		return this.correlationId;
	}

	public void setCorrelationId(int correlationId) {

		this.correlationId = correlationId;
	}

	public int getServiceId() {

		return serviceId;
	}

	public void setServiceId(int serviceId) {

		this.serviceId = serviceId;
	}

	@Override
	public String toString() {

		// Prints under the label MoMessage, and reads shortcode, msisdn and text through the
		// parent's getters.
		return "MoMessage [correlationId=" + correlationId + ", shortcode=" + getShortcode() + ", msisdn="
				+ getMsisdn() + ", text=" + getText() + ", serviceId=" + serviceId + "]";
	}
}
