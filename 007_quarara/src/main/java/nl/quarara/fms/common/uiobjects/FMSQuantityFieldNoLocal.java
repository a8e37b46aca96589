package nl.quarara.fms.common.uiobjects;

import java.math.BigDecimal;

import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.helpers.NumberHelper;

/**
 * Input of an FMS quantity as FMS shows it: the text uses the decimal and grouping characters of
 * the FMS settings (FMSConnectionHelper.getAmountPunctuation()), not those of the browser.
 */
public class FMSQuantityFieldNoLocal extends Field {

	private static final long serialVersionUID = 1L;

	public FMSQuantityFieldNoLocal(String label, String value) {
		super(label, DecimalField.TYPE_DECIMAL);
		if (value != null) {
			setValueAsString(value);
		}
	}

	/**
	 * @return the value typed in, null when empty
	 */
	public BigDecimal getBigDecimal() {
		String text = getValue();
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		return NumberHelper.parse(text.trim(), FMSConnectionHelper.getAmountPunctuation());
	}

	/**
	 * A value that is no number gets the field's invalid-number message.
	 */
	public void validate() throws Exception {
		super.validate();
		if (isHidden() || readOnly) {
			return;
		}
		try {
			getBigDecimal();
		} catch (NumberFormatException e) {
			throw invalid("tmp-invalid-number");
		}
	}

	public void setValue(BigDecimal value) {
		setValueAsString(value == null ? "" : NumberHelper.format(value, FMSConnectionHelper.getAmountPunctuation()));
	}
}
