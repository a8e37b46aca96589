/*
 * Turns the rows of one batch in the FAGPMM table into matching records. Each row is joined to its
 * FABBH booking line and gets currency, rate, price, order numbers, a name and place from an
 * address call, and an invoice date, as far as the source's field list asks for them; the records
 * are stored through MMInManager. The constructor fixes the batch, claiming unassigned rows when
 * it is given zero. execute then calls initialize once, writes a header record of field names, and
 * for each row runs readFABBH, processOrders, getAdres, getFactuurDatum and writeLine in that
 * order. These steps share state through instance fields, and each step relies on fields set by
 * the earlier ones. The address, invoice date and unlinked-order lookups are cached by comparing
 * the row's keys with those of the last written row.
 */
package nl.quarara.matching.script.fis;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import nl.quarara.api.fis.Dcale1Adapter;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MMInDataBean;
import nl.quarara.matching.db.MMInManager;
import nl.quarara.matching.db.MMInManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.util.AS400Enhanced;

public class FisInkFact1001003 {


    /**
     * Company, branch and batch of this run; pmbatch is either the caller's batch or the one
     * prepareBatch claimed.
     */
    private long   pmbedr;
    private long   pmvest;
    private long   pmbatch;

    /**
     * Key values of the FAGPMM row being processed, overwritten on each pass of the loop in
     * execute.
     */
    private long   mmbedr;
    private long   mmvest;
    private long   mmkdcd;
    private long   mmcred;
    private long   mmfact;
    /**
     * Keys of the last row that was written. They start at zero and are compared with the current
     * keys to decide whether the address, invoice date and unlinked orders must be looked up
     * again.
     */
    private long   bedrOLD;
    private long   vestOLD;
    private long   credOLD;
    private long   factOLD;
    /**
     * Invoice date from getFactuurDatum, or 0 when none was found; kept as long as the invoice
     * keys stay the same.
     */
    private long   factDatum;

    /**
     * Zero-padded text forms of the row keys, joined by createLegacyKey into the record key.
     */
    private String bedr$;
    private String vest$;
    private String cred$;
    private String fact$;
    private String bkjr$;
    private String sys1$;
    private String sys2$;
    private String boekDE;
    private String mmordr;
    private String mmifr1;
    private String mmifr2;

    private String fisdtalib;
    private String credNm;
    private String credPl;
    private String order;
    /**
     * Order numbers after the first, as ORDER=value pairs joined by a tilde, built by
     * processOrders.
     */
    private String extendedValues;

    private String bbdcId;
    private String bboms1;
    private String bboms2;
    private String oms3;
    private String bbakrt;
    private String bbind1;
    private String bbind2;
    private String bbind3;
    private String bbland;
    private String bbictk;
    private String stdCurrency;
    private String currency;

    /**
     * bedrBV is BBBED as read. bedrVV is BBVRG shifted left by the decimals of the booking's
     * currency, or a copy of bedrBV when that shift gives zero while bedrBV is nonzero.
     */
    private BigDecimal  bedrBV;
    private BigDecimal  bedrVV;
    /**
     * Rate from FISHelper when both amounts are nonzero and differ, otherwise 1.
     */
    private BigDecimal  koers;
    private BigDecimal  bb_vlk;

    /**
     * Quantity and unit price; a zero quantity is replaced by 1, with the price equal to bedrVV.
     */
    private BigDecimal  bb_ant;
    private BigDecimal  prijs;
    private BigDecimal  bbbtch;
    private BigDecimal  bbsys1;
    private BigDecimal  bbsys2;
    private BigDecimal  bb_stn;
    private BigDecimal  boekPr;
    private BigDecimal  boekDt;
    private BigDecimal  bb_dnr;
    private BigDecimal  bb_pnr;
    private BigDecimal  bb_rnr;

    private BigDecimal  bbstn1;
    private BigDecimal  bbstn2;
    private BigDecimal  bbstn3;
    private BigDecimal  bbdbnr;
    private BigDecimal  bbvdrn;
    private BigDecimal  bbvplr;
    private BigDecimal  bbkkod;
    private BigDecimal  bbondw;

    private long   mmbtch;
    private long   mmbkbj;
    private long   mmbksn;
    private long   mmbks2;

    /**
     * Order numbers from FAGLMO3 for the current invoice. The list is replaced only when the row
     * keys differ from the last written row, so rows of one invoice share one list.
     */
    private ArrayList unlinkedOrders;

