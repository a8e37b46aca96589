package nl.quarara.matching.script.fms;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import nl.quarara.api.fms.Ekh1xfrAdapter;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.fms.api.Ekcmxfr;
import nl.quarara.matching.fms.api.Ekgbxfr;
import nl.quarara.matching.fms.api.Ekisxfr;
import nl.quarara.matching.script.ScriptInkFact;
import nl.quarara.matching.ui.GeneralHelper;

/**
 * Importeert inkoopfactuurregels uit FOBLREP (FMS) voor een administratie.
 */
public class FmsInkFact1601 extends ScriptInkFact {
    private long       factDatum;
    private long       mmcred;

    private String fact$;                     // Factuurnummer
    private String sys1$;                     // Boekhoudsleutel

    private String cred$;

    private String mmbkbj;                     // Boekjaar
    private String verzorgingsgebied;         // Entiteitcode
    private String administratie;             // Administratiecode
    private String dataBibliotheek;           // Databibliotheek bij het matchen
    private String mmadm;
    private String mmStamcode;
    private String mmrelatie;                 // Crediteurnummer
    private String order;                     // Inkoop referentienummer

    private BigDecimal mmbatch;
    private BigDecimal mmfact;                // Factuurnummer
    private BigDecimal mmbksn;                // Boekhoudsleutel

    private BigDecimal mmregel;

    private FMSHelper fmsHelper;

    private Ekh1xfrAdapter apiH1;
    private HashMap<Integer, Object> individueel;
    private HashMap<String, Object> boeking;

    private int     boekjaar;                    // Factuurboekjaar

    /**
     * Create new instance of FmsInkFact1601
     *
     * @param loginHelper LoginHelper: de inloggegevens
     * 
     * @param dbData DBData: database-object
     * 
     * @param pmas MatchSource: de match-source (entiteit en database-connectie)
     * 
     * @param primary boolean: true voor productie-database, false voor test-database
     * 
     * @param verzorgingsgebied String: de entiteitscode
     * 
     * @param administratie String: de administratie ID
     * 
     * @param boekjaar int: het boekjaar van de transactie (YYYY)
     * 
     * @throws Exception indien iets misgaat
     */
    public FmsInkFact1601(LoginHelper loginHelper,
                          DBData dbData,
                          MatchSource pmas,
                          boolean primary,
                          String verzorgingsgebied,
                          String administratie,
                          int boekjaar) throws Exception {
        super(loginHelper, dbData, pmas, primary);
        this.verzorgingsgebied = verzorgingsgebied;
        this.administratie = administratie;
        this.boekjaar = boekjaar;

        fmsHelper = new FMSHelper(loginHelper);
    }

