/*
 * Backs the create, edit and delete screens for user groups and keeps each group's UserGroupAut
 * authorisation record in step with it. Creating inserts the group first and then an empty
 * authorisation record. The update screen builds four authorisation tabs whose panels are kept in
 * fields, and getUpdatedObject reads those panels back, so it depends on getScreenForUpdate having
 * built the screen. Deleting removes the group's authorisation rows before the group itself.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserGroup;
import nl.quarara.matching.db.MMUserGroupDataBean;
import nl.quarara.matching.db.MMUserGroupManager;
import nl.quarara.matching.db.UserGroupAut;
import nl.quarara.matching.db.UserGroupAutDataBean;
import nl.quarara.matching.db.UserGroupAutManagerFactory;
import nl.quarara.matching.ui.UserAutHelper;
import nl.quarara.vegas.meta.AttributeMeta;

/**
 * Editor voor het beheren van de UserGroup-gegevens (in DB).
 * 
 */
public class UserGroupEditor extends DefaultEditor {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept alongside the copy passed to the superclass, so getCreatedObject can call create on it
	 * directly.
	 */
	private MMUserGroupManager manager;

	private InputComponent cmp;

	private Field fld;
	
	/**
	 * Database holding the UserGroupAut records; the groups themselves go through manager.
	 */
	private DBData dbData;

	/**
	 * Each panel field is set by getScreenForUpdate and read by getUpdatedObject. If a panel's
	 * constructor throws, that call does not replace the field.
	 */
	private UserGroupAutEnvironmentPanel userGroupAutEnvironmentPanel;

	private UserGroupAutMatchSourcePanel userGroupAutMatchSourcePanel;

	private UserGroupAutMenuPanel userGroupAutMenuPanel;

	private UserGroupAutButtonPanel userGroupAutButtonPanel;
	
	/**
	 * Constructor voor UserGroupEditor
	 * 
	 */
	public UserGroupEditor(MMUserGroupManager manager, DBData dbData) throws Exception {
		super(manager);
		this.manager = manager;
		this.dbData = dbData;
	}

	/**
	 * Geef het scherm voor het intoetsen van een nieuwe UserGroup.
	 * 
	 */
	@Override
	protected UIObject getScreenForCreate() throws Exception {
		HeaderPanel panel = new HeaderPanel();

		cmp = this.getInputComponent("id");
		cmp.setValueAsString("");
		// The id can be typed only when creating; the update screen shows it read-only.
		cmp.setReadonly(false);
		cmp.setMandatory(true);
		panel.addUIObject(cmp);

		cmp = this.getInputComponent("description");
		cmp.setValueAsString("");
		panel.addUIObject(cmp);

		return panel;
	}

	/**
	 * Creeer een nieuwe UserGroup-bean obv ingevulde gegevens uit een
	 * UI-object.
	 * 
	 */
	public Object getCreatedObject(UIObject createScreen) throws Exception {
		MMUserGroupDataBean bean = new MMUserGroupDataBean();
		// Copies the create screen's input into the new bean before it is saved.
		super.updateObject(bean, createScreen);
		MMUserGroup userGroup;
		try {
			userGroup = manager.create(bean);
		} catch (Exception e) {
			// A duplicate key becomes an "object_exists" message with the id field marked invalid;
			// any other failure is rethrown unchanged.
			if (!BOAdapter.isDuplicateKey(e)) throw e;
			getInputComponent("id").setInvalidTag();
			throw new UserMessageException("object_exists");
		}
		// The authorisation record shares the new group's id and starts with empty strings, which
		// the panels read as nothing selected. It is inserted only after the group exists, so a
		// failure here leaves the group already created without this record.
		UserGroupAutDataBean bean2 = new UserGroupAutDataBean();
		bean2.setUserGroupId(bean.getId());
		bean2.setAutButton("");
		bean2.setAutMatchSource("");
		bean2.setAutMenu("");
		
		UserGroupAutManagerFactory.getInstance(dbData).create(bean2);
		
		return userGroup;
	}

