/*
 * Builds RetrieveCompanyAdress objects as RetrieveCompanyAdressAdapter instances over an AS400
 * connection, either given by the caller or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveCompanyAdressAdapter;

public class RetrieveCompanyAdressFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection reaches the caller
     * unchanged.
     */
    public static RetrieveCompanyAdress getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveCompanyAdressAdapter; nothing is cached.
     */
    public static RetrieveCompanyAdress getInstance(AS400 conn) throws Exception {
        return new RetrieveCompanyAdressAdapter(conn);
    }
}
