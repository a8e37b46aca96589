package nl.quarara.emap.application;

import java.math.BigDecimal;
import java.util.HashMap;

import nl.quarara.emap.EMappingException;
import nl.quarara.emap.db.ActionData;

import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;

/**
 * A DataTarget that collects the values of the current record by application field; the targets
 * of the applications read them with getString, getBigDecimal and their mandatory and limited
 * forms.
 */
public abstract class AbstractDataTarget implements DataTarget {

	protected HashMap values = new HashMap();

	public abstract void init(ActionData wrapper) throws Exception;

	public void init(String level) throws Exception {
	}

	public void setValue(String field, String value) throws Exception {
		values.put(field, value);
	}

	public abstract void write(String level) throws Exception;

	public abstract void close() throws Exception;

	/**
	 * Runs the CL command; a command that fails raises an error with the host's first message.
	 */
	protected static void runCommand(CommandCall cmd, String command) throws Exception {
		if (!cmd.run(command)) {
			AS400Message[] messages = cmd.getMessageList();
			throw new RuntimeException(command + ": " + (messages != null && messages.length > 0 ? messages[0].getText() : ""));
		}
	}

	/**
	 * The trimmed value of the field, "" when it has none.
	 */
	protected String getString(String field) throws Exception {
		String value = (String) values.get(field);
		return value == null ? "" : value.trim();
	}

	/**
	 * The value of the field as a number, 0 when it has none; a decimal comma counts as a point.
	 */
	protected BigDecimal getBigDecimal(String field) throws Exception {
		String value = getString(field);
		if (value.length() == 0) {
			return new BigDecimal(0);
		}
		try {
			return new BigDecimal(value.replace(',', '.'));
		} catch (NumberFormatException e) {
			throw new EMappingException(field + ": '" + value + "' is geen getal");
		}
	}

	/**
	 * The value of the field; an EMappingException when it has none.
	 */
	protected String getMandatoryValue(String field) throws Exception {
		String value = getString(field);
		if (value.length() == 0) {
			throw new EMappingException(field + " is verplicht");
		}
		return value;
	}

	protected BigDecimal getMandatoryBigDecimal(String field) throws Exception {
		getMandatoryValue(field);
		return getBigDecimal(field);
	}

	/**
	 * The value cut to at most length characters.
	 */
	protected String getLimittedString(String field, int length) throws Exception {
		String value = getString(field);
		return value.length() > length ? value.substring(0, length) : value;
	}

	/**
	 * The number; an EMappingException when it has more than the given number of digits before the
	 * decimal point.
	 */
	protected BigDecimal getLimittedBigDecimal(String field, int digits) throws Exception {
		BigDecimal value = getBigDecimal(field);
		if (value.setScale(0, BigDecimal.ROUND_DOWN).abs().toPlainString().length() > digits) {
			throw new EMappingException(field + ": '" + value.toPlainString() + "' heeft meer dan " + digits + " cijfers");
		}
		return value;
	}
}
