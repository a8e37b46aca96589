package nl.quarara.matching.script.fis;

import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;

import java.util.Calendar;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;

/** 
 * Stuurcode "R": FAGAKK  Vrijgeven voor verwerking (R=Release); zonder afkeuring via route
 * Stuurcode "G": FAGAKK  Opslaan en naar route (G=Go=Start)
 * 
 * s-WPD-AFR-DOKUMENTKNTLG-NULLS
0001 01  AFR-DOKUMENTKNTLG.
0002 04  AFR-STEUER-CODE-DOKKNT                   PIC X.
0002 04  AFR-MANDANT-DOK                          PIC S9(3).
0002 04  AFR-VJ-NR-DOK                            PIC S9(3).
0003 04  AFR-REKENING-NR-DOK                      PIC S9(9).
0004 04  AFR-FAKTUUR-NR-DOK                       PIC S9(7).
0005 04  AFR-AFWERK-KODE-DOK                      PIC X(6).
0006 04  AFR-LETTER-DOK                           PIC X.
0006 04  AFR-DATUM-DOK                            PIC S9(7).
0007 04  AFR-CODE-FUNCTIE-OPS                     PIC X(3).
0008 04  FILLER                                   PIC X(12).
0009 04  AFR-OMSCHRIJVING-DOK                     PIC X(25).
0010 04  AFR-BRUTO-BEDRAG                         PIC S9(11).
0011 04  AFR-DOKUMENT-PRIO                        PIC S9.
0012 04  FILLER                                   PIC X(24).
0013 04  AFR-AKKOORD-ROUTE                        PIC X(12).
0014 04  AFR-CODE-AFWIJK-DOK                      PIC X.
0015 04  AFR-AFWIJK-REKNR                         PIC S9(9).
0015 04  FILLER                                   REDEFINES AFR-AFWIJK-REKNR PIC X(9).
0016 04  FILLER                                   PIC X(143).
	      
	      s-WPD-AFF-SELECBLS-BESTERR * (bisher WLAA5K)
0001 01  AFF-SELECBLS-BESTERR.
0002 04  AFF-STEUER-CODE-SELERR                   PIC X.
0003 04  AFF-BEDRG-NR-SELERR                      PIC S9(3).
0004 04  AFF-VESTG-NR-SELERR                      PIC S9(3).
0005 04  AFF-REKENING-NR-SELERR                   PIC S9(9).
0006 04  AFF-FILLER-SELERR1                       PIC X(18).
0007 01  AFF-STATUS-SELERR                        REDEFINES AFF-SELECBLS-BESTERR.
0008 04  FILLER                                   PIC X(34).
0009 04  AFF-NAAR-STATUS-SELERR                   PIC X.
0010 04  AFF-FILLER-SELERR3                       PIC X(181).
       
 * 
 * FAGAKK
*-- 01_Uebergabebereich------------------------------------------------
*
 00000 01  FAGA-RECORD.
 00000 02  FAGA-STATUS               PIC X.
 00000 02  FAGA-BEDRIJFSTYPE         PIC S9(3).
 00000 02  FAGA-GROOTBOEK            PIC S9(3).
 00000 02  FAGA-REKENINGNUMMER       PIC S9(9).
 00000 02  FAGA-FAKTUURNUMMER        PIC S9(7).
 00000 02  FAGA-AFWERKNUMMER         PIC X(6).
 00000 02  FAGA-VEST-GEB             PIC X.
 00000 02  FAGA-DATUM                PIC S9(7).
 00000 02  FAGA-FUNCTIE-GEB          PIC X(15).
 00000 02  FAGA-OPMERKING-1          PIC X(25).
 00000 02  FILLER                    PIC X(44).
 00000 02  FAGA-BRUTO                PIC S9(11).
 00000 02  FAGA-PRIO                 PIC S9.
 00000 02  FILLER                    PIC X(2).
 00000 02  FAGA-OPMERKING-2          PIC X(20).
 00000 02  FILLER                    PIC X(112).
*
 00000 02  FILLER                    PIC X.
*
*
*-- 02_Rueckgabebereich----------------------------------------------
*
 00000 02  FAGA-RTN-CODE             PIC X.
 */
public class FISApprove extends ScriptClass {

	public FISApprove(Script script) throws Exception {
		super(script);			// Goedkeuren factuur (FISApprove)
	}

