/*
 * Exports the goods receipts of one company as XML entities. The first script parameter names the
 * library and the second gives the company. execute joins MIGLGO01 with MIGLGE01 on company,
 * branch, creditor, order number, order line and sequence, and copies each row into the fields. It
 * then calls vulAdresgegevens, which reads bedr, vest and cred from those fields to look up the
 * creditor's name and place. Each row becomes an entity inside one collection element, which
 * writeToXml writes out after the loop.
 */
package nl.quarara.matching.script.ace;

import java.math.BigDecimal;

import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;

public class AceGoedOntv extends ScriptClass 
{
	private String fisdtalib;
	private int    seq;
	private int    bedr;
	private int    vest;
	private int    cred; 
	private int    bstn;
	private int    bstr;
	private int    vlgg;
	private int    abst;
	private int    aont;
	private int    bsdt;
	private int    psim;
	private int    netp;
	private int    amsy;
	private int    amtr;
	private String prdc;
	private String desc;
	private String unit;
	private String pcur;
	private String credNaam;
	private String credPlaats;
	

	public AceGoedOntv(Script script) throws Exception {
		super(script);			// Goederenontvangsten
	}

	@Override
	public void execute() throws Exception {
		
		int x = 0;
		fisdtalib = removeQuotes(javaParameters[x++]);
		int bdr = Integer.parseInt(javaParameters[x++]);

		appendOpenTag("collection");

		StringBuffer sb = new StringBuffer();

		sb.append("SELECT GOBEDR, GOVEST, GOCRED, GOBSTN, GOBSTR, GOVLGG, GOBSDT, GOABST, GOAONT, GOPSIM, GONETP, GEAMSY, GEAMTR, GEPRDC, GEDESC, GEUNIT, GEPCUR, GEGDSM FROM " + fisdtalib + ".MIGLGO01 AS A");
		sb.append(" JOIN " + fisdtalib + ".MIGLGE01 AS B");
		sb.append(" ON A.GOBEDR = B.GEBEDR AND");
		sb.append("    A.GOVEST = B.GEVEST AND");
		sb.append("    A.GOCRED = B.GECRED AND");
		sb.append("    A.GOBSTN = B.GEBSTN AND");
		sb.append("    A.GOBSTR = B.GEBSTR AND");
		sb.append("    A.GOVLGG = B.GEVLGG");
		sb.append(" WHERE A.GOBEDR = " + bdr);

		Object[][] obj = executeQuery(sb.toString());

		for (int i=0; i<obj.length; i++) 
		{
			// The column cursor restarts for each row. The reads below must follow the SELECT
			// column order: thirteen numeric columns first, then four text columns.
			seq = 0;
			bedr = toInteger((BigDecimal) obj[i][seq++]);
			vest = toInteger((BigDecimal) obj[i][seq++]);
			cred = toInteger((BigDecimal) obj[i][seq++]);
			bstn = toInteger((BigDecimal) obj[i][seq++]);
    		bstr = toInteger((BigDecimal) obj[i][seq++]);
    		vlgg = toInteger((BigDecimal) obj[i][seq++]);
    		bsdt = toInteger((BigDecimal) obj[i][seq++]);
    		abst = toInteger((BigDecimal) obj[i][seq++]);
    		aont = toInteger((BigDecimal) obj[i][seq++]);
    		psim = toInteger((BigDecimal) obj[i][seq++]);
    		netp = toInteger((BigDecimal) obj[i][seq++]);
    		amsy = toInteger((BigDecimal) obj[i][seq++]);
    		amtr = toInteger((BigDecimal) obj[i][seq++]);
    		prdc = ((String)   obj[i][seq++]).trim();
    		desc = ((String)   obj[i][seq++]).trim();
    		unit = ((String)   obj[i][seq++]).trim();
    		pcur = ((String)   obj[i][seq++]).trim();

    		vulAdresgegevens();
    		
    		// The key joins company, branch, creditor, order number and order line, for example
    		// "1/2/300/4711/1".
    		appendOpenTag("entity sourceId=\"" + sourceId + "\" key=\"" + bedr + "/" + vest + "/" + cred + "/" + bstn + "/" + bstr + "\"");
    		appendVar("BEDR", ""+bedr);
    		appendVar("VEST", ""+vest);
    		appendVar("CRED", ""+cred);
    		appendVar("BSTN", ""+bstn);		// Bestelnummer
    		appendVar("BSTR", ""+bstr);		// Bestelregel
    		appendVar("VLGG", ""+vlgg);		// Volgnummer ontvanging
    		// Century "1" reads the receipt date as 20YY.
    		appendVar("BSDT", ""+convertDate(bsdt, "1"));
    		appendVar("ABST", ""+abst);
    		appendVar("AONT", ""+aont);
    		appendVar("PSIM", ""+psim);
    		appendVar("NETP", ""+netp);
    		appendVar("AMSY", ""+amsy);
    		appendVar("AMTR", ""+amtr);
    		appendVar("PRDC", prdc);		// Artikelcode
    		appendVar("DESC", desc);
    		appendVar("UNIT", unit);
    		appendVar("PCUR", pcur);
    		appendVar("NAAM", credNaam);
    		appendVar("PLTS", credPlaats);
    		appendCloseTag("entity");
		}
		appendCloseTag("collection");

		writeToXml();
	}

	private void vulAdresgegevens() throws Exception {
		
		String sqlCommand = 
			"SELECT SSZK1,SSRWPL,SSADR1,SSADR2,SSADR3,SSADR4,SSADR5,SSBEDR,SSVEST,SSKDCD FROM " + fisdtalib + ".DCAPSS"
					+ " WHERE SSBEDR=" + bedr
					+ " AND SSVEST=" + vest
					+ " AND SSNR=" + cred
					+ " AND SSKDCD=2";

		Object[][] obj = executeQuery(sqlCommand);
		// If DCAPSS has no row for the creditor, both name and place become "???".
		if (obj.length == 0) 
		{
			credNaam    = "???";
			credPlaats = "???";

		} 
		else 
		{
			credNaam     = ((String) obj[0][0]).trim();
			// SSRWPL selects which address column holds the place: 1 maps to index 2 (SSADR1) and
			// 3 maps to SSADR3, while 0 leaves the place empty.
			int x = ((BigDecimal)obj[0][1]).intValue();
			credPlaats = x == 0 ? "" : ((String)obj[0][x+1]).trim();
		}
	}

	/**
	 * Turns a DDMMYY date into YYYYMMDD, and 0 stays 0. For example, 31224 is padded to "031224"
	 * and, with eeuw "1", gives 20241203; any other eeuw gives a year in the 1900s.
	 */
	private int convertDate (int date, String eeuw) throws Exception {
		if (date == 0)
			return 0;
		String d = (date < 100000 ? "0"+date : ""+date);
		String dag = d.substring(0,2);
		String mnd = d.substring(2,4);
		String year = (eeuw.equals("1") ? "20"+d.substring(4) : "19"+d.substring(4));
		return Integer.parseInt(year+mnd+dag);
	}

	/**
	 * Removes the decimal point by scaling, so 12.34 (scale 2) becomes 1234 while 57 (scale 0)
	 * stays 57. A null column throws NullPointerException here.
	 */
	private int toInteger(BigDecimal dec) throws Exception {
		if (dec.scale() == 0)
			return dec.intValue();
		return dec.multiply(new BigDecimal(Math.pow(10, dec.scale()))).intValue();
	}
}
