package nl.quarara.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.adapters.ImportPanel;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.EnvironmentDataBean;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.MatchSource;

import org.junit.Test;

/**
 * Configuration export and import: the system file of a match source, downloaded from the export
 * screen and read by the import screen of another environment, gives the same match source there.
 */
public class ExportImportTest
{
	@Test
	public void importsTheExportedMatchSourceIntoAnotherEnvironment() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("EXP", new String[0], new String[0]);
		MatchingFixture.execute("UPDATE " + MatchingFixture.ENVIRONMENT + ".APPLIC SET DESCRSHORT=? WHERE ID=?", "Exported", "EXP");
		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		browser.click("Export configuration");
		browser.click("OK", browser.select("FACT (Exported)"));
		String systemFile = browser.download("Download");
		assertTrue(systemFile, systemFile.startsWith("MM-SYSTEMFILE@F@2025.01.0001"));

		if (MatchingFixture.query("SELECT * FROM MMGEN.ENVIRON WHERE MMDTALIB=?", "MMIMP").isEmpty())
		{
			EnvironmentDataBean environment = new EnvironmentDataBean();
			environment.setMMDtaLib("MMIMP");
			EnvironmentManagerFactory.getInstance().create(environment);
			MMSetup.setup();
		}
		browser.click("Change environment");
		browser.click("OK", browser.field("Environment"), "MMIMP");
		try
		{
			browser.click("Import configuration");
			String screen = browser.upload("OK", "Import file", "export.txt", systemFile.getBytes("UTF-8"));
			assertTrue(screen, screen.contains("Import data"));
			browser.click("Import");
		}
		finally
		{
			// the user's environment again
			browser.click("Change environment");
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}

		DBData target = BOAdapter.getDBData("MMIMP");
		MatchSource imported = MatchSourceBO.get(matchSource.getMatchSourceId(), target);
		assertEquals(matchSource.getDescription(), imported.getDescription());
		assertEquals("ORDERNR", imported.getField01B().trim());
		assertEquals("EXP", imported.getApplicationA().trim());
	}

	/**
	 * A user setting is imported into the suite's user settings table; one whose value the system
	 * file holds as null is imported with an empty value, as the value column holds no null.
	 */
	@Test
	public void importsAUserSettingAndOneWithoutValueWithAnEmptyValue() throws Exception
	{
		assertEquals("", importUserSetting("@NULL@"));
		assertEquals("Breed", importUserSetting("Breed"));
	}

	/**
	 * The value stored by the import of one user setting, or the import's error.
	 */
	private static String importUserSetting(String value) throws Exception
	{
		String table = AppDBConfigProperties.getSchema() + ".JSQLUSRST";
		MatchingFixture.execute("DELETE FROM " + table + " WHERE US_FUNCTN=?", "NOVALUE");
		String file = "MM-SYSTEMFILE@F@2025.01.0001@F@0@F@A@F@B@F@@R@"
				+ "USERSETTINGS@F@MMSYSBEH@F@MMDTA@F@NOVALUE@F@T@F@K1@F@@_@@F@@_@@F@" + value + "@F@1@F@U@F@true@F@@R@";
		try
		{
			new ImportHelper(file, new ImportPanel(), false, MatchingFixture.getDBData()).importFromString();
		}
		catch (UserMessageException e)
		{
			return e.getMessage();
		}
		return (String) MatchingFixture.query("SELECT US_VALUE FROM " + table + " WHERE US_FUNCTN=?", "NOVALUE").get(0)[0];
	}
}
