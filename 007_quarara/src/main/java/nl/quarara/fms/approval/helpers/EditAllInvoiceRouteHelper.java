/*
 * Builds the screen for editing an invoice's approval route and the popup windows that go with it.
 * The screen holds a button bar and a table of the invoice's route locations, read page by page
 * from a backend API. The public entry takes an iterator of invoices, moves to the next one, locks
 * it and makes it the logon invoice. Actions that change the route rebuild the screen for the same
 * invoice through the private overload, and "next" moves the iterator on. The tables are kept on
 * the adapter (routeLocationTable, routeTable, routeDetailsTable), and selection-based actions
 * read them back from there, so each table must be built before its actions run. Whether a button
 * or row action is offered depends on the user's route-location authorisation level, checked per
 * action against the ACTIE_ constants.
 */
package nl.quarara.fms.approval.helpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.ErrorWindow;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.fms.approval.adapters.AllToApproveInvoicesDisplayAdapter;
import nl.quarara.fms.approval.screens.budgethouder.EditInvoiceRoutePanel;
import nl.quarara.fms.approval.screens.budgethouder.NewRouteLocationPanel;
import nl.quarara.fms.approval.screens.budgethouder.OtherInvoiceRoutePanel;
import nl.quarara.fms.approval.screens.budgethouder.RoutePanel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveInvoiceRoute;
import nl.quarara.fms.common.api.RetrieveInvoiceRouteFactory;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory;
import nl.quarara.fms.common.api.RetrieveRoute;
import nl.quarara.fms.common.api.RetrieveRouteFactory;
import nl.quarara.fms.common.api.RetrieveUserFoVpAuthorisation;
import nl.quarara.fms.common.api.RetrieveUserFoVpAuthorisationFactory;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteBean;
import nl.quarara.fms.common.api.bean.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean;
import nl.quarara.fms.common.api.bean.RetrieveRouteBean;
import nl.quarara.fms.common.helpers.AmountHelper;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSAndOrRelationTransformer;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSConfirmTransformer;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSFactuurNietVoorMijTransformer;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSInvoiceLocationTransformer;
import nl.quarara.fms.common.util.JavaScriptInstructionSet;
import nl.quarara.fms.common.util.SerializableIterator;

public class EditAllInvoiceRouteHelper {

  /**
   * Each screen name is used both as the Action name and as the window language code, and it is
   * passed through to adapter.setOtherRoute, so the adapter gets one of these two values depending
   * on which button opened the route choice.
   */
  public static final String SCHERMNAAM_ANDERE_ROUTE = "other-route";
  public static final String SCHERMNAAM_TOEVOEGEN_ROUTE = "add-route";

  /**
   * Each action level is compared with the user's route-location authorisation in
   * checkActionEditRoute, and the action is offered only when its value is not above that level.
   * Several actions share a value, so they are shown or hidden together. Example: level 5 offers
   * everything except to-next-location (6), and level 2 offers only add location, current
   * location, new route and route table maintenance.
   */
  public static final int ACTIE_LOCATIE_WIJZIGEN = 5;
  public static final int ACTIE_LOCATIE_TOEVOEGEN = 2;
  public static final int ACTIE_LOCATIE_WISSEN = 5;
  public static final int ACTIE_HUIDIGE_LOCATIE = 2;
  public static final int ACTIE_VOLGENDE_LOCATIE = 6;
  public static final int ACTIE_WISSEN_ROUTE = 5;
  public static final int ACTIE_ANDERE_ROUTE = 5;
  public static final int ACTIE_NIEUWE_ROUTE = 2;
  public static final int ACTIE_ONDERHOUDEN_ROUTETABEL = 2;

  /**
   * Wraps one invoice in a one-element list so the single-invoice case goes through the same
   * iterator path as a multi-invoice run. Once that element is taken the iterator is empty, so the
   * bar gets no "next" button and "back" becomes the default.
   */
  public static EditInvoiceRoutePanel createEditInvoiceRouteScreen(final AllToApproveInvoicesDisplayAdapter adapter, RetrieveInvoiceBean bean) throws Exception {
    ArrayList<RetrieveInvoiceBean> list = new ArrayList<RetrieveInvoiceBean>(1);
    list.add(bean);
    return createEditInvoiceRouteScreen(adapter, new SerializableIterator(list));
  }

  /**
   * Rebuilds the screen for an invoice already shown, after a route-changing action. Unlike the
   * public overload it does not call iter.next() or lock the invoice again, so the iterator
   * position is kept and "next" still moves to the following invoice.
   */
  private static EditInvoiceRoutePanel createEditInvoiceRouteScreen(final AllToApproveInvoicesDisplayAdapter adapter, Iterator iter, RetrieveInvoiceBean currentInvoice) throws Exception {
    // The button bar is built before changeLogon, so the authorisation checks inside it run before
    // the logon invoice is switched.
    FloatBar buttonBar = createEditInvoiceRouteScreenButtonBar(adapter, iter, currentInvoice);
    //de gekozen factuur zetten als actieve 'LOGON' factuur
    adapter.changeLogon(currentInvoice);
    // The table gets the adapter's main panel as return screen and coding enabled. Building it
    // also replaces adapter.routeLocationTable, which the bar's selection-based actions read when
    // they run.
    CollectionTable collection = createEditRouteTable(adapter, iter, currentInvoice, true, adapter.getMainPanel());
    EditInvoiceRoutePanel editInvoiceRoutePanel = new EditInvoiceRoutePanel(buttonBar, currentInvoice, collection);
    return editInvoiceRoutePanel;
  }

  /**
   * Needs at least one element left in the iterator, because it starts by taking the next invoice.
   * That invoice is stored on the adapter before anything else, because the "back" action later
   * unlocks adapter.getCurrentInvoice() rather than its own captured invoice.
   */
  public static EditInvoiceRoutePanel createEditInvoiceRouteScreen(final AllToApproveInvoicesDisplayAdapter adapter, Iterator iter) throws Exception {
    adapter.setCurrentInvoice((RetrieveInvoiceBean) iter.next());
    // Kijk wat available is op de button bar
    FloatBar buttonBar = createEditInvoiceRouteScreenButtonBar(adapter, iter, adapter.getCurrentInvoice());
    //de gekozen factuur wordt locked
    adapter.lockInvoice(adapter.getCurrentInvoice());
    //de gekozen factuur wordt logon factuur
    adapter.changeLogon(adapter.getCurrentInvoice());
    // The lock and logon switch happen before the table is loaded, so the route locations are read
    // for the invoice that is now locked and active.
    CollectionTable collection = createEditRouteTable(adapter, iter, adapter.getCurrentInvoice(), true, adapter.getMainPanel());
    EditInvoiceRoutePanel editInvoiceRoutePanel = new EditInvoiceRoutePanel(buttonBar, adapter.getCurrentInvoice(), collection);
    return editInvoiceRoutePanel;
  }

