package nl.braravel.billing.adapters.applicatiebeheer;

import nl.braravel.billing.interfaces.ApplicatiebeheerdersNiveau;
import nl.quarara.esp.dataobject.DataObject;

/**
 * The booked invoices as the application administrator reaches them (the screen of the users,
 * {@link nl.braravel.billing.adapters.gebruiker.HistorischeFacturenAdapter}, in which the
 * administrator also removes them); the invoice documents are downloaded through this page (see
 * InvoiceAttachmentsHelper.getAttachmentsTable).
 */
public class HistorischeFacturenAdapter extends nl.braravel.billing.adapters.gebruiker.HistorischeFacturenAdapter implements
		ApplicatiebeheerdersNiveau {

	private static final long serialVersionUID = 1L;

	public HistorischeFacturenAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	protected boolean isDeleteEnabled() {
		return true;
	}

	protected String getAdapterName() {
		return "adapter-historische-facturen-beheer";
	}
}
