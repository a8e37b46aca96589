/*
 * Looks up an account number by building SQL against relation tables in dataLibrary and using the
 * inherited getStatement and executeQuery. The base query filters DCAPSS on two numeric keys and a
 * credit/debit code. Each mapping of the action then adds a match of the third key on a KVK, BTW,
 * BSN or IBAN column. "Alle Velden" tries the first three together and falls back to IBAN. IBAN
 * queries are rewritten to use DCAPSB and its SB-prefixed columns, and a missing or blank result
 * raises a RuntimeException.
 */
package nl.quarara.emap.helpers;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.emap.boadapters.MappingDefinitionBO;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Mapping;

public class FISRelationSearcher extends RelationSearcher {

	private static final String RELATION_FILE = "DCAPSS";
	private static final String KVK = "SSKVKN";
	private static final String BSN = "SSBSN";
	private static final String IBAN = "SBIBAN";
	private static final String BTW = "SSOBNR";

	public FISRelationSearcher(Connection conAS400DB, ActionData aActionDataWrapper) throws Exception {
		super(conAS400DB, aActionDataWrapper);
	}

	public String retrieveAccountNumber(BigDecimal digiDisemKey1Value, BigDecimal digiDisemKey2Value, String digiDisemKey3Value) throws Exception, SQLException {
		String fieldName = "SSNR";
		String account = "";
		StringBuilder selectStatement = new StringBuilder();
		selectStatement.append("SELECT SSNR FROM ");
		selectStatement.append(dataLibrary);
		selectStatement.append(".DCAPSS");
		selectStatement.append(" WHERE ");
		selectStatement.append(dataLibrary);
		selectStatement.append(".DCAPSS.SSBEDR = ");
		// The numeric keys are appended as plain BigDecimal text, without quotes.
		selectStatement.append(digiDisemKey1Value);
		selectStatement.append(" and " + dataLibrary);
		selectStatement.append(".DCAPSS.SSVEST = ");
		selectStatement.append(digiDisemKey2Value);
		selectStatement.append(" and " + dataLibrary);
		selectStatement.append(".DCAPSS.SSKDCD = ");
		// Debit maps to code 1 and credit to code 2, with the letter compared ignoring case.
		if ("D".equalsIgnoreCase(wrapper.getCreditDebit())) {
			selectStatement.append("1");
		}
		if ("C".equalsIgnoreCase(wrapper.getCreditDebit())) {
			selectStatement.append("2");
		}
		ArrayList<Mapping> list = MappingDefinitionBO.getMappingRKCollection(wrapper.getActionDataDataBean().getId());
		// Conditions accumulate in the one statement across mappings, and each pass runs a query,
		// so only the last mapping's result is kept. A Kvk mapping followed by a BTW mapping makes
		// the second query require both.
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			Mapping mapping = (Mapping) iter.next();
			if (mapping.getFieldMasterFile().equalsIgnoreCase("Kvk-nummer")) {
				selectStatement.append(getStatement(" and ", RELATION_FILE, KVK, digiDisemKey3Value, false));
			} else if (mapping.getFieldMasterFile().equalsIgnoreCase("Rel. BTW-nummer")) {
				selectStatement.append(getStatement(" and ", RELATION_FILE, BTW, digiDisemKey3Value, false));
			} else if (mapping.getFieldMasterFile().equalsIgnoreCase("BSN-Nummer")) {
				selectStatement.append(getBSNStatement(" and ", digiDisemKey3Value));
			} else if (mapping.getFieldMasterFile().equalsIgnoreCase("IBAN-Nummer")) {
				// The statement is replaced by its DCAPSB rewrite, so any later mapping in the
				// loop builds on the rewritten text.
				fieldName = "SBNR";
				selectStatement = getIBANStatement(selectStatement, " and ",
						digiDisemKey3Value);
			}
			if (mapping.getFieldMasterFile().equalsIgnoreCase("Alle Velden")) {
				account = getAllStatement(selectStatement, digiDisemKey3Value);
			} else {
				account = executeQuery(selectStatement, fieldName);
			}
		}
		// An empty mapping list runs no query and leaves account at "", and it is reported here as
		// no selection.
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
		// Starting the group with "1=0" lets every term be joined with " or " uniformly, without
		// changing the result.
		allStatement.append(" and (1=0");
		allStatement.append(getStatement(" or ", RELATION_FILE, KVK, digiDisemKey3Value, false));
		allStatement.append(getStatement(" or ", RELATION_FILE, BTW, digiDisemKey3Value, false));
		allStatement.append(getBSNStatement(" or ", digiDisemKey3Value));
		allStatement.append(")");
		account = executeQuery(allStatement, "SSNR");
		// Only when the combined search finds nothing is the base statement rebuilt and matched on
		// IBAN through DCAPSB.
		if (account.trim().equals("")) {
			allStatement.setLength(0);
			allStatement.append(selectStatement);
			allStatement = getIBANStatement(allStatement, " and ", digiDisemKey3Value);
			account = executeQuery(allStatement, "SBNR");
		}
		return account;
	}

	/**
	 * Appends the IBAN match and then renames DCAPSS and the SS-prefixed select and filter columns
	 * to their DCAPSB/SB forms across the whole text.
	 */
	private StringBuilder getIBANStatement(StringBuilder selectStatement, String andOR, String digiDisemKey3Value) throws SQLException, Exception {
		StringBuilder selectStatementIBAN = new StringBuilder();
		selectStatementIBAN.append(selectStatement);
		selectStatementIBAN.append(getStatement(andOR, "DCAPSB", IBAN, digiDisemKey3Value, false));
		String s = selectStatementIBAN.toString();
		s = s.replaceAll("DCAPSS", "DCAPSB").replace("SSNR", "SBNR").replace("SSBEDR", "SBBEDR").replace("SSVEST", "SBVEST").replace("SSKDCD", "SBKDCD");
		return new StringBuilder(s);
	}

	/**
	 * The value is matched on BSN only if Integer.parseInt accepts it. Text or values above
	 * 2147483647, for example "12345678901", produce an always-false "1=0" term instead.
	 */
	private StringBuilder getBSNStatement(String andOR, String digiDisemKey3Value) throws SQLException, Exception {
		StringBuilder selectStatementBSN = new StringBuilder();
		// only an integer value is used as BSN
		try {
			Integer.parseInt(digiDisemKey3Value);
			selectStatementBSN.append(getStatement(andOR, RELATION_FILE, BSN, digiDisemKey3Value, true));
		} catch (Exception e) {
			selectStatementBSN.append(andOR).append("1=0");
		}
		return selectStatementBSN;
	}
}