  /**
   * Creates an empty bar and lets the overload fill it. That overload clears the bar first, so the
   * bar can also be refilled.
   */
  private static FloatBar createEditInvoiceRouteScreenButtonBar(final AllToApproveInvoicesDisplayAdapter adapter, Iterator iter, RetrieveInvoiceBean currentInvoice) throws Exception {
    FloatBar buttonBar = new FloatBar();
    createEditInvoiceRouteScreenButtonBar(adapter, buttonBar, iter, currentInvoice);
    return buttonBar;
  }

  /**
   * Loads the invoice's route locations and builds the location table. It is stored both in
   * adapter.routeLocationTable and through setRouteLocationTable, because the bar actions and the
   * row action read the selection through the adapter. It starts from the adapter's existing
   * table, but getRouteLocationCollection always returns a list, so a new table is always built
   * here.
   */
  private static CollectionTable createEditRouteTable(final AllToApproveInvoicesDisplayAdapter adapter, final Iterator iter, final RetrieveInvoiceBean currentInvoice, boolean enableCoding, Panel returnScreen) throws Exception {
    Collection routeLocationCollection = getRouteLocationCollection(currentInvoice);
    adapter.routeLocationTable = adapter.getRouteLocationTable();
    if (routeLocationCollection != null) {
      CommonObjectDataReader objectDataReader = new CommonObjectDataReader(RetrieveInvoiceRouteBean.class) {
      };
      // postprocesCreatedRow runs for each created row and attaches that row's context menu. Which
      // row actions appear depends on the authorisation checks in
      // appendEditRouteTableRowContextActions.
      adapter.routeLocationTable = new CollectionTable(objectDataReader, routeLocationCollection, 50) {
        @Override
        protected void postprocesCreatedRow(TableRow row) throws Exception {
          appendEditRouteTableRowContextActions(adapter, row, iter, currentInvoice, enableCoding, returnScreen);
          if (row.getObject() != null) {
            RetrieveInvoiceRouteBean bean = (RetrieveInvoiceRouteBean) row.getObject();
            CheckBox firstUIObject = (CheckBox) row.getFirstUIObject("check-box", null, false);
          }
        }
      };
      // The 13 names are bean property keys read by the CommonObjectDataReader, and only the first
      // 8 are displayed. The label, size, type and transformer arrays line up with these names by
      // index, so a new column must be added at the same position in all five arrays.
      adapter.routeLocationTable.setColumnNames(new String[] { "fKRTVolgnrRoute", "gEBRGebruiker", "gebruikerNaam", "fKRTIndicatieLocatie", "fKRTDatumOntvangen", "fKRTDatumAfgehandeld", "fKRTTijdAfgehandeld", "fKRTGebrGeaccordeerd", "gEBRAKK", "fKRTGroepscode", "fKRTRelatieEnOf", "fKRTVolledigGecodeerd", "fKRTLocatieAfgekeurd" });
      adapter.routeLocationTable.setColumnsToDisplay(new String[] { "fKRTVolgnrRoute", "gEBRGebruiker", "gebruikerNaam", "fKRTIndicatieLocatie", "fKRTDatumOntvangen", "fKRTDatumAfgehandeld", "fKRTTijdAfgehandeld", "fKRTGebrGeaccordeerd" });
      adapter.routeLocationTable.setColumnLabels(new String[] { "serial-number2", "user-capital", "username", "indication-location", "received", "agreed", "time-agreed", "user-agreed", "user-agreed-name", "group-code", "and-or-group", "volledig-coderen", "niet-voor-mij" });
      adapter.routeLocationTable.setColumnSizes(new short[] { 70, 90, 220, 220, 90, 90, 90, 100, 240, 90, 50, 90, 90 });
      adapter.routeLocationTable.setColumnTypes(new String[] { null, null, null, null, "text", "text", "text", null, null, "text", "text", "text", null });
      // Index 3 renders the location indicator, indexes 4 to 6 render the received and handled
      // dates and time, and indexes 10 to 12 render the and/or relation, the completely-coded flag
      // and the not-for-me flag. A null entry shows the raw value.
      adapter.routeLocationTable.setDisplayTransformers(new Transformer[] { null, null, null, FMSInvoiceLocationTransformer.getInstance(), FMSDateAndTimeTransformer.getInstance(), FMSDateAndTimeTransformer.getInstance(), FMSDateAndTimeTransformer.getInstance(), null, null, null, FMSAndOrRelationTransformer.getInstance(), FMSConfirmTransformer.getInstance(), FMSFactuurNietVoorMijTransformer.getInstance() });
      adapter.routeLocationTable.setHeight(285);
      adapter.routeLocationTable.setName("editInvoiceRouteTable");
      adapter.routeLocationTable.setTextCodeMultipleObjects("locations");
      adapter.routeLocationTable.setTextCodeSingleObject("location");
      // Multiple selection lets "remove-location" delete several rows at once.
      // "change-route-location" and "current-location" reject any selection other than exactly one
      // row.
      adapter.routeLocationTable.setMultipleSelectable();
      adapter.routeLocationTable.setSortable(true);
      // The row action opens the change window for the clicked location. It first unselects that
      // row, so the click does not leave a selection behind for the selection-based bar actions.
      adapter.routeLocationTable.setRowAction(new Action("details", adapter, adapter.getDefaultAction()) {
        @Override
        public boolean execute(DataObject object) throws Exception {
          RetrieveInvoiceRouteBean routeLocation = (RetrieveInvoiceRouteBean) getObject("jBJCTSTjSQL");
          unselectRow(adapter.routeLocationTable, routeLocation);
          return executeChangeRouteLocationWindowAction(object, adapter, currentInvoice, iter, routeLocation);
        }
      });
      // Table-level context actions come from the adapter and are separate from the per-row menus
      // added in postprocesCreatedRow.
      adapter.appendEditRouteTableContextActions(adapter.routeLocationTable, iter, currentInvoice, enableCoding, returnScreen);
      // The table is reloaded before it is registered on the adapter, so it already holds its rows
      // when other code reaches it through getRouteLocationTable.
      adapter.routeLocationTable.reload();
      adapter.setRouteLocationTable(adapter.routeLocationTable);
    }
    return adapter.routeLocationTable;
  }

