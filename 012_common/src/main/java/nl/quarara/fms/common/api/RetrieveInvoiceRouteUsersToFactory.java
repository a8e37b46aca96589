/*
 * Builds RetrieveInvoiceRouteUsersTo objects as RetrieveInvoiceRouteUsersToAdapter instances over
 * an AS400 connection, either given by the caller or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveInvoiceRouteUsersToAdapter;

public class RetrieveInvoiceRouteUsersToFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection or build the adapter
     * reaches the caller.
     */
    public static RetrieveInvoiceRouteUsersTo getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveInvoiceRouteUsersToAdapter; nothing is cached.
     */
    public static RetrieveInvoiceRouteUsersTo getInstance(AS400 conn) throws Exception {
        return new RetrieveInvoiceRouteUsersToAdapter(conn);
    }
}
