/*
 * Adapts the generic DBManager to this application. It supplies the table metadata list and skips
 * conversion when the stored data version is current; otherwise it runs version-specific data
 * conversions and resets system authorities. skipConversion stores the old and new versions as
 * integers that finalize later reads, so finalize relies on skipConversion having run first on the
 * same instance.
 */
package nl.quarara.matching.db;

import java.lang.reflect.Method;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.BatchJobHelper;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.conversion.ConvertDataTo201403000;
import nl.quarara.matching.conversion.ConvertDataTo201404000;
import nl.quarara.matching.session.StartStopServlet;

public class ProjectDBManager extends DBManager {

	// the following string specifies the data version necessary (at least)
	// before installing this release
	private static final String LATEST_DATA_VERSION = "2025.01.0001";
	/**
	 * Exception message used when the stored version is newer than LATEST_DATA_VERSION, so that
	 * case can be told apart from other failures by its text.
	 */
	private static final String NEW_VERSION = "install_new_version";

	private PersistenceMetaData[] pmds = null;

	private int oldDBVersion = 0;
	private int newDBVersion = 0;

	/**
	 * Appends the entries of an optional IndividualPersistenceMetaDataArray class after the
	 * standard ones; its getPMDS must be public, static and take no arguments. Any failure, such
	 * as a missing class or a null result, is swallowed, leaving the standard list on its own.
	 */
	@Override
	public PersistenceMetaData[] getPersistenceMetaDataArray() {
		if (pmds == null) {
			pmds = PersistenceMetaDataSet.getArray();
			try {
				Class individualClass = Class.forName("nl.quarara.matching.db.IndividualPersistenceMetaDataArray");
				Method getPmdsMethod = individualClass.getMethod("getPMDS", (Class[]) null);
				PersistenceMetaData[] individualPmds = (PersistenceMetaData[]) getPmdsMethod.invoke(individualClass,
						(Object[]) null);
				PersistenceMetaData[] allPmds = new PersistenceMetaData[pmds.length + individualPmds.length];
				System.arraycopy(pmds, 0, allPmds, 0, pmds.length);
				System.arraycopy(individualPmds, 0, allPmds, pmds.length, individualPmds.length);
				pmds = allPmds;
			} catch (Exception e) {
			}
		}
		return pmds;
	}

	/**
	 * getDataBaseVersion runs before the banner, so a stored version newer than this program
	 * throws before anything is logged.
	 */
	@Override
	protected boolean skipConversion(DBConnectionPool pool) throws Exception {
		String dataVersion = getDataBaseVersion(pool);
		Log.warn("\n\n\n\n");
		Log.warn("***********************************");
		Log.warn("* D A T A B A S E - M A N A G E R *");
		Log.warn("***********************************");
		Log.warn("Current database version: " + dataVersion);
		Log.warn("Required database version: " + LATEST_DATA_VERSION);
		Log.warn("Current program version: " + LATEST_DATA_VERSION);
		// Versions are compared as strings. "2025.01.0001" is not below "2025.01.0001", so an
		// equal version skips the conversion. A null version, or the text "null" in any case, always
		// leads to a conversion.
		if ((dataVersion != null) && !dataVersion.toLowerCase().equals("null")
				&& (LATEST_DATA_VERSION.compareTo(dataVersion) <= 0)) {
			// no upgrade necessary
			return true;
		} else {
			// For example, a stored "2014.02" becomes 201402000 and LATEST_DATA_VERSION becomes
			// 2025010001. A null or "null" version gives 0, and finalize then runs no data
			// conversion.
			oldDBVersion = extractInteger(dataVersion);
			newDBVersion = extractInteger(LATEST_DATA_VERSION);
		}
		return false;
	}

	@Override
	protected String getNewDataBaseVersion() {
		return LATEST_DATA_VERSION;
	}

