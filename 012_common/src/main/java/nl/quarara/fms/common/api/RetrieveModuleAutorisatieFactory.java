/*
 * Builds RetrieveModuleAutorisatie objects as RetrieveModuleAutorisatieAdapter instances over an
 * AS400 connection, either given by the caller or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveModuleAutorisatieAdapter;

public class RetrieveModuleAutorisatieFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection or build the adapter
     * reaches the caller.
     */
    public static RetrieveModuleAutorisatie getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveModuleAutorisatieAdapter; nothing is cached.
     */
    public static RetrieveModuleAutorisatie getInstance(AS400 conn) throws Exception {
        return new RetrieveModuleAutorisatieAdapter(conn);
    }
}
