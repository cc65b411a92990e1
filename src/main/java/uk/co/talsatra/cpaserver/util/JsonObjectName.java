/*
 * String constants naming JSON objects for MT confirmation, MT response and MO message payloads.
 */
package uk.co.talsatra.cpaserver.util;

public class JsonObjectName {

	public static final String MT_CONFIRMATION_CALLBACK_PARAMETERS = "mtconfirmation";
	public static final String MT_RESPONSE = "mtresponse";
	public static final String MO_MESSAGE = "momessage";        

}
