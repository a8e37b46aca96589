/*
 * Reports on a cleanup run for one match source and, unless only a report is asked for, performs
 * it: it deletes matched-data records in state 99 with their linked records, deletes recovery
 * records, and runs RGZPFM on a fixed list of files over an AS400 connection. execute stores the
 * DBData and calls init, which reads the selection flags, opens the report file and prints the
 * title. It then calls reorganize, which runs each selected section while all logins are blocked
 * and always unblocks them and closes the writer. In report-only mode the same lines are printed
 * with "to be deleted" remarks, and nothing is deleted or run.
 */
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

@SuppressWarnings("unused")
public class ReorganizeBP
{
  public static final String SEPARATOR_MSID  = "@";
  public static final String SEPARATOR_PARM  = ";";

  /**
   * Formats the creation dates of recovery records in the recovery section.
   */
  private DateTimeTransformer dateTimeTransformer = new DateTimeTransformer();
  /**
   * Used only by reorganizeMatchDta; reorganizeRecovery declares its own local query.
   */
  private ExecutableQuery  query;
  private MatchSource matchSource;
  private String      fileName;
  private int         msId;

  private boolean     doMatchDta;
  private boolean     doDelete;
  private boolean     doRecovery;
  private boolean     doRGZPFM;
  /**
   * Reset at the start of each section so that a section with no rows prints the "no records
   * found" line.
   */
  private boolean     hasPrintedDetails;
  private Date        testDate;

  private FileWriter  writer;
  private String      printerFilePath;

  /**
   * align appends or prepends this padding and then cuts with substring, so the text plus this
   * padding must be at least the requested width long, or substring throws
   * StringIndexOutOfBoundsException.
   */
  private String      blanks        = "                                                                       ";
  /**
   * These messages are translated once, when the object is constructed.
   */
  private String      deleted       = translate("record_deleted");
  private String      notDeleted    = translate("record_not_deleted");
  private String      notDeletedInUse = translate("record_not_deleted_in_use");
  private String      toBeDeleted   = translate("report_record_to_be_deleted");
  private String      singleLine    = "-----------------------------------------------------------------------------------------------";
  private String      doubleLine    = "===============================================================================================";
  private DBData        dbData;

  public ReorganizeBP()
  {
  }
  
  /**
   * Returns the absolute path of the report file. Any failure is logged and rethrown unchanged.
   */
  public String execute(ReorganizeSelection selection, DBData dbData) throws Exception
  {
    Log.info("Reorganize started");
    this.dbData = dbData;
    
    try
    {
      init(selection);
      reorganize();
    }
    catch(Exception e)
    {
      Log.error(e.getMessage());
      Log.info("Reorganize ended abnormally. Inspect error-logfile");
      throw e;
    }
    Log.info("Reorganize ended normally");
    return printerFilePath;
  }

  private void init(ReorganizeSelection selection) throws Exception
  {
    msId           = selection.getMatchSourceId();
    doMatchDta     = selection.getDoMatchDta();
    // Inverted report-only flag; every delete and every command run below is guarded by it.
    doDelete       = !selection.getDoReportOnly();
    doRecovery     = selection.getDoRecovery();
    doRGZPFM       = selection.getDoReorgPFM();
    testDate       = selection.getTestdate();
    fileName       = selection.getFileName();
    
    // FileWriter creates or overwrites the file. reorganize runs only after init succeeds, so its
    // finally block always has an open writer to close.
    File file = new File(fileName);
    printerFilePath = file.getAbsolutePath();
    writer = new FileWriter(file);
    printTitle();
  }

