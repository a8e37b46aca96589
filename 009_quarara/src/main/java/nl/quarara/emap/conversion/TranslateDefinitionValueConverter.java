package nl.quarara.emap.conversion;

import java.math.BigDecimal;

import nl.quarara.emap.db.TranslateDefinitionLine;

/**
 * Applies a line of a translation table to a value. The line is compared with the reference value
 * (the value of the correlated field) when there is one, else with the value itself: "equals",
 * "contains" and "startswith" give the "to" value of the line, "multiply" multiplies the value by
 * the "to" value (a blank "from" matches every value). isFound tells whether a line matched.
 */
public class TranslateDefinitionValueConverter {

	private boolean found = false;

	public boolean isFound() {
		return found;
	}

	public void setFound(boolean found) {
		this.found = found;
	}

	public String convertValue(TranslateDefinitionLine line, String value, String referenceValue) throws Exception {
		String compared = referenceValue != null ? referenceValue : value;
		if (compared == null) {
			compared = "";
		}
		String type = line.getType();
		String from = line.getFrom();
		if ("equals".equals(type) && compared.equals(from)) {
			found = true;
			return line.getTo();
		}
		if ("contains".equals(type) && compared.indexOf(from) >= 0) {
			found = true;
			return line.getTo();
		}
		if ("startswith".equals(type) && compared.startsWith(from)) {
			found = true;
			return line.getTo();
		}
		if ("multiply".equals(type) && (from.trim().length() == 0 || compared.equals(from))) {
			found = true;
			if (value == null || value.trim().length() == 0) {
				return value;
			}
			BigDecimal result = new BigDecimal(value.trim().replace(',', '.')).multiply(new BigDecimal(line.getTo().trim().replace(',', '.')));
			return result.stripTrailingZeros().toPlainString();
		}
		return value;
	}
}
