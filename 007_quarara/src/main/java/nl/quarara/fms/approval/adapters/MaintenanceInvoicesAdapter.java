/*
 * Reuses the all-invoices display in maintenance mode under its own screen text code, narrowing
 * which invoice actions are offered.
 */
package nl.quarara.fms.approval.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;

public class MaintenanceInvoicesAdapter extends AllToApproveInvoicesDisplayAdapter {
	public MaintenanceInvoicesAdapter(DataObject dataObject) throws Exception {
		super(dataObject, "ALLINVOICES");
		this.adapterNameTextCode = "invoice-maintenance";

	}

	@Override
	protected boolean getActieToegestaan(String actie, RetrieveInvoiceBean invoiceBean) {
		if (actie.equals("ACCOORD"))
			return false;
		else if (actie.equals("AFKEUREN")) {
			return true;
		} else if (actie.equals("DOORSTURENAFHANDELENEMAIL")) {
			return false;
		} else if (actie.equals("DOORSTURENOPHEFFEN")) {
			return true;
		} else if (actie.equals("DOORSTUREN")) {
			return false;
		} else if (actie.equals("WACHTEN")) {
			return true;
		} else if (actie.equals("WACHTENOPHEFFEN"))
			return true;
		else if (actie.equals("TOONFACTUUR"))
			return true;
		else if (actie.equals("TOONINFO"))
			return true;
		else if (actie.equals("TOONINFOACCOORD"))
			return true;
		else if (actie.equals("AFHANDELEN_NA_ROUTE"))
			return false;
		else if (actie.equals("AFHANDELEN_NA_AFKEUREN"))
			return false;
		else
			return true;

	}

}
