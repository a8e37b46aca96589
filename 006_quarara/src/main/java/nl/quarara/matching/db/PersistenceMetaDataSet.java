/*
 * Collects the persistence metadata singletons for the matching tables in one static array, led by
 * the database object ID generator. The array is filled once, when the class is initialized, by
 * calling getInstance on each entry, and getArray hands it out. ProjectDBManager uses it as its
 * base list and appends any project-specific metadata after it.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.db.impl.PersistenceMetaDataApplication;
import nl.quarara.matching.db.impl.PersistenceMetaDataApplicationSetting;
import nl.quarara.matching.db.impl.PersistenceMetaDataCurrency;
import nl.quarara.matching.db.impl.PersistenceMetaDataEnvironment;
import nl.quarara.matching.db.impl.PersistenceMetaDataEvent;
import nl.quarara.matching.db.impl.PersistenceMetaDataExternalJob;
import nl.quarara.matching.db.impl.PersistenceMetaDataFinancialBatch;
import nl.quarara.matching.db.impl.PersistenceMetaDataGroupingField;
import nl.quarara.matching.db.impl.PersistenceMetaDataJournal;
import nl.quarara.matching.db.impl.PersistenceMetaDataJournalDetail;
import nl.quarara.matching.db.impl.PersistenceMetaDataJournalDetailOverride;
import nl.quarara.matching.db.impl.PersistenceMetaDataJrnAccount;
import nl.quarara.matching.db.impl.PersistenceMetaDataJrnTemplate;
import nl.quarara.matching.db.impl.PersistenceMetaDataMMIn;
import nl.quarara.matching.db.impl.PersistenceMetaDataMMOut;
import nl.quarara.matching.db.impl.PersistenceMetaDataMMRecovery;
import nl.quarara.matching.db.impl.PersistenceMetaDataMMUser;
import nl.quarara.matching.db.impl.PersistenceMetaDataMMUserExclusion;
import nl.quarara.matching.db.impl.PersistenceMetaDataMMUserGroup;
import nl.quarara.matching.db.impl.PersistenceMetaDataMatchChg;
import nl.quarara.matching.db.impl.PersistenceMetaDataMatchDtaExt;
import nl.quarara.matching.db.impl.PersistenceMetaDataMatchDtaHor;
import nl.quarara.matching.db.impl.PersistenceMetaDataMatchDtaTotal;
import nl.quarara.matching.db.impl.PersistenceMetaDataMatchDtaVer;
import nl.quarara.matching.db.impl.PersistenceMetaDataMatchField;
import nl.quarara.matching.db.impl.PersistenceMetaDataMatchKey;
import nl.quarara.matching.db.impl.PersistenceMetaDataMatchSource;
import nl.quarara.matching.db.impl.PersistenceMetaDataReportLayoutDetail;
import nl.quarara.matching.db.impl.PersistenceMetaDataReportLayoutHeader;
import nl.quarara.matching.db.impl.PersistenceMetaDataScript;
import nl.quarara.matching.db.impl.PersistenceMetaDataScriptOutput;
import nl.quarara.matching.db.impl.PersistenceMetaDataSettlementKey;
import nl.quarara.matching.db.impl.PersistenceMetaDataSource;
import nl.quarara.matching.db.impl.PersistenceMetaDataSourceField;
import nl.quarara.matching.db.impl.PersistenceMetaDataStatistics;
import nl.quarara.matching.db.impl.PersistenceMetaDataSubmittedJob;
import nl.quarara.matching.db.impl.PersistenceMetaDataTolerance;
import nl.quarara.matching.db.impl.PersistenceMetaDataTranslation;
import nl.quarara.matching.db.impl.PersistenceMetaDataTranslationValue;
import nl.quarara.matching.db.impl.PersistenceMetaDataUserButtonDefinition;
import nl.quarara.matching.db.impl.PersistenceMetaDataUserGroupAut;

/**
 * To add a table, import its metadata class and add its getInstance call as an entry below; each
 * imported metadata class appears exactly once there.
 */
public class PersistenceMetaDataSet {

	/**
	 * Evaluated during class initialization, so every getInstance here has run before getArray
	 * first returns. An exception from any of them surfaces as an ExceptionInInitializerError on
	 * first use of this class, and later uses then fail with NoClassDefFoundError. The entries are
	 * not sorted by name, and callers receive them in exactly this order, so moving an entry
	 * changes the order they see.
	 */
	private static PersistenceMetaData[] pmds = { //
	DBObjectIDGenerator.getInstance(), //
			PersistenceMetaDataMatchChg.getInstance(), //
			PersistenceMetaDataSubmittedJob.getInstance(), //
			PersistenceMetaDataTolerance.getInstance(), //
			PersistenceMetaDataSource.getInstance(), //
			PersistenceMetaDataStatistics.getInstance(), //
			PersistenceMetaDataEnvironment.getInstance(), //
			PersistenceMetaDataMMOut.getInstance(), //
			PersistenceMetaDataScriptOutput.getInstance(), //
			PersistenceMetaDataTranslationValue.getInstance(), //
			PersistenceMetaDataMMUserExclusion.getInstance(), //
			PersistenceMetaDataApplication.getInstance(), //
			PersistenceMetaDataExternalJob.getInstance(), //
			PersistenceMetaDataJournalDetailOverride.getInstance(), //
			PersistenceMetaDataMatchDtaVer.getInstance(), //
			PersistenceMetaDataJrnAccount.getInstance(), //
			PersistenceMetaDataReportLayoutHeader.getInstance(), //
			PersistenceMetaDataSourceField.getInstance(), //
			PersistenceMetaDataJournal.getInstance(), //
			PersistenceMetaDataMatchDtaTotal.getInstance(), //
			PersistenceMetaDataUserGroupAut.getInstance(), //
			PersistenceMetaDataMatchDtaExt.getInstance(), //
			PersistenceMetaDataMMUser.getInstance(), //
			PersistenceMetaDataMMUserGroup.getInstance(), //
			PersistenceMetaDataReportLayoutDetail.getInstance(), //
			PersistenceMetaDataEvent.getInstance(), //
			PersistenceMetaDataApplicationSetting.getInstance(), //
			PersistenceMetaDataGroupingField.getInstance(), //
			PersistenceMetaDataJrnTemplate.getInstance(), //
			PersistenceMetaDataUserButtonDefinition.getInstance(), //
			PersistenceMetaDataMMRecovery.getInstance(), //
			PersistenceMetaDataJournalDetail.getInstance(), //
			PersistenceMetaDataMatchField.getInstance(), //
			PersistenceMetaDataMMIn.getInstance(), //
			PersistenceMetaDataTranslation.getInstance(), //
			PersistenceMetaDataCurrency.getInstance(), //
			PersistenceMetaDataMatchDtaHor.getInstance(), //
			PersistenceMetaDataSettlementKey.getInstance(), //
			PersistenceMetaDataFinancialBatch.getInstance(), //
			PersistenceMetaDataMatchSource.getInstance(), //
			PersistenceMetaDataMatchKey.getInstance(), //
			PersistenceMetaDataScript.getInstance() //
	};

	/**
	 * Returns the shared static array itself, not a copy, so writing into it changes what every
	 * later caller gets. ProjectDBManager merges its extra entries into a new array instead,
	 * leaving this one untouched.
	 */
	public static PersistenceMetaData[] getArray() {
		return pmds;
	}
}
