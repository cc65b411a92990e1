/*
 * Lazily builds one JAX-WS client proxy for the SIP web service and caches it, with connect and
 * request timeouts taken from SipConstants.
 */
package uk.co.talsatra.cpaserver.sip;

import javax.xml.ws.BindingProvider;

import velmerel.CPSIPWebService;
import velmerel.CPSIPWebServiceService;

import uk.co.talsatra.cpaserver.constants.SipConstants;

public class SipPort {

    /**
     * Shared by every caller once created, so the timeouts are applied only once.
     */
    private static CPSIPWebService port = null;

    /**
     * Private Singleton constructor
     */
    private SipPort() {

    }

    public static CPSIPWebService getSipPort() {
    	
        if (port == null) {

            CPSIPWebServiceService sipService = new CPSIPWebServiceService();
            // These JAX-WS reference implementation property keys are set on the proxy's request
            // context and apply to every call made through it.
            port = sipService.getCPSIPWebServicePort();
            
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", SipConstants.get().SIP_WEBSERVICE_CONNECTION_TIMEOUT_IN_MILLIS);
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", SipConstants.get().SIP_WEBSERVICE_REQUEST_TIMEOUT_IN_MILLIS);
        }

        return port;
    }
}
