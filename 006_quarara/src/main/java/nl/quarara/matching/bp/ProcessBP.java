/*
 * Runs one closing pass for a match source: it marks the source busy, prepares and closes the
 * A-side records and then the B-side records, hands each side's closed records to an export or
 * approval step, and finally collects pending journals into a financial batch. process() is the
 * entry point. For each side, process(boolean) calls prepareForClose, then close, then
 * writeClosedRecordsToFile, and writeJournals runs only after both sides are done. State 90 marks
 * records and totals as prepared for close, and close() moves them on to CLOSED. The default book
 * year and period set in process(), and the processTime taken at construction, are shared by every
 * record and journal handled in the run.
 */
package nl.quarara.matching.bp;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.ApproveBO;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.boadapters.FinancialBatchBO;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.boadapters.MatchKeyBO;
import nl.quarara.matching.boadapters.SettlementKeyBO;
import nl.quarara.matching.db.EventManager;
import nl.quarara.matching.db.EventManagerFactory;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalManager;
import nl.quarara.matching.db.JournalManagerFactory;
import nl.quarara.matching.db.JournalPK;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorDataBean;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchDtaTotalManagerFactory;
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Statistics;
import nl.quarara.matching.db.StatisticsDataBean;
import nl.quarara.matching.db.StatisticsManagerFactory;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;
import nl.quarara.matching.enums.JournalStateEnum;
import nl.quarara.matching.enums.MatchSourceStateEnum;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.script.ScriptHelper;
import nl.quarara.matching.ui.Period;
import nl.quarara.matching.ui.RecoveryHelper;
import nl.quarara.matching.xml.ExtWriter;
import nl.quarara.matching.xml.XmlWriter;

public class ProcessBP
{	
	public static final String XML_JRN_SEPARATOR       = "#@#CONDENSED#@#";
	
	
    /**
     * Used as both amounts on the close events created in close().
     */
    private static BigDecimal ZERO               = BigDecimal.ZERO;   

    private MatchSource matchSource;
    private EventManager eventMgr;
    private EventBO eventBO;
    /**
     * The book year and period fields are filled by process() before any journal is built;
     * createJournals uses them wherever a journal holds 0.
     */
    private int matchSourceId, defaultBookYear, defaultBookPeriod;
	private boolean scheduled;
	private DBData dbData;
    private Timestamp processTime;

    /**
     * Stays null until getPrimaryReadyRecords runs, and that method replaces it on every call. It
     * is keyed by legacy key with null values, so it works as a set.
     */
    HashMap<String, String> closedPrimaryRecords = null;
    
