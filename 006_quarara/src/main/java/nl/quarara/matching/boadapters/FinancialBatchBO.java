/*
 * Creates, closes, looks up and clears financial batches through the batch, journal and
 * journal-detail managers, reached via the DBData passed in or held by a batch. A new batch starts
 * open with state 0 and with zero year, period and journal count, and close moves it to state 1.
 * Deleting a batch's journals removes their detail rows before the journals. Two id helpers read
 * the database: one reads the AUTOID high-water mark, the other reads MAX(id) plus one.
 */
package nl.quarara.matching.boadapters;

import java.util.Date;
import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.FinancialBatchDataBean;
import nl.quarara.matching.db.FinancialBatchManagerFactory;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalDetailManagerFactory;
import nl.quarara.matching.db.JournalManagerFactory;
import nl.quarara.matching.db.impl.FinancialBatchManager_Impl;
import nl.quarara.matching.ui.transformer.DateTimeTransformer;

abstract public class FinancialBatchBO extends BOAdapter
{
	public static FinancialBatch getEmptyBatch(int matchSourceId, long batchId, DBData dbData) throws Exception
	{
		FinancialBatchDataBean bean = new FinancialBatchDataBean();
		bean.setMatchSourceId(matchSourceId);
		bean.setId(batchId);
		bean.setDescription(LanguageHelper.getString("batch_current"));
		bean.setBookYear(0);
		bean.setBookPeriod(0);
		bean.setNrOfJournals(0L);
		// 0 = open
		bean.setState(0);
		
		// The bean is persisted through the manager's create, and the resulting batch is returned
		// with the id the caller chose.
		return FinancialBatchManagerFactory.getInstance(dbData).create(bean);
	}
	
	public static void close(FinancialBatch financialBatch) throws Exception
	{
		// Only an open batch (state 0) can be closed
		if (financialBatch == null || financialBatch.getState() != 0)
		{
			throw new UserMessageException("batch_cannot_be_closed");
		}

		// The localized text is followed by the current date-time, and the whole is cut to its
		// first 30 characters, so a long text can lose part of the time.
		String description = LanguageHelper.getString("batch_processed").trim() + " " + new DateTimeTransformer().transform(new Date());

		if (description.length() > 30)
		{
			description = description.substring(0, 30);
		}

		financialBatch.setDescription(description);
		// 1 = closed
		financialBatch.setState(1);
	}
	
	public static void deleteJournalsFor(FinancialBatch financialBatch) throws Exception
	{
		Iterator<?> iter = JournalBO.getJournalsFor(financialBatch).iterator();
		while (iter.hasNext())
		{
			// Each journal's detail rows are deleted by journalId, and the journals of the batch
			// are deleted after the loop.
			JournalDetailManagerFactory.getInstance(financialBatch.getDBData()).generalDelete("journalId=" + ((Journal)iter.next()).getId());
		}

		JournalManagerFactory.getInstance(financialBatch.getDBData()).generalDelete("batchId=" + financialBatch.getId());
	}

	public static int getPreliminaryBatchId(DBData dbData) throws Exception
	{
		// Reads the highest id handed out so far from the AUTOID table
		FreeQuery qry = QueryFactory.createFreeQuery((FinancialBatchManager_Impl)FinancialBatchManagerFactory.getInstance(dbData), "SELECT HIGHESTID FROM " + dbData.getSchema() + ".AUTOID WHERE BONAME = '"+ FinancialBatch.class.getName() +"'");
		Object[][] maxRslt = qry.getResultArray();

		// Falls back to 1 when the AUTOID row is missing or its HIGHESTID is null.
		int id = 1;
		if (maxRslt.length > 0 && maxRslt[0].length > 0)
		{
			id = (maxRslt[0][0]==null)?1:((Number)maxRslt[0][0]).intValue();
		}

		return id;
	}

	public static FinancialBatch geFinancialBatch(String batchId, DBData dbData) throws Exception
	{
		// Long.valueOf throws NumberFormatException when batchId is not a decimal number.
		FinancialBatch batch = FinancialBatchManagerFactory.getInstance(dbData).findByPrimaryKey(Long.valueOf(batchId));

		return batch;
	}
	
	public static long getNewBatchId(DBData dbData) throws Exception
	{
		String qry = "SELECT MAX( id ) FROM FinancialBatch";
		
		FreeQuery max = QueryFactory.createFreeQuery((FinancialBatchManager_Impl)FinancialBatchManagerFactory.getInstance(dbData), qry);
		Object[][] maxRslt = max.getResultArray(); 
			
		// The result is 0 when the query gives no row, 1 when MAX is null, and otherwise MAX plus
		// one, so 41 gives 42.
		long id	= 0;
		if(maxRslt.length > 0 && maxRslt[0].length > 0)
			id = (maxRslt[0][0]==null)?1:((Number)maxRslt[0][0]).longValue()+1;
		
		return id;
	}
}
