/*
 * Builds an XML collection of FIS purchase invoices for one company and branch and passes it to
 * writeToXml. execute reads the library, company and branch from the script parameters and queries
 * invoice headers from FAGPFC with FCKDCD=2. For each row it first runs helper queries that fill
 * the creditor's name and place and the order number, then writes an entity element, then lets
 * doDetails write the detail elements and compute the total. The helpers read the current row's
 * values from instance fields (bdr, vst, credNr, factNr), so they only give correct results after
 * execute has set those fields for that row.
 */
package nl.quarara.matching.script.fis;

import java.math.BigDecimal;

import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;

/**
*  
* <pre>
*
*	Deze class schrijft de inkoopfacturen uit FIS met hun details in een xml-string
*
*</pre>
*/

public class FisInkFact_xml extends ScriptClass {
	private int pmbedr;
	private int pmvest;
	/**
	 * Column cursor shared by execute and doDetails; each resets it to 0 before reading a row,
	 * because the reads depend on the SELECT column order.
	 */
	private int seq;
	private int bdr;
	private int vst;
	private int credNr;
	private int factNr;
	private int factDatum;
	/**
	 * Invoice total in cents with the sign flipped, reset per invoice by doDetails and only valid
	 * after doDetails has run.
	 */
	private int factTotaal;
	private int bstn;
	private String fisdtalib;

	private String credNaam;
	private String credPlaats;
	
	/**
	 * Multiplier that turns amounts into cents before intValue drops any smaller fraction.
	 */
	private BigDecimal HUNDRED = new BigDecimal(100D);
	/**
	 * Constructor
	 * 
	 * @throws Exception
	 */
	public FisInkFact_xml(Script script) throws Exception {
		super(script);
	}

	@Override
	public void execute() throws Exception {
		int x = 0; // Index voor aantal parameters
		fisdtalib			= removeQuotes(javaParameters[x++]);
		pmbedr = Integer.parseInt(javaParameters[x++]);
		pmvest = Integer.parseInt(javaParameters[x++]);
		xml.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
		appendOpenTag("collection");
		// The loop reads the first five columns in SELECT order, so FCSTN ends up in factNr;
		// reordering the column list changes which field gets which value.
		String sqlCommand = "SELECT FCBDR,FCVST,FCCRED,FCSTN,FCFCDT,FCKDCD FROM " + fisdtalib + ".FAGPFC WHERE FCBDR=" + pmbedr
				+ " AND FCVST=" + pmvest + " AND FCKDCD=2 ";
		Object[][] obj = executeQuery(sqlCommand);
		for (int i = 0; i < obj.length; i++) {
			seq = 0;
			bdr 					= ((BigDecimal) obj[i][seq++]).intValue();
			vst 					= ((BigDecimal) obj[i][seq++]).intValue();
			credNr 				  	= ((BigDecimal) obj[i][seq++]).intValue();
			factNr 				  	= ((BigDecimal) obj[i][seq++]).intValue();
			factDatum 				= ((BigDecimal) obj[i][seq++]).intValue();
			vulAdresgegevens(); // Adres van de crediteur bepalen
			vulBestelNr();
					
			// The key joins company, branch, creditor and invoice number with slashes, e.g.
			// 1/2/300/4567.
			appendOpenTag("entity sourceId=\"" + sourceId + "\" key=\"" + bdr + "/" + vst + "/" + credNr + "/" + factNr + "\"");
			appendVar("BDR", "" + bdr);
			appendVar("VST", "" + vst); 
			appendVar("CREDNR", "" + credNr);
			// Each '&' is replaced by a space, so the name adds no ampersand to the XML text.
			appendVar("CREDNAAM", credNaam.replace('&',' '));
			appendVar("CREDPLTS", credPlaats);
			appendVar("FAKNR", "" + factNr);
			appendVar("FAKDTM", "" + factDatum);
			appendVar("ORDERNR", "" + bstn);
			doDetails();
			// Appended after doDetails because that call is what computes factTotaal for this
			// invoice.
			appendVar("TOTBEDRAG", "" + factTotaal);
			appendCloseTag("entity");
		}
		appendCloseTag("collection");
		writeToXml();
	}

