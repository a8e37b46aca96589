package nl.quarara.jsql.impl;

import nl.quarara.jsql.sql.BusinessObjectManager;

/**
 * A query that is used for executing statements that do not return a ResultSet.
 * 
 */
public class NoResultQuery
extends QueryImplementation {

    public NoResultQuery(String query, int maxRows) {
        super(query, maxRows);
    }

    /**
     * Code 103 runs the statement without reading a result, and nothing is returned.
     */
    public void execute(BusinessObjectManager manager) throws Exception {
        super.execute(manager, (short) 103);
    }

}