    private MatchSource        matchSource;
    private MMInManager        mgr;
    private SourceField[]      sourceFields;
    private String[]           fieldNames;
    /**
     * Filled by initialize for widths 1 to 30; index 0 stays null, so a width of zero has no
     * format.
     */
    private DecimalFormat[]    form;
    private FISHelper          fisHelper;
    private AS400Enhanced      as400;
    /**
     * Chooses application and source A (true) or B (false) of the match source when the field list
     * is read.
     */
    private boolean            primary;
    /**
     * Set by initialize from the field list; each flag turns a lookup on only when a field that
     * needs it is present.
     */
    private boolean            doAddress;
    private boolean            doOrder;
    private boolean            doFactDatum;
    private int                matchSourceId;
    /**
     * Decimals passed to FISHelper.getRate, taken from the match source.
     */
    private int                rateDecimals;
    /**
     * Currency and decimals read for valuta code 0 at start; reused whenever a booking line has
     * code 0.
     */
    private int                stdDecimals;
    /**
     * Currency and decimals of the current booking line, set by getCurrency.
     */
    private int                decimals;
    private DBData             dbData;


    /**
     * Stores the run parameters and settles the batch number; a nonzero batch is used as given,
     * and nothing in FAGPMM is changed here.
     */
    public FisInkFact1001003(LoginHelper loginHelper, DBData dbData, MatchSource matchSource, boolean primary, String fisdtalib, int bedrijf, int vestiging, int batch)

    throws Exception
    {
        this.dbData        = dbData;
        // Manager that stores each record built in write.
        this.mgr           = MMInManagerFactory.getInstance(dbData);
        this.matchSource   = matchSource;
        this.matchSourceId = matchSource.getMatchSourceId();
        this.primary       = primary;
        this.fisdtalib     = fisdtalib;
        this.pmbedr        = bedrijf;
        this.pmvest        = vestiging;
        // A zero batch claims every unassigned FAGPMM row of this company and branch under a fresh
        // batch number before anything is read. That number is MAX(MMBTCM)+1 until its rows are
        // stamped, so one run at a time takes a number.
        synchronized (FisInkFact.class)
        {
            this.pmbatch   = (batch == 0) ?  prepareBatch() : batch;
        }
        // fisHelper computes the rate in readFABBH; as400 is the connection for the address call
        // in getAdres.
        this.fisHelper     = new FISHelper(loginHelper);
        this.as400         = loginHelper.getAs400();
    }


    /**
     * Reads the batch's FAGPMM rows and writes one record set per row whose FABBH line is found;
     * rows without such a line are skipped and do not move the cached keys.
     */
    public void execute()
    
    throws Exception
    {
        this.initialize();
        // A header record keyed #DEFINE_FIELDNAMES holds the field ids in the same order as the
        // values of each data record. It is written before any row is read, so its document, price
        // and amount columns carry the fields' initial values.
        this.write("#DEFINE_FIELDNAMES", this.fieldNames, "");

        StringBuffer sb  = new StringBuffer();
        Object[][]   obj = null;
        sb.append("SELECT MMBDR, MMVST, MMKDCD, MMNR, MMDOKN, MMBTCH, MMBKBJ, MMBKSN, MMBKS2, MMORDR, MMIFR1, MMIFR2");
        sb.append("  FROM " + this.fisdtalib + ".FAGPMM");
        sb.append(" WHERE MMBTCM = " + this.pmbatch);
        sb.append("   AND MMVWMM = ''");
        // Sorting by company, branch, MMKDCD, number and invoice keeps the rows of one invoice
        // together, so the caches keyed on the last written row avoid repeat lookups.
        sb.append(" ORDER BY MMBDR, MMVST, MMKDCD, MMNR, MMDOKN, MMBKBJ, MMBKSN, MMBKS2");
        obj = GeneralHelper.executeQuery(sb.toString(), this.dbData);

        for (int i = 0; i < obj.length; i++)
        {
            // longValueExact throws ArithmeticException if a key has a fraction or exceeds the
            // long range, which stops the run.
            this.mmbedr       = ((BigDecimal) obj[i][ 0]).longValueExact();
            this.mmvest       = ((BigDecimal) obj[i][ 1]).longValueExact();
            this.mmkdcd       = ((BigDecimal) obj[i][ 2]).longValueExact();
            this.mmcred       = ((BigDecimal) obj[i][ 3]).longValueExact();
            this.mmfact       = ((BigDecimal) obj[i][ 4]).longValueExact();
            this.mmbtch       = ((BigDecimal) obj[i][ 5]).longValueExact();
            this.mmbkbj       = ((BigDecimal) obj[i][ 6]).longValueExact();
            this.mmbksn       = ((BigDecimal) obj[i][ 7]).longValueExact();
            this.mmbks2       = ((BigDecimal) obj[i][ 8]).longValueExact();
            this.mmordr       = ((String)     obj[i][ 9]).trim();
            this.mmifr1       = ((String)     obj[i][10]).trim();
            this.mmifr2       = ((String)     obj[i][11]).trim();
            // Widths are fixed per key. For example, company 1, branch 2, number 12345, invoice
            // 678, year 2023 and system numbers 42 and 1 give 001, 002, 000012345, 0000000000678,
            // 2023, 0000042 and 001.
            this.bedr$        = this.form[ 3].format(this.mmbedr);
            this.vest$        = this.form[ 3].format(this.mmvest);
            this.cred$        = this.form[ 9].format(this.mmcred);
            this.fact$        = this.form[13].format(this.mmfact);
            this.bkjr$        = this.form[ 4].format(this.mmbkbj);
            this.sys1$        = this.form[ 7].format(this.mmbksn);
            this.sys2$        = this.form[ 3].format(this.mmbks2);

            // The order of these calls matters: readFABBH sets the amounts and currency that
            // writeLine uses. The OLD keys are updated only after writeLine, so the caches in the
            // three lookups compare against the previous written row.
            if (this.readFABBH())
            {
                this.processOrders();
                this.getAdres();
                this.getFactuurDatum();
                this.writeLine();
                this.bedrOLD  = this.mmbedr;
                this.vestOLD  = this.mmvest;
                this.credOLD  = this.mmcred;
                this.factOLD  = this.mmfact;
            }
        }
    }


