/*
 * Builds the screens for editing an invoice's approval route: a main panel listing the current
 * invoice's route locations, and pop-up windows to add or change a location, to pick another route
 * from master data, and to view the locations of a route. Route data is paged from back-end APIs
 * in blocks of 50 records into bean collections. These feed CollectionTables kept on the
 * MainAdapter, and the button and row actions later read their selections from those tables. Each
 * button and row context action is added only when checkActionEditRoute finds the user's
 * authorisation level high enough. After most changes the edit panel is rebuilt with the same
 * invoice and iterator, so the iterator carries the "next invoice" navigation through every
 * screen.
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
import nl.quarara.fms.approval.adapters.MainAdapter;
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

/**
 * Holds only static helpers and constants; all shared state lives in the MainAdapter passed to
 * each method, notably routeLocationTable, routeTable and the route details table.
 */
public class EditInvoiceRouteHelper {
	/**
	 * Used as the window language code and passed to adapter.setOtherRoute as schermNaam, so the
	 * same chooser window serves both replacing the route and adding a route.
	 */
	public static final String			SCHERMNAAM_ANDERE_ROUTE										= "other-route";

	public static final String			SCHERMNAAM_TOEVOEGEN_ROUTE									= "add-route";

	/**
	 * The ACTIE_ constants are authorisation levels compared in checkActionEditRoute: an action at
	 * level 5 needs a user level of at least 5, one at level 2 only 2. Actions that share a level
	 * appear or vanish together.
	 */
	public static final int			ACTIE_LOCATIE_WIJZIGEN										= 5;

	public static final int			ACTIE_LOCATIE_TOEVOEGEN										= 2;

	public static final int			ACTIE_LOCATIE_WISSEN										= 5;

	public static final int			ACTIE_HUIDIGE_LOCATIE										= 2;

	public static final int			ACTIE_VOLGENDE_LOCATIE										= 5;

	public static final int			ACTIE_WISSEN_ROUTE											= 5;

	public static final int			ACTIE_ANDERE_ROUTE											= 5;

	public static final int			ACTIE_NIEUWE_ROUTE											= 2;

	public static final int			ACTIE_ONDERHOUDEN_ROUTETABEL								= 2;

	/**
	 * Wraps the single invoice in a one-element iterator; after next() takes it there is no
	 * further element, so no "next" button is added and "back" becomes the default action.
	 */
	public static EditInvoiceRoutePanel createEditInvoiceRouteScreen(MainAdapter adapter, RetrieveInvoiceBean bean) throws Exception {
		ArrayList list = new ArrayList(1);
		list.add(bean);
		return createEditInvoiceRouteScreen(adapter,new SerializableIterator(list));
	}
	/**
	 * Rebuilds the panel for the invoice that is already current, without advancing the iterator
	 * or locking again; the actions use it after each change so the screen shows the updated
	 * route.
	 */
	private static EditInvoiceRoutePanel createEditInvoiceRouteScreen(MainAdapter adapter, Iterator iter, RetrieveInvoiceBean currentInvoice) throws Exception {
		FloatBar buttonBar = createEditInvoiceRouteScreenButtonBar(adapter,iter, currentInvoice);

		adapter.changeLogon(currentInvoice);
		CollectionTable collection = createEditRouteTable(adapter,iter, currentInvoice, true, adapter.getMainPanel());
		EditInvoiceRoutePanel editInvoiceRoutePanel = new EditInvoiceRoutePanel(buttonBar, currentInvoice,collection);

		return editInvoiceRoutePanel;

	}

	/**
	 * Takes the next invoice from the iterator, makes it current on the adapter and locks it
	 * before building the screen. The iterator must have a further element, because
	 * Iterator.next() throws NoSuchElementException otherwise; the "next" action only exists when
	 * hasNext() was true.
	 */
	public static EditInvoiceRoutePanel createEditInvoiceRouteScreen(MainAdapter adapter, Iterator iter) throws Exception {
		//In geval van reeks facturen
		adapter.setCurrentInvoice((RetrieveInvoiceBean) iter.next());
		FloatBar buttonBar = createEditInvoiceRouteScreenButtonBar(adapter,iter, adapter.getCurrentInvoice());

		adapter.lockInvoice(adapter.getCurrentInvoice());

		adapter.changeLogon(adapter.getCurrentInvoice());
		CollectionTable collection = createEditRouteTable(adapter, iter, adapter.getCurrentInvoice(), true, adapter.getMainPanel());
		EditInvoiceRoutePanel editInvoiceRoutePanel = new EditInvoiceRoutePanel(buttonBar, adapter.getCurrentInvoice(),collection);

		return editInvoiceRoutePanel;
	}

	/**
	 * Creates a new bar and fills it through the overload that clears and adds the permitted
	 * actions.
	 */
	private static FloatBar createEditInvoiceRouteScreenButtonBar(final MainAdapter adapter, final Iterator iter, final RetrieveInvoiceBean currentInvoice) throws Exception {

		FloatBar buttonBar = new FloatBar();
		createEditInvoiceRouteScreenButtonBar(adapter, buttonBar, iter, currentInvoice);

		return buttonBar;
	}

