/*
 * Reads the unprocessed creditor invoice lines of one batch from FAGPMM and writes one matching
 * source line for each line that has a FABBH booking header. The constructor resolves the batch
 * number first: a batch of 0 makes prepareBatch claim all unread rows under a fresh number.
 * execute then walks the batch rows in key order, and for each row with a header it chains
 * readFABBH, readFAGKNL, processFAGPMM, processOrders, getAdres, getFactuurDatum and writeLine.
 * These steps share the row values through instance fields. The key of the last written row is
 * kept, so the address, invoice date and linked orders are looked up only when the creditor or
 * invoice changes.
 */
package nl.quarara.matching.script.fis;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import nl.quarara.api.fis.Dcale1Adapter;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.script.ScriptInkFact;
import nl.quarara.matching.ui.GeneralHelper;

public class FisInkFact1201003 extends ScriptInkFact
{
	// parameters and variables
    private long pmbedr;
    /**
     * Company and branch passed to the constructor; only prepareBatch uses them, to choose which
     * rows get a new batch number.
     */
    private long pmvest;
    /**
     * Key columns of the current FAGPMM row, overwritten for each row in execute and used in every
     * query that follows.
     */
    private long mmbedr;
    private long mmvest;
    private long mmkdcd;
    private long mmcred;
    private long mmfact;
	/**
	 * Company, branch, creditor and invoice of the last row that was written; they start at 0 and
	 * are compared with the current row to reuse cached lookups.
	 */
	private long bedrOLD;
	private long vestOLD;
    private long credOLD;
    private long factOLD;
    /**
     * Invoice date as YYYYMMDD from getFactuurDatum, or 0 when none was found; it is written as
     * text in the FACTDT field.
     */
    private long factDatum;
    /**
     * Key values formatted with the inherited formats; they feed both the output fields and the
     * dotted legacy key.
     */
    private String bedr$;
    private String vest$;
    private String cred$;
    private String fact$;
    private String bkjr$;
    private String sys1$;
    private String sys2$;
    /**
     * Text column BBDATE from the header, passed with the booking date to convertDate for the
     * BOEKDT field.
     */
    private String boekDE;
    private String mmifr1;
    private String mmifr2;
    /**
     * Library name put in front of every table name in the SQL of this class.
     */
    private String fisdtalib;
    /**
     * First order number of the current row, filled by processOrders.
     */
    private String order;
    private String bboms1;
    private String bboms2;
    /**
     * Both header descriptions joined by one space, for the OMSCHR3 field.
     */
    private String oms3;
    private String bbakrt;
    private String bbind1;
    private String bbind2;
    private String bbind3;
    private String bbland;
    private String bbictk;
    /**
     * Note text from FAGKNL for the current invoice, or null when there is none.
     */
    private String bbbetk;
    private BigDecimal bb_ant;
    private BigDecimal bbbtch;
    private BigDecimal bbsys1;
    private BigDecimal bbsys2;
    private BigDecimal bb_stn;
    /**
     * Booking period (BBPER) and booking date (BBDAT) from the header; processFAGPMM also uses
     * them to look up a missing exchange rate.
     */
    private BigDecimal boekPr;
    private BigDecimal boekDt;
    private BigDecimal bb_dnr;
    private BigDecimal bb_pnr;
    private BigDecimal bb_rnr;
    private BigDecimal bbstn1;
    private BigDecimal bbstn2;
    private BigDecimal bbstn3;
    private BigDecimal bbdbnr;
    private BigDecimal bbvdrn;
    private BigDecimal bbvplr;
    private BigDecimal bbkkod;
    private BigDecimal bbondw;
    /**
     * Batch, booking number, second booking number and booking year of the row; readFABBH uses
     * them to select its single header.
     */
    private long mmbtch;
    private long mmbksn;
    private long mmbks2;
    private long mmbkbj;
    /**
     * Rate lookup helper, used only when a foreign amount differs from the standard amount and no
     * rate is given.
     */
    private FISHelper fisHelper;

