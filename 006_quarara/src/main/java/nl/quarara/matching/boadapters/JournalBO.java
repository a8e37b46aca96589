/*
 * Builds double-entry journal detail lines for a match record's import, revalue and close events,
 * then reads journals back and sends them to a general ledger. Each create method rounds the
 * record's amounts to the decimals of the source's standard currency and picks accounts from the
 * journal template for an event type. It gives each line a running dissection number and can
 * persist the lines with writeJournalDetails. If the record's journal state is already 2, the
 * stored lines are returned instead, so nothing is built twice. The query methods and the
 * synchronized writeJournals methods then feed batches of those stored details, full or condensed,
 * to an FIS or FMS ledger interface.
 */
package nl.quarara.matching.boadapters;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.adapters.JournalDetailCondensedBean;
import nl.quarara.matching.db.EventManagerFactory;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.JournalDetailDataBean;
import nl.quarara.matching.db.JournalDetailManager;
import nl.quarara.matching.db.JournalDetailManagerFactory;
import nl.quarara.matching.db.JournalDetailOverride;
import nl.quarara.matching.db.JournalDetailOverrideManager;
import nl.quarara.matching.db.JournalDetailOverrideManagerFactory;
import nl.quarara.matching.db.JournalDetailOverridePK;
import nl.quarara.matching.db.JournalManagerFactory;
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManager;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.impl.EventManager_Impl;
import nl.quarara.matching.db.impl.JournalDetailManager_Impl;
import nl.quarara.matching.db.impl.JournalManager_Impl;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;
import nl.quarara.matching.fis.api.GeneralLedger;
import nl.quarara.matching.fms.api.GeneralLedgerFMS;
import nl.quarara.matching.script.GeneralLedgerHelper;
import nl.quarara.matching.xml.XmlWriter;

/**
 * All members are static helpers. ZERO is not declared here and comes through the BOAdapter
 * hierarchy.
 */
public abstract class JournalBO extends BOAdapter
{
	/**
	 * Create JournalDetails for an Import Batch.
	 * @param matchSource
	 * @param matchDtaHor
	 * @return Collection
	 */
	public static Collection<JournalDetailDataBean> createJournalDetailDataBeansForImport(MatchSource matchSource,
																   MatchDtaHor matchDtaHor,
																   boolean writeToDB) throws Exception
	{
		BigDecimal amtToMatch = null;
		String accountDebit = "";
		String accountCredit = "";
		// The import lines belong to the record's first journal (journal1), and every line built
		// below carries this id.
		int matchSourceId = matchSource.getMatchSourceId();
		long journalId = matchDtaHor.getJournal1();
		int dissection = 0;
		JournalDetailDataBean bean = null;
		ArrayList<JournalDetailDataBean> beans = new ArrayList<JournalDetailDataBean>();
		// Every amount in this method is rounded to this scale, so the debit and credit lines of a
		// pair cancel exactly.
		int scale = matchSource.getDecimals(matchSource.getStdCurrency());

		int eventType;
		// Event type 0 for a primary record and 1 for a secondary one selects the template, and
		// the same value is stamped on both lines.
		if (matchDtaHor.isPrimary())
			eventType = 0;
		else // secondary
			eventType = 1;
		JrnTemplate template = matchSource.getJrnTemplateFor(eventType);
		// HALF_UP rounding: with scale 2, an amount of 12.345 becomes 12.35 and 12.344 becomes
		// 12.34.
		amtToMatch = matchDtaHor.getAmtToMatch().setScale(scale, BigDecimal.ROUND_HALF_UP);
		// Trimming makes an account made only of spaces count as empty, and an empty account
		// suppresses the whole pair below.
		accountDebit = template.getAccountDebit().trim();
		accountCredit = template.getAccountCredit().trim();

		//JournalDetails already written to DB (write / reprint)
		if (matchDtaHor.getJournal1State() == 2)
		{
			// In this case writeToDB is ignored, so lines that are already stored are never
			// written a second time.
			return getJournalDetailBeansFromDB(matchSource.getMatchSourceId(), journalId, matchSource.getDBData());
		}

		// Both template accounts must be set and the amount non-zero, or the list stays empty.
		// Example: 250.00 gives a debit line of +250.00 with dissection 1 and a credit line of
		// -250.00 with dissection 2, summing to zero.
		if (amtToMatch.doubleValue() != 0D && accountDebit.length() > 0 && accountCredit.length() > 0)
		{
			bean = new JournalDetailDataBean();
			bean.setMatchSourceId(matchSourceId);
			bean.setAccountId(accountDebit);
			bean.setAccountType(1);
			bean.setAmount(amtToMatch); //Altijd Debit
			bean.setDim1(template.getAccountDebitDim1());
			bean.setDim2(template.getAccountDebitDim2());
			bean.setDim3(template.getAccountDebitDim3());
			bean.setDim4(template.getAccountDebitDim4());
			bean.setDim5(template.getAccountDebitDim5());
			dissection++;
			bean.setDissection(dissection);
			bean.setEventType(eventType);
			bean.setJournalId(journalId);
			beans.add(bean);

			bean = new JournalDetailDataBean();
			bean.setMatchSourceId(matchSourceId);
			bean.setAccountId(accountCredit);
			bean.setAccountType(2);
			bean.setAmount(amtToMatch.negate()); //Altijd Credit
			bean.setDim1(template.getAccountCreditDim1());
			bean.setDim2(template.getAccountCreditDim2());
			bean.setDim3(template.getAccountCreditDim3());
			bean.setDim4(template.getAccountCreditDim4());
			bean.setDim5(template.getAccountCreditDim5());
			dissection++;
			bean.setDissection(dissection);
			bean.setEventType(eventType);
			bean.setJournalId(journalId);
			beans.add(bean);
		}
		// Writing happens only after the full list is built. An empty list writes nothing and
		// deletes no overrides.
		if (writeToDB)
			writeJournalDetails(beans, matchSource.getDBData());
		return beans;
	}

