package nl.quarara.jsql.sql;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBConfig;
import nl.quarara.suite.db.impl.PersistenceMetaDataUserSettingsTable;

/**
 * Sets up the database of a connection pool when the pool is made. The schema and the tables of
 * the persistence meta data that are missing are created (DBConfig auto create), with the user
 * settings table (nl.quarara.jsql.UserSettings). Unless
 * skipConversion says so, the columns of the existing tables are brought in line with the meta
 * data (DBConfig auto add, modify and drop), postConvert runs and the new database version is
 * stored. finalize runs last, always.
 */
public abstract class DBManager {

	/**
	 * The table that holds the version of the data of a schema.
	 */
	private static final String VERSION_TABLE = "JSQLVERSION";

	protected DBConnectionPool pool;

	/**
	 * Returns the meta data of all tables of the application.
	 */
	public abstract PersistenceMetaData[] getPersistenceMetaDataArray();

	public void init(DBConnectionPool dbConnectionPool) throws RuntimeException {
		pool = dbConnectionPool;
		String application = pool.getDBData().getApplication();
		try {
			if (DBConfig.getAutoCreateTables(application)) {
				createSchema();
				createTables();
			}
			if (!skipConversion(pool)) {
				alterTables(DBConfig.getAutoAddColumns(application), DBConfig.getAutoModifyColumns(application),
						DBConfig.getAutoDropColumns(application));
				postConvert(pool);
				if (getNewDataBaseVersion() != null) {
					setCurrentDataBaseVersion(getNewDataBaseVersion());
				}
			}
			finalize(pool);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns true when the data need no conversion.
	 */
	protected boolean skipConversion(DBConnectionPool dbConnectionPool) throws Exception {
		String version = getNewDataBaseVersion();
		return version != null && version.equals(getCurrentDataBaseVersion());
	}

	/**
	 * Returns the version the data have after the conversion.
	 */
	protected String getNewDataBaseVersion() {
		return null;
	}

	/**
	 * Runs after the tables were converted, before the new version is stored.
	 */
	protected void postConvert(DBConnectionPool dbConnectionPool) throws Exception {
	}

	/**
	 * Runs at the end of init.
	 */
	protected void finalize(DBConnectionPool dbConnectionPool) throws Exception {
	}

	/**
	 * Returns the stored version of the data, or null when none is stored.
	 */
	protected String getCurrentDataBaseVersion() throws Exception {
		DBConnection con = pool.getConnection();
		try {
			if (!tableExists(con, VERSION_TABLE)) {
				return null;
			}
			PreparedStatement prep = con.createPreparedStatement("SELECT DBVERSION FROM " + pool.getPrefix()
					+ VERSION_TABLE, 1);
			try {
				ResultSet rs = prep.executeQuery();
				return rs.next() ? rs.getString(1) : null;
			} finally {
				prep.close();
			}
		} finally {
			pool.returnConnection(con);
		}
	}

	private void setCurrentDataBaseVersion(String version) throws Exception {
		DBConnection con = pool.getConnection();
		try {
			if (!tableExists(con, VERSION_TABLE)) {
				con.executeUpdate("CREATE TABLE " + pool.getPrefix() + VERSION_TABLE + " (DBVERSION VARCHAR(30))");
			}
			con.executeUpdate("DELETE FROM " + pool.getPrefix() + VERSION_TABLE);
			PreparedStatement prep = con.createPreparedStatement("INSERT INTO " + pool.getPrefix() + VERSION_TABLE
					+ " (DBVERSION) VALUES (?)", 0);
			try {
				prep.setString(1, version);
				prep.executeUpdate();
			} finally {
				prep.close();
			}
		} finally {
			pool.returnConnection(con);
		}
	}

	private void createSchema() throws Exception {
		String schema = pool.getSchema();
		if (schema == null || schema.length() == 0) {
			return;
		}
		DBConnection con = pool.getConnection();
		try {
			ResultSet rs = con.getConnection().getMetaData().getSchemas(null, schema.toUpperCase());
			boolean exists;
			try {
				exists = rs.next();
			} finally {
				rs.close();
			}
			if (!exists) {
				Log.info("Creating schema " + schema);
				con.executeUpdate("CREATE SCHEMA " + schema);
			}
		} finally {
			pool.returnConnection(con);
		}
	}

	private boolean tableExists(DBConnection con, String table) throws Exception {
		String schema = pool.getSchema();
		ResultSet rs = con.getConnection().getMetaData().getTables(null,
				schema == null || schema.length() == 0 ? null : schema.toUpperCase(), table.toUpperCase(), null);
		try {
			return rs.next();
		} finally {
			rs.close();
		}
	}

	/**
	 * Creates the missing tables with their constraints and indices, and the missing associative
	 * tables. Constraints are added after all tables exist, as they may refer to each other.
	 */
	private void createTables() throws Exception {
		PersistenceMetaData[] own = getPersistenceMetaDataArray();
		// every application keeps the settings of its users in the user settings table
		PersistenceMetaData[] pmds = new PersistenceMetaData[own.length + 1];
		System.arraycopy(own, 0, pmds, 0, own.length);
		pmds[own.length] = PersistenceMetaDataUserSettingsTable.getInstance();
		LinkedHashSet created = new LinkedHashSet();
		DBConnection con = pool.getConnection();
		try {
			for (int i = 0; i < pmds.length; i++) {
				if (!(pmds[i] instanceof ExtendedPersistenceMetaData) || !((ExtendedPersistenceMetaData) pmds[i]).definesTable()) {
					continue;
				}
				ExtendedPersistenceMetaData pmd = (ExtendedPersistenceMetaData) pmds[i];
				if (!tableExists(con, pmd.getTableName(pool))) {
					Log.info("Creating table " + pool.getPrefix() + pmd.getTableName(pool));
					con.executeUpdate(pmd.getTableDefinition(pool));
					created.add(pmd);
				}
				Map associative = pmd.getAssociativeTableDefinitions(pool);
				for (Iterator it = associative.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					if (!tableExists(con, (String) entry.getKey())) {
						con.executeUpdate((String) entry.getValue());
					}
				}
			}
			// a constraint or index that cannot be made (as a foreign key to a table of another
			// application) is logged; the tables are usable without it
			for (Iterator tables = created.iterator(); tables.hasNext();) {
				ExtendedPersistenceMetaData pmd = (ExtendedPersistenceMetaData) tables.next();
				String table = pool.getPrefix() + pmd.getTableName(pool);
				Map constraints = pmd.getConstraintDefinitions(pool);
				for (Iterator it = constraints.values().iterator(); it.hasNext();) {
					try {
						con.executeUpdate("ALTER TABLE " + table + " ADD " + it.next());
					} catch (SQLException e) {
						Log.warn("Constraint of " + table + " not made: " + e.getMessage());
					}
				}
				Map indices = pmd.getIndexDefinitions(pool);
				for (Iterator it = indices.values().iterator(); it.hasNext();) {
					try {
						con.executeUpdate("CREATE " + it.next());
					} catch (SQLException e) {
						Log.warn("Index of " + table + " not made: " + e.getMessage());
					}
				}
			}
		} finally {
			pool.returnConnection(con);
		}
	}

	/**
	 * Adds the columns that the meta data define and the tables lack, changes the type of columns
	 * whose length differs, and drops the columns that the meta data do not define.
	 */
	private void alterTables(boolean add, boolean modify, boolean drop) throws Exception {
		if (!add && !modify && !drop) {
			return;
		}
		PersistenceMetaData[] pmds = getPersistenceMetaDataArray();
		DBConnection con = pool.getConnection();
		try {
			DatabaseMetaData meta = con.getConnection().getMetaData();
			for (int i = 0; i < pmds.length; i++) {
				if (!(pmds[i] instanceof ExtendedPersistenceMetaData) || !((ExtendedPersistenceMetaData) pmds[i]).definesTable()) {
					continue;
				}
				ExtendedPersistenceMetaData pmd = (ExtendedPersistenceMetaData) pmds[i];
				String tableName = pmd.getTableName(pool);
				String table = pool.getPrefix() + tableName;
				String schema = pool.getSchema();
				HashMap existing = ColumnDefinition.getColumnDefinitions(
						schema == null || schema.length() == 0 ? null : schema.toUpperCase(),
						tableName.toUpperCase(), "%", meta);
				if (existing.isEmpty()) {
					continue;
				}
				String[][] columns = pmd.getColumnDefinitions(pool);
				HashSet defined = new HashSet();
				for (int c = 0; c < columns.length; c++) {
					String name = columns[c][0].toUpperCase();
					defined.add(name);
					ColumnDefinition column = (ColumnDefinition) existing.get(name);
					if (column == null) {
						if (add) {
							Log.info("Adding column " + name + " to " + table);
							con.executeUpdate("ALTER TABLE " + table + " ADD COLUMN " + columns[c][0] + " " + columns[c][1]
									+ (columns[c][2] == null ? "" : " DEFAULT " + columns[c][2]) + columns[c][3]);
						}
					} else if (modify && lengthDiffers(columns[c][1], column)) {
						Log.info("Changing column " + name + " of " + table + " to " + columns[c][1]);
						con.executeUpdate("ALTER TABLE " + table + " ALTER COLUMN " + columns[c][0] + " SET DATA TYPE "
								+ columns[c][1]);
					}
				}
				if (drop) {
					for (Iterator it = existing.keySet().iterator(); it.hasNext();) {
						String name = (String) it.next();
						if (!defined.contains(name)) {
							Log.info("Dropping column " + name + " of " + table);
							con.executeUpdate("ALTER TABLE " + table + " DROP COLUMN " + name);
						}
					}
				}
			}
		} finally {
			pool.returnConnection(con);
		}
	}

	/**
	 * True when the SQL definition, as "VARCHAR(30)" or "DECIMAL(15,5)", gives another length or
	 * scale than the column has.
	 */
	private static boolean lengthDiffers(String definition, ColumnDefinition column) {
		int open = definition.indexOf('(');
		int close = definition.indexOf(')');
		if (open < 0 || close < open) {
			return false;
		}
		String[] size = definition.substring(open + 1, close).split(",");
		if (Integer.parseInt(size[0].trim()) != column.columnSize) {
			return true;
		}
		return size.length > 1 && Integer.parseInt(size[1].trim()) != column.decimalDigits;
	}

}
