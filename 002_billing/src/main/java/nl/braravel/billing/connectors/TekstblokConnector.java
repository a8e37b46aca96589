/*
 * Writes the text lines of an invoice line: setTekstblok first removes the lines stored under the
 * invoice's concept number and the given line number, then stamps each new bean with session and
 * invoice keys and creates it. For a standard invoice, every line whose concept number equals the
 * standard invoice number is removed.
 */
package nl.braravel.billing.connectors;

import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.dbhelpers.QueryHelper;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur;
import nl.braravel.fak.verzorgingsgebied.db.Tekstblok;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokDataBean;
import nl.braravel.fak.verzorgingsgebied.db.TekstblokManagerFactory;

/**
 * Stores the text block lines of the lines of an invoice or a standard invoice.
 */
public class TekstblokConnector implements Connector {

	private static final long serialVersionUID = 1L;
	private static TekstblokConnector instance = null;

	public static TekstblokConnector getInstance() {
		if (instance == null) {
			instance = new TekstblokConnector();
		}
		return instance;
	}

	public Object create(Object bean) throws Exception {
		return TekstblokManagerFactory.getInstance().create((TekstblokDataBean) bean);
	}

	public Tekstblok create(TekstblokDataBean bean) throws Exception {
		return TekstblokManagerFactory.getInstance().create(bean);
	}

	public void update(Object tekstblok, Object bean) throws Exception {
		((Tekstblok) tekstblok).update((TekstblokDataBean) bean);
	}

	public void delete(Object tekstblok) throws Exception {
		((Tekstblok) tekstblok).delete();
	}

	/**
	 * Gives the line of the invoice these text lines.
	 */
	public void setTekstblok(Factuur factuur, String regelnummer, Collection tekstblokregels) throws Exception {
		// Deleting first makes the call a replacement: without it the old lines stay next to the
		// new ones, and an empty collection simply clears the line.
		deleteTekstblokRegels(factuur, regelnummer);
		for (Iterator iterator = tekstblokregels.iterator(); iterator.hasNext();) {
			// The caller's beans are changed in place; an element of another type throws
			// ClassCastException after earlier elements are already stored.
			TekstblokDataBean bean = (TekstblokDataBean) iterator.next();
			bean.setGebruiksgroepcode(BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode());
			bean.setFktConceptNummer(factuur.getFktConceptNummer());
			// The line number doubles as the text block code, which is what deleteTekstblokRegels
			// matches on.
			bean.setTekstblokkode(regelnummer);
			bean.setFktDebiteurnummer(Formathelper.getRightAlignedValue(factuur.getFktDebiteurnummer(), 9));
			create(bean);
		}
	}

	public void deleteTekstblokRegels(Factuur factuur, String regelnummer) throws Exception {
		// value0 and value1 bind in array order to concept number and line number. The result is
		// typed Collection, so this call reaches the private delete(Collection), not the Connector
		// delete(Object).
		delete(TekstblokManagerFactory.getInstance().getCollection(QueryHelper.create("fktConceptNummer == value0 && tekstblokkode == value1", null,
				new Object[] { factuur.getFktConceptNummer(), regelnummer })));
	}

	public void deleteTekstblokRegels(StandaardFactuur factuur) throws Exception {
		// Text lines of a standard invoice are matched by fktConceptNummer holding the standard
		// invoice number.
		delete(TekstblokManagerFactory.getInstance().getCollection(QueryHelper.fieldEquals("fktConceptNummer", factuur.getStdFNummer())));
	}

	private void delete(Collection tekstblokregels) throws Exception {
		for (Iterator iterator = tekstblokregels.iterator(); iterator.hasNext();) {
			((Tekstblok) iterator.next()).delete();
		}
	}
}