	/**
	 * Create JournalDetails for a Revalue.
	 * @param matchSource
	 * @param matchDtaHor
	 * @return Collection
	 */
	public static Collection<JournalDetailDataBean> createJournalDetailDataBeansForRevalue(MatchSource matchSource,
																   MatchDtaHor matchDtaHor,
																   boolean writeToDB) throws Exception
	{
		BigDecimal amtRevalue = null;
		String accountDebit = "";
		String accountCredit = "";
		int matchSourceId = matchSource.getMatchSourceId();
		// Revalue lines belong to the record's third journal and are checked against its own
		// journal3 state.
		long journalId = matchDtaHor.getJournal3();
		int dissection = 0;
		JournalDetailDataBean bean = null;
		ArrayList<JournalDetailDataBean> beans = new ArrayList<JournalDetailDataBean>();
		int scale = matchSource.getDecimals(matchSource.getStdCurrency());
		// The event type is fixed at 32 whether the record is primary or secondary, unlike the
		// import case.
		int eventType = 32;
		JrnTemplate template = matchSource.getJrnTemplateFor(eventType);
		amtRevalue = matchDtaHor.getAmountReValue().setScale(scale, BigDecimal.ROUND_HALF_UP);
		accountDebit = template.getAccountDebit().trim();
		accountCredit = template.getAccountCredit().trim();

		//JournalDetails already written to DB (write / reprint)
		if (matchDtaHor.getJournal3State() == 2)
		{
			return getJournalDetailBeansFromDB(matchSource.getMatchSourceId(), journalId, matchSource.getDBData());
		}

		// The same pairing rule as for import applies: a non-zero revalue amount and both accounts
		// give one positive debit line and one negated credit line.
		if (amtRevalue.doubleValue() != 0D && accountDebit.length() > 0 && accountCredit.length() > 0)
		{
			bean = new JournalDetailDataBean();
			bean.setMatchSourceId(matchSourceId);
			bean.setAccountId(accountDebit);
			bean.setAccountType(1);
			bean.setAmount(amtRevalue);
			bean.setDim1(template.getAccountDebitDim1());
			bean.setDim2(template.getAccountDebitDim2());
			bean.setDim3(template.getAccountDebitDim3());
			bean.setDim4(template.getAccountDebitDim4());
			bean.setDim5(template.getAccountDebitDim5());
			dissection++;
			bean.setDissection(dissection);
			bean.setEventType(eventType);
			bean.setJournalId(journalId);
			beans.add(bean);

			bean = new JournalDetailDataBean();
			bean.setMatchSourceId(matchSourceId);
			bean.setAccountId(accountCredit);
			bean.setAccountType(2);
			bean.setAmount(amtRevalue.negate());
			bean.setDim1(template.getAccountCreditDim1());
			bean.setDim2(template.getAccountCreditDim2());
			bean.setDim3(template.getAccountCreditDim3());
			bean.setDim4(template.getAccountCreditDim4());
			bean.setDim5(template.getAccountCreditDim5());
			dissection++;
			bean.setDissection(dissection);
			bean.setEventType(eventType);
			bean.setJournalId(journalId);
			beans.add(bean);
		}
		if (writeToDB)
			writeJournalDetails(beans, matchSource.getDBData());
		return beans;
	}

