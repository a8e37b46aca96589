/*
 * Builds the ScreenApprovedInvoices API as an EkqvxfrAdapter, either on a connection the caller
 * passes or on the one FMSConnectionHelper gives.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkqvxfrAdapter;

public class ScreenApprovedInvoicesFactory implements Serializable {

    public static ScreenApprovedInvoices getInstance() throws Exception {
        // Asks FMSConnectionHelper for its connection on each call, then builds the adapter
        // through the overload below.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EkqvxfrAdapter; nothing is cached.
     */
    public static ScreenApprovedInvoices getInstance(AS400 conn) throws Exception {
        return new EkqvxfrAdapter(conn);
    }
}