    /**
     * Reads the standard currency, loads the field list of the chosen side, and builds the formats
     * and lookup flags. It must run before any row is processed so that form and fieldNames exist.
     */
    private void initialize()

    throws Exception
    {
        // forceRead makes getCurrency query the row for valuta code 0 instead of falling back on
        // stdCurrency, which is still unset here. The result is then kept as the standard, and
        // currency and decimals are cleared.
        this.getCurrency(0, true);
        this.stdCurrency  = this.currency;
        this.stdDecimals  = this.decimals;
        this.rateDecimals = this.matchSource.getDecimalsRate();
        this.currency     = "";
        this.decimals     = 0;

        int         x           = 0;
        Collection  col         = SourceFieldBO.get((this.primary ? this.matchSource.getApplicationA() : this.matchSource.getApplicationB()), (this.primary ? this.matchSource.getSourceA() : this.matchSource.getSourceB()), this.dbData);
        SourceField sourceField = null;

        // The order of the collection sets the value position of each field in every record.
        this.sourceFields = new SourceField[col.size()];
        this.fieldNames   = new String[col.size()];

        for (Iterator iter = col.iterator(); iter.hasNext();)
        {
            sourceField               = (SourceField) iter.next();
            this.sourceFields[    x]  = sourceField;
            this.fieldNames[  x++]    = sourceField.getId().trim();
        }

        // form[n] formats a number zero-padded to n digits
        this.form = new DecimalFormat[31];
        StringBuffer format = new StringBuffer();
        for (x = 1; x <= 30; x++)
        {
            format.append("0");
            this.form[x] = new DecimalFormat(format.toString());
        }

        ArrayList list = new ArrayList();
        Collections.addAll(list, this.fieldNames);

        // Each flag is true only if a matching field id is in the list; otherwise the lookup it
        // guards is skipped and leaves its fields unchanged.
        this.doAddress  = list.contains("CREDNM") || list.contains("CREDPL");
        this.doOrder    = list.contains("ORDER");
        this.doFactDatum= list.contains("FACTDT");
    }


    /**
     * Reads the FABBH booking line named by the current row's company, branch, year, batch and
     * both system numbers, then derives amounts, price and rate. Returns false when no line
     * exists, so execute skips the row.
     */
    private boolean readFABBH()

