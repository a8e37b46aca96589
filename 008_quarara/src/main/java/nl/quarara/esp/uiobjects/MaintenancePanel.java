package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.util.Editor;

/**
 * A panel to maintain objects of one kind: the main screen shows the table of the objects with
 * the actions to create, change (edit), view (details), copy and delete them; the screens to
 * create, change, view and copy come from the editor, in the panel itself or in a window.
 */
public class MaintenancePanel extends Panel {
	private static final long serialVersionUID = -6337656916357734290L;
	protected static final String tag = "maintenance-panel";

	public static final String ATTRIBUTE_ICON = "icon";
	public static final String ATTRIBUTE_STATE = "state";
	public static final String STATE_MAIN = "main";
	public static final String STATE_CREATE = "create";
	public static final String STATE_EDIT = "update";
	public static final String STATE_DETAILS = "details";
	public static final String STATE_COPY = "copy";

	private Class type;
	private String textCodeSingle;
	private String textCodeMultiple;
	private CommonTable table;
	private Editor editor;
	private Action closeAction;
	private UIObject mainTopPanel;
	private Header headerForMainScreen;
	private Message messageForNextScreen;

	private boolean useWindows = false;
	private boolean showHeaders = true;
	private boolean createEnabled = true;
	private boolean editEnabled = true;
	private boolean detailsEnabled = true;
	private boolean copyEnabled = false;
	private boolean deleteEnabled = true;
	private boolean showLastPageAfterCreate = false;
	private boolean multipleDeletionConfirmation = false;
	private ArrayList mainActions = new ArrayList();
	private ArrayList editActions = new ArrayList();

	private String state = STATE_MAIN;
	private Object activeObject;
	private UIObject activeScreen;
	private Window window;
	private ContextAction addContextAction;
	/** The add action of the main screen, which the add item of the table's menu runs; null when none is shown. */
	private Action addAction;
	private boolean built = false;

	public MaintenancePanel(Class type, String textCodeSingle, String textCodeMultiple, CommonTable table, Editor editor, Action closeAction)
			throws Exception {
		this(type, textCodeSingle, textCodeMultiple, table, null, editor, closeAction);
	}

