/*
 * Rebuilds the XML file for one financial batch's journals and stores it through RecoveryHelper.
 * getFieldGroup must run first, because it creates the batch, book year and period fields that
 * execute reads. execute takes the active connection from the session, looks up the batch and its
 * match source, and attaches transient data to each journal. That data comes from the first
 * MatchDtaHor row that refers to the journal. XmlWriter then writes the journals, using the
 * entered year and period as defaults.
 */
package nl.quarara.matching.usertool;

import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.FinancialBatchManagerFactory;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManager;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;
import nl.quarara.matching.ui.RecoveryHelper;
import nl.quarara.matching.xml.XmlWriter;

/**
 * Recreate XML-file with journals from batch.
 */
public class MM0006 implements UserTool {
	UserToolInvokeAdapter invokeAdapter;
	NumberField fldBatch;
	NumberField fldBookYear;
	NumberField fldPeriod;
	MatchDtaHorManager manager = null;
	MatchDtaHor matchDtaHor = null;
	DBData dbData;

	public MM0006() {
	}

	@SuppressWarnings("unchecked")
	public void execute(String[] parameterValues) throws Exception {
		// The connection comes from the session attribute "ActiveDBData". If the attribute is
		// missing, the tool stops with a user message.
		dbData = (DBData) ESPSessionContext.getSessionAttribute("ActiveDBData");
		if (dbData == null) {
			throw new UserMessageException("Wrong environment!");
		}
		FinancialBatch batch = null;
		try {
			 // Any exception from the lookup is swallowed, so a failed lookup and a missing batch
			 // both end in the same "Batch not found!" message.
			 batch = FinancialBatchManagerFactory.getInstance(dbData).findByPrimaryKey(fldBatch.getLongValue());
		} catch (Exception e) {
		}
		if (batch == null) {
			throw new UserMessageException("Batch not found!");
		}
		MatchSource matchSource = MatchSourceBO.get(batch.getMatchSourceId(), dbData);
		if (matchSource == null) {
			throw new UserMessageException("Matchdefinition not found!");
		}
		int defaultBookYear = fldBookYear.getIntValue();
		int defaultBookPeriod = fldPeriod.getIntValue();
		// The manager is kept in a field because getTransientDataFor builds its query on it.
		manager = MatchDtaHorManagerFactory.getInstance(dbData);
		Collection<Journal> journals = JournalBO.getJournalsFor(batch);
		Iterator<Journal> iter = journals.iterator();
		while (iter.hasNext()) {
			Journal journal = iter.next();
			// Transient data must be set on each journal before writeJournals is called; the same
			// collection is then passed to it.
			journal.setTransientData(getTransientDataFor(journal));
		}
		String xmlData = XmlWriter.writeJournals(matchSource, journals, batch.getId(), defaultBookYear, defaultBookPeriod);
		// The saved name is the trimmed language label followed by a space and the batch id, for
		// example label plus " 42" for batch 42. The journal count is passed along with it.
		RecoveryHelper.saveFinBatch(matchSource, batch.getId(), LanguageHelper.getString("Label.FinBatch").trim() + " " + batch.getId(), journals.size(), xmlData);
	}
	
	private String getTransientDataFor(Journal journal) throws Exception {
		StringBuffer sb = new StringBuffer();
		// A row matches when the journal's id appears in either journal1 or journal2. For journal
		// 17 the condition reads "journal1=17 OR journal2=17", and only the first result is used.
		sb.append("SELECT * FROM MatchDtaHor WHERE ");
		sb.append("journal1" + "=" + journal.getId() + " OR ");
		sb.append("journal2" + "=" + journal.getId());
		FreeQuery qry = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl) manager, sb.toString());
		matchDtaHor = (MatchDtaHor) qry.getFirstObject();
		// A journal with no referring MatchDtaHor row gets no return values.
		if (matchDtaHor == null) {
			return null;
		}
		// The return values are derived from the matching row's match source id and legacy key.
		return XmlWriter.getReturnValues(matchDtaHor.getMatchSourceId(), matchDtaHor.getLegacyKey(), dbData);
	}
	
	public void setInvoker(UserToolInvokeAdapter invokeAdapter) throws Exception {
		this.invokeAdapter = invokeAdapter;
	}

	public FieldGroup getFieldGroup() throws Exception {
		// The batch and book year fields each take 4 digits and the period field takes 2. execute
		// reads all three directly instead of using parameterValues.
		fldBatch = new NumberField("Label.FinBatch", 4, false);
		fldBookYear = new NumberField("Label.bookYear", 4, false);
		fldPeriod = new NumberField("Label.bookPeriod", 2, false);
		FieldGroup fg = new FieldGroup();
		fg.add(fldBatch);
		fg.add(fldBookYear);
		fg.add(fldPeriod);
		return fg;
	}

	public String[] validate() throws Exception {
		return null;
	}

	public String[] getParameterDescriptions() throws Exception {
		return null;
	}

	public String getProgramDescription() throws Exception {
		return "Recreate XML-file with journals from batch";
	}

	public String getCompletionMessage() throws Exception {
		return "Creation of XML-file successful!";
	}
}
