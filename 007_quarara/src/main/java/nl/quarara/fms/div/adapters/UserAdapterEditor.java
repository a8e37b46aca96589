/*
 * Edits a single user inside the maintenance panel, using two tabs. The user tab holds the main
 * data, a fixed-logon group and a default-dimensions group. The authorisation tab lists the users
 * in the edited user's authorizations collection. Changes to budgetHolder and two other fields
 * call event, which shows or hides the two lower groups. The operation area, administration and
 * bookyear pickers form a chain: each list is filtered by the fields before it, and a change
 * clears the later fields and resets the connection helper's context. getScreenForUpdate must run
 * before the authorisation actions, because it stores the user they change.
 */
package nl.quarara.fms.div.adapters;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionReferenceField;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CollectionCursor;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.fms.common.api.AmountFormatter;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.apihelpers.AdministrationHelper;
import nl.quarara.fms.common.apihelpers.BookyearHelper;
import nl.quarara.fms.common.apihelpers.OperationAreaHelper;
import nl.quarara.fms.common.beans.Administration;
import nl.quarara.fms.common.beans.Bookyear;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserDataBean;
import nl.quarara.fms.common.dbhelpers.UserHelper;
import nl.quarara.fms.common.helpers.EmailHelper;
import nl.quarara.fms.common.uiobjects.FMSAmountField;
import nl.quarara.fms.common.util.FmsDefaultEditor;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.vegas.input.Validator;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;

final class UserAdapterEditor extends FmsDefaultEditor implements EventListener
{
	private static final long		serialVersionUID					= 1L;

	private FieldGroup                                                                                                          mainUserDataGroup;
	private FieldGroup                                                                                                          fixedLogonDataGroup;
	private FieldGroup                                                                                                          defaultDimensionsGroup;
	private Field                                                                                                               userField;
	private CollectionTable                                                                                                     autorisationTable;
	/**
	 * The user being edited. getScreenForUpdate sets it, and the authorisation add and delete
	 * actions read it. It stays null until an update screen has been opened.
	 */
	private User                                                                                                                user;
	private AmountFormatter                                                                                                     amountFormatter	= new AmountFormatter();

	Tab                                                                                                                         userTab;
	Tab                                                                                                                         autorisationsTab;
	TabbedPanel                                                                                                                 tabbedPanel;
	/**
	 * Authorized administrations for presentUser, filled lazily by getAdministrations(String). The
	 * operation-area and administration pickers both use this list.
	 */
	private ArrayList	administrationList;

	/**
	 * The user id that administrationList was fetched for. A different id forces a new fetch.
	 */
	private String	presentUser;


	UserAdapterEditor() throws Exception
	{
		super(UserHelper.getUserManager());
		// The three reference fields are installed before createDefaultPanel runs, because the
		// panel looks components up by name through getInputComponent.
		setInputComponent("operationArea", createOperationAreaReferenceField());
		setInputComponent("administration", createAdministrationReferenceField());
		setInputComponent("bookyear", createBookyearReferenceField());

		getInputComponent("name").setMandatory(true);

		// All three email fields get the same check and reject a failing value with the same
		// message key.
		getInputComponent("emailAddress").addValidator(new Validator()
		{

			public void validate(String value, String label) throws Exception
			{
				if (!EmailHelper.isValidEmailAddress(value))
					throw new UserMessageException("msg-emailaddress-not-valid");
			}

		});
		getInputComponent("emailAddressCc").addValidator(new Validator()
		{

			public void validate(String value, String label) throws Exception
			{
				if (!EmailHelper.isValidEmailAddress(value))
					throw new UserMessageException("msg-emailaddress-not-valid");
			}

		});
		getInputComponent("emailAddressBcc").addValidator(new Validator()
		{

			public void validate(String value, String label) throws Exception
			{
				if (!EmailHelper.isValidEmailAddress(value))
					throw new UserMessageException("msg-emailaddress-not-valid");
			}

		});
		// Each of these three fields calls event on change, which only re-evaluates the visibility
		// of the logon and dimension groups.
		getInputComponent("budgetHolder").addOnChangeListener(this);
		getInputComponent("allesTonenHistorie").addOnChangeListener(this);
		getInputComponent("bedragAccTm").addOnChangeListener(this);
		setDefaultScreen(createDefaultPanel());
		// Applies the visibility rule once to the initial budgetHolder value, after the groups
		// exist.
		setVisibilityFixedLoginAnddefaultDimensionsGroup();
	}