	/**
	 * Create JournalDetails for an Close Event.
	 * @param matchSource
	 * @param matchDtaHor
	 * @return Collection
	 */
	public static Collection<JournalDetailDataBean> createJournalDetailDataBeansForClose(MatchSource matchSource,
																  MatchDtaHor matchDtaHor,
																  boolean writeToDB) throws Exception
	{
		String[] account = null;
		BigDecimal amtToMatch = null;
		BigDecimal amtMatchable = null;
		BigDecimal amtMatched = null;
		BigDecimal amtSettled = null;
		BigDecimal amtWrittenOff = null;
		BigDecimal amtAcceptedPrice = null;
		BigDecimal amtAcceptedRate = null;
		// The balance starts at zero, collects what the primary lines below leave unposted, and
		// becomes the amount of the final accept line.
		BigDecimal balance = ZERO;
		int matchSourceId = matchSource.getMatchSourceId();
		// Close lines belong to the record's second journal (journal2).
		long journalId = matchDtaHor.getJournal2();
		int dissection = 0;
		JournalDetailDataBean bean = null;
		ArrayList<JournalDetailDataBean> beans = new ArrayList<JournalDetailDataBean>();
		int scale = matchSource.getDecimals(matchSource.getStdCurrency());

		amtToMatch = matchDtaHor.getAmtToMatch().setScale(scale, BigDecimal.ROUND_HALF_UP);
		amtMatchable = matchDtaHor.getAmtMatchable().setScale(scale, BigDecimal.ROUND_HALF_UP);
		amtMatched = matchDtaHor.getAmtMatched().setScale(scale, BigDecimal.ROUND_HALF_UP);
		amtSettled = matchDtaHor.getAmtSettled().setScale(scale, BigDecimal.ROUND_HALF_UP);
		amtWrittenOff = matchDtaHor.getAmtWrittenOff().setScale(scale, BigDecimal.ROUND_HALF_UP);
		// The accepted price is multiplied by the record's rate before rounding. Example: 4.00 ×
		// 1.25 = 5.0000, which becomes 5.00 at scale 2.
		amtAcceptedPrice = (matchDtaHor.getAmtAcceptedPrice()).multiply(matchDtaHor.getRate()).setScale(scale, BigDecimal.ROUND_HALF_UP);
		amtAcceptedRate = matchDtaHor.getAmtAcceptedRate().setScale(scale, BigDecimal.ROUND_HALF_UP);

		//JournalDetails already written to DB (write / reprint)
		if (matchDtaHor.getJournal2State() == 2)
		{
			return getJournalDetailBeansFromDB(matchSource.getMatchSourceId(), journalId, matchSource.getDBData());
		}

		// Primary records get one line per non-zero component plus a balancing accept line.
		// Secondary records get debit/credit pairs for the write-off and the accepted remainder.
		if (matchDtaHor.isPrimary())
		{
			//imported - debit
			account = getTemplateAccounts(matchSource, 0, 1);
			if (amtToMatch.doubleValue() != 0D && account[0].length() > 0)
			{
				// The balance grows by the positive amount, while the line itself books the
				// negated amount on the debit account.
				balance = balance.add(amtToMatch);
				bean = new JournalDetailDataBean();
				bean.setMatchSourceId(matchSourceId);
				bean.setAccountId(account[0]);
				bean.setAccountType(1);
				bean.setAmount(amtToMatch.negate()); //Altijd negeren op debit
				bean.setDim1(account[1]);
				bean.setDim2(account[2]);
				bean.setDim3(account[3]);
				bean.setDim4(account[4]);
				bean.setDim5(account[5]);
				dissection++;
				bean.setDissection(dissection);
				bean.setEventType(0);
				bean.setJournalId(journalId);
				beans.add(bean);
			}

			//settled - debit
			if (amtSettled.doubleValue() != 0D && account[0].length() > 0)
			{
				if (matchDtaHor.isDebit())
				{
					amtSettled.negate();
				}
				balance = balance.subtract(amtSettled);
				bean = new JournalDetailDataBean();
				bean.setMatchSourceId(matchSourceId);
				bean.setAccountId(account[0]);
				bean.setAccountType(1);
				bean.setAmount(amtSettled); //Altijd Debit
				bean.setDim1(account[1]);
				bean.setDim2(account[2]);
				bean.setDim3(account[3]);
				bean.setDim4(account[4]);
				bean.setDim5(account[5]);
				dissection++;
				bean.setDissection(dissection);
				// Settled lines are stamped with event type 24 even though their account comes
				// from the event 0 template.
				bean.setEventType(24);
				bean.setJournalId(journalId);
				beans.add(bean);
			}

			//matched - credit - separated by split
			account = getTemplateAccounts(matchSource, 1, 2);
			if (amtMatched.doubleValue() != 0D && account[0].length() > 0)
			{
				// The full matched amount leaves the balance before the split, and the two parts
				// add up to it.
				balance = balance.subtract(amtMatched);
				BigDecimal[] amtMatchedSplit = splitMatchedAmount(matchDtaHor, amtMatched);
				BigDecimal amtMatchedAut = amtMatchedSplit[0];
				BigDecimal amtMatchedMan = amtMatchedSplit[1];
				// A part that is zero gets no line, so a match with no manual part produces only
				// the event type 2 line.
				if (amtMatchedAut.doubleValue() != 0D)
				{
					bean = new JournalDetailDataBean();
					bean.setMatchSourceId(matchSourceId);
					bean.setAccountId(account[0]);
					bean.setAccountType(2);
					bean.setAmount(amtMatchedAut); //Altijd Credit
					bean.setDim1(account[1]);
					bean.setDim2(account[2]);
					bean.setDim3(account[3]);
					bean.setDim4(account[4]);
					bean.setDim5(account[5]);
					dissection++;
					bean.setDissection(dissection);
					bean.setEventType(2);
					bean.setJournalId(journalId);
					beans.add(bean);
				}
				if (amtMatchedMan.doubleValue() != 0D)
				{
					bean = new JournalDetailDataBean();
					bean.setMatchSourceId(matchSourceId);
					bean.setAccountId(account[0]);
					bean.setAccountType(2);
					bean.setAmount(amtMatchedMan); //Altijd Credit
					bean.setDim1(account[1]);
					bean.setDim2(account[2]);
					bean.setDim3(account[3]);
					bean.setDim4(account[4]);
					bean.setDim5(account[5]);
					dissection++;
					bean.setDissection(dissection);
					// The manual part uses event type 3, which is the same type splitMatchedAmount
					// sums to find it.
					bean.setEventType(3);
					bean.setJournalId(journalId);
					beans.add(bean);
				}
			}

			//writtenOff - debit
			account = getTemplateAccounts(matchSource, 18, 1);
			//If overriden get these accounts else get the set ones
			account = getOverrideAccounts(matchSource, journalId, account, 0);
			if (amtWrittenOff.doubleValue() != 0D && account[0].length() > 0)
			{
				balance = balance.subtract(amtWrittenOff);
				bean = new JournalDetailDataBean();
				bean.setMatchSourceId(matchSourceId);
				bean.setAccountId(account[0]);
				bean.setAccountType(1);
				bean.setAmount(amtWrittenOff); //Altijd Debit
				bean.setDim1(account[1]);
				bean.setDim2(account[2]);
				bean.setDim3(account[3]);
				bean.setDim4(account[4]);
				bean.setDim5(account[5]);
				dissection++;
				bean.setDissection(dissection);
				bean.setEventType(18);
				bean.setJournalId(journalId);
				beans.add(bean);
			}

			//Price - credit
			account = getTemplateAccounts(matchSource, 2, 4);
			if (amtAcceptedPrice.doubleValue() != 0D && account[0].length() > 0)
			{
				balance = balance.subtract(amtAcceptedPrice);
				bean = new JournalDetailDataBean();
				bean.setMatchSourceId(matchSourceId);
				bean.setAccountId(account[0]);
				bean.setAccountType(4);
				bean.setAmount(amtAcceptedPrice); //Altijd Credit
				bean.setDim1(account[1]);
				bean.setDim2(account[2]);
				bean.setDim3(account[3]);
				bean.setDim4(account[4]);
				bean.setDim5(account[5]);
				dissection++;
				bean.setDissection(dissection);
				bean.setEventType(14);
				bean.setJournalId(journalId);
				beans.add(bean);
			}

			//Rate - credit
			account = getTemplateAccounts(matchSource, 2, 6);
			if (amtAcceptedRate.doubleValue() != 0D && account[0].length() > 0)
			{
				balance = balance.subtract(amtAcceptedRate);
				bean = new JournalDetailDataBean();
				bean.setMatchSourceId(matchSourceId);
				bean.setAccountId(account[0]);
				bean.setAccountType(6);
				bean.setAmount(amtAcceptedRate); //Altijd Credit
				bean.setDim1(account[1]);
				bean.setDim2(account[2]);
				bean.setDim3(account[3]);
				bean.setDim4(account[4]);
				bean.setDim5(account[5]);
				dissection++;
				bean.setDissection(dissection);
				bean.setEventType(15);
				bean.setJournalId(journalId);
				beans.add(bean);
			}

			//balance - accept
			boolean autoAccepted = EventBO.lastAcceptEventIsAutomatic(matchDtaHor);
			account = autoAccepted ? getTemplateAccounts(matchSource, 2, 3) : getTemplateAccounts(matchSource, 3, 3);
			if (balance.doubleValue() != 0D && account[0].length() > 0)
			{
				bean = new JournalDetailDataBean();
				bean.setMatchSourceId(matchSourceId);
				bean.setAccountId(account[0]);
				bean.setAccountType(3);
				bean.setAmount(balance);
				bean.setDim1(account[1]);
				bean.setDim2(account[2]);
				bean.setDim3(account[3]);
				bean.setDim4(account[4]);
				bean.setDim5(account[5]);
				dissection++;
				bean.setDissection(dissection);
				bean.setEventType(autoAccepted ? 4 : 29);
				bean.setJournalId(journalId);
				// The balance line is built and numbered but added only when nothing more is
				// matchable. Because it is the last line, skipping it leaves no gap in the
				// dissection numbers.
				if (amtMatchable.doubleValue() == 0D) //only when no part of the amount could be matched later!
				{
					beans.add(bean);
				}
			}
		}
		else
		{
			//debit side
			String[] account1 = getTemplateAccounts(matchSource, 1, 2);
			//credit side for the written-off amount
			String[] account2 = getTemplateAccounts(matchSource, 19, 2);
			//accept account
			String[] account3 = getTemplateAccounts(matchSource, 2, 3);

			// The remainder is taken as accepted. Example: to-match 100, matched 70, settled 0 and
			// written off 10 give an accepted amount of 20.
			BigDecimal amtAccepted = ((amtToMatch.subtract(amtMatched)).subtract(amtSettled)).subtract(amtWrittenOff);

			boolean autoAccepted = EventBO.lastAcceptEventIsAutomatic(matchDtaHor);

			//writtenOff on secondary - debit / credit
			if (amtWrittenOff.doubleValue() != 0D)
			{
				account2 = getOverrideAccounts(matchSource, journalId, account2, 0);
				if (account1[0].length() > 0 && account2[0].length() > 0)
				{
					bean = new JournalDetailDataBean();
					bean.setMatchSourceId(matchSourceId);
					bean.setAccountId(account1[0]);
					bean.setAccountType(1); //Altijd Debit
					bean.setAmount(amtWrittenOff);
					bean.setDim1(account1[1]);
					bean.setDim2(account1[2]);
					bean.setDim3(account1[3]);
					bean.setDim4(account1[4]);
					bean.setDim5(account1[5]);
					dissection++;
					bean.setDissection(dissection);
					bean.setEventType(19);
					bean.setJournalId(journalId);
					beans.add(bean);

					bean = new JournalDetailDataBean();
					bean.setMatchSourceId(matchSourceId);
					bean.setAccountId(account2[0]);
					bean.setAccountType(2); //Altijd Credit
					bean.setAmount(amtWrittenOff.negate());
					bean.setDim1(account2[1]);
					bean.setDim2(account2[2]);
					bean.setDim3(account2[3]);
					bean.setDim4(account2[4]);
					bean.setDim5(account2[5]);
					dissection++;
					bean.setDissection(dissection);
					bean.setEventType(19);
					bean.setJournalId(journalId);
					beans.add(bean);
				}
			}

			// The accepted pair books +amount on account1 and -amount on account3. Its event type
			// is 5 or 30, depending on whether the last accept event was automatic.
			if (amtAccepted.doubleValue() != 0D && account1[0].length() > 0 && account3[0].length() > 0)
			{
				bean = new JournalDetailDataBean();
				bean.setMatchSourceId(matchSourceId);
				bean.setAccountId(account1[0]);
				bean.setAccountType(1); //Altijd Debit
				bean.setAmount(amtAccepted);
				bean.setDim1(account1[1]);
				bean.setDim2(account1[2]);
				bean.setDim3(account1[3]);
				bean.setDim4(account1[4]);
				bean.setDim5(account1[5]);
				dissection++;
				bean.setDissection(dissection);
				bean.setEventType(autoAccepted ? 5 : 30);
				bean.setJournalId(journalId);
				beans.add(bean);

				bean = new JournalDetailDataBean();
				bean.setMatchSourceId(matchSourceId);
				bean.setAccountId(account3[0]);
				bean.setAccountType(2); //Altijd Credit
				bean.setAmount(amtAccepted.negate());
				bean.setDim1(account3[1]);
				bean.setDim2(account3[2]);
				bean.setDim3(account3[3]);
				bean.setDim4(account3[4]);
				bean.setDim5(account3[5]);
				dissection++;
				bean.setDissection(dissection);
				bean.setEventType(autoAccepted ? 5 : 30);
				bean.setJournalId(journalId);
				beans.add(bean);
			}
		}
		// The lines are written only when asked, after the override lookups above, because
		// writeJournalDetails deletes those overrides.
		if (writeToDB)
			writeJournalDetails(beans, matchSource.getDBData());
		return beans;
	}

