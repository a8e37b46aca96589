package nl.quarara.esp.reporting;

import java.io.Serializable;

/**
 * Merges data into text: each ${key} is replaced by the value of key in the DataSource (an empty
 * text for null), e.g. "invoice ${hstFNummer}.pdf".
 */
public class TextMerger implements Serializable {

	private static final long serialVersionUID = 1L;

	public String process(DataSource dataSource, String text) throws Exception {
		if(text == null) {
			return null;
		}
		StringBuffer result = new StringBuffer(text.length());
		int from = 0;
		int start;
		while((start = text.indexOf("${", from)) >= 0) {
			int end = text.indexOf('}', start + 2);
			if(end < 0) {
				break;
			}
			result.append(text.substring(from, start));
			Object value = dataSource.getValue(text.substring(start + 2, end).trim());
			result.append(value == null ? "" : String.valueOf(value));
			from = end + 1;
		}
		result.append(text.substring(from));
		return result.toString();
	}
}
