/*
 * Reads shared settings (the SIP, MO and MT WSDL addresses and one thread pool size) from the
 * cpa_central_server bundle, and serves a cached instance through get().
 */
package uk.co.talsatra.cpaserver.constants;

import uk.co.talsatra.util.CustomResourceBundle;

/**
 * Constants that are common across MO, MT and SIP.
 */
public class CpaConstants extends CustomResourceBundle
{
	public CpaConstants()
	{
		super("cpa_central_server");
	}

	private static CpaConstants instance = null;

	public synchronized static CpaConstants get()
	{
		// A new instance is built when none exists or when reloadProperties() returns true; fields
		// are read once at construction, so callers holding an older instance keep its values.
		if (instance == null || instance.reloadProperties())
		{
			instance = new CpaConstants();
		}
		return instance;
	}
	
	public final String SIP_WSDL_URL                                    = this.getString("CpaConstants.SIP_WSDL_URL");
	public final String MO_WSDL_URL                                     = this.getString("CpaConstants.MO_WSDL_URL");
	public final String MT_WSDL_URL                                     = this.getString("CpaConstants.MT_WSDL_URL");
        public final int REQUEST_TRANSMITTER_THREADPOOL_SIZE                = this.getInteger("CpaConstants.REQUEST_TRANSMITTER_THREADPOOL_SIZE");
}