	private String getDataBaseVersion(DBConnectionPool pool) throws Exception {
		DBConnection con = pool.getConnection();
		String version;
		try {
			version = getCurrentDataBaseVersion();
			if ((version != null) && !version.toLowerCase().equals("null")) {
				if (LATEST_DATA_VERSION.compareTo(version) < 0) { // current > latest
					throw new Exception(NEW_VERSION);
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			pool.returnConnection(con);
		}
		return version;
	}

	@Override
	protected void postConvert(DBConnectionPool pool) throws Exception {
	}

	/**
	 * This is an overload, not Object.finalize(). Each conversion runs only when the old version
	 * is below its threshold and the new one is at or above it. Both run before
	 * pool.disconnectAll() because they use the pool.
	 */
	@Override
	protected void finalize(DBConnectionPool pool) throws Exception {
		if (oldDBVersion != 0) {
			if ((oldDBVersion < 201403000) && (newDBVersion >= 201403000)) {
				new ConvertDataTo201403000(pool).convert();
			}
			if ((oldDBVersion < 201404000) && (newDBVersion >= 201404000)) {
				new ConvertDataTo201404000(pool).convert();
			}
		}
		pool.disconnectAll();
		LoginHelper loginHelper = new LoginHelper(StartStopServlet.getSystem(), StartStopServlet.getDatabaseUser(),
				StartStopServlet.getDatabasePassword(), pool.getSchema());
		// A non-null message means the login failed; the commands below are then skipped.
		String message = loginHelper.login();
		if (message != null) {
			Log.error(message);
			return;
		}
		try {
			// Grants *PUBLIC *USE on the schema library, then *CHANGE on all its objects, then
			// *ALL on the MMIN and MMOUT files, and finally sets QSQJRN to MNGRCV(*SYSTEM)
			// DLTRCV(*YES). The logout in finally ends the session even if a command throws.
			String command = "GRTOBJAUT OBJ(" + pool.getSchema() + ") OBJTYPE(*LIB) " + "USER(*PUBLIC) AUT(*USE)";
			Log.info(command);
			Log.info(BatchJobHelper.runCommand(loginHelper, command)[0]);

			command = "GRTOBJAUT OBJ(" + pool.getSchema() + "/*ALL) OBJTYPE(*ALL) " + "USER(*PUBLIC) AUT(*CHANGE)";
			Log.info(command);
			Log.info(BatchJobHelper.runCommand(loginHelper, command)[0]);

			command = "GRTOBJAUT OBJ(" + pool.getSchema() + "/MMIN) OBJTYPE(*FILE) USER(*PUBLIC) AUT(*ALL)";
			Log.info(command);
			Log.info(BatchJobHelper.runCommand(loginHelper, command)[0]);

			command = "GRTOBJAUT OBJ(" + pool.getSchema() + "/MMOUT) OBJTYPE(*FILE) USER(*PUBLIC) AUT(*ALL)";
			Log.info(command);
			Log.info(BatchJobHelper.runCommand(loginHelper, command)[0]);

			command = "CHGJRN JRN(" + pool.getSchema() + "/QSQJRN) MNGRCV(*SYSTEM) DLTRCV(*YES)";
			Log.info(command);
			Log.info(BatchJobHelper.runCommand(loginHelper, command)[0]);
		} finally {
			loginHelper.logout();
		}
	}

	// get integer part from String
	private int extractInteger(String s) throws Exception {
		// Keeps only the digits, so parseInt throws NumberFormatException when they exceed
		// Integer.MAX_VALUE, as any eleven or more always do.
		StringBuffer digits = new StringBuffer();
		if (s != null) {
			for (int i = 0; i < s.length(); i++) {
				char ch = s.charAt(i);
				if ((ch >= '0') && (ch <= '9')) {
					digits.append(s.charAt(i));
				}
			}
		}
		// pad with zeros to at least 9 digits
		while (digits.length() < 9) {
			digits.append('0');
		}
		return Integer.parseInt(digits.toString());
	}
}
