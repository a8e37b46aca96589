/*
 * Shows the event history of a matched record in a window, as a table inside a maintenance panel
 * that cannot create or delete. The first show call creates the event manager and then builds the
 * toggle action, the table and the panel exactly once, guarded by initialized. Later calls only
 * wrap the same panels in a new window. The session must already hold Workmode, the match source,
 * a primary or secondary record, the MMUser and the back adapter and method. The toggle action
 * switches the table between all events and those with process code 1. back removes the window and
 * redirects to the page stored in the session.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.db.Event;
import nl.quarara.matching.db.EventManager;
import nl.quarara.matching.db.EventManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.ui.EventDataReader;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.transformer.DateTimeTransformer;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;
import nl.quarara.matching.ui.transformer.EventTypeTransformer;
import nl.quarara.matching.ui.transformer.NumberTransformer;
import nl.quarara.matching.ui.transformer.ProcessCodeTransformer;
import nl.quarara.matching.ui.transformer.ProcessNoteTransformer;

public class EventAdapter extends ProjectProcessAwareAdapter {
	private static final long serialVersionUID = -5918749255884313792L;
	public static final String PAGE = EventAdapter.class.getName();
	
	private MaintenancePanel maintenancePanel;
	private EventEditor editor;
	private EventManager manager;
	private Window window = new Window();
	
	private HeaderPanel headerPanel;
	private ODBTable table;

	/**
	 * Targets this adapter's page within the process, so pressing it invokes back below.
	 */
	private Action back = new Action
		("Button.Back")
		.setAdapter(getProcessAdapterPageName(EventAdapter.PAGE))
		.setMethod("back")
		.setIcon("arrow_left.png");
	private Action toggleInfo;

	/**
	 * Both filters are built once from the session records; inclInfo tells which one the table
	 * currently uses and starts as true.
	 */
	private String filterIncl;
	private String filterExcl;
	private boolean edit;
	private boolean inclInfo;
	
	public EventAdapter(ESPProcess process, DataObject dataObject) throws Exception{
		super(process, dataObject);
	}
	
	@Override
	public DataObject show(DataObject dataObject) throws Exception {
		if (! initialized) {
			// The manager must exist before initialize, because createMaintenancePanel hands it to
			// both the table and the editor.
			manager = EventManagerFactory.getInstance(this.dbData);
			initialize(dataObject);
		}

		// A fresh window is made on every show, and the field keeps the last one because back
		// removes it by reference.
		window = new Window();
		window.setLabel("Label.history");
		Panel panel = new Panel();
		panel.addUIObject(headerPanel);
		panel.addUIObject(maintenancePanel);
		window.add(panel);
		window.setBottom("0px");
		window.setLeft("0px");
		dataObject.addUIObject(window);
		
		return dataObject;
	}

	private void initialize(DataObject dataObject) throws Exception {
		// Workmode must be a Boolean in the session; a missing value fails when it is unboxed.
		edit = (Boolean) dataObject.getSessionAttribute("Workmode");

		// The initial label ExclInfo and icon table_delete match inclInfo being true, so the
		// button offers the switch that is not active. Each press flips the state, swaps the
		// filter, label and icon, and reloads the table.
		toggleInfo = new Action("Label.ExclInfo") {
			private static final long serialVersionUID = 1L;
	
			@Override
			public boolean execute(DataObject dataObject) throws Exception {
				if (inclInfo) {
					inclInfo = false;
					table.setFilter(filterExcl, null);
					this.setTranslatedLabel(LanguageHelper.getString("Label.InclInfo"));
					this.setIcon("table_add.png");
				} else {
					inclInfo = true;
					table.setFilter(filterIncl, null);
					this.setTranslatedLabel(LanguageHelper.getString("Label.ExclInfo"));
					this.setIcon("table_delete.png");
				}
				table.reload();
				this.setModified();
				return true;
			}
		}.setIcon("table_delete.png");
		// toggleInfo has to be built first, since the panel adds it to its button bar.
		createMaintenancePanel(dataObject);
		
		initialized = true;
	}

	private void createMaintenancePanel(DataObject dataObject) throws Exception {
		MatchSource matchSource = (MatchSource) dataObject.getSessionAttribute("SessionAttr_MatchSource");
		MatchDtaHor matchDtaPrimary = (MatchDtaHor) dataObject.getSessionAttribute("SessionAttr_PrimaryRecord");
		MatchDtaHor matchDtaSecundary = (MatchDtaHor) dataObject.getSessionAttribute("SessionAttr_SecundaryRecord");
		// The match source must be in the session; its standard currency decides whether an extra
		// amount column is shown.
		String currencyB = matchSource.getStdCurrency();
		String currencyF = "";
		int matchSourceId = 0;
		// The primary record takes precedence for header, source id and currency; if both records
		// are absent this fails with a NullPointerException.
		if (matchDtaPrimary != null) {
			headerPanel = GeneralHelper.getHeaderFor(matchDtaPrimary);
			matchSourceId = matchDtaPrimary.getMatchSourceId();
			currencyF = matchDtaPrimary.getCurrency();
		} else {
			headerPanel = GeneralHelper.getHeaderFor(matchDtaSecundary);
			matchSourceId = matchDtaSecundary.getMatchSourceId();
			currencyF = matchDtaSecundary.getCurrency();
		}
		// For example, a standard currency of EUR and a record in USD give two amount columns,
		// "Amount (EUR)" and "Amount (USD)"; equal currencies give only the record amount.
		boolean showCurrencyB = ! currencyB.equals(currencyF);
	
		String lblAmountB = LanguageHelper.getString("Label.amount") + " (" + currencyB + ")";
		String lblAmountF = LanguageHelper.getString("Label.amount") + " (" + currencyF + ")";
		
		filterIncl = EventBO.getSelectString(matchSourceId, matchDtaPrimary, matchDtaSecundary);
		// Same filter, limited to events with process code 1
		filterExcl = "(" + filterIncl + ") AND " + "processCode" + "=" + 1;
		inclInfo = true;

		table = new ODBTable(manager, new EventDataReader(), Constants.NUMBEROFTABLEROWS);
		table.setFilter(filterIncl, null);
		table.setName("EventAdapter");
		// Names, types, labels, sizes and transformers are matched by position, so each array must
		// list nine entries in the same order here and eight below. The null transformer leaves
		// userId unformatted.
		if (showCurrencyB) {
			table.setColumnNames(new String[]{"timestamp", "type", "processCode", 
					"amount", "amountF",
					"bookYear", "bookPeriod", "userId",  "processNote"});
			table.setColumnTypes(new String[]{"text", "text", "text", "decimal", "decimal", "decimal", "decimal", "text", "text"});
			table.setColumnLabels(new String[]{"Label.Date", "Label.EventType", "Label.Processing", 
					lblAmountB, lblAmountF,
					"Label.bookYear", "Label.bookPeriod", "Label.User", "Label.ProcessNote"});
			table.setColumnSizes(new short[]{150, 250, 250, 100, 100, 60, 40, 80, 50});
			table.setDisplayTransformers(new Transformer[] { 
					new DateTimeTransformer(),
					new EventTypeTransformer(),
					new ProcessCodeTransformer(),
					new DecimalToAmountTransformer(),
					new DecimalToAmountTransformer(),
					new NumberTransformer(),
					new NumberTransformer(),
					null,
					new ProcessNoteTransformer()});
		} else {
			table.setColumnNames(new String[]{"timestamp", "type", "processCode", 
					"amountF",
					"bookYear", "bookPeriod", "userId", "processNote"});
			table.setColumnTypes(new String[]{"text", "text", "text", "decimal", "decimal", "decimal", "text", "text"});
			table.setColumnLabels(new String[]{"Label.Date", "Label.EventType", "Label.Processing", 
					lblAmountF,
					"Label.bookYear", "Label.bookPeriod", "Label.User", "Label.ProcessNote"});
			table.setColumnSizes(new short[]{150, 250, 250, 100, 60, 40, 80, 50});
			table.setDisplayTransformers(new Transformer[] { 
					new DateTimeTransformer(),
					new EventTypeTransformer(),
					new ProcessCodeTransformer(),
					new DecimalToAmountTransformer(),
					new NumberTransformer(),
					new NumberTransformer(),
					null,
					new ProcessNoteTransformer()});
		}
		MMUser user = (MMUser) ESPSessionContext.getSessionAttribute("MMUser");
		// Only admin users may edit the column labels.
		table.setColumnLabelsEditable(user.isAdmin());
		table.orderByColumn("timestamp");
		table.setSelectable(true);
		table.addDownloadCSVContextAction("Label.events");
		table.addDownloadPDFContextAction("Label.events");
		this.editor = new EventEditor(manager, dbData);
		maintenancePanel = new MaintenancePanel(Event.class, "Label.event", "Label.events", table, editor, finish);
		maintenancePanel.setUseWindows(true);
		maintenancePanel.setCreateEnabled(false);
		maintenancePanel.setDeleteEnabled(false);
		maintenancePanel.setShowHeaders(false);
		// Work mode allows editing events; otherwise only the details view is offered.
		maintenancePanel.setDetailsEnabled(!edit);
		maintenancePanel.setEditEnabled(edit);
		// The standard close is hidden, so leaving goes through the back action added below.
		maintenancePanel.getCloseAction().setHidden(true);
		maintenancePanel.addActionForMainButtonBar(toggleInfo);
		maintenancePanel.addActionForMainButtonBar(back);
	}

	/**
	 * Removes the history window first so it does not stay on screen. It then redirects, within
	 * the same process, to the adapter and method that the session names as the return point.
	 */
	public DataObject back(DataObject dataObject) throws Exception {
		String adapter = (String) dataObject.getSessionAttribute("SessionAttr_BackAdapter");
		String method = (String) dataObject.getSessionAttribute("SessionAttr_BackMethod");
		dataObject.getScreen().removeUIObject(window, false);
		dataObject.addUIObject(new RedirectAction(adapter, method, getProcess().getProcessId()));
		return dataObject;
	}
}
