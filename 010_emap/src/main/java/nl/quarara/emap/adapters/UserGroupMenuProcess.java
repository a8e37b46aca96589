/*
 * Lists the user groups, which exist only as the group field of each user, and lets a group be
 * renamed. show builds one row per distinct trimmed group from all users, joining their ids, and
 * offers Wijzigen on each row. edit keeps the selected row in the group field and shows a name
 * field. save then sets the typed name on each user of that group and returns to show, which
 * rebuilds the list. edit must run before save, because save reads the row that edit stored.
 */
package nl.quarara.emap.adapters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

import nl.quarara.emap.db.User;
import nl.quarara.emap.db.UserManagerFactory;
import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.jsql.QueryFactory;

/**
 * The user groups of e-mapping, as the users name them: each group with its users; a group can be
 * renamed (all its users move along).
 */
public class UserGroupMenuProcess extends ESPProcess {

	private static final long serialVersionUID = 1L;
	/**
	 * PAGE names the process and START_PAGE its single adapter; getStartPage combines the two.
	 */
	public static final String PAGE = UserGroupMenuProcess.class.getName();
	public static final String START_PAGE = UserGroupAdapter.class.getName();

	public UserGroupMenuProcess(DataObject dataObject) throws Exception {
		super(dataObject, PAGE);
		addAdapter(new UserGroupAdapter(this, dataObject));
	}

	public static String getStartPage() {
		return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
	}

	/**
	 * A user group with the users in it.
	 */
	public static class UserGroup implements java.io.Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * The trimmed group name, used as the key when save matches users.
		 */
		private String userGroup;
		/**
		 * The user ids of the group joined with ", ", in userId order.
		 */
		private String users;

		public UserGroup(String userGroup, String users) {
			this.userGroup = userGroup;
			this.users = users;
		}

		public String getUserGroup() {
			return userGroup;
		}

		public String getUsers() {
			return users;
		}
	}

	public static class UserGroupAdapter extends ProcessAwareAdapter {

		private static final long serialVersionUID = 1L;
		private static final String[] NAMES = { "userGroup", "users" };
		private static final String[] LABELS = { "Gebruikersgroep", "Gebruikers" };

		/**
		 * The row chosen in edit; save compares users against its name, so it must be set before
		 * save runs.
		 */
		private UserGroup group;
		/**
		 * Mandatory upper-case field of at most 10 characters, the same limits as the group field
		 * in UserProcess.
		 */
		private Field name = new Field("Gebruikersgroep", "upper");

		public UserGroupAdapter(ESPProcess process, DataObject dataObject) throws Exception {
			super(process, dataObject);
			name.setLength(10);
			name.setMaxLength(10);
			name.setMandatory(true);
		}

		public String getDefaultAction() {
			return "show";
		}

		private String page() {
			return getProcessAdapterPageName(getAdapterClassName());
		}

		public DataObject show(DataObject dataObject) throws Exception {
			clearScreen(true, false, true);
			dataObject.addUIObject(new Header("MenuItem.UserGroups", "screen_name"));
			// The TreeMap sorts the groups by name and keeps one entry per group key.
			TreeMap groups = new TreeMap();
			Collection users = UserManagerFactory.getInstance().getCollection(QueryFactory.create("", "userId"));
			for (Iterator iterator = users.iterator(); iterator.hasNext();) {
				User user = (User) iterator.next();
				// Trimming merges padded and unpadded values, so "ADM " and "ADM" form one group.
				String key = user.getUserGrpID().trim();
				String list = (String) groups.get(key);
				// The first user starts the list and each later one is appended. For example,
				// users A and B in group ADM give "A, B", in userId order from the query.
				groups.put(key, list == null ? user.getUserId() : list + ", " + user.getUserId());
			}
			ArrayList rows = new ArrayList();
			for (Iterator iterator = groups.keySet().iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				rows.add(new UserGroup(key, (String) groups.get(key)));
			}
			CollectionTable table = new CollectionTable(UserGroup.class, rows, 14);
			table.setName(UserGroupAdapter.class.getName());
			table.setColumnNames(NAMES);
			table.setColumnLabels(LABELS);
			// The only row action is Wijzigen, which calls edit on this adapter's page.
			TableHelper.createMenu(table, null, new Action[] { new Action("Wijzigen").setAdapter(page()).setMethod("edit") });
			table.reload();
			dataObject.addUIObject(table);
			return dataObject;
		}

		public DataObject edit(DataObject dataObject) throws Exception {
			// The selected item is one of the UserGroup rows built in show.
			group = (UserGroup) TableHelper.getSelectedItem(dataObject);
			name.setValue(group.getUserGroup());
			clearScreen(true, false, true);
			dataObject.addUIObject(new Header("MenuItem.UserGroups", "screen_name"));
			FieldGroup fieldGroup = new FieldGroup();
			fieldGroup.add(name);
			dataObject.addUIObject(fieldGroup);
			FloatBar bar = new FloatBar();
			Action ok = new Action("Button.OK").setAdapter(page()).setMethod("save");
			// Validation is enabled only on OK, so Cancel leaves without checking the mandatory
			// name.
			ok.setValidationEnabled(true);
			bar.addAction(ok);
			bar.addAction(new Action("Button.Cancel").setAdapter(page()).setMethod("show"));
			dataObject.addUIObject(bar);
			return dataObject;
		}

		/**
		 * Renames the group: every user of the group gets the new name.
		 */
		public DataObject save(DataObject dataObject) throws Exception {
			Collection users = UserManagerFactory.getInstance().getCollection(null);
			for (Iterator iterator = users.iterator(); iterator.hasNext();) {
				User user = (User) iterator.next();
				// Stored groups are trimmed before comparison, to match the trimmed key that show
				// put in the row.
				if (user.getUserGrpID().trim().equals(group.getUserGroup())) {
					// The new name is trimmed and upper-cased, so " adm2 " becomes "ADM2".
					user.setUserGrpID(name.getValue().trim().toUpperCase());
				}
			}
			// Returning through show reloads the users, so the list reflects the new group values.
			return show(dataObject);
		}
	}
}
