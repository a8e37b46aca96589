/*
 * Lists and maintains the scripts of the application and source held in the session. Each show
 * reads both and builds a header panel that shows them. It then builds a maintenance panel whose
 * table lists only that pair's scripts and whose script editor gets the manager, both objects and
 * the header panel. Both panels go into a new window titled for scripts. A back action on the
 * panel's main bar closes that window.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.Transformer;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptManager;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.transformer.ScriptTypeTransformer;

public class ScriptAdapter extends ProjectProcessAwareAdapter {
	private static final long serialVersionUID = -5918749255884313792L;
	public static final String PAGE = ScriptAdapter.class.getName();
	private HeaderPanel headerPanel;
	private MaintenancePanel maintenancePanel;
	private Window window;
	private Application application;
	private Source source;
	private ScriptEditor editor;
	private ScriptManager manager;

	public ScriptAdapter(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);
	}

	public DataObject show(DataObject dataObject) throws Exception {
		// Initialization only sets the flag; the panels are rebuilt on every show regardless.
		if (!initialized) {
			initialize(dataObject);
		}

		application = (Application) dataObject.getSessionAttribute("SessionAttr_Application");
		source = (Source) dataObject.getSessionAttribute("SessionAttr_Source");
		// The header panel is built first because createMaintenancePanel passes it to the editor;
		// in the reverse order the editor would get the previous show's panel or null.
		createHeaderPanel(dataObject);
		createMaintenancePanel(dataObject);
		window = new Window();
		window.setLabel("Title.scripts");
		Panel panel = new Panel();
		panel.addUIObject(headerPanel);
		panel.addUIObject(maintenancePanel);
		window.add(panel);
		dataObject.addUIObject(window);
		return dataObject;
	}

	private void initialize(DataObject dataObject) throws Exception {
		initialized = true;
	}

	private void createHeaderPanel(DataObject dataObject) throws Exception {
		headerPanel = new HeaderPanel();
		headerPanel.addUIObject(GeneralHelper.getApplicationField(application));
		headerPanel.addUIObject(GeneralHelper.getSourceField(source));
	}

	private void createMaintenancePanel(DataObject dataObject) throws Exception {
		// The manager is fetched from the factory on each call and is shared by the table and the
		// editor.
		manager = ScriptManagerFactory.getInstance(dbData);
		ODBTable table = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
		// Filters on application and source ids quoted as strings (their quotes doubled), so each
		// show lists only scripts of that pair.
		table.setFilter("applicationId" + "=='" + String.valueOf(application.getId()).replace("'", "''") + "' AND " + "sourceId" + "=='"
				+ String.valueOf(source.getId()).replace("'", "''") + "'", null);
		table.setName("ScriptAdapter");
		table.setColumnNames(new String[] { "id", "description", "type" });
		table.setColumnLabels(new String[] { "Label.script", "Label.description", "Label.type" });
		// Column labels are editable only for admin users, read from the MMUser session attribute.
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSizes(new short[] { 100, 300, 100 });
		// Only the type column is shown through a transformer; id and description appear as
		// stored.
		table.setDisplayTransformers(new Transformer[] { null, null, new ScriptTypeTransformer() });
		table.setMultipleSelectable();
		table.addDownloadCSVContextAction("Label.scripts");
		table.addDownloadPDFContextAction("Label.scripts");

		editor = new ScriptEditor(manager, application, source, headerPanel);
		maintenancePanel = new MaintenancePanel(Script.class, "Label.script", "Label.scripts", table, editor, finish);
		maintenancePanel.setUseWindows(true);
		maintenancePanel.setShowHeaders(false);
		maintenancePanel.addActionForMainButtonBar(new Action("back") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// The window field is read when the action runs, not when it is built, so it
				// closes the window that show assigns after this panel.
				ScriptAdapter.this.window.closeWindow(dataObject);
				return true;
			}
		}.setIcon("arrow_left.png"));
	}
}