  private void reorganize() throws Exception
  {
    try
    {
      // Logins stay blocked for the whole run; the finally block unblocks them even when a section
      // throws.
      ActiveUsers.setAllLoginsBlocked(true);

      if(doMatchDta)
      {
        // The match source is loaded only here, and reorganizeMatchDta depends on it being set.
        matchSource = MatchSourceBO.get(msId, dbData);
        reorganizeMatchDta();
      }

      if(doRecovery)
      {
        reorganizeRecovery();
      }

      if(doRGZPFM)
      {
        reorganizePhysicalFiles();
      }
    }
    catch(Exception e)
    {
      throw e;
    }
    finally
    {
      ActiveUsers.setAllLoginsBlocked(false);
      // The writer is closed here, so print cannot be used once reorganize returns.
      writer.close();
      Log.info("Reorganize generated report = " + new File(fileName).getAbsolutePath());
    }
  }

  private void reorganizeMatchDta() throws Exception
  {
    String sourceADesc = matchSource.getSourceAObject().getDescriptionMultiple();
    String sourceBDesc = matchSource.getSourceBObject().getDescriptionMultiple();

    MatchDtaHor primaryRecord;
    MatchDtaHor secundaryRecord;

    Collection<?> secundaryRecords;

    print("");
    print("");
    print(singleLine);
    print(translate("Label.MatchSource") + " " + matchSource.getMatchSourceId() + " : " + matchSource.getDescriptionA() + " - " + matchSource.getDescriptionB());
    // Header layout: the primary key takes the first 65 columns, and linked keys are indented by
    // five under it, with the remark after them.
    print(align(toBeDeleted + " " + sourceADesc, 65, false));
    print(align("     " + translate("report_linked_record_to_be_deleted") + " " + sourceBDesc, 65, false) + translate("Label.remark"));
    print(singleLine);

    hasPrintedDetails = false;

    StringBuffer sb  = new StringBuffer();
          // Selects this match source's records from application A and source A that are in state
          // 99; the values are concatenated into the filter text.
          sb.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
          sb.append("applicationId='" + matchSource.getApplicationA() + "' AND ");
          sb.append("sourceId='" + matchSource.getSourceA() + "' AND ");
          sb.append("state=99");

    query = QueryFactory.create((MatchDtaHorManager_Impl)MatchDtaHorManagerFactory.getInstance(dbData), sb.toString());
    query.setCacheable(true);
    // Iterates the cached collection; iter.remove below takes the primary out of it before the
    // record itself is deleted.
    Iterator<?> iter = query.getCollection().iterator();
    while(iter.hasNext())
    {
      primaryRecord = (MatchDtaHor)iter.next();
      secundaryRecords = MatchDtaHorBO.getMatchedRecordsFor(matchSource, primaryRecord);

      if(this.validateForDelete(primaryRecord, secundaryRecords))
      {
        print(align(primaryRecord.getLegacyKey(), 65, false) + (doDelete ? deleted : toBeDeleted));
        Iterator<?> iter2 = secundaryRecords.iterator();
        while(iter2.hasNext())
        {
          secundaryRecord = (MatchDtaHor)iter2.next();
          // 5 spaces plus 60 columns put the remark of a linked record in the same column (65) as
          // that of its primary.
          print("     " + align(secundaryRecord.getLegacyKey(), 60, false) + (doDelete ? deleted : toBeDeleted));
        }

        // Order: dependent data and linked records first, then the primary's entry in the
        // collection, then the primary record.
        if(doDelete)
        {
          delete(primaryRecord, secundaryRecords);
          iter.remove();
          primaryRecord.delete();
        }
      }
      else
      {
        print(align(primaryRecord.getLegacyKey(), 55, false) + notDeletedInUse);
      }
      // Set for every primary record, whether it is deleted or not.
      hasPrintedDetails = true;
    }

    if(!hasPrintedDetails)
    {
      print(translate("no_records_found"));
    }
  }

  private boolean validateForDelete(MatchDtaHor primaryRecord, Collection<?> secundaryRecords) throws Exception
  {
    return true;
  }

