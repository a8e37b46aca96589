/*
 * Builds RetrieveInvoiceLineCorrections instances. The no-argument getInstance fetches a
 * connection from FMSConnectionHelper and passes it to the overload that takes a connection.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveInvoiceLineCorrectionsAdapter;

/**
 * The class declares no fields and only static methods, so the Serializable marker carries no
 * state.
 */
public class RetrieveInvoiceLineCorrectionsFactory implements Serializable {

    /**
     * Uses the connection from FMSConnectionHelper.getAS400Connection().
     */
    public static RetrieveInvoiceLineCorrections getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveInvoiceLineCorrectionsAdapter; nothing is cached.
     */
    public static RetrieveInvoiceLineCorrections getInstance(AS400 conn) throws Exception {
        return new RetrieveInvoiceLineCorrectionsAdapter(conn);
    }
}
