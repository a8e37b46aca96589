package nl.quarara.esp.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A Cursor that loads its objects in blocks from a source, forward after the last loaded object
 * and backward before the first one, as the pages are asked for. The loaded entries stay, so
 * paging back and forth reuses them (and the rows built for them).
 * <br>
 * Page 0 starts at the first object loaded forward. Pages after it follow at page size; pages
 * before it go backward from it, so the first page of all may hold fewer entries.
 */
public abstract class AbstractCursorManager extends AbstractCursor {

	private static final long serialVersionUID = 1L;

	/** The loaded entries, in order */
	private ArrayList entries = new ArrayList();

	/** Index in entries of the first entry of page 0 */
	private int startIndex = 0;

	private int currentPage = 0;

	/** Index in entries of the entry under the pointer; one before the page start before the first nextEntry */
	private int position = -1;

	/** Nothing more to load before the first entry */
	private boolean beginLoaded = false;

	/** Nothing more to load after the last entry */
	private boolean endLoaded = false;

	public AbstractCursorManager(int pageSize) {
		super(pageSize);
	}

	/**
	 * @param lastObject the last object loaded so far, null when nothing is loaded yet
	 * @return the objects that follow lastObject, in order; null or empty when there are none
	 */
	protected abstract Collection addCollection(Object lastObject) throws Exception;

	/**
	 * @param firstObject the first object loaded so far, null when nothing is loaded
	 * @return the objects before firstObject, nearest first; null or empty when there are none
	 */
	protected abstract Collection addCollectionBefore(Object firstObject) throws Exception;

	/**
	 * @return true when both objects stand for the same record
	 */
	protected abstract boolean hasSameKey(Object a, Object b);

	public boolean sameKey(Object a, Object b) {
		return hasSameKey(a, b);
	}

	/**
	 * @return true when the source's order or filter changed since the last load, so the loaded
	 * entries are dropped and loading starts again
	 */
	public boolean isResetted() {
		return false;
	}

	/**
	 * Equality used to find an object among the entries.
	 */
	protected boolean equals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	private int pageStart(int page) {
		return Math.max(0, startIndex + page * getPageSize());
	}

	private int pageEnd(int page) {
		return Math.min(entries.size(), startIndex + (page + 1) * getPageSize());
	}

	private boolean loadAfter() throws Exception {
		if(endLoaded) {
			return false;
		}
		Object last = entries.isEmpty() ? null : ((CursorEntry)entries.get(entries.size() - 1)).getObject();
		Collection collection = addCollection(last);
		int added = 0;
		if(collection != null) {
			for(Iterator it = collection.iterator(); it.hasNext();) {
				Object object = it.next();
				if(last != null && equals(object, last)) {
					continue;
				}
				entries.add(new CursorEntry(object));
				added++;
			}
		}
		if(added == 0) {
			endLoaded = true;
		}
		return added > 0;
	}

	private boolean loadBefore() throws Exception {
		if(beginLoaded) {
			return false;
		}
		if(entries.isEmpty()) {
			loadAfter();
		}
		Object first = entries.isEmpty() ? null : ((CursorEntry)entries.get(0)).getObject();
		Collection collection = addCollectionBefore(first);
		int added = 0;
		if(collection != null) {
			for(Iterator it = collection.iterator(); it.hasNext();) {
				Object object = it.next();
				if(first != null && equals(object, first)) {
					continue;
				}
				entries.add(0, new CursorEntry(object));
				added++;
			}
		}
		startIndex += added;
		position += added;
		if(added == 0) {
			beginLoaded = true;
		}
		return added > 0;
	}

	/**
	 * Loads until the given page is complete or the source has no more, first dropping what was
	 * loaded when the source was reset.
	 */
	private void loadPage(int page) throws Exception {
		if(isResetted()) {
			entries.clear();
			startIndex = 0;
			position = -1;
			beginLoaded = false;
			endLoaded = false;
		}
		while(startIndex + page * getPageSize() < 0 && loadBefore()) {
		}
		while(entries.size() < startIndex + (page + 1) * getPageSize() && loadAfter()) {
		}
	}

	private void loadCurrentPage() {
		try {
			loadPage(currentPage);
		} catch(RuntimeException e) {
			throw e;
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	public ArrayList getContents() {
		return new ArrayList(entries);
	}

	public ArrayList getContentsCurrentPage() {
		loadCurrentPage();
		int start = pageStart(currentPage);
		int end = pageEnd(currentPage);
		return end > start ? new ArrayList(entries.subList(start, end)) : new ArrayList();
	}

	public boolean hasNextPage() {
		try {
			while(Math.max(0, startIndex + (currentPage + 1) * getPageSize()) >= entries.size()) {
				if(!loadAfter()) {
					return false;
				}
			}
			return true;
		} catch(RuntimeException e) {
			throw e;
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	public boolean hasPreviousPage() {
		try {
			while(startIndex + currentPage * getPageSize() <= 0) {
				if(!loadBefore()) {
					return false;
				}
			}
			return true;
		} catch(RuntimeException e) {
			throw e;
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Integer getCurrentPageNumber() {
		return Integer.valueOf(currentPage);
	}

	public Integer getNextPageNumber() {
		return Integer.valueOf(currentPage + 1);
	}

	public Integer getPreviousPageNumber() {
		return Integer.valueOf(currentPage - 1);
	}

	public void setPointerToStartPage(int pageNumber) throws Exception {
		loadPage(pageNumber);
		currentPage = pageNumber;
		position = pageStart(pageNumber) - 1;
	}

	public void setPointerToStartCurrentPage() throws Exception {
		setPointerToStartPage(currentPage);
	}

	public boolean currentPageHasMoreObjects() {
		if(position + 1 < pageStart(currentPage)) {
			position = pageStart(currentPage) - 1;
		}
		if(position + 1 >= entries.size()) {
			loadCurrentPage();
		}
		return position + 1 < pageEnd(currentPage);
	}

	public CursorEntry nextEntry() {
		if(!currentPageHasMoreObjects()) {
			throw new IllegalStateException("No more entries on page " + currentPage);
		}
		position++;
		return (CursorEntry)entries.get(position);
	}

	public CursorEntry getEntry() {
		return (CursorEntry)entries.get(position);
	}

	public void setEntry(CursorEntry entry) {
		entries.set(position, entry);
	}

	public void removeObject(Object object) {
		for(int i = 0; i < entries.size(); i++) {
			if(equals(((CursorEntry)entries.get(i)).getObject(), object)) {
				entries.remove(i);
				if(i < startIndex) {
					startIndex--;
				}
				if(i <= position) {
					position--;
				}
				return;
			}
		}
	}

	/**
	 * A new page size keeps the first entry of the current page on the current page.
	 */
	public void setPageSize(int pageSize) {
		int first = entries == null ? 0 : pageStart(currentPage) - startIndex;
		super.setPageSize(pageSize);
		if(entries != null) {
			currentPage = Math.floorDiv(first, getPageSize());
			position = pageStart(currentPage) - 1;
		}
	}

	public void clear() {
		entries.clear();
		startIndex = 0;
		currentPage = 0;
		position = -1;
		beginLoaded = false;
		endLoaded = false;
	}
}