    /**
     * Library, company and branch are stored before the batch is resolved, because prepareBatch
     * reads fisdtalib, pmbedr and pmvest.
     */
    public FisInkFact1201003(LoginHelper loginHelper, DBData dbData, MatchSource matchSource, boolean primary, String fisdtalib, int bedrijf, int vestiging, int batch) throws Exception
	{
        super(loginHelper, dbData, matchSource, primary);
        this.fisdtalib = fisdtalib;
        this.pmbedr = bedrijf;
        this.pmvest = vestiging;
        // A batch number of 0 means "assign a new one": prepareBatch tags all unread creditor rows
        // of this company and branch with the next free batch number, so the constructor itself
        // writes to FAGPMM. That number is MAX(MMBTCM)+1 until its rows are stamped, so one run at
        // a time takes a number.
        synchronized (FisInkFact.class)
        {
            this.pmbatch = (batch==0 ? prepareBatch() : batch);
        }
        this.fisHelper = new FISHelper(loginHelper);
	}
	
	/**
	 * Reads every unprocessed row of the batch and turns each row that has a booking header into
	 * one output line.
	 */
	public void execute() throws Exception
	{
        super.initialize();
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT MMBDR, MMVST, MMKDCD, MMNR, MMDOKN, MMBTCH, MMBKBJ, MMBKSN, MMBKS2, MMBBED, MMBVRG, MMVALC, MMKRSV, MMAANT, MMPRYS, MMORDR, MMARTN, MMIFR1, MMIFR2, MMMSRT");
        sb.append("  FROM " + fisdtalib + ".FAGPMM");
        // Only rows of this batch with a blank processing status (MMVWMM) are read.
        sb.append(" WHERE MMBTCM = " + pmbatch);
        sb.append("   AND MMVWMM = ''"); // verwerkingsstatus
        // Sorting by company, branch, creditor code, creditor and invoice keeps the rows of one
        // invoice next to each other, which the cached lookups rely on.
        sb.append(" ORDER BY MMBDR, MMVST, MMKDCD, MMNR, MMDOKN, MMBKBJ, MMBKSN, MMBKS2");
        Object[][] obj = GeneralHelper.executeQuery(sb.toString(), dbData);
        for (int i = 0; i<obj.length; i++)
		{
            // longValueExact throws ArithmeticException when a key column has a fraction or does
            // not fit a long.
            mmbedr = ((BigDecimal) obj[i][ 0]).longValueExact();
            mmvest = ((BigDecimal) obj[i][ 1]).longValueExact();
            mmkdcd = ((BigDecimal) obj[i][ 2]).longValueExact();
            mmcred = ((BigDecimal) obj[i][ 3]).longValueExact();
            mmfact = ((BigDecimal) obj[i][ 4]).longValueExact();
            mmbtch = ((BigDecimal) obj[i][ 5]).longValueExact();
            mmbkbj = ((BigDecimal) obj[i][ 6]).longValueExact();
            mmbksn = ((BigDecimal) obj[i][ 7]).longValueExact();
            mmbks2 = ((BigDecimal) obj[i][ 8]).longValueExact();
            mmbbed = (BigDecimal) obj[i][ 9];
            mmbvrg = (BigDecimal) obj[i][10];
            mmvalc = (BigDecimal) obj[i][11];
            mmkrsv = (BigDecimal) obj[i][12];
            mmaant = (BigDecimal) obj[i][13];
            mmprys = (BigDecimal) obj[i][14];
            mmordr = ((String) obj[i][15]).trim();
            mmartn = ((String) obj[i][16]).trim();
            mmifr1 = ((String) obj[i][17]).trim();
            mmifr2 = ((String) obj[i][18]).trim();
            mmmsrt = ((String) obj[i][19]).trim();
            // The form index picks the format for each key part; the results go into both the
            // output fields and the legacy key.
            bedr$ = form[3].format(mmbedr);
            vest$ = form[3].format(mmvest);
            cred$ = form[9].format(mmcred);
            fact$ = form[13].format(mmfact);
            bkjr$ = form[4].format(mmbkbj);
            sys1$ = form[7].format(mmbksn);
            sys2$ = form[3].format(mmbks2);
            // A row without a matching FABBH header is skipped entirely and does not change the
            // cached key of the previous row.
            if (readFABBH())
            {
                // The return value is not needed, because readFAGKNL resets bbbetk to null when no
                // note exists.
                readFAGKNL();
                processFAGPMM();
                processOrders();
                getAdres();
                getFactuurDatum();
                writeLine();
                // Set old, so Adres and orders are not requested from source again
                bedrOLD = mmbedr;
                vestOLD = mmvest;
                credOLD = mmcred;
                factOLD = mmfact;
            }
        }
    }

