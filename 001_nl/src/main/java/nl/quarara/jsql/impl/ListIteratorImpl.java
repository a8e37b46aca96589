package nl.quarara.jsql.impl;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * ListIterator over a list that the managers fill with add(). The public pointer is the index of
 * the element that next() returns; the managers set it back to 0 once the list is filled.
 */
public class ListIteratorImpl implements ListIterator {

	private ArrayList list = new ArrayList();

	public int pointer = 0;

	/**
	 * Index of the element last returned by next() or previous(), -1 when there is none.
	 */
	private int last = -1;

	public ListIteratorImpl() {
	}

	public boolean hasNext() {
		return pointer < list.size();
	}

	public Object next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		last = pointer++;
		return list.get(last);
	}

	public boolean hasPrevious() {
		return pointer > 0;
	}

	public Object previous() {
		if (!hasPrevious()) {
			throw new NoSuchElementException();
		}
		last = --pointer;
		return list.get(last);
	}

	public int nextIndex() {
		return pointer;
	}

	public int previousIndex() {
		return pointer - 1;
	}

	public void remove() {
		if (last < 0) {
			throw new IllegalStateException();
		}
		list.remove(last);
		if (last < pointer) {
			pointer--;
		}
		last = -1;
	}

	public void set(Object o) {
		if (last < 0) {
			throw new IllegalStateException();
		}
		list.set(last, o);
	}

	/**
	 * Inserts before the element next() would return, so after a series of adds the pointer stands
	 * behind the last added element.
	 */
	public void add(Object o) {
		list.add(pointer++, o);
		last = -1;
	}

}
