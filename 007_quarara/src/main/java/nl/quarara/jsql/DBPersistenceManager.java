package nl.quarara.jsql;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.sql.ConnectionPool;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnectionPool;

public class DBPersistenceManager {

	private static ArrayList			connectionLyfreCycleListeners	= new ArrayList(1);

	private static ConnectionPool		defaultPool;
	private static Cache				applicationCache				= null;
	private static boolean				cachingOff;
	private static boolean				transactionCaching;

	private static InheritableThreadLocal	activeTransaction;

	static {

		// The caching mode is read once at class load and the modes exclude each other. Any value
		// other than these three leaves caching unset, so getCache returns null.
		cachingOff = "off".equals(DBConfig.getCaching());
		transactionCaching = "transaction".equals(DBConfig.getCaching());
		// Inheritable, so threads started while a transaction is bound see the parent's
		// transaction.
		activeTransaction = new InheritableThreadLocal();
		if ("application".equals(DBConfig.getCaching())) {
			applicationCache = new Cache();
		}
	}

	/**
	 * Sets the default database under a <i>application tag</i> for later use.
	 */
	public static void setDefaultDataBase(DBData defaultDBData) {

		DBData.setDefaultDBData(defaultDBData);
	}

	/**
	 * Returns <i>default</i> connection provider for specified <i>application tag</i>.
	 * 
	 * @param application application tag.
	 * @return default connection provider.
	 */
	public static ConnectionProvider getConnectionProvider(String application) throws Exception {

		return getConnectionProvider(DBData.getDefaultDBData(application));
	}

	/**
	 * Returns the <i>connection provider</i> for the specified database, taken from the active transaction if there is one.
	 * 
	 * @param dbData database
	 * @return connection provider
	 */
	public static ConnectionProvider getConnectionProvider(DBData dbData) throws Exception {

		// Inside a transaction the provider comes from it; otherwise it comes from the pool for
		// dbData.
		DBTransaction trans = (DBTransaction) activeTransaction.get();
		if (trans == null) {
			return DBConnectionPool.getInstance(dbData);
		}
		else {
			return trans.getConnectionProvider(dbData);
		}
	}

	public static void setTransaction(DBTransaction tx) {

		activeTransaction.set(tx);
	}

	public static DBTransaction getCurrentTransaction() {

		DBTransaction tx = (DBTransaction) activeTransaction.get();
		// Creates and binds a transaction on first use, so this never returns null, unlike
		// getTransaction.
		if (tx == null) {
			tx = new DBTransaction();
			DBPersistenceManager.setTransaction(tx);
		}
		return tx;
	}

	public static DBTransaction getTransaction() {

		return (DBTransaction) activeTransaction.get();
	}

	public static DBTransaction getNewTransaction() throws InvalidStateException {

		DBTransaction tx = (DBTransaction) activeTransaction.get();
		// A leftover inactive transaction is simply replaced; only an active one blocks.
		if ((tx != null) && tx.isActive()) {
			throw new InvalidStateException("Invoked DBTransaction.getNewTransaction() while current transaction still active. "
					+ "First submit or rollback current transaction before invoking getNewTransaction()");
		}

		tx = new DBTransaction();
		setTransaction(tx);
		return tx;
	}

	public static Cache getCache() {

		if (cachingOff) {
			return null;
		}
		else if (applicationCache != null) {
			return applicationCache;
		}
		else if (transactionCaching) {
			DBTransaction tx = (DBTransaction) activeTransaction.get();
			if (tx != null) {
				return tx.getCache();
			}
		}
		return null;
	}

	/**
	 * Set the application lifetime cache to the specified Cache. Fails when application caching is not activated.
	 */
	public static void setApplicationCache(Cache theCache) throws Exception {

		// applicationCache is non-null only when caching was configured as application, so this
		// test doubles as the activation check.
		if (applicationCache != null) {
			applicationCache = theCache;
		}
		else {
			throw new Exception("Caching is not activated for application, check your configuration!!");
		}
	}

	/**
	 * Tries to store the object in the (current) cache.
	 * 
	 * @param object object
	 * @return the cached (!) object.
	 */
	public static Object cache(Object object) {

		if (object == null) {
			return object;
		}
		else {
			Cache cache = getCache();
			if (cache != null) {
				// Callers should keep the returned object, which is the cached one and not
				// necessarily the argument.
				return cache.cache(object);
			}
		}
		return object;
	}

	/**
	 * Removes the given objects from the (current) cache.
	 * 
	 * @param aCollection objects
	 */
	public static void removeFromCache(Collection aCollection) {

		// Null or empty collections are ignored without touching the cache.
		if ((aCollection != null) && !aCollection.isEmpty()) {
			Cache cache = getCache();
			if (cache != null) {
				cache.removeFromCache(aCollection);
			}
		}
	}

	/**
	 * removes single object from the (current) cache.
	 * 
	 * @param entityObject .
	 */
	public static void removeFromCache(Object entityObject) {

		if (entityObject != null) {
			Cache cache = getCache();
			if (cache != null) {
				cache.removeFromCache(entityObject);
			}
		}
	}

	/**
	 * Invoke ConnectionLifeCycleListener.postConnected.
	 * 
	 * @param conn connection
	 */
	public static void invokeConnectionLifeCycleListenersPostConnected(Connection conn) throws Exception {

		ConnectionLifeCycleListener listener;

		// Listeners run in registration order; an exception from one skips the rest and reaches
		// the caller.
		for (int i = 0; i < connectionLyfreCycleListeners.size(); i++) {
			listener = (ConnectionLifeCycleListener) connectionLyfreCycleListeners.get(i);
			listener.postConnect(conn);
		}
	}

	/**
	 * Invoke ConnectionLifeCycleListener.preDisconnect.
	 * 
	 * @param conn connection
	 */
	public static void invokeConnectionLifeCycleListenersPreDisconnected(Connection conn) throws Exception {

		ConnectionLifeCycleListener listener;

		for (int i = 0; i < connectionLyfreCycleListeners.size(); i++) {
			listener = (ConnectionLifeCycleListener) connectionLyfreCycleListeners.get(i);
			listener.preDisconnect(conn);
		}
	}

	/**
	 * Adds a connection lifecycle listener to the list.
	 * 
	 * @param listener listener
	 */
	public static void add(ConnectionLifeCycleListener listener) {

		// A listener equal to one already registered is not added again.
		if (!connectionLyfreCycleListeners.contains(listener)) {
			connectionLyfreCycleListeners.add(listener);
		}
	}

}
