package nl.quarara.matching.boadapters;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.Event;
import nl.quarara.matching.db.EventDataBean;
import nl.quarara.matching.db.EventManager;
import nl.quarara.matching.db.EventManagerFactory;
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SettlementKey;
import nl.quarara.matching.db.impl.EventManager_Impl;
import nl.quarara.matching.enums.EventTypeEnum;

public class EventBO extends BOAdapter {
	private MatchSource matchSource;

	public EventBO(MatchSource matchSource) {
		this.matchSource = matchSource;
	}

	/**
	 * Creates an event for a given type of event and the given records involved.
	 * If one of the records is null the corresponding legacyKey will be an empty string
	 * @param matchDtaHorA, primary record
	 * @param matchDtaHorB, seconday record
	 * @param eventType : The type of event
	 * @param amount
	 * @param amountF
	 * @return The resulting event after creation
	 */
	public Event create(MatchDtaHor matchDtaHorA, MatchDtaHor matchDtaHorB, int eventType, BigDecimal amount, BigDecimal amountF) throws Exception{
		int matchSourceId = matchSource.getMatchSourceId();
		String legacyKeyA = "";
		String legacyKeyB = "";
		long journal3 = 0;
		if (matchDtaHorA != null) {
			legacyKeyA = matchDtaHorA.getLegacyKey();
		}
		if (matchDtaHorB != null) {
			legacyKeyB = matchDtaHorB.getLegacyKey();
		}
		// For type 32 the journal3 value is read from the primary record, so matchDtaHorA must not
		// be null for this type.
		if (eventType == 32) {
			journal3 = matchDtaHorA.getJournal3();
		}
		// The database handle comes from whichever record is present; passing two nulls fails
		// here.
		return create(matchSourceId, legacyKeyA, legacyKeyB, eventType, journal3, amount, amountF,
				matchDtaHorA != null ? matchDtaHorA.getDBData() : matchDtaHorB.getDBData());
	}

	public Event create(MatchKey matchKey, int eventType, BigDecimal amount, BigDecimal amountF) throws Exception {
		return create(matchKey.getMatchSourceId(), matchKey.getLegacyKeyA(), matchKey.getLegacyKeyB(), eventType, 0, amount, amountF, matchKey.getDBData());
	}

	public Event create(SettlementKey settlementKey, int eventType, BigDecimal amount, BigDecimal amountF) throws Exception {
		return create(settlementKey.getMatchSourceId(), settlementKey.getLegacyKeyA1(), settlementKey.getLegacyKeyA2(), eventType, 0, amount, amountF, settlementKey.getDBData());
	}
	
	public Event create(MatchDtaHor matchDtaHor, boolean primary, String userButtonLabel) throws Exception {
		Event event;
		if (matchDtaHor.isPrimary()) {
			event = create(matchDtaHor, null, 21, ZERO, ZERO);
		} else {
			event = create(null, matchDtaHor, 21, ZERO, ZERO);
		}
		event.setProcessNote(LanguageHelper.getString("Label.userButton") + ": " + userButtonLabel);
		return event;
	}