	/**
	 * Loads the invoice's route locations and builds the table, storing it both in
	 * adapter.routeLocationTable and through setRouteLocationTable, because the button actions
	 * later read their selection from adapter.getRouteLocationTable(). getRouteLocationCollection
	 * always returns a list, so the branch that builds the table is always taken.
	 */
	private static CollectionTable createEditRouteTable(final MainAdapter adapter, final Iterator iter, final RetrieveInvoiceBean currentInvoice, final boolean enableCoding, final Panel returnScreen)
			throws Exception {
		Collection routeLocationCollection = getRouteLocationCollection(currentInvoice);

		adapter.routeLocationTable = adapter.getRouteLocationTable();
		if (routeLocationCollection != null) {
			CommonObjectDataReader objectDataReader = new CommonObjectDataReader(RetrieveInvoiceRouteBean.class) {

			};
			// postprocesCreatedRow runs for each created row and gives every row its own context
			// menu, built from the same invoice, iterator and return panel as the screen.
			adapter.routeLocationTable = new CollectionTable(objectDataReader, routeLocationCollection, 50) {
				protected void postprocesCreatedRow(TableRow row) throws Exception {

					appendEditRouteTableRowContextActions(adapter,row, iter, currentInvoice, enableCoding, returnScreen);
					if (row.getObject() != null) {
						RetrieveInvoiceRouteBean bean = (RetrieveInvoiceRouteBean) row.getObject();

						CheckBox firstUIObject = (CheckBox) row.getFirstUIObject("check-box", null, false);

					}

				}
			};

			// Thirteen columns are named but only the first eight are displayed; labels, sizes and
			// display transformers are matched to names by position. For example, the fourth name
			// fKRTIndicatieLocatie has label indication-location, size 220 and
			// FMSInvoiceLocationTransformer.
			adapter.routeLocationTable.setColumnNames(new String[]{"fKRTVolgnrRoute","gEBRGebruiker","gebruikerNaam","fKRTIndicatieLocatie","fKRTDatumOntvangen","fKRTDatumAfgehandeld","fKRTTijdAfgehandeld","fKRTGebrGeaccordeerd","gEBRAKK","fKRTGroepscode","fKRTRelatieEnOf","fKRTVolledigGecodeerd","fKRTLocatieAfgekeurd"});
			adapter.routeLocationTable.setColumnsToDisplay(new String[]{"fKRTVolgnrRoute","gEBRGebruiker","gebruikerNaam","fKRTIndicatieLocatie","fKRTDatumOntvangen","fKRTDatumAfgehandeld","fKRTTijdAfgehandeld","fKRTGebrGeaccordeerd"});
			adapter.routeLocationTable.setColumnLabels(new String[]{"serial-number2","user-capital","username","indication-location","received","agreed","time-agreed","user-agreed","user-agreed-name","group-code","and-or-group","volledig-coderen","niet-voor-mij"});
			adapter.routeLocationTable.setColumnSizes(new short[]{70,90,220,220,90,90,90,100,240,90,50,90,90});
			adapter.routeLocationTable.setColumnTypes(new String[]{null,null,null,null,"text","text","text",null,null,"text","text","text"});
			adapter.routeLocationTable.setDisplayTransformers(new Transformer[]{null,null,null,FMSInvoiceLocationTransformer.getInstance(),FMSDateAndTimeTransformer.getInstance(),FMSDateAndTimeTransformer.getInstance(),FMSDateAndTimeTransformer.getInstance(),null,null,null,FMSAndOrRelationTransformer.getInstance(),FMSConfirmTransformer.getInstance(),FMSFactuurNietVoorMijTransformer.getInstance()});
			adapter.routeLocationTable.setHeight(285);

			adapter.routeLocationTable.setName("editInvoiceRouteTable");
			adapter.routeLocationTable.setTextCodeMultipleObjects("locations");
			adapter.routeLocationTable.setTextCodeSingleObject("location");
			adapter.routeLocationTable.setMultipleSelectable();

			adapter.routeLocationTable.setSortable(true);
			// Clicking a row opens the change window for that row's bean; the row is unselected
			// first so it is not still selected when the table page reloads.
			adapter.routeLocationTable.setRowAction(new Action("details", adapter, adapter.getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
					RetrieveInvoiceRouteBean routeLocation = (RetrieveInvoiceRouteBean) getObject("jBJCTSTjSQL");
					unselectRow(adapter.routeLocationTable, routeLocation);
					return executeChangeRouteLocationWindowAction(object, adapter, currentInvoice,iter, routeLocation);
				}
			});

			// Table-level context actions come from the adapter; row-level ones are added per row
			// in postprocesCreatedRow above.
			adapter.appendEditRouteTableContextActions(adapter.routeLocationTable, iter, currentInvoice, enableCoding, returnScreen);

			// The table is reloaded before it is stored on the adapter, so it has its rows loaded
			// by the time any action reads its selection.
			adapter.routeLocationTable.reload();

			adapter.setRouteLocationTable(adapter.routeLocationTable);

		}
		return adapter.routeLocationTable;
	}

	/**
	 * Pages through RetrieveInvoiceRoute: a "Read" call fetches the first block, then "Next" calls
	 * follow until the API sets the control code to "Close". Each block adds getAANTALRECORDS
	 * beans, each built from the API at one index. For example, if Read reports 50 records and the
	 * following Next reports 20 and sets Close, the list holds 70 beans.
	 */
	private static Collection getRouteLocationCollection(RetrieveInvoiceBean invoice) throws Exception {
		ArrayList collection = new ArrayList();
		RetrieveInvoiceRoute api = RetrieveInvoiceRouteFactory.getInstance();

		api.setADMINISTRKEY(invoice.getAdministratie());
		api.setFAKTUURNUMMER(invoice.getFKKPFaktuurStuknummer());

		// AANTALRECORDS is set to 50 as the request size and read back after invoke as the number
		// of records in the block just returned.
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
		int sizeInvoiceroute = collection.size();
		return collection;
	}

	/**
	 * Clears the bar and adds the permitted actions; the order of the addAction calls sets the
	 * button order. Each checkActionEditRoute call invokes the authorisation API again, so
	 * building the bar makes up to eight such calls.
	 */
	private static void createEditInvoiceRouteScreenButtonBar(final MainAdapter adapter, FloatBar editInvoiceRouteScreenButtonBar, final Iterator iter, final RetrieveInvoiceBean currentInvoice) throws Exception {
		editInvoiceRouteScreenButtonBar.getUIObjects().clear();

		// Opens a window where a new route location can be entered for the current invoice.
		if (checkActionEditRoute(currentInvoice, ACTIE_LOCATIE_TOEVOEGEN)) {
			editInvoiceRouteScreenButtonBar.addAction(new Action("add-route-location") {
				public boolean execute(DataObject object) throws Exception {
					object.addUIObject(createNewRouteLocationWindow(adapter, currentInvoice,iter));
					return true;
				}
			}.setIcon("add.png"));
		}

		// The "other route" and "add route" buttons open the same chooser window and differ only
		// in the screen name that reaches setOtherRoute.
		if (checkActionEditRoute(currentInvoice, ACTIE_ANDERE_ROUTE)) {
			editInvoiceRouteScreenButtonBar.addAction(new Action(SCHERMNAAM_ANDERE_ROUTE) {
				public boolean execute(DataObject object) throws Exception {
					object.addUIObject(createOtherRouteLocationWindow(adapter, currentInvoice,iter, SCHERMNAAM_ANDERE_ROUTE));
					return true;
				}
			}.setIcon("pencil.png"));
		}

		if (checkActionEditRoute(currentInvoice, ACTIE_NIEUWE_ROUTE)) {
			editInvoiceRouteScreenButtonBar.addAction(new Action(SCHERMNAAM_TOEVOEGEN_ROUTE) {
				public boolean execute(DataObject object) throws Exception {
					object.addUIObject(createOtherRouteLocationWindow(adapter, currentInvoice,iter,SCHERMNAAM_TOEVOEGEN_ROUTE));
					return true;
				}
			}.setIcon("add.png"));
		}

		// Route wissen
		if (checkActionEditRoute(currentInvoice, ACTIE_WISSEN_ROUTE)) {
			// Deletes the whole route and rebuilds the screen. Like the other actions that replace
			// the active panel it returns false, while the actions that only open a window return
			// true.
			editInvoiceRouteScreenButtonBar.addAction(new Action("delete-route") {
				public boolean execute(DataObject object) throws Exception {
					adapter.deleteInvoiceRoute(currentInvoice);
					adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
					return false;
				}
			}.setIcon("delete.png"));
		}

		if (checkActionEditRoute(currentInvoice, ACTIE_LOCATIE_WIJZIGEN)) {
			editInvoiceRouteScreenButtonBar.addAction(new Action("change-route-location") {
				public boolean execute(DataObject object) throws Exception {
					// getSelectedObjects
					ArrayList selected = adapter.getRouteLocationTable().getSelectedObjects();
					// Changing a location needs exactly one selected row; zero or several
					// selections show an error window instead.
					if (selected.size() == 0) {
						object.addUIObject(new ErrorWindow("error", "msg-nothing-selected")); // nothing.selected
						return true;
					}

					if (selected.size() > 1) {
						object.addUIObject(new ErrorWindow("error", "msg-only-one-record-selectable")); // msg.only.one.record.selectable
						return true;
					}

					object.addUIObject(changeRouteLocationWindow(adapter, currentInvoice, iter,(RetrieveInvoiceRouteBean) selected.iterator().next()));
					return true;
				}
			}.setIcon("pencil.png"));
		}

		if (checkActionEditRoute(currentInvoice, ACTIE_VOLGENDE_LOCATIE)) {
			editInvoiceRouteScreenButtonBar.addAction(new Action("to-next-location") {
				public boolean execute(DataObject object) throws Exception {
					// invoice route to next
					adapter.invoiceRouteToNextLocation(currentInvoice);
					
					adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
					return false;
				}
			}.setIcon("arrow_rotate_clockwise.png"));
		}

		if (checkActionEditRoute(currentInvoice,ACTIE_LOCATIE_WISSEN)) {
			editInvoiceRouteScreenButtonBar.addAction(new Action("remove-location") {

				public boolean execute(DataObject object) throws Exception {
					// getSelectedObjects
					ArrayList selected = adapter.getRouteLocationTable().getSelectedObjects();
					if (selected.size() == 0) {
						object.addUIObject(new ErrorWindow("error", "msg-nothing-selected")); // nothing.selected
						return true;
					}

					adapter.deleteRouteLocations(currentInvoice,selected);
					return true;
				}
			}.setIcon("delete.png"));

		}

		if (checkActionEditRoute(currentInvoice,ACTIE_HUIDIGE_LOCATIE)) {

			editInvoiceRouteScreenButtonBar.addAction(new Action("current-location") {

				public boolean execute(DataObject object) throws Exception {
					// getSelectedObjects
					boolean terug = true;
					ArrayList selected = adapter.getRouteLocationTable().getSelectedObjects();
					if (selected.size() == 0) {
						object.addUIObject(new ErrorWindow("error", "msg-nothing-selected")); // nothing.selected
						return true;
					}

					if (selected.size() > 1) {
						object.addUIObject(new ErrorWindow("error", "msg-only-one-record-selectable")); // msg.only.one.record.selectable.
						return true;

					}
					if (selected.size() == 1) {

						// The one-element selection list marks the chosen location as the current
						// one, and the screen is rebuilt to show it.
						adapter.setCurrentRouteLocation(currentInvoice,selected);
						adapter.setActivePanel(EditInvoiceRouteHelper.createEditInvoiceRouteScreen(adapter,iter, currentInvoice));
						terug = false;
					}
					return terug;
				}

			}.setIcon("position.png"));
		}
		// The information button is added only when the invoice's info flag is "J".
		if ("J".equals(currentInvoice.getFaktuurInfoAanwezigJN())) {
			editInvoiceRouteScreenButtonBar.addAction((new Action("informatie") {

				public boolean execute(DataObject object) throws Exception {
					object.addUIObject(adapter.createInfoWindow(currentInvoice));

					return true;

				}
			}.setIcon("information.png")));
		}
		// "back" unlocks the adapter's current invoice, clears the forwarded-screen flag and
		// returns to the main panel. It is the default action only when no further invoice follows
		// in the iterator.
		editInvoiceRouteScreenButtonBar.addAction(new Action("back", adapter, "reloadMainIfChanged") {
			public boolean execute(DataObject object) throws Exception {
				MainAdapter.unlockInvoice(adapter.getCurrentInvoice());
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
// "next" is added only while more invoices remain. It unlocks the invoice shown here before
// createEditInvoiceRouteScreen advances the iterator and locks the next one.
if(iter.hasNext()){
		editInvoiceRouteScreenButtonBar.addAction(new Action("next", adapter, adapter.getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				MainAdapter.unlockInvoice(currentInvoice);

				adapter.setForwardedScreen(false);

				adapter.setActivePanel(createEditInvoiceRouteScreen(adapter,iter));

				return false;
			}
		}.setDefault(iter.hasNext()).setIcon("resultset_next.png"));

		}
	}

	/**
	 * Shared by the table's row action and the row context action so that both open the same
	 * change window.
	 */
	private static boolean executeChangeRouteLocationWindowAction(DataObject object, final MainAdapter adapter, final RetrieveInvoiceBean currentInvoice, Iterator iter,
			RetrieveInvoiceRouteBean routeLocation) throws Exception {
		object.addUIObject(changeRouteLocationWindow(adapter, currentInvoice,iter, routeLocation));
		return true;
	}

	/**
	 * Creates a window positioned at 10% from the top and 25% from the left that holds the change
	 * panel for one route location.
	 */
	private static Window changeRouteLocationWindow(MainAdapter adapter, RetrieveInvoiceBean currentInvoice, Iterator iter, RetrieveInvoiceRouteBean routeLocation) throws Exception {
		Window window = new Window();

		window.setLanguageCode("change-route-location");

		window.add(changeRouteLocationPanel(adapter, window, currentInvoice,iter, routeLocation));

		window.setTop("10%");
		window.setLeft("25%");
		return window;
	}

	/**
	 * The panel is built with the existing route location so its fields start from that location.
	 * "save" runs validation first and passes a null callback, while "back" only closes the
	 * window.
	 */
	private static NewRouteLocationPanel changeRouteLocationPanel(final MainAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice, final Iterator iter,
			RetrieveInvoiceRouteBean routeLocation) throws Exception {
		FloatBar buttonBar = new FloatBar();
		final NewRouteLocationPanel newRouteLocationPanel = new NewRouteLocationPanel(buttonBar, currentInvoice, routeLocation);
		buttonBar.addAction(new Action("save", adapter, adapter.getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				return executeChangeRouteLocationAction(adapter, window, iter,null, currentInvoice, newRouteLocationPanel, object);
			}
		}.setDefault(true).setValidationEnabled(true).setIcon("disk.png"));

		buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				window.closeWindow(object);
				return true;
			}
		}.setIcon("resultset_previous.png"));

		return newRouteLocationPanel;
	}

	/**
	 * Applies the change, rebuilds the edit screen and closes the window on both paths. It returns
	 * true when the active panel is the main panel; otherwise it returns the callback's result, or
	 * false when the callback is null, as it is from every caller here.
	 */
	private static boolean executeChangeRouteLocationAction(MainAdapter adapter, Window window, Iterator iter, MainAdapter.CallbackAction callbackAction, RetrieveInvoiceBean currentInvoice,
			NewRouteLocationPanel newRouteLocationPanel, DataObject object) throws Exception {
		adapter.changeRouteLocation(currentInvoice, newRouteLocationPanel);

		adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter,currentInvoice));
		if (adapter.getActivePanel() == adapter.getMainPanel()) {
			window.closeWindow(object);
			return true;
		}

		window.closeWindow(object);
		if (callbackAction != null) {
			return callbackAction.execute(object);
		}
		return false;
	}

	/**
	 * Same layout as the change window, but its panel is built without an existing location, for
	 * entering a new one.
	 */
	private static Window createNewRouteLocationWindow(MainAdapter adapter, RetrieveInvoiceBean currentInvoice, Iterator iter) throws Exception {
		Window window = new Window();
		window.setLanguageCode("add-route-location");
		window.add(createNewRouteLocationPanel(adapter, window, currentInvoice,iter));

		window.setTop("10%");
		window.setLeft("25%");
		return window;
	}

	private static NewRouteLocationPanel createNewRouteLocationPanel(final MainAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice, final Iterator iter)
			throws Exception {
		FloatBar buttonBar = new FloatBar();
		final NewRouteLocationPanel newRouteLocationPanel = new NewRouteLocationPanel(buttonBar, currentInvoice);

		// Save validates the panel and hands it to executeNewRouteLocationAction with a null
		// callback.
		buttonBar.addAction(new Action("save", adapter, adapter.getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				return executeNewRouteLocationAction(adapter, window, iter,null, currentInvoice, newRouteLocationPanel, object);
			}
		}.setDefault(true).setValidationEnabled(true).setIcon("disk.png"));

		buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				window.closeWindow(object);
				return true;
			}
		}.setIcon("resultset_previous.png"));
		return newRouteLocationPanel;
	}

	/**
	 * Mirrors executeChangeRouteLocationAction but adds a location instead of changing one; the
	 * return value follows the same rules.
	 */
	private static boolean executeNewRouteLocationAction(MainAdapter adapter, Window window, Iterator iter,MainAdapter.CallbackAction callbackAction, RetrieveInvoiceBean currentInvoice,
			NewRouteLocationPanel newRouteLocationPanel, DataObject object) throws Exception {
		adapter.addNewRouteLocation(currentInvoice, newRouteLocationPanel);
		adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
		if (adapter.getActivePanel() == adapter.getMainPanel()) {
			window.closeWindow(object);
			return true;
		}

		window.closeWindow(object);
		if (callbackAction != null) {
			return callbackAction.execute(object);
		}
		return false;
	}

	/**
	 * The chooser window sits 10% from the left, further left than the location windows, and its
	 * title comes from schermNaam.
	 */
	private static Window createOtherRouteLocationWindow(MainAdapter adapter, RetrieveInvoiceBean currentInvoice,Iterator iter, String schermNaam) throws Exception {
		Window window = new Window();
		window.setLanguageCode(schermNaam);
		window.add(createOtherRouteLocationPanel(adapter, window, currentInvoice,iter, schermNaam));

		window.setTop("10%");
		window.setLeft("10%");
		return window;
	}

	private static OtherInvoiceRoutePanel createOtherRouteLocationPanel(final MainAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice, final Iterator iter,
			final String schermNaam) throws Exception {
		FloatBar buttonBar = new FloatBar();

		// The route table is built before the buttons, and getOtherRouteCollection throws
		// UserMessageException when no routes are found, so in that case no window is created at
		// all.
		CollectionTable collection = createOtherRouteTable(adapter, iter, currentInvoice, true, adapter.getMainPanel(),schermNaam);
		final OtherInvoiceRoutePanel otherRouteLocationPanel = new OtherInvoiceRoutePanel(buttonBar, currentInvoice, collection);

		// Selecteren van een andere route
		buttonBar.addAction(new Action("select", adapter, adapter.getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {

				// The table is single-select, but the size checks still guard against an empty or
				// multiple selection before the route is applied.
				ArrayList selected = adapter.getRouteTable().getSelectedObjects();

				if (selected.size() == 0) {
					object.addUIObject(new ErrorWindow("error", "msg-nothing-selected")); // nothing.selected
					return true;
				}
				if (selected.size() > 1) {
					object.addUIObject(new ErrorWindow("error", "msg-only-one-record-selectable")); // msg.only.one.record.selectable
					return true;
				}
				return executeOtherRouteLocationAction(adapter, window, iter, null, currentInvoice, otherRouteLocationPanel, object, schermNaam);
			}
		}.setValidationEnabled(true).setIcon("disk.png"));

		//Details zien van de route

		buttonBar.addAction((new Action("details") {

			public boolean execute(DataObject object) throws Exception {
				// getSelectedObjects
				ArrayList selected = adapter.getRouteTable().getSelectedObjects();
				if (selected.size() == 0) {
					object.addUIObject(new ErrorWindow("error", "msg-nothing-selected")); // nothing.selected
					return true;
				}

				object.addUIObject(createRouteDetailsWindow(adapter, currentInvoice, selected, "add-route"));
				return true;

			}
		}.setIcon("application_view_detail.png")));

		// "back" is the default action of this window, so the default action closes the chooser
		// rather than applying a route.
		buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				window.closeWindow(object);
				return true;
			}
		}.setDefault(true).setIcon("resultset_previous.png"));

		return otherRouteLocationPanel;
	}
	/**
	 * Reads the selection from adapter.getRouteTable() again instead of from the panel, then
	 * applies it as the invoice's route and rebuilds the edit screen; the return value follows the
	 * rules of executeChangeRouteLocationAction.
	 */
	private static boolean executeOtherRouteLocationAction(MainAdapter adapter, Window window,final Iterator iter, MainAdapter.CallbackAction callbackAction, RetrieveInvoiceBean currentInvoice,
			OtherInvoiceRoutePanel otherInvoiceRoutePanel, DataObject object, String schermNaam) throws Exception {
		ArrayList selected = adapter.getRouteTable().getSelectedObjects();
		adapter.setOtherRoute(currentInvoice, selected, schermNaam);
		adapter.setActivePanel(createEditInvoiceRouteScreen(adapter,iter, currentInvoice));
		if (adapter.getActivePanel() == adapter.getMainPanel()) {
			window.closeWindow(object);
			return true;
		}

		window.closeWindow(object);
		if (callbackAction != null) {
			return callbackAction.execute(object);
		}
		return false;
	}
	/**
	 * Pages through master data of kind "RT" for the invoice's administration. The first call
	 * passes "1" as the first record; later calls pass an empty first record and repeat while the
	 * API's return code stays empty. An empty result throws UserMessageException, which stops the
	 * chooser from opening.
	 */
	private static Collection getOtherRouteCollection( RetrieveInvoiceBean invoice) throws Exception {
		ArrayList collection = new ArrayList();
		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory.getInstance();
        api.setAdministratie(invoice.getAdministratie());
        api.setAPIGegevenssoort("RT");
        api.setEersteRecord("1"); //first time 1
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
		if (collection.size() == 0){
			throw new UserMessageException("Geen route aanwezig!");
		}
		return collection;
	}
	
	/**
	 * Builds the single-select route chooser and stores it on adapter.routeTable, where the
	 * "select" button and executeOtherRouteLocationAction read the selection.
	 * getOtherRouteCollection either returns a non-empty list or throws, so the branch is always
	 * taken.
	 */
	private static CollectionTable createOtherRouteTable(final MainAdapter adapter, final Iterator iter, final RetrieveInvoiceBean currentInvoice, final boolean enableCoding, final Panel returnScreen, final String schermNaam)
			throws Exception {
		Collection otherRouteCollection = getOtherRouteCollection(currentInvoice);
		if (otherRouteCollection != null) {
			CommonObjectDataReader objectDataReader = new CommonObjectDataReader(RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean.class) {

			};
			adapter.routeTable = new CollectionTable(objectDataReader, otherRouteCollection, 50) {
				protected void postprocesCreatedRow(TableRow row) throws Exception {

					appendOtherRouteTableRowContextActions(adapter,row, iter, currentInvoice, enableCoding, returnScreen, schermNaam);
					if (row.getObject() != null) {
						RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean bean = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean) row.getObject();

						CheckBox firstUIObject = (CheckBox) row.getFirstUIObject("check-box", null, false);

					}

				}
			};

			// Only two columns, code10lang and codeOmschrijving, with labels, sizes and types
			// matched by position and no display transformers.
			adapter.routeTable.setColumnNames(new String[]{"code10lang","codeOmschrijving",});
			adapter.routeTable.setColumnsToDisplay(new String[]{"code10lang","codeOmschrijving"});
			adapter.routeTable.setColumnLabels(new String[]{"route","omschrijving"});
			adapter.routeTable.setColumnSizes(new short[]{125,350});
			adapter.routeTable.setColumnTypes(new String[]{"text","text"});
			adapter.routeTable.setDisplayTransformers(new Transformer[]{null,null});

			adapter.routeTable.setHeight(285);

			adapter.routeTable.setName("chooseRouteTable");
			adapter.routeTable.setTextCodeMultipleObjects("routes");
			adapter.routeTable.setTextCodeSingleObject("route");
			adapter.routeTable.setMultipleSelect(false);

			adapter.routeTable.setSortable(true);
			// Clicking a row applies that route at once: the bean is wrapped in a one-element
			// list, the form setOtherRoute takes for a table selection, and the edit screen is
			// rebuilt and reloaded.
			adapter.routeTable.setRowAction(new Action("select", adapter, adapter.getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
					RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean routeDetails = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean)getObject("jBJCTSTjSQL");
					unselectRow(adapter.routeTable, routeDetails);
					ArrayList list = new ArrayList();
					list.add(0, routeDetails);
					adapter.setOtherRoute(currentInvoice, list, schermNaam);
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
	 * Adds row context actions for the route chooser, reusing the row's menu if it already has
	 * one. editable is always true, so "select" is always added next to "details".
	 */
	private static void appendOtherRouteTableRowContextActions(final MainAdapter adapter, final TableRow row, final Iterator iter, final RetrieveInvoiceBean currentInvoice, final boolean enableCoding, final Panel returnScreen, final String schermNaam) throws Exception {
		ContextMenu menu = row.getContextMenu();
		if (menu == null) {
			menu = new ContextMenu();
			row.setContextMenu(menu);
		}

		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean retrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean)((CommonRow)row).getObject();
        boolean editable = true;
		if (editable) {
			ContextAction contextAction = new MainAdapter.RowContextAction("select", adapter, adapter.getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
					CommonRow clickedRow = (CommonRow) getContextedUIObject();
					RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean retrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean)clickedRow.getObject();
					ArrayList list = new ArrayList();
					list.add(0,retrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean);
					adapter.setOtherRoute(currentInvoice, list,schermNaam);
					adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
					adapter.getRouteLocationTable().reloadPage();
					return false;
				}
			};
			contextAction.setContextTarget(ContextAction.TARGET_ROW);
			menu.addContextMenuItem(contextAction);
		}

		// "details" opens the route details window for the clicked row alone, passing it as a
		// one-element list.
		ContextAction contextAction = new MainAdapter.RowContextAction("details", adapter, adapter.getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				CommonRow clickedRow = (CommonRow) getContextedUIObject();
				RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean retrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean)clickedRow.getObject();
				ArrayList list = new ArrayList();
				list.add(0,retrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean);
				return executeDetailsRouteAction(object,adapter,currentInvoice,list, "add-route");
				}
		};
		contextAction.setContextTarget(ContextAction.TARGET_ROW);
		menu.addContextMenuItem(contextAction);
	}

	//RowContextMenu
	private static void appendEditRouteTableRowContextActions(final MainAdapter adapter,final TableRow row, final Iterator iter, final RetrieveInvoiceBean currentInvoice, final boolean enableCoding, final Panel returnScreen) throws Exception {
		ContextMenu menu = row.getContextMenu();
		if (menu == null) {
			menu = new ContextMenu();
			row.setContextMenu(menu);
		}

		RetrieveInvoiceRouteBean retrieveInvoiceRouteBean = (RetrieveInvoiceRouteBean)((CommonRow)row).getObject();
		//delete context action
		if (checkActionEditRoute(currentInvoice, ACTIE_WISSEN_ROUTE)) {
			// Deletes only the clicked location, but it is shown under the ACTIE_WISSEN_ROUTE
			// level. The table is not rebuilt here.
			ContextAction contextAction = new MainAdapter.RowContextAction("cross.png", "delete2", adapter, adapter.getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
					CommonRow clickedRow = (CommonRow) getContextedUIObject();
					RetrieveInvoiceRouteBean retrieveInvoiceRouteBean = (RetrieveInvoiceRouteBean) clickedRow.getObject();
					ArrayList list = new ArrayList();
					list.add(0, retrieveInvoiceRouteBean);
					adapter.deleteRouteLocations(currentInvoice, list);
					return true;
				}
			};
			contextAction.setContextTarget(ContextAction.TARGET_ROW);
			menu.addContextMenuItem(contextAction);
		}

		// huidige locatie instellen
		if (checkActionEditRoute(currentInvoice, ACTIE_HUIDIGE_LOCATIE)) {
			// Makes the clicked location current, then rebuilds the screen and reloads the page of
			// the new route location table.
			ContextAction contextAction = new MainAdapter.RowContextAction("current-location", adapter, adapter.getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
					CommonRow clickedRow = (CommonRow) getContextedUIObject();
					RetrieveInvoiceRouteBean retrieveInvoiceRouteBean = (RetrieveInvoiceRouteBean) clickedRow.getObject();
					ArrayList list = new ArrayList();
					list.add(0, retrieveInvoiceRouteBean);
					adapter.setCurrentRouteLocation(currentInvoice,list);
			        adapter.setActivePanel(createEditInvoiceRouteScreen(adapter, iter, currentInvoice));
		            adapter.getRouteLocationTable().reloadPage();
					return false;
				}
			};
			contextAction.setContextTarget(ContextAction.TARGET_ROW);
			menu.addContextMenuItem(contextAction);
		}
