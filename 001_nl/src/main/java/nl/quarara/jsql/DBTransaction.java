package nl.quarara.jsql;

import java.util.ArrayList;
import java.util.Hashtable;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnectionPool;

/**
 * A transaction of the current thread over one or more databases (see DBPersistenceManager). Per
 * DBData it hands out an AtomicDBTransaction as connection provider. While the transaction is
 * active, all statements on a database run on one connection without auto commit; commit and
 * rollback end it on every database and tell the business objects that took part. An ended
 * transaction is no longer the thread's transaction.
 */
public class DBTransaction {

	private boolean active;

	/**
	 * The AtomicDBTransaction by DBData, in the order they were made.
	 */
	private Hashtable providers = new Hashtable();
	private ArrayList order = new ArrayList();

	private Cache cache = new Cache();

	public DBTransaction() {
	}

	public void begin() throws Exception {
		if (active) {
			throw new InvalidStateException("Transaction already active");
		}
		active = true;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * The cache of objects read or written in this transaction (DBConfig caching "transaction").
	 */
	public Cache getCache() {
		return cache;
	}

	public synchronized ConnectionProvider getConnectionProvider(DBData dbData) throws Exception {
		AtomicDBTransaction provider = (AtomicDBTransaction) providers.get(dbData);
		if (provider == null) {
			provider = new AtomicDBTransaction(this, DBConnectionPool.getInstance(dbData));
			providers.put(dbData, provider);
			order.add(provider);
		}
		return provider;
	}

	/**
	 * Saves the objects whose updates were deferred, commits every database and then tells the
	 * participating objects. When a database fails to commit, everything is rolled back and the
	 * exception is thrown.
	 */
	public synchronized void commit() throws Exception {
		if (!active) {
			throw new InvalidStateException("Transaction not active");
		}
		try {
			for (int i = 0; i < order.size(); i++) {
				((AtomicDBTransaction) order.get(i)).saveDeferred();
			}
			for (int i = 0; i < order.size(); i++) {
				((AtomicDBTransaction) order.get(i)).commitConnection();
			}
		} catch (Exception e) {
			rollback();
			throw e;
		}
		active = false;
		for (int i = 0; i < order.size(); i++) {
			((AtomicDBTransaction) order.get(i)).end(true);
		}
		finish();
	}

	/**
	 * Rolls every database back and sets the participating objects back to the state they had in
	 * the database when the transaction began. Rolling back an ended transaction does nothing.
	 */
	public synchronized void rollback() throws Exception {
		if (!active) {
			return;
		}
		active = false;
		for (int i = 0; i < order.size(); i++) {
			try {
				((AtomicDBTransaction) order.get(i)).rollbackConnection();
			} catch (Exception e) {
				Log.error(e);
			}
		}
		for (int i = 0; i < order.size(); i++) {
			((AtomicDBTransaction) order.get(i)).end(false);
		}
		finish();
	}

	private void finish() {
		providers.clear();
		order.clear();
		cache.clear();
		if (DBPersistenceManager.getTransaction() == this) {
			DBPersistenceManager.setTransaction(null);
		}
	}

}
