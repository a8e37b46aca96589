/*
 * Base for one-off data conversions: the constructor takes a connection and the schema's DBData
 * from the pool, and convert() runs execute() only when the subclass's doExecute() returns true.
 * Subclasses issue raw SQL through executeSQL on that one shared connection.
 */
package nl.quarara.matching.conversion;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.matching.boadapters.BOAdapter;

public abstract class ConvertData {
	
	protected DBConnectionPool pool;
	protected DBConnection connection;
	protected DBData dbData;
	
	public ConvertData(DBConnectionPool pool) throws Exception {
		this.pool = pool;
		connection = pool.getConnection();
		dbData = BOAdapter.getDBData(pool.getSchema());
	}
	
	/**
	 * Callers use this rather than execute() so the doExecute() check is never bypassed.
	 */
	public void convert() throws Exception {
		if (doExecute()) {
			execute();
		}
	}
	
	protected abstract boolean doExecute() throws Exception;
	protected abstract void execute() throws Exception;
	
	/**
	 * A failing statement is logged and the error is passed on to the caller.
	 */
	protected void executeSQL(String sqlStatement) throws Exception {
		try {
			connection.executeUpdate(sqlStatement);
		} catch (Exception e) {
			Log.error(e);
			throw e;
		}
	}

}
