/*
 * Supplies table values for Event objects: book period keys are typed as strings, legacy key A and
 * B values come back trimmed or as the translated not-applicable text when blank, and every other
 * key falls through to the generic reader.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.matching.db.Event;

public class EventDataReader extends CommonObjectDataReader {
	private static final long serialVersionUID = -8601983238643349998L;
	/**
	 * Looked up once per reader, when it is created.
	 */
	private String NA = LanguageHelper.getString("not_applicable");

	public EventDataReader() throws Exception {
		super(Event.class);
	}

	public Class getType(String key) throws Exception {
		if (key.startsWith("bookPeriod")) {
			return String.class;
		}
		return super.getType(key);
	}

	public Object getValue(Object object, String key) throws Exception {
		Event event = (Event)object;
		if (key.startsWith("legacyKeyA")) {
			if (event.getLegacyKeyA().trim().length()==0) {
				return NA;
			}
			return event.getLegacyKeyA().trim();
		}
		
		if (key.startsWith("legacyKeyB")) {
			if (event.getLegacyKeyB().trim().length()==0) {
				return NA;
			}
			return event.getLegacyKeyB().trim();
		}
		
		return super.getValue(object, key);
	}
}
