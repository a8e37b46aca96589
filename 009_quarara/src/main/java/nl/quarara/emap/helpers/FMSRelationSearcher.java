/*
 * Looks up an account number in the DCERREL1 relation table, filtered on a quoted string key, in a
 * data library looked up on the AS400 for the action's service area. Each mapping of the action
 * adds a match of the third key on a KVK, BTW, BSN or IBAN column. "Alle Velden" tries KVK, BTW
 * and BSN together and falls back to IBAN. IBAN queries are rewritten to the DCESREP table and its
 * ES-prefixed columns. A missing or blank result raises a RuntimeException.
 */
package nl.quarara.emap.helpers;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.emap.boadapters.MappingDefinitionBO;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Mapping;
import nl.quarara.fms.japi.EKQLXFRAdapter;
import nl.quarara.util.AS400Enhanced;

public class FMSRelationSearcher extends RelationSearcher {

	private static final String RELATION_FILE = "DCERREL1";
	private static final String KVK = "ERLVTK";
	private static final String BSN = "ERV5NO";
	private static final String IBAN = "ESQ6TK";
	private static final String BTW = "ERJSNA";
	private AS400Enhanced as400;

	public FMSRelationSearcher(Connection conAS400DB, ActionData aActionDataWrapper, AS400Enhanced as400) throws Exception {
		super(conAS400DB, aActionDataWrapper);
		this.as400 = as400;
		// Must follow the as400 assignment, because setDatalibrary calls the AS400 through it.
		setDatalibrary();
	}

	public String retrieveAccountNumber(String digiDisemKey1Value, String digiDisemKey3Value) throws Exception, SQLException {
		String fieldName = "ERWZCD";
		String account = "";
		StringBuilder selectStatement = new StringBuilder();
		selectStatement.append("SELECT ERWZCD FROM ");
		selectStatement.append(dataLibrary + ".");
		selectStatement.append("DCERREL1");
		selectStatement.append(" WHERE ");
		selectStatement.append(dataLibrary + ".");
		selectStatement.append("DCERREL1.ERAACD = '");
		// quotes are doubled so the value stays inside the SQL literal
		selectStatement.append(String.valueOf(digiDisemKey1Value).replace("'", "''") + "'");
		ArrayList<Mapping> list = MappingDefinitionBO.getMappingRKCollection(wrapper.getActionDataDataBean().getId());
		// As in the other searcher, conditions accumulate across mappings and only the last
		// query's result is kept.
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			Mapping mapping = (Mapping) iter.next();
			if (mapping.getFieldMasterFile().equalsIgnoreCase("Kvk-nummer")) {
				selectStatement.append(getStatement(" and ", RELATION_FILE, KVK, digiDisemKey3Value, false));
			} else if (mapping.getFieldMasterFile().equalsIgnoreCase("Rel. BTW-nummer")) {
				selectStatement.append(getStatement(" and ", RELATION_FILE, BTW, digiDisemKey3Value, false));
			} else if (mapping.getFieldMasterFile().equalsIgnoreCase("BSN-Nummer")) {
				// BSN is appended here without the integer check, with the same true flag used for
				// BSN matches.
				selectStatement.append(getStatement(" and ", RELATION_FILE, BSN, digiDisemKey3Value, true));
			} else if (mapping.getFieldMasterFile().equalsIgnoreCase("IBAN-Nummer")) {
				// From here on the statement is the DCESREP rewrite, and its result column is
				// ESWZCD.
				fieldName = "ESWZCD";
				selectStatement = getIBANStatement(selectStatement, " and ", digiDisemKey3Value);
			}
			if (mapping.getFieldMasterFile().equalsIgnoreCase("Alle Velden")) {
				account = getAllStatement(selectStatement, digiDisemKey3Value);
			} else {
				account = executeQuery(selectStatement, fieldName);
			}
		}

		if (account == null || list.isEmpty()) {
			throw new RuntimeException("Geen selectie gespecificeerd of selectie geeft geen resultaat.");
		} else if (account.trim().length() < 1) {
			throw new RuntimeException("Geen Rekeningnr." + account + " gevonden.");
		}

		return account;

	}

	private String getAllStatement(StringBuilder selectStatement, String digiDisemKey3Value) throws SQLException, Exception {
		StringBuilder allStatement = new StringBuilder();
		String account = "";
		allStatement.append(selectStatement);
		// The first term opens the parenthesis with its own " and (" connector, and the closing
		// ")" follows the BSN term.
		allStatement.append(getStatement(" and (", RELATION_FILE, KVK, digiDisemKey3Value, false));
		allStatement.append(getStatement(" or ", RELATION_FILE, BTW, digiDisemKey3Value, false));
		allStatement.append(getStatement(" or ", RELATION_FILE, BSN, digiDisemKey3Value, false));
		allStatement.append(")");
		account = executeQuery(allStatement, "ERWZCD");
		// An empty combined result triggers a second query on IBAN against DCESREP, built from the
		// original base statement.
		if (account.trim().equals("")) {
			allStatement.setLength(0);
			allStatement.append(selectStatement);
			allStatement = getIBANStatement(allStatement, " and ", digiDisemKey3Value);
			account = executeQuery(allStatement, "ESWZCD");
		}
		return account;
	}

	private StringBuilder getIBANStatement(StringBuilder selectStatement, String andOR, String digiDisemKey3Value) throws SQLException, Exception {
		StringBuilder selectStatementIBAN = new StringBuilder();
		selectStatementIBAN.append(selectStatement);
		selectStatementIBAN.append(getStatement(andOR, "DCESREP", IBAN, digiDisemKey3Value, false));
		String s = selectStatementIBAN.toString();
		// Renames the table and the ER-prefixed columns to their ES forms across the whole
		// statement text.
		s = s.replaceAll("DCERREL1", "DCESREP").replace("ERWZCD", "ESWZCD").replace("ERAACD", "ESAACD").replace("ERTRST", "ESTRST");
		return new StringBuilder(s);
	}

	/**
	 * Calls the AS400 program adapter with the action's service area and stores the trimmed
	 * library name that the query builders use.
	 */
	private void setDatalibrary() throws SQLException, Exception {
		EKQLXFRAdapter ekqlxfr = new EKQLXFRAdapter(as400);
		ekqlxfr.setVerzorgingsgebiedAsRestrictor(wrapper.getServiceArea());
		ekqlxfr.execute();
		dataLibrary = ekqlxfr.getVerzGebBibliotheekNaam().trim();
	}

}
