package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.ObjectDataReader;

/**
 * A reference field whose value is chosen from a table of objects: its action opens a window with
 * the table, and clicking a row takes the value field of the object as the value and its
 * description field as the description.
 */
public abstract class BaseSelectebleReferenceFields extends ReferenceField {
	private static final long serialVersionUID = -409700734580051766L;

	/** The table is made again before it is shown. */
	protected boolean reloadNeeded = true;
	/** The text code of the objects, the title of the window. */
	protected String selectableObjectTextKey;
	protected String valueField;
	protected String descriptionField;
	protected Class collectionMemberType;
	protected CommonTable commonTable;
	/** The number of rows on a page of the table. */
	protected int tableLength = 10;
	protected String[] tableKeys;
	protected String[] tableFields;
	protected String[] tableHeaderLabels;
	protected short[] tableHeaderSizes;
	protected String[] searchFields;
	protected String[] searchFieldLabels;

	private Object selectedObject;

	public BaseSelectebleReferenceFields() {
	}

	public BaseSelectebleReferenceFields(String label) {
		super(label);
	}

	public BaseSelectebleReferenceFields(String label, String type) {
		super(label, type);
	}

	public BaseSelectebleReferenceFields(String label, String type, String name) {
		super(label, type, name);
	}

	public BaseSelectebleReferenceFields(String label, String type, String name, String value, int length) {
		super(label, type, name, value, length);
	}

	/**
	 * @return The table of the objects to choose from
	 */
	protected abstract CommonTable createTable() throws Exception;

	public void setReloadNeeded(boolean reloadNeeded) {
		this.reloadNeeded = reloadNeeded;
	}

	public void setValueField(String valueField) {
		this.valueField = valueField;
	}

	public void setDescriptionField(String descriptionField) {
		this.descriptionField = descriptionField;
	}

	public void setTableFields(String[] tableFields) {
		this.tableFields = tableFields;
		reloadNeeded = true;
	}

	public void setTableKeys(String[] tableKeys) {
		this.tableKeys = tableKeys;
		reloadNeeded = true;
	}

	public void setTableHeaderLabels(String[] labels) {
		this.tableHeaderLabels = labels;
		reloadNeeded = true;
	}

	public void setTableHeaderSizes(short[] sizes) {
		this.tableHeaderSizes = sizes;
		reloadNeeded = true;
	}

	public void setSearchFields(String[] searchFields) {
		this.searchFields = searchFields;
		reloadNeeded = true;
	}

	public void setSearchFieldLabels(String[] labels) {
		this.searchFieldLabels = labels;
		reloadNeeded = true;
	}

	/**
	 * @return The table, made again when something of it changed
	 */
	public CommonTable getTable() throws Exception {
		if (commonTable == null || reloadNeeded) {
			commonTable = createTable();
			String[] fields = tableFields != null ? tableFields : new String[] { valueField, descriptionField };
			commonTable.setColumnNames(fields);
			if (tableHeaderLabels != null)
				commonTable.setColumnLabels(tableHeaderLabels);
			if (tableHeaderSizes != null)
				commonTable.setColumnSizes(tableHeaderSizes);
			commonTable.setSortable(true);
			reloadNeeded = false;
		}
		return commonTable;
	}

	/**
	 * Runs before the window to choose the value opens, e.g. to read the objects again.
	 */
	protected void beforeSelectWindowHook(DataObject dataObject) throws Exception {
	}

	/**
	 * @return The reader of the values of the objects
	 */
	protected ObjectDataReader getReader(Object object) {
		if (commonTable != null && commonTable.getReader() != null)
			return commonTable.getReader();
		return CommonObjectDataReader.getInstance(object.getClass());
	}

	public Object getSelectedObject() {
		return selectedObject;
	}

	/**
	 * Takes the value and the description of the object; null empties the field.
	 */
	public void setSelectedObject(Object object) throws Exception {
		selectedObject = object;
		if (object == null) {
			setValue("");
			setDescription("");
			return;
		}
		ObjectDataReader reader = getReader(object);
		Object value = reader.getValue(object, valueField);
		setValue(value == null ? "" : String.valueOf(value));
		if (descriptionField != null) {
			Object description = reader.getValue(object, descriptionField);
			setDescription(description == null ? "" : String.valueOf(description));
		}
		removeInvalidTag();
	}

	/**
	 * Chooses the object of the clicked row and tells the change listeners.
	 */
	void select(Object object) throws Exception {
		setSelectedObject(object);
		notifyListeners(EVENT_ON_CHANGE);
	}
}
