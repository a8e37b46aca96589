package nl.quarara.vegas.input;

import java.io.Serializable;

/**
 * Checks a value typed by the user; a wrong value throws the message to show.
 */
public interface Validator extends Serializable {
	/**
	 * @param value The value to check
	 * @param label The label of the input the value comes from
	 * @throws Exception with the message when the value is wrong
	 */
	public void validate(String value, String label) throws Exception;
}