	/**
	 * Builds the two-tab layout and keeps the groups, tabs and tables in fields, so later methods
	 * can hide them or swap their contents.
	 */
	private Panel createDefaultPanel() throws Exception
	{
		Panel defaultPanel = new Panel();
		tabbedPanel = new TabbedPanel();

		// user tab
		userTab = new Tab("user");
		mainUserDataGroup = new FieldGroup();
		mainUserDataGroup.add(getInputComponent("userId"));
		mainUserDataGroup.add(getInputComponent("name"));
		mainUserDataGroup.add(getInputComponent("emailAddress"));
		mainUserDataGroup.add(getInputComponent("emailAddressCc"));
		mainUserDataGroup.add(getInputComponent("emailAddressBcc"));
		mainUserDataGroup.add(getInputComponent("role"));
		mainUserDataGroup.add(getInputComponent("department"));
		mainUserDataGroup.add(getInputComponent("budgetHolder"));
		mainUserDataGroup.add(getInputComponent("allesTonenHistorie"));
		mainUserDataGroup.add(getInputComponent("bedragAccTm"));
		userTab.add(mainUserDataGroup);

		fixedLogonDataGroup = new FieldGroup("fixed-logon-data");
		fixedLogonDataGroup.add(getInputComponent("operationArea"));
		fixedLogonDataGroup.add(getInputComponent("administration"));
		fixedLogonDataGroup.add(getInputComponent("bookyear"));
		userTab.add(fixedLogonDataGroup);

		defaultDimensionsGroup = new FieldGroup("default-dimensions");
		defaultDimensionsGroup.add(getInputComponent("dimension1"));
		defaultDimensionsGroup.add(getInputComponent("dimension2"));
		defaultDimensionsGroup.add(getInputComponent("dimension3"));
		defaultDimensionsGroup.add(getInputComponent("dimension4"));
		defaultDimensionsGroup.add(getInputComponent("dimension5"));
		userTab.add(defaultDimensionsGroup);

		tabbedPanel.add(userTab);

		// authorisaties tab 
		autorisationsTab = new Tab("autorisation");
		// Hidden by default. Only getScreenForUpdate shows it, because its actions work on the
		// user field, which that method sets.
		autorisationsTab.setHidden(true);
		FieldGroup group = new FieldGroup();
		userField = new Field("user");
		userField.setReadonly(true);
		userField.setLength(50);
		group.add(userField);
		autorisationsTab.add(group);
		// Starts with an empty list; getScreenForUpdate replaces its cursor with one over the
		// edited user's authorizations.
		autorisationTable = new CollectionTable(User.class, new ArrayList(0), 20);
		autorisationTable.setColumnNames(new String[]
			{ "userId", "name" });
		autorisationTable.setColumnLabels(new String[]
			{ "user-id", "name" });
		autorisationTable.setColumnSizes(new short[]
			{ 100, 500 });
		autorisationTable.setMultipleSelectable();
		autorisationTable.setTextCodeSingleObject("user");
		autorisationTable.setTextCodeMultipleObjects("users");
		autorisationTable.setName("authorisationTable");
		autorisationsTab.add(autorisationTable);
		FloatBar bar = new FloatBar();
		// Opens a window listing users with budgetHolder = '1' that the edited user is not yet
		// authorized for. On ok, the selected users are added and the authorisation table is
		// rebuilt.
		bar.addAction(new Action("add")
		{
			private static final long	serialVersionUID	= 1L;

			public boolean execute(DataObject dataObject) throws Exception
			{
				Window window = new Window();
				window.setLabel("add-user");
				Panel panel = new Panel();
				ArrayList users = (ArrayList) UserHelper.getUserManager().getCollection(QueryFactory.create("budgetHolder = '1' "));
				// ArrayList.removeAll compares with equals, so users already in the authorizations
				// collection drop out and only new candidates are offered.
				users.removeAll(user.getAuthorizationsCollection(null));
				CollectionTable userTable = new CollectionTable(User.class, users, 12);
				userTable.setColumnNames(new String[]
					{ "userId", "name" });
				userTable.setColumnLabels(new String[]
					{ "user-id", "name" });
				userTable.setColumnSizes(new short[]
					{ 100, 500 });
				userTable.setMultipleSelectable();
				userTable.setTextCodeSingleObject("user");
				userTable.setTextCodeMultipleObjects("users");
				userTable.setName("chooseUserForAuthorisationTable");
				userTable.reload();
				panel.addUIObject(userTable.createSearch());
				panel.addUIObject(userTable);
				FloatBar wbar = new FloatBar();
				wbar.addAction(new Action("ok")
				{
					private static final long	serialVersionUID	= 1L;

					public boolean execute(DataObject dataObject2) throws Exception
					{
						user.addAuthorizations(userTable.getSelectedObjects());
						// The cursor is rebuilt over the authorizations collection, read after the
						// additions, and then reloaded so the new rows appear.
						autorisationTable.setCursor(new CollectionCursor(CommonObjectDataReader.getInstance(User.class), user.getAuthorizationsCollection(null), 20), true);
						autorisationTable.reload();
						return false;
					}
				});
				wbar.addAction(new Action("close"));
				panel.addUIObject(wbar);

				window.add(panel);
				dataObject.addUIObject(window);
				return true;
			}
		}

		);
		// Removes the selected users from the edited user's authorizations first. It then takes
		// the same objects out of the table row by row, so the table matches the user without a
		// new query.
		bar.addAction(new Action("delete")
		{
			private static final long	serialVersionUID	= 1L;

			public boolean execute(DataObject dataObject) throws Exception
			{
				ArrayList list = autorisationTable.getSelectedObjects();
				user.removeAuthorizations(list);
				Iterator iter = list.iterator();
				while (iter.hasNext())
				{
					autorisationTable.removeObject(iter.next());
				}
				autorisationTable.reload();
				return true;
			}

		});
		autorisationsTab.add(bar);

		tabbedPanel.add(autorisationsTab);

		defaultPanel.addUIObject(tabbedPanel);

		return defaultPanel;
	}

