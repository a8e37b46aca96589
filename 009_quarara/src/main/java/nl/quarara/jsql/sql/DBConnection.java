package nl.quarara.jsql.sql;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBPersistenceManager;

/**
 * This class is used to connect to a database.
 * To connect to a sql_jdbc_driver a connect string must be given to the constructor ({@link DBConnection#DBConnection(String, String, String, String, DBMapping)}).
 * After creation of a DBConnection object the next step is to establish a connection to the data source by the method {@link #connect()}.
 */

public class DBConnection
{
	protected String urlText = new String();
	
	protected String driver = new String();
	
	protected String user = new String();
	
	protected String password = new String();
	
	protected java.sql.Connection con = null;
	
	protected boolean connected = false;
	
	/**
	 * Cache of prepared statements by key; preparedStatementList holds the same keys in insertion
	 * order so the oldest can be evicted first.
	 */
	private HashMap preparedStatementMap = new HashMap();
	
	private ArrayList preparedStatementList = new ArrayList();
	
	/**
	 * Mapping object containing the query substitutions
	 */
	private DBMapping mapping;

	/**
	 * Statement used to execute queries and updates
	 */
	private java.sql.Statement stmt;

	/**
	 * epoch time this connection was pooled at
	 */
	private long pooledAt;


	public DBConnection (String _driver, String _url, String _user, String _password, DBMapping _mapping)
	{
		this.urlText = _url;
		this.driver = _driver;
		this.user = _user;
		this.password = _password;
		mapping = _mapping;
	}
	
	
	/**
	 * This method must be called at first, 
	 * after that you can use {@link #executeQuery(String)} and {@link #executeUpdate(String)} to access the database.
	 * @return 
	 */
	public boolean connect ()
	{
		if (connect_DB())
		{
			Log.info("Connected to Database: "+urlText);
			return true;
		}
		else
		{
			Log.error("Failed to connect to Database: "+urlText+".\nSee previous messages!");
			return false;
		}
	}


	public boolean connect_DB ()
	{
		loadDriver(this.driver);
		Log.info("Connecting to " + urlText + " ... ");
		try
		{			
			this.con = java.sql.DriverManager.getConnection(this.urlText, this.user, this.password);
			// force creation of the job id, by retrieving it.
			((com.ibm.as400.access.AS400JDBCConnection)this.con).getServerJobIdentifier();
			// inform listeners that a new connection has been created
			DBPersistenceManager.invokeConnectionLifeCycleListenersPostConnected(con);			
			Log.info("Succesful connected to "+ this.con.getMetaData().getDatabaseProductName() + " " + this.con.getMetaData().getDatabaseProductVersion());
			this.connected = true;
			return true;			
		}
		catch (Exception e) 
		{
			Log.info("Cann not connect to " + urlText);
			Log.error(e.getMessage());
			e.printStackTrace();
			this.connected = false;
			// A failed connect throws rather than returning false, so connect() never reaches its
			// failure branch through this path.
			throw new RuntimeException(e.getMessage());
		}		
	}


	/**
	 * Disconnect database connection.
	 */
	public void disconnect ()
	{
		try
		{
			if (con != null && !con.isClosed())
			{
				// inform listeners that a connection will be closed
				DBPersistenceManager.invokeConnectionLifeCycleListenersPreDisconnected(con);				
				con.close();
			}
		}
		catch (Exception e)
		{
			if (Log.debug()) {
				Log.error(e);
			}
		}
		finally
		{
			reset();
			con = null;
		}
		connected = false;
	}


	/**
	 * Execute a SQL-select-statement. The result is given in an resultset.
	 * @param statement SQL select statement to execute
	 * @return (java.sql.ResultSet) resultset - rows found with this statement
	 * @throws SQLException
	 */
	public java.sql.ResultSet executeQuery (String statement) 
		throws java.sql.SQLException
	{
		return executeQuery(statement, false);
	}		
	
	
	/**
	 * Execute a SQL-statement. The result is given in an resultset,
	 * or null when the statement produces no resultset.
	 * @param statement SQL statement to execute
	 * @param noLogging true|false
	 * @return (java.sql.ResultSet) resultset - rows found with this statement
	 * @throws SQLException
	 */
	public java.sql.ResultSet executeQuery (String statement, boolean noLogging) 
		throws java.sql.SQLException
	{			
		java.sql.ResultSet rs = null;
		boolean logging = Log.debug() && !noLogging;		
		// Both query and update pass the text through the mapping first, so logged and executed
		// SQL is the converted form.
		String sql_ = mapping.convertSQLStatement(statement);
		if (logging) {
			Log.debug("Executing query "+sql_);
		}
		try
		{
			// One Statement is shared; a returned ResultSet stays open only until the next reset
			// or execute on this connection.
			if (stmt == null) {
				stmt = con.createStatement();
			}
			if( stmt.execute(sql_) == true) {
				// The statement returns a ResultSet object
				rs = stmt.getResultSet();				
				if (rs != null) {
					if (logging) {
						Log.debug("SQL Executed resultset available");
					}
				}
				else
				{
					if (logging) {
						Log.debug("SQL Executed no resultset available");					
					}	
					// With no result set the statement is closed at once; when rows are returned
					// it stays open for the caller's ResultSet.
					reset();
				}
			}
			else
			{
				if (logging) {
					Log.debug("SQL Executed no resultset available");
				}
				reset();				
			}						
		}
		catch(java.sql.SQLException e)
		{
			if (logging) {
				Log.warn("SQLState: "+e.getSQLState() );
			}
			if (!noLogging) {
				Log.error("Exception '"+e.getMessage()+"' thrown while executing statement '"+sql_+"'.");
			}
			throw e;
		}
		if (logging) {
			Log.debug("Return resultset = "+rs);
		}
		return rs;
	}

