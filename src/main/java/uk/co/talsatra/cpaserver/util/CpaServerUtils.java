/*
 * Parses response strings into int codes and checks a client address before handing a request to
 * the shared transmitter's JSON client.
 */
package uk.co.talsatra.cpaserver.util;

import uk.co.talsatra.cpaserver.constants.MtConstants;
import uk.co.talsatra.cpaserver.domain.RequestTransmitter;

public class CpaServerUtils
{
	
	public static int getResponseCode(String response)
	{
		int responseCode;

		// Null or empty input maps to the unknown code without parsing; so does non-numeric text
		// such as "OK" in the catch below.
		if ((response == null) || (response.equals("")))
		{
			responseCode = MtConstants.get().UNKNOWN_RESPONSE_CODE;
		}
		else 
		{
			try
			{
		      	responseCode = Integer.parseInt(response);
		    
			}
			catch (NumberFormatException e)
			{
		    	responseCode = MtConstants.get().UNKNOWN_RESPONSE_CODE;
		    }
		}
		
		return responseCode;
	}

	
	public static void sendJsonRequestToClient(String clientIp, int clientPort, Object request) throws Exception
	{
		// Checks run before any send is tried, so port 0 or a null request throws without reaching
		// the transmitter.
		if ((clientIp == null) || (clientIp.equals("")) || (clientPort <= 0) || (request == null))
		{
			throw new IllegalArgumentException("Invalid parameter values to sendJsonRequestToClient" + 
							                    "|IP=" + clientIp + "|Port=" + clientPort + "|Map=" + request);   		
		}
		
		RequestTransmitter.getInstance().getJsonClient().sendObject(clientIp, clientPort, request);
	}
	

}
