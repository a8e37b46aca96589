/*
 * Builds the RetrieveUserSettingsAll API as a RetrieveUserSettingsAllAdapter, either on a
 * connection the caller passes or on the one FMSConnectionHelper gives.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveUserSettingsAllAdapter;

public class RetrieveUserSettingsAllFactory implements Serializable {

    public static RetrieveUserSettingsAll getInstance() throws Exception {
        // Delegates to the overload below, so both forms create the adapter in one place.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveUserSettingsAllAdapter; nothing is cached.
     */
    public static RetrieveUserSettingsAll getInstance(AS400 conn) throws Exception {
        return new RetrieveUserSettingsAllAdapter(conn);
    }
}
