/*
 * Builds RetrieveBCFCode objects as EkgdxfrAdapter instances over an AS400 connection, either
 * passed in or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkgdxfrAdapter;

public class RetrieveBCFCodeFactory implements Serializable {

    /**
     * Delegates to the overload below, and any exception from getting the connection propagates
     * uncaught.
     */
    public static RetrieveBCFCode getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EkgdxfrAdapter; nothing is cached.
     */
    public static RetrieveBCFCode getInstance(AS400 conn) throws Exception {
        return new EkgdxfrAdapter(conn);
    }
}