    throws Exception
    {
        StringBuffer sb  = new StringBuffer();
        Object[][]   obj = null;
        sb.append("SELECT BBBED, BBVRG, BBSNX, BBSNF2, BBPER, BBDAT, BBBTCH, BBSTN1, BBSTN2, BBSTN3, BBDBNR, BBVDRN, BBVPLR, BBKKOD, BBONDW, BBANT, BBVLK, BBDNR, BBPNR, BBRNR, BBSTN, ");
        sb.append("       BBDATE, BBDCID, BBAKRT, BBIND1, BBIND2, BBIND3, BBOMS, BBOMS2, BBICTK, BBLAND");
        sb.append("  FROM " + this.fisdtalib + ".FABBH");
        sb.append(" WHERE BBBDR = " + this.mmbedr);
        sb.append("   AND BBVST = " + this.mmvest);
        // BBBJR is matched with the year minus 2000, so 2023 is matched as 23.
        sb.append("   AND BBBJR = " + (this.mmbkbj - 2000));
        sb.append("   AND BBBTCH= " + this.mmbtch);
        sb.append("   AND BBSNX = " + this.mmbksn);
        sb.append("   AND BBSNF2= " + this.mmbks2);
        obj = GeneralHelper.executeQuery(sb.toString(), this.dbData);

        // Only the first row of the result is used if several match.
        if (obj == null || obj.length == 0 || obj[0] == null)
        {
            return false;
        }
        else
        {
            // The column order of the SELECT above must match this order of reads.
            int x = 0;
            this.bedrBV = (BigDecimal)obj[0][x++];
            this.bedrVV = (BigDecimal)obj[0][x++];
            this.bbsys1 = (BigDecimal)obj[0][x++];
            this.bbsys2 = (BigDecimal)obj[0][x++];
            this.boekPr = (BigDecimal)obj[0][x++];
            this.boekDt = (BigDecimal)obj[0][x++];
            this.bbbtch = (BigDecimal)obj[0][x++];
            this.bbstn1 = (BigDecimal)obj[0][x++];
            this.bbstn2 = (BigDecimal)obj[0][x++];
            this.bbstn3 = (BigDecimal)obj[0][x++];
            this.bbdbnr = (BigDecimal)obj[0][x++];
            this.bbvdrn = (BigDecimal)obj[0][x++];
            this.bbvplr = (BigDecimal)obj[0][x++];
            this.bbkkod = (BigDecimal)obj[0][x++];
            this.bbondw = (BigDecimal)obj[0][x++];
            this.bb_ant = (BigDecimal)obj[0][x++];
            this.bb_vlk = (BigDecimal)obj[0][x++];
            this.bb_dnr = (BigDecimal)obj[0][x++];
            this.bb_pnr = (BigDecimal)obj[0][x++];
            this.bb_rnr = (BigDecimal)obj[0][x++];
            this.bb_stn = (BigDecimal)obj[0][x++];
            this.boekDE = ((String)   obj[0][x++]).trim();
            this.bbdcId = ((String)   obj[0][x++]).trim();
            this.bbakrt = ((String)   obj[0][x++]).trim();
            this.bbind1 = ((String)   obj[0][x++]).trim();
            this.bbind2 = ((String)   obj[0][x++]).trim();
            this.bbind3 = ((String)   obj[0][x++]).trim();
            this.bboms1 = ((String)   obj[0][x++]).trim();
            this.bboms2 = ((String)   obj[0][x++]).trim();
            this.bbictk = ((String)   obj[0][x++]).trim();
            this.bbland = ((String)   obj[0][x++]).trim();

            // Sets currency and decimals for this line's valuta code; code 0 reuses the standard
            // values without a query.
            this.getCurrency(this.bb_vlk.intValue(), false);
            // For example, BBVRG 12345 with 2 decimals becomes 123.45; with 0 decimals it stays
            // 12345.
            this.bedrVV = this.bedrVV.movePointLeft(this.decimals);

            // When the shifted amount is zero but bedrBV is not, bedrBV is used for both, which
            // also leads to a rate of 1 below.
            if ((this.bedrBV.doubleValue() != 0d ) && (this.bedrVV.doubleValue() == 0d))
            {
                this.bedrVV         = this.bedrBV;
            }

            this.oms3           = this.bboms1 + " " + this.bboms2;

            // A zero quantity would divide by zero, so it becomes 1 and the price is the whole
            // amount.
            if (this.bb_ant.doubleValue() == 0d)
            {
                this.bb_ant = BigDecimal.ONE;
                this.prijs  = this.bedrVV;
            }
            else
            {
                // Rounding mode 4 is ROUND_HALF_UP at scale 4; for example, 123.45 over a quantity
                // of 3 gives 41.1500.
                this.prijs = this.bedrVV.divide(this.bb_ant, 4, 4);
            }

            // Amounts are compared as doubles, so 100.0 and 100.00 count as equal and give a rate
            // of 1.
            if ((this.bedrBV.doubleValue() != 0d ) && (this.bedrVV.doubleValue() != 0d) && (this.bedrBV.doubleValue() != this.bedrVV.doubleValue()))
            {
                // For example, period 7 of 2023 gives 7 * 100 + 23 = 723.
                BigDecimal periodMMYY  = this.boekPr.multiply(new BigDecimal(100)).add(new BigDecimal((this.mmbkbj - 2000)));
                this.koers             = this.fisHelper.getRate(this.bedrBV, this.bedrVV, this.rateDecimals, new BigDecimal(this.mmbedr), new BigDecimal(this.mmvest), this.bb_vlk, this.bbdbnr, this.boekDt, periodMMYY);
            }
            else
            {
                this.koers  = BigDecimal.ONE;
            }

            return true;
        }
    }


    /**
     * Builds one value per source field from the current row's state and stores the values under
     * the legacy key. Text fields are cut to their length by convertAlpha, and numeric ones are
     * padded by convertDecimal.
     */
    private void writeLine()

