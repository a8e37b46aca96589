/*
 * Provides Ekhzxfr as an EkhzxfrAdapter on the connection passed in or on the current session's
 * one.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkhzxfrAdapter;

public class EkhzxfrFactory implements Serializable {

    public static Ekhzxfr getInstance() throws Exception {
        // A session without logon gets UserMessageException "msg-not-logged-on".
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new EkhzxfrAdapter; nothing is cached.
     */
    public static Ekhzxfr getInstance(AS400 conn) throws Exception {
        return new EkhzxfrAdapter(conn);
    }
}
