package nl.braravel.billing.uiobjects;

import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.vegas.persistence.Manager;
import nl.quarara.esp.uiobjects.ODBTable;

/**
 * A table of the billing screens over the objects of a manager, read page by page from the
 * database.
 */
public class BillingODBTable extends ODBTable {

	private static final long serialVersionUID = 1L;

	static final int PAGE_SIZE = 25;

	public BillingODBTable(Manager manager) throws Exception {
		super(manager, PAGE_SIZE);
	}

	public BillingODBTable(Manager manager, ObjectDataReader reader) throws Exception {
		super(manager, reader, PAGE_SIZE);
	}

	/**
	 * Only one row can be selected.
	 */
	public void setSingleSelectable() {
		setSelectable(true);
		setMultipleSelect(false);
	}

	/**
	 * The table is read again every interval seconds while it is shown, when on.
	 */
	public void setAutoReload(boolean autoReload, int interval) {
		if (autoReload) {
			setAttribute("autoreload", String.valueOf(interval));
		} else {
			setAttribute("autoreload", null);
		}
	}
}
