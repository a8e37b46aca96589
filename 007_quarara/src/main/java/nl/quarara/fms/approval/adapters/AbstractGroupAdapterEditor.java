/*
 * Provides the editor for approval groups: a form with mandatory code and description fields above
 * a panel that lists the users of the selected group. The create screen empties that panel. The
 * details and update screens rebuild it with a new users table, filtered on the group's key and
 * code, with single selection on details and multiple selection on update. A row's context menu
 * deletes that user from the group, reloads the table and then calls the tableModified hook.
 * Creating a group turns a duplicate-key database error into a message for the user.
 */
package nl.quarara.fms.approval.adapters;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonRow;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.fms.approval.helpers.GroupDBHelper;
import nl.quarara.fms.approval.helpers.GroupUserHelper;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveUserSettingsAll;
import nl.quarara.fms.common.api.RetrieveUserSettingsAllFactory;
import nl.quarara.fms.common.db.Group;
import nl.quarara.fms.common.db.GroupDataBean;
import nl.quarara.fms.common.db.GroupManagerFactory;
import nl.quarara.fms.common.db.GroupUsers;
import nl.quarara.fms.common.db.GroupUsersManagerFactory;
import nl.quarara.fms.common.util.FmsDefaultEditor;
import nl.quarara.vegas.meta.AttributeMeta;

/**
 * Subclasses can override tableModified to react after a user row is deleted; the constructor
 * takes the action that is kept in groupUserFOVPAction.
 */
public class AbstractGroupAdapterEditor extends FmsDefaultEditor  {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the code/description grid and is drawn with a forced border; it sits above
	 * groupUsersFOVPPanel on the default screen.
	 */
	Panel panel = new Panel();
	/**
	 * Emptied and refilled whenever a screen is built, so it holds at most the table of the group
	 * being shown.
	 */
	Panel groupUsersFOVPPanel = new Panel();
	/**
	 * The table built last; it stays null until a details or update screen has been built.
	 */
	ODBTable usersTable;		
	Field banknr;
	DateSelectionField date;
	Action groupUserFOVPAction;
	public final static String GRID_FILL_NONE = ESPGridLayoutConstraints.GRID_FILL_NONE;
	public final static String GRID_ANCHOR_CENTER = ESPGridLayoutConstraints.GRID_ANCHOR_CENTER;
	public final static String GRID_ANCHOR_NORTH = ESPGridLayoutConstraints.GRID_ANCHOR_NORTH;
	public final static String GRID_ANCHOR_NORTHWEST = ESPGridLayoutConstraints.GRID_ANCHOR_NORTHWEST;
	public final static String GRID_ANCHOR_WEST = ESPGridLayoutConstraints.GRID_ANCHOR_WEST;
	public final static String GRID_ANCHOR_SOUTHWEST = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTHWEST;
	public final static String GRID_ANCHOR_SOUTH = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTH;
	public final static String GRID_ANCHOR_SOUTHEAST = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTHEAST;
	public final static String GRID_ANCHOR_EAST = ESPGridLayoutConstraints.GRID_ANCHOR_EAST;
	public final static String GRID_ANCHOR_NORTHEAST = ESPGridLayoutConstraints.GRID_ANCHOR_NORTHEAST;
	private final static String TYPE_NUMBER = null;
	private final static String TYPE_TEXT = null;
	private ESPGridLayout grid;
	private Action moreBankNrsAction;
	private FloatBar moreBanknrs;  
	/**
	 * Set only by getScreenForUpdate; getCreatedObject and getUpdatedObject use a local variable
	 * of the same name and leave this field unchanged.
	 */
	private Group groupFOVP;
	private ArrayList bankNrsList;
	/**
	 * Both start empty and are overwritten from the connection helper in the constructor.
	 */
	private String operationArea="";
	private String administration="";
	private InputComponent creditorNumber;
	private InputComponent email;
	
