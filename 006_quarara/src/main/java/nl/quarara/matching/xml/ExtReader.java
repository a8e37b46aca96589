/*
 * Imports staged input rows for one side (A or B) of a match source into matching data, then
 * writes a PDF reader report of every header it created or updated. It writes three kinds of rows:
 * header rows, one value row per source field, and optional extended-value rows. execute first
 * calls initialize, which maps each column of the FIELDNAMES definition records to a source field
 * and to one of fifteen configured value slots. It then calls processDataRecords, which walks the
 * data records in the order they are returned. A record with sequence number 0 starts a legacy
 * key: an existing header is updated in place, otherwise beanHor is filled and held until the next
 * sequence-0 record or the end of input triggers writeHor. Values from continuation records land
 * in whichever header is pending, so each key's records are expected right after its sequence-0
 * record.
 */
package nl.quarara.matching.xml;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.Constants;
import nl.quarara.matching.ReportFileHelper;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.boadapters.MMInBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.bp.MatchDtaHorPrintBean;
import nl.quarara.matching.db.JournalManager;
import nl.quarara.matching.db.JournalManagerFactory;
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.MMIn;
import nl.quarara.matching.db.MMInDataBean;
import nl.quarara.matching.db.MatchDtaExt;
import nl.quarara.matching.db.MatchDtaExtDataBean;
import nl.quarara.matching.db.MatchDtaExtManager;
import nl.quarara.matching.db.MatchDtaExtManagerFactory;
import nl.quarara.matching.db.MatchDtaExtPK;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorDataBean;
import nl.quarara.matching.db.MatchDtaHorManager;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchDtaHorPK;
import nl.quarara.matching.db.MatchDtaVerDataBean;
import nl.quarara.matching.db.MatchDtaVerManager;
import nl.quarara.matching.db.MatchDtaVerManagerFactory;
import nl.quarara.matching.db.MatchDtaVerPK;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.ScriptPK;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.impl.JournalManager_Impl;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.matching.reports.ReaderReport;
import nl.quarara.matching.script.ScriptHelper;
import nl.quarara.matching.ui.MatchDtaHorHelper;

//misschien check op bedragen
public class ExtReader
{
  /**
   * Number of value columns per input record; it matches the thirty values copied by getFields and
   * is the stride between definition records in fieldName and sourceField.
   */
  private int MAX = 30;
  /**
   * Header created by the latest writeHor; setGroupField and writeExt act on it when not in update
   * mode.
   */
  private MatchDtaHor matchDtaHor; 
  /**
   * Header found for the current legacy key; it is set only while modeIsUpdate is true and is the
   * target of updateHor and of writeExt in update mode.
   */
  private MatchDtaHor existingMatchDtaHor; 
  /**
   * Reused key and bean templates: the constructor fills in the match source, application, source
   * and side once, and each record only sets the legacy key and values before a lookup or create.
   */
  private MatchDtaHorPK keyHor = new MatchDtaHorPK();
  private MatchDtaHorDataBean beanHor = new MatchDtaHorDataBean();
  private MatchDtaHorManager mgrHor;
  private MatchDtaVerPK keyVer = new MatchDtaVerPK();
  private MatchDtaVerDataBean beanVer = new MatchDtaVerDataBean();
  private MatchDtaVerManager mgrVer;
  private MatchDtaExt matchDtaExt; 
  private MatchDtaExtPK keyExt = new MatchDtaExtPK();
  private MatchDtaExtDataBean beanExt = new MatchDtaExtDataBean();
  private MatchDtaExtManager mgrExt;
  private JournalManager mgrJrn;
  private Script script;

  private String applicationId;
  private String sourceId;
  private String legacyKey;
  /**
   * Trimmed names of the source fields configured for the fifteen value slots of this side.
   */
  private String fldNameVal01, fldNameVal02, fldNameVal03, fldNameVal04, fldNameVal05;
  private String fldNameVal06, fldNameVal07, fldNameVal08, fldNameVal09, fldNameVal10;
  private String fldNameVal11, fldNameVal12, fldNameVal13, fldNameVal14, fldNameVal15;
  /**
   * Column name per global column index (definition record position times MAX plus column), set
   * only where a source field exists.
   */
  private String[] fieldName;
  /**
   * Trimmed values of the record most recently passed to getFields; initialize reads them as
   * column names, processDataRecords as data.
   */
  private String[] fld = new String[MAX];
  private MatchSource matchSource;
  /**
   * Source field per global column index, null for columns without a definition.
   */
  private SourceField[] sourceField;
  private BigDecimal ZERO = Constants.ZERO;
  private int matchSourceId = 0;
  /**
   * Decimal places for rounding: local amount from the standard currency, foreign amount from each
   * record's currency, and price, quantity and rate from the match source.
   */
  private int decAmt, decAmtF, decPrice, decQty, decRate;
  /**
   * Global column index holding each value slot, or -1 when no column carries that slot's field
   * name.
   */
  private int ixVal01, ixVal02, ixVal03, ixVal04, ixVal05;
  private int ixVal06, ixVal07, ixVal08, ixVal09, ixVal10;
  private int ixVal11, ixVal12, ixVal13, ixVal14, ixVal15;
  /**
   * True when application and source equal side A of the match source; it selects the A or B field
   * names, script, journal template, bean side and event argument position.
   */
  private boolean primary;
  /**
   * True while the current legacy key already has a header; it suppresses writeHor and sends
   * writeExt to existingMatchDtaHor.
   */
  private boolean modeIsUpdate;
  private boolean useDetailMatching;
  private boolean createJournal;
  private boolean hasGroupFld;
  private String AB, sourceDesc;
  private EventBO eventBO;
  private DBData dbData;
  private boolean scheduled;
  /**
   * Per slot, whether its field name is one of the grouping fields for this side.
   */
  private boolean[] isGroupFld;
  /**
   * Next journal id to allocate; seeded in initialize and advanced by two per header written with
   * journals.
   */
  private long journalId;
  /**
   * One print bean per header created or updated, handed to the report in execute.
   */
  private ArrayList<MatchDtaHorPrintBean> collection;

