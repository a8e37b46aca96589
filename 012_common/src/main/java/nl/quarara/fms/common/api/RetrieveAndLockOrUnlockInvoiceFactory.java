/*
 * Hands out RetrieveAndLockOrUnlockInvoice objects backed by
 * RetrieveAndLockOrUnlockInvoiceAdapter; the no-argument getInstance delegates to the AS400
 * overload, so both paths build the adapter the same way.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveAndLockOrUnlockInvoiceAdapter;

/**
 * Only static methods are declared, so the Serializable marker adds no state to serialize.
 */
public class RetrieveAndLockOrUnlockInvoiceFactory implements Serializable {

    /**
     * Uses the connection from FMSConnectionHelper.getAS400Connection().
     */
    public static RetrieveAndLockOrUnlockInvoice getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveAndLockOrUnlockInvoiceAdapter; nothing is cached.
     */
    public static RetrieveAndLockOrUnlockInvoice getInstance(AS400 conn) throws Exception {
        return new RetrieveAndLockOrUnlockInvoiceAdapter(conn);
    }
}
