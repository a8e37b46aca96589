/*
 * Shows financial batches in a paged, sortable and searchable table inside a maintenance panel,
 * and offers two actions on a selected batch: listing its journal details with debit and credit
 * totals, and running a recovery. The first call to show obtains the batch manager and builds the
 * table, editor and panel once. showJournals and recreate read the selection from that table, so
 * show must have run first. The menu and button actions route back to this adapter's methods by
 * name through the process page name.
 */
package nl.quarara.matching.adapters;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.FinancialBatchManager;
import nl.quarara.matching.db.FinancialBatchManagerFactory;
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.JournalDetailDataBean;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.JournalDetailDataReader;
import nl.quarara.matching.ui.RecoveryHelper;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;
import nl.quarara.matching.ui.transformer.EventTypeTransformer;

public class FinancialBatchAdapter extends ProjectProcessAwareAdapter
{
    private static final long   serialVersionUID = 8782355121966110309L;
    public static final String  PAGE             = FinancialBatchAdapter.class.getName();
    //Table
    private final static String names[]          = new String[]{"id", "description", "nrOfJournals"};
    private static final String labels[]         = new String[]{"Label.id", "Label.description", "Label.Journals"};
    private static final short  sizes[]          = new short[]{60, 300, 100};
    private static final boolean sortable[]      = new boolean[]{true, true, true};

    private MaintenancePanel    maintenancePanel;
    private DefaultEditor       editor;
    private ODBTable            table;
    /**
     * Replaced by a new Window on every showJournals call, so each call shows only the selected
     * batch's journals.
     */
    private Window              window           = new Window();

    /**
     * Obtained once on the first show and shared by the batch table and the editor, so both read
     * the same batch data.
     */
    private FinancialBatchManager manager;

    /**
     * Each action calls the method named in setMethod on this adapter. recreate shows a
     * confirmation message before it runs.
     */
    private Action refresh    = new Action("Button.Refresh").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("show").setIcon("arrow_refresh.png");
    private Action showJournals    = new Action("Label.Journals").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("showJournals").setIcon("database_table.png");
    private Action recreate   = new Action("Button.Recreate").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("recreate").setIcon("page_white_xmlexport.png").setConfirmationMessage("are_you_sure_for_recovery");

    public FinancialBatchAdapter(ESPProcess process, DataObject dataObject) throws Exception
    {
        super(process, dataObject);
    }

    /**
     * Calls initialize() and general procedures to create the screen panel.
     * 
     * @param object
     * @return object
     * @throws Exception
     */
    @Override
    public DataObject show(DataObject object) throws Exception
    {
        // The inherited flag is set only at the end of initialize, so the manager and UI are built
        // once per adapter instance. Later calls, such as Refresh, reuse them and only re-add the
        // panel.
        if (!initialized) {      
            manager = FinancialBatchManagerFactory.getInstance(dbData);
            initialize(object);  
        }
        clearScreen(true, false);            
        object.addUIObject(maintenancePanel);
        return object;
    }

    /**
     * Builds the batch table and the maintenance panel with its actions
     * 
     * @param object
     * @throws Exception
     */
    private void initialize(DataObject object) throws Exception 
	{       
        table           = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
        table.setName("FinancialBatchAdapter");
        table.setColumnNames(names);
        table.setColumnLabels(labels);
        // Column labels can be edited only when the session's MMUser is an admin.
        table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
        table.setColumnSortable(sortable);
        table.setColumnSizes(sizes);
        table.setMultipleSelectable();
        table.setDescending(true);
        table.addDownloadCSVContextAction("Label.FinBatches");
        table.addDownloadPDFContextAction("Label.FinBatches");

        // Refresh goes in one menu group, and the two batch actions go in the other.
        TableHelper.createMenu(table, new Action[] {refresh}, new Action[] {showJournals, recreate});
        table.setRowAction(null);

        editor = new FinancialBatchEditor(manager);
        // The maintenance panel links the table with the editor for updates. finish is inherited
        // from the base adapter.
        maintenancePanel = new MaintenancePanel(FinancialBatch.class, "Label.FinBatch", "Label.FinBatches", table, editor, finish);
    
        maintenancePanel.setMainTopPanel(table.createSearchWithFilterPanel(names, labels, names, labels, true));
        maintenancePanel.setUseWindows(true);
        // Create and delete are both switched off. Batches can only be viewed, updated through
        // FinancialBatchEditor, listed or recovered.
        maintenancePanel.setCreateEnabled(false);
        maintenancePanel.addActionForMainButtonBar(showJournals);
        maintenancePanel.addActionForMainButtonBar(recreate);
        maintenancePanel.setDeleteEnabled(false);

        // Whether the create-filter action is hidden is a per-user setting taken from the session
        // user on the incoming object.
        table.hideCreateFilterAction(((MMUser) object.getSessionAttribute("MMUser")).getHideCreateFilter());

        initialized = true;
    }

