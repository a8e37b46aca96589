package nl.quarara.fms.common.uiobjects.referencefields;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.esp.uiobjects.APIReferenceField;

/**
 * Reference field whose values are read one at a time from FMS, each after the previous one.
 * The search window searches on a number field or a name field: a filter on the first of the
 * number fields is handed on as the number filter, any other as the name filter.
 */
public abstract class FMSReferenceField extends APIReferenceField {

	private static final long serialVersionUID = 1L;

	private String[] numberFields;

	public FMSReferenceField(String label, String[] numberFields, String[] nameFields) {
		super(label, numberFields, nameFields);
		this.numberFields = numberFields;
	}

	/**
	 * @return the object after the previous one (the first one for null) that fits the number
	 *         filter and the name filter, or null when there are no more
	 */
	protected abstract Object getNextObject(Object previousObject, String filter1, String filter2, boolean searchPosition) throws Exception;

	protected Collection getNextCollection(Object previous, String filter, String filterField, boolean position, int max) throws Exception {
		String numberFilter = "";
		String nameFilter = "";
		if (filter != null && filter.length() > 0) {
			if (numberFields != null && numberFields.length > 0 && numberFields[0].equals(filterField)) {
				numberFilter = filter;
			} else {
				nameFilter = filter;
			}
		}
		ArrayList collection = new ArrayList();
		Object object = previous;
		boolean first = true;
		while (collection.size() < max) {
			object = getNextObject(object, numberFilter, nameFilter, position && first && previous == null);
			first = false;
			if (object == null) {
				break;
			}
			collection.add(object);
		}
		if (collection.isEmpty()) {
			return null;
		}
		return collection;
	}
}
