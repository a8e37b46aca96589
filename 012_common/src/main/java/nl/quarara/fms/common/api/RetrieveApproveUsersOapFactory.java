/*
 * Builds RetrieveApproveUsersOap objects as RetrieveApproveUsersOapAdapter instances over an AS400
 * connection, either given by the caller or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveApproveUsersOapAdapter;

public class RetrieveApproveUsersOapFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection reaches the caller as an
     * exception.
     */
    public static RetrieveApproveUsersOap getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveApproveUsersOapAdapter; nothing is cached.
     */
    public static RetrieveApproveUsersOap getInstance(AS400 conn) throws Exception {
        return new RetrieveApproveUsersOapAdapter(conn);
    }
}
