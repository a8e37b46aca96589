/*
 * Matches P1 (ORD1, 100) with Q1 and leaves P2 (ORD2, 30) open. Only P1 is approved before
 * processing. The test then checks that P1 reached state 99 while P2 stayed below it. The XML file
 * written to the application's XML_OUT folder must hold an entity for P1 with ORDERNR='ORD1' and
 * nothing for P2.
 */
package nl.quarara.matching.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;

import org.junit.Test;

/**
 * Process: an approved, fully matched record of side A is closed and written as XML (the
 * application's XML_OUT directory) with its return-checked fields; an open record stays.
 */
public class ProcessBPTest
{
	@Test
	public void closesApprovedMatchedRecordsAndWritesThemAsXml() throws Exception
	{
		File out = MatchingFixture.tempDirectory("mmout");
		MatchSource matchSource = MatchingFixture.createMatchSource("XOU", new String[] { "P1;ORD1;100", "P2;ORD2;30" },
				new String[] { "Q1;ORD1;100" });
		// XML_OUT points at a fresh temp folder, so the file read below is the one this run wrote.
		ApplicationSettingBO.setValue(0, "XOU", "", "XML_OUT", out.getPath(), matchSource.getDBData());
		new MatchBP(matchSource, false).match();
		int msId = matchSource.getMatchSourceId();
		// Approval follows matching; P1 is both matched and approved, while P2 is neither.
		MatchDtaHorBO.approve(matchSource, MatchDtaHorBO.get(msId, "P1", matchSource.getDBData()));

		new ProcessBP(matchSource, false).process();

		MatchDtaHor p1 = MatchDtaHorBO.get(msId, "P1", matchSource.getDBData());
		MatchDtaHor p2 = MatchDtaHorBO.get(msId, "P2", matchSource.getDBData());
		assertEquals(99, p1.getState());
		assertTrue(p2.getState() < 99);
		// The file name is built from the match source id and the source FACT, and the bytes are
		// decoded as ISO-8859-1.
		String xml = new String(Files.readAllBytes(new File(out, "MMDTA_" + msId + "_FACT_app.xml").toPath()), "ISO-8859-1");
		assertTrue(xml, xml.contains("<entity key=\"P1\""));
		assertTrue(xml, xml.contains("ORDERNR='ORD1'"));
		assertTrue(xml, !xml.contains("\"P2\""));
	}
}