	/**
	 * Loads the booking header of the current row into the bb fields and returns true, or returns
	 * false when no header matches.
	 */
	private boolean readFABBH() throws Exception
	{
		StringBuffer sb = new StringBuffer();
        sb.append("SELECT BBSNX, BBSNF2, BBPER, BBDAT, BBBTCH, BBSTN1, BBSTN2, BBSTN3, BBDBNR, BBVDRN, BBVPLR, BBKKOD, BBONDW, BBANT, BBDNR, BBPNR, BBRNR, BBSTN, ");
		sb.append("       BBDATE, BBDCID, BBAKRT, BBIND1, BBIND2, BBIND3, BBOMS, BBOMS2, BBICTK, BBLAND");
		sb.append("  FROM " + fisdtalib + ".FABBH");
		sb.append(" WHERE BBBDR = "   + mmbedr);
		sb.append("   AND BBVST = "   + mmvest);
		// FABBH stores the booking year without the century: a booking year of 2023 is queried as
		// BBBJR = 23.
		sb.append("   AND BBBJR = "   + (mmbkbj - 2000L));
        sb.append("   AND BBBTCH= "   + mmbtch);
        sb.append("   AND BBSNX = "   + mmbksn);
        sb.append("   AND BBSNF2= "   + mmbks2);
        Object[][] obj = GeneralHelper.executeQuery(sb.toString(), dbData);
		// Only the first returned row is used; the select list order must match the ix sequence
		// below.
		if (obj != null && (obj.length != 0 && obj[0] != null))
		{
            int ix = 0;
            bbsys1 = (BigDecimal) obj[0][ix++];
            bbsys2 = (BigDecimal) obj[0][ix++];
            boekPr = (BigDecimal) obj[0][ix++];
            boekDt = (BigDecimal) obj[0][ix++];
            bbbtch = (BigDecimal) obj[0][ix++];
			bbstn1 = (BigDecimal) obj[0][ix++];
			bbstn2 = (BigDecimal) obj[0][ix++];
			bbstn3 = (BigDecimal) obj[0][ix++];
			bbdbnr = (BigDecimal) obj[0][ix++];
			bbvdrn = (BigDecimal) obj[0][ix++];
			bbvplr = (BigDecimal) obj[0][ix++];
			bbkkod = (BigDecimal) obj[0][ix++];
			bbondw = (BigDecimal) obj[0][ix++];
			bb_ant = (BigDecimal) obj[0][ix++];
			bb_dnr = (BigDecimal) obj[0][ix++];
            bb_pnr = (BigDecimal) obj[0][ix++];
            bb_rnr = (BigDecimal) obj[0][ix++];
            bb_stn = (BigDecimal) obj[0][ix++];
            boekDE = ((String)obj[0][ix++]).trim();
			bbdcId = ((String)obj[0][ix++]).trim();
			bbakrt = ((String)obj[0][ix++]).trim();
			bbind1 = ((String)obj[0][ix++]).trim();
			bbind2 = ((String)obj[0][ix++]).trim();
			bbind3 = ((String)obj[0][ix++]).trim();
			bboms1 = ((String)obj[0][ix++]).trim();
			bboms2 = ((String)obj[0][ix++]).trim();
			bbictk = ((String)obj[0][ix++]).trim();
			bbland = ((String)obj[0][ix++]).trim();
            oms3 = bboms1 + " " + bboms2;
			return true;
		}
		return false;
	}