	/**
	 * Splits a primary record's matched amount into an automatic part and a manual part. The
	 * manual part is the sum of the type 3 events in the Event table for the record's legacy key.
	 */
	private static BigDecimal[] splitMatchedAmount(MatchDtaHor primaryRecord, BigDecimal amtMatched) throws Exception
	{
		BigDecimal amtMatchedAut = amtMatched;
		// Without matching events, the manual part is zero at the same scale as the matched
		// amount, and everything counts as automatic.
		BigDecimal amtMatchedMan = ZERO.setScale(amtMatched.scale());

		StringBuffer sb = new StringBuffer();
		sb.append("SELECT SUM(AMOUNT) FROM Event ");
		sb.append(" WHERE matchSourceId = " + primaryRecord.getMatchSourceId());
		// Doubling single quotes keeps a legacy key that contains a quote inside the SQL string
		// literal.
		sb.append(" AND legacyKeyA = '" + String.valueOf(primaryRecord.getLegacyKey()).replace("'", "''") + "'");
		sb.append(" AND legacyKeyB<>''");
		sb.append(" AND type=3");
		sb.append(" AND processCode=1");

		FreeQuery query = QueryFactory.createFreeQuery((EventManager_Impl) EventManagerFactory.getInstance(primaryRecord.getDBData()), sb.toString());
		Object[][] result = query.getResultArray();
		// SUM yields a single row holding null when no event qualifies, so this null check keeps
		// the defaults in that case.
		if (result.length > 0 && result[0].length > 0 && result[0][0] != null)
		{
			amtMatchedMan = (java.math.BigDecimal) result[0][0];
			// Example: a matched amount of 100.00 and an event sum of 30.00 give an automatic part
			// of 70.00 and a manual part of 30.00.
			amtMatchedMan = amtMatchedMan.setScale(amtMatched.scale(), BigDecimal.ROUND_HALF_UP);
			amtMatchedAut = amtMatchedAut.subtract(amtMatchedMan);
		}

		return new BigDecimal[]{amtMatchedAut, amtMatchedMan};
	}

