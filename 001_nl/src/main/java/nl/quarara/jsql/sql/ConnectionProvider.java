/*
 * Contract for lending out and taking back database connections, along with the SQL and object
 * mappings, search escape and database data that go with them.
 */
package nl.quarara.jsql.sql;

import nl.quarara.jsql.DBData;

public interface ConnectionProvider {
    public abstract String getPrefix();
    
    public abstract String getSearchStringEscape();
    
    public abstract DBConnection getConnection() throws Exception;
	
    public abstract void returnConnection(DBConnection con) throws Exception;
    
    public abstract DBMapping getDBMapping();
    
    public abstract ORMapping getORMapping();
    
    public DBData getDBData();
    
	public int getDBId();

}
