/*
 * Serializes the configuration of one match source into a single delimited text string. export
 * reads the match source and its A/B application and source ids from the ExportPanel and starts a
 * fresh buffer. It then writes a header record, followed by one section per table whose panel flag
 * is set, always in the same fixed order. Each table section selects rows by the match source id
 * or by the A and B application/source id pairs. Every value passes through append, which encodes
 * null and empty values and adds the separators.
 */
package nl.quarara.matching;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.adapters.ExportPanel;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.ApplicationManagerFactory;
import nl.quarara.matching.db.ApplicationSetting;
import nl.quarara.matching.db.ApplicationSettingManagerFactory;
import nl.quarara.matching.db.GroupingField;
import nl.quarara.matching.db.GroupingFieldManagerFactory;
import nl.quarara.matching.db.JrnAccount;
import nl.quarara.matching.db.JrnAccountManagerFactory;
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.JrnTemplateManagerFactory;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchFieldManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.db.SourceManagerFactory;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.db.ToleranceManagerFactory;
import nl.quarara.matching.db.UserButtonDefinition;
import nl.quarara.matching.db.UserButtonDefinitionManagerFactory;
import nl.quarara.matching.db.impl.ApplicationManager_Impl;

public class ExportHelper
{
  /**
   * Markers of the export format: FLD_SEP ends every field and RCD_SEP ends a record. BLANKS
   * replaces an empty value and NULL a null one, so neither leaves an empty slot between
   * separators and the two stay distinguishable.
   */
  public static final String FLD_SEP = "@F@";
  public static final String RCD_SEP = "@R@";
  public static final String BLANKS = "@_@";
  public static final String NULL = "@NULL@";

  /**
   * Set at the start of each export call and read by every section; matchSource supplies both the
   * filter ids and the content of the MATCHSRC record itself.
   */
  private MatchSource matchSource;
  private StringBuffer exportString;
  /**
   * Copies of the A and B ids, taken once per export so that all selection strings use the same
   * values.
   */
  private String appIdA, appIdB;
  private String srcIdA, srcIdB;
  /**
   * Working state shared by the table sections: each section overwrites query, collection and
   * records, so their values only belong to the section that set them last.
   */
  private Query query;
  private Collection<?> collection;
  private Iterator<?> records;
  private DBData dbData;

  // *********************************************************************************************

  public String export(ExportPanel exportPanel)throws Exception
  {
    matchSource = exportPanel.getMatchSource();
    dbData = matchSource.getDBData();

    appIdA = matchSource.getApplicationA();
    appIdB = matchSource.getApplicationB();
    srcIdA = matchSource.getSourceA();
    srcIdB = matchSource.getSourceB();

    // A new buffer per call, so repeated calls on one helper do not carry earlier output along.
    exportString = new StringBuffer();

    // The header record is written regardless of the panel; flags 0 to 12 then switch the table
    // sections on or off, and the output keeps this section order whatever is chosen, e.g. SCRIPT
    // records always come before SOURCE records.
    exportPrefix();
    if (exportPanel.getValue(0)) exportApplication();
    if (exportPanel.getValue(1)) exportApplicationSetting();
    if (exportPanel.getValue(2)) exportJrnAccount();
    if (exportPanel.getValue(3)) exportJrnTemplate();
    if (exportPanel.getValue(4)) exportGroupingField();
    if (exportPanel.getValue(5)) exportMatchField();
    if (exportPanel.getValue(6)) exportMatchSource();
    if (exportPanel.getValue(7)) exportScript();
    if (exportPanel.getValue(8)) exportSource();
    if (exportPanel.getValue(9)) exportSourceField();
    if (exportPanel.getValue(10)) exportTolerance();
    if (exportPanel.getValue(11)) exportUserBtnDef();
    if (exportPanel.getValue(12)) exportUserSettings();

    return exportString.toString();
  }

  private void exportPrefix()throws Exception
  {
    append("MM-SYSTEMFILE");   // Identification
    append("2025.01.0001");    // Version
    append("" + System.currentTimeMillis());
    append(matchSource.getDescriptionA());
    append(matchSource.getDescriptionB());
    append(RCD_SEP);
  }

  // TABLES ********************************************************************************************

