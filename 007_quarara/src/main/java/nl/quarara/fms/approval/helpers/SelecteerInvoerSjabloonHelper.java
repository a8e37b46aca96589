/*
 * Builds the pop-up windows in which a user picks an input template (sjabloon) for an invoice and
 * can inspect that template's lines. Each builder exists twice, once for MainAdapter and once for
 * AllToApproveInvoicesDisplayAdapter, with the same body. The selection window fetches the
 * invoice's templates from the back-end API one record at a time and puts them in a
 * CollectionTable stored on the adapter's invoerSjabloonTable field. It then wires a button bar, a
 * row action and per-row context menus onto that table. Select paths hand one
 * RetrieveInvoerSjablonenBean to the adapter's executeCreateInvoiceLinesViaSjabloonAction, while
 * details paths open a second window listing that template's lines. Buttons read the selection
 * back from the adapter field, so the table is always built before the actions are attached.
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
import nl.quarara.fms.approval.adapters.MainAdapter;
import nl.quarara.fms.approval.screens.budgethouder.SelectSjabloonPanel;
import nl.quarara.fms.approval.screens.budgethouder.SjabloonRegelsPanel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveInvoerSjablonen;
import nl.quarara.fms.common.api.RetrieveInvoerSjablonenFactory;
import nl.quarara.fms.common.api.RetrieveInvoerSjabloonRegels;
import nl.quarara.fms.common.api.RetrieveInvoerSjabloonRegelsFactory;
import nl.quarara.fms.common.api.RetrieveRoute;
import nl.quarara.fms.common.api.ReturnCodeHandler;
import nl.quarara.fms.common.api.as400.adapter.IgnoreReturnCodes;
import nl.quarara.fms.common.api.bean.RetrieveInvoerSjablonenBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoerSjabloonRegelsBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean;
import nl.quarara.fms.common.util.SerializableIterator;

/**
 * Holds only static builders and constants; all table state lives on the adapter passed in, so
 * every call works on that adapter's fields.
 */
public class SelecteerInvoerSjabloonHelper {

	public static final String SCHERMNAAM_ANDERE_ROUTE = "other-route";
	/**
	 * Language code given to the template-lines window; both the details button and the
	 * afbeelden-regels context item pass it on.
	 */
	public static final String SCHERMNAAM_AFBEELDEN_SJABLOONREGELS = "display-sjabloonregels";
	/**
	 * Return-code handler passed to every invoke of the template list API; the fetch loop keeps
	 * reading only while getReturnCode stays empty.
	 */
	public static final ReturnCodeHandler IGNORE_RETURNCODE_INVOERSJABLOON = new IgnoreReturnCodes(new String[] {
	"USR5682"
	});
	/**
	 * Return-code handler for the template-line API, used the same way by the line fetch loop.
	 */
	public static final ReturnCodeHandler IGNORE_RETURNCODE_INVOERSJABLOONREGEL = new IgnoreReturnCodes(new String[] {
	"USR5684"
	});

	/**
	 * Sets the window's language code from schermNaam and adds the selection panel built below. It
	 * then places the window 10% from the top and left. Any exception from the fetch propagates
	 * before a window is returned, including the UserMessageException for an invoice without
	 * templates.
	 */
	public static Window createSelecteerSjabloonWindow(MainAdapter adapter, RetrieveInvoiceBean currentInvoice, Iterator iter, String schermNaam, String screenType) throws Exception {
		Window window = new Window();
		window.setLanguageCode(schermNaam);

		window.add(createSelecteerSjabloonPanel(adapter, window, currentInvoice, iter, schermNaam, screenType));

		window.setTop("10%");
		window.setLeft("10%");
		return window;
	}

	/**
	 * Same window as the MainAdapter overload. Java picks between the two by the static type of
	 * the adapter argument.
	 */
	public static Window createSelecteerSjabloonWindow(AllToApproveInvoicesDisplayAdapter adapter, RetrieveInvoiceBean currentInvoice, Iterator iter, String schermNaam, String screenType) throws Exception {
		Window window = new Window();
		window.setLanguageCode(schermNaam);

		window.add(createSelecteerSjabloonPanel(adapter, window, currentInvoice, iter, schermNaam, screenType));

		window.setTop("10%");
		window.setLeft("10%");
		return window;
	}

