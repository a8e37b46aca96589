/*
 * Builds a to-be-received report for one match source and writes it to a file as PDF or CSV.
 * execute stores the database handle in a field that print reads, so print relies on execute
 * having set it first. print selects the source's B-side MatchDtaHor rows whose state is below 90,
 * ordered by legacyKey. It passes that one collection to the PDF or CSV builder chosen by the
 * selection's report type.
 */
package nl.quarara.matching.bp;

import java.io.FileOutputStream;
import java.util.Collection;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.ReportFileHelper;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.matching.reports.ToBeReceivedReport;
import nl.quarara.matching.reports.ToBeReceivedToCSV;
import nl.quarara.matching.selection.MarkDateReportSelection;

/**
 * This class contains business logic to generate a ToBeReceived report.
 */
public class ToBeReceivedReportBP
{

	private final static String FILENAME = "ToBeReceived";
	private final static String REPORTTITLE = "ToBeReceived";

	/**
	 * Set on each execute call and read by print for the match source lookup, the query and the
	 * file name.
	 */
	private DBData				dbData;

/**
 * Execute
 */
public String execute(MarkDateReportSelection iSelection, DBData dbData) throws Exception
{
	Log.info("ToBeReceivedReportBP started");

	this.dbData = dbData;

	try
	{
		print(iSelection);
	}
	catch (Exception e)
	{
		Log.error(e.getMessage());
		Log.info("ToBeReceivedReportBP ended abnormally. Inspect error-logfile");
		// The error is logged and rethrown, so callers still see the failure; the null return
		// happens only after success.
		throw e;
	}

	Log.info("ToBeReceivedReportBP ended normally");

	return null;
}


/**
 * Print	
 */
private void print(MarkDateReportSelection iSelection) throws Exception
{
	int matchSourceId = iSelection.getMatchSourceId();

	MatchSource matchSource = MatchSourceBO.get(matchSourceId, dbData);

	ExecutableQuery query = QueryFactory.create(MatchDtaHor.class);

	StringBuilder filter = new StringBuilder();

	// where state < 90
	filter.append("matchSourceId = " + matchSourceId);
	filter.append(" AND ");
	filter.append("aB = " + "'B'");
	filter.append(" AND ");
	filter.append("state < " + 90);

	query.setFilter(filter.toString());


	// Rows reach every report builder in legacyKey order.
	query.setOrdering("legacyKey");
	Collection matchdtahorcollection = MatchDtaHorManagerFactory.getInstance(dbData).getCollection(query);
	
	
	// A report type other than pdf, csv or csv-c matches no branch, so no file is written and
	// execute still ends normally.
	if (iSelection.getReportType().equals("pdf"))			
	{

		ToBeReceivedReport report = new ToBeReceivedReport(
			LanguageHelper.getString("nl.quarara.matching.language",REPORTTITLE)
				+ " "
				+ matchSource.getDescriptionA(),
						(String[][]) null,
						matchdtahorcollection, 
						matchSource);
		
		FileOutputStream fos = new FileOutputStream(ReportFileHelper.getFileName(matchSourceId, REPORTTITLE,"pdf",dbData));
		// Closing in finally releases the file even when createPdf or write throws.
		try
		{
			fos.write(report.createPdf().toByteArray());
		}
		finally
		{
			fos.close();
		}
	}
	else if (iSelection.getReportType().equals("csv"))			
	{

		/* process the data */	
		ToBeReceivedToCSV report = new ToBeReceivedToCSV(			
						(String[][]) null, 
						iSelection.getReportType(), 
						matchdtahorcollection, 
						matchSource
						);
		
		
		/* write the produced report to file */
		FileOutputStream fos = new FileOutputStream(ReportFileHelper.getFileName(matchSourceId, REPORTTITLE,"csv",dbData));
		// This branch and the csv-c branch differ only in the report type passed to
		// ToBeReceivedToCSV. Both write to the file name built with the csv extension and close
		// the stream in finally.
		try
		{
			fos.write(report.createCsv());
		}
		finally
		{
			fos.close();
		}
		
	}
	else if (iSelection.getReportType().equals("csv-c"))			
	{

		/* process the data */	
		ToBeReceivedToCSV report = new ToBeReceivedToCSV(			
				(String[][]) null, 
				iSelection.getReportType(), 
				matchdtahorcollection, 
				matchSource
				);
		
		
		/* write the produced report to file */
		FileOutputStream fos = new FileOutputStream(ReportFileHelper.getFileName(matchSourceId, REPORTTITLE,"csv",dbData));
		try
		{
			fos.write(report.createCsv());
		}
		finally
		{
			fos.close();
		}
		
	}
	
	
}


}
