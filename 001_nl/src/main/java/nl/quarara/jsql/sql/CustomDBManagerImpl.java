/*
 * DBManager whose persistence metadata is the array PersistenceMetaDataSet.getArray returns.
 */
package nl.quarara.jsql.sql;

import nl.braravel.billing.db.PersistenceMetaDataSet;

final class CustomDBManagerImpl extends DBManager {

    @Override
    public PersistenceMetaData[] getPersistenceMetaDataArray() {
        return PersistenceMetaDataSet.getArray();
    }
   
}
