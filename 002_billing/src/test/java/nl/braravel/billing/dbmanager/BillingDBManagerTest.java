package nl.braravel.billing.dbmanager;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.BillingBrowser;
import nl.braravel.billing.db.IngisSettings;
import nl.braravel.billing.db.IngisSettingsDataBean;
import nl.braravel.billing.db.IngisSettingsManagerFactory;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.dbdata.AlgemeenDBData;
import nl.braravel.dbdata.FAKDBData;
import nl.braravel.dbdata.QgplDBData;
import nl.braravel.fak.algemeen.db.VerzorgingsgebiedDataBean;
import nl.braravel.fak.algemeen.db.VerzorgingsgebiedManagerFactory;
import nl.braravel.fak.qgpl.db.FAK400VersieaanmeldDataBean;
import nl.braravel.fak.qgpl.db.FAK400VersieaanmeldManagerFactory;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnectionPool;

import org.junit.After;
import org.junit.Test;

/**
 * The start of billing's database, as the suite settings name it (the local database of the
 * shipped settings): the tables are made with the invoice templates shipped with the application,
 * and Ingis settings kept without data environment (from before there were data environments)
 * become the settings of each data environment.
 */
public class BillingDBManagerTest {

	@After
	public void defaults() throws Exception {
		System.clearProperty("h2.baseDir");
		BillingBrowser.databases();
	}

	/**
	 * The first invoice of a new installation finds the invoice template of its usage group (the
	 * shipped FAK_Factuur, index 0) without an administration screen opened before.
	 */
	@Test
	public void newDatabaseHoldsTheShippedInvoiceTemplate() throws Exception {
		BillingBrowser.databases();
		DBData billing = new DBData("billing", "billingstart", "org.h2.Driver", "jdbc:h2:mem:billingstart;MODE=DB2;DB_CLOSE_DELAY=-1", "BILLING", "sa", "");
		DBData.setDefaultDBData(billing);
		DBConnectionPool.getInstance(billing);
		assertEquals("FAK_Factuur", GebruiksgroepHelper.getFactuurTemplateForGebruiksgroep("#G1").getNaam().trim());
	}

	@Test
	public void ingisSettingsWithoutDataEnvironmentGoToEachDataEnvironment() throws Exception {
		BillingBrowser.databases();
		// the local database of the shipped settings, a new one in a folder of its own
		System.setProperty("h2.baseDir", Files.createTempDirectory("billing-host").toString());
		// user QUARARA works with a test version (T) of FAK (QGPL.FAD2REP); the general library of FAK
		// holds two data environments
		DBData.setDefaultDBData(new QgplDBData("localhost", "QGPL", "QUARARA", "quarara"));
		FAK400VersieaanmeldDataBean versie = new FAK400VersieaanmeldDataBean();
		versie.setGebruikersCode("QUARARA");
		versie.setVersieIndicatie("0");
		if (FAK400VersieaanmeldManagerFactory.getInstance().getCollection(QueryFactory.create("gebruikersCode == 'QUARARA'")).isEmpty()) {
			FAK400VersieaanmeldManagerFactory.getInstance().create(versie);
		}
		DBData.setDefaultDBData(new AlgemeenDBData("localhost", DBConfig.getSchema("algemeen"), "QUARARA", "quarara"));
		String[] omgevingen = { "CV1", "CV2" };
		for (int i = 0; i < omgevingen.length; i++) {
			if (VerzorgingsgebiedManagerFactory.getInstance().getCollection(QueryFactory.create("verzorgingsgebiedNaam == '" + omgevingen[i] + "'")).isEmpty()) {
				VerzorgingsgebiedDataBean omgeving = new VerzorgingsgebiedDataBean();
				omgeving.setVerzorgingsgebiedNaam(omgevingen[i]);
				VerzorgingsgebiedManagerFactory.getInstance().create(omgeving);
			}
		}

		FAKDBData billing = new FAKDBData("billing", "localhost", "BILLINGCONV", "QUARARA", "quarara");
		DBData.setDefaultDBData(billing);
		new BillingDBManager().init(DBConnectionPool.getInstance(billing));
		Collection oud = IngisSettingsManagerFactory.getInstance().getCollection(QueryFactory.create());
		for (Iterator iterator = oud.iterator(); iterator.hasNext();) {
			((IngisSettings) iterator.next()).delete();
		}
		IngisSettingsDataBean ingis = new IngisSettingsDataBean();
		ingis.setAdministratie("100");
		ingis.setProdURL("https://ingis.example/upload");
		IngisSettingsManagerFactory.getInstance().create(ingis);

		new BillingDBManager().init(DBConnectionPool.getInstance(billing));
		for (int i = 0; i < omgevingen.length; i++) {
			IngisSettings settings = IngisSettingsManagerFactory.getInstance().getFirstObject(
					QueryFactory.create("dataOmgeving == '" + omgevingen[i] + "'"));
			assertEquals("https://ingis.example/upload", settings.getProdURL().trim());
		}
		assertEquals(0, IngisSettingsManagerFactory.getInstance().getCollection(QueryFactory.create("dataOmgeving == ''")).size());
		// the sessions after the start still find the data environments
		assertEquals("CV2", VerzorgingsgebiedManagerFactory.getInstance().findByPrimaryKey("CV2").getVerzorgingsgebiedNaam().trim());
	}
}
