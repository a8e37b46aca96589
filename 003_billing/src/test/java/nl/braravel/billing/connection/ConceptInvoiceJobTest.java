/*
 * Drives one concept invoice through the FAK API and connectors, from entry to a booked history
 * invoice, against two schemas of one in-memory H2 database. `signOn` builds the shared
 * `BillingConnection`, registers it as the process connection and logs in to FAK, and `signOff`
 * clears that registration again. The test then checks, saves and totals the header, approves it
 * and submits it for processing. Along the way it asserts the computed amounts, the booked history
 * row and its XML, and finally deletes the history invoice.
 */
package nl.braravel.billing.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import nl.braravel.billing.connectors.FactuurConnector;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.db.InvoiceProcessDataBean;
import nl.braravel.billing.db.InvoiceProcessManagerFactory;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.session.FAKProcessBean;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK;
import nl.braravel.fak.verzorgingsgebied.db.NAWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendDataBean;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.NAWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.VerzorgingsgebiedDBManager;
import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.dbmanager.BillingDBManager;
import nl.braravel.billing.util.helpers.BillingXMLHelper;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.sql.DBConnectionPool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A concept invoice from entry to booking, as the screens and the invoice processor drive it: the
 * header is saved and checked on the host, a line is computed, the invoice totalled, approved and
 * booked into the history with its addresses, which its XML shows; the history can be deleted
 * again.
 */
public class ConceptInvoiceJobTest {

	/**
	 * Built in `signOn` and used by the booking step, which receives it explicitly.
	 */
	private BillingConnection connection;

	@Before
	public void signOn() throws Exception {
		// H2 runs in DB2 mode, and `DB_CLOSE_DELAY=-1` keeps the in-memory database alive after
		// its last connection closes. Both `DBData` objects name the same URL, so they reach one
		// database through schemas `FAKDTA` and `BILLING`.
		DBData fak = new DBData("verzorgingsgebied", "conceptinvoicetest", "org.h2.Driver", "jdbc:h2:mem:conceptinvoicetest;MODE=DB2;DB_CLOSE_DELAY=-1",
				"FAKDTA", "sa", "");
		new VerzorgingsgebiedDBManager().init(DBConnectionPool.getInstance(fak));
		DBData.setDefaultDBData(fak);
		DBData billing = new DBData("billing", "conceptinvoicebilling", "org.h2.Driver", "jdbc:h2:mem:conceptinvoicetest;MODE=DB2;DB_CLOSE_DELAY=-1",
				"BILLING", "sa", "");
		// From here the default data is billing's, so the VAT row below is created through
		// `getInstance(fak)` explicitly.
		DBData.setDefaultDBData(billing);
		new BillingDBManager().init(DBConnectionPool.getInstance(billing));
		// Usage group GG1 in administration 100 is the one the login uses and the invoice later
		// carries.
		GebruiksgroepDataBean group = new GebruiksgroepDataBean();
		group.setGebruiksgroepcode("GG1");
		group.setAdmAdministratieNummer("100");
		GebruiksgroepManagerFactory.getInstance().create(group);
		// the VAT table of the financial package: allocation code 1 at 21% in book year (20)26
		FISBTWDataBean vat = new FISBTWDataBean();
		vat.setToerekening("1");
		vat.setFISBoekjaar(26);
		vat.setFISPercentageRekenen(new BigDecimal("21"));
		FISBTWManagerFactory.getInstance(fak).create(vat);

		InvoiceProcessDataBean process = new InvoiceProcessDataBean();
		process.setDataOmgeving("FAK");
		process.setAdministratie("100");
		process.setGebruiksgroep("GG1");
		process.setGebruiksgroepBoekjaar("2026");
		process.setUserID("JANSEN");
		process.setPassword("secret");
		process.setSysteem("localhost");
		process.setDataBibliotheek("FAKDTA");
		// The stored process row is the session the host connection is built from. The connection
		// gets its data, process bean and registration, in that order, before the login that uses
		// it.
		InvoiceProcess session = InvoiceProcessManagerFactory.getInstance().create(process);
		connection = BillingConnectionHelper.createAS400Connection(session);
		connection.setDbData(fak);
		connection.setProcessBean(new FAKProcessBean(connection, session));
		BillingConnectionHelper.setProcessConnection(connection);
		ApiHelper.loginFAK(connection, "FAK", "GG1", "2026", "*AANLOG");
	}

	@After
	public void signOff() {
		BillingConnectionHelper.setProcessConnection(null);
	}

