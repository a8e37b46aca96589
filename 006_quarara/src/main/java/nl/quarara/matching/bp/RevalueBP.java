/*
 * Revalues the home-currency amounts of a match source's MatchDtaHor records with new currency
 * rates, and creates a journal and events for each changed record. The constructor stores the
 * parameters and refreshes the match source. reValue starts statistics, loads the rates for the
 * date and period into koersen, marks the source BUSY, and derives the first journal id from the
 * current maximum. It then revalues the selection picked by the application code and, when detail
 * matching is used, recalculates the changed totals. Statistics are always stopped, and errors are
 * logged and rethrown as UserErrorMessage.
 */
package nl.quarara.matching.bp;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.Constants;
import nl.quarara.matching.boadapters.CurrencyBO;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.boadapters.StatisticsBO;
import nl.quarara.matching.db.JournalManager;
import nl.quarara.matching.db.JournalManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorDataBean;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Statistics;
import nl.quarara.matching.db.impl.JournalManager_Impl;
import nl.quarara.matching.enums.MatchSourceStateEnum;
import nl.quarara.matching.enums.ProcessEnum;

/**
 * 
 * Revalue BP
 *
 */
public class RevalueBP
{
	private MatchSource matchSource;
	private String application;
	private String date;
	private String period;
	private long journalId;
	private BigDecimal newRate;
	private HashMap<String, BigDecimal> koersen;
	/**
	 * Holds the current selection; processCollection iterates this field.
	 */
	Collection<?> col = null;
	private JournalManager mgrJrn;
	public static final BigDecimal ZERO = Constants.ZERO;

	public RevalueBP(MatchSource matchSource, String application, String date, String period) throws Exception
	{
		this.matchSource = matchSource;
		this.application = application;
		this.date = date;
		this.period = period;
		this.matchSource.refreshData();
	}

	public void reValue() throws Exception
	{
		Statistics statistics = StatisticsBO.start(matchSource, ProcessEnum.REVALUE);
		// Maps currency to new rate; records whose currency has no entry are left unchanged by
		// revalue.
		koersen = CurrencyBO.getAllRates(matchSource, date, period);
		mgrJrn = JournalManagerFactory.getInstance(matchSource.getDBData());
		try
		{
			matchSource.setState(MatchSourceStateEnum.BUSY);

			// Determine the next journal id for re-Valuation
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT MAX(id) FROM Journal");
			sb.append(" WHERE matchSourceId=" + matchSource.getMatchSourceId());
			FreeQuery max = QueryFactory.createFreeQuery((JournalManager_Impl) JournalManagerFactory.getInstance(matchSource.getDBData()), sb.toString());
			Object[][] maxRslt = max.getResultArray();
			// A NULL maximum (no journals yet) starts the ids at 1, and a maximum of 17 starts
			// them at 18. With no result row at all, journalId keeps its previous value.
			if (maxRslt.length > 0 && maxRslt[0].length > 0)
				journalId = maxRslt[0][0] == null ? 1 : ((Number) maxRslt[0][0]).longValue() + 1;

			// The checks are independent: "1" and "2" each process one selection, "3" processes
			// both in turn, and any other value processes nothing.
			if (application.equals("1"))
			{
				col = MatchDtaHorBO.getRecordsToBeRevalued(matchSource, "", "", true, true);
				processCollection(col, true);
			}
			if (application.equals("2"))
			{
				col = MatchDtaHorBO.getRecordsToBeRevalued(matchSource, "", "", false, true);
				processCollection(col, false);
			}
			if (application.equals("3"))
			{
				col = MatchDtaHorBO.getRecordsToBeRevalued(matchSource, "", "", true, true);
				processCollection(col, true);
				col.clear();
				col = MatchDtaHorBO.getRecordsToBeRevalued(matchSource, "", "", false, true);
				processCollection(col, false);
			}
			if (matchSource.useDetailMatching(true))
				MatchDtaTotalBO.recalculateChangedRecords(matchSource, true);
		}
		catch (Exception e)
		{
			Log.error(e);
			throw new UserErrorMessage(e.getMessage());
		}
		finally
		{
			StatisticsBO.stop(matchSource, statistics);
		}
	}

	/**
	 * Passes each record of the selection held in col to revalue, in iteration order.
	 */
	public void processCollection(Collection<?> coll, boolean primary) throws Exception
	{
		MatchDtaHor record = null;
		Iterator<?> iter = col.iterator();
		while (iter.hasNext())
		{
			record = (MatchDtaHor) iter.next();
			revalue(record);
		}
	}

	public void revalue(MatchDtaHor matchDtaHor) throws Exception
	{
		newRate = koersen.get(matchDtaHor.getCurrency());
		if (newRate != null)
		{
			MatchDtaHorDataBean bean = matchDtaHor.getMatchDtaHorDataBean();
			BigDecimal oldRate = matchDtaHor.getRate();
			bean.setAmtSettled(matchDtaHor.getAmtSettledF().multiply(newRate));
			bean.setAmtAcceptedRate(ZERO);
			// The stored matched amount divided by its F amount is the effective old rate, so the
			// accepted-rate amount is amtMatchedF × (newRate − old). For example, 100 and 110 with
			// a newRate of 1.2 give 100 × 0.1 = 10.0. Zero matched F amounts are skipped to avoid
			// dividing by zero, and DECIMAL128 keeps non-terminating quotients from throwing.
			if (matchDtaHor.getAmtMatchedF().doubleValue() != 0)
			{
				bean.setAmtAcceptedRate(matchDtaHor.getAmtMatchedF().multiply(newRate.subtract(matchDtaHor.getAmtMatched().divide(matchDtaHor.getAmtMatchedF(), MathContext.DECIMAL128))));
			}
			// Compared with the record's stored value, which the bean change has not altered; a
			// non-zero result produces the second event below.
			BigDecimal rateDiff = bean.getAmtAcceptedRate().subtract(matchDtaHor.getAmtAcceptedRate());
			bean.setRate(newRate);
			bean.setAmtMatchable(matchDtaHor.getAmtMatchableF().multiply(newRate));
			bean.setAmtToMatch(matchDtaHor.getAmtToMatchF().multiply(newRate));
			bean.setAmtWrittenOff(matchDtaHor.getAmtWrittenOffF().multiply(newRate));
			bean.setAmtSettled(matchDtaHor.getAmtSettledF().multiply(newRate));

			// Revaluation amount = (newRate − oldRate) × amtToMatchF, so going from 1.1 to 1.2
			// with 50 still to match gives 5.0.
			BigDecimal diff = newRate.subtract(oldRate).multiply(matchDtaHor.getAmtToMatchF());
			bean.setAmountReValue(diff);
			bean.setJournal3State(1);
			// A journal is created with the current id, the record takes that id, and the counter
			// then advances, so each revalued record gets its own journal.
			mgrJrn.create(matchSource.getMatchSourceId(), journalId);
			bean.setJournal3(journalId++);
			matchDtaHor.update(bean);
			// Flags the total so that MatchDtaTotalBO.recalculateChangedRecords in reValue picks
			// it up.
			matchDtaHor.getMatchDtaTotal(matchSource).setChanged(true);

			EventBO eventBO = matchSource.getEventBO();
			eventBO.create(matchDtaHor, null, 32, diff, ZERO);
			if (rateDiff.doubleValue() != 0)
				eventBO.create(matchDtaHor, null, 15, rateDiff, ZERO);
		}
	}

}
