/*
 * Reads a text export of matching configuration and writes each record into the database, either
 * adding it or, when overwriting is on, updating the row that already has its key.
 * importFromString splits the text into records and fields and turns the BLANKS and NULL tokens
 * into empty text and null. It then hands each record, by its leading tag, to one import method,
 * but only when the ImportPanel box at that tag's index is ticked. Most import methods fill a
 * reusable data bean from the fields in a fixed order, look the row up through its manager, and
 * create the row from the bean when the lookup fails. User settings are written instead with
 * hand-built INSERT and UPDATE statements on the connection opened in the constructor. A failure
 * in any record ends the whole import with a UserMessageException that names that record's tag.
 */
package nl.quarara.matching;

import java.math.BigDecimal;
import java.sql.Timestamp;

import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.matching.adapters.ImportPanel;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.ApplicationDataBean;
import nl.quarara.matching.db.ApplicationManager;
import nl.quarara.matching.db.ApplicationManagerFactory;
import nl.quarara.matching.db.ApplicationSetting;
import nl.quarara.matching.db.ApplicationSettingDataBean;
import nl.quarara.matching.db.ApplicationSettingManager;
import nl.quarara.matching.db.ApplicationSettingManagerFactory;
import nl.quarara.matching.db.ApplicationSettingPK;
import nl.quarara.matching.db.GroupingField;
import nl.quarara.matching.db.GroupingFieldDataBean;
import nl.quarara.matching.db.GroupingFieldManager;
import nl.quarara.matching.db.GroupingFieldManagerFactory;
import nl.quarara.matching.db.GroupingFieldPK;
import nl.quarara.matching.db.JrnAccount;
import nl.quarara.matching.db.JrnAccountDataBean;
import nl.quarara.matching.db.JrnAccountManager;
import nl.quarara.matching.db.JrnAccountManagerFactory;
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.JrnTemplateDataBean;
import nl.quarara.matching.db.JrnTemplateManager;
import nl.quarara.matching.db.JrnTemplateManagerFactory;
import nl.quarara.matching.db.JrnTemplatePK;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchFieldDataBean;
import nl.quarara.matching.db.MatchFieldManager;
import nl.quarara.matching.db.MatchFieldManagerFactory;
import nl.quarara.matching.db.MatchFieldPK;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceDataBean;
import nl.quarara.matching.db.MatchSourceManager;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.MatchSourcePK;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptDataBean;
import nl.quarara.matching.db.ScriptManager;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.ScriptPK;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceDataBean;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldDataBean;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.db.SourceFieldPK;
import nl.quarara.matching.db.SourceManager;
import nl.quarara.matching.db.SourceManagerFactory;
import nl.quarara.matching.db.SourcePK;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.db.ToleranceDataBean;
import nl.quarara.matching.db.ToleranceManager;
import nl.quarara.matching.db.ToleranceManagerFactory;
import nl.quarara.matching.db.TolerancePK;
import nl.quarara.matching.db.UserButtonDefinitionDataBean;
import nl.quarara.matching.db.UserButtonDefinitionManager;
import nl.quarara.matching.db.UserButtonDefinitionManagerFactory;

public class ImportHelper
{
    /**
     * Separates the fields within one record. String.split reads it as a regular expression, and
     * '@' has no special meaning there, so the text matches literally.
     */
    public static final String FLD_SEP = "@F@";
    /**
     * Separates records. Records are split before fields, so no field value may contain this text
     * or the field separator without breaking the layout.
     */
    public static final String RCD_SEP = "@R@";
    public static final String BLANKS = "@_@";
    /**
     * Stands for a null field. importFromString replaces it with a Java null before any import
     * method sees the record.
     */
    public static final String NULL = "@NULL@";
    
    /**
     * Opened in the constructor from the default "mm" database data and used only by
     * importUserSettings for its raw SQL statements.
     */
    private DBConnection connection;
    private ImportPanel importPanel;
    /**
     * The whole export text, read once by importFromString.
     */
    private String importString;
    /**
     * Schema that qualifies the JSQLUSRST table in both user-settings statements.
     */
    private String generalLib;
    /**
     * Schema of the target database. importUserSettings writes it as the context of every user
     * setting whose exported context is not null.
     */
    private String activeLib;
    /**
     * These are kept as fields rather than locals so that the catch blocks in importFromString can
     * still reach fields[0] and name the tag of the record that failed.
     */
    private String[] records;
    private String[] fields;
    /**
     * When true, a record whose key already exists replaces that row's non-key values. When false,
     * such a record leaves the row as it is (user button definitions excepted, since they are
     * never looked up).
     */
    private boolean overWrite;

    /**
     * Each entity below has the same group of members: the object last found, a key object for
     * most of them, its manager, and one bean. The key object and the bean are created once and
     * refilled by every record of that type rather than created anew.
     */
    private Application application = null;
    private ApplicationManager applicationMgr;
    private ApplicationDataBean applicationBean = new ApplicationDataBean();

    private ApplicationSetting applicationSetting = null;
    private ApplicationSettingPK applicationSettingPK = new ApplicationSettingPK();
    private ApplicationSettingManager applicationSettingMgr;
    private ApplicationSettingDataBean applicationSettingBean = new ApplicationSettingDataBean();
    
    private JrnAccount jrnAccount = null;
    private JrnAccountManager jrnAccountMgr;
    private JrnAccountDataBean jrnAccountBean = new JrnAccountDataBean();
    
    private JrnTemplate jrnTemplate = null;
    private JrnTemplatePK jrnTemplatePK = new JrnTemplatePK();
    private JrnTemplateManager jrnTemplateMgr;
    private JrnTemplateDataBean jrnTemplateBean = new JrnTemplateDataBean();
    
    private GroupingField groupingField = null;
    private GroupingFieldPK groupingFieldPK = new GroupingFieldPK();
    private GroupingFieldManager groupingFieldMgr;
    private GroupingFieldDataBean groupingFieldBean = new GroupingFieldDataBean();
    
    private MatchField matchField = null;
    private MatchFieldPK matchFieldPK = new MatchFieldPK();
    private MatchFieldManager matchFieldMgr;
    private MatchFieldDataBean matchFieldBean = new MatchFieldDataBean();
    
    private MatchSource matchSource = null;
    private MatchSourcePK matchSourcePK = new MatchSourcePK();
    private MatchSourceManager matchSourceMgr;
    private MatchSourceDataBean matchSourceBean = new MatchSourceDataBean();
    
