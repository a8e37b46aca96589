/*
 * Builds RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII instances. The no-argument
 * getInstance fetches a connection from FMSConnectionHelper and passes it to the overload that
 * takes a connection.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIAdapter;

/**
 * The class has no fields, so Serializable adds no state. Each call to the connection overload
 * builds a new adapter around the given AS400 connection.
 */
public class RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIFactory implements Serializable {

    /**
     * Uses the connection from FMSConnectionHelper.getAS400Connection().
     */
    public static RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Each call returns a new RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIAdapter; nothing is cached.
     */
    public static RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII getInstance(AS400 conn) throws Exception {
        return new RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIAdapter(conn);
    }
}
