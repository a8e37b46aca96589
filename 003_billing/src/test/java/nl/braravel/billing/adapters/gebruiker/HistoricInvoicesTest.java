/*
 * Checks the booked invoices kept in the history tables through the screens and the manager
 * factories. The helper writes an invoice header straight into the history. The first test then
 * drives the user screen and the administrator screen through `BillingBrowser` and checks that the
 * header row is gone. The second test writes text block and closing text lines, reads and deletes
 * them inside one transaction, and rolls that transaction back at the end.
 */
package nl.braravel.billing.adapters.gebruiker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import nl.braravel.billing.BillingBrowser;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieSluittekstregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblok;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokManagerFactory;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransaction;
import nl.quarara.jsql.QueryFactory;

import org.junit.Test;

/**
 * The booked invoices of the administration, as FAK keeps them.
 */
public class HistoricInvoicesTest {

	/**
	 * Writes one history header for administration 100, debtor 1001 and usage group #G1, using
	 * `nummer` as both the invoice number and the original concept number. `databases()` runs
	 * first so the data store exists before `create`. The date 1261215 is shown on screen as
	 * 15-12-2026 and the total 23750 as 237,50.
	 */
	private static void historischeFactuur(String nummer, String referentie, String gemaild) throws Exception {
		BillingBrowser.databases();
		HistorieFactuurkopDataBean factuur = new HistorieFactuurkopDataBean();
		factuur.setAdmAdministratieNummer("100");
		factuur.setHstFNummer(nummer);
		factuur.setHstFOorsprConceptnr(nummer);
		factuur.setHstFGebruiksgroepAtr("#G1");
		factuur.setHstFDebiteurnummer("1001");
		factuur.setHstFReferentieOmschr(referentie);
		factuur.setHstFDatum(1261215);
		factuur.setHstFTotaalFaktuurBedr(23750);
		factuur.setEFEMailVerstJNA(gemaild);
		// The mail-sent date and time are set to the current moment, whatever `gemaild` holds.
		factuur.setEFDatumEMailVerstA(new java.util.Date());
		factuur.setEFTijdEMailVerstA(new java.sql.Time(System.currentTimeMillis()));
		HistorieFactuurkopManagerFactory.getInstance().create(factuur);
	}

	/**
	 * A user sees that an invoice went out by mail (it is mailed again) and, without the dossier
	 * module licensed, is offered no dossier; the application administrator removes it.
	 */
	@Test
	public void mailedInvoiceIsMailedAgainAndRemovedByTheAdministrator() throws Exception {
		historischeFactuur("880001", "Gemaild", "J");
		BillingBrowser browser = new BillingBrowser("PIETERS");
		browser.open(HistorischeFacturenAdapter.class, "main");
		// The plain user PIETERS is not offered removal; that action is on the administrator's
		// screen.
		assertFalse(browser.text().contains("Verwijderen"));
		// The page text is the failure message, so a mismatch shows what was rendered.
		assertTrue(browser.text(), browser.text().contains("15-12-2026 1001 Gemaild 237,50"));
		String page = browser.clickRow("Gemaild");
		// The header was written with mail flag J, so the page offers mailing again and not a
		// first mailing.
		assertTrue(page, page.contains("Factuur opnieuw mailen"));
		assertFalse(page.contains("Factuur mailen "));
		assertFalse(page.contains("Dossier van de factuur"));

		BillingBrowser beheerder = new BillingBrowser("JANSEN");
		// The administrator's adapter has the same simple name as the imported user adapter, so it
		// is written fully qualified.
		beheerder.open(nl.braravel.billing.adapters.applicatiebeheer.HistorischeFacturenAdapter.class, "main");
		// The invoice's row id goes with the click, set to true, and Ja on the next page confirms
		// the removal.
		beheerder.click("Verwijderen", beheerder.rowId("Gemaild"), "true");
		beheerder.click("Ja");
		// The removal must reach the database: no header with number 880001 is left.
		assertEquals(0, HistorieFactuurkopManagerFactory.getInstance().getCollection(QueryFactory.create("hstFNummer == '880001'")).size());
	}

