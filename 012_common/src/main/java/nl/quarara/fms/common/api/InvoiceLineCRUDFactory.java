/*
 * Builds InvoiceLineCRUD objects as EkoaxfrAdapter instances over an AS400 connection, either
 * passed in or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkoaxfrAdapter;

public class InvoiceLineCRUDFactory implements Serializable {

    /**
     * Delegates to the overload below, and any exception from getting the connection propagates
     * uncaught.
     */
    public static InvoiceLineCRUD getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EkoaxfrAdapter; nothing is cached.
     */
    public static InvoiceLineCRUD getInstance(AS400 conn) throws Exception {
        return new EkoaxfrAdapter(conn);
    }
}
