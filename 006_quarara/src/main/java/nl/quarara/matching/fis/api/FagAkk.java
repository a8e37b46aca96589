/*
 * Changes the route and approves invoices through one shared adapter, stores a free-text remark
 * through a second adapter, and lists route codes with an SQL query. A route change runs the
 * adapter first and writes the remark only after it succeeds. Company, branch and library come
 * from the inherited FisApi fields set up in the base constructor.
 */
package nl.quarara.matching.fis.api;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import nl.quarara.api.fis.FagakkAdapter;
import nl.quarara.api.fis.FcamdiAdapter;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.ui.Describable;
import nl.quarara.matching.ui.GeneralHelper;

public class FagAkk extends FisApi {
	/**
	 * One adapter instance serves both changeRoute and approve, and parameters set by an earlier
	 * call are not cleared here, so a later call starts from whatever the previous call left set.
	 */
	private FagakkAdapter api = null;

	public FagAkk(MatchSource matchSource) throws Exception {
		super(matchSource);
		
		this.api = new FagakkAdapter(as400);
	}

	public void changeRoute(int credNr, int factNr, String route, String opmerking) throws Exception {
		// aanvullen met nullen
		String factNrX = "0000000000000" + factNr;
		// Keeps the last 13 characters, so invoice 4711 becomes "0000000004711"; an int has at
		// most 10 digits, so no digits are cut.
		factNrX = factNrX.substring(factNrX.length() - 13);
		
		api.setPath(fisobjlib);
		api.setPMSTK("T");
		api.setPMBDR(new BigDecimal(bedr));
		api.setPMVST(new BigDecimal(vest));
		api.setPMNR(new BigDecimal(credNr));
		api.setPMFAKTX(factNrX); // factuurnummer is alfanumeriek
		api.setPMNWRT(route.trim()); // nieuwe routecode
		api.setPMCODH("1");
		boolean ok = api.execute();

		// Fails when execute returns false or PMFOUT holds an error, and PMFOUT is used as the
		// message text.
		if (!ok || !api.getPMFOUT().equals("")) {
			throw new UserErrorMessage(api.getPMFOUT());
		}
		
		// An empty remark skips the text write; a null remark would throw a NullPointerException
		// here.
		if (!opmerking.equals("")) {
			setText(credNr, factNr, opmerking);
		}
	}
	
	/**
	 * Writes a remark in three stages on one adapter: PISTK "1" sends the header, "2" sends each
	 * numbered text line, and "C" closes. The header and the lines share the same date and time
	 * key.
	 */
	private void setText(int credNr, int factNr, String opmerking) throws Exception {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());

		// Packs the current date as YYYYMMDD and the time as HHMMSS in plain numbers; one is added
		// to the month because Calendar counts months from 0.
		long sysDate = cal.get(Calendar.YEAR) * 10000;
		sysDate += (cal.get(Calendar.MONTH) + 1) * 100;
		sysDate += cal.get(Calendar.DAY_OF_MONTH);
		long sysTime = cal.get(Calendar.HOUR_OF_DAY) * 10000;
		sysTime += cal.get(Calendar.MINUTE) * 100;
		sysTime += cal.get(Calendar.SECOND);
		
		FcamdiAdapter api = new FcamdiAdapter(as400);
		
		api.setPISTK("1");

		api.setEIBDR(new BigDecimal(bedr));
		api.setEIVST(new BigDecimal(vest));
		api.setEICRED(new BigDecimal(credNr));
		// Unlike the route change, the invoice number goes in as a number here, without zero
		// padding.
		api.setEIFACTX(new BigDecimal(factNr));
		api.setEIDATE(new BigDecimal(sysDate));
		api.setEITIJD(new BigDecimal(sysTime));
		api.setEIFNKV("");
		api.setEIFNKN("");
		api.setEISRTI("7");
		api.setEIVLGR(new BigDecimal(0));
		api.setEIFNKR(""); 

		boolean ok = api.execute();
		
