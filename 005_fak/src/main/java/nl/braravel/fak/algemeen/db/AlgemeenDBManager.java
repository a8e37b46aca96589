package nl.braravel.fak.algemeen.db;

import nl.braravel.fak.algemeen.db.impl.PersistenceMetaDataAutorisatieVerzorgingsgebied;
import nl.braravel.fak.algemeen.db.impl.PersistenceMetaDataGebruiker;
import nl.braravel.fak.algemeen.db.impl.PersistenceMetaDataOmschrijvingBoeking;
import nl.braravel.fak.algemeen.db.impl.PersistenceMetaDataVerzorgingsgebied;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Sets up the tables of the application key "algemeen": the general FAK library (the users and the data environments they may work in).
 */
public class AlgemeenDBManager extends DBManager {

	private static final PersistenceMetaData[] pmds = { PersistenceMetaDataAutorisatieVerzorgingsgebied.getInstance(),
			PersistenceMetaDataGebruiker.getInstance(),
			PersistenceMetaDataOmschrijvingBoeking.getInstance(),
			PersistenceMetaDataVerzorgingsgebied.getInstance() };

	public PersistenceMetaData[] getPersistenceMetaDataArray() {
		return pmds;
	}
}
