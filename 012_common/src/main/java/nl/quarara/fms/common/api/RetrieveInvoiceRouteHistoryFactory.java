/*
 * Builds RetrieveInvoiceRouteHistory objects as RetrieveInvoiceRouteHistoryAdapter instances over
 * an AS400 connection, either given by the caller or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveInvoiceRouteHistoryAdapter;

public class RetrieveInvoiceRouteHistoryFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection or build the adapter
     * reaches the caller.
     */
    public static RetrieveInvoiceRouteHistory getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveInvoiceRouteHistoryAdapter; nothing is cached.
     */
    public static RetrieveInvoiceRouteHistory getInstance(AS400 conn) throws Exception {
        return new RetrieveInvoiceRouteHistoryAdapter(conn);
    }
}