  /**
   * Reads all route locations of the invoice in pages. The first call uses control code "Read",
   * then "Next" is sent until the API returns "Close" in STUURCODE. After each call
   * getAANTALRECORDS gives the number of rows in that response, and bean i copies row i. Example:
   * answers of 50, 50 and then 20 with "Close" give a list of 120 locations. The loop relies on
   * the API eventually returning "Close".
   */
  private static Collection getRouteLocationCollection(RetrieveInvoiceBean invoice) throws Exception {
    ArrayList collection = new ArrayList();
    RetrieveInvoiceRoute api = RetrieveInvoiceRouteFactory.getInstance();
    api.setADMINISTRKEY(invoice.getAdministratie());
    api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());
    api.setSTUURCODE("Read");
    api.setAANTALRECORDS(new BigDecimal("50"));
    api.invoke();
    for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
      collection.add(new RetrieveInvoiceRouteBean(api, i));
    }
    while (!api.getSTUURCODE().equals("Close")) {
      api.setSTUURCODE("Next");
      api.invoke();
      for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
        collection.add(new RetrieveInvoiceRouteBean(api, i));
      }
    }
    api.invoke();
    collection.size();
    return collection;
  }

  /**
   * Clears the bar and rebuilds it. Each optional button is guarded by checkActionEditRoute, which
   * calls the backend every time, so one build makes eight authorisation calls. The actions return
   * true when the current screen stays and a window or error is added to it, and false when they
   * have already set a new active panel.
   */
  private static void createEditInvoiceRouteScreenButtonBar(final AllToApproveInvoicesDisplayAdapter adapter, FloatBar editInvoiceRouteScreenButtonBar, final Iterator iter, final RetrieveInvoiceBean currentInvoice) throws Exception {
    editInvoiceRouteScreenButtonBar.getUIObjects().clear();
    // Settle-after-reject is offered only when the adapter allows that button, and its return
    // value decides whether the screen stays.
    if (adapter.checkInvoiceActionButtonbar(true, "AFHANDELEN_NA_AFKEUREN")) {
      editInvoiceRouteScreenButtonBar.addAction(new Action("settle-after-reject") {
        public boolean execute(DataObject object) throws Exception {
          boolean result = adapter.executeSettleAfterRejectAction(object, adapter.getToApproveTable(), currentInvoice, true);
          return result;
        }
      }.setIcon("cog_go.png"));
    }
    // locatie toevoegen
    if (checkActionEditRoute(currentInvoice, ACTIE_LOCATIE_TOEVOEGEN)) {
      // Opens the add-location popup over the current screen. The invoice and iterator are passed
      // on so that saving can rebuild this screen without moving the iterator.
      editInvoiceRouteScreenButtonBar.addAction(new Action("add-route-location") {
        @Override
        public boolean execute(DataObject object) throws Exception {
          object.addUIObject(createNewRouteLocationWindow(adapter, currentInvoice, iter));
          return true;
        }
      }.setIcon("add.png"));
    }
    // andere route kiezen
    if (checkActionEditRoute(currentInvoice, ACTIE_ANDERE_ROUTE)) {
      // Opens the same route-choice window as "add-route", but with SCHERMNAAM_ANDERE_ROUTE. That
      // name becomes the window title code and the value the adapter receives in setOtherRoute.
      editInvoiceRouteScreenButtonBar.addAction(new Action(SCHERMNAAM_ANDERE_ROUTE) {
        @Override
        public boolean execute(DataObject object) throws Exception {
          object.addUIObject(createOtherRouteLocationWindow(adapter, currentInvoice, iter, SCHERMNAAM_ANDERE_ROUTE));
          return true;
        }
      }.setIcon("pencil.png"));
    }
    // Same window as "other-route", but it passes SCHERMNAAM_TOEVOEGEN_ROUTE so the adapter treats
    // the chosen route as the add-route case.
    if (checkActionEditRoute(currentInvoice, ACTIE_NIEUWE_ROUTE)) {
      editInvoiceRouteScreenButtonBar.addAction(new Action(SCHERMNAAM_TOEVOEGEN_ROUTE) {
        @Override
        public boolean execute(DataObject object) throws Exception {
          object.addUIObject(createOtherRouteLocationWindow(adapter, currentInvoice, iter, SCHERMNAAM_TOEVOEGEN_ROUTE));
          return true;
        }
      }.setIcon("add.png"));
    }
    // route wissen
    if (checkActionEditRoute(currentInvoice, ACTIE_WISSEN_ROUTE)) {
      editInvoiceRouteScreenButtonBar.addAction(new Action("delete-route") {
        @Override
        public boolean execute(DataObject object) throws Exception {
          // After the route is deleted, the screen is rebuilt through the private overload. This
          // shows the new state for the same invoice and keeps the iterator where it is.
          adapter.deleteInvoiceRoute(currentInvoice);
          adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
          // false want ander scherm
          return false;
        }
      }.setIcon("delete.png"));
    }
    // locatie wijzigen
    if (checkActionEditRoute(currentInvoice, ACTIE_LOCATIE_WIJZIGEN)) {
      editInvoiceRouteScreenButtonBar.addAction(new Action("change-route-location") {
        @Override
        public boolean execute(DataObject object) throws Exception {
          // haal de geselecteerde lijnen op
          ArrayList selected = adapter.getRouteLocationTable().getSelectedObjects();
          // Changing a location needs exactly one selected row. No selection and more than one
          // selection each produce their own error window, and the screen stays.
          if (selected.size() == 0) {
            object.addUIObject(new ErrorWindow("error", "msg-nothing-selected"));
            return true;
          }
          if (selected.size() > 1) {
            object.addUIObject(new ErrorWindow("error", "msg-only-one-record-selectable"));
            return true;
          }
          // The one selected bean is passed on, so the change window opens prefilled with that
          // location.
          object.addUIObject(changeRouteLocationWindow(adapter, currentInvoice, iter, (RetrieveInvoiceRouteBean) selected.iterator().next()));
          return true;
        }
      }.setIcon("pencil.png"));
    }
    // volgende locatie
    if (checkActionEditRoute(currentInvoice, ACTIE_VOLGENDE_LOCATIE)) {
      editInvoiceRouteScreenButtonBar.addAction(new Action("to-next-location") {
        @Override
        public boolean execute(DataObject object) throws Exception {
          // Moves the invoice route on to its next location, then rebuilds the screen for the same
          // invoice to show the new current location.
          adapter.invoiceRouteToNextLocation(currentInvoice);
          adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
          return false;
        }
      }.setIcon("arrow_rotate_clockwise.png"));
    }
    // locatie wissen
    if (checkActionEditRoute(currentInvoice, ACTIE_LOCATIE_WISSEN)) {
      editInvoiceRouteScreenButtonBar.addAction(new Action("remove-location") {
        @Override
        public boolean execute(DataObject object) throws Exception {
          // haal de geselecteerde lijnen op
          ArrayList selected = adapter.getRouteLocationTable().getSelectedObjects();
          // Unlike change and current-location, removal accepts one or more selected rows and
          // passes them all to the adapter in one call.
          if (selected.size() == 0) {
            object.addUIObject(new ErrorWindow("error", "msg-nothing-selected"));
            return true;
          }
          adapter.deleteRouteLocations(currentInvoice, selected);
          return true;
        }
      }.setIcon("delete.png"));
    }
    if (checkActionEditRoute(currentInvoice, ACTIE_HUIDIGE_LOCATIE)) {
      editInvoiceRouteScreenButtonBar.addAction(new Action("current-location") {
        @Override
        public boolean execute(DataObject object) throws Exception {
          // Stays true only on the error paths. After the two guards above only a size of exactly
          // one is left, so the last branch always runs and returns false.
          boolean terug = true;
          // haal de geselecteerde lijnen op
          ArrayList selected = adapter.getRouteLocationTable().getSelectedObjects();
          if (selected.size() == 0) {
            object.addUIObject(new ErrorWindow("error", "msg-nothing-selected"));
            return true;
          }
          if (selected.size() > 1) {
            object.addUIObject(new ErrorWindow("error", "msg-only-one-record-selectable"));
            return true;
          }
          if (selected.size() == 1) {
            // The one-element selection list goes straight to the adapter, which sets that
            // location as current. The screen is then rebuilt for the same invoice.
            adapter.setCurrentRouteLocation(currentInvoice, selected);
            adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
            terug = false;
          }
          // false want ander scherm
          return terug;
        }
      }.setIcon("position.png"));
    }
    // The information button appears only when the invoice's info-present flag is exactly "J". The
    // flag is compared with "J".equals, so a null flag simply hides the button.
    if ("J".equals(currentInvoice.getFaktuurInfoAanwezigJN())) {
      editInvoiceRouteScreenButtonBar.addAction(new Action("informatie") {
        @Override
        public boolean execute(DataObject object) throws Exception {
          object.addUIObject(adapter.createInfoWindow(currentInvoice));
          return true;
        }
      }.setIcon("information.png"));
    }
    // "back" unlocks the invoice the adapter holds as current, clears the forwarded-screen flag
    // and returns to the main panel. When auto-show-image is on, an instruction to show an empty
    // viewer window is queued. The button is the default only when no further invoice is waiting
    // in the iterator.
    editInvoiceRouteScreenButtonBar.addAction(new Action("back", adapter, "reloadMainIfChanged") {
      @Override
      public boolean execute(DataObject object) throws Exception {
        AllToApproveInvoicesDisplayAdapter.unlockInvoice(adapter.getCurrentInvoice());
        adapter.setForwardedScreen(false);
        if (adapter.autoShowImage(currentInvoice)) {
          JavaScriptInstructionSet.addInstruction("showEmptyViewerWindow();");
        }
        adapter.setActivePanel(adapter.getMainPanel());
        if (adapter.autoShowImage(currentInvoice)) {
          JavaScriptInstructionSet.addInstruction("showEmptyViewerWindow();");
        }
        return false;
      }
    }.setDefault(!iter.hasNext()).setIcon("resultset_previous.png"));
    // "next" appears only while invoices remain. It unlocks this screen's invoice before the
    // public overload takes, locks and shows the following one. Inside this branch hasNext is
    // true, so "next" is also the default button.
    if (iter.hasNext()) {
      editInvoiceRouteScreenButtonBar.addAction(new Action("next", adapter, adapter.getDefaultAction()) {
        @Override
        public boolean execute(DataObject object) throws Exception {
          AllToApproveInvoicesDisplayAdapter.unlockInvoice(currentInvoice);
          adapter.setForwardedScreen(false);
          adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter));
          return false;
        }
      }.setDefault(iter.hasNext()).setIcon("resultset_next.png"));
    }
  }

  /**
   * Shared by the table row action and the row context action, so both open the same prefilled
   * change window and both keep the current screen by returning true.
   */
  private static boolean executeChangeRouteLocationWindowAction(DataObject object, final AllToApproveInvoicesDisplayAdapter adapter, final RetrieveInvoiceBean currentInvoice, final Iterator iter,
      RetrieveInvoiceRouteBean routeLocation) throws Exception {
    object.addUIObject(changeRouteLocationWindow(adapter, currentInvoice, iter, routeLocation));
    return true;
  }

  /**
   * Wraps the change panel in a window titled through the "change-route-location" code and placed
   * at 10% from the top and 25% from the left.
   */
  private static Window changeRouteLocationWindow(AllToApproveInvoicesDisplayAdapter adapter, RetrieveInvoiceBean currentInvoice, Iterator iter, RetrieveInvoiceRouteBean routeLocation) throws Exception {
    Window window = new Window();
    window.setLanguageCode("change-route-location");
    window.add(changeRouteLocationPanel(adapter, window, currentInvoice, iter, routeLocation));
    window.setTop("10%");
    window.setLeft("25%");
    return window;
  }

  /**
   * The panel is built with the chosen location, unlike the add variant, so its fields start from
   * that location. "save" is the default button and runs validation. "back" only closes the
   * window.
   */
  private static NewRouteLocationPanel changeRouteLocationPanel(final AllToApproveInvoicesDisplayAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice, final Iterator iter, RetrieveInvoiceRouteBean routeLocation)
      throws Exception {
    FloatBar buttonBar = new FloatBar();
    final NewRouteLocationPanel newRouteLocationPanel = new NewRouteLocationPanel(buttonBar, currentInvoice, routeLocation);
    buttonBar.addAction(new Action("save", adapter, adapter.getDefaultAction()) {
      @Override
      public boolean execute(DataObject object) throws Exception {
        // No callback is passed, so after saving the action returns true when the adapter reports
        // the main panel as active and false otherwise.
        return executeChangeRouteLocationAction(adapter, window, iter, null, currentInvoice, newRouteLocationPanel, object);
      }
    }.setDefault(true).setValidationEnabled(true).setIcon("disk.png"));
    buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
      @Override
      public boolean execute(DataObject object) throws Exception {
        window.closeWindow(object);
        return true;
      }
    }.setIcon("resultset_previous.png"));
    return newRouteLocationPanel;
  }

  /**
   * Writes the changed location, rebuilds the edit screen for the same invoice and always closes
   * the popup. The result is true when the adapter then reports the main panel as active.
   * Otherwise it is the callback's result, or false when no callback is given, which is what every
   * caller here passes.
   */
  private static boolean executeChangeRouteLocationAction(final AllToApproveInvoicesDisplayAdapter adapter, final Window window, final Iterator iter, AllToApproveInvoicesDisplayAdapter.CallbackAction callbackAction, final RetrieveInvoiceBean currentInvoice,
      final NewRouteLocationPanel newRouteLocationPanel, DataObject object) throws Exception {
    // record wijzigen in database en scherm opnieuw ophalen
    adapter.changeRouteLocation(currentInvoice, newRouteLocationPanel);
    adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
    if (adapter.getActivePanel() == adapter.getMainPanel()) {
      // close window
      window.closeWindow(object);
      return true;
    } else {
      // close window
      window.closeWindow(object);
      if (callbackAction != null) {
        return callbackAction.execute(object);
      }
      return false;
    }
  }

  /**
   * Same layout as the change window, but titled through "add-route-location" and holding an empty
   * new-location panel.
   */
  private static Window createNewRouteLocationWindow(AllToApproveInvoicesDisplayAdapter adapter, RetrieveInvoiceBean currentInvoice, Iterator iter) throws Exception {
    Window window = new Window();
    window.setLanguageCode("add-route-location");
    window.add(createNewRouteLocationPanel(adapter, window, currentInvoice, iter));
    window.setTop("10%");
    window.setLeft("25%");
    return window;
  }

  private static NewRouteLocationPanel createNewRouteLocationPanel(final AllToApproveInvoicesDisplayAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice, final Iterator iter) throws Exception {
    FloatBar buttonBar = new FloatBar();
    // Built without a route location, so the panel starts empty. Its save runs the add path
    // instead of the change path.
    final NewRouteLocationPanel newRouteLocationPanel = new NewRouteLocationPanel(buttonBar, currentInvoice);
    buttonBar.addAction(new Action("save", adapter, adapter.getDefaultAction()) {
      @Override
      public boolean execute(DataObject object) throws Exception {
        return executeNewRouteLocationAction(adapter, window, iter, null, currentInvoice, newRouteLocationPanel, object);
      }
    }.setDefault(true).setValidationEnabled(true).setIcon("disk.png"));
    buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
      @Override
      public boolean execute(DataObject object) throws Exception {
        window.closeWindow(object);
        return true;
      }
    }.setIcon("resultset_previous.png"));
    return newRouteLocationPanel;
  }

  /**
   * Mirrors executeChangeRouteLocationAction but adds a new location. It has the same close,
   * return and callback rules.
   */
  private static boolean executeNewRouteLocationAction(final AllToApproveInvoicesDisplayAdapter adapter, final Window window, final Iterator iter, AllToApproveInvoicesDisplayAdapter.CallbackAction callbackAction, final RetrieveInvoiceBean currentInvoice,
      final NewRouteLocationPanel newRouteLocationPanel, DataObject object) throws Exception {
    // record toevoegen in database en scherm opnieuw ophalen
    adapter.addNewRouteLocation(currentInvoice, newRouteLocationPanel);
    adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
    if (adapter.getActivePanel() == adapter.getMainPanel()) {
      // close window
      window.closeWindow(object);
      return true;
    } else {
      // close window
      window.closeWindow(object);
      if (callbackAction != null)
        return callbackAction.execute(object);
      return false;
    }
  }

  /**
   * Placed at 10% from the left rather than 25%, which leaves room for the wider route table. The
   * title code is the screen name that opened it.
   */
  private static Window createOtherRouteLocationWindow(AllToApproveInvoicesDisplayAdapter adapter, RetrieveInvoiceBean currentInvoice, Iterator iter, String schermNaam) throws Exception {
    Window window = new Window();
    window.setLanguageCode(schermNaam);
    window.add(createOtherRouteLocationPanel(adapter, window, currentInvoice, iter, schermNaam));
    window.setTop("10%");
    window.setLeft("10%");
    return window;
  }

  private static OtherInvoiceRoutePanel createOtherRouteLocationPanel(final AllToApproveInvoicesDisplayAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice,
      final Iterator iter, final String schermNaam) throws Exception {
    FloatBar buttonBar = new FloatBar();
    // The route list is loaded before the panel exists. If the administration has no routes,
    // getOtherRouteCollection throws a UserMessageException and no window is created.
    CollectionTable collection = createOtherRouteTable(adapter, iter, currentInvoice, true, adapter.getMainPanel(), schermNaam);
    final OtherInvoiceRoutePanel otherRouteLocationPanel = new OtherInvoiceRoutePanel(buttonBar, currentInvoice, collection);
    buttonBar.addAction(new Action("select", adapter, adapter.getDefaultAction()) {
      @Override
      public boolean execute(DataObject object) throws Exception {
        // haal de geselecteerde route op
        ArrayList selected = adapter.getRouteTable().getSelectedObjects();
        // Choosing a route needs exactly one selected route, read from the adapter's routeTable
        // that createOtherRouteTable just stored.
        if (selected.size() == 0) {
          object.addUIObject(new ErrorWindow("error", "msg-nothing-selected"));
          return true;
        }
        if (selected.size() > 1) {
          object.addUIObject(new ErrorWindow("error", "msg-only-one-record-selectable"));
          return true;
        }
        return executeOtherRouteLocationAction(adapter, window, iter, null, currentInvoice, otherRouteLocationPanel, object, schermNaam);
      }
    }.setValidationEnabled(true).setIcon("disk.png"));
    buttonBar.addAction(new Action("details") {
      @Override
      public boolean execute(DataObject object) throws Exception {
        // haal de geselecteerde route op
        ArrayList selected = adapter.getRouteTable().getSelectedObjects();
        // Details accepts any non-empty selection, but the details panel shows only the last route
        // in the list. The title always uses SCHERMNAAM_TOEVOEGEN_ROUTE, whichever screen opened
        // this window.
        if (selected.size() == 0) {
          object.addUIObject(new ErrorWindow("error", "msg-nothing-selected"));
          return true;
        }
        object.addUIObject(createRouteDetailsWindow(adapter, currentInvoice, selected, SCHERMNAAM_TOEVOEGEN_ROUTE));
        return true;
      }
    }.setIcon("application_view_detail.png"));
    buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
      @Override
      public boolean execute(DataObject object) throws Exception {
        // "back" is the default button here, so pressing the default key closes the window instead
        // of applying a route.
        window.closeWindow(object);
        return true;
      }
    }.setDefault(true).setIcon("resultset_previous.png"));
    return otherRouteLocationPanel;
  }

  /**
   * Reads the selection again from the adapter's route table and hands it and the screen name to
   * setOtherRoute. It then rebuilds the edit screen and closes the popup, with the same return
   * rules as the location actions.
   */
  private static boolean executeOtherRouteLocationAction(final AllToApproveInvoicesDisplayAdapter adapter, final Window window, final Iterator iter, AllToApproveInvoicesDisplayAdapter.CallbackAction callbackAction, final RetrieveInvoiceBean currentInvoice,
      final OtherInvoiceRoutePanel otherInvoiceRoutePanel, DataObject object, String schermNaam) throws Exception {
    // record wijzigen in database en scherm opnieuw ophalen
    ArrayList selected = adapter.getRouteTable().getSelectedObjects();
    adapter.setOtherRoute(currentInvoice, selected, schermNaam);
    adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
    if (adapter.getActivePanel() == adapter.getMainPanel()) {
      // close window
      window.closeWindow(object);
      return true;
    } else {
      // close window
      window.closeWindow(object);
      if (callbackAction != null)
        return callbackAction.execute(object);
      return false;
    }
  }

  /**
   * Reads master data of kind "RT" for the invoice's administration. The first call sets
   * first-record to "1" with an empty key, and later calls clear first-record. Calls repeat while
   * the return code is empty, so any non-empty code ends the loop. Each response adds
   * getAantalGevondenRecords beans. An empty result is reported to the user as "Geen route
   * aanwezig!" instead of showing an empty table.
   */
  private static Collection getOtherRouteCollection(RetrieveInvoiceBean invoice) throws Exception {
    ArrayList collection = new ArrayList();
    RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory.getInstance();
    api.setAdministratie(invoice.getAdministratie());
    api.setAPIGegevenssoort("RT");
    api.setEersteRecord("1");
    api.setKEYCode10lang("");
    api.setAantalRecords(new BigDecimal("50"));
    api.invoke();
    for (int i = 0; i < api.getAantalGevondenRecords().intValue(); i++) {
      collection.add(new RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean(api, i));
    }
    while (api.getReturnCode().equals("")) {
      api.setEersteRecord("");
      api.invoke();
      for (int i = 0; i < api.getAantalGevondenRecords().intValue(); i++) {
        collection.add(new RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean(api, i));
      }
    }
    if (collection.size() == 0) {
      throw new UserMessageException("Geen route aanwezig!");
    }
    return collection;
  }

  /**
   * Builds the single-select route choice table and stores it in adapter.routeTable and through
   * setRouteTable, where the window's "select" and "details" buttons read it. The collection is
   * never null here, because the loader either returns a non-empty list or throws.
   */
  private static CollectionTable createOtherRouteTable(final AllToApproveInvoicesDisplayAdapter adapter, final Iterator iter, final RetrieveInvoiceBean currentInvoice, boolean enableCoding, Panel returnScreen, final String schermNaam) throws Exception {
    Collection otherRouteCollection = getOtherRouteCollection(currentInvoice);
    if (otherRouteCollection != null) {
      CommonObjectDataReader objectDataReader = new CommonObjectDataReader(RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean.class) {
      };
      adapter.routeTable = new CollectionTable(objectDataReader, otherRouteCollection, 50) {
        @Override
        protected void postprocesCreatedRow(TableRow row) throws Exception {
          appendOtherRouteTableRowContextActions(adapter, row, iter, currentInvoice, enableCoding, returnScreen, schermNaam);
          if (row.getObject() != null) {
            RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean bean = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean) row.getObject();
            CheckBox firstUIObject = (CheckBox) row.getFirstUIObject("check-box", null, false);
          }
        }
      };
      // Two columns: the route code and its description. The transformer array of two nulls leaves
      // both values untransformed.
      adapter.routeTable.setColumnNames(new String[] { "code10lang", "codeOmschrijving" });
      adapter.routeTable.setColumnsToDisplay(new String[] { "code10lang", "codeOmschrijving" });
      adapter.routeTable.setColumnLabels(new String[] { "route", "omschrijving" });
      adapter.routeTable.setColumnSizes(new short[] { 125, 350 });
      adapter.routeTable.setColumnTypes(new String[] { "text", "text" });
      adapter.routeTable.setDisplayTransformers(new Transformer[2]);
      adapter.routeTable.setHeight(285);
      adapter.routeTable.setName("chooseRouteTable");
      adapter.routeTable.setTextCodeMultipleObjects("routes");
      adapter.routeTable.setTextCodeSingleObject("route");
      adapter.routeTable.setMultipleSelect(false);
      adapter.routeTable.setSortable(true);
      // The row action applies the clicked route at once. It wraps the bean in a one-element list,
      // as setOtherRoute takes a list, rebuilds the edit screen and reloads the location table's
      // page. It returns false because the active panel has changed.
      adapter.routeTable.setRowAction(new Action("select", adapter, adapter.getDefaultAction()) {
        @Override
        public boolean execute(DataObject object) throws Exception {
          // haal de gekozen route op
          RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean routeDetails = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean) getObject("jBJCTSTjSQL");
          unselectRow(adapter.routeTable, routeDetails);
          ArrayList<RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean> al = new ArrayList<RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean>();
          al.add(0, routeDetails);
          adapter.setOtherRoute(currentInvoice, al, schermNaam);
          adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
          adapter.getRouteLocationTable().reloadPage();
          return false;
        }
      });
      adapter.routeTable.reload();
      adapter.setRouteTable(adapter.routeTable);
    }
    return adapter.routeTable;
  }

  /**
   * Voegt de contextacties per rij toe aan de tabel met routes.
   */
  private static void appendOtherRouteTableRowContextActions(final AllToApproveInvoicesDisplayAdapter adapter, TableRow row, final Iterator iter, final RetrieveInvoiceBean currentInvoice,
      final boolean enableCoding, final Panel returnScreen, final String schermNaam) throws Exception {
    // Reuses a row's existing context menu, or creates and attaches one, so actions added here
    // join any that are already there.
    ContextMenu menu = row.getContextMenu();
    if (menu == null) {
      menu = new ContextMenu();
      row.setContextMenu(menu);
    }
    final RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean retrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean) ((CommonRow) row).getObject();
    // The flag is fixed at true, so the "select" entry is always added to the menu.
    boolean editable = true;
    if (editable) {
      // Does the same as the table's row action, but takes the bean from the row the menu was
      // opened on rather than from the selection.
      ContextAction contextAction = new AllToApproveInvoicesDisplayAdapter.RowContextAction("select", adapter, adapter.getDefaultAction()) {
        @Override
        public boolean execute(DataObject object) throws Exception {
          CommonRow row = (CommonRow) getContextedUIObject();
          RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean retrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean) row.getObject();
          ArrayList<RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean> al = new ArrayList<RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean>();
          al.add(0, retrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean);
          adapter.setOtherRoute(currentInvoice, al, schermNaam);
          adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
          adapter.getRouteLocationTable().reloadPage();
          return false;
        }
      };
      contextAction.setContextTarget(ContextAction.TARGET_ROW);
      menu.addContextMenuItem(contextAction);
    }
    // The details entry shows the right-clicked route's locations, wrapped in a one-element list
    // so the details panel's "last in list" rule picks that route.
    ContextAction contextAction = new AllToApproveInvoicesDisplayAdapter.RowContextAction("details", adapter, adapter.getDefaultAction()) {
      @Override
      public boolean execute(DataObject object) throws Exception {
        CommonRow row = (CommonRow) getContextedUIObject();
        RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean retrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean) row.getObject();
        ArrayList<RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean> al = new ArrayList<RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean>();
        al.add(0, retrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean);
        return executeDetailsRouteAction(object, adapter, currentInvoice, al, SCHERMNAAM_TOEVOEGEN_ROUTE);
      }
    };
    contextAction.setContextTarget(ContextAction.TARGET_ROW);
    menu.addContextMenuItem(contextAction);
  }

  /**
   * Adds up to three row actions, each guarded by its own authorisation check, so every row costs
   * three backend calls. Delete and change both use level 5, so they appear or disappear together,
   * while current-location needs only level 2.
   */
  private static void appendEditRouteTableRowContextActions(final AllToApproveInvoicesDisplayAdapter adapter, TableRow row, final Iterator iter, final RetrieveInvoiceBean currentInvoice,
      final boolean enableCoding, final Panel returnScreen) throws Exception {
    ContextMenu menu = row.getContextMenu();
    if (menu == null) {
      menu = new ContextMenu();
      row.setContextMenu(menu);
    }
    final RetrieveInvoiceRouteBean retrieveInvoiceRouteBean = (RetrieveInvoiceRouteBean) ((CommonRow) row).getObject();
    // actie wissen (locatie wissen)
    if (checkActionEditRoute(currentInvoice, ACTIE_LOCATIE_WISSEN)) {
      ContextAction contextAction = new AllToApproveInvoicesDisplayAdapter.RowContextAction("cross.png", "delete2", adapter, adapter.getDefaultAction()) {
        @Override
        public boolean execute(DataObject object) throws Exception {
          CommonRow row = (CommonRow) getContextedUIObject();
          RetrieveInvoiceRouteBean retrieveInvoiceRouteBean = (RetrieveInvoiceRouteBean) row.getObject();
          ArrayList<RetrieveInvoiceRouteBean> al = new ArrayList<RetrieveInvoiceRouteBean>();
          al.add(0, retrieveInvoiceRouteBean);
          // Deletes just the right-clicked location and keeps the screen by returning true, unlike
          // current-location, which rebuilds the screen and returns false.
          adapter.deleteRouteLocations(currentInvoice, al);
          return true;
        }
      };
      contextAction.setContextTarget(ContextAction.TARGET_ROW);
      menu.addContextMenuItem(contextAction);
    }
    // huidige locatie wijzigen in geselecteerde locatie
    if (checkActionEditRoute(currentInvoice, ACTIE_HUIDIGE_LOCATIE)) {
      ContextAction contextAction = new AllToApproveInvoicesDisplayAdapter.RowContextAction("current-location", adapter, adapter.getDefaultAction()) {
        @Override
        public boolean execute(DataObject object) throws Exception {
          CommonRow row = (CommonRow) getContextedUIObject();
          RetrieveInvoiceRouteBean retrieveInvoiceRouteBean = (RetrieveInvoiceRouteBean) row.getObject();
          ArrayList<RetrieveInvoiceRouteBean> al = new ArrayList<RetrieveInvoiceRouteBean>();
          al.add(0, retrieveInvoiceRouteBean);
          adapter.setCurrentRouteLocation(currentInvoice, al);
          adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
          // false want ander scherm
          adapter.getRouteLocationTable().reloadPage();
          return false;
        }
      };
      contextAction.setContextTarget(ContextAction.TARGET_ROW);
      menu.addContextMenuItem(contextAction);
    }
    // actie locatie wijzigen
    if (checkActionEditRoute(currentInvoice, ACTIE_LOCATIE_WIJZIGEN)) {
      ContextAction contextAction = new AllToApproveInvoicesDisplayAdapter.RowContextAction("change-route-location", adapter, adapter.getDefaultAction()) {
        @Override
        public boolean execute(DataObject object) throws Exception {
          CommonRow row = (CommonRow) getContextedUIObject();
          RetrieveInvoiceRouteBean retrieveInvoiceRouteBean = (RetrieveInvoiceRouteBean) row.getObject();
          return executeChangeRouteLocationWindowAction(object, adapter, currentInvoice, iter, retrieveInvoiceRouteBean);
        }
      };
      contextAction.setContextTarget(ContextAction.TARGET_ROW);
      menu.addContextMenuItem(contextAction);
    }
  }

  /**
   * Opens the route details window over the current screen and keeps that screen by returning
   * true.
   */
  private static boolean executeDetailsRouteAction(DataObject object, AllToApproveInvoicesDisplayAdapter adapter, RetrieveInvoiceBean currentInvoice, ArrayList al, String schermNaam) throws Exception {
    object.addUIObject(createRouteDetailsWindow(adapter, currentInvoice, al, schermNaam));
    return true;
  }

  /**
   * Placed at 20% from the top and 35% from the left, so it sits over the route choice window that
   * opened it.
   */
  private static Window createRouteDetailsWindow(AllToApproveInvoicesDisplayAdapter adapter, RetrieveInvoiceBean currentInvoice, ArrayList al, String schermNaam) throws Exception {
    Window window = new Window();
    window.setLanguageCode(schermNaam);
    window.add(createrouteDetailsPanel(adapter, window, currentInvoice, al, schermNaam));
    window.setTop("20%");
    window.setLeft("35%");
    return window;
  }

  /**
   * Only the last element of the list is shown, because the loop keeps overwriting routeTable. The
   * list must hold at least one route: an empty list leaves routeTable null, and the details
   * loader then calls getCode10lang on it.
   */
  private static RoutePanel createrouteDetailsPanel(final AllToApproveInvoicesDisplayAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice, ArrayList al, final String schermNaam) throws Exception {
    FloatBar buttonBar = new FloatBar();
    RetrieveRouteFactory.getInstance();
    RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean routeTable = null;
    // de laatste route uit de lijst wordt getoond
    Iterator iterator = new SerializableIterator(al);
    while (iterator.hasNext()) {
      routeTable = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean) iterator.next();
    }
    CollectionTable collection = createRouteDetailsTable(adapter, routeTable, currentInvoice, true, adapter.getMainPanel(), schermNaam);
    final RoutePanel routepanel = new RoutePanel(buttonBar, routeTable, collection);
    buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
      @Override
      public boolean execute(DataObject object) throws Exception {
        window.closeWindow(object);
        return true;
      }
    }.setDefault(true).setIcon("resultset_previous.png"));
    return routepanel;
  }

  /**
   * Reads a route's locations with the same Read, Next and Close paging as the invoice locations,
   * keyed by administration and route code. The invoice currency is also passed, so the amount
   * thresholds relate to that currency.
   */
  private static Collection getRouteDetailsCollection(RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean routeTable, RetrieveInvoiceBean invoice) throws Exception {
    ArrayList collection = new ArrayList();
    final RetrieveRoute api = RetrieveRouteFactory.getInstance();
    api.setADMINISTRKEY(invoice.getAdministratie());
    api.setROUTECODE(routeTable.getCode10lang());
    api.setVALUTA(invoice.getValuta());
    api.setAANTALRECORDS(new BigDecimal("50"));
    api.setSTUURCODE("Read");
    api.invoke();
    for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
      collection.add(new RetrieveRouteBean(api, i));
    }
    while (!api.getSTUURCODE().equals("Close")) {
      api.setSTUURCODE("Next");
      api.invoke();
      for (int i = 0; i < api.getAANTALRECORDS().intValue(); i++) {
        collection.add(new RetrieveRouteBean(api, i));
      }
    }
    return collection;
  }

  /**
   * Builds a read-only table of the route's locations and registers it on the adapter. The reader
   * formats the amount-from column using the invoice's administration and currency, returns an
   * empty string when the amount is null, and passes every other key to the default reader.
   */
  private static CollectionTable createRouteDetailsTable(final AllToApproveInvoicesDisplayAdapter adapter, final RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean routeTable, final RetrieveInvoiceBean currentInvoice, boolean enableCoding, Panel returnScreen, String schermNaam) throws Exception {
    Collection routeDetailsCollection = getRouteDetailsCollection(routeTable, currentInvoice);
    CollectionTable routeDetailsCollectionTable = adapter.getRouteDetailsTable();
    if (routeDetailsCollection != null) {
      CommonObjectDataReader objectDataReader = new CommonObjectDataReader(RetrieveRouteBean.class) {
        @Override
        public Object getValue(Object object, String key) throws Exception {
          if ("rTLKBedragVanaf".equals(key)) {
            RetrieveRouteBean bean = (RetrieveRouteBean) object;
            if (bean.getRTLKBedragVanaf() != null) {
              return AmountHelper.getFormattedAmount(currentInvoice.getAdministratie(), currentInvoice.getValuta(), bean.getRTLKBedragVanaf());
            } else
              return "";
          } else
            return super.getValue(object, key);
        }
      };
      routeDetailsCollectionTable = new CollectionTable(objectDataReader, routeDetailsCollection, 50) {
        @Override
        protected void postprocesCreatedRow(TableRow row) throws Exception {
          if (row.getObject() != null) {
            RetrieveRouteBean bean = (RetrieveRouteBean) row.getObject();
            CheckBox firstUIObject = (CheckBox) row.getFirstUIObject("check-box", null, false);
          }
        }
      };
      routeDetailsCollectionTable.setColumnNames(new String[] { "rTLKVolgnummerRoute", "rTLKLocatie", "rTLKBedragVanaf", "rTLKGroepscode", "rTLKRelatieEnOf", "rTLKVolledigGecodeerd" });
      routeDetailsCollectionTable.setColumnsToDisplay(new String[] { "rTLKVolgnummerRoute", "rTLKLocatie", "rTLKBedragVanaf", "rTLKGroepscode", "rTLKRelatieEnOf", "rTLKVolledigGecodeerd" });
      routeDetailsCollectionTable.setColumnLabels(new String[] { "serial-number2", "location", "amount-from", "group-code", "and-or-group", "completely-coding" });
      routeDetailsCollectionTable.setColumnSizes(new short[] { 75, 90, 110, 75, 41, 91 });
      routeDetailsCollectionTable.setColumnTypes(new String[] { null, "text", "decimal", "text", "text", "text" });
      routeDetailsCollectionTable.setDisplayTransformers(new Transformer[] { null, null, null, null, FMSAndOrRelationTransformer.getInstance(), FMSConfirmTransformer.getInstance() });
      routeDetailsCollectionTable.setHeight(285);
      routeDetailsCollectionTable.setName("routeDetailsTable");
      routeDetailsCollectionTable.setTextCodeMultipleObjects("locations");
      routeDetailsCollectionTable.setTextCodeSingleObject("location");
      // Rows cannot be selected, and no row or context actions are attached, so this table only
      // displays data.
      routeDetailsCollectionTable.setSelectable(false);
      routeDetailsCollectionTable.setSortable(true);
      routeDetailsCollectionTable.reload();
      adapter.setRouteDetailsTable(routeDetailsCollectionTable);
    }
    return routeDetailsCollectionTable;
  }

  /**
   * Sets the route code and administration key on a RetrieveRoute request, the same two keys
   * getRouteDetailsCollection sets inline.
   */
  @SuppressWarnings("unused")
  private static void setKey(RetrieveInvoiceBean invoice, RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean routeTable, RetrieveRoute api) throws Exception {
    api.setROUTECODE(routeTable.getCode10lang());
    api.setADMINISTRKEY(invoice.getAdministratie());
  }

  /**
   * Nodig voor autorisaties op de route tabel (de locations). De actie is toegestaan als deze niet hoger is dan de machtiging
   * routelocatie van de actieve gebruiker binnen de administratie.
   */
  public static boolean checkActionEditRoute(RetrieveInvoiceBean invoice, int action) throws Exception {
    // Allowed by default. It becomes false only when the action value is above the user's level.
    // Example: level "5" refuses action 6 and allows 2 and 5. The level string is parsed with
    // Integer.parseInt, so a non-numeric value throws NumberFormatException to the caller.
    boolean actieOk = true;
    RetrieveUserFoVpAuthorisation api = RetrieveUserFoVpAuthorisationFactory.getInstance();
    api.setAdministratie(invoice.getAdministratie());
    api.setGEBRGebruiker(FMSConnectionHelper.getActiveUserId());
    api.invoke();
    int autorisatie = Integer.parseInt(api.getGEBRMachtigingRouteloc());
    if (action > autorisatie)
      actieOk = false;
    return actieOk;
  }

  /**
   * Clears the selection of one object and reloads the current page so the check box shows the
   * change. The other actions then read selections without the clicked row.
   */
  protected static void unselectRow(CollectionTable table, Object object) throws Exception {
    table.unSelect(object);
    table.reloadPage();
  }

}