  private static final String FILENAME = "ReaderReport";
  private static final String REPORTTITLE = "ReaderReport";

  /**
   * Resolves everything that stays fixed during a run: the side, rounding precisions, the fifteen
   * slot field names, grouping flags, fill script and whether journals are created. Each of the
   * fifteen field names for the chosen side is trimmed, so the match source must supply all of
   * them.
   */
  public ExtReader(MatchSource matchSource, String applicationId, String sourceId, boolean scheduled) throws Exception
  {
    this.matchSource = matchSource;
    this.matchSourceId = matchSource.getMatchSourceId();
    this.applicationId = applicationId;
    this.sourceId = sourceId;
    this.scheduled = scheduled;
    this.eventBO = matchSource.getEventBO();
    this.decAmt = matchSource.getDecimals(matchSource.getStdCurrency());
    this.decPrice = matchSource.getDecimalsPrice();
    this.decQty = matchSource.getDecimalsQuantity();
    this.decRate = matchSource.getDecimalsRate();
    this.primary = matchSource.getApplicationA().equals(applicationId) && matchSource.getSourceA().equals(sourceId);
    this.AB = primary ? "A" : "B";

    beanHor.setMatchSourceId(matchSourceId);
    beanHor.setApplicationId(applicationId);
    beanHor.setSourceId(sourceId);
    beanHor.setAB(AB);
    beanHor.setState(MatchStateEnum.OPEN);
    beanVer.setMatchSourceId(matchSourceId);
    beanVer.setApplicationId(applicationId);
    beanVer.setSourceId(sourceId);
    beanVer.setAB(AB);
    beanExt.setMatchSourceId(matchSourceId);
    beanExt.setApplicationId(applicationId);
    beanExt.setSourceId(sourceId);
    beanExt.setAB(AB);

    keyHor.setMatchSourceId(matchSourceId);
    keyHor.setApplicationId(applicationId);
    keyHor.setSourceId(sourceId);
    keyVer.setMatchSourceId(matchSourceId);
    keyVer.setApplicationId(applicationId);
    keyVer.setSourceId(sourceId);
    keyExt.setMatchSourceId(matchSourceId);
    keyExt.setApplicationId(applicationId);
    keyExt.setSourceId(sourceId);

    dbData = matchSource.getDBData();
    mgrHor = MatchDtaHorManagerFactory.getInstance(dbData);
    mgrVer = MatchDtaVerManagerFactory.getInstance(dbData);
    mgrExt = MatchDtaExtManagerFactory.getInstance(dbData);
    mgrJrn = JournalManagerFactory.getInstance(dbData);
    this.useDetailMatching = matchSource.useDetailMatching(primary);
    if (primary)
    {
      this.fldNameVal01 = matchSource.getField01A().trim();
      this.fldNameVal02 = matchSource.getField02A().trim();
      this.fldNameVal03 = matchSource.getField03A().trim();
      this.fldNameVal04 = matchSource.getField04A().trim();
      this.fldNameVal05 = matchSource.getField05A().trim();
      this.fldNameVal06 = matchSource.getField06A().trim();
      this.fldNameVal07 = matchSource.getField07A().trim();
      this.fldNameVal08 = matchSource.getField08A().trim();
      this.fldNameVal09 = matchSource.getField09A().trim();
      this.fldNameVal10 = matchSource.getField10A().trim();
      this.fldNameVal11 = matchSource.getField11A().trim();
      this.fldNameVal12 = matchSource.getField12A().trim();
      this.fldNameVal13 = matchSource.getField13A().trim();
      this.fldNameVal14 = matchSource.getField14A().trim();
      this.fldNameVal15 = matchSource.getField15A().trim();
      this.sourceDesc = matchSource.getDescriptionA();
    }
    else
    {
      this.fldNameVal01 = matchSource.getField01B().trim();
      this.fldNameVal02 = matchSource.getField02B().trim();
      this.fldNameVal03 = matchSource.getField03B().trim();
      this.fldNameVal04 = matchSource.getField04B().trim();
      this.fldNameVal05 = matchSource.getField05B().trim();
      this.fldNameVal06 = matchSource.getField06B().trim();
      this.fldNameVal07 = matchSource.getField07B().trim();
      this.fldNameVal08 = matchSource.getField08B().trim();
      this.fldNameVal09 = matchSource.getField09B().trim();
      this.fldNameVal10 = matchSource.getField10B().trim();
      this.fldNameVal11 = matchSource.getField11B().trim();
      this.fldNameVal12 = matchSource.getField12B().trim();
      this.fldNameVal13 = matchSource.getField13B().trim();
      this.fldNameVal14 = matchSource.getField14B().trim();
      this.fldNameVal15 = matchSource.getField15B().trim();
      this.sourceDesc = matchSource.getDescriptionB();
    }
    // Grouping fields are taken for this side with the "M" selector; a slot counts as grouping
    // when its trimmed field name appears in that list.
    List<String> groupingFieldId = Arrays.asList(matchSource.getGroupingFieldIds(primary, "M"));
    this.hasGroupFld = groupingFieldId.size() > 0;
    this.isGroupFld = new boolean[15];

    this.isGroupFld[0] = groupingFieldId.contains(fldNameVal01);
    this.isGroupFld[1] = groupingFieldId.contains(fldNameVal02);
    this.isGroupFld[2] = groupingFieldId.contains(fldNameVal03);
    this.isGroupFld[3] = groupingFieldId.contains(fldNameVal04);
    this.isGroupFld[4] = groupingFieldId.contains(fldNameVal05);
    this.isGroupFld[5] = groupingFieldId.contains(fldNameVal06);
    this.isGroupFld[6] = groupingFieldId.contains(fldNameVal07);
    this.isGroupFld[7] = groupingFieldId.contains(fldNameVal08);
    this.isGroupFld[8] = groupingFieldId.contains(fldNameVal09);
    this.isGroupFld[9] = groupingFieldId.contains(fldNameVal10);
    this.isGroupFld[10] = groupingFieldId.contains(fldNameVal11);
    this.isGroupFld[11] = groupingFieldId.contains(fldNameVal12);
    this.isGroupFld[12] = groupingFieldId.contains(fldNameVal13);
    this.isGroupFld[13] = groupingFieldId.contains(fldNameVal14);
    this.isGroupFld[14] = groupingFieldId.contains(fldNameVal15);

    ScriptPK scriptPK = new ScriptPK();

    // The fill script is of type "G" and identified by this side's script id; a blank id leaves
    // script null, so no post-process runs.
    scriptPK.setApplicationId(primary ? matchSource.getApplicationA() : matchSource.getApplicationB());
    scriptPK.setSourceId(primary ? matchSource.getSourceA() : matchSource.getSourceB());
    scriptPK.setType("G");
    scriptPK.setId(primary ? matchSource.getScriptA2In() : matchSource.getScriptB2In());
    if (scriptPK.getId().trim().length() == 0)
    {
      script = null;
    }
    else
    {
      script = ScriptManagerFactory.getInstance(dbData).findByPrimaryKey(scriptPK);
    }

    collection = new ArrayList<MatchDtaHorPrintBean>();
    JrnTemplate jrnTemplate = matchSource.getJrnTemplateFor(primary ? EventTypeEnum.CREATE_A : EventTypeEnum.CREATE_B);
    // Journals are created only when the template for this side's create event has a non-blank
    // debit account.
    createJournal = jrnTemplate.getAccountDebit().trim().length() > 0;
  }

