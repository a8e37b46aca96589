/*
 * Creates CreateTransactionLiability as a CreateTransactionLiabilityAdapter, bound to the given
 * host connection or to the connection kept for the current session.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.CreateTransactionLiabilityAdapter;

public class CreateTransactionLiabilityFactory implements Serializable {

    public static CreateTransactionLiability getInstance() throws Exception {
        // Without a connection stored at logon for this session id, UserMessageException
        // "msg-not-logged-on" is thrown.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new CreateTransactionLiabilityAdapter; nothing is cached.
     */
    public static CreateTransactionLiability getInstance(AS400 conn) throws Exception {
        return new CreateTransactionLiabilityAdapter(conn);
    }
}
