/*
 * Static helpers for the matching web screens. They build read-only reference fields and panels
 * from session or database entities, run raw SQL through the application's connection provider,
 * and resolve a table selection with fallbacks to the flat buffer, the executed context action or
 * the clicked row. They also render source-field values by type code and open info windows or a
 * document viewer window. The financial back-end group works differently: loginToFinancials parses
 * a slash-separated fetch parameter and logs out of the previous back end when the parameter
 * changes. It then logs in and keeps the program library, data library and current fetch parameter
 * in session attributes under the three key constants. For codes 2 and 4 the library names come
 * from two adapter programs, and addLible puts them on the job's library list.
 */
package nl.quarara.matching.ui;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.CharacterDataArea;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.ObjectDescription;
import com.ibm.as400.access.SystemValue;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.api.fms.AlaaxfrAdapter;
import nl.quarara.cm.web.ViewerParameter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.DateHelper;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.AbstractTable;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.CurrencyField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.BrowserWindow;
import nl.quarara.esp.util.BrowserWindowParameters;
import nl.quarara.fms.japi.EKQLXFRAdapter;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.BusinessObject;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.matching.AppDBPersistenceManager;
import nl.quarara.matching.Constants;
import nl.quarara.matching.DocumentViewerProperties;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.boadapters.SettlementKeyBO;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.FinancialBatchManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.Translation;
import nl.quarara.matching.db.UserButtonDefinition;
import nl.quarara.matching.db.UserButtonDefinitionManagerFactory;
import nl.quarara.matching.enums.FinancialBatchStateEnum;
import nl.quarara.matching.language.UserContext;
import nl.quarara.matching.script.fis.FISHelper;
import nl.quarara.matching.script.fms.FMSAdapterTools;
import nl.quarara.matching.script.fms.FMSHelper;
import nl.quarara.util.AS400Enhanced;
import nl.quarara.util.NameValuePair;

public abstract class GeneralHelper {

  /**
   * Session attribute keys. FETCHPARM holds the fetch parameter of the back end the session is
   * logged into; null means none is recorded, so the next loginToFinancials call logs in without a
   * logout first. FIN_PGMLIB and FIN_DTALIB hold the libraries resolved at that login.
   */
  public static final String FETCHPARM = "_@_FETCHPARM_@_";
  public static final String FIN_PGMLIB = "_@_FIN_PGMLIB_@_";
  public static final String FIN_DTALIB = "_@_FIN_DTALIB_@_";

  /**
   * Returns the options in the order they are assigned; the $$$ entries sit at indexes 0, 3, 14,
   * 23 and 25, ahead of the entries sharing their prefix. The array size 29 must equal the highest
   * index plus one, so adding an option means growing the array and shifting later indexes.
   */
  public static NameValuePair[] getMenuOptions() {
    NameValuePair[] options = new NameValuePair[29];

    options[0] = Constants.MNU_OPT_INF_$$$;
    options[1] = Constants.MNU_OPT_INF_HIS;
    options[2] = Constants.MNU_OPT_INF_EVT;

    options[3] = Constants.MNU_OPT_MNT_$$$;
    options[4] = Constants.MNU_OPT_MNT_UGR;
    options[5] = Constants.MNU_OPT_MNT_USR;

    options[6] = Constants.MNU_OPT_MNT_APP;

    options[7] = Constants.MNU_OPT_MNT_APS;
    options[8] = Constants.MNU_OPT_MNT_CUR;
    options[9] = Constants.MNU_OPT_MNT_SRC;
    options[10] = Constants.MNU_OPT_MNT_MSC;
    options[11] = Constants.MNU_OPT_MNT_TRA;
    options[12] = Constants.MNU_OPT_MNT_ACC;
    options[13] = Constants.MNU_OPT_MNT_BCH;

    options[14] = Constants.MNU_OPT_ADM_$$$;
    options[15] = Constants.MNU_OPT_ADM_EXP;
    options[16] = Constants.MNU_OPT_ADM_IMP;
    options[17] = Constants.MNU_OPT_ADM_UPD;
    options[18] = Constants.MNU_OPT_ADM_UTL;
    options[19] = Constants.MNU_OPT_ADM_UST;
    options[20] = Constants.MNU_OPT_ADM_AUS;
    options[21] = Constants.MNU_OPT_ADM_REC;
    options[22] = Constants.MNU_OPT_ADM_SBM;

    options[23] = Constants.MNU_OPT_MSC_$$$;
    options[24] = Constants.MNU_OPT_MSC_ENV;

    options[25] = Constants.MNU_OPT_HLP_$$$;
    options[26] = Constants.MNU_OPT_HLP_HLP;
    options[27] = Constants.MNU_OPT_HLP_SKN;
    options[28] = Constants.MNU_OPT_HLP_ABT;

    return options;
  }

