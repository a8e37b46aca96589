/*
 * Lists the environments in a maintenance panel and offers a separate form for creating a first
 * one; both are backed by the single EnvironmentManager held in the field manager. Creation from
 * the panel's editor and from the form goes through createEnvironment, so both report a duplicate
 * library the same way and run the seeding only after a successful insert. show and initCreateForm
 * each build their screen objects once and re-add them on later calls. create reads the Field
 * objects that initCreateForm built, so initCreateForm must run first.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.Constants;
import nl.quarara.matching.MMSetup;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.EnvironmentDataBean;
import nl.quarara.matching.db.EnvironmentManager;
import nl.quarara.matching.db.EnvironmentManagerFactory;

/**
 * Maintenance of the environments (data libraries) in the central library. A new environment is
 * seeded at once (MMSetup), so that it can be activated right away; initCreateForm is the form
 * shown when no environment exists yet.
 */
public class EnvironmentAdapter extends ProjectProcessAwareAdapter
{
	private static final long serialVersionUID = 1L;
	public static final String PAGE = EnvironmentAdapter.class.getName();

	/**
	 * NAMES, LABELS and SIZES line up by index: column 0 is the library key "mMDtaLib", 100 wide,
	 * and column 1 is the description, 300 wide.
	 */
	private static final String[] NAMES  = {"mMDtaLib", "description"};
	private static final String[] LABELS = {"Label.environment", "Label.description"};
	private static final short[] SIZES   = {100, 300};

	private MaintenancePanel maintenancePanel;
	private EnvironmentManager manager = EnvironmentManagerFactory.getInstance();

	private Window createWindow;
	private Field library;
	private Field description;

	/**
	 * Calls show again on this adapter; once the panel exists, that only clears the screen and
	 * adds the same panel back.
	 */
	private Action refresh = new Action("Button.Refresh")
		.setAdapter(getProcessAdapterPageName(PAGE))
		.setMethod("show")
		.setIcon("arrow_refresh.png");

	public EnvironmentAdapter(ESPProcess parent, DataObject dataObject) throws Exception
	{
		super(parent, dataObject);
	}

	public DataObject show(DataObject dataObject) throws Exception
	{
		// The table and panel are built on the first call only, and every later call reuses them.
		if (!initialized)
		{
			ODBTable table = new ODBTable(manager, Constants.NUMBEROFTABLEROWS);
			table.setName(EnvironmentAdapter.class.getSimpleName());
			table.setColumnNames(NAMES);
			table.setColumnLabels(LABELS);
			table.setColumnSizes(SIZES);
			TableHelper.createMenu(table, new Action[]{refresh}, null);
			maintenancePanel = new MaintenancePanel(Environment.class, "Label.environment", "Label.environments",
					table, new EnvironmentEditor(manager), finish);
			maintenancePanel.setUseWindows(true);
			initialized = true;
		}
		clearScreen(true, false);
		dataObject.addUIObject(maintenancePanel);
		return dataObject;
	}

	/**
	 * The form for a first environment; after it is created the active environment is chosen.
	 */
	public DataObject initCreateForm(DataObject dataObject) throws Exception
	{
		// Built once; library and description stay in fields because create reads their values on
		// a later request.
		if (createWindow == null)
		{
			library = new Field("Label.environment");
			// The library name is entered in upper case, at most 10 characters, and may not be
			// left empty.
			library.setType("upper");
			library.setLength(10);
			library.setMaxLength(10);
			library.setMandatory(true);
			description = new Field("Label.description");
			description.setLength(50);
			description.setMaxLength(50);
			FieldGroup fg = new FieldGroup();
			fg.add(library);
			fg.add(description);
			FloatBar fb = new FloatBar();
			Action create = new Action("Button.OK").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("create").setIcon("tick.png");
			create.setDefault(true);
			// With validation on, the mandatory check on library runs before create is called.
			create.setValidationEnabled(true);
			fb.addAction(create);
			fg.add(fb);
			// The window is tied to the page and method of finish.
			createWindow = new Window(finish.getPageid(), finish.getMethod());
			createWindow.setLabel("Title.Environment");
			createWindow.add(fg);
		}
		dataObject.addUIObject(createWindow);
		return dataObject;
	}

	public DataObject create(DataObject dataObject) throws Exception
	{
		EnvironmentDataBean bean = new EnvironmentDataBean();
		// Only the library name is trimmed; the description is stored as entered.
		bean.setMMDtaLib(library.getValue().trim());
		bean.setDescription(description.getValue());
		createEnvironment(manager, bean);
		// After the first environment exists, the user is sent to the show method of
		// ActiveEnvironmentAdapter to choose the active one.
		dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(ActiveEnvironmentAdapter.PAGE), "show"));
		return dataObject;
	}

	private static Environment createEnvironment(EnvironmentManager manager, EnvironmentDataBean bean) throws Exception
	{
		Environment environment;
		try
		{
			environment = manager.create(bean);
		}
		catch (Exception e)
		{
			// Any failure other than a duplicate key is rethrown unchanged, while a duplicate
			// becomes the "object_exists" message. In both cases MMSetup is not run.
			if (!BOAdapter.isDuplicateKey(e)) throw e;
			throw new UserMessageException("object_exists");
		}
		// Runs after every successful insert, from the form as well as from the panel's editor.
		MMSetup.setup();
		return environment;
	}

	private static class EnvironmentEditor extends DefaultEditor
	{
		private static final long serialVersionUID = 1L;
		private EnvironmentManager manager;

		EnvironmentEditor(EnvironmentManager manager) throws Exception
		{
			super(manager);
			this.manager = manager;
		}

		/**
		 * Fills a new bean from the panel's form and passes it through createEnvironment, so panel
		 * creation gets the same duplicate message and setup as the create form.
		 */
		public Object getCreatedObject(UIObject uio) throws Exception
		{
			EnvironmentDataBean bean = new EnvironmentDataBean();
			super.updateObject(bean, uio);
			return createEnvironment(manager, bean);
		}
	}
}