    private Script script = null;
    private ScriptPK scriptPK = new ScriptPK();
    private ScriptManager scriptMgr;
    private ScriptDataBean scriptBean = new ScriptDataBean();
    
    private Source source = null;
    private SourcePK sourcePK = new SourcePK();
    private SourceManager sourceMgr;
    private SourceDataBean sourceBean = new SourceDataBean();
    
    private SourceField sourceField = null;
    private SourceFieldPK sourceFieldPK = new SourceFieldPK();
    private SourceFieldManager sourceFieldMgr;
    private SourceFieldDataBean sourceFieldBean = new SourceFieldDataBean();
    
    private Tolerance tolerance = null;
    private TolerancePK tolerancePK = new TolerancePK();
    private ToleranceManager toleranceMgr;
    private ToleranceDataBean toleranceBean = new ToleranceDataBean();
    
    /**
     * There is no found-object or key member here because user button definitions are only ever
     * created, never looked up.
     */
    private UserButtonDefinitionManager userButtonDefinitionMgr;
    private UserButtonDefinitionDataBean userButtonDefinitionBean = new UserButtonDefinitionDataBean();


    /**
     * Constructor
     * @param importString
     * @param importPanel
     * @param overWrite
     * @param dbData
     * @throws Exception 
     */
    public ImportHelper(String importString, ImportPanel importPanel, boolean overWrite, DBData dbData) throws Exception
    {
        this.importString = importString;
        this.importPanel = importPanel;
        this.overWrite = overWrite;
        // The connection comes from the fixed "mm" database data and not from dbData, while every
        // manager below is built from dbData.
        connection = DBPersistenceManager.getConnectionProvider(DBData.getDefaultDBData("mm")).getConnection();
        // generalLib and activeLib can differ: the first qualifies the table where user settings
        // are stored, and the second is the value written into their context column.
        generalLib = AppDBConfigProperties.getSchema();
        activeLib = dbData.getSchema();
        // All managers are obtained here, before anything is read, so a failure to get any one of
        // them fails construction and no record is imported.
        applicationMgr = ApplicationManagerFactory.getInstance(dbData);
        applicationSettingMgr = ApplicationSettingManagerFactory.getInstance(dbData);
        jrnAccountMgr = JrnAccountManagerFactory.getInstance(dbData);
        jrnTemplateMgr = JrnTemplateManagerFactory.getInstance(dbData);
        groupingFieldMgr = GroupingFieldManagerFactory.getInstance(dbData);
        matchFieldMgr = MatchFieldManagerFactory.getInstance(dbData);
        matchSourceMgr = MatchSourceManagerFactory.getInstance(dbData);
        scriptMgr = ScriptManagerFactory.getInstance(dbData);
        sourceMgr = SourceManagerFactory.getInstance(dbData);
        sourceFieldMgr = SourceFieldManagerFactory.getInstance(dbData);
        toleranceMgr = ToleranceManagerFactory.getInstance(dbData);
        userButtonDefinitionMgr = UserButtonDefinitionManagerFactory.getInstance(dbData);
    }
    
    
    
    /**
     * Import the values from importString into the DB
     * @throws Exception
     */
    public void importFromString() throws Exception
    {
        try
        {
            // Records are split first, then each record's fields. An empty importString yields one
            // empty record whose tag is "", which matches no branch, so nothing is imported.
            records = importString.split(RCD_SEP);
            for (int i = 0; i < records.length; i++)
            {
                fields = records[i].split(FLD_SEP);
                for (int j = 0; j < fields.length; j++)
                {
                    // Token replacement runs on every field, including the tag, before dispatch. A
                    // field exactly equal to BLANKS becomes "", and one exactly equal to NULL
                    // becomes null. Any other text is kept as it is, even if it contains a token.
                    if (fields[j].equals(BLANKS))
                    {
                        fields[j] = "";
                    }
                    else if (fields[j].equals(NULL))
                    {
                        fields[j] = null;
                    }
                }
                // Each data tag maps to one ImportPanel index: APPLIC is 0, and the others follow
                // in order up to USERSETTINGS at 12. A tag that matches no branch, or whose box is
                // not ticked, is skipped without error.
                if (fields[0].equals("MM-SYSTEMFILE"))
                {
                    // The system record is checked whenever it is reached and whatever the panel
                    // shows. Records placed before it have already been handled by then.
                    importSystemValues(fields);
                }
                else if (fields[0].equals("APPLIC") && importPanel.getValue(0))
                {
                    importApplication(fields);
                }
                else if (fields[0].equals("APPSET") && importPanel.getValue(1))
                {
                    importApplicationSetting(fields);
                }
                else if (fields[0].equals("JRNACCOUNT") && importPanel.getValue(2))
                {
                    importJrnAccount(fields);
                }
                else if (fields[0].equals("JRNTMPLATE") && importPanel.getValue(3))
                {
                    importJrnTemplate(fields);
                }
                else if (fields[0].equals("GROUPFLD") && importPanel.getValue(4))
                {
                    importGroupingField(fields);
                }
                else if (fields[0].equals("MATCHFLD") && importPanel.getValue(5))
                {
                    importMatchField(fields);
                }
                else if (fields[0].equals("MATCHSRC") && importPanel.getValue(6))
                {
                    importMatchSource(fields);
                }
                else if (fields[0].equals("SCRIPT") && importPanel.getValue(7))
                {
                    importScript(fields);
                }
                else if (fields[0].equals("SOURCE") && importPanel.getValue(8))
                {
                    importSource(fields);
                }
                else if (fields[0].equals("SOURCEFLD") && importPanel.getValue(9))
                {
                    importSourceField(fields);
                }
                else if (fields[0].equals("TOLERANCE") && importPanel.getValue(10))
                {
                    importTolerance(fields);
                }
                else if (fields[0].equals("USERBTNDEF") && importPanel.getValue(11))
                {
                    importUserBtnDef(fields);
                }
                else if (fields[0].equals("USERSETTINGS") && importPanel.getValue(12))
                {
                    importUserSettings(fields);
                }
            }
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            // Reached when a record has fewer fields than its import method reads. Extra trailing
            // fields are never read, so they cause no error. fields still holds the failing
            // record, so its tag appears in the message.
            throw new UserMessageException("Fout bij importeren: ongeldig aantal rubrieken gevonden voor bestand " + fields[0]);
        }
        catch(Exception e)
        {
            // Every other failure is wrapped here with the record's tag. This includes
            // number-parsing errors, create failures, failed SQL, and a UserMessageException from
            // importSystemValues, whose own message then follows the prefix and tag.
            throw new UserMessageException("Fout bij importeren van bestand " + fields[0] + ": " + e.getMessage());
        }
    }



