package nl.quarara.esp.util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pages through a row of objects. Each object is held in a CursorEntry. Page numbers count from
 * the page where the cursor started (0); pages before it get negative numbers. The pointer walks
 * through the entries of the current page with nextEntry.
 */
public interface Cursor extends Serializable {

	/**
	 * @return all entries loaded so far, in order (a new list)
	 */
	public ArrayList getContents();

	/**
	 * @return the entries of the current page (a new list)
	 */
	public ArrayList getContentsCurrentPage();

	public boolean hasNextPage();

	public boolean hasPreviousPage();

	public Integer getCurrentPageNumber();

	public Integer getNextPageNumber();

	public Integer getPreviousPageNumber();

	/**
	 * Makes the given page the current one, loading it when needed, and puts the pointer before its
	 * first entry.
	 */
	public void setPointerToStartPage(int pageNumber) throws Exception;

	/**
	 * Puts the pointer before the first entry of the current page.
	 */
	public void setPointerToStartCurrentPage() throws Exception;

	public boolean currentPageHasMoreObjects();

	/**
	 * Moves the pointer to the next entry of the current page and returns it.
	 */
	public CursorEntry nextEntry();

	/**
	 * @return the entry under the pointer
	 */
	public CursorEntry getEntry();

	/**
	 * Puts the given entry in place of the entry under the pointer.
	 */
	public void setEntry(CursorEntry entry);

	public void removeObject(Object object);

	/**
	 * Forgets all loaded entries; the next use starts loading again at page 0.
	 */
	public void clear();
}
