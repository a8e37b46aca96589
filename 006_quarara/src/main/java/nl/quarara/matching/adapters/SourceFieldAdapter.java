/*
 * Builds the source-field maintenance screen for the application and source held in the session.
 * Each show reads those two from session attributes. It adds a header panel that displays them and
 * a maintenance panel whose table lists only that source's fields, with a SourceFieldEditor for
 * create and update. The field manager is made once, on the first show, and the table and the
 * editor share it. The header panel must exist before the maintenance panel, because the editor
 * embeds it.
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
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.ui.GeneralHelper;


/**
 * The Class SourceFieldAdapter.
 */
public class SourceFieldAdapter extends ProjectProcessAwareAdapter
{
	private static final long		serialVersionUID	= -5918749255884313792L;
	public static final String		PAGE					= SourceFieldAdapter.class.getName();

	private HeaderPanel				headerPanel;
	private MaintenancePanel		maintenancePanel;
	private Window					window;
	private Application				application;
	private Source					source;
	private SourceFieldEditor		editor;
	private SourceFieldManager	manager;

	/**
	 * Instantiates a new source field adapter.
	 *
	 * @param process the process
	 * @param dataObject the data object
	 * @throws Exception
	 */
	public SourceFieldAdapter(ESPProcess process, DataObject dataObject) throws Exception
	{
		super(process, dataObject);
	}

	@Override
	public DataObject show(DataObject dataObject) throws Exception
	{
		// The manager is looked up from dbData only on the first call; later shows reuse it
		// because the inherited initialized flag stays true.
		if (!this.initialized)
			initialize(dataObject);

		// Read again on every show, so the screen follows the application and source now in the
		// session. Both must be present, since the header fields and the table filter dereference
		// them.
		application = (Application) dataObject.getSessionAttribute("SessionAttr_Application");
		source = (Source) dataObject.getSessionAttribute("SessionAttr_Source");

		createHeaderPanel(dataObject);
		// Must come after createHeaderPanel, because the editor built there receives
		// this.headerPanel.
		createMaintenancePanel(dataObject);

		this.window = new Window();
		this.window.setLabel("Title.sourceFields");

		Panel panel = new Panel();
		panel.addUIObject(this.headerPanel);
		panel.addUIObject(this.maintenancePanel);
		this.window.add(panel);

		dataObject.addUIObject(this.window);

		return dataObject;
	}

	private void initialize(DataObject dataObject) throws Exception
	{
		this.manager = SourceFieldManagerFactory.getInstance(this.dbData);
		this.initialized = true;
	}

	private void createHeaderPanel(DataObject dataObject) throws Exception
	{
		this.headerPanel = new HeaderPanel();
		this.headerPanel.addUIObject(GeneralHelper.getApplicationField(this.application));
		this.headerPanel.addUIObject(GeneralHelper.getSourceField(this.source));
	}

	private void createMaintenancePanel(DataObject dataObject) throws Exception
	{
		ODBTable table = new ODBTable(this.manager, Constants.NUMBEROFTABLEROWS);
		// Limits the rows to the current application and source. Single quotes in the ids are
		// doubled, so an id O'B is written as O''B inside its quoted literal.
		table.setFilter("applicationId=='" + String.valueOf(this.application.getId()).replace("'", "''") + "' AND sourceId=='" + String.valueOf(this.source.getId()).replace("'", "''") + "'", null);
		table.setName("SourceFieldAdapter");
		table.setColumnNames(new String[]{"id", "description", "returnValue"});
		table.setColumnLabels(new String[]{"Label.sourceField", "Label.description", "Label.return-value.short"});
		// Column labels can be edited only when the session user is an admin.
		table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		table.setColumnSizes(new short[]{100, 300, 40});
		table.setDisplayTransformers(new Transformer[]{null, null, null});
		table.setMultipleSelectable();
		table.addDownloadCSVContextAction("Label.sourceFields");
		table.addDownloadPDFContextAction("Label.sourceFields");

		// A new editor is built on each show and gets the shared manager plus the current
		// application, source and header panel, so its screens show the same context.
		this.editor = new SourceFieldEditor(this.manager, this.application, this.source, this.headerPanel);
		this.maintenancePanel = new MaintenancePanel(SourceField.class, "Label.sourceField", "Label.sourceFields", table, this.editor, this.finish);
		this.maintenancePanel.setUseWindows(true);
		this.maintenancePanel.setShowHeaders(false);
		this.maintenancePanel.addActionForMainButtonBar(new Action("back")
		{
			private static final long	serialVersionUID	= 1L;

			@Override
			public boolean execute(DataObject dataObject) throws Exception
			{
				// Close the window
				SourceFieldAdapter.this.window.closeWindow(dataObject);
				return true;
			}
		}.setIcon("arrow_left.png"));
	}
}