  /**
   * Runs the import and then renders the collected headers into a PDF whose file name and title
   * combine a language-bundle label with the source description.
   */
  public void execute() throws Exception
  {
    this.initialize();
    this.processDataRecords();
    // The report shows a single selection line: the scheduled flag rendered as language text.
    String[][] selections = new String[1][2];

    selections[0][0] = "Scheduled";
    selections[0][1] = LanguageHelper.getString(scheduled);

    String sourceDescription = (primary ? matchSource.getSourceAObject()
    : matchSource.getSourceBObject()).getDescriptionMultiple();
    String reportTitle = LanguageHelper.getString("nl.quarara.matching.language", REPORTTITLE) + " " + sourceDescription;
    String reportFilename = LanguageHelper.getString("nl.quarara.matching.language", FILENAME) + "_" + sourceDescription;

    ReaderReport report = new ReaderReport(reportTitle, selections, collection, matchSourceId, dbData);
    FileOutputStream fos = new FileOutputStream(
        ReportFileHelper.getFileName(matchSourceId, reportFilename, "pdf", dbData));

    // The stream is closed even when PDF creation or writing fails.
    try
    {
      fos.write(report.createPdf().toByteArray());
    }
    finally
    {
      fos.close();
    }
  }

  /**
   * Builds the column map from the FIELDNAMES definition records, whose column values are source
   * field names, and seeds journalId. Throws a UserMessageException when no definition record
   * exists, since data columns could not be interpreted.
   */
  private void initialize() throws Exception
  {
    matchSource.setStateInfo(("Inlezen " + sourceDesc + ": Initialiseren" + "                         ").substring(0,
        50));
    // Get the field names from the definition records.
    Collection<?> col = MMInBO.getDefinitionRecordsFor(matchSourceId, "FIELDNAMES", matchSource.getDBData());
    if (col.size() == 0)
    {
      throw new UserMessageException(nl.quarara.esp.language.LanguageHelper.getString("invalid_importfile_no_fielddefs"));
    }
    // The next journal id is one above the highest id already stored for this match source, or 1
    // when there is none; if the query returns no row, journalId keeps its current value.
    StringBuffer sb = new StringBuffer();
    sb.append("SELECT MAX(id) FROM Journal");
    sb.append(" WHERE matchSourceId=" + matchSourceId);
    FreeQuery max = QueryFactory.createFreeQuery((JournalManager_Impl)JournalManagerFactory.getInstance(dbData),
        sb.toString());
    Object[][] maxRslt = max.getResultArray();

    if (maxRslt.length > 0 && maxRslt[0].length > 0)
    {
      this.journalId = maxRslt[0][0] == null ? 1 : ((Number)maxRslt[0][0]).longValue() + 1;
    }
    // Arrays hold MAX entries per definition record: with two definition records, indexes 0 to 29
    // describe sequence 0 and 30 to 59 describe sequence 1.
    fieldName = new String[MAX * col.size()];
    sourceField = new SourceField[MAX * col.size()];
    // Slots start unmapped at -1, which never equals a column index, so an unmapped slot keeps the
    // empty string set for each new header.
    ixVal01 = -1;
    ixVal02 = -1;
    ixVal03 = -1;
    ixVal04 = -1;
    ixVal05 = -1;
    ixVal06 = -1;
    ixVal07 = -1;
    ixVal08 = -1;
    ixVal09 = -1;
    ixVal10 = -1;
    ixVal11 = -1;
    ixVal12 = -1;
    ixVal13 = -1;
    ixVal14 = -1;
    ixVal15 = -1;
    MMIn record = null;
    int x = 0;
    Iterator<?> iter = col.iterator();
    while (iter.hasNext())
    {
      record = (MMIn)iter.next();
      this.getFields(record.getMMInDataBean());
      for (int f = 0; f < MAX; f++)
      {
        // The first element of the lookup result is taken as the source field for this column
        // name; a null means the column is ignored here and when data is read.
        sourceField[x] = (SourceField)SourceFieldBO.get(applicationId, sourceId, fld[f], matchSource.getDBData())[0];
        if (sourceField[x] != null)
        {
          fieldName[x] = fld[f];
          // In this else-if chain, a column name matching several slot names maps only to the
          // lowest slot, and a later column with the same name replaces the earlier index.
          if (fld[f].equals(fldNameVal01))
          {
            ixVal01 = x;
          }
          else if (fld[f].equals(fldNameVal02))
          {
            ixVal02 = x;
          }
          else if (fld[f].equals(fldNameVal03))
          {
            ixVal03 = x;
          }
          else if (fld[f].equals(fldNameVal04))
          {
            ixVal04 = x;
          }
          else if (fld[f].equals(fldNameVal05))
          {
            ixVal05 = x;
          }
          else if (fld[f].equals(fldNameVal06))
          {
            ixVal06 = x;
          }
          else if (fld[f].equals(fldNameVal07))
          {
            ixVal07 = x;
          }
          else if (fld[f].equals(fldNameVal08))
          {
            ixVal08 = x;
          }
          else if (fld[f].equals(fldNameVal09))
          {
            ixVal09 = x;
          }
          else if (fld[f].equals(fldNameVal10))
          {
            ixVal10 = x;
          }
          else if (fld[f].equals(fldNameVal11))
          {
            ixVal11 = x;
          }
          else if (fld[f].equals(fldNameVal12))
          {
            ixVal12 = x;
          }
          else if (fld[f].equals(fldNameVal13))
          {
            ixVal13 = x;
          }
          else if (fld[f].equals(fldNameVal14))
          {
            ixVal14 = x;
          }
          else if (fld[f].equals(fldNameVal15))
          {
            ixVal15 = x;
          }
        }
        // x advances for every column, defined or not, keeping index = record position times MAX
        // plus column.
        x++;
      }
    }
  }

