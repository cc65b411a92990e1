/*
 * Orders SipRequestBean objects by one column, chosen at construction by an int id that must match
 * one of the SipRequestManager ID_ constants, for sorting routines that take a raw Comparator.
 * Each compare call casts both arguments, reads the chosen field from both beans, ranks a null
 * field below any non-null one and otherwise uses the field value's own compareTo. It then negates
 * the result when reverse order was requested. Both settings are private and set only in the
 * constructors, so one instance sorts the same way on every call.
 */
package uk.co.talsatra.cpaserver.generated.comparator;

import java.util.Comparator;

import uk.co.talsatra.cpaserver.generated.SipRequestBean;
import uk.co.talsatra.cpaserver.generated.SipRequestManager;

/**
 * Comparator for <code>SipRequestBean</code> objects
 */
public class SipRequestComparator implements Comparator {
	/**
	 * Column id that selects the switch case. It is not checked here, so an id matching no case
	 * only fails later, when compare throws IllegalArgumentException.
	 */
	private int iType;
	/**
	 * When true, compare negates its result, turning ascending order into descending order with
	 * null fields placed last.
	 */
	private boolean bReverse;

	/**
	 * Ascending order, delegating to the two-argument constructor with bReverse false.
	 */
	public SipRequestComparator(int iType) {
		this(iType, false);
	}

	public SipRequestComparator(int iType, boolean bReverse) {
		this.iType = iType;
		this.bReverse = bReverse;
	}

