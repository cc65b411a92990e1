/*
 * Holds SIP settings from the cpa_central_server bundle: web service timeouts in milliseconds, the
 * server port, listener, executor and retry pool sizes, a retry poll interval in seconds and a
 * logging skip count. It also holds four fixed status codes. get() caches one instance and builds
 * a new one when reloadProperties() returns true.
 */
package uk.co.talsatra.cpaserver.constants;

import uk.co.talsatra.util.CustomResourceBundle;

/**
 * Constants specific to SIP
 */
public class SipConstants extends CustomResourceBundle
{
	public SipConstants()
	{
		super("cpa_central_server");
	}

	private static SipConstants instance = null;

	public synchronized static SipConstants get()
	{
		if (instance == null || instance.reloadProperties())
		{
			instance = new SipConstants();
		}
		return instance;
	}
        
	/**
	 * The four status codes, 0 to 3, are fixed in code rather than read from the bundle, so a
	 * reload never changes them; being instance fields, they need an instance, such as one from
	 * get().
	 */
	public final int STATUS_NOT_PROCESSED                                   = 0;
	public final int STATUS_PROCESSED                                       = 1;
	public final int STATUS_PROCESSING                                      = 2;
	public final int STATUS_DISCARDED                                       = 3;
	public int SIP_WEBSERVICE_CONNECTION_TIMEOUT_IN_MILLIS                  = this.getInteger("SipConstants.SIP_WEBSERVICE_CONNECTION_TIMEOUT_IN_MILLIS");
	public int SIP_WEBSERVICE_REQUEST_TIMEOUT_IN_MILLIS                     = this.getInteger("SipConstants.SIP_WEBSERVICE_REQUEST_TIMEOUT_IN_MILLIS");
	public int SIP_SERVER_EXECUTOR_THREADPOOL_SIZE                          = this.getInteger("SipConstants.SIP_SERVER_EXECUTOR_THREADPOOL_SIZE");
	public int SIP_SERVER_PORT                                              = this.getInteger("SipConstants.SIP_SERVER_PORT");
	public int SIP_SERVER_LISTENER_THREADPOOL_SIZE                          = this.getInteger("SipConstants.SIP_SERVER_LISTENER_THREADPOOL_SIZE");
	public int SIP_RETRY_THREADPOOL_SIZE                                    = this.getInteger("SipConstants.SIP_RETRY_THREADPOOL_SIZE");
	public int SIP_RETRY_POLL_INTERVAL_IN_SECS                              = this.getInteger("SipConstants.SIP_RETRY_POLL_INTERVAL_IN_SECS");
	/**
	 * The SipConstants prefix keeps this key apart from the MtConstants value of the same name.
	 */
	public int NUMBER_OF_ITERATIONS_TO_IGNORE_LOGGING                       = this.getInteger("SipConstants.NUMBER_OF_ITERATIONS_TO_IGNORE_LOGGING");
}
