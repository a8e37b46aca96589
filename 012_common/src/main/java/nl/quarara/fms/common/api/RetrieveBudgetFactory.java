/*
 * Builds RetrieveBudget objects as RetrieveBudgetAdapter instances over an AS400 connection,
 * either passed in or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveBudgetAdapter;

public class RetrieveBudgetFactory implements Serializable {

    /**
     * Delegates to the overload below, and any exception from getting the connection propagates
     * uncaught.
     */
    public static RetrieveBudget getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveBudgetAdapter; nothing is cached.
     */
    public static RetrieveBudget getInstance(AS400 conn) throws Exception {
        return new RetrieveBudgetAdapter(conn);
    }
}
