/*
 * Collects into one static array the PersistenceMetaData singletons of the object ID generator and
 * of each FMS table (users, settings, texts, liabilities with their lines and extra info,
 * liability texts, groups and group users), and hands that array out as it is.
 */
package nl.quarara.fms.common.db;

import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.fms.common.db.impl.PersistenceMetaDataGroup;
import nl.quarara.fms.common.db.impl.PersistenceMetaDataGroupUsers;
import nl.quarara.fms.common.db.impl.PersistenceMetaDataLiability;
import nl.quarara.fms.common.db.impl.PersistenceMetaDataLiabilityExtraInfo;
import nl.quarara.fms.common.db.impl.PersistenceMetaDataLiabilityLine;
import nl.quarara.fms.common.db.impl.PersistenceMetaDataLiabilityLineExtraInfo;
import nl.quarara.fms.common.db.impl.PersistenceMetaDataLiabilityTextsAndSettings;
import nl.quarara.fms.common.db.impl.PersistenceMetaDataSetting;
import nl.quarara.fms.common.db.impl.PersistenceMetaDataTextsAndSettings;
import nl.quarara.fms.common.db.impl.PersistenceMetaDataUser;

/**
 * The tables of the FMS applications, handed to the database manager (CustomDBManagerImpl).
 */
public class PersistenceMetaDataSet {

	/**
	 * Built once when the class loads by calling each getInstance; callers see the entries in
	 * exactly this order.
	 */
	private static PersistenceMetaData[] pmds = { //
	DBObjectIDGenerator.getInstance(), //
			PersistenceMetaDataUser.getInstance(), //
			PersistenceMetaDataSetting.getInstance(), //
			PersistenceMetaDataTextsAndSettings.getInstance(), //
			PersistenceMetaDataLiability.getInstance(), //
			PersistenceMetaDataLiabilityExtraInfo.getInstance(), //
			PersistenceMetaDataLiabilityLine.getInstance(), //
			PersistenceMetaDataLiabilityLineExtraInfo.getInstance(), //
			PersistenceMetaDataLiabilityTextsAndSettings.getInstance(), //
			PersistenceMetaDataGroup.getInstance(), //
			PersistenceMetaDataGroupUsers.getInstance(), //
	};

	/**
	 * Returns the shared array itself, not a copy, so a caller that writes into it changes what
	 * every later caller gets.
	 */
	public static PersistenceMetaData[] getArray() {
		return pmds;
	}
}
