/*
 * Builds and drives the screen that lists invoice processes and the follow-up queues for mailing,
 * printing, uploading to Anachron and sending via Peppol. main reads the user's level (niveau),
 * data environment and user group from the session. getProcessPanel then builds either one process
 * table (level "S") or a tabbed panel with one BillingODBTable per queue, each filtered on status,
 * send method and scope. Toolbar and row context actions act on the selected InvoiceProcess
 * objects: they delete, retry, print, mail, upload or download XML, PDF or job logs. Results are
 * queued in messages and shown the next time main runs, on the tab stored in activeTabNr.
 */
package nl.braravel.billing.adapters;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.InvoiceProcessConnector;
import nl.braravel.billing.db.EverbindingSettings;
import nl.braravel.billing.db.EverbindingSettingsManagerFactory;
import nl.braravel.billing.db.EverbindingSettingsPK;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.db.InvoiceProcessDataBean;
import nl.braravel.billing.db.InvoiceProcessManagerFactory;
import nl.braravel.billing.db.StickyAttachment;
import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.dbhelpers.InvoiceAttachmentsHelper;
import nl.braravel.billing.dbhelpers.InvoiceProcessHelper;
import nl.braravel.billing.dbhelpers.StickyAttachmentHelper;
import nl.braravel.billing.uiobjects.BillingCloseWindowAction;
import nl.braravel.billing.uiobjects.BillingODBTable;
import nl.braravel.billing.uiobjects.BillingWindow;
import nl.braravel.billing.uiobjects.RowContextAction;
import nl.braravel.billing.util.BillingInputComponentSupplier;
import nl.braravel.billing.util.helpers.BillingXMLHelper;
import nl.braravel.billing.util.helpers.EN16931Helper;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.util.helpers.IngisHelper;
import nl.braravel.billing.util.helpers.PeppolHelper;
import nl.braravel.billing.util.helpers.UBLSI21Helper;
import nl.braravel.billing.util.transformers.DateAndTimeTransformer;
import nl.braravel.billing.util.transformers.ImageTransFormer;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.session.FAKSessionBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.ConfirmationWindow;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.EmailWindow;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Paragraph;
import nl.quarara.esp.uiobjects.ProgressBar;
import nl.quarara.esp.uiobjects.RadioButton;
import nl.quarara.esp.uiobjects.RadioGroup;
import nl.quarara.esp.uiobjects.Separator;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TabActivateAction;
import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.esp.uiobjects.TableHeaderField;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.CursorEntry;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.mail.Attachment;

public class InvoiceProcessAdapter extends BillingAdapter
{

  /**
   * Default layout for the "S" level table, as pipe-separated key=value pairs: one width per
   * column, then tableWidth and tableHeight, a semicolon-separated columnsToDisplay list, and the
   * sort column with its direction (runnummer, descending).
   */
  private static final String defaultTableSettingsSYS ="" +
      "selectColumn=22|administratie=102|attachments=50|boekjaar=40|conceptfactuurnummer=101|dataOmgeving=90|definitieffactuurnummer=94|endTime=70|factuurAfdrukken=10|factuurDatum=323|error=16|gebrID=85|gebruiksgroep=94|gebruiksgroepBoekjaar=40|gegevensSoort=10|jobLog=120|omschrijving=240|pDFCreated=29|periode=20|printed=50|runnummer=81|startTime=70|status=79|submitDate=80|submitTime=78|userID=100|sent=50|tableWidth=980|tableHeight=339|columnsToDisplay=error;dataOmgeving;administratie;gebruiksgroep;conceptfactuurnummer;status;definitieffactuurnummer;startTime;endTime;omschrijving|sortedColumn=runnummer|desc=true";
  /**
   * Default layout for the "A" level tables, in the same pipe-separated format. It also shows
   * gebrID, runnummer, mailSent and pDFCreated, and it sorts on runnummer descending.
   */
  private static final String defaultTableSettingsAPL ="" +
      "selectColumn=22|addWritingPaper=50|addWritingPaperAtSendMail=50|administratie=50|boekjaar=40|conceptfactuurnummer=101|dataBibliotheek=100|dataOmgeving=30|definitieffactuurnummer=94|endTime=70|fAKVersie=90|factuurDatum=323|error=16|gebrID=85|gebruiksgroep=100|gebruiksgroepBoekjaar=40|mailSent=29|object=120|omschrijving=287|pDFCreated=29|periode=20|runnummer=81|sendMail=50|startTime=70|status=71|submitTime=78|systeem=240|transnr=50|userID=100|volgnr=50|password=240|tableWidth=980|tableHeight=339|columnsToDisplay=error;dataOmgeving;conceptfactuurnummer;status;definitieffactuurnummer;startTime;endTime;gebrID;runnummer;omschrijving;mailSent;pDFCreated|sortedColumn=runnummer|desc=true";
  /**
   * Default layout for the "G" level tables. It uses the timestamp columns instead of the separate
   * time columns, pages 25 rows at a time and sorts on endTimeStamp ascending. Every table built
   * for level "G" gets this string as its default settings.
   */
  private static final String defaultTableSettingsGBR ="" +    
      "selectColumn=22|administratie=50|attachments=20|boekjaar=40|conceptfactuurnummer=100|dataOmgeving=30|definitieffactuurnummer=105|endTimeStamp=127|factuurAfdrukken=10|factuurDatum=323|error=16|gebrID=85|gebruiksgroep=100|gebruiksgroepBoekjaar=40|gegevensSoort=10|jobLog=120|omschrijving=261|pDFCreated=20|periode=20|printed=50|runnummer=72|sessionNumber=150|startTimeStamp=126|status=71|submitTimeStamp=160|userID=100|sent=50|tableWidth=980|tableHeight=339|columnsToDisplay=error;conceptfactuurnummer;status;definitieffactuurnummer;startTimeStamp;gebrID;runnummer;omschrijving;pDFCreated;attachments|pageSize=25|sortedColumn=endTimeStamp|desc=false";

  // fields to be displayed in the list of InvoiceProcesses
  private HashSet processFieldKeySet; // HashSet of field keys for invoices
  private String[] processSearchNames; // names of fields to be searched
  private String[] processColumnNames; // names of columns to be displayed in the table
  /**
   * Filled by initProcessData with one search input component per ordered search name, and handed
   * to the process table through setInputComponents.
   */
  private HashMap processOrderedSearchInputComponents = new HashMap(); // the ordered HashMap of input components for the columns
  private String[] processOrderedColumnNames; // ordered array of all column names
  private String[] processOrderedSearchNames; // ordered array of all search field names
  private String[] processOrderedFieldTypes; // ordered array of Types of fields
  private Transformer[] processKeyTransformers; // ordered array of Transformers of a searched or filtered value
  private String[] processOrderedColumnLabels; // ordered array of Labels for the columns
  private String[] processOrderedToolTips; // ordered array of tooltips
  private boolean[] processColumnsSortable; // ordered array of sortable columns
  private Transformer[] processDisplayTransFormers; // ordered array of Transformers
  private Set processOrderedFieldKeyMap;
  /**
   * Passed to getColumnsSortable as the set of columns to mark not sortable. Nothing in this class
   * adds to it, so its content alone decides nothing here.
   */
  private Set nonSortableProcessColumnNames = new HashSet(); // fields not sortable

  private Panel activePanel;
  /**
   * Copied from the session on each main call. The table filters and the Peppol settings query
   * embed it inside single quotes.
   */
  private String dataOmgeving;
  private String gebruiksgroepCode;
  /**
   * Session level code that steers the whole screen. "S" gets one untabbed table, "A" sees
   * everything in its data environment, and "G" is also limited to its own gebruiksgroep and is
   * the only level offered the send, print and upload actions.
   */
  private String niveau;
  /**
   * Index of the tab to show when getProcessPanel next builds the screen. Refresh, delete, retry,
   * upload and mail set it, so that after the action the user lands back on the tab they worked
   * in.
   */
  private int activeTabNr = 0;
  /**
   * The five tables are rebuilt by updateOtherTabs whenever the process table auto-reloads, so a
   * reference held elsewhere can go stale after a reload.
   */
  private BillingODBTable processTable;
  private BillingODBTable mailTable;
  private BillingODBTable printTable;
  private BillingODBTable anachronTable;
  private BillingODBTable peppolTable;
  private TabbedPanel tabbedPanel;

  /**
   * Fixed positions of the first three tabs. Positions 3 and 4 are shared: Anachron and Peppol
   * take them in the order they are added.
   */
  private static final int TAB_PROCESS = 0;
  private static final int TAB_MAIL = 1;
  private static final int TAB_PRINT = 2;
  private static final int TAB_3 = 3;
  private static final int TAB_4 = 4;
  /**
   * Both optional tab positions start at 9, which matches no case in getTabLabel. getProcessPanel
   * sets them to 3 or 4 only when the tab is actually added.
   */
  private int TAB_ANACHRON = 9;
  private int TAB_PEPPOL = 9;

  private boolean addWritingPaperValueSelected; // true once the writing paper option has been chosen in the dialog
  private boolean useStickyAttachments = false;

  /**
   * Confirmation messages queued by upload and mail handlers. main adds them to the next screen
   * once and then clears the list.
   */
  private ArrayList messages = new ArrayList();
  /**
   * Whether attachments go with a mail. It is reset from the configuration in main and in
   * getEmailWindow, and the writing-paper dialog's checkbox overwrites it before the email window
   * is built.
   */
  boolean bBijlageBijEmail = false;
  /**
   * Set to true by getProcessPanel when the Anachron or Peppol tab is added. Nothing in this class
   * sets them back to false, so updateOtherTabs keeps refreshing those tabs for the rest of the
   * adapter's life.
   */
  boolean bIngisTab = false;
  boolean bPeppoltab = false;

  public InvoiceProcessAdapter(DataObject dataObject) throws Exception
  {
    super(dataObject);
  }

  /**
   * Entry point and rebuild target for most actions. The order matters: fillKeyMaps must fill the
   * field key arrays, and the session values must be read, before getProcessPanel, because
   * initProcessData and every table filter depend on them.
   */
  public DataObject main(DataObject dataObject) throws Exception
  {
    // Clears the previous screen content so the rebuilt panel does not stack on top of the old
    // one.
    clearScreen(true, false);
    fillKeyMaps();
    this.niveau = BillingConnectionHelper.getFAKSessionBean().getNiveau();
    this.dataOmgeving = BillingConnectionHelper.getFAKSessionBean().getDataOmgeving();
    this.gebruiksgroepCode = BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepCode();
    activePanel = getProcessPanel();
    dataObject.addUIObject(activePanel);
    // Messages queued during the previous action, for example "2 invoices sent", are shown once.
    // They are cleared right away so a later reload does not repeat them.
    if (messages.size() > 0)
    {
      dataObject.addUIObject(messages);
      messages.clear();
    }
    // Re-reads the attachment default after the panel is built. Any choice made in an earlier
    // dialog therefore does not carry over to the next mail.
    bBijlageBijEmail = ApplicationConfiguration.getInstance().getIncludeAttachmentsAtMailSending();
    return dataObject;
  }