  // So now blubber through the rest.
  private void processDataRecords() throws Exception
  {
    // Reads every data record, builds or updates one header per legacy key and writes a value row
    // per defined column. A new header is only written once the next sequence-0 record or the end
    // of input shows it is complete.
    Collection<?> col = MMInBO.getDataRecords(matchSourceId, dbData);
    int progress1 = 0;
    int progress2 = col.size();
    MMIn record = null;
    MMInDataBean bean = null;
    String val = "";
    String info = "";
    String reading = nl.quarara.esp.language.LanguageHelper.getString("Label.read").trim();
    int offset = 0;
    int x = 0;
    // first stays true until a record reaches the column loop, so no header is flushed before one
    // has been filled.
    boolean first = true;
    boolean doAgain = true;
    Iterator<?> iter = col.iterator();
    while (iter.hasNext() && doAgain)
    {
      record = (MMIn)iter.next();
      // Regels met 0,00 overslaan
      if (record.getAmtToMatch().doubleValue() == 0)
        if (record.getAmtToMatchF().doubleValue() == 0)
          continue;
      // The zero-skip above tests the raw amounts, and rounding and deriving happen after it, so a
      // record whose amounts round to zero still passes; a new header whose local amount is zero
      // is then not stored by writeHor.
      bean = preProcessDataRecord(record.getMMInDataBean());
      // Progress text such as "label source: 3/120" is padded with spaces and cut to 50 characters
      // only when longer; the counter counts only records not skipped, while the total counts all
      // records.
      info = reading + " " + sourceDesc + ": " + ++progress1 + "/" + progress2 + "                           ";
      if (info.length() > 50)
        info = info.substring(0, 50);
      matchSource.setStateInfo(info);
      legacyKey = bean.getLegacyKey();

      // seqNr selects the definition record whose layout applies: seqNr 2 gives offset 60, so
      // columns map to indexes 60 to 89. seqNr must be below the number of definition records, or
      // sourceField is read out of range.
      offset = bean.getSeqNr() * MAX;
      if (offset == 0)
      {
        // The pending new header belongs to the previous key, so it is written before keyHor,
        // beanHor and beanExt are overwritten for this key.
        if (!first && !modeIsUpdate)
        {
          this.writeHor();
        }
        keyHor.setLegacyKey(legacyKey);
        try
        {
          existingMatchDtaHor = mgrHor.findByPrimaryKey(keyHor); // if found, then update, else insert
          // In update mode the header amounts are added at once, and continue skips this record's
          // own column values and leaves first unchanged. Following continuation records still run
          // the column loop and write value rows, but the beanHor values they set are not stored,
          // since writeHor is skipped.
          modeIsUpdate = true;
          beanExt.setExtendedValues(bean.getExtendedValues().trim());
          this.updateHor(bean.getAmtToMatch(), bean.getAmtToMatchF());
          continue;
        }
        catch (FinderException e)
        {
          // Otherwise beanHor is reset for a new header: values blank; matched, accepted and
          // settled amounts zero; matchable equal to the amounts to match; and journal2 at -1
          // until writeHor assigns journals.
          existingMatchDtaHor = null;
          modeIsUpdate = false;
          beanHor.setLegacyKey(legacyKey);
          beanHor.setCreationTime(new Timestamp(System.currentTimeMillis()));
          beanHor.setValue01("");
          beanHor.setValue02("");
          beanHor.setValue03("");
          beanHor.setValue04("");
          beanHor.setValue05("");
          beanHor.setValue06("");
          beanHor.setValue07("");
          beanHor.setValue08("");
          beanHor.setValue09("");
          beanHor.setValue10("");
          beanHor.setValue11("");
          beanHor.setValue12("");
          beanHor.setValue13("");
          beanHor.setValue14("");
          beanHor.setValue15("");
          beanHor.setAmtToMatch(bean.getAmtToMatch());
          beanHor.setAmtToMatchF(bean.getAmtToMatchF());
          beanHor.setAmtMatched(ZERO);
          beanHor.setAmtMatchedF(ZERO);
          beanHor.setAmtMatchable(bean.getAmtToMatch());
          beanHor.setAmtMatchableF(bean.getAmtToMatchF());
          beanHor.setAmtAccepted(ZERO);
          beanHor.setAmtAcceptedF(ZERO);
          beanHor.setAmtAcceptedPrice(ZERO);
          beanHor.setAmtAcceptedRate(ZERO);
          beanHor.setAmtSettled(ZERO);
          beanHor.setAmtSettledF(ZERO);
          beanHor.setQtyToMatch(bean.getQuantity());
          beanHor.setQtyMatched(ZERO);
          beanHor.setQtyMatchable(bean.getQuantity());
          beanHor.setPrice(bean.getPrice());
          beanHor.setRate(bean.getRate());
          beanHor.setCurrency(bean.getCurrency().trim());
          beanHor.setDocumentId(bean.getDocumentId().trim());
          beanHor.setChanged(false);
          beanHor.setExtendedValues(false);
          beanHor.setJournal2(-1);

          beanExt.setExtendedValues(bean.getExtendedValues().trim());
        }
      }
      this.getFields(record.getMMInDataBean());
      for (int f = 0; f < MAX; f++)
      {
        x = offset + f;
        if (sourceField[x] != null)
        {
          // Type M and N values become a fixed-width digit string: dots and commas are removed and
          // the value is left-padded with zeros to the field length, so "12.50" with length 8
          // becomes "00001250".
          if (sourceField[x].getType().equals("M") || sourceField[x].getType().equals("N"))
          {
            if (fld[f].indexOf("-") < 0)
            {
              val = ("000000000000000000000000000000" + fld[f]).replaceAll("\\.", "").replaceAll("\\,", "");
              val = val.substring(val.length() - sourceField[x].getLength());
            }
            else
            {
              // A value containing a minus sign anywhere has it removed and one put in front, so
              // "-3,5" with length 6 becomes "-000035".
              val = ("000000000000000000000000000000" + fld[f]).replaceAll("\\.", "").replaceAll("\\,", "")
                  .replaceAll("-", "");
              val = "-" + val.substring(val.length() - sourceField[x].getLength());
            }
          }
          else
          {
            val = fld[f];
          }
          // The column's index decides the slot; a column mapped to no slot still gets its value
          // row below.
          if (x == ixVal01)
            beanHor.setValue01(val);
          else if (x == ixVal02)
            beanHor.setValue02(val);
          else if (x == ixVal03)
            beanHor.setValue03(val);
          else if (x == ixVal04)
            beanHor.setValue04(val);
          else if (x == ixVal05)
            beanHor.setValue05(val);
          else if (x == ixVal06)
            beanHor.setValue06(val);
          else if (x == ixVal07)
            beanHor.setValue07(val);
          else if (x == ixVal08)
            beanHor.setValue08(val);
          else if (x == ixVal09)
            beanHor.setValue09(val);
          else if (x == ixVal10)
            beanHor.setValue10(val);
          else if (x == ixVal11)
            beanHor.setValue11(val);
          else if (x == ixVal12)
            beanHor.setValue12(val);
          else if (x == ixVal13)
            beanHor.setValue13(val);
          else if (x == ixVal14)
            beanHor.setValue14(val);
          else if (x == ixVal15)
            beanHor.setValue15(val);
          writeVer(sourceField[offset + f], val);
        }
      }
      first = false;
    }
    // The last new header has no following sequence-0 record to trigger it, so it is written here.
    if (!first && !modeIsUpdate)
    {
      this.writeHor();
    }
  }

