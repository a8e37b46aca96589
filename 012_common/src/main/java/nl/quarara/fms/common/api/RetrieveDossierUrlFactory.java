/*
 * Builds RetrieveDossierUrl objects as RetrieveDossierUrlAdapter instances over an AS400
 * connection, either passed in or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveDossierUrlAdapter;

public class RetrieveDossierUrlFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection reaches the caller
     * unchanged.
     */
    public static RetrieveDossierUrl getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveDossierUrlAdapter; nothing is cached.
     */
    public static RetrieveDossierUrl getInstance(AS400 conn) throws Exception {
        return new RetrieveDossierUrlAdapter(conn);
    }
}
