package nl.braravel.billing.validations;

import java.io.Serializable;
import java.util.List;

/**
 * The outcome of a validation: the keys of the fields found invalid and the messages for the user.
 * Both empty means valid.
 */
public class ValidationResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String[] keys;
	private String[] messages;

	public ValidationResult(List keys, List messages) {
		this.keys = (String[]) keys.toArray(new String[keys.size()]);
		this.messages = (String[]) messages.toArray(new String[messages.size()]);
	}

	public String[] getKeys() {
		return keys;
	}

	public String[] getMessages() {
		return messages;
	}

	public boolean isValid() {
		return keys.length == 0 && messages.length == 0;
	}
}