  /**
   * Builds the visible panel. initProcessData must run first, because every table constructor
   * below reads the ordered column arrays it fills. Level "S" gets the process table with a
   * search-and-filter panel and no tabs. Other levels get a tabbed panel whose tab set depends on
   * Anachron data and the Peppol licence.
   */
  private Panel getProcessPanel() throws Exception
  {
    initProcessData(dataObject);

    Panel panel = new Panel();
    Header header = new Header("facturen-in-verwerking", "screen_name");
    panel.addUIObject(header);
    // for 'Systeembeheerder' no tabs; 
    if ("S".equals(niveau))
    {
      // For level "S" the table is reloaded once more before display, and no other queue tables
      // are built. The tabbedPanel field stays null in that case.
      processTable = getProcessTable();
      processTable.reload();
      panel.addUIObject(createSearchPanel(processTable));
      panel.addUIObject(processTable);
      panel.addUIObject(getProcessFloatBar(processTable));
    }
    else
    {
      // Tabs are added in a fixed order: process, mail, print, then optionally Anachron at index 3
      // and Peppol at index 3 or 4. The TAB_ constants and getTabLabel rely on this order.
      tabbedPanel = new TabbedPanel();
      // process
      processTable = getProcessTable();
      Tab tab1 = getProcessTab();
      // On each activation the tab drops its old panel, reloads the table and adds a freshly built
      // panel. This way row counts and search state reflect the database at the moment the tab is
      // opened.
      tabbedPanel.add(tab1, new TabActivateAction(tab1, tabbedPanel)
      {
        public boolean execute(DataObject dataObject) throws Exception
        {
          tab1.removeUIObjects(Panel.class, true);
          processTable.reload();
          tab1.add(getProcessTabPanel());
          return super.execute(dataObject);
        }
      });
      // mail
      mailTable = getMailTable();
      Tab tab2 = getMailTab();
      tabbedPanel.add(tab2, new TabActivateAction(tab2, tabbedPanel)
      {
        public boolean execute(DataObject dataObject) throws Exception
        {
          tab2.removeUIObjects(Panel.class, true);
          mailTable.reload();
          tab2.add(getMailTabPanel());
          return super.execute(dataObject);
        }
      });
      // print
      printTable = getPrintTable();
      Tab tab3 = getPrintTab();
      tabbedPanel.add(tab3, new TabActivateAction(tab3, tabbedPanel)
      {
        public boolean execute(DataObject dataObject) throws Exception
        {
          tab3.removeUIObjects(Panel.class, true);
          printTable.reload();
          tab3.add(getPrintTabPanel());
          return super.execute(dataObject);
        }
      });


      // anachron
      String adm = "";
      // The administration code is only needed at level "G". It narrows the Peppol settings lookup
      // below to the user's own administration; at other levels adm stays empty and is not used.
      if (niveau.equals("G"))
      {
        FAKSessionBean fab = BillingConnectionHelper.getFAKSessionBean();
        adm = fab.getAdministratieCode();
      }
      // The Anachron tab appears only when its filtered table already holds at least one row. An
      // empty queue therefore gets no tab at all on this build.
      anachronTable = getAnachronTable();
      if (anachronTable != null)
      {
        if (anachronTable.getCount() > 0)
        {
          bIngisTab = true;
        }
      }
      if (bIngisTab)
      {
        if (anachronTable == null)
        {
          anachronTable = getAnachronTable();
        }
        // Fixes the Anachron tab at index 3, ahead of any Peppol tab, so that getTabLabel and
        // updateOtherTabs can find it by position.
        TAB_ANACHRON = TAB_3;
        Tab tab4 = getAnachronTab();
        tabbedPanel.add(tab4, new TabActivateAction(tab4, tabbedPanel)
        {
          public boolean execute(DataObject dataObject) throws Exception
          {
            tab4.removeUIObjects(Panel.class, true);
            anachronTable.reload();
            tab4.add(getAnachronTabPanel());
            return super.execute(dataObject);
          }
        });
      }

      // Peppol
      if (ApiHelper.isLicensedForPeppol())
      {
        // With a Peppol licence, the tab is shown when the Peppol queue has rows. Failing that, it
        // is shown when any EverbindingSettings row for this data environment (and, at level "G",
        // this administration) has a non-blank OAuth URL.
        peppolTable = getPeppolTable();
        if (peppolTable != null && peppolTable.getCount() > 0)
          bPeppoltab = true;
        else // look for EverbindingSettings
        {
          // The query is built as text. For dataOmgeving "X" at level "G" with administration "01"
          // it reads: dataOmgeving='X' AND administratie='01'.
          String query2 = "dataOmgeving='"+dataOmgeving+"'";
          if (niveau.equals("G"))
          {
            query2 += " AND " + "administratie" + "='"+adm+"'";
          }
          Collection col = EverbindingSettingsManagerFactory.getInstance().getCollection(QueryFactory.create(query2));
          if (col != null && col.size() > 0)
          {
            for (Iterator it = col.iterator();it.hasNext();)
            {
              EverbindingSettings everbindingSetting = (EverbindingSettings)it.next();
              // The first settings row with a non-blank trimmed OAuth URL is enough to show the
              // tab, so the loop stops there.
              if (everbindingSetting.getOautURL().trim().length() > 0)
              {
                bPeppoltab = true;
                break;
              }
            }
          }
        }
      }
      if (bPeppoltab)
      {
        if (peppolTable == null)
        {
          peppolTable = getPeppolTable();
        }
        // Peppol takes index 4 when the Anachron tab precedes it, otherwise index 3. For example,
        // with no Anachron rows it becomes TAB_3, and getTabLabel then gives index 3 the Peppol
        // label.
        TAB_PEPPOL = bIngisTab ? TAB_4 : TAB_3;
        Tab tab5 = getPeppolTab();
        tabbedPanel.add(tab5, new TabActivateAction(tab5, tabbedPanel)
        {
          public boolean execute(DataObject dataObject) throws Exception
          {
            tab5.removeUIObjects(Panel.class, true);
            peppolTable.reload();
            tab5.add(getPeppolTabPanel());
            return super.execute(dataObject);
          }
        });
      }

      // Restores the tab the last action stored. If that index refers to an optional tab missing
      // from this build, the tabbed panel decides what happens.
      tabbedPanel.setActiveTab(activeTabNr);
      panel.addUIObject(tabbedPanel);
    }
    return panel;
  }

  /**
   * Used only on the untabbed "S" screen. It creates a search panel with a filter part over the
   * ordered search names and attaches the matching input components to the table.
   */
  private UIObject createSearchPanel(BillingODBTable table) throws Exception
  {
    CommonTable.SearchPanel sp = table.createSearchWithFilterPanel(processOrderedSearchNames,true);
    table.setInputComponents(getSearchPanelInputComponents(InvoiceProcess.class, processOrderedSearchNames));
    return sp;
  }
  
  /**
   * Asks the supplier for an input component per field name and keeps only non-null ones. A field
   * with no component therefore gets none in the map rather than a null entry.
   */
  private Map getSearchPanelInputComponents(Class clazz, String[] orderedSearchNames) throws Exception
  {
    Map searchPanelInputComponents = new HashMap();
    for (int i = 0; i < orderedSearchNames.length; i++)
    {
      InputComponent ic = BillingInputComponentSupplier.getInputComponent(clazz, orderedSearchNames[i]);
      if (ic != null)
      {
        searchPanelInputComponents.put(orderedSearchNames[i], ic);
      }
    }
    return searchPanelInputComponents;
  }

  /**
   * The label shows the row count of the process table, which getProcessTable has already loaded.
   * The same panel builder is reused when the tab is reactivated.
   */
  private Tab getProcessTab() throws Exception
  {
    Tab tab = new Tab(getTabLabel(TAB_PROCESS, processTable.getCount()));
    tab.setName("process");
    tab.add(getProcessTabPanel());
    return tab;
  }

  /**
   * Unlike the other tabs, the process tab uses createSearch with three true flags instead of
   * createSearchWithFilterPanel.
   */
  private Panel getProcessTabPanel() throws Exception
  {
    Panel panel = new Panel();
    panel.addUIObject(processTable.createSearch(processSearchNames, true, true, true));
    panel.addUIObject(processTable);
    panel.addUIObject(getProcessFloatBar(processTable));
    return panel;
  }

  private Tab getMailTab() throws Exception
  {
    Tab tab = new Tab(getTabLabel(TAB_MAIL, mailTable.getCount()));
    tab.setName("mail");
    tab.add(getMailTabPanel());
    return tab;
  }

  /**
   * The mail, print, Anachron and Peppol panels are all built the same way: search-with-filter
   * panel, then table, then the tab's own float bar.
   */
  private Panel getMailTabPanel() throws Exception
  {
    Panel panel = new Panel();
    panel.addUIObject(mailTable.createSearchWithFilterPanel(processSearchNames,false));
    panel.addUIObject(mailTable);
    panel.addUIObject(getMailFloatBar(mailTable));
    return panel;
  }

  private Tab getPrintTab() throws Exception
  {
    Tab tab = new Tab(getTabLabel(TAB_PRINT, printTable.getCount()));
    tab.setName("print");
    tab.add(getPrintTabPanel());
    return tab;
  }

  private Panel getPrintTabPanel() throws Exception
  {
    Panel panel = new Panel();
    panel.addUIObject(printTable.createSearchWithFilterPanel(processSearchNames,false));
    panel.addUIObject(printTable);
    panel.addUIObject(getPrintFloatBar(printTable));
    return panel;
  }


  private Tab getAnachronTab() throws Exception
  {
    Tab tab = new Tab(getTabLabel(TAB_ANACHRON, anachronTable.getCount()));
    tab.setName("anachron");
    tab.add(getAnachronTabPanel());
    return tab;
  }

  private Panel getAnachronTabPanel() throws Exception
  {
    Panel panel = new Panel();
    panel.addUIObject(anachronTable.createSearchWithFilterPanel(processSearchNames,false));
    panel.addUIObject(anachronTable);
    panel.addUIObject(getAnachronFloatBar(anachronTable));
    return panel;
  }


  private Tab getPeppolTab() throws Exception
  {
    Tab tab = new Tab(getTabLabel(TAB_PEPPOL, peppolTable.getCount()));
    tab.setName("Peppol");
    tab.add(getPeppolTabPanel());
    return tab;
  }

  private Panel getPeppolTabPanel() throws Exception
  {
    Panel panel = new Panel();
    panel.addUIObject(peppolTable.createSearchWithFilterPanel(processSearchNames, false));
    panel.addUIObject(peppolTable);
    panel.addUIObject(getEVerbindingFloatBar(peppolTable));
    return panel;
  }

  /**
   * Maps a tab position to its translated label and appends the row count when it is positive. For
   * example, TAB_PRINT with size 4 gives the "facturen-te-printen" text followed by " (4)", while
   * size 0 gives the bare text.
   */
  private String getTabLabel(int nr, long size) throws Exception
  {
    String label = null;
    switch (nr)
    {
      case TAB_PROCESS:
        label = translate("facturen-in-verwerking");
        break;
      case TAB_MAIL:
        label = translate("facturen-te-mailen");
        break;
      case TAB_PRINT:
        label = translate("facturen-te-printen");
        break;
      // Positions 3 and 4 are labelled by checking which optional tab holds them. If neither
      // matches, label stays null and a positive size would produce the text "null (n)".
      case TAB_3:
        if (TAB_ANACHRON == TAB_3) label = translate("facturen-te-versturen-naar-anachron");
        if (TAB_PEPPOL == TAB_3) label = translate("facturen-te-versturen-via-Peppol");
        break;
      case TAB_4:
        if (TAB_ANACHRON == TAB_4) label = translate("facturen-te-versturen-naar-anachron");
        if (TAB_PEPPOL == TAB_4) label = translate("facturen-te-versturen-via-Peppol");
        break;
    }
    if (size > 0) label += " ("+size+")";
    return label;
  }

  /**
   * Available actions depend on level. "S" may delete and clean up, "A" may retry and clean up,
   * and "G" may only retry; the delete and cleanup handlers depend on these restrictions.
   */
  private FloatBar getProcessFloatBar(ODBTable table) throws Exception
  {
    FloatBar bar = new FloatBar();
    bar.addAction(getRefreshAction(table,TAB_PROCESS));
    if (niveau.equals("S"))
    {
      bar.addAction(getDeleteAction(table,TAB_PROCESS));
      bar.addAction(getClearAllProcessedAction(table));
    }
    else if (niveau.equals("A"))
    {
      bar.addAction(getRetryAction(table));
      bar.addAction(getClearAllProcessedAction(table));
    }
    else if (niveau.equals("G"))
    {
      bar.addAction(getRetryAction(table));
    }
    bar.addAction(getCloseAction());
    return bar;
  }

  /**
   * Every level can refresh and delete mail rows, but only "G" can open the send window or
   * download the PDFs.
   */
  private FloatBar getMailFloatBar(ODBTable table)
  {
    FloatBar bar = new FloatBar();
    bar.addAction(getRefreshAction(table,TAB_MAIL));
    bar.addAction(getDeleteAction(table,TAB_MAIL));
    if (niveau.equals("G"))
    {
      bar.addAction(getEmailAction(table));
      bar.addAction(getShowInvoicePDFAction(table));
    }
    bar.addAction(getCloseAction());
    return bar;
  }

  private FloatBar getPrintFloatBar(ODBTable table)
  {
    FloatBar bar = new FloatBar();
    bar.addAction(getRefreshAction(table,TAB_PRINT));
    bar.addAction(getDeleteAction(table,TAB_PRINT));
    if (niveau.equals("G"))
    {
      bar.addAction(getPrintPDFAction(table));
      bar.addAction(getShowInvoicePDFAction(table));
    }
    bar.addAction(getCloseAction());
    return bar;
  }

