/*
 * Rejected-invoice variant of AllToApproveInvoicesDisplayAdapter, set up under the key
 * "REJECTEDINVOICES", which supplies the control codes and the per-action permissions the base
 * class asks for. Both back-end calls, the ForwardInvoice call in setWait and the
 * ScreenToApproveInvoices call in callScreenApi, name the user from getUserDoorsturenVan. setWait
 * chains the two calls, then updates the invoice bean in memory and refreshes the table and its
 * row menus. Route sequence lookups return zero whatever the invoice.
 */
package nl.quarara.fms.approval.adapters;

import java.math.BigDecimal;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.fms.approval.screens.budgethouder.WaitInvoicePanel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.ForwardInvoice;
import nl.quarara.fms.common.api.ForwardInvoiceFactory;
import nl.quarara.fms.common.api.ScreenToApproveInvoices;
import nl.quarara.fms.common.api.ScreenToApproveInvoicesFactory;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.uiobjects.FMSAPIPanel;

public class RejectedInvoicesAdapter extends AllToApproveInvoicesDisplayAdapter {
	public RejectedInvoicesAdapter(DataObject d) throws Exception {
		super(d, "REJECTEDINVOICES");
		adapterNameTextCode = "rejected";
	}

	@Override
	protected void setKey(RetrieveInvoiceBean invoice, ForwardInvoice api) throws Exception {
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setDOIGebruikerVan(getUserDoorsturenVan());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setFKRTVolgnrRoute(invoice.getFKRTVolgnrRoute());

	}

	@Override
	protected void callScreenApi(RetrieveInvoiceBean invoice, String stuurCode, String statusCode) throws Exception {

		// A new API instance is taken for each call, so no settings carry over between
		// invocations; statusCode is written to FKRTFactuurDoorgestuurd.
		ScreenToApproveInvoices api = ScreenToApproveInvoicesFactory.getInstance();
		api.setStuurcodeActie(stuurCode);
		api.setAdministratie(invoice.getAdministratie());
		api.setGebruiker(getUserDoorsturenVan());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKRTVolgnrRoute(invoice.getFKRTVolgnrRoute());
		api.setValuta(invoice.getValuta());
		api.setFKRTFactuurDoorgestuurd(statusCode);
		api.setFKRTFaktuurWachtenOp(invoice.getFKRTFaktuurWachtenOp());

		api.invoke();
		// getFoutkode must not return null, because trim is called on it; a blank or empty code
		// counts as success.
		if (api.getFoutkode().trim().length() > 0)
			handleFoutkodeAfterExecution(api, (FMSAPIPanel) mainPanel);

	}

	@Override
	protected void setWait(RetrieveInvoiceBean invoice, WaitInvoicePanel window) throws Exception {

		ForwardInvoice api = ForwardInvoiceFactory.getInstance();
		api.setStuurcodeActie(getStuurcodeWachtenOp());
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setFKRTVolgnrRoute(invoice.getFKRTVolgnrRoute());
		api.setRelatie(invoice.getRelatie());
		api.setNaamWoonplaats(invoice.getNaamWoonplaats());
		api.setDOIGebruikerVan(getUserDoorsturenVan());
		// The waiting code is set before updateBean, so the panel's own fields are added to the
		// same request before it is invoked.
		api.setFKRTCodeRedenWachtOp(window.getWaitingCode().getValue());
		window.updateBean(api);
		api.invoke();
		if (api.getFoutkode().trim().length() > 0)
			handleFoutkodeAfterExecution(api, (FMSAPIPanel) mainPanel);
		// The second call passes the same wait control code with the invoice's current
		// FKRTFactuurDoorgestuurd, so that status is sent back unchanged.
		callScreenApi(invoice, getStuurcodeWachtenOp(), invoice.getFKRTFactuurDoorgestuurd());

		// The bean is marked "J" in place, so the reloaded table shows the wait without another
		// retrieve. The row menus are rebuilt because getActieToegestaan now refuses WACHTEN for
		// this invoice.
		invoice.setFKKPWachtenOp("J");
		invoice.setFKRTFaktuurWachtenOp("J");
		invoice.setFKRTCodeRedenWachtOp(window.getWaitingCode().getValue());
		invoice.setFaktuurInfoAanwezigJN("J");
		toApproveTable.reload();
		rebuildTableRowContextMenus(invoice);
	}

	@Override
	protected boolean getActieToegestaan(String action, RetrieveInvoiceBean invoice) {
		// Any action code not listed here falls through to the final return and is allowed.
		if (action.equals("ACCOORD"))
			return false;
		else if (action.equals("AFKEUREN"))
			return false;
		else if (action.equals("DOORSTURENAFHANDELENEMAIL"))
			return true;
		else if (action.equals("DOORSTURENOPHEFFEN"))
			return true;
		else if (action.equals("DOORSTUREN"))
			return true;
		else if (action.equals("WACHTEN")) {
			// WACHTEN is refused only when FKKPWachtenOp equals "J", ignoring case. A null invoice
			// allows it.
			if (invoice != null && "J".equalsIgnoreCase(invoice.getFKKPWachtenOp()))
				return false;
			return true;
		} else if (action.equals("WACHTENOPHEFFEN"))
			return true;
		else if (action.equals("TOONFACTUUR"))
			return true;
		else if (action.equals("TOONINFO"))
			return true;
		else if (action.equals("TOONINFOACCOORD"))
			return false;
		else if (action.equals("AFHANDELEN_NA_ROUTE"))
			return false;
		else if (action.equals("AFHANDELEN_NA_AFKEUREN"))
			return true;

		return true;

	}

	@Override
	protected String getDoorsturenStuurcodeActie() {
		return "DOOR NA RTE";
	}

	@Override
	protected String getDoorsturenOpheffenStuurCode() {
		return "DOOR OPHEFFEN NA RTE";
	}

	@Override
	protected String getWachtenOpheffenStuurCode() {
		return "WACHTEN OPHEF BEHEER";
	}

	private String getUserDoorsturenVan() {
		// approveUser must not be null. If it holds only spaces, the active user id is used; for
		// example, "  " selects getActiveUserId().
		String gebruiker;
		if (approveUser.trim().length() > 0)
			gebruiker = approveUser;
		else
			gebruiker = FMSConnectionHelper.getActiveUserId();
		return gebruiker;

	}

	@Override
	protected String getStuurcodeWachtenOp() {
		return "WACHTEN OP BEHEER";
	}

	@Override
	protected BigDecimal getInvoiceFKRTVolgnrRoute(RetrieveInvoiceBean invoice) {
		// Always returns zero; the invoice's own FKRTVolgnrRoute is not consulted here.
		return new BigDecimal(0);
	}

	@Override
	protected String getUnlockedPanelName() {
		return "nl.quarara.fms.approval.screens.budgethouder.RejectedApproveInvoicesPanel";
	}

}