	/**
	 * The user id on screen is uppercased first, so updateObject copies the uppercase value into
	 * the bean; for example "abc1" is stored as "ABC1". SQLSTATE 23505 (unique-key violation)
	 * becomes a user message saying the record already exists. Any other SQL error is printed and
	 * rethrown.
	 */
	public Object getCreatedObject(UIObject createScreen) throws Exception
	{
		// Convert lowercase characters to uppercase.
		getInputComponent("userId").setValueAsString(getInputComponent("userId").getValue().toUpperCase());

		UserDataBean userDataBean = new UserDataBean();
		updateObject(userDataBean, createScreen);
		try
		{
			User user = UserHelper.getUserManager().create(userDataBean);
			// A newly created budget holder is authorized for itself, so its own record appears in
			// its authorisation list.
			if (user.isUserBudgetHolder())
				user.addAuthorizations(user);
			return user;
		}
		catch (SQLException sqlError)
		{
			if ("23505".equals(sqlError.getSQLState()))
				throw new UserMessageException("Record bestaat al.");
			sqlError.printStackTrace();
			throw sqlError;
		}
	}

	/**
	 * Applies the same uppercasing as on create, before the superclass builds the updated object
	 * from the screen.
	 */
	public Object getUpdatedObject(UIObject updateScreen) throws Exception
	{
		// Make sure uppercase is used for the user id
		getInputComponent("userId").setValueAsString(getInputComponent("userId").getValue().toUpperCase());
		return super.getUpdatedObject(updateScreen);
	}

