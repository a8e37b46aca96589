/*
 * Supplies the ApproveInvoice implementation, an EkerxfrAdapter, on a given host connection or on
 * the current session's.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkerxfrAdapter;

public class ApproveInvoiceFactory implements Serializable {

    public static ApproveInvoice getInstance() throws Exception {
        // With no logged-on session this throws UserMessageException "msg-not-logged-on" before
        // any adapter is built.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EkerxfrAdapter; nothing is cached.
     */
    public static ApproveInvoice getInstance(AS400 conn) throws Exception {
        return new EkerxfrAdapter(conn);
    }
}