	/**
	 * Creates the template table first, which also assigns adapter.invoerSjabloonTable, then wraps
	 * it with the button bar in a SelectSjabloonPanel. Only then does it add the select, details
	 * and back actions. The actions capture the final adapter, window and invoice, so they can run
	 * later when the user clicks.
	 */
	private static SelectSjabloonPanel createSelecteerSjabloonPanel(final MainAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice, Iterator iter, String schermNaam, String screenType) throws Exception {
		FloatBar buttonBar = new FloatBar();

		CollectionTable collection = createInvoerSjabloonTable(adapter, iter, currentInvoice, true, adapter.getMainPanel(), schermNaam, screenType);

		SelectSjabloonPanel selectSjabloonPanel = new SelectSjabloonPanel(buttonBar, currentInvoice, collection);

		// Select button with validation enabled. It needs exactly one selected row: zero opens an
		// error window with msg-nothing-selected, and two or more opens one with
		// msg-only-one-record-selectable. Both error cases return true without touching the
		// adapter.
		buttonBar.addAction(new Action("select", adapter, adapter.getDefaultAction()) {
			@Override
			public boolean execute(DataObject object) throws Exception {
				// Reads the selection from the adapter field, not from the local table variable,
				// so it sees the table last stored on the adapter.
				ArrayList selected = adapter.invoerSjabloonTable.getSelectedObjects();
				if (selected.size() == 0) {
					object.addUIObject(new ErrorWindow("error", "msg-nothing-selected"));
					return true;
				} else if (selected.size() > 1) {
					object.addUIObject(new ErrorWindow("error", "msg-only-one-record-selectable"));
					return true;
				}
				RetrieveInvoerSjablonenBean retrieveInvoerSjablonenBean = (RetrieveInvoerSjablonenBean) selected.get(0);
				// With exactly one selected bean, it casts it and lets the adapter create invoice
				// lines from it, then returns false like the other select paths.
				adapter.executeCreateInvoiceLinesViaSjabloonAction(currentInvoice, retrieveInvoerSjablonenBean, screenType);
				return false;
			}
		}.setValidationEnabled(true).setIcon("disk.png"));

		// Details button. It rejects only an empty selection and passes the whole selection list
		// on; the details panel then shows the last bean in that list.
		buttonBar.addAction(new Action("details") {
			@Override
			public boolean execute(DataObject object) throws Exception {
				ArrayList selected = adapter.invoerSjabloonTable.getSelectedObjects();
				if (selected.size() == 0) {
					object.addUIObject(new ErrorWindow("error", "msg-nothing-selected"));
					return true;
				}
				object.addUIObject(createSjabloonDetailsWindow(adapter, currentInvoice, selected, SCHERMNAAM_AFBEELDEN_SJABLOONREGELS));
				return true;
			}
		}.setIcon("application_view_detail.png"));

		// Back button, marked as the default action; it closes only this selection window and
		// creates nothing.
		buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
			@Override
			public boolean execute(DataObject object) throws Exception {
				window.closeWindow(object);
				return true;
			}
		}.setDefault(true).setIcon("resultset_previous.png"));

		return selectSjabloonPanel;
	}


	/**
	 * Twin of the MainAdapter panel builder with the same order: table first, then the panel, then
	 * the select, details and back actions.
	 */
	private static SelectSjabloonPanel createSelecteerSjabloonPanel(final AllToApproveInvoicesDisplayAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice, Iterator iter, String schermNaam, String screenType) throws Exception {
		FloatBar buttonBar = new FloatBar();

		CollectionTable collection = createInvoerSjabloonTable(adapter, iter, currentInvoice, true, adapter.getMainPanel(), schermNaam, screenType);

		SelectSjabloonPanel selectSjabloonPanel = new SelectSjabloonPanel(buttonBar, currentInvoice, collection);

		// Same exactly-one rule as the other select button. Zero or several selected rows give an
		// error window and return true.
		buttonBar.addAction(new Action("select", adapter, adapter.getDefaultAction()) {
			@Override
			public boolean execute(DataObject object) throws Exception {
				ArrayList selected = adapter.invoerSjabloonTable.getSelectedObjects();
				if (selected.size() == 0) {
					object.addUIObject(new ErrorWindow("error", "msg-nothing-selected"));
					return true;
				} else if (selected.size() > 1) {
					object.addUIObject(new ErrorWindow("error", "msg-only-one-record-selectable"));
					return true;
				}
				RetrieveInvoerSjablonenBean retrieveInvoerSjablonenBean = (RetrieveInvoerSjablonenBean) selected.get(0);
				adapter.executeCreateInvoiceLinesViaSjabloonAction(currentInvoice, retrieveInvoerSjablonenBean, screenType);
				return false;
			}
		}.setValidationEnabled(true).setIcon("disk.png"));

		// Details button for this adapter; an empty selection gives an error, otherwise the whole
		// selection list goes to the details window.
		buttonBar.addAction(new Action("details") {
			@Override
			public boolean execute(DataObject object) throws Exception {
				ArrayList selected = adapter.invoerSjabloonTable.getSelectedObjects();
				if (selected.size() == 0) {
					object.addUIObject(new ErrorWindow("error", "msg-nothing-selected"));
					return true;
				}
				object.addUIObject(createSjabloonDetailsWindow(adapter, currentInvoice, selected, SCHERMNAAM_AFBEELDEN_SJABLOONREGELS));
				return true;
			}
		}.setIcon("application_view_detail.png"));

		// Closes only this window and is the default action.
		buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
			@Override
			public boolean execute(DataObject object) throws Exception {
				window.closeWindow(object);
				return true;
			}
		}.setDefault(true).setIcon("resultset_previous.png"));

		return selectSjabloonPanel;
	}

	/**
	 * Saves the current selection through setSjabloon and clears the active panel, then branches
	 * on what the adapter reports as its active panel. If that panel is not the main panel, it
	 * closes the window and returns the callback's result, or false when no callback is given.
	 * Otherwise it closes the window and returns true, so the window is closed on both branches.
	 */
	private static boolean executeSelecteerSjabloonAction(final MainAdapter adapter, Window window, Iterator iter, MainAdapter.CallbackAction callbackAction, RetrieveInvoiceBean currentInvoice, SelectSjabloonPanel otherInvoiceRoutePanel, DataObject object, String schermNaam) throws Exception {
		ArrayList selected = adapter.invoerSjabloonTable.getSelectedObjects();
		adapter.setSjabloon(currentInvoice, selected, schermNaam);

		adapter.setActivePanel(null);
		if (adapter.getActivePanel() != adapter.getMainPanel()) {
			window.closeWindow(object);

			if (callbackAction != null) {
				return callbackAction.execute(object);
			}
			return false;
		} else {
			window.closeWindow(object);
			return true;
		}
	}

	/**
	 * Fetches the templates before building anything. getInvoerSjabloonCollection either returns a
	 * filled list or throws, so the null test holds whenever execution reaches it. The new table
	 * is assigned to adapter.invoerSjabloonTable, configured, reloaded and registered through
	 * setInvoerSjabloonTable. The method returns that adapter field.
	 */
	private static CollectionTable createInvoerSjabloonTable(final MainAdapter adapter, final Iterator iter, final RetrieveInvoiceBean currentInvoice, boolean enableCoding, final Panel returnScreen, String schermNaam, String screenType) throws Exception {
		Collection invoerSjabloonCollection = getInvoerSjabloonCollection(currentInvoice);
		if (invoerSjabloonCollection != null) {

		    // Reader bound to RetrieveInvoerSjablonenBean that supplies column values from each
		    // bean; the empty braces create an anonymous subclass.
		    CommonObjectDataReader objectDataReader = new CommonObjectDataReader(RetrieveInvoerSjablonenBean.class){};
		    adapter.invoerSjabloonTable = new CollectionTable(objectDataReader, invoerSjabloonCollection, 50 ) {
		      // Hook run for each created row. It adds that row's context menu items, carrying the
		      // invoice, screen name and screenType captured here.
		      protected void postprocesCreatedRow(TableRow row) throws Exception {
		        SelecteerInvoerSjabloonHelper.appendInvoerSjabloonTableRowContextActions(adapter, row, iter, currentInvoice, enableCoding, returnScreen, schermNaam, screenType);
		        if (row.getObject() != null) {
		          RetrieveInvoerSjablonenBean bean = (RetrieveInvoerSjablonenBean) row.getObject();
		          CheckBox firstUIObject = (CheckBox) row.getFirstUIObject("check-box", null, false);
		        }
		      }
		    };
		    // Four bean properties, shown in the same order they are declared.
		    adapter.invoerSjabloonTable.setColumnNames(new String[] {"iSInvoersjabloonVolgnr", "iSOmschrijving", "iSDirectKiezenJN", "iSBedrAantOvernJN"});
		    adapter.invoerSjabloonTable.setColumnsToDisplay(new String[] {"iSInvoersjabloonVolgnr", "iSOmschrijving", "iSDirectKiezenJN", "iSBedrAantOvernJN"});
		    // Labels are text codes matched to the columns by position, so the first column gets
		    // sjabloon-volgnr and the second gets description.
		    adapter.invoerSjabloonTable.setColumnLabels(new String[] {"sjabloon-volgnr", "description", "direct-kiezen", "bedr-aant-overnemen","schermnummer" });
		    // Widths and types also go by column position; only the first column, the sequence
		    // number, is typed decimal.
		    adapter.invoerSjabloonTable.setColumnSizes(new short[] {90, 250, 90, 150});
		    adapter.invoerSjabloonTable.setColumnTypes(new String[] { "decimal", "text", "text", "text","text" });
		    // Five-slot transformer array whose entries are all null.
		    adapter.invoerSjabloonTable.setDisplayTransformers(new Transformer[5]);

		    // table settings
		    adapter.invoerSjabloonTable.setHeight(285);
		    adapter.invoerSjabloonTable.setName("selecteerSjabloonTable");
		    adapter.invoerSjabloonTable.setTextCodeMultipleObjects("sjablonen");
		    adapter.invoerSjabloonTable.setTextCodeSingleObject("sjabloon");
		    // Only one row can be marked at a time; sorting is allowed.
		    adapter.invoerSjabloonTable.setMultipleSelect(false);
		    adapter.invoerSjabloonTable.setSortable(true);
		    // Row action. Clicking a row reads its bean through getObject with a fixed key, clears
		    // that row's selection, then creates invoice lines from it. This path skips the select
		    // button's count checks.
		    adapter.invoerSjabloonTable.setRowAction(new Action("select", adapter, adapter.getDefaultAction()) {
											      public boolean execute(DataObject object) throws Exception {
												        RetrieveInvoerSjablonenBean sjabloonDetails = (RetrieveInvoerSjablonenBean) getObject("jBJCTSTjSQL");
												        // Unselecting comes before line creation, so the
												        // clicked row does not stay marked while the adapter
												        // takes over.
												        unselectRow(adapter.invoerSjabloonTable, sjabloonDetails);
												        adapter.executeCreateInvoiceLinesViaSjabloonAction(currentInvoice, sjabloonDetails, screenType);
												        return false;
										    }
		    });
		    // Reload runs after every column and table setting is in place, so the table is filled
		    // from the collection with the final configuration.
		    adapter.invoerSjabloonTable.reload();
		    // The table is assigned to the field directly and also passed through
		    // setInvoerSjabloonTable.
		    adapter.setInvoerSjabloonTable(adapter.invoerSjabloonTable);
		}
		return adapter.invoerSjabloonTable;
	}


	/**
	 * Twin of the MainAdapter table builder. It fills the same adapter field name, uses the same
	 * columns and settings, and has the same row action and row hook.
	 */
	private static CollectionTable createInvoerSjabloonTable(final AllToApproveInvoicesDisplayAdapter adapter, final Iterator iter, final RetrieveInvoiceBean currentInvoice, boolean enableCoding, final Panel returnScreen, String schermNaam, String screenType) throws Exception {
		Collection invoerSjabloonCollection = getInvoerSjabloonCollection(currentInvoice);
		if (invoerSjabloonCollection != null) {

		    CommonObjectDataReader objectDataReader = new CommonObjectDataReader(RetrieveInvoerSjablonenBean.class){};
		    adapter.invoerSjabloonTable = new CollectionTable(objectDataReader, invoerSjabloonCollection, 50 ) {
		      protected void postprocesCreatedRow(TableRow row) throws Exception {
		        // Adds the context items for this adapter type to every created row.
		        SelecteerInvoerSjabloonHelper.appendInvoerSjabloonTableRowContextActions(adapter, row, iter, currentInvoice, enableCoding, returnScreen, schermNaam, screenType);
		        if (row.getObject() != null) {
		          RetrieveInvoerSjablonenBean bean = (RetrieveInvoerSjablonenBean) row.getObject();
		          CheckBox firstUIObject = (CheckBox) row.getFirstUIObject("check-box", null, false);
		        }
		      }
		    };
		    adapter.invoerSjabloonTable.setColumnNames(new String[] {"iSInvoersjabloonVolgnr", "iSOmschrijving", "iSDirectKiezenJN", "iSBedrAantOvernJN"});
		    adapter.invoerSjabloonTable.setColumnsToDisplay(new String[] {"iSInvoersjabloonVolgnr", "iSOmschrijving", "iSDirectKiezenJN", "iSBedrAantOvernJN"});
		    adapter.invoerSjabloonTable.setColumnLabels(new String[] {"sjabloon-volgnr", "description", "direct-kiezen", "bedr-aant-overnemen","schermnummer" });
		    adapter.invoerSjabloonTable.setColumnSizes(new short[] {90, 250, 90, 150});
		    adapter.invoerSjabloonTable.setColumnTypes(new String[] { "decimal", "text", "text", "text","text" });
		    adapter.invoerSjabloonTable.setDisplayTransformers(new Transformer[5]);

		    // table settings
		    adapter.invoerSjabloonTable.setHeight(285);
		    adapter.invoerSjabloonTable.setName("selecteerSjabloonTable");
		    adapter.invoerSjabloonTable.setTextCodeMultipleObjects("sjablonen");
		    adapter.invoerSjabloonTable.setTextCodeSingleObject("sjabloon");
		    adapter.invoerSjabloonTable.setMultipleSelect(false);
		    adapter.invoerSjabloonTable.setSortable(true);
		    adapter.invoerSjabloonTable.setRowAction(new Action("select", adapter, adapter.getDefaultAction()) {
											      public boolean execute(DataObject object) throws Exception {
												        // Reads the clicked row's bean, unselects it, then
												        // creates the lines.
												        RetrieveInvoerSjablonenBean sjabloonDetails = (RetrieveInvoerSjablonenBean) getObject("jBJCTSTjSQL");
												        unselectRow(adapter.invoerSjabloonTable, sjabloonDetails);
												        adapter.executeCreateInvoiceLinesViaSjabloonAction(currentInvoice, sjabloonDetails, screenType);
												        return false;
										    }
		    });
		    adapter.invoerSjabloonTable.reload();
		    adapter.setInvoerSjabloonTable(adapter.invoerSjabloonTable);
		}
		return adapter.invoerSjabloonTable;
	}

	/**
	 * Reads every template for the invoice's relation, keyed by stamcode (getRelStamkode) and
	 * template code (getRelatie). The first invoke uses whatever sequence number the fresh API
	 * instance holds. After each good read it adds a bean and asks for the returned number plus
	 * one. For example, a record returned with number 7 leads to a request for 8. The loop ends at
	 * the first non-empty return code.
	 */
	private static Collection getInvoerSjabloonCollection(RetrieveInvoiceBean invoice) throws Exception {
		ArrayList collection = new ArrayList();
		RetrieveInvoerSjablonen api;
		int i = 0;

			api = RetrieveInvoerSjablonenFactory.getInstance();
			api.setISStamcode(invoice.getRelStamkode());
			api.setISInvoersjabloonCode(invoice.getRelatie());
			api.invoke(IGNORE_RETURNCODE_INVOERSJABLOON);
			while (api.getReturnCode().equals("")) {
				collection.add(new RetrieveInvoerSjablonenBean(api));
				// intValue drops any fraction before adding one, so a returned 7.5 leads to a
				// request for 8.
				api.setISInvoersjabloonVolgnr(new BigDecimal(api.getISInvoersjabloonVolgnr().intValue() + 1));
				api.invoke(IGNORE_RETURNCODE_INVOERSJABLOON);
			}

		// An empty result throws a UserMessageException instead of returning an empty list, so
		// callers never see null or an empty collection.
		if (collection.size() == 0) {
			throw new UserMessageException("Geen sjabloon aanwezig!");
		}
		return collection;
	}

	/**
	 * Reuses the row's existing context menu, so items are appended, or creates one if none exists
	 * yet. It then adds a select item and an afbeelden-regels item, both targeted at the row. The
	 * select item is added for every row because editable is fixed to true.
	 */
	private static void appendInvoerSjabloonTableRowContextActions(final MainAdapter adapter, final TableRow row, final Iterator iter, final RetrieveInvoiceBean currentInvoice, final boolean enableCoding, final Panel returnScreen, String schermNaam, final String screenType) throws Exception {
		ContextMenu menu = row.getContextMenu();
		if (menu == null) {
			menu = new ContextMenu();
			row.setContextMenu(menu);
		}

		RetrieveInvoerSjablonenBean retrieveInvoerSjablonenBean = (RetrieveInvoerSjablonenBean) ((CommonRow) row).getObject();
		boolean editable = true;

		ContextAction contextAction;

		if (editable) {
			contextAction = new MainAdapter.RowContextAction("select", adapter, adapter.getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
						// Takes the bean from the row the menu was opened on, not from the table
						// selection, so it also works on an unselected row.
						CommonRow row = (CommonRow) getContextedUIObject();

						RetrieveInvoerSjablonenBean retrieveInvoerSjablonenBean = (RetrieveInvoerSjablonenBean) row.getObject();

						ArrayList list = new ArrayList();
						list.add(0, retrieveInvoerSjablonenBean);
						// Hands the bean straight to the adapter and returns false, the same as
						// the other select paths.
						adapter.executeCreateInvoiceLinesViaSjabloonAction(currentInvoice, retrieveInvoerSjablonenBean, screenType);
						return false;
				}
			};
			contextAction.setContextTarget(ContextAction.TARGET_ROW);
			menu.addContextMenuItem(contextAction);
		}

		// Wraps this row's bean in a one-element list, so the details window shows exactly this
		// template's lines.
		contextAction = new MainAdapter.RowContextAction("afbeelden-regels", adapter, adapter.getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				CommonRow row = (CommonRow) getContextedUIObject();

				RetrieveInvoerSjablonenBean retrieveInvoerSjablonenBean = (RetrieveInvoerSjablonenBean) row.getObject();

				ArrayList list = new ArrayList();
				list.add(0, retrieveInvoerSjablonenBean);
				return executeDetailsSjabloonAction(object, adapter, currentInvoice, list, SCHERMNAAM_AFBEELDEN_SJABLOONREGELS);
			}
		};
		contextAction.setContextTarget(ContextAction.TARGET_ROW);
		menu.addContextMenuItem(contextAction);

	}


	/**
	 * Twin for AllToApproveInvoicesDisplayAdapter. It also builds its items as
	 * MainAdapter.RowContextAction, passing this adapter to them.
	 */
	private static void appendInvoerSjabloonTableRowContextActions(final AllToApproveInvoicesDisplayAdapter adapter, final TableRow row, final Iterator iter, final RetrieveInvoiceBean currentInvoice, final boolean enableCoding, final Panel returnScreen, String schermNaam, final String screenType) throws Exception {
		ContextMenu menu = row.getContextMenu();
		if (menu == null) {
			menu = new ContextMenu();
			row.setContextMenu(menu);
		}

		RetrieveInvoerSjablonenBean retrieveInvoerSjablonenBean = (RetrieveInvoerSjablonenBean) ((CommonRow) row).getObject();
		boolean editable = true;

		ContextAction contextAction;

		if (editable) {
			contextAction = new MainAdapter.RowContextAction("select", adapter, adapter.getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
						// The bean comes from the row under the context menu.
						CommonRow row = (CommonRow) getContextedUIObject();

						RetrieveInvoerSjablonenBean retrieveInvoerSjablonenBean = (RetrieveInvoerSjablonenBean) row.getObject();

						ArrayList list = new ArrayList();
						list.add(0, retrieveInvoerSjablonenBean);
						adapter.executeCreateInvoiceLinesViaSjabloonAction(currentInvoice, retrieveInvoerSjablonenBean, screenType);
						return false;
				}
			};
			contextAction.setContextTarget(ContextAction.TARGET_ROW);
			menu.addContextMenuItem(contextAction);
		}

		// Opens the lines window for this row's template only, by passing a one-element list.
		contextAction = new MainAdapter.RowContextAction("afbeelden-regels", adapter, adapter.getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				CommonRow row = (CommonRow) getContextedUIObject();

				RetrieveInvoerSjablonenBean retrieveInvoerSjablonenBean = (RetrieveInvoerSjablonenBean) row.getObject();

				ArrayList list = new ArrayList();
				list.add(0, retrieveInvoerSjablonenBean);
				return executeDetailsSjabloonAction(object, adapter, currentInvoice, list, SCHERMNAAM_AFBEELDEN_SJABLOONREGELS);
			}
		};
		contextAction.setContextTarget(ContextAction.TARGET_ROW);
		menu.addContextMenuItem(contextAction);

	}

	/**
	 * Removes the object from the table's selection and then reloads the current page, so the
	 * rendered rows show the cleared mark.
	 */
	protected static void unselectRow(CollectionTable table, Object object) throws Exception {
		table.unSelect(object);
		table.reloadPage();
	}


	/**
	 * Adds the details window to the DataObject so it opens, and returns true.
	 */
	private static boolean executeDetailsSjabloonAction(final DataObject object, MainAdapter adapter, RetrieveInvoiceBean currentInvoice, ArrayList al, String schermNaam) throws Exception {
		object.addUIObject(SelecteerInvoerSjabloonHelper.createSjabloonDetailsWindow(adapter, currentInvoice, al, schermNaam));
		return true;
	}

	/**
	 * Same as the MainAdapter overload: it adds the lines window and returns true.
	 */
	private static boolean executeDetailsSjabloonAction(final DataObject object, AllToApproveInvoicesDisplayAdapter adapter, RetrieveInvoiceBean currentInvoice, ArrayList al, String schermNaam) throws Exception {
		object.addUIObject(SelecteerInvoerSjabloonHelper.createSjabloonDetailsWindow(adapter, currentInvoice, al, schermNaam));
		return true;
	}

	/**
	 * Lines window, placed 20% from the top and 35% from the left so it sits inside the selection
	 * window; schermNaam becomes its language code.
	 */
	private static Window createSjabloonDetailsWindow(MainAdapter adapter, RetrieveInvoiceBean currentInvoice, ArrayList al, String schermNaam) throws Exception {
		Window window = new Window();
		window.setLanguageCode(schermNaam);

		window.add(SelecteerInvoerSjabloonHelper.createSjabloonDetailsPanel(adapter, window, currentInvoice, al, schermNaam));

		window.setTop("20%");
		window.setLeft("35%");
		return window;
	}

	/**
	 * Same lines window for the other adapter type, with the same position and language code.
	 */
	private static Window createSjabloonDetailsWindow(AllToApproveInvoicesDisplayAdapter adapter, RetrieveInvoiceBean currentInvoice, ArrayList al, String schermNaam) throws Exception {
		Window window = new Window();
		window.setLanguageCode(schermNaam);

		window.add(SelecteerInvoerSjabloonHelper.createSjabloonDetailsPanel(adapter, window, currentInvoice, al, schermNaam));

		window.setTop("20%");
		window.setLeft("35%");
		return window;
	}

	/**
	 * Picks the last bean in al, builds its lines table (stored on the adapter) and wraps both in
	 * a SjabloonRegelsPanel with a single back button. For example, a list [A, B, C] shows C's
	 * lines.
	 */
	private static SjabloonRegelsPanel createSjabloonDetailsPanel(final AllToApproveInvoicesDisplayAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice, ArrayList al, String schermNaam) throws Exception {
			// Create a FloatBar for the buttons
			FloatBar buttonBar = new FloatBar();

			// Stays null only for an empty list. Callers pass either a selection already checked
			// to be non-empty or a one-element list.
			RetrieveInvoerSjablonenBean sjabloonTable = null;

			// The last bean in the list is the one whose lines are shown
			Iterator iterator = new SerializableIterator(al);
			while (iterator.hasNext() == true) {
				sjabloonTable = (RetrieveInvoerSjablonenBean) iterator.next();
			}
			CollectionTable collection = SelecteerInvoerSjabloonHelper.createSjabloonDetailsTable(adapter, sjabloonTable, currentInvoice, true, adapter.getMainPanel(), schermNaam);

			SjabloonRegelsPanel SelecteerSjabloonRegelsPanel = new SjabloonRegelsPanel(buttonBar, sjabloonTable, collection);

			// Closes only the lines window, leaving the selection window and its selection as they
			// were.
			buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
					window.closeWindow(object);
					return true;
				}
			}.setDefault(true).setIcon("resultset_previous.png"));

		return SelecteerSjabloonRegelsPanel;
	}

	/**
	 * Twin for MainAdapter; it takes the last bean in al and builds the same table and back
	 * button.
	 */
	private static SjabloonRegelsPanel createSjabloonDetailsPanel(final MainAdapter adapter, final Window window, final RetrieveInvoiceBean currentInvoice, ArrayList al, String schermNaam) throws Exception {
			// Create a FloatBar for the buttons
			FloatBar buttonBar = new FloatBar();

			// Stays null only for an empty list, which no caller in this class passes.
			RetrieveInvoerSjablonenBean sjabloonTable = null;

			// The last bean in the list is the one whose lines are shown
			Iterator iterator = new SerializableIterator(al);
			while (iterator.hasNext() == true) {
				sjabloonTable = (RetrieveInvoerSjablonenBean) iterator.next();
			}
			CollectionTable collection = SelecteerInvoerSjabloonHelper.createSjabloonDetailsTable(adapter, sjabloonTable, currentInvoice, true, adapter.getMainPanel(), schermNaam);

			SjabloonRegelsPanel SelecteerSjabloonRegelsPanel = new SjabloonRegelsPanel(buttonBar, sjabloonTable, collection);

			buttonBar.addAction(new Action("back", adapter, adapter.getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
					window.closeWindow(object);
					return true;
				}
			}.setDefault(true).setIcon("resultset_previous.png"));

		return SelecteerSjabloonRegelsPanel;
	}

	/**
	 * Pages through the lines of one template, keyed by the invoice's stamcode and relation plus
	 * the chosen template's sequence number. It steps iSRInvSjabloonRglVnr the same way the
	 * template fetch steps its number: a line returned as 2 leads to a request for 3. It stops at
	 * the first non-empty return code.
	 */
	private static Collection getSjabloonDetailsCollection(RetrieveInvoerSjablonenBean sjabloonTable, RetrieveInvoiceBean invoice) throws Exception {
		ArrayList collection = new ArrayList();
		RetrieveInvoerSjabloonRegels api;


			api = RetrieveInvoerSjabloonRegelsFactory.getInstance();

			api.setISStamcode(invoice.getRelStamkode());
			api.setISInvoersjabloonCode(invoice.getRelatie());
			api.setISInvoersjabloonVolgnr(sjabloonTable.getISInvoersjabloonVolgnr());

			api.invoke(IGNORE_RETURNCODE_INVOERSJABLOONREGEL);
			while (api.getReturnCode().equals("")) {
				collection.add(new RetrieveInvoerSjabloonRegelsBean(api));
				api.setISRInvSjabloonRglVnr(new BigDecimal(api.getISRInvSjabloonRglVnr().intValue() + 1));
				api.invoke(IGNORE_RETURNCODE_INVOERSJABLOONREGEL);
			}

		// No lines throws the same user message as an empty template list.
		if (collection.size() == 0) {
			throw new UserMessageException("Geen sjabloon aanwezig!");
		}

		return collection;
	}


	/**
	 * Builds a read-only table of template lines. It declares 32 bean properties but displays only
	 * the first seven. A fetch failure or an empty result throws before any table is created.
	 */
	private static CollectionTable createSjabloonDetailsTable(final MainAdapter adapter, final RetrieveInvoerSjablonenBean sjabloonTable, final RetrieveInvoiceBean currentInvoice, boolean enableCoding, final Panel returnScreen, String schermNaam) throws Exception {
		Collection routeDetailsCollection = SelecteerInvoerSjabloonHelper.getSjabloonDetailsCollection(sjabloonTable, currentInvoice);
		CollectionTable sjabloonRegelsCollectionTable = null;
		if (routeDetailsCollection != null) {

		      // Reader bound to the line bean instead of the template bean.
		      CommonObjectDataReader objectDataReader = new CommonObjectDataReader(RetrieveInvoerSjabloonRegelsBean.class){};
		      sjabloonRegelsCollectionTable = new CollectionTable(objectDataReader, routeDetailsCollection, 50 ) {

			        protected void postprocesCreatedRow(TableRow row) throws Exception {
			          if (row.getObject() != null) {
			            RetrieveInvoerSjabloonRegelsBean bean = (RetrieveInvoerSjabloonRegelsBean) row.getObject();
			            CheckBox firstUIObject = (CheckBox) row.getFirstUIObject("check-box", null, false);
			          }
			        }
			    };
			      sjabloonRegelsCollectionTable.setColumnNames(new String[] {
			  	        "iSRInvSjabloonRglVnr",
			  	        "iSROmschrijving",
			  	        "iSRRekening",
			  	        "iSRKostenplaats",
			  	        "iSRKostendrager",
			  	        "iSRActiviteit",
			  	        "iSRPrestatie",
			  	        "iSRKombinatie",
			  	        "iSRCorrectiecodeDC",
			  	        "iSRExternArtikelnummer",
			  	        "iSRInternArtikelnummer",
			  	        "iSRPrijs",
			  	        "iSRAantal",
			  	        "iSRCrediet",
			  	        "iSRToerekening",
			  	        "iSRVerplichting",
			  	        "iSRReservering",
			  	        "iSRAfwAdministratie",
			  	        "iSRValuta",
			  	        "iSRStuknummer",
			  	        "iSRCMSPRSHoofdproject",
			  	        "iSRCMSPRSSubproject",
			  	        "iSRCMSPRSMedewerker",
			  	        "iSRCMSPRSWerksoort",
			  	        "iSRMutIndividueel1",
			  	        "iSRMutIndividueel2",
			  	        "iSRMutIndividueel3",
			  	        "iSRMutIndividueel4",
			  	        "iSRMutIndividueel5",
			  	        "iSRMutIndividueel6",
			  	        "iSRMutIndividueel7",
			  	        "iSRMutIndividueel8"
			      });

			      sjabloonRegelsCollectionTable.setColumnsToDisplay(new String[] {
			  	        "iSRInvSjabloonRglVnr",
			  	        "iSROmschrijving",
			  	        "iSRRekening",
			  	        "iSRKostenplaats",
			  	        "iSRKostendrager",
			  	        "iSRActiviteit",
			  	        "iSRPrestatie"

			      });

			      // The first two labels are text codes. The other five are read from the
			      // master-data settings bean each time the table is built, one getter per
			      // displayed column in the same order, so the headings follow those settings.
			      sjabloonRegelsCollectionTable.setColumnLabels(new String[] { "sjabloonregel-volgnummer", "description" ,
			            FMSConnectionHelper.getMasterDataSettingsBean().getRekStamkodeAfkorting(),
			            FMSConnectionHelper.getMasterDataSettingsBean().getKplStamkodeAfkorting(),
			            FMSConnectionHelper.getMasterDataSettingsBean().getKdrStamkodeAfkorting(),
			            FMSConnectionHelper.getMasterDataSettingsBean().getAktStamkodeAfkorting(),
			            FMSConnectionHelper.getMasterDataSettingsBean().getPrtStamkodeAfkorting()  });

			      sjabloonRegelsCollectionTable.setColumnSizes(new short[] { 75, 120, 75, 75, 75, 75, 75,75 });
			      sjabloonRegelsCollectionTable.setColumnTypes(new String[] { "decimal", "text", "text", "text", "text", "text" , "text", "text", "text" , "text" });
			      // Three-slot transformer array whose entries are all null.
			      sjabloonRegelsCollectionTable.setDisplayTransformers(new Transformer[3]);

			      // table settings
			      sjabloonRegelsCollectionTable.setHeight(285);
			      sjabloonRegelsCollectionTable.setName("sjabloonRegelsTable");
			      sjabloonRegelsCollectionTable.setTextCodeMultipleObjects("sjabloonregels");
			      sjabloonRegelsCollectionTable.setTextCodeSingleObject("sjabloonregel");
			      // Rows cannot be selected and no row action is set, so this table is for viewing
			      // only.
			      sjabloonRegelsCollectionTable.setSelectable(false);
			      sjabloonRegelsCollectionTable.setSortable(true);


			      sjabloonRegelsCollectionTable.reload();
			      // Registers the lines table on the adapter through setRouteDetailsTable after it
			      // has been reloaded.
			      adapter.setRouteDetailsTable(sjabloonRegelsCollectionTable);
			}
		return sjabloonRegelsCollectionTable;
	}

	/**
	 * Twin of the MainAdapter lines table, with the same 32 declared properties, seven displayed
	 * columns and settings labels.
	 */
	private static CollectionTable createSjabloonDetailsTable(final AllToApproveInvoicesDisplayAdapter adapter, final RetrieveInvoerSjablonenBean sjabloonTable, final RetrieveInvoiceBean currentInvoice, boolean enableCoding, final Panel returnScreen, String schermNaam) throws Exception {
		Collection routeDetailsCollection = SelecteerInvoerSjabloonHelper.getSjabloonDetailsCollection(sjabloonTable, currentInvoice);
		CollectionTable sjabloonRegelsCollectionTable = null;
		if (routeDetailsCollection != null) {

		      CommonObjectDataReader objectDataReader = new CommonObjectDataReader(RetrieveInvoerSjabloonRegelsBean.class){};
		      sjabloonRegelsCollectionTable = new CollectionTable(objectDataReader, routeDetailsCollection, 50 ) {

			        protected void postprocesCreatedRow(TableRow row) throws Exception {
			          if (row.getObject() != null) {
			            RetrieveInvoerSjabloonRegelsBean bean = (RetrieveInvoerSjabloonRegelsBean) row.getObject();
			            CheckBox firstUIObject = (CheckBox) row.getFirstUIObject("check-box", null, false);
			          }
			        }
			    };
			      sjabloonRegelsCollectionTable.setColumnNames(new String[] {
			  	        "iSRInvSjabloonRglVnr",
			  	        "iSROmschrijving",
			  	        "iSRRekening",
			  	        "iSRKostenplaats",
			  	        "iSRKostendrager",
			  	        "iSRActiviteit",
			  	        "iSRPrestatie",
			  	        "iSRKombinatie",
			  	        "iSRCorrectiecodeDC",
			  	        "iSRExternArtikelnummer",
			  	        "iSRInternArtikelnummer",
			  	        "iSRPrijs",
			  	        "iSRAantal",
			  	        "iSRCrediet",
			  	        "iSRToerekening",
			  	        "iSRVerplichting",
			  	        "iSRReservering",
			  	        "iSRAfwAdministratie",
			  	        "iSRValuta",
			  	        "iSRStuknummer",
			  	        "iSRCMSPRSHoofdproject",
			  	        "iSRCMSPRSSubproject",
			  	        "iSRCMSPRSMedewerker",
			  	        "iSRCMSPRSWerksoort",
			  	        "iSRMutIndividueel1",
			  	        "iSRMutIndividueel2",
			  	        "iSRMutIndividueel3",
			  	        "iSRMutIndividueel4",
			  	        "iSRMutIndividueel5",
			  	        "iSRMutIndividueel6",
			  	        "iSRMutIndividueel7",
			  	        "iSRMutIndividueel8"
			      });

			      sjabloonRegelsCollectionTable.setColumnsToDisplay(new String[] {
			  	        "iSRInvSjabloonRglVnr",
			  	        "iSROmschrijving",
			  	        "iSRRekening",
			  	        "iSRKostenplaats",
			  	        "iSRKostendrager",
			  	        "iSRActiviteit",
			  	        "iSRPrestatie"
			      });

			      sjabloonRegelsCollectionTable.setColumnLabels(new String[] { "sjabloonregel-volgnummer", "description" ,
			            FMSConnectionHelper.getMasterDataSettingsBean().getRekStamkodeAfkorting(),
			            FMSConnectionHelper.getMasterDataSettingsBean().getKplStamkodeAfkorting(),
			            FMSConnectionHelper.getMasterDataSettingsBean().getKdrStamkodeAfkorting(),
			            FMSConnectionHelper.getMasterDataSettingsBean().getAktStamkodeAfkorting(),
			            FMSConnectionHelper.getMasterDataSettingsBean().getPrtStamkodeAfkorting()  });

			      sjabloonRegelsCollectionTable.setColumnSizes(new short[] { 75, 120, 75, 75, 75, 75 , 75,75 });
			      sjabloonRegelsCollectionTable.setColumnTypes(new String[] { "decimal", "text", "text", "text", "text", "text" , "text", "text", "text" ,"text"  });
			      sjabloonRegelsCollectionTable.setDisplayTransformers(new Transformer[3]);

			      // table settings
			      sjabloonRegelsCollectionTable.setHeight(285);
			      sjabloonRegelsCollectionTable.setName("sjabloonRegelsTable");
			      sjabloonRegelsCollectionTable.setTextCodeMultipleObjects("sjabloonregels");
			      sjabloonRegelsCollectionTable.setTextCodeSingleObject("sjabloonregel");
			      sjabloonRegelsCollectionTable.setSelectable(false);
			      sjabloonRegelsCollectionTable.setSortable(true);


			      sjabloonRegelsCollectionTable.reload();
			      // The finished lines table is stored on this adapter after reload.
			      adapter.setRouteDetailsTable(sjabloonRegelsCollectionTable);
			}
		return sjabloonRegelsCollectionTable;
	}

	/**
	 * Copies two keys onto the route API: the route code from routeTable.getCode10lang() and the
	 * administration from the invoice. Any other key already set on the API is left unchanged.
	 */
	private static void setKey(RetrieveInvoiceBean invoice, RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean routeTable, RetrieveRoute api)
	throws Exception {
		api.setROUTECODE(routeTable.getCode10lang());
		api.setADMINISTRKEY(invoice.getAdministratie());
	}



}
