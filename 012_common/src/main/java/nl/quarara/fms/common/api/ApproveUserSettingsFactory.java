/*
 * Creates the ApproveUserSettings implementation, an ApproveUserSettingsAdapter, bound to a given
 * host connection or to the one of the current session.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.ApproveUserSettingsAdapter;

public class ApproveUserSettingsFactory implements Serializable {

    public static ApproveUserSettings getInstance() throws Exception {
        // The connection is looked up by session id; a session without one gets
        // UserMessageException.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new ApproveUserSettingsAdapter; nothing is cached.
     */
    public static ApproveUserSettings getInstance(AS400 conn) throws Exception {
        return new ApproveUserSettingsAdapter(conn);
    }
}
