/*
 * Runs one matching pass for a single match source and records statistics for it. The pass refuses
 * to start unless the source is idle, then marks the source busy. Source A is loaded by script,
 * and then source B, with this source's input rows cleared before each load. Every open movement
 * is then matched, and after that the totals are recalculated for each side that uses detail
 * matching. Any failure is logged and rethrown as a user error message, and the statistics are
 * always stopped in the finally block.
 */
package nl.quarara.matching.bp;

import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jeelog.Log;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.boadapters.MMInBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.boadapters.MatchKeyBO;
import nl.quarara.matching.boadapters.StatisticsBO;
import nl.quarara.matching.db.MMInManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Statistics;
import nl.quarara.matching.enums.MatchSourceStateEnum;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.enums.ProcessEnum;
import nl.quarara.matching.script.ScriptHelper;

/**
 * Deze class voert het matchen van 1 matchingbedrijf uit
 */
public class MatchBP {
	/**
	 * Refreshed in the constructor, so the state check in match() reads current data rather than
	 * the state at the moment the caller built the object.
	 */
	private MatchSource matchSource = null;

	/**
	 * Passed on to every script run, which receives it as a flag.
	 */
	private boolean scheduled = false;

	/**
	 * Constructor
	 */
	public MatchBP(MatchSource aMatchSource, boolean scheduled) throws Exception {
		matchSource = aMatchSource;
		matchSource.refreshData();
		this.scheduled = scheduled;
	}

	/**
	 * Voert het matchen uit
	 */
	public void match() throws Exception {
		MatchDtaHor matchDtaHor = null;
		Collection<?> col = null;
		// Statistics are started before the state check, so a run that is refused because the
		// source is busy still opens a statistics record.
		Statistics statistics = StatisticsBO.start(matchSource, ProcessEnum.MATCHING);
		// Any state other than IDLE means another run already holds this source; the message names
		// the id, the state and the schema.
		if (matchSource.getState() != MatchSourceStateEnum.IDLE) {
			StringBuffer sb = new StringBuffer();
			sb.append(LanguageHelper.getString("matching_already_active"));
			sb.append(" (Id=");
			sb.append(matchSource.getMatchSourceId());
			sb.append(", Status=");
			sb.append(MatchSourceStateEnum.getValue("" + matchSource.getState()));
			sb.append(", Omgeving=");
			sb.append(matchSource.getDBData().getSchema());
			sb.append(")");
			throw new UserErrorMessage(sb.toString());
		}

		try {
			matchSource.setState(MatchSourceStateEnum.BUSY);

			// --- Verwijder alle bewegingen uit de invoertabellen ---
			MMInManagerFactory.getInstance(matchSource.getDBData()).generalDelete("matchSourceId=" + matchSource.getMatchSourceId());

			// --- Haal nieuwe bewegingen uit bron A ---
			ScriptHelper.execute(matchSource, true, scheduled, "F");
			// The input rows are cleared first, so the count taken here reflects only what the
			// source A script loaded.
			statistics.setNewRecA(MMInBO.getCount());

			// --- Verwijder alle bewegingen uit de invoertabellen ---
			MMInManagerFactory.getInstance(matchSource.getDBData()).generalDelete("matchSourceId=" + matchSource.getMatchSourceId());

			// --- Haal nieuwe bewegingen uit bron B ---
			ScriptHelper.execute(matchSource, false, scheduled, "F");
			statistics.setNewRecB(MMInBO.getCount());

			// The label is trimmed and given a colon suffix before it is stored as the source's
			// state info, so it shows what the source is doing while matching runs.
			String matching = LanguageHelper.getString("Label.matching").trim() + ": ";
			matchSource.setStateInfo(matching);

			// --- Match alle nog te matchen bewegingen ---
			matchDtaHor = null;
			col = MatchDtaHorBO.getRecordsToBeMatched(matchSource, "", "", true);
			statistics.setMatchLevel2(col.size());
			Iterator<?> iter = col.iterator();
			while (iter.hasNext()) {
				matchDtaHor = ((MatchDtaHor) iter.next());
				// Approved records are skipped here, because match(MatchDtaHor) throws for them.
				if (matchDtaHor.getState() < MatchStateEnum.APPROVED) {
					match(matchDtaHor);
				}
			}

			// --- Ga totalen bijwerken ---
			if (matchSource.useDetailMatching(true)) {
				MatchDtaTotalBO.recalculateChangedRecords(matchSource, true);
			}

			if (matchSource.useDetailMatching(false)) {
				MatchDtaTotalBO.recalculateChangedRecords(matchSource, false);
			}

		} catch (Exception e) {
			Log.error(e);
			// Every exception, including one already meant for the user, is logged and then
			// rewrapped with only its message.
			throw new UserErrorMessage(e.getMessage());
		} finally {
			StatisticsBO.stop(matchSource, statistics);
		}
	}

	/**
	 * Voert het matchen van een beweging uit
	 */
	public void match(MatchDtaHor matchDtaHor) throws Exception {
		// Only records below APPROVED can be matched; approved and later states are rejected with
		// a message key.
		if (matchDtaHor.getState() >= MatchStateEnum.APPROVED) {
			throw new UserMessageException("cannot_be_executed_wrong_state");
		}

		Collection<?> col = MatchDtaHorBO.getMatchingRecords(matchSource, matchDtaHor);
		boolean changed = false;
		Iterator<?> iter = col.iterator();
		while (iter.hasNext()) {
			MatchDtaHor matchingDtaHor = (MatchDtaHor) iter.next();
			// A match key is found or created for each counterpart returned, and any counterpart
			// at all marks the record as changed.
			MatchKeyBO.findOrCreate(matchSource, matchDtaHor, matchingDtaHor, false);
			changed = true;
		}
		if (changed) {
			// The key creation changes the stored amounts, so the record is reloaded before its
			// remaining amount is read.
			matchDtaHor.refreshData();
			// A record is flagged as changed only while it still has an amount left to match; a
			// fully matched record keeps its flag as it was.
			if (matchDtaHor.getAmtToMatch().doubleValue() != 0) {
				matchDtaHor.setChanged(true);
			}
		}

		MatchDtaHorBO.autoAccept(matchSource, matchDtaHor);

		// Automatisch goedkeuren als alles gematcht is met alleen automatische events
		if (matchSource.getAutoApprove() && matchDtaHor.getAmtMatchableF().doubleValue() == 0 && EventBO.hasOnlyAutomaticEvents(matchDtaHor)) {
			MatchDtaHorBO.approve(matchSource, matchDtaHor, true);
		}
	}
}
