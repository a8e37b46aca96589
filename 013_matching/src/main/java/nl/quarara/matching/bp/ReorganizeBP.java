package nl.quarara.matching.bp;

import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;

import java.io.File;
import java.io.FileWriter;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.boadapters.MatchDtaExtBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchDtaVerBO;
import nl.quarara.matching.boadapters.MatchKeyBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MMRecovery;
import nl.quarara.matching.db.MMRecoveryManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;
import nl.quarara.matching.enums.RecoveryTypeEnum;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.matching.selection.ReorganizeSelection;
import nl.quarara.matching.ui.transformer.DateTimeTransformer;

public class ReorganizeBP {

	public static final String SEPARATOR_MSID = "@";
	public static final String SEPARATOR_PARM = ";";

	private DateTimeTransformer dateTimeTransformer = new DateTimeTransformer();
	private ExecutableQuery query;
	private MatchSource matchSource;
	private String fileName;
	private int msId;
	private boolean doMatchDta;
	private boolean doDelete;
	private boolean doRecovery;
	private boolean doRGZPFM;
	private boolean hasPrintedDetails;
	private Date testDate;
	private FileWriter writer; // matchreport

	private String printerFilePath;  // full path of matchreport

	private String blanks = "                                                                       ";
	private String deleted = translate("record_deleted");
	private String notDeleted = translate("record_not_deleted");
	private String notDeletedInUse = translate("record_not_deleted_in_use");
	private String toBeDeleted = translate("report_record_to_be_deleted");
	private String singleLine  = "-----------------------------------------------------------------------------------------------";
	private String doubleLine  = "===============================================================================================";
	private DBData dbData;
	
	/**
	 * execute reorganize
	 * @return printerFilePath (name of matchreport).
	 * @throws Exception
	 */
	public String execute(ReorganizeSelection selection, DBData dbData) throws Exception {
		Log.info("Reorganize started");
    	this.dbData = dbData;
    
		try {
			// init opens the report file and writes its title, so a failure there still propagates
			// and is logged below.
			init(selection);
    		reorganize();
    	}
    	catch (Exception e) {
    		Log.error(e.getMessage());
    		Log.info("Reorganize ended abnormally. Inspect error-logfile");
    		throw e;
    	}
		Log.info("Reorganize ended normally");
    	return printerFilePath;
	}
	
	/**
	 * Initialise reorganize parameters
	 * @throws Exception
	 */
	private void init(ReorganizeSelection selection) throws Exception {
		this.msId = selection.getMatchSourceId();
		this.doMatchDta = selection.getDoMatchDta();
		// Report-only mode keeps every delete and RGZPFM call from running; the report then lists
		// what would be deleted.
		this.doDelete = ! selection.getDoReportOnly();
		this.doRecovery = selection.getDoRecovery();
		this.doRGZPFM = selection.getDoReorgPFM();
		this.testDate = selection.getTestdate();
		this.fileName = selection.getFileName();
		File file = new File(fileName);
		this.printerFilePath = file.getAbsolutePath();
		// The report file is overwritten, not appended, on each run.
		this.writer = new FileWriter(file);
		printTitle();
	}
	
	/**
	 * Reorganize
	 * Do special maintenance
	 * - delete matcheddta records
	 * - delete MM recovery records
	 * - do RGZPFM on MM-files
	 * - create appropriate reports
	 * @throws Exception 
	 */
	private void reorganize() throws Exception {
    	// Logins are blocked for the whole run and unblocked in finally, so a failure in any step
    	// still reopens logins and closes the report.
    	try {
	    	// block active user logins and start reorganization
    		ActiveUsers.setAllLoginsBlocked(true);
    		// delete matchdta, related events
			if (doMatchDta) {
				matchSource = MatchSourceBO.get(msId, dbData) ;
				reorganizeMatchDta();
			}
			// delete recovery records older than version 2025.01.0001
			if (doRecovery) {
	            reorganizeRecovery();
			}
			// Do RGZPFM on MMFiles
			if (doRGZPFM) {
				reorganizePhysicalFiles();
			}
    	} catch (Exception e) {
    		throw e;
    	} finally {
    		// unblock logins and stop reorganization
    		ActiveUsers.setAllLoginsBlocked(false);
    		writer.close();
   			Log.info("Reorganize generated report = " + new File(fileName).getAbsolutePath() );
    	}
    }