	/**
	 * Both arguments must be SipRequestBean instances; anything else fails these casts with
	 * ClassCastException before any field is read.
	 */
	public int compare(Object pObj1, Object pObj2) {
		SipRequestBean b1 = (SipRequestBean) pObj1;
		SipRequestBean b2 = (SipRequestBean) pObj2;

		// Reinitialize the return value
		int iReturn = 0;

		// Every case uses the same four-way test on one getter. Example with ID_STATUS: b1 status
		// null and b2 status set gives -1, so b1 sorts first; with bReverse true the result
		// becomes 1 and b1 sorts after b2.
		switch (this.iType) {
		case SipRequestManager.ID_LAST_ATTEMPT_TIMESTAMP:
			// Two beans whose field is null both compare as 0, so sorting keeps them equal; only
			// when both are non-null is the value's compareTo called, which avoids a
			// NullPointerException.
			if (b1.getLastAttemptTimestamp() == null && b2.getLastAttemptTimestamp() != null)
				iReturn = -1;
			else if (b1.getLastAttemptTimestamp() == null && b2.getLastAttemptTimestamp() == null)
				iReturn = 0;
			else if (b1.getLastAttemptTimestamp() != null && b2.getLastAttemptTimestamp() == null)
				iReturn = 1;
			else
				iReturn = b1.getLastAttemptTimestamp().compareTo(b2.getLastAttemptTimestamp());
			break;
		case SipRequestManager.ID_SIP_RESPONSE_CODE:
			if (b1.getSipResponseCode() == null && b2.getSipResponseCode() != null)
				iReturn = -1;
			else if (b1.getSipResponseCode() == null && b2.getSipResponseCode() == null)
				iReturn = 0;
			else if (b1.getSipResponseCode() != null && b2.getSipResponseCode() == null)
				iReturn = 1;
			else
				iReturn = b1.getSipResponseCode().compareTo(b2.getSipResponseCode());
			break;
		case SipRequestManager.ID_REQUEST_TIMESTAMP:
			if (b1.getRequestTimestamp() == null && b2.getRequestTimestamp() != null)
				iReturn = -1;
			else if (b1.getRequestTimestamp() == null && b2.getRequestTimestamp() == null)
				iReturn = 0;
			else if (b1.getRequestTimestamp() != null && b2.getRequestTimestamp() == null)
				iReturn = 1;
			else
				iReturn = b1.getRequestTimestamp().compareTo(b2.getRequestTimestamp());
			break;
		case SipRequestManager.ID_STATUS:
			if (b1.getStatus() == null && b2.getStatus() != null)
				iReturn = -1;
			else if (b1.getStatus() == null && b2.getStatus() == null)
				iReturn = 0;
			else if (b1.getStatus() != null && b2.getStatus() == null)
				iReturn = 1;
			else
				iReturn = b1.getStatus().compareTo(b2.getStatus());
			break;
		case SipRequestManager.ID_RESPONSE_CODE:
			if (b1.getResponseCode() == null && b2.getResponseCode() != null)
				iReturn = -1;
			else if (b1.getResponseCode() == null && b2.getResponseCode() == null)
				iReturn = 0;
			else if (b1.getResponseCode() != null && b2.getResponseCode() == null)
				iReturn = 1;
			else
				iReturn = b1.getResponseCode().compareTo(b2.getResponseCode());
			break;
		case SipRequestManager.ID_TRANSACTION_ID:
			if (b1.getTransactionId() == null && b2.getTransactionId() != null)
				iReturn = -1;
			else if (b1.getTransactionId() == null && b2.getTransactionId() == null)
				iReturn = 0;
			else if (b1.getTransactionId() != null && b2.getTransactionId() == null)
				iReturn = 1;
			else
				iReturn = b1.getTransactionId().compareTo(b2.getTransactionId());
			break;
		case SipRequestManager.ID_EXPIRY_DATE:
			if (b1.getExpiryDate() == null && b2.getExpiryDate() != null)
				iReturn = -1;
			else if (b1.getExpiryDate() == null && b2.getExpiryDate() == null)
				iReturn = 0;
			else if (b1.getExpiryDate() != null && b2.getExpiryDate() == null)
				iReturn = 1;
			else
				iReturn = b1.getExpiryDate().compareTo(b2.getExpiryDate());
			break;
		case SipRequestManager.ID_ACTION:
			if (b1.getAction() == null && b2.getAction() != null)
				iReturn = -1;
			else if (b1.getAction() == null && b2.getAction() == null)
				iReturn = 0;
			else if (b1.getAction() != null && b2.getAction() == null)
				iReturn = 1;
			else
				iReturn = b1.getAction().compareTo(b2.getAction());
			break;
		case SipRequestManager.ID_MSISDN:
			if (b1.getMsisdn() == null && b2.getMsisdn() != null)
				iReturn = -1;
			else if (b1.getMsisdn() == null && b2.getMsisdn() == null)
				iReturn = 0;
			else if (b1.getMsisdn() != null && b2.getMsisdn() == null)
				iReturn = 1;
			else
				iReturn = b1.getMsisdn().compareTo(b2.getMsisdn());
			break;
		case SipRequestManager.ID_SERVICE_ID:
			if (b1.getServiceId() == null && b2.getServiceId() != null)
				iReturn = -1;
			else if (b1.getServiceId() == null && b2.getServiceId() == null)
				iReturn = 0;
			else if (b1.getServiceId() != null && b2.getServiceId() == null)
				iReturn = 1;
			else
				iReturn = b1.getServiceId().compareTo(b2.getServiceId());
			break;
		case SipRequestManager.ID_CONTENT_PROVIDER_ID:
			if (b1.getContentProviderId() == null && b2.getContentProviderId() != null)
				iReturn = -1;
			else if (b1.getContentProviderId() == null && b2.getContentProviderId() == null)
				iReturn = 0;
			else if (b1.getContentProviderId() != null && b2.getContentProviderId() == null)
				iReturn = 1;
			else
				iReturn = b1.getContentProviderId().compareTo(b2.getContentProviderId());
			break;
		case SipRequestManager.ID_PASSWORD:
			if (b1.getPassword() == null && b2.getPassword() != null)
				iReturn = -1;
			else if (b1.getPassword() == null && b2.getPassword() == null)
				iReturn = 0;
			else if (b1.getPassword() != null && b2.getPassword() == null)
				iReturn = 1;
			else
				iReturn = b1.getPassword().compareTo(b2.getPassword());
			break;
		case SipRequestManager.ID_USERNAME:
			if (b1.getUsername() == null && b2.getUsername() != null)
				iReturn = -1;
			else if (b1.getUsername() == null && b2.getUsername() == null)
				iReturn = 0;
			else if (b1.getUsername() != null && b2.getUsername() == null)
				iReturn = 1;
			else
				iReturn = b1.getUsername().compareTo(b2.getUsername());
			break;
		case SipRequestManager.ID_SIP_REQUEST_ID:
			if (b1.getSipRequestId() == null && b2.getSipRequestId() != null)
				iReturn = -1;
			else if (b1.getSipRequestId() == null && b2.getSipRequestId() == null)
				iReturn = 0;
			else if (b1.getSipRequestId() != null && b2.getSipRequestId() == null)
				iReturn = 1;
			else
				iReturn = b1.getSipRequestId().compareTo(b2.getSipRequestId());
			break;
		// Reached by an id equal to none of the case constants. Because the check happens per
		// comparison, a list too short to need a comparison may sort without ever raising it.
		default:
			throw new IllegalArgumentException("Type passed for the field is not supported"); 			
		}
		// Return the reverse value if necessary
		return (bReverse) ? -1*iReturn : iReturn; 
	}
}