	/**
	 * Deletion is routed through UserHelper.deleteUser rather than the superclass.
	 */
	public void deleteObject(Object object) throws Exception
	{
		UserHelper.deleteUser((User) object);
	}

	protected UIObject getScreenForCreate() throws Exception
	{
		// A user being created has no stored user for the tab's actions to work on, so the
		// authorisation tab is hidden again.
		autorisationsTab.setHidden(true);
		return super.getScreenForCreate();
	}

	/**
	 * Shows the authorisation tab and switches back to the user tab. It stores the user for the
	 * tab's actions and loads that user's authorizations into the table, then lets the superclass
	 * build the screen.
	 */
	protected UIObject getScreenForUpdate(Object object) throws Exception
	{
		autorisationsTab.setHidden(false);
		tabbedPanel.setActiveTab(userTab);
		user = (User) object;
		userField.setValue(user.getUserId() + " - " + user.getName());
		autorisationTable.setCursor(new CollectionCursor(CommonObjectDataReader.getInstance(User.class), user.getAuthorizationsCollection(null), 20), true);
		autorisationTable.reload();
		return super.getScreenForUpdate(object);
	}

	public void event(UIObject object, String type) throws Exception
	{
		setVisibilityFixedLoginAnddefaultDimensionsGroup();
	}

	/**
	 * The groups are shown only when budgetHolder is "1" or "2"; any other value, including empty
	 * or null, hides them. For example, "2" shows both groups and "0" hides both. The null checks
	 * cover calls made before createDefaultPanel has created the groups.
	 */
	public void setVisibilityFixedLoginAnddefaultDimensionsGroup() throws Exception
	{
		boolean isBudgetHolder = "1".equals(getInputComponent("budgetHolder").getValue()) || "2".equals(getInputComponent("budgetHolder").getValue());
		if (fixedLogonDataGroup != null)
			fixedLogonDataGroup.setHidden(!isBudgetHolder);
		if (defaultDimensionsGroup != null)
			defaultDimensionsGroup.setHidden(!isBudgetHolder);
	}

	/**
	 * Operation-area picker. Its list is built when the selection window opens, from the
	 * administrations the entered user id is authorized for, with one entry per operation area.
	 */
	public CollectionReferenceField createOperationAreaReferenceField()
	{
		CollectionReferenceField operationArea = new CollectionReferenceField("operation-area", new ArrayList(0), Administration.class, "operationArea", "operationAreas")
		{
			private static final long	serialVersionUID	= 1L;

			// Whatever type is requested, the field is always set to "upper".
			public void setType(String t)
			{
				super.setType("upper");
			}

			protected void beforeSelectWindowHook(DataObject dataObject) throws Exception
			{
				try
				{
					// The list is fetched at the moment the window opens, so it reflects the user
					// id currently on screen rather than the one at construction.
					setNewCollection(getOperationAreas(getInputComponent("userId").getValue()));
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
				super.beforeSelectWindowHook(dataObject);
			}

			public void setValueAsString(String value)
			{
				super.setValueAsString(value);
			}
		};
		// A code typed by hand must also pass the authorization check for the entered user id;
		// otherwise a translated "value not found" message is shown.
		operationArea.addValidator(new Validator()
		{
			public void validate(String value, String label) throws Exception
			{
				String userId = getInputComponent("userId").getValue();
				boolean valid = OperationAreaHelper.isAuthorizedForOperationArea(userId, value);
				if (!valid)
					throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("tmp-field-value-not-found", "operation-area", true));
			}
		});
		operationArea.setMaxLength(3);
		operationArea.setLength(4);
		operationArea.setValueField(Administration.OPERATION_AREA);
		operationArea.setDescriptionField(Administration.OPERATION_AREA_NAME);
		operationArea.showDescription(false);
		operationArea.setTableFields(new String[]
			{ Administration.OPERATION_AREA, Administration.OPERATION_AREA_NAME });
		operationArea.setTableHeaderLabels(new String[]
			{ "code", "name" });
		operationArea.setTableHeaderSizes(new short[]
			{ 60, 350 });
		// A new operation area clears administration and bookyear, which depend on it. The
		// connection helper is then switched to that area with no administration selected.
		operationArea.addOnChangeListener(new EventListener()
		{
			public void event(UIObject object, String type) throws Exception
			{
				getInputComponent("administration").setValue();
				getInputComponent("bookyear").setValue();
				FMSConnectionHelper.setAdministration("");
				FMSConnectionHelper.getAS400Connection();
				FMSConnectionHelper.setAdministration("");
				FMSConnectionHelper.changeOperationArea(getInputComponent("operationArea").getValue());

			}
		});
		return operationArea;
	}

