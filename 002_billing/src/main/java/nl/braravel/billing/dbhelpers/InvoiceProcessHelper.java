/*
 * Finds and deletes invoice process records through InvoiceProcessManagerFactory, narrowing them
 * by error flag, status, data environment, usage group, or a booked invoice's administration and
 * definitive number. Filters that name value0 and value1 go through QueryHelper.create, which
 * binds the array entries in the order given. getInvoiceProcess supplies removeInvoiceProcess,
 * which deletes only when a match exists. The class also yields the set of stored field names
 * minus three excluded names.
 */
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

	public static HashSet getInvoiceProcessFieldKeySet() throws Exception {
		HashSet keys = new HashSet();
		AttributeMeta[] attributes = InvoiceProcessManagerFactory.getInstance().getAttributes();
		for (int i = 0; i < attributes.length; i++) {
			// Only attributes that are plain fields count; any other kind of attribute meta is
			// skipped.
			if (attributes[i] instanceof FieldMeta) {
				keys.add(attributes[i].getName());
			}
		}
		// Removing "object", "jobLog" and "password" leaves only the remaining field names for
		// callers; removing an absent name has no effect.
		keys.remove("object");
		keys.remove("jobLog");
		keys.remove("password");
		return keys;
	}

	public static Collection getInvoiceProcessesInError() throws Exception {
		return InvoiceProcessManagerFactory.getInstance().getCollection(QueryFactory.create("error=true"));
	}

	public static Collection getInvoiceProcessesInError(String dataOmgeving) throws Exception {
		// The position in the array decides the binding: dataOmgeving becomes value0, and in the
		// next overload gebruiksgroep becomes value1.
		return InvoiceProcessManagerFactory.getInstance().getCollection(QueryHelper.create(
				"error == true && dataOmgeving == value0", null, new Object[] { dataOmgeving }));
	}

	public static Collection getInvoiceProcessesInError(String dataOmgeving, String gebruiksgroep) throws Exception {
		return InvoiceProcessManagerFactory.getInstance().getCollection(QueryHelper.create(
				"error == true && dataOmgeving == value0 && gebruiksgroep == value1", null, new Object[] { dataOmgeving, gebruiksgroep }));
	}

	/**
	 * Removes every process that was not processed to the end.
	 */
	public static void clearAllNonProcessedInvoiceProcesses() throws Exception {
		// A single general delete on the status filter covers every data environment at once; any
		// process with status 100 or more stays.
		InvoiceProcessManagerFactory.getInstance().generalDelete("status<100");
	}

	public static void clearAllNonProcessedInvoiceProcesses(String dataOmgeving) throws Exception {
		// Restricting to one data environment is done by loading the matching processes and
		// deleting each one separately.
		Collection processes = InvoiceProcessManagerFactory.getInstance().getCollection(QueryHelper.create(
				"status < 100 && dataOmgeving == value0", null, new Object[] { dataOmgeving }));
		for (Iterator iterator = processes.iterator(); iterator.hasNext();) {
			((InvoiceProcess) iterator.next()).delete();
		}
	}

	/**
	 * The process of the booked invoice, found by administration and definitive number; null when
	 * there is none.
	 */
	public static InvoiceProcess getInvoiceProcess(HistorieFactuurkop factuur) throws Exception {
		// The definitive number is stored as a long, so the trimmed invoice number text is parsed:
		// " 123" gives 123. Text that is not a number throws NumberFormatException before the
		// query runs.
		return InvoiceProcessManagerFactory.getInstance().getFirstObject(QueryHelper.create(
				"administratie == value0 && definitieffactuurnummer == value1", null,
				new Object[] { factuur.getAdmAdministratieNummer(), Long.valueOf(factuur.getHstFNummer().trim()) }));
	}

	public static void removeInvoiceProcess(HistorieFactuurkop factuur) throws Exception {
		InvoiceProcess invoiceProcess = getInvoiceProcess(factuur);
		// A null check is needed because getInvoiceProcess returns null when no process matches.
		if (invoiceProcess != null) {
			removeInvoiceProcess(invoiceProcess);
		}
	}

	public static void removeInvoiceProcess(InvoiceProcess invoiceProcess) throws Exception {
		invoiceProcess.delete();
	}
}