	/**
	 * Loads the 'KM' note for the current creditor and invoice into bbbetk and returns whether one
	 * was found.
	 */
	private boolean readFAGKNL() throws Exception
	{
		// Clear the note of the previous invoice
		bbbetk = null;
		StringBuffer sb = new StringBuffer();
        sb.append("SELECT KNNOT\t");
		sb.append("  FROM " + fisdtalib + ".FAGKNL");
		sb.append(" WHERE KNBDR = "   + mmbedr);
		sb.append("   AND KNVST = "   + mmvest);
		// The note is searched with booking year 0 and note type 'KM' fixed, so only the company,
		// branch, creditor and invoice vary.
		sb.append("   AND KNBJR =  0 ");
		sb.append("   AND KNGSRT= 'KM'");
		sb.append("   AND KNNR1 = "   + mmcred);
        sb.append("   AND KNNR2 = "   + mmfact);
        Object[][] obj = GeneralHelper.executeQuery(sb.toString(), dbData);
		if (obj != null && (obj.length != 0 && obj[0] != null))
		{
			int ix = 0;
			// Unlike the header texts, the note is stored without trimming.
			bbbetk = (String)obj[0][ix++];
			return true;
		}
		return false;
	}

	/**
	 * Builds the output line from the configured source fields, filling each field by its name,
	 * then hands it to the inherited write with the legacy key and the extra order values.
	 */
	private void writeLine() throws Exception
	{
        SourceField sourceField = null;
        String fieldName = null;
        String[] value = new String[sourceFields.length];
        Arrays.fill(value, "");
        for (int i = 0; i < sourceFields.length; i++)
        {
            sourceField = sourceFields[i];
            fieldName   = fieldNames[i];
            // A field name not matched by any branch below keeps the empty string from
            // Arrays.fill.
            if      (fieldName.equals("BEDRYF"))  value[i] = bedr$;
            else if (fieldName.equals("VESTNG"))  value[i] = vest$;
            else if (fieldName.equals("CREDNR"))  value[i] = cred$;
            else if (fieldName.equals("CREDNM"))  value[i] = convertAlpha(credNm, sourceField);
            else if (fieldName.equals("CREDPL"))  value[i] = convertAlpha(credPl, sourceField);
            else if (fieldName.equals("FACTNR"))  value[i] = fact$;
            else if (fieldName.equals("FACTDT"))  value[i] = "" + factDatum;
            else if (fieldName.equals("ORDER"))   value[i] = convertAlpha(order, sourceField);
            else if (fieldName.equals("ARTNR"))   value[i] = convertAlpha(mmartn, sourceField);
            else if (fieldName.equals("IFRUB1"))  value[i] = convertAlpha(mmifr1, sourceField);
            else if (fieldName.equals("IFRUB2"))  value[i] = convertAlpha(mmifr2, sourceField);
            else if (fieldName.equals("VALUTA"))  value[i] = "" + mmvalc;
            else if (fieldName.equals("MNTSRT"))  value[i] = mmmsrt;
            else if (fieldName.equals("KOERS"))   value[i] = convertDecimal(mmkrsv, sourceField);
            else if (fieldName.equals("DOCID"))   value[i] = convertAlpha(bbdcId, sourceField);
            else if (fieldName.equals("OMSCHR1")) value[i] = convertAlpha(bboms1, sourceField);
            else if (fieldName.equals("OMSCHR2")) value[i] = convertAlpha(bboms2, sourceField);
            else if (fieldName.equals("OMSCHR3")) value[i] = convertAlpha(oms3, sourceField);
            else if (fieldName.equals("SYSNR1"))  value[i] = convertDecimal(bbsys1, sourceField);
            else if (fieldName.equals("SYSNR2"))  value[i] = convertDecimal(bbsys2, sourceField);
            else if (fieldName.equals("STUKNR"))  value[i] = convertDecimal(bb_stn, sourceField);
            else if (fieldName.equals("BOEKJR"))  value[i] = convertDecimal(new BigDecimal(mmbkbj), sourceField);
            else if (fieldName.equals("BOEKPR"))  value[i] = convertDecimal(boekPr, sourceField);
            else if (fieldName.equals("BOEKDT"))  value[i] = convertDate(boekDt.intValue(), boekDE);
            else if (fieldName.equals("AANTAL"))  value[i] = convertDecimal(bb_ant, sourceField);
            else if (fieldName.equals("PRIJS"))   value[i] = convertDecimal(mmprys, sourceField);
            else if (fieldName.equals("BATCH"))   value[i] = convertDecimal(bbbtch, sourceField);
            else if (fieldName.equals("ROUTE"))   value[i] = convertAlpha(bbakrt, sourceField);
            else if (fieldName.equals("INDIV1"))  value[i] = convertAlpha(bbind1, sourceField);
            else if (fieldName.equals("INDIV2"))  value[i] = convertAlpha(bbind2, sourceField);
            else if (fieldName.equals("INDIV3"))  value[i] = convertAlpha(bbind3, sourceField);
            else if (fieldName.equals("OBTCODE")) value[i] = convertAlpha(bbictk, sourceField);
            else if (fieldName.equals("LANDCD"))  value[i] = convertAlpha(bbland, sourceField);
            else if (fieldName.equals("KSTDR"))   value[i] = convertDecimal(bb_dnr, sourceField);
            else if (fieldName.equals("KSTPL"))   value[i] = convertDecimal(bb_pnr, sourceField);
            else if (fieldName.equals("REKNR"))   value[i] = convertDecimal(bb_rnr, sourceField);
            else if (fieldName.equals("STNR1"))   value[i] = convertDecimal(bbstn1, sourceField);
            else if (fieldName.equals("STNR2"))   value[i] = convertDecimal(bbstn2, sourceField);
            else if (fieldName.equals("STNR3"))   value[i] = convertDecimal(bbstn3, sourceField);
            else if (fieldName.equals("DAGBK"))   value[i] = convertDecimal(bbdbnr, sourceField);
            else if (fieldName.equals("VVDAT"))   value[i] = convertDecimal(bbvdrn, sourceField);
            else if (fieldName.equals("VERPL"))   value[i] = convertDecimal(bbvplr, sourceField);
            else if (fieldName.equals("KORRKD"))  value[i] = convertDecimal(bbkkod, sourceField);
            else if (fieldName.equals("ONDRWG"))  value[i] = convertDecimal(bbondw, sourceField);
            else if (fieldName.equals("KENMRK1")) value[i] = convertAlpha(bbbetk, sourceField);
            // A null result from a conversion or an empty source value becomes an empty string, so
            // the written line never holds null.
            if (value[i] == null) value[i] = "";
        }
        write(createLegacyKey(), value, extendedValues);
	}