	/**
	 * Overwrites the given six-slot account array in place with a stored override for this source,
	 * journal and detail type, and returns that same array.
	 */
	public static String[] getOverrideAccounts(MatchSource matchSource, long journalId, String[] account, int journalDetailType) throws Exception
	{
		try
		{
			JournalDetailOverridePK key = new JournalDetailOverridePK();
			key.setMatchSourceId(matchSource.getMatchSourceId());
			key.setJournalId(journalId);
			key.setJournalDetailType(journalDetailType);
			JournalDetailOverrideManager mgr = JournalDetailOverrideManagerFactory.getInstance(matchSource.getDBData());
			// Any exception from here on, including when no override is found, is swallowed, so
			// the caller's array comes back unchanged or partly filled.
			JournalDetailOverride ovr = mgr.findByPrimaryKey(key);
			account[0] = ovr.getAccountId();
			account[1] = ovr.getDim1();
			account[2] = ovr.getDim2();
			account[3] = ovr.getDim3();
			account[4] = ovr.getDim4();
			account[5] = ovr.getDim5();
		}
		catch (Exception e)
		{
			// no override found: the given accounts are kept
		}
		return account;
	}

	/**
	 * Reads one side of the template for an event type into a six-slot array: account id, then
	 * dimensions 1 to 5. Unlike the import and revalue paths, these values are not trimmed.
	 */
	public static String[] getTemplateAccounts(MatchSource matchSource, int eventType, int accountType) throws Exception
	{
		JrnTemplate jrnTemplate = matchSource.getJrnTemplateFor(eventType);
		String[] account = new String[6];
		// Account types 1, 2, 3, 4 and 6 map to the debit, credit, accept, accept-price and
		// accept-rate accounts. The template is fetched before the type is checked.
		if (accountType == 1)
		{
			account[0] = jrnTemplate.getAccountDebit();
			account[1] = jrnTemplate.getAccountDebitDim1();
			account[2] = jrnTemplate.getAccountDebitDim2();
			account[3] = jrnTemplate.getAccountDebitDim3();
			account[4] = jrnTemplate.getAccountDebitDim4();
			account[5] = jrnTemplate.getAccountDebitDim5();
		}
		else if (accountType == 2)
		{
			account[0] = jrnTemplate.getAccountCredit();
			account[1] = jrnTemplate.getAccountCreditDim1();
			account[2] = jrnTemplate.getAccountCreditDim2();
			account[3] = jrnTemplate.getAccountCreditDim3();
			account[4] = jrnTemplate.getAccountCreditDim4();
			account[5] = jrnTemplate.getAccountCreditDim5();
		}
		else if (accountType == 3)
		{
			account[0] = jrnTemplate.getAccountAccept();
			account[1] = jrnTemplate.getAccountAcceptDim1();
			account[2] = jrnTemplate.getAccountAcceptDim2();
			account[3] = jrnTemplate.getAccountAcceptDim3();
			account[4] = jrnTemplate.getAccountAcceptDim4();
			account[5] = jrnTemplate.getAccountAcceptDim5();
		}
		else if (accountType == 4)
		{
			account[0] = jrnTemplate.getAccountAcceptPrice();
			account[1] = jrnTemplate.getAccountAcceptPriceDim1();
			account[2] = jrnTemplate.getAccountAcceptPriceDim2();
			account[3] = jrnTemplate.getAccountAcceptPriceDim3();
			account[4] = jrnTemplate.getAccountAcceptPriceDim4();
			account[5] = jrnTemplate.getAccountAcceptPriceDim5();
		}
		else if (accountType == 6)
		{
			account[0] = jrnTemplate.getAccountAcceptRate();
			account[1] = jrnTemplate.getAccountAcceptRateDim1();
			account[2] = jrnTemplate.getAccountAcceptRateDim2();
			account[3] = jrnTemplate.getAccountAcceptRateDim3();
			account[4] = jrnTemplate.getAccountAcceptRateDim4();
			account[5] = jrnTemplate.getAccountAcceptRateDim5();
		}
		else
		{
			// Any other account type, such as 5, gives empty strings, so callers' length checks
			// skip the line.
			account[0] = "";
			account[1] = "";
			account[2] = "";
			account[3] = "";
			account[4] = "";
			account[5] = "";
		}
		return account;
	}