    /**
     * Check the file id and version of the import file
     */
    private void importSystemValues(String[] fields) throws Exception
    {
        // Reading starts at index 0 because this method checks the tag itself. When called from
        // importFromString the tag check always passes, so only the version check can reject the
        // file.
        int f = 0;
        String fileId = fields[f++];
        if (!fileId.equals("MM-SYSTEMFILE"))
        {
            throw new UserMessageException("Dit bestand is geen geldig importbestand");
        }
        // The version must equal the expected text exactly. A system record without a second field
        // raises the field-count error instead.
        String version = fields[f++];
        if (!version.equals("2025.01.0001"))
        {
            throw new UserMessageException("Importbestand (versie " + version + ") is niet geschikt voor de huidige versie (" + "2025.01.0001" + ") van MultiMatching");
        }
    }



    /**
     * Import application
     */
    private void importApplication(String[] fields) throws Exception
    {
        // Index 0 holds the tag, so every import method starts at 1 and reads fields in the fixed
        // order in which the export wrote them.
        int f = 1;
        applicationBean.setId(fields[f++]);
        applicationBean.setDescription(fields[f++]);
        applicationBean.setDescriptionShort(fields[f++]);

        // Any exception thrown in the try, whether from the lookup or from a setter during
        // overwrite, sends control to create. With overWrite false, a found row is left untouched.
        // The same pattern runs in every import method below except importUserBtnDef and
        // importUserSettings.
        try
        {
            application = applicationMgr.findByPrimaryKey(applicationBean.getId());
            if (overWrite)
            {
                application.setDescription(applicationBean.getDescription());
                application.setDescriptionShort(applicationBean.getDescriptionShort());
            }
        }
        catch (Exception e)
        {
            // If create itself fails, the exception leaves this method and importFromString ends
            // the import with this record's tag.
            applicationMgr.create(applicationBean);
        }
    }



    /**
     * Import applicationSetting
     */
    private void importApplicationSetting(String[] fields) throws Exception
    {
        int f = 1;
        // Integer.parseInt throws NumberFormatException on a null or empty id, which
        // importFromString reports with the APPSET tag.
        applicationSettingBean.setMatchSourceId(Integer.parseInt(fields[f++]));
        applicationSettingBean.setApplicationId(fields[f++]);
        applicationSettingBean.setSourceId(fields[f++]);
        applicationSettingBean.setKeyField(fields[f++]);
        applicationSettingBean.setValue(fields[f++]);

        try
        {
            // The key is made of match source id, application, source and key field, so only the
            // value is left to replace on overwrite.
            applicationSettingPK.setMatchSourceId(applicationSettingBean.getMatchSourceId());
            applicationSettingPK.setApplicationId(applicationSettingBean.getApplicationId());
            applicationSettingPK.setSourceId(applicationSettingBean.getSourceId());
            applicationSettingPK.setKeyField(applicationSettingBean.getKeyField());
            applicationSetting = applicationSettingMgr.findByPrimaryKey(applicationSettingPK);
            if (overWrite)
            {
                applicationSetting.setValue(applicationSettingBean.getValue());
            }
        }
        catch (Exception e)
        {
            applicationSettingMgr.create(applicationSettingBean);
        }
    }



    /**
     * Import jrnAccount
     */
    private void importJrnAccount(String[] fields) throws Exception
    {
        // Accounts are looked up by id alone, and only the description is replaced on overwrite.
        int f = 1;
        jrnAccountBean.setId(fields[f++]);
        jrnAccountBean.setDescription(fields[f++]);
       
        try
        {
            jrnTemplatePK.setMatchSourceId(jrnTemplateBean.getMatchSourceId());
            jrnTemplatePK.setEventType(jrnTemplateBean.getEventType());
            jrnAccount = jrnAccountMgr.findByPrimaryKey(jrnAccountBean.getId());
            if (overWrite)
            {
                jrnAccount.setDescription(jrnAccountBean.getDescription());
            }
        }
        catch (Exception e)
        {
            jrnAccountMgr.create(jrnAccountBean);
        }
    }



