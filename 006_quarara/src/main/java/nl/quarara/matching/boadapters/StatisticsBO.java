/*
 * Records the timing of one matching run for a match source. start creates a Statistics row
 * holding the source pairs, the process name and the begin time. stop must then be called with
 * that same row; it sets the row's end time and resets the match source's state info, last-run
 * time and state to IDLE.
 */
package nl.quarara.matching.boadapters;

import java.sql.Timestamp;

import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Statistics;
import nl.quarara.matching.db.StatisticsDataBean;
import nl.quarara.matching.db.StatisticsManagerFactory;
import nl.quarara.matching.enums.MatchSourceStateEnum;
import nl.quarara.matching.enums.ProcessEnum;

abstract public class StatisticsBO extends BOAdapter
{
	public static Statistics start(MatchSource matchSource, int process) throws Exception
	{
		Statistics statistics = null; 
		StatisticsDataBean bean = new StatisticsDataBean();
		bean.setMatchSourceId(matchSource.getMatchSourceId());
		bean.setApplicationA(matchSource.getApplicationA());
		bean.setSourceA(matchSource.getSourceA());
		bean.setApplicationB(matchSource.getApplicationB());
		bean.setSourceB(matchSource.getSourceB());
		// Stores the value that ProcessEnum.getValue maps from the int code, not the raw int.
		bean.setProcess(ProcessEnum.getValue(process));
		bean.setBeginMatch(new Timestamp(System.currentTimeMillis()));
		statistics = StatisticsManagerFactory.getInstance(matchSource.getDBData()).create(bean);
		return statistics;
	}
	public static void stop(MatchSource matchSource, Statistics statistics) throws Exception
	{
		// One timestamp is used for both the statistics end time and the match source's last run,
		// so the two values are equal.
		Timestamp endTime = new Timestamp(System.currentTimeMillis());
		statistics.setEndMatch(endTime);
		matchSource.refreshData();
		matchSource.setStateInfo("");
		matchSource.setLastRunMatch(endTime);
		matchSource.setState(MatchSourceStateEnum.IDLE);
	}
}
