/*
 * Builds JAX-WS client proxies for the CP_SIP_WebService port. The WSDL address is read once, at
 * class load, from CpaConstants.get().SIP_WSDL_URL. A malformed address is kept as an exception,
 * which the constructors that take no URL throw through __getWsdlLocation(). Constructors given an
 * explicit URL never touch the stored address, and getCPSIPWebServicePort() returns the typed
 * proxy.
 */
package velmerel;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

import uk.co.talsatra.cpaserver.constants.CpaConstants;

@WebServiceClient(name = "CP_SIP_WebServiceService", 
                  targetNamespace = "http://VELMEREL/") 
public class CPSIPWebServiceService extends Service {

	private static final URL CPSIPWEBSERVICESERVICE_WSDL_LOCATION;
	private static final WebServiceException CPSIPWEBSERVICESERVICE_EXCEPTION;
	private static final QName CPSIPWEBSERVICESERVICE_QNAME = new QName(
			"http://VELMEREL/", "CP_SIP_WebServiceService");

	static {
		// The URL is read only when the class loads, so a later reload of CpaConstants does not
		// change the address used by the constructors that take no URL.
		URL url = null;
		WebServiceException e = null;
		try {
			url = new URL(CpaConstants.get().SIP_WSDL_URL);
		} catch (MalformedURLException ex) {
			// Storing the failure instead of throwing keeps the class loadable, so the
			// constructors that take their own URL still work.
			e = new WebServiceException(ex);
		}
		CPSIPWEBSERVICESERVICE_WSDL_LOCATION = url;
		CPSIPWEBSERVICESERVICE_EXCEPTION = e;
	}
    public CPSIPWebServiceService() {
        super(__getWsdlLocation(), CPSIPWEBSERVICESERVICE_QNAME);
    }
    
    public CPSIPWebServiceService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), CPSIPWEBSERVICESERVICE_QNAME);
    }
    public CPSIPWebServiceService(java.net.URL wsdlLocation) {
        super(wsdlLocation, CPSIPWEBSERVICESERVICE_QNAME);
    }

    public CPSIPWebServiceService(java.net.URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, CPSIPWEBSERVICESERVICE_QNAME);
    }

    public CPSIPWebServiceService(java.net.URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public CPSIPWebServiceService(java.net.URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName);
    }

    /**
     * 
     * @return
     *     returns CPSIPWebService
     */
    @WebEndpoint(name = "CP_SIP_WebServicePort")
    public CPSIPWebService getCPSIPWebServicePort() {
        // The port QName must match a port of the service in the loaded WSDL for getPort to
        // resolve it.
        return super.getPort(new QName("http://VELMEREL/", "CP_SIP_WebServicePort"), CPSIPWebService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns CPSIPWebService
     */
    @WebEndpoint(name = "CP_SIP_WebServicePort")
    public CPSIPWebService getCPSIPWebServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://VELMEREL/", "CP_SIP_WebServicePort"), CPSIPWebService.class, features);
    }
    
    private static java.net.URL __getWsdlLocation() {
         // The same stored exception is rethrown on every call, so each construction without a URL
         // fails for as long as the configured address is malformed.
         if (CPSIPWEBSERVICESERVICE_EXCEPTION!= null) {
             throw CPSIPWEBSERVICESERVICE_EXCEPTION;
         }
         return CPSIPWEBSERVICESERVICE_WSDL_LOCATION;
    }

}
