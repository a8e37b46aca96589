/*
 * Builds RetrieveInvoiceManagementInfo instances. The no-argument getInstance fetches a connection
 * from FMSConnectionHelper and passes it to the overload that takes a connection.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveInvoiceManagementInfoAdapter;

/**
 * The class declares no fields and only static methods, so the Serializable marker carries no
 * state.
 */
public class RetrieveInvoiceManagementInfoFactory implements Serializable {

    /**
     * Uses the connection from FMSConnectionHelper.getAS400Connection().
     */
    public static RetrieveInvoiceManagementInfo getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveInvoiceManagementInfoAdapter; nothing is cached.
     */
    public static RetrieveInvoiceManagementInfo getInstance(AS400 conn) throws Exception {
        return new RetrieveInvoiceManagementInfoAdapter(conn);
    }
}
