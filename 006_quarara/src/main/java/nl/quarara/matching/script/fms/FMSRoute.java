/*
 * A script step that reads code/description pairs for one administration from FOHMREP. The data
 * library comes from a session attribute, and the rows are read in key order. Each pair is stored
 * as a script output record tagged with the script's application, source, id and type. The first
 * Java parameter is the administration code.
 */
package nl.quarara.matching.script.fms;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jeelog.Log;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptOutputDataBean;
import nl.quarara.matching.db.ScriptOutputManager;
import nl.quarara.matching.db.ScriptOutputManagerFactory;
import nl.quarara.matching.script.ScriptClass;

public class FMSRoute extends ScriptClass {

	public FMSRoute(Script script) throws Exception {
		super(script);
	}

	@Override
	public void execute() throws Exception {
		int x = 0;
		String admin = removeQuotes(javaParameters[x++]);
		// Escape quotes so the parameter cannot break out of the SQL literal
		String safeAdmin = admin == null ? null : admin.replace("'", "''");
		// The session attribute must be set. Its value is trimmed before being used as the library
		// qualifier.
		String fmsDtaLib = ((String)ESPSessionContext.getSessionAttribute("_@_FIN_DTALIB_@_")).trim();
		
		ScriptOutputManager mgr =  ScriptOutputManagerFactory.getInstance(script.getDBData());			
		// One bean is reused for all rows, and only the key and value change per row.
		ScriptOutputDataBean bean = new ScriptOutputDataBean();
		bean.setApplicationId( script.getApplicationId() );
		bean.setSourceId( script.getSourceId() );
		bean.setId( script.getId() );
		bean.setType( script.getType() );

		Object[][] result = executeQuery("" +
				"SELECT HMINCE, HMRNNA " +
				"FROM " + fmsDtaLib + ".FOHMREP " +
				"WHERE HMAACD='" + safeAdmin + "' " +
				"ORDER BY HMINCE");
		if (result.length > 0) {
			for (int i = 0; i < result.length; i++) {
				String id = (String)result[i][0];
				String description = (String)result[i][1];			
				// A failing create is treated as a duplicate key. It is logged only at debug
				// level, and the remaining rows are still stored.
				try {
					bean.setKey(id);
					bean.setValue(description);
					mgr.create(bean);
				} catch (Exception e) {
					if (Log.debug()) Log.debug("Scriptclass FMSRoute: Dubbele key: id=" + id + ", desc=" + description);
				}
			}
		}
	}
}