	/**
	 * Administration picker. It lists the user's authorized administrations, limited to the chosen
	 * operation area when one is filled in.
	 */
	public CollectionReferenceField createAdministrationReferenceField()
	{
		CollectionReferenceField administration = new CollectionReferenceField("administration", new ArrayList(0), Administration.class, "administration", "administrations")
		{
			private static final long	serialVersionUID	= 1L;

			public void setType(String t)
			{
				super.setType("upper");
			}

			protected void beforeSelectWindowHook(DataObject dataObject) throws Exception
			{
				try
				{
					setNewCollection(getAdministrations(getInputComponent("userId").getValue(), getInputComponent("operationArea").getValue()));
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
				super.beforeSelectWindowHook(dataObject);
			}

		};
		administration.addValidator(new Validator()
		{
			public void validate(String value, String label) throws Exception
			{
				String userId = getInputComponent("userId").getValue();
				String operationArea = getInputComponent("operationArea").getValue();
				// The check takes the user id, operation area and administration together, so an
				// administration that is valid only under another area is refused.
				boolean valid = AdministrationHelper.isAuthorizedForAdministration(userId, operationArea, value);
				if (!valid)
					throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("tmp-field-value-not-found", "administration", true));
			}
		});
		administration.setMaxLength(5);
		administration.setLength(6);
		administration.setValueField(Administration.ADMINISTRATION);
		administration.setDescriptionField(Administration.ADMINISTRATION_NAME);
		administration.showDescription(false);
		administration.setTableFields(new String[]
			{ Administration.ADMINISTRATION, Administration.ADMINISTRATION_NAME });
		administration.setTableHeaderLabels(new String[]
			{ null, "name" });
		administration.setTableHeaderSizes(new short[]
			{ 80, 250 });
		// A new administration clears the bookyear and resets the connection helper to the current
		// operation area with no administration.
		administration.addOnChangeListener(new EventListener()
		{
			public void event(UIObject object, String type) throws Exception
			{
				getInputComponent("bookyear").setValue();
				FMSConnectionHelper.setAdministration("");
				FMSConnectionHelper.getAS400Connection();
				FMSConnectionHelper.setAdministration("");
				FMSConnectionHelper.changeOperationArea(getInputComponent("operationArea").getValue());
			}
		});

		return administration;
	}

