package nl.quarara.jsql;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The connection settings of one database: the application it belongs to, a name, the JDBC
 * driver and URL, the schema (the library) and the user. Connection pools and managers are kept
 * per DBData; two DBData with the same name are equal.
 */
public class DBData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The default DBData by application.
	 */
	private static Hashtable defaults = new Hashtable();

	private String application;
	private String name;
	private String driver;
	private String url;
	private String schema;
	private String user;
	private String password;

	public DBData(String application, String name, String driver, String url, String schema, String user,
			String password) {
		this.application = application;
		this.name = name;
		this.driver = driver;
		this.url = url;
		this.schema = schema == null ? "" : schema;
		this.user = user;
		this.password = password;
	}

	/**
	 * Returns the default DBData of the application: the one set with setDefaultDBData, or else one
	 * made from DBConfig and named after the application.
	 */
	public static DBData getDefaultDBData(String application) {
		synchronized (defaults) {
			DBData dbData = (DBData) defaults.get(application);
			if (dbData == null) {
				dbData = new DBData(application, application, DBConfig.getJDBCDriver(application),
						DBConfig.getURL(application), DBConfig.getSchema(application), DBConfig.getUser(application),
						DBConfig.getPassword(application));
				defaults.put(application, dbData);
			}
			return dbData;
		}
	}

	/**
	 * Makes the DBData the default of its application.
	 */
	public static void setDefaultDBData(DBData dbData) {
		defaults.put(dbData.getApplication(), dbData);
	}

	public String getApplication() {
		return application;
	}

	public String getName() {
		return name;
	}

	public String getDriver() {
		return driver;
	}

	public String getURL() {
		return url;
	}

	public String getSchema() {
		return schema;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Identifies the database the data lives in: DBData of several names that reach the same
	 * database and schema share the id, and with it the cached objects.
	 */
	public int getDBId() {
		return (url + "|" + schema.toUpperCase()).hashCode();
	}

	public boolean equals(Object object) {
		return object instanceof DBData && name.equals(((DBData) object).getName());
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}

}