  /**
   * Retrieve a ReferenceField with the application.
   * 
   * @param application
   *          The application
   * @return ReferenceField
   * @throws Exception
   */
  public static Field getApplicationField(Application application)
      throws Exception {
    // All three reference-field builders share this shape: a 10-character read-only value with a
    // 30-character description. A null entity gives empty strings instead of an exception, so a
    // screen can render before anything is chosen.
    ReferenceField field = new ReferenceField("Label.application-id");
    field.setLength(10);
    field.setDescriptionLength(30);
    field.setReadonly(true);

    if (application == null) {
      field.setValue("");
      field.setDescription("");
    } else {
      // The value shown is the short description, not a numeric key.
      field.setValue(application.getDescriptionShort());
      field.setDescription(application.getDescription());
    }

    return field;
  }

  /**
   * Retrieve a ReferenceField with the current application from the dataobject.
   * 
   * @param object
   *          The dataobject
   * @return ReferenceField
   * @throws Exception
   */
  public static Field getApplicationField(DataObject object) throws Exception {
    // The session attribute is cast directly; when it is absent the null branch of the overload
    // yields an empty field, while an object of another type throws ClassCastException.
    return getApplicationField((Application) object
        .getSessionAttribute("SessionAttr_Application"));
  }

  /**
   * Retrieve a ReferenceField with the source.
   * 
   * @param source
   *          The source
   * @return ReferenceField
   * @throws Exception
   */
  public static Field getSourceField(Source source) throws Exception {
    ReferenceField field = new ReferenceField("Label.source");
    field.setLength(10);
    field.setDescriptionLength(30);
    field.setReadonly(true);

    if (source == null) {
      field.setValue("");
      field.setDescription("");
    } else {
      // Concatenating with "" turns the id into its text form for the field value.
      field.setValue("" + source.getId());
      field.setDescription(source.getDescriptionSingle());
    }

    return field;
  }

  /**
   * Retrieve a ReferenceField with the current source from the dataobject.
   * 
   * @param object
   *          The dataobject
   * @return ReferenceField
   * @throws Exception
   */
  public static Field getSourceField(DataObject object) throws Exception {
    // Same pattern as getApplicationField(DataObject), reading the source kept in the session.
    return getSourceField((Source) object
        .getSessionAttribute("SessionAttr_Source"));
  }

  /**
   * Retrieve a ReferenceField with the translation table.
   * 
   * @param translation
   *          The table
   * @return ReferenceField
   * @throws Exception
   */
  public static Field getTranslationTableField(Translation translation)
      throws Exception {
    ReferenceField field = new ReferenceField("Label.translation");
    field.setLength(10);
    field.setDescriptionLength(30);
    field.setReadonly(true);

    if (translation == null) {
      field.setValue("");
      field.setDescription("");
    } else {
      field.setValue(translation.getTableId());
      field.setDescription(translation.getDescription());
    }

    return field;
  }

  /**
   * Retrieve a panel with the given batch.
   * <UL>
   * The basis for this panel is:
   * <LI>Batch id</LI>
   * <LI>Description (optional)</LI>
   * <LI>State</LI>
   * <LI>Nbr of records</LI>
   * </UL>
   * 
   * @param id
   *          The batch id
   * @param header
   *          Whether to use a HeaderPanel
   * @param userHeader
   *          Whether to include the description
   * @param dbData
   *          The DBData
   * @return The Panel
   * @throws Exception
   */
  public static Panel getBatchPanel(long id, boolean header,
      boolean userHeader, DBData dbData) throws Exception {

    // The batch is read once; its description, state and journal count fill the fields below.
    FinancialBatch batch = FinancialBatchManagerFactory.getInstance(dbData)
        .findByPrimaryKey(id);

    // A HeaderPanel carries no label of its own; the plain Panel gets the batch-info label.
    Panel panel = (header ? new HeaderPanel() : new Panel(
        "Label.batchInfo"));

    Field fldBatchId = new NumberField("Label.batchId", id, 5);
    fldBatchId.setReadonly(true);

    Field fldDescription = new Field("Label.description");
    fldDescription.setValue(batch.getDescription());
    fldDescription.setLength(30);
    fldDescription.setReadonly(true);

    Field fldState = new Field("Label.State");
    // The stored state code is turned into display text through the enum lookup.
    fldState.setValue(FinancialBatchStateEnum.getValue(batch.getState()));
    fldState.setReadonly(true);

    Field fldNbrOfRecords = new NumberField("Label.nbrOfRecords",
        batch.getNrOfJournals(), 5);
    fldNbrOfRecords.setReadonly(true);

    // The order of addUIObject calls is the display order; the description field is built every
    // time but only added when userHeader is true.
    panel.addUIObject(fldBatchId);
    if (userHeader) {
      panel.addUIObject(fldDescription);
    }
    panel.addUIObject(fldState);
    panel.addUIObject(fldNbrOfRecords);
    return panel;
  }

