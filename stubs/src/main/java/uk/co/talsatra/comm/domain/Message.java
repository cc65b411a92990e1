// Stand-in for the maker's uk.co.talsatra.comm.domain.Message, written from its callers.
package uk.co.talsatra.comm.domain;

/**
 * An SMS: shortcode, MSISDN and text.
 */
public class Message {

	private String shortcode;
	private String msisdn;
	private String text;

	public Message() {
	}

	public Message(String shortcode, String msisdn, String text) {
		this.shortcode = shortcode;
		this.msisdn = msisdn;
		this.text = text;
	}

	public String getShortcode() {
		return shortcode;
	}

	public void setShortcode(String shortcode) {
		this.shortcode = shortcode;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
