/*
 * Creates the MMPOLL environment when missing, sets EXT_JOB to 1 there and in the fixture
 * environment, and stores a type-10 request for a new match source with one line per side. One
 * starter polls both environments, then drops MMPOLL; the test waits for the request row to vanish
 * and checks the match.
 */
package nl.quarara.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.math.BigDecimal;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.EnvironmentDataBean;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.ExternalJobDataBean;
import nl.quarara.matching.db.ExternalJobManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;

import org.junit.Test;

/**
 * An external job request (EXTJOB row) is picked up by the polling of its environment (every
 * EXT_JOB minutes), run and removed; stopping the polling of another environment leaves it
 * running. EXT_JOB counts whole minutes, so the first poll comes after one minute.
 */
public class ExternalJobStarterTest
{
	@Test
	public void picksUpAndRemovesARequestedJob() throws Exception
	{
		// The environment row is made only when the shared in-memory database lacks it;
		// MMSetup.setup follows the create, as in MatchingFixture.getDBData.
		if (MatchingFixture.query("SELECT * FROM MMGEN.ENVIRON WHERE MMDTALIB=?", "MMPOLL").isEmpty())
		{
			EnvironmentDataBean environment = new EnvironmentDataBean();
			environment.setMMDtaLib("MMPOLL");
			EnvironmentManagerFactory.getInstance().create(environment);
			MMSetup.setup();
		}
		DBData other = BOAdapter.getDBData("MMPOLL");
		ApplicationSettingBO.setValue(0, "MM", "", "EXT_JOB", "1", other);
		MatchSource matchSource = MatchingFixture.createMatchSource("EXT", new String[] { "E1;ORD1;15" }, new String[] { "F1;ORD1;15" });
		matchSource.setSchedAIn(true);
		matchSource.setSchedBIn(true);
		ApplicationSettingBO.setValue(0, "MM", "", "EXT_JOB", "1", matchSource.getDBData());
		ExternalJobDataBean request = new ExternalJobDataBean();
		request.setMatchSourceId(matchSource.getMatchSourceId());
		request.setType(10);
		ExternalJobManagerFactory.getInstance(matchSource.getDBData()).create(request);

		ExternalJobStarter starter = new ExternalJobStarter();
		starter.startPolling(other);
		starter.startPolling(matchSource.getDBData());
		try
		{
			starter.stopPolling(other);
			MatchDtaHor e1 = null;
			// Ends when the request row is gone or after 150 one-second sleeps, so a job never
			// picked up fails on the asserts instead of hanging; a first poll after one minute
			// fits well within this.
			for (int i = 0; i < 150 && ExternalJobManagerFactory.getInstance(matchSource.getDBData()).getFirstObject(null) != null; i++)
			{
				Thread.sleep(1000);
			}
			e1 = MatchDtaHorBO.get(matchSource.getMatchSourceId(), "E1", matchSource.getDBData());
			assertNotNull(e1);
			// compareTo ignores scale, so a stored 15.00 equals 15.
			assertEquals(0, new BigDecimal("15").compareTo(e1.getAmtMatched()));
			assertEquals(null, ExternalJobManagerFactory.getInstance(matchSource.getDBData()).getFirstObject(null));
		}
		finally
		{
			starter.stopPolling(matchSource.getDBData());
			// Only the fixture environment's EXT_JOB row is deleted; MMPOLL keeps its value of 1.
			MatchingFixture.execute("DELETE FROM " + MatchingFixture.ENVIRONMENT + ".APPSET WHERE MSID=0 AND APPID='MM' AND KEYFLD='EXT_JOB'");
		}
	}
}
