/*
 * Collects the persistence metadata of eleven tables into one static array, built once when the
 * class loads by calling each metadata class's getInstance. getArray hands out that same array to
 * every caller.
 */
package nl.quarara.emap.db;

import nl.quarara.emap.db.impl.PersistenceMetaDataActionData;
import nl.quarara.emap.db.impl.PersistenceMetaDataCondition;
import nl.quarara.emap.db.impl.PersistenceMetaDataFilter;
import nl.quarara.emap.db.impl.PersistenceMetaDataLevelBreak;
import nl.quarara.emap.db.impl.PersistenceMetaDataMapping;
import nl.quarara.emap.db.impl.PersistenceMetaDataSelectionData;
import nl.quarara.emap.db.impl.PersistenceMetaDataStructure;
import nl.quarara.emap.db.impl.PersistenceMetaDataTranslateDefinition;
import nl.quarara.emap.db.impl.PersistenceMetaDataTranslateDefinitionLine;
import nl.quarara.emap.db.impl.PersistenceMetaDataUser;
import nl.quarara.emap.db.impl.PersistenceMetaDataWebServicesAction;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * The tables of e-mapping, handed to the database manager (EMapDBManager).
 */
public class PersistenceMetaDataSet {

	/**
	 * Filled during class initialization, so every getInstance call has run before getArray first
	 * returns; an unchecked exception from one of them surfaces as an initialization error of this
	 * class.
	 */
	private static PersistenceMetaData[] pmds = { //
			PersistenceMetaDataActionData.getInstance(), //
			PersistenceMetaDataMapping.getInstance(), //
			PersistenceMetaDataStructure.getInstance(), //
			PersistenceMetaDataCondition.getInstance(), //
			PersistenceMetaDataLevelBreak.getInstance(), //
			PersistenceMetaDataFilter.getInstance(), //
			PersistenceMetaDataSelectionData.getInstance(), //
			PersistenceMetaDataTranslateDefinition.getInstance(), //
			PersistenceMetaDataTranslateDefinitionLine.getInstance(), //
			PersistenceMetaDataUser.getInstance(), //
			PersistenceMetaDataWebServicesAction.getInstance(), //
	};

	/**
	 * Returns the stored array itself, not a copy, so a caller that writes into it changes what
	 * every later caller sees.
	 */
	public static PersistenceMetaData[] getArray() {
		return pmds;
	}
}