    throws Exception
    {
        SourceField sourceField = null;
        String      fieldName   = null;
        String[]    value       = new String[this.sourceFields.length];
        // Any field id that matches none of the branches below keeps this empty string.
        Arrays.fill(value, "");

        for (int i = 0; i < this.sourceFields.length; i++)
        {
            sourceField = this.sourceFields[i];
            fieldName   = this.fieldNames[  i];

            if      (fieldName.equals("BEDRYF"))
            {
                value[i] = this.bedr$;
            }
            else if (fieldName.equals("VESTNG"))
            {
                value[i] = this.vest$;
            }
            else if (fieldName.equals("CREDNR"))
            {
                value[i] = this.cred$;
            }
            else if (fieldName.equals("CREDNM"))
            {
                value[i] = this.convertAlpha(this.credNm, sourceField);
            }
            else if (fieldName.equals("CREDPL"))
            {
                value[i] = this.convertAlpha(this.credPl, sourceField);
            }
            else if (fieldName.equals("FACTNR"))
            {
                value[i] = this.fact$;
            }
            else if (fieldName.equals("FACTDT"))
            {
                // The invoice date is written without padding, so a date that was not found gives
                // 0 rather than eight zeros.
                value[i] = "" + this.factDatum;
            }
            else if (fieldName.equals("ORDER"))
            {
                value[i] = this.convertAlpha(this.order, sourceField);
            }
            else if (fieldName.equals("IFRUB1"))
            {
                value[i] = this.convertAlpha(this.mmifr1, sourceField);
            }
            else if (fieldName.equals("IFRUB2"))
            {
                value[i] = this.convertAlpha(this.mmifr2, sourceField);
            }
            else if (fieldName.equals("VALUTA"))
            {
                // The valuta code is written as the BigDecimal's own text, without padding or a
                // length check.
                value[i] = "" + this.bb_vlk;
            }
            else if (fieldName.equals("MNTSRT"))
            {
                // currency comes from getCurrency in readFABBH, or is ??? when that lookup failed.
                value[i] = this.currency;
            }
            else if (fieldName.equals("KOERS"))
            {
                value[i] = this.convertDecimal(this.koers, sourceField);
            }
            else if (fieldName.equals("DOCID"))
            {
                value[i] = this.convertAlpha(this.bbdcId, sourceField);
            }
            else if (fieldName.equals("OMSCHR1"))
            {
                value[i] = this.convertAlpha(this.bboms1, sourceField);
            }
            else if (fieldName.equals("OMSCHR2"))
            {
                value[i] = this.convertAlpha(this.bboms2, sourceField);
            }
            else if (fieldName.equals("OMSCHR3"))
            {
                value[i] = this.convertAlpha(this.oms3 , sourceField);
            }
            else if (fieldName.equals("SYSNR1"))
            {
                value[i] = this.convertDecimal(this.bbsys1, sourceField);
            }
            else if (fieldName.equals("SYSNR2"))
            {
                value[i] = this.convertDecimal(this.bbsys2, sourceField);
            }
            else if (fieldName.equals("STUKNR"))
            {
                value[i] = this.convertDecimal(this.bb_stn, sourceField);
            }
            else if (fieldName.equals("BOEKJR"))
            {
                value[i] = this.convertDecimal(new BigDecimal(this.mmbkbj), sourceField);
            }
            else if (fieldName.equals("BOEKPR"))
            {
                value[i] = this.convertDecimal(this.boekPr, sourceField);
            }
            else if (fieldName.equals("BOEKDT"))
            {
                // The date is converted with BBDATE as the century flag and ignores the field's
                // length and decimals.
                value[i] = this.convertDate(this.boekDt.intValue(), this.boekDE);
            }
            else if (fieldName.equals("AANTAL"))
            {
                value[i] = this.convertDecimal(this.bb_ant, sourceField);
            }
            else if (fieldName.equals("PRIJS"))
            {
                value[i] = this.convertDecimal(this.prijs, sourceField);
            }
            else if (fieldName.equals("BATCH"))
            {
                value[i] = this.convertDecimal(this.bbbtch, sourceField);
            }
            else if (fieldName.equals("ROUTE"))
            {
                value[i] = this.convertAlpha(this.bbakrt, sourceField);
            }
            else if (fieldName.equals("INDIV1"))
            {
                value[i] = this.convertAlpha(this.bbind1, sourceField);
            }
            else if (fieldName.equals("INDIV2"))
            {
                value[i] = this.convertAlpha(this.bbind2, sourceField);
            }
            else if (fieldName.equals("INDIV3"))
            {
                value[i] = this.convertAlpha(this.bbind3, sourceField);
            }
            else if (fieldName.equals("OBTCODE"))
            {
                value[i] = this.convertAlpha(this.bbictk, sourceField);
            }
            else if (fieldName.equals("LANDCD"))
            {
                value[i] = this.convertAlpha(this.bbland, sourceField);
            }
            else if (fieldName.equals("KSTDR"))
            {
                value[i] = this.convertDecimal(this.bb_dnr, sourceField);
            }
            else if (fieldName.equals("KSTPL"))
            {
                value[i] = this.convertDecimal(this.bb_pnr, sourceField);
            }
            else if (fieldName.equals("REKNR"))
            {
                value[i] = this.convertDecimal(this.bb_rnr, sourceField);
            }
            else if (fieldName.equals("STNR1"))
            {
                value[i] = this.convertDecimal(this.bbstn1, sourceField);
            }
            else if (fieldName.equals("STNR2"))
            {
                value[i] = this.convertDecimal(this.bbstn2, sourceField);
            }
            else if (fieldName.equals("STNR3"))
            {
                value[i] = this.convertDecimal(this.bbstn3, sourceField);
            }
            else if (fieldName.equals("DAGBK"))
            {
                value[i] = this.convertDecimal(this.bbdbnr, sourceField);
            }
            else if (fieldName.equals("VVDAT"))
            {
                value[i] = this.convertDecimal(this.bbvdrn, sourceField);
            }
            else if (fieldName.equals("VERPL"))
            {
                value[i] = this.convertDecimal(this.bbvplr, sourceField);
            }
            else if (fieldName.equals("KORRKD"))
            {
                value[i] = this.convertDecimal(this.bbkkod, sourceField);
            }
            else if (fieldName.equals("ONDRWG"))
            {
                value[i] = this.convertDecimal(this.bbondw, sourceField);
            }

            // Directly copied values such as currency can be null; they are stored as empty text.
            if (value[i] == null)
            {
                value[i] = "";
            }
        }

        // extendedValues is set only by processOrders, so it holds the current row's order list
        // when the ORDER field is present.
        this.write(this.createLegacyKey(), value, this.extendedValues);
    }