  /**
   * For each linked record, in turn: remove it from the collection, delete the MatchKey joining it
   * to the primary (when one exists), delete its EventBO, MatchDtaVerBO and MatchDtaExtBO data,
   * then delete the record itself. The same dependent data of the primary is deleted last, and the
   * caller deletes the primary. The collection is empty afterwards.
   */
  private void delete(MatchDtaHor primaryRecord, Collection<?> secundaryRecords) throws Exception
  {
    MatchDtaHor secundaryRecord = null;
    MatchKey matchKey = null;

    Iterator<?> iter = secundaryRecords.iterator();
    while(iter.hasNext())
    {
      secundaryRecord = (MatchDtaHor)iter.next();
      iter.remove();

      matchKey = MatchKeyBO.get(primaryRecord, secundaryRecord);
      if(matchKey != null)
      {
        matchKey.delete();
      }
      EventBO.delete(secundaryRecord);
      MatchDtaVerBO.delete(secundaryRecord);
      MatchDtaExtBO.delete(secundaryRecord);

      secundaryRecord.delete();
    }

    EventBO.delete(primaryRecord);
    MatchDtaVerBO.delete(primaryRecord);
    MatchDtaExtBO.delete(primaryRecord);
  }

  private void reorganizeRecovery() throws Exception
  {
    this.print("");
    this.print("");
    this.print(singleLine);
    this.print(translate("report_header_recovery"));

    StringBuffer sb  = new StringBuffer();
          // These column widths (20, 30, 10 right-aligned plus a space, 20) match the detail lines
          // built below.
          sb.append(align(translate("Label.type"), 20, false));
          sb.append(align(translate("Label.description"), 30, false));
          sb.append(align(translate("Label.NbrOfRecords"), 10, true) + " ");
          sb.append(align(translate("Label.Date"), 20, false));
          sb.append(align(translate("Label.remark"), 20, false));
    print(sb.toString());
    print(singleLine);

    hasPrintedDetails = false;

    ExecutableQuery query = QueryFactory.create(MMRecovery.class);
    // Selects recovery records by a string comparison on the version column.
    query.setFilter("version<'2025.01.0001'");
    query.setCacheable(true);

    Iterator<?> iter = MMRecoveryManagerFactory.getInstance(dbData).getCollection(query).iterator();
    MMRecovery record;
    String message = null;

    while(iter.hasNext())
    {
      record = (MMRecovery)iter.next();
      sb = new StringBuffer();

      // The remark defaults to "to be deleted". A failing delete is caught for that record only,
      // so the loop goes on and the remark shows the exception message.
      message = toBeDeleted;
      if(doDelete)
      {
        try
        {
          record.delete();
          message = deleted;
        }
        catch(Exception e)
        {
          message = notDeleted + ": " + e.getMessage();
        }
      }

      // The numeric type is turned into a string, mapped through RecoveryTypeEnum and then
      // translated.
      sb.append(align(translate(RecoveryTypeEnum.getValue("" + record.getType())), 20, false));
      sb.append(align(record.getDescription(), 30, false));
      // Counts are right-aligned, so a count of 42 becomes eight spaces followed by "42".
      sb.append(align("" + record.getNrOfRecords(), 10, true) + " ");
      sb.append(align((String)dateTimeTransformer.transform(record.getCreationDate()), 20, false));
      sb.append(message);
      print(sb.toString());
      hasPrintedDetails = true;
    }

    if(!hasPrintedDetails)
    {
      print(translate("no_records_found"));
    }
  }

