/*
 * Builds RetrieveScreenDefinitionFields instances: the no-argument getInstance fetches a
 * connection from FMSConnectionHelper and passes it to the overload, so both paths create the
 * adapter in the same place.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveScreenDefinitionFieldsAdapter;

/**
 * Holds no fields; both methods are static.
 */
public class RetrieveScreenDefinitionFieldsFactory implements Serializable {

    /**
     * Uses the connection from FMSConnectionHelper.getAS400Connection().
     */
    public static RetrieveScreenDefinitionFields getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveScreenDefinitionFieldsAdapter; nothing is cached.
     */
    public static RetrieveScreenDefinitionFields getInstance(AS400 conn) throws Exception {
        return new RetrieveScreenDefinitionFieldsAdapter(conn);
    }
}