	/**
	 * 
	 * @param matchSource
	 * @param scheduled
	 * @throws Exception
	 */
	public ProcessBP(MatchSource matchSource, boolean scheduled) throws Exception
	{
		this.matchSource          = matchSource;
		// Reloads the source before its DBData and id are copied, so those fields reflect the
		// stored row.
		this.matchSource.refreshData();
		this.dbData               = matchSource.getDBData();
		matchSourceId             = matchSource.getMatchSourceId();
		this.scheduled            = scheduled;
		eventMgr                  = EventManagerFactory.getInstance(dbData);
		eventBO                   = new EventBO(matchSource);
		// Taken once, so every record closed by this instance gets the same process time.
		processTime               = new Timestamp(System.currentTimeMillis());		
	}
	/**
	 * The statistics row is created before the state checks. The checks throw outside the try
	 * block, so for a non-idle source or a blank official the finally block does not run: no end
	 * time is set and the source state is left as it was found.
	 */
	public void process() throws Exception
	{
		Statistics statistics = null;
		StatisticsDataBean bean = new StatisticsDataBean();
		bean.setMatchSourceId(matchSource.getMatchSourceId());
		bean.setApplicationA(matchSource.getApplicationA());
		bean.setSourceA(matchSource.getSourceA());
		bean.setApplicationB(matchSource.getApplicationB());
		bean.setSourceB(matchSource.getSourceB());
		bean.setBeginMatch(new Timestamp(System.currentTimeMillis()));
		statistics = StatisticsManagerFactory.getInstance(dbData).create(bean);

		// Refuses to start unless the source is IDLE; the message names the source id, its current
		// state and the schema.
		if (matchSource.getState() != MatchSourceStateEnum.IDLE)
		{
			StringBuffer sb = new StringBuffer();
			sb.append(LanguageHelper.getString("matching_already_active"));
			sb.append(" (Id=");
			sb.append(matchSource.getMatchSourceId());
			sb.append(", Status=");
			sb.append(MatchSourceStateEnum.getValue(""+matchSource.getState()));
			sb.append(", Omgeving=");
			sb.append(matchSource.getDBData().getSchema());
			sb.append(")");
			
			throw new UserErrorMessage(sb.toString());
		}
		
		if (matchSource.getFunctionaris().trim().equals(""))
		{
			throw new UserMessageException(LanguageHelper.getString("official_not_filled_in"));
		}
		// Any failure inside the try block is logged and rethrown as a UserErrorMessage carrying
		// the original message, and the finally block then puts the source back to IDLE with empty
		// state info.
		try
		{
			//*** Flag the MatchSource as busy ***
			matchSource.setState(MatchSourceStateEnum.BUSY);
			
			//*** Retrieve the values for the default year to book in ***
			Period period = new Period(matchSource);
			// The period is read after the source is flagged BUSY, and its year and period become
			// the defaults that createJournals applies to journals that hold 0.
			defaultBookYear   = period.getBookYear(); 
			defaultBookPeriod = period.getPeriod();
			
			// The A side runs before the B side, and journals are written only afterwards, because
			// prepare and close set journal2State to 1, which is the flag createJournals selects
			// on.
			process(true);
			process(false);
			
			writeJournals();
		}
		catch (Exception e)
		{
			Log.error(e);
			throw new UserErrorMessage(e.getMessage());
		}
		finally
		{
			Timestamp endTime = new Timestamp(System.currentTimeMillis());
			statistics.setEndMatch(endTime);
			//*** Set end time and state (ready) ***
			matchSource.refreshData();
			matchSource.setLastRunMatch(endTime);
			matchSource.setState(MatchSourceStateEnum.IDLE);
			matchSource.setStateInfo("");
		}
	}
	/**
	 * For one side, the steps must run in this order: prepare moves records to state 90, close
	 * only picks up state 90, and the export works on what close returned.
	 */
	private void process(boolean primary) throws Exception
	{
		prepareForClose(primary);
		
		Collection<MatchDtaHor> closedRecords = close(primary);
		writeClosedRecordsToFile (closedRecords, primary);
	}
	/**
	 * Selects this side's records whose matchable amount is 0 and whose state is below 90 and not
	 * 70. Each one that passes isReadyForPrepare gets journal2State 1 and state 90. The totals are
	 * then recalculated, and totals at state 50 move to 90.
	 */
	private void prepareForClose(boolean primary) throws Exception
	{
		MatchDtaHor matchDtaHor = null;
		MatchDtaHorDataBean bean = null;
		
		StringBuffer filter = new StringBuffer();
		filter.append("matchSourceId="+ matchSourceId + " AND ");
		filter.append("aB='" + (primary ? "A" : "B") + "' AND ");
		filter.append("amtMatchableF=0 AND ");
		filter.append("state<>70 AND ");
		filter.append("state<90");
		Query query = QueryFactory.create(filter.toString());
		Collection<MatchDtaHor> readyRecords = MatchDtaHorManagerFactory.getInstance(dbData).getCollection(query);
		
		// With detail matching on, the candidates are first narrowed by the side-specific group or
		// match-key checks.
		if (matchSource.getUseDetailMatching())
		{
			if (primary)
				readyRecords = getPrimaryReadyRecords (readyRecords, primary);
			else
				readyRecords = getSecundaryReadyRecords (readyRecords, primary);
		}
		
		Iterator<?> iter = readyRecords.iterator();
		while (iter.hasNext())
		{
			matchDtaHor = (MatchDtaHor) iter.next();
			if (isReadyForPrepare(matchDtaHor, primary))
			{
				bean = matchDtaHor.getMatchDtaHorDataBean();
				//*** Flag journal 2 as ready and the record as prepared for close ***
				bean.setJournal2State (1);
				bean.setState (90);
				matchDtaHor.update(bean);				
			}
		}

		//*** Recalculate the changed total records ***
		MatchDtaTotalBO.recalculateChangedRecords(matchSource, primary);

		//*** Mark the total records in state 50 as prepared for close ***
		StringBuffer set = new StringBuffer();
		set.append("state=90");
		
		StringBuffer where = new StringBuffer();
		where.append("matchSourceId="+ matchSourceId + " AND ");
		where.append("aB='" + (primary ? "A" : "B") + "' AND ");
		where.append("state=50");
		// Set and where are passed as raw SQL fragments; every total of this side at state 50 is
		// updated in one statement.
		MatchDtaTotalManagerFactory.getInstance(dbData).generalUpdate(set.toString(), where.toString());
		
	}
	/**
	 * Closes every record of this side at state 90. For each one it closes the match and
	 * settlement keys, records event 16 for side A or 17 for side B, marks the record CLOSED and
	 * stamps processTime. The detail-matching flag here comes from useDetailMatching(primary), not
	 * the getUseDetailMatching() used in prepareForClose.
	 */
	private Collection<MatchDtaHor> close(boolean primary) throws Exception
	{
		boolean useDetailMatching = matchSource.useDetailMatching(primary);
		MatchDtaHor matchDtaHor = null;
		
		//*** Determine the selection ***
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM MatchDtaHor WHERE ");
		sb.append("matchSourceId="+ matchSourceId + " AND ");
		sb.append("aB='" + (primary ? "A" : "B") + "' AND ");
		sb.append("state=90");

		FreeQuery qry = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl) MatchDtaHorManagerFactory.getInstance(dbData), sb.toString());
		Iterator<?> records = qry.getCollection().iterator();
		
		Collection<MatchDtaHor> closedRecords = new ArrayList<MatchDtaHor>();
		while (records.hasNext())
		{
			matchDtaHor = (MatchDtaHor) records.next();
			
			MatchKeyBO.close(matchDtaHor);
			SettlementKeyBO.close(matchDtaHor);
			
			//*** Make sure journal 2 is flagged as ready *** 
			if (matchDtaHor.getJournal2State()==0)
				matchDtaHor.setJournal2State(1);
			
			if (primary)
				eventBO.create(matchDtaHor, null, 16, ZERO, ZERO);
			else
				eventBO.create(null, matchDtaHor, 17, ZERO, ZERO);
			
			matchDtaHor.setState(MatchStateEnum.CLOSED);
			matchDtaHor.setProcessTime(processTime);

			// Without detail matching, the closed records themselves are returned for export; with
			// it, the export list is rebuilt from the totals after the loop.
			if (!useDetailMatching)
				closedRecords.add(matchDtaHor);
		}
		if (useDetailMatching)
		{
			closedRecords = getFromPreparedTotalRecords(primary);
		}
		return closedRecords;
	}
	/**
	 * Each total at state 90 adds the records from MatchDtaTotalBO.getGroupFor(total, true) and is
	 * then marked CLOSED, so a total with an empty group still closes but adds nothing.
	 */
	private Collection<MatchDtaHor> getFromPreparedTotalRecords(boolean primary) throws Exception
	{
		Collection<MatchDtaHor> closedRecords = new ArrayList<MatchDtaHor>();
		StringBuffer filter = new StringBuffer();
		filter.append("matchSourceId="+ matchSourceId + " AND ");
		filter.append("aB='" + (primary ? "A" : "B") + "' AND ");
		filter.append("state=90");
		Query query = QueryFactory.create(filter.toString());
		Iterator<?> iter = MatchDtaTotalManagerFactory.getInstance(dbData).getCollection(query).iterator();
		MatchDtaTotal matchDtaTotal = null;
		while (iter.hasNext())
		{
			matchDtaTotal = (MatchDtaTotal) iter.next();
			closedRecords.addAll(MatchDtaTotalBO.getGroupFor(matchDtaTotal, true));
			//*** Mark the total record as closed ***
			matchDtaTotal.setState(MatchStateEnum.CLOSED);
		}
		return closedRecords;
	}
	/**
	 * Selects every record of the source with any journal state at 1, ordered by journal1. A
	 * record whose return values cannot be read is skipped whole, so its states stay at 1 for a
	 * later run. Each journal at 1 gets default year and period if needed, detail lines (import,
	 * close or revalue), event updates, the transient data, state PROCESSED and the batch id, and
	 * its state on the record then becomes 2. If one journal fails, only that journal's state
	 * stays at 1.
	 */
	private Collection<Journal> createJournals(long batchId) throws Exception
	{
		Collection<Journal> journals = new ArrayList<Journal>();
		JournalManager jrnMgr = JournalManagerFactory.getInstance(dbData);
		Journal journal = null;
				
		MatchDtaHor matchDtaHor = null;
		// The key object is reused; only its id changes for each journal lookup.
		JournalPK jrnKey = new JournalPK();
		jrnKey.setMatchSourceId(matchSourceId);
		String transientData = "";

		//*** Determine the selection ***
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM MatchDtaHor WHERE ");
		sb.append("matchSourceId="+ matchSourceId   + " AND (");
		sb.append("journal1State=1 OR ");
		sb.append("journal2State=1 OR ");
		sb.append("journal3State=1)");
		sb.append("ORDER BY journal1");

		FreeQuery qry = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl) MatchDtaHorManagerFactory.getInstance(dbData), sb.toString());
		Iterator<?> records = qry.getCollection().iterator();
		
		while (records.hasNext())
		{
			matchDtaHor = (MatchDtaHor) records.next();
			try { transientData = XmlWriter.getReturnValues(matchSourceId, matchDtaHor.getLegacyKey(), dbData); }
			catch (Exception e) { Log.error(e); continue; /* Skip this record */ }

			//*** Process journal 1 ***
			if (matchDtaHor.getJournal1State() == 1)
			{
				try
				{
					jrnKey.setId(matchDtaHor.getJournal1());
					journal = jrnMgr.findByPrimaryKey(jrnKey);
					// A 0 counts as unset: a journal with year 0 and period 3 takes
					// defaultBookYear and keeps period 3.
					if (journal.getBookYear()==0)
						journal.setBookYear(defaultBookYear);
					if (journal.getBookPeriod()==0)
						journal.setBookPeriod(defaultBookPeriod);
					JournalBO.createJournalDetailDataBeansForImport(matchSource, matchDtaHor, true);
					// Only journal 1 passes true, which makes updateEvents match the record's own
					// type 0 or 1 events rather than the later types.
					updateEvents(matchDtaHor, journal.getBookYear(), journal.getBookPeriod(), true);
					journal.setTransientData(transientData);
					journal.setState(JournalStateEnum.PROCESSED);
					journal.setBatchId(batchId);
					journals.add(journal);
					matchDtaHor.setJournal1State(2);
					
				}
				catch (Exception e) { Log.error(e); /* Skip this journal */ }
			}
			//*** Process journal 2 ***
			if (matchDtaHor.getJournal2State() == 1)
			{
				try
				{
					jrnKey.setId(matchDtaHor.getJournal2());
					journal = jrnMgr.findByPrimaryKey(jrnKey);
					if (journal.getBookYear()==0)
						journal.setBookYear(defaultBookYear);
					if (journal.getBookPeriod()==0)
						journal.setBookPeriod(defaultBookPeriod);
					JournalBO.createJournalDetailDataBeansForClose(matchSource, matchDtaHor, true);
					updateEvents(matchDtaHor, journal.getBookYear(), journal.getBookPeriod(), false);
					journal.setTransientData(transientData);
					journal.setState(JournalStateEnum.PROCESSED);
					journal.setBatchId(batchId);
					journals.add(journal);
					matchDtaHor.setJournal2State(2);
					
				}
				catch (Exception e) { Log.error(e); /* Skip this journal */ }
			}
			//*** Process journal 3 ***
			if (matchDtaHor.getJournal3State() == 1)
			{
				try
				{
					jrnKey.setId(matchDtaHor.getJournal3());
					journal = jrnMgr.findByPrimaryKey(jrnKey);
					if (journal.getBookYear()==0)
						journal.setBookYear(defaultBookYear);
					if (journal.getBookPeriod()==0)
						journal.setBookPeriod(defaultBookPeriod);
					JournalBO.createJournalDetailDataBeansForRevalue(matchSource, matchDtaHor, true);
					updateEvents(matchDtaHor, journal.getBookYear(), journal.getBookPeriod(), false);
					journal.setTransientData(transientData);
					journal.setState(JournalStateEnum.PROCESSED);
					journal.setBatchId(batchId);
					journals.add(journal);
					matchDtaHor.setJournal3State(2);

				}
				catch (Exception e) { Log.error(e); /* Skip this journal */ }
			}
		}
		return journals;
	}
	
	/**
	 * On side A, an APPROVED record is ready. Otherwise the record needs a nonzero settled amount
	 * and a settlement key that SettlementKeyBO reports as ready; a record that is neither
	 * approved nor settled is not ready. On side B, only the match-key check counts.
	 */
	private boolean isReadyForPrepare(MatchDtaHor matchDtaHor, boolean primary) throws Exception
	{
		boolean matchKeyIsReadyForPrepare   = false;
		boolean sttleKeyIsReadyForPrepare = false;
		if (primary)
		{
			if (matchDtaHor.getState() == MatchStateEnum.APPROVED)
			{
				matchKeyIsReadyForPrepare = true;
				sttleKeyIsReadyForPrepare = true;
			}
			else if (matchDtaHor.getAmtSettledF().doubleValue() != 0)
			{
				matchKeyIsReadyForPrepare   = true;
				sttleKeyIsReadyForPrepare = SettlementKeyBO.isReadyForPrepare(matchDtaHor);
			}
		}
		else
		{
			matchKeyIsReadyForPrepare   = MatchKeyBO.isReadyForPrepare(matchDtaHor);
			sttleKeyIsReadyForPrepare = true;
		}

		return matchKeyIsReadyForPrepare && sttleKeyIsReadyForPrepare;
	}
	/**
	 * Reads XML_OUT for the side's application. "N" returns at once, so the script does not run
	 * either. A null or blank setting sends the unfiltered records to ExtWriter. Any other value
	 * except "F" filters the records and writes XML. "F" filters the records, saves them as
	 * approved recovery data and approves them. In every case except "N", the script with code "P"
	 * runs afterwards.
	 */
	private void writeClosedRecordsToFile (Collection<MatchDtaHor> closedRecords, boolean primary) throws Exception
	{
		/* Check if there is something to write */
		String setting = ApplicationSettingBO.getValue(0, 
									primary ? matchSource.getApplicationA() : matchSource.getApplicationB(), 
										"", "XML_OUT", matchSource.getDBData());
		if (setting != null && setting.trim().equals("N"))
			return;
		
		if (setting==null || setting.trim().length()==0)
			ExtWriter.writeClosedRecords(matchSource, primary, closedRecords);
		else if (!setting.trim().equals ("F"))
		{
			closedRecords = filterClosedRecordsForXML (closedRecords, primary);
			XmlWriter.writeClosedRecords(matchSource, primary, closedRecords);
		}
		else if (setting.trim().equals ("F"))
		{
			closedRecords = filterClosedRecordsForXML (closedRecords, primary);
			RecoveryHelper.saveApprovedData(matchSource, true, closedRecords);
			ApproveBO.approveRecords(closedRecords, matchSource);
		}

		//*** Execute a script that has been defined ***
		ScriptHelper.execute(matchSource, primary, scheduled, "P");
		
		return;
	}
	
	/**
	 * Builds a batch the same way writeJournals does, but it does not check XML_JRN, takes no
	 * lock, and prints an XML write failure without rethrowing it.
	 */
	private void writeJournalsToFile() throws Exception
	{
		long id = FinancialBatchBO.getNewBatchId(dbData);
		Collection<Journal> journals = createJournals(id); 
		long nrOfJournals = journals.size();
		if (nrOfJournals > 0)
		{
			FinancialBatch batch = FinancialBatchBO.getEmptyBatch(matchSourceId, id, dbData);
			batch.setMatchSourceId(matchSourceId);
			batch.setNrOfJournals(nrOfJournals);
			FinancialBatchBO.close(batch);
			String xmlData = "";
			try
			{
				xmlData = XmlWriter.writeJournals(matchSource, journals, id, defaultBookYear, defaultBookPeriod);
				RecoveryHelper.saveFinBatch(matchSource, batch.getId(), 
						LanguageHelper.getString("Label.FinBatch").trim()+ " " + batch.getId(), nrOfJournals, xmlData);
			}
			catch (Exception e)	{ System.out.println("Error writing xml-data (length = " + xmlData.length() + " bytes): ");	}
		}
		return;
	}

	/**
	 * Reads XML_JRN for application A only, and "N" skips the whole journal step. Journals are
	 * collected and given their batch id while the lock is held, and the batch is closed before
	 * any output is written.
	 */
	private void writeJournals() throws Exception
	{
		//*** Check if there is something to write ***
		String setting = ApplicationSettingBO.getValue(0, matchSource.getApplicationA(), "", "XML_JRN", matchSource.getDBData());
		if (setting.trim().equals("N"))
			return;

		// A batch id is taken even when no journal is found; the batch itself is only created when
		// there is at least one journal. The id is MAX(id)+1 until its batch is stored, so one run
		// at a time takes an id, marks its journals with it and stores its batch.
		long id;
		Collection<Journal> journals;
		FinancialBatch batch = null;
		synchronized (FinancialBatchBO.class)
		{
			id = FinancialBatchBO.getNewBatchId(dbData);
			journals = createJournals(id);
			if (journals.size() > 0)
				batch = FinancialBatchBO.getEmptyBatch(matchSourceId, id, dbData);
		}
		long nrOfJournals = journals.size();
		if (nrOfJournals > 0)
		{
			batch.setMatchSourceId(matchSourceId);
			batch.setNrOfJournals(nrOfJournals);
			FinancialBatchBO.close(batch);
			
			// For any setting other than "F", the journals go out as XML and are saved as a
			// recovery batch, and a failure here is rethrown so that process() reports it; "F"
			// hands the journals to JournalBO instead.
			if (!setting.trim().equals("F"))
			{
				String xmlData = "";
				try
				{
					xmlData = XmlWriter.writeJournals(matchSource, journals, id, defaultBookYear, defaultBookPeriod);
					RecoveryHelper.saveFinBatch(matchSource, batch.getId(), 
							LanguageHelper.getString("Label.FinBatch").trim()+ " " + batch.getId(), nrOfJournals, xmlData);
				}
				catch (Exception e)	{ System.out.println("Error writing xml-data (length = " + xmlData.length() + " bytes): "); throw e;	}
			}
			else if (setting.trim().equals ("F"))
			{
				JournalBO.writeJournals(matchSource, journals, id);
			}
		}
		return;
	}
	/**
	 * Keeps a candidate only if a query finds no record with the same source, application, source
	 * id and group key whose state is neither 99 nor 50; the candidate itself is covered by that
	 * query too. Results are cached per key in the two maps, which are used as sets. For example,
	 * three candidates sharing key G cost one query: if it finds nothing, all three are kept and
	 * added to closedPrimaryRecords.
	 */
	private Collection<MatchDtaHor> getPrimaryReadyRecords(Collection<MatchDtaHor> closedRecords, boolean primary) throws Exception
	{
		Iterator<MatchDtaHor> iter = closedRecords.iterator();
		MatchDtaHor matchDtaHor = null;
		
		Collection<MatchDtaHor> filteredClosedRecords = new ArrayList<MatchDtaHor>();


		ExecutableQuery qry = QueryFactory.create((MatchDtaHorManager_Impl) MatchDtaHorManagerFactory.getInstance(matchSource.getDBData()));

		HashMap<String, String> groupKeysOk    = new HashMap<String, String>(); 
		HashMap<String, String> groupKeysNotOk = new HashMap<String, String>(); 
		closedPrimaryRecords = new HashMap<String, String>(); 
		String key = null;
		StringBuilder prefix = new StringBuilder();
		prefix.append("matchSourceId").append("=").append(matchSource.getMatchSourceId()).append(" AND ");
		prefix.append("applicationId").append("='").append(literal(primary ? matchSource.getApplicationA() : matchSource.getApplicationB())).append("' AND ");
		prefix.append("sourceId").append("='").append(literal(primary ? matchSource.getSourceA() : matchSource.getSourceB())).append("' AND (");
		// The parentheses keep the two state exclusions together, so both must hold alongside the
		// other conditions.
		prefix.append("state").append("<> ").append(99).append(" AND ");
		prefix.append("state").append("<> ").append(50).append(") AND ");
		prefix.append("groupKey").append("='");

		StringBuilder sb = null;
		while (iter.hasNext())
		{
			matchDtaHor = iter.next();
			key = matchDtaHor.getGroupKey();
			if (groupKeysNotOk.containsKey(key))
			{
				continue;
			}
			if (groupKeysOk.containsKey(key))
			{
				closedPrimaryRecords.put (matchDtaHor.getLegacyKey(), null);
				filteredClosedRecords.add (matchDtaHor);
			}
			else
			{
				sb = new StringBuilder(prefix);
				sb.append(literal(key)).append("'");
				qry.setFilter(sb.toString());
				// A null first object means no record blocks the group.
				if (qry.getFirstObject() == null)
				{
					groupKeysOk.put(key, null);
					closedPrimaryRecords.put (matchDtaHor.getLegacyKey(), null);
					filteredClosedRecords.add (matchDtaHor);
				}
				else
					groupKeysNotOk.put(key, null);
			}
		}
		return filteredClosedRecords;
	}
	/**
	 * A B-side candidate is kept when all its matched records are processed; otherwise it is kept
	 * only if MatchKeyBO returns no matched records for it.
	 */
	private Collection<MatchDtaHor> getSecundaryReadyRecords(Collection<MatchDtaHor> closedRecords, boolean primary) throws Exception
	{
		Iterator<MatchDtaHor> iter = closedRecords.iterator();
		MatchDtaHor matchDtaHor = null;
		
		Collection<MatchDtaHor> filteredClosedRecords = new ArrayList<MatchDtaHor>();

		Collection<?> matchKeys = null;
		MatchKey key = null;
		while (iter.hasNext())
		{
			matchDtaHor = iter.next();
			
			if (MatchKeyBO.allMatchedRecordsProcessed (matchDtaHor))
			{
				filteredClosedRecords.add (matchDtaHor);
				continue;
			}

			matchKeys = MatchKeyBO.getMatchedRecordsFor(matchDtaHor);
			
			if (matchKeys.size()==0)
				filteredClosedRecords.add(matchDtaHor);
		}
		return filteredClosedRecords;
	}
	/**
	 * B-side records are returned unchanged. On side A, only the first record seen for each group
	 * key is considered, and it is kept only if no record of that group has a state other than 99.
	 * The key is stored before the query, so if records r1 and r2 share a clear group G, only r1
	 * is returned.
	 */
	private Collection<MatchDtaHor> filterClosedRecordsForXML (Collection<MatchDtaHor> closedRecords, boolean primary) throws Exception
	{
		if (!primary)
			return closedRecords;
		
		Collection<MatchDtaHor> filteredClosedRecords = new ArrayList<MatchDtaHor>();

		ExecutableQuery qry = QueryFactory.create((MatchDtaHorManager_Impl) MatchDtaHorManagerFactory.getInstance(matchSource.getDBData()));

		HashMap<String, String> groupKeys = new HashMap<String, String>(); 
		MatchDtaHor matchDtaHor = null;
		String key = null;
		StringBuilder prefix = new StringBuilder();
		prefix.append("matchSourceId").append("=").append(matchSource.getMatchSourceId()).append(" AND ");
		prefix.append("applicationId").append("='").append(literal(primary ? matchSource.getApplicationA() : matchSource.getApplicationB())).append("' AND ");
		prefix.append("sourceId").append("='").append(literal(primary ? matchSource.getSourceA() : matchSource.getSourceB())).append("' AND ");
		prefix.append("state").append("<>").append(99).append(" AND ");
		prefix.append("groupKey").append("='");

		StringBuilder sb = null;
		Iterator<MatchDtaHor> iter = closedRecords.iterator();
		while (iter.hasNext())
		{
			matchDtaHor = iter.next();
			key = matchDtaHor.getGroupKey();
			if (!groupKeys.containsKey(key))
			{
				groupKeys.put(key, null);
				sb = new StringBuilder(prefix);
				sb.append(literal(key)).append("'");
				qry.setFilter(sb.toString());
				if (qry.getFirstObject() == null)
				{
					filteredClosedRecords.add (matchDtaHor);
				}
			}
		}
		return filteredClosedRecords;
	}
	/**
	 * Sets the book year and period on this record's events with processCode 1. With doCreateEvent
	 * true, side A matches its own legacyKeyA with an empty legacyKeyB and type 0, and side B the
	 * reverse with type 1. Otherwise side A matches any event with its legacyKeyA and type above
	 * 0, and side B its legacyKeyB with type above 1.
	 */
	private void updateEvents(MatchDtaHor matchDtaHor, int bookYear, int bookPeriod, boolean doCreateEvent) throws Exception
	{
		boolean primary = matchDtaHor.isPrimary();
		
		StringBuilder set = new StringBuilder();
		set.append("bookYear").append("=").append(bookYear).append(", ");
		set.append("bookPeriod").append("=").append(bookPeriod);
		
		StringBuilder where = new StringBuilder();
		where.append("matchSourceId").append("=").append(matchDtaHor.getMatchSourceId()).append(" AND ");
		where.append("processCode").append("=").append(1).append(" AND ");
		if (doCreateEvent)
		{
			if (primary)
			{
				where.append("legacyKeyA").append("='").append(literal(matchDtaHor.getLegacyKey())).append("' AND ");
				where.append("legacyKeyB").append("='' AND ");
				where.append("type").append("=").append(0);
			}
			else
			{
				where.append("legacyKeyA").append("='' AND ");
				where.append("legacyKeyB").append("='").append(literal(matchDtaHor.getLegacyKey())).append("' AND ");
				where.append("type").append("=").append(1);
			}
		}
		else
		{
			if (primary)
			{
				where.append("legacyKeyA").append("='").append(literal(matchDtaHor.getLegacyKey())).append("' AND ");
				where.append("type").append(">").append(0);
			}
			else
			{
				where.append("legacyKeyA").append("='' AND ");
				where.append("legacyKeyB").append("='").append(literal(matchDtaHor.getLegacyKey())).append("' AND ");
				where.append("type").append(">").append(1);
			}
		}
		eventMgr.generalUpdate(set.toString(), where.toString());
	}
	/**
	 * Doubles each single quote so that a value can sit inside a quoted SQL literal; "a'b" becomes
	 * "a''b". A null comes back as null, which StringBuilder appends as the text null.
	 */
	private static String literal(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
}
