/*
 * Supplies the screens and actions of the to-approve screen, each for one invoice. Every protected
 * method builds a single screen, window or action, handing the work to a helper or panel class.
 * The inherited fields codeLineTable, activePanel, mainPanel and screenName link these pieces to
 * the rest of the adapter.
 */
package nl.quarara.fms.approval.adapters;

import java.util.ArrayList;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ErrorWindow;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.fms.approval.helpers.CorrectieBoekingenHelper;
import nl.quarara.fms.approval.helpers.EditInvoiceRouteHelper;
import nl.quarara.fms.approval.helpers.SelecteerInvoerSjabloonHelper;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceRouteUsersToPanel;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.util.SerializableIterator;

/**
 * The start screen of the approval application: the invoices the logged on budget holder has to
 * approve and those forwarded to him (FCA31001), with all he can do to them (see
 * AllToApproveInvoicesDisplayAdapter). The route is changed, input templates chosen and
 * correction bookings shown through the helpers of the budget holder.
 */
public class MainAdapter extends AllToApproveInvoicesDisplayAdapter {

	private static final long serialVersionUID = 1L;

	public static final String PAGE = MainAdapter.class.getName();

	public MainAdapter(DataObject dataObject) throws Exception {
		// Passes the to-approve screen constant to the parent; the text code is set only after the
		// parent constructor has returned, so code running inside that constructor still sees the
		// earlier value.
		super(dataObject, FMSApproveAdapter.TOAPPROVESCREEN);
		adapterNameTextCode = "invoices-to-approve";
	}

	protected Panel createEditRouteScreen(RetrieveInvoiceBean invoice) throws Exception {
		return EditInvoiceRouteHelper.createEditInvoiceRouteScreen(this, invoice);
	}

	protected Window createSelecteerSjabloonWindow(RetrieveInvoiceBean invoice) throws Exception {
		// The helper takes an iterator over invoices, so the single invoice is wrapped in a
		// one-element list and handed over as a selection of one.
		ArrayList list = new ArrayList(1);
		list.add(invoice);
		return SelecteerInvoerSjabloonHelper.createSelecteerSjabloonWindow(this, invoice, new SerializableIterator(list), "select-sjabloon", screenName);
	}

	/**
	 * Shows the correction bookings of the coding line selected.
	 */
	protected Action getCorrectionsAction(final RetrieveInvoiceBean invoice) throws Exception {
		// setIcon is chained on the new action, and the method returns its result.
		return new Action("correction-entrys", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// A code-line table that does not exist counts as an empty selection, so the user
				// gets the nothing-selected message instead of a NullPointerException.
				ArrayList selected = codeLineTable == null ? new ArrayList() : codeLineTable.getSelectedObjects();
				// Exactly one line must be selected: 0 selected gives msg-nothing-selected, and 2
				// or more give msg-only-one-record-selectable.
				if (selected.size() != 1) {
					dataObject.addUIObject(new ErrorWindow("error", selected.size() == 0 ? "msg-nothing-selected" : "msg-only-one-record-selectable"));
					return true;
				}
				// The single selected row is cast to InvoiceLineCRUDBean, so any other row type
				// would throw ClassCastException here.
				dataObject.addUIObject(CorrectieBoekingenHelper.createCorrectionsWindow(MainAdapter.this, invoice, (InvoiceLineCRUDBean) selected.get(0)));
				return true;
			}
		}.setIcon("exclamation_low_prio.png");
	}

	protected Panel createRouteUsersToScreen(RetrieveInvoiceBean invoice) throws Exception {
		FloatBar buttonBar = new FloatBar();
		buttonBar.addAction(new Action("back", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// Switches the adapter back to its main panel; unlike the corrections action, this
				// returns false.
				activePanel = mainPanel;
				return false;
			}
		}.setDefault(true).setIcon("resultset_previous.png"));
		// The route users come from getRouteUsersToCollection for the same invoice, with the back
		// bar built above as the panel's buttons.
		return new InvoiceRouteUsersToPanel(this, buttonBar, invoice, getRouteUsersToCollection(invoice));
	}
}
