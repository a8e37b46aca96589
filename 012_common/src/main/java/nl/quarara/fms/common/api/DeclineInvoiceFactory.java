/*
 * Hands out DeclineInvoice as an EkptxfrAdapter on a given host connection or on the current
 * session's.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkptxfrAdapter;

public class DeclineInvoiceFactory implements Serializable {

    public static DeclineInvoice getInstance() throws Exception {
        // Fails with UserMessageException when the session has not logged on.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EkptxfrAdapter; nothing is cached.
     */
    public static DeclineInvoice getInstance(AS400 conn) throws Exception {
        return new EkptxfrAdapter(conn);
    }
}