	/*-------------------------------------------------------------------------*/
	private void doDetails() throws Exception {
		String sqlCommand = 	 "SELECT BBPNR, BBDNR, BBSTN1, BBSTN2, BBSTN3, BBOMS," +
				"BBDCID,BBANT,BBBED,BBSTN,BBDAT,BBDATE,BBKVVD,BBDOKN," +
				"BBBDR,BBVST,BBRNR,BBDOKN " +
				"FROM " + fisdtalib + ".FABBH " +
				"WHERE BBBDR=" + bdr + " AND BBVST=" + vst + " AND BBRNR=" + credNr + " AND BBDOKN=" + factNr +
				" AND BBTOBJ='1'";
		Object obj[][] = executeQuery(sqlCommand);
		factTotaal = 0;
		int detailSeqNr = 0;
		// Every booking line counts toward the total, but only the first five get a detail
		// element; later lines only add their amount from column 8 (BBBED).
		for (int i = 0; i < obj.length; i++) { // bijhouden tot 5 details
			if (detailSeqNr >= 5){
				factTotaal += ((BigDecimal)obj[i][8]).negate().multiply(HUNDRED).intValue();
				continue;
			}
			seq = 0; // seq is de kolomnr
			int kstplt = ((BigDecimal)obj[i][seq++]).intValue();
			int kstdrg = ((BigDecimal)obj[i][seq++]).intValue();
			int stn1 = ((BigDecimal)obj[i][seq++]).intValue();
			int stn2 = ((BigDecimal)obj[i][seq++]).intValue();
			int stn3 = ((BigDecimal)obj[i][seq++]).intValue();
			String omschr = ((String)obj[i][seq++]).trim();
			String docId = ((String)obj[i][seq++]).trim();
			int aantal = ((BigDecimal)obj[i][seq++]).intValue();
			// Example: BBBED 12.34 is negated to -12.34 and multiplied to -1234 cents.
			int bedrag = ((BigDecimal)obj[i][seq++]).negate().multiply(HUNDRED).intValue(); // teken omgedraaid en in centen
			int stukNr = ((BigDecimal) obj[i][seq++]).intValue();
			int boekDatum = ((BigDecimal) obj[i][seq++]).intValue();
			String boekEeuw = ((String) obj[i][seq++]).trim();
			factTotaal += bedrag;
			detailSeqNr++;
			appendOpenTag("detail seqNr=\"" + detailSeqNr +  "\"");
			appendVar ("KPL",   "" + kstplt);	
			appendVar ("KDR",   "" + kstdrg);
			appendVar ("STN1",  "" + stn1);
			appendVar ("STN2",  "" + stn2);
			appendVar ("STN3",  "" + stn3);
			appendVar ("ARTOMS",omschr);
			appendVar("DETBEDRAG", "" + bedrag);
			appendVar("AANTAL", "" + aantal);
			appendVar ("DOCID",  docId);
			appendVar ("BOEKDTM", "" + convertDate(boekDatum, boekEeuw));
			appendVar("STUKNR", "" + stukNr);
			appendCloseTag("detail");	
		}
	}
	
	/*-------------------------------------------------------------------------*/
	private void vulAdresgegevens() throws Exception {
		String sqlCommand = "SELECT SSZK1,SSRWPL,SSADR1,SSADR2,SSADR3,SSADR4,SSADR5,SSBEDR,SSVEST,SSKDCD"
				+ " FROM " + fisdtalib + ".DCAPSS WHERE SSBEDR=" + bdr + " AND SSVEST=" + vst + " AND SSNR=" + credNr + " AND SSKDCD=2";
		Object[][] obj = executeQuery(sqlCommand);
		// When no creditor row is found, both name and place become "???".
		if (obj.length == 0) {
			credNaam = "???";
			credPlaats = "???";
		} else {
			credNaam = ((String) obj[0][0]).trim();
			// SSRWPL geeft aan in welke adresregel de plaats staat
			int x = ((BigDecimal) obj[0][1]).intValue();
			credPlaats = x == 0 ? "" : ((String) obj[0][x + 1]).trim();
		}
	}
	
	/*-------------------------------------------------------------------------*/
	private void vulBestelNr() throws Exception {
		String sqlCommand = "SELECT IBBSTN"
				+ " FROM " + fisdtalib + ".MIGPIB WHERE IBBEDR=" + bdr + " AND IBVEST=" + vst + " AND IBCRED=" + credNr + " AND IBFAKN=" + factNr ;
		Object[][] obj = executeQuery(sqlCommand);
		// An invoice without an order row gets order number 0.
		if (obj.length == 0) {
			bstn = 0;
		} else {
			bstn = ((BigDecimal) obj[0][0]).intValue();
		}
	}	
	
	/*-------------------------------------------------------------------------*/
	/**
	 * Deze functie converteert een nummeriek veld met een datum in DDMMJJ-formaat
	 * naar JJJJMMDD; eeuw "1" geeft 20JJ, anders 19JJ.
	 * @throws Exception
	 */
	private int convertDate(int date, String eeuw) throws Exception {
		if (date == 0){
			return 0;
		}
		// A five-digit date lost its leading zero, so one is added back. Example: 10523 becomes
		// "010523", giving day 01 and month 05; century "1" makes the year 2023, so the result is
		// 20230501. A date of 0 is returned unchanged.
		String d = date < 100000 ? "0" + date : "" + date;
		String dag = d.substring(0, 2);
		String mnd = d.substring(2, 4);
		String year = eeuw.equals("1") ? "20" + d.substring(4) : "19" + d.substring(4);
		return Integer.parseInt(year + mnd + dag);
	}
}