	public void reset() 
	{
		if (stmt == null) {
			return;
		}
		try {
			stmt.close();
		} catch(Exception e) {
		}
		stmt = null;
	}


	/**
	 * Execute a update SQL-statement.
	 * For select statements use {@link DBConnection#executeQuery(String)}.
	 * @param sql_statement SQL statement to execute
	 * @return number rows effected
	 * @throws SQLException
	 */
	public int executeUpdate (String sql_statement) 
		throws java.sql.SQLException
	{
		return executeUpdate(sql_statement, false);
	}

	/**
	 * Execute a update SQL-statement.
	 * For select statements use {@link DBConnection#executeQuery(String)}.
	 * @param sql_statement SQL statement to execute
	 * @param noLogging true|false
	 * @return number rows effected
	 * @throws SQLException
	 */
	public int executeUpdate (String sql_statement, boolean noLogging) 
		throws java.sql.SQLException
	{
		int rst = 0;
		boolean logging = (!noLogging && Log.debug());
		String sql_ = mapping.convertSQLStatement(sql_statement);
		if (logging) {
			Log.debug("Executing update "+sql_);
		}
		try
		{
			// Execute the SQL statement
			if (stmt == null) {
				stmt = con.createStatement();
			}
			rst = stmt.executeUpdate(sql_);
		    if (logging) {
				Log.debug(rst+" rows updated");
		    }		
		}
		catch(java.sql.SQLException e)
		{
			if (logging) {
				Log.warn("SQLState " + e.getSQLState() );
				Log.error(e.getMessage());
				e.printStackTrace();			
			}
			if (!noLogging) {
				Log.error("Exception '"+e.getMessage()+"' thrown while executing statement '"+sql_+"'.");
			}
			throw e;
		}
		finally
		{
			// Updates always close the shared statement afterwards, which also closes any
			// ResultSet an earlier executeQuery left open.
			reset();
		}
		return rst;
	}


	public String getUrl ()
	{
		return urlText;		
	}


	public java.sql.Connection getConnection ()
	{
		return con;		
	}


	public boolean isConnected ()
	{
		try{
			if(this.connected && con != null && !con.isClosed())	return true;		
		}catch(Exception e){
		}
		return false;
	}
	
	public void loadDriver (String HTTP_Driver)
	{
		try
		{
			Log.info("Loading driver: " + HTTP_Driver + "...");
			//the driver will be instantiated through this statement
			Class.forName(HTTP_Driver.trim()).newInstance();
			Log.info("success!");
		}
		catch (Exception e) 
		{
			Log.error(e.getMessage());
			e.printStackTrace();
		}
	}	

	public PreparedStatement getPreparedStatement(String key)
	{
		PreparedStatement ps = (PreparedStatement)preparedStatementMap.get(key);
		if (ps != null) {
			try {
				// A cached statement whose parameters cannot be cleared is returned as null, but
				// it stays in the cache under its key.
				ps.clearParameters(); 
			}catch (Exception e) {
				ps = null;
			}
		}
	  	return ps;
	}

	public void addPreparedStatement(String key, PreparedStatement _ps)
	{ 
		// evict the oldest statement when the cache is full
		if(preparedStatementMap.size() >= 254)
			removePreparedStatement();

		// Adding a key that is already present replaces the map entry but also appends a second
		// list entry for the same key.
		preparedStatementMap.put(key,_ps);
		preparedStatementList.add(key);
	}

	private void removePreparedStatement()
	{
		Object key = preparedStatementList.get(0);
		PreparedStatement statement = (PreparedStatement)preparedStatementMap.get(key);
		try
		{
			statement.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		preparedStatementMap.remove(key);
		preparedStatementList.remove(0);
	}

	public PreparedStatement getPreparedStatement(String key, String sql) 
		throws Exception
	{
		return getPreparedStatement(key,sql,0);
	}

	public PreparedStatement getPreparedStatement(String key, String sql, int maxRows) 
		throws Exception
	{
		// The maxRows argument is ignored for a key already cached; the first creation's limit
		// stays in force.
		if(preparedStatementMap.containsKey(key)) {
			PreparedStatement cached = getPreparedStatement(key);
			if (cached != null)
				return cached;
			preparedStatementMap.remove(key);
			preparedStatementList.remove(key);
		}
		
		sql = mapping.convertSQLStatement(sql);
		PreparedStatement ps = createPreparedStatement(sql,maxRows);
		addPreparedStatement(key,ps);
		return ps;
	}

	public PreparedStatement createPreparedStatement(String sql, int maxRows) 
		throws Exception
	{
		PreparedStatement stmt = con.prepareStatement(sql);
		// A maxRows of 0 means no row limit, per JDBC.
		stmt.setMaxRows(maxRows);
		return stmt;
	}
	
	@Override
	protected void finalize() 
		throws Throwable
	{
		// close the connection when garbage collected
		if (con != null){ 
			con.close();
			con = null;
		}
		super.finalize();
	}

	/**
	 * mark this connection as pooled this given time
	 * @param time
	 */
	void setPooledAt(long time) {
		this.pooledAt = time;
	}
	
	/**
	 * get the epoch time this connection was pooled at 	
	 * @return epoch time, time this connection was pooled at
	 */
	long getPooledAt() {
		return pooledAt;
	}
}