	AbstractGroupAdapterEditor(Action groupUserFOVPAction) throws Exception {
		super(GroupManagerFactory.getInstance());
		this.groupUserFOVPAction = groupUserFOVPAction; 
		operationArea = FMSConnectionHelper.getOperationArea();
		administration = FMSConnectionHelper.getAdministration();
		String versieReleaseNumer = FMSConnectionHelper.getFMSVersieReleasenummer();
		// Reads fixed positions: characters 1–2, 4–5 and 6–8 of the version string. A string
		// shorter than 9 characters or non-digit text at those positions throws, and the editor is
		// not built.
		int FMSversienumber = Integer.parseInt(versieReleaseNumer.substring(1, 3));
		int FMSmutatienr = Integer.parseInt(versieReleaseNumer.substring(4, 6));
		int FMSreleasenummer = Integer.parseInt(versieReleaseNumer.substring(6, 9));			
		// Marked mandatory on the same instances that are placed in the grid below.
		getInputComponent("groupCode").setMandatory(true);	
		getInputComponent("description").setMandatory(true);				
		short labelWidth = (short)120;
		short labelWidth2 = (short)100;		
		panel.setForceBorder(true);		
		final Panel defaultPanel = new Panel();	
		grid = new ESPGridLayout();
		grid.setWidth(400);
		// Two columns of 90 and 300 pixels, 390 in total, fit inside the 400-pixel width set
		// above.
		grid.setColumnWidths(new short[] {90,300});	
		// Labels go in column 0 and inputs in column 1, on rows 1 (code) and 2 (description).
		grid.add(new Label("code") , 1, 0, 1 , 1 , GRID_FILL_NONE, GRID_ANCHOR_WEST);	
		grid.add(getInputComponent("groupCode"), 1 , 1 ,1,1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(new Label("description") , 2 , 0,1,1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		grid.add(getInputComponent("description"), 2 , 1,1,1, GRID_FILL_NONE, GRID_ANCHOR_WEST);	
		panel.addUIObject(grid);	
		defaultPanel.addUIObject(panel);
		defaultPanel.addUIObject(groupUsersFOVPPanel);		
		setDefaultScreen(defaultPanel);				
	}
	
	/**
	   * {@inheritDoc}
	   */
	public Object getCurrentObject() {
		return super.getCurrentObject();
	}

	/**
	   * {@inheritDoc}
	   */
	public void updateObject(Object obj, String key, InputComponent ic) throws IllegalAccessException, InvocationTargetException, Exception {
		super.updateObject(obj, key, ic);
	}
	
	/**
	   * {@inheritDoc}
	   */
	public void updateObject(Object obj, UIObject screen) throws Exception {	
		super.updateObject(obj, screen);
	}
	
	/**
	   * {@inheritDoc}
	   */
	protected UIObject getScreenForCreate() throws Exception {
		// Resets the current object before the base screen is built, so a group shown earlier is
		// not the current object on the create screen.
		this.setCurrentObject(null);
		UIObject screen = super.getScreenForCreate();				
		// A new group has no users yet, so the table left by a previous details or update screen
		// is removed.
		groupUsersFOVPPanel.removeAllChildUIObjects();	
		getInputComponent("groupCode").requestFocus(true);		
		return screen;
	}

	
	/**
	   * {@inheritDoc}
	   */
	public Object getCreatedObject(UIObject createScreen) throws Exception { 
		GroupDataBean bean = new GroupDataBean();		
		// Copies the screen's field values into the empty bean before it is stored.
		updateObject(bean, createScreen);
		try {
			Group groupFOVP = GroupManagerFactory.getInstance().create(bean);
			return groupFOVP;		
		} catch (SQLException sqlError) { 
			// SQLSTATE 23505 is the standard code for a unique-key violation, i.e. a group with
			// this key already exists; the user sees a message instead of a stack trace.
			if ("23505".equals(sqlError.getSQLState())) throw new UserMessageException("Record bestaat al.");
			sqlError.printStackTrace();
			// Any other SQLException is printed and passed on to the caller.
			throw sqlError;
		}
	}

	  
	/**
	   * {@inheritDoc}
	   */
	public Object getUpdatedObject(UIObject updateScreen) throws Exception {
		// Throws ClassCastException if the base class returns anything other than a Group.
		Group groupFOVP = (Group) super.getUpdatedObject(updateScreen);		
		return groupFOVP;
	}	
	
	/**
	   * {@inheritDoc}
	   */
	protected UIObject getScreenForDetails(Object object) throws Exception {
		UIObject screen = super.getScreenForDetails(object);
		// Cleared first so the panel never shows two tables, for example after switching from one
		// group to another.
		groupUsersFOVPPanel.removeAllChildUIObjects();
		Group groupFOVP = (Group) object;		
		usersTable = createGroupUsersTable(groupFOVP);
		usersTable.setMultipleSelect(false); //<- this prevents further add selection by check/highlight
		usersTable.setTextCodeMultipleObjects("users"); //nl-allowed
		usersTable.setTextCodeSingleObject("user"); //nl-allowed
		groupUsersFOVPPanel.addUIObject(usersTable);
		return screen;
	}
	/******************************/	
	
	/**
	   * {@inheritDoc}
	   */
	protected UIObject getScreenForUpdate(Object object) throws Exception {	
		// The panel is cleared and the group is stored before the base screen is built; the new
		// table is then filled for that same group.
		groupUsersFOVPPanel.removeAllChildUIObjects();
		groupFOVP = (Group)object;
		UIObject screen = super.getScreenForUpdate(object);		
		usersTable = createGroupUsersTable(groupFOVP);
		usersTable.setMultipleSelect(true);
		usersTable.setTextCodeMultipleObjects("users"); //nl-allowed
		usersTable.setTextCodeSingleObject("user"); //nl-allowed
		groupUsersFOVPPanel.addUIObject(usersTable);
		getInputComponent("description").requestFocus(true);
		return screen;
	}
	/******************************/	
	
	// Hierin wordt de Lijst aan groepgebruikers opgehaald
	private ODBTable createGroupUsersTable(Group groupFOVP) throws Exception {
		ObjectDataReader reader;
		reader = new CommonObjectDataReader(GroupUsers.class) {
			@Override
			public Object getValue(Object object, String key) throws Exception {
				GroupUsers groupUser = (GroupUsers) object;
				Object value;
				if ("groupCode".equals(key)) { 
					RetrieveUserSettingsAll api = RetrieveUserSettingsAllFactory.getInstance();
					api.setGebruiker(groupUser.getGroupUser()); 
					api.invoke();
					value = api.getGebruikerNaam();
				} else {
					value = super.getValue(object, key);
				}
				return value;
			}
		};
		final ODBTable table = new ODBTable(GroupUsersManagerFactory.getInstance(), reader, 6);
		
		table.getODBCursor().setLoadFactor(1000);
		table.setFilter(createGroupUsersFilter(groupFOVP), null);
		table.setSortable(true);
		// Turns multiple selection on; the callers then call setMultipleSelect, true on update
		// screens and false on details screens.
		table.setMultipleSelectable();
		final ContextMenu menu = new ContextMenu();
		menu.addContextMenuItem(new ContextAction("delete") { //nl-allowed
				@Override
				public boolean execute(DataObject object) throws Exception {
					UIObject contextedUIObject = getContextedUIObject();
					// The menu only acts when it is opened on a row; anywhere else it does nothing
					// but still returns true.
					if (contextedUIObject instanceof CommonRow) {
						GroupUsers groupUserFOVP = (GroupUsers)((CommonRow)contextedUIObject).getObject();						
						// The order matters: the record is deleted in the database first, then the
						// row leaves the table, the page is reloaded, and only then does the
						// subclass hook run.
						GroupUserHelper.deleteGroupUser(groupUserFOVP);	
						table.removeObject(groupUserFOVP);						
						table.reloadPage();
						AbstractGroupAdapterEditor.this.tableModified(); 
					}
					return true;
				}
			}.setContextTarget(ContextAction.TARGET_ROW));
		table.setContextMenu(menu);
		table.setColumnNames(new String[] { "groupUser", "groupCode" }); //nl-allowed
		// The "groupCode" column is labelled "description" because the reader fills it with the
		// user's name.
		table.setColumnLabels(new String[] { "user", "description" }); //nl-allowed
		table.setColumnSizes(new short[] { (short)120, (short)370 });
		table.setName("group-users-FOVP-table"); //nl-allowed
		
		// Loads the first page before the table is returned and placed in the panel.
		table.reloadPage();
		return table;
	}
	
	// Hook
	protected void tableModified() throws Exception {		
	}
	/******************************/
	
	// Hierin wordt het filter op groepsleutel en groepcode opgebouwd
	private String createGroupUsersFilter(Group groupFOVP) throws Exception {
		// For key 12 and code A'B this builds: groepSleutel = '12' AND groupCode = 'A''B'.
		StringBuffer buffer = new StringBuffer();
		buffer.append("groepSleutel");
		buffer.append(" = '");
		// enkele quotes verdubbelen zodat de waarde het filter niet kan openbreken
		buffer.append(String.valueOf(groupFOVP.getGroepSleutel()).replace("'", "''"));
		buffer.append("' AND "); //NL-allowed
		buffer.append("groupCode");
		buffer.append(" = '");
		buffer.append(String.valueOf(groupFOVP.getGroupCode()).replace("'", "''"));
		buffer.append("' ");
		String filter = buffer.toString();
		return filter;
	}
	/******************************/
	
	

	/**
	   * {@inheritDoc}
	   */
	public void checkInput(UIObject screen) throws Exception {	}
	/******************************/
	
	/**
	   * {@inheritDoc}
	   */
	protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception {
		// Form labels are dropped because the grid places its own Label objects, and number
		// grouping is off so a code such as 12345 does not appear as 12,345.
		InputComponent ic = super.getNewInputComponent(am);
		if (ic != null) {
			ic.setDiscardLabel(true);
		}
		if (ic instanceof NumberField) {
			((NumberField) ic).getFormat().setGroupingUsed(false);
		}
		return ic;
	}
	
	public ODBTable getGroupUsersTable() {
		// Returns null until a details or update screen has been built.
		return usersTable;
	}
	/********************************/
	
	public void deleteObject(Object object) throws Exception {
		// Deletion is left to the helper; a non-Group argument throws ClassCastException.
		GroupDBHelper.deleteGroup((Group)object);		
	}

}