    public void execute() throws Exception {
        initialize();
        initializeFMS();

        StringBuffer sb = new StringBuffer();
        sb.append("SELECT BLAACD ,BLSXCI, BLEENP, BLBBN9, BLAYN5, BLTRST, BLWZCD,");
        sb.append("BLSWCI, BLKCVB, BLKBVB, BLH6QT, BLKDVB, BLJQTM, BLJOTM");
        sb.append("  FROM " + dataBibliotheek + ".FOBLREP");
        sb.append(" WHERE BLAACD = '" + escapeLiteral(administratie) + "'");
        // Only rows stamped with this run's batch number by prepareBatch are selected, so rows
        // from earlier runs are not imported again.
        sb.append("   AND BLEDNP = " + pmbatch);
        sb.append("   AND BLI8TU = ''");

        Object[][] obj = GeneralHelper.executeQuery(sb.toString(), dbData);

        for (int i = 0; i < obj.length; i++) {

            mmadm = ((String) obj[i][0]).trim();                           // BLAACD

            mmbkbj = (String) obj[i][1];                                   // mmbkbj = BLSXCI
            mmbksn = (BigDecimal) obj[i][2];                               // mmbksn = BLEENP
            mmfact = (BigDecimal) obj[i][3];                               // mmfact = BLBBN9
            mmregel = (BigDecimal) obj[i][4];                              // mmregel =BLAYN5

            mmStamcode = ((String) obj[i][5]).trim();                      // mmstamcode = BLTRST
            mmrelatie = ((String) obj[i][6]).trim();                       // mmrelatie = BLWZCD

            // Column BLSWCI is read twice: once as the currency code and once as the kind used to
            // look up the currency's decimals.
            mmvalc$ = ((String) obj[i][7]).trim();                         // mmvalc$   =BLSWCI
            mmmsrt = ((String) obj[i][7]).trim();                          // mmmsrt  :BLSWCI
            mmbbed = ((BigDecimal) obj[i][8]).divide(HONDERD);             // mmbbed  :BLKCVB
            mmbvrg = (BigDecimal) obj[i][9];                               // mmbvrg  :BLKBVB
            mmaant = (BigDecimal) obj[i][10];                              // mmaant  :BLH6QT
            mmprys = (BigDecimal) obj[i][11];                              // mmprys  :BLKDVB
            mmordr = ((String) obj[i][12]).trim();                         // mmordr  = BLJQTM
            mmartn = ((String) obj[i][13]).trim();                         // mmartn  = BLJOTM
            // The rate is reset for every line, so processFile always derives a fresh rate instead
            // of reusing the previous line's.
            mmkrsv = NUL;                                                  // Konversierate.

            fact$ = form[13].format(mmfact);                               // mmfact
            cred$ = form[9].format(mmcred);                                // mmcred
            sys1$ = form[9].format(mmbksn);                                // mmbksn
            // processFile must run first because it normalises the amounts and the rate for this
            // line. The lookups that follow need mmbksn, mmbkbj, mmfact and the relation, which
            // are all set above.
            processFile();
            readDocID();
            readGBA3REP();
            readIndividueel();
            if (doAddress) {
                getAdres();
            }
            processOrders();
            writeLine();
        }
    }

    /**
     * Bepaalt de databibliotheek en het batchnummer en initialiseert de adres-API.
     * 
     * @throws Exception indien iets mis gaat
     */
    private void initializeFMS() throws Exception {
        dataBibliotheek = fmsHelper.getDataBibliotheek(matchSource);
        // The batch is MAX(BLEDNP)+1 until its rows are stamped, so one run at a time takes a batch.
        synchronized (FmsInkFact.class) {
            pmbatch = prepareBatch();
        }

        apiH1 = new Ekh1xfrAdapter(as400);
    }

