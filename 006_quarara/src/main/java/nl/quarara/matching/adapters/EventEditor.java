/*
 * Builds the read-only details screen and the update screen for one matching event, and copies
 * edited values back onto the event and its journal. Both screen builders refill the shared
 * processCode, processNote, bookYear and bookPeriod fields. getUpdatedObject later reads those
 * fields, so a screen must be built for the same event before the updated object is taken. For
 * events with process code 1, the screens look up the event's MatchDtaHor record by legacy key.
 * When a record is found, they show a balance warning and a read-only table of journal lines built
 * by createJournalDetailPanel. The login helper and match source come from the session when the
 * editor is constructed.
 */
package nl.quarara.matching.adapters;

import java.util.Collection;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Paragraph;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.Event;
import nl.quarara.matching.db.EventManager;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.JournalDetailDataBean;
import nl.quarara.matching.db.JournalDetailManager;
import nl.quarara.matching.db.JournalDetailManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.enums.JournalStateEnum;
import nl.quarara.matching.enums.ProcessCodeEnum;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.JournalDetailDataReader;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;
import nl.quarara.matching.ui.transformer.EventTypeTransformer;

public class EventEditor extends DefaultEditor
{
  private static final long serialVersionUID = 1L;
  /**
   * Taken from the session at construction and used to find the event's journal in every screen
   * and in getUpdatedObject. The process-code-1 branches shadow it with a match source loaded by
   * the event's own id.
   */
  private MatchSource matchSource;
  /**
   * Rebuilt by each screen method from the event's current code. getUpdatedObject parses its
   * selected option as an int, so the option values must be numeric.
   */
  private ComboBox processCode;
  private TextArea processNote;
  /**
   * Created only when the event has a journal; otherwise they keep whatever an earlier screen
   * left. getUpdatedObject reads them only when a journal exists, so stale values are not used.
   */
  private NumberField bookYear;
  private NumberField bookPeriod;
  /**
   * Nothing in this class sets it to true, so journal detail editors are always created with
   * account editing off.
   */
  private boolean editJrnAccountEnabled = false;
  private LoginHelper loginHelper;
  /**
   * Copied from the session match source and handed to each journal detail panel.
   */
  private String fetchMethod;
  private DBData dbData;

  /**
   * Requires the session to already hold the login helper and a match source under
   * SessionAttr_MatchSource; the match source is dereferenced here to read its fetch method.
   */
  public EventEditor(EventManager manager, DBData dbData) throws Exception {
    super(manager);
    this.dbData = dbData;
    loginHelper = (LoginHelper)	ESPSessionContext.getSessionAttribute(LoginHelper.LOGINHELPER);
    matchSource = (MatchSource) ESPSessionContext.getSessionAttribute("SessionAttr_MatchSource");
    fetchMethod = matchSource.getFetchMethod();
  }

