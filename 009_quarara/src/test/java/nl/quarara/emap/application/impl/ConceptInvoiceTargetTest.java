/*
 * Sends invoice records through the invoice data targets of FAK on FIS and FAK on FMS, writing
 * into a fresh in-memory H2 database in DB2 mode. It then reads the FAK tables back to check
 * concept invoices, lines, totals, addresses and refusal messages. Each test takes its database
 * name and action ids from the same random id and sets up one usage group and one VAT rule. The
 * helper target stores an action definition row and starts its target. Every run ends with close
 * after its last write.
 */
package nl.quarara.emap.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.braravel.fak.verzorgingsgebied.db.FISBTWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.NAW;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtend;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.NAWManagerFactory;
import nl.quarara.emap.FakFisAS400Binding;
import nl.quarara.emap.FakFmsAS400Binding;
import nl.quarara.emap.application.DataTarget;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.upload.FMSAdapterTools;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnectionPool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ibm.as400.access.AS400;

/**
 * A run of FAK on FIS and one of FAK on FMS, two invoices each (the first of two lines), through
 * their data targets: each invoice becomes a concept invoice of the definition's usage group in the
 * FAK files, numbered by FAK, with its lines, their amounts and VAT, its totals and its addresses;
 * a refused invoice reports the text of FAK's code.
 */
public class ConceptInvoiceTargetTest {

	/**
	 * The value falls between 700000 and 789999. It serves as the database name suffix and as the
	 * two action ids, id and id+1, so runs started at different moments rarely share them.
	 */
	private long id = 700000 + System.currentTimeMillis() % 90000;
	private DBData previous;

	@Before
	public void setUp() throws Exception {
		// Saved so that tearDown can restore the default connection that was active before the
		// test.
		previous = DBData.getDefaultDBData("verzorgingsgebied");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
		// so the rows written through the pool are still there when the assertions read them.
		DBData fak = new DBData("verzorgingsgebied", "emapconcepttest" + id, "org.h2.Driver", "jdbc:h2:mem:emapconcepttest" + id + ";MODE=DB2;DB_CLOSE_DELAY=-1",
				"FAKDTA", "sa", "");
		DBData.setDefaultDBData(fak);
		DBConnectionPool.getInstance(fak);
		GebruiksgroepDataBean group = new GebruiksgroepDataBean();
		group.setGebruiksgroepcode("#E1");
		group.setAdmAdministratieNummer("100");
		// Usage group #E1 gets automatic concept numbering; every definition made by target
		// belongs to this group.
		group.setGbrGrpAutNumConc("J");
		GebruiksgroepManagerFactory.getInstance().create(group);
		FISBTWDataBean vat = new FISBTWDataBean();
		// VAT code "1" at 21 percent. The records' "BTW toerekening" value "1" selects it, which
		// yields the 21 percent in the expected totals.
		vat.setToerekening("1");
		vat.setFISBoekjaar(26);
		vat.setFISPercentageRekenen(new BigDecimal("21"));
		FISBTWManagerFactory.getInstance().create(vat);
	}

	@After
	public void tearDown() throws Exception {
		DBData.setDefaultDBData(previous);
		// Removes the two definition rows that target created for this test's ids.
		ActionDataManagerFactory.getInstance().generalDelete("id>=" + id + " AND id<=" + (id + 1));
	}

	/**
	 * The data target of FAK on FIS (0) or on FMS (1) of a definition of the usage group, started.
	 */
	private DataTarget target(int a) throws Exception {
		// 0 selects FAK on FIS and 1 selects FAK on FMS; using id+a as the definition id keeps the
		// two definitions apart.
		String application = a == 0 ? "FAKFIS" : "FAKFMS";
		ActionDataDataBean bean = new ActionDataDataBean();
		bean.setId(id + a);
		bean.setKind("invoice" + application);
		bean.setApplication(application);
		bean.setProcessType("send");
		bean.setUserGroup("#E1");
		ActionData actionData = ActionDataManagerFactory.getInstance().create(bean);
		// The two InvoiceDataTarget classes share a simple name and are told apart only by their
		// packages.
		DataTarget target = a == 0 ? new nl.quarara.emap.application.impl.fakfis.datatarget.InvoiceDataTarget(new FakFisAS400Binding(actionData))
				: new nl.quarara.emap.application.impl.fakfms.datatarget.InvoiceDataTarget(new FakFmsAS400Binding(actionData));
		// init runs before any setValue or write on the target.
		target.init(actionData);
		return target;
	}

