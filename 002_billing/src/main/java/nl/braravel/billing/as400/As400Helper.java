package nl.braravel.billing.as400;

import java.sql.CallableStatement;

import nl.quarara.jsql.sql.DBConnection;

/**
 * Runs a CL command on the host over the database connection (procedure QSYS2.QCMDEXC).
 */
public class As400Helper {

	public static void executeCommand(DBConnection connection, String command) throws Exception {
		CallableStatement statement = connection.getConnection().prepareCall("CALL QSYS2.QCMDEXC(?)");
		try {
			statement.setString(1, command);
			statement.execute();
		} finally {
			statement.close();
		}
	}
}
