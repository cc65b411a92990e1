/*
 * Lazily builds one shared MGPoolWS client proxy with connect and request timeouts from
 * MoConstants, then returns that same proxy to every caller, including each MoPoller task in the
 * MoManager thread pool.
 */
package uk.co.talsatra.cpaserver.mo;

import javax.xml.ws.BindingProvider;

import org.me.mgpool.MGPoolWS;
import org.me.mgpool.MGPoolWSService;

import uk.co.talsatra.cpaserver.constants.MoConstants;

// MoPort
//
// Used for connections to the MO web service.        
//
// ------------------------------------------------------------------------------------------------
public class MoPort {

	private static MGPoolWS port = null;
	
	private MoPort() {
	}
	
	public static MGPoolWS getMoPort() {
		
		if (port == null) {
			// The timeouts are read from MoConstants only here, so later changes to those values
			// do not reach a port that is already built.
			MGPoolWSService receiverService = new MGPoolWSService();
			port = receiverService.getMGPoolWSPort();
			
			((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", 
					MoConstants.get().MO_WEBSERVICE_CONNECTION_TIMEOUT_IN_MILLIS);
			((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", 
					MoConstants.get().MO_WEBSERVICE_REQUEST_TIMEOUT_IN_MILLIS);
		}
		
		return port;
	}
}