  /**
   * Retrieve the given label with the Currency between brackets.
   * 
   * @param label
   *          The given label
   * @param currency
   *          The currency
   * @return The string
   * @throws Exception
   */
  public static String formatLabel(String label, String currency)
      throws Exception {
    StringBuffer sb = new StringBuffer();

    // Only the label is translated; the currency is appended as given, so a label translating to
    // "Amount" with currency "EUR" becomes "Amount (EUR)".
    sb.append(LanguageHelper.getString(label));
    sb.append(" (").append(currency).append(")");
    return sb.toString();
  }

  /**
   * Runs a complete SQL statement as given on a pooled connection and returns every row as an
   * Object array; an empty result gives a zero-length outer array.
   */
  public static Object[][] executeQuery(String sqlCommand, DBData dbData)
      throws Exception {
    Object[][] obj = null;
    ResultSet rs = null;
    ConnectionProvider provider = AppDBPersistenceManager
        .getConnectionProvider(dbData);
    DBConnection dbConnection = provider.getConnection();
    try {
      rs = dbConnection.executeQuery(sqlCommand);
      obj = (Object[][]) buildObjectArray(rs);
    } catch (Exception e) {
      // The exception is passed on unchanged; the finally block still closes the result set and
      // returns the connection.
      throw e;
    } finally {
      // A failure while closing is swallowed so it cannot hide the query's own result or
      // exception.
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception e) {
          // Do nothing
        }
      }
      // Returning the connection in finally keeps the pool from losing it when the query or row
      // copying fails.
      provider.returnConnection(dbConnection);
    }
    return obj;
  }

  /**
   * Columns are read with the 1-based JDBC index getObject(i + 1) into 0-based slots. A result of
   * 3 rows with 2 columns becomes Object[3][2]. Because the supplied array already has the list's
   * size, toArray fills it with the collected rows.
   */
  private static Object buildObjectArray(ResultSet rs) throws Exception {
    ArrayList al = new ArrayList();
    ResultSetMetaData md = rs.getMetaData();
    int cc = md.getColumnCount();
    while (rs.next()) {
      Object[] row = new Object[cc];
      for (int i = 0; i < cc; i++) {
        row[i] = rs.getObject(i + 1);
      }
      al.add(row);
    }
    return al.toArray(new Object[al.size()][cc]);
  }

  /**
   * Same connection handling as executeQuery; the update count is not returned to the caller.
   */
  public static void executeUpdate(String sqlUpdateCommand, DBData dbData)
      throws Exception {
    ConnectionProvider provider = AppDBPersistenceManager
        .getConnectionProvider(dbData);
    DBConnection dbConnection = provider.getConnection();
    try {
      dbConnection.executeUpdate(sqlUpdateCommand);
    } catch (Exception e) {
      throw e;
    } finally {
      provider.returnConnection(dbConnection);
    }
  }

  /**
   * Get the selected item from a Table. There is a fallback to the flat buffer,
   * where the source for the table resides.
   * 
   * @param table
   *          The Table
   * @param object
   *          The DataObject
   * @return The selected object
   * @throws Exception
   */
  public static Object getSelectedItem(AbstractTable table, DataObject object)
      throws Exception {
    Object obj = null;
    ArrayList al = null;
    // A failure reading the selection is turned into a user-facing message carrying the original
    // message text.
    try {
      al = table.getSelectedObjects();
    } catch (Exception e) {
      throw new UserErrorMessage(e.getMessage());
    }

    // No table selection falls back to the flat buffer through TableHelper; two or more selected
    // objects raise OnlyOneSelectionAllowed even though the first one was already picked.
    if (al.size() == 0) {
      obj = TableHelper.getSelectedItem(object);
      if (obj == null) {
        throw new UserErrorMessage("NothingSelected");
      }
    } else {
      obj = al.get(0);
      if (al.size() > 1) {
        throw new UserErrorMessage("OnlyOneSelectionAllowed");
      }
    }

    // Business objects are reloaded, so the caller works with current database values rather than
    // the copy held by the table.
    if (obj instanceof BusinessObject) {
      ((BusinessObject) obj).refreshData();
    }

    return obj;
  }

  /**
   * Get the selected items from a Table. There is a fallback to the flat
   * buffer, where the source for the table resides.
   * 
   * @param table
   *          The Table
   * @param object
   *          The DataObject
   * @return The list of selected objects, containing at least one item
   * @throws Exception
   */
  public static ArrayList getAtLeastOneSelectedItem(AbstractTable table,
      DataObject object) throws Exception {
    // Unlike getSelectedItem there is no single-selection check and no refresh: every selected
    // object is returned as is. Only the flat-buffer fallback wraps its one item in a new list.
    // The println calls write to standard output.
    ArrayList al = null;
    System.out.println("begin van routine");
    try {
      al = table.getSelectedObjects();
    } catch (Exception e) {
      throw new UserErrorMessage(e.getMessage());
    }

    if (al.size() == 0) {
      Object obj = TableHelper.getSelectedItem(object);
      if (obj == null) {
        throw new UserErrorMessage("NothingSelected");
      } else {
        al = new ArrayList();
        al.add(obj);
      }
    }
    System.out.println(al.hashCode());
    return al;
  }

  /**
   * Get the selected row of a table.
   * <ol>
   * <li>First, check getSelectedRows from the table</li>
   * <li>If the selected rows are empty, use the row of the executed context
   * action, if any</li>
   * <li>If there is still no row and the table is a common table, then try
   * CommonTable.getClickedTableRow</li>
   * <li>If no row is found then throw an error.</li>
   * </ol>
   * 
   * @param table
   *          the AbstractTable
   * @param object
   *          the DataObject
   * @return The selected TableRow
   * @throws Exception
   */
  public static Object getSelectedRow(AbstractTable table, DataObject object)
      throws Exception {
    Object obj = null;
    // A failure from getSelectedRows is not wrapped here, unlike the object-based helpers.
    ArrayList al = table.getSelectedRows();

    if (al.size() == 0) {
      Action action = object.getExecutedActionObject();
      // When the user started a context action from a row, that row counts as the selection.
      if (action instanceof ContextAction) {
        Object contextedUIObject = ((ContextAction) action)
            .getContextedUIObject();
        if (contextedUIObject instanceof TableRow) {
          obj = (TableRow) contextedUIObject;
        }
      }

      // The clicked-row fallback only applies to CommonTable and only when the context action gave
      // no row.
      if (obj == null && table instanceof CommonTable) {
        obj = CommonTable.getClickedTableRow(object);
      }

      if (obj == null) {
        throw new UserErrorMessage("NothingSelected");
      }
    } else {
      obj = al.get(0);
      if (al.size() > 1) {
        throw new UserErrorMessage("OnlyOneSelectionAllowed");
      }
    }

    return obj;
  }

  /**
   * Get the selected rows of a table.
   * <ol>
   * <li>First, check getSelectedRows from the table</li>
   * <li>If the selected rows are empty, use the row of the executed context
   * action, if any</li>
   * <li>If no row is found then throw an error.</li>
   * </ol>
   * 
   * @param table
   *          the AbstractTable
   * @param object
   *          the DataObject
   * @return The selected TableRows
   * @throws Exception
   */
  public static ArrayList getSelectedRows(AbstractTable table, DataObject object)
      throws Exception {
    // Fallback order matches getSelectedRow but stops after the context action, with no
    // clicked-row lookup for CommonTable. Several selected rows are all returned.
    ArrayList al = table.getSelectedRows();
    if (al.size() == 0) {
      Action action = object.getExecutedActionObject();
      if (action instanceof ContextAction) {
        Object contextedUIObject = ((ContextAction) action)
            .getContextedUIObject();
        if (contextedUIObject instanceof TableRow) {
          // The context row is added to the list obtained from the table, so the result holds
          // exactly that one row.
          al.add(contextedUIObject);
        }
      }
    }

    if (al.size() == 0) {
      throw new UserErrorMessage("NothingSelected");
    }

    return al;
  }

  /**
   * Get a field with the type and value from the SourceField.
   * 
   * @param sourceField
   *          The SourceField
   * @param value
   *          The value
   * @return The Field
   * @throws Exception
   */
  public static Field getFieldFor(SourceField sourceField, String value)
      throws Exception {
    // The type code picks how the text is parsed: A text, N whole number, M amount, D date, B
    // boolean. A null or blank value gives an empty output field whatever the type.
    Field field = new Field("");

    if (value != null && value.trim().length() != 0) {
      value = value.trim();

      if (sourceField.getType().equals("A")) {
        // Alphanumeric
        field = new OutputField(value);
      } else if (sourceField.getType().equals("N")) {
        // Numeric field
        long l = 0;
        try {
          // Text that is not a whole number leaves 0 instead of failing.
          l = Long.parseLong(value);
        } catch (Exception e) {
          // Do nothing
        }
        field = new NumberField("", l, "");
      } else if (sourceField.getType().equals("M")) {
        // Amount field
        double d = 0;
        try {
          // The stored amount is in hundredths, so "12345" becomes 123.45; unparsable text leaves
          // 0.
          d = Double.parseDouble(value) / 100;
        } catch (Exception e) {
          // Do nothing
        }
        field = new CurrencyField("", d, "50", UserContext.getLocale());
      } else if (sourceField.getType().equals("D")) {
        // Date field in YYYYMMDD format; Calendar months are zero-based
        Calendar cal = Calendar.getInstance();
        // The value is read as YYYYMMDD: characters 0 to 3 give the year, 4 to 5 the month minus
        // one for Calendar's zero-based months, and everything from index 6 the day. Shorter or
        // non-numeric text throws here, because this branch has no try/catch like N and M. Only
        // the date fields are set; the time of day stays that of getInstance.
        cal.set(Calendar.YEAR, Integer.parseInt(value.substring(0, 4)));
        cal.set(Calendar.MONTH, Integer.parseInt(value.substring(4, 6)) - 1);
        cal.set(Calendar.DATE, Integer.parseInt(value.substring(6)));

        field = new OutputField(DateHelper.getDDMMJJJJFormat(cal.getTime()));
      } else if (sourceField.getType().equals("B")) {
        // Boolean field
        field = new Field();
        field.setType("boolean");
        field.setValue(value);
      }

      // The typed field has done its formatting; its text and type are copied into a fresh
      // OutputField, so every typed result is plain read-only output that keeps the type, such as
      // boolean.
      String val = field.getValue();
      String type = field.getType();

      field = new OutputField(val);
      field.setType(type);
    } else {
      field = new OutputField("");
    }

    // The label is dropped so only the value is rendered.
    field.setDiscardLabel(true);

    return field;
  }

  /**
   * Get the header (and fields) for the MatchDtaHor-entity
   * 
   * @param matchDtaHor
   *          The MatchDtaHor-entity
   * @return The HeaderPanel
   * @throws Exception
   */
  public static HeaderPanel getHeaderFor(MatchDtaHor matchDtaHor)
      throws Exception {
    // The values and source fields are parallel arrays: value[i] belongs to sourceField[i], and
    // null source fields are skipped without breaking that pairing.
    String[] value = MatchDtaHorHelper.getValues(matchDtaHor);
    InputComponent fld = null;

    MatchSource ms = MatchSourceManagerFactory.getInstance(
        matchDtaHor.getDBData()).findByPrimaryKey(
        matchDtaHor.getMatchSourceId());
    // The record counts as primary when its application and source equal the A side of its match
    // source; that choice decides which side's field definitions are used.
    boolean primary = ms.getApplicationA().equals(
        matchDtaHor.getApplicationId())
        && ms.getSourceA().equals(matchDtaHor.getSourceId());
    SourceField[] sourceField = MatchSourceBO.getSourceFieldsFor(ms, primary);

    HeaderPanel headerPanel = new HeaderPanel();

    for (int i = 0; i < sourceField.length; i++) {
      if (sourceField[i] != null) {
        fld = SourceFieldHelper.getFieldForValue(sourceField[i], value[i], true);
        fld.setHelpId("VarField");
        headerPanel.addUIObject(fld);
      }
    }

    // The currency field always comes after the variable fields.
    fld = new Field("Label.currency", "text", "", matchDtaHor.getCurrency(), 10);
    fld.setReadonly(true);
    headerPanel.addUIObject(fld);

    return headerPanel;
  }

  /**
   * Create an Image from the documentId, which can be used in the Documentviewer
   * 
   * @param documentId
   *          String
   * @return the Image
   */
  public static Image createImage(String documentId) throws Exception {
    // A null or blank document id gives null, so callers must cope with rows that have no
    // document; otherwise the image carries the viewer action for that id.
    if (documentId != null && documentId.trim().length() > 0) {
      Image img = new Image("Document");
      img.setSource("page_attach.png");
      img.setAlignment("center");
      img.addAction(DocumentViewerProperties.getAction(documentId));
      return img;
    }
    return null;
  }

  public static Window createMatchInfo(MatchSource matchSource,
      boolean primary, MatchDtaHor matchDtaHor, Action back) throws Exception {

    // On the primary side the reader gets the record itself, otherwise null. The table's boolean
    // is passed as !primary, the inverse of what createSettleInfo passes.
    MatchDtaHorTable matchInfoTable = new MatchDtaHorTable(
        new MatchDtaHorDataReader(matchSource, primary ? matchDtaHor : null,
            primary), matchSource, !primary, false, true);
    // The filter limits the rows to records matched with this record.
    matchInfoTable.setFilter(MatchDtaHorBO.getMatchedRecordsFilterFor(
        matchSource, matchDtaHor), null);
    // The name includes the match source and source ids, giving each record pair its own table
    // name.
    matchInfoTable.setName("MatchInfoTable/" + matchDtaHor.getMatchSourceId()
        + "/" + matchDtaHor.getSourceId());
    matchInfoTable.setSelectable(false);
    // The table is reloaded after the filter is set and before it goes into the window, so the
    // window opens with filtered data.
    matchInfoTable.reload();

    Window window = new Window();
    window.setLabel(LanguageHelper.getString("Label.matchInfo"));
    window.add(matchInfoTable);
    window.add(back);
    window.setLeft("0px");
    window.setBottom("1px");

    return window;
  }

  public static Window createSettleInfo(MatchSource matchSource,
      boolean primary, MatchDtaHor matchDtaHor, Action back) throws Exception {
    // Same window layout as createMatchInfo, but rows come from the settlement reader filtered to
    // records settled together with this record.
    MatchDtaHorTable settleInfoTable = new MatchDtaHorTable(
        new SettlementDataReader(matchSource, matchDtaHor), matchSource,
        primary, false, true);

    settleInfoTable.setFilter(
        SettlementKeyBO.getFilterForSettledRecords(matchDtaHor), null);
    settleInfoTable.setName("SettlementInfoTable/"
        + matchDtaHor.getMatchSourceId() + "/" + matchDtaHor.getSourceId());
    settleInfoTable.setSelectable(false);
    settleInfoTable.reload();

    Window window = new Window();
    window.setLabel(LanguageHelper.getString("Label.settleInfo"));
    window.add(settleInfoTable);
    window.add(back);
    window.setLeft("0px");
    window.setBottom("1px");

    return window;

  }

  public static Window createSettleInfoTotal(MatchSource matchSource,
      boolean primary, MatchDtaTotal matchDtaTotal, Action back)
      throws Exception {
    // Totals variant: the table is built without a separate data reader and filtered to settled
    // total records.
    MatchDtaTotTable settleInfoTable = new MatchDtaTotTable(matchSource,
        primary, false);
    settleInfoTable.setFilter(
        MatchDtaTotalBO.getSettledRecordsFilterFor(matchDtaTotal), null);
    // Only the match source id goes into the name.
    settleInfoTable.setName("SettlementInfoTable/"
        + matchDtaTotal.getMatchSourceId());
    settleInfoTable.setSelectable(false);
    settleInfoTable.reload();

    Window window = new Window();
    window.setLabel(LanguageHelper.getString("Label.settleInfo"));
    window.add(settleInfoTable);
    window.add(back);
    window.setLeft("0px");
    window.setBottom("1px");

    return window;
  }

  /**
   * Display the document.
   */
  public static void displayDocument(String documentId, DataObject object)
      throws Exception {
    // One browser window per session is kept under BROWSER_WINDOW; it is created resizable on
    // first use and reused for later documents.
    BrowserWindow window = (BrowserWindow) object
        .getSessionAttribute("BROWSER_WINDOW");
    if (window == null) {
      BrowserWindowParameters params = new BrowserWindowParameters();
      params.setResizable(true);
      window = new BrowserWindow("BROWSER_WINDOW", "", params);
      object.setSessionAttribute("BROWSER_WINDOW", window);
    }

    // Viewer mode "1" sends viewer credentials in an encoded query string; any other value appends
    // the document id directly to the base URL. The base URL depends on the user's default
    // environment, so the MMUser session attribute must be present, and documentId must not be
    // null because it is trimmed.
    String applicationToUse = DocumentViewerProperties.getApplication();
    String url = "";
    documentId = documentId.trim();
    MMUser user = (MMUser) object.getSessionAttribute("MMUser");
    if (!applicationToUse.equals("1")) {
      url = DocumentViewerProperties.getURL(user.getDefaultEnvironment())
          + documentId;
      if (Log.debug()) {
        Log.debug("Ophalen document: url=" + url);
      }
    } else {
      String system = DocumentViewerProperties.getSystem();
      String userId = DocumentViewerProperties.getUserId();
      String psswrd = DocumentViewerProperties.getPassword();
      String usrnam = DocumentViewerProperties.getUserName();

      ViewerParameter in = new ViewerParameter(documentId, system, userId,
          psswrd, usrnam, Boolean.FALSE);
      url = DocumentViewerProperties.getURL(user.getDefaultEnvironment()) + "?"
          + in.encode();
      if (Log.debug()) {
        // The debug line prints the other connection details but masks the password.
        Log.debug("Ophalen document: system=" + system + ", user=" + userId
            + ", pwd=****, name=" + usrnam + ", docId=" + documentId
            + ", url=" + url);
      }
    }

    // The window is loaded and opened before focus returns to the main browser window.
    window.load(url);
    window.open();
    BrowserWindow.focusMainBrowserWindow();
  }

  public static UserButton[] getUserButtons(MatchSource matchSource,
      int usage, String adapter, String method) throws Exception {
    // The filter is built as text, for example match source 7 and usage 2 give "matchSourceId=7
    // AND usage=2"; the query is marked cacheable.
    ExecutableQuery query = QueryFactory.create(UserButtonDefinition.class);
    query.setFilter(new StringBuilder().append("matchSourceId=").append(
        matchSource.getMatchSourceId()).append(" AND ").append(
        "usage").append("=").append(usage).toString());
    query.setCacheable(true);

    Collection col = UserButtonDefinitionManagerFactory
        .getInstance(matchSource.getDBData()).getCollection(query);

    // The array is sized to the collection, so every slot holds one UserButton for one definition,
    // each bound to the given adapter and method.
    UserButton[] result = new UserButton[col.size()];
    Iterator iter = col.iterator();
    int x = 0;

    while (iter.hasNext()) {
      result[x++] = new UserButton(matchSource, (UserButtonDefinition) iter
          .next(), adapter, method);
    }

    return result;
  }

  public static Action[] append(Action[] normalButtons,
      UserButton[] userButtons) throws Exception {
    // A null array counts as empty, so the result is never null; normal buttons come first, so 3
    // normal and 2 user buttons give 5 actions with the user buttons at indexes 3 and 4.
    int l1 = (normalButtons == null) ? 0 : normalButtons.length;
    int l2 = (userButtons == null) ? 0 : userButtons.length;

    int x = 0;
    Action[] action = new Action[l1 + l2];

    for (int i = 0; i < l1; i++) {
      action[x++] = normalButtons[i];
    }

    for (int i = 0; i < l2; i++) {
      action[x++] = userButtons[i];
    }

    return action;
  }

  public static String[] convertArrayListToStringArray(
      ArrayList<String> list) throws Exception {
    // Copies the list's elements in order; an empty list gives an empty array.
    String[] result = new String[list.size()];
    System.arraycopy(list.toArray(), 0, result, 0, list.size());
    return result;
  }

  public static LoginHelper getLoginHelper() throws Exception {
    return (LoginHelper) ESPSessionContext
        .getSessionAttribute(LoginHelper.LOGINHELPER);
  }

  public static void loginToFinancials(MatchSource matchSource)
      throws Exception {
    // The match source's fetch method serves as the fetch parameter.
    loginToFinancials(matchSource.getFetchMethod(), getLoginHelper());
  }

  /**
   * The fetch parameter is split on "/": code 1 is followed by program and data library; codes 2
   * and 4 by operation area, administration and book year. Other codes change nothing. When the
   * parameter equals the one in the session, no login happens at all.
   */
  public static void loginToFinancials(String newFetchParm,
      LoginHelper loginHelper) throws Exception {
    // Login onmiddellijk doen
    String oldFetchParm = (String) ESPSessionContext
        .getSessionAttribute(FETCHPARM);
    // Switching to a different back end logs out of the old one first, using the old parameter.
    if (oldFetchParm != null && !oldFetchParm.equals(newFetchParm)) {
      logoutFromFinancials(loginHelper, oldFetchParm);
    }

    if (oldFetchParm == null || !oldFetchParm.equals(newFetchParm)) {
      String[] parm = newFetchParm.toString().split("/");
      if (parm[0].equals("1")) {
        String programLib = parm[1];
        String dataLib = parm[2];

        ESPSessionContext.setSessionAttribute(FIN_PGMLIB, programLib);
        ESPSessionContext.setSessionAttribute(FIN_DTALIB, dataLib);
        // For code 1 FETCHPARM is cleared, not set to the new parameter, so the next call logs in
        // again without a logout.
        ESPSessionContext.setSessionAttribute(FETCHPARM, null);

        FISHelper helper = new FISHelper(loginHelper);
        helper.login(dataLib, programLib);
      } else if (parm[0].equals("2") || parm[0].equals("4")) {
        String operationArea = parm[1];
        String administration = parm[2];
        String bookYear = parm[3];

        FMSHelper helper = new FMSHelper(loginHelper);
        String message = helper.login(operationArea, administration, bookYear);

        // A blank message from the login means success; any other text leaves FETCHPARM null and
        // skips the library setup.
        if ("".equals(message.trim())) {
          AS400Enhanced as400 = loginHelper.getAs400();

          // The adapter is called with five blank parameters and returns program library names in
          // its first three; a non-blank return code aborts with the code and its message text.
          AlaaxfrAdapter alaaxfrAdapter = new AlaaxfrAdapter(as400);
          alaaxfrAdapter.setWP0001("");
          alaaxfrAdapter.setWP0002("");
          alaaxfrAdapter.setWP0003("");
          alaaxfrAdapter.setWP0004("");
          alaaxfrAdapter.setWP0005("");
          alaaxfrAdapter.execute();
          if (alaaxfrAdapter.getP0RTN().trim().length() > 0) {
            throw new UserMessageException(
                "Fout in call naar alaaxfr: foutcode='"
                    + alaaxfrAdapter.getP0RTN() + "', melding="
                    + new FMSAdapterTools(as400).getMessage(alaaxfrAdapter
                        .getP0RTN()));
          }

          String[] lib = new String[3];
          lib[0] = alaaxfrAdapter.getWP0001();
          lib[1] = alaaxfrAdapter.getWP0002();
          lib[2] = alaaxfrAdapter.getWP0003();

          // Only the first library is stored as FIN_PGMLIB, but all three go onto the library
          // list, lib[0] ending up first.
          ESPSessionContext.setSessionAttribute(FIN_PGMLIB, lib[0]);
          addLible(as400, lib);

          EKQLXFRAdapter ekqlxfrAdapter = new EKQLXFRAdapter(as400);
          // The restrictor is the operation area from the fetch parameter; the adapter returns the
          // matching data library name.
          ekqlxfrAdapter.setVerzorgingsgebiedAsRestrictor(parm[1]);
          ekqlxfrAdapter.execute();
          if (ekqlxfrAdapter.getP0RTN().trim().length() > 0) {
            throw new UserMessageException(
                "Fout in call naar ekqlxfr: foutcode='"
                    + ekqlxfrAdapter.getP0RTN() + "', melding="
                    + new FMSAdapterTools(as400).getMessage(ekqlxfrAdapter
                        .getP0RTN()));
          }

          lib = new String[1];
          lib[0] = ekqlxfrAdapter.getVerzGebBibliotheekNaam();
          ESPSessionContext.setSessionAttribute(FIN_DTALIB, lib[0]);
          addLible(as400, lib);
          // The new parameter is stored only after both adapter calls and the library changes got
          // through, so a thrown error leaves FETCHPARM as it was.
          ESPSessionContext.setSessionAttribute(FETCHPARM, newFetchParm);
        } else {
          ESPSessionContext.setSessionAttribute(FETCHPARM, null);
        }
      }
    }
  }

  public static void logoutFromFinancials(LoginHelper loginHelper,
      String fetchParm) throws Exception {
    // Parses the same format as loginToFinancials; unknown codes do nothing, and no session
    // attributes are changed here.
    String[] parm = fetchParm.split("/");
    if (parm[0].equals("1")) {
      String programLib = parm[1];
      String dataLib = parm[2];

      FISHelper helper = new FISHelper(loginHelper);
      helper.logout(dataLib, programLib);
    } else if (parm[0].equals("2") || parm[0].equals("4")) {
      String operationArea = parm[1];
      String administration = parm[2];
      String bookYear = parm[3];

      FMSHelper helper = new FMSHelper(loginHelper);
      helper.logout(operationArea, administration, bookYear);
    }
  }

  public static String rtvDtaAra(AS400Enhanced as400, String library,
      String name) throws Exception {
    // The data area is looked up by library and name first; an absent object gives null instead of
    // an exception from the read.
    ObjectDescription objDesc = new ObjectDescription(as400, library, name,
        "DTAARA");
    if (objDesc.exists()) {
      CharacterDataArea dataArea = new CharacterDataArea(as400,
          objDesc.getPath());
      return dataArea.read();
    }

    return null;
  }

  public static boolean isDevelopmentMachine(AS400 as400) throws Exception {
    // Reads the system serial number system value and compares it exactly, leading space included,
    // to one fixed string.
    SystemValue systemValue = new SystemValue(as400, "QSRLNBR");
    String serialNbr = (String) systemValue.getValue();
    return serialNbr.equals(" 65F983C");
  }

  /**
   * Add libraries behind each other
   * 
   * @param as400
   *          The system
   * @param lib
   *          The libraries
   * @throws Exception
   */
  public static void addLible(AS400Enhanced as400, String[] lib)
      throws Exception {
    // A null or empty array runs no command.
    if (lib == null || lib.length == 0) {
      return;
    }

    CommandCall cmd = new CommandCall(as400);
    // Sets the job to answer inquiry messages with their default reply, so the list commands below
    // do not wait on a reply.
    cmd.run("CHGJOB INQMSGRPY(*DFT)");

    // Remove and add libs; last added is first in the list ...
    for (int i = lib.length - 1; i >= 0; i--) {
      // Walking backward adds lib[0] last, so it heads the list: {A, B, C} runs ADDLIBLE for C, B,
      // then A. Blank entries are skipped.
      if (lib[i].trim().length() > 0) {
        try {
          // Removing first lets a library already on the list be added again at the top instead of
          // ADDLIBLE failing on the duplicate.
          cmd.run("RMVLIBLE " + lib[i]);
        } catch (Exception e) {
          // May be not in the list
        }

        try {
          // A failed add is ignored, so the remaining libraries are still processed.
          cmd.run("ADDLIBLE " + lib[i]);
        } catch (Exception e) {
          // Ignore failures
        }
      }
    }
  }

  /**
   * Show the Form
   * 
   * @param object
   *          The DataObject
   * @return The DataObject
   * @throws Exception
   */
  public static DataObject showForm(DataObject object) throws Exception {
    // The flag is reset to false on every call and set to true only when Workmode is true and the
    // primary record's state is 0. Workmode must be a non-null Boolean, or unboxing throws. The
    // primary record is reached by reflection, so any class with a public no-argument getState
    // returning an Integer works. The same DataObject is returned.
    object.setSessionAttribute("SessionAttr_Showform", false);
    if ((Boolean) object.getSessionAttribute("Workmode")) {
      Object o = object
          .getSessionAttribute("SessionAttr_PrimaryRecord");
      Method m = o.getClass().getMethod("getState", (Class[]) null);
      if (((Integer) m.invoke(o, (Object[]) null)).intValue() == 0) {
        object.setSessionAttribute("SessionAttr_Showform", true);
      }
    }
    return object;
  }
}
