/*
 * JAX-WS client for the MGPoolWS service. The WSDL location is read once, when the class loads,
 * from the MO_WSDL_URL setting. Each new MGPoolWSService is built from that location, and
 * getMGPoolWSPort returns the typed proxy.
 */
package org.me.mgpool;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;

import uk.co.talsatra.cpaserver.constants.CpaConstants;

@WebServiceClient(name = "MGPoolWSService", 
                  targetNamespace = "http://mgpool.me.org/") 
public class MGPoolWSService extends Service {

	private static final URL MGPOOLWSSERVICE_WSDL_LOCATION;
	private static final WebServiceException MGPOOLWSSERVICE_EXCEPTION;
	private static final QName MGPOOLWSSERVICE_QNAME = new QName(
			"http://mgpool.me.org/", "MGPoolWSService");

	static {
		URL url = null;
		WebServiceException e = null;
		try {
			url = new URL(CpaConstants.get().MO_WSDL_URL);
		} catch (MalformedURLException ex) {
			// A malformed URL is stored instead of thrown, so loading the class still succeeds and
			// the failure surfaces only when a service is constructed.
			e = new WebServiceException(ex);
		}
		MGPOOLWSSERVICE_WSDL_LOCATION = url;
		MGPOOLWSSERVICE_EXCEPTION = e;
	}

    public MGPoolWSService() {
        super(__getWsdlLocation(), MGPOOLWSSERVICE_QNAME);
    }

    /**
     * 
     * @return
     *     returns MGPoolWS
     */
    @WebEndpoint(name = "MGPoolWSPort")
    public MGPoolWS getMGPoolWSPort() {
        return super.getPort(new QName("http://mgpool.me.org/", "MGPoolWSPort"), MGPoolWS.class);
    }

    private static URL __getWsdlLocation() {
         // Each construction rethrows the same stored exception, so every attempt fails while the
         // URL is malformed.
         if (MGPOOLWSSERVICE_EXCEPTION != null) {
             throw MGPOOLWSSERVICE_EXCEPTION;
         }
         return MGPOOLWSSERVICE_WSDL_LOCATION;
    }

}
