/*
 * Provides ChangeApproveUserSettingsDefaultAdmin through an EkngxfrAdapter, opened on an explicit
 * host connection or on the connection of the current session.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkngxfrAdapter;

public class ChangeApproveUserSettingsDefaultAdminFactory implements Serializable {

    public static ChangeApproveUserSettingsDefaultAdmin getInstance() throws Exception {
        // Delegates to the overload; throws UserMessageException "msg-not-logged-on" if this
        // session is not logged on.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EkngxfrAdapter; nothing is cached.
     */
    public static ChangeApproveUserSettingsDefaultAdmin getInstance(AS400 conn) throws Exception {
        return new EkngxfrAdapter(conn);
    }
}