	/**
	 * A booked invoice keeps each line of a text block and of its closing text; read in one
	 * transaction each line is its own object, and removing the first line leaves the second.
	 */
	@Test
	public void textBlockAndClosingTextKeepEachOfTheirLines() throws Exception {
		// The header is written with mail flag N.
		historischeFactuur("H-REGELS", "Met regels", "N");
		// Each pass writes one text block line and one closing text line with the same number, 1
		// and then 2, all under text block code 00001 of invoice H-REGELS.
		for (int i = 1; i <= 2; i++) {
			HistorieTekstblokDataBean tekstblok = new HistorieTekstblokDataBean();
			tekstblok.setAdmAdministratieNummer("100");
			tekstblok.setHstFNummer("H-REGELS");
			tekstblok.setHstTTekstblokkode("00001");
			tekstblok.setHstTRegelnummer(i);
			tekstblok.setHstTTekstRegel("Regel " + i);
			HistorieTekstblokManagerFactory.getInstance().create(tekstblok);
			HistorieSluittekstregelDataBean sluittekst = new HistorieSluittekstregelDataBean();
			sluittekst.setAdmAdministratieNummer("100");
			sluittekst.setHstFNummer("H-REGELS");
			sluittekst.setHstSSluittxtRglnr(i);
			sluittekst.setHstSSluittxtRglTekst("Sluitregel " + i);
			HistorieSluittekstregelManagerFactory.getInstance().create(sluittekst);
		}
		// Outside any transaction, both lines of each kind are stored.
		assertEquals(2, HistorieTekstblokManagerFactory.getInstance().getCollection(QueryFactory.create("hstFNummer == 'H-REGELS'")).size());
		assertEquals(2, HistorieSluittekstregelManagerFactory.getInstance().getCollection(QueryFactory.create("hstFNummer == 'H-REGELS'")).size());

		// The reads, deletes and counts below share this transaction, and the `finally` rolls it
		// back whether or not an assertion fails.
		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		try {
			HistorieTekstblok eersteRegel = null;
			String[] teksten = new String[2];
			for (Iterator it = HistorieTekstblokManagerFactory.getInstance().getCollection(QueryFactory.create("hstFNummer == 'H-REGELS'")).iterator(); it.hasNext();) {
				HistorieTekstblok regel = (HistorieTekstblok) it.next();
				teksten[regel.getHstTRegelnummer() - 1] = regel.getHstTTekstRegel();
				if (regel.getHstTRegelnummer() == 1)
					eersteRegel = regel;
			}
			assertArrayEquals(new String[] { "Regel 1", "Regel 2" }, teksten);
			HistorieSluittekstregel eersteSluitregel = null;
			String[] sluitteksten = new String[2];
			for (Iterator it = HistorieSluittekstregelManagerFactory.getInstance().getCollection(QueryFactory.create("hstFNummer == 'H-REGELS'")).iterator(); it.hasNext();) {
				HistorieSluittekstregel regel = (HistorieSluittekstregel) it.next();
				sluitteksten[regel.getHstSSluittxtRglnr() - 1] = regel.getHstSSluittxtRglTekst();
				if (regel.getHstSSluittxtRglnr() == 1)
					eersteSluitregel = regel;
			}
			assertArrayEquals(new String[] { "Sluitregel 1", "Sluitregel 2" }, sluitteksten);
			eersteRegel.delete();
			eersteSluitregel.delete();
			assertEquals(1, HistorieTekstblokManagerFactory.getInstance().getCollection(QueryFactory.create("hstFNummer == 'H-REGELS'")).size());
			assertEquals(1, HistorieSluittekstregelManagerFactory.getInstance().getCollection(QueryFactory.create("hstFNummer == 'H-REGELS'")).size());
		} finally {
			transaction.rollback();
		}
	}
}
