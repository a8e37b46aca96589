package nl.braravel.billing.dbmanager;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import nl.braravel.billing.BillingBrowser;
import nl.braravel.billing.db.IngisSettingsDataBean;
import nl.braravel.billing.db.IngisSettingsManagerFactory;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.dbdata.AlgemeenDBData;
import nl.braravel.fak.algemeen.db.VerzorgingsgebiedDataBean;
import nl.braravel.fak.algemeen.db.VerzorgingsgebiedManagerFactory;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnectionPool;

import org.junit.Test;

/**
 * The start of billing's database (BillingDBManager, which jsql runs when the first pool of the
 * database is made) on a new database and on one that holds Ingis settings of the old form.
 */
public class BillingStartTest {

	/**
	 * Makes the pool of a new billing database (the default of "billing"), as the first use at
	 * the start does.
	 */
	private static DBData billing(String name) throws Exception {
		DBData billing = new DBData("billing", name, "org.h2.Driver", "jdbc:h2:mem:" + name + ";MODE=DB2;DB_CLOSE_DELAY=-1", "BILLING", "sa", "");
		DBData.setDefaultDBData(billing);
		DBConnectionPool.getInstance(billing);
		return billing;
	}

	/**
	 * The first invoice of a new installation finds the invoice template of its usage group (the
	 * default FAK_Factuur, index 0) without an administration screen opened before.
	 */
	@Test
	public void newDatabaseHoldsTheDefaultInvoiceTemplate() throws Exception {
		BillingBrowser.databases();
		try {
			billing("billingstart");
			assertEquals("FAK_Factuur", GebruiksgroepHelper.getFactuurTemplateForGebruiksgroep("#G1").getNaam().trim());
		} finally {
			BillingBrowser.databases();
		}
	}

	/**
	 * Ingis settings of the old form (no data environment) become those of each data environment
	 * of FAK at the start, read from FAK's general library with the FAK version of the user of
	 * billing's database settings (QGPL.FAD2REP of the host); the sessions after it still find the
	 * data environments there.
	 */
	@Test
	public void oldIngisSettingsAreConvertedAtTheStart() throws Exception {
		BillingBrowser.databases();
		// the host of the shipped database settings, in a folder of its own
		File host = Files.createTempDirectory("billing-host").toFile();
		System.setProperty("h2.baseDir", host.getPath());
		try {
			Connection connection = DriverManager.getConnection(DBConfig.getURL("qgpl"), DBConfig.getUser("qgpl"), DBConfig.getPassword("qgpl"));
			connection.createStatement().executeUpdate("INSERT INTO QGPL.FAD2REP (GEBRUIKERSCODE, VERSIEINDICATIE) VALUES ('QUARARA', '1')");
			connection.close();
			DBData.setDefaultDBData(new AlgemeenDBData("localhost", DBConfig.getSchema("algemeen"), DBConfig.getUser("algemeen"), DBConfig
					.getPassword("algemeen")));
			VerzorgingsgebiedDataBean omgeving = new VerzorgingsgebiedDataBean();
			omgeving.setVerzorgingsgebiedNaam("FAK");
			omgeving.setVerzGebiedBibliotheek("FAKDTA");
			VerzorgingsgebiedManagerFactory.getInstance().create(omgeving);

			DBData billing = billing("billingconversion");
			IngisSettingsDataBean ingis = new IngisSettingsDataBean();
			ingis.setDataOmgeving("");
			ingis.setAdministratie("100");
			ingis.setProdURL("https://ingis.example/upload");
			IngisSettingsManagerFactory.getInstance().create(ingis);
			// the next start
			new BillingDBManager().init(DBConnectionPool.getInstance(billing));

			assertEquals(1, IngisSettingsManagerFactory.getInstance().getCollection(
					QueryFactory.create("dataOmgeving == 'FAK' && prodURL == 'https://ingis.example/upload'")).size());
			assertEquals(0, IngisSettingsManagerFactory.getInstance().getCollection(QueryFactory.create("dataOmgeving == ''")).size());
			assertEquals("FAKDTA", VerzorgingsgebiedManagerFactory.getInstance().findByPrimaryKey("FAK").getVerzGebiedBibliotheek().trim());
		} finally {
			System.clearProperty("h2.baseDir");
			BillingBrowser.databases();
		}
	}
}