  /**
   * The test upload button appears only when debug logging is on. It sends the upload with the
   * test flag set.
   */
  private FloatBar getAnachronFloatBar(ODBTable table)
  {
    FloatBar bar = new FloatBar();
    bar.addAction(getRefreshAction(table,TAB_ANACHRON));
    bar.addAction(getDeleteAction(table,TAB_ANACHRON));
    if (niveau.equals("G"))
    {
      bar.addAction(getUploadAction(table));
      if (Log.debug())
        bar.addAction(getTestUploadAction(table));
      bar.addAction(getShowInvoicePDFAction(table));
    }
    bar.addAction(getCloseAction());
    return bar;
  }

  private FloatBar getEVerbindingFloatBar(ODBTable table)
  {
    FloatBar bar = new FloatBar();
    bar.addAction(getRefreshAction(table,TAB_PEPPOL));
    bar.addAction(getDeleteAction(table,TAB_PEPPOL));
    if (niveau.equals("G"))
    {
      bar.addAction(getUploadActionPeppol(table));
      bar.addAction(getShowInvoicePDFAction(table));
    }
    bar.addAction(getCloseAction());
    return bar;
  }

  /**
   * Called from the process table's auto-reload. It rebuilds the queue tables, which reload in
   * their constructors, and rewrites every tab label with fresh counts, so processes that reach
   * status 100 show up in the other tab counts while the user watches. Optional tabs are touched
   * only when their flag is set.
   */
  private void updateOtherTabs(ODBTable table) throws Exception
  {
    mailTable = getMailTable();
    printTable = getPrintTable();
    if (bIngisTab) anachronTable = getAnachronTable();
    if (bPeppoltab) peppolTable = getPeppolTable();
    Tab tab1 = tabbedPanel.getTab(TAB_PROCESS);
    Tab tab2 = tabbedPanel.getTab(TAB_MAIL);
    Tab tab3 = tabbedPanel.getTab(TAB_PRINT);
    Tab tab4 = null;
    Tab tab5 = null;
    if (bIngisTab) tab4 = tabbedPanel.getTab(TAB_ANACHRON);
    if (bPeppoltab) tab5 = tabbedPanel.getTab(TAB_PEPPOL);
    tab1.setLabel(getTabLabel(TAB_PROCESS, processTable.getCount()));
    tab2.setLabel(getTabLabel(TAB_MAIL, mailTable.getCount()));
    tab3.setLabel(getTabLabel(TAB_PRINT, printTable.getCount()));
    if (bIngisTab) tab4.setLabel(getTabLabel(TAB_ANACHRON, anachronTable.getCount()));
    if (bPeppoltab) tab5.setLabel(getTabLabel(TAB_PEPPOL, peppolTable.getCount()));
  }

  /**
   * Builds the live process table: processes below status 100, ordered by submitSequence
   * ascending. For non-"S" levels it auto-reloads every 1500 units until nothing more can change.
   */
  private BillingODBTable getProcessTable() throws Exception
  {
    BillingODBTable table = new BillingODBTable(InvoiceProcessManagerFactory.getInstance(), getTableReader())
    {
      // Runs after each automatic reload. It stops auto-reloading when the table is empty or when
      // every listed process is in error, since neither case will progress by itself, and it keeps
      // polling otherwise.
      public void postAutoReload() throws Exception
      {
        // update the other tables and their tab labels
        updateOtherTabs(this);
        boolean autoReload = true;
        long invoiceProcessesCount = getCount();
        long invoiceProcessesWithErrorCount = 0;
        // With zero rows the table is cleared and polling stops. The reload below then shows the
        // empty state once.
        if (invoiceProcessesCount == 0)
        {
          autoReload = false;
          clearTable();
        }
        else
        {
          Collection c = getCursorEntrys();
          for (Iterator i = c.iterator(); i.hasNext();)
          {
            CursorEntry cursorEntry = (CursorEntry)i.next();
            InvoiceProcess ip = (InvoiceProcess)cursorEntry.getObject();
            if (ip.getError())
            {
              invoiceProcessesWithErrorCount ++;
            }
          }
          // Example: 3 processes listed and 3 in error stops polling, while 3 listed and 2 in
          // error keeps it on. Only the cursor entries of the current load are counted.
          if (invoiceProcessesWithErrorCount == invoiceProcessesCount)
          {
            autoReload = false;
          }
        }
        if (autoReload)
        {
          setAutoReload(true);
        }
        else
        {
          // Polling is switched off before the final reload, so that reload does not start another
          // auto-reload cycle.
          setAutoReload(false);
          reload();
        }

      }
    };
    table.setColumnNames(processOrderedColumnNames);
    table.setColumnTypes(processOrderedFieldTypes);
    table.setKeyTransformers(processKeyTransformers);
    table.setColumnLabels(processOrderedColumnLabels);
    table.setColumnTooltipCodes(processOrderedToolTips);
    table.setColumnSortable(processColumnsSortable);
    // Sort order and the defaults below are applied before the level-specific settings and filter,
    // and the reload at the end uses all of them.
    table.orderByColumn("submitSequence");
    table.setDescending(false);
    table.setDisplayTransformers(processDisplayTransFormers);
    table.setHeight(376);
    table.setSortable(true);
    // multiple select
    if (!"S".equals(niveau))
    {
      // Below "S" the rows cannot be selected at all. Retry works on all processes in error rather
      // than on a selection. Only "S" can select several rows to delete.
      table.setSelectable(false);
    }
    else
    {
      table.setMultipleSelect(true);
    }
    table.setInputComponents(processOrderedSearchInputComponents);
    table.setTextCodeSingleObject("invoice");
    table.setTextCodeMultipleObjects("invoices");
    // Status is compared as a quoted string, '100'. Level "S" gets no filter at all, so it sees
    // processes of every status and environment.
    String processFilter = "status" +"<'100'";
    if (niveau.equals("G"))
    {
      table.setDefaultSettings(defaultTableSettingsGBR);
      // The gebruiksgroep code has its single quotes doubled before being embedded. For example,
      // O'B becomes 'O''B' in the filter text.
      table.setFilter(processFilter+" AND "+"dataOmgeving"+"='"+ dataOmgeving+"' AND "+ "gebruiksgroep"+"='"+ String.valueOf(gebruiksgroepCode).replace("'", "''")+"'",null);
      table.setName("invoice-processes-gbr");
    }
    else if (niveau.equals("A"))
    {
      table.setDefaultSettings(defaultTableSettingsAPL);
      table.setFilter(processFilter+" AND "+ "dataOmgeving"+"='"+ dataOmgeving+"'",null);
      table.setName("invoice-processes-apl");
    }
    else if (niveau.equals("S"))
    {
      table.setDefaultSettings(defaultTableSettingsSYS);
      table.setName("invoice-processes-sys");
    }
    table.setContextMenu(getJoblogContextMenu());
    table.reload();
    if (!"S".equals(niveau))
    {
      // Level "S" is excluded from polling, so its table only changes on a manual refresh or
      // reload.
      table.setAutoReload(true, 1500);
    }
    return table;
  }

  private ContextMenu getJoblogContextMenu() throws Exception
  {
    ContextMenu contextMenu = new ContextMenu();
    contextMenu.addContextMenuItem(getJobLogContextAction());
    return contextMenu;
  }

  /**
   * Downloadable row action. It stores the clicked row's process under "invoice-process" and lets
   * the framework call getJoblogFromInvoiceProcess, which reads the process back from the executed
   * action under that same key.
   */
  private ContextAction getJobLogContextAction() throws Exception
  {
      ContextAction contextAction = (ContextAction) new RowContextAction("joblog", this, "getJoblogFromInvoiceProcess")
      {
        public boolean execute(DataObject dataObject) throws Exception
        {
          CommonRow row = (CommonRow) getContextedUIObject();
          // Returning false after storing the object leaves the download to the target method
          // named in the constructor.
          putObject("invoice-process", row.getObject());
          return false;
        }
      }
          .setIsDownloadAction(true)
          .setIcon("application_xp_terminal.png");
      return contextAction;
  }

  /**
   * Queue of finished processes to be mailed. It is sorted by definitive invoice number, newest
   * first, allows multiple selection, and adds context menu items per row through
   * postprocesCreatedRow.
   */
  private BillingODBTable getMailTable() throws Exception
  {

    BillingODBTable table = new BillingODBTable(InvoiceProcessManagerFactory.getInstance(), getTableReader())
    {
      protected void postprocesCreatedRow(TableRow row) throws Exception
      {
        appendMailTableRowContextActions(this, row);
      }
    };

    table.setColumnNames(processOrderedColumnNames);
    table.setColumnTypes(processOrderedFieldTypes);
    table.setKeyTransformers(processKeyTransformers);
    table.setColumnLabels(processOrderedColumnLabels);
    table.setColumnTooltipCodes(processOrderedToolTips);
    table.setColumnSortable(processColumnsSortable);
    table.orderByColumn("definitieffactuurnummer");
    table.setDescending(true);
    table.setDisplayTransformers(processDisplayTransFormers);
    table.setSortable(true);
    table.setHeight(339);
    table.setMultipleSelectable();
    table.setTextCodeSingleObject("invoice");
    table.setTextCodeMultipleObjects("invoices");
    if (niveau.equals("G"))
    {
      // At level "G" clicking a row opens the send flow for that single invoice. The flag is
      // cleared first so getSendInvoiceWindow shows the writing-paper dialog before the mail
      // window.
      table.setRowAction(new Action()
      {
        public boolean execute(DataObject dataObject) throws Exception
        {
          InvoiceProcess invoiceProcess = (InvoiceProcess) CommonTable.getClickedTableRowObject(dataObject);
          addWritingPaperValueSelected = false;
          dataObject.addUIObject(getSendInvoiceWindow(new InvoiceProcess[]{invoiceProcess}));
          return true;
        }
      });
    }
    else
    {
      addDummyRowAction(table);
    }
    // Mail queue rows have send method E, status '100' and sent false. Marking a process sent
    // therefore removes it from this tab on the next reload.
    String mailFilter = "methodeVersturen"+"='E' AND "+ "status" +"='100' AND "+ "sent" +"="+"false";
    if (niveau.equals("G"))
    {
      table.setDefaultSettings(defaultTableSettingsGBR);
      table.setFilter(mailFilter+" AND "+ "dataOmgeving"+"='"+ dataOmgeving+"' AND "+"gebruiksgroep"+"='"+ String.valueOf(gebruiksgroepCode).replace("'", "''")+"'",null);
      table.setName("invoice-processes-gbr");
    }
    else if (niveau.equals("A"))
    {
      table.setDefaultSettings(defaultTableSettingsAPL);
      table.setFilter(mailFilter+" AND "+ "dataOmgeving"+"='"+ dataOmgeving+"'",null);
      table.setName("invoice-processes-apl");
    }
    else if (niveau.equals("S"))
    {
      table.setDefaultSettings(defaultTableSettingsSYS);
      table.setName("invoice-processes-sys");
    }
    table.reload();
    return table;
  }

  private BillingODBTable getPrintTable() throws Exception
  {
    BillingODBTable table = new BillingODBTable(InvoiceProcessManagerFactory.getInstance(), getTableReader())
    {
      protected void postprocesCreatedRow(TableRow row) throws Exception
      {
        appendPrintTableRowContextActions(this, row);
      }
    };

    table.setColumnNames(processOrderedColumnNames);
    table.setColumnTypes(processOrderedFieldTypes);
    table.setKeyTransformers(processKeyTransformers);
    table.setColumnLabels(processOrderedColumnLabels);
    table.setColumnTooltipCodes(processOrderedToolTips);
    table.setColumnSortable(processColumnsSortable);
    table.orderByColumn("definitieffactuurnummer");
    table.setDescending(true);
    table.setHeight(339);
    table.setDisplayTransformers(processDisplayTransFormers);
    table.setSortable(true);
    table.setMultipleSelectable();
    table.setTextCodeSingleObject("invoice");
    table.setTextCodeMultipleObjects("invoices");
    addDummyRowAction(table);
    // Print queue rows have send method D or factuurAfdrukken J, status '100' and printed false. A
    // method-D invoice also meets the Anachron and Peppol filters, so it can appear in three tabs
    // at once.
    String printFilter = "("+"methodeVersturen"+"='D' OR "+ "factuurAfdrukken"+"='J') AND "+ "status" +"='100' AND "+ "printed" +"="+"false";
    if (niveau.equals("G"))
    {
      table.setDefaultSettings(defaultTableSettingsGBR);
      table.setFilter(printFilter+" AND "+ "dataOmgeving"+"='"+ dataOmgeving+"' AND "+"gebruiksgroep"+"='"+ String.valueOf(gebruiksgroepCode).replace("'", "''")+"'",null);
      table.setName("invoice-processes-gbr");
    }
    else if (niveau.equals("A"))
    {
      table.setDefaultSettings(defaultTableSettingsAPL);
      table.setFilter(printFilter+" AND "+ "dataOmgeving"+"='"+ dataOmgeving+"'",null);
      table.setName("invoice-processes-apl");
    }
    else if (niveau.equals("S"))
    {
      table.setDefaultSettings(defaultTableSettingsSYS);
      table.setName("invoice-processes-sys");
    }
    table.reload();
    return table;
  }