    // Stores the values in records of at most 30 values each; extended values go with the first record only
    private void write(String legacyKey, String[] val, String extendedValues)

    throws Exception
    {
        // The array is reused for each record and cleared after storing, so a final partial record
        // has empty text in its unused slots. For example, 45 values give record 0 with 30 values
        // and record 1 with 15 values plus 15 empty slots.
        String[]       value     = new String[30];
        MMInDataBean   bean      = null;
        int            seqNr     = 0;
        Arrays.fill(value, "");

        for (int v = 0, x = 0; v < val.length; v++)
        {
            value[x++]  = val[v];

            // An empty val array writes no record at all.
            if (x == 30 || v == val.length - 1)
            {
                bean = new MMInDataBean();
                bean.setMatchSourceId(this.matchSourceId);
                bean.setLegacyKey(legacyKey);
                // seqNr counts the records of this call from 0, so the key plus seqNr names each
                // part.
                bean.setSeqNr(seqNr++);
                bean.setExtendedValues(extendedValues);
                bean.setValue01(value[ 0]);
                bean.setValue02(value[ 1]);
                bean.setValue03(value[ 2]);
                bean.setValue04(value[ 3]);
                bean.setValue05(value[ 4]);
                bean.setValue06(value[ 5]);
                bean.setValue07(value[ 6]);
                bean.setValue08(value[ 7]);
                bean.setValue09(value[ 8]);
                bean.setValue10(value[ 9]);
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
                // Every part of one call gets the same document id, currency, price, quantity,
                // rate and amounts from the current booking line.
                bean.setDocumentId(this.bbdcId);
                bean.setCurrency(this.currency);
                bean.setPrice(this.prijs);
                bean.setQuantity(this.bb_ant);
                bean.setRate(this.koers);
                bean.setAmtToMatch(this.bedrBV);
                bean.setAmtToMatchF(this.bedrVV);
                
                this.mgr.create(bean);
                extendedValues = "";
                Arrays.fill(value, "");
                x = 0;
            }
        }
    }


    /**
     * Joins the seven padded key texts with dots, for example
     * 001.002.000012345.0000000000678.2023.0000042.001.
     */
    private String createLegacyKey()

    throws Exception
    {
        return this.bedr$ + "." + this.vest$ + "." + this.cred$ + "." + this.fact$ + "." + this.bkjr$ + "." + this.sys1$ + "." + this.sys2$;
    }


    /**
     * Fills credNm and credPl from the Dcale1Adapter call, but only when address fields are
     * requested and the company, branch or number differs from the last written row. A change of
     * invoice alone reuses the previous address.
     */
    private void getAdres()

    throws Exception
    {
        if (!this.doAddress)
        {
            return;
        }
        else if (this.mmbedr != this.bedrOLD || this.mmvest != this.vestOLD || this.mmcred != this.credOLD)
        {
            // Cleared first, so an unsuccessful or failing call leaves them empty instead of
            // holding the previous row's values.
            this.credNm        = "";
            this.credPl        = "";

            boolean success    = false;
            String  message    = null;
            Dcale1Adapter adapter =  null;

            try
            {
                adapter = new Dcale1Adapter(this.as400);
                adapter.setHP1BDR(new BigDecimal(this.mmbedr));
                adapter.setHP1VST(new BigDecimal(this.mmvest));
                adapter.setHP1KDC("2");
                adapter.setHP1NR(new BigDecimal(this.mmcred));
                adapter.setHP1AUT("N");
                success = adapter.execute();
                message = adapter.getFirstMessage();

                // Address lines are taken only when the call succeeded and returned no message;
                // otherwise both fields stay empty.
                if (success && (message == null || message.trim().length() == 0))
                {
                    String[] adr = null;
                    int      x   = 0;
                    if (adapter.getHP1RTC().trim().length() == 0)
                    {
                        adr = new String[5];
                        adr[0] = adapter.getE1ADR1();
                        adr[1] = adapter.getE1ADR2();
                        adr[2] = adapter.getE1ADR3();
                        adr[3] = adapter.getE1ADR4();
                        adr[4] = adapter.getE1ADR5();
                        // E1RWPL picks which of the five lines becomes the place: 3 selects the
                        // third line, while 0 or a value above 5 gives empty text.
                        x      = adapter.getE1RWPL().intValue();
                        this.credNm = adr[0];
                        this.credPl = (x >= 1 && x <= 5 ? adr[x - 1] : "");
                    }
                    else
                    {
                        // A nonblank return code is put in both fields as ??? followed by the
                        // code.
                        String retcde = "??? (Returncode='" + adapter.getHP1RTC() + "')";
                        this.credNm = retcde;
                        this.credPl = retcde;
                    }
                }
            }
            catch (Exception e)
            {
                // address lookup failures leave name and place empty
            }
        }
    }


