/*
 * Exports the open entries of one source in a multi-entry library as MMIn rows. execute first
 * calls initialize, which reads the library and source id from the Java parameters, loads the
 * non-system header and detail field ids from SOURCEFLD and builds zero-padded number formats.
 * execute then writes one #DEFINE_FIELDNAMES row with those ids and one row for each detail record
 * with STATUS 0, joined to its header. Last, it sets STATUS 9 on exactly the detail rows it read.
 * write packs the values into MMInDataBean objects, together with the amounts of the current entry
 * held in the instance fields.
 */
package nl.quarara.matching.script;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.matching.AppDBPersistenceManager;
import nl.quarara.matching.db.MMInDataBean;
import nl.quarara.matching.db.MMInManager;
import nl.quarara.matching.db.MMInManagerFactory;
import nl.quarara.matching.db.Script;

public class MultiEntryImport extends ScriptClass {
	private MMInManager mgr;
	private String mmeDtalib;
	private String mmeSourceId;
	private String currency;
	private String docId;

	private ArrayList<String> sourceFields;
	
	private String[] fieldNames = new String[30];
	/**
	 * Index n holds a pattern of n zero digits, filled for 1 to 30 in initialize. Index 0 stays
	 * null.
	 */
	private DecimalFormat form[];

	private BigDecimal entryNr;
	private BigDecimal entrySubNr;
	private BigDecimal price;
	private BigDecimal quantity;
	private BigDecimal amtToMatch;
	private BigDecimal amtToMatchF;
	private BigDecimal rate;

	private int nbrOfHeaderFields;
	private int nbrOfDetailFields;

	public MultiEntryImport(Script script) throws Exception {
		super(script);
	}

