/*
 * Builds ForwardInvoice objects as EkvpxfrAdapter instances over an AS400 connection, either
 * passed in or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkvpxfrAdapter;

public class ForwardInvoiceFactory implements Serializable {

    public static ForwardInvoice getInstance() throws Exception {
        // Delegates to the overload below, and any exception from getting the connection
        // propagates uncaught.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EkvpxfrAdapter; nothing is cached.
     */
    public static ForwardInvoice getInstance(AS400 conn) throws Exception {
        return new EkvpxfrAdapter(conn);
    }
}