    /**
     * Sets currency and decimals for a valuta code from DCIE, using the run's company and branch
     * rather than the row's. Code 0 without forceRead copies the standard values instead of
     * querying.
     */
    private void getCurrency(int valutaCode, boolean forceRead)

    throws Exception
    {
        if (valutaCode == 0 && !forceRead)
        {
            this.currency     = this.stdCurrency;
            this.decimals     = this.stdDecimals;
        }
        else
        {
            StringBuffer sb   = new StringBuffer();
            Object[][]   obj  = null;
            sb.append("SELECT IEMSRT, IEPUNK");
            sb.append("  FROM " + this.fisdtalib + ".DCIE");
            sb.append(" WHERE IEBEDR = " + this.pmbedr);
            sb.append("   AND IEVEST = " + this.pmvest);
            sb.append("   AND IEGSRT = 5");
            sb.append("   AND IEVALK = " + valutaCode);

            try
            {
                obj             = GeneralHelper.executeQuery(sb.toString(), this.dbData);
                this.currency   = (String) obj[0][0];
                // An IEPUNK of G gives 0 decimals, and any other value gives 2.
                this.decimals   = ((String) obj[0][1]).equals("G") ? 0 : 2;
            }
            catch (Exception e)
            {
                // A failed query, including an empty result that makes obj[0] throw, gives ???
                // with 0 decimals.
                this.currency   = "???";
                this.decimals   = 0;
            }
        }
    }


    /**
     * Looks up the invoice date when FACTDT is requested and any of company, branch, number or
     * invoice differs from the last written row.
     */
    private void getFactuurDatum()

    throws Exception
    {
        if (!this.doFactDatum)
        {
            return;
        }
        else if (this.mmbedr != this.bedrOLD ||
                 this.mmvest != this.vestOLD ||
                 this.mmcred != this.credOLD ||
                 this.mmfact != this.factOLD)
        {
            StringBuffer sb  = new StringBuffer();
            Object[][]   obj = null;
            sb.append("SELECT BBDAT");
            sb.append("  FROM " + this.fisdtalib + ".FABBH");
            sb.append(" WHERE BBBDR = " + this.mmbedr);
            sb.append("   AND BBVST = " + this.mmvest);
            sb.append("   AND BBRNR = " + this.mmcred);
            sb.append("   AND BBDOKN= " + this.mmfact);
            sb.append("   AND BBBJR = " + (this.mmbkbj - 2000));
            sb.append("   AND BBKVVD = 1");
            // Descending order on both system numbers makes the first row the line with the
            // highest numbers, and its BBDAT is taken.
            sb.append(" ORDER BY BBSNX DESC, BBSNF2 DESC");
            obj = GeneralHelper.executeQuery(sb.toString(), this.dbData);

            if (obj.length > 0 && obj[0][0] != null)
            {
                // BBDAT is passed to DateHelper with flag "1", and the result is kept as a number.
                this.factDatum = DateHelper.convertDateDDMMYYtoYYYYMMDD(((BigDecimal) obj[0][0]).intValue(), "1");
            }
            else
            {
                // When no line is found the date is 0, which writeLine writes as 0.
                this.factDatum = 0L;
            }
        }
    }


    /**
     * Collects the row's own order number followed by the FAGLMO3 orders. The first nonempty one
     * goes to order and the rest to extendedValues; for example, MMORDR A1 with B2 and C3 linked
     * gives order A1 and ORDER=B2~ORDER=C3.
     */
    private void processOrders()

    throws Exception
    {
        if (!this.doOrder)
        {
            return;
        }
        else
        {
            // Reset for each row, so a row without orders does not inherit the previous values.
            this.order         = "";
            this.extendedValues= "";

            ArrayList orders   = new ArrayList();

            if (this.mmordr.trim().length() > 0)
            {
                orders.add(this.mmordr);
            }

            this.getUnlinkedOrders();
            // Duplicates are not removed, so an order present in both places appears twice.
            orders.addAll(this.unlinkedOrders);

            if (orders.size() > 0)
            {
                boolean first = true;
                StringBuffer ext = new StringBuffer();
                String orderNr = null;

                for (int i = 0;i < orders.size(); i++)
                {
                    orderNr = (String) orders.get(i);

                    if (orderNr.length() == 0)
                    {
                        // empty order numbers are skipped
                    }
                    else if (first)
                    {
                        this.order = orderNr;
                        first      = false;
                    }
                    else
                    {
                        if (ext.length() == 0)
                        {
                            ext.append("ORDER=");
                        }
                        else
                        {
                            ext.append("~ORDER=");
                        }

                        ext.append(orderNr);
                    }
                }

                this.extendedValues = ext.toString();
            }
        }
    }


