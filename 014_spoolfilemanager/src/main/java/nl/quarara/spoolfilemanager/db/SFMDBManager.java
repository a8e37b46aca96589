package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.impl.PersistenceMetaDataDocumentLog;
import nl.quarara.spoolfilemanager.db.impl.PersistenceMetaDataLetterPaper;
import nl.quarara.spoolfilemanager.db.impl.PersistenceMetaDataSpooledFileData;

/**
 * Sets up the tables of the spool file manager (application key "sfm"): the document log, the
 * letter papers, the handled spooled files and the generated keys (of the document log).
 */
public class SFMDBManager extends DBManager {

	private static final PersistenceMetaData[] pmds = { PersistenceMetaDataDocumentLog.getInstance(), PersistenceMetaDataLetterPaper.getInstance(),
			PersistenceMetaDataSpooledFileData.getInstance(), DBObjectIDGenerator.getInstance() };

	public PersistenceMetaData[] getPersistenceMetaDataArray() {
		return pmds;
	}
}