    /**
     * Import jrnTemplate
     */
    private void importJrnTemplate(String[] fields) throws Exception
    {
        // After the two key numbers come thirty account values: five groups of six, namely debit,
        // credit, accept, accept price and accept rate. Each group is an account followed by its
        // dimensions 1 to 5, so a full record has 33 parts including the tag.
        int f = 1;
        jrnTemplateBean.setMatchSourceId(Integer.parseInt(fields[f++]));
        jrnTemplateBean.setEventType(Integer.parseInt(fields[f++]));
        jrnTemplateBean.setAccountDebit(fields[f++]);
        jrnTemplateBean.setAccountDebitDim1(fields[f++]);
        jrnTemplateBean.setAccountDebitDim2(fields[f++]);
        jrnTemplateBean.setAccountDebitDim3(fields[f++]);
        jrnTemplateBean.setAccountDebitDim4(fields[f++]);
        jrnTemplateBean.setAccountDebitDim5(fields[f++]);
        jrnTemplateBean.setAccountCredit(fields[f++]);
        jrnTemplateBean.setAccountCreditDim1(fields[f++]);
        jrnTemplateBean.setAccountCreditDim2(fields[f++]);
        jrnTemplateBean.setAccountCreditDim3(fields[f++]);
        jrnTemplateBean.setAccountCreditDim4(fields[f++]);
        jrnTemplateBean.setAccountCreditDim5(fields[f++]);
        jrnTemplateBean.setAccountAccept(fields[f++]);
        jrnTemplateBean.setAccountAcceptDim1(fields[f++]);
        jrnTemplateBean.setAccountAcceptDim2(fields[f++]);
        jrnTemplateBean.setAccountAcceptDim3(fields[f++]);
        jrnTemplateBean.setAccountAcceptDim4(fields[f++]);
        jrnTemplateBean.setAccountAcceptDim5(fields[f++]);
        jrnTemplateBean.setAccountAcceptPrice(fields[f++]);
        jrnTemplateBean.setAccountAcceptPriceDim1(fields[f++]);
        jrnTemplateBean.setAccountAcceptPriceDim2(fields[f++]);
        jrnTemplateBean.setAccountAcceptPriceDim3(fields[f++]);
        jrnTemplateBean.setAccountAcceptPriceDim4(fields[f++]);
        jrnTemplateBean.setAccountAcceptPriceDim5(fields[f++]);
        jrnTemplateBean.setAccountAcceptRate(fields[f++]);
        jrnTemplateBean.setAccountAcceptRateDim1(fields[f++]);
        jrnTemplateBean.setAccountAcceptRateDim2(fields[f++]);
        jrnTemplateBean.setAccountAcceptRateDim3(fields[f++]);
        jrnTemplateBean.setAccountAcceptRateDim4(fields[f++]);
        jrnTemplateBean.setAccountAcceptRateDim5(fields[f++]);
       
        try
        {
            // The key is match source id plus event type. On overwrite every account and dimension
            // is replaced, and a field exported as NULL replaces the stored value with null.
            jrnTemplatePK.setMatchSourceId(jrnTemplateBean.getMatchSourceId());
            jrnTemplatePK.setEventType(jrnTemplateBean.getEventType());
            jrnTemplate = jrnTemplateMgr.findByPrimaryKey(jrnTemplatePK);
            if (overWrite)
            {
                jrnTemplate.setAccountDebit(jrnTemplateBean.getAccountDebit());
                jrnTemplate.setAccountDebitDim1(jrnTemplateBean.getAccountDebitDim1());
                jrnTemplate.setAccountDebitDim2(jrnTemplateBean.getAccountDebitDim2());
                jrnTemplate.setAccountDebitDim3(jrnTemplateBean.getAccountDebitDim3());
                jrnTemplate.setAccountDebitDim4(jrnTemplateBean.getAccountDebitDim4());
                jrnTemplate.setAccountDebitDim5(jrnTemplateBean.getAccountDebitDim5());
                jrnTemplate.setAccountCredit(jrnTemplateBean.getAccountCredit());
                jrnTemplate.setAccountCreditDim1(jrnTemplateBean.getAccountCreditDim1());
                jrnTemplate.setAccountCreditDim2(jrnTemplateBean.getAccountCreditDim2());
                jrnTemplate.setAccountCreditDim3(jrnTemplateBean.getAccountCreditDim3());
                jrnTemplate.setAccountCreditDim4(jrnTemplateBean.getAccountCreditDim4());
                jrnTemplate.setAccountCreditDim5(jrnTemplateBean.getAccountCreditDim5());
                jrnTemplate.setAccountAccept(jrnTemplateBean.getAccountAccept());
                jrnTemplate.setAccountAcceptDim1(jrnTemplateBean.getAccountAcceptDim1());
                jrnTemplate.setAccountAcceptDim2(jrnTemplateBean.getAccountAcceptDim2());
                jrnTemplate.setAccountAcceptDim3(jrnTemplateBean.getAccountAcceptDim3());
                jrnTemplate.setAccountAcceptDim4(jrnTemplateBean.getAccountAcceptDim4());
                jrnTemplate.setAccountAcceptDim5(jrnTemplateBean.getAccountAcceptDim5());
                jrnTemplate.setAccountAcceptPrice(jrnTemplateBean.getAccountAcceptPrice());
                jrnTemplate.setAccountAcceptPriceDim1(jrnTemplateBean.getAccountAcceptPriceDim1());
                jrnTemplate.setAccountAcceptPriceDim2(jrnTemplateBean.getAccountAcceptPriceDim2());
                jrnTemplate.setAccountAcceptPriceDim3(jrnTemplateBean.getAccountAcceptPriceDim3());
                jrnTemplate.setAccountAcceptPriceDim4(jrnTemplateBean.getAccountAcceptPriceDim4());
                jrnTemplate.setAccountAcceptPriceDim5(jrnTemplateBean.getAccountAcceptPriceDim5());
                jrnTemplate.setAccountAcceptRate(jrnTemplateBean.getAccountAcceptRate());
                jrnTemplate.setAccountAcceptRateDim1(jrnTemplateBean.getAccountAcceptRateDim1());
                jrnTemplate.setAccountAcceptRateDim2(jrnTemplateBean.getAccountAcceptRateDim2());
                jrnTemplate.setAccountAcceptRateDim3(jrnTemplateBean.getAccountAcceptRateDim3());
                jrnTemplate.setAccountAcceptRateDim4(jrnTemplateBean.getAccountAcceptRateDim4());
                jrnTemplate.setAccountAcceptRateDim5(jrnTemplateBean.getAccountAcceptRateDim5());
            }
        }
        catch (Exception e)
        {
            jrnTemplateMgr.create(jrnTemplateBean);
        }
    }



    /**
     * Import groupingField
     */
    private void importGroupingField(String[] fields) throws Exception
    {
        int f = 1;
        // All five values form the key, so a found row has nothing left to replace from the
        // record. The overwrite branch only calls refreshData on it.
        groupingFieldBean.setMatchSourceId(Integer.parseInt(fields[f++]));
        groupingFieldBean.setApplicationId(fields[f++]);
        groupingFieldBean.setSourceId(fields[f++]);
        groupingFieldBean.setSourceFieldId(fields[f++]);
        groupingFieldBean.setType(fields[f++]);
       
        try
        {
            groupingFieldPK.setMatchSourceId(groupingFieldBean.getMatchSourceId());
            groupingFieldPK.setApplicationId(groupingFieldBean.getApplicationId());
            groupingFieldPK.setSourceId(groupingFieldBean.getSourceId());
            groupingFieldPK.setSourceFieldId(groupingFieldBean.getSourceFieldId());
            groupingFieldPK.setType(groupingFieldBean.getType());
            groupingField = groupingFieldMgr.findByPrimaryKey(groupingFieldPK);
            if (overWrite)
            {
                groupingField.refreshData();
            }
        }
        catch (Exception e)
        {
            groupingFieldMgr.create(groupingFieldBean);
        }
    }



