package nl.braravel.billing.util.datasources;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.quarara.esp.reporting.ObjectDataSource;

/**
 * Data source of an invoice for the template merger, read with the host connection it was made
 * with (the invoice processor's) or else the session's.
 */
public class BillingReportDataSource extends ObjectDataSource {

	private static final long serialVersionUID = 1L;

	protected transient BillingConnection connection;

	public BillingReportDataSource(Object object) throws Exception {
		super(object);
	}

	protected BillingConnection getAS400Connection() throws Exception {
		return connection != null ? connection : BillingConnectionHelper.getAS400Connection();
	}
}