	@Test
	public void conceptInvoiceIsSavedCheckedTotalledApprovedAndBooked() throws Exception {
		FactuurDataBean header = new FactuurDataBean();
		header.setFktDatum(1261217);
		header.setFktBoekjaar("2026");
		header.setFktPeriode(12);
		// Without a debtor number the check returns FKS0001. Once the debtor is set, it returns an
		// empty string, trimmed of padding.
		assertEquals("FKS0001", ApiHelper.controleerFactuur(header).trim());
		header.setFktDebiteurnummer("12345");
		assertEquals("", ApiHelper.controleerFactuur(header).trim());
		header.setFktConceptNummer(FactuurHelper.getNieuwConceptFactuurnummer());

		Factuur factuur = (Factuur) FactuurConnector.getInstance().create(header);
		// The first concept number comes back zero-padded to nine digits, and the group code GG1
		// is set from the login.
		assertEquals("000000001", factuur.getFktConceptNummer());
		assertEquals("GG1", factuur.getFktGebruiksgroepcode().trim());

		FactuurregelDataBean line = new FactuurregelDataBean();
		line.setFktConceptNummer(factuur.getFktConceptNummer());
		line.setFktRNummer("001");
		line.setFktRAantal(25);
		// 25 with one decimal is 2.5 units, and 2.5 × 1000 per 1 gives 2500. The 10% discount
		// leaves 2250, and 21% VAT for code 1 gives 472.5, asserted as 473.
		line.setFktRAantalDecAantal(1);
		line.setFktRPrijs(1000);
		line.setFktRPrijsPer(1);
		line.setFktRKortingspercentage(new BigDecimal("10"));
		line.setFktRBTWToerekeningAtr("1");
		ApiHelper.controleerFactuurregelenSetBerekendBedrag(line);
		assertEquals(2250, line.getFktRBerekendBedrag());
		assertEquals(473, line.getFktRBtwBedrag());
		// The line is stored only after the check has filled in its computed amounts.
		FactuurregelManagerFactory.getInstance().create(line);

		// Totalling adds goods 2250 and VAT 473, which gives 2723.
		ApiHelper.afsluitenEnUpdatenFactuur(factuur);
		assertEquals(2250, factuur.getFktGoederenBedrag());
		assertEquals(2723, factuur.getFktTotaalFaktuurBedrag());
		FactuurConnector.getInstance().goedkeuren(factuur);
		assertEquals("G", factuur.getFktStatusFactuur());

		// its ship address and its invoice address, as e-mapping's import gives them
		NAWDataBean ship = new NAWDataBean();
		// A ship address (V) and an invoice address (F) are stored for the concept; both must show
		// up in the booked invoice's XML.
		ship.setFktConceptNummer(factuur.getFktConceptNummer());
		ship.setNawSoortVG("V");
		ship.setNawRegel1("Magazijn Noord");
		ship.setNawPostcode("5678CD");
		NAWManagerFactory.getInstance().create(ship);
		NAWExtendDataBean address = new NAWExtendDataBean();
		address.setGebruiksgroepcode("GG1");
		address.setFktConceptNummer(factuur.getFktConceptNummer());
		address.setNawSoortVG("F");
		address.setFaktuurAdresStraat("Kerkstraat");
		address.setFaktuurAdresHuisnr(12);
		address.setFaktuurAdresWoonplaats("Utrecht");
		NAWExtendManagerFactory.getInstance().create(address);

		InvoiceProcessDataBean submitted = new InvoiceProcessDataBean();
		submitted.setConceptfactuurnummer(1);
		submitted.setFactuurDatum("1261217");
		submitted.setBoekjaar("2026");
		submitted.setPeriode("12");
		submitted.setDataOmgeving("FAK");
		submitted.setAdministratie("100");
		submitted.setGebruiksgroep("GG1");
		// The first booking gets definitive number 1, and its history header is found under
		// `000000001` in administration 100.
		InvoiceProcess booked = ApiHelper.startVerwerkingVoorEenFactuur(connection, InvoiceProcessManagerFactory.getInstance().create(submitted), true);
		assertEquals(1, booked.getDefinitieffactuurnummer());
		HistorieFactuurkopPK key = new HistorieFactuurkopPK();
		key.setAdmAdministratieNummer("100");
		key.setHstFNummer("000000001");
		HistorieFactuurkop historic = HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(key);
		assertEquals(2723, historic.getHstFTotaalFaktuurBedr());
		assertEquals(1, historic.getHistorieFactuurregelCollection(QueryFactory.create()).size());
		// After booking, no concept invoice remains.
		assertTrue(FactuurManagerFactory.getInstance().getCollection(QueryFactory.create()).isEmpty());
		String xml = new String(new BillingXMLHelper().getXMLAsByteArray(historic), "UTF-8");
		assertTrue(xml, xml.contains("Magazijn Noord") && xml.contains("5678CD") && xml.contains("Kerkstraat") && xml.contains("12"));

		// After the delete, the lookup must throw `FinderException`; reaching the
		// `assertTrue(false)` means the header was still found.
		ApiHelper.verwijderHistorischeFactuur("000000001");
		try {
			HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(key);
			assertTrue("historic invoice still there", false);
		} catch (FinderException e) {
		}
	}
}
