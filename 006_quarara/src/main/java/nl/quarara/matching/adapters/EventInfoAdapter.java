/*
 * Shows the events of the session's match source as a searchable, sortable and filterable table
 * inside a MaintenancePanel, with a details window rendered by EventEditor. On its first
 * successful call, show builds the manager, the table, the query, the search panel and the editor.
 * On every call it clears the screen and re-adds the header and the same panel. One EventQuery
 * serves as the table's data source, row counter and calculator, summing the amount column.
 * Creating, deleting and editing are switched off, so events are only viewed, searched and
 * exported as CSV or PDF.
 */
package nl.quarara.matching.adapters;

import java.util.HashMap;
import java.util.Map;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.TimestampSelectionField;
import nl.quarara.esp.util.ODBCalculatorImpl;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.Event;
import nl.quarara.matching.db.EventManager;
import nl.quarara.matching.db.EventManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.enums.ProcessCodeEnum;
import nl.quarara.matching.query.EventQuery;
import nl.quarara.matching.ui.EventDataReader;
import nl.quarara.matching.ui.EventKeyedTransformer;
import nl.quarara.matching.ui.transformer.DateTimeTransformer;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;
import nl.quarara.matching.ui.transformer.EventTypeTransformer;
import nl.quarara.matching.ui.transformer.NumberTransformer;
import nl.quarara.matching.ui.transformer.ProcessCodeTransformer;
import nl.quarara.matching.ui.transformer.ProcessNoteTransformer;

public class EventInfoAdapter extends ProjectProcessAwareAdapter
{
  private static final long serialVersionUID = 8782355121966110309L;

  public static final String PAGE = EventInfoAdapter.class.getName();

  /**
   * NAMES, LABELS, TYPES, SIZES, SORTABLE and TRANSF each hold the eleven table columns in the
   * same order, so adding a column means adding an entry to every one of them.
   */
  private static String[] NAMES =
  {
    "timestamp", "type", "processCode", "amount", "userId", "processNote", "legacyKeyA", "legacyKeyB", "amountF", "bookYear", "bookPeriod"
  };
  /**
   * The search arrays hold ten entries, the table columns minus processNote, so their indexes are
   * one lower than the table's from legacyKeyA on.
   */
  private static String[] NAMES_FOR_SEARCH =
  {
      "timestamp", "type", "processCode", "amount", "userId", "legacyKeyA", "legacyKeyB", "amountF", "bookYear", "bookPeriod"
  };
  /**
   * The two empty labels sit at the legacyKeyA and legacyKeyB positions and are filled per match
   * source in initialize.
   */
  private static String[] LABELS =
  {
    "Label.Date", "Label.EventType", "Label.Processing", "Label.amountB", "Label.User", "Label.ProcessNote", "", "", "Label.amountF", "Label.bookYear", "Label.bookPeriod"
  };
  private static String[] LABELS_FOR_SEARCH =
  {
      "Label.Date", "Label.EventType", "Label.Processing", "Label.amountB", "Label.User", "", "", "Label.amountF", "Label.bookYear", "Label.bookPeriod"
  };
  private static String[] TYPES =
  {
    "text", "text", "text", "decimal", "text", "text", "text", "text", "decimal", "decimal", "decimal"
  };
  private static short[] SIZES =
  {
    150, 250, 250, 100, 80, 50, 100, 100, 100, 60, 40
  };
  /**
   * processNote is the only column that cannot be sorted.
   */
  private static boolean[] SORTABLE =
  {
      true, true, true, true, true, false, true, true, true, true, true
  };
  private static Transformer[] TRANSF =
  {
    new DateTimeTransformer(),
    new EventTypeTransformer(),
    new ProcessCodeTransformer(),
    new DecimalToAmountTransformer(),
    null,
    new ProcessNoteTransformer(),
    null,
    null,
    new DecimalToAmountTransformer(),
    new NumberTransformer(),
    new NumberTransformer()
  };
  
  private MatchSource matchSource;
  private MaintenancePanel maintenancePanel;
  private EventEditor editor;
  private ODBTable table;
  private EventManager manager;

  public EventInfoAdapter(ESPProcess process, DataObject dataObject) throws Exception
  {
    super(process, dataObject);
  }

  /**
   * The manager must exist before initialize, which reads its key names and hands it to the
   * editor. initialized is set only at the end of initialize, so a failed setup is retried on the
   * next call.
   */
  public DataObject show(DataObject object) throws Exception
  {
    if (!initialized)
    {
      manager = EventManagerFactory.getInstance(dbData);
      initialize(object);
    }
    // The screen is cleared on each call, so the header and the panel built once are re-added
    // every time.
    clearScreen(true, false);
    object.addUIObject(new Header("Title.EventInfo", "screen_name"));
    object.addUIObject(maintenancePanel);
    return object;
  }

