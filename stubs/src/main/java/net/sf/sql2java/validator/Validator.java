// Stand-in for sql2java's net.sf.sql2java.validator.Validator, written from the generated factories that call it.
package net.sf.sql2java.validator;

import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Checks a factory field against its rule in the factory's properties: the key
 * &lt;field&gt;.pattern holds a regular expression that the whole value must match.
 * A field without a rule, or without a value, passes.
 */
public class Validator {

	/**
	 * @return false, after adding a message to errors, when the value breaks the field's rule
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static boolean checkElement(String field, String value, ResourceBundle rules, ArrayList errors,
			boolean stopAtFirst) {
		if (value == null || !rules.containsKey(field + ".pattern")) {
			return true;
		}
		String pattern = rules.getString(field + ".pattern");
		if (value.matches(pattern)) {
			return true;
		}
		errors.add(field + ": '" + value + "' does not match " + pattern);
		return false;
	}
}
