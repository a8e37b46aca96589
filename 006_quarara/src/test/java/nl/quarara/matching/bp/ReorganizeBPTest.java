package nl.quarara.matching.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.selection.ReorganizeSelection;

import org.junit.Test;

/**
 * Reorganize: processed (closed) records of side A are deleted with the records matched to them,
 * open records stay, and the report lists what was deleted; recovery records of older versions
 * are deleted, those of this version stay.
 */
public class ReorganizeBPTest
{
	@Test
	public void deletesClosedRecordsWithTheirMatchesAndReportsThem() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("RGZ", new String[] { "K1;ORD1;10", "K2;ORD2;5" },
				new String[] { "L1;ORD1;10" });
		int msId = matchSource.getMatchSourceId();
		new MatchBP(matchSource, false).match();
		MatchDtaHorBO.approve(matchSource, MatchDtaHorBO.get(msId, "K1", matchSource.getDBData()));
		new ProcessBP(matchSource, false).process();
		File report = new File(MatchingFixture.tempDirectory("mmrgz"), "reorg.txt");
		ReorganizeSelection selection = new ReorganizeSelection(msId);
		// a recovery record of an older version, besides those of this version written by the processing
		MatchingFixture.execute("INSERT INTO " + MatchingFixture.ENVIRONMENT + ".MMRECOVERY (MSID, APPID, TYPE, DESCR, VERSION) VALUES (?, ?, ?, ?, ?)", msId, "RGZ", 1, "Old",
				"2024.12.0001");
		int current = recoveries(msId, "2025.01.0001");
		assertTrue(current > 0);
		selection.load("1=true;2=" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ";3=true;5=false;6=" + report.getPath() + ";");

		new ReorganizeBP().execute(selection, matchSource.getDBData());

		assertNull(MatchDtaHorBO.get(msId, "K1", matchSource.getDBData()));
		assertNull(MatchDtaHorBO.get(msId, "L1", matchSource.getDBData()));
		assertNotNull(MatchDtaHorBO.get(msId, "K2", matchSource.getDBData()));
		String text = new String(Files.readAllBytes(report.toPath()));
		assertTrue(text, text.contains("K1") && text.contains("L1"));
		assertEquals(0, recoveries(msId, "2024.12.0001"));
		assertEquals(current, recoveries(msId, "2025.01.0001"));
	}

	private static int recoveries(int msId, String version) throws Exception
	{
		return MatchingFixture.query("SELECT * FROM " + MatchingFixture.ENVIRONMENT + ".MMRECOVERY WHERE MSID=? AND VERSION=?", msId, version).size();
	}
}
