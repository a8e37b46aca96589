/*
 * Creates Fmsrtvmsg instances backed by FmsrtvmsgAdapter, on a given AS400 connection or on the
 * one FMSConnectionHelper supplies.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.FmsrtvmsgAdapter;

public class FmsrtvmsgFactory implements Serializable {

    /**
     * Uses the connection from FMSConnectionHelper.getAS400Connection().
     */
    public static Fmsrtvmsg getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call builds a new adapter on conn; nothing is cached.
     */
    public static Fmsrtvmsg getInstance(AS400 conn) throws Exception {
        return new FmsrtvmsgAdapter(conn);
    }
}
