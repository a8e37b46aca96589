package nl.braravel.fak.session;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.db.InvoiceProcess;

/**
 * The FAK state of the invoice processor while it works on one invoice: the session values are
 * those the submitting user had, as the invoice process keeps them.
 */
public class FAKProcessBean extends FAKSessionBean {

	private static final long serialVersionUID = 1L;

	private transient BillingConnection connection;

	public FAKProcessBean(BillingConnection connection, InvoiceProcess invoiceProcess) throws Exception {
		this.connection = connection;
		setDataOmgeving(invoiceProcess.getDataOmgeving());
		setAdministratieCode(invoiceProcess.getAdministratie());
		setGebruiksgroepCode(invoiceProcess.getGebruiksgroep());
		setGebruiksgroepBoekjaar(invoiceProcess.getGebruiksgroepBoekjaar());
		setGebruikersCode(invoiceProcess.getUserID());
		setPassword(invoiceProcess.getPassword());
		setSystem(invoiceProcess.getSysteem());
		setBillingDataLibrary(invoiceProcess.getDataBibliotheek());
		setFAKVersion(invoiceProcess.getFAKVersie());
	}

	public BillingConnection getConnection() {
		return connection;
	}
}