    /**
     * Import matchField
     */
    private void importMatchField(String[] fields) throws Exception
    {
        // The order is match source id, the two source fields, a sequence number that must parse
        // as an int, then the translation and selection script for side A and for side B, and
        // finally the manual match comparator.
        int f = 1;
        matchFieldBean.setMatchSourceId(Integer.parseInt(fields[f++]));
        matchFieldBean.setSourceFieldA(fields[f++]);
        matchFieldBean.setSourceFieldB(fields[f++]);
        matchFieldBean.setSeqNr(Integer.parseInt(fields[f++]));
        matchFieldBean.setTranslationA(fields[f++]);
        matchFieldBean.setSelectionScriptA(fields[f++]);
        matchFieldBean.setTranslationB(fields[f++]);
        matchFieldBean.setSelectionScriptB(fields[f++]);
        matchFieldBean.setManualMatchComparator(fields[f++]);
       
        try
        {
            // The key is match source id plus both source field names. The six other values are
            // replaced on overwrite.
            matchFieldPK.setMatchSourceId(matchFieldBean.getMatchSourceId());
            matchFieldPK.setSourceFieldA(matchFieldBean.getSourceFieldA());
            matchFieldPK.setSourceFieldB(matchFieldBean.getSourceFieldB());
            matchField = matchFieldMgr.findByPrimaryKey(matchFieldPK);
            if (overWrite)
            {
                matchField.setSeqNr(matchFieldBean.getSeqNr());
                matchField.setTranslationA(matchFieldBean.getTranslationA());
                matchField.setSelectionScriptA(matchFieldBean.getSelectionScriptA());
                matchField.setTranslationB(matchFieldBean.getTranslationB());
                matchField.setSelectionScriptB(matchFieldBean.getSelectionScriptB());
                matchField.setManualMatchComparator(matchFieldBean.getManualMatchComparator());
            }
        }
        catch (Exception e)
        {
            matchFieldMgr.create(matchFieldBean);
        }
    }



    /**
     * Import matchSource
     */
    private void importMatchSource(String[] fields) throws Exception
    {
        // Sixty values follow the tag in a fixed order, so a full record has 61 parts. A shorter
        // record ends the import with the field-count error.
        int f = 1;
        matchSourceBean.setMatchSourceId(Integer.parseInt(fields[f++]));
        matchSourceBean.setApplicationA(fields[f++]);
        matchSourceBean.setSourceA(fields[f++]);
        matchSourceBean.setApplicationB(fields[f++]);
        matchSourceBean.setSourceB(fields[f++]);
        matchSourceBean.setDescription(fields[f++]);
        matchSourceBean.setState(Integer.parseInt(fields[f++]));
        matchSourceBean.setStateInfo(fields[f++]);
        // Boolean.parseBoolean yields true only for "true" in any letter case. Null, empty text or
        // any other text gives false, so a malformed flag never stops the import.
        matchSourceBean.setAutoApprove(Boolean.parseBoolean(fields[f++]));
        matchSourceBean.setConfirmApprove(Boolean.parseBoolean(fields[f++]));
        // The last-run timestamps are exported as epoch milliseconds. For example, "0" gives
        // 1970-01-01 00:00:00 UTC and "86400000" gives one day later. A null field clears the
        // timestamp.
        String s = fields[f++];
        // Only null skips parsing. An empty field produced by BLANKS reaches Long.parseLong,
        // throws NumberFormatException and ends the import.
        if (s != null)
        {
            matchSourceBean.setLastRunMatch(new Timestamp(Long.parseLong(s)));
        }
        else
        {
            matchSourceBean.setLastRunMatch(null);
        }
        s = fields[f++];
        if (s != null)
        {
            matchSourceBean.setLastRunPre(new Timestamp(Long.parseLong(s)));
        }
        else
        {
            matchSourceBean.setLastRunPre(null);
        }
        s = fields[f++];
        if (s != null)
        {
            matchSourceBean.setLastRunPost(new Timestamp(Long.parseLong(s)));
        }
        else
        {
            matchSourceBean.setLastRunPost(null);
        }
        matchSourceBean.setScriptA1In(fields[f++]);
        matchSourceBean.setScriptA2In(fields[f++]);
        matchSourceBean.setSchedAIn(Boolean.parseBoolean(fields[f++]));
        matchSourceBean.setScriptAOut(fields[f++]);
        matchSourceBean.setSchedAOut(Boolean.parseBoolean(fields[f++]));
        matchSourceBean.setScriptB1In(fields[f++]);
        matchSourceBean.setScriptB2In(fields[f++]);
        matchSourceBean.setSchedBIn(Boolean.parseBoolean(fields[f++]));
        matchSourceBean.setScriptBOut(fields[f++]);
        matchSourceBean.setSchedBOut(Boolean.parseBoolean(fields[f++]));
        matchSourceBean.setStdCurrency(fields[f++]);
        // The three decimal counts must be whole numbers. A null or empty field fails
        // Integer.parseInt.
        matchSourceBean.setDecimalsPrice(Integer.parseInt(fields[f++]));
        matchSourceBean.setDecimalsQuantity(Integer.parseInt(fields[f++]));
        matchSourceBean.setDecimalsRate(Integer.parseInt(fields[f++]));
        matchSourceBean.setUseDetailMatching(Boolean.parseBoolean(fields[f++]));
        matchSourceBean.setUseQtyPrice(Boolean.parseBoolean(fields[f++]));
        matchSourceBean.setFetchMethod(fields[f++]);
        matchSourceBean.setField01A(fields[f++]);
        matchSourceBean.setField02A(fields[f++]);
        matchSourceBean.setField03A(fields[f++]);
        matchSourceBean.setField04A(fields[f++]);
        matchSourceBean.setField05A(fields[f++]);
        matchSourceBean.setField06A(fields[f++]);
        matchSourceBean.setField07A(fields[f++]);
        matchSourceBean.setField08A(fields[f++]);
        matchSourceBean.setField09A(fields[f++]);
        matchSourceBean.setField10A(fields[f++]);
        matchSourceBean.setField11A(fields[f++]);
        matchSourceBean.setField12A(fields[f++]);
        matchSourceBean.setField13A(fields[f++]);
        matchSourceBean.setField14A(fields[f++]);
        matchSourceBean.setField15A(fields[f++]);
        matchSourceBean.setField01B(fields[f++]);
        matchSourceBean.setField02B(fields[f++]);
        matchSourceBean.setField03B(fields[f++]);
        matchSourceBean.setField04B(fields[f++]);
        matchSourceBean.setField05B(fields[f++]);
        matchSourceBean.setField06B(fields[f++]);
        matchSourceBean.setField07B(fields[f++]);
        matchSourceBean.setField08B(fields[f++]);
        matchSourceBean.setField09B(fields[f++]);
        matchSourceBean.setField10B(fields[f++]);
        matchSourceBean.setField11B(fields[f++]);
        matchSourceBean.setField12B(fields[f++]);
        matchSourceBean.setField13B(fields[f++]);
        matchSourceBean.setField14B(fields[f++]);
        matchSourceBean.setField15B(fields[f++]);
       
        try
        {
            matchSourcePK.setApplicationA(matchSourceBean.getApplicationA());
            matchSourcePK.setSourceA(matchSourceBean.getSourceA());
            matchSourcePK.setApplicationB(matchSourceBean.getApplicationB());
            matchSourcePK.setSourceB(matchSourceBean.getSourceB());
            // The row is found by its numeric match source id. On overwrite, the record's values
            // are copied onto the found object: the application and source pairs, state, scripts,
            // schedule flags, run times, fetch method and the thirty field settings.
            matchSource = matchSourceMgr.findByPrimaryKey(matchSourceBean.getMatchSourceId());
            if (overWrite)
            {
                matchSource.setApplicationA(matchSourceBean.getApplicationA());
                matchSource.setSourceA(matchSourceBean.getSourceA());
                matchSource.setApplicationB(matchSourceBean.getApplicationB());
                matchSource.setSourceB(matchSourceBean.getSourceB());
                matchSource.setState(matchSourceBean.getState());
                matchSource.setStateInfo(matchSourceBean.getStateInfo());
                matchSource.setAutoApprove(matchSourceBean.getAutoApprove());
                matchSource.setLastRunMatch(matchSourceBean.getLastRunMatch());
                matchSource.setLastRunPre(matchSourceBean.getLastRunPre());
                matchSource.setLastRunPost(matchSourceBean.getLastRunPost());
                matchSource.setScriptA1In(matchSourceBean.getScriptA1In());
                matchSource.setScriptA2In(matchSourceBean.getScriptA2In());
                matchSource.setSchedAIn(matchSourceBean.getSchedAIn());
                matchSource.setScriptAOut(matchSourceBean.getScriptAOut());
                matchSource.setSchedAOut(matchSourceBean.getSchedAOut());
                matchSource.setScriptB1In(matchSourceBean.getScriptB1In());
                matchSource.setScriptB2In(matchSourceBean.getScriptB2In());
                matchSource.setSchedBIn(matchSourceBean.getSchedBIn());
                matchSource.setScriptBOut(matchSourceBean.getScriptBOut());
                matchSource.setSchedBOut(matchSourceBean.getSchedBOut());
                matchSource.setFetchMethod(matchSourceBean.getFetchMethod());
                matchSource.setField01A(matchSourceBean.getField01A());
                matchSource.setField02A(matchSourceBean.getField02A());
                matchSource.setField03A(matchSourceBean.getField03A());
                matchSource.setField04A(matchSourceBean.getField04A());
                matchSource.setField05A(matchSourceBean.getField05A());
                matchSource.setField06A(matchSourceBean.getField06A());
                matchSource.setField07A(matchSourceBean.getField07A());
                matchSource.setField08A(matchSourceBean.getField08A());
                matchSource.setField09A(matchSourceBean.getField09A());
                matchSource.setField10A(matchSourceBean.getField10A());
                matchSource.setField11A(matchSourceBean.getField11A());
                matchSource.setField12A(matchSourceBean.getField12A());
                matchSource.setField13A(matchSourceBean.getField13A());
                matchSource.setField14A(matchSourceBean.getField14A());
                matchSource.setField15A(matchSourceBean.getField15A());
                matchSource.setField01B(matchSourceBean.getField01B());
                matchSource.setField02B(matchSourceBean.getField02B());
                matchSource.setField03B(matchSourceBean.getField03B());
                matchSource.setField04B(matchSourceBean.getField04B());
                matchSource.setField05B(matchSourceBean.getField05B());
                matchSource.setField06B(matchSourceBean.getField06B());
                matchSource.setField07B(matchSourceBean.getField07B());
                matchSource.setField08B(matchSourceBean.getField08B());
                matchSource.setField09B(matchSourceBean.getField09B());
                matchSource.setField10B(matchSourceBean.getField10B());
                matchSource.setField11B(matchSourceBean.getField11B());
                matchSource.setField12B(matchSourceBean.getField12B());
                matchSource.setField13B(matchSourceBean.getField13B());
                matchSource.setField14B(matchSourceBean.getField14B());
                matchSource.setField15B(matchSourceBean.getField15B());
            }
        }
        catch (Exception e)
        {
            matchSourceMgr.create(matchSourceBean);
        }
    }



