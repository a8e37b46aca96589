/*
 * Builds CreateMutationLiability as a CreateMutationLiabilityAdapter on a host connection the
 * caller passes, or on the current session's connection.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.CreateMutationLiabilityAdapter;

public class CreateMutationLiabilityFactory implements Serializable {

    public static CreateMutationLiability getInstance() throws Exception {
        // Uses the session's connection; without a logon this throws UserMessageException.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new CreateMutationLiabilityAdapter; nothing is cached.
     */
    public static CreateMutationLiability getInstance(AS400 conn) throws Exception {
        return new CreateMutationLiabilityAdapter(conn);
    }
}
