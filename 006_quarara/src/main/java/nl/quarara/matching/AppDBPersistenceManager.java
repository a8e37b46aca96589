/*
 * Exposes the inherited connection-provider lookup fixed to the application key "mm", the same key
 * AppDBConfigProperties uses.
 */
package nl.quarara.matching;

import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.sql.ConnectionProvider;

public class AppDBPersistenceManager extends DBPersistenceManager {
    public static ConnectionProvider getConnectionProvider() throws Exception {
        return getConnectionProvider("mm");
    }

}
