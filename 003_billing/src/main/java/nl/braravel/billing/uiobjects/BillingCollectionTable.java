package nl.braravel.billing.uiobjects;

import java.util.Collection;

import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.vegas.persistence.Manager;

/**
 * A table of the billing screens over a collection of objects.
 */
public class BillingCollectionTable extends CollectionTable {

	private static final long serialVersionUID = 1L;

	public BillingCollectionTable(Class type, Collection collection, int pageSize) throws Exception {
		super(type, collection, pageSize);
	}

	public BillingCollectionTable(Manager manager, Collection collection, int pageSize) throws Exception {
		super(manager.getClassType(), collection, pageSize);
		setVegasObjectMetaData(manager);
	}

	/**
	 * Only one row can be selected.
	 */
	public void setSingleSelectable() {
		setSelectable(true);
		setMultipleSelect(false);
	}

	/**
	 * Empties the table: its collection as well as the rows shown.
	 */
	public void clear() {
		super.clear();
		if (getCollection() != null) {
			getCollection().clear();
		}
	}

	/**
	 * Adds the objects to the collection of the table (shown after reload).
	 */
	public void addObjects(Collection objects) {
		if (objects != null) {
			getCollection().addAll(objects);
		}
	}
}
