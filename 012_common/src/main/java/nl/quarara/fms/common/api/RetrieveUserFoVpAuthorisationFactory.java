/*
 * Builds RetrieveUserFoVpAuthorisation instances: the no-argument getInstance fetches a connection
 * from FMSConnectionHelper and passes it to the overload, so both paths create the adapter in the
 * same place.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveUserFoVpAuthorisationAdapter;

/**
 * Holds no fields; both methods are static.
 */
public class RetrieveUserFoVpAuthorisationFactory implements Serializable {

    /**
     * Uses the connection from FMSConnectionHelper.getAS400Connection().
     */
    public static RetrieveUserFoVpAuthorisation getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveUserFoVpAuthorisationAdapter; nothing is cached.
     */
    public static RetrieveUserFoVpAuthorisation getInstance(AS400 conn) throws Exception {
        return new RetrieveUserFoVpAuthorisationAdapter(conn);
    }
}