  /**
   * Details variant: the process note and book fields are always read-only here. In
   * getScreenForUpdate they instead follow the journal's processed state.
   */
  protected UIObject getScreenForDetails(Object object) throws Exception {
    Event event = (Event) object;
    Journal journal = event.getJournal(matchSource);
    // A missing journal counts as not processed, so the process code stays editable.
    boolean journalIsProcessed = (journal != null && journal.getState() == JournalStateEnum.PROCESSED);
    
    // The option list is chosen by event type, so different event types offer different process
    // codes.
    processCode = EnumHelper.createComboBox("Label.ProcessCode", ProcessCodeEnum.getCollection(event.getType()), false);
    processCode.setSelectedOptionValue(""+event.getProcessCode());
    processCode.setReadonly(journalIsProcessed);
    processCode.setWidth("150");
    processNote = new TextArea("Label.ProcessNote");
    processNote.setValueAsString(event.getProcessNote());
    processNote.setReadonly(true);
    processNote.setLength(50);
    // Book year and period exist only for events with a journal, and every later use of them sits
    // behind the same null check.
    if (journal != null) {
      bookYear = new NumberField("Label.deviatingBookYear", 4, false);
      bookYear.setReadonly(true);
      bookYear.setLabelWidth(20);
      bookYear.setValue(journal.getBookYear());
      
      bookPeriod = new NumberField("Label.deviatingBookPeriod", 2, false);
      bookPeriod.setReadonly(true);
      bookPeriod.setLabelWidth(20);
      bookPeriod.setValue(journal.getBookPeriod());
    }

    Field eventType = new Field("Label.EventType");
    eventType.setValue(EventTypeEnum.getValue(""+event.getType()));
    eventType.setReadonly(true);
    eventType.setLength(40);
    HeaderPanel headerPanel = new HeaderPanel();
    headerPanel.addUIObject(eventType);

    Panel panel = new Panel();
    FieldGroup fg = new FieldGroup();

    panel.addUIObject(headerPanel);
    
    // Only process code 1 gets the match data lookup, the warning and the journal line table; any
    // other code shows just the process note.
    if (event.getProcessCode() == 1) {
      // Loads the match source by the event's own id rather than using the session one, so the
      // application and source names in the lookup belong to the event.
      MatchSource matchSource = MatchSourceBO.get(event.getMatchSourceId(), this.dbData);
      MatchDtaHor matchDtaHor = null;
      // Both legacy keys must be non-null because they are trimmed. Side B is searched only when
      // key A is blank and key B is not: keys "" and "K1" search application B and source B with
      // "K1", while "K0" and "K1" search side A with "K0".
      if (event.getLegacyKeyA().trim().length() == 0 && event.getLegacyKeyB().trim().length() > 0)
        matchDtaHor = MatchDtaHorBO.get(event.getMatchSourceId(), matchSource.getApplicationB(), matchSource.getSourceB(), event.getLegacyKeyB(), this.dbData);
      else {
        // fall back to legacy key B on side A when nothing is found for key A
        matchDtaHor = MatchDtaHorBO.get(event.getMatchSourceId(), matchSource.getApplicationA(), matchSource.getSourceA(), event.getLegacyKeyA(), this.dbData);
        if (matchDtaHor == null)
          matchDtaHor = MatchDtaHorBO.get(event.getMatchSourceId(), matchSource.getApplicationA(), matchSource.getSourceA(), event.getLegacyKeyB(), this.dbData);
      }
      // Warns for any type above 1 whose matchable amount is not zero. For example, a remaining
      // 12.50 replaces the {0} placeholder of the journal_not_balanced text with 12.50 formatted
      // by DecimalToAmountTransformer, shown in red.
      if (event.getType() > 1 && matchDtaHor != null && matchDtaHor.getAmtMatchable().doubleValue() != 0.0) {
        String lbl = LanguageHelper.getString("journal_not_balanced");
        Label warning = new Label(lbl.replaceAll("\\{0\\}", (String)new DecimalToAmountTransformer().transform(matchDtaHor.getAmtMatchable())));
        warning.setColor("RED");
        panel.addUIObject(warning);
      }
      // Without the record there are no journal lines to show.
      if (matchDtaHor != null)
        panel.addUIObject(createJournalDetailPanel(matchSource, matchDtaHor, event, false, loginHelper, fetchMethod));
      
      // The book fields join the group only under process code 1, so other codes show no book year
      // or period even when a journal exists.
      fg.add(processNote);
      if (journal != null) {
        fg.add(bookYear);
        fg.add(bookPeriod);
      }
    }
    else
      fg.add(processNote);
    panel.addUIObject(fg);
    // Journal state, and the batch panel for a journal with a nonzero batch id, are shown whatever
    // the process code.
    if (journal != null)
    {
      OutputField status = new OutputField("Label.State", "text", JournalStateEnum.getValue(journal.getState()), 10);
      fg.add(status);

      if (journal.getBatchId() != 0)
      {
        // An empty paragraph separates the batch panel from the field group above it.
        panel.addUIObject(new Paragraph(""));
        panel.addUIObject(GeneralHelper.getBatchPanel(
          journal.getBatchId(),
          false,
          true,
          event.getDBData()));
      }
    }
    return panel;
  }
  
