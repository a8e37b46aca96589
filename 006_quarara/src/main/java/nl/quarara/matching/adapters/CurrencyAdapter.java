/*
 * Shows the currency maintenance screen. It combines a table over the currency manager, a search
 * and filter panel, a refresh action and a CurrencyEditor opened in windows. The first call to
 * show builds all of this, and later calls reuse it after clearing the screen.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.Currency;
import nl.quarara.matching.db.CurrencyManager;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.MMUser;

public class CurrencyAdapter extends ProjectProcessAwareAdapter
{
	private static final long serialVersionUID = 8782355121966110309L;
	public static final String PAGE = CurrencyAdapter.class.getName();
	
	/**
	 * These four arrays line up by index, one entry per column; the search panel reuses NAMES and
	 * LABELS both for its fields and for its filters.
	 */
	private static final String[] NAMES  = {"isoCode", "currencyF", "description","decimals"};
	private static final String[] LABELS = {"Label.iso-code", "Label.currencyf", "Label.description", "Label.decimals"};
	private static final short[] SIZES   = {60, 60, 300, 50};
	private static final boolean[] SORTABLE = {true, true, true, true};
	
	private MaintenancePanel maintenancePanel;
	private DefaultEditor editor;
	private CurrencyManager manager;
	
	/**
	 * Refresh simply calls show on this adapter again, which rebuilds nothing once initialized.
	 */
	private Action refresh = new Action("Button.Refresh")
    .setAdapter(getProcessAdapterPageName(PAGE))
    .setMethod("show")
    .setIcon("arrow_refresh.png");

	public CurrencyAdapter(ESPProcess parent, DataObject dataObject) throws Exception
	{
		super(parent, dataObject);
	}
	
	public DataObject show(DataObject dataObject) throws Exception 
	{
		// The manager needs dbData, so it is created on first use here rather than in the
		// constructor.
		if (!initialized)
		{
			manager = CurrencyManagerFactory.getInstance(dbData);
    		initialize(dataObject);
		}
	
		clearScreen(true, false);
		
    	// The same panel instance is added on every show, so table state such as sorting carries
    	// over between visits.
    	dataObject.addUIObject(maintenancePanel);
		return dataObject;
	}		

  
  private void initialize(DataObject dataObject) throws Exception
  {
  	ODBTable table = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
    table.setName(CurrencyAdapter.class.getSimpleName());
    table.setColumnNames(NAMES);
    table.setColumnLabels(LABELS);
    // Only admin users may edit the column labels; the user is read from the session context.
    table.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
    table.setColumnSortable(SORTABLE);
    table.setColumnSizes(SIZES);
    table.setMultipleSelectable();
    table.addDownloadCSVContextAction("Label.Currencies");
    table.addDownloadPDFContextAction("Label.Currencies");
    
    
    TableHelper.createMenu(table, new Action[]{refresh}, null);

    editor = new CurrencyEditor(manager, dbData);
    
    maintenancePanel = new MaintenancePanel(Currency.class,
                                            "Label.Currency", "Label.Currencies",
                                            table, editor, finish);
    maintenancePanel.setMainTopPanel(table.createSearchWithFilterPanel(NAMES, LABELS, NAMES, LABELS, true));

    maintenancePanel.setUseWindows(true);
    // The user's own setting decides whether the create-filter action is hidden.
    table.hideCreateFilterAction(((MMUser)dataObject.getSessionAttribute("MMUser")).getHideCreateFilter());
    // Set last, so an exception while building leaves the adapter uninitialized and the next show
    // tries again.
    initialized = true;
  }
}