    /**
     * Import script
     */
    private void importScript(String[] fields) throws Exception
    {
        // The key is application, source, type and id. Description and command are replaced on
        // overwrite.
        int f = 1;
        scriptBean.setApplicationId(fields[f++]);
        scriptBean.setSourceId(fields[f++]);
        scriptBean.setType(fields[f++]);
        scriptBean.setId(fields[f++]);
        scriptBean.setDescription(fields[f++]);
        scriptBean.setCommand(fields[f++]);
       
        try
        {
            scriptPK.setApplicationId(scriptBean.getApplicationId());
            scriptPK.setSourceId(scriptBean.getSourceId());
            scriptPK.setType(scriptBean.getType());
            scriptPK.setId(scriptBean.getId());
            script = scriptMgr.findByPrimaryKey(scriptPK);
            if (overWrite)
            {
                script.setDescription(scriptBean.getDescription());
                script.setCommand(scriptBean.getCommand());
            }
        }
        catch (Exception e)
        {
            scriptMgr.create(scriptBean);
        }
    }



    /**
     * Import source
     */
    private void importSource(String[] fields) throws Exception
    {
        // The key is application and id. Both descriptions are replaced on overwrite.
        int f = 1;
        sourceBean.setApplicationId(fields[f++]);
        sourceBean.setId(fields[f++]);
        sourceBean.setDescriptionSingle(fields[f++]);
        sourceBean.setDescriptionMultiple(fields[f++]);
       
        try
        {
            sourcePK.setApplicationId(sourceBean.getApplicationId());
            sourcePK.setId(sourceBean.getId());
            source = sourceMgr.findByPrimaryKey(sourcePK);
            if (overWrite)
            {
                source.setDescriptionSingle(sourceBean.getDescriptionSingle());
                source.setDescriptionMultiple(sourceBean.getDescriptionMultiple());
            }
        }
        catch (Exception e)
        {
            sourceMgr.create(sourceBean);
        }
    }



