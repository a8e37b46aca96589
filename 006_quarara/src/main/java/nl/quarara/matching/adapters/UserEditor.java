/*
 * Edits MMUser records through DefaultEditor, with a screen of id, user group, admin flag and two
 * authorisation flags. On create, the id is checked through LoginHelper, the screen values are
 * copied into a new bean, the description is cut to 30 characters and a duplicate key becomes the
 * "object_exists" message. On delete, the user's exclusion rows and personal settings are removed
 * before the record itself. Changing the id field fills its description, and the description
 * field, from the LoginHelper lookup.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.UserSettings;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserDataBean;
import nl.quarara.matching.db.MMUserExclusionManagerFactory;
import nl.quarara.matching.db.MMUserManager;
import nl.quarara.vegas.meta.AttributeMeta;

/**
 * Editor for MMUser
 */
public class UserEditor extends DefaultEditor
{
	private static final long serialVersionUID = 1L;

	private MMUserManager manager;

	private LoginHelper loginHelper;

	public UserEditor(MMUserManager manager, LoginHelper loginHelper) throws Exception
	{
		super(manager);
		this.manager = manager;
		this.loginHelper = loginHelper;
		// manager and loginHelper are assigned before the panel is built, because the fields
		// created for it keep using this editor.
		setDefaultScreen(createDefaultPanel());
	}

	private Panel createDefaultPanel() throws Exception
	{
		FieldGroup fg1 = new FieldGroup();
		fg1.add(getInputComponent("id"));
		fg1.add(getInputComponent("userGroup"));
		fg1.add(getInputComponent("admin"));

		FieldGroup fg2 = new FieldGroup("Label.authorisation");
		fg2.add(getInputComponent("showDoc"));
		fg2.add(getInputComponent("hideCreateFilter"));

		Panel panel = new Panel();
		panel.addUIObject(fg1);
		panel.addUIObject(fg2);
		return panel;
	}

	public Object getCreatedObject(UIObject createScreen) throws Exception
	{
		// Runs the same id check as the change listener, so an id typed without triggering the
		// listener is still rejected.
		validateUserId();

		MMUserDataBean bean = new MMUserDataBean();
		super.updateObject(bean, createScreen);

		// The description is cut to its first 30 characters; a 45-character description keeps
		// characters 0 to 29.
		String description = getInputComponent("description").getValue();
		if (description.length() > 30)
			bean.setDescription(description.substring(0, 30));
		else
			bean.setDescription(description);

		MMUser user = null;
		try
		{
			user = manager.create(bean);
		}
		catch (Exception e)
		{
			// Errors other than a duplicate key are rethrown unchanged; a duplicate marks the id
			// field invalid and shows "object_exists".
			if (!BOAdapter.isDuplicateKey(e)) throw e;
			getInputComponent("id").setInvalidTag();
			throw new UserMessageException("object_exists");
		}

		return user;
	}

	private void validateUserId() throws Exception
	{
		InputComponent cmp;
		cmp = getInputComponent("id");
		String userId = cmp.getValue().trim();

		String[] result = loginHelper.getUserDescription(userId);
		// Rejects the id only when the first lookup value is blank and the second is not; when
		// both are blank the id passes.
		if (result[0].trim().length() == 0 && result[1].trim().length() > 0)
		{
			cmp.setInvalidTag();
			throw new UserMessageException("invalid_username");
		}
	}

	@Override
	protected UIObject getScreenForCreate() throws Exception
	{
		return super.getScreenForCreate();
	}

	@Override
	protected UIObject getScreenForUpdate(Object object) throws Exception
	{
		return super.getScreenForUpdate(object);
	}

	public boolean allowDelete(Object object) throws Exception
	{
		// Users with the ids MMSYSBEH and APPSYSBEH can never be deleted; the comparison is exact
		// and case-sensitive.
		return !(((MMUser) object).getId().equals("MMSYSBEH") || ((MMUser) object).getId().equals("APPSYSBEH"));
	}

	@Override
	public void deleteObject(Object object) throws Exception
	{
		MMUser user = (MMUser) object;

		// Remove exclusion list
		StringBuffer whereClause = new StringBuffer();
		// Single quotes in the id are doubled for the SQL literal; e.g. O'Neil gives
		// userId='O''Neil'.
		whereClause.append("userId='" + user.getId().replace("'", "''") + "'");
		MMUserExclusionManagerFactory.getInstance().generalDelete(whereClause.toString());

		// Remove personal settings
		new UserSettings("mm", user.getId()).remove(true);

		// Remove object
		super.deleteObject(object);
	}
	
	@Override
	protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception
	{
		if ("id".equals(am.getName()))
		{
			// The id is an upper-case reference field of at most 10 characters; its description
			// shows the looked-up user text.
			ReferenceField fld = new ReferenceField("Label.userId");
			fld.setType("upper");
			fld.setMaxLength(10);
			fld.setLength(10);
			fld.setDescriptionLength(30);
			fld.addOnChangeListener(new IdListener());
			return fld;
		}
		else if ("userGroup".equals(am.getName()))
		{
			UserGroupReferenceField userGroup = new UserGroupReferenceField("Label.userGroupId");
			// Only groups marked selectable can be chosen for a user.
			userGroup.setSelectableOnly(true);
			return userGroup;
		}

		return super.getNewInputComponent(am);
	}

	private class IdListener implements EventListener
	{
		private static final long serialVersionUID = -777695030277712715L;

		@Override
		public void event(UIObject object, String type) throws Exception
		{
			// An empty id clears both descriptions. Otherwise validateUserId throws before
			// anything is filled when the id is rejected, and a valid id clears the invalid mark
			// and shows the looked-up description in both fields.
			ReferenceField  user = (ReferenceField) getInputComponent("id");
			Field desc = (Field) getInputComponent("description");
			String userId = user.getValue().trim();
			if (userId.length() == 0)
			{
				user.setDescription("");
				desc.setValue("");
			}
			else
			{
				validateUserId();
				String[] result = loginHelper.getUserDescription(userId);
				user.removeInvalidTag();
				user.setDescription(result[0]);
				desc.setValue(result[0]);
			}
		}
	}
}