	/**
	 * Write all JournalDetails to the database.
	 * @param beans
	 * @param dbd
	 * @throws Exception
	 */
	private static void writeJournalDetails(Collection<JournalDetailDataBean> beans, DBData dbd) throws Exception
	{
		// Each bean is created in list order. A failure part way through leaves the earlier lines
		// written and the overrides in place.
		JournalDetailManager mgr = JournalDetailManagerFactory.getInstance(dbd);
		for (Iterator<JournalDetailDataBean> iter=beans.iterator(); iter.hasNext();)
		{
			mgr.create(iter.next());
		}
		// The override delete uses the first bean's source and journal ids. This covers the whole
		// list only because the create methods give every line the same ids.
		if (beans.size() > 0)
		{
			JournalDetailDataBean bean = (JournalDetailDataBean) beans.toArray()[0];
			//after writing the journal details the overridden accounts are deleted, they're saved in the journaldetails
			StringBuffer sb = new StringBuffer();
			sb.append("matchSourceId=" + bean.getMatchSourceId() + " AND ");
			sb.append("journalId=" + bean.getJournalId());
			// This delete is the reason callers must read overrides before writing. Once the lines
			// are stored, the override rows for this journal are gone.
			JournalDetailOverrideManagerFactory.getInstance(dbd).generalDelete(sb.toString());
		}
	}

	/**
	 * Retrieve the already existing JournalDetails for this Matchsource and JournalID.
	 * @param matchSourceId
	 * @param journalId
	 * @param dbd
	 * @return Collection
	 * @throws Exception
	 */
	private static Collection<JournalDetailDataBean> getJournalDetailBeansFromDB(int matchSourceId, long journalId, DBData dbd) throws Exception
	{
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM JournalDetail");
		sb.append(" WHERE matchSourceId=" + matchSourceId);
		sb.append("   AND journalId=" + journalId);
		// Ordering by dissection returns the lines in the order they were first built.
		sb.append(" ORDER BY dissection");
		Collection<JournalDetailDataBean> beans = new ArrayList<JournalDetailDataBean>();
		for (Iterator<?> iter=QueryFactory.createFreeQuery((JournalDetailManager_Impl) JournalDetailManagerFactory.getInstance(dbd), sb.toString()).getCollection().iterator(); iter.hasNext();)
		{
			beans.add(((JournalDetail) iter.next()).getJournalDetailDataBean());
		}
		return beans;
	}

	public static Collection<Journal> getJournalsFor(FinancialBatch batch) throws Exception
	{
		// Returns every journal of the batch, in ascending id order.
		return QueryFactory.createFreeQuery((JournalManager_Impl) JournalManagerFactory.getInstance(batch.getDBData()),
											"SELECT * FROM Journal WHERE " +
											"batchId=" + batch.getId() + " ORDER BY " + "id").getCollection();
	}

	public static Collection<JournalDetail> getJournalDetailsFor(FinancialBatch batch) throws Exception
	{
		DBData dbData = batch.getDBData();

		StringBuffer sb = new StringBuffer();
		// The table names are qualified with the schema from DBData, and the detail table is
		// joined to its journal on source id and journal id to filter by batch.
		sb.append("SELECT * FROM " + dbData.getSchema() + ".JournalDet AS A");
		sb.append(" JOIN " + dbData.getSchema() + ".Journal AS B");
		sb.append("  ON A.MSID = B.MSID");
		sb.append(" AND A.JOURNALID = B.JOURNALID");
		sb.append(" WHERE B.BATCHID = " + batch.getId());
		// Details come grouped by journal, then by account type and account id.
		sb.append(" ORDER BY A.JOURNALID,A.ACCOUNTTYP,A.ACCOUNTID");

		return QueryFactory.createFreeQuery((JournalDetailManager_Impl) JournalDetailManagerFactory.getInstance(dbData),
											sb.toString()).getCollection();
	}

	public static Collection<JournalDetail> getJournalDetailsFor(Journal journal) throws Exception
	{
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM JournalDetail");
		sb.append(" WHERE matchSourceId=" + journal.getMatchSourceId());
		sb.append("   AND journalId=" + journal.getId());
		sb.append("   AND amount<>0"); // zero amounts are left out
		// This ordering by account type and account id matches what writeJournalsToFis and
		// writeJournalsToFMS apply per journal.
		sb.append(" ORDER BY accountType,accountId");
		return QueryFactory.createFreeQuery((JournalDetailManager_Impl) JournalDetailManagerFactory.getInstance(journal.getDBData()),
											sb.toString()).getCollection();
	}

