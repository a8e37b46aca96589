package nl.quarara.quartz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.math.BigDecimal;

import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SubmittedJob;

import org.junit.Test;

/**
 * A scheduled job (SBMJOB row): the started scheduler runs a match job of type 10 at the time of
 * its schedule.
 */
public class SubmittedJobHelperTest
{
	@Test
	public void runsAScheduledMatchJobAtItsTime() throws Exception
	{
		MatchSource matchSource = MatchingFixture.createMatchSource("SCH", new String[] { "C1;ORD1;40" }, new String[] { "D1;ORD1;40" });
		matchSource.setSchedAIn(true);
		matchSource.setSchedBIn(true);
		SubmittedJobHelper.startScheduler();
		try
		{
			SubmittedJob job = SubmittedJobHelper.createJob(matchSource.getDBData(), matchSource.getMatchSourceId(), 10, "", "0/1 * * * * ?", null, "TEST");
			assertNotNull(SubmittedJobHelper.getNextRun(job));
			MatchDtaHor c1 = null;
			for (int i = 0; i < 100 && (c1 == null || c1.getAmtMatched().signum() == 0); i++)
			{
				Thread.sleep(100);
				c1 = MatchDtaHorBO.get(matchSource.getMatchSourceId(), "C1", matchSource.getDBData());
			}
			SubmittedJobHelper.deleteJob(job);
			assertNotNull(c1);
			assertEquals(0, new BigDecimal("40").compareTo(c1.getAmtMatched()));
		}
		finally
		{
			SubmittedJobHelper.stopScheduler();
		}
	}
}
