package uk.co.talsatra.cpaserver.constants;

/**
 * Message constants
 */
public class MessageConstants 
{
	/**
	 * This is used to indicate a MO message
	 */
	public static int DIRECTION_INCOMING = 1;
	
	/**
	 * This is used to indicate a MT message
	 */
	public static int DIRECTION_OUTGOING = 2;
	
	/**
	 * Message type codes reuse the numbers 1 and 2 that the direction codes also use. A bare value
	 * therefore says nothing unless you know which field it came from.
	 */
	public static int TYPE_SMS = 1;
	
	public static int TYPE_WAPPUSH = 2;
	
	/*
	 * MO message statuses
	 */
	
	/**
	 * An MO message that has been received from mobile usually
	 */
	public static int MO_STATUS_NO_ACTION = 0;
	
	/**
	 * MO messages where a request to SIP server has been sent
	 */
	public static int MO_STATUS_SENT = 1;
	
	/*
	 * MT message statuses
	 */
	
	/**
	 * An MT message received from the SIP server and placed in the database
	 */
	public static int MT_STATUS_NO_ACTION = 0;
	
	/**
	 * An MT message for which a request has been sent to Content Provider
	 */
	public static int MT_STATUS_SENT = 1;
	
	/**
	 * An MT message that has resulted in failed response. 
	 */
	public static int MT_STATUS_FAILED = 2;
	
	/**
	 * This status represents an MT message for which a request will be retried
	 */
	public static int MT_STATUS_RETRYING = 3;
}
