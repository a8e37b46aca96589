/*
 * Builds RetrieveCompanyNAW objects as RetrieveCompanyNAWAdapter instances over an AS400
 * connection, either passed in or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveCompanyNAWAdapter;

public class RetrieveCompanyNAWFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection reaches the caller
     * unchanged.
     */
    public static RetrieveCompanyNAW getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveCompanyNAWAdapter; nothing is cached.
     */
    public static RetrieveCompanyNAW getInstance(AS400 conn) throws Exception {
        return new RetrieveCompanyNAWAdapter(conn);
    }
}
