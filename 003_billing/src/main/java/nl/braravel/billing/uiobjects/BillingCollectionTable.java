package nl.braravel.billing.uiobjects;

import java.util.Collection;
import java.util.StringTokenizer;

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
	 * Takes the default settings, and their table width and height as the size of the table.
	 */
	public void setDefaultSettingsAndReplaceTableDimensionsWithDefaultDimensions(String settings) {
		setDefaultSettings(settings);
		StringTokenizer tokens = new StringTokenizer(settings, "|");
		while (tokens.hasMoreTokens()) {
			String setting = tokens.nextToken();
			int is = setting.indexOf('=');
			if (is < 0) {
				continue;
			}
			String name = setting.substring(0, is).trim();
			String value = setting.substring(is + 1).trim();
			if ("tableWidth".equals(name)) {
				setWidth(Integer.parseInt(value));
			} else if ("tableHeight".equals(name)) {
				setHeight(Integer.parseInt(value));
			}
		}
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