  private void initialize(DataObject object) throws Exception
  {
    // Requires the process to hold the match source, and the session to hold the back action and
    // an MMUser.
    matchSource = (MatchSource) getProcessAttribute("SessionAttr_MatchSource");
    // get back button
    back = ((Action) object.getSessionAttribute("SessionAttr_BackButton")).setIcon("arrow_left.png");
    
    // The query is limited to this match source's id; it is also installed below as the table's
    // calculator and counter.
    EventQuery query = new EventQuery(matchSource.getMatchSourceId(), dbData);
    table = new ODBTable(
      new EventDataReader(),
      query,
      manager.getKeyNames(),
      Constants.NUMBEROFTABLEROWS);
    table.setName("EventInfoAdapter");
    table.setColumnNames(NAMES);
    String[] labels = LABELS.clone();
    table.setColumnLabels(labels);
    table.setColumnLabelsEditable(
        ((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
    table.setColumnSizes(SIZES);
    table.setColumnTypes(TYPES);
    // Only the first six columns are visible. legacyKeyA, legacyKeyB, amountF, bookYear and
    // bookPeriod are reached only through search and filter.
    table.setColumnsToDisplay(new String[]
                         {
                           "timestamp", "type", "processCode", "amount", "userId", "processNote"
                         });
    table.setDisplayTransformers(TRANSF);
    table.orderByColumn("timestamp");
    table.setColumnSortable(SORTABLE);
    table.setSortable(true);
    table.setMultipleSelectable();
    
    table.addDownloadCSVContextAction(LanguageHelper.getString("Label.events"));
    table.addDownloadPDFContextAction(LanguageHelper.getString("Label.events"));


    // Positions 6 and 7 of LABELS, and 5 and 6 of LABELS_FOR_SEARCH, are the legacyKeyA and
    // legacyKeyB columns. They are labelled with this match source's side descriptions. Each
    // adapter fills its own copies of the static arrays.
    String[] searchLabels = LABELS_FOR_SEARCH.clone();
    labels[6] = matchSource.getDescriptionA();
    labels[7] = matchSource.getDescriptionB();
    searchLabels[5] = matchSource.getDescriptionA();
    searchLabels[6] = matchSource.getDescriptionB();
    Map<Object, Object> inputComponents = new HashMap<Object, Object>();
    inputComponents.put("type", EnumHelper.createComboBox("Label.EventType", EventTypeEnum.getCollection(), true));
    inputComponents.put("processCode", EnumHelper.createComboBox("Label.ProcessCode", ProcessCodeEnum.getCollection(), true));
    inputComponents.put("userId", new UserReferenceField("Label.User"));
    inputComponents.put("timestamp", new TimestampSelectionField());
    // The amount search field uses the match source's standard number of decimals, while amountF
    // is built from its label alone.
    inputComponents.put("amount", new DecimalField("Label.amountB", 15, matchSource.getStdDecimals(), false));
    inputComponents.put("amountF", new DecimalField("Label.amount"));
    table.setInputComponents(inputComponents);
    HashMap<String, String> columnsToCalculate = new HashMap<String, String>();
    // Only the amount column gets a sum; amountF has no total.
    columnsToCalculate.put("amount", ODBCalculatorImpl.SUM);
    query.setColumnsToCalculate(columnsToCalculate);
    table.setCalculator(query);
    table.setCounter(query);

    TableHelper.createMenu(table, null, new Action[0]);

    editor = new EventEditor(manager, dbData);

    maintenancePanel = new MaintenancePanel(
      Event.class,
      "Label.event",
      "Label.events",
      table,
      editor,
      finish);

    // Search and filter both use the ten search columns, with labels that carry this match
    // source's side descriptions; typed input goes through EventKeyedTransformer.
    CommonTable.SearchPanel searchPanel = table.createSearchWithFilterPanel(NAMES_FOR_SEARCH, searchLabels, NAMES_FOR_SEARCH, searchLabels, true);
    searchPanel.setDefaultInputTransformer(new EventKeyedTransformer());
    maintenancePanel.setMainTopPanel(searchPanel);
    // Only the details action is left on, so events cannot be created, deleted or edited from this
    // panel.
    maintenancePanel.setCreateEnabled(false);
    maintenancePanel.setDeleteEnabled(false);
    maintenancePanel.setDetailsEnabled(true);
    maintenancePanel.setEditEnabled(false);
    maintenancePanel.setUseWindows(true);
    maintenancePanel.setShowHeaders(false);

    // show back button in main panel button bar
    maintenancePanel.addActionForMainButtonBar(back);

    // Whether the create-filter action is hidden follows the current user's own setting.
    table.hideCreateFilterAction(((MMUser) object.getSessionAttribute("MMUser")).getHideCreateFilter());
    initialized = true;
  }
}