	public Event create(int matchSourceId, String legacyKeyA, String legacyKeyB, int eventType, long journal3, BigDecimal amount, BigDecimal amountF, DBData dbData) throws Exception {
		// Always clear immediately processed flag of previous events
		resetPreviousEventsToInfo(matchSourceId, legacyKeyA, legacyKeyB, eventType, dbData);

		// Now we can create the event
		EventDataBean bean = new EventDataBean();
		bean.setMatchSourceId(matchSourceId);
		bean.setLegacyKeyA(legacyKeyA);
		bean.setLegacyKeyB(legacyKeyB);
		bean.setAmount(amount);
		bean.setAmountF(amountF);
		bean.setType(eventType);
		bean.setJournal3(journal3);
		bean.setTimestamp(new Timestamp(System.currentTimeMillis()));
		bean.setProcessCode(getProcessCode(eventType, amount));
		// With no user in the session, as in batch runs, the event is recorded as made by
		// "*SYSTEM".
		String userId = (String)ESPSessionContext.getSessionAttribute("User-Id");
		bean.setUserId(userId == null ? "*SYSTEM" : userId);
		EventManager mgr = EventManagerFactory.getInstance(dbData);
		Event event = null;
		boolean retry = true;
		while (retry) {
			try {
				event = mgr.create(bean);
				retry = false;
			} catch (Exception e) {
				// The write fails on a duplicate key when another event with the same key already
				// exists; the timestamp is refreshed and the insert retried until it succeeds,
				// with no retry limit. Any other failure is rethrown unchanged.
				if (isDuplicateKey(e)) { // foutmelding "duplicate Key"
					bean.setTimestamp(new Timestamp(System.currentTimeMillis()));
				} else {
					throw e;
				}
			}
		}
		// The event is reloaded so fields filled in by the database are visible to the caller.
		event.refreshData();
		return event;
	}

