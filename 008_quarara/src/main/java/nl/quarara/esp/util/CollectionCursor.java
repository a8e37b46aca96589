package nl.quarara.esp.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

/**
 * A Cursor over a collection held in memory. The objects can be ordered by a column read through
 * the ObjectDataReader, or by the key the order key makes of it.
 */
public class CollectionCursor extends AbstractCursorManager {

	private static final long serialVersionUID = 1L;

	private ObjectDataReader reader;

	private Collection collection;

	private String orderColumn;

	private boolean asc = true;

	private KeyedTransformer orderKey;

	public CollectionCursor(ObjectDataReader reader, Collection collection, int pageSize) {
		super(pageSize);
		this.reader = reader;
		this.collection = collection == null ? new ArrayList() : collection;
	}

	public ObjectDataReader getReader() {
		return reader;
	}

	public Collection getCollection() {
		return collection;
	}

	/**
	 * Shows another collection, from its first page.
	 */
	public void setCollection(Collection collection) {
		this.collection = collection == null ? new ArrayList() : collection;
		clear();
	}

	/**
	 * Orders by the given column; ordering twice by the same column switches the direction.
	 */
	public void orderByColumn(String columnName) {
		if(columnName != null && columnName.equals(orderColumn)) {
			asc = !asc;
		} else {
			orderColumn = columnName;
			asc = true;
		}
		clear();
	}

	public String getOrderColumn() {
		return orderColumn;
	}

	/**
	 * @param key Turns the value of the order column into the key the objects are ordered by (an
	 *            amount shown as text into its number); without one they are ordered by the value
	 */
	public void setOrderKey(KeyedTransformer key) {
		orderKey = key;
	}

	public void setDescending(boolean descending) {
		asc = !descending;
		clear();
	}

	public boolean getDescending() {
		return !asc;
	}

	/**
	 * All objects come at once, ordered; the collection is read again after a clear.
	 */
	protected Collection addCollection(Object lastObject) throws Exception {
		if(lastObject != null) {
			return null;
		}
		ArrayList list = new ArrayList(collection);
		if(orderColumn != null && orderColumn.length() > 0) {
			final String column = orderColumn;
			final Exception[] failure = new Exception[1];
			Collections.sort(list, new Comparator() {
				public int compare(Object a, Object b) {
					try {
						int c = compareValues(getOrderValue(a, column), getOrderValue(b, column));
						return asc ? c : -c;
					} catch(Exception e) {
						failure[0] = e;
						return 0;
					}
				}
			});
			if(failure[0] != null) {
				throw failure[0];
			}
		}
		return list;
	}

	private Object getOrderValue(Object object, String column) throws Exception {
		Object value = reader.getValue(object, column);
		return orderKey == null ? value : orderKey.transform(value, column);
	}

	protected Collection addCollectionBefore(Object firstObject) throws Exception {
		return null;
	}

	/**
	 * Nulls first; Comparable values by their order, others by their text.
	 */
	private static int compareValues(Object a, Object b) {
		if(a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		if(a instanceof Comparable && a.getClass().isInstance(b)) {
			return ((Comparable)a).compareTo(b);
		}
		return String.valueOf(a).compareTo(String.valueOf(b));
	}

	protected boolean hasSameKey(Object a, Object b) {
		return equals(a, b);
	}
}