    private String createLegacyKey() throws Exception
    {
        // The key joins the formatted row keys and the batch number with dots and ends with the
        // pre-incremented teller, so two lines of the same invoice still get different keys.
        return bedr$ + "." + vest$ + "." + cred$ + "." + fact$ + "." + bkjr$ + "." + sys1$ + "." + sys2$ + "." + pmbatch + "." + (++teller);
    }

    /**
     * Fills credNm and credPl with the creditor's name and place through the Dcale1Adapter program
     * call.
     */
    private void getAdres() throws Exception
    {
        // For the same company, branch and creditor as the last written row, the previous name and
        // place are kept and the call is skipped.
        if (!doAddress || (mmbedr == bedrOLD && mmvest == vestOLD && mmcred == credOLD)) return;
        credNm = "";
        credPl = "";
        boolean success = false;
        String message = null;
        Dcale1Adapter adapter = null;
        try
        {
            adapter = new Dcale1Adapter(as400);
            adapter.setHP1BDR(new BigDecimal(mmbedr));
            adapter.setHP1VST(new BigDecimal(mmvest));
            adapter.setHP1KDC("2"); // Always creditor!
            adapter.setHP1NR(new BigDecimal(mmcred));
            adapter.setHP1AUT("N");
            success = adapter.execute();
            message = adapter.getFirstMessage();
            // The address is taken only when the call succeeds with no message and, below, a blank
            // return code.
            if (success && (message == null || message.trim().length() == 0)) // OK
            {
                if (adapter.getHP1RTC().trim().length()==0) // OK=Blank
                {
                    String[] adr = new String[5];
                    adr[0] = adapter.getE1ADR1();
                    adr[1] = adapter.getE1ADR2();
                    adr[2] = adapter.getE1ADR3();
                    adr[3] = adapter.getE1ADR4();
                    adr[4] = adapter.getE1ADR5();
                    // E1RWPL picks the address line that holds the place: a value of 3 gives
                    // adr[2], the third line.
                    int x = (adapter.getE1RWPL()).intValue();
                    credNm = adr[0];
                    // A place line number outside 1 to 5 gives an empty place.
                    credPl = x >= 1 && x <= 5 ? adr[x-1] : "";
                } else { // Not OK
                    // A non-blank return code puts the same marker text in both name and place, so
                    // the problem shows in the output line.
                    String retcde = "??? (Returncode='" + adapter.getHP1RTC() + "')";
                    credNm = retcde;
                    credPl = retcde;
                }
            } else { // Not OK
                credNm = "??? (" + message + ")";
                credPl = credNm;
            }
        } catch (Exception e)
        {
            // Any exception is turned into marker text instead of stopping the run, so one failing
            // lookup does not end the batch.
            credNm = "??? (" + e.getMessage() + ")";
            credPl = credNm;
        }
    }