  /**
   * Rounds the record's amounts, price, quantity and rate to the configured decimals and fills in
   * missing values; it changes the bean passed in and returns it.
   */
  private MMInDataBean preProcessDataRecord(MMInDataBean bean) throws Exception
  {
    this.decAmtF = matchSource.getDecimals(bean.getCurrency());
    bean.setAmtToMatch(bean.getAmtToMatch().setScale(this.decAmt, BigDecimal.ROUND_HALF_UP));
    bean.setAmtToMatchF(bean.getAmtToMatchF().setScale(this.decAmtF, BigDecimal.ROUND_HALF_UP));
    bean.setPrice(bean.getPrice().setScale(this.decPrice, BigDecimal.ROUND_HALF_UP));
    bean.setQuantity(bean.getQuantity().setScale(this.decQty, BigDecimal.ROUND_HALF_UP));
    bean.setRate(bean.getRate().setScale(this.decRate, BigDecimal.ROUND_HALF_UP));
    // A zero rate becomes 1, which keeps the division below from failing and makes local and
    // foreign amounts equal when one is derived from the other.
    if (bean.getRate().doubleValue() == 0)
      bean.setRate(BigDecimal.ONE);
    // A missing foreign amount is the local amount divided by the rate: 100.00 at rate 1.25 gives
    // 80.00 with two foreign decimals. A missing local amount is the foreign amount times the
    // rate.
    if (bean.getAmtToMatch().doubleValue() != 0)
      if (bean.getAmtToMatchF().doubleValue() == 0)
        bean.setAmtToMatchF(
            bean.getAmtToMatch().divide(bean.getRate(), MathContext.DECIMAL128).setScale(this.decAmtF, BigDecimal.ROUND_HALF_UP));
    if (bean.getAmtToMatch().doubleValue() == 0)
      if (bean.getAmtToMatchF().doubleValue() != 0)
        bean.setAmtToMatch(bean.getAmtToMatchF().multiply(bean.getRate(), MathContext.DECIMAL128)
            .setScale(this.decAmt, BigDecimal.ROUND_HALF_UP));
    // Quantity defaults to 1 before the price is derived as foreign amount divided by quantity, so
    // a record with foreign amount 80.00 and no quantity or price gets price 80.00.
    if (bean.getQuantity().doubleValue() == 0)
      bean.setQuantity(BigDecimal.ONE);
    if (bean.getPrice().doubleValue() == 0)
      bean.setPrice(
          bean.getAmtToMatchF().divide(bean.getQuantity(), MathContext.DECIMAL128).setScale(this.decPrice, BigDecimal.ROUND_HALF_UP));
    return bean;
  }

