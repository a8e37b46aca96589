package nl.braravel.fak.qgpl.db;

import nl.braravel.fak.qgpl.db.impl.PersistenceMetaDataFAK400Versie;
import nl.braravel.fak.qgpl.db.impl.PersistenceMetaDataFAK400Versieaanmeld;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Sets up the tables of the application key "qgpl": the FAK version files in QGPL.
 */
public class QgplDBManager extends DBManager {

	private static final PersistenceMetaData[] pmds = { PersistenceMetaDataFAK400Versie.getInstance(),
			PersistenceMetaDataFAK400Versieaanmeld.getInstance() };

	public PersistenceMetaData[] getPersistenceMetaDataArray() {
		return pmds;
	}
}
