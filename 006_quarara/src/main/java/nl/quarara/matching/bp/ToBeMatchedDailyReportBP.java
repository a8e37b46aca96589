/*
 * Builds a one-day summary PDF of event amounts for a match source. execute stores the access
 * rights in dbData, and print then truncates the selected date to midnight. print asks each amount
 * method for its figure, packs the results into one EventAmountBean and writes the PDF bytes from
 * ToBeMatchedDailyReport to a file. Every amount method reads dbData, and only execute sets it.
 * Each day total filters events on the match source, a non-empty legacyKeyA, one or more type
 * codes and the window from midnight to the next midnight, then adds the event amounts rounded to
 * two decimals.
 */
package nl.quarara.matching.bp;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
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
import nl.quarara.matching.reports.ToBeMatchedDailyReport;
import nl.quarara.matching.selection.MarkDateReportSelection;

public class ToBeMatchedDailyReportBP {

  /**
   * Base name handed to ReportFileHelper together with the match source id and the "pdf"
   * extension.
   */
  private static final String FILENAME     = "ToBeMatchedDaily";
  /**
   * Key looked up in the "nl.quarara.matching.language" bundle; the match source description is
   * appended to the result to form the report title.
   */
  private static final String REPORTTITLE  = "ToBeMatchedDaily";

  /**
   * Assigned only in execute and read by print and every amount method for their factories.
   */
  private DBData dbData = null;

