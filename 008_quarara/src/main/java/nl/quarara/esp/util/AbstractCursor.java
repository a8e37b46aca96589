package nl.quarara.esp.util;

/**
 * A Cursor with a page size.
 */
public abstract class AbstractCursor implements Cursor {

	private static final long serialVersionUID = 1L;

	private int pageSize;

	public AbstractCursor(int pageSize) {
		setPageSize(pageSize);
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Sizes below 1 are taken as 1.
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize < 1 ? 1 : pageSize;
	}
}