    /**
     * Refreshes unlinkedOrders only when a key differs from the last written row; otherwise the
     * list from the previous lookup is reused.
     */
    private void getUnlinkedOrders()

    throws Exception
    {
        if (this.mmbedr != this.bedrOLD ||
            this.mmvest != this.vestOLD ||
            this.mmcred != this.credOLD ||
            this.mmfact != this.factOLD)
        {
            StringBuffer sb  = new StringBuffer();
            Object[][]   obj = null;

            sb.append("SELECT MOORDR");
            sb.append("  FROM " + this.fisdtalib + ".FAGLMO3");
            sb.append(" WHERE MOBDR = " + this.mmbedr);
            sb.append("   AND MOVST = " + this.mmvest);
            sb.append("   AND MOKDCD= " + this.mmkdcd);
            sb.append("   AND MONR  = " + this.mmcred);
            sb.append("   AND MODOKN= " + this.mmfact);
            sb.append(" ORDER BY MOORDR");
            obj= GeneralHelper.executeQuery(sb.toString(), this.dbData);
            // A new list replaces the old one even when no rows are found, so an invoice without
            // linked orders yields an empty list.
            this.unlinkedOrders = new ArrayList();

            for (int i = 0; i < obj.length; i++)
            {
                this.unlinkedOrders.add(((String) obj[i][0]).trim());
            }
        }
    }


    /**
     * Takes one more than the highest MMBTCM in the whole FAGPMM table, across all companies, and
     * stamps it on the unassigned rows of this company and branch whose MMKDCD is 2. For example,
     * a maximum of 41 gives batch 42, and a null maximum gives 1.
     */
    private int prepareBatch()

    throws Exception
    {
        int    batch     = 1;
        Object[][] maxRslt = GeneralHelper.executeQuery("SELECT MAX(MMBTCM) FROM " + this.fisdtalib + ".FAGPMM", this.dbData);

        if (maxRslt.length > 0 && maxRslt[0].length > 0)
        {
            batch = maxRslt[0][0] == null ? 1 : ((Number) maxRslt[0][0]).intValue() + 1;
        }

        StringBuffer   sb = new StringBuffer();
        sb.append("UPDATE " + this.fisdtalib + ".FAGPMM");
        sb.append("   SET MMBTCM = " + batch);
        sb.append(" WHERE MMBDR = " + this.pmbedr);
        sb.append("   AND MMVST = " + this.pmvest);
        sb.append("   AND MMKDCD = 2");
        sb.append("   AND MMBTCM = 0");
        GeneralHelper.executeUpdate(sb.toString(), this.dbData);
        // The number is returned even when the update touched no rows; execute then finds nothing
        // to process.
        return batch;
    }


    /**
     * Returns the text, or empty text for null, limited to the field's length.
     */
    private String convertAlpha(Object object, SourceField sourceField)

    throws Exception
    {
        String s = (object == null ? "" : (String) object);

        if (s.length() <= sourceField.getLength())
        {
            return s;
        }
        else
        {
            // Longer text is cut to the field length; a length of 10 keeps
            // 10.
            return s.substring(0, sourceField.getLength());
        }
    }


    /**
     * Scales to the field's decimals with half-up rounding, drops the decimal point and pads to
     * the field's length. For example, 12.345 with 2 decimals and length 9 becomes 1235 and then
     * 000001235. A null value gives zeros, the length must be 1 to 30 for a format to exist, and
     * digits beyond the length are kept, not cut.
     */
    private String convertDecimal(Object object, SourceField sourceField)

    throws Exception
    {
        BigDecimal dec = (object == null ? BigDecimal.ZERO : (BigDecimal) object);
        dec            = dec.setScale(sourceField.getDecimals(), 4);
        dec            = dec.movePointRight(sourceField.getDecimals());
        return this.form[sourceField.getLength()].format(dec.longValue());
    }


    // Converts a DDMMYY date to YYYYMMDD; eeuw "1" means 20xx, otherwise 19xx
    private String convertDate(int date, String eeuw)

    throws Exception
    {
        if (date == 0)
        {
            return "00000000";
        }
        else
        {
            // A day below 10 leaves five digits, so a zero is put back: 50123 becomes 050123,
            // giving day 05, month 01 and, with century flag 1, 20230105.
            String d   = (date < 100000 ? "0" + date : "" + date);
            String dag = d.substring(0, 2);
            String mnd = d.substring(2, 4);
            String year= (eeuw.equals("1") ? "20" + d.substring(4) : "19" + d.substring(4));
            return year + mnd + dag;
        }
    }

}
