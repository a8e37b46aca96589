package nl.quarara.esp.uiobjects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.util.CollectionCursor;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.KeyedTransformer;
import nl.quarara.esp.util.ObjectDataReader;

/**
 * A table of the objects of a collection held in memory.
 */
public class CollectionTable extends CommonTable {
	private static final long serialVersionUID = 2318707151823651150L;

	/** The whole collection, also while a search shows a part of it. */
	private Collection collection;

	public CollectionTable(Class type, Collection collection, int pageSize) throws Exception {
		this(CommonObjectDataReader.getInstance(type), collection, pageSize);
	}

	public CollectionTable(ObjectDataReader reader, Collection collection, int pageSize) throws Exception {
		super(reader, new CollectionCursor(reader, collection, pageSize));
		this.collection = getCollectionCursor().getCollection();
	}

	public CollectionCursor getCollectionCursor() {
		return (CollectionCursor) cursor;
	}

	/**
	 * @return The collection the table shows
	 */
	public Collection getCollection() {
		return collection;
	}

	public int getPageSize() {
		return getCollectionCursor().getPageSize();
	}

	/**
	 * Shows another collection, with another reader and page size.
	 */
	public void setNewCollection(ObjectDataReader reader, Collection collection, int pageSize) throws Exception {
		this.reader = reader;
		cursor = new CollectionCursor(reader, collection, pageSize);
		this.collection = getCollectionCursor().getCollection();
		reload();
	}

	public void setNewCollection(Class type, Collection collection, int pageSize) throws Exception {
		setNewCollection(CommonObjectDataReader.getInstance(type), collection, pageSize);
	}

	/**
	 * Shows the page that holds the object.
	 */
	public void setObjectPointer(Object object) throws Exception {
		int index = new java.util.ArrayList(getCollectionCursor().getCollection()).indexOf(object);
		if (index >= 0) {
			getCollectionCursor().setPointerToStartPage(index / getPageSize());
		}
	}

	public boolean hasCounter() {
		return true;
	}

	public long getCount() {
		return getCollectionCursor().getCollection().size();
	}

	public void orderByColumn(String name) {
		// a column with a key transformer sorts by its key (an amount shown as text by its number)
		getCollectionCursor().setOrderKey(new KeyedTransformer() {
			private static final long serialVersionUID = 1L;

			public Object transform(Object value, Object column) {
				return toKey((String) column, value);
			}
		});
		getCollectionCursor().orderByColumn(name);
	}

	public void setDescending(boolean descending) {
		getCollectionCursor().setDescending(descending);
	}

	protected String getOrderColumn() {
		return getCollectionCursor().getOrderColumn();
	}

	protected boolean getDescending() {
		return getCollectionCursor().getDescending();
	}

	/**
	 * Shows the objects whose column, as its cell shows it, contains the value (ignoring case); of
	 * a number column whose cell shows a number, those whose number is the number of the value
	 * (each read as the list shows it).
	 */
	protected void search(String column, Object value) throws Exception {
		Object searched = toSearchValue(column, value);
		String text = String.valueOf(searched).trim().toLowerCase();
		// a value the key transformer of a number column reads as none (null) gets the column's message
		BigDecimal number = !isNumberColumn(column) ? null : searched == null ? toNumber(column, value) : readNumber(searched);
		ArrayList found = new ArrayList();
		for (Iterator it = collection.iterator(); it.hasNext();) {
			Object object = it.next();
			Object columnValue = getShownValue(object, column);
			BigDecimal shown = number == null || columnValue == null ? null : readNumber(toSearchValue(column, columnValue));
			if (shown != null ? shown.compareTo(number) == 0 : columnValue != null && String.valueOf(columnValue).toLowerCase().indexOf(text) >= 0)
				found.add(object);
		}
		getCollectionCursor().setCollection(found);
		buildTable();
	}

	public void clearSearch() throws Exception {
		getCollectionCursor().setCollection(collection);
		buildTable();
	}
}
