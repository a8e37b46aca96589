/*
 * Maintenance panel for historical invoices that replaces the adapter's screen header on the main
 * and detail screens and builds the details float bar. getDetailsBar reads the active historical
 * invoice and adds closing-text, send or resend email, show-PDF and regenerate-PDF actions. The
 * email and PDF actions are bound to that invoice. Each action holds this panel and reaches the
 * adapter's handlers through its adapter field.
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

class HistorischeFacturenMaintenancePanel extends BillingMaintenancePanel
{
	private static final long serialVersionUID = 546930770667800407L;
	
	final HistorischeFacturenAdapter adapter;

	HistorischeFacturenMaintenancePanel(HistorischeFacturenAdapter adapter, Class mainClass, String maintenanceLabelCode, String maintenanceCollectionLabelCode, CommonTable odbTable, UIObject customizer, Editor localEditor, Action closeAction) throws Exception
	{
		super(mainClass, maintenanceLabelCode, maintenanceCollectionLabelCode, odbTable, customizer, localEditor, closeAction);
		this.adapter = adapter;
	}

	protected void displayMainScreen() throws Exception
	{
		super.displayMainScreen();
		// Each time the main list is shown, the adapter's invoice-lines table reference is set to
		// null before the header is replaced.
		adapter.factuurregelsCollectionTable = null;
		adapter.replaceScreenHeader("afbeelden-historische-facturen");
	}

	protected void displayEditOrDetailsScreen(boolean fullScreen) throws Exception
	{
		super.displayEditOrDetailsScreen(fullScreen);
		adapter.replaceScreenHeader("afbeelden-historische-factuur");
	}

	public void updateHTMLScreenState(DataObject transferObject, String screenName)
	{
		super.updateHTMLScreenState(transferObject, screenName);
		// Only the details screen gets the historical-invoice header here; other screen names keep
		// the state the superclass set.
		if ("details".equals(screenName))
			adapter.replaceScreenHeader("afbeelden-historische-factuur");
	}

	protected FloatBar getDetailsBar() throws Exception
	{
		HistorieFactuurkop historischeFactuur = (HistorieFactuurkop)getActiveObject();
		FloatBar floatBar = super.getDetailsBar();
		// Both email actions are removed whatever their state, because which one belongs on the
		// bar depends on the current invoice, and an earlier call may have added the other one.
		Action actionSendEmail = (Action)floatBar.getUIOBjectByName(Action.class, "send-invoice-email");
		Action actionResendEmail = (Action)floatBar.getUIOBjectByName(Action.class, "resend-invoice");
		if (actionSendEmail != null)
			floatBar.removeAction("send-invoice-email");
		if (actionResendEmail != null)
			floatBar.removeAction("resend-invoice");
		// The remaining actions are added only when no action of that name is present, so repeated
		// calls do not add duplicates.
		if (floatBar.getUIOBjectByName(Action.class, "show-invoice-closingtext") == null)
			floatBar.addAction((new ShowClosingTextAction(this, "show-invoice-closingtext")).setIcon("page_white_put.png"));
		// Example: when isMailVerstuurd returns true, the action is named resend-invoice,
		// otherwise send-invoice-email. Both names use SendInvoiceEmailAction.
		String methodeVerzenden = (HistorischeFactuurHelper.isMailVerstuurd(historischeFactuur) ? "resend-invoice" : "send-invoice-email");
		if (floatBar.getUIOBjectByName(Action.class, methodeVerzenden) == null)
			floatBar.addAction((new SendInvoiceEmailAction(this, methodeVerzenden, historischeFactuur)).setIcon("email.png"));
		if (floatBar.getUIOBjectByName(Action.class, "show-invoice-pdf") == null)
			floatBar.addAction((new ShowInvoicePdfAction(this, "show-invoice-pdf", this.adapter, "downloadInvoices", historischeFactuur)).setIcon("page_white_acrobat.png").setIsDownloadAction(true));
		if (floatBar.getUIOBjectByName(Action.class, "regenerate-invoice-pdf") == null)
			floatBar.addAction((new RegenerateInvoicePdfAction(this, "regenerate-invoice-pdf", historischeFactuur)).setIcon("page_white_acrobat_add.png"));
		return floatBar;
	}
}
