/*
 * Writes the open-items report for one match source as a PDF or CSV file. execute stores the
 * access rights in dbData, and print loads the MatchSource. print then fetches its MatchDtaHor
 * rows for the source's application with state below 99, sorted on the FACTNR and CREDNR value
 * fields where the source defines them. It then passes that collection to ToBeMatchedReport or
 * ToBeMatchedToCSV, depending on the report type. printCsvCompleet and returnConnection share the
 * connection field, which holds the borrowed database connection between the two calls.
 */
package nl.quarara.matching.bp;

import java.io.FileOutputStream;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.HashMap;

import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.matching.AppDBPersistenceManager;
import nl.quarara.matching.ReportFileHelper;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.matching.reports.ToBeMatchedReport;
import nl.quarara.matching.reports.ToBeMatchedToCSV;
import nl.quarara.matching.selection.MarkDateReportSelection;

public class ToBeMatchedReportBP {

    private static final String FILENAME     = "ToBeMatched";
    private static final String REPORTTITLE  = "ToBeMatched";

    private DBData dbData = null;

    /**
     * Set by printCsvCompleet and handed back to its provider by returnConnection.
     */
    private DBConnection connection;

    /**
     * Constructor for BP
     */
    public ToBeMatchedReportBP() {
        super();
    }
    public String execute(MarkDateReportSelection reportSelection, DBData accessRights) throws Exception {
      Log.info("ToBeMatchedReportBP started");
      // print and printCsvCompleet both read dbData, so it must be assigned before either runs.
      this.dbData = accessRights;
      try {
        print(reportSelection);
      }
      catch(Exception e) {
        Log.error(e.getMessage());
        Log.info("ToBeMatchedReportBP ended abnormally. Inspect error-logfile");
        throw e;
      }
      Log.info("ToBeMatchedReportBP ended normally");
      return null;
    }
    private void print(MarkDateReportSelection reportSelection) throws Exception {

        int msId = reportSelection.getMatchSourceId();
        MatchSource ms = MatchSourceBO.get(msId, dbData);

        Query query = QueryFactory.create(MatchDtaHor.class);
        String filter = new StringBuilder().append("matchSourceId").append(" = ").append(msId)
            .append(" AND ").append("applicationId").append(" = '").append(ms.getApplicationA())
            .append("' AND ").append("state").append(" < ").append(99)
            .toString();
        query.setFilter(filter);
        //sort on searchfield nummers
        HashMap<String, String> valueFields = MatchSourceBO.getValueFieldNameFor(ms, true);
        // A null entry means the match source defines no such field. If both exist, the ordering
        // is "factField,credField"; if neither exists, the ordering string is empty.
        String numField = valueFields.get("FACTNR");
        String numField2 = valueFields.get("CREDNR");
        StringBuffer sb = new StringBuffer();
        if (numField != null)
          sb.append(numField);
        if (numField2 != null) {
          if (sb.length()>0) sb.append(",");
          sb.append(numField2);
        }
        query.setOrdering(sb.toString());
        Collection collection = MatchDtaHorManagerFactory.getInstance(dbData).getCollection(query);

        // The report type is compared case-sensitively. A value other than "pdf", "csv" or "csv-c"
        // writes no file and still ends normally, and a null type throws NullPointerException
        // here.
        if (reportSelection.getReportType().equals("pdf")){
            ToBeMatchedReport report =
                new ToBeMatchedReport(
                    (LanguageHelper.getString("nl.quarara.matching.language", ToBeMatchedReportBP.REPORTTITLE)+" "+ms.getDescriptionA()),
                    collection, msId
                        , reportSelection.getTotalize(),dbData);
            FileOutputStream fos =
                new FileOutputStream(
                    ReportFileHelper.getFileName(msId, ToBeMatchedReportBP.FILENAME, "pdf", dbData));
            try {
                fos.write(report.createPdf().toByteArray());
            } finally {
                fos.close();
            }
        }
        else if (reportSelection.getReportType().equals("csv")){
            // The type string is passed on, so the CSV writer itself distinguishes "csv" from
            // "csv-c".
            ToBeMatchedToCSV toCSV = new ToBeMatchedToCSV(collection, reportSelection.getReportType(), msId, dbData);
            FileOutputStream fos =
                new FileOutputStream(
                    ReportFileHelper.getFileName(msId, ToBeMatchedReportBP.FILENAME, "csv", dbData));
            try {
                fos.write(toCSV.createCsv());
            } finally {
                fos.close();
            }
        }
        else if (reportSelection.getReportType().equals("csv-c")){
            // It writes to the same ".csv" file name as the plain CSV branch, so either run
            // replaces the other's output.
            ToBeMatchedToCSV toCSV = new ToBeMatchedToCSV(collection, reportSelection.getReportType(), msId, dbData);
            FileOutputStream fos =
                new FileOutputStream(
                    ReportFileHelper.getFileName(msId, ToBeMatchedReportBP.FILENAME, "csv", dbData));
            try {
                fos.write(toCSV.createCsv());
            } finally {
                fos.close();
            }
        }
    }

    /**
     * Uses the same selection as print, but as raw SQL on the schema's MATCHDTAH table, returning
     * an open ResultSet on a connection that returnConnection must later give back.
     */
    private ResultSet printCsvCompleet(int msId) throws Exception{
        MatchSource ms = MatchSourceBO.get(msId, dbData);
        StringBuffer sql = new StringBuffer();
        try {
            // The connection is kept in the field rather than a local variable so that
            // returnConnection can release it after the ResultSet has been read.
            connection = AppDBPersistenceManager.getConnectionProvider(dbData).getConnection();
            sql.append("SELECT * FROM ");
            sql.append(dbData.getSchema()+".MATCHDTAH WHERE ");
            sql.append("MSID = "+msId+" AND  APPID =  '" + ms.getApplicationA());
            sql.append("' AND STATE < 99");
            return connection.executeQuery(sql.toString());
          } catch (Exception e) {
              // Any failure is rethrown as a UserErrorMessage that carries the SQL text built so
              // far and the original message.
              throw new UserErrorMessage("Commando: " + sql.toString() + " >Error: " + e.getMessage());
          }
    }

    /**
     * Returns the connection to the connection provider.
     */
    private void returnConnection() throws Exception{
        DBPersistenceManager.getConnectionProvider(dbData).returnConnection(connection);
    }
}