  private void exportApplication()throws Exception {
    StringBuffer sb = new StringBuffer();
    // Selects both applications of the match source by id, with the ids placed between quotes as
    // they stand; when A and B hold the same id, the OR condition does not yield that row twice.
    sb.append("id" + "='" + appIdA + "' OR " + "id" + "='" + appIdB + "'");

    Application record = null;
    query = QueryFactory.create(Application.class, sb.toString());
    collection = ApplicationManagerFactory.getInstance(dbData).getCollection(query);
    records = collection.iterator();
    // One record per row: the APPLIC tag, then id, description and short description. E.g. id "X",
    // description "" and a null short description give "APPLIC@F@X@F@@_@@F@@NULL@@F@@R@".
    while(records.hasNext()) {
      record = (Application)records.next();
      append("APPLIC");
      append(record.getId());
      append(record.getDescription());
      append(record.getDescriptionShort());
      append(RCD_SEP);
    }
  }

  private void exportApplicationSetting()throws Exception {
    StringBuffer sb = new StringBuffer();
    // Picks up the settings stored for this match source as well as those stored under either
    // application id. The match source id is inserted without quotes, while the application ids
    // are quoted.
    sb.append("matchSourceId" + "=" + matchSource.getMatchSourceId() + " OR " + "applicationId" + "='" + appIdA + "' OR " + "applicationId" + "='" + appIdB + "'");

    ApplicationSetting record = null;
    query = QueryFactory.create(ApplicationSetting.class, sb.toString());
    collection = ApplicationSettingManagerFactory.getInstance(dbData).getCollection(query);
    records = collection.iterator();
    while(records.hasNext()) {
      record = (ApplicationSetting)records.next();
      append("APPSET");
      append("" + record.getMatchSourceId());
      append(record.getApplicationId());
      append(record.getSourceId());
      append(record.getKeyField());
      append(record.getValue());
      append(RCD_SEP);
    }
  }

  private void exportJrnAccount()throws Exception {
    JrnAccount record = null;
    // No selection string is built, unlike the other table sections, so this section does not
    // depend on the match source or its application ids.
    query = QueryFactory.create(JrnAccount.class, null);
    collection = JrnAccountManagerFactory.getInstance(dbData).getCollection(query);
    records = collection.iterator();
    while(records.hasNext()) {
      record = (JrnAccount)records.next();
      append("JRNACCOUNT");
      append(record.getId());
      append(record.getDescription());
      append(RCD_SEP);
    }
  }

  private void exportJrnTemplate()throws Exception {
    StringBuffer sb = new StringBuffer();
    // Journal templates, grouping fields, match fields, tolerances and user button definitions are
    // all selected by this same match source id condition.
    sb.append("matchSourceId" + "=" + matchSource.getMatchSourceId());

    JrnTemplate record = null;
    query = QueryFactory.create(JrnTemplate.class, sb.toString());
    collection = JrnTemplateManagerFactory.getInstance(dbData).getCollection(query);
    records = collection.iterator();
    while(records.hasNext()) {
      record = (JrnTemplate)records.next();
      // Fixed field order for every template row: match source id, event type, then the debit,
      // credit, accept, accept price and accept rate accounts, each followed by its five
      // dimensions. That makes 2 + 5 × 6 = 32 fields after the tag.
      append("JRNTMPLATE");
      append("" + record.getMatchSourceId());
      append("" + record.getEventType());
      append(record.getAccountDebit());
      append(record.getAccountDebitDim1());
      append(record.getAccountDebitDim2());
      append(record.getAccountDebitDim3());
      append(record.getAccountDebitDim4());
      append(record.getAccountDebitDim5());
      append(record.getAccountCredit());
      append(record.getAccountCreditDim1());
      append(record.getAccountCreditDim2());
      append(record.getAccountCreditDim3());
      append(record.getAccountCreditDim4());
      append(record.getAccountCreditDim5());
      append(record.getAccountAccept());
      append(record.getAccountAcceptDim1());
      append(record.getAccountAcceptDim2());
      append(record.getAccountAcceptDim3());
      append(record.getAccountAcceptDim4());
      append(record.getAccountAcceptDim5());
      append(record.getAccountAcceptPrice());
      append(record.getAccountAcceptPriceDim1());
      append(record.getAccountAcceptPriceDim2());
      append(record.getAccountAcceptPriceDim3());
      append(record.getAccountAcceptPriceDim4());
      append(record.getAccountAcceptPriceDim5());
      append(record.getAccountAcceptRate());
      append(record.getAccountAcceptRateDim1());
      append(record.getAccountAcceptRateDim2());
      append(record.getAccountAcceptRateDim3());
      append(record.getAccountAcceptRateDim4());
      append(record.getAccountAcceptRateDim5());
      append(RCD_SEP);
    }
  }

