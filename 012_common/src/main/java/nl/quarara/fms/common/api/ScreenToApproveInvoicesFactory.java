/*
 * Builds the ScreenToApproveInvoices API as an EknvxfrAdapter, either on a connection the caller
 * passes or on the one FMSConnectionHelper gives.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EknvxfrAdapter;

public class ScreenToApproveInvoicesFactory implements Serializable {

    public static ScreenToApproveInvoices getInstance() throws Exception {
        // Asks FMSConnectionHelper for its connection on each call, then builds the adapter
        // through the overload below.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EknvxfrAdapter; nothing is cached.
     */
    public static ScreenToApproveInvoices getInstance(AS400 conn) throws Exception {
        return new EknvxfrAdapter(conn);
    }
}
