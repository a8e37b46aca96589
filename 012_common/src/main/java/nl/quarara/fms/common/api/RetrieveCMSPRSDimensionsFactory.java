/*
 * Builds RetrieveCMSPRSDimensions objects as RetrieveCMSPRSDimensionsAdapter instances over an
 * AS400 connection, either given by the caller or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveCMSPRSDimensionsAdapter;

public class RetrieveCMSPRSDimensionsFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection or build the adapter
     * reaches the caller.
     */
    public static RetrieveCMSPRSDimensions getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveCMSPRSDimensionsAdapter; nothing is cached.
     */
    public static RetrieveCMSPRSDimensions getInstance(AS400 conn) throws Exception {
        return new RetrieveCMSPRSDimensionsAdapter(conn);
    }
}
