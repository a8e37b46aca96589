/*
 * Builds ApproveSettings as an ApproveSettingsAdapter, on the caller's host connection or, by
 * default, on the current session's connection.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.ApproveSettingsAdapter;

public class ApproveSettingsFactory implements Serializable {

    public static ApproveSettings getInstance() throws Exception {
        // Fails with UserMessageException "msg-not-logged-on" when the session holds no
        // connection.
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new ApproveSettingsAdapter; nothing is cached.
     */
    public static ApproveSettings getInstance(AS400 conn) throws Exception {
        return new ApproveSettingsAdapter(conn);
    }
}