	@Override
	public void execute() throws Exception {
		initialize();
		
		write("#DEFINE_FIELDNAMES", fieldNames, "");
		
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT "); 
		// The column order is part of the contract: eight fixed columns, then fifteen header
		// fields, then fifteen detail fields, 38 in all. The loop below reads them by position
		// with a running index x, so adding or moving a column shifts every value after it.
		sb.append("B.ENTRYNR, B.ENTRYSUBNR, A.CURRENCY, A.DOCID, A.RATE, B.QTY, B.PRICE, B.AMOUNT,");
		sb.append("A.FIELD01, A.FIELD02, A.FIELD03, A.FIELD04, A.FIELD05,");
		sb.append("A.FIELD06, A.FIELD07, A.FIELD08, A.FIELD09, A.FIELD10,");
		sb.append("A.FIELD11, A.FIELD12, A.FIELD13, A.FIELD14, A.FIELD15,");
		sb.append("B.FIELD01, B.FIELD02, B.FIELD03, B.FIELD04, B.FIELD05,");
		sb.append("B.FIELD06, B.FIELD07, B.FIELD08, B.FIELD09, B.FIELD10,");
		sb.append("B.FIELD11, B.FIELD12, B.FIELD13, B.FIELD14, B.FIELD15 ");
		sb.append("  FROM " + mmeDtalib + ".ENTRYHDR AS A");
		sb.append("  JOIN " + mmeDtalib + ".ENTRYDET AS B");
		sb.append("    ON A.SOURCEID = B.SOURCEID");
		sb.append("   AND A.ENTRYNR = B.ENTRYNR");
		sb.append(" WHERE B.SOURCEID = " + sqlString(mmeSourceId));
		sb.append("   AND B.STATUS = 0");
		sb.append(" ORDER BY B.ENTRYNR, B.ENTRYSUBNR");
		
		// valH and valD have 30 slots, but each row overwrites only the first 15. A header or
		// detail count above 15 therefore gets empty strings for the extra names.
		String[] valH = new String[30];
		String[] valD = new String[30];
		Arrays.fill(valH, "");
		Arrays.fill(valD, "");
		Object[][] obj = executeQuery(sb.toString());
		for (int i = 0; i < obj.length; i++) {
			int x = 0;
			int h = 0;
			int d = 0;

			this.entryNr = (BigDecimal) obj[i][x++];
			this.entrySubNr = (BigDecimal) obj[i][x++]; 
			this.currency = ((String) obj[i][x++]).trim(); 
			this.docId = ((String) obj[i][x++]).trim(); 
			this.rate = (BigDecimal) obj[i][x++]; 
			this.quantity = (BigDecimal) obj[i][x++]; 
			this.price = (BigDecimal) obj[i][x++]; 
			this.amtToMatchF = (BigDecimal) obj[i][x++];
			// The amount is multiplied by the rate and rounded half-up to two decimals: 10.00 ×
			// 1.23456 = 12.3456000 becomes 12.35.
			this.amtToMatch = this.amtToMatchF.multiply(this.rate).setScale(2, BigDecimal.ROUND_HALF_UP);

			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim();
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			valH[h++] = ((String) obj[i][x++]).trim(); 
			
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();
			valD[d++] = ((String) obj[i][x++]).trim();

			// Header values come first, in SEQNR order, then detail values, matching the order of
			// fieldNames built in initialize. The two counts together must stay within 30, or val
			// overflows.
			String val[] = new String[30];
			Arrays.fill(val, "");
			int v = 0;
			for (int j = 0; j < this.nbrOfHeaderFields; j++) {
				val[v++] = valH[j];
			}
			for (int j = 0; j < this.nbrOfDetailFields; j++) {
				val[v++] = valD[j];
			}
			// The legacy key is the source id plus entry and sub-number padded to 15 digits:
			// source SRC, entry 42, sub 1 gives SRC.000000000000042.000000000000001.
			write(this.mmeSourceId + "." + form[15].format(this.entryNr) + "." + form[15].format(this.entrySubNr), val, "");
		}

		// Release the detail records read above; one entered since the select stays for the next run:
		sb = new StringBuffer();
		// This runs only after every row has been written. If write throws, no status changes, and
		// the same records are selected again on the next run. The entry numbers are bound from
		// columns 0 and 1 of each selected row, which are ENTRYNR and ENTRYSUBNR in the select.
		sb.append("UPDATE " + mmeDtalib + ".ENTRYDET");
		sb.append("   SET STATUS = 9 WHERE SOURCEID = " + sqlString(mmeSourceId) + " AND STATUS = 0");		
		sb.append("   AND ENTRYNR = ? AND ENTRYSUBNR = ?");
		ConnectionProvider provider = AppDBPersistenceManager.getConnectionProvider(dbData);
		DBConnection connection = provider.getConnection();
		try {
			PreparedStatement release = connection.createPreparedStatement(sb.toString(), 0);
			for (int i = 0; i < obj.length; i++) {
				release.setBigDecimal(1, (BigDecimal) obj[i][0]);
				release.setBigDecimal(2, (BigDecimal) obj[i][1]);
				release.executeUpdate();
			}
			release.close();
		} finally {
			// The connection goes back to the provider even when an update throws.
			provider.returnConnection(connection);
		}
	}

	private void initialize() throws Exception {
		int x = 0;
		mgr = MMInManagerFactory.getInstance(dbData);
		// Parameter 0 is the library and parameter 1 the source id, both with surrounding quotes
		// stripped. A library name holding anything but letters, digits, _, #, @ or $ aborts with
		// IllegalArgumentException, because it is concatenated into SQL text.
		this.mmeDtalib = sqlName(removeQuotes(javaParameters[x++]));
		this.mmeSourceId= removeQuotes(javaParameters[x++]);

		this.sourceFields = new ArrayList<String>();
		
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ID FROM " + mmeDtalib + ".SOURCEFLD");
		sb.append(" WHERE SOURCEID  = " + sqlString(this.mmeSourceId));
		sb.append("   AND HEADERFLD = 'true'");
		sb.append("   AND SYSTEMFLD = 'false'");
		sb.append(" ORDER BY SEQNR");
		Object[][] obj = executeQuery(sb.toString());
		// Header ids are added before detail ids, so fieldNames lists header names first.
		// nbrOfHeaderFields and nbrOfDetailFields record where execute must split the two groups.
		this.nbrOfHeaderFields = obj.length;
		for (int i = 0 ; i < this.nbrOfHeaderFields; i++) {
			this.sourceFields.add((String)obj[i][0]);
		}
		
		sb = new StringBuffer();
		sb.append("SELECT ID FROM " + mmeDtalib + ".SOURCEFLD");
		sb.append(" WHERE SOURCEID  = " + sqlString(this.mmeSourceId));
		sb.append("   AND HEADERFLD = 'false'");
		sb.append("   AND SYSTEMFLD = 'false'");
		sb.append(" ORDER BY SEQNR");
		obj = executeQuery(sb.toString());
		this.nbrOfDetailFields = obj.length;
		for (int i = 0 ; i < this.nbrOfDetailFields; i++) {
			this.sourceFields.add((String)obj[i][0]);
		}
		
		x = 0;
		this.fieldNames = this.sourceFields.toArray(new String[this.sourceFields.size()]);

		this.form = new DecimalFormat[31];
		StringBuffer format = new StringBuffer();
		// Each step adds one "0", so form[3] formats 7 as "007" and form[15] pads to fifteen
		// digits.
		for (x = 1; x <= 30; x++) {
			format.append("0");
			this.form[x] = new DecimalFormat(format.toString());
		}

		ArrayList<String> list = new ArrayList<String>();
		Collections.addAll(list, fieldNames);
	}
	
