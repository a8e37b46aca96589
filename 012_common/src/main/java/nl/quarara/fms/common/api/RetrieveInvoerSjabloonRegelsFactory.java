/*
 * Builds RetrieveInvoerSjabloonRegels objects as RetrieveInvoerSjabloonRegelsAdapter instances
 * over an AS400 connection, either given by the caller or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveInvoerSjabloonRegelsAdapter;

public class RetrieveInvoerSjabloonRegelsFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection or build the adapter
     * reaches the caller.
     */
    public static RetrieveInvoerSjabloonRegels getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveInvoerSjabloonRegelsAdapter; nothing is cached.
     */
    public static RetrieveInvoerSjabloonRegels getInstance(AS400 conn) throws Exception {
        return new RetrieveInvoerSjabloonRegelsAdapter(conn);
    }
}
