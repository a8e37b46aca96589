package nl.quarara.emap;

import java.sql.Connection;
import java.sql.DriverManager;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.util.AS400Enhanced;

/**
 * The sign-on to FIS2000 for a mapping definition: its data and program library (those of the
 * application properties when the definition names none) on the library list, and a database
 * connection to the host files.
 */
public class FisAS400Binding extends AS400Binding {

	private static final long serialVersionUID = 1L;

	private String dtaLib;
	private String pgmLib;

	public FisAS400Binding(ActionData actionData) throws Exception {
		super();
		dtaLib = actionData.getDataLibrary();
		if (dtaLib == null || dtaLib.trim().length() == 0) {
			dtaLib = ApplicationProperty.getInstance().getFISDataLibrary();
		}
		pgmLib = actionData.getProgramLibrary();
		if (pgmLib == null || pgmLib.trim().length() == 0) {
			pgmLib = ApplicationProperty.getInstance().getFISProgramLibrary();
		}
		dtaLib = dtaLib.trim();
	}

	public String getDtaLib() {
		return dtaLib;
	}

	public AS400Enhanced login() throws Exception {
		AS400Enhanced as400 = super.login();
		addLibrary(dtaLib);
		addLibrary(pgmLib);
		return as400;
	}

	/**
	 * A new connection to the database of the host files (the e-mapping settings).
	 */
	public Connection getConnection() throws Exception {
		String driver = EMappingDBConfigProperties.getJDBCDriver();
		if (driver != null && driver.length() > 0) {
			Class.forName(driver);
		}
		return DriverManager.getConnection(EMappingDBConfigProperties.getURL(), EMappingDBConfigProperties.getUser(), EMappingDBConfigProperties.getPassword());
	}
}
