package nl.quarara.matching.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.quartz.SubmittedJobHelper;

import org.junit.Test;

/**
 * The "to be received" report (job type 101, as scheduled): a CSV file in the report folder of the
 * match source with the open records of side B.
 */
public class ToBeReceivedReportBPTest
{
	@Test
	public void writesTheOpenRecordsOfSideBToTheReportFolder() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("RPT", new String[] { "G1;ORD1;60" },
				new String[] { "H1;ORD1;60", "H2;ORD5;12.5" });
		new MatchBP(matchSource, false).match();

		SubmittedJobHelper.executeJob(matchSource.getMatchSourceId(), 101, "", matchSource.getDBData());

		File[] files = new File(matchSource.getReportFolder()).listFiles((dir, name) -> name.endsWith(".csv"));
		assertEquals(1, files.length);
		String csv = new String(Files.readAllBytes(files[0].toPath()));
		assertTrue(csv, csv.contains("\"ORD5\";\"12,50\""));
	}
}
