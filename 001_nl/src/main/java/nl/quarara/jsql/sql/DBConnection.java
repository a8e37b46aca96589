package nl.quarara.jsql.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBPersistenceManager;

/**
 * Wraps one JDBC Connection, one reused plain Statement and a cache of at most 254 prepared
 * statements under caller-chosen keys. Nothing here is synchronized.
 */
public class DBConnection{
    
    protected String urlText = new String();
    protected String driver = new String();
    protected String user = new String();
    protected String password = new String();
    protected Connection con = null;
    protected boolean connected = false;
    
	private HashMap preparedStatementMap = new HashMap();
	private ArrayList preparedStatementList = new ArrayList();

    private DBMapping mapping;

    public DBConnection(String _driver, String _url, String _user, String _password, DBMapping _mapping) {
        urlText = _url;
        driver = _driver;  
        user = _user;
        password = _password;
        mapping = _mapping;  
    }
    
    public boolean connect() {        
    	// connect_DB returns true or throws, so a failure reaches the caller as a RuntimeException
    	// rather than as false.
    	if (connect_DB()) {
            Log.info("Connected to Database: "+urlText);
            return true;
    	} else {
            Log.error("Failed to connect to Database: "+urlText+".\nSee previous messages!");
            return false;
        }
    }
    
    /**
     * Connect to the database
     * 
     * @return true if succesfull connect; throws a RuntimeException if not
     */
    public boolean connect_DB() {
        // loadDriver only logs its failures; a missing driver then surfaces as an exception from
        // DriverManager.getConnection.
        loadDriver(driver);        
        Log.info("Connecting to " + urlText + " ... ");
        try{
            con = DriverManager.getConnection( urlText, user,  password);
            // An exception from a listener is handled like a connect failure: connected stays
            // false and a RuntimeException is thrown.
            DBPersistenceManager.invokeConnectionLifeCycleListenersPostConnected(con);
            Log.info("Succesful connected to "+con.getMetaData().getDatabaseProductName() +" "+con.getMetaData().getDatabaseProductVersion() );            
            connected = true;
            return true;
        } catch (Exception e) {
            Log.info("Cann not connect to "+urlText);
            Log.error( e.getMessage());
            e.printStackTrace();
            connected = false;
            throw new RuntimeException(e.getMessage());
        }
    }

    public void disconnect() {
      try {
        // The pre-disconnect listeners run only while the connection is still open.
        if ((con != null) && (!con.isClosed())) {
        	DBPersistenceManager.invokeConnectionLifeCycleListenersPreDisconnected(con);
          con.close();
        }
    
      } catch (Exception e) {
    	  // Close errors are logged only in debug mode.
    	  if (Log.debug()) {
    		  Log.error(e);
    	  }
      	} finally {
          // Cleared even when close fails, so isConnected() is false afterwards.
          con = null;
      }
      connected = false;
    }
    
    public ResultSet executeQuery(String query) throws SQLException {
    	return executeQuery( query, false);
    }

    /**
     * One Statement shared by executeQuery and executeUpdate, created lazily and closed by
     * reset(). In JDBC, closing or re-executing a Statement closes its ResultSet. A ResultSet from
     * executeQuery therefore stays usable only until the next query, update or reset.
     */
    private Statement stmt;
    
    public void reset() {
    	if( stmt != null) {
    		try {
    			stmt.close();
    		}
    		catch (Exception e) { }
    		stmt = null;
    	}
    }
    
    public ResultSet executeQuery(String sql, boolean silent) throws SQLException {
        ResultSet rs = null;
        boolean debug = Log.debug() && !silent;
        // The SQL is converted to the vendor specific form first, and the converted text is what
        // gets logged.
        String query = mapping.convertSQLStatement(sql);
        if(debug) Log.debug("Executing query "+query);
        try{
            if( stmt == null) {
            	stmt = con.createStatement();
            }
            // true means the first result is a ResultSet. Otherwise there is nothing to hand back,
            // and the statement is closed.
            if(stmt.execute(query)) {
                rs = stmt.getResultSet();
                if ( rs != null) {
                    if(debug) Log.debug("SQL Executed resultset available");
                }
                else {
                	reset();
                    if(debug) Log.debug("SQL Executed no resultset available");
                }
            }
            else {
            	reset();
                if(debug) Log.debug("SQL Executed no resultset available");
            }
        } catch (SQLException e) {
            if(debug) Log.warn("SQLState: "+e.getSQLState() );
            if(!silent)
                Log.error("Exception '"+ e.getMessage() +"' thrown while executing statement '"+ query +"'.");
            // The statement is left open for reuse by the next call.
            throw e;
        }
        if(debug) Log.debug("Return resultset = "+rs);
        return rs;
    }
    
    public int executeUpdate(String update) throws SQLException {
    	return executeUpdate( update, false);
    }
    
