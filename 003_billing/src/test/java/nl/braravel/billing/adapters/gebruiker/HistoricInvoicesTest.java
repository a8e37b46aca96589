package nl.braravel.billing.adapters.gebruiker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import nl.braravel.billing.BillingBrowser;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.quarara.jsql.QueryFactory;

import org.junit.Test;

/**
 * The booked invoices of the administration, as FAK keeps them.
 */
public class HistoricInvoicesTest {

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
		assertFalse(browser.text().contains("Verwijderen"));
		assertTrue(browser.text(), browser.text().contains("15-12-2026 1001 Gemaild 237,50"));
		String page = browser.clickRow("Gemaild");
		assertTrue(page, page.contains("Factuur opnieuw mailen"));
		assertFalse(page.contains("Factuur mailen "));
		assertFalse(page.contains("Dossier van de factuur"));

		BillingBrowser beheerder = new BillingBrowser("JANSEN");
		beheerder.open(nl.braravel.billing.adapters.applicatiebeheer.HistorischeFacturenAdapter.class, "main");
		beheerder.click("Verwijderen", beheerder.rowId("Gemaild"), "true");
		beheerder.click("Ja");
		assertEquals(0, HistorieFactuurkopManagerFactory.getInstance().getCollection(QueryFactory.create("hstFNummer == '880001'")).size());
	}
}
