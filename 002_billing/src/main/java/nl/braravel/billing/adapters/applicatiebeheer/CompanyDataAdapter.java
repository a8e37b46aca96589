package nl.braravel.billing.adapters.applicatiebeheer;

import nl.braravel.billing.db.CompanyDataManagerFactory;
import nl.braravel.billing.util.helpers.ScreenHelper;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.vegas.persistence.Manager;

/**
 * The company data of an administration: the name, address and numbers of the company that sends
 * the invoices, as the e-invoices (Ingis, UBL, Peppol) name the supplier.
 */
public class CompanyDataAdapter extends AdministratieInstellingenAdapter {

	private static final long serialVersionUID = 1L;

	public CompanyDataAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	protected Object getInstellingen(String administratie) throws Exception {
		return CompanyDataManagerFactory.getInstance().findOrCreate(administratie);
	}

	protected Manager getManager() throws Exception {
		return CompanyDataManagerFactory.getInstance();
	}

	protected String getLayout() {
		return ScreenHelper.getCompanyDataDetailLayout();
	}

	protected String getAdapterName() {
		return "adapter-company-data";
	}
}
