package nl.quarara.matching.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Iterator;

import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.bp.MatchBP;
import nl.quarara.matching.bp.ProcessBP;
import nl.quarara.matching.db.MMRecovery;
import nl.quarara.matching.db.MMRecoveryManagerFactory;
import nl.quarara.matching.db.MatchSource;

import org.junit.Test;

/**
 * Recovery replay: the XML output of a processing run, lost afterwards, is written again from its
 * recovery record.
 */
public class RecoveryHelperTest
{
	@Test
	public void writesLostXmlOutputAgain() throws Exception
	{
		File out = MatchingFixture.tempDirectory("mmrec");
		MatchSource matchSource = MatchingFixture.createMatchSource("REC", new String[] { "M1;ORD1;20" }, new String[] { "N1;ORD1;20" });
		ApplicationSettingBO.setValue(0, "REC", "", "XML_OUT", out.getPath(), matchSource.getDBData());
		int msId = matchSource.getMatchSourceId();
		new MatchBP(matchSource, false).match();
		MatchDtaHorBO.approve(matchSource, MatchDtaHorBO.get(msId, "M1", matchSource.getDBData()));
		new ProcessBP(matchSource, false).process();
		File xml = new File(out, "MMDTA_" + msId + "_FACT_app.xml");
		assertTrue(xml.delete());

		Iterator<?> records = MMRecoveryManagerFactory.getInstance(matchSource.getDBData())
				.getCollection(QueryFactory.create("matchSourceId == " + msId + " && type == 1 && sourceId == 'FACT'")).iterator();
		MMRecovery recovery = (MMRecovery) records.next();
		RecoveryHelper.recover(recovery);

		assertTrue(xml.exists());
		assertEquals(false, records.hasNext());
	}
}