  /**
   * Copies the thirty value columns of a record, trimmed, into fld, overwriting the previous
   * record's values.
   */
  private void getFields(MMInDataBean bean) throws Exception
  {
    fld[0] = bean.getValue01().trim();
    fld[1] = bean.getValue02().trim();
    fld[2] = bean.getValue03().trim();
    fld[3] = bean.getValue04().trim();
    fld[4] = bean.getValue05().trim();
    fld[5] = bean.getValue06().trim();
    fld[6] = bean.getValue07().trim();
    fld[7] = bean.getValue08().trim();
    fld[8] = bean.getValue09().trim();
    fld[9] = bean.getValue10().trim();
    fld[10] = bean.getValue11().trim();
    fld[11] = bean.getValue12().trim();
    fld[12] = bean.getValue13().trim();
    fld[13] = bean.getValue14().trim();
    fld[14] = bean.getValue15().trim();
    fld[15] = bean.getValue16().trim();
    fld[16] = bean.getValue17().trim();
    fld[17] = bean.getValue18().trim();
    fld[18] = bean.getValue19().trim();
    fld[19] = bean.getValue20().trim();
    fld[20] = bean.getValue21().trim();
    fld[21] = bean.getValue22().trim();
    fld[22] = bean.getValue23().trim();
    fld[23] = bean.getValue24().trim();
    fld[24] = bean.getValue25().trim();
    fld[25] = bean.getValue26().trim();
    fld[26] = bean.getValue27().trim();
    fld[27] = bean.getValue28().trim();
    fld[28] = bean.getValue29().trim();
    fld[29] = bean.getValue30().trim();
  }

