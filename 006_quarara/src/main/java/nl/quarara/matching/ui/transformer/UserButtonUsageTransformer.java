/*
 * Converts an Integer user-button usage into the UserButtonTypeEnum display value for its decimal
 * string, so 0 is looked up as "0"; null shows as an empty string.
 */
package nl.quarara.matching.ui.transformer;

import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.enums.UserButtonTypeEnum;

public class UserButtonUsageTransformer implements Transformer {

	private static final long serialVersionUID = 2387668717671529208L;

	public Object transform(Object object) {

		if (object == null) {
			return "";
		}

		return UserButtonTypeEnum.getValue(""+((Integer)object).intValue());
	}
}