    /**
     * @param sql the statement we want to execute. This updates the state of the database and returns the number of updated records. The original string will be converted to a vendor specific statement.
     */
    public int executeUpdate(String sql, boolean silent) throws SQLException {
        int rst = 0;
        boolean debug = !silent && Log.debug();
        String update = mapping.convertSQLStatement(sql);
        if(debug) Log.debug("Executing update "+update);
        try{
            if(stmt == null) stmt = con.createStatement();
            rst = stmt.executeUpdate(update);
            if(debug) Log.debug(rst+" rows updated");
        } catch (SQLException e) {
            if(debug) Log.warn("SQLState "+e.getSQLState() );
            if(debug) {
                Log.error(e.getMessage());
                e.printStackTrace();
            }
            if (!silent)
                Log.error("Exception '"+ e.getMessage() +"' thrown while executing statement '"+ update +"'.");            
            throw e;
        } finally {
        	// Closes the statement after every update, whether it succeeded or failed; this also
        	// closes any ResultSet still open from executeQuery.
        	reset();
        }
        return rst;
    }
    
    /**
     * Returns the URL of this connection
     *
     * @return a string representing the URL of the connection
     */
    public String getUrl() {
        return urlText;
    }

    /**
     * Returns the JDBC Connection
     * 
     * @return a JDBC connection
     */
    public java.sql.Connection getConnection() {
         return con; 
    }
    
    /**
     * Returns whether or not connect
     * 
     * @return true if connected, false if not
     */
    public boolean isConnected() {
    	try {
    		// The flag alone is not enough: the connection must also exist and be open. Any error
    		// counts as not connected.
    		return connected && con != null && !con.isClosed();
    	}
    	catch (Exception e) {
    		return false;
    	}
    }

    
    /** This method tries to load the
     * specified driver.
     *
     * @param driver java.lang.String - The name of the driver to load.
     */ 
    public void loadDriver(String driver) {	
        try {
            Log.info("Loading driver: " + driver + "...");
            // Loading the class lets the driver register itself with DriverManager. Blanks around
            // the name are trimmed, and failures, including a null name, are only logged.
            Class.forName(driver.trim()).newInstance();
            Log.info("success!");
        } catch (Exception e) {
            Log.error( e.getMessage());
            e.printStackTrace();
        }
    }
 	
    /**
     * Returns the cached statement with its parameters cleared. Returns null when the key is
     * unknown or clearing fails; in that case the entry stays in the cache.
     */
    public PreparedStatement getPreparedStatement( String key) {
        PreparedStatement ps = (PreparedStatement) preparedStatementMap.get( key);
		if( ps != null) {
			try {
				ps.clearParameters();
			} catch (Exception e) {
                ps = null;
            }
		}
        return ps;
    }
    
    public void addPreparedStatement( String key, PreparedStatement statement) {
		// At 254 entries, the entry added earliest is closed and dropped before the put, so the
		// map never exceeds 254. Order is by insertion, not by use.
		if( preparedStatementMap.size() >= 254) {
			removePreparedStatement();
		}
        preparedStatementMap.put( key, statement);
		preparedStatementList.add( key);
    }
    
    private void removePreparedStatement() {
		Object key = preparedStatementList.get( 0);
        PreparedStatement statement;
        statement = (java.sql.PreparedStatement) preparedStatementMap.get( key);
        try{
            // A caller still holding the evicted statement is left with a closed statement.
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        preparedStatementMap.remove( key);
		preparedStatementList.remove( 0);
    }
    
    public  PreparedStatement getPreparedStatement(String key, String sql) throws Exception {
        // maxRows 0 means no row limit in JDBC setMaxRows.
        return getPreparedStatement( key, sql, 0);
    }
    
    /**
     * Returns the prepared statement cached under the given key, or creates one from
     * the sql converted to the vendor specific form, with the given maximum number of rows,
     * and caches it under the key.
     *
     */
    public  PreparedStatement getPreparedStatement(String key, String sql, int maxRows)
        throws Exception {
	
	    // An existing key wins: sql and maxRows are ignored for it.
	    if( preparedStatementMap.containsKey( key)) {
	        return getPreparedStatement( key);
	    }
	
        PreparedStatement  statement;       
        
        statement = createPreparedStatement(mapping.convertSQLStatement(sql), maxRows);
        
        addPreparedStatement( key, statement);
        return statement;
    }
    
    
    /**
     * 
     * Creates a prepared statement for the given sql, limited to the
     * given maximum number of rows.
     * 
     * @throws Exception when a database access error occurs or this method is called on a closed connection
     */
    public PreparedStatement createPreparedStatement(String sql, int maxRows) throws Exception {
        PreparedStatement  stmt = con.prepareStatement( sql);
        stmt.setMaxRows(maxRows);
        return stmt;
    }
 
    /*
     * Close the connection
     * 
     */
    protected void finalize() throws Throwable {
        // Closes the JDBC connection when the object is collected, without the pre-disconnect
        // listeners that disconnect() runs.
        if (con !=null) {
            con.close();
            con = null;
        }
        super.finalize();
    }
    
    /**
     * Set and read only by code in this package; the caller decides the unit of time.
     */
    private long pooledAt;
    
    /*package*/
    void setPooledAt(long time) {
        pooledAt = time;
    }
    
    /*package*/
    long getPooledAt() {
        return pooledAt;
    }
    
    /**
     * The thread that returned this connection to the pool last; set and read only by code in this package.
     */
    private Thread pooledBy;
    
    /*package*/
    void setPooledBy(Thread thread) {
        pooledBy = thread;
    }
    
    /*package*/
    Thread getPooledBy() {
        return pooledBy;
    }
    
}
