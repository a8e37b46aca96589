/*
 * Builds the group-maintenance screens of a web adapter: a searchable, sortable table of groups,
 * an edit screen that lists a group's users, panels to add, edit and delete group users, and a
 * two-step wizard that creates or updates a group and then adds users one at a time. main()
 * renders whatever activePanel points to. Action callbacks build a new panel, assign it to
 * activePanel and return, and restoreMainPanel() points activePanel back at mainPanel.
 * Data-changing actions set refreshMainTable and setLastPage, and showMainPageHook() uses them up
 * with a single clear-and-reload of the group table. The group editor is created inside
 * createGroupFOVPMaintenancePanel, so getGroupFOVPEditor() returns null until
 * getGroupFOVPMaintenancePanel() has run.
 */
package nl.quarara.fms.approval.adapters;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.uiobjects.WorkPane;
import nl.quarara.esp.util.CursorEntry;
import nl.quarara.fms.common.apihelpers.AdministrationHelper;
import nl.quarara.fms.common.beans.Administration;
import nl.quarara.fms.common.db.Group;
import nl.quarara.fms.common.db.GroupManagerFactory;
import nl.quarara.fms.common.db.GroupUsers;
import nl.quarara.fms.common.db.GroupUsersDataBean;
import nl.quarara.fms.common.db.GroupUsersManagerFactory;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingManagerFactory;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.uiobjects.LogoffAction;
import nl.quarara.fms.common.util.ApplicationIdentifierHelper;

public class AbstractGroupAdapter extends Adapter {

	private static final long serialVersionUID = 1L;

	/**
	 * Created lazily by getTable(); reload() and forceReload() do nothing while it is still null.
	 */
	protected ODBTable table;
	/**
	 * Assigned only in createGroupFOVPMaintenancePanel. Every sub-panel reads the open group, its
	 * groupCode input and its users table through it.
	 */
	private AbstractGroupAdapterEditor editor;
	/**
	 * One GroupUsersEditor shared by the add, edit and wizard user screens, created on the first
	 * getGroupUsersEditor() call.
	 */
	private GroupUsersEditor groupUserFOVPEditor;
	private User user;

	/**
	 * mainPanel is built once on the first main() call. activePanel is the panel main() renders,
	 * and it is replaced by action callbacks between requests.
	 */
	private UIObject mainPanel;
	private UIObject activePanel;
	/**
	 * Reused across wizard steps by clearing its children. It is set to null when the wizard saves
	 * or cancels, so the next wizard run starts with a new WorkPane.
	 */
	private WorkPane wizzardPanel;
	/**
	 * Set only by selectAdministration(Administration). The wizard's user-step cancel reads it.
	 */
	private Administration administration;

	private MaintenancePanel groupFOVPMaintenancePanel;

	private Action requestBudgetAction;

	/** If set to true and page is loaded, the content will be reloaded. */
	private boolean refreshMainTable;
	/** If set to true and table should be reloaded, go to last page */
	private boolean setLastPage;

	private Window infoWindow;

    private boolean  eersteAanlog = true;

	MenuBar menuBar;

	public AbstractGroupAdapter(DataObject _dataObject) {
		super(_dataObject);
	}

	/**
	 * The main panel is built only when activePanel is still null. Later calls re-add the panel
	 * that the last action assigned, so activePanel carries the screen state from one request to
	 * the next.
	 */
	public DataObject main(DataObject object) throws Exception {
		clearScreen(true, false);
		if (activePanel == null) {
			mainPanel = getGroupFOVPMaintenancePanel();
			activePanel = mainPanel;
		}
		dataObject.addUIObject(activePanel);

		return dataObject;
	}

