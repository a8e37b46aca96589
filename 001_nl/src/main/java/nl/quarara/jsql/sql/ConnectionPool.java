/*
 * Base for connection pools: subclasses supply driver, prefix, connections and mappings, while the
 * pool keeps the manager objects registered with it for lookup by class. Concrete subclasses must
 * still supply getSearchStringEscape from ConnectionProvider.
 */
package nl.quarara.jsql.sql;

import java.io.Serializable;
import java.util.ArrayList;

import nl.quarara.jsql.DBData;

public abstract class ConnectionPool implements ConnectionProvider, Serializable {	
	
	public abstract String getPrefix();
    public abstract String getDriver();
    
    public abstract DBConnection getConnection() throws Exception;
    
    public abstract void returnConnection(DBConnection con) throws Exception;
    
    public abstract DBMapping getDBMapping();
    
    public abstract ORMapping getORMapping();
    
    public abstract boolean sameDataBase(ConnectionPool other);

	public abstract DBData getDBData();
    
	public int getDBId() {
		return getDBData().getDBId();
	}
	
    private ArrayList initiatedManagers = new ArrayList();
	/**
	 * Returns the registered manager instance whose class is exactly the given class, or null.
	 */
	public Object getManagerInstance( Class manager) {
		// Linear scan matching the exact runtime class only, so subclass instances are skipped;
		// null entries are ignored and with duplicates the earliest added wins.
		for( int x=0; x<initiatedManagers.size(); x++) {
			Object object = initiatedManagers.get( x);
			if( object != null && object.getClass() == manager) {
				return object;
			}
		}
		return null;
	}
	
	public void addManagerInstance( Object manager) {
		initiatedManagers.add( manager);
	}

}
