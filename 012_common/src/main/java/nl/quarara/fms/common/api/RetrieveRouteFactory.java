/*
 * Builds RetrieveRoute objects as RetrieveRouteAdapter instances over an AS400 connection, either
 * passed in or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveRouteAdapter;

public class RetrieveRouteFactory implements Serializable {

    /**
     * Delegates to the overload below, and any exception from getting the connection propagates
     * uncaught.
     */
    public static RetrieveRoute getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveRouteAdapter; nothing is cached.
     */
    public static RetrieveRoute getInstance(AS400 conn) throws Exception {
        return new RetrieveRouteAdapter(conn);
    }
}
