package uk.co.talsatra.cpaserver.constants;

/**
 * Types of services
 */
public class ServiceConstants 
{
	/**
	 * MO only service
	 */
	public static int SERVICE_TYPE_MO_ONLY = 1;
	
	/**
	 * MT only service
	 */
	public static int SERVICE_TYPE_MT_ONLY = 2;
	
	/**
	 * MO and MT service
	 */
	public static int SERVICE_TYPE_MO_AND_MT = 3;
        
        /**
	 * Service for testing purposes
	 */
	public static int SERVICE_TYPE_TEST = 4;
}