	private int getProcessCode(int eventType, BigDecimal amount) throws Exception {
		// Events without an amount and events of these types get process code 0
		if (amount.doubleValue() == 0.0 ||
			eventType == 6 ||
			eventType == 22 ||
			eventType == 7 ||
			eventType == 8 ||
			eventType == 31 ||
			eventType == 11 ||
			eventType == 16 ||
			eventType == 17 ||
			eventType == 20 ||
			eventType == 21 ||
			eventType == 11 ||
			eventType == 13 ||
			eventType == 12 ||
			eventType == 23 ||
			eventType == 25 ||
			eventType == 28) {
			return 0;
		}
		
		// Sometimes there is no journal entry defined for the event
		JrnTemplate jrnTemplate = null;
		String account = null; 
		if (eventType == 0 || eventType == 1) {
			jrnTemplate = matchSource.getJrnTemplateFor(eventType);
			account = jrnTemplate.getAccountDebit();
		} else if (eventType == 4) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_AUT);
			account = jrnTemplate.getAccountAccept();
		} else if (eventType == 29) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_MAN);
			account = jrnTemplate.getAccountAccept();
		} else if (eventType == 5) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_AUT);
			account = jrnTemplate.getAccountAccept();
		} else if (eventType == 30) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_MAN);
			account = jrnTemplate.getAccountAccept();
		} else if (eventType == 2) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_AUT);
			account = jrnTemplate.getAccountDebit();
		} else if (eventType == 3) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_MAN);
			account = jrnTemplate.getAccountDebit();
		} else if (eventType == 24) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_MAN);
			account = jrnTemplate.getAccountDebit();
		} else if (eventType == 14) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_MAN);
			account = jrnTemplate.getAccountAcceptPrice();
		} else if (eventType == 26) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_MAN);
			account = jrnTemplate.getAccountAcceptPrice();
		} else if (eventType == 15) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_MAN);
			account = jrnTemplate.getAccountAcceptRate();
		} else if (eventType == 27) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_MAN);
			account = jrnTemplate.getAccountAcceptRate();
		} else if (eventType == 10) {
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_MAN);
			account = jrnTemplate.getAccountDebit();
		} else if (eventType == 18) {
			// Use write-off journal template A
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.WRITEOFF_A);
			account = jrnTemplate.getAccountDebit();
		} else if (eventType == 19) {
			// Use write-off journal template B
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.WRITEOFF_B);
			account = jrnTemplate.getAccountCredit();
		} else if (eventType == 32) {
			// Use write-off journal template A
			jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.WRITEOFF_A);
			account = jrnTemplate.getAccountCredit();
		}
		// Process code 1 is given only when the selected template names an account; otherwise the
		// event is stored for information only.
		if (account == null) {
			return 0;
		}
		
		return 1;
	}

	/**
	 * Sets the processed code of earlier events to 'INFO'
	 * (Always done whenever a new event if created)
	 */
	private static void resetPreviousEventsToInfo(int matchSourceId, String legacyKeyA,
			String legacyKeyB, int eventType, DBData dbData) throws Exception {
		// Each accept or write-off supersedes only the earlier pending event of its own side and
		// kind, so only the latest one keeps process code 1. Types not listed here leave earlier
		// events untouched.
		if (eventType == 4 || eventType == 29) {
			resetToInfo(matchSourceId, legacyKeyA, legacyKeyB, new int[] {4, 29}, dbData);
		} else if (eventType == 5 || eventType == 30) {
			resetToInfo(matchSourceId, legacyKeyA, legacyKeyB, new int[] {5, 30}, dbData);
		} else if (eventType == 18) {
			resetToInfo(matchSourceId, legacyKeyA, legacyKeyB, new int[] {18}, dbData);
		} else if (eventType == 19) {
			resetToInfo(matchSourceId, legacyKeyA, legacyKeyB, new int[] {19}, dbData);
		} else if (eventType == 7 || eventType == 8) {
			// Events 7 and 8 clear the pending pair events of types 2, 3, 14 and 15, then the
			// single-sided accepts and write-offs for each key alone, where the other key is
			// stored as an empty string.
			resetToInfo(matchSourceId, legacyKeyA, legacyKeyB, new int[] {2, 3, 14, 15}, dbData);
			resetToInfo(matchSourceId, legacyKeyA, "", new int[] {4, 29, 18}, dbData);
			resetToInfo(matchSourceId, "", legacyKeyB, new int[] {5, 30, 19}, dbData);
		} else if (eventType == 31) {
			// Event 31 clears pair events 24, 26 and 27, plus the same single-sided accepts and
			// write-offs as events 7 and 8.
			resetToInfo(matchSourceId, legacyKeyA, legacyKeyB, new int[] {24, 26, 27}, dbData);
			resetToInfo(matchSourceId, legacyKeyA, "", new int[] {4, 29, 18}, dbData);
			resetToInfo(matchSourceId, "", legacyKeyB, new int[] {5, 30, 19}, dbData);
		}
	}

	/**
	 * Sets the immediataly process code to 'information' so that it will be shown in the window and not be processed later.
	 * Only events with a specified legacyKeys and event types (and of course the correct matchSourceId) will be updated.
	 */
	public static void resetToInfo(int matchSourceId, String legacyKeyA, String legacyKeyB, int[] eventType, DBData dbData) throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append("matchSourceId").append("=").append(matchSourceId).append(" AND ");
		sb.append("processCode").append("=").append(1).append(" AND ");
		// Key values are always compared exactly, so passing "" matches only events stored with an
		// empty key on that side.
		sb.append("legacyKeyA").append("='").append(escapeLiteral(legacyKeyA)).append("' AND ");
		sb.append("legacyKeyB").append("='").append(escapeLiteral(legacyKeyB)).append("' AND ");
		// A null or empty type list leaves a trailing " AND " in the condition.
		if (eventType != null && eventType.length > 0) {
			sb.append("(");
			for (int i = 0; i < eventType.length; i++) {
				if (i > 0) {
					sb.append(" OR ");
				}
				sb.append("type").append("=").append(eventType[i]);
			}
			sb.append(")");
		}
		// Only events still at process code 1 are changed, so repeating this call has no further
		// effect.
		EventManagerFactory.getInstance(dbData).generalUpdate("processCode=0", sb.toString());
	}
	
	/**
	 * Static method for full delete, use with care.
	 */
	public static void delete(MatchDtaHor matchDtaHor) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("matchSourceId=" + matchDtaHor.getMatchSourceId() + " AND ");
		// This deletes every event for the record's key on its own side, in any type or state.
		if (matchDtaHor.isPrimary()) {
			sb.append("legacyKeyA='" + escapeLiteral(matchDtaHor.getLegacyKey()) + "' ");
		} else {
			sb.append("legacyKeyB='" + escapeLiteral(matchDtaHor.getLegacyKey()) + "' ");
		}
		EventManagerFactory.getInstance(matchDtaHor.getDBData()).generalDelete(sb.toString());
	}
	
	public static String getNotes(MatchDtaHor matchDtaPrimary, MatchDtaHor matchDtaSecundary) throws Exception {
		if (matchDtaPrimary == null && matchDtaSecundary == null) {
			return "";
		}
		DBData dbData;
		int matchSourceId;
		if (matchDtaPrimary != null) {
			dbData = matchDtaPrimary.getDBData();
			matchSourceId = matchDtaPrimary.getMatchSourceId();
		} else {
			dbData = matchDtaSecundary.getDBData();
			matchSourceId = matchDtaSecundary.getMatchSourceId();
		}
		StringBuffer sb = new StringBuffer();
		// The query keeps only events whose note is not null; blank notes are then skipped below.
		FreeQuery qry = QueryFactory.createFreeQuery((EventManager_Impl)EventManagerFactory.getInstance(dbData), 
				"SELECT * FROM Event WHERE " + getSelectString(matchSourceId, matchDtaPrimary, matchDtaSecundary) + " AND PROCNOTE IS NOT NULL");
		Collection<?> col = qry.getCollection();
		int i = 0;
		int size = col.size();
		Iterator<?> notes = col.iterator();
		while (notes.hasNext()) {
			String note = ((Event)notes.next()).getProcessNote();
			if (note != null && note.trim().length() > 0) {
				if (i > 0) {
					sb.append("\n");
				}
				// Numbering depends on the size of the full result, including blank notes that are
				// skipped. For example, three rows of which one is blank give "1) x" and "2) y".
				if (size > 1) {
					sb.append((++i) + ") ");
				}
				sb.append(note.trim());
			}
		}
		return sb.toString();
	}
	
	public static String getSelectString(int matchSourceId, MatchDtaHor matchDtaPrimary, MatchDtaHor matchDtaSecundary) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("matchSourceId=" + matchSourceId + " AND (");
		// With both records present, events whose A key is empty also count, so B-only events on
		// the secondary record are included; type 24 events of the two are also found when their
		// keys are stored the other way round.
		if (matchDtaPrimary != null && matchDtaSecundary != null) {
			sb.append("(");
			sb.append("legacyKeyA='' OR ");
			sb.append("legacyKeyA='" + escapeLiteral(matchDtaPrimary.getLegacyKey()) + "') AND (");
			sb.append("legacyKeyB='" + escapeLiteral(matchDtaSecundary.getLegacyKey()) + "') OR (");
			sb.append("legacyKeyA='" + escapeLiteral(matchDtaSecundary.getLegacyKey()) + "' AND legacyKeyB='" + escapeLiteral(matchDtaPrimary.getLegacyKey()) + "' AND " + "type" + "=" + 24 + ")");
		} else if (matchDtaPrimary != null && matchDtaSecundary == null) {
			// Type 24 events are also found when the record's key is stored on the other side.
			sb.append("legacyKeyA='" + escapeLiteral(matchDtaPrimary.getLegacyKey()) + "' OR (");
			sb.append("legacyKeyB='" + escapeLiteral(matchDtaPrimary.getLegacyKey()) + "' AND " + "type" + "=" + 24 + ")");
		} else if (matchDtaPrimary == null && matchDtaSecundary != null) {
			sb.append("legacyKeyB='" + escapeLiteral(matchDtaSecundary.getLegacyKey()) + "' OR (");
			sb.append("legacyKeyA='" + escapeLiteral(matchDtaSecundary.getLegacyKey()) + "' AND " + "type" + "=" + 24 + ")");
		} else {
			sb.append("legacyKeyA='' AND ");
			sb.append("legacyKeyB='' ");
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Get accept event for a given matchDtaHor
	 * Searches by legacyKeys to be sure to get the accept event. (not the undo)
	 */
	public static Event getAcceptEventFor(MatchDtaHor matchDtaHor, boolean primary) throws Exception {
		return getAcceptEventFor(matchDtaHor.getMatchSourceId(), matchDtaHor.getLegacyKey(), primary, matchDtaHor.getDBData());
	}
	public static Event getAcceptEventFor(int matchSourceId, String legacyKey, boolean primary, DBData dbData) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM Event WHERE ");
		sb.append("matchSourceId=" + matchSourceId + " AND ");
		if (primary) {
			sb.append("legacyKeyA='" + escapeLiteral(legacyKey) + "' AND ");
			// The primary search requires an empty B key so that pair events with the same A key
			// are excluded. The secondary search does not add the matching condition on A.
			sb.append("legacyKeyB='' AND ");
			sb.append("type=4 AND ");
		} else {
			sb.append("legacyKeyB='" + escapeLiteral(legacyKey) + "' AND ");
			sb.append("type=5 AND ");
		}
		sb.append("processCode=1");
		// The newest pending accept is taken first.
		sb.append(" ORDER BY timestamp descending");
		FreeQuery qry = QueryFactory.createFreeQuery((EventManager_Impl)EventManagerFactory.getInstance(dbData), sb.toString());
		return (Event)qry.getFirstObject();
	}
	
	/**
	 * Get the event creating the given matchDtaHor
	 */
	public static Event getCreateEventFor(MatchDtaHor matchDtaHor, boolean primary) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM Event WHERE ");
		sb.append("matchSourceId=" + matchDtaHor.getMatchSourceId() + " AND ");
		if (primary) {
			sb.append("legacyKeyA='" + escapeLiteral(matchDtaHor.getLegacyKey()) + "' AND ");
			sb.append("legacyKeyB='' AND ");
			sb.append("type=0");
		} else {
			sb.append("legacyKeyB='" + escapeLiteral(matchDtaHor.getLegacyKey()) + "' AND ");
			sb.append("type=1");
		}
		// Sorted oldest first, so the earliest create event is returned.
		sb.append(" ORDER BY timestamp");
		FreeQuery qry = QueryFactory.createFreeQuery((EventManager_Impl)EventManagerFactory.getInstance(matchDtaHor.getDBData()), sb.toString());
		return (Event)qry.getFirstObject();
	}
	
	/**
	 * Check whether the most recent accept for this MatchDtaHor was done automatically by the system
	 * Searches by legacyKeys to be sure to get the accept event. (not the undo)
	 */
	public static boolean lastAcceptEventIsAutomatic(MatchDtaHor matchDtaHor) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM Event WHERE ");
		sb.append("matchSourceId=" + matchDtaHor.getMatchSourceId() + " AND ");
		if (matchDtaHor.isPrimary()) {
			sb.append("legacyKeyA='" + escapeLiteral(matchDtaHor.getLegacyKey()) + "' AND ");
			sb.append("legacyKeyB='' AND ");
			sb.append("(type=29 OR type=4)");
		} else {
			sb.append("legacyKeyB='" + escapeLiteral(matchDtaHor.getLegacyKey()) + "' AND ");
			sb.append("(type=30 OR type=5)");
		}
		sb.append(" ORDER BY timestamp descending");
		FreeQuery qry = QueryFactory.createFreeQuery((EventManager_Impl)EventManagerFactory.getInstance(matchDtaHor.getDBData()), sb.toString());
		// Only the newest accept of either kind is needed.
		qry.setMaxObjects(1);
		Event lastAcceptEvent = (Event)qry.getFirstObject();
		if (lastAcceptEvent == null) {
			return true; // no accept, so do as if this is automatic
		}
		int type = lastAcceptEvent.getType();
		// A newest event of type 4 or 5 counts as automatic; types 29 and 30 do not.
		return type == 4 || type == 5;
	}
	
	/**
	 * Get the latest event journaled of the given type and the given MatchDtaHors.
	 * Only searches for events with processCode 1.
	 */
	public static Event getLastJournaledEventFor(MatchDtaHor matchDtaHor1, MatchDtaHor matchDtaHor2, int eventType) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM Event WHERE ");
		// Both records must be non-null. The first supplies the A key and the second the B key.
		sb.append("matchSourceId=" + matchDtaHor1.getMatchSourceId() + " AND ");
		sb.append("legacyKeyA='" + escapeLiteral(matchDtaHor1.getLegacyKey()) + "' AND ");
		sb.append("legacyKeyB='" + escapeLiteral(matchDtaHor2.getLegacyKey()) + "' AND ");
		sb.append("type=" + eventType + " AND ");
		sb.append("processCode=1");
		sb.append(" ORDER BY timestamp descending");
		FreeQuery qry = QueryFactory.createFreeQuery((EventManager_Impl)EventManagerFactory.getInstance(matchDtaHor1.getDBData()), sb.toString());
		return (Event)qry.getFirstObject();
	}
	
	/**
	 * Get write-off event for a given MatchDtaHor
	 * Searches by legacyKeys to be sure to get the write-off event. (not the undo)
	 */
	public static Event getWriteOffEventFor(MatchDtaHor matchDtaHor) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM Event WHERE ");
		sb.append("matchSourceId=" + matchDtaHor.getMatchSourceId() + " AND ");
		if (matchDtaHor.isPrimary()) {
			sb.append("legacyKeyA='" + escapeLiteral(matchDtaHor.getLegacyKey()) + "' AND ");
			sb.append("legacyKeyB='' AND ");
			sb.append("type=18 AND ");
		} else {
			// Secondary write-offs require an empty A key, so pair events are not matched.
			sb.append("legacyKeyA='' AND ");
			sb.append("legacyKeyB='" + escapeLiteral(matchDtaHor.getLegacyKey()) + "' AND ");
			sb.append("type=19 AND ");
		}
		sb.append("processCode=1");
		sb.append(" ORDER BY timestamp descending");
		FreeQuery qry = QueryFactory.createFreeQuery((EventManager_Impl)EventManagerFactory.getInstance(matchDtaHor.getDBData()), sb.toString());
		return (Event)qry.getFirstObject();
	}

	/**
	 * Get all events for a given MatchDtaHor
	 */
	public static Collection<?> getEventsFor(MatchDtaHor matchDtaHor) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM Event WHERE ");
		sb.append("matchSourceId=" + matchDtaHor.getMatchSourceId() + " AND ");
		if (matchDtaHor.isPrimary()) {
			sb.append("legacyKeyA='" + escapeLiteral(matchDtaHor.getLegacyKey()) + "' ");
		} else {
			sb.append("legacyKeyB='" + escapeLiteral(matchDtaHor.getLegacyKey()) + "' ");
		}
		sb.append("ORDER BY timestamp");
		FreeQuery qry = QueryFactory.createFreeQuery((EventManager_Impl)EventManagerFactory.getInstance(matchDtaHor.getDBData()), sb.toString());
		return qry.getCollection();
	}

	/**
	 * Finds out if a given primaryRecord has only automatic events
	 */
	public static boolean hasOnlyAutomaticEvents(MatchDtaHor primaryRecord) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM Event WHERE ");
		sb.append("matchSourceId=" + primaryRecord.getMatchSourceId() + " AND ");
		sb.append("legacyKeyA='" + escapeLiteral(primaryRecord.getLegacyKey()) + "' AND ");
		// The primary record has only automatic events when it has no event outside types 0, 2, 4,
		// 14 and 15.
		sb.append("type").append("<>").append(0).append(" AND "); 
		sb.append("type").append("<>").append(2).append(" AND "); 
		sb.append("type").append("<>").append(15).append(" AND "); 
		sb.append("type").append("<>").append(14).append(" AND "); 
		sb.append("type").append("<>").append(4); 
		FreeQuery qry = QueryFactory.createFreeQuery((EventManager_Impl)EventManagerFactory.getInstance(primaryRecord.getDBData()), sb.toString());
		return qry.getFirstObject() == null;
	}

	/**
	 * Doubles single quotes so the value can be placed inside a quoted SQL string literal.
	 */
	private static String escapeLiteral(String value) {
		// A null value stays null and ends up in the SQL text as the characters null.
		return value == null ? null : value.replace("'", "''");
	}
}
