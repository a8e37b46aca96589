/*
 * Lists submitted jobs in a filterable table backed by a SubmittedJobManager, inside a maintenance
 * panel whose details and edit screens come from SubmittedJobEditor. The table and panel are built
 * on the first show. Every later show adds that same panel to the screen. The block action flips
 * the blocked state of the selected job and then redirects to this adapter's reset method.
 */
package nl.quarara.matching.adapters;

import java.util.HashMap;
import java.util.Map;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.db.SubmittedJobManager;
import nl.quarara.matching.db.SubmittedJobManagerFactory;
import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.enums.SubmittedJobTypeEnum;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.transformer.SubmittedJobTypeTransformer;
import nl.quarara.quartz.SubmittedJobDataReader;
import nl.quarara.quartz.SubmittedJobHelper;

public class SubmittedJobAdapter extends ProjectProcessAwareAdapter {

	private static final long serialVersionUID = 8782355121966110309L;
	
	public static final String PAGE = SubmittedJobAdapter.class.getName();
	/**
	 * NAMES, LABELS, SIZES and SORTABLE run parallel by column index. The two #-wrapped columns
	 * are the only unsortable ones and are left out of NAMES_FOR_FILTER.
	 */
	private static final String[] NAMES = new String[]{"type", "userId", "matchSourceId", "#MatchSourceDescription#", "#NextRun#"};
	private static final String[] NAMES_FOR_FILTER = new String[]{"type", "userId", "matchSourceId"};
	private static final String[] LABELS = new String[]{"Label.type", "Label.submitted-by", "Label.MatchSource", "Label.description", "Label.StartTime"};
	private static final String[] TYPES = new String[]{"text"};
	private static final short[] SIZES = new short[]{250, 100, 60, 150, 150};
	private static final boolean[] SORTABLE = new boolean[]{true, true, true, false, false};
	/**
	 * Only the first column, type, has a display transformer; every other entry is null.
	 */
	private static final Transformer[] TRANSFORMER = new Transformer[]{new SubmittedJobTypeTransformer(), null, null, null, null, null};

	private MaintenancePanel maintenancePanel;
	private DefaultEditor editor;
	private ODBTable table;
	private SubmittedJobManager manager;

	/**
	 * Both actions target methods on this adapter's process page by name: reset for refresh, and
	 * block for the method below.
	 */
	private Action refresh = new Action("Button.Refresh")
											.setAdapter(getProcessAdapterPageName(PAGE))
											.setMethod("reset")
											.setIcon("arrow_refresh.png");

	private Action block = new Action("Label.block")
											.setAdapter(getProcessAdapterPageName(PAGE))
											.setMethod("block")
											.setIcon("key.png");

	public SubmittedJobAdapter(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);
	}

	@Override
	public DataObject show(DataObject object) throws Exception {
		// The manager is created before initialize because the table and the editor are both built
		// on it.
		if (!initialized) {
			manager = SubmittedJobManagerFactory.getInstance(dbData);
			initialize(object);
		}

		clearScreen(true, false);
		object.addUIObject(maintenancePanel);
		return object;
	}

	private void initialize(DataObject object) throws Exception {
		Map<Object, Object> inputComponents = new HashMap<Object,Object>();
		inputComponents.put("type",
				EnumHelper.createComboBox("", SubmittedJobTypeEnum.getCollection(), false));

		table = new ODBTable(manager, new SubmittedJobDataReader(), Constants.NUMBEROFTABLEROWS);
		table.setName("SubmittedJobAdapter");
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		// Column labels can be edited only when the session's MMUser is an admin.
		table.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSortable(SORTABLE);
		table.setColumnSizes(SIZES);
		table.setColumnTypes(TYPES);
		table.setDisplayTransformers(TRANSFORMER);
		table.setInputComponents(inputComponents);
		table.setMultipleSelectable();
		table.addDownloadCSVContextAction("Label.SubmittedJobs");
		table.addDownloadPDFContextAction("Label.SubmittedJobs");
		// TableHelper.createMenu receives refresh and block as two separate action arrays. Both
		// actions are also added to the maintenance panel's button bar below.
		TableHelper.createMenu(table, new Action[]{refresh}, new Action[]{block});
		table.setRowAction(null);
		
		editor = new SubmittedJobEditor(manager);
		maintenancePanel = new MaintenancePanel(SubmittedJob.class,
				"Label.SubmittedJob",
				"Label.SubmittedJobs",
				table,
				editor,
				finish
		);
		maintenancePanel.setMainTopPanel(table.createSearchWithFilterPanel(NAMES_FOR_FILTER, LABELS, NAMES_FOR_FILTER, LABELS, true));
		maintenancePanel.setUseWindows(true);
		// Jobs cannot be created from this screen; delete, details and edit stay available.
		maintenancePanel.setCreateEnabled(false);
		maintenancePanel.setDeleteEnabled(true);
		maintenancePanel.setDetailsEnabled(true);
		maintenancePanel.setEditEnabled(true);
		maintenancePanel.addActionForMainButtonBar(block);
		maintenancePanel.addActionForMainButtonBar(refresh);
		table.hideCreateFilterAction(((MMUser)object.getSessionAttribute("MMUser")).getHideCreateFilter());
		// Set only after every step has succeeded, so a failure leaves initialized false and the
		// next show builds again.
		initialized = true;
	}

	/**
	 * Toggles the item that GeneralHelper.getSelectedItem returns for the table: a blocked job is
	 * unblocked and any other job is blocked. The redirect then calls reset on this adapter within
	 * the current process.
	 */
	public DataObject block(DataObject object) throws Exception {
		SubmittedJob submittedJob = (SubmittedJob)GeneralHelper.getSelectedItem(table, object);
		if (submittedJob.getBlocked()) {
			SubmittedJobHelper.unBlockJob(submittedJob);
		} else {
			SubmittedJobHelper.blockJob(submittedJob);
		}
		object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "reset", getProcess().getProcessId()));
		return object;
	}

}
