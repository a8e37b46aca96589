package nl.quarara.emap.application.impl;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.braravel.fak.verzorgingsgebied.db.FISBTWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.FactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.quarara.emap.FakFisAS400Binding;
import nl.quarara.emap.FakFmsAS400Binding;
import nl.quarara.emap.application.DataTarget;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnectionPool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A run of FAK on FIS and one of FAK on FMS, two invoices each (the first of two lines), through
 * their data targets: each invoice becomes a concept invoice of the definition's usage group in the
 * FAK files, numbered by FAK, with its lines, their amounts and VAT, and its totals.
 */
public class ConceptInvoiceTargetTest {

	private long id = 700000 + System.currentTimeMillis() % 90000;
	private DBData previous;

	@Before
	public void setUp() throws Exception {
		previous = DBData.getDefaultDBData("verzorgingsgebied");
		DBData fak = new DBData("verzorgingsgebied", "emapconcepttest", "org.h2.Driver", "jdbc:h2:mem:emapconcepttest;MODE=DB2;DB_CLOSE_DELAY=-1", "FAKDTA",
				"sa", "");
		DBData.setDefaultDBData(fak);
		DBConnectionPool.getInstance(fak);
		GebruiksgroepDataBean group = new GebruiksgroepDataBean();
		group.setGebruiksgroepcode("#E1");
		group.setAdmAdministratieNummer("100");
		group.setGbrGrpAutNumConc("J");
		GebruiksgroepManagerFactory.getInstance().create(group);
		FISBTWDataBean vat = new FISBTWDataBean();
		vat.setToerekening("1");
		vat.setFISBoekjaar(26);
		vat.setFISPercentageRekenen(new BigDecimal("21"));
		FISBTWManagerFactory.getInstance().create(vat);
	}

	@After
	public void tearDown() throws Exception {
		DBData.setDefaultDBData(previous);
		ActionDataManagerFactory.getInstance().generalDelete("id>=" + id + " AND id<=" + (id + 1));
	}

	@Test
	public void invoicesBecomeConceptInvoicesWithTheirLines() throws Exception {
		String[][] records = { { "A", "12345", "1", "10.00" }, { "A", "12345", "2", "2,50" }, { "B", "12346", "1", "100" } };
		String[] applications = { "FAKFIS", "FAKFMS" };
		for (int a = 0; a < applications.length; a++) {
			ActionDataDataBean bean = new ActionDataDataBean();
			bean.setId(id + a);
			bean.setKind("invoice" + applications[a]);
			bean.setApplication(applications[a]);
			bean.setProcessType("send");
			bean.setUserGroup("#E1");
			ActionData actionData = ActionDataManagerFactory.getInstance().create(bean);
			DataTarget target = a == 0 ? new nl.quarara.emap.application.impl.fakfis.datatarget.InvoiceDataTarget(new FakFisAS400Binding(actionData))
					: new nl.quarara.emap.application.impl.fakfms.datatarget.InvoiceDataTarget(new FakFmsAS400Binding(actionData));
			target.init(actionData);
			for (int r = 0; r < records.length; r++) {
				target.setValue("Stamcode", "D");
				target.setValue("Relatienummer", records[r][1]);
				target.setValue("Factuur datum", "1260115");
				target.setValue("Aantal", records[r][2]);
				target.setValue("Prijs", records[r][3]);
				target.setValue("BTW toerekening", "1");
				target.write(records[r][0]);
			}
			target.write("closeInvoice");
			target.close();
		}

		ArrayList invoices = new ArrayList(FactuurManagerFactory.getInstance().getCollection(QueryFactory.create((String) null, "fktConceptNummer")));
		assertEquals(4, invoices.size());
		for (int i = 0; i < invoices.size(); i++) {
			Factuur invoice = (Factuur) invoices.get(i);
			assertEquals("00000000" + (i + 1), invoice.getFktConceptNummer());
			assertEquals("#E1", invoice.getFktGebruiksgroepcode().trim());
			assertEquals(i % 2 == 0 ? "12345" : "12346", invoice.getFktDebiteurnummer().trim());
			assertEquals(i % 2 == 0 ? 2 : 1, invoice.getFactuurregelCollection(QueryFactory.create()).size());
			assertEquals(i % 2 == 0 ? 1500 : 10000, invoice.getFktGoederenBedrag());
			assertEquals(i % 2 == 0 ? 1815 : 12100, invoice.getFktTotaalFaktuurBedrag());
		}
	}
}