  /**
   * Editable variant: process code, note and book fields become read-only once the journal is
   * processed, and the header also carries the journal id.
   */
  protected UIObject getScreenForUpdate(Object object) throws Exception
  {
    Event event = (Event) object;
    Journal journal = event.getJournal(matchSource);
    boolean journalIsProcessed = (journal != null && journal.getState() == JournalStateEnum.PROCESSED);
    
    processCode = EnumHelper.createComboBox(
        "Label.ProcessCode",
        ProcessCodeEnum.getCollection(event.getType()),
        false);
    processCode.setSelectedOptionValue(""+event.getProcessCode());
    processCode.setReadonly(journalIsProcessed);
    processCode.setWidth("150");
    
    processNote = new TextArea("Label.ProcessNote");
    processNote.setValueAsString(event.getProcessNote());
    processNote.setReadonly(journalIsProcessed);
    processNote.setLength(50);
    if (journal != null) {
      bookYear = new NumberField("Label.deviatingBookYear", 4, false);
      bookYear.setReadonly(journalIsProcessed);
      bookYear.setLabelWidth(20);
      bookYear.setValue(journal.getBookYear());
      
      bookPeriod = new NumberField("Label.deviatingBookPeriod", 2, false);
      bookPeriod.setReadonly(journalIsProcessed);
      bookPeriod.setLabelWidth(20);
      bookPeriod.setValue(journal.getBookPeriod());
    }

    Field eventType = new Field("Label.EventType");
    eventType.setValue(EventTypeEnum.getValue(""+event.getType()));
    eventType.setReadonly(true);
    eventType.setLength(40);
    HeaderPanel headerPanel = new HeaderPanel();
    headerPanel.addUIObject(eventType);
    if (journal != null)
    {
      Field journalId = new NumberField("Label.Journal", new Long(journal.getId()), 15);
      journalId.setReadonly(true);
      headerPanel.addUIObject(journalId);
    }
    Panel panel = new Panel();
    FieldGroup fg = new FieldGroup();

    panel.addUIObject(headerPanel);
    if (event.getProcessCode() == 1) {
      MatchSource matchSource = MatchSourceBO.get(event.getMatchSourceId(), this.dbData);
      MatchDtaHor matchDtaHor = null;
      if (event.getLegacyKeyA().trim().length() == 0 && event.getLegacyKeyB().trim().length() > 0)
        matchDtaHor = MatchDtaHorBO.get(event.getMatchSourceId(), matchSource.getApplicationB(), matchSource.getSourceB(), event.getLegacyKeyB(), this.dbData);
      else {
        matchDtaHor = MatchDtaHorBO.get(event.getMatchSourceId(), matchSource.getApplicationA(), matchSource.getSourceA(), event.getLegacyKeyA(), this.dbData);
      }
      // Here the retry with key B on side A happens only for event type 24, whereas
      // getScreenForDetails retries for every type when the side A lookup finds nothing.
      if (matchDtaHor == null && event.getType() == 24)
        matchDtaHor = MatchDtaHorBO.get(event.getMatchSourceId(), matchSource.getApplicationA(), matchSource.getSourceA(), event.getLegacyKeyB(), this.dbData);
      // Type 32 is excluded from the balance warning here; it is also the type for which
      // createJournalDetailPanel builds revalue lines.
      if (event.getType() > 1 && event.getType() != 32 && matchDtaHor != null && matchDtaHor.getAmtMatchable().doubleValue() != 0.0) {
        String lbl = LanguageHelper.getString("journal_not_balanced");
        Label warning = new Label(lbl.replaceAll("\\{0\\}", (String)new DecimalToAmountTransformer().transform(matchDtaHor.getAmtMatchable())));
        warning.setColor("RED");
        panel.addUIObject(warning);
      }
      if (matchDtaHor != null)
        panel.addUIObject(createJournalDetailPanel(matchSource, matchDtaHor, event, false, loginHelper, fetchMethod));
      
      fg.add(processNote);
      if (journal != null) {
        fg.add(bookYear);
        fg.add(bookPeriod);
      }
    }
    else
      fg.add(processNote);
    panel.addUIObject(fg);
    if (journal != null)
    {
      OutputField status = new OutputField("Label.State", "text", JournalStateEnum.getValue(journal.getState()), 10);
      fg.add(status);

      if (journal.getBatchId() != 0)
      {
        panel.addUIObject(new Paragraph(""));
        panel.addUIObject(GeneralHelper.getBatchPanel(
          journal.getBatchId(),
          false,
          true,
          event.getDBData()));
      }
    }
    return panel;
  }