	/**
	 * Reorganize matchdta for this matchsource (id)
	 * - find all unmatched records
	 * - find all matched records
	 * - remove unmatched, remove matched, remove matchkey records
	 * - generate report
	 * @throws Exception
	 */
	private void reorganizeMatchDta() throws Exception {
		MatchDtaHor primaryRecord = null;
		String sourceADesc = matchSource.getSourceAObject().getDescriptionMultiple();
		String sourceBDesc = matchSource.getSourceBObject().getDescriptionMultiple();
	
 		print("");
		print("");
		print(singleLine);
		print(translate("Label.MatchSource") + " " + matchSource.getMatchSourceId() + " : " + matchSource.getDescriptionA() + " - " + matchSource.getDescriptionB());
		print(align(toBeDeleted+ " " + sourceADesc,65,false) );
		print(align("     " + translate("report_linked_record_to_be_deleted") + " " + sourceBDesc,65,false) + translate("Label.remark") );
		print(singleLine);
		// Reset per section so the "no records found" line reflects only this source.
		hasPrintedDetails = false ;
       	StringBuffer sb = new StringBuffer();
       	// Selects source-A records of this match source with state 99; values are concatenated
       	// straight into the filter text.
       	sb.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
       	sb.append("applicationId='" + matchSource.getApplicationA() + "' AND ");
    	sb.append("sourceId='" + matchSource.getSourceA() + "' AND ");
       	sb.append("state=99");
       	query = QueryFactory.create((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(dbData),sb.toString()); 
       	query.setCacheable(true);
       
       	Iterator<?> iter = query.getCollection().iterator();
       	while (iter.hasNext()) {
       		primaryRecord = (MatchDtaHor) iter.next();
	       	Collection<?> secundaryRecords = MatchDtaHorBO.getMatchedRecordsFor(matchSource,primaryRecord);
	       	
			if (validateForDelete(primaryRecord,secundaryRecords)) { 
		    	// Source-A keys use a 65-wide column and their matched records are indented five
		    	// spaces with a 60-wide key, so the remarks line up.
		    	print(align(primaryRecord.getLegacyKey(),65,false) + (doDelete ? deleted : toBeDeleted));
		       	Iterator<?> iter2 = secundaryRecords.iterator();
		       	while (iter2.hasNext()) {
		       		MatchDtaHor secundaryRecord = (MatchDtaHor)iter2.next();
		    	    print("     " + align(secundaryRecord.getLegacyKey(),60,false) + (doDelete ? deleted : toBeDeleted)); 
		       	}
		       	
				if (doDelete) {
					// delete related records
					delete(primaryRecord,secundaryRecords);
					// The record is removed from the cached query collection before it is deleted
					// from the database.
					iter.remove(); // important! update collection
					// The primary record is deleted last, after delete() has removed its matched
					// records and related rows.
					primaryRecord.delete();
				} 
			}
	    	else
		    	print(align(primaryRecord.getLegacyKey(),55,false) + notDeletedInUse );
	       	
	       	hasPrintedDetails = true;
       	} 	
	
       	if ( !hasPrintedDetails) 
       		print(translate("no_records_found"));	
	}
	
	/**
	 * Validate that the records may be deleted or not:
	 *  -> There may be no reference left to the records to be deleted! 
	 * @param primaryRecord
	 * @param secundaryRecords
	 * @return false or not
	 * @throws Exception
	 */
	private boolean validateForDelete(MatchDtaHor primaryRecord, Collection<?> secundaryRecords) throws Exception {
		// always validates ok
		return true;
	}
	
	/**
	 * Delete record and related records
	 * @param primaryRecord
	 * @param secundaryRecords
	 * @throws Exception
	 */
	private void delete(MatchDtaHor primaryRecord, Collection<?> secundaryRecords) throws Exception{
		MatchDtaHor secundaryRecord = null;
		MatchKey matchKey = null;

		Iterator<?> iter = secundaryRecords.iterator();
		while (iter.hasNext()) { 
			secundaryRecord = (MatchDtaHor) iter.next();
			// Removing from the collection while iterating must go through the iterator to avoid a
			// ConcurrentModificationException.
			iter.remove(); // important! update collection
			// A match key exists per primary/secondary pair and is deleted before the secondary
			// record it refers to.
			matchKey = MatchKeyBO.get(primaryRecord,secundaryRecord);
			if (matchKey != null) 
                // delete matchKey
                matchKey.delete();
			// delete related events
			EventBO.delete(secundaryRecord);
			// delete matchdtaVer records
		    MatchDtaVerBO.delete(secundaryRecord);
		    // delete matchdtaExt entry
		    MatchDtaExtBO.delete(secundaryRecord);
			secundaryRecord.delete();
		}
		// delete related events
		EventBO.delete(primaryRecord);
		// delete matchdtaVer entry
		MatchDtaVerBO.delete(primaryRecord);
		// delete matchdtaExt entry
	    MatchDtaExtBO.delete(primaryRecord);
	}

	/**
	 * Reorganize recovery records saved before version 2025.01.0001 
	 */
	private void reorganizeRecovery() throws Exception {
 		print("");
		print("");
		print(singleLine);
		print(translate("report_header_recovery")) ;
		StringBuffer sb = new StringBuffer();
		sb.append(align(translate("Label.type")       ,20,false));
		sb.append(align(translate("Label.description"),30,false));
		sb.append(align(translate("Label.NbrOfRecords"),10,true) + " ");
		sb.append(align(translate("Label.Date")       ,20,false));
		sb.append(align(translate("Label.remark")     ,20,false));
		print(sb.toString()) ;
		print(singleLine);
		hasPrintedDetails = false ;
		ExecutableQuery query = QueryFactory.create(MMRecovery.class);
		// The filter compares versions as strings, so it relies on the fixed-width "yyyy.nn.nnnn"
		// form sorting in order.
		query.setFilter("version<'2025.01.0001'");
		query.setCacheable(true);
		Iterator<?> iter = MMRecoveryManagerFactory.getInstance(dbData).getCollection(query).iterator();
		String message = null;
		while (iter.hasNext()) {
			MMRecovery record = (MMRecovery)iter.next();
			sb = new StringBuffer();
			message = toBeDeleted;
			if (doDelete) {
				// A failing delete does not stop the loop; the error text is written in the remark
				// column and the next record is handled.
				try {
					record.delete();
					message = deleted;
				}
				catch ( Exception e) {
					message = notDeleted + ": " + e.getMessage();
				}
			}
			sb.append(align(translate(RecoveryTypeEnum.getValue("" + record.getType())),20,false));
			sb.append(align(record.getDescription() ,30,false));
			sb.append(align("" + record.getNrOfRecords() ,10,true) + " ");
			sb.append(align((String)dateTimeTransformer.transform(record.getCreationDate())  ,20,false));
			sb.append(message) ;
			print(sb.toString()) ;
			hasPrintedDetails = true;
		}
       	if (!hasPrintedDetails)
       		print(translate("no_records_found"));	
	}
	
	/**
	 * Reorganize the physical files with RGZPFM 
	 */
	private void reorganizePhysicalFiles() throws Exception {
 		print("");
		print("");
		print(singleLine);
		print(translate("report_header_rgzpfm")) ;
		print(align(translate("report_filename"),15,false) +
                align(translate("Label.remark")    ,65,false));
		print(singleLine);
		// do RGZPFM()
		String command = null;
		String message = null;

		StringBuffer sb = new StringBuffer();
		// {FILE} is replaced per file name in the loop; *FIRST member, key order of the file and a
		// rebuilt access path apply to every file.
		sb.append("RGZPFM FILE(" + dbData.getSchema() + "/{FILE}) ");
		sb.append("MBR(*FIRST) ");
		sb.append("KEYFILE(*FILE) ");
		sb.append("RBDACCPTH(*YES) ");
	    
		// Files are reorganized in this order
		// Adjust this list when adding/deleting/adjusting files
		String [] file = new String[] {"APPLIC","APPSET", 
									   "EVENT", 
									   "FINBATCH", 
									   "JOURNAL", "JOURNALDET", "JRNACCOUNT","JRNTMPLATE",
									   "MATCHDTAH", "MATCHDTAV", "MATCHDTAX","MATCHFLD", "MATCHKEY","MATCHSRC",
									   "MMIN","MMOUT", "MMRECOVERY","MMUSER","MMUSERGRP","MMUSEREXCL",
									   "SCRIPT","SCRIPTOUT","SOURCE","SOURCEFLD",
									   "STATISTICS",
									   "TOLERANCE", "TRANS","TRANSVAL","USERBTNDEF",
										   };
	    
		// log in separately for the command call
	    LoginHelper loginHelper = new LoginHelper (AppDBConfigProperties.getSystem(),
	    			AppDBConfigProperties.getUser(),
	    			AppDBConfigProperties.getPassword(),
	    			dbData.getSchema());
	    // The command call needs its own host login with the configured system, user and password,
	    // separate from the database connection.
	    loginHelper.login();
	    
	    CommandCall commandCall = new CommandCall(loginHelper.getAs400());
	    	    
	    for (int i=0; i<file.length; i++) {
	    	command = sb.toString();
	    	command = command.replace("{FILE}",file[i]);
	    	message = "";
	    	try {
	    		if (doDelete) {
	    	    	// Only in delete mode are commands run; in report-only mode each file is
	    	    	// listed with an empty remark.
	    	    	commandCall.run(command);
	    	    	AS400Message[] msg = commandCall.getMessageList();  // get all messages
	    	    	if (msg!=null && msg.length >0) 
	    	    		message = msg[0].getText(); // only pick the first
	    		}
	    	}
			catch ( Exception ignored) {
			}
			// print result of command
			print(align("" + file[i],15,false) + message );
	    }
	    loginHelper.logout();
	    LoginHelper.disconnectAll();
	}

	/**
	 * print all headers of a report
	 * @throws Exception
	 */
	private void printTitle() throws Exception {
		// Title is padded to 75 columns so the run date and time follow it in a fixed position.
		String title = align(translate("report_title_reorg"),75,false);
		String lib   = align(translate("report_library"),14,false);
		String date  = align(translate("report_testdate"),14,false);
		Date sysDate = new Date(System.currentTimeMillis());
		print(doubleLine);
		print( title + DateHelper.convertDatetoDDMMYYYY(sysDate) + " " + DateHelper.getTime()) ;
		print( lib      + ": " + dbData.getSchema().toUpperCase());
		if  (testDate != null) 
			print( date   + ": " + DateHelper.convertDatetoDDMMYYYY(testDate));
		print(doubleLine);
	}
	
	/**
     * Print (write) text to writer and to system.out
	 */
	private void print (String line) throws Exception {
    	// terminate line, flush
		writer.write(line + "\n");
    	// Flushing after each line keeps the report complete up to the last printed line if the
    	// run fails.
    	writer.flush();
   		System.out.println(line);
	}	
	
	/**
	 * Translate key
	 * @param s
	 * @return
	 */
	private String translate(String s)
	{
		return LanguageHelper.getString("nl.quarara.matching.ui", s);
	}
	
	/**
	 * Make space-filled String, align left or right.
	 * @param s
	 * @param width
	 * @param rightAlign
	 * @return
	 * @throws Exception
	 */
	private String align(String s, int width, boolean rightAlign) throws Exception {
		// A null value is printed as blanks.
		if (s == null) s = "";
		String fld ;
		if (rightAlign) {
			// right align
			fld = blanks + s;
			// Right alignment keeps the last width characters; widths above the 71 blanks throw
			// when s is short, and longer text is cut on the left, e.g. "12345" at width 3 gives
			// "345".
			fld = fld.substring(fld.length() - width);
		} else {
			// left align
			fld = s + blanks;
			// Left alignment pads then cuts to width, so longer text is truncated, e.g. "ABCDEF"
			// at width 4 gives "ABCD".
			fld = fld.substring(0,width);
		}
		return fld;
	}
}