  private void reorganizePhysicalFiles() throws Exception
  {
    this.print("");
    this.print("");
    this.print(singleLine);
    this.print(translate("report_header_rgzpfm"));
    this.print(align(translate("report_filename"), 15, false) + align(translate("Label.remark"), 65, false));
    this.print(singleLine);

    String command = null;
    String message = null;

    StringBuffer sb = new StringBuffer();
    // Command template: {FILE} is replaced by each file name in turn, and the library is the
    // schema of dbData.
    sb.append("RGZPFM FILE(" + dbData.getSchema() + "/{FILE}) ");
    sb.append("MBR(*FIRST) ");
    sb.append("KEYFILE(*FILE) ");
    sb.append("RBDACCPTH(*YES) ");

    String [] file = {"APPLIC",
                      "APPSET",
                      "EVENT",
                      "FINBATCH",
                      "JOURNAL",
                      "JOURNALDET",
                      "JRNACCOUNT",
                      "JRNTMPLATE",
                      "MATCHDTAH",
                      "MATCHDTAV",
                      "MATCHDTAX",
                      "MATCHFLD",
                      "MATCHKEY",
                      "MATCHSRC",
                      "MMIN",
                      "MMOUT",
                      "MMRECOVERY",
                      "MMUSER",
                      "MMUSERGRP",
                      "MMUSEREXCL",
                      "SCRIPT",
                      "SCRIPTOUT",
                      "SOURCE",
                      "SOURCEFLD",
                      "STATISTICS",
                      "TOLERANCE",
                      "TRANS",
                      "TRANSVAL",
                      "USERBTNDEF"};

    // Logs in with the configured system, user and password even in report-only mode, but then no
    // command is run.
    LoginHelper loginHelper = new LoginHelper(AppDBConfigProperties.getSystem(), AppDBConfigProperties.getUser(), AppDBConfigProperties.getPassword(), dbData.getSchema());
    loginHelper.login(); 
    CommandCall commandCall = new CommandCall(loginHelper.getAs400());
    
    for(int i=0; i<file.length; i++)
    {
      command = sb.toString();
      command = command.replace("{FILE}", file[i]);

      message = "";
      try
      {
        if(doDelete)
        {
          // Only the text of the first returned message is reported. Exceptions are swallowed so
          // the remaining files are still processed, and the remark for that file stays empty.
          commandCall.run(command);
          AS400Message[] msg = commandCall.getMessageList();
          if(msg != null && msg.length > 0)
          {
            message = msg[0].getText();
          }
        }
      }
      catch(Exception e)
      {
      }

      print(align("" + file[i], 15, false) + message);
    }
    // Logout and disconnectAll happen only after the loop has finished.
    loginHelper.logout();
    LoginHelper.disconnectAll();
  }

  private void printTitle() throws Exception
  {
    // The title is padded to 75 columns and followed by the current date and time.
    String title        = align(translate("report_title_reorg"), 75, false);
    String lib          = align(translate("report_library"), 14, false);
    String date         = align(translate("report_testdate"), 14, false);
    Date sysDate        = new Date(System.currentTimeMillis());

    print(doubleLine);
    print(title                     + DateHelper.convertDatetoDDMMYYYY(sysDate) + " " + DateHelper.getTime());
    print(lib                       + ": " + dbData.getSchema().toUpperCase());
    // The test-date line is printed only when the selection supplied a test date.
    if (testDate!=null)
      print(date                    + ": " + DateHelper.convertDatetoDDMMYYYY(testDate));

    print(doubleLine);
  }

  /**
   * Each line is flushed right away, so the report holds everything printed up to a failure. The
   * line is also echoed to standard output.
   */
  private void print(String line) throws Exception
  {
    writer.write(line + "\n");
    writer.flush();
    System.out.println(line);
  }

  private  String translate(String s)
  {
    return  LanguageHelper.getString("nl.quarara.matching.ui", s);
  }

  /**
   * Null is treated as empty. Right alignment keeps the last width characters of padding plus
   * text, so align("AB", 5, true) gives "   AB". Left alignment keeps the first width characters,
   * so align("ABCDEFG", 5, false) gives "ABCDE" and over-long text is cut.
   */
  private String align(String s, int width, boolean rightAlign) throws Exception
  {
    String fld;

    if(s == null)
    {
      s = "";
    }

    if(rightAlign)
    {
      fld = blanks + s;
      fld = fld.substring(fld.length()-width);
    }
    else
    {
      fld = s + blanks;
      fld = fld.substring(0, width);
    }
    return fld;
  }
}