  private void exportGroupingField()throws Exception {
    StringBuffer sb = new StringBuffer();
    sb.append("matchSourceId" + "=" + matchSource.getMatchSourceId());

    GroupingField record = null;
    query = QueryFactory.create(GroupingField.class, sb.toString());
    collection = GroupingFieldManagerFactory.getInstance(dbData).getCollection(query);
    records = collection.iterator();
    while(records.hasNext()) {
      record = (GroupingField)records.next();
      append("GROUPFLD");
      append("" + record.getMatchSourceId());
      append(record.getApplicationId());
      append(record.getSourceId());
      append(record.getSourceFieldId());
      append(record.getType());
      append(RCD_SEP);
    }
  }

  private void exportMatchField()throws Exception {
    StringBuffer sb = new StringBuffer();
    sb.append("matchSourceId" + "=" + matchSource.getMatchSourceId());

    MatchField record = null;
    query = QueryFactory.create(MatchField.class, sb.toString());
    collection = MatchFieldManagerFactory.getInstance(dbData).getCollection(query);
    records = collection.iterator();
    while(records.hasNext()) {
      record = (MatchField)records.next();
      append("MATCHFLD");
      append("" + record.getMatchSourceId());
      append(record.getSourceFieldA());
      append(record.getSourceFieldB());
      append("" + record.getSeqNr());
      append(record.getTranslationA());
      append(record.getSelectionScriptA());
      append(record.getTranslationB());
      append(record.getSelectionScriptB());
      append(record.getManualMatchComparator());
      append(RCD_SEP);
    }
  }

  /**
   * Writes a single MATCHSRC record straight from the in-memory match source, without a database
   * query, so its values are those of the object handed over by the panel.
   */
  private void exportMatchSource()throws Exception {
    append("MATCHSRC");
    append("" + matchSource.getMatchSourceId());
    append(matchSource.getApplicationA());
    append(matchSource.getSourceA());
    append(matchSource.getApplicationB());
    append(matchSource.getSourceB());
    append(matchSource.getDescription());
    append("" + matchSource.getState());
    append(matchSource.getStateInfo());
    // Booleans are written as the text "true" or "false".
    append(Boolean.toString(matchSource.getAutoApprove()));
    append(Boolean.toString(matchSource.getConfirmApprove()));
    // Last-run timestamps are written as milliseconds since the epoch through getTime. The
    // explicit null check supplies the NULL marker, since getTime cannot be called on a missing
    // date.
    append(matchSource.getLastRunMatch() == null ? NULL: "" + matchSource.getLastRunMatch().getTime());
    append(matchSource.getLastRunPre()   == null ? NULL : "" + matchSource.getLastRunPre().getTime());
    append(matchSource.getLastRunPost()  == null ? NULL : "" + matchSource.getLastRunPost().getTime());
    append(matchSource.getScriptA1In());
    append(matchSource.getScriptA2In());
    append(Boolean.toString(matchSource.getSchedAIn()));
    append(matchSource.getScriptAOut());
    append(Boolean.toString(matchSource.getSchedAOut()));
    append(matchSource.getScriptB1In());
    append(matchSource.getScriptB2In());
    append(Boolean.toString(matchSource.getSchedBIn()));
    append(matchSource.getScriptBOut());
    append(Boolean.toString(matchSource.getSchedBOut()));
    append(matchSource.getStdCurrency());
    append("" + matchSource.getDecimalsPrice());
    append("" + matchSource.getDecimalsQuantity());
    append("" + matchSource.getDecimalsRate());
    append(Boolean.toString(matchSource.getUseDetailMatching()));
    append(Boolean.toString(matchSource.getUseQtyPrice()));
    append(matchSource.getFetchMethod());
    // Fifteen A fields and then fifteen B fields, in numeric order; records carry no field names,
    // so position is the only thing that identifies each value.
    append(matchSource.getField01A());
    append(matchSource.getField02A());
    append(matchSource.getField03A());
    append(matchSource.getField04A());
    append(matchSource.getField05A());
    append(matchSource.getField06A());
    append(matchSource.getField07A());
    append(matchSource.getField08A());
    append(matchSource.getField09A());
    append(matchSource.getField10A());
    append(matchSource.getField11A());
    append(matchSource.getField12A());
    append(matchSource.getField13A());
    append(matchSource.getField14A());
    append(matchSource.getField15A());
    append(matchSource.getField01B());
    append(matchSource.getField02B());
    append(matchSource.getField03B());
    append(matchSource.getField04B());
    append(matchSource.getField05B());
    append(matchSource.getField06B());
    append(matchSource.getField07B());
    append(matchSource.getField08B());
    append(matchSource.getField09B());
    append(matchSource.getField10B());
    append(matchSource.getField11B());
    append(matchSource.getField12B());
    append(matchSource.getField13B());
    append(matchSource.getField14B());
    append(matchSource.getField15B());
    append(RCD_SEP);
  }