	@Override
	public void execute() throws Exception {

		int x = 0;
		int		bedr      = Integer.parseInt(javaParameters[x++]);
		int		vest      = Integer.parseInt(javaParameters[x++]);
		int		cred      = Integer.parseInt(javaParameters[x++]);
		int		fakn      = Integer.parseInt(javaParameters[x++]);
		String[] accountOverride = new String[6];
		accountOverride[0] = removeQuotes(javaParameters[x++]);
		accountOverride[1] = removeQuotes(javaParameters[x++]);
		accountOverride[2] = removeQuotes(javaParameters[x++]);
		accountOverride[3] = removeQuotes(javaParameters[x++]);
		accountOverride[4] = removeQuotes(javaParameters[x++]);
		accountOverride[5] = removeQuotes(javaParameters[x++]);
		String  afwkRoute = removeQuotes(javaParameters[x++]);
		String  opmerking = removeQuotes(javaParameters[x++]);
		String  stuurcode = removeQuotes(javaParameters[x++]);

		/*
		 * Datum bepalen
		 */
		Calendar cal = Calendar.getInstance();
		int d = cal.get(Calendar.DAY_OF_MONTH);
		int m = cal.get(Calendar.MONTH) + 1;
		int y = cal.get(Calendar.YEAR);
		// Two-digit year: 2024 gives 24. With d and m zero-padded this forms DDMMYY, e.g. 5 March
		// 2024 becomes 050324.
		y = y >= 2000 ? y-2000 : y-1900;	

		StringBuffer sb = new StringBuffer();
		sb.append((d<10 ? "0" : "")+d);
		sb.append((m<10 ? "0" : "")+m);
		sb.append((y<10 ? "0" : "")+y);
		double sysDate = Double.parseDouble(sb.toString());
	  
	    // The route branch always sends "R"; the plain branch sends only the first character of
	    // stuurcode, which must not be empty.
	    byte[] _cd1 = new AS400Text(1).toBytes("R");
		byte[] _cd2 = afwkRoute.trim().length() > 0 ? null : new AS400Text(1).toBytes(stuurcode.substring(0,1));
		byte[] _bdr = new AS400PackedDecimal(3,0).toBytes(bedr);
		byte[] _vst = new AS400PackedDecimal(3,0).toBytes(vest);
		byte[] _rek = new AS400PackedDecimal(9,0).toBytes(cred);
		byte[] _fnr = new AS400PackedDecimal(7,0).toBytes(fakn);
		byte[] _afd = new AS400Text(6).toBytes(align("",6));	// afwerknr
		byte[] _dtm = new AS400PackedDecimal(7,0).toBytes(sysDate);	// datum
		byte[] _fun = new AS400Text(15).toBytes(align("",15));
		byte[] _opm = new AS400Text(25).toBytes(align("",25));
		// Amount and priority go as zoned decimals while keys and date are packed, matching the
		// record layout above.
		byte[] _amt = new AS400ZonedDecimal(11,0).toBytes(0);
		byte[] _prc = new AS400ZonedDecimal(3,0).toBytes(0);
		byte[] _rou = new AS400Text(12).toBytes(align(afwkRoute,12));
		// Both parameter builds must match the FAGAKK record byte for byte; the parameter is
		// declared as 256 bytes, and its return code is read at offset 255.
		byte[] _fl1 = new AS400Text(24).toBytes(align("           0000000000000",24));
		byte[] _fl2 = new AS400Text(142).toBytes(align("",142));
		byte[] _fl3 = new AS400Text(178).toBytes(align("",178));

		ProgramCall pgm = new ProgramCall(as400);
		
		byte[] parm = null;
		try 
		{
			// The write-off is made before FAGAKK is called; a failed call afterwards does not
			// undo it here.
			if (matchDtaHor != null)
				MatchDtaHorBO.writeOff(matchSource, matchDtaHor, matchDtaHor.getAmtMatchableF(), accountOverride, accountOverride, false);
			
			// A non-blank route sends the record with the route field; otherwise the plain release
			// layout with only filler after the priority.
			if (afwkRoute.trim().length() > 0) // Afkeuren via route
			{
				parm = new byte[0];
				parm = append(parm, _cd1);	// Stuurcode
				parm = append(parm, _bdr);	// Bedrijfscode
				parm = append(parm, _vst);	// Vestigingsnummer
				parm = append(parm, _rek);	// Rekeningnummer
				parm = append(parm, _fnr);	// Factuurnummer
				parm = append(parm, _afd);	// Afwerknummer
				parm = append(parm, _dtm);	// Datum
				parm = append(parm, _fun);	// Vestigingsgebruiker
				parm = append(parm, _opm);	// Opmerking
				parm = append(parm, _amt);	// Bedrag
				parm = append(parm, _prc);	// Prioriteit
				parm = append(parm, _fl1);	// Filler
				parm = append(parm, _rou);	// Akkoordverklaring afwijkend
				parm = append(parm, _fl2);	// Filler
				callPgm(pgm, parm);
			} 
			else 
			{
				// Goedkeuren factuur
				parm = new byte[0];
				parm = append(parm, _cd2);
				parm = append(parm, _bdr);
				parm = append(parm, _vst);
				parm = append(parm, _rek);
				parm = append(parm, _fnr);
				parm = append(parm, _afd);
				parm = append(parm, _dtm);
				parm = append(parm, _fun);
				parm = append(parm, _opm);
				parm = append(parm, _amt);
				parm = append(parm, _prc);	// Prioriteit
				parm = append(parm, _fl3);
				callPgm(pgm, parm);
			}
			// A failure while storing the remark is only logged, so an approved invoice is not
			// reported as failed.
			try
			{
				// write comment to mm
				if (opmerking.trim().length() > 0)
					setText(bedr, vest, cred, fakn, opmerking);
			}
			catch (Exception e)
			{
				Log.error(e);
			}
		} catch (Exception e) {
			Log.error(e);
			throw e;
		}
	}
	
