/*
 * Builds database connection settings for one application from the shared configuration, filling
 * the system and schema into the configured URL, then resets the connection pool for them.
 */
package nl.braravel.dbdata;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.sql.DBConnectionPool;

public class FAKDBData extends DBData {

	public FAKDBData(String application, String system, String schema, String user, String password){
		// The name joins session id, application, system, schema and user with underscores, so
		// each session gets its own entry; hashCode hashes this name.
		super(application,
				ESPSessionContext.getSessionId() + "_" + application + "_" + system + "_" + schema + "_" + user, 
				DBConfig.getJDBCDriver(application),
				replace(replace(DBConfig.getURL(application), "<YOUR_SYSTEM>", system), "<YOUR_LIBRARY>", schema),
				schema,
				user,
				password);
		DBConnectionPool.reset(this);
	}

	public static FAKDBData getDefaultDBData(){
		return (FAKDBData)DBData.getDefaultDBData("verzorgingsgebied");
	}
	
	@Override
	public int hashCode() {
		return getName().hashCode();
	}

    /**
     * Substitutes matches one at a time, searching again from the start after each; the loop ends
     * when indexOf returns 0 or -1.
     */
    private static String replace(String string, String oldValue, String newValue) {
	    int index;
        while ((index = string.indexOf(oldValue)) > 0){
			string = string.substring(0, index) + newValue + string.substring(index + oldValue.length());
		}
		return string;
	}

}
