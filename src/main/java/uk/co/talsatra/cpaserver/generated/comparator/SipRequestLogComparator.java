/*
 * Orders SipRequestLogBean objects by one of four columns (log timestamp, SIP response code,
 * request id or log id), chosen by an int id that must match a SipRequestLogManager constant.
 * Nulls rank before non-null values, non-null values use their own compareTo, and a reverse flag
 * fixed at construction negates the result.
 */
package uk.co.talsatra.cpaserver.generated.comparator;

import java.util.Comparator;

import uk.co.talsatra.cpaserver.generated.SipRequestLogBean;
import uk.co.talsatra.cpaserver.generated.SipRequestLogManager;

/**
 * Comparator for <code>SipRequestLogBean</code> objects
 */
public class SipRequestLogComparator implements Comparator {
	/**
	 * Column id used by the switch; not validated here, so an unknown id only fails inside
	 * compare.
	 */
	private int iType;
	/**
	 * When true, the final result is negated, giving descending order with nulls last.
	 */
	private boolean bReverse;

	public SipRequestLogComparator(int iType) {
		this(iType, false);
	}

	public SipRequestLogComparator( int iType, boolean bReverse ) {
		this.iType = iType;
		this.bReverse = bReverse;
	}

	/**
	 * Both arguments are cast to SipRequestLogBean, so other types throw ClassCastException.
	 * Example with ID_SIP_REQUEST_LOG_ID: ids null and set give -1, ids both null give 0.
	 */
	public int compare( Object pObj1, Object pObj2 ) {
		SipRequestLogBean b1 = (SipRequestLogBean) pObj1;
		SipRequestLogBean b2 = (SipRequestLogBean) pObj2;

		// Reinitialize the return value
		int iReturn = 0;

		switch (this.iType ) {
		case SipRequestLogManager.ID_LOG_TIMESTAMP:
			if( b1.getLogTimestamp() == null && b2.getLogTimestamp() != null )
				iReturn = -1;
			else if( b1.getLogTimestamp() == null && b2.getLogTimestamp() == null )
				iReturn = 0;
			else if( b1.getLogTimestamp() != null && b2.getLogTimestamp() == null )
				iReturn = 1;
			else
				iReturn = b1.getLogTimestamp().compareTo(b2.getLogTimestamp());
			break;
		case SipRequestLogManager.ID_SIP_RESPONSE_CODE:
			if( b1.getSipResponseCode() == null && b2.getSipResponseCode() != null )
				iReturn = -1;
			else if( b1.getSipResponseCode() == null && b2.getSipResponseCode() == null )
				iReturn = 0;
			else if( b1.getSipResponseCode() != null && b2.getSipResponseCode() == null )
				iReturn = 1;
			else
				iReturn = b1.getSipResponseCode().compareTo(b2.getSipResponseCode());
			break;
		case SipRequestLogManager.ID_SIP_REQUEST_ID:
			if( b1.getSipRequestId() == null && b2.getSipRequestId() != null )
				iReturn = -1;
			else if( b1.getSipRequestId() == null && b2.getSipRequestId() == null )
				iReturn = 0;
			else if( b1.getSipRequestId() != null && b2.getSipRequestId() == null )
				iReturn = 1;
			else
				iReturn = b1.getSipRequestId().compareTo(b2.getSipRequestId());
			break;
		case SipRequestLogManager.ID_SIP_REQUEST_LOG_ID:
			if( b1.getSipRequestLogId() == null && b2.getSipRequestLogId() != null )
				iReturn = -1;
			else if( b1.getSipRequestLogId() == null && b2.getSipRequestLogId() == null )
				iReturn = 0;
			else if( b1.getSipRequestLogId() != null && b2.getSipRequestLogId() == null )
				iReturn = 1;
			else
				iReturn = b1.getSipRequestLogId().compareTo(b2.getSipRequestLogId());
			break;
		// Thrown on each comparison for an id matching no case, not at construction.
		default:
			throw new IllegalArgumentException("Type passed for the field is not supported"); 			
		}
		// Return the reverse value if necessary
		return (bReverse) ? -1*iReturn : iReturn; 
	}
}