	public MaintenancePanel(Class type, String textCodeSingle, String textCodeMultiple, CommonTable table, UIObject mainTopPanel, Editor editor,
			Action closeAction) throws Exception {
		this.type = type;
		this.textCodeSingle = textCodeSingle;
		this.textCodeMultiple = textCodeMultiple;
		this.table = table;
		this.mainTopPanel = mainTopPanel;
		this.editor = editor;
		this.closeAction = closeAction;
		if (table != null) {
			table.setTextCodeSingleObject(textCodeSingle);
			table.setTextCodeMultipleObjects(textCodeMultiple);
			table.setRowAction(new RowAction());
			addContextAction = new ContextAction("add", ContextAction.TARGET_TABLE) {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject object) throws Exception {
					return addAction.execute(object);
				}
			};
			addContextAction.setIcon("add.png");
			ContextMenu menu = table.getContextMenu();
			if (menu == null) {
				menu = new ContextMenu();
				table.setContextMenu(menu);
			}
			menu.addContextMenuItem(0, addContextAction);
		}
	}

	/**
	 * The main screen is built when the panel is first shown, after its subclass is made.
	 */
	private void ensureBuilt() {
		if (!built) {
			built = true;
			refresh();
		}
	}

	public boolean hasUIObjects() {
		ensureBuilt();
		return super.hasUIObjects();
	}

	public ArrayList getUIObjects() {
		ensureBuilt();
		return super.getUIObjects();
	}

	public String getTag() {
		return tag;
	}

	public CommonTable getTable() {
		return table;
	}

	public Editor getEditor() {
		return editor;
	}

	/**
	 * @return The object that is being created (null), changed, viewed or copied
	 */
	public Object getActiveObject() {
		return activeObject;
	}

	public Action getCloseAction() {
		return closeAction;
	}

	public ContextAction getAddContextAction() {
		return addContextAction;
	}

	public MaintenancePanel setIcon(String icon) {
		setAttribute(ATTRIBUTE_ICON, icon);
		return this;
	}

	public void setUseWindows(boolean useWindows) {
		this.useWindows = useWindows;
	}

	public void setShowHeaders(boolean showHeaders) {
		this.showHeaders = showHeaders;
		refresh();
	}

	public void setCreateEnabled(boolean enabled) {
		createEnabled = enabled;
		refresh();
	}

	public void setEditEnabled(boolean enabled) {
		editEnabled = enabled;
		refresh();
	}

	public void setDetailsEnabled(boolean enabled) {
		detailsEnabled = enabled;
		refresh();
	}

	public void setCopyEnabled(boolean enabled) {
		copyEnabled = enabled;
		refresh();
	}

	public void setDeleteEnabled(boolean enabled) {
		deleteEnabled = enabled;
		refresh();
	}

	public void setShowLastPageAfterCreate(boolean show) {
		showLastPageAfterCreate = show;
	}

	/**
	 * Asks to confirm the deletion of the selected objects in a window that lists them.
	 */
	public void showMultipleDeletionConfirmationScreen(boolean show) {
		multipleDeletionConfirmation = show;
	}

	/**
	 * @param panel The panel above the table on the main screen, e.g. a search panel
	 */
	public void setMainTopPanel(UIObject panel) {
		mainTopPanel = panel;
		refresh();
	}

	public void setHeaderForMainScreen(Header header) {
		headerForMainScreen = header;
		refresh();
	}

	/**
	 * @param message Shown once, on the next screen of the panel
	 */
	public void setMessageForNextScreen(Message message) {
		messageForNextScreen = message;
		refresh();
	}

	/**
	 * Adds an action to the button bar of the main screen; null is left out.
	 */
	public void addActionForMainButtonBar(Action action) {
		if (action == null)
			return;
		mainActions.add(action);
		refresh();
	}

	/**
	 * Adds an action to the button bar of the screen of one object.
	 */
	public void addActionForEditButtonBar(Action action) {
		if (action != null)
			editActions.add(action);
	}

	/**
	 * Reads the objects again and shows the main screen.
	 */
	public void reload() throws Exception {
		if (table != null)
			table.reload();
		displayMainScreen();
	}

	private void refresh() {
		if (built && STATE_MAIN.equals(state)) {
			try {
				displayMainScreen();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Records the state (screen) the panel shows: main, create, update, details or copy.
	 */
	public void updateHTMLScreenState(DataObject object, String stateName) {
		state = stateName;
		setAttribute(ATTRIBUTE_STATE, stateName);
	}

	/**
	 * @return The state (screen) the panel shows: main, create, update, details or copy
	 */
	public String getCurrentScreen() {
		return state;
	}

	/*
	 * Screens
	 */

	/**
	 * Shows the table of the objects with its actions.
	 */
	protected void displayMainScreen() throws Exception {
		removeAllChildUIObjects();
		activeObject = null;
		activeScreen = null;
		if (showHeaders)
			addUIObject(headerForMainScreen != null ? headerForMainScreen : new Header(textCodeMultiple, "screen_name"));
		addMessage();
		if (mainTopPanel != null)
			addUIObject(mainTopPanel);
		if (table != null) {
			table.reloadWhenNotBuilt();
			addUIObject(table);
		}
		addUIObject(getMainBar());
		updateHTMLScreenState(null, STATE_MAIN);
	}

	/**
	 * @return The bar of the main screen: create, edit, details, copy, delete, the main actions
	 *         and close
	 */
	protected FloatBar getMainBar() {
		FloatBar bar = new FloatBar();
		addAction = createEnabled ? createAddActionForMainScreen() : null;
		if (addAction != null)
			bar.addAction(addAction);
		if (addContextAction != null) {
			addContextAction.setHidden(addAction == null);
			if (addAction != null)
				addContextAction.setAdapter(addAction.getPageid()).setMethod(addAction.getMethod()).setValidationEnabled(addAction.isValidationEnabled());
		}
		if (editEnabled)
			bar.addAction(new StateAction("button-edit", STATE_EDIT).setIcon("pencil.png"));
		if (detailsEnabled)
			bar.addAction(new StateAction("button-details", STATE_DETAILS).setIcon("application_view_detail.png"));
		if (copyEnabled)
			bar.addAction(new StateAction("button-copy", STATE_COPY).setIcon("page_white_copy.png"));
		if (deleteEnabled)
			bar.addAction(new DeleteAction().setIcon("delete.png"));
		for (int i = 0; i < mainActions.size(); i++)
			bar.addAction((Action) mainActions.get(i));
		if (closeAction != null)
			bar.addAction(closeAction);
		return bar;
	}

	/**
	 * @return The action of the main screen that opens the screen to create an object
	 */
	protected Action createAddActionForMainScreen() {
		return new StateAction("button-create", STATE_CREATE).setIcon("add.png");
	}

	/**
	 * @return The action of the screen to change an object that saves the changes
	 */
	protected Action createUpdateActionForEditScreen() {
		return new SaveAction("button-update").setValidationEnabled(true).setDefault(true).setIcon("disk.png");
	}

	private void addMessage() {
		if (messageForNextScreen != null) {
			addUIObject(messageForNextScreen);
			messageForNextScreen = null;
		}
	}

	/**
	 * Shows the screen of the active object, to change it or only to view it.
	 */
	protected void displayEditOrDetailsScreen(boolean displayEditScreen) throws Exception {
		FloatBar bar = displayEditScreen ? getEditBar() : getDetailsBar();
		if (useWindows) {
			window = new Window() {
				private static final long serialVersionUID = 1L;

				public boolean closeWindow(DataObject object) {
					window = null;
					updateHTMLScreenState(object, STATE_MAIN);
					return super.closeWindow(object);
				}
			};
			window.setLabel(textCodeSingle);
			window.setLeft("centered");
			window.setTop("centered");
			window.addUIObject(activeScreen);
			window.add(bar);
		} else {
			removeAllChildUIObjects();
			if (showHeaders)
				addUIObject(new Header(textCodeSingle, "screen_name"));
			addMessage();
			addUIObject(activeScreen);
			addUIObject(bar);
		}
	}

	/**
	 * @return The bar of the screen to create, change or copy: save, the edit actions, cancel
	 */
	protected FloatBar getEditBar() throws Exception {
		FloatBar bar = new FloatBar();
		if (STATE_EDIT.equals(state))
			bar.addAction(createUpdateActionForEditScreen());
		else
			bar.addAction(new SaveAction("button-save").setValidationEnabled(true).setDefault(true).setIcon("disk.png"));
		for (int i = 0; i < editActions.size(); i++)
			bar.addAction((Action) editActions.get(i));
		bar.addAction(new BackAction("button-cancel").setIcon("cancel.png"));
		return bar;
	}

	/**
	 * @return The bar of the screen that shows an object: the edit actions and back
	 */
	protected FloatBar getDetailsBar() throws Exception {
		FloatBar bar = new FloatBar();
		for (int i = 0; i < editActions.size(); i++)
			bar.addAction((Action) editActions.get(i));
		bar.addAction(new BackAction("button-back").setDefault(true).setIcon("arrow_undo.png"));
		return bar;
	}

	/**
	 * Opens the screen to create an object.
	 */
	void create(DataObject object) throws Exception {
		activeObject = null;
		activeScreen = editor.getCreateScreen();
		updateHTMLScreenState(object, STATE_CREATE);
		displayEditOrDetailsScreen(true);
		if (window != null)
			object.addUIObject(window);
	}

	/**
	 * Opens the screen of the state for the object.
	 */
	void open(DataObject dataObject, String stateName, Object object) throws Exception {
		if (STATE_CREATE.equals(stateName)) {
			create(dataObject);
			return;
		}
		if (object == null)
			throw new UserErrorMessage("msg-nothing-selected");
		boolean edit = STATE_EDIT.equals(stateName);
		if (edit && !editor.allowEdit(object) || STATE_COPY.equals(stateName) && !editor.allowCopy(object)
				|| STATE_DETAILS.equals(stateName) && !editor.allowDetails(object))
			throw new UserErrorMessage("msg-not-allowed");
		activeObject = object;
		if (edit)
			activeScreen = editor.getUpdateScreen(object);
		else if (STATE_COPY.equals(stateName))
			activeScreen = editor.getCopyScreen(object);
		else
			activeScreen = editor.getDetailsScreen(object);
		updateHTMLScreenState(dataObject, stateName);
		displayEditOrDetailsScreen(!STATE_DETAILS.equals(stateName));
		if (window != null)
			dataObject.addUIObject(window);
	}

	/**
	 * @return The objects selected in the table, or the object of the clicked row
	 */
	private ArrayList getSelection(DataObject object) throws Exception {
		ArrayList selection = new ArrayList();
		if (table.isSelectable())
			selection.addAll(table.getSelectedObjects());
		if (selection.isEmpty()) {
			Object clicked = CommonTable.getClickedTableRowObject(object);
			if (clicked != null)
				selection.add(clicked);
		}
		return selection;
	}

	private Object getSingleSelection(DataObject object) throws Exception {
		ArrayList selection = getSelection(object);
		if (selection.size() > 1)
			throw new UserErrorMessage("msg-only-one-record-selectable");
		return selection.isEmpty() ? null : selection.get(0);
	}

	/**
	 * Back to the main screen, or closes the window.
	 */
	private void back(DataObject object) throws Exception {
		if (window != null)
			window.closeWindow(object);
		else
			displayMainScreen();
	}

	/**
	 * Opens the screen of its state for the selected object.
	 */
	private class StateAction extends Action {
		private static final long serialVersionUID = 1L;
		private String stateName;

		StateAction(String label, String stateName) {
			super(label);
			this.stateName = stateName;
		}

		public boolean execute(DataObject object) throws Exception {
			open(object, stateName, STATE_CREATE.equals(stateName) ? null : getSingleSelection(object));
			return true;
		}
	}

	/**
	 * A click on a row changes its object, or shows it when it can not be changed.
	 */
	private class RowAction extends Action {
		private static final long serialVersionUID = 1L;

		public boolean execute(DataObject object) throws Exception {
			Object clicked = CommonTable.getClickedTableRowObject(object);
			if (clicked == null)
				return true;
			if (editEnabled && editor.allowEdit(clicked))
				open(object, STATE_EDIT, clicked);
			else if (detailsEnabled)
				open(object, STATE_DETAILS, clicked);
			return true;
		}
	}

	/**
	 * Creates, changes or copies the object from the input on the screen.
	 */
	private class SaveAction extends Action {
		private static final long serialVersionUID = 1L;

		SaveAction(String label) {
			super(label);
		}

		public boolean execute(DataObject object) throws Exception {
			if (STATE_CREATE.equals(state))
				activeObject = editor.getCreatedObject(activeScreen);
			else if (STATE_COPY.equals(state))
				activeObject = editor.getCreatedCopy(activeScreen);
			else
				activeObject = editor.getUpdatedObject(activeScreen);
			if (STATE_EDIT.equals(state)) {
				table.updateRow(activeObject);
				table.reloadPage();
			} else {
				table.reload();
				if (showLastPageAfterCreate)
					table.setLastPage();
			}
			back(object);
			return true;
		}
	}

	private class BackAction extends Action {
		private static final long serialVersionUID = 1L;

		BackAction(String label) {
			super(label);
		}

		public boolean execute(DataObject object) throws Exception {
			back(object);
			return true;
		}
	}

	/**
	 * Deletes the selected objects, after confirmation.
	 */
	private class DeleteAction extends Action {
		private static final long serialVersionUID = 1L;

		DeleteAction() {
			super("button-delete");
		}

		public boolean execute(DataObject object) throws Exception {
			final ArrayList selection = getSelection(object);
			if (selection.isEmpty())
				throw new UserErrorMessage("msg-nothing-selected");
			for (int i = 0; i < selection.size(); i++) {
				if (!editor.allowDelete(selection.get(i)))
					throw new UserErrorMessage("msg-not-allowed");
			}
			Action delete = new Action("button-delete") {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject object) throws Exception {
					if (selection.size() == 1)
						editor.deleteObject(selection.get(0));
					else
						editor.deleteObjects(selection);
					table.reload();
					displayMainScreen();
					return true;
				}
			};
			ConfirmationWindow confirmation = new ConfirmationWindow("question-are-you-sure", delete);
			if (multipleDeletionConfirmation && selection.size() > 1) {
				CollectionTable list = new CollectionTable(table.getReader(), selection, 10);
				list.setColumnNames(table.getColumnNames());
				list.setColumnLabels(table.getColumnLabels());
				list.reload();
				confirmation.insertChildBefore(list, confirmation.getFirstUIObject(FloatBar.class, null, false));
			}
			object.addUIObject(confirmation);
			return true;
		}
	}
}
