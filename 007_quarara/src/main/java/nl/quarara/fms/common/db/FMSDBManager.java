package nl.quarara.fms.common.db;

import nl.quarara.fms.div.dbmanager.Manager;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * The database manager of the FMS applications: that of the commitments application, with the
 * tables of both FMS applications (PersistenceMetaDataSet), so that they are created when they
 * are missing.
 */
public class FMSDBManager extends Manager {

	public PersistenceMetaData[] getPersistenceMetaDataArray() {
		return PersistenceMetaDataSet.getArray();
	}
}
