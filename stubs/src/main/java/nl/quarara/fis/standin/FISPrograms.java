package nl.quarara.fis.standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBConnectionPool;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Job;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FIS programs on the IBM i host (the financial package FIS2000 that matching and
 * e-mapping call through the PCML adapters of nl.quarara.api.fis). They work on the FIS host files
 * of host-files.sql in the host's database (the suite database, DBData "fis"), in the first library
 * of the job's library list that holds the file, else in FISDTA:
 * FCALDIM looks up the master data and FCALDC the debtors and creditors (LedgerPrograms), DCKBKRS
 * the currency rate and FAGLD2 the currency of a creditor; FAGIMPFA books the lines it is given
 * and DCPMET keeps posting proposals (BookingPrograms); DCASE0 reads a debtor or creditor, DCALE1
 * its address, DCALSLD its open items and DCALD3 its bank account (OpenItemPrograms); FAGAKK sends
 * a booked invoice to its approval route and answers it there, FCALSTF, FCALRTS, FCALDI and FCAMDI
 * read its state, route and info texts and write its remarks (ApprovalPrograms). The host stand-in
 * finds this set through java.util.ServiceLoader; the other FIS programs keep its default.
 */
public class FISPrograms implements ProgramCallDocument.ProgramSet {

	public void register() {
		LedgerPrograms.register();
		BookingPrograms.register();
		OpenItemPrograms.register();
		ApprovalPrograms.register();
	}

	static String text(Object value) {
		return value == null ? "" : value.toString().trim();
	}

	static BigDecimal number(Object value) {
		String text = text(value);
		return text.length() == 0 ? BigDecimal.ZERO : new BigDecimal(text);
	}

	static String text(ProgramCallDocument document, String name) throws PcmlException {
		return text(document.getValue(name));
	}

	static BigDecimal number(ProgramCallDocument document, String name) throws PcmlException {
		return number(document.getValue(name));
	}

	/**
	 * The library of the file: the first of the job's library list that holds it, else FISDTA.
	 */
	static String library(ProgramCallDocument document, String file) throws Exception {
		Job[] jobs = document.getSystem() == null ? new Job[0] : document.getSystem().getJobs(AS400.COMMAND);
		String[] libraries = jobs.length == 0 ? new String[0] : jobs[0].getUserLibraryList();
		for (int i = 0; i < libraries.length; i++) {
			if (!query("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?",
					new Object[] { libraries[i], file }).isEmpty()) {
				return libraries[i];
			}
		}
		return "FISDTA";
	}

	/** The qualified name of the file, e.g. FISDTA.FABBH. */
	static String file(ProgramCallDocument document, String file) throws Exception {
		return library(document, file) + "." + file;
	}

	/** The rows (column name to value) that the SQL with its parameters selects. */
	static List query(String sql, Object[] parameters) throws Exception {
		List rows = new ArrayList();
		DBConnectionPool pool = DBConnectionPool.getInstance(DBData.getDefaultDBData("fis"));
		DBConnection con = pool.getConnection();
		try {
			PreparedStatement statement = prepare(con.getConnection(), sql, parameters);
			try {
				ResultSet rs = statement.executeQuery();
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					Map row = new LinkedHashMap();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						row.put(meta.getColumnLabel(i).toUpperCase(), rs.getObject(i));
					}
					rows.add(row);
				}
			} finally {
				statement.close();
			}
		} finally {
			pool.returnConnection(con);
		}
		return rows;
	}

	/** The first row that the SQL selects, or null. */
	static Map row(String sql, Object[] parameters) throws Exception {
		List rows = query(sql, parameters);
		return rows.isEmpty() ? null : (Map) rows.get(0);
	}

	/** Runs the SQL with its parameters and answers the number of rows changed. */
	static int update(String sql, Object[] parameters) throws Exception {
		DBConnectionPool pool = DBConnectionPool.getInstance(DBData.getDefaultDBData("fis"));
		DBConnection con = pool.getConnection();
		try {
			PreparedStatement statement = prepare(con.getConnection(), sql, parameters);
			try {
				return statement.executeUpdate();
			} finally {
				statement.close();
			}
		} finally {
			pool.returnConnection(con);
		}
	}

	private static PreparedStatement prepare(Connection connection, String sql, Object[] parameters) throws Exception {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < parameters.length; i++) {
			statement.setObject(i + 1, parameters[i]);
		}
		return statement;
	}
}
