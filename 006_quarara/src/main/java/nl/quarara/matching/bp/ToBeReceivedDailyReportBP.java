package nl.quarara.matching.bp;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.ReportFileHelper;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.Event;
import nl.quarara.matching.db.EventManagerFactory;
import nl.quarara.matching.db.impl.EventManager_Impl;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.matching.reports.ToBeReceivedDailyReport;
import nl.quarara.matching.selection.MarkDateReportSelection;

/**
 * Builds a one-row daily summary PDF of event amounts for one match source, split by event type,
 * around a single mark date.
 */
public class ToBeReceivedDailyReportBP
{

	private final static String FILENAME = "ToBeReceivedDaily";
	private final static String REPORTTITLE = "ToBeReceivedDaily";

	private DBData dbData;
/**
 * Execute
 */
public String execute(MarkDateReportSelection iSelection, DBData dbData) throws Exception
{
	// Start, abnormal-end and normal-end messages are logged so each run can be traced in the log.
	Log.info("ToBeReceivedDailyReportBP started");

	// Kept in a field because every amount query below reads it; a shared instance used by two
	// threads at once would mix connections.
	this.dbData = dbData;

	try
	{
		print(iSelection);
	}
	catch (Exception e)
	{
		// The message is logged and the same exception is rethrown, so the caller still sees the
		// failure and no report result is returned.
		Log.error(e.getMessage());
		Log.info("ToBeReceivedDailyReportBP ended abnormally. Inspect error-logfile");
		throw e;
	}
	Log.info("ToBeReceivedDailyReportBP ended normally");

	// Always null; the report goes to a file, not to the caller.
	return null;
}
/**
 * Print	
 */
private void print(MarkDateReportSelection iSelection) throws Exception
{
	int matchSourceId = iSelection.getMatchSourceId();
	Date testdate = iSelection.getTestdate();

	// Truncated to midnight of the test date so every amount query works on whole calendar days.
	// Milliseconds are cleared as well, so the boundary sits exactly at midnight.
	Calendar timestamp = Calendar.getInstance();
	timestamp.setTime(testdate);
	timestamp.set(Calendar.HOUR_OF_DAY, 00);
	timestamp.set(Calendar.MINUTE, 00);
	timestamp.set(Calendar.SECOND, 00);
	timestamp.set(Calendar.MILLISECOND, 0);

	// Day and month are not zero-padded; 5 March 2024 prints as "5-3-2024". MONTH is zero-based,
	// hence the +1.
	String markDate =
		timestamp.get(Calendar.DAY_OF_MONTH)
			+ "-"
			+ (timestamp.get(Calendar.MONTH) + 1)
			+ "-"
			+ timestamp.get(Calendar.YEAR);

	EventAmountBean eventAmountBean = new EventAmountBean();

	// Each amount is queried on its own, so events written between two calls can make the figures
	// inconsistent with one another.
	eventAmountBean.setBeginAmount(getBeginAmount(matchSourceId, timestamp.getTime()));

	// Index 0 holds the positive (debit) total and index 1 the zero-or-negative (credit) total.
	BigDecimal[] dc = getCreateAmountDC(matchSourceId,timestamp.getTime());
	eventAmountBean.setCreateAmountDebit(dc[0]);
	eventAmountBean.setCreateAmountCredit(dc[1]);

	eventAmountBean.setAutomaticMatchAmount(getAutomaticMatchAmount(matchSourceId,timestamp.getTime()));
	eventAmountBean.setManualMatchAmount(getManualMatchAmount(matchSourceId,timestamp.getTime()));
	eventAmountBean.setAcceptedAmount(getAcceptedAmount(matchSourceId,timestamp.getTime()));
	eventAmountBean.setUpdateAcceptedPrice(getUpdateAcceptedPriceAmount(matchSourceId,timestamp.getTime()));
	eventAmountBean.setUpdateAcceptedRate(getUpdateAcceptedRateAmount(matchSourceId,timestamp.getTime()));
	eventAmountBean.setAmountWrittenOff(getAmountWrittenoff(matchSourceId,timestamp.getTime()));

	// The report takes a collection, so the single bean is wrapped in a one-element list.
	Collection eventAmountCollection = new ArrayList(1);
	eventAmountCollection.add(eventAmountBean);

	ToBeReceivedDailyReport toBeReceivedDailyReport = new ToBeReceivedDailyReport(
		LanguageHelper.getString("nl.quarara.matching.language",REPORTTITLE)
			+ " "
			+ MatchSourceBO.get(matchSourceId, dbData).getDescriptionA(),
		new String[][] { { "Markdate", markDate }}, 
		eventAmountCollection, matchSourceId, dbData);

	/* write the produced report to file */
	FileOutputStream fos = new FileOutputStream(ReportFileHelper.getFileName(matchSourceId, REPORTTITLE,"pdf",dbData));
	// The stream is closed in finally, so it is released even if createPdf or write throws.
	try
	{
		fos.write(toBeReceivedDailyReport.createPdf().toByteArray());
	}
	finally
	{
		fos.close();
	}

}

/**
 * @param matchSourceId the match source
 * @param date the mark date
 * @return the amount still to be received before the mark date
 * @throws Exception
 */
public BigDecimal getBeginAmount(int matchSourceId,Date date) throws Exception
{
	// Stays zero when there are no matching rows, because SUM over no rows returns NULL and the
	// null check skips it.
	BigDecimal amountBegin = new BigDecimal("0");

	Calendar timestamp = Calendar.getInstance();
	timestamp.setTime(date);
	Timestamp markDate = new Timestamp(timestamp.getTimeInMillis());

	StringBuilder query = new StringBuilder();
	query.append("SELECT SUM(AMOUNT) FROM Event ");
	query.append(" WHERE matchSourceId = " + matchSourceId);
	query.append(" AND type=" + 1);
	// The timestamp goes into the SQL as its toString text, so the database has to accept that
	// literal format. The bound is strict, so events exactly at the mark instant are left out.
	query.append(" AND timestamp<" + "\'" + markDate + "\'");
	FreeQuery freeQuery = QueryFactory.createFreeQuery((EventManager_Impl) EventManagerFactory.getInstance(dbData), query.toString());
	Object[][] result = freeQuery.getResultArray();

	// The cast assumes the driver returns SUM as BigDecimal; another numeric type would throw
	// ClassCastException.
	if (result.length > 0 && result[0].length > 0 && result[0][0] != null)
	{
		amountBegin = (BigDecimal) result[0][0];
	}

	// subtract the processed events that settled part of the amount
	query.setLength(0);
	query.append("SELECT SUM(AMOUNT) FROM Event ");
	query.append(" WHERE matchSourceId = " + matchSourceId);
	query.append(" AND type IN " + "(");
	// 14 appears twice, which does not change an IN test. This list covers the same types that the
	// daily methods below report one by one, plus 10.
	query.append("2,3,5,30,14,15,10,14,19");
	query.append(")");
	query.append(" AND processCode=" + 1);
	query.append(" AND timestamp < " + "\'" + markDate + "\'");

	freeQuery = QueryFactory.createFreeQuery((EventManager_Impl) EventManagerFactory.getInstance(dbData), query.toString());
	result = freeQuery.getResultArray();

	if (result.length > 0 && result[0].length > 0 && result[0][0] != null)
	{
		// Settled amounts are subtracted without changing sign, so the result assumes these event
		// amounts are stored with the sign that reduces the type 1 total.
		amountBegin = amountBegin.subtract((BigDecimal) result[0][0]);
	}

	return amountBegin;
}

/**
 * @param matchSourceId the match source
 * @param date the mark date
 * @return the debit and credit amounts created on the mark date
 * @throws Exception
 */
public BigDecimal[] getCreateAmountDC(int matchSourceId, Date date) throws Exception
{

	BigDecimal[] result = { new BigDecimal("0"), new BigDecimal("0")};

	Calendar timestamp = Calendar.getInstance();
	timestamp.setTime(date);

	/* eod start begin of day*/

	Timestamp markDate = new Timestamp(timestamp.getTimeInMillis());

	// The window starts at the mark instant itself and ends before the same instant one day
	// later. A day of 23 or 25 hours across a daylight-saving change is still handled, because
	// the calendar day is added rather than fixed milliseconds.
	timestamp.add(Calendar.DAY_OF_YEAR, 1);
	Timestamp endDate = new Timestamp(timestamp.getTimeInMillis());

	ExecutableQuery query = QueryFactory.create(Event.class);

	StringBuilder filter = new StringBuilder();
	filter.append("matchSourceId = " + matchSourceId);
	filter.append(" AND ");
	// Only events with a non-empty legacyKeyB are counted here, unlike getBeginAmount, which has
	// no such filter.
	filter.append("legacyKeyB <> ''");
	filter.append(" AND ");
	filter.append("type = " + 1);
	filter.append(" AND ");
	filter.append("timestamp >= \'" + markDate + "\'");
	filter.append(" AND ");
	filter.append("timestamp < \'" + endDate + "\'");
	query.setFilter(filter.toString());

	Log.debug(filter.toString());

	for (Iterator iterator = EventManagerFactory.getInstance(dbData).getCollection(query).iterator(); iterator.hasNext();)
	{
		Event event = (Event) iterator.next();
		// Converting through toString avoids binary-double artefacts if getAmount is floating
		// point. The amount is then rounded to cents, so 12.345 becomes 12.35.
		BigDecimal amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
		
		// Zero goes to the credit side. The sign is tested through doubleValue, which is exact
		// enough for a comparison with zero.
		if(amount.doubleValue()>0d)
			result[0] = result[0].add(amount);
		else	
			result[1] = result[1].add(amount);
	}
	
	Log.debug(result[0].toString()+" "+result[1].toString());

	return result;
}
/**
 * @param matchSourceId the match source
 * @param date the mark date
 * @return the amount matched automatically on the mark date
 * @throws Exception
 */
public BigDecimal getAutomaticMatchAmount(int matchSourceId,Date date) throws Exception
{

	BigDecimal result =	new BigDecimal("0");

	Calendar timestamp = Calendar.getInstance();
	timestamp.setTime(date);

	/* eod start begin of day*/

	Timestamp markDate = new Timestamp(timestamp.getTimeInMillis());
	timestamp.add(Calendar.DAY_OF_YEAR, 1);
	Timestamp endDate = new Timestamp(timestamp.getTimeInMillis());

	ExecutableQuery query = QueryFactory.create(Event.class);
		
	StringBuilder filter = new StringBuilder();
	filter.append("matchSourceId = " + matchSourceId);
	filter.append(" AND ");
	filter.append("legacyKeyB <> ''");
	filter.append(" AND ");
	// The pattern matches getCreateAmountDC, but only events with processCode 1 are summed, with
	// no split by sign.
	filter.append("type = " + 2);
	filter.append(" AND ");
	filter.append("processCode=" + 1);
	filter.append(" AND ");
	filter.append("timestamp >= \'" + markDate + "\'");
	filter.append(" AND ");
	filter.append("timestamp < \'" + endDate + "\'");
	query.setFilter(filter.toString());
	
	Log.debug(filter.toString());

	for (Iterator iterator = EventManagerFactory.getInstance(dbData).getCollection(query).iterator(); iterator.hasNext();)
	{
		Event event = (Event) iterator.next();
		BigDecimal amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
		result = result.add(amount);
	}

	Log.debug(result.toString());

	return result;
}

/**
 * @param matchSourceId the match source
 * @param date the mark date
 * @return the amount matched manually on the mark date
 * @throws Exception
 */
public BigDecimal getManualMatchAmount(int matchSourceId,Date date) throws Exception
{

	BigDecimal result =	new BigDecimal("0");

	Calendar timestamp = Calendar.getInstance();
	timestamp.setTime(date);

	/* eod start begin of day*/

	Timestamp markDate = new Timestamp(timestamp.getTimeInMillis());
	timestamp.add(Calendar.DAY_OF_YEAR, 1);
	Timestamp endDate = new Timestamp(timestamp.getTimeInMillis());

	ExecutableQuery query = QueryFactory.create(Event.class);

	StringBuilder filter = new StringBuilder();
	filter.append("matchSourceId = " + matchSourceId);
	filter.append(" AND ");
	filter.append("legacyKeyB <> ''");
	filter.append(" AND ");
	filter.append("type = " + 3);
	filter.append(" AND ");
	filter.append("processCode=" + 1);
	filter.append(" AND ");
	filter.append("timestamp >= \'" + markDate + "\'");
	filter.append(" AND ");
	filter.append("timestamp < \'" + endDate + "\'");
	query.setFilter(filter.toString());
	
	Log.debug(filter.toString());

	for (Iterator iterator = EventManagerFactory.getInstance(dbData).getCollection(query).iterator(); iterator.hasNext();)
	{
		Event event = (Event) iterator.next();
		BigDecimal amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
		result = result.add(amount);
	}

	Log.debug(result.toString());

	return result;
}
/**
 * @param matchSourceId the match source
 * @param date the mark date
 * @return the amount accepted on the mark date
 * @throws Exception
 */
public BigDecimal getAcceptedAmount(int matchSourceId,Date date) throws Exception
{

	BigDecimal result =	new BigDecimal("0");

	Calendar timestamp = Calendar.getInstance();
	timestamp.setTime(date);

	/* eod start begin of day*/

	Timestamp markDate = new Timestamp(timestamp.getTimeInMillis());
	timestamp.add(Calendar.DAY_OF_YEAR, 1);
	Timestamp endDate = new Timestamp(timestamp.getTimeInMillis());

	ExecutableQuery query = QueryFactory.create(Event.class);

	StringBuilder filter = new StringBuilder();
	filter.append("matchSourceId = " + matchSourceId);
	filter.append(" AND ");
	filter.append("legacyKeyB <> ''");
	filter.append(" AND ");
	// The parentheses are needed because AND binds tighter than OR; without them the OR would
	// escape the other conditions.
	filter.append("(type = " + 5);
	filter.append(" OR ");
	filter.append("type = " + 30);
	filter.append(") AND ");
	filter.append("processCode=" + 1);
	filter.append(" AND ");
	filter.append("timestamp >= \'" + markDate + "\'");
	filter.append(" AND ");
	filter.append("timestamp < \'" + endDate + "\'");
	query.setFilter(filter.toString());
	
	Log.debug(filter.toString());

	for (Iterator iterator = EventManagerFactory.getInstance(dbData).getCollection(query).iterator(); iterator.hasNext();)
	{
		Event event = (Event) iterator.next();
		BigDecimal amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
		result = result.add(amount);
	}

	Log.debug(result.toString());
	
	return result;
}

/**
 * @param matchSourceId the match source
 * @param date the mark date
 * @return the accepted price updates on the mark date
 * @throws Exception
 */
public BigDecimal getUpdateAcceptedPriceAmount(int matchSourceId, Date date) throws Exception
{

	BigDecimal result =	new BigDecimal("0");

	Calendar timestamp = Calendar.getInstance();
	timestamp.setTime(date);

	/* eod start begin of day*/

	Timestamp markDate = new Timestamp(timestamp.getTimeInMillis());
	timestamp.add(Calendar.DAY_OF_YEAR, 1);
	Timestamp endDate = new Timestamp(timestamp.getTimeInMillis());

	ExecutableQuery query = QueryFactory.create(Event.class);

	StringBuilder filter = new StringBuilder();
	filter.append("matchSourceId = " + matchSourceId);
	filter.append(" AND ");
	filter.append("legacyKeyB <> ''");
	filter.append(" AND ");
	// Type 14 is summed here; type 15 is summed in getUpdateAcceptedRateAmount.
	filter.append("type = " + 14);
	filter.append(" AND ");
	filter.append("processCode=" + 1);
	filter.append(" AND ");
	filter.append("timestamp >= \'" + markDate + "\'");
	filter.append(" AND ");
	filter.append("timestamp < \'" + endDate + "\'");
	query.setFilter(filter.toString());
	
	Log.debug(filter.toString());

	for (Iterator iterator = EventManagerFactory.getInstance(dbData).getCollection(query).iterator(); iterator.hasNext();)
	{
		Event event = (Event) iterator.next();
		BigDecimal amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
		result = result.add(amount);
	}

	Log.debug(result.toString());
	
	return result;
}
/**
 * @param matchSourceId the match source
 * @param date the mark date
 * @return the accepted rate updates on the mark date
 * @throws Exception
 */
public BigDecimal getUpdateAcceptedRateAmount(int matchSourceId,Date date) throws Exception
{

	BigDecimal result =	new BigDecimal("0");

	Calendar timestamp = Calendar.getInstance();
	timestamp.setTime(date);

	/* eod start begin of day*/

	Timestamp markDate = new Timestamp(timestamp.getTimeInMillis());
	timestamp.add(Calendar.DAY_OF_YEAR, 1);
	Timestamp endDate = new Timestamp(timestamp.getTimeInMillis());

	ExecutableQuery query = QueryFactory.create(Event.class);

	StringBuilder filter = new StringBuilder();
	filter.append("matchSourceId = " + matchSourceId);
	filter.append(" AND ");
	filter.append("legacyKeyB <> ''");
	filter.append(" AND ");
	filter.append("type = " + 15);
	filter.append(" AND ");
	filter.append("processCode=" + 1);
	filter.append(" AND ");
	filter.append("timestamp >= \'" + markDate + "\'");
	filter.append(" AND ");
	filter.append("timestamp < \'" + endDate + "\'");
	query.setFilter(filter.toString());
	
	Log.debug(filter.toString());

	for (Iterator iterator = EventManagerFactory.getInstance(dbData).getCollection(query).iterator(); iterator.hasNext();)
	{
		Event event = (Event) iterator.next();
		BigDecimal amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
		result = result.add(amount);
	}

	Log.debug(result.toString());
	
	return result;
}
/**
 * @param matchSourceId the match source
 * @param date the mark date
 * @return the amount written off on the mark date
 * @throws Exception
 */
public BigDecimal getAmountWrittenoff(int matchSourceId,Date date) throws Exception
{

	BigDecimal result =	new BigDecimal("0");

	Calendar timestamp = Calendar.getInstance();
	timestamp.setTime(date);

	/* eod start begin of day*/

	Timestamp markDate = new Timestamp(timestamp.getTimeInMillis());
	timestamp.add(Calendar.DAY_OF_YEAR, 1);
	Timestamp endDate = new Timestamp(timestamp.getTimeInMillis());

	ExecutableQuery query = QueryFactory.create(Event.class);

	StringBuilder filter = new StringBuilder();
	filter.append("matchSourceId = " + matchSourceId);
	filter.append(" AND ");
	filter.append("legacyKeyB <> ''");
	filter.append(" AND ");
	filter.append("type = " + 19);
	filter.append(" AND ");
	filter.append("processCode=" + 1);
	filter.append(" AND ");
	filter.append("timestamp >= \'" + markDate + "\'");
	filter.append(" AND ");
	filter.append("timestamp < \'" + endDate + "\'");
	query.setFilter(filter.toString());
	
	Log.debug(filter.toString());

	for (Iterator iterator = EventManagerFactory.getInstance(dbData).getCollection(query).iterator(); iterator.hasNext();)
	{
		Event event = (Event) iterator.next();
		BigDecimal amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
		result = result.add(amount);
	}

	Log.debug(result.toString());

	return result;
}


}