	/**
	 * Sums detail amounts over all journals of one source and batch, one bean per distinct
	 * account-and-dimensions combination.
	 */
	public static Collection<JournalDetailCondensedBean> getCondensedJournalsFor(MatchSource matchSource,
																					long batchId) throws Exception
	{
		DBData dbData = matchSource.getDBData();

		Collection<JournalDetailCondensedBean> beans = new ArrayList<JournalDetailCondensedBean>();
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ACCOUNTID, DIM1, DIM2, DIM3, DIM4, DIM5, SUM(AMOUNT)");
		sb.append("  FROM " + dbData.getSchema() + ".JournalDet AS A");
		sb.append("  JOIN " + dbData.getSchema() + ".Journal AS B");
		sb.append("    ON A.MSID = B.MSID");
		sb.append("   AND A.JOURNALID = B.JOURNALID");
		sb.append(" WHERE B.MSID = " + matchSource.getMatchSourceId() + " AND B.BATCHID = " + batchId);
		// Rows are grouped on the account and all five dimensions, so the same account with
		// different dimensions gives separate beans.
		sb.append( " GROUP BY ACCOUNTID, DIM1, DIM2, DIM3, DIM4, DIM5");

		FreeQuery qry = QueryFactory.createFreeQuery((JournalDetailManager_Impl) JournalDetailManagerFactory.getInstance(dbData),
													 sb.toString());
		// The statement reads both tables, and the Journal manager is added to the query next to
		// the JournalDetail manager it was created with.
		qry.addImport((JournalManager_Impl) JournalManagerFactory.getInstance(dbData));
		Object[][] maxRslt = qry.getResultArray();
		String account = "";
		String[] dim = new String[5];
		BigDecimal amount = ZERO;

		// An empty result returns an empty collection. Null columns become empty strings, and a
		// null sum becomes ZERO.
		if (maxRslt.length > 0 && maxRslt[0].length > 0)
		{
			for (int i = 0; i < maxRslt.length; i++)
			{
				account = maxRslt[i][0] == null ? "" : (String) maxRslt[i][0];
				dim[0] = maxRslt[i][1] == null ? "" : (String) maxRslt[i][1];
				dim[1] = maxRslt[i][2] == null ? "" : (String) maxRslt[i][2];
				dim[2] = maxRslt[i][3] == null ? "" : (String) maxRslt[i][3];
				dim[3] = maxRslt[i][4] == null ? "" : (String) maxRslt[i][4];
				dim[4] = maxRslt[i][5] == null ? "" : (String) maxRslt[i][5];
				amount = maxRslt[i][6] == null ? ZERO : (BigDecimal) maxRslt[i][6];

				beans.add(new JournalDetailCondensedBean(account, dim, amount));
			}
		}
		return beans;
	}

	/**
	 * Sums the batch's positive amounts when debit is true, and its negative amounts otherwise, so
	 * the credit total comes back as zero or less.
	 */
	public static BigDecimal getTotalAmountFor(FinancialBatch batch, boolean debit) throws Exception
	{
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT SUM(AMOUNT) FROM " + batch.getDBData().getSchema() + ".JournalDet AS A");
		sb.append(" JOIN " + batch.getDBData().getSchema() + ".Journal AS B");
		sb.append("  ON A.MSID = B.MSID");
		sb.append(" AND A.JOURNALID = B.JOURNALID");
		sb.append(" WHERE B.BATCHID = " + batch.getId() + " AND ");
		sb.append(debit ? "AMOUNT > 0" : "AMOUNT < 0");

		FreeQuery qry = QueryFactory.createFreeQuery((JournalDetailManager_Impl) JournalDetailManagerFactory.getInstance(batch.getDBData()),
													 sb.toString());
		qry.addImport((JournalManager_Impl) JournalManagerFactory.getInstance(batch.getDBData()));
		Object[][] maxRslt = qry.getResultArray();
		BigDecimal total = ZERO;

		if (maxRslt.length > 0 && maxRslt[0].length > 0)
		{
			// SUM over no rows yields null, which is reported here as ZERO.
			total = maxRslt[0][0] == null ? ZERO : (BigDecimal) maxRslt[0][0];
		}
		return total;
	}

