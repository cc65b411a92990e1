// Part of the stand-in for the maker's uk.co.talsatra.comm library: the JSON mapping that its server and client share.
package uk.co.talsatra.comm.jsonserver.xsocket;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Beans travel by their property names; properties that the receiving bean lacks are ignored.
 */
public class Json {

	public static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
}
