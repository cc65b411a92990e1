// Stand-in for the maker's uk.co.talsatra.util.StringUtil, written from its callers.
package uk.co.talsatra.util;

public class StringUtil {

	/**
	 * @return true when the text is one or more decimal digits
	 */
	public static boolean isNumber(String text) {
		if (text == null || text.length() == 0) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Removes the prefix once from the start of the text, where the text starts with it.
	 */
	public static String removeStart(String text, String prefix) {
		if (text != null && prefix != null && text.startsWith(prefix)) {
			return text.substring(prefix.length());
		}
		return text;
	}

	/**
	 * Replaces every occurrence of search, taken literally, with replacement.
	 */
	public static String replaceAll(String text, String search, String replacement) {
		if (text == null || search == null || search.length() == 0) {
			return text;
		}
		return text.replace(search, replacement);
	}
}
