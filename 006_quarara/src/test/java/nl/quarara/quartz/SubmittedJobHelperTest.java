/*
 * Tests the scheduler helper against the match database: a job with a cron schedule fires and
 * matches its source, and a run time already past is refused without losing rows. Both tests start
 * the scheduler and stop it in finally, because the scheduler is shared process-wide state. The
 * second test also starts it a second time with a stored job that can never fire.
 */
package nl.quarara.quartz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Timestamp;

import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.db.SubmittedJobDataBean;
import nl.quarara.matching.db.SubmittedJobManagerFactory;

import org.junit.Test;
import org.quartz.SchedulerException;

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
		// Both schedule flags are set so the scheduled run takes in side A and side B.
		matchSource.setSchedAIn(true);
		matchSource.setSchedBIn(true);
		SubmittedJobHelper.startScheduler();
		try
		{
			// The Quartz cron expression has a seconds field first, so "0/1 * * * * ?" fires every
			// second.
			SubmittedJob job = SubmittedJobHelper.createJob(matchSource.getDBData(), matchSource.getMatchSourceId(), 10, "", "0/1 * * * * ?", null, "TEST");
			assertNotNull(SubmittedJobHelper.getNextRun(job));
			MatchDtaHor c1 = null;
			// The poll lasts at most 100 rounds of 100 ms, about 10 s. It stops once C1 exists
			// with a non-zero matched amount.
			for (int i = 0; i < 100 && (c1 == null || c1.getAmtMatched().signum() == 0); i++)
			{
				Thread.sleep(100);
				c1 = MatchDtaHorBO.get(matchSource.getMatchSourceId(), "C1", matchSource.getDBData());
			}
			// The job is deleted before the asserts so it stops firing whether or not they pass.
			SubmittedJobHelper.deleteJob(job);
			assertNotNull(c1);
			assertEquals(0, new BigDecimal("40").compareTo(c1.getAmtMatched()));
		}
		finally
		{
			SubmittedJobHelper.stopScheduler();
		}
	}

	/**
	 * A run time already past: creating the job fails to the user and leaves no row, changing an
	 * existing job to it fails to the user and keeps the job, and a start keeps such a job and
	 * still schedules the others.
	 */
	@Test
	public void aRunTimeAlreadyPastFailsToTheUserAndLosesNoJob() throws Exception
	{
		MatchingFixture.getDBData();
		// 86400000 ms is one day, so past and future lie one day before and after now.
		Timestamp past = new Timestamp(System.currentTimeMillis() - 86400000L);
		Timestamp future = new Timestamp(System.currentTimeMillis() + 86400000L);
		SubmittedJobHelper.startScheduler();
		// A valid job for source 792 is kept through the failures below. The test then checks that
		// it survives and still has a next run.
		SubmittedJob job = SubmittedJobHelper.createJob(MatchingFixture.getDBData(), 792, 101, "", null, future, "TEST");
		try
		{
			try
			{
				SubmittedJobHelper.createJob(MatchingFixture.getDBData(), 791, 101, "", null, past, "TEST");
				fail("a job that never runs was created");
			}
			catch (SchedulerException e)
			{
				// The failed create must not have written an SBMJOB row for source 791.
				assertEquals(0, MatchingFixture.query("SELECT * FROM " + MatchingFixture.ENVIRONMENT + ".SBMJOB WHERE MSID=?", 791).size());
			}
			try
			{
				SubmittedJobHelper.updateJob(job, "", null, past);
				fail("a job that never runs was saved");
			}
			catch (SchedulerException e)
			{
				// The failed update must leave the job's single row in place.
				assertEquals(1, MatchingFixture.query("SELECT * FROM " + MatchingFixture.ENVIRONMENT + ".SBMJOB WHERE JOBNUMBER=?", job.getJobNumber()).size());
			}
			SubmittedJobHelper.updateJob(job, "", null, future);
		}
		finally
		{
			SubmittedJobHelper.stopScheduler();
		}
		// This job is written straight through the manager, bypassing the helper's check. Its 2020
		// cron schedule and past run time mean it can never fire again.
		SubmittedJobDataBean missed = new SubmittedJobDataBean();
		missed.setJobNumber(7903);
		missed.setMatchSourceId(793);
		missed.setType(101);
		missed.setParameters("");
		missed.setRunSchedule("0 0 12 1 1 ? 2020");
		missed.setRunTime(past);
		missed.setLocale("nl");
		SubmittedJob missedJob = SubmittedJobManagerFactory.getInstance(MatchingFixture.getDBData()).create(missed);
		// The restart meets the unfireable stored job, which must neither abort the start nor
		// delete the row.
		SubmittedJobHelper.startScheduler();
		try
		{
			assertEquals(1, MatchingFixture.query("SELECT * FROM " + MatchingFixture.ENVIRONMENT + ".SBMJOB WHERE JOBNUMBER=?", 7903).size());
			// The valid job is still scheduled after that restart.
			assertNotNull(SubmittedJobHelper.getNextRun(job));
		}
		finally
		{
			// Both jobs are deleted before the scheduler stops, so no SBMJOB rows are left for
			// later tests.
			SubmittedJobHelper.deleteJob(job);
			SubmittedJobHelper.deleteJob(missedJob);
			SubmittedJobHelper.stopScheduler();
		}
	}
}
