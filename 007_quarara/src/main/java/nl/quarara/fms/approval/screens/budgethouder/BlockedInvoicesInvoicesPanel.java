package nl.quarara.fms.approval.screens.budgethouder;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.FloatBar;

/**
 * The invoices that went through their route and wait to be completed (the list of the complete invoices screen). The list is that of the invoices to approve under its own header.
 */
public class BlockedInvoicesInvoicesPanel extends ToApproveInvoicesPanel {

	private static final long serialVersionUID = 1L;

	public static final String HEADER = "invoices-out-of-route";

	public BlockedInvoicesInvoicesPanel(String typeOfUser, CollectionTable toApproveTable, CollectionTable forwardedTable, FloatBar toAgreeButtonBar,
			FloatBar forwardedButtonBar, EventListener listener, EventListener listenerUserGroup, String[] searchfields, String[] searchFieldLabels,
			ComboBox filterBox) throws Exception {
		super(typeOfUser, toApproveTable, forwardedTable, toAgreeButtonBar, forwardedButtonBar, listener, listenerUserGroup, searchfields, searchFieldLabels,
				filterBox);
	}

	protected void resetHeaders() {
		setHEADER_INVOICES_TO_BE_PROCESSED(HEADER);
		setHEADER_INVOICES_TO_APPROVE(HEADER);
		setINVOICES_TO_APPROVE(HEADER);
	}

	protected void buildScreen(CollectionTable toApproveTable, CollectionTable forwardedTable, FloatBar toAgreeButtonBar, FloatBar forwardedButtonBar,
			String[] searchfields, String[] searchFieldLabels, ComboBox filterBox) throws Exception {
		// The header codes are set for this build only.
		resetHeaders();
		try {
			super.buildScreen(toApproveTable, forwardedTable, toAgreeButtonBar, forwardedButtonBar, searchfields, searchFieldLabels, filterBox);
		} finally {
			super.resetHeaders();
		}
	}
}