	private void callPgm (ProgramCall pgm, byte[] parm) throws Exception {
		
	    ProgramParameter[] parmList = new ProgramParameter[1];
	    // The parameter is input and output; FAGAKK's answer comes back in the same 256 bytes.
	    parmList[0] = new ProgramParameter(parm, 256);
	    pgm.setProgram(QSYSObjectPathName.toPath("*LIBL", "FAGAKK", "PGM"), parmList);
	    
	    if (!pgm.run()) 
		{
	    	AS400Message[] messageList = pgm.getMessageList();
	    	String msg = LanguageHelper.getString("error_processing_userbutton") + ": ";
	    	for (int i=0; i<messageList.length; i++)
	    		msg += messageList[i].toString() + "\n";
	    	
	    	throw new UserMessageException(msg);
	    }

	    byte[] output = parmList[0].getOutputData();
	    if (output == null) {
	    	throw new UserMessageException("Fout in call naar FAGAKK: output = null");
	    }

	    // Output is EBCDIC (Cp037); offset 255 is the return code and offsets 177 to 254 the
	    // message text. A blank code means success.
	    String rtnCode = new String(output, 255, 1, "Cp037");
	    if (!rtnCode.trim().equals("")) {
	    	String rtnMsg = new String(output, 177, 78, "Cp037").trim();
	    	throw new UserMessageException("Fout in call naar FAGAKK: foutcode='" + rtnCode + "', melding=" + rtnMsg.trim());
	    }
	    
	}

	/**
	 * Schrijf opmerking direct na opdracht naar MM
	 * 
	 * @param bdr		bedrijfsnummer
	 * @param vst		vestigingsnummer
	 * @param rek		crediteurnummer
	 * @param fnr		factuurnummer
	 * @param opmerking extra opmerking
	 * @throws Exception
	 */
	private void setText(int bdr, int vst, int rek, int fnr, String opmerking) throws Exception {
		
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// Date as YYYYMMDD and time as HHMMSS, e.g. 2024-03-05 14:07:09 gives 20240305 and 140709.
		long sysDate = cal.get(Calendar.YEAR) * 10000;
		sysDate += (cal.get(Calendar.MONTH)+1) * 100;
		sysDate += cal.get(Calendar.DAY_OF_MONTH);
		long sysTime = cal.get(Calendar.HOUR_OF_DAY) * 10000;
		sysTime += cal.get(Calendar.MINUTE) * 100;
		sysTime += cal.get(Calendar.SECOND);
		
		int volgNr = 0;
		StringBuffer sb = new StringBuffer();
		// One header row per remark; the lines below are keyed with the same date and time.
		sb.append("INSERT INTO FCAPDI VALUES('',");
		sb.append(bdr + ",");
		sb.append(vst + ",");
		sb.append(rek + ",");
		sb.append(fnr + ",");
		sb.append(sysDate + ",");
		sb.append(sysTime + ",");
		sb.append("'MM','','3',0,'','')");

        DBConnection connection = DBPersistenceManager.getConnectionProvider(DBData.getDefaultDBData("mm")).getConnection();
		try {
        connection.executeUpdate(sb.toString());

		// The remark is stored in pieces of at most 60 characters, numbered from 1; 130 characters
		// give three rows of 60, 60 and 10.
		for (int i=0; i<opmerking.length(); i+=60)	
		{
			sb = new StringBuffer();
			sb.append("INSERT INTO FCAPDR VALUES(");
			sb.append(bdr + ",");
			sb.append(vst + ",");
			sb.append(rek + ",");
			sb.append(fnr + ",");
			sb.append(sysDate + ",");
			sb.append(sysTime + ",");
			sb.append((++volgNr) + ",");
			// quotes in the text are doubled to keep the SQL literal intact
			sb.append("'" + opmerking.substring(i, Math.min(opmerking.length(), i+60)).replace("'", "''") + "')");

	        connection.executeUpdate(sb.toString());
		}
		} finally {
			DBPersistenceManager.getConnectionProvider(DBData.getDefaultDBData("mm")).returnConnection(connection);
		}
	}

	private byte[] append (byte[] b1, byte[] b2) throws Exception {
		byte[] result = new byte[b1.length + b2.length];
		System.arraycopy(b1, 0, result, 0, b1.length);
		System.arraycopy(b2, 0, result, b1.length, b2.length);
		
		return result;
	}

	private String align(String s, int len) throws Exception {
		
		String filler =  new String(new char[256]).replace('\0', ' ');

		// Pads with spaces, then cuts to exactly len characters; longer input is truncated, and
		// len must not exceed 256.
		return (s + filler).substring(0,len);
	}
}