	private static String sqlString(String s) {
		// Single quotes are doubled and the whole string is wrapped in quotes, so O'Brien becomes
		// 'O''Brien'.
		return "'" + s.replace("'", "''") + "'";
	}

	private static String sqlName(String s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!(Character.isLetterOrDigit(c) || c == '_' || c == '#' || c == '@' || c == '$')) {
				throw new IllegalArgumentException("Invalid library name: " + s);
			}
		}
		return s;
	}

	private void write(String legacyKey, String[] val, String extendedValues) throws Exception {
		String value[] = new String[30];
		int seqNr = 0;
		int x = 0;
		// Values are copied into a 30-slot buffer, and a bean is created when 30 have collected or
		// when x equals val.length. For the at most 30 values execute passes, this gives one bean
		// with seqNr 0, with null in the slots past the end. An empty val creates no bean.
		for (int v = 0; v < val.length; v++) {
			value[x++] = val[v];
			if ((x == 30) || (x == val.length)) {
				MMInDataBean bean = new MMInDataBean();
				bean.setMatchSourceId(matchSourceId);
				bean.setLegacyKey(legacyKey);
				bean.setSeqNr(seqNr++);
				bean.setExtendedValues(extendedValues);
				bean.setValue01(value[0]);
				bean.setValue02(value[1]);
				bean.setValue03(value[2]);
				bean.setValue04(value[3]);
				bean.setValue05(value[4]);
				bean.setValue06(value[5]);
				bean.setValue07(value[6]);
				bean.setValue08(value[7]);
				bean.setValue09(value[8]);
				bean.setValue10(value[9]);
				bean.setValue11(value[10]);
				bean.setValue12(value[11]);
				bean.setValue13(value[12]);
				bean.setValue14(value[13]);
				bean.setValue15(value[14]);
				bean.setValue16(value[15]);
				bean.setValue17(value[16]);
				bean.setValue18(value[17]);
				bean.setValue19(value[18]);
				bean.setValue20(value[19]);
				bean.setValue21(value[20]);
				bean.setValue22(value[21]);
				bean.setValue23(value[22]);
				bean.setValue24(value[23]);
				bean.setValue25(value[24]);
				bean.setValue26(value[25]);
				bean.setValue27(value[26]);
				bean.setValue28(value[27]);
				bean.setValue29(value[28]);
				bean.setValue30(value[29]);
				// For the #DEFINE_FIELDNAMES row, these fields still hold what the previous
				// execute of this instance set, and null on the first run.
				bean.setDocumentId(this.docId);
				bean.setCurrency(this.currency);
				bean.setPrice(this.price);
				bean.setQuantity(this.quantity);
				bean.setRate(this.rate);
				bean.setAmtToMatch(this.amtToMatch);
				bean.setAmtToMatchF(this.amtToMatchF);
				mgr.create(bean);
				// extendedValues is written only on the first bean of a call. Later beans get an
				// empty string.
				extendedValues = "";
				value = new String[30];
				x = 0;
			}
		}
	}
}
