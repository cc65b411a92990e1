/*
 * Lazily builds one process-wide holder of an XJsonClient, which callers fetch to send requests
 * and later shut down. getInstance and getInstanceForTesting fill the same static slot, so
 * whichever runs first picks the constructor, and later calls of either return that object.
 */
package uk.co.talsatra.cpaserver.domain;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.comm.jsonclient.xsocket.XJsonClient;
import uk.co.talsatra.cpaserver.constants.CpaConstants;

/** Holds a single shared XJsonClient used
 * to transmit requests
 */
public class RequestTransmitter 
{
	//Singleton design pattern
	private static RequestTransmitter instance = null;

	
	private static Logger log = LoggerFactory.getLogger(RequestTransmitter.class);
	
	private XJsonClient jsonClient;
	
	private RequestTransmitter()
	{
		jsonClient = new XJsonClient(true, CpaConstants.get().REQUEST_TRANSMITTER_THREADPOOL_SIZE);
	}
	
	//Constructor for testing purposes
	private RequestTransmitter(boolean dummy)
	{
		jsonClient = new XJsonClient(true, CpaConstants.get().REQUEST_TRANSMITTER_THREADPOOL_SIZE, false);
	}
	
	/**
	 * Synchronized, so concurrent first calls create only one client.
	 */
	public static synchronized RequestTransmitter getInstance()
    {
	   if (instance == null) 
	   {
		   instance = new RequestTransmitter();
		   log.info("Request trasmitter started...");
	   }
	   return instance;
    }
	
	public static synchronized RequestTransmitter getInstanceForTesting()
    {
	   if (instance == null) 
	   {
		   instance = new RequestTransmitter(true);
	   }
	   return instance;
    }

	public XJsonClient getJsonClient() {
		return jsonClient;
	}
	
	/**
	 * Leaves instance set, so a later getInstance returns this same object and client.
	 */
	public void shutdown	()
	{
		if(jsonClient != null)
			jsonClient.shutdown();
		
		log.info("Request transmitter stopped");
	}

}
