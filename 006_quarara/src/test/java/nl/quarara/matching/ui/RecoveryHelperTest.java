package nl.quarara.matching.ui;

import static org.junit.Assert.assertTrue;

import java.io.File;

import nl.quarara.matching.MatchingBrowser;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.bp.MatchBP;
import nl.quarara.matching.bp.ProcessBP;
import nl.quarara.matching.db.MatchSource;

import org.junit.Test;

/**
 * Recovery replay: the XML output of a processing run, lost afterwards, is written again from its
 * recovery record, chosen in the recovery screen (whose details show the records saved).
 */
public class RecoveryHelperTest
{
	@Test
	public void writesLostXmlOutputAgain() throws Exception
	{
		File out = MatchingFixture.tempDirectory("mmrec");
		MatchSource matchSource = MatchingFixture.createMatchSource("REC", new String[] { "M1;ORD1;20" }, new String[] { "N1;ORD1;20" });
		ApplicationSettingBO.setValue(0, "REC", "", "XML_OUT", out.getPath(), matchSource.getDBData());
		// the recovery records are described by source and application
		MatchingFixture.execute("UPDATE " + MatchingFixture.ENVIRONMENT + ".APPLIC SET DESCRSHORT=? WHERE ID=?", "Recovered", "REC");
		int msId = matchSource.getMatchSourceId();
		new MatchBP(matchSource, false).match();
		MatchDtaHorBO.approve(matchSource, MatchDtaHorBO.get(msId, "M1", matchSource.getDBData()));
		new ProcessBP(matchSource, false).process();
		File xml = new File(out, "MMDTA_" + msId + "_FACT_app.xml");
		assertTrue(xml.delete());

		MatchingBrowser browser = new MatchingBrowser("MMSYSBEH");
		if (browser.start().contains("Choose the environment"))
		{
			browser.click("OK", browser.field("Environment"), MatchingFixture.ENVIRONMENT);
		}
		browser.click("Recovery");
		String record = "FACT (Recovered)";
		String details = browser.click("Details", browser.select(record));
		assertTrue(details, details.contains("M1"));
		String screen = browser.click("Recover", browser.select(record));
		assertTrue(screen, screen.contains("Recovery done"));
		assertTrue(xml.exists());
	}
}