	@Test
	public void invoicesBecomeConceptInvoicesWithTheirLines() throws Exception {
		// Each row holds group key, relation, quantity and price. The two A rows form one invoice
		// and B forms another. The price "2,50" uses a decimal comma, while "10.00" uses a point.
		String[][] records = { { "A", "12345", "1", "10.00" }, { "A", "12345", "2", "2,50" }, { "B", "12346", "1", "100" } };
		for (int a = 0; a < 2; a++) {
			DataTarget target = target(a);
			for (int r = 0; r < records.length; r++) {
				target.setValue("Stamcode", "D");
				target.setValue("Relatienummer", records[r][1]);
				target.setValue("Factuur datum", "1260115");
				target.setValue("Aantal", records[r][2]);
				target.setValue("Prijs", records[r][3]);
				target.setValue("BTW toerekening", "1");
				// The key passed to write groups lines into invoices; switching from A to B ends
				// the first invoice.
				target.write(records[r][0]);
			}
			// Ends the last open invoice, B, which no later key change would close.
			target.write("closeInvoice");
			target.close();
		}

		// Sorted by concept number, the FIS run gets 1 and 2 and the FMS run gets 3 and 4. Even
		// indexes are therefore the A invoices of relation 12345, and odd indexes the B invoices
		// of 12346.
		ArrayList invoices = new ArrayList(FactuurManagerFactory.getInstance().getCollection(QueryFactory.create((String) null, "fktConceptNummer")));
		assertEquals(4, invoices.size());
		for (int i = 0; i < invoices.size(); i++) {
			Factuur invoice = (Factuur) invoices.get(i);
			assertEquals("00000000" + (i + 1), invoice.getFktConceptNummer());
			assertEquals("#E1", invoice.getFktGebruiksgroepcode().trim());
			assertEquals(i % 2 == 0 ? "12345" : "12346", invoice.getFktDebiteurnummer().trim());
			assertEquals(i % 2 == 0 ? 2 : 1, invoice.getFactuurregelCollection(QueryFactory.create()).size());
			// Amounts are in cents. A is 1 x 10.00 + 2 x 2.50 = 15.00, so 1500, and adding 21
			// percent VAT gives 1815. B is 1 x 100 = 10000, and with VAT 12100.
			assertEquals(i % 2 == 0 ? 1500 : 10000, invoice.getFktGoederenBedrag());
			assertEquals(i % 2 == 0 ? 1815 : 12100, invoice.getFktTotaalFaktuurBedrag());
		}
	}

	/**
	 * An invoice that fills its invoice, ship and goods addresses keeps them with the concept
	 * invoice (FAK on FMS with house number and addition).
	 */
	@Test
	public void invoicesKeepTheirAddresses() throws Exception {
		// Each run writes a single invoice, so FIS gets concept number 1 and FMS gets concept
		// number 2.
		for (int a = 0; a < 2; a++) {
			DataTarget target = target(a);
			target.setValue("Stamcode", "D");
			target.setValue("Relatienummer", "12345");
			target.setValue("Factuur datum", "1260115");
			target.setValue("Factuuradres naam 1", "Huurder Jansen BV");
			target.setValue("Factuuradres straat", "Kerkstraat");
			target.setValue("Factuuradres huisnr", "12");
			target.setValue("Factuuradres huisnr toev", "A");
			target.setValue("Factuuradres postcode", "1234AB");
			target.setValue("Factuuradres woonplaats", "Utrecht");
			target.setValue("Verzendadres regel 1", "Magazijn Noord");
			target.setValue("Verzendadres postcode", "5678CD");
			target.setValue("Goederenadres regel 1", "Dok 3");
			target.write("A");
			target.write("closeInvoice");
			target.close();
		}
		for (int i = 1; i <= 2; i++) {
			String concept = "00000000" + i;
			// Ordering by address kind puts the goods address G before the ship address V.
			ArrayList addresses = new ArrayList(NAWManagerFactory.getInstance().getCollection(QueryFactory.create("fktConceptNummer == '" + concept + "'",
					"nawSoortVG")));
			assertEquals(2, addresses.size());
			assertEquals("G", ((NAW) addresses.get(0)).getNawSoortVG());
			assertEquals("Dok 3", ((NAW) addresses.get(0)).getNawRegel1());
			assertEquals("V", ((NAW) addresses.get(1)).getNawSoortVG());
			assertEquals("Magazijn Noord", ((NAW) addresses.get(1)).getNawRegel1());
			assertEquals("5678CD", ((NAW) addresses.get(1)).getNawPostcode());
			// The invoice address is stored separately, as kind F, together with the usage group.
			NAWExtend invoice = NAWExtendManagerFactory.getInstance().getFirstObject(QueryFactory.create("fktConceptNummer == '" + concept + "'"));
			assertEquals("F", invoice.getNawSoortVG());
			assertEquals("#E1", invoice.getGebruiksgroepcode());
			assertEquals("Huurder Jansen BV", invoice.getFaktuurAdresNaam1());
			assertEquals("Kerkstraat", invoice.getFaktuurAdresStraat());
			assertEquals("Utrecht", invoice.getFaktuurAdresWoonplaats());
			// Only FAK on FMS (concept 2) keeps the house number and its addition; FAK on FIS
			// stores 0 and an empty addition.
			assertEquals(i == 2 ? 12 : 0, invoice.getFaktuurAdresHuisnr());
			assertEquals(i == 2 ? "A" : "", invoice.getFaktuurAdresHuisnrToev());
		}
	}

	/**
	 * A header that FAK refuses (a debtor the financial package does not hold) fails with the
	 * text of FAK's code from its message file; FMS's codes read theirs from FMS's.
	 */
	@Test
	public void refusalsGiveTheTextsOfTheirCodes() throws Exception {
		// The program names that prefix each refusal message, indexed the same way as target: FIS
		// first, FMS second.
		String[] programs = { "apr8xfrAdapter", "apvdxfrAdapter" };
		for (int a = 0; a < 2; a++) {
			DataTarget target = target(a);
			target.setValue("Stamcode", "D");
			// Relation 99999 is not among the set-up data, so the first write of the header is
			// refused.
			target.setValue("Relatienummer", "99999");
			target.setValue("Factuur datum", "1260115");
			try {
				target.write("A");
				fail();
			} catch (RuntimeException e) {
				assertEquals(programs[a] + ": Debiteur is niet bekend in de financi\u00eble administratie.", e.getMessage());
			}
			// The target is closed even after the refusal, so each run ends with close like the
			// others.
			target.close();
		}
		// getMessage returns the code itself when the lookup fails, so this equality holds only
		// when the host lookup of USR0454 succeeds and returns its text.
		assertEquals("Relatie is onbekend.", new FMSAdapterTools(new AS400("LOCAL", "USER", "secret")).getMessage("USR0454"));
	}
}
