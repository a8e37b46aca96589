/*
 * Maintenance panel for historical invoices. After the base class renders the list, edit or
 * details screen, it swaps the adapter's header to the matching text code. When the list is shown,
 * it also drops the adapter's invoice-line table. Its details bar is the base bar reshaped for the
 * active historical invoice header: actions for closing text, mailing, PDF download and PDF
 * regeneration.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.uiobjects.BillingMaintenancePanel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.Editor;

class HistorischeFacturenMaintenancePanel extends BillingMaintenancePanel {
	private static final long serialVersionUID = 546930770667800407L;
	final HistorischeFacturenAdapter adapter;
	
	HistorischeFacturenMaintenancePanel(final HistorischeFacturenAdapter adapter, Class dtoClass, String textCodeSingle, String textCodeMultiple, CommonTable table, UIObject mainTopPanel, Editor editor, Action closeWindow) throws Exception {
		super(dtoClass, textCodeSingle, textCodeMultiple, table, mainTopPanel, editor, closeWindow);
		this.adapter = adapter;
	}

	protected void displayMainScreen() throws Exception {
		super.displayMainScreen();
		
		// The adapter's line table reference is set to null each time the list screen is shown.
		adapter.factuurregelsCollectionTable = null;
		adapter.replaceScreenHeader("afbeelden-historische-facturen");
	}

	protected void displayEditOrDetailsScreen(boolean displayEditScreen) throws Exception {
		super.displayEditOrDetailsScreen(displayEditScreen);
		adapter.replaceScreenHeader("afbeelden-historische-factuur");
	}

	public void updateHTMLScreenState(DataObject eventDataObject, String newStateName) {
		super.updateHTMLScreenState(eventDataObject, newStateName);
		// Only the "details" state changes the header. Every other state keeps the header the base
		// class left.
		if ("details".equals(newStateName)) {
			adapter.replaceScreenHeader("afbeelden-historische-factuur");
		}
	}
	
	protected FloatBar getDetailsBar() throws Exception {		
		// The actions created below capture this invoice. The closing-text action instead reads
		// the active object at the moment it runs.
		final HistorieFactuurkop historischeFactuur = (HistorieFactuurkop)this.getActiveObject();
		FloatBar floatBar = super.getDetailsBar();
		// Both mail actions are removed on every build. Which one belongs on the bar depends on
		// the mail status of the invoice now active, and the action added below then matches it.
		Action sendInvoiceAction = (Action)floatBar.getUIOBjectByName(Action.class, "send-invoice-email");
		Action resendInvoiceAction = (Action)floatBar.getUIOBjectByName(Action.class, "resend-invoice");
		if (sendInvoiceAction != null) {
			floatBar.removeAction("send-invoice-email");
		}
		if (resendInvoiceAction != null) {
			floatBar.removeAction("resend-invoice");
		}
		
		// The other actions are added only when missing, so repeated calls do not add duplicates
		// to the same bar.
		if (floatBar.getUIOBjectByName(Action.class, "show-invoice-closingtext") == null) {
			floatBar.addAction(new Action("show-invoice-closingtext") {
				public boolean execute(DataObject dataObject) throws Exception {
					dataObject.addUIObject(HistorischeFacturenMaintenancePanel.this.adapter.getAfbeeldenSluittekstWindow((HistorieFactuurkop)HistorischeFacturenMaintenancePanel.this.getActiveObject()));
					return true;
				}
			}.setIcon("page_white_put.png"));
		}
		
		
		String sendInvoice = "send-invoice-email";
		// For example, an invoice whose mail was already sent gets "resend-invoice", and any other
		// invoice gets "send-invoice-email".
		if (HistorischeFactuurHelper.isMailVerstuurd(historischeFactuur)) {
			sendInvoice = "resend-invoice";
		}
		
		if (floatBar.getUIOBjectByName(Action.class, sendInvoice) == null) {
			floatBar.addAction(new Action(sendInvoice) {
				public boolean execute(DataObject dataObject) throws Exception {
					return HistorischeFacturenMaintenancePanel.this.adapter.executeMailAction(this, dataObject, historischeFactuur);
				}
			}.setIcon("email.png"));
		}
		
		if (floatBar.getUIOBjectByName(Action.class, "show-invoice-pdf") == null) {
			// The action is tied to the adapter's "downloadInvoices" method and marked as a
			// download. The invoice is passed as a one-element array.
			floatBar.addAction(new Action("show-invoice-pdf", adapter, "downloadInvoices") {
				public boolean executeNow(DataObject dataObject) throws Exception {
					return HistorischeFacturenMaintenancePanel.this.adapter.executeShowInvoicePDFAction(this, dataObject, new Object[] {historischeFactuur});
				}
			}.setIcon("page_white_acrobat.png").setIsDownloadAction(true));
		}
				
		if (floatBar.getUIOBjectByName(Action.class, "regenerate-invoice-pdf") == null) {
			// Regeneration receives the captured invoice directly, together with the event's data
			// object.
			floatBar.addAction(new Action("regenerate-invoice-pdf") {
				public boolean executeNow(DataObject dataObject) throws Exception {
					return HistorischeFacturenMaintenancePanel.this.adapter.executeRegenerateInvoicePDFAction(dataObject, historischeFactuur);
				}
			}.setIcon("page_white_acrobat_add.png"));
		}
		
		return floatBar;
	}	

}