	/**
	 * Builds a window listing the selected batch's journal details under the batch header panel,
	 * with the batch's own debit and credit totals passed to the table for its summary row.
	 */
	public DataObject showJournals(DataObject object) throws Exception
	{
        FinancialBatch finBatch = (FinancialBatch) GeneralHelper.getSelectedItem(table, object);
        // The selection is cleared once it has been read, so later actions need a new selection.
        maintenancePanel.getTable().unSelect();
		Iterator<JournalDetail> iter = JournalBO.getJournalDetailsFor(finBatch).iterator();
		ArrayList<JournalDetailDataBean> collection = new ArrayList<JournalDetailDataBean>();
		JournalDetailDataBean jddb;

		while (iter.hasNext()) {
			jddb = iter.next().getJournalDetailDataBean();
			collection.add(jddb);
		}
		// The reader needs the batch's match source, looked up by its id in the batch's own
		// database data, together with the current login helper.
		MatchSource matchSource = MatchSourceBO.get(finBatch.getMatchSourceId(), finBatch.getDBData());
		LoginHelper loginHelper = GeneralHelper.getLoginHelper();
		JournalDetailDataReader reader = new JournalDetailDataReader(matchSource, loginHelper);
		JournalDetailTable journalDetailTable = new JournalDetailTable(reader, collection, finBatch.getTotalDebit(), finBatch.getTotalCredit());
		
		journalDetailTable.setName("FinancialBatchJournalTable");
		// The column names, types and display transformers are parallel. The debit and credit
		// columns are decimals formatted by DecimalToAmountTransformer, and the event type uses
		// EventTypeTransformer.
		journalDetailTable.setColumnNames(new String[]{"journalId","accountId", "accountDescription", "amountDebit", "amountCredit", "eventType"});
		journalDetailTable.setColumnLabels(new String[]{"Label.Journal", "Label.jrnAccount", "Label.description", "Label.debit", "Label.credit", "Label.EventType"});
		journalDetailTable.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		journalDetailTable.setColumnSizes(new short[] {100, 100, 250, 100, 100, 150, 250});
		journalDetailTable.setColumnTypes(new String[] {null, "text", "text", "decimal", "decimal", "text"});
		journalDetailTable.setDisplayTransformers(new Transformer[] {null, null, null, new DecimalToAmountTransformer(), new DecimalToAmountTransformer(), new EventTypeTransformer()});
		journalDetailTable.setSelectable(false);
		journalDetailTable.addDownloadCSVContextAction("Label.Journals");
		journalDetailTable.addDownloadPDFContextAction("Label.Journals");
		
		// Reload runs only after all columns and transformers are set.
		journalDetailTable.reload();
	
		window = new Window();
        window.setLabel("Label.Journals");
		Panel panel = new Panel();
		panel.addUIObject(GeneralHelper.getBatchPanel(finBatch.getId(), true, true, this.dbData));
		panel.addUIObject(journalDetailTable);
		window.add(panel);

        object.addUIObject(window);
        
		return object;
	}

	/**
	 * Table over the in-memory list of journal detail beans. It keeps the batch totals so it can
	 * add a closing totals row.
	 */
	public class JournalDetailTable extends CollectionTable
	{
		private static final long serialVersionUID = 1L;
		private BigDecimal totalDebit;
		private BigDecimal totalCredit;

		public JournalDetailTable(JournalDetailDataReader reader, ArrayList<JournalDetailDataBean> collection, BigDecimal totalDebit, BigDecimal totalCredit) throws Exception
		{
			super(reader, collection, 12);
			this.totalDebit = totalDebit;
			this.totalCredit = totalCredit;
		}

		/**
		 * returns a TableRow with the debit and credit totals as last Row
		 *
		 * @return
		 */
		public TableRow getTableRowAsLast()
		{
			TableRow totalRow = new TableRow();
			totalRow.setCSSClass("totalrow");
			OutputField field = null;
			String[] columnNames = getColumnNames();
			for (int i = 0; i < columnNames.length; i++) {
				// Columns are matched by name, not position, so reordering them keeps the totals
				// aligned. If either column is missing, its total is not shown.
				if (columnNames[i].equals("amountDebit")) {
					field = new OutputField(new DecimalToAmountTransformer().transform(totalDebit));
				} else if (columnNames[i].equals("amountCredit")) {
					field = new OutputField(new DecimalToAmountTransformer().transform(totalCredit));
				} else {
					field = new OutputField("");
				}
				totalRow.add(field);
			}
			return totalRow;
		}
	}

	/**
	 * Runs RecoveryHelper.recover on the selected batch and reports the outcome in a message:
	 * recovery_done with the trimmed result in brackets, or recovery_failed with the exception
	 * text.
	 */
	public DataObject recreate(DataObject object) throws Exception
	{
		FinancialBatch batch = (FinancialBatch) GeneralHelper.getSelectedItem(maintenancePanel.getTable(), object);
		maintenancePanel.getTable().unSelect();
		String msg = null;
		// Every exception, including one from trimming a null result, ends in the failure message
		// instead of propagating.
		try {
			msg = RecoveryHelper.recover(batch);
			msg = LanguageHelper.getString("recovery_done") + " (" + msg.trim() + ")";
		} catch (Exception e) {
			msg = LanguageHelper.getString("recovery_failed") + ": " + e.getMessage();
		}
		object.addUIObject(new Message(msg));
		return object;
	}
}