	/**
	 * Verify which legacyKey is connected to this journal.
	 * Then retrieve the related Data in Xml format.
	 * @param journal
	 * @return String
	 * @throws Exception
	 */
	public static String getTransientDataFor(Journal journal) throws Exception
	{
		// The database comes from the session attribute "ActiveDBData", not from the journal, so
		// this method needs an active session context.
		DBData dbData = (DBData) ESPSessionContext.getSessionAttribute("ActiveDBData");
		MatchDtaHorManager manager = MatchDtaHorManagerFactory.getInstance(dbData);
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM MatchDtaHor WHERE ");
		// A match record qualifies when the journal is its first or its second journal. Only the
		// first row returned is used.
		sb.append("journal1" + "=" + journal.getId() + " OR ");
		sb.append("journal2" + "=" + journal.getId());

		FreeQuery qry = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl) manager, sb.toString());
		MatchDtaHor matchDtaHor = (MatchDtaHor) qry.getFirstObject();
		// A journal with no referring MatchDtaHor row gets no return values.
		if (matchDtaHor == null)
		{
			// No referring record means no return values, and callers receive null.
			return null;
		}

		// The XML is built from the record's source id and legacy key.
		return XmlWriter.getReturnValues(matchDtaHor.getMatchSourceId(), matchDtaHor.getLegacyKey(), dbData);
	}

	/**
	 * Get a list with the correct eventtypes for the specified source.
	 * @param source
	 * @return List
	 */
	public static List<Integer> getEventTypesForJournaling(String source)
	{
		// "A" maps to 0 and 18, "B" to 1 and 19, and "C" to 2 and 3. Any other source gives an
		// empty list, and a null source throws NullPointerException.
		List<Integer> list = new ArrayList<Integer>();
		if (source.equals("A"))
		{
			list.add(Integer.valueOf(0));
			list.add(Integer.valueOf(18));
		}
		else if (source.equals("B"))
		{
			list.add(Integer.valueOf(1));
			list.add(Integer.valueOf(19));
		}
		else if (source.equals("C"))
		{
			list.add(Integer.valueOf(2));
			list.add(Integer.valueOf(3));
		}
		return list;
	}

	/**
	 * All three write methods are static synchronized, so they share the class lock, and only one
	 * thread at a time sends journals through any of them.
	 */
	public static synchronized void writeJournals(MatchSource matchSource, Collection<Journal> journals, long id) throws Exception
	{
		// The helper is built for either application but is only passed on for FMS.
		GeneralLedgerHelper helper = new GeneralLedgerHelper(matchSource, journals);
		// Any application other than "FIS" or "FMS" writes nothing and raises no error.
		if (matchSource.getApplicationA().equals("FIS"))
		{
			writeJournalsToFis(matchSource, journals, id);
		}
		else if (matchSource.getApplicationA().equals("FMS"))
		{
			writeJournalsToFMS(matchSource, journals, id, helper);
		}

	}

	public static synchronized void writeJournalsToFis(MatchSource matchSource, Collection<Journal> journals, long id) throws Exception
	{
		GeneralLedger api = new GeneralLedger(matchSource);
		// The batch name is "MM" followed by the id, so id 42 gives "MM42".
		api.setBatchname("MM" + id);
		api.setValues(journals);

		// The XML_JRN_CD setting chooses between one summed line per account and dimension
		// combination and the full detail of every journal.
		boolean condensed = ApplicationSettingBO.getValueAsBoolean(matchSource.getMatchSourceId(), matchSource.getApplicationA(), matchSource.getSourceA(), "XML_JRN_CD", matchSource.getDBData());

		if (condensed)
		{
			JournalDetailCondensedBean bean = null;
			// In this path the id is used as the batch id to gather the condensed sums. The
			// journals collection supplies only the header values set above.
			for (Iterator<JournalDetailCondensedBean> beans = getCondensedJournalsFor(matchSource, id).iterator(); beans.hasNext();)
			{
				bean = beans.next();
				api.createCondensedData(bean);
			}
		}
		else
		{
			Journal journal = null;
			String ordering = "accountType,accountId";
			JournalDetail journalDetail = null;
			// A single query object is reused, and its filter and ordering are reset for each
			// journal.
			ExecutableQuery journalDetailQry = QueryFactory.create((JournalDetailManager_Impl) JournalDetailManagerFactory.getInstance(matchSource.getDBData()));

			for (Iterator<Journal> iter=journals.iterator(); iter.hasNext();)
			{
				journal = iter.next();
				// Each journal's return values are set before its details are created, so the
				// details are sent with their own journal's values.
				api.setReturnValues(journal.getTransientData());
				StringBuilder filter = new StringBuilder("matchSourceId").append("=").append(journal.getMatchSourceId()).append(" AND ").append("journalId").append("=").append(journal.getId());
				journalDetailQry.setFilter(filter.toString());
				journalDetailQry.setOrdering(ordering);
				Collection<?> col2 = journalDetailQry.getCollection();
				for (Iterator<?> details = col2.iterator(); details.hasNext();)
				{
					journalDetail = (JournalDetail) details.next();
					api.createDetails(journalDetail);
				}
			}
		}
		// The interface is closed once, after every journal or condensed line has been passed.
		api.closeInterface();
	}

	public static synchronized void writeJournalsToFMS(MatchSource matchSource, Collection<Journal> journals, long id, GeneralLedgerHelper helper) throws Exception
	{
		GeneralLedgerFMS apiFMS = new GeneralLedgerFMS(matchSource, helper);
		// This path reads the same condensed setting as the FIS path and walks the data the same
		// way, but it has no batch name step.
		boolean condensed = ApplicationSettingBO.getValueAsBoolean(matchSource.getMatchSourceId(), matchSource.getApplicationA(), matchSource.getSourceA(), "XML_JRN_CD", matchSource.getDBData());

		if (condensed)
		{
			JournalDetailCondensedBean bean = null;
			for (Iterator<JournalDetailCondensedBean> beans = getCondensedJournalsFor(matchSource, id).iterator(); beans.hasNext();)
			{
				bean = beans.next();
				apiFMS.createCondensedData(bean);
			}
		}
		else
		{
			Journal journal = null;
			String ordering = "accountType,accountId";
			JournalDetail journalDetail = null;
			ExecutableQuery journalDetailQry = QueryFactory.create((JournalDetailManager_Impl) JournalDetailManagerFactory.getInstance(matchSource.getDBData()));

			for (Iterator<Journal> iter=journals.iterator(); iter.hasNext();)
			{
				journal = iter.next();
				apiFMS.setReturnValues(journal.getTransientData());
				StringBuilder filter = new StringBuilder("matchSourceId").append("=").append(journal.getMatchSourceId()).append(" AND ").append("journalId").append("=").append(journal.getId());
				journalDetailQry.setFilter(filter.toString());
				journalDetailQry.setOrdering(ordering);
				Collection<?> col2 = journalDetailQry.getCollection();
				for (Iterator<?> details = col2.iterator(); details.hasNext();)
				{
					journalDetail = (JournalDetail) details.next();
					apiFMS.createDetails(journalDetail);
				}
			}
		}
		// The batch is closed before it is processed, and both calls come only after all data has
		// been added.
		apiFMS.closeBatch();
		apiFMS.processBatch();
	}

}
