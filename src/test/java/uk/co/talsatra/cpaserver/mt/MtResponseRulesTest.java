/*
 * Checks the rules under the MT jobs without a server or database rows. parseResponse splits the
 * gateway reply "code||correlationId" and stores the correlation id on the bean. getResponseCode
 * turns a text into a number, giving -1 when it is not numeric. getResponseDescription maps each
 * code to its text, with a shared text for some codes and a fallback for unknown ones.
 */
package uk.co.talsatra.cpaserver.mt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import uk.co.talsatra.cpaserver.generated.MessageBean;
import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;
import uk.co.talsatra.cpaserver.util.CpaServerUtils;

/**
 * The rules that the MT jobs rest on: the gateway's reply, its response code and its description.
 */
public class MtResponseRulesTest {

	@Test
	public void sendMtReplyGivesCodeAndCorrelationId() {
		MessageBean message = MessageManagerImpl.getInstance().createMessageBean();
		// "1||12345" gives "1" as the returned code and 12345 as the bean's correlation id.
		assertEquals("1", new MtRequestHandler(new MtRequest()).parseResponse(message, "1||12345"));
		assertEquals(Integer.valueOf(12345), message.getCorrelationId());
	}

	@Test
	public void responseCodeIsUnknownUnlessNumeric() {
		// null, empty and non-numeric text all give -1. A whole reply like "1||12345" is not
		// numeric, so the code must be split off before calling.
		assertEquals(-1, CpaServerUtils.getResponseCode(null));
		assertEquals(-1, CpaServerUtils.getResponseCode(""));
		assertEquals(-1, CpaServerUtils.getResponseCode("1||12345"));
		assertEquals(-8, CpaServerUtils.getResponseCode("-8"));
	}

	@Test
	public void responseDescriptions() {
		// -1 is both the code that getResponseCode gives for unreadable text and a code with its
		// own description.
		assertEquals("Default response code", MtUtils.getResponseDescription(-1));
		assertEquals("No operation", MtUtils.getResponseDescription(0));
		assertEquals("success", MtUtils.getResponseDescription(1));
		assertEquals("CP not authorized", MtUtils.getResponseDescription(2));
		assertEquals("No messages available against the correlation ID for the content provider.",
				MtUtils.getResponseDescription(3));
		assertEquals("The message has not been retrieved by the content provider.", MtUtils.getResponseDescription(4));
		assertEquals("Reply limit has been reached.", MtUtils.getResponseDescription(5));
		// Codes 6 and 8 share one text, as -2 and -14 do below.
		assertEquals("Error in sending the message.", MtUtils.getResponseDescription(6));
		assertEquals("Error in sending the message.", MtUtils.getResponseDescription(8));
		assertEquals("Message not send", MtUtils.getResponseDescription(20));
		assertEquals("LA not found", MtUtils.getResponseDescription(-50));
		assertEquals("Customer has insufficient balance and he\u2019s being informed.", MtUtils.getResponseDescription(-8));
		assertEquals("Charging failed [if charging is done in-house on that service].", MtUtils.getResponseDescription(-2));
		assertEquals("Charging failed [if charging is done in-house on that service].", MtUtils.getResponseDescription(-14));
		// Codes without a description, such as -15 and 9, fall back to the unknown text.
		assertEquals("Unknown response code.", MtUtils.getResponseDescription(-15));
		assertEquals("Unknown response code.", MtUtils.getResponseDescription(9));
	}
}