  /**
   * Stores the pending beanHor as a new header unless its local amount is zero, then sets its
   * group key, extended values and script post-processing, and records an event. Any failure
   * before the event is rethrown as a UserMessageException naming the legacy key.
   */
  private void writeHor() throws Exception
  {
    try
    {
      if (beanHor.getAmtToMatch().doubleValue() == 0)
        return;
      // Two consecutive journal ids are taken per header: with journalId 41, journal1 is 41 in
      // state 1, journal2 is 42 in state 0, and the next header starts at 43.
      if (createJournal)
      {
        mgrJrn.create(this.matchSourceId, journalId);
        beanHor.setJournal1(journalId++);
        beanHor.setJournal1State(1);
        mgrJrn.create(this.matchSourceId, journalId);
        beanHor.setJournal2(journalId++);
        beanHor.setJournal2State(0);
      }
      else
      {
        beanHor.setJournal1(-1);
        beanHor.setJournal2(-1);
      }

      // setGroupField, writeExt and the script all work on the created header, so they must come
      // after create.
      matchDtaHor = mgrHor.create(beanHor);
      this.setGroupField();
      if (useDetailMatching)
      {
        matchDtaHor.getMatchDtaTotal(this.matchSource).setChanged(true);
      }
      MatchDtaHorPrintBean bean = new MatchDtaHorPrintBean();
      bean.setUpdate(false);
      bean.setMatchDtaHor(matchDtaHor);
      collection.add(bean);
      this.writeExt();
      if (script != null)
      {
        ScriptHelper.executeFillScriptPostProcess(matchSource, script, matchDtaHor);
      }
    }
    catch (Exception e)
    {
      String msg = nl.quarara.esp.language.LanguageHelper.getString("write_error_matchdtaH") + ": " + beanHor.getLegacyKey() + "("
          + e.getMessage() + ")";
      throw new UserMessageException(msg);
    }
    // Event type 0 is created outside the try, so its failures propagate unwrapped; the header
    // goes in the first argument for side A and in the second for side B.
    if (primary)
    {
      eventBO.create(matchDtaHor, null, 0, matchDtaHor.getAmtToMatch(), matchDtaHor.getAmtToMatchF());
    }
    else
    {
      eventBO.create(null, matchDtaHor, 1, matchDtaHor.getAmtToMatch(), matchDtaHor.getAmtToMatchF());
    }
  }