	/**
	 * Builds and caches the panel once, but reload() runs on every call. The "add" action passed
	 * in is returned by createAddActionForMainScreen, so the main screen's add button opens the
	 * wizard with a null group.
	 */
	public MaintenancePanel getGroupFOVPMaintenancePanel() throws Exception {
		if (groupFOVPMaintenancePanel == null) {
			groupFOVPMaintenancePanel = createGroupFOVPMaintenancePanel(new Action("add", this, getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
					object.removeMessages();

					activePanel = createWizzardNewGroupFOVPPanel(null);
					return false;
				}
			}.setIcon("add.png"));
			groupFOVPMaintenancePanel.setHeaderForMainScreen(new Header("groups", "screen_name"));
			groupFOVPMaintenancePanel.setEditEnabled(true);
			groupFOVPMaintenancePanel.setDetailsEnabled(false);

			// Edit-screen buttons act on the group currently open in the group editor and its
			// users table.
			groupFOVPMaintenancePanel.addActionForEditButtonBar(new Action("add-group-user", this, getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
					object.removeMessages();

					activePanel = createNewUserFOVPPanel();
					return false;
				}
			}.setIcon("add.png"));

			groupFOVPMaintenancePanel.addActionForEditButtonBar(new Action("delete-group-user", this, getDefaultAction()) {
				public boolean execute(DataObject object) throws Exception {
					object.removeMessages();

					// The selection is checked before any panel is built. With no rows selected,
					// the exception leaves activePanel unchanged, so the edit screen stays in
					// view.
					ArrayList deletableLines = getGroupFOVPEditor().getGroupUsersTable().getSelectedObjects();
					if (deletableLines.size() == 0) {
						throw new UserMessageException("msg-nothing-selected");
					}
					activePanel = createDeleteUserFOPanel();
					return false;
				}
			}.setIcon("delete.png"));
		}
		reload();
		return groupFOVPMaintenancePanel;
	}
	
	/**
	 * Passed to the group editor's constructor. A click on a users-table row opens
	 * createEditLinePanel for the GroupUsers behind that row.
	 */
	protected Action getUserFOVPTableRowAction() {
        return new Action(this, getDefaultAction()) {
            public boolean execute(DataObject object) throws Exception {
                object.removeMessages();

                GroupUsers user = (GroupUsers)CommonTable.getClickedTableRowObject(object);
                activePanel = createEditLinePanel(user);
                return false;
            }
        };
    }
	
	private ArrayList getAdministrations(User user) throws Exception {
		return AdministrationHelper.getSelectableAdministrationListForUser(user);
	}

	/**
	 * Stores the choice in AdministrationHelper and in this adapter, then refreshes the
	 * application identifying string on dataObject.
	 */
	private void selectAdministration(Administration administration) throws Exception {
		AdministrationHelper.setAdministration(administration);
		this.administration = administration;
		ApplicationIdentifierHelper.setApplicationIdentifyingString(dataObject);
	}

	/**
	 * Ignores which administration was chosen and only re-renders through main().
	 */
	public DataObject selectAdministration(DataObject object) throws Exception {
		return main(object);
	}

	/**
	 * The table shows 20 rows and is sortable. The search panel covers the same three columns, and
	 * a row click hands that row's Administration to selectAdministration.
	 */
	private Panel createChooseAdministrationPanel(ArrayList administrations) throws Exception {
		Panel panel = new Panel();
		panel.addUIObject(new Header("select-administration", "screen_name"));

		CollectionTable selectAdministrationsTable = new CollectionTable(Administration.class, administrations, 20);
		selectAdministrationsTable.setName("SelectAdministrationsTable");
		selectAdministrationsTable.setColumnNames(new String[] { Administration.OPERATION_AREA, Administration.ADMINISTRATION, Administration.ADMINISTRATION_NAME });
		selectAdministrationsTable.setColumnLabels(new String[] { "operation-area", "administration", "name" });
		selectAdministrationsTable.setColumnSizes(new short[] { 100, 100, 770 });
		selectAdministrationsTable.setSortable(true);
		selectAdministrationsTable.setTextCodeMultipleObjects("administrations");
		selectAdministrationsTable.setTextCodeSingleObject("administration");
		selectAdministrationsTable.setRowAction(new Action(this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject object) throws Exception {
				selectAdministration((Administration) getObject("jBJCTSTjSQL"));
				return false;
			}
		});
		selectAdministrationsTable.reload();

		// search panel
		CommonTable.SearchPanel searchPanel = selectAdministrationsTable.createSearch(new String[] { Administration.OPERATION_AREA, Administration.ADMINISTRATION, Administration.ADMINISTRATION_NAME
		});
		panel.addUIObject(searchPanel);

		panel.addUIObject(selectAdministrationsTable);

		panel.addUIObject(new LogoffAction().setIcon("door_out.png"));

		return panel;
	}

	/**
	 * Marks the field read-only and returns the same instance so the call can be chained.
	 */
	private static final Field setReanonly(Field field) {
		field.setReadonly(true);
		return field;
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Delete user form panel
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	private Panel createDeleteUserFOPanel() throws Exception {
		// The confirmation table is built from the rows selected in the group's users table, and
		// the user confirms there what to remove.
		Panel panel = new Panel();
		panel.addUIObject(new Header("remove-group-users", "screen_name"));
		ODBTable groupUsersFOVPtable = getGroupFOVPEditor().getGroupUsersTable();
		final CommonTable usersFOVPConformationTable = groupUsersFOVPtable.getConfirmationTable(true, 20);
		panel.addUIObject(usersFOVPConformationTable);

		FloatBar bar = new FloatBar();
		bar.addAction(new Action("delete", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				// Only rows still checked in the confirmation table are deleted, one by one. The
				// users table is then cleared and reloaded so removed rows disappear, and a
				// main-table refresh is flagged.
				ArrayList deletableLines = usersFOVPConformationTable.getSelectedObjects();

				for (int i = 0; i < deletableLines.size(); i++) {
					GroupUsers line = (GroupUsers) deletableLines.get(i);
					line.delete();
				}

				getGroupFOVPEditor().getGroupUsersTable().clear();
				getGroupFOVPEditor().getGroupUsersTable().reload();
				Group groupFOVP = (Group) getGroupFOVPEditor().getCurrentObject();
				refreshMainTable = true;
				restoreMainPanel();
				return false;
			}
		}.setDefault(true).setIcon("delete.png"));
		bar.addAction(new Action("cancel", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				restoreMainPanel();
				return false;
			}
		}.setIcon("resultset_previous.png"));
		panel.addUIObject(bar);
		return panel;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// OBJECT WIZZARD
	// this can be called from add an from edit
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private UIObject createWizzardNewGroupFOVPPanel(Group group) throws Exception {
		// A null group gives the create screen; a non-null group gives the update screen for that
		// group. An existing WorkPane is emptied and reset rather than replaced, so a step-two
		// "back" refills the pane already being shown.
		if (wizzardPanel == null) {
			wizzardPanel = new WorkPane();
		} else {
			wizzardPanel.removeAllChildUIObjects();
			wizzardPanel.resetState();
		}
		final UIObject createScreen = (group != null ? getGroupFOVPEditor().getUpdateScreen(group) : getGroupFOVPEditor().getScreenForCreate());
		wizzardPanel.addUIObject(new Header(null, "screen_name").setLabel("tmp-maintenance-header-create", "group", true));

		wizzardPanel.addUIObject(createScreen);

		FloatBar bar = new FloatBar();
		Action addLinesAction = new Action("add-group-users", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				// An existing group takes the screen's edits; otherwise getCreatedObject makes the
				// group now, before any users exist. Step two then starts with an empty list of
				// lines and a blank screen.
				if (group != null) {
					getGroupFOVPEditor().getUpdatedObject(createScreen);
					setWizzardNewLinePanel(group, new ArrayList(4), false);
				} else {
					Group newGroup = (Group) getGroupFOVPEditor().getCreatedObject(createScreen);
					setWizzardNewLinePanel(newGroup, new ArrayList(4), false);
				}
				return true;
			}
		}.setValidationEnabled(true).setDefault(true).setIcon("add.png");
		addLinesAction.setTooltipcode("add-group-users");
		bar.addAction(addLinesAction);
		//////////////////////////////////////////////////////////////////////////////////////////////////////////
		Action addAction = new Action("save", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				if (group != null) {
					getGroupFOVPEditor().getUpdatedObject(createScreen);
				} else {
					getGroupFOVPEditor().checkInput(createScreen);
					getGroupFOVPEditor().getCreatedObject(createScreen);
				}
				refreshMainTable = true;
				setLastPage = true;
				restoreMainPanel();
				wizzardPanel = null;
				return false;
			}
		}.setValidationEnabled(true).setIcon("disk.png");
		addAction.setTooltipcode("save-group-without-users");
		bar.addAction(addAction);
		//////////////////////////////////////////////////////////////////////////////////////////////////////////
		Action cancelAction = new Action("cancel", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				// When this step was reopened with a group (from step two's "back"), cancel
				// deletes that group. With a null group nothing has been stored yet.
				if (group != null) {
					group.delete();
				}

				refreshMainTable = true;
				setLastPage = true;
				restoreMainPanel();
				wizzardPanel = null;
				return false;
			}

		}.setIcon("resultset_previous.png");
		bar.addAction(cancelAction);
		wizzardPanel.addUIObject(bar);
		return wizzardPanel;
	}

	/**
	 * Second wizard step, rebuilt on every transition. lines holds the users created in this run.
	 * showLastLine true shows the last of them for editing; false shows a blank create screen. The
	 * group code is copied from the group editor's groupCode input into the user editor.
	 */
	private void setWizzardNewLinePanel(final Group group, final ArrayList lines, final boolean showLastLine) throws Exception {

		wizzardPanel.removeAllChildUIObjects();
		wizzardPanel.resetState();
		final GroupUsersEditor groupUserEditor = getGroupUsersEditor();
		final UIObject screen = (showLastLine ? groupUserEditor.getUpdateScreen(getLine(lines.get(lines.size() - 1))) : groupUserEditor.getCreateScreen());

		wizzardPanel.addUIObject(new Header("add-group-user", "screen_name"));
		wizzardPanel.addUIObject(screen);
		groupUserEditor.setGroupCode(getGroupFOVPEditor().getInputComponent("groupCode").getValue());
		FloatBar bar = new FloatBar();

		Action backAction = new Action("back", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				// Example with lines [A, B] on a blank screen: "back" deletes nothing and reopens
				// B for editing. A second "back" deletes B and reopens A. A third deletes A,
				// empties the list and returns to step one with the group.
				if (showLastLine && lines.size() > 0) {
					getLine(lines.get(lines.size() - 1)).delete();
					lines.remove(lines.size() - 1);
				}
				if (lines.size() > 0) {
					setWizzardNewLinePanel(group, lines, true);
				} else {
					createWizzardNewGroupFOVPPanel(group);
				}
				return true;

			}
		}.setIcon("resultset_previous.png");
		bar.addAction(backAction);

		Action nextLineAction = new Action("new-user", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				// put default from the add button to this button
				Action finishAction = (Action) bar.getUIOBjectByName(Action.class, "add");
				if (finishAction != null) {
					finishAction.setDefault(false);
				}
				setDefault(true);

				// On an edit screen this only saves changes to the last line. On a blank screen it
				// creates a line and appends it. Either way a fresh blank screen follows.
				if (showLastLine) {
					groupUserEditor.getUpdatedObject(screen);
				} else {

					GroupUsers line = createLine(screen, groupUserEditor, group, lines);
					lines.add(line);
				}
				setWizzardNewLinePanel(group, lines, false);

				return true;

			}
		}.setValidationEnabled(true).setIcon("add.png");
		bar.addAction(nextLineAction);

		Action finishAction = new Action("save", this, getDefaultAction()) {

			public boolean execute(DataObject object) throws Exception {
				// The line created here is not added to lines, because the wizard ends straight
				// after: the flags are set, the main panel is restored and wizzardPanel is
				// cleared.
				nextLineAction.setDefault(false);
				setDefault(true);
				// The last line is created only when the screen was a blank one; an edited line is
				// updated in place.
				if (!showLastLine) {
					createLine(screen, groupUserEditor, group, lines);
				} else {
					groupUserEditor.getUpdatedObject(screen);
				}

				refreshMainTable = true;
				setLastPage = true;
				restoreMainPanel();
				wizzardPanel = null;
				return false;
			}
		}.setDefault(true).setValidationEnabled(true).setIcon("disk.png");
		bar.addAction(finishAction);

		Action cancelAction = new Action("cancel", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				// Cancelling in the user step removes the group made in the first step and steps
				// the administration's order form number back by one. The number is stepped back only
				// when administration has been set through selectAdministration(Administration).
				group.delete();
				if (administration != null) {
					Setting setting = SettingManagerFactory.getInstance().findByPrimaryKey(administration.getAdministration());
					int number = setting.getOrderFormNumber();
					number--;
					setting.setOrderFormNumber(number);
				}
				wizzardPanel = null;
				
				restoreMainPanel();
				return false;
			}
		}.setIcon("resultset_previous.png");
		bar.addAction(cancelAction);

		wizzardPanel.addUIObject(bar);
	}

	/**
	 * Validates the screen with checkInput, copies its values into a new GroupUsersDataBean, and
	 * then sets the bean's group code from the given group, overriding whatever the screen
	 * supplied. The row is stored through GroupUsersManagerFactory.
	 */
	private GroupUsers createLine(final UIObject screen, final GroupUsersEditor userFOVPlineEditor, final Group groupVPFO,
			final Collection usersVPFO) throws Exception {
		userFOVPlineEditor.checkInput(screen);
		int highestLineNumber = 0;
		Iterator iter = usersVPFO.iterator();
		while (iter.hasNext()) {
			GroupUsers line = getLine(iter.next());
			
		}
		GroupUsersDataBean bean = new GroupUsersDataBean();
		userFOVPlineEditor.updateObject(bean, screen);
		
		
		bean.setGroupCode(groupVPFO.getGroupCode());
		try {
			GroupUsers groupUserFOVP = GroupUsersManagerFactory.getInstance().create(bean);
			return groupUserFOVP;
		} catch (SQLException sqlError) {
			// Only SQLState 23505 becomes a user message; any other SQLException is printed and
			// thrown again.
			if ("23505".equals(sqlError.getSQLState())) {
				throw new UserMessageException("Record bestaat al.");
			}
			sqlError.printStackTrace();
			throw sqlError;
		}
	}

	/**
	 * Accepts a GroupUsers or a CursorEntry wrapping one. Wizard lists hold GroupUsers directly,
	 * while table cursor contents may hold entries; any other type throws ClassCastException.
	 */
	private GroupUsers getLine(Object o) {
		return o instanceof GroupUsers ? (GroupUsers) o : (GroupUsers) ((CursorEntry) o).getObject();
	}

	/**
	 * Adds one user to the group open in the edit screen. After the create, the users table is
	 * cleared, reloaded and moved to its last page, and a main-table refresh is flagged.
	 */
	private Panel createNewUserFOVPPanel() throws Exception {
		Panel panel = new Panel();
		final GroupUsersEditor lineEditor = getGroupUsersEditor();
		final UIObject screen = lineEditor.getCreateScreen();

		panel.addUIObject(new Header("add-group-user", "screen_name"));
		panel.addUIObject(screen);
		lineEditor.setGroupCode(getGroupFOVPEditor().getInputComponent("groupCode").getValue());

		FloatBar bar = new FloatBar();
		bar.addAction(new Action("save", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				Group groupFOVP = (Group) getGroupFOVPEditor().getCurrentObject();
				createLine(screen, lineEditor, groupFOVP, getGroupFOVPEditor().getGroupUsersTable().getODBCursor().getContents());
				ODBTable lineTable = getGroupFOVPEditor().getGroupUsersTable();
				lineTable.clear();
				lineTable.reload();
				lineTable.setLastPage();
				refreshMainTable = true;
				setLastPage = true;
				restoreMainPanel();
				return false;
			}
		}.setDefault(true).setValidationEnabled(true));

		bar.addAction(new Action("cancel", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				restoreMainPanel();
				return false;
			}
		}.setIcon("resultset_previous.png"));
		panel.addUIObject(bar);

		return panel;

	}

	/**
	 * Edits one existing group user. The update action writes the screen back into groupUser, and
	 * reloadPage keeps the users table on its current page instead of moving it.
	 */
	private Panel createEditLinePanel(final GroupUsers groupUser) throws Exception {
		Panel panel = new Panel();
		final GroupUsersEditor userFOVPEditor = getGroupUsersEditor();
		final UIObject screen = userFOVPEditor.getUpdateScreen(groupUser);
		panel.addUIObject(new Header("edit-group-user", "screen_name"));
		panel.addUIObject(screen);

		userFOVPEditor.setGroupCode(getGroupFOVPEditor().getInputComponent("groupCode").getValue());

		FloatBar bar = new FloatBar();
		bar.addAction(new Action("update", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				userFOVPEditor.getUpdatedObject(screen);
				ODBTable userFOVPTable = getGroupFOVPEditor().getGroupUsersTable();
				userFOVPTable.clear();
				userFOVPTable.reloadPage();
				refreshMainTable = true;
				setLastPage = true;
				restoreMainPanel();
				return false;
			}
		}.setDefault(true).setValidationEnabled(true).setIcon("pencil.png"));

		bar.addAction(new Action("cancel", this, getDefaultAction()) {
			public boolean execute(DataObject object) throws Exception {
				restoreMainPanel();
				return false;
			}
		}.setIcon("resultset_previous.png"));
		panel.addUIObject(bar);
		return panel;
	}

	//////////////////////////////////////////////////////////////////////////
	// MAIN SCREEN ACTIONS
	//////////////////////////////////////////////////////////////////////////

	private void restoreMainPanel() {
		// showMainPageHook runs here only when the maintenance panel has no active object.
		// Otherwise the pending refresh waits until getMainBar invokes the hook. activePanel is
		// reset in every case.
		if (mainPanel instanceof MaintenancePanel) {
			if (((MaintenancePanel) mainPanel).getActiveObject() == null) {
				showMainPageHook();
			}
		}
		activePanel = mainPanel;
	}

	protected void showMainPageHook() {
		try {
			// Consumes the flags once. setLastPage is applied before reload so the reload fetches
			// the last page. Both flags are reset only after a successful reload, so a failed
			// reload leaves them set for the next try.
			if (refreshMainTable) {
				ODBTable userTable = getTable();
				userTable.clear();
				if (setLastPage) {
					userTable.setLastPage();
				}
				userTable.reload();
				setLastPage = false;
				refreshMainTable = false;
			}
		} catch (Exception e) {
			// Wrapped in an unchecked exception because the caller, getMainBar, declares no
			// checked exceptions.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Unlike reload(), this empties the table's cursor before reloading.
	 */
	public void forceReload() throws Exception {
		if (table != null) {
			table.getODBCursor().clear();
			table.reload();
		}
	}

	public void reload() throws Exception {
		if (table != null) {
			table.reload();
		}
	}

	/**
	 * Multi-select and sortable on groupCode and description, with an empty context menu attached.
	 */
	public ODBTable getTable() throws Exception {
		if (table == null) {
			table = new ODBTable(GroupManagerFactory.getInstance(), 12);

			table.setSortable(true);
			table.setMultipleSelect(true);
			table.setColumnNames(new String[] { "groupCode", "description" });
			table.setColumnLabels(new String[] { "group-code", "description" });
			table.setColumnSizes(new short[] { 90, 190 });
			table.setName("groupFOVPTable");
			ContextMenu menu = new ContextMenu();
			table.setContextMenu(menu);
		}
		return table;
	}

	/**
	 * Orders the group table by groupCode and places a search panel, defaulting to groupCode,
	 * above it. Each call creates a new editor and overwrites the editor field.
	 */
	public MaintenancePanel createGroupFOVPMaintenancePanel(final Action createAction) throws Exception {
		ODBTable table = getTable();
		table.orderByColumn("groupCode");
		Panel panel = new Panel();
		// search panel
		CommonTable.SearchPanel searchPanel = table.createSearch(new String[] { "groupCode", "description" });
		searchPanel.setDefaultSearchField("groupCode");
		panel.addUIObject(searchPanel);
		UIObject topPanel = panel;
		editor = new AbstractGroupAdapterEditor(getUserFOVPTableRowAction()) {
			protected void tableModified() throws Exception {
				super.tableModified();
				// After the editor's own handling, the current page of the group table is reloaded
				// so edits show in the list.
				AbstractGroupAdapter.this.getTable().reloadPage();
			}
		};
		MaintenancePanel groupFOVPMaintenancePanel = new MaintenancePanel(Group.class, "group", "groups", table, topPanel,
				editor, getCloseAction().setIcon("cancel.png")) {
			protected Action createUpdateActionForEditScreen() {
				Action action = super.createUpdateActionForEditScreen();
				action.setLanguageCode("update-group");
				action.setIcon("disk.png");
				return action;
			}

			protected Action createAddActionForMainScreen() {
				// A null createAction falls back to the panel's default add action.
				if (createAction != null) {
					return createAction;
				} else {
					return super.createAddActionForMainScreen();
				}
			}

			public void updateHTMLScreenState(DataObject dataObject, String newScreen) {
				// Reloads the page only on the switch into "main" from another screen, not when
				// main is re-rendered. A failed reload is printed, and the screen change still
				// goes ahead.
				if ("main".equals(newScreen) && !"main".equals(getCurrentScreen())) {
					try {
						getTable().reloadPage();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				super.updateHTMLScreenState(dataObject, newScreen);
			}

			protected FloatBar getMainBar() {

				// Building the main bar is where pending refresh flags take effect when
				// restoreMainPanel skipped them.
				AbstractGroupAdapter.this.showMainPageHook();

				return super.getMainBar();
			}

			protected FloatBar getEditBar() throws Exception {
				FloatBar editBar = super.getEditBar();
				// Finds the default update button by its name; if found, it is relabelled as
				// saving the group.
				Action updateAction = (Action) editBar.getUIOBjectByName(Action.class, "button-update");
				if (updateAction != null) {
					updateAction.setLabel("save-group");
				}
				return editBar;
			}
		};
		// After a create through the maintenance panel, the table jumps to its last page.
		groupFOVPMaintenancePanel.setShowLastPageAfterCreate(true);
		return groupFOVPMaintenancePanel;
	}

	protected GroupUsersEditor getGroupUsersEditor() throws Exception {
		if (groupUserFOVPEditor == null) {
			groupUserFOVPEditor = new GroupUsersEditor(this);
		}
		return groupUserFOVPEditor;
	}

	/**
	 * The adapter name and both descriptions all return the same text code.
	 */
	protected String getAdapterName() {
		return "groups";
	}

	public String getDescription() {
		return "groups";
	}

	public String getShortDescription() {
		return "groups";
	}

	/**
	 * Returns null until createGroupFOVPMaintenancePanel has run.
	 */
	public AbstractGroupAdapterEditor getGroupFOVPEditor() {
		return editor;
	}

}