    /**
     * Fills in missing amount, rate, quantity and price values of the row and rounds them all to
     * the decimals of the match source.
     */
    private void processFAGPMM() throws Exception
    {
        // number of decimals for the currency
        decAmount = matchSource.getDecimals(mmmsrt);
        // The foreign amount is stored without a decimal point: with 2 decimals a raw value of
        // 12345 becomes 123.45.
        if (mmbvrg.doubleValue() != 0) mmbvrg = mmbvrg.movePointLeft(decAmount);
        // Now that we have the right decimalpoint the currency will look ok!

        if (mmmsrt.equals(matchSource.getStdCurrency())) // Standard currency
        {
            // In the standard currency a missing rate is 1 and a missing foreign amount equals the
            // standard amount.
            if (mmkrsv.doubleValue() == 0) mmkrsv = BigDecimal.ONE;
            if (mmbvrg.doubleValue() == 0) mmbvrg = mmbbed;
        }
        // When the foreign amount is still 0 it is derived from the standard amount.
        if (mmbvrg.doubleValue() == 0) // Amount 0
        {
            // With no rate both values fall back to 1 and the standard amount; otherwise the
            // standard amount is divided by the rate with half-up rounding, for example 110.00 /
            // 1.1 gives 100.00.
            if (mmkrsv.doubleValue() == 0) {mmkrsv = BigDecimal.ONE; mmbvrg = mmbbed;} // So bvrg also 0
            else mmbvrg = mmbbed.divide(mmkrsv, 4); // calculate correct amount
        } else // Amount <> 0
        {
            // A missing rate is 1 when both amounts are equal, else it is asked from fisHelper.
            if (mmkrsv.doubleValue() == 0)  // Rate 0
            {
                if (mmbbed.doubleValue() == mmbvrg.doubleValue())
                {
                    mmkrsv = BigDecimal.ONE;
                }
                else
                {
                    // The period is passed as MMYY: period 3 in booking year 2024 gives 3 * 100 +
                    // 24 = 324.
                    BigDecimal periodMMYY = boekPr.multiply(new BigDecimal(100)).add(new BigDecimal(mmbkbj - 2000L));
                    mmkrsv = fisHelper.getRate(mmbbed, mmbvrg, decRate, new BigDecimal(mmbedr), new BigDecimal(mmvest), mmvalc, bbdbnr, boekDt, periodMMYY);
                }
            }
        }
        // A missing quantity becomes 1, so the price division below never divides by zero.
        if (mmaant.doubleValue() == 0) mmaant = BigDecimal.ONE;
        // A missing price is the foreign amount divided by the quantity, rounded half up to
        // decPrice decimals.
        if (mmprys.doubleValue() == 0) mmprys = mmbvrg.divide(mmaant, decPrice, 4);
        // if amount negative and quantity positive then force quantity negative
        if (mmbvrg.doubleValue() < 0 && mmaant.doubleValue() > 0) mmaant = mmaant.negate();
        // Make sure all variables have max decimals (rounded half up)
        mmbbed = mmbbed.setScale(decStdAmt, 4);
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP; each value gets its own number of decimals.
        mmbvrg = mmbvrg.setScale(decAmount, 4);
        mmaant = mmaant.setScale(decQuantity, 4);
        mmprys = mmprys.setScale(decPrice, 4);
        mmkrsv = mmkrsv.setScale(decRate, 4);
    }