  public ToBeMatchedDailyReportBP() {
    super();
  }
  /**
   * The result is null whenever the method returns normally; a failure surfaces only as the
   * rethrown exception.
   */
  public String execute(MarkDateReportSelection reportSelection, DBData accessRights) throws Exception {
    Log.info("ToBeMatchedDailyReportBP started");
    this.dbData = accessRights;
    try {
      print(reportSelection);
    }
    catch(Exception e) {
      // Only the message is logged here, and the same exception is rethrown so the caller still
      // sees the failure.
      Log.error(e.getMessage());
      Log.info("ToBeMatchedDailyReportBP ended abnormally. Inspect error-logfile");
      throw e;
    }
    Log.info("ToBeMatchedDailyReportBP ended normally");
    return null;
  }
  private void print(MarkDateReportSelection reportSelection) throws Exception {
    int msId = reportSelection.getMatchSourceId();
    Date testDate=reportSelection.getTestdate();
    // Truncates the test date to midnight in the default time zone, so every query covers one
    // calendar day. MILLISECOND is cleared too, so the start is exactly midnight.
    Calendar cal = Calendar.getInstance();
    cal.setTime(testDate);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    // Unpadded day-month-year for the report header; Calendar.MONTH is zero-based, so day 5 with
    // month index 2 gives "5-3-" followed by the year.
    String dateAsString=cal.get(Calendar.DAY_OF_MONTH)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.YEAR);
    EventAmountBean bean = new EventAmountBean();
    // The opening balance takes events strictly before midnight, while the other totals cover the
    // day from midnight on, so the two never count the same event.
    bean.setBeginAmount(getBeginAmount(msId, cal.getTime()));
    // Index 0 holds the debit total and index 1 the credit total, as filled by getCreateAmountDC.
    BigDecimal debitCredit[] = getCreateAmountDC(msId, cal.getTime());
    bean.setCreateAmountDebit(debitCredit[0]);
    bean.setCreateAmountCredit(debitCredit[1]);
    bean.setAutomaticMatchAmount(getAutomaticMatchAmount(msId, cal.getTime()));
    bean.setManualMatchAmount(getManualMatchAmount(msId, cal.getTime()));
    bean.setAcceptedAmount(getAcceptedAmount(msId, cal.getTime()));
    bean.setUpdateAcceptedPrice(getUpdateAcceptedPriceAmount(msId, cal.getTime()));
    bean.setUpdateAcceptedRate(getUpdateAcceptedRateAmount(msId, cal.getTime()));
    bean.setAmountWrittenOff(getAmountWrittenoff(msId, cal.getTime()));
    // The report works on a collection, and here it holds one bean as its only row.
    ArrayList<EventAmountBean> collection = new ArrayList<EventAmountBean>(1);
    collection.add(bean);
    // The title is the translated report name plus the match source description, and the single
    // header row labels the date string as "Markdate".
    ToBeMatchedDailyReport report = new ToBeMatchedDailyReport((
        LanguageHelper.getString("nl.quarara.matching.language", ToBeMatchedDailyReportBP.REPORTTITLE)+" "+MatchSourceBO.get(msId, dbData).getDescriptionA()),
        new String [][] { {"Markdate", dateAsString}},
        collection, msId, dbData);
    // The file name depends only on the match source, so a later run for any date overwrites the
    // previous PDF. The stream is closed even if write throws.
    FileOutputStream fos =  new FileOutputStream(ReportFileHelper.getFileName(msId, ToBeMatchedDailyReportBP.FILENAME, "pdf", dbData));
    try {
      fos.write(report.createPdf().toByteArray());
    }
    finally {
      fos.close();
    }
  }

    /*
     * Imported amount before the given moment minus the processed amounts before it
     */
    public BigDecimal getBeginAmount(int matchSourceId, Date datum) throws Exception{
        // Starts at zero so that a match source without matching events reports 0. The result is
        // the type 0 sum before the moment minus the processed sum before it: 1000 imported and
        // 300 processed gives 700.
        BigDecimal amountBegin = new BigDecimal("0");
        Calendar cal = Calendar.getInstance();
        cal.setTime(datum);
        // Timestamp.toString gives the JDBC escape format, yyyy-mm-dd hh:mm:ss.f, which is pasted
        // into the SQL as a quoted literal.
        Timestamp timestamp =  new Timestamp(cal.getTimeInMillis());
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT SUM(AMOUNT) FROM Event "); //get totaAmount type import before date
        sb.append(" WHERE matchSourceId = "+matchSourceId);
        sb.append(" AND type=0");
        sb.append(" AND timestamp<'"+timestamp+"'");
        // createFreeQuery is given the manager cast to EventManager_Impl; if the factory returned
        // another implementation, the cast would throw ClassCastException.
        FreeQuery query = QueryFactory.createFreeQuery((EventManager_Impl) EventManagerFactory.getInstance(dbData), sb.toString());
        Object result[][] = query.getResultArray();
        // SUM over no rows yields NULL, so the guard keeps the zero start value instead of casting
        // null.
        if ( result.length>0 && result[0].length>0 && result[0][0]!=null){
            amountBegin = ((BigDecimal)result[0][0]);
        }
        sb.setLength(0);
        sb.append("SELECT SUM(AMOUNT) FROM Event "); //minus get totalAmount type rest before date
        sb.append(" WHERE matchSourceId = "+matchSourceId);
        // These codes are the ones the day-total methods count, plus 24. Only rows with
        // processCode 1 are subtracted.
        sb.append(" AND type IN (2,3,4,29,14,15,10,14,24,18");
        sb.append(") AND processCode=1");
        sb.append(" AND timestamp < '"+timestamp+"'");
        query = QueryFactory.createFreeQuery((EventManager_Impl) EventManagerFactory.getInstance(dbData), sb.toString());
        result = query.getResultArray();
        // The same NULL guard as above: if nothing was processed, the imported sum is returned
        // unchanged.
        if ( result.length>0 && result[0].length>0&& result[0][0]!=null){
            amountBegin =amountBegin.subtract(((BigDecimal)result[0][0]));
        }
        return amountBegin;
    }
    /*
     * Debit [0] and credit [1] totals of the events created during the day
     */
    public BigDecimal[] getCreateAmountDC(int matchSourceId, Date datum) throws Exception{
      // Both totals start at zero, so an empty day returns {0, 0} and never null.
      BigDecimal result[] = {new BigDecimal("0"), new BigDecimal("0")};
      Calendar cal = Calendar.getInstance();
      cal.setTime(datum);
      Timestamp startDate =  new Timestamp(cal.getTimeInMillis());
      // Adding one calendar day rather than a fixed count of milliseconds gives a 23- or 25-hour
      // window on a daylight-saving change day.
      cal.add(Calendar.DATE, 1);
      Timestamp endDate =  new Timestamp(cal.getTimeInMillis());
      ExecutableQuery query = QueryFactory.create(Event.class);
      BigDecimal amount;
      // Only import events (type 0) with a non-empty legacyKeyA count. The start bound is
      // inclusive and the end strict, so an event stamped exactly at midnight counts in that
      // day's totals.
      String filter = new StringBuilder()
        .append("matchSourceId = ").append(matchSourceId).append(" AND ")
        .append("legacyKeyA").append(" <> '' AND ")
        .append("type").append(" = ").append(0).append(" AND ")
        .append("timestamp").append(" >= '").append(startDate).append("' AND ")
        .append("timestamp").append(" < '").append(endDate).append("'")
        .toString();
      query.setFilter(filter);
      Log.debug(filter);
      Iterator iter = EventManagerFactory.getInstance(dbData).getCollection(query).iterator();
      while (iter.hasNext()) { //Loop through events
          Event event = (Event) iter.next();
          // Each amount goes through its string form into a BigDecimal and is rounded half-up to
          // two decimals before it is added, so 10.005 counts as 10.01.
          amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
          // The split is by sign: a positive amount is a debit, and a zero or negative amount goes
          // to credit, which keeps its minus sign. Amounts 50, -20 and 0 give debit 50 and credit
          // -20.
          if (amount.doubleValue()>0){
              result[0] = result[0].add(amount);
          }
          else{
              result[1] = result[1].add(amount);
          }
      }
      Log.debug(result[0].toString()+" "+ result[1].toString());
      return result;
  }
    /*
     * Total of the automatic matches during the day
     */
    public BigDecimal getAutomaticMatchAmount(int matchSourceId, Date datum) throws Exception{
      // Same pattern as getCreateAmountDC, but it keeps one signed total and also requires
      // processCode 1.
      BigDecimal result = new BigDecimal("0");
      Calendar cal = Calendar.getInstance();
      cal.setTime(datum);
      Timestamp startDate =  new Timestamp(cal.getTimeInMillis());
      cal.add(Calendar.DATE, 1);
      Timestamp endDate =  new Timestamp(cal.getTimeInMillis());
      ExecutableQuery query = QueryFactory.create(Event.class);
      BigDecimal amount;
      // Counts only type 2 events processed on the day.
      String filter = new StringBuilder()
      .append("matchSourceId = ").append(matchSourceId).append(" AND ")
      .append("legacyKeyA").append(" <> '' AND ")
      .append("type").append(" = ").append(2).append(" AND ")
      .append("processCode").append("=").append(1).append(" AND ")
      .append("timestamp").append(" >= '").append(startDate).append("' AND ")
      .append("timestamp").append(" < '").append(endDate).append("'")
      .toString();
      query.setFilter(filter);
      Log.debug(filter);
      Iterator iter = EventManagerFactory.getInstance(dbData).getCollection(query).iterator();
      while (iter.hasNext()) { //Loop through events
          Event event = (Event) iter.next();
          amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
          // Amounts are added with their sign, so reversals lower the total instead of going to a
          // separate credit figure.
          result = result.add(amount);
      }
      Log.debug(result.toString());
      return result;
    }
    /*
     * Total of the manual matches during the day
     */
    public BigDecimal getManualMatchAmount(int matchSourceId, Date datum) throws Exception{
      BigDecimal result = new BigDecimal("0");
      Calendar cal = Calendar.getInstance();
      cal.setTime(datum);
      Timestamp startDate =  new Timestamp(cal.getTimeInMillis());
      cal.add(Calendar.DATE, 1);
      Timestamp endDate =  new Timestamp(cal.getTimeInMillis());
      ExecutableQuery query = QueryFactory.create(Event.class);
      BigDecimal amount;
      // Same filter as the automatic total, with type 3 in place of type 2.
      String filter = new StringBuilder()
      .append("matchSourceId = ").append(matchSourceId).append(" AND ")
      .append("legacyKeyA").append(" <> '' AND ")
      .append("type").append(" = ").append(3).append(" AND ")
      .append("processCode").append("=").append(1).append(" AND ")
      .append("timestamp").append(" >= '").append(startDate).append("' AND ")
      .append("timestamp").append(" < '").append(endDate).append("'")
      .toString();
      query.setFilter(filter);
      Log.debug(filter);
      Iterator iter = EventManagerFactory.getInstance(dbData).getCollection(query).iterator();
      while (iter.hasNext()) { //Loop through events
          Event event = (Event) iter.next();
          amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
          result = result.add(amount);
      }
      Log.debug(result.toString());
      return result;
    }
    /*
     * Total of the accepted amounts during the day
     */
    public BigDecimal getAcceptedAmount(int matchSourceId, Date datum) throws Exception{
      BigDecimal result = new BigDecimal("0");
      Calendar cal = Calendar.getInstance();
      cal.setTime(datum);
      Timestamp startDate =  new Timestamp(cal.getTimeInMillis());
      cal.add(Calendar.DATE, 1);
      Timestamp endDate =  new Timestamp(cal.getTimeInMillis());
      ExecutableQuery query = QueryFactory.create(Event.class);
      BigDecimal amount;
      // The parentheses are needed because AND binds tighter than OR. Without them, any type 29
      // row would match regardless of match source, processCode or date.
      String filter = new StringBuilder()
      .append("matchSourceId = ").append(matchSourceId).append(" AND ")
      .append("legacyKeyA").append(" <> '' AND (")
      .append("type").append(" = ").append(4).append(" OR ")
      .append("type").append(" = ").append(29).append(") AND ")
      .append("processCode").append("=").append(1).append(" AND ")
      .append("timestamp").append(" >= '").append(startDate).append("' AND ")
      .append("timestamp").append(" < '").append(endDate).append("'")
      .toString();
      query.setFilter(filter);
      Log.debug(filter);
      Iterator iter = EventManagerFactory.getInstance(dbData).getCollection(query).iterator();
      while (iter.hasNext()) { //Loop through events
          Event event = (Event) iter.next();
          amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
          result = result.add(amount);
      }
      Log.debug(result.toString());
      return result;
    }
    /*
     * Total of the accepted price updates during the day
     */
    public BigDecimal getUpdateAcceptedPriceAmount(int matchSourceId, Date datum) throws Exception{
      BigDecimal result = new BigDecimal("0");
      Calendar cal = Calendar.getInstance();
      cal.setTime(datum);
      Timestamp startDate =  new Timestamp(cal.getTimeInMillis());
      cal.add(Calendar.DATE, 1);
      Timestamp endDate =  new Timestamp(cal.getTimeInMillis());
      ExecutableQuery query = QueryFactory.create(Event.class);
      BigDecimal amount;
      // Selects by an IN list holding the codes 14 and 10.
      String filter = new StringBuilder()
      .append("matchSourceId = ").append(matchSourceId).append(" AND ")
      .append("legacyKeyA").append(" <> '' AND ")
      .append("type").append(" IN( ").append(14).append(",")
      .append(10).append(",")
      .append(14).append(" ) AND ")
      .append("processCode").append("=").append(1).append(" AND ")
      .append("timestamp").append(" >= '").append(startDate).append("' AND ")
      .append("timestamp").append(" < '").append(endDate).append("'")
      .toString();
      query.setFilter(filter);
      Log.debug(filter);
      Iterator iter = EventManagerFactory.getInstance(dbData).getCollection(query).iterator();
      while (iter.hasNext()) { //Loop through events
          Event event = (Event) iter.next();
          amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
          result = result.add(amount);
      }
      Log.debug(result.toString());
      return result;
    }
    /*
     * Total of the accepted rate updates during the day
     */
    public BigDecimal getUpdateAcceptedRateAmount(int matchSourceId, Date datum) throws Exception{
      BigDecimal result = new BigDecimal("0");
      Calendar cal = Calendar.getInstance();
      cal.setTime(datum);
      Timestamp startDate =  new Timestamp(cal.getTimeInMillis());
      cal.add(Calendar.DATE, 1);
      Timestamp endDate =  new Timestamp(cal.getTimeInMillis());
      ExecutableQuery query = QueryFactory.create(Event.class);
      BigDecimal amount;
      // Counts only type 15 events processed on the day.
      String filter = new StringBuilder()
      .append("matchSourceId = ").append(matchSourceId).append(" AND ")
      .append("legacyKeyA").append(" <> '' AND ")
      .append("type").append(" = ").append(15).append(" AND ")
      .append("processCode").append("=").append(1).append(" AND ")
      .append("timestamp").append(" >= '").append(startDate).append("' AND ")
      .append("timestamp").append(" < '").append(endDate).append("'")
      .toString();
      query.setFilter(filter);
      Log.debug(filter);
      Iterator iter = EventManagerFactory.getInstance(dbData).getCollection(query).iterator();
      while (iter.hasNext()) { //Loop through events
          Event event = (Event) iter.next();
          amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
          result = result.add(amount);
      }
      Log.debug(result.toString());
      return result;
    }
    /*
     * Total of the amounts written off during the day
     */
    public BigDecimal getAmountWrittenoff(int matchSourceId, Date datum) throws Exception{
      BigDecimal result = new BigDecimal("0");
      Calendar cal = Calendar.getInstance();
      cal.setTime(datum);
      Timestamp startDate =  new Timestamp(cal.getTimeInMillis());
      cal.add(Calendar.DATE, 1);
      Timestamp endDate =  new Timestamp(cal.getTimeInMillis());
      ExecutableQuery query = QueryFactory.create(Event.class);
      BigDecimal amount;
      // Counts only type 18 events processed on the day.
      String filter = new StringBuilder()
      .append("matchSourceId = ").append(matchSourceId).append(" AND ")
      .append("legacyKeyA").append(" <> '' AND ")
      .append("type").append(" = ").append(18).append(" AND ")
      .append("processCode").append("=").append(1).append(" AND ")
      .append("timestamp").append(" >= '").append(startDate).append("' AND ")
      .append("timestamp").append(" < '").append(endDate).append("'")
      .toString();
      query.setFilter(filter);
      Log.debug(filter);
      Iterator iter = EventManagerFactory.getInstance(dbData).getCollection(query).iterator();
      while (iter.hasNext()) { //Loop through events
          Event event = (Event) iter.next();
          amount = new BigDecimal(event.getAmount().toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
          result = result.add(amount);
      }
      Log.debug(result.toString());
      return result;
    }

}
