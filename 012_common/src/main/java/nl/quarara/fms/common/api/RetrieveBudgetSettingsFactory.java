/*
 * Builds RetrieveBudgetSettings objects as RetrieveBudgetSettingsAdapter instances over an AS400
 * connection, either given by the caller or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveBudgetSettingsAdapter;

public class RetrieveBudgetSettingsFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection reaches the caller as an
     * exception.
     */
    public static RetrieveBudgetSettings getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveBudgetSettingsAdapter; nothing is cached.
     */
    public static RetrieveBudgetSettings getInstance(AS400 conn) throws Exception {
        return new RetrieveBudgetSettingsAdapter(conn);
    }
}