  private BillingODBTable getAnachronTable() throws Exception
  {
    BillingODBTable table = new BillingODBTable(InvoiceProcessManagerFactory.getInstance(), getTableReader())
    {
      protected void postprocesCreatedRow(TableRow row) throws Exception
      {
        appendAnachronTableRowContextActions(this, row);
      }
    };

    table.setColumnNames(processOrderedColumnNames);
    table.setColumnTypes(processOrderedFieldTypes);
    table.setKeyTransformers(processKeyTransformers);
    table.setColumnLabels(processOrderedColumnLabels);
    table.setColumnTooltipCodes(processOrderedToolTips);
    table.setColumnSortable(processColumnsSortable);
    table.orderByColumn("definitieffactuurnummer");
    table.setDescending(true);
    table.setHeight(339);
    table.setDisplayTransformers(processDisplayTransFormers);
    table.setSortable(true);
    table.setMultipleSelectable();
    table.setTextCodeSingleObject("invoice");
    table.setTextCodeMultipleObjects("invoices");
    addDummyRowAction(table);
    // Anachron queue rows have send method A or D, status '100' and not sent. Uploading marks them
    // sent, which moves them off this tab.
    String anachronFilter = "("+"methodeVersturen"+"='A' OR "+ "methodeVersturen"+"='D') AND "+ "status" +"='100' AND "+ "sent" +"="+"false";
    if (niveau.equals("G"))
    {
      table.setDefaultSettings(defaultTableSettingsGBR);
      table.setFilter(anachronFilter+" AND "+ "dataOmgeving"+"='"+ dataOmgeving+"' AND "+"gebruiksgroep"+"='"+ String.valueOf(gebruiksgroepCode).replace("'", "''")+"'",null);
      table.setName("invoice-processes-gbr");
    }
    else if (niveau.equals("A"))
    {
      table.setDefaultSettings(defaultTableSettingsAPL);
      table.setFilter(anachronFilter+" AND "+ "dataOmgeving"+"='"+ dataOmgeving+"'",null);
      table.setName("invoice-processes-apl");
    }
    else if (niveau.equals("S"))
    {
      table.setDefaultSettings(defaultTableSettingsSYS);
      table.setName("invoice-processes-sys");
    }
    table.reload();
    return table;
  }

  private BillingODBTable getPeppolTable() throws Exception
  {
    BillingODBTable table = new BillingODBTable(InvoiceProcessManagerFactory.getInstance(), getTableReader())
    {
      protected void postprocesCreatedRow(TableRow row) throws Exception
      {
        appendEVerbindingTableRowContextActions(this, row);
      }
    };

    table.setColumnNames(processOrderedColumnNames);
    table.setColumnTypes(processOrderedFieldTypes);
    table.setKeyTransformers(processKeyTransformers);
    table.setColumnLabels(processOrderedColumnLabels);
    table.setColumnTooltipCodes(processOrderedToolTips);
    table.setColumnSortable(processColumnsSortable);
    table.orderByColumn("definitieffactuurnummer");
    table.setDescending(true);
    table.setHeight(339);
    table.setDisplayTransformers(processDisplayTransFormers);
    table.setSortable(true);
    table.setMultipleSelectable();
    table.setTextCodeSingleObject("invoice");
    table.setTextCodeMultipleObjects("invoices");
    addDummyRowAction(table);
    // Peppol queue rows have send method P or D, status '100' and not sent. They are ordered and
    // configured exactly like the other queue tables.
    String everbindingFilter = "("+"methodeVersturen"+"='P' OR "+ "methodeVersturen"+"='D') AND "+ "status" +"='100' AND "+ "sent" +"="+"false";
    if (niveau.equals("G"))
    {
      table.setDefaultSettings(defaultTableSettingsGBR);
      table.setFilter(everbindingFilter+" AND "+ "dataOmgeving"+"='"+ dataOmgeving+"' AND "+"gebruiksgroep"+"='"+ String.valueOf(gebruiksgroepCode).replace("'", "''")+"'",null);
      table.setName("invoice-processes-gbr");
    }
    else if (niveau.equals("A"))
    {
      table.setDefaultSettings(defaultTableSettingsAPL);
      table.setFilter(everbindingFilter+" AND "+ "dataOmgeving"+"='"+ dataOmgeving+"'",null);
      table.setName("invoice-processes-apl");
    }
    else if (niveau.equals("S"))
    {
      table.setDefaultSettings(defaultTableSettingsSYS);
      table.setName("invoice-processes-sys");
    }
    table.reload();
    return table;
  }

