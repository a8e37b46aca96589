/*
 * Specializes AllToApproveInvoicesDisplayAdapter for the list registered as "COMPLETEINVOICES". It
 * supplies fixed action codes for forwarding, lifting forwarding and waiting, and always uses
 * route sequence zero when it addresses an invoice. It also decides which row actions are offered.
 * Putting an invoice on wait is a chain: the forward API is invoked first, then the screen API.
 * After that the in-memory bean is flagged as waiting and the table is reloaded. The acting user
 * is the approver when one is set, otherwise the logged-in user.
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

public class CompleteInvoicesAdapter extends AllToApproveInvoicesDisplayAdapter {

	public CompleteInvoicesAdapter(DataObject bean) throws Exception {
		super(bean, "COMPLETEINVOICES");
		// Set after super(), so it replaces any value the base constructor may have assigned.
		adapterNameTextCode = "complete-invoices";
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

	@Override
	protected void setKey(RetrieveInvoiceBean invoice, ForwardInvoice api) throws Exception {
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setDOIGebruikerVan(getUserDoorsturenVan());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setFKRTVolgnrRoute(BigDecimal.ZERO);
	}

	@Override
	protected void callScreenApi(RetrieveInvoiceBean invoice, String stuurcode, String status) throws Exception {
		ScreenToApproveInvoices api = ScreenToApproveInvoicesFactory.getInstance();
		api.setStuurcodeActie(stuurcode);
		api.setAdministratie(invoice.getAdministratie());
		api.setGebruiker(getUserDoorsturenVan());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKRTVolgnrRoute(BigDecimal.ZERO);
		api.setValuta(invoice.getValuta());
		api.setFKRTFactuurDoorgestuurd(status);
		api.setFKRTFaktuurWachtenOp(invoice.getFKRTFaktuurWachtenOp());
		api.invoke();
		if (api.getFoutkode().trim().length() > 0) {
			handleFoutkodeAfterExecution(api, (FMSAPIPanel)mainPanel);
		}
	}

	@Override
	protected void setWait(RetrieveInvoiceBean invoice, WaitInvoicePanel window) throws Exception {
		ForwardInvoice api = ForwardInvoiceFactory.getInstance();
		api.setStuurcodeActie("WACHTEN OP BEHEER");
		api.setAdministratie(invoice.getAdministratie());
		api.setBatchnummer(invoice.getBatchnummer());
		api.setFKKPFaktuurStuknummer(invoice.getFKKPFaktuurStuknummer());
		api.setFKRTVolgnrRoute(BigDecimal.ZERO);
		api.setRelatie(invoice.getRelatie());
		api.setNaamWoonplaats(invoice.getNaamWoonplaats());
		api.setDOIGebruikerVan(getUserDoorsturenVan());
		api.setFKRTCodeRedenWachtOp(window.getWaitingCode().getValue());
		// Runs after the reason code is set, so the window can add or overwrite fields on the same
		// API object before invoke.
		window.updateBean(api);
		api.invoke();
		// On a forward error the method returns before the screen API and the bean updates, so the
		// row keeps its old state.
		if (api.getFoutkode().trim().length() > 0) {
			handleFoutkodeAfterExecution(api, (FMSAPIPanel)mainPanel);
			return;
		}
		// Passes the invoice's current forwarded status unchanged; only the action code differs
		// from a forward.
		callScreenApi(invoice, "WACHTEN OP BEHEER", invoice.getFKRTFactuurDoorgestuurd());

		// The bean flags mirror the new wait state, so the reloaded table and the rebuilt menus
		// show it without another retrieve.
		invoice.setFKKPWachtenOp("J");
		invoice.setFKRTFaktuurWachtenOp("J");
		invoice.setFKRTCodeRedenWachtOp(window.getWaitingCode().getValue());
		invoice.setFaktuurInfoAanwezigJN("J");
		
		toApproveTable.reload();
		
		rebuildTableRowContextMenus(invoice);
	}

	@Override
	protected boolean getActieToegestaan(String actie, RetrieveInvoiceBean bean) {
		
		if (actie.equals("ACCOORD")) {
			return false;
		}
		else if (actie.equals("AFKEUREN")) {
			return false;
		}

		else if (actie.equals("DOORSTURENAFHANDELENEMAIL")) {
			return false;
		}
		else if (actie.equals("DOORSTURENOPHEFFEN")) {
			return true;
		}
		else if (actie.equals("DOORSTUREN")) {
			return true;
		}
		else if (actie.equals("WACHTEN")) {
			return true;
		}
		else if (actie.equals("WACHTENOPHEFFEN")) {
			return true;
		}
		else if (actie.equals("TOONFACTUUR")) {
			return true;
		}		
		else if (actie.equals("TOONINFO")) {
			return true;
		}
		else if (actie.equals("TOONINFOACCOORD")) {
			return false;
		}
		else if (actie.equals("AFHANDELEN_NA_ROUTE")) {
			return true;
		}
		else if (actie.equals("AFHANDELEN_NA_AFKEUREN")) {
			return false;
		}
		else {
			return true;
		}
	}
	
	private String getUserDoorsturenVan() {
		// De goedkeurder als die bekend is, anders de actieve gebruiker
		String gebruiker;
		// A blank approveUser counts as unset; for example, "  " trims to length 0, so the active
		// user id is used.
		if (approveUser.trim().length() > 0) {
			gebruiker = approveUser;
		}
		else {
			gebruiker = FMSConnectionHelper.getActiveUserId();
		}
		return gebruiker;
		
	}

	@Override
	protected String getStuurcodeWachtenOp() {
		return "WACHTEN OP BEHEER";
	}

	@Override
	protected BigDecimal getInvoiceFKRTVolgnrRoute(RetrieveInvoiceBean invoice) {
		// Always zero, consistent with setKey, callScreenApi and setWait.
		return BigDecimal.ZERO;
	}

	@Override
	protected boolean rowLocationDiffersFromUser(RetrieveInvoiceBean invoice) {
		// Always false for this list, so any base-class check that uses it never reports a
		// difference.
		return false;
	}

	@Override
	protected String getUnlockedPanelName() {
		// Given as a fully qualified class-name string, so renaming or moving that class does not
		// update this value.
		return "nl.quarara.fms.approval.screens.budgethouder.BlockedInvoicesInvoicesPanel";
	}

}
