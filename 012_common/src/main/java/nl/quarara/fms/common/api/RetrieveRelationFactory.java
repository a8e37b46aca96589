/*
 * Builds RetrieveRelation objects as RetrieveRelationAdapter instances over an AS400 connection,
 * either passed in or taken from FMSConnectionHelper.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveRelationAdapter;

public class RetrieveRelationFactory implements Serializable {

    /**
     * Delegates to the overload below, so a failure to get the connection reaches the caller
     * unchanged.
     */
    public static RetrieveRelation getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveRelationAdapter; nothing is cached.
     */
    public static RetrieveRelation getInstance(AS400 conn) throws Exception {
        return new RetrieveRelationAdapter(conn);
    }
}
