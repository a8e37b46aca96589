package nl.quarara.jsql;

import java.sql.Connection;

/**
 * Hooks around pooled connection checkout and return, for per-connection setup and teardown.
 */
public interface ConnectionLifeCycleListener {
    
    /**
     * Method will get called after a connection has been (created) fetched from a pool.  
     * @param connection the connection
     * @throws Exception if something goes wrong
     */
    void postConnect(Connection connection) throws Exception;
    
    /**
     * Method will get called before a connection is returned from the pool and will or has been cleaned
     * @param connection
     * @throws Exception if something goes wrong
     */
    void preDisconnect(Connection connection) throws Exception;
}
