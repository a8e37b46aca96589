/*
 * Returns ChangeApproveUserSettings as a ChangeApproveUserSettingsAdapter, working on a given host
 * connection or on the current session's.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.ChangeApproveUserSettingsAdapter;

public class ChangeApproveUserSettingsFactory implements Serializable {

    public static ChangeApproveUserSettings getInstance() throws Exception {
        // Resolves the connection kept for this session; when none was stored at logon,
        // UserMessageException "msg-not-logged-on" is thrown.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new ChangeApproveUserSettingsAdapter; nothing is cached.
     */
    public static ChangeApproveUserSettings getInstance(AS400 conn) throws Exception {
        return new ChangeApproveUserSettingsAdapter(conn);
    }
}
