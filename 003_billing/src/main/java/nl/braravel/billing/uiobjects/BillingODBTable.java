package nl.braravel.billing.uiobjects;

import java.util.Map;
import java.util.StringTokenizer;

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
}
