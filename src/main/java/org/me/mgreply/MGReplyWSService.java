/*
 * JAX-WS client for the MGReplyWS service. The WSDL location is read once, when the class loads,
 * from the MT_WSDL_URL setting. Each new MGReplyWSService is built from that location, and
 * getMGReplyWSPort returns the proxy used for sendMessage and sendMT.
 */
package org.me.mgreply;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;

import uk.co.talsatra.cpaserver.constants.CpaConstants;

@WebServiceClient(name = "MGReplyWSService", 
                  targetNamespace = "http://mgreply.me.org/") 
public class MGReplyWSService extends Service {

	private static final URL MGREPLYWSSERVICE_WSDL_LOCATION;
	private static final WebServiceException MGREPLYWSSERVICE_EXCEPTION;
	private static final QName MGREPLYWSSERVICE_QNAME = new QName(
			"http://mgreply.me.org/", "MGReplyWSService");

	static {
		URL url = null;
		WebServiceException e = null;
		try {
			url = new URL(CpaConstants.get().MT_WSDL_URL);
		} catch (MalformedURLException ex) {
			// A malformed URL is kept rather than thrown, so loading the class still succeeds and
			// the error appears only when a service is constructed.
			e = new WebServiceException(ex);
		}
		MGREPLYWSSERVICE_WSDL_LOCATION = url;
		MGREPLYWSSERVICE_EXCEPTION = e;
	}

    public MGReplyWSService() {
        super(__getWsdlLocation(), MGREPLYWSSERVICE_QNAME);
    }

    /**
     * 
     * @return
     *     returns MGReplyWS
     */
    @WebEndpoint(name = "MGReplyWSPort")
    public MGReplyWS getMGReplyWSPort() {
        return super.getPort(new QName("http://mgreply.me.org/", "MGReplyWSPort"), MGReplyWS.class);
    }

    private static URL __getWsdlLocation() {
         // The same stored exception is rethrown on each construction, so every attempt fails
         // while the URL is malformed.
         if (MGREPLYWSSERVICE_EXCEPTION != null) {
             throw MGREPLYWSSERVICE_EXCEPTION;
         }
         return MGREPLYWSSERVICE_WSDL_LOCATION;
    }

}
