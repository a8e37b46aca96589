package nl.braravel.billing.uiobjects;

import java.util.Map;

import nl.quarara.esp.util.ODBCounterImpl;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.vegas.persistence.Manager;
import nl.quarara.esp.uiobjects.ODBTable;

/**
 * A table of the billing screens over the objects of a manager, read page by page from the
 * database; it counts its rows (getCount) in the database.
 */
public class BillingODBTable extends ODBTable {

	private static final long serialVersionUID = 1L;

	static final int PAGE_SIZE = 25;

	public BillingODBTable(Manager manager) throws Exception {
		super(manager, PAGE_SIZE);
		setCounter(new ODBCounterImpl(manager));
	}

	public BillingODBTable(Manager manager, ObjectDataReader reader) throws Exception {
		super(manager, reader, PAGE_SIZE);
		setCounter(new ODBCounterImpl(manager));
	}

	/**
	 * Only one row can be selected.
	 */
	public void setSingleSelectable() {
		setSelectable(true);
		setMultipleSelect(false);
	}

	/**
	 * Seconds between two reloads of a table that reloads itself.
	 */
	public static final int DEFAULT_AUTO_RELOAD_INTERVAL = 5;

	/**
	 * The table is read again every interval seconds while it is shown, when on: the page posts the
	 * event "autoreload" for the table (attribute "autoreload" holds the interval).
	 */
	public void setAutoReload(boolean autoReload, int interval) {
		if (autoReload) {
			setAttribute("autoreload", String.valueOf(interval));
		} else {
			setAttribute("autoreload", null);
		}
	}

	public void setAutoReload(boolean autoReload) {
		setAutoReload(autoReload, DEFAULT_AUTO_RELOAD_INTERVAL);
	}

	public boolean isAutoReload() {
		return getAttribute("autoreload") != null;
	}

	public void invoke(Map parameterMap) throws Exception {
		if ("autoreload".equals(getParameter(parameterMap, "event")) && isAutoReload()) {
			reload();
			postAutoReload();
			return;
		}
		super.invoke(parameterMap);
	}

	/**
	 * Runs after each automatic reload; a subclass can e.g. turn the reloading off.
	 */
	public void postAutoReload() throws Exception {
	}
}