	/**
	 * Geef het scherm voor het aanpassen van een UserGroup.
	 * 
	 */
	@Override
	protected UIObject getScreenForUpdate(Object object) throws Exception {
		MMUserGroup userGroup = (MMUserGroup) object;
		UserGroupAut userGroupAut = UserGroupAutManagerFactory.getInstance(dbData)
				.findOrCreate(userGroup.getId());

		HeaderPanel headerPanel = new HeaderPanel();

		cmp = this.getInputComponent("id");
		cmp.setValueAsString(userGroup.getId());
		cmp.setReadonly(true);
		cmp.setMandatory(false);
		headerPanel.addUIObject(cmp);

		cmp = this.getInputComponent("description");
		cmp.setValueAsString(userGroup.getDescription());
		headerPanel.addUIObject(cmp);

		// Each panel is built in its own try block. A failing panel leaves its tab empty while the
		// other tabs still show, and msg then adds a red warning label below the screen.
		String msg = "";
		TabbedPanel tabbedPanel = new TabbedPanel();
		tabbedPanel.setWidth(900);

		Tab autEnv = new Tab("Label.Environments");
		try {
			userGroupAutEnvironmentPanel = new UserGroupAutEnvironmentPanel(userGroup);
			autEnv.add(userGroupAutEnvironmentPanel);
		} catch (Exception e) {
			msg = "Fout op panel 'Omgevings-autorisatie'\n";
		}
		tabbedPanel.add(autEnv);
		
		Tab autMatchSource = new Tab("Label.AutMatchSource");
		try {
			userGroupAutMatchSourcePanel = new UserGroupAutMatchSourcePanel(userGroup, userGroupAut);
			autMatchSource.add(userGroupAutMatchSourcePanel);
		} catch (Exception e) {
			msg = "Fout op panel 'MatchDef.-autorisatie'\n";
		}
		tabbedPanel.add(autMatchSource);

		Tab autMenu = new Tab("Label.AutMenu");
		try {
			userGroupAutMenuPanel = new UserGroupAutMenuPanel(userGroup, userGroupAut);
			autMenu.add(userGroupAutMenuPanel);
		} catch (Exception e) {
			msg = "Fout op panel 'Menu-autorisatie'\n";
		}
		tabbedPanel.add(autMenu);

		Tab autButton = new Tab("Label.AutButton");
		try {
			userGroupAutButtonPanel = new UserGroupAutButtonPanel(userGroup, userGroupAut);
			autButton.add(userGroupAutButtonPanel);
		} catch (Exception e) {
			msg = "Fout op panel 'Knop-autorisatie'\n";
		}
		tabbedPanel.add(autButton);

		Panel authPanel = new Panel();
		Label lblAut = new Label("Label.authorisations");
		lblAut.setCSSClass("headerpanel");
		authPanel.addUIObject(lblAut);
		authPanel.addUIObject(tabbedPanel);

		Panel panel = new Panel();
		panel.addUIObject(headerPanel);
		panel.addUIObject(authPanel);

		if (msg.length() > 0) {
			Label label = new Label(msg);
			label.setBackgroundColor("RED");
			label.setColor("WHITE");
			panel.addUIObject(label);
		}
		return panel;
	}

	/**
	 * Updatet een UserGroup-bean (obv input van gebruiker). Geeft de gewijzigde
	 * UserGroup-bean weer terug.
	 * 
	 */
	@Override
	public Object getUpdatedObject(UIObject updateScreen) throws Exception {
		
		MMUserGroup userGroup = (MMUserGroup) super.getUpdatedObject(updateScreen);

		// Environment rights are stored on the group bean itself, while button, menu and
		// match-source rights go onto the separate UserGroupAut record fetched next.
		userGroup = userGroupAutEnvironmentPanel
				.update(userGroup);

		UserGroupAut userGroupAut = UserAutHelper.getUserGroupAutFor(userGroup, dbData);

		userGroupAut = userGroupAutButtonPanel
				.update(userGroupAut);

		userGroupAut = userGroupAutMenuPanel
				.update(userGroupAut);

		userGroupAut = userGroupAutMatchSourcePanel
				.update(userGroupAut);

		return userGroup;
	}

	/**
	 * Geef aan of een UserGroup verwijderd mag worden.
	 * 
	 */
	public boolean allowDelete(Object object) throws Exception {
		if ("A".equals("A")) {
			return true;
		}
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM MMUser WHERE ");
		FreeQuery qry = QueryFactory.createFreeQuery(MMUser.class, sb
				.toString());
		return qry.getFirstObject() == null;
	}

	/**
	 * Verwijder een UserGroup.
	 * 
	 */
	@Override
	public void deleteObject(Object object) throws Exception {
		MMUserGroup userGroup = (MMUserGroup) object;
		// Single quotes in the id are doubled before it is placed in the SQL literal, so an id O'K
		// becomes userGroupId='O''K'. The authorisation rows are deleted first, then the
		// superclass deletes the group.
		UserGroupAutManagerFactory.getInstance(dbData).generalDelete(
				"userGroupId='" + String.valueOf(userGroup.getId()).replace("'", "''") + "'");
		super.deleteObject(object);
	}


	/**
	 * Hulpmethode voor het automatisch genereren van invoer-velden van een
	 * UserGroup.
	 * 
	 */
	@Override
	protected InputComponent getNewInputComponent(AttributeMeta am)
			throws Exception {
		// Only id and description get custom fields: id is typed "upper" and limited to 10
		// characters, and description is limited to 50. Every other attribute uses the default
		// component.
		if ("id".equals(am.getName())) {
			fld = new Field("Label.id");
			fld.setType("upper");
			fld.setMaxLength(10);
			fld.setLength(10);
			return fld;
		}
		if ("description".equals(am.getName())) {
			fld = new Field("Label.description");
			fld.setMaxLength(50);
			fld.setLength(50);
			return fld;
		}
		return super.getNewInputComponent(am);
	}

}
