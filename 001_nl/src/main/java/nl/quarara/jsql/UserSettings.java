package nl.quarara.jsql;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import nl.quarara.suite.db.UserSettingsTable;
import nl.quarara.suite.db.UserSettingsTableDataBean;
import nl.quarara.suite.db.UserSettingsTableManager;
import nl.quarara.suite.db.UserSettingsTableManagerFactory;
import nl.quarara.vegas.Setting;
import nl.quarara.vegas.SettingsStore;

/**
 * The settings of a user, kept in the user settings table (JSQLUSRST) of an application's
 * database. A setting is read from the first of these that has it: the user (or each of the
 * users, in order), the user "default" when setIncludeUserIsDefault(true) was called, and the
 * generic settings (user ""). Within those, a setting of the store's context comes before one
 * without context. Settings are written for the (first) user in the store's context. A value
 * longer than a row holds is stored in parts with ascending sequence numbers.
 */
public class UserSettings implements SettingsStore, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The length of the value column; longer values are stored in parts.
	 */
	private static final int PART_LENGTH = 1024;

	private static final String DEFAULT_USER = "default";

	private static boolean includeUserIsDefault;

	/**
	 * Values read, by user, context, function, type and keys.
	 */
	private static HashMap cache = new HashMap();

	private static final Object NONE = new Object();

	private String application;
	private DBData dbData;
	private String[] users;
	private String context;

	public UserSettings(String application, String user) {
		this(application, new String[] { user }, null);
	}

	public UserSettings(String application, String[] users) {
		this(application, users, null);
	}

	public UserSettings(String application, String user, String context) {
		this(application, new String[] { user }, context);
	}

	public UserSettings(DBData dbData, String user) {
		this.dbData = dbData;
		this.users = new String[] { user };
	}

	private UserSettings(String application, String[] users, String context) {
		this.application = application;
		this.users = users;
		this.context = key(context);
	}

	/**
	 * When set, the settings of the user "default" are read after those of the user.
	 */
	public static void setIncludeUserIsDefault(boolean include) {
		includeUserIsDefault = include;
	}

	public static void clearCaches() {
		synchronized (cache) {
			cache.clear();
		}
	}

	private UserSettingsTableManager getManager() {
		return UserSettingsTableManagerFactory.getInstance(dbData != null ? dbData : DBData.getDefaultDBData(application));
	}

	public String[] getUsers() {
		ArrayList list = new ArrayList();
		for (int i = 0; i < users.length; i++) {
			if (users[i] != null && !list.contains(users[i])) {
				list.add(users[i]);
			}
		}
		if (includeUserIsDefault && !list.contains(DEFAULT_USER)) {
			list.add(DEFAULT_USER);
		}
		if (!list.contains("")) {
			list.add("");
		}
		return (String[]) list.toArray(new String[list.size()]);
	}

	public void setUsers(String[] users) {
		this.users = users;
	}

	public String getContext() {
		return context;
	}

	/**
	 * A blank context is no context.
	 */
	public void setContext(String context) {
		this.context = key(context);
	}

	private static String key(String key) {
		return key == null || key.length() == 0 ? null : key;
	}

	/**
	 * A JXCL condition on the fields of UserSettingsTable, with its values in the parameters.
	 */
	private static String condition(String field, String value, HashMap parameters) {
		if (value == null) {
			return field + " == null";
		}
		String name = "p" + field;
		parameters.put(name, value);
		return field + " == " + name;
	}

	/**
	 * Returns the rows of one user and context, ordered by keys and sequence number. A null key2
	 * matches any key2 when anyKey2 is set.
	 */
	private Collection getRows(String user, String context, String function, String type, String key1, String key2,
			boolean anyKey2, boolean allKeys) throws Exception {
		HashMap parameters = new HashMap();
		StringBuffer filter = new StringBuffer();
		filter.append(condition("user", user, parameters)).append(" && ");
		filter.append(condition("context", context, parameters)).append(" && ");
		filter.append(condition("function", function, parameters)).append(" && ");
		filter.append(condition("type", type, parameters));
		if (!allKeys) {
			filter.append(" && ").append(condition("key1", key1, parameters));
			if (!anyKey2) {
				filter.append(" && ").append(condition("key2", key2, parameters));
			}
		}
		Query query = QueryFactory.create(filter.toString(), "key1, key2, key3, sequenceNumber");
		query.setParameters(parameters);
		return getManager().getCollection(query);
	}

	private String[] getContexts() {
		return context == null ? new String[] { null } : new String[] { context, null };
	}

	public String getValue(String function, String type) throws Exception {
		return getValue(function, type, null, null);
	}

	public String getValue(String function, String type, String key1) throws Exception {
		return getValue(function, type, key1, null);
	}

	private String getValue(String function, String type, String key1, String key2) throws Exception {
		key1 = key(key1);
		key2 = key(key2);
		String[] lookup = getUsers();
		String cacheKey = application + "|" + (dbData == null ? "" : dbData.getName()) + "|" + java.util.Arrays.asList(lookup)
				+ "|" + context + "|" + function + "|" + type + "|" + key1 + "|" + key2;
		synchronized (cache) {
			Object cached = cache.get(cacheKey);
			if (cached != null) {
				return cached == NONE ? "" : (String) cached;
			}
		}
		String value = null;
		String[] contexts = getContexts();
		for (int u = 0; u < lookup.length && value == null; u++) {
			for (int c = 0; c < contexts.length && value == null; c++) {
				Collection rows = getRows(lookup[u], contexts[c], function, type, key1, key2, false, false);
				if (!rows.isEmpty()) {
					StringBuffer buffer = new StringBuffer();
					for (Iterator it = rows.iterator(); it.hasNext();) {
						buffer.append(((UserSettingsTable) it.next()).getValue());
					}
					value = buffer.toString();
				}
			}
		}
		synchronized (cache) {
			cache.put(cacheKey, value == null ? NONE : value);
		}
		return value == null ? "" : value;
	}

	public void setValue(String value, String function, String type) throws Exception {
		setValue(value, function, type, null, null);
	}

	public void setValue(String value, String function, String type, String key1) throws Exception {
		setValue(value, function, type, key1, null);
	}

	/**
	 * Replaces the setting of the (first) user in the store's context.
	 */
	public void setValue(String value, String function, String type, String key1, String key2) throws Exception {
		key1 = key(key1);
		key2 = key(key2);
		remove(function, type, key1, key2);
		String user = users[0] == null ? "" : users[0];
		UserSettingsTableDataBean bean = new UserSettingsTableDataBean();
		bean.setUserType(user.length() == 0 ? "G" : "U");
		bean.setUser(user);
		bean.setContext(context);
		bean.setFunction(function);
		bean.setType(type);
		bean.setKey1(key1);
		bean.setKey2(key2);
		bean.setUserEdit(true);
		bean.setExtraInfo(extraInfo(key1, key2));
		String text = value == null ? "" : value;
		int part = 0;
		do {
			bean.setSequenceNumber(part);
			bean.setValue(text.substring(Math.min(part * PART_LENGTH, text.length()), Math.min((part + 1) * PART_LENGTH,
					text.length())));
			getManager().create(bean);
			part++;
		} while (part * PART_LENGTH < text.length());
		clearCaches();
	}

	/**
	 * The keys of a setting as the user settings screen lists them (e.g. the name of a filter or
	 * chart), or null without keys.
	 */
	private static String extraInfo(String key1, String key2) {
		if (key1 == null) {
			return key2;
		}
		return key2 == null ? key1 : key1 + " / " + key2;
	}

	public void remove(String function, String type) throws Exception {
		remove(function, type, null, null);
	}

	public void remove(String function, String type, String key1) throws Exception {
		remove(function, type, key1, null);
	}

	public void remove(String function, String type, String key1, String key2) throws Exception {
		remove(function, type, key1, key2, false);
	}

	public void remove(String function, String type, String key1, boolean anyKey2) throws Exception {
		remove(function, type, key1, null, anyKey2);
	}

	private void remove(String function, String type, String key1, String key2, boolean anyKey2) throws Exception {
		String user = users[0] == null ? "" : users[0];
		Collection rows = getRows(user, context, function, type, key(key1), key(key2), anyKey2, false);
		for (Iterator it = rows.iterator(); it.hasNext();) {
			((UserSettingsTable) it.next()).delete();
		}
		clearCaches();
	}

	/**
	 * Removes all settings of the (first) user: in all contexts, or only in the store's context.
	 */
	public void remove(boolean allContexts) throws Exception {
		HashMap parameters = new HashMap();
		String filter = condition("user", users[0] == null ? "" : users[0], parameters);
		if (!allContexts) {
			filter += " && " + condition("context", context, parameters);
		}
		Query query = QueryFactory.create(filter);
		query.setParameters(parameters);
		for (Iterator it = getManager().getCollection(query).iterator(); it.hasNext();) {
			((UserSettingsTable) it.next()).delete();
		}
		clearCaches();
	}

	/**
	 * Returns the settings of the function and type, one per set of keys, each as the first user
	 * and context in the lookup order has it.
	 */
	public Collection getSettings(String function, String type) throws Exception {
		LinkedHashMap settings = new LinkedHashMap();
		String[] lookup = getUsers();
		String[] contexts = getContexts();
		for (int u = 0; u < lookup.length; u++) {
			for (int c = 0; c < contexts.length; c++) {
				LinkedHashMap found = new LinkedHashMap();
				Collection rows = getRows(lookup[u], contexts[c], function, type, null, null, false, true);
				for (Iterator it = rows.iterator(); it.hasNext();) {
					UserSettingsTable row = (UserSettingsTable) it.next();
					String keys = row.getKey1() + "|" + row.getKey2() + "|" + row.getKey3();
					if (settings.containsKey(keys)) {
						continue;
					}
					StoredSetting setting = (StoredSetting) found.get(keys);
					if (setting == null) {
						setting = new StoredSetting(row);
						found.put(keys, setting);
					} else {
						setting.value += row.getValue();
					}
				}
				settings.putAll(found);
			}
		}
		return new ArrayList(settings.values());
	}

	/**
	 * A setting with its whole value, as getSettings returns it.
	 */
	private static class StoredSetting implements Setting, Serializable {

		private static final long serialVersionUID = 1L;

		private String userType;
		private String user;
		private String context;
		private String function;
		private String type;
		private String key1;
		private String key2;
		private String key3;
		private String value;
		private boolean userEdit;

		StoredSetting(UserSettingsTable row) throws Exception {
			userType = row.getUserType();
			user = row.getUser();
			context = row.getContext();
			function = row.getFunction();
			type = row.getType();
			key1 = key(row.getKey1());
			key2 = key(row.getKey2());
			key3 = key(row.getKey3());
			value = row.getValue();
			userEdit = row.getUserEdit();
		}

		public String getUserType() {
			return userType;
		}

		public String getUser() {
			return user;
		}

		public String getContext() {
			return context;
		}

		public String getFunction() {
			return function;
		}

		public String getType() {
			return type;
		}

		public String getKey1() {
			return key1;
		}

		public String getKey2() {
			return key2;
		}

		public String getKey3() {
			return key3;
		}

		public String getValue() {
			return value;
		}

		public boolean getUserEdit() {
			return userEdit;
		}

	}

}
