/*
 * Maintains the user list: a table of users sorted by id, with Wijzigen and Verwijderen on each
 * row and a create button. add and edit fill the same four shared fields and both open form. save
 * builds a bean from those fields and then creates or updates, depending on whether the user field
 * is null. add resets that field and edit sets it, so save must follow one of them.
 */
package nl.quarara.emap.adapters;

import java.sql.SQLException;

import nl.quarara.emap.db.User;
import nl.quarara.emap.db.UserDataBean;
import nl.quarara.emap.db.UserManagerFactory;
import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.QueryFactory;

/**
 * The users of e-mapping (only a registered user may sign on, see Login): user profile,
 * administrator, user group and access to the web services; add, change and delete.
 */
public class UserProcess extends ESPProcess {

	private static final long serialVersionUID = 1L;
	public static final String PAGE = UserProcess.class.getName();
	public static final String START_PAGE = UserListAdapter.class.getName();

	public UserProcess(DataObject dataObject) throws Exception {
		super(dataObject, PAGE);
		addAdapter(new UserListAdapter(this, dataObject));
	}

	public static String getStartPage() {
		return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
	}

	public static class UserListAdapter extends ProcessAwareAdapter {

		private static final long serialVersionUID = 1L;
		/**
		 * Column names and labels are matched by index.
		 */
		private static final String[] NAMES = { "userId", "admin", "userGrpID", "webServices" };
		private static final String[] LABELS = { "Gebruiker", "Beheerder", "Gebruikersgroep", "Webservices" };

		/**
		 * Null while adding and set to the selected user while editing; save chooses between
		 * create and update from this field.
		 */
		private User user;
		private Field userId = new Field("Gebruiker", "upper");
		private CheckBox admin = new CheckBox("Beheerder");
		private Field userGroup = new Field("Gebruikersgroep", "upper");
		private CheckBox webServices = new CheckBox("Webservices");

		public UserListAdapter(ESPProcess process, DataObject dataObject) throws Exception {
			super(process, dataObject);
			// Only the user id is mandatory; the group may stay empty. Both are limited to 10
			// characters.
			userId.setLength(10);
			userId.setMaxLength(10);
			userId.setMandatory(true);
			userGroup.setLength(10);
			userGroup.setMaxLength(10);
		}

		public String getDefaultAction() {
			return "show";
		}

		private String page() {
			return getProcessAdapterPageName(getAdapterClassName());
		}

		public DataObject show(DataObject dataObject) throws Exception {
			clearScreen(true, false, true);
			dataObject.addUIObject(new Header("MenuItem.Users", "screen_name"));
			// Rows are ordered by userId.
			CollectionTable table = new CollectionTable(User.class, UserManagerFactory.getInstance().getCollection(QueryFactory.create("", "userId")), 14);
			table.setName(UserListAdapter.class.getName());
			table.setColumnNames(NAMES);
			table.setColumnLabels(LABELS);
			// Verwijderen deletes straight from the row menu, with no confirmation screen in
			// between.
			TableHelper.createMenu(table, null, new Action[] { new Action("Wijzigen").setAdapter(page()).setMethod("edit"), new Action("Verwijderen").setAdapter(page()).setMethod("delete") });
			table.reload();
			dataObject.addUIObject(table);
			FloatBar bar = new FloatBar();
			// The create button calls add, which resets the form before showing it.
			bar.addAction(new Action("button-create").setAdapter(page()).setMethod("add"));
			dataObject.addUIObject(bar);
			return dataObject;
		}

		/**
		 * Both add and edit end here, so a field added to the form must also be filled in both of
		 * them.
		 */
		private DataObject form(DataObject dataObject) throws Exception {
			clearScreen(true, false, true);
			dataObject.addUIObject(new Header("MenuItem.Users", "screen_name"));
			FieldGroup group = new FieldGroup();
			group.add(userId);
			group.add(admin);
			group.add(userGroup);
			group.add(webServices);
			dataObject.addUIObject(group);
			FloatBar bar = new FloatBar();
			Action ok = new Action("Button.OK").setAdapter(page()).setMethod("save");
			ok.setValidationEnabled(true);
			bar.addAction(ok);
			bar.addAction(new Action("Button.Cancel").setAdapter(page()).setMethod("show"));
			dataObject.addUIObject(bar);
			return dataObject;
		}

		public DataObject add(DataObject dataObject) throws Exception {
			// The null marks a new user for save.
			user = null;
			// The id can be typed only when adding; edit makes it read-only, so an existing user's
			// id is never changed through this form.
			userId.setReadonly(false);
			userId.setValue("");
			admin.setValue(false);
			userGroup.setValue("");
			webServices.setValue(false);
			return form(dataObject);
		}

		public DataObject edit(DataObject dataObject) throws Exception {
			user = (User) TableHelper.getSelectedItem(dataObject);
			userId.setValue(user.getUserId());
			userId.setReadonly(true);
			// The check boxes copy the admin and web-services values of the stored user.
			admin.setValue(user.getAdmin());
			userGroup.setValue(user.getUserGrpID());
			webServices.setValue(user.getWebServices());
			return form(dataObject);
		}

		public DataObject save(DataObject dataObject) throws Exception {
			// For an update, the existing user's bean is modified so that its other properties are
			// kept.
			UserDataBean bean = user == null ? new UserDataBean() : user.getUserDataBean();
			// The id is trimmed and upper-cased, so " abc " is stored as "ABC"; the group is
			// treated the same way, and an empty group stays "".
			bean.setUserId(userId.getValue().trim().toUpperCase());
			bean.setAdmin(admin.getValueAsBoolean());
			bean.setUserGrpID(userGroup.getValue().trim().toUpperCase());
			bean.setWebServices(webServices.getValueAsBoolean());
			if (user == null) {
				try {
					UserManagerFactory.getInstance().create(bean);
				} catch (SQLException e) {
					// 23505: unique key violation, the user id exists already
					if ("23505".equals(e.getSQLState())) {
						throw new UserMessageException("msg-duplicate-entry");
					}
					// Any other SQL error passes on unchanged.
					throw e;
				}
			} else {
				user.update(bean);
			}
			return show(dataObject);
		}

		/**
		 * Deletes the selected user at once and redisplays the list.
		 */
		public DataObject delete(DataObject dataObject) throws Exception {
			((User) TableHelper.getSelectedItem(dataObject)).delete();
			return show(dataObject);
		}
	}
}