	/**
	 * Bookyear picker. Its options come from BookyearHelper for the operation area and
	 * administration on screen, read when the selection window opens.
	 */
	public CollectionReferenceField createBookyearReferenceField()
	{
		CollectionReferenceField bookyear = new CollectionReferenceField("bookyear", new ArrayList(0), Bookyear.class, "bookyear", "bookyears")
		{
			private static final long	serialVersionUID	= 1L;

			protected void beforeSelectWindowHook(DataObject dataObject) throws Exception
			{
				try
				{
					setNewCollection(BookyearHelper.getBookyears(getInputComponent("operationArea").getValue(), getInputComponent("administration").getValue()));
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
				super.beforeSelectWindowHook(dataObject);
			}

		};
		bookyear.addValidator(new Validator()
		{
			public void validate(String value, String label) throws Exception
			{
				// Before checking, the connection helper is reset to the current operation area
				// with administration and bookyear cleared.
				FMSConnectionHelper.setAdministration("");
				FMSConnectionHelper.setBookyear("");
				FMSConnectionHelper.getAS400Connection();
				FMSConnectionHelper.setAdministration("");
				FMSConnectionHelper.setBookyear("");
				FMSConnectionHelper.changeOperationArea(getInputComponent("operationArea").getValue());

				String userId = getInputComponent("userId").getValue();
				String operationArea = getInputComponent("operationArea").getValue();
				String administration = getInputComponent("administration").getValue();
				// The check is given user id, operation area, administration and the typed
				// bookyear together.
				boolean valid = BookyearHelper.isValidBookyear(userId, operationArea, administration, value);
				if (!valid)
					throw new UserMessageException(ESPTranslationContext.getTranslationHelper().translate("tmp-field-value-not-found", "bookyear", true));
			}
		});
		bookyear.setMaxLength(4);
		bookyear.setLength(5);
		bookyear.setValueField("bookyear");
		bookyear.setDescriptionField("bookyear");
		bookyear.showDescription(false);
		bookyear.setTableFields(new String[]
			{ "bookyear" });
		bookyear.setTableHeaderSizes(new short[]
			{ 275 });
		// Performs the same context reset as the validator, without the check.
		bookyear.addOnChangeListener(new EventListener()
		{
			public void event(UIObject object, String type) throws Exception
			{
				FMSConnectionHelper.setAdministration("");
				FMSConnectionHelper.setBookyear("");
				FMSConnectionHelper.getAS400Connection();
				FMSConnectionHelper.setAdministration("");
				FMSConnectionHelper.setBookyear("");
				FMSConnectionHelper.changeOperationArea(getInputComponent("operationArea").getValue());
			}
		});

		return bookyear;
	}

	/**
	 * Returns the cached list while the user id equals presentUser. For example, two calls with
	 * "ABC1" query once, and a later call with "XYZ9" queries again and replaces the cache.
	 */
	private ArrayList getAdministrations(String user) throws Exception
	{
		if (administrationList == null || !user.equals(presentUser))
		{
			presentUser = user;
			administrationList = AdministrationHelper.getAuthorizedAdministrations(user, true, false);
		}
		return administrationList;
	}

	/**
	 * Reduces the administrations to one per operation area. Given (A1, area 10), (A2, area 10)
	 * and (A3, area 20), the TreeMap keeps A2 for 10 and A3 for 20, because later puts overwrite
	 * earlier ones. The result is sorted by area.
	 */
	private Collection getOperationAreas(String user) throws Exception
	{
		ArrayList list = getAdministrations(user);
		TreeMap map = new TreeMap();
		for (int i = 0; i < list.size(); i++)
		{
			Administration admin = (Administration) list.get(i);
			map.put(admin.getOperationArea(), admin);
		}

		return new ArrayList(map.values());
	}

	private Collection getAdministrations(String user, String operationArea) throws Exception
	{
		ArrayList list = getAdministrations(user);

		TreeMap map = new TreeMap();
		for (int i = 0; i < list.size(); i++)
		{
			Administration admin = (Administration) list.get(i);
			// A null or blank operation area keeps every administration; otherwise only those in
			// that exact area pass.
			if (operationArea == null || operationArea.trim().length() <= 0 || operationArea.equals(admin.getOperationArea()))
			{
				// Keyed by administration code, so the result is sorted by code and a duplicate
				// code keeps its last entry.
				map.put(admin.getAdministration(), admin);
			}
		}
		return new ArrayList(map.values());
	}

	/**
	 * Returns an amount field for bedragAccTm; every other attribute gets the superclass's default
	 * component.
	 */
	protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception
	{
		if (am.getName().equals("bedragAccTm"))
			return new FMSAmountField((FieldMeta) am);
		else
			return super.getNewInputComponent(am);
	}
}
