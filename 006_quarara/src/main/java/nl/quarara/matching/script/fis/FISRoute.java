/*
 * Loads the DCAK rows for one company and branch from a FIS data library into the script output
 * store, as one key/description entry per row. checkLibraryName is shared with the other FIS
 * scripts, which check library names with it before use.
 */
package nl.quarara.matching.script.fis;

import nl.quarara.jeelog.Log;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptOutputDataBean;
import nl.quarara.matching.db.ScriptOutputManager;
import nl.quarara.matching.db.ScriptOutputManagerFactory;
import nl.quarara.matching.script.ScriptClass;

public class FISRoute extends ScriptClass {

	/**
	 * Accepts 1 to 10 characters: a letter, $, # or @ first, then letters, digits, _, $, # or @.
	 */
	private static final java.util.regex.Pattern LIBRARY_NAME = java.util.regex.Pattern
			.compile("[A-Za-z$#@][A-Za-z0-9_$#@]{0,9}");

	public FISRoute(Script script) throws Exception {
		super(script);
	}

	static String checkLibraryName(String library) {
		// Null becomes an empty name, which the pattern rejects, so null and blank input both
		// throw; " FISDTA " is returned as "FISDTA".
		String name = library == null ? "" : library.trim();
		if (!LIBRARY_NAME.matcher(name).matches())
			throw new IllegalArgumentException("Ongeldige bibliotheeknaam: " + library);
		return name;
	}

	public void execute() throws Exception {
		// The fetch method is split on slashes, e.g. "a/b/FISDTA/1/2" gives library FISDTA,
		// company 1 and branch 2.
		String[] parm = matchSource.getFetchMethod().split("/");
		String fisdtalib = checkLibraryName(parm[2]);
		int bedr = Integer.parseInt(parm[3]);
		int vest = Integer.parseInt(parm[4]);
		ScriptOutputManager mgr = ScriptOutputManagerFactory.getInstance(script.getDBData());
		ScriptOutputDataBean bean = new ScriptOutputDataBean();
		bean.setApplicationId(script.getApplicationId());
		bean.setSourceId(script.getSourceId());
		bean.setId(script.getId());
		bean.setType(script.getType());
		String sqlCommand = "SELECT AKAKRT, AKOMS FROM " + fisdtalib + ".DCAK "
				+ "WHERE AKBEDR=" + bedr + " AND AKVEST=" + vest
				+ " AND AKAUTA='' ORDER BY AKAKRT";
		Object[][] result = executeQuery(sqlCommand);
		if (result.length > 0) {
			for (int i = 0; i < result.length; i++) {
				String id = (String) result[i][0];
				String description = (String) result[i][1];
				try {
					bean.setKey(id);
					bean.setValue(description);
					// One bean is reused for every row; a failing create, such as one for a
					// duplicate key, is only logged at debug level and the loop goes on.
					mgr.create(bean);
				} catch (Exception e) {
					if (Log.debug())
						Log.debug("Scriptclass FisRoute: Dubbele key: id="
								+ id + ", desc=" + description);
				}
			}
		}
	}
}
