package nl.quarara.jsql.sql;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;

/**
 * The pool of connections of one DBData. A pool is made on first use of its DBData; when it is
 * the first pool of its database, the DBManager that DBConfig names for the application sets up
 * the database (missing tables, conversions). Connections that stood unused in the pool too long are closed rather than handed
 * out again. A returned connection goes only to the thread that returned it while that thread lives, as the managers hand
 * on result sets read after their connection is returned.
 */
public class DBConnectionPool extends ConnectionPool {

	private static final long serialVersionUID = 1L;

	/**
	 * Milliseconds a free connection may wait in the pool before it is closed.
	 */
	private static final long MAX_IDLE = 30 * 60 * 1000L;

	/**
	 * The pools by DBData name.
	 */
	private static Hashtable pools = new Hashtable();

	/**
	 * The databases (manager class and DBData id) that a DBManager has set up.
	 */
	private static HashSet initialized = new HashSet();

	private DBData dbData;
	private DBMapping dbMapping = new DBMapping();
	private ORMapping orMapping = new ORMapping();
	private transient ArrayList free = new ArrayList();
	private String searchStringEscape;

	private DBConnectionPool(DBData dbData) {
		this.dbData = dbData;
	}

	/**
	 * Returns the pool of the DBData, making it (and setting up its database) on first use.
	 */
	public static DBConnectionPool getInstance(DBData dbData) throws Exception {
		DBConnectionPool pool;
		synchronized (pools) {
			pool = (DBConnectionPool) pools.get(dbData.getName());
			if (pool != null) {
				return pool;
			}
			pool = new DBConnectionPool(dbData);
			// registered before the DBManager runs, so that the manager can use the pool
			pools.put(dbData.getName(), pool);
			String managerClass = DBConfig.getDBManager(dbData.getApplication());
			// a database is set up once, whatever the number of DBData names that reach it
			if (managerClass != null && managerClass.trim().length() > 0
					&& initialized.add(managerClass.trim() + "|" + dbData.getDBId())) {
				try {
					DBManager manager = (DBManager) Class.forName(managerClass.trim()).newInstance();
					manager.init(pool);
				} catch (Exception e) {
					initialized.remove(managerClass.trim() + "|" + dbData.getDBId());
					pools.remove(dbData.getName());
					pool.disconnectAll();
					Log.error("Database manager " + managerClass + " failed for " + dbData.getName() + ": " + e.getMessage());
					throw e;
				}
			}
		}
		return pool;
	}

	/**
	 * Closes and forgets the pool of the DBData's name, so that the next use connects with the
	 * settings of the DBData given then.
	 */
	public static void reset(DBData dbData) {
		DBConnectionPool pool = (DBConnectionPool) pools.remove(dbData.getName());
		if (pool != null) {
			pool.disconnectAll();
		}
	}

	/**
	 * Closes and forgets all pools.
	 */
	public static void disconnectAllPools() {
		Collection all;
		synchronized (pools) {
			all = new ArrayList(pools.values());
			pools.clear();
		}
		for (Iterator it = all.iterator(); it.hasNext();) {
			((DBConnectionPool) it.next()).disconnectAll();
		}
	}

	/**
	 * Closes the free connections of this pool.
	 */
	public synchronized void disconnectAll() {
		for (int i = 0; i < free.size(); i++) {
			((DBConnection) free.get(i)).disconnect();
		}
		free.clear();
	}

	public String getSchema() {
		return dbData.getSchema();
	}

	/**
	 * The schema and a dot, put before table names; empty without schema.
	 */
	public String getPrefix() {
		String schema = getSchema();
		return schema == null || schema.length() == 0 ? "" : schema + ".";
	}

	public String getDriver() {
		return dbData.getDriver();
	}

	public DBData getDBData() {
		return dbData;
	}

	public DBMapping getDBMapping() {
		return dbMapping;
	}

	public ORMapping getORMapping() {
		return orMapping;
	}

	public String getSearchStringEscape() {
		if (searchStringEscape == null) {
			try {
				DBConnection con = getConnection();
				try {
					searchStringEscape = con.getConnection().getMetaData().getSearchStringEscape();
				} finally {
					returnConnection(con);
				}
			} catch (Exception e) {
				Log.error(e.getMessage());
				return "\\";
			}
		}
		return searchStringEscape;
	}

	public boolean sameDataBase(ConnectionPool other) {
		return other != null && other.getDBId() == getDBId();
	}

	/**
	 * Returns a free connection that this thread returned, or one whose thread has ended, or a new one.
	 */
	public DBConnection getConnection() throws Exception {
		long now = System.currentTimeMillis();
		synchronized (this) {
			DBConnection left = null;
			for (int i = free.size() - 1; i >= 0; i--) {
				DBConnection con = (DBConnection) free.get(i);
				if (now - con.getPooledAt() >= MAX_IDLE || !con.isConnected()) {
					free.remove(i);
					con.disconnect();
				} else if (con.getPooledBy() == Thread.currentThread()) {
					free.remove(i);
					return con;
				} else if (left == null && !con.getPooledBy().isAlive()) {
					left = con;
				}
			}
			if (left != null) {
				free.remove(left);
				return left;
			}
		}
		DBConnection con = new DBConnection(dbData.getDriver(), dbData.getURL(), dbData.getUser(), dbData.getPassword(),
				dbMapping);
		con.connect();
		return con;
	}

	/**
	 * Takes a connection back. A connection that is closed, or still in a transaction, is not kept.
	 */
	public void returnConnection(DBConnection con) throws Exception {
		if (con == null) {
			return;
		}
		if (!con.isConnected() || !con.getConnection().getAutoCommit()) {
			con.disconnect();
			return;
		}
		con.setPooledAt(System.currentTimeMillis());
		con.setPooledBy(Thread.currentThread());
		synchronized (this) {
			if (!free.contains(con)) {
				free.add(con);
			}
		}
	}

}
