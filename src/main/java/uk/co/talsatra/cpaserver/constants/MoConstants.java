/*
 * Holds MO settings read from the cpa_central_server bundle: web service timeouts in milliseconds,
 * the poller's thread count, sleep and log intervals, a retry poll interval in seconds and a
 * Kannel sendsms URL. get() caches one instance and builds a new one when reloadProperties()
 * returns true.
 */
package uk.co.talsatra.cpaserver.constants;

import uk.co.talsatra.util.CustomResourceBundle;

/**
 * Constants specific to MO
 */
public class MoConstants extends CustomResourceBundle
{
	public MoConstants()
	{
		super("cpa_central_server");
	}

	private static MoConstants instance = null;

	public synchronized static MoConstants get()
	{
		if (instance == null || instance.reloadProperties())
		{
			instance = new MoConstants();
		}
		return instance;
	}
        

	/**
	 * Each initializer runs once, after the super(...) call returns, so these values stay fixed
	 * for this instance's lifetime unless a caller assigns them.
	 */
	public int MO_WEBSERVICE_CONNECTION_TIMEOUT_IN_MILLIS               = this.getInteger("MoConstants.MO_WEBSERVICE_CONNECTION_TIMEOUT_IN_MILLIS");
	public int MO_WEBSERVICE_REQUEST_TIMEOUT_IN_MILLIS                  = this.getInteger("MoConstants.MO_WEBSERVICE_REQUEST_TIMEOUT_IN_MILLIS");
	public int THREAD_POOL_SIZE_FOR_MO_POLLER                           = this.getInteger("MoConstants.THREAD_POOL_SIZE_FOR_MO_POLLER");
	public int MO_POLLER_SLEEP_INTERVAL                                 = this.getInteger("MoConstants.MO_POLLER_SLEEP_INTERVAL");
	public int LOG_INTERVAL_FOR_MO_POLLER_IN_MINS                       = this.getInteger("MoConstants.LOG_INTERVAL_FOR_MO_POLLER_IN_MINS");
	public int MO_RETRY_POLL_INTERVAL_IN_SECS                           = this.getInteger("MoConstants.MO_RETRY_POLL_INTERVAL_IN_SECS");	
	public String KANNEL_SENDSMS_URL                                    = this.getString("MoConstants.KANNEL_SENDSMS_URL");
        
}