    private void writeLine() throws Exception {
        SourceField sourceField = null;
        String fieldName = null;
        String[] value = new String[sourceFields.length];
        Arrays.fill(value, "");

        for (int i = 0; i < sourceFields.length; i++) {
            sourceField = sourceFields[i];
            fieldName = fieldNames[i];

            if (fieldName.equals("ADMIN")) {
                value[i] = administratie;
            } else if (fieldName.equals("CREDNR")) {
                value[i] = mmrelatie;
            } else if (fieldName.equals("CREDNM")) {
                value[i] = credNm;
            } else if (fieldName.equals("CREDPL")) {
                value[i] = convertAlpha(credPl, sourceField);
            } else if (fieldName.equals("FACTNR")) {
                value[i] = fact$;
            } else if (fieldName.equals("ORDER")) {
                value[i] = order;
            } else if (fieldName.equals("ARTNR")) {
                value[i] = mmartn;
            } else if (fieldName.equals("INDIV1")) {
                value[i] = convertDecimal(individueel.get(1), sourceField);
            } else if (fieldName.equals("INDIV2")) {
                value[i] = convertDecimal(individueel.get(2), sourceField);
            } else if (fieldName.equals("INDIV3")) {
                value[i] = convertAlpha(individueel.get(3), sourceField);
            } else if (fieldName.equals("INDIV4")) {
                value[i] = convertAlpha(individueel.get(4), sourceField);
            } else if (fieldName.equals("INDIV5")) {
                value[i] = convertAlpha(individueel.get(5), sourceField);
            } else if (fieldName.equals("INDIV6")) {
                value[i] = convertAlpha(individueel.get(6), sourceField);
            } else if (fieldName.equals("INDIV7")) {
                value[i] = convertAlpha(individueel.get(7), sourceField);
            } else if (fieldName.equals("INDIV8")) {
                value[i] = convertAlpha(individueel.get(8), sourceField);
            } else if (fieldName.equals("OMSCHR1")) {
                value[i] = convertAlpha(boeking.get("OMSCHR1"), sourceField);
            } else if (fieldName.equals("REKNR")) {
                value[i] = convertAlpha(boeking.get("REKNR"), sourceField);
            } else if (fieldName.equals("KSTDR")) {
                value[i] = convertAlpha(boeking.get("KSTDR"), sourceField);
            } else if (fieldName.equals("KSTPL")) {
                value[i] = convertAlpha(boeking.get("KSTPL"), sourceField);
            } else if (fieldName.equals("PRESTATIE")) {
                value[i] = convertAlpha(boeking.get("PRESTATIE"), sourceField);
            } else if (fieldName.equals("ACTIVITEIT")) {
                value[i] = convertAlpha(boeking.get("ACTIVITEIT"), sourceField);
            } else if (fieldName.equals("BOEKPR")) {
                value[i] = convertDecimal(boeking.get("BOEKPR"), sourceField);
            } else if (fieldName.equals("DOCID")) {
                value[i] = convertAlpha(bbdcId, sourceField);
            }
            // Lookups may return null, and field names that match no branch stay at the "" from
            // the fill, so every written value is a non-null string.
            if (value[i] == null) {
                value[i] = "";
            }
        }

        write(createLegacyKey(), value, extendedValues);
    }

    private String createLegacyKey() throws Exception {
        // The running counter keeps keys unique when several lines share the same administration,
        // invoice, creditor and ledger key, for example ADM.fact.cred.sys.3.
        return mmadm + "." + fact$ + "." + cred$ + "." + sys1$ + "." + teller++;
    }

    /**
     * Haal het boekingsrecord op.
     * 
     * @throws Exception indien iets mis gaat
     */
    private void readGBA3REP() throws Exception {
        Ekgbxfr ekgb = new Ekgbxfr(matchSource);

        boeking = ekgb.getBoeking(mmbksn);
    }

    /**
     * Haal de individuele kolommen op.
     * 
     * @throws Exception indien iets mis gaat
     */
    private void readIndividueel() throws Exception {
        Ekcmxfr ekcm = new Ekcmxfr(matchSource);

        individueel = ekcm.getIndividueel(mmbkbj, mmbksn);
    }

    private void readDocID() throws Exception {
        Ekisxfr ekis = new Ekisxfr(matchSource);

        bbdcId = ekis.getDocID(mmStamcode, mmrelatie, mmfact);
    }

