package nl.quarara.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.adapters.ExportPanel;
import nl.quarara.matching.adapters.ImportPanel;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.EnvironmentDataBean;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.MatchSource;

import org.junit.Test;

/**
 * Configuration export and import: the system file of a match source, read into another
 * environment, gives the same match source there.
 */
public class ExportImportTest
{
	@Test
	public void importsTheExportedMatchSourceIntoAnotherEnvironment() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("EXP", new String[0], new String[0]);
		String systemFile = new ExportHelper().export(new ExportPanel(matchSource));
		assertTrue(systemFile, systemFile.startsWith("MM-SYSTEMFILE@F@2025.01.0001"));

		EnvironmentDataBean environment = new EnvironmentDataBean();
		environment.setMMDtaLib("MMIMP");
		EnvironmentManagerFactory.getInstance().create(environment);
		MMSetup.setup();
		DBData target = BOAdapter.getDBData("MMIMP");
		ImportPanel importPanel = new ImportPanel();
		importPanel.setValues("export.txt", systemFile);
		new ImportHelper(systemFile, importPanel, true, target).importFromString();

		MatchSource imported = MatchSourceBO.get(matchSource.getMatchSourceId(), target);
		assertEquals(matchSource.getDescription(), imported.getDescription());
		assertEquals("ORDERNR", imported.getField01B().trim());
		assertEquals("EXP", imported.getApplicationA().trim());
	}
}