    /**
     * Import source field
     */
    private void importSourceField(String[] fields) throws Exception
    {
        // Length and decimals must parse as ints. The return-value flag is false unless the field
        // reads "true" in any letter case.
        int f = 1;
        sourceFieldBean.setApplicationId(fields[f++]);
        sourceFieldBean.setSourceId(fields[f++]);
        sourceFieldBean.setId(fields[f++]);
        sourceFieldBean.setDescription(fields[f++]);
        sourceFieldBean.setDescriptionShort(fields[f++]);
        sourceFieldBean.setType(fields[f++]);
        sourceFieldBean.setLength(Integer.parseInt(fields[f++]));
        sourceFieldBean.setDecimals(Integer.parseInt(fields[f++]));
        sourceFieldBean.setReturnValue(Boolean.parseBoolean(fields[f++]));
       
        try
        {
            // The key is application, source and field id. All six other values are replaced on
            // overwrite.
            sourceFieldPK.setApplicationId(sourceFieldBean.getApplicationId());
            sourceFieldPK.setSourceId(sourceFieldBean.getSourceId());
            sourceFieldPK.setId(sourceFieldBean.getId()); 
            sourceField = sourceFieldMgr.findByPrimaryKey(sourceFieldPK);
            if (overWrite)
            {
                sourceField.setDescription(sourceFieldBean.getDescription());
                sourceField.setDescriptionShort(sourceFieldBean.getDescriptionShort());
                sourceField.setType(sourceFieldBean.getType());
                sourceField.setLength(sourceFieldBean.getLength());
                sourceField.setDecimals(sourceFieldBean.getDecimals());
                sourceField.setReturnValue(sourceFieldBean.getReturnValue());
            }
        }
        catch (Exception e)
        {
            sourceFieldMgr.create(sourceFieldBean);
        }
    }



    /**
     * Import tolerance
     */
    private void importTolerance(String[] fields) throws Exception
    {
        // The order is match source id, source field, value, three comparators, six amounts
        // (positive 1 to 3, then negative 1 to 3), and six whole-number percentages in the same
        // order.
        int f = 1;
        toleranceBean.setMatchSourceId(Integer.parseInt(fields[f++]));
        toleranceBean.setSourceFieldA(fields[f++]);
        toleranceBean.setValue(fields[f++]);
        toleranceBean.setComparator1(fields[f++]);
        toleranceBean.setComparator2(fields[f++]);
        toleranceBean.setComparator3(fields[f++]);
        // new BigDecimal accepts text such as "0.05" or "-10". Null throws NullPointerException
        // and empty text throws NumberFormatException; either ends the import.
        toleranceBean.setToleranceAmountPos1(new BigDecimal(fields[f++]));
        toleranceBean.setToleranceAmountPos2(new BigDecimal(fields[f++]));
        toleranceBean.setToleranceAmountPos3(new BigDecimal(fields[f++]));
        toleranceBean.setToleranceAmountNeg1(new BigDecimal(fields[f++]));
        toleranceBean.setToleranceAmountNeg2(new BigDecimal(fields[f++]));
        toleranceBean.setToleranceAmountNeg3(new BigDecimal(fields[f++]));
        toleranceBean.setTolerancePercPos1(Integer.parseInt(fields[f++]));
        toleranceBean.setTolerancePercPos2(Integer.parseInt(fields[f++]));
        toleranceBean.setTolerancePercPos3(Integer.parseInt(fields[f++]));
        toleranceBean.setTolerancePercNeg1(Integer.parseInt(fields[f++]));
        toleranceBean.setTolerancePercNeg2(Integer.parseInt(fields[f++]));
        toleranceBean.setTolerancePercNeg3(Integer.parseInt(fields[f++]));
       
        try
        {
            // The key is match source id, source field and value. The fifteen comparator and
            // tolerance values are replaced on overwrite.
            tolerancePK.setMatchSourceId(toleranceBean.getMatchSourceId());
            tolerancePK.setSourceFieldA(toleranceBean.getSourceFieldA()); 
            tolerancePK.setValue(toleranceBean.getValue()); 
            tolerance = toleranceMgr.findByPrimaryKey(tolerancePK);
            if (overWrite)
            {
                tolerance.setComparator1(toleranceBean.getComparator1());
                tolerance.setComparator2(toleranceBean.getComparator2());
                tolerance.setComparator3(toleranceBean.getComparator3());
                tolerance.setToleranceAmountPos1(toleranceBean.getToleranceAmountPos1());
                tolerance.setToleranceAmountPos2(toleranceBean.getToleranceAmountPos2());
                tolerance.setToleranceAmountPos3(toleranceBean.getToleranceAmountPos3());
                tolerance.setToleranceAmountNeg1(toleranceBean.getToleranceAmountNeg1());
                tolerance.setToleranceAmountNeg2(toleranceBean.getToleranceAmountNeg2());
                tolerance.setToleranceAmountNeg3(toleranceBean.getToleranceAmountNeg3());
                tolerance.setTolerancePercPos1(toleranceBean.getTolerancePercPos1());
                tolerance.setTolerancePercPos2(toleranceBean.getTolerancePercPos2());
                tolerance.setTolerancePercPos3(toleranceBean.getTolerancePercPos3());
                tolerance.setTolerancePercNeg1(toleranceBean.getTolerancePercNeg1());
                tolerance.setTolerancePercNeg2(toleranceBean.getTolerancePercNeg2());
                tolerance.setTolerancePercNeg3(toleranceBean.getTolerancePercNeg3());
            }
        }
        catch (Exception e)
        {
            toleranceMgr.create(toleranceBean);
        }
    }



    /**
     * Import userButtonDefinition
     */
    private void importUserBtnDef(String[] fields) throws Exception
    {
        // A row is created for every record without any lookup, so overWrite plays no part here.
        // Any failure of create ends the import with the USERBTNDEF tag.
        int f = 1;
        userButtonDefinitionBean.setMatchSourceId(Integer.parseInt(fields[f++]));
        userButtonDefinitionBean.setLabel(fields[f++]);
        userButtonDefinitionBean.setScriptId(fields[f++]);
        userButtonDefinitionBean.setUsage(Integer.parseInt(fields[f++]));
        userButtonDefinitionBean.setTooltip(fields[f++]);
        userButtonDefinitionMgr.create(userButtonDefinitionBean);
    }



