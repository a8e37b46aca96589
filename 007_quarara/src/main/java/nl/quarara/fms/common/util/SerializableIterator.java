package nl.quarara.fms.common.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over a copy of a collection that can be kept in the session (screens that page
 * through selected invoices or lines keep one).
 */
public class SerializableIterator implements Iterator, Serializable {

	private static final long serialVersionUID = 1L;

	private final ArrayList list;
	private int index = 0;

	public SerializableIterator(Collection collection) {
		this.list = collection == null ? new ArrayList() : new ArrayList(collection);
	}

	public boolean hasNext() {
		return index < list.size();
	}

	public Object next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return list.get(index++);
	}

	public void remove() {
		if (index == 0) {
			throw new IllegalStateException();
		}
		list.remove(--index);
	}
}