  private void exportScript()throws Exception {
    StringBuffer sb = new StringBuffer();
    // Scripts are selected per side: rows with the A application and A source, or with the B
    // application and B source. A row with A's application but B's source does not match.
    sb.append("(applicationId" + "='" + appIdA + "' AND " + "sourceId" + "='" + srcIdA + "') OR ");
    sb.append("(applicationId" + "='" + appIdB + "' AND " + "sourceId" + "='" + srcIdB + "') ");

    Script record = null;
    query = QueryFactory.create(Script.class, sb.toString());
    collection = ScriptManagerFactory.getInstance(dbData).getCollection(query);
    records = collection.iterator();
    while(records.hasNext()) {
      record = (Script)records.next();
      append("SCRIPT");
      append(record.getApplicationId());
      append(record.getSourceId());
      append(record.getType());
      append(record.getId());
      append(record.getDescription());
      append(record.getCommand());
      append(RCD_SEP);
    }
  }

  private void exportSource()throws Exception {
    StringBuffer sb = new StringBuffer();
    // Same A/B pairing as for scripts, but here the source is matched on the table's own id column
    // instead of sourceId.
    sb.append("(applicationId" + "='" + appIdA + "' AND " + "id" + "='" + srcIdA + "') OR ");
    sb.append("(applicationId" + "='" + appIdB + "' AND " + "id" + "='" + srcIdB + "') ");

    Source record = null;
    query = QueryFactory.create(Source.class, sb.toString());
    collection = SourceManagerFactory.getInstance(dbData).getCollection(query);
    records = collection.iterator();
    while(records.hasNext()) {
      record = (Source)records.next();
      append("SOURCE");
      append(record.getApplicationId());
      append(record.getId());
      append(record.getDescriptionSingle());
      append(record.getDescriptionMultiple());
      append(RCD_SEP);
    }
  }

  private void exportSourceField()throws Exception {
    StringBuffer sb = new StringBuffer();
    // Fields of both sources, selected by the same A and B pairs as scripts.
    sb.append("(applicationId" + "='" + appIdA + "' AND " + "sourceId" + "='" + srcIdA + "') OR ");
    sb.append("(applicationId" + "='" + appIdB + "' AND " + "sourceId" + "='" + srcIdB + "') ");

    SourceField record = null;
    query = QueryFactory.create(SourceField.class, sb.toString());
    collection = SourceFieldManagerFactory.getInstance(dbData).getCollection(query);
    records = collection.iterator();
    while(records.hasNext()) {
      record = (SourceField)records.next();
      append("SOURCEFLD");
      append(record.getApplicationId());
      append(record.getSourceId());
      append(record.getId());
      append(record.getDescription());
      append(record.getDescriptionShort());
      append(record.getType());
      // Length and decimals are turned into text by concatenation, and the return flag is written
      // as "true" or "false".
      append("" + record.getLength());
      append("" + record.getDecimals());
      append(Boolean.toString(record.getReturnValue()));
      append(RCD_SEP);
    }
  }