    /**
     * Import userSettings
     */
    private void importUserSettings(String[] fields) throws Exception
    {
        // Eleven values follow the tag. Only the sequence number is parsed, and it must be an int;
        // the rest stay as text.
        int f = 1;
        String user = fields[f++];
        String cont = fields[f++];
        String func = fields[f++];
        String type = fields[f++];
        String key1 = fields[f++];
        String key2 = fields[f++];
        String key3 = fields[f++];
        String value = fields[f++];
        int seqNr = Integer.parseInt(fields[f++]);
        String userType = fields[f++];
        String userEdit = fields[f++];

        // Each text is turned into a SQL literal: null becomes the bare word NULL, and anything
        // else is quoted with its inner quotes doubled, so a user it's becomes 'it''s'. A quoted
        // literal starts with a quote, so the later equals("NULL") checks are true only for values
        // that were null.
        user = (user == null ? "NULL" : "'" + escapeSingleQuotes(user) + "'");
        // A non-null context is replaced by the quoted target schema name, whatever context the
        // export held. Only a null context stays NULL.
        cont = (cont == null ? "NULL" : "'" + activeLib + "'");
        func = (func == null ? "NULL" : "'" + escapeSingleQuotes(func) + "'");
        type = (type == null ? "NULL" : "'" + escapeSingleQuotes(type) + "'");
        key1 = (key1 == null ? "NULL" : "'" + escapeSingleQuotes(key1) + "'");
        key2 = (key2 == null ? "NULL" : "'" + escapeSingleQuotes(key2) + "'");
        key3 = (key3 == null ? "NULL" : "'" + escapeSingleQuotes(key3) + "'");
        userType = (userType == null ? "NULL" : "'" + escapeSingleQuotes(userType) + "'");
        // Unlike the other columns, a null user-edit flag is written as the quoted text 'false'
        // rather than NULL, so this column never receives NULL.
        userEdit = (userEdit == null ? "'false'" : "'" + escapeSingleQuotes(userEdit) + "'");
        // A missing value is stored as an empty text, as the value column holds no null.
        value = (value == null ? "" : value);
        
        StringBuffer sb = new StringBuffer();
        // The insert names the columns that the export writes, in this order: user, context,
        // function, type, three keys, value, sequence number, user type, user edit; the table's
        // other columns take their defaults.
        sb.append("INSERT INTO " + generalLib + ".JSQLUSRST (US_USER, US_CONTEXT, US_FUNCTN, US_TYPE, US_KEY1, US_KEY2, US_KEY3, US_VALUE, US_SQNCNBR, US_USRTYPE, US_USREDIT) VALUES(");
        // Each literal prepared above is concatenated into the statement text as it stands. seqNr
        // is an int and goes in unquoted.
        sb.append(user + ", ");
        sb.append(cont + ", ");
        sb.append(func + ", ");
        sb.append(type + ", ");
        sb.append(key1 + ", ");
        sb.append(key2 + ", ");
        sb.append(key3 + ", ");
        sb.append("'");
        // The value is always quoted, so a null value is written as the empty text set above.
        escapeSingleQuotes(sb, value);
        sb.append("'");
        sb.append(", ");
        sb.append(seqNr + ", ");
        sb.append(userType + ", ");
        sb.append(userEdit + ") ");
        
        try
        {
            // The insert is tried first. The update below runs only when this insert fails on a
            // duplicate key and overWrite is set.
            connection.executeUpdate(sb.toString());
        }
        catch(Exception e)
        {
            // Whether the failure counts as a duplicate key is decided by
            // BOAdapter.isDuplicateKey. Without overWrite, a duplicate is skipped silently and the
            // import goes on with the next record.
            if (BOAdapter.isDuplicateKey(e))     // duplicate key: row already exists
            {
                if (overWrite)
                {
                    String sign = null;
                    // The update replaces only the value, user type and user edit. It finds the
                    // row by the other eight columns: user, context, function, type, the three
                    // keys and the sequence number.
                    sb = new StringBuffer();
                    sb.append("UPDATE " + generalLib + ".JSQLUSRST SET ");
                    sb.append("US_VALUE = ");
                    sb.append("'");
                    escapeSingleQuotes(sb, value);
                    sb.append("'");
                    sb.append(", ");
                    sb.append("US_USRTYPE = " +  userType + ", ");
                    sb.append("US_USREDIT = " +  userEdit);
                    sb.append(" WHERE ");
                    // SQL's = never matches NULL, so a null column is compared with IS. For
                    // example, a null key2 gives US_KEY2 IS NULL, while a key2 of A gives US_KEY2
                    // = 'A'.
                    sign = (user.equals("NULL") ? " IS " : " = ");
                    sb.append("US_USER" + sign + user + " AND ");
                    sign = (cont.equals("NULL") ? " IS " : " = ");
                    sb.append("US_CONTEXT" + sign + cont + " AND ");
                    sign = (func.equals("NULL") ? " IS " : " = ");
                    sb.append("US_FUNCTN" + sign + func + " AND ");
                    sign = (type.equals("NULL") ? " IS " : " = ");
                    sb.append("US_TYPE" + sign + type + " AND ");
                    sign = (key1.equals("NULL") ? " IS " : " = ");
                    sb.append("US_KEY1" + sign + key1 + " AND ");
                    sign = (key2.equals("NULL") ? " IS " : " = ");
                    sb.append("US_KEY2" + sign + key2 + " AND ");
                    sign = (key3.equals("NULL") ? " IS " : " = ");
                    sb.append("US_KEY3" + sign + key3 + " AND ");
                    // seqNr is an int and never null, so it is always compared with =, and it
                    // closes the WHERE clause without a trailing AND.
                    sb.append("US_SQNCNBR = " + seqNr);
                    try
                    {
                        connection.executeUpdate(sb.toString());
                    }
                    catch(Exception e1)
                    {
                        throw e1;
                    }
                }
            }
            else
            {
                // Any failure other than a duplicate key is passed on, and importFromString
                // reports it with the USERSETTINGS tag.
                throw e;
            }
        }

    }
    
    
    
    /**
     * Add escape character (single quote) before a single quote occurrence in string
     * @param buffer
     * @param string
     */
    private static void escapeSingleQuotes(StringBuffer buffer, String string)
    {
        // Doubles each single quote, as a quoted SQL literal needs; for it's the buffer receives
        // it''s. A null string throws NullPointerException at length(), so importUserSettings
        // replaces a null value with "" before both of its calls.
        for (int i = 0; i < string.length(); i++)
        {
            if (string.charAt(i) == '\'')
            {
                buffer.append('\'');
            }
            buffer.append(string.charAt(i));
        }
    }



    /**
     * Return string with every single quote doubled
     */
    private static String escapeSingleQuotes(String string)
    {
        // Gives the doubled text as a new string for building literals. Every call site passes a
        // value that the ternaries above have already found to be non-null.
        StringBuffer buffer = new StringBuffer();
        escapeSingleQuotes(buffer, string);
        return buffer.toString();
    }

}