  /**
   * Events can never be deleted through this editor, whatever object is passed.
   */
  public boolean allowDelete(Object object) throws Exception
  {
    return false;
  }
  
  /**
   * Reads the fields of the screen built last, so it must follow getScreenForUpdate for the same
   * event.
   */
  public Object getUpdatedObject(UIObject updateScreen) throws Exception
  {
    Event event = (Event) super.getUpdatedObject(updateScreen);
    // Integer.parseInt throws NumberFormatException when the selected option value is not a
    // number, which makes the whole update fail.
    event.setProcessCode(Integer.parseInt(processCode.getSelectedOptionValue()));
    event.setProcessNote(processNote.getValue());
    // The journal is fetched again through the session match source, and book year and period are
    // copied onto it only when one exists.
    Journal journal = event.getJournal(matchSource);
    if (journal != null) {
      journal.setBookYear(bookYear.getIntValue());
      journal.setBookPeriod(bookPeriod.getIntValue());
    }
    return event;
  }
  
  /**
   * Builds a MaintenancePanel of the journal lines derived from the MatchDtaHor record. Both
   * callers pass edit false, so rows are neither multi-selectable nor editable, and copy, create
   * and delete are always off.
   */
  private MaintenancePanel createJournalDetailPanel(MatchSource matchSource, MatchDtaHor matchDtaHor,
                                                    Event event,
                                                    boolean edit,
                                                    LoginHelper loginHelper,
                                                    String fetchMethod) 
    throws Exception
  {
    JournalDetailManager manager = JournalDetailManagerFactory.getInstance(this.dbData);
    Collection<JournalDetailDataBean> beans = null;
    // Types 0 and 1 give import lines and type 32 gives revalue lines. Every other type gives
    // close lines; type 24, for example, falls to the close case.
    if (event.getType() == 0 || event.getType() == 1)
      beans = JournalBO.createJournalDetailDataBeansForImport(matchSource, matchDtaHor, false);
    else if (event.getType() == 32)
      beans = JournalBO.createJournalDetailDataBeansForRevalue(matchSource, matchDtaHor, false);
    else
      beans = JournalBO.createJournalDetailDataBeansForClose(matchSource, matchDtaHor, false);
    CollectionTable table = new CollectionTable(
      new JournalDetailDataReader(matchSource, loginHelper),
      beans,
      Constants.NUMBEROFTABLEROWS);
    table.setName("JournalDetailAdapter");
    // Names, labels, sizes, types and transformers are parallel five-entry arrays matched by
    // position, so changing a column means changing all of them.
    table.setColumnNames(new String[]
                         {
                           "accountId", "accountDescription", "amountDebit", "amountCredit", "eventType"
                         });
    table.setColumnLabels(new String[]
                          {
                            "Label.jrnAccount", "Label.description", "Label.debit", "Label.credit", "Label.EventType"
                          });
    // Only admins may edit the column labels. This requires an MMUser in the session.
    table.setColumnLabelsEditable(
      ((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
    table.setColumnSizes(new short[]
                         {
                           100, 250, 100, 100, 250
                         });
    table.setColumnTypes(new String[]
                         {
                           "text", "text", "decimal", "decimal", "text"
                         });
    // Debit and credit go through the amount formatter and the last column through the event type
    // transformer; account id and description show raw values.
    table.setDisplayTransformers(new Transformer[]
                               {
                                 null,
                                 null,
                                 new DecimalToAmountTransformer(),
                                 new DecimalToAmountTransformer(),
                                 new EventTypeTransformer()
                               });
    if (edit)
      table.setMultipleSelectable();
    JournalDetailEditor editor = new JournalDetailEditor(manager, editJrnAccountEnabled, this.dbData);
    MaintenancePanel maintenancePanel = new MaintenancePanel(
        JournalDetail.class,
        "Label.jrnAccount",
        "Label.jrnAccounts",
        table,
        editor,
        null);
    maintenancePanel.setCopyEnabled(false);
    maintenancePanel.setCreateEnabled(false);
    maintenancePanel.setDeleteEnabled(false);
    maintenancePanel.setEditEnabled(edit);
    maintenancePanel.setShowHeaders(false);
    maintenancePanel.setUseWindows(true);
    return maintenancePanel;
  }
}