  /**
   * The group key is the values of the grouping slots, in slot order, joined with dots, or the
   * legacy key when no grouping fields exist; slots 2 and 5 holding "ABC" and "7" give "ABC.7".
   * value[i] is read at the same index as isGroupFld[i], and the result is cut to 50 characters.
   */
  private void setGroupField() throws Exception
  {
    String groupKey = null;
    if (hasGroupFld)
    {
      String[] value = MatchDtaHorHelper.getValues(matchDtaHor);
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < isGroupFld.length; i++)
      {
        if (isGroupFld[i])
        {
          if (sb.length() > 0)
            sb.append(".");
          sb.append(value[i]);
        }
      }
      groupKey = sb.toString();
    }
    else
      groupKey = matchDtaHor.getLegacyKey();
    if (groupKey.length() > 50)
      groupKey = groupKey.substring(0, 50);
    matchDtaHor.setGroupKey(groupKey);
  }

  /**
   * Adds a repeated key's amounts to its existing header. A header in state CLOSED,
   * PREPARED_FOR_CLOSE or OAP is left unchanged and gets no event, report line, extended values or
   * script run.
   */
  private void updateHor(BigDecimal amtToAdd, BigDecimal amtToAddF) throws Exception
  {
    BigDecimal amtToMatchOLD = existingMatchDtaHor.getAmtToMatch();
    BigDecimal amtToMatchOLDF = existingMatchDtaHor.getAmtToMatchF();
    BigDecimal amtToMatch = amtToMatchOLD.add(amtToAdd);
    BigDecimal amtToMatchF = amtToMatchOLDF.add(amtToAddF);
    if (existingMatchDtaHor.getState() == MatchStateEnum.CLOSED || existingMatchDtaHor.getState() == MatchStateEnum.PREPARED_FOR_CLOSE || existingMatchDtaHor.getState() == MatchStateEnum.OAP) // Is al gematcht
    {
      // Niet bijwerken
    }
    else
    {
      String[] val = MatchDtaHorHelper.getValues(existingMatchDtaHor);
      MatchDtaHorHelper.setValues(existingMatchDtaHor, val);
      // Both totals and matchable amounts grow by the added amounts: an existing 100.00 plus 25.00
      // gives 125.00, and matchable rises by 25.00 as well.
      existingMatchDtaHor.setAmtToMatch(amtToMatch);
      existingMatchDtaHor.setAmtToMatchF(amtToMatchF);
      existingMatchDtaHor.setAmtMatchable(existingMatchDtaHor.getAmtMatchable().add(amtToAdd));
      existingMatchDtaHor.setAmtMatchableF(existingMatchDtaHor.getAmtMatchableF().add(amtToAddF));
      if (useDetailMatching)
      {
        existingMatchDtaHor.getMatchDtaTotal(this.matchSource).setChanged(true);
      }
      // Event type 9 carries the new totals rather than the added amounts.
      if (primary)
      {
        eventBO.create(existingMatchDtaHor, null, 9, amtToMatch, amtToMatchF);
      }
      else
      {
        eventBO.create(null, existingMatchDtaHor, 9, amtToMatch, amtToMatchF);
      }
      MatchDtaHorPrintBean bean = new MatchDtaHorPrintBean();
      bean.setUpdate(true);
      bean.setMatchDtaHor(existingMatchDtaHor);
      collection.add(bean);
      this.writeExt();
      if (script != null)
      {
        ScriptHelper.executeFillScriptPostProcess(matchSource, script, existingMatchDtaHor);
      }
    }
  }

  /**
   * Writes one value row per legacy key and source field; an existing row is kept as it is, so
   * values already stored for a key are not replaced here. Values longer than 30 characters are
   * cut.
   */
  private void writeVer(SourceField sourceField, String value) throws Exception
  {
    keyVer.setLegacyKey(legacyKey);
    keyVer.setSourceFieldId(sourceField.getId());
    try
    {
      mgrVer.findByPrimaryKey(keyVer);
      // record already exist do nothing
    }
    catch (FinderException e)
    {
      beanVer.setLegacyKey(legacyKey);
      beanVer.setSourceFieldId(sourceField.getId());
      if (value.length() > 30)
      {
        value = value.substring(0, 30);
      }
      beanVer.setValue(value);
      mgrVer.create(beanVer);
    }
  }

  /**
   * Keeps the extended values in step with beanExt for the header in use: existingMatchDtaHor in
   * update mode, otherwise matchDtaHor.
   */
  private void writeExt() throws Exception
  {
    // Empty extended values clear the header's flag; for an existing header any stored extended
    // row is deleted as well.
    if (beanExt.getExtendedValues().length() == 0)
    {
      if (modeIsUpdate)
      {
        // Quotes are doubled so the values cannot break out of the SQL literals
        StringBuffer sb = new StringBuffer();
        sb.append("matchSourceId=" + this.matchSourceId + " AND ");
        sb.append("applicationId='" + this.applicationId.replace("'", "''") + "' AND ");
        sb.append("sourceId='" + this.sourceId.replace("'", "''") + "' AND ");
        sb.append("legacyKey='" + existingMatchDtaHor.getLegacyKey().replace("'", "''") + "'");
        mgrExt.generalDelete(sb.toString());
        existingMatchDtaHor.setExtendedValues(false);
      }
      else
      {
        matchDtaHor.setExtendedValues(false);
      }
    }
    else
    {
      if (modeIsUpdate)
      {
        existingMatchDtaHor.setExtendedValues(true);
        keyExt.setLegacyKey(existingMatchDtaHor.getLegacyKey());
      }
      else
      {
        matchDtaHor.setExtendedValues(true);
        keyExt.setLegacyKey(matchDtaHor.getLegacyKey());
      }
      // An existing extended row gets the new values; otherwise beanExt is created under the
      // header's legacy key.
      try
      {
        matchDtaExt = mgrExt.findByPrimaryKey(keyExt); 
        matchDtaExt.setExtendedValues(beanExt.getExtendedValues());
      }
      catch (FinderException e)
      {
        beanExt.setLegacyKey(keyExt.getLegacyKey());
        mgrExt.create(beanExt);
      }
    }
  }
}
