/*
 * Makes ChangeInvoiceRoute available as an EkehxfrAdapter on the host connection passed in or on
 * the current session's.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkehxfrAdapter;

public class ChangeInvoiceRouteFactory implements Serializable {

    public static ChangeInvoiceRoute getInstance() throws Exception {
        // A session that is not logged on gets UserMessageException here, before the adapter is
        // created.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EkehxfrAdapter; nothing is cached.
     */
    public static ChangeInvoiceRoute getInstance(AS400 conn) throws Exception {
        return new EkehxfrAdapter(conn);
    }
}