    /**
     * Sets factDatum for the current invoice, reusing the previous value when the invoice is the
     * same as that of the last written row.
     */
    private void getFactuurDatum() throws Exception
    {
        if (!doFactDatum || (mmbedr == bedrOLD && mmvest == vestOLD && mmcred == credOLD && mmfact == factOLD)) return;
        // The date is searched first in the booking year and then in the year after: booking year
        // 2023 tries BBBJR 23, then 24.
        factDatum = getFactuurDatumFromDataBase(mmbkbj - 2000L);
        if (factDatum == 0) factDatum = getFactuurDatumFromDataBase(mmbkbj - 1999L);
    }

    /**
     * Returns the date of the latest header of this creditor and invoice in the given two-digit
     * year as YYYYMMDD, or 0 when no such header exists.
     */
    private long getFactuurDatumFromDataBase(long boekjaar) throws Exception
    {
        long datum = 0L;
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT BBDAT");
        sb.append("  FROM " + fisdtalib + ".FABBH");
        sb.append(" WHERE BBBDR = " + mmbedr);
        sb.append("   AND BBVST = " + mmvest);
        sb.append("   AND BBBJR = " + boekjaar);
        sb.append("   AND BBRNR = " + mmcred);
        sb.append("   AND BBDOKN= " + mmfact);
        // Only headers with BBKVVD = 1 are considered.
        sb.append("   AND BBKVVD = 1");
        // Sorting by system numbers descending puts the latest header first, and only that row is
        // read.
        sb.append(" ORDER BY BBSNX DESC, BBSNF2 DESC");
        Object[][] obj = GeneralHelper.executeQuery(sb.toString(), dbData);
        // BBDAT is stored as DDMMYY and is converted to YYYYMMDD here.
        if (obj.length > 0 && obj[0][0] != null) datum = DateHelper.convertDateDDMMYYtoYYYYMMDD(((BigDecimal)obj[0][0]).intValue(), "1");
        return datum;
    }

    /**
     * Puts the first order number of the row in order and all further order numbers in
     * extendedValues.
     */
    private void processOrders() throws Exception
    {
        if (!doOrder) return;
        order = "";
        extendedValues = "";
        ArrayList<String> orders = new ArrayList<String>();
        // The row's own order comes first when it is not blank, so it becomes the main order.
        if (mmordr.trim().length() > 0) orders.add(mmordr);
        getUnlinkedOrders();
        // The linked orders are added after it, leaving out the row's own order.
        for (String unlinked : unlinkedOrders) if (!unlinked.equals(mmordr)) orders.add(unlinked);
        if (orders.size() > 0)
        {
            boolean first = true;
            StringBuffer ext = new StringBuffer();
            String orderNr = null;
            for (int i = 0; i < orders.size(); i++)
            {
                orderNr = orders.get(i);
                if (orderNr.length() != 0)
                {
                    if (first)
                    {
                        order = orderNr;
                        first = false;
                    } else
                    {
                        // The extra orders are joined with a tilde: with own order A1 and linked
                        // orders A1, B2, C3, order is A1 and extendedValues is ORDER=B2~ORDER=C3.
                        if (ext.length() == 0) ext.append("ORDER="); else ext.append("~ORDER=");
                        ext.append(orderNr);
                    }
                }
            }
            extendedValues = ext.toString();
        }
    }

