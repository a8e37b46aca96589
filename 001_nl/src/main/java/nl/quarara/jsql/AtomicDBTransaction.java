package nl.quarara.jsql;

import java.util.ArrayList;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.ORMapping;

/**
 * The part of a DBTransaction on one database: the connection provider the business objects use
 * while the transaction is the thread's transaction. While the transaction is active, every
 * statement runs on one connection without auto commit; otherwise connections come from the pool.
 * It keeps the business objects that take part (as listeners) and those whose update waits for
 * the commit.
 */
public class AtomicDBTransaction implements ConnectionProvider {

	private DBTransaction transaction;
	private DBConnectionPool pool;
	private DBConnection connection;
	private ArrayList listeners = new ArrayList();
	private ArrayList deferred = new ArrayList();

	AtomicDBTransaction(DBTransaction transaction, DBConnectionPool pool) {
		this.transaction = transaction;
		this.pool = pool;
	}

	public boolean isActive() {
		return transaction.isActive();
	}

	public DBConnection getConnection() throws Exception {
		if (!isActive()) {
			return pool.getConnection();
		}
		if (connection == null) {
			connection = pool.getConnection();
			connection.getConnection().setAutoCommit(false);
		}
		return connection;
	}

	/**
	 * The connection of the transaction stays with it until the end.
	 */
	public void returnConnection(DBConnection con) throws Exception {
		if (con != connection) {
			pool.returnConnection(con);
		}
	}

	/**
	 * Returns the connection to write the business object with.
	 */
	public DBConnection getConnectionForUpdate(BusinessObject_Impl businessObject) throws Exception {
		if (!isActive()) {
			throw new InvalidStateException("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
		return getConnection();
	}

	/**
	 * The listener is told of the commit or rollback of the transaction.
	 */
	public void addListener(DBTransactionListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * The business object is saved when the transaction commits.
	 */
	public void setDeferedForUpdate(BusinessObject_Impl businessObject) {
		if (!deferred.contains(businessObject)) {
			deferred.add(businessObject);
		}
	}

	void saveDeferred() throws Exception {
		for (int i = 0; i < deferred.size(); i++) {
			BusinessObject_Impl businessObject = (BusinessObject_Impl) deferred.get(i);
			if (!businessObject.isDeleted()) {
				businessObject.save();
			}
		}
		deferred.clear();
	}

	void commitConnection() throws Exception {
		if (connection != null) {
			connection.getConnection().commit();
		}
	}

	void rollbackConnection() throws Exception {
		if (connection != null) {
			connection.getConnection().rollback();
		}
	}

	/**
	 * Tells the listeners and gives the connection back to the pool.
	 */
	void end(boolean committed) {
		for (int i = 0; i < listeners.size(); i++) {
			DBTransactionListener listener = (DBTransactionListener) listeners.get(i);
			try {
				if (committed) {
					listener.commit();
				} else {
					listener.rollback(true);
				}
			} catch (Exception e) {
				Log.error(e);
			}
		}
		listeners.clear();
		deferred.clear();
		if (connection != null) {
			try {
				connection.getConnection().setAutoCommit(true);
				pool.returnConnection(connection);
			} catch (Exception e) {
				Log.error(e);
				connection.disconnect();
			}
			connection = null;
		}
	}

	public String getPrefix() {
		return pool.getPrefix();
	}

	public String getSearchStringEscape() {
		return pool.getSearchStringEscape();
	}

	public DBMapping getDBMapping() {
		return pool.getDBMapping();
	}

	public ORMapping getORMapping() {
		return pool.getORMapping();
	}

	public DBData getDBData() {
		return pool.getDBData();
	}

	public int getDBId() {
		return pool.getDBId();
	}

}
