/*
 * Holds MT sender and server settings from the cpa_central_server bundle: separate connection and
 * request timeouts for charging and normal web service calls, a response code for unknown results,
 * the server port, listener, executor and retry pool sizes, the retry poll interval and a logging
 * skip count. get() returns one cached instance, built again when reloadProperties() returns true.
 */
package uk.co.talsatra.cpaserver.constants;

import uk.co.talsatra.util.CustomResourceBundle;

/**
 * Constants specific to MT
 */
public class MtConstants extends CustomResourceBundle
{
	public MtConstants()
	{
		super("cpa_central_server");
	}

	private static MtConstants instance = null;

	public synchronized static MtConstants get()
	{
		// The class lock lets only one thread at a time test and replace the cached instance, and
		// each rebuild reads every key again.
		if (instance == null || instance.reloadProperties())
		{
			instance = new MtConstants();
		}
		return instance;
	}
        

	/*
	 * CONSTANTS FOR MT MESSAGE SENDER.
	 * Note: Messages relating to charges go to Content Provider API 
	 * using different connection and socket timeouts to standard messages.
	 */
	public int MT_WEBSERVICE_CHARGING_CONNECTION_TIMEOUT_IN_MILLIS      = this.getInteger("MtConstants.MT_WEBSERVICE_CHARGING_CONNECTION_TIMEOUT_IN_MILLIS");
	public int MT_WEBSERVICE_CHARGING_REQUEST_TIMEOUT_IN_MILLIS         = this.getInteger("MtConstants.MT_WEBSERVICE_CHARGING_REQUEST_TIMEOUT_IN_MILLIS");
	public int MT_WEBSERVICE_NORMAL_CONNECTION_TIMEOUT_IN_MILLIS        = this.getInteger("MtConstants.MT_WEBSERVICE_NORMAL_CONNECTION_TIMEOUT_IN_MILLIS");
	public int MT_WEBSERVICE_NORMAL_REQUEST_TIMEOUT_IN_MILLIS           = this.getInteger("MtConstants.MT_WEBSERVICE_NORMAL_REQUEST_TIMEOUT_IN_MILLIS");
	public int UNKNOWN_RESPONSE_CODE                                    = this.getInteger("MtConstants.UNKNOWN_RESPONSE_CODE");
	public int MT_SERVER_PORT                                           = this.getInteger("MtConstants.MT_SERVER_PORT");
	public int MT_SERVER_LISTENER_THREADPOOL_SIZE                       = this.getInteger("MtConstants.MT_SERVER_LISTENER_THREADPOOL_SIZE");
	public int MT_SERVER_EXECUTOR_THREADPOOL_SIZE                       = this.getInteger("MtConstants.MT_SERVER_EXECUTOR_THREADPOOL_SIZE");
	public int MT_RETRY_THREADPOOL_SIZE                                 = this.getInteger("MtConstants.MT_RETRY_THREADPOOL_SIZE");
	/**
	 * This value is in seconds, unlike the millisecond timeouts above.
	 */
	public int MT_RETRY_POLL_INTERVAL_IN_SECS                           = this.getInteger("MtConstants.MT_RETRY_POLL_INTERVAL_IN_SECS");	
	/**
	 * The key carries the MtConstants prefix, so it is set apart from the SipConstants setting of
	 * the same name.
	 */
	public int NUMBER_OF_ITERATIONS_TO_IGNORE_LOGGING                   = this.getInteger("MtConstants.NUMBER_OF_ITERATIONS_TO_IGNORE_LOGGING");
}
