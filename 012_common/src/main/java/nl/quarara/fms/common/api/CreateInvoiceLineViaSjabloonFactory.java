/*
 * Supplies CreateInvoiceLineViaSjabloon, implemented by EksuxfrAdapter, on an explicit host
 * connection or on the one of the current session.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EksuxfrAdapter;

public class CreateInvoiceLineViaSjabloonFactory implements Serializable {

    public static CreateInvoiceLineViaSjabloon getInstance() throws Exception {
        // Throws UserMessageException "msg-not-logged-on" when no connection is stored for the
        // session.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EksuxfrAdapter; nothing is cached.
     */
    public static CreateInvoiceLineViaSjabloon getInstance(AS400 conn) throws Exception {
        return new EksuxfrAdapter(conn);
    }
}