    /**
     * Formatteert waarden voor bedrag, aantal en prijs op basis van de decimalen van de valuta.<br/>
     * Berekent waarden die evt. niet zijn opgegeven vanuit de bron (regel).
     * 
     * @throws Exception indien iets mis gaat
     * 
     */
    private void processFile() throws Exception {
        decAmount = matchSource.getDecimals(mmmsrt);

        // The foreign amount arrives as an unscaled integer and is shifted by the currency's
        // decimals, so 12345 with two decimals becomes 123.45. decAmount must be read first, and a
        // zero amount is left as is so the standard-currency fallback below can still replace it.
        if (mmbvrg.doubleValue() != 0) {
            mmbvrg = (mmbvrg.movePointLeft(decAmount));
        }

        // Must run before the rate calculation below. For the standard currency it fixes the rate
        // at 1 and copies the base amount when no foreign amount was given, so that calculation is
        // never reached for this currency.
        if (mmmsrt.equals(matchSource.getStdCurrency())) { // --- Standaardvaluta: koers 1, bedrag gelijk aan basisbedrag
            if (mmkrsv.doubleValue() == 0) {
                mmkrsv = BigDecimal.ONE;
            }
            if (mmbvrg.doubleValue() == 0) {
                mmbvrg = mmbbed;
            }
        }

        if (mmkrsv.doubleValue() == 0 && mmbvrg.doubleValue() != 0) {
            // --- Koers berekenen uit bedrag in basisvaluta en bedrag in vreemde valuta
            mmkrsv = mmbbed.divide(mmbvrg, decRate, 4);
        }

        if (mmaant.doubleValue() == 0) {
            mmaant = BigDecimal.ONE;
        }

        // Derived after the quantity default, so the divisor is at least 1. An amount of 100 with
        // quantity 4 gives a price of 25.
        if (mmprys.doubleValue() == 0) {
            mmprys = mmbvrg.divide(mmaant, decPrice, 4);
        }

        // A negative amount with a positive quantity gets a negative quantity, so -50 with
        // quantity 2 ends up with quantity -2. The price was already derived from the signed
        // amount, so it is -25.
        if (mmbvrg.doubleValue() < 0 && mmaant.doubleValue() > 0) {
            mmaant = mmaant.negate();
        }

        // Rounding mode 4 is half-up. All five values are brought to their fixed output scales
        // only after every derivation is done.
        mmbbed = mmbbed.setScale(decStdAmt, 4);
        mmbvrg = mmbvrg.setScale(decAmount, 4);
        mmaant = mmaant.setScale(decQuantity, 4);
        mmprys = mmprys.setScale(decPrice, 4);
        mmkrsv = mmkrsv.setScale(decRate, 4);
    }

    private void getAdres() throws Exception {
        if (!doAddress) {
            return;
        }

        // The creditor number is reformatted according to the index of its master code before it
        // is passed to the address API.
        String relatie = fmsHelper.formatId(mmrelatie, fmsHelper.getIndex(mmStamcode));

        // Name and place are cleared before each call, so they never carry over the previous
        // line's values; a failed lookup or an exception puts its message in both.
        credNm = "";
        credPl = "";

        boolean success = false;
        String message = null;

        try {
            apiH1.setP1AACD(administratie);
            apiH1.setP1TRST(mmStamcode);
            apiH1.setP1WZCD(relatie);

            success = apiH1.execute();
            message = apiH1.getFirstMessage();

            if (success && (message == null || message.trim().length() == 0)) {
                // An empty return code means the address was found. Any other code is put into
                // both name and place, so the problem shows up in the output.
                if (apiH1.getP0RTN().trim().length() == 0) {
                    String[] adr = new String[5];
                    adr[0] = apiH1.getP1DMNA(); // --- Naam
                    adr[1] = apiH1.getP1DQNA(); // --- Plaats
                    credNm = adr[0];
                    credPl = adr[1];
                } else {
                    String retcde = "??? (Returncode='" + apiH1.getP0RTN() + "')";
                    credNm = retcde;
                    credPl = retcde;
                }
            } else {
                credNm = "??? (" + message + ")";
                credPl = credNm;
            }
        } catch (Exception e) {
            credNm = "??? (" + e.getMessage() + ")";
            credPl = credNm;
        }
    }

