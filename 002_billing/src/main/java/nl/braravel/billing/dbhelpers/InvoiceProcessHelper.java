package nl.braravel.billing.dbhelpers;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.db.InvoiceProcessManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;

/**
 * The invoice processes (FAKPROC): one a submitted invoice, worked by the invoice processor from
 * status 0 (to book) through 25 (make the PDF) and 50 (archive) to 100 (done); a failed step
 * sets the error flag.
 */
public class InvoiceProcessHelper {

	private static String escape(String value) {
		return value == null ? "" : value.replace("'", "''");
	}

	public static HashSet getInvoiceProcessFieldKeySet() throws Exception {
		HashSet keys = new HashSet();
		AttributeMeta[] attributes = InvoiceProcessManagerFactory.getInstance().getAttributes();
		for (int i = 0; i < attributes.length; i++) {
			if (attributes[i] instanceof FieldMeta) {
				keys.add(attributes[i].getName());
			}
		}
		keys.remove("object");
		keys.remove("jobLog");
		keys.remove("password");
		return keys;
	}

	public static Collection getInvoiceProcessesInError() throws Exception {
		return InvoiceProcessManagerFactory.getInstance().getCollection(QueryFactory.create("error=true"));
	}

	public static Collection getInvoiceProcessesInError(String dataOmgeving) throws Exception {
		return InvoiceProcessManagerFactory.getInstance().getCollection(QueryFactory.create(
				"error=true AND dataOmgeving='" + escape(dataOmgeving) + "'"));
	}

	public static Collection getInvoiceProcessesInError(String dataOmgeving, String gebruiksgroep) throws Exception {
		return InvoiceProcessManagerFactory.getInstance().getCollection(QueryFactory.create(
				"error=true AND dataOmgeving='" + escape(dataOmgeving) + "' AND gebruiksgroep='" + escape(gebruiksgroep) + "'"));
	}

	/**
	 * Removes every process that was not processed to the end.
	 */
	public static void clearAllNonProcessedInvoiceProcesses() throws Exception {
		InvoiceProcessManagerFactory.getInstance().generalDelete("status<100");
	}

	public static void clearAllNonProcessedInvoiceProcesses(String dataOmgeving) throws Exception {
		InvoiceProcessManagerFactory.getInstance().generalDelete("status<100 AND dataOmgeving='" + escape(dataOmgeving) + "'");
	}

	/**
	 * The process of the booked invoice, found by administration and definitive number; null when
	 * there is none.
	 */
	public static InvoiceProcess getInvoiceProcess(HistorieFactuurkop factuur) throws Exception {
		return InvoiceProcessManagerFactory.getInstance().getFirstObject(QueryFactory.create(
				"administratie='" + escape(factuur.getAdmAdministratieNummer()) + "' AND definitieffactuurnummer=" + Long.parseLong(factuur.getHstFNummer().trim())));
	}

	public static void removeInvoiceProcess(HistorieFactuurkop factuur) throws Exception {
		InvoiceProcess invoiceProcess = getInvoiceProcess(factuur);
		if (invoiceProcess != null) {
			removeInvoiceProcess(invoiceProcess);
		}
	}

	public static void removeInvoiceProcess(InvoiceProcess invoiceProcess) throws Exception {
		invoiceProcess.delete();
	}
}