  private void exportTolerance()throws Exception {
    StringBuffer sb = new StringBuffer();
    sb.append("matchSourceId" + "=" + matchSource.getMatchSourceId());

    Tolerance record = null;
    query = QueryFactory.create(Tolerance.class, sb.toString());
    collection = ToleranceManagerFactory.getInstance(dbData).getCollection(query);
    records = collection.iterator();
    while(records.hasNext()) {
      record = (Tolerance)records.next();
      append("TOLERANCE");
      append("" + record.getMatchSourceId());
      append(record.getSourceFieldA());
      append(record.getValue());
      append(record.getComparator1());
      append(record.getComparator2());
      append(record.getComparator3());
      // Order after the comparators 1 to 3: the amounts positive 1 to 3 and negative 1 to 3,
      // written with their own toString, then the percentages in the same order, written by
      // concatenation.
      append(record.getToleranceAmountPos1().toString());
      append(record.getToleranceAmountPos2().toString());
      append(record.getToleranceAmountPos3().toString());
      append(record.getToleranceAmountNeg1().toString());
      append(record.getToleranceAmountNeg2().toString());
      append(record.getToleranceAmountNeg3().toString());
      append("" + record.getTolerancePercPos1());
      append("" + record.getTolerancePercPos2());
      append("" + record.getTolerancePercPos3());
      append("" + record.getTolerancePercNeg1());
      append("" + record.getTolerancePercNeg2());
      append("" + record.getTolerancePercNeg3());
      append(RCD_SEP);
    }
  }

  private void exportUserBtnDef()throws Exception {
    StringBuffer sb = new StringBuffer();
    sb.append("matchSourceId" + "=" + matchSource.getMatchSourceId());

    UserButtonDefinition record = null;
    query = QueryFactory.create(UserButtonDefinition.class, sb.toString());
    collection = UserButtonDefinitionManagerFactory.getInstance(dbData).getCollection(query);
    records = collection.iterator();
    while(records.hasNext()) {
      record = (UserButtonDefinition)records.next();
      append("USERBTNDEF");
      append("" + record.getMatchSourceId());
      append(record.getLabel());
      append(record.getScriptId());
      append("" + record.getUsage());
      append(record.getTooltip());
      append(RCD_SEP);
    }
  }

  /**
   * Reads user settings through a free SQL query on the JSQLUSRST table, in the schema given by
   * AppDBConfigProperties. Only rows whose context equals the schema of this match source's
   * DBData, and whose user is one of the two named users, are exported.
   */
  private void exportUserSettings()throws Exception
  {
    String generalLib = AppDBConfigProperties.getSchema();
    FreeQuery freeQuery = QueryFactory.createFreeQuery((ApplicationManager_Impl) ApplicationManagerFactory.getInstance(dbData));
    freeQuery.setQuery("SELECT US_USER, US_CONTEXT, US_FUNCTN, US_TYPE, US_KEY1, US_KEY2, US_KEY3, US_VALUE, US_SQNCNBR, US_USRTYPE, US_USREDIT FROM " + generalLib + ".JSQLUSRST " + 
      "WHERE US_CONTEXT = '" + dbData.getSchema() + "' AND (US_USER = 'MMSYSBEH' OR US_USER='APPSYSBEH')");

    int seq;
    // Each result row holds the eleven selected columns in SELECT order, and seq walks them from
    // 0. The casts expect text columns as String and US_SQNCNBR as BigDecimal, which is written as
    // its int value, so e.g. 3.7 becomes "3".
    Object[][] obj = freeQuery.getResultArray();
    for (int i = 0; i < obj.length; i++)
    {
      seq = 0;
      append("USERSETTINGS");
      append((String)obj[i][seq++]);
      append((String)obj[i][seq++]);
      append((String)obj[i][seq++]);
      append((String)obj[i][seq++]);
      append((String)obj[i][seq++]);
      append((String)obj[i][seq++]);
      append((String)obj[i][seq++]);
      append((String)obj[i][seq++]);
      append("" + ((BigDecimal)obj[i][seq++]).intValue());
      append((String)obj[i][seq++]);
      append((String)obj[i][seq++]);
      // This literal equals RCD_SEP, so append closes the record without a trailing FLD_SEP, just
      // like the other sections.
      append("@R@");
    }
  }

  // GENERIC ********************************************************************

  private void append(String s)throws Exception
  {
    // Null and empty values are replaced by their markers before writing, so every field has
    // visible text between separators.
    if (s == null) s = NULL;
    else
      if (s.equals("")) s = BLANKS; 

    exportString.append(s);
    // Every value gets FLD_SEP after it except RCD_SEP itself, so each record ends in "@F@@R@". A
    // field whose text is exactly "@R@" is also written without FLD_SEP.
    exportString.append(s.equals(RCD_SEP)?"":FLD_SEP);
  }

}
