/*
 * Builds RetrieveOperationArea objects as RetrieveOperationAreaAdapter instances over an AS400
 * connection, either given by the caller or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveOperationAreaAdapter;

public class RetrieveOperationAreaFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection reaches the caller
     * unchanged.
     */
    public static RetrieveOperationArea getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveOperationAreaAdapter; nothing is cached.
     */
    public static RetrieveOperationArea getInstance(AS400 conn) throws Exception {
        return new RetrieveOperationAreaAdapter(conn);
    }
}
