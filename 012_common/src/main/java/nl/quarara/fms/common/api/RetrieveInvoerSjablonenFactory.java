/*
 * Builds RetrieveInvoerSjablonen objects as EkiaxfrAdapter instances over an AS400 connection,
 * either passed in or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkiaxfrAdapter;

public class RetrieveInvoerSjablonenFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection reaches the caller
     * unchanged.
     */
    public static RetrieveInvoerSjablonen getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EkiaxfrAdapter; nothing is cached.
     */
    public static RetrieveInvoerSjablonen getInstance(AS400 conn) throws Exception {
        return new EkiaxfrAdapter(conn);
    }
}
