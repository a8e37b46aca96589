package nl.quarara.fms.standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.h2.tools.RunScript;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the FMS financial package on the IBM i host: its data (invoices, their routes,
 * coding lines and information, master data, users and operation areas) in an H2 database of its
 * own (system property fms.standin.url, default in memory), filled from fms-standin.sql on the
 * classpath when first used. The stand-in FMS programs read and change it through the helpers
 * here; a column is answered in the program parameter of the same name.
 */
public class FMSData {

	private static Connection connection;

	/**
	 * The connection to the stand-in FMS data (made and filled on first use).
	 */
	public static synchronized Connection getConnection() throws Exception {
		if (connection == null) {
			Connection made = DriverManager.getConnection(System.getProperty("fms.standin.url", "jdbc:h2:mem:fmsstandin;DB_CLOSE_DELAY=-1"), "sa", "");
			ResultSet tables = made.getMetaData().getTables(null, null, "FACTUUR", null);
			if (!tables.next()) {
				Reader script = new InputStreamReader(FMSData.class.getClassLoader().getResourceAsStream("fms-standin.sql"), "UTF-8");
				RunScript.execute(made, script);
				script.close();
			}
			tables.close();
			connection = made;
		}
		return connection;
	}

	/**
	 * The rows of a query, each a map of column label to value (String or BigDecimal; a null is
	 * "" or 0).
	 */
	public static synchronized List rows(String sql, Object[] parameters) throws PcmlException {
		try {
			PreparedStatement statement = getConnection().prepareStatement(sql);
			try {
				for (int i = 0; i < parameters.length; i++) {
					statement.setObject(i + 1, parameters[i]);
				}
				ResultSet result = statement.executeQuery();
				ResultSetMetaData meta = result.getMetaData();
				List rows = new ArrayList();
				while (result.next()) {
					Map row = new LinkedHashMap();
					for (int c = 1; c <= meta.getColumnCount(); c++) {
						Object value = result.getObject(c);
						boolean numeric = meta.getColumnType(c) == Types.DECIMAL || meta.getColumnType(c) == Types.NUMERIC || meta.getColumnType(c) == Types.INTEGER
								|| meta.getColumnType(c) == Types.BIGINT;
						if (value == null) {
							value = numeric ? new BigDecimal(0) : "";
						} else if (value instanceof Number && !(value instanceof BigDecimal)) {
							value = new BigDecimal(value.toString());
						}
						row.put(meta.getColumnLabel(c), value);
					}
					rows.add(row);
				}
				return rows;
			} finally {
				statement.close();
			}
		} catch (PcmlException e) {
			throw e;
		} catch (Exception e) {
			throw new PcmlException("FMS stand-in: " + e.getMessage());
		}
	}

	/**
	 * The first row of a query, null when there is none.
	 */
	public static Map row(String sql, Object[] parameters) throws PcmlException {
		List rows = rows(sql, parameters);
		return rows.isEmpty() ? null : (Map) rows.get(0);
	}

	/**
	 * Runs an insert, update or delete; the number of rows it changed.
	 */
	public static synchronized int update(String sql, Object[] parameters) throws PcmlException {
		try {
			PreparedStatement statement = getConnection().prepareStatement(sql);
			try {
				for (int i = 0; i < parameters.length; i++) {
					statement.setObject(i + 1, parameters[i]);
				}
				return statement.executeUpdate();
			} finally {
				statement.close();
			}
		} catch (Exception e) {
			throw new PcmlException("FMS stand-in: " + e.getMessage());
		}
	}

	/**
	 * Sets each column of the row in the parameter of its name under the prefix (e.g.
	 * "EKMMXFR.P2PARM."), at the index when it is 0 or more.
	 */
	public static void fill(ProgramCallDocument document, String prefix, Map row, int index) throws PcmlException {
		Iterator columns = row.entrySet().iterator();
		while (columns.hasNext()) {
			Map.Entry column = (Map.Entry) columns.next();
			Object value = column.getValue();
			if (index < 0) {
				document.setValue(prefix + column.getKey(), value);
			} else {
				document.setValue(prefix + column.getKey(), new int[] { index }, value);
			}
		}
	}

	/**
	 * The trimmed text of a parameter, "" when it is not set.
	 */
	public static String text(ProgramCallDocument document, String path) throws PcmlException {
		Object value = document.getValue(path);
		return value == null ? "" : value.toString().trim();
	}

	/**
	 * A numeric parameter, 0 when it is not set or not a number.
	 */
	public static BigDecimal number(ProgramCallDocument document, String path) throws PcmlException {
		Object value = document.getValue(path);
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		try {
			return new BigDecimal(value.toString().trim());
		} catch (Exception e) {
			return new BigDecimal(0);
		}
	}

	/**
	 * The user signed on to the host that calls the program.
	 */
	public static String user(ProgramCallDocument document) {
		return document.getSystem() == null || document.getSystem().getUserId() == null ? "" : document.getSystem().getUserId().trim().toUpperCase();
	}

	/** Today as FMS keeps a date (yyyyMMdd). */
	public static BigDecimal today() {
		return new BigDecimal(new SimpleDateFormat("yyyyMMdd").format(new Date()));
	}

	/** The time now as FMS keeps it (HHmmss). */
	public static BigDecimal now() {
		return new BigDecimal(new SimpleDateFormat("HHmmss").format(new Date()));
	}

	/**
	 * Answers one page of the rows: the page size is read from sizePath, the position is kept in
	 * the document from the first call on; countPath gets the number answered and controlPath (if
	 * any) "Close" when no rows are left, else "Next".
	 */
	public static void page(ProgramCallDocument document, String program, String rowPrefix, String sizePath, String countPath, boolean first,
			String controlPath, List rows) throws PcmlException {
		String positionPath = program + ".standin.position";
		int size = number(document, sizePath).intValue();
		if (size <= 0) {
			size = rows.size();
		}
		int position = first || document.getValue(positionPath) == null ? 0 : ((Integer) document.getValue(positionPath)).intValue();
		int answered = 0;
		for (; position < rows.size() && answered < size; position++, answered++) {
			fill(document, rowPrefix, (Map) rows.get(position), answered);
		}
		document.setValue(positionPath, Integer.valueOf(position));
		document.setValue(countPath, new BigDecimal(answered));
		if (controlPath != null) {
			document.setValue(controlPath, position >= rows.size() ? "Close" : "Next");
		}
	}
}