    /**
     * Haal de (sub)order-nrs op uit FOBLREP en FOADREP.
     * 
     * @throws Exception indien iets mis gaat
     */
    private void processOrders() throws Exception {
        if (!doOrder) {
            return;
        }

        // Both values are reset for every line. When doOrder is off, the method returns before
        // this reset, so extendedValues keeps whatever it held before.
        order = "";
        extendedValues = "";

        // Alle ordernummers voor deze factuur
        ArrayList<String> orders = new ArrayList<String>();

        // Factuur-order uit FOBLREP
        if (mmordr.trim().length() > 0) {
            orders.add(mmordr);
        }

        // Alle order-regels die voor deze factuur zijn opgegeven in FOADREP
        getUnlinkedOrders();
        orders.addAll(unlinkedOrders);

        // Verwerk de orders
        if (orders.size() > 0) {
            boolean first = true;
            StringBuffer ext = new StringBuffer();
            String orderNr = null;

            // The first non-empty order number becomes the primary order. The rest are joined as
            // ORDER=A~ORDER=B into the extended values that are passed along with the written
            // line.
            for (int i = 0; i < orders.size(); i++) {
                orderNr = orders.get(i);

                if (orderNr.length() != 0) {
                    if (first) {
                        order = orderNr;
                        first = false;
                    } else {
                        if (ext.length() == 0) {
                            ext.append("ORDER=");
                        } else {
                            ext.append("~ORDER=");
                        }

                        ext.append(orderNr);
                    }
                }
            }

            extendedValues = ext.toString();
        }

    }

    /**
     * Haal de order-regels op die <b>niet</b> via FOBLREP waren meegekomen.
     * 
     * @throws Exception indien iets mis gaat
     */
    private void getUnlinkedOrders() throws Exception {
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT ADFWTM");
        sb.append("  FROM " + dataBibliotheek + ".FOADREP");
        sb.append(" WHERE ADAACD = '" + escapeLiteral(administratie));
        sb.append("'   AND ADBAN9 =  '" + mmfact);
        sb.append("' ORDER BY ADFWTM");

        Object[][] obj = GeneralHelper.executeQuery(sb.toString(), dbData);

        unlinkedOrders = new ArrayList<String>();
        String orderNr = null;
        for (int i = 0; i < obj.length; i++) {
            orderNr = ((String) obj[i][0]).trim();
            // The invoice's own order and any repeats are skipped, so every order number appears
            // only once across both sources. Blank entries are dropped.
            if (orderNr.length() > 0 && !orderNr.equals(mmordr) && !unlinkedOrders.contains(orderNr)) {
                unlinkedOrders.add(orderNr);
            }
        }
    }

    /**
     * Bepaal het volgende batch-nummer en werk de batch-kolom (BLEDNP) van FOBLREP bij voor deze administratie.
     * 
     * @return int: de batchnummer voor deze import
     * @throws Exception indien iets mis gaat
     */
    private int prepareBatch() throws Exception {
        // The new batch is the highest BLEDNP plus one, or 1 when the table holds no value. A
        // maximum of 7 gives batch 8. Every row of this administration that still has BLEDNP 0 is
        // then stamped with that number.
        int batch = 1;

        Object[][] maxRslt = GeneralHelper.executeQuery("SELECT MAX(BLEDNP) FROM " + dataBibliotheek + ".FOBLREP", dbData);
        if (maxRslt.length > 0 && maxRslt[0].length > 0) {
            batch = maxRslt[0][0] == null ? 1 : ((Number) maxRslt[0][0]).intValue() + 1;
        }

        StringBuffer sb = new StringBuffer();
        sb.append("UPDATE " + dataBibliotheek + ".FOBLREP");
        sb.append("   SET BLEDNP = " + batch);
        sb.append(" WHERE BLAACD = '" + escapeLiteral(administratie));
        sb.append("'  AND BLEDNP = 0");

        GeneralHelper.executeUpdate(sb.toString(), dbData);

        return batch;
    }

    /**
     * Verdubbelt enkele aanhalingstekens zodat de waarde binnen een SQL-stringliteral blijft.
     * 
     * @param value String: de waarde
     * @return String: de waarde voor gebruik binnen aanhalingstekens
     */
    private static String escapeLiteral(String value) {
        // String.valueOf turns a null value into the text "null" instead of throwing. O'Brien
        // becomes O''Brien, which keeps the value inside the quoted literal.
        return String.valueOf(value).replace("'", "''");
    }
}