    /**
     * Loads the order numbers linked to the current invoice from FAGLMO3 into unlinkedOrders,
     * sorted by order number.
     */
    private void getUnlinkedOrders() throws Exception
    {
        // For the same invoice as the last written row the list from that row is reused without a
        // query.
        if (mmbedr == bedrOLD && mmvest == vestOLD && mmcred == credOLD && mmfact == factOLD) return;
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT MOORDR");
        sb.append("  FROM " + fisdtalib + ".FAGLMO3");
        sb.append(" WHERE MOBDR = " + mmbedr);
        sb.append("   AND MOVST = " + mmvest);
        sb.append("   AND MOKDCD= " + mmkdcd);
        sb.append("   AND MONR  = " + mmcred);
        sb.append("   AND MODOKN= " + mmfact);
        sb.append(" ORDER BY MOORDR");
        Object[][] obj = GeneralHelper.executeQuery(sb.toString(), dbData);
        unlinkedOrders = new ArrayList<String>();
        for (int i = 0; i < obj.length; i++)
        {
            String orderNr = ((String)obj[i][0]).trim();
            // The list skips blanks and duplicates; processOrders leaves out the row's own order,
            // so no order number appears twice in the output.
            if (orderNr.length() > 0 && !unlinkedOrders.contains(orderNr)) unlinkedOrders.add(orderNr);
        }
    }

    /**
     * Claims all unread creditor rows of this company and branch for a new batch and returns that
     * batch number.
     */
    private int prepareBatch() throws Exception
    {
        int rekening = -1;
        try
        {
            JrnTemplate jrnTemplate = matchSource.getJrnTemplateFor(EventTypeEnum.CREATE_A);
            // The credit account of the CREATE_A journal template selects the rows; a missing
            // template or a non-numeric account leaves rekening at -1.
            rekening = Integer.parseInt(jrnTemplate.getAccountCredit());
        }
        catch (Exception e)
        {
        } finally
        {
            // Any failure to find a non-negative account ends here with the localized message that
            // journaling is not set up.
            if (rekening < 0) throw new UserMessageException(LanguageHelper.getString("fis_journaling_not_setup"));
        }
        int batch = 1;
        Object[][] maxRslt = GeneralHelper.executeQuery("SELECT MAX(MMBTCM) FROM " + fisdtalib + ".FAGPMM", dbData);
        // The new batch is one above the highest existing one, or 1 when the table is empty: a
        // maximum of 41 gives batch 42.
        if (maxRslt.length > 0 && maxRslt[0].length > 0) batch = maxRslt[0][0] == null ? 1 : ((Number)maxRslt[0][0]).intValue() + 1;
        StringBuffer sb = new StringBuffer();
        sb.append("UPDATE " + fisdtalib + ".FAGPMM");
        sb.append("   SET MMBTCM = " + batch);
        sb.append(" WHERE MMBDR = " + pmbedr);
        sb.append("   AND MMVST = " + pmvest);
        sb.append("   AND MMREKN = " + rekening);
        sb.append("   AND MMKDCD = 2"); // crediteuren
        sb.append("   AND MMBTCM = 0"); // nog niet ingelezen
        // Only rows still at batch 0 are stamped, so rows that already belong to a batch are never
        // moved.
        GeneralHelper.executeUpdate(sb.toString(), dbData);
        // The number is returned even when no row was updated; execute then finds no rows for it.
        return batch;
    }
}
