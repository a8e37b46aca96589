/*
 * Shows stored recovery records of the active environment in a searchable table and lets the user
 * replay a selected record. The screen is built on the first show, or after reset, and then
 * reused. It draws on a recovery manager bound to the dbData the base class set up. The
 * maintenance panel allows only viewing details, handled by RecoveryEditor, and the recover
 * action. That action runs RecoveryHelper.recover on the selected row and reports the outcome as a
 * message.
 */
package nl.quarara.matching.adapters;

import java.util.HashMap;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMRecovery;
import nl.quarara.matching.db.MMRecoveryManager;
import nl.quarara.matching.db.MMRecoveryManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.enums.RecoveryTypeEnum;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.RecoveryHelper;
import nl.quarara.matching.ui.transformer.RecoveryTypeTransformer;

public class RecoveryAdapter extends ProjectProcessAwareAdapter {
	private static final long serialVersionUID = 8782355121966110309L;
	
	public static final String PAGE = RecoveryAdapter.class.getName();
	
	/**
	 * The column arrays are parallel, five entries each: index i of NAMES, LABELS, TYPES, SIZES,
	 * SORTABLE and TRANS describes the same column, so they must change together; only the type
	 * column has a display transformer.
	 */
	private static final String[] NAMES         = new String[] { "type", "description", "nrOfRecords", "creationDate", "recoverDate" };
	private static final String[] LABELS        = new String[] { "Label.type", "Label.description", "Label.NbrOfRecords", "Label.CreationDate", "Label.RecoverDate" };
	private static final String[] TYPES         = new String[] { "text", "text", "number", "text", "text" };
	private static final short[]  SIZES         = new short[]  {             120,             350,       100,              150,              150 };
	private static final boolean[] SORTABLE     = new boolean[]{ true,                                 true,                                   true,                                true,                                true };
	private static final Transformer[]  TRANS           = new Transformer[]{                        new RecoveryTypeTransformer(),                       null,                                null,                                null,                                null};
	/**
	 * Search and filtering cover only the first three columns.
	 */
	private static final String[] FILTER_NAMES  = new String[] { "type", "description", "nrOfRecords" };
	private static final String[] FILTER_LABELS = new String[] { "Label.type", "Label.description", "Label.NbrOfRecords" };

	private MaintenancePanel maintenancePanel;
	private ODBTable table;
	private DefaultEditor editor;
	private MMRecoveryManager manager;

	/**
	 * Refresh reopens this page with START_ACTION; recover asks for confirmation before calling
	 * the recover method.
	 */
	private Action refresh = new Action("Button.Refresh").setAdapter(getProcessAdapterPageName(PAGE)).setMethod(START_ACTION).setIcon("arrow_refresh.png");
	private Action recover = new Action("Button.Recover").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("recover").setIcon("lightning.png").setConfirmationMessage("are_you_sure_for_recovery"); ;
	
	public RecoveryAdapter(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);
	}

	public DataObject show(DataObject dataObject) throws Exception {
		// initialized stays true across calls, so the table and panel are built once per adapter
		// and rebuilt only after reset.
		if (!initialized) {
			initialize(dataObject);
		}
		clearScreen(true, false);
		dataObject.addUIObject(maintenancePanel);
		return dataObject;
	}

	/**
	 * Being private, this method does not override the base class initialize, which the base
	 * constructor calls; this one runs only from show, after this class's own fields exist.
	 */
	private void initialize(DataObject dataObject) throws Exception {
		manager = MMRecoveryManagerFactory.getInstance(dbData);
		table = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
		table.setName("RecoveryAdapter");
		table.setColumnNames(NAMES); //$NON-NLS-1$
		table.setColumnLabels(LABELS);
		// Expects an MMUser in the session; column labels become editable only for admins.
		table.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSortable(SORTABLE);
		table.setColumnTypes(TYPES);
		table.setColumnSizes(SIZES);
		table.setDisplayTransformers(TRANS);
		table.setMultipleSelectable();
		// Refresh goes in the table header menu and recover in the row menu.
		TableHelper.createMenu (table, new Action[]{refresh}, new Action[]{recover});
		HashMap<Object, Object> inputComponents = new HashMap<>();
		// The type filter is a combo box of recovery types instead of a free text field.
		inputComponents.put("type",EnumHelper.createComboBox("",RecoveryTypeEnum.getCollection(),true));
		table.setInputComponents(inputComponents);
		editor = new RecoveryEditor(manager);
		// finish comes from the base class, so for external callers it is the logoff exit action.
		maintenancePanel = new MaintenancePanel(MMRecovery.class, "Label.RecoveryFile", "Label.RecoveryFiles", table, editor, finish);
		maintenancePanel.setMainTopPanel(table.createSearchWithFilterPanel(FILTER_NAMES, FILTER_LABELS, FILTER_NAMES, FILTER_LABELS, true));
		maintenancePanel.setUseWindows(true);
		// Only details and recover are offered; creating and editing records is switched off.
		maintenancePanel.setCreateEnabled(false);
		maintenancePanel.setDetailsEnabled(true);
		maintenancePanel.setEditEnabled(false);
		maintenancePanel.addActionForMainButtonBar(recover);
		table.hideCreateFilterAction(((MMUser)dataObject.getSessionAttribute("MMUser")).getHideCreateFilter());
		initialized = true;
	}

	public DataObject recover(DataObject dataObject) throws Exception {
		TableRow row = (TableRow)GeneralHelper.getSelectedRow(table, dataObject);
		MMRecovery data = (MMRecovery) row.getObject();
		String msg = null;
		// Any exception, including one from trimming a null result, becomes a recovery_failed
		// message; on success a result of " 12 " yields the translated recovery_done text followed
		// by (12).
		try {
			msg = RecoveryHelper.recover(data);
			msg = LanguageHelper.getString("recovery_done") + " (" + msg.trim() + ")";
		} catch (Exception e) {
			msg = LanguageHelper.getString("recovery_failed") + ": " + e.getMessage();
		}
		// On success and failure alike the row is deselected and the current page reloaded so the
		// table shows the data after the recovery attempt.
		row.setSelected(false);
		table.reloadPage();
		dataObject.addUIObject(new Message(msg));
		return dataObject;
	}
	
} //--- end of class RecoveryAdapter
