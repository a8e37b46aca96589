/*
 * Gives DBManager its persistence metadata straight from the array held by PersistenceMetaDataSet.
 */
package nl.quarara.jsql.sql;

import nl.quarara.fms.common.db.PersistenceMetaDataSet;

final class CustomDBManagerImpl extends DBManager {

	@Override
	public PersistenceMetaData[] getPersistenceMetaDataArray() {

		return PersistenceMetaDataSet.getArray();
	}

}
