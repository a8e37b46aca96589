package nl.quarara.fms.common.uiobjects;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.UserMessageException;

/**
 * Input of an FMS book period: a number of the periods of a book year (1 to 13, 0 for the
 * opening balance).
 */
public class FMSBookPeriodField extends Field {

	private static final long serialVersionUID = 1L;

	public static final int MAX_PERIOD = 13;

	public FMSBookPeriodField(String label, String value) {
		super(label, "number");
		setLength(2);
		setMaxLength(2);
		if (value != null) {
			setValueAsString(value);
		}
	}

	public void validate() throws Exception {
		super.validate();
		String text = getValue();
		if (text != null && text.trim().length() > 0) {
			int period;
			try {
				period = Integer.parseInt(text.trim());
			} catch (NumberFormatException e) {
				throw new UserMessageException("msg-invalid-book-period");
			}
			if (period < 0 || period > MAX_PERIOD) {
				throw new UserMessageException("msg-invalid-book-period");
			}
		}
	}
}