		api.setPISTK("2");

		api.setETBDR(new BigDecimal(bedr));
		api.setETVST(new BigDecimal(vest));
		api.setETCRED(new BigDecimal(credNr));
		api.setETFACTX(new BigDecimal(factNr));
		api.setETDATE(new BigDecimal(sysDate));
		api.setETTIJD(new BigDecimal(sysTime));

		String[] regels = opmerking.split("\n");
		String regel = null;
		int volgNr = 0;
		int x = 0;

		// Stops at the first failed execute, but the closing "C" call below still runs.
		while (ok && x < regels.length) {
			regel = regels[x++];

			// Longer lines are cut into untrimmed 60-character pieces, each with its own sequence
			// number, so a 130-character line gives pieces of 60, 60 and 10 with three numbers;
			// shorter lines are trimmed and written once.
			if (regel.length() > 60) {
				int k = 0;

				// lange regels in stukken van 60 tekens wegschrijven
				while (ok && k < regel.length()) {
					api.setETTEXT(regel.substring(k, Math.min(regel.length(), k + 60)));
					api.setETVOLG(new BigDecimal(++volgNr));
					ok = api.execute();
					k += 60;
				}
			} else {
				api.setETTEXT(regel.trim());
				api.setETVOLG(new BigDecimal(++volgNr));
				ok = api.execute();
			}
		}

		api.setPISTK("C");
		api.execute();
	}
	
	public void approve(int credNr, BigDecimal factNr) throws Exception {
		// aanvullen met nullen
		String factNrX = "0000000000000" + factNr;
		factNrX = factNrX.substring(factNrX.length() - 13);
		
		api.setPath(fisobjlib);
		
		api.setPMSTK("2"); // akkoord
		api.setPMBDR(new BigDecimal(bedr)); // bedrijf
		api.setPMVST(new BigDecimal(vest)); // vestiging
		api.setPMNR(new BigDecimal(credNr));
		api.setPMFUNK(matchSource.getFunctionaris()); // functionaris
		api.setPMFAKTX(factNrX); // factuurnummer is alfanumeriek
		api.setPMOPM(LanguageHelper.getString("Label.approvedMM")); // omschrijving
		// The converted date string is parsed as a number, so a leading zero in the day is dropped
		// from the value.
		api.setPMDTAK(new BigDecimal(DateHelper.convertDateToStringDDMMYY(new Date()))); // datum akkoord GGMMJJ
		
		api.execute();
		
		// Approval never throws: the execute result is ignored and a non-empty return code is only
		// written to standard error.
		if (!api.getPMRTNC().equals("")) {
			System.err.println("APPROVE " + api.getPMFAKTX() + " " + api.getPMRTNC() + " " + api.getPMFOUT());
		}
	}

	
	public Collection<Describable> getRoutes() throws Exception {
		// Parses the fetch method again into locals that hide the inherited fields, using the same
		// positions as FisApi.initialize.
		String[] parm = matchSource.getFetchMethod().split("/");
		String fisdtalib = parm[2];
		int bedr = Integer.parseInt(parm[3]);
		int vest = Integer.parseInt(parm[4]);
		
		ArrayList<Describable> list = new ArrayList<Describable>();
		// Selects the route codes with AKAUTA '4' for this company and branch, sorted by code; the
		// values are joined into the SQL text.
		String sqlCommand = "SELECT AKAKRT, AKOMS FROM " + fisdtalib + ".DCAK WHERE AKBEDR=" + bedr + " AND AKVEST="
				+ vest + " AND AKAUTA='4' ORDER BY AKAKRT";
		Object[][] result = GeneralHelper.executeQuery(sqlCommand, matchSource.getDBData());

		// An empty result returns an empty list.
		if (result.length > 0) {
			String id = null;
			String description = null;

			for (int i = 0; i < result.length; i++) {
				id = (String) result[i][0];
				description = (String) result[i][1];
				
				list.add(new Describable(id, description));
			}
		}
		
		return list;
	}
}
