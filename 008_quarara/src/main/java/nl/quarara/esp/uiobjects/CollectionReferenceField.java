package nl.quarara.esp.uiobjects;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.vegas.input.Validator;

/**
 * A reference field whose value is chosen from the objects of a collection. A typed value that
 * belongs to an object of the collection gets its description.
 */
public class CollectionReferenceField extends BaseSelectebleReferenceFields {
	private static final long serialVersionUID = 4350108296463151802L;

	private Collection collection;

	public CollectionReferenceField(Collection collection, Class type) {
		init(collection, type);
	}

	public CollectionReferenceField(String label, Collection collection, Class type) {
		super(label);
		init(collection, type);
	}

	public CollectionReferenceField(String label, Collection collection, Class type, String valueField, String descriptionField) {
		super(label);
		init(collection, type);
		setValueField(valueField);
		setDescriptionField(descriptionField);
	}

	private void init(Collection collection, Class type) {
		this.collection = collection;
		this.collectionMemberType = type;
		addUIObject(new DispWindowAction(this));
	}

	public Collection getCollection() {
		return collection;
	}

	/**
	 * The value is chosen from the objects of another collection from now on.
	 */
	public void setNewCollection(Collection collection) {
		this.collection = collection;
		reloadNeeded = true;
	}

	protected CommonTable createTable() throws Exception {
		return new CollectionTable(CommonObjectDataReader.getInstance(collectionMemberType), collection, tableLength);
	}

	/**
	 * @return The object of the collection whose value field has the value, or null
	 */
	public Object findObject(String value) throws Exception {
		if (value == null || valueField == null)
			return null;
		for (Iterator it = collection.iterator(); it.hasNext();) {
			Object object = it.next();
			Object objectValue = CommonObjectDataReader.getInstance(object.getClass()).getValue(object, valueField);
			if (objectValue != null && value.trim().equals(String.valueOf(objectValue).trim()))
				return object;
		}
		return null;
	}

	/**
	 * A typed value gets the description of its object.
	 */
	public void updateField(Map parameterMap) {
		String oldValue = getValue();
		super.updateField(parameterMap);
		String value = getValue();
		if (value != null && !value.equals(oldValue) && descriptionField != null) {
			try {
				Object object = findObject(value);
				if (object != null)
					setDescription(String.valueOf(CommonObjectDataReader.getInstance(object.getClass()).getValue(object, descriptionField)));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * A value that belongs to no object of the collection is rejected.
	 */
	public void addValidation() {
		addValidator(new Validator() {
			private static final long serialVersionUID = 1L;

			public void validate(String value, String label) throws Exception {
				if (value != null && value.trim().length() > 0 && findObject(value) == null)
					throw new UserErrorMessage(translate("value_not_in_collection"));
			}
		});
	}
}