  /**
   * Records the tab to return to and returns false. The default action named in the constructor
   * then does the rebuilding, and that rebuild reopens on this tab.
   */
  private Action getRefreshAction(ODBTable table,int nr)
  {
    Action action = new Action("refresh", InvoiceProcessAdapter.class, getDefaultAction())
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        activeTabNr = nr;
        return false;
      }
    }.setIcon("arrow_refresh.png");
    return action;
  }


  /**
   * Download action for the selected invoices' PDFs. It runs executeShowInvoicePDFAction right
   * away and names downloadInvoices as its target method.
   */
  private Action getShowInvoicePDFAction(ODBTable table)
  {
    Action action = new Action("show-invoice-pdf", this, "downloadInvoices")
    {
      public boolean executeNow(DataObject dataObject) throws Exception
      {
        return executeShowInvoicePDFAction(this, dataObject, table);
      }
    }.setIcon("page_white_acrobat.png").setIsDownloadAction(true);
    return action;
  }


  private Action getPrintPDFAction(ODBTable table)
  {
    Action action = new Action("print", this, "printInvoices")
    {
      public boolean executeNow(DataObject dataObject) throws Exception
      {
        return executePrintPDFAction(this, dataObject, table, null);
      }
    }.setIcon("printer.png").setIsDownloadAction(true);
    return action;
  }

  /**
   * Collects the selected invoices plus the active row and opens the send flow for them. Clearing
   * the flag forces the writing-paper dialog first. If the invoices belong to different user
   * groups, getSendInvoiceWindow throws before any window is shown.
   */
  private Action getEmailAction(final ODBTable table)
  {
    Action action = new Action("e-mail")
    {
      public boolean executeNow(DataObject dataObject) throws Exception
      {
        ArrayList selectedInvoiceProcesses = getSelectedObjectsIncludingActive(table);
        addWritingPaperValueSelected = false;
        dataObject.addUIObject(getSendInvoiceWindow((InvoiceProcess[]) selectedInvoiceProcesses.toArray(new InvoiceProcess[selectedInvoiceProcesses.size()])));
        activeTabNr = TAB_MAIL;
        return true;
      }
    }.setIcon("email.png");
    return action;
  }

  /**
   * Stores this tab as the return target before deleting, so the rebuilt screen stays on the tab
   * the rows were deleted from.
   */
  private Action getDeleteAction(ODBTable table,int nr)
  {
    Action action = new Action("delete", this, "main")
    {
      public boolean executeNow(DataObject dataObject) throws Exception
      {
        activeTabNr = nr;
        return executeDeleteAction(dataObject, table,nr);
      }
    }.setIcon("delete.png");
    return action;
  }

  /**
   * Uploads the selected Anachron rows. When writing paper is configured, a dialog is shown before
   * anything is sent.
   */
  private Action getUploadAction(ODBTable table)
  {
    Action action = new Action("upload", this, "main")
    {
      public boolean executeNow(DataObject dataObject) throws Exception
      {
        return executeUploadAction(dataObject, table,null);
      }
    }.setIcon("database_upload.png");
    return action;
  }

  private Action getTestUploadAction(ODBTable table)
  {
    Action action = new Action("upload TEST", this, "main")
    {
      public boolean executeNow(DataObject dataObject) throws Exception
      {
        return executeTestUploadAction(dataObject, table,null);
      }
    }.setIcon("database_upload.png");
    return action;
  }

  private Action getUploadActionPeppol(ODBTable table)
  {
    Action action = new Action("upload", this, "main")
    {
      public boolean executeNow(DataObject dataObject) throws Exception
      {
        return executeUploadActionPeppol(dataObject, table,null);
      }
    }.setIcon("database_upload.png");
    return action;
  }

  private Action getTestUploadActionPeppol(ODBTable table)
  {
    Action action = new Action("upload TEST", this, "main")
    {
      public boolean executeNow(DataObject dataObject) throws Exception
      {
        return executeTestUploadActionPeppol(dataObject, table,null);
      }
    }.setIcon("database_upload.png");
    return action;
  }

  /**
   * Clears the error flag on every process in error within the user's scope and stores the current
   * user's credentials on it, so the background processing picks it up again. The selection is
   * ignored, and the scope follows the level.
   */
  private Action getRetryAction(ODBTable table) throws Exception
  {
    Action action = new Action("retry", this, "main")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        Collection invoiceProcesses = null;
        if (niveau.equals("A"))
        {
          // Level "A" retries every errored process in its data environment. "G" is narrowed to
          // its gebruiksgroep, and any other level takes all errored processes.
          invoiceProcesses = InvoiceProcessHelper.getInvoiceProcessesInError(dataOmgeving); // apl selects all invoice processes in error
        }
        else if (niveau.equals("G"))
        {
          invoiceProcesses = InvoiceProcessHelper.getInvoiceProcessesInError(dataOmgeving,gebruiksgroepCode); // gbr selects only invoice processes in error of their own gebruiksgroep
        }
        else
        {
          invoiceProcesses = InvoiceProcessHelper.getInvoiceProcessesInError();
        }
        for (Iterator it = invoiceProcesses.iterator(); it.hasNext();)
        {
          InvoiceProcess invoiceProcess = (InvoiceProcess) it.next();
          InvoiceProcessDataBean invoiceProcessDataBean = invoiceProcess.getInvoiceProcessDataBean();
          // reset the error flag so the process is picked up again
          invoiceProcessDataBean.setError(false);
          // Processes below status 25 also get run number 0. For example, a process failing at
          // status 20 restarts with runnummer 0, while one at status 30 keeps its run number.
          if (invoiceProcessDataBean.getStatus() < 25)
          {
            invoiceProcessDataBean.setRunnummer(0L);
          }
          // The retrying user's code and password replace those stored on the process before the
          // update is written through the connector.
          invoiceProcessDataBean.setUserID(BillingConnectionHelper.getFAKSessionBean().getGebruikersCode());
          invoiceProcessDataBean.setPassword(BillingConnectionHelper.getFAKSessionBean().getPassword());
          InvoiceProcessConnector.getInstance().update(invoiceProcess, invoiceProcessDataBean);
        }
        activeTabNr = TAB_PROCESS;
        return false;
      }
    }.setIcon("arrow_rotate_clockwise.png");
    return action;
  }

  /**
   * Action that asks for confirmation before clearing all non-processed InvoiceProcesses.
   */
  private Action getClearAllProcessedAction(ODBTable table) throws Exception
  {
    Action action = new Action("opschonen niet verwerkt", this, "main")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        dataObject.addUIObject(getConfirmationWindow(dataObject));
        return true;
      }
    }.setIcon("delete.png");
    return action;
  }

  /**
   * Confirmation for the cleanup action. "ja" removes non-processed processes for the user's data
   * environment at level "A", or everywhere at level "S", and both buttons close the window and
   * return to the process tab.
   */
  private UIObject getConfirmationWindow(DataObject dataObject)
  {
    final BillingWindow window = new BillingWindow("are-you-sure");
    Action ok = new Action("ja", this, "main")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        // Level "G" falls through without deleting anything. That level is never offered this
        // action, because getProcessFloatBar adds it only for "S" and "A".
        if ("A".equals(niveau))
        {
          InvoiceProcessHelper.clearAllNonProcessedInvoiceProcesses(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
        }
        else if ("S".equals(niveau))
        {
          InvoiceProcessHelper.clearAllNonProcessedInvoiceProcesses();
        }
        activeTabNr = TAB_PROCESS;
        window.closeWindow(dataObject);
        return false;
      }
    };
    ok.setDefault(true);
    Panel confirmationPane = new Panel();
    Paragraph vraag = new Paragraph(null,"msg-all-non-processed-invoiceprocesses-will-be-deleted",true);
    confirmationPane.addUIObject(vraag);
    FloatBar bar = new FloatBar();
    bar.addAction(ok);
    bar.addAction(new Action("nee", this, "main")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        activeTabNr = TAB_PROCESS;
        window.closeWindow(dataObject);
        return false;
      }
    });
    window.add(confirmationPane);
    window.add(bar);
    return window;
  }

  /**
   * Adds mail-specific items to the row's context menu, at level "G" only: send, attachments, show
   * PDF, plus the job log when debug logging is on.
   */
  private void appendMailTableRowContextActions(BillingODBTable table, TableRow row) throws Exception
  {
    ContextMenu contextMenu = getContextMenu(row);
    if (niveau.equals("G"))
    {
      contextMenu.addContextMenuItem(getMailContextAction(table));
      contextMenu.addContextMenuItem(getBijlagenContextAction(table));
      contextMenu.addContextMenuItem(new Separator());
      contextMenu.addContextMenuItem(getShowInvoicePDFContextAction(table));
      if (Log.debug())
      {
        contextMenu.addContextMenuItem(new Separator());
        contextMenu.addContextMenuItem(getJobLogContextAction());
      }
    }
  }
  private void appendPrintTableRowContextActions(BillingODBTable table, TableRow row) throws Exception
  {
    ContextMenu contextMenu = getContextMenu(row);
    if (niveau.equals("G"))
    {
      contextMenu.addContextMenuItem(getPrintPDFContextAction(table));
      contextMenu.addContextMenuItem(getBijlagenContextAction(table));
      contextMenu.addContextMenuItem(new Separator());
      contextMenu.addContextMenuItem(getShowInvoicePDFContextAction(table));
      if (Log.debug())
      {
        contextMenu.addContextMenuItem(new Separator());
        contextMenu.addContextMenuItem(getJobLogContextAction());
      }
    }
  }

  /**
   * The upload item is shown only when Anachron settings exist for the row's administration. The
   * Ingis and UBL XML downloads appear only with debug logging on.
   */
  private void appendAnachronTableRowContextActions(BillingODBTable table, TableRow row) throws Exception
  {
    ContextMenu contextMenu = getContextMenu(row);
    InvoiceProcess invoiceProcess = (InvoiceProcess) row.getObject();
    if (niveau.equals("G"))
    {
      // Settings are checked per row, so rows of different administrations in one table can have
      // different menus.
      if (IngisHelper.settingsProvided(invoiceProcess.getAdministratie()))
      {
        contextMenu.addContextMenuItem(getUploadToAnachronContextAction(table));
      }
      if (Log.debug())
      {
        contextMenu.addContextMenuItem(getShowIngisXMLContextAction(table));
        contextMenu.addContextMenuItem(getShowUBLXMLContextAction(table));
      }
      contextMenu.addContextMenuItem(getBijlagenContextAction(table));
      contextMenu.addContextMenuItem(new Separator());
      contextMenu.addContextMenuItem(getShowInvoicePDFContextAction(table));
      if (Log.debug())
      {
        contextMenu.addContextMenuItem(new Separator());
        contextMenu.addContextMenuItem(getJobLogContextAction());
      }
    }
  }

  /**
   * Same layout as the Anachron menu, but the upload item depends on UBLSI21 settings for the
   * row's administration and uploads through Peppol.
   */
  private void appendEVerbindingTableRowContextActions(BillingODBTable table, TableRow row) throws Exception
  {
    ContextMenu contextMenu = getContextMenu(row);
    InvoiceProcess invoiceProcess = (InvoiceProcess) row.getObject();
    if (niveau.equals("G"))
    {
      if (UBLSI21Helper.settingsProvided(invoiceProcess.getAdministratie()))
      {
        contextMenu.addContextMenuItem(getUploadToEVerbindingContextAction(table));
      }
      if (Log.debug())
      {
        contextMenu.addContextMenuItem(getShowUBLSI21XMLContextAction(table));
      }
      contextMenu.addContextMenuItem(getBijlagenContextAction(table));
      contextMenu.addContextMenuItem(new Separator());
      contextMenu.addContextMenuItem(getShowInvoicePDFContextAction(table));
      if (Log.debug())
      {
        contextMenu.addContextMenuItem(new Separator());
        contextMenu.addContextMenuItem(getJobLogContextAction());
      }
    }
  }

  /**
   * Reuses the row's existing menu or attaches a new one, so the several append methods can add to
   * one shared menu without replacing each other's items.
   */
  private ContextMenu getContextMenu(TableRow row)
  {
    ContextMenu contextMenu = row.getContextMenu();
    if (contextMenu == null)
    {
      contextMenu = new ContextMenu();
      row.setContextMenu(contextMenu);
    }
    return contextMenu;
  }

  /**
   * Prints only the right-clicked row. The row is passed to executePrintPDFAction instead of null,
   * which is what the toolbar print action passes.
   */
  private ContextAction getPrintPDFContextAction(final BillingODBTable table) throws Exception
  {
    ContextAction contextAction = (ContextAction) new RowContextAction("printer.png", "print", this, "printInvoices")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        CommonRow row = (CommonRow) getContextedUIObject();
        return executePrintPDFAction(this, dataObject, table, row);
      }
    }
        .setIsDownloadAction(true);
    contextAction.setContextTarget(ContextAction.TARGET_ROW);
    return contextAction;
  }
  

  private ContextAction getShowInvoicePDFContextAction(final BillingODBTable table) throws Exception
  {
    ContextAction contextAction = (ContextAction) new RowContextAction("page_white_acrobat.png", "tonen-factuur", this, "downloadInvoices")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        return executeShowInvoicePDFAction(this, dataObject, table);
      }
    }
        .setIsDownloadAction(true);
    contextAction.setContextTarget(ContextAction.TARGET_ROW);
    return contextAction;
  }

  /**
   * Opens the send flow for the right-clicked row alone, with the writing-paper dialog shown
   * first.
   */
  private ContextAction getMailContextAction(final BillingODBTable table) throws Exception
  {
    ContextAction contextAction = (ContextAction) new RowContextAction("email.png", "send-invoice-email")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        CommonRow row = (CommonRow) getContextedUIObject();
        InvoiceProcess invoiceProcess = (InvoiceProcess) row.getObject();
        addWritingPaperValueSelected = false;
        dataObject.addUIObject(getSendInvoiceWindow(new InvoiceProcess[]{invoiceProcess}));
        return true;
      }
    };
    contextAction.setContextTarget(ContextAction.TARGET_ROW);
    return contextAction;
  }

  private ContextAction getUploadToAnachronContextAction(final BillingODBTable table) throws Exception
  {
    ContextAction contextAction = (ContextAction) new RowContextAction("database_upload.png", "send-invoice-anachron", this, "main")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        CommonRow row = (CommonRow) getContextedUIObject();
        return executeUploadAction(dataObject, table, row);
      }
    };
    contextAction.setContextTarget(ContextAction.TARGET_ROW);
    return contextAction;
  }

  private ContextAction getUploadToEVerbindingContextAction(final BillingODBTable table) throws Exception
  {
    ContextAction contextAction = (ContextAction) new RowContextAction("database_upload.png", "send-invoice-everbinding", this, "main")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        CommonRow row = (CommonRow) getContextedUIObject();
        return executeUploadActionPeppol(dataObject, table, row);
      }
    };
    contextAction.setContextTarget(ContextAction.TARGET_ROW);
    return contextAction;
  }

  /**
   * The XML download actions all store the row's process under "invoice-process". The named target
   * method (showIngisXML, showEVerbindingXML, showUBLXML or showUBLSI21XML) then reads it back and
   * returns the file.
   */
  private ContextAction getShowIngisXMLContextAction(final BillingODBTable table) throws Exception
  {
    ContextAction contextAction = (ContextAction) new RowContextAction("page_white_code.png", "show-invoice-xml", this, "showIngisXML")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        CommonRow row = (CommonRow) getContextedUIObject();
        putObject("invoice-process", row.getObject());
        return false;
      }
    }
        .setIsDownloadAction(true);
    contextAction.setContextTarget(ContextAction.TARGET_ROW);
    return contextAction;
  }

  private ContextAction getShowEN16931XMLContextAction(final BillingODBTable table) throws Exception
  {
    ContextAction contextAction = (ContextAction) new RowContextAction("page_white_code.png", "show-invoice-xml", this, "showEVerbindingXML")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        CommonRow row = (CommonRow) getContextedUIObject();
        putObject("invoice-process", row.getObject());
        return false;
      }
    }
        .setIsDownloadAction(true);
    contextAction.setContextTarget(ContextAction.TARGET_ROW);
    return contextAction;
  }

  private ContextAction getShowUBLXMLContextAction(final BillingODBTable table) throws Exception
  {
    ContextAction contextAction = (ContextAction) new RowContextAction("page_white_code.png", "show-invoice-ubl-xml", this, "showUBLXML")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        CommonRow row = (CommonRow) getContextedUIObject();
        putObject("invoice-process", row.getObject());
        return false;
      }
    }
        .setIsDownloadAction(true);
    contextAction.setContextTarget(ContextAction.TARGET_ROW);
    return contextAction;
  }

  private ContextAction getShowUBLSI21XMLContextAction(final BillingODBTable table) throws Exception
  {
    ContextAction contextAction = (ContextAction) new RowContextAction("page_white_code.png", "show-invoice-UBLSI21-xml", this, "showUBLSI21XML")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        CommonRow row = (CommonRow) getContextedUIObject();
        putObject("invoice-process", row.getObject());
        return false;
      }
    }
        .setIsDownloadAction(true);
    contextAction.setContextTarget(ContextAction.TARGET_ROW);
    return contextAction;
  }

  /**
   * Deletes the selected processes at once when all are marked sent. If any is not sent, a
   * confirmation window is returned that deletes the same captured list when confirmed, and true
   * is returned instead of false.
   */
  private boolean executeDeleteAction(DataObject dataObject, ODBTable table,int nr) throws Exception
  {
    final ArrayList invoiceProcesses = table.getSelectedObjects();
    Action action = new Action()
      {
        public boolean execute(DataObject dataObject) throws Exception
        {
          deleteInvoiceProcesses(invoiceProcesses);
          return false;
        }
      };
    int selectedCount = 0;
    int notSentCount = 0;
    for (Iterator it = invoiceProcesses.iterator(); it.hasNext();)
    {
      InvoiceProcess invoiceProcess = (InvoiceProcess) it.next();
      if (!invoiceProcess.getSent())
      {
        notSentCount++;
      }
      selectedCount++;
    }
    if (notSentCount > 0)
    {
      String confirmMessage = null;
      // The Anachron and mail tabs share messages. With one unsent process the singular message is
      // used; otherwise the template receives notSentCount, for example 2 when 3 are selected and
      // 2 are unsent.
      if (nr == TAB_ANACHRON || nr == TAB_MAIL)
      {
        if (notSentCount == 1)
        {
          confirmMessage = translate("msg-confirm-delete-invoiceprocess-not-sent", false);
        }
        else
        {
          if (nr == TAB_ANACHRON)
            confirmMessage = translate("tpl-confirm-delete-invoiceprocesses-not-sent", new Object[]{notSentCount}, false);
          if (nr == TAB_MAIL)
            confirmMessage = translate("tpl-confirm-delete-invoiceprocesses-not-sent", new Object[]{notSentCount}, false);
        }
      }
      else if (nr == TAB_PRINT)
      {
        if (notSentCount == 1)
        {
          confirmMessage = translate("msg-confirm-delete-invoiceprocess-not-printed",false);
        }
        else
        {
          confirmMessage = translate("tpl-confirm-delete-invoiceprocesses-not-printed", new Object[]{notSentCount},false);
        }
      }
      else if (nr == TAB_PROCESS)
      {
        if (notSentCount == 1)
        {
          confirmMessage = translate("msg-confirm-delete-invoiceprocess",false);
        }
        else
        {
          // On the process tab the template gets the total selection count, not the unsent count.
          // For example, 3 selected with 1 unsent still takes the singular branch because
          // notSentCount is 1.
          confirmMessage = translate("tpl-confirm-delete-invoiceprocesses", new Object[]{selectedCount},false);
        }
      }
      else if (nr == TAB_PEPPOL)
      {
        if (notSentCount == 1)
        {
          confirmMessage = translate("msg-confirm-delete-invoiceprocess-not-sent",false);
        }
        else
        {
          confirmMessage = translate("tpl-confirm-delete-invoiceprocesses-not-sent",new Object[]{notSentCount},false);
        }
      }
      // If nr matches none of the branches, confirmMessage stays null and the confirmation window
      // is built with a null message.
      dataObject.addUIObject(new ConfirmationWindow(confirmMessage, action));
      return true;
    }
    else
    {
      deleteInvoiceProcesses(invoiceProcesses);
    }
    return false;
  }

  /**
   * Removes each process through InvoiceProcessHelper, one at a time in list order. Nothing here
   * rolls back earlier removals if a later one throws.
   */
  private void deleteInvoiceProcesses(ArrayList invoiceProcesses) throws Exception
  {
    for (Iterator it = invoiceProcesses.iterator(); it.hasNext();)
    {
      InvoiceProcess invoiceProcess = (InvoiceProcess) it.next();
      InvoiceProcessHelper.removeInvoiceProcess(invoiceProcess);
    }
  }


  
  /**
   * Uploads the selected rows, or only the given row, to Peppol without a writing-paper dialog.
   * Each process uses the add-writing-paper flag it already carries.
   */
  private boolean executeUploadActionPeppol(DataObject dataObject, ODBTable table, CommonRow row) throws Exception
  {
    ArrayList invoiceProcessesList = getSelectedObjectsIncludingActive(table, row);
    InvoiceProcess[] invoiceProcesses = (InvoiceProcess [])invoiceProcessesList.toArray(new InvoiceProcess[invoiceProcessesList.size()]);
    activeTabNr = TAB_PEPPOL;
    uploadInvoicesPeppol(invoiceProcesses);
    return false;
  }

  private boolean executeTestUploadActionPeppol(DataObject dataObject, ODBTable table, CommonRow row) throws Exception
  {
    ArrayList invoiceProcessesList = getSelectedObjectsIncludingActive(table, row);
    InvoiceProcess[] invoiceProcesses = (InvoiceProcess [])invoiceProcessesList.toArray(new InvoiceProcess[invoiceProcessesList.size()]);
    uploadInvoicesPeppol(invoiceProcesses,true);
    activeTabNr = TAB_PEPPOL;
    return false;
  }

  /**
   * Anachron upload entry point. When writing paper is configured the dialog's OK runs the upload,
   * and true is returned so the dialog is shown. Otherwise every process gets writing paper
   * switched off and the upload runs right away.
   */
  private boolean executeUploadAction(DataObject dataObject, ODBTable table, CommonRow row) throws Exception
  {
    ArrayList invoiceProcessesList = getSelectedObjectsIncludingActive(table, row);
    InvoiceProcess[] invoiceProcesses = (InvoiceProcess [])invoiceProcessesList.toArray(new InvoiceProcess[invoiceProcessesList.size()]);
    activeTabNr = TAB_ANACHRON;
    // This check decides whether the user chooses between template and writing paper for the
    // archived PDF that goes with the upload.
    if (GebruiksgroepHelper.isBriefpapierIngesteld())
    {
      dataObject.addUIObject(getAddWritingPaperDialogWindow(invoiceProcesses, "send-invoice-anachron"));
      return true;
    }
    else
    {
      adjustAddWritingpaperOptionToInvoiceProcesses(invoiceProcesses, false);
      uploadInvoices(invoiceProcesses);
    }
    return false;
  }

  private boolean executeTestUploadAction(DataObject dataObject, ODBTable table, CommonRow row) throws Exception
  {
    ArrayList invoiceProcessesList = getSelectedObjectsIncludingActive(table, row);
    InvoiceProcess[] invoiceProcesses = (InvoiceProcess [])invoiceProcessesList.toArray(new InvoiceProcess[invoiceProcessesList.size()]);
    uploadInvoices(invoiceProcesses,true);
    activeTabNr = TAB_ANACHRON;
    return false;
  }

  /**
   * Download target for the Ingis XML. It reads the process stored by the context action and
   * builds the XML from its historic invoice header. The file is named "Factuur " plus the
   * definitive number, for example "Factuur 456.xml".
   */
  public DataObject showIngisXML(DataObject dataObject) throws Exception
  {
    InvoiceProcess invoiceProcess = (InvoiceProcess) dataObject.getExecutedActionObject().getObject("invoice-process");
    HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) invoiceProcess.getObject();
    IngisHelper ingisHelper = new IngisHelper(BillingConnectionHelper.getAS400Connection(), invoiceProcess);
    BinaryObject bo = new BinaryObject(ingisHelper.getXMLAsByteArray(historischeFactuur), "text/xml", dataObject);
    String fileName = "Factuur " + invoiceProcess.getDefinitieffactuurnummer() + ".xml";
    bo.setName(fileName);
    bo.setDescription(fileName);
    return bo;
  }

  /**
   * UBL variant of the XML download. It uses EN16931Helper on the same historic invoice and the
   * same file name pattern.
   */
  public DataObject showUBLXML(DataObject dataObject) throws Exception
  {
    InvoiceProcess invoiceProcess = (InvoiceProcess) dataObject.getExecutedActionObject().getObject("invoice-process");
    EN16931Helper en16931Helper = new EN16931Helper(BillingConnectionHelper.getAS400Connection());
    BinaryObject bo = new BinaryObject(en16931Helper.getXMLAsByteArray((HistorieFactuurkop) invoiceProcess.getObject()), "text/xml", dataObject);
    String fileName = "Factuur " + invoiceProcess.getDefinitieffactuurnummer() + ".xml";
    bo.setName(fileName);
    bo.setDescription(fileName);
    return bo;
  }

  public DataObject showUBLSI21XML(DataObject dataObject) throws Exception
  {
    InvoiceProcess invoiceProcess = (InvoiceProcess) dataObject.getExecutedActionObject().getObject("invoice-process");
    PeppolHelper peppol = new PeppolHelper();
    BinaryObject bo = new BinaryObject(peppol.getDocument(BillingConnectionHelper.getAS400Connection(), (HistorieFactuurkop) invoiceProcess.getObject()), "text/xml", dataObject);
    String fileName = "Factuur " + invoiceProcess.getDefinitieffactuurnummer() + ".xml";
    bo.setName(fileName);
    bo.setDescription(fileName);
    return bo;
  }

  /**
   * Returns the stored job log as a download named, for example, "Joblog c123 f456.log" for
   * concept 123 and definitive 456. A null job log raises a user message instead of an empty file.
   */
  public DataObject getJoblogFromInvoiceProcess(DataObject dataObject) throws Exception
  {
    InvoiceProcess invoiceProcess = (InvoiceProcess) dataObject.getExecutedActionObject().getObject("invoice-process");
    String joblog = invoiceProcess.getJobLog();
    if (joblog != null)
    {
      // The text is converted with the platform default charset through getBytes().
      BinaryObject bo = new BinaryObject(joblog.getBytes(), "application/vnd.ms-excel", dataObject);
      String fileName = "Joblog c" + invoiceProcess.getConceptfactuurnummer() + " f" + invoiceProcess.getDefinitieffactuurnummer() + ".log";
      bo.setName(fileName);
      bo.setDescription(fileName);
      return bo;
    }
    else
    {
      throw new UserMessageException("msg-geen-joblog-aanwezig");
    }
  }

  private void uploadInvoices(InvoiceProcess[] invoiceProcesses) throws Exception, UserMessageException
  {
    uploadInvoices(invoiceProcesses,false);
  }

  /**
   * Uploads each process and marks the successful ones sent. With no success at all it throws a
   * bare Exception. One success queues a message with that invoice's number, and several successes
   * queue one with the count.
   */
  private void uploadInvoices(InvoiceProcess[] invoiceProcesses,boolean test) throws Exception, UserMessageException
  {
    int succesFullUploaded = 0;
    int sentIndex = 0;
    for (int i = 0; i < invoiceProcesses.length; i++)
    {
      InvoiceProcess invoiceProcess = invoiceProcesses[i];
      boolean sent = uploadInvoice(invoiceProcess, test);
      if (sent)
      {
        invoiceProcess.setSent(sent);
        succesFullUploaded++;
        // Holds the index of the last success. Example: of three invoices only index 1 uploads, so
        // the message names invoice 1's definitive number.
        sentIndex = i;
      }
    }
    if (succesFullUploaded == 0)
    {
      throw new Exception();
    }
    else if (succesFullUploaded == 1)
    {
      addMessageForUpdatedAdapter("tmp-invoice-sent-anachron", (int) invoiceProcesses[sentIndex].getDefinitieffactuurnummer());
    }
    else if (succesFullUploaded > 1)
    {
      addMessageForUpdatedAdapter("tmp-invoices-sent-anachron", succesFullUploaded );
    }
  }

  /**
   * Fetches the archived PDF, with or without writing paper per the process flag, and the Ingis
   * XML for the invoice's administration and invoice number. It then uploads both under the
   * definitive number as a decimal string.
   */
  private boolean uploadInvoice(InvoiceProcess invoiceProcess,boolean test) throws Exception
  {
    HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) invoiceProcess.getObject();
    IngisHelper ingisHelper = new IngisHelper(BillingConnectionHelper.getAS400Connection(), invoiceProcess);
    byte[] pdf = HistorischeFactuurHelper.getPDFFromArchive(historischeFactuur, invoiceProcess.getAddWritingPaperAtSending(), false);
    byte[] xml = ingisHelper.getXMLAsByteArray(historischeFactuur.getAdmAdministratieNummer(), historischeFactuur.getHstFNummer());
    return ingisHelper.upload(invoiceProcess.getAdministratie(), Long.valueOf(invoiceProcess.getDefinitieffactuurnummer()).toString(), pdf, xml, test);
  }

  private void uploadInvoicesPeppol(InvoiceProcess[] invoiceProcesses) throws Exception, UserMessageException
  {
    uploadInvoicesPeppol(invoiceProcesses,false);
  }

  /**
   * Uploads each process to Peppol. An empty trimmed reply means success; any other reply is taken
   * as comma-separated message codes. Unlike uploadInvoices, a run with no successes queues an
   * error message instead of throwing.
   */
  private void uploadInvoicesPeppol(InvoiceProcess[] invoiceProcesses,boolean test) throws Exception, UserMessageException
  {
    int succesFullUploaded = 0;
    int notSuccesFullUploaded = 0;
    int sentIndex = 0;
    for (int i = 0; i < invoiceProcesses.length; i++)
    {
      InvoiceProcess invoiceProcess = invoiceProcesses[i];
      String msg = uploadInvoicePeppol(invoiceProcess,test);
      // Success requires a blank reply. A reply made only of spaces also counts as success.
      if (msg.trim().equals(""))
      {
        invoiceProcess.setSent(true);
        succesFullUploaded++;
        sentIndex = i;
      }
      else
      {
        notSuccesFullUploaded++;
        // Example: the reply "codeA,codeB" for invoice 789 queues two messages, each carrying 789.
        String[] msgs = msg.split(",");
        for (int j = 0; j < msgs.length; j++)
        {
          addMessageForUpdatedAdapter(msgs[j], (int) invoiceProcess.getDefinitieffactuurnummer());
        }
      }
    }
    // With zero successes the error template is queued with the value 0, alongside any per-invoice
    // messages already queued above.
    if (succesFullUploaded == 0)
    {
      addMessageForUpdatedAdapter("tmp-invoices-sent-error-peppol", succesFullUploaded);
    }
    else if (succesFullUploaded == 1)
    {
      addMessageForUpdatedAdapter("tmp-invoice-sent-peppol", (int) invoiceProcesses[sentIndex].getDefinitieffactuurnummer());
    }
    else if (succesFullUploaded > 1)
    {
      addMessageForUpdatedAdapter("tmp-invoices-sent-peppol", succesFullUploaded );
    }
  }

  /**
   * Peppol settings are looked up by the process's data environment and administration together.
   * The archived PDF follows the same writing-paper flag as for Anachron.
   */
  private String uploadInvoicePeppol(InvoiceProcess invoiceProcess,boolean test) throws Exception
  {
    HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) invoiceProcess.getObject();
    UBLSI21Helper ublSI21Helper = new UBLSI21Helper(BillingConnectionHelper.getAS400Connection());
    byte[] pdf = HistorischeFactuurHelper.getPDFFromArchive(historischeFactuur, invoiceProcess.getAddWritingPaperAtSending(), false);
    EverbindingSettingsPK key = new EverbindingSettingsPK();
    key.setDataOmgeving(invoiceProcess.getDataOmgeving());
    key.setAdministratie(invoiceProcess.getAdministratie());
    EverbindingSettings everbindingSettings = EverbindingSettingsManagerFactory.getInstance().findByPrimaryKey(key);
    return ublSI21Helper.upload(historischeFactuur, everbindingSettings, pdf,test);
  }

  /**
   * Shared dialog for the mail, Anachron and Peppol flows. The user picks template or writing
   * paper, and for mail also whether to include attachments. OK applies the choice to every given
   * process and continues the flow named by forAction.
   */
  protected BillingWindow getAddWritingPaperDialogWindow(final InvoiceProcess[] invoiceProcesses, final String forAction) throws Exception
  {
    final BillingWindow writingPaperDialogWindow = new BillingWindow(forAction);
    final RadioGroup briefpapierRadioGroup = new RadioGroup("printwijze");
    Panel panel = new Panel().setForceBorder(true);
    briefpapierRadioGroup.add(new RadioButton("pdf-print-as-template", "pdf-print-as-template"));
    briefpapierRadioGroup.add(new RadioButton("pdf-print-with-writingpaper", "pdf-print-with-writingpaper"));
    // The preselected option follows the mail writing-paper setting. Only Boolean.TRUE selects
    // writing paper, so a null setting selects the template.
    briefpapierRadioGroup.setSelectedValue(Boolean.TRUE.equals(ApplicationConfiguration.getInstance().getIncludeWritingPaperAtMailSending())
            ? "pdf-print-with-writingpaper" : "pdf-print-as-template");

    final CheckBox includeATTatMailSending = new CheckBox("include-attachments-at-mailsending");
    includeATTatMailSending.setValue(bBijlageBijEmail);
    panel.addUIObject(briefpapierRadioGroup);

    HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) invoiceProcesses[0].getObject(); // use attachment info from first invoice
    // The attachment checkbox appears when the first invoice's attachment indicator is "J" or when
    // several invoices are sent. The single | evaluates both sides, but the result equals a
    // logical or.
    if ("J".equals(historischeFactuur.getHstFIndicatieBijlage()) | invoiceProcesses.length > 1)
        panel.addUIObject(includeATTatMailSending);

    writingPaperDialogWindow.add(panel);

    FloatBar bar = new FloatBar();
    Action  okAction = new Action("OK")
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        // Every process gets the same writing-paper choice, which the later PDF fetch and
        // attachment building read.
        boolean includeWritingPaperAtSending = "pdf-print-with-writingpaper".equals(briefpapierRadioGroup.getSelectedValue());
        adjustAddWritingpaperOptionToInvoiceProcesses(invoiceProcesses, includeWritingPaperAtSending);
        writingPaperDialogWindow.closeWindow(dataObject);
        addWritingPaperValueSelected = true;
        // For mail, the flag was set to true just above, so this second call to
        // getSendInvoiceWindow skips the dialog and returns the email window. The uploads instead
        // run at once and return false.
        if ("send-invoice-email".equals(forAction))
        {
          bBijlageBijEmail = includeATTatMailSending.getValueAsBoolean();
          dataObject.addUIObject(getSendInvoiceWindow(invoiceProcesses));
          return true;
        }
        else if ("send-invoice-anachron".equals(forAction))
        {
          uploadInvoices(invoiceProcesses);
          return false;
        }
        else if ("send-invoice-everbinding".equals(forAction))
        {
          uploadInvoicesPeppol(invoiceProcesses);
          return false;
        }
        return true;
        }
    }.setIcon("tick.png");
    bar.addAction(okAction);
    bar.addAction(new BillingCloseWindowAction(writingPaperDialogWindow));
    writingPaperDialogWindow.add(bar);
    return writingPaperDialogWindow;
  }

  /**
   * Sets the same add-writing-paper value on every given process. Nothing is saved here; the value
   * is read later from the process objects.
   */
  private void adjustAddWritingpaperOptionToInvoiceProcesses(InvoiceProcess[] invoiceProcesses, boolean addWritingPaper) throws Exception
  {
    for (int i = 0; i < invoiceProcesses.length; i++)
    {
      InvoiceProcess invoiceProcess = invoiceProcesses[i];
      invoiceProcess.setAddWritingPaperAtSending(addWritingPaper);
    }
  }

  /**
   * Two-step flow. All invoices must share one gebruiksgroep, or a user message is thrown. With
   * the flag unset it returns the writing-paper dialog; after the dialog sets the flag it builds
   * the email window and clears the flag for the next request.
   */
  private UIObject getSendInvoiceWindow(InvoiceProcess[] invoiceProcesses) throws Exception
  {
    String gebruiksgroepCode = null;
    for (int i = 0; i < invoiceProcesses.length; i++)
    {
      InvoiceProcess invoiceProcess = invoiceProcesses[i];
      // Each invoice is compared with the first one's gebruiksgroep. For example, codes A, A, B
      // fail at the third invoice before any window is built.
      if (i > 0)
      {
        if (!gebruiksgroepCode.equals(invoiceProcess.getGebruiksgroep()))
        {
          throw new UserMessageException("msg-alleen-facturen-uit-dezelfde-gebruiksgroep-tegelijk-versturen");
        }
      }
      else
      {
        gebruiksgroepCode = invoiceProcess.getGebruiksgroep();
      }
    }
    // Callers clear the flag before calling, so the first call always lands here. Only the
    // dialog's OK sets it to true.
    if (!addWritingPaperValueSelected)
    {
      return getAddWritingPaperDialogWindow(invoiceProcesses, "send-invoice-email");
    }
    else
    {
      // Cleared immediately so that a later send request starts again with the dialog.
      addWritingPaperValueSelected = false;
      HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) invoiceProcesses[0].getObject();
      String fromAddress = HistorischeFactuurHelper.getEmailFromAddress(historischeFactuur);
      if (invoiceProcesses.length == 1)
      {
        InvoiceProcess invoiceProcess = invoiceProcesses[0];
        String toAddress = historischeFactuur.getEFEmailAdresA();
        String ccAddress = historischeFactuur.getEFEmailAdresCcA();
        if (ccAddress == null || ccAddress.trim().length() == 0)
        {
          // fall back to the configured default CC address
          ccAddress = ApplicationConfiguration.getInstance().getMailCCEmailAddress();
        }
        String bccAddress = historischeFactuur.getEFEmailAdresBccA();
        boolean cc = true;
        boolean bcc = true;
        String body = GebruiksgroepHelper.getMailTemplate(historischeFactuur);
        String subject = HistorischeFactuurHelper.getMailSubject(historischeFactuur);
        // Builds the single invoice's attachments with the mail attachment choice, then removes
        // internal attachments for its concept number before they are shown in the mail window.
        ArrayList attachmentsList = handleAttachmentsAndWritingPaperAndCopyImage(invoiceProcess, bBijlageBijEmail);
        InvoiceAttachmentsHelper.removeInternalAttachments(invoiceProcess.getConceptfactuurnummer(), attachmentsList);
        return getEmailWindow(invoiceProcesses, fromAddress, toAddress, ccAddress, bccAddress, cc, bcc, subject, body, (Attachment[]) attachmentsList.toArray(new Attachment[attachmentsList.size()]));
      }
      else // multiple invoices
      {
        // With several invoices the window shows placeholder recipient and subject text and no
        // attachments, and the template comes from the first invoice's gebruiksgroep. Real
        // addresses and attachments are worked out per invoice when mailVerzonden runs.
        String toAddress = "&lt;multiple recipients&gt;";
        String subject = "&lt;multiple invoices&gt;";
        boolean cc1 = false;
        boolean bcc1 = false;
        String body = GebruiksgroepHelper.getMailTemplate(GebruiksgroepHelper.getGebruiksgroep(invoiceProcesses[0].getGebruiksgroep()));
        return getEmailWindow(invoiceProcesses, fromAddress, "&lt;multiple recipients&gt;", ApplicationConfiguration.getInstance().getMailCCEmailAddress(), null, cc1, bcc1, subject, body, null);
      }
    }

  }

  private boolean addOrOmitCopyImage(InvoiceProcess invoiceProcess) throws Exception
  {
    boolean copyEnabled = "K".equals(invoiceProcess.getGegevensSoort());
    return copyEnabled;
  }

  /**
   * Checks the mail settings and template, then returns an email window whose mailVerzonden sends
   * one mail per invoice and updates each sent invoice.
   */
  private Window getEmailWindow(final InvoiceProcess[] invoiceProcesses, final String fromAddress, String toAddress, final String ccAddress, String bccAddress, boolean cc, boolean bcc, final String subject, String body, Attachment[] attachments) throws Exception
  {
    FactuurHelper.validateMailSettings();
    FactuurHelper.validateMailTemplate();
    // The dialog's attachment choice is copied before the field is reset to the configured
    // default. The per-invoice attachment building inside mailVerzonden uses this copy.
    boolean localBijlageBijEmail = bBijlageBijEmail;
    bBijlageBijEmail = ApplicationConfiguration.getInstance().getIncludeAttachmentsAtMailSending();
    final EmailWindow emailWindow = new EmailWindow(fromAddress, toAddress, cc, ccAddress, bcc, bccAddress, subject, attachments, body)
    {
      // Sends one mail per invoice and counts each sent mail, plus an optional zip mail to address
      // B, in verwerkteFacturen. Each sent invoice gets its mail fields recorded and is marked
      // sent. It returns false when nothing at all was sent.
      public boolean mailVerzonden(DataObject dataObject, String from, String toAddress, String mailCc, String bccAddress, String mailSubject, String inhoud, Attachment[] attachments, String tempDir) throws Exception
      {
        int verwerkteFacturen = 0;
        int aantalVanTotaal = invoiceProcesses.length;
        for (int i = 0; i < invoiceProcesses.length; i++)
        {
          InvoiceProcess invoiceProcess = invoiceProcesses[i];
          HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) invoiceProcess.getObject();
          // before sending the mail, check if the email has to be sent to the original address
          checkRedirectToOriginal(invoiceProcess, historischeFactuur);
          // Only the first invoice extends toAddress with its own address A, and only in a batch.
          // The extended address is then used for every mail in the loop, because the parameter is
          // not reset.
          if (i==0)
          {
            // controlemail if more than one invoice in batch
            if (invoiceProcesses.length > 1 )
              toAddress += ";" + historischeFactuur.getEFEmailAdresA();
            // mail invoices in zipfile to AdresB
            if (historischeFactuur.getEFEmailAdresB().trim().length() != 0)
            {
              // When the first invoice has a non-blank address B, a zip of the invoices goes
              // there, and a successful zip send also raises verwerkteFacturen.
              boolean mailSent = sendZipFileWithInvoices(historischeFactuur.getEFEmailAdresB(), mailSubject, inhoud, get(), tempDir);
              if (mailSent)
                verwerkteFacturen++;
            }
          }
          // more than one invoice: each mail carries the invoice's own documents, as one invoice's window does
          Attachment[] invoiceAttachments = getOutputStream();
          if (invoiceProcesses.length > 1)
          {
            ArrayList own = handleAttachmentsAndWritingPaperAndCopyImage(invoiceProcess, localBijlageBijEmail);
            InvoiceAttachmentsHelper.removeInternalAttachments(invoiceProcess.getConceptfactuurnummer(), own);
            invoiceAttachments = (Attachment[]) own.toArray(new Attachment[own.size()]);
          }
          // A single invoice uses the attachments returned by getOutputStream(); a batch uses the
          // list rebuilt just above. Attachments the user uploaded in the window are passed
          // separately through getUploadedAttachments().
          boolean mailSent = FactuurHelper.sendInvoiceAsEmail(fromAddress, toAddress, ccAddress, bccAddress, mailSubject, inhoud, invoiceAttachments, tempDir, FactuurHelper.DEFAULT_ATTACHMENT_FILE_EXTENSION, getUploadedAttachments());
          // On success the historic invoice header records the address, send flag, time and date,
          // and its CC count is set to 1.
          if (mailSent)
          {
            verwerkteFacturen++;
            handleHistorischeFactuurAfterMailSent(historischeFactuur, toAddress);
            historischeFactuur.setEFAantalCCEMails(1);
            invoiceProcess.setSent(true);
          }
        }
        // Message templates are chosen by singular or plural. When no mail at all was sent, the
        // method returns before the tab and action settings are touched.
        if (verwerkteFacturen>0)
        {
          if (verwerkteFacturen==1)
          {
            addMessageForUpdatedAdapter("tmp-invoice-sent", --verwerkteFacturen);
          }
          else
          {
            addMessageForUpdatedAdapter("tmp-invoices-sent", --verwerkteFacturen);
          }
        }
        else
        {
          // als alles mislukt dan return false zodat fouten kunnen worden opgevangen
          return false;
        }
        activeTabNr = TAB_MAIL;
        adjustActionsByConfiguration();
        return true;
      }
    };
    // For batches the window disables uploading extra attachments and turns off validation, since
    // the recipient and subject fields hold placeholder text.
    if (invoiceProcesses.length > 1)
    {
      emailWindow.setUploadAttachmentsEnabled(false);
      emailWindow.setValidation(false);
    }
    return emailWindow;
  }

  /**
   * Builds the attachment list for one invoice: the archive attachments, with a copy image,
   * writing paper and attachments each switched on as requested, plus a generated XML file when
   * the process has an XML type.
   */
  final ArrayList handleAttachmentsAndWritingPaperAndCopyImage(InvoiceProcess invoiceProcess, boolean bijlageBijEmail) throws Exception
  {
    BillingConnection connection = BillingConnectionHelper.getAS400Connection();
    HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) invoiceProcess.getObject();

    boolean addWritingPaper = invoiceProcess.getAddWritingPaperAtSending();
    // The copy image is added only when gegevensSoort is "K".
    boolean addCopyImage = addOrOmitCopyImage(invoiceProcess);
    // A blank trimmed soortXML means no XML attachment. The XML file name comes from the invoice
    // archive name with an ".xml" extension.
    boolean addXML = invoiceProcess.getSoortXML().trim().length() > 0;
    ArrayList attachmentsList = HistorischeFactuurHelper.getInvoiceArchiveAsAttachmentsArrayList((HistorieFactuurkop)invoiceProcess.getObject(), addCopyImage, addWritingPaper,
            bijlageBijEmail);
    if (addXML)
    {
      BillingXMLHelper xmlHelper = new BillingXMLHelper();
      byte[] xml = xmlHelper.getXMLAsByteArray(connection, historischeFactuur, invoiceProcess);
      attachmentsList.add(new Attachment(HistorischeFactuurHelper.getFactuurArchiefNaam(connection, historischeFactuur, ".xml"), "text/xml", xml));
    }
    if (useStickyAttachments)
    {
      // add 'Sticky' Attachment
      StickyAttachment sa = StickyAttachmentHelper.getStickyAttachment(GebruiksgroepHelper.getGebruiksgroep(gebruiksgroepCode));
      if (sa != null)
      {
        Attachment attachment = new Attachment(sa.getNaam() + "." + "pdf", "application/pdf", sa.getFile(), true);
        attachmentsList.add(attachment);
      }
    }
    return attachmentsList;
  }

  /**
   * Queues a confirmation message with its template and value. It appears only when main next
   * rebuilds the screen.
   */
  final void addMessageForUpdatedAdapter(String template, Object invoicesSent)
  {
    messages.add(new Message(template, "confirm", invoicesSent, true));
  }

  /**
   * Records the address the mail went to, sets the email-sent flag to "J", and stores the current
   * time and date on the historic invoice header.
   */
  final void handleHistorischeFactuurAfterMailSent(HistorieFactuurkop historischeFactuur, String to) throws Exception
  {
    historischeFactuur.setEFEmailAdresA(to);
    historischeFactuur.setEFEMailVerstJNA("J");
    historischeFactuur.setEFTijdEMailVerstA(new Time(System.currentTimeMillis()));
    Calendar cal = Calendar.getInstance();
    historischeFactuur.setEFDatumEMailVerstA(cal.getTime());
  }

  public void close() throws Exception
  {
  }

  /**
   * Rebuilds the whole screen through main, including the key maps and every table.
   */
  public DataObject reload(DataObject dataObject) throws Exception
  {
    return main(dataObject);
  }

  protected String getAdapterName()
  {
    return "adapter-invoice-processes";
  }

  /**
   * The reader shows status as a progress bar below 100 and as a tick image from 100 up. For
   * example, status 40 gives a bar filled to 40. All other fields use the default reading.
   */
  private CommonObjectDataReader getTableReader()
  {
    CommonObjectDataReader reader = new CommonObjectDataReader(InvoiceProcess.class)
    {
      public Object getValue(Object object, String fieldKey) throws Exception
      {
        InvoiceProcess invoiceProcess = (InvoiceProcess) object;
        if ("status".equals(fieldKey))
        {
          int status = invoiceProcess.getStatus();
          if (status < 100)
          {
            ProgressBar progressBar = new ProgressBar(false, false);
            progressBar.setCSSClass("progressBarInTableRow");
            progressBar.setProgressFromTo(status, status);
            return progressBar;
          }
          else
          {
            return new Image("completed", "tick.png");
          }
        }
        return super.getValue(object, fieldKey);
      }
    };
    return reader;
  }

  /**
   * Must run before initProcessData. It loads the process field key set and copies it into both
   * the search-name and column-name arrays, so both start with the same fields.
   */
  private void fillKeyMaps() throws Exception
  {
    // fill keymaps with invoice fields
    processFieldKeySet = InvoiceProcessHelper.getInvoiceProcessFieldKeySet();
    processSearchNames = (String[]) processFieldKeySet.toArray(new String[processFieldKeySet.size()]);
    processColumnNames = (String[]) processFieldKeySet.toArray(new String[processFieldKeySet.size()]);
  }

  /**
   * Derives every ordered column array from the key set for the current locale: names, search
   * names, input components, sortability, field types, key transformers, labels, tooltips and
   * display transformers. All the tables built afterwards share these arrays.
   */
  private void initProcessData(DataObject dataObject) throws Exception
  {
    // Every setLabels, setToolTips and setTransformer call below indexes by
    // processOrderedColumnNames, so this ordering must be computed first.
    processOrderedFieldKeyMap = getOrderedSet(processFieldKeySet, dataObject.getLocale());
    processOrderedColumnNames = getOrderedArray(processColumnNames, dataObject.getLocale());
    processOrderedSearchNames = getOrderedArray(processSearchNames, dataObject.getLocale());
    processOrderedSearchInputComponents = getInputComponentsForSearchPanel(InvoiceProcess.class, processOrderedSearchNames, dataObject.getLocale());
    // The column type override below assumes factuurDatum is among the columns. If it is missing,
    // indexOf returns -1 and the assignment throws.
    processColumnsSortable = getColumnsSortable(processOrderedColumnNames, nonSortableProcessColumnNames, false);
    processOrderedFieldTypes = getFieldTypes(InvoiceProcessManagerFactory.getInstance(), processOrderedColumnNames);
    // the invoice date (CYYMMDD as text) is filtered on a date
    processOrderedFieldTypes[Arrays.asList(processOrderedColumnNames).indexOf("factuurDatum")] = TableHeaderField.TYPE_DATE;
    // The key transformer turns a Date filter value into its CYYMMDD text, so filtering by date
    // matches the stored text column. Values that are not dates pass through unchanged.
    processKeyTransformers = setTransformer(processOrderedColumnNames, null, new String[]{"factuurDatum"}, new Transformer()
    {
      public Object transform(Object object)
      {
        return object instanceof Date ? String.valueOf(Formathelper.toCyymmdd((Date) object)) : object;
      }
    });
    // The icon columns pDFCreated, sent, error and attachments get an empty label, as do
    // dataOmgeving and gebruiksgroep. The number and timestamp columns get the short labels given
    // below.
    processOrderedColumnLabels = setLabels(processOrderedColumnNames, processOrderedColumnLabels, new String[]{
        "pDFCreated",
        "sent",
        "error",
        "attachments"
    }, "");
    processOrderedColumnLabels = setLabels(processOrderedColumnNames, processOrderedColumnLabels, new String[]{
        "conceptfactuurnummer"
    }, "conceptnummer");

    processOrderedColumnLabels = setLabels(processOrderedColumnNames, processOrderedColumnLabels, new String[]{
        "definitieffactuurnummer"
    }, "definitief nummer");
    processOrderedColumnLabels = setLabels(processOrderedColumnNames, processOrderedColumnLabels, new String[]{
        "dataOmgeving", "gebruiksgroep"
    }, "");
    processOrderedColumnLabels = setLabels(processOrderedColumnNames, processOrderedColumnLabels, new String[]{
        "submitTimeStamp"
    }, "submittijd");
    processOrderedColumnLabels = setLabels(processOrderedColumnNames, processOrderedColumnLabels, new String[]{"startTimeStamp"}, "starttijd");
    processOrderedColumnLabels = setLabels(processOrderedColumnNames, processOrderedColumnLabels, new String[]{
        "endTimeStamp"
    }, "eindtijd");

   // Tooltip codes are set for the icon and scope columns, whose labels are empty or short.
   processOrderedToolTips = setToolTips(processOrderedColumnNames, processOrderedToolTips, new String[]{
        "sent"
    }, "mail-sent");
   processOrderedToolTips = setToolTips(processOrderedColumnNames, processOrderedToolTips, new String[]{
        "pDFCreated"
    }, "pdf-created");
   processOrderedToolTips = setToolTips(processOrderedColumnNames, processOrderedToolTips, new String[]{
        "attachments"
    }, "attachments");
   processOrderedToolTips = setToolTips(processOrderedColumnNames, processOrderedToolTips, new String[]{
        "dataOmgeving"
    }, "dataomgeving");
   processOrderedToolTips = setToolTips(processOrderedColumnNames, processOrderedToolTips, new String[]{
        "gebruiksgroep"
    }, "gebruiksgroep");
   processOrderedToolTips = setToolTips(processOrderedColumnNames, processOrderedToolTips, new String[]{
        "error"
    }, "fout");

    // The three timestamp columns are formatted by DateAndTimeTransformer. The flag columns are
    // rendered as images through ImageTransFormer with the icon names given.
    processDisplayTransFormers = setTransformer(processOrderedColumnNames, processDisplayTransFormers, new String[]{
        "startTimeStamp", "endTimeStamp", "submitTimeStamp"
    }, new DateAndTimeTransformer());

    processDisplayTransFormers = setTransformer(processOrderedColumnNames, processDisplayTransFormers, new String[]{
        "attachments"
    }, new ImageTransFormer("attachments", "attach.png"));

    processDisplayTransFormers = setTransformer(processOrderedColumnNames, processDisplayTransFormers, new String[]{
        "error"
    }, new ImageTransFormer("error", "exclamation.png"));

    processDisplayTransFormers = setTransformer(processOrderedColumnNames, processDisplayTransFormers, new String[]{
        "sent"
    }, new ImageTransFormer("sent", "tick.png"));

    processDisplayTransFormers = setTransformer(processOrderedColumnNames, processDisplayTransFormers, new String[]{
        "pDFCreated"
    }, new ImageTransFormer("pDFCreated", "page_white_acrobat.png"));
}

  /**
   * Row action that does nothing and returns true. The print, Anachron and Peppol tables use it at
   * every level, and the mail table uses it at every level except "G".
   */
  private void addDummyRowAction(BillingODBTable table)
  {
    table.setRowAction(new Action()
    {
      public boolean execute(DataObject dataObject) throws Exception
      {
        return true;
      }
    });
  }
  
}