//edit context action

		if (checkActionEditRoute(currentInvoice, ACTIE_LOCATIE_WIJZIGEN)) {
			// Opens the same change window as a row click, for the clicked row's bean.
			ContextAction contextAction = new MainAdapter.RowContextAction("change-route-location", adapter, adapter.getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
					CommonRow clickedRow = (CommonRow) getContextedUIObject();
					RetrieveInvoiceRouteBean retrieveInvoiceRouteBean = (RetrieveInvoiceRouteBean) clickedRow.getObject();
					return executeChangeRouteLocationWindowAction(object, adapter, currentInvoice, iter, retrieveInvoiceRouteBean);
				}
			};
			contextAction.setContextTarget(ContextAction.TARGET_ROW);
			menu.addContextMenuItem(contextAction);
		}

	}

	/**
	 * Opens the details window for the given routes and returns true, as the other window-opening
	 * actions do.
	 */
	private static boolean executeDetailsRouteAction(final DataObject object, final MainAdapter adapter, final RetrieveInvoiceBean currentInvoice, ArrayList routes, String schermNaam)
			throws Exception {
		object.addUIObject(createRouteDetailsWindow(adapter, currentInvoice, routes, schermNaam));
		return true;
	}

	/**
	 * The details window sits 20% from the top and 35% from the left, with its title taken from
	 * schermNaam.
	 */
	private static Window createRouteDetailsWindow(final MainAdapter adapter, RetrieveInvoiceBean currentInvoice, ArrayList routes, String schermNaam)
			throws Exception {
		Window window = new Window();
		window.setLanguageCode(schermNaam);
		window.add(createrouteDetailsPanel(adapter, window, currentInvoice, routes, schermNaam));
		window.setTop("20%");
		window.setLeft("35%");
		return window;
	}

	/**
	 * Walks the list to its end, so the last route in the list is the one shown; callers pass at
	 * least one route, because the details button rejects an empty selection and the context
	 * action passes a single route.
	 */
	private static RoutePanel createrouteDetailsPanel(final MainAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice, ArrayList routes, String schermNaam)
			throws Exception {
		FloatBar buttonBar = new FloatBar();
		RetrieveRoute api = RetrieveRouteFactory.getInstance();
		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean routeTable = null;
		Iterator iterator = new SerializableIterator(routes);
		while(iterator.hasNext()){
			routeTable = (RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean) iterator.next();
		}
		CollectionTable collection = createRouteDetailsTable(adapter, routeTable, currentInvoice, true, adapter.getMainPanel(), schermNaam);
		final RoutePanel routepanel = new RoutePanel(buttonBar, routeTable, collection);

		buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				window.closeWindow(object);
				return true;
			}
		}.setDefault(true).setIcon("resultset_previous.png"));
		return routepanel;
	}

	/**
	 * Pages through RetrieveRoute for the route's code and the invoice's administration and
	 * currency, using the same Read/Next/Close scheme and block size of 50 as
	 * getRouteLocationCollection.
	 */
	private static Collection getRouteDetailsCollection(RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean routeTable,RetrieveInvoiceBean invoice)
			throws Exception {
		ArrayList collection = new ArrayList();
		RetrieveRoute api = RetrieveRouteFactory.getInstance();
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

	private static CollectionTable createRouteDetailsTable(final MainAdapter adapter, RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean routeTable,
			final RetrieveInvoiceBean currentInvoice, boolean enableCoding, Panel returnScreen, String schermNaam) throws Exception {
		// The collection is never null, so a new read-only table replaces whatever the adapter
		// held before and is stored back with setRouteDetailsTable.
		Collection routeDetailsCollection = getRouteDetailsCollection(routeTable, currentInvoice);
		CollectionTable routeDetailsCollectionTable = adapter.getRouteDetailsTable();
		if (routeDetailsCollection != null) {
			CommonObjectDataReader objectDataReader = new CommonObjectDataReader(RetrieveRouteBean.class) {
				// Formats the amount-from column through AmountHelper using the invoice's
				// administration and currency, shows an empty string when the amount is null, and
				// leaves all other keys to the default reader.
				public Object getValue(Object object, String key) throws Exception {
					if ("rTLKBedragVanaf".equals(key)) {
						RetrieveRouteBean bean = (RetrieveRouteBean) object;
						if (bean.getRTLKBedragVanaf() != null) {
							return AmountHelper.getFormattedAmount(currentInvoice.getAdministratie(), currentInvoice.getValuta(), bean.getRTLKBedragVanaf());
						} else {
							return "";
						}

					} else {
						return super.getValue(object, key);
					}
				}
			};
			routeDetailsCollectionTable = new CollectionTable(objectDataReader, routeDetailsCollection, 50) {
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
			// The details table is view-only: rows cannot be selected, and no row action or
			// context menu is added.
			routeDetailsCollectionTable.setSelectable(false);

			routeDetailsCollectionTable.setSortable(true);

			routeDetailsCollectionTable.reload();

			adapter.setRouteDetailsTable(routeDetailsCollectionTable);

		}
		return routeDetailsCollectionTable;
	}

	/**
	 * Sets the route code and administration on a RetrieveRoute API as its lookup key.
	 */
	private static void setKey (RetrieveInvoiceBean invoice ,RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean routeTable, RetrieveRoute api) throws Exception{
		api.setROUTECODE(routeTable.getCode10lang());
	    api.setADMINISTRKEY(invoice.getAdministratie());
}

	/**
	 * Fetches the user's route-location authorisation for the invoice's administration and allows
	 * the action when its level does not exceed the user's. For example, with authorisation 3,
	 * level 2 actions are allowed and level 5 actions are not. Integer.parseInt throws
	 * NumberFormatException when the authorisation value is not a whole number.
	 */
	public static boolean checkActionEditRoute(final RetrieveInvoiceBean invoice, int	action) throws Exception {

		boolean actieOk = true;
			// ophalen in DB van autorisatie (
	        RetrieveUserFoVpAuthorisation api=RetrieveUserFoVpAuthorisationFactory.getInstance();
			api.setAdministratie(invoice.getAdministratie());
	        api.setGEBRGebruiker(FMSConnectionHelper.getActiveUserId());
			api.invoke();
	        int autorisatie = Integer.parseInt(api.getGEBRMachtigingRouteloc());
	        if(action > autorisatie){
	        	actieOk = false;
	        }
			return actieOk;
		}

	/**
	 * Unselects an object in a collection table to ensure selected objects are not still selected when page is reloaded.
	 * @param table
	 * @param object
	 * @throws Exception
	 */
	protected static void unselectRow(CollectionTable table, Object object) throws Exception {
		// The object is unselected before the page reloads, so the reloaded page no longer shows
		// it as selected.
		table.unSelect(object);
		table.reloadPage();
	}

}
