/*
 * Holds the fixed persistence metadata for the HistorieFactuurkop business object: its 89 columns,
 * their descriptions and SQL types and defaults, a two-column primary key, and two owning
 * one-to-many relations. A static initializer fills the sets and maps once, when the class loads,
 * and the single instance from getInstance only reads them afterwards. Names are resolved in
 * stages: Java variable name to BO field name through javaToBONameMapping, BO field name to a
 * column code through fieldNames, and then the ConnectionProvider's OR mapping, which returns the
 * final table and column names. getTableDefinition, getColumnDefinitions, getConstraintDefinitions
 * and getRelationColomnPairs build their SQL text from those resolved names, the provider prefix
 * and the DB mapping's type definitions.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Singleton implementation of ExtendedPersistenceMetaData. Lookups take one of three kinds of key:
 * a Java variable name (such as hstFNummer), a BO field name (the underscore and hyphen form, such
 * as hst_fNummer) or a relation name (historieFactuurregel, historieBTW). A key of the wrong kind
 * finds no entry in the maps, so callers must convert first, for example through
 * getFieldNameForJavaField.
 */
public class PersistenceMetaDataHistorieFactuurkop implements ExtendedPersistenceMetaData {
    /**
     * Java variable names of the 89 column fields plus the two relation names. It is filled only
     * in the static block and is read by containsJavaVariable and getJavaVariableNames.
     */
    private static Set<String> javaVariableNames = new HashSet<>();
    /**
     * Java names of the two primary-key fields. Being a HashSet, it has no defined iteration
     * order, so callers cannot take the key column order from it. That order is fixed only in the
     * PRIMARY KEY text built by getConstraintDefinitions.
     */
    private static Set<String> javaPKVariableNames = new HashSet<>();
    /**
     * Fully qualified names of the classes whose instances this metadata accepts. isPersistable
     * matches the runtime class name exactly against this set, which holds a single entry.
     */
    private static Set<String> persistables = new HashSet<>();
    /**
     * Relation names that count as backward references. No line in this class adds to the set, so
     * isBackwardReference returns false for every name.
     */
    private static Set<String> backwardReferenceVariableNames = new HashSet<>();

    /**
     * Relation name to relation kind. Both relations registered in the static block map to
     * "Owning".
     */
    private static HashMap<String, String> relationType = new HashMap<>();
    /**
     * Relation name to multiplicity text. Both relations map to "One to many", and
     * getManyToManyColomnPairs matches this by returning null.
     */
    private static HashMap<String, String> relationMultiplicity = new HashMap<>();

    /**
     * BO field name to a column code. getFieldName passes the code as the third argument of
     * getTableFieldName. The keys are BO names, not Java names, so a Java name such as hstFNummer
     * finds nothing here.
     */
    private static HashMap<String, String> fieldNames = new HashMap<>();
    /**
     * BO field name to a human-readable description, returned by getFieldDescription.
     * getColumnDefinitions repeats the same texts as string literals, so an edit made here must be
     * copied there to keep the two in step.
     */
    private static HashMap<String, String> fieldDescriptions = new HashMap<>();
    /**
     * Java variable name to BO field name for the 89 column fields only. The two relation names
     * have no entry, so converting one of them yields null.
     */
    private static HashMap<String, String> javaToBONameMapping = new HashMap<>();
    /**
     * Relation name to the metadata singleton of the related child object.
     * getRelationPersistenceMetaData returns these references unchanged.
     */
    private static HashMap<String, PersistenceMetaData> relationPMDs = new HashMap<>();
    /**
     * Relation name to an association table pseudo-name, read by getAssociationTableName. No entry
     * is put into this map by this class.
     */
    private static HashMap<String, String> associatedTables = new HashMap<>();
    private static HashMap<String, String> associatedTableDefinitions = new HashMap<>();
    /**
     * Created while the class is initialized, before the static block runs, because static
     * initializers execute in textual order. The constructor touches no static state, so the maps
     * being empty at that moment has no effect on the instance.
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataHistorieFactuurkop();

    static {
        // Runs once, during class initialization. The JVM completes it before any other thread can
        // use the class, so every map and set is fully populated before getInstance can return.
        // Everything is keyed by plain strings, so a misspelt key here only shows up later as a
        // null lookup result.
        persistables
                .add("nl.braravel.fak.verzorgingsgebied.db.impl.HistorieFactuurkop_Impl");

        //
        // Create Java variabelnames
        //
        javaVariableNames.add("hstFKredBeperkPerct");
        javaVariableNames.add("hstFCMSPRSSubproj");
        javaVariableNames.add("hstFRekening");
        javaVariableNames.add("hstFBurgerservicenr");
        javaVariableNames.add("hstFFaktuurKortingOpg");
        javaVariableNames.add("hstFRelatiekortPerct");
        javaVariableNames.add("hstFPeriodekode");
        javaVariableNames.add("hstFBedrag");
        javaVariableNames.add("hstFDebiteurnummer");
        javaVariableNames.add("hstFCodeValutaGeboekt");
        javaVariableNames.add("hstFBlokkeringskode");
        javaVariableNames.add("hstFBlokkeerAanmaning");
        javaVariableNames.add("hstFKorrektiekodeDC");
        javaVariableNames.add("hstFCMSPRSMedewerker");
        javaVariableNames.add("hstFPostcode");
        javaVariableNames.add("hstFBoekjaar");
        javaVariableNames.add("eFFactuurTypeA");
        javaVariableNames.add("hstFFaktuurkortBerWyz");
        javaVariableNames.add("hstFKrediettermijn");
        javaVariableNames.add("eFEmailAdresA");
        javaVariableNames.add("hstFHerkomst");
        javaVariableNames.add("hstFVerzendomschrijving");
        javaVariableNames.add("hstFAfwGRekRelBGVN");
        javaVariableNames.add("hstFExtFactuurnummer");
        javaVariableNames.add("hstFRelatiekortBerWyz");
        javaVariableNames.add("hstFGoederenBedragOpg");
        javaVariableNames.add("hstFKoersdatum");
        javaVariableNames.add("hstFFactuurcode");
        javaVariableNames.add("hstFNummer");
        javaVariableNames.add("hstFAfwRelBGVolgnr");
        javaVariableNames.add("hstFDatum");
        javaVariableNames.add("hstFAktiviteit");
        javaVariableNames.add("hstFStamkode");
        javaVariableNames.add("hstFFaktPerc2GRek");
        javaVariableNames.add("hstFBankkode");
        javaVariableNames.add("hstFGoedBedrExclBTW");
        javaVariableNames.add("hstFCMSPRSWerksoort");
        javaVariableNames.add("hstFVervalDatum");
        javaVariableNames.add("hstFVerzamelenJN");
        javaVariableNames.add("eFMethodeVerstuurdA");
        javaVariableNames.add("hstFStatistiek3");
        javaVariableNames.add("hstFReferentieOmschr");
        javaVariableNames.add("hstFFaktuurkortingToer");
        javaVariableNames.add("hstFBtwSoort");
        javaVariableNames.add("hstFCMSPRSHoofdproj");
        javaVariableNames.add("hstFVerzamelfaktuurJN");
        javaVariableNames.add("hstFPercentageGRek");
        javaVariableNames.add("hstFKostenplaats");
        javaVariableNames.add("hstFBetalingskortPct");
        javaVariableNames.add("eFEmailAdresBccA");
        javaVariableNames.add("hstFBedragInclBtwJn");
        javaVariableNames.add("hstFPrestatie");
        javaVariableNames.add("hstFAccRouteCode");
        javaVariableNames.add("hstFTotaalFaktuurBedr");
        javaVariableNames.add("hstFPeriode");
        javaVariableNames.add("admAdministratieNummer");
        javaVariableNames.add("hstFBankkodeGRekening");
        javaVariableNames.add("hstFGebruiksgroepAtr");
        javaVariableNames.add("hstFKredBeperkBerWyz");
        javaVariableNames.add("hstFKostendrager");
        javaVariableNames.add("hstFGoederenBedrag");
        javaVariableNames.add("hstFBedragGRekening");
        javaVariableNames.add("hstFDebiteurnaam");
        javaVariableNames.add("hstFKredietBeperkOpg");
        javaVariableNames.add("hstFValuta");
        javaVariableNames.add("hstFFaktuurkortPct");
        javaVariableNames.add("hstFBlokkeerAutoBet");
        javaVariableNames.add("hstFRelatieKortingOpg");
        javaVariableNames.add("hstFFinMutBedrag");
        javaVariableNames.add("hstFToerBetalingskort");
        javaVariableNames.add("eFEmailAdresCcA");
        javaVariableNames.add("timTijd");
        javaVariableNames.add("timDatum");
        javaVariableNames.add("hstFRunnummer");
        javaVariableNames.add("timWerkstation");
        javaVariableNames.add("timGebruiker");
        javaVariableNames.add("hstFElectrVerstuurd");
        javaVariableNames.add("hstFMethodeVerstuurd");
        javaVariableNames.add("hstFOorsprConceptnr");
        javaVariableNames.add("hstFIndicatieBijlage");
        javaVariableNames.add("hstFRedeCrediteren");
        javaVariableNames.add("hstFBankVolgnrIncas");
        javaVariableNames.add("hstFMandaatID");
        javaVariableNames.add("hstFPreNotificatie");
        javaVariableNames.add("eFEMailVerstJNA");
        javaVariableNames.add("eFDatumEMailVerstA");
        javaVariableNames.add("eFTijdEMailVerstA");
        javaVariableNames.add("eFEmailAdresB");
        javaVariableNames.add("eFAantalCCEMails");
        // These two Java names must describe the same columns as the PRIMARY KEY in
        // getConstraintDefinitions and the join pairs in getRelationColomnPairs. Those methods use
        // the BO forms adm_AdministratieNummer and hst_fNummer.
        javaPKVariableNames.add("admAdministratieNummer");
        javaPKVariableNames.add("hstFNummer");
        // The relation names go into the same set as the columns, so containsJavaVariable is true
        // for them. They have no fieldNames or javaToBONameMapping entry, though, so
        // getFieldNameForJavaField hands a null BO name on to getFieldName for them.
        javaVariableNames.add("historieFactuurregel");
        javaVariableNames.add("historieBTW");
        // Worked example: "hst_fNummer" maps to "HKBGNB", and getFieldName then calls
        // getTableFieldName("hst_fNummer", "HistorieFactuurkop", "HKBGNB"). Whatever the OR
        // mapping returns for that call becomes the column name in every generated SQL fragment.
        fieldNames.put("hst_fKred_beperkPerct_", "HKB3PC");
        fieldNames.put("hst_fCMS_PRSSubproj", "HKA4DD");
        fieldNames.put("hst_fRekening", "HKPICD");
        fieldNames.put("hst_fBurgerservicenr", "HKPSNB");
        fieldNames.put("hst_fFaktuurKortingOpg", "HKJKNA");
        fieldNames.put("hst_fRelatiekortPerct_", "HKB2PC");
        fieldNames.put("hst_fPeriodekode", "HKC9CD");
        fieldNames.put("hst_fBedrag", "HKAYVA");
        fieldNames.put("hst_fDebiteurnummer", "HKC5CD");
        fieldNames.put("hst_fCodeValutaGeboekt", "HKWXST");
        fieldNames.put("hst_fBlokkeringskode", "HKPGCD");
        fieldNames.put("hst_fBlokkeerAanmaning", "HKMAST");
        fieldNames.put("hst_fKorrektiekodeD_C", "HKL9ST");
        fieldNames.put("hst_fCMS_PRSMedewerker", "HKA6DD");
        fieldNames.put("hst_fPostcode", "HKDFCD");
        fieldNames.put("hst_fBoekjaar", "HKC4CD");
        // Keys beginning with EF lack the hst_f prefix but are looked up exactly like the others.
        // Their Java counterparts start with a lower-case eF.
        fieldNames.put("EFFactuurTypeA", "HKFEDD");
        fieldNames.put("hst_fFaktuurkortBer_wyz", "HKIWST");
        fieldNames.put("hst_fKrediettermijn", "HKBHNB");
        fieldNames.put("EFEmailAdresA", "HKQOTX");
        fieldNames.put("hst_fHerkomst", "HKDCCD");
        fieldNames.put("hst_fVerzendomschrijving", "HKBZNA");
        // Hyphens inside keys such as "hst_fAfw_G-rek_rel_BGVN" are ordinary map-key characters.
        // They reach SQL only through whatever getTableFieldName returns for them.
        fieldNames.put("hst_fAfw_G-rek_rel_BGVN", "HKI9NB");
        fieldNames.put("hst_fExt_factuurnummer", "HKO9TX");
        fieldNames.put("hst_fRelatiekortBer_wyz", "HKIXST");
        fieldNames.put("hst_fGoederenBedragOpg", "HKJJNA");
        fieldNames.put("hst_fKoersdatum", "HKALDT");
        fieldNames.put("hst_fFactuurcode", "HKA2DD");
        fieldNames.put("hst_fNummer", "HKBGNB");
        fieldNames.put("hst_fAfw_rel_BGVolgnr_", "HKJANB");
        fieldNames.put("hst_fDatum", "HKAKDT");
        fieldNames.put("hst_fAktiviteit", "HKC8CD");
        fieldNames.put("hst_fStamkode", "HKDDCD");
        fieldNames.put("hst_fFakt_Perc_2G-rek", "HKE7VA");
        fieldNames.put("hst_fBankkode", "HKC2CD");
        fieldNames.put("hst_fGoed_bedr_ExclBTW", "HKJNNA");
        fieldNames.put("hst_fCMS_PRSWerksoort", "HKA5DD");
        fieldNames.put("hst_fVervalDatum", "HKBRDT");
        fieldNames.put("hst_fVerzamelenJ_n", "HKBMST");
        fieldNames.put("EFMethodeVerstuurdA", "HKW8ST");
        fieldNames.put("hst_fStatistiek3", "HKFDDD");
        fieldNames.put("hst_fReferentieOmschr_", "HKBYNA");
        fieldNames.put("hst_fFaktuurkortingToer", "HKMYCD");
        fieldNames.put("hst_fBtwSoort", "HKBNST");
        fieldNames.put("hst_fCMS_PRSHoofdproj", "HKA3DD");
        fieldNames.put("hst_fVerzamelfaktuurJ_n", "HKBOST");
        fieldNames.put("hst_fPercentageG-rek_", "HKAKPC");
        fieldNames.put("hst_fKostenplaats", "HKC7CD");
        fieldNames.put("hst_fBetalingskort_Pct", "HKAIPC");
        fieldNames.put("EFEmailAdresBccA", "HKQQTX");
        fieldNames.put("hst_fBedragIncl_BtwJn", "HKBLST");
        fieldNames.put("hst_fPrestatie", "HKDACD");
        fieldNames.put("hst_fAcc_RouteCode", "HKFNDD");
        fieldNames.put("hst_fTotaalFaktuurBedr", "HKAWVA");
        fieldNames.put("hst_fPeriode", "HKBINB");
        fieldNames.put("adm_AdministratieNummer", "HKADNR");
        fieldNames.put("hst_fBankkodeG-rekening", "HKC3CD");
        fieldNames.put("hst_fGebruiksgroep_atr_", "HKDHCD");
        fieldNames.put("hst_fKred_beperkBer_wyz", "HKIYST");
        fieldNames.put("hst_fKostendrager", "HKC6CD");
        fieldNames.put("hst_fGoederenBedrag", "HKAVVA");
        fieldNames.put("hst_fBedragG-rekening", "HKAUVA");
        fieldNames.put("hst_fDebiteurnaam", "HKB0NA");
        fieldNames.put("hst_fKredietBeperk_Opg", "HKJMNA");
        fieldNames.put("hst_fValuta", "HKDBCD");
        fieldNames.put("hst_fFaktuurkort_Pct_", "HKAJPC");
        fieldNames.put("hst_fBlokkeerAuto_bet_", "HKMBST");
        fieldNames.put("hst_fRelatieKortingOpg", "HKJLNA");
        fieldNames.put("hst_fFin_mut_bedrag", "HKAXVA");
        fieldNames.put("hst_fToer_Betalingskort", "HKPHCD");
        fieldNames.put("EFEmailAdresCcA", "HKQPTX");
        fieldNames.put("tim_Tijd", "HKAATM");
        fieldNames.put("tim_Datum", "HKAODT");
        fieldNames.put("hst_fRunnummer", "HKRWNB");
        fieldNames.put("tim_Werkstation", "HKAEVN");
        fieldNames.put("tim_Gebruiker", "HKABVN");
        fieldNames.put("hst_fElectr_Verstuurd", "HKXMST");
        fieldNames.put("hst_fMethodeVerstuurd", "HKXLST");
        fieldNames.put("hst_fOorspr_Conceptnr", "HKF7DD");
        fieldNames.put("hst_fIndicatieBijlage", "HKXNST");
        fieldNames.put("hst_fRedeCrediteren", "HKXPST");
        fieldNames.put("hst_fBankVolgnrIncas", "HKR8NB");
        fieldNames.put("hst_fMandaatID", "HKQ8TX");
        fieldNames.put("hst_fPreNotificatie", "HKXWST");
        // These last five entries follow the same rules as the rest. Their keys mix hyphens and
        // underscores, so they must be typed exactly as they appear here wherever a BO name is
        // passed in.
        fieldNames.put("EFE-MailVerst_J_NA", "HKXAST");
        fieldNames.put("EFDatumE-MailVerst_A", "HKAKDZ");
        fieldNames.put("EFTijdE-MailVerst_A", "HKABTZ");
        fieldNames.put("EFEmailAdresB", "HKEMLB");
        fieldNames.put("EFAantalCCEMails", "HKACCM");
        // Example: getFieldDescription("hst_fStatistiek3") returns "hst.f statitiek 3". The fifth
        // element of the matching row in getColumnDefinitions carries the identical literal.
        fieldDescriptions.put("hst_fKred_beperkPerct_", "hst.f kred.beperk perct.");
        fieldDescriptions.put("hst_fCMS_PRSSubproj", "hst.f CMS PRS subproj");
        fieldDescriptions.put("hst_fRekening", "hst.f rekening");
        fieldDescriptions.put("hst_fBurgerservicenr", "hst.f burgerservicenr");
        fieldDescriptions.put("hst_fFaktuurKortingOpg", "hst.f faktuur korting opg");
        fieldDescriptions.put("hst_fRelatiekortPerct_", "hst.f relatiekort perct.");
        fieldDescriptions.put("hst_fPeriodekode", "hst.f periodekode");
        fieldDescriptions.put("hst_fBedrag", "hst.f bedrag");
        fieldDescriptions.put("hst_fDebiteurnummer", "hst.f debiteurnummer");
        fieldDescriptions.put("hst_fCodeValutaGeboekt", "hst.f code valuta geboekt");
        fieldDescriptions.put("hst_fBlokkeringskode", "hst.f blokkeringskode");
        fieldDescriptions.put("hst_fBlokkeerAanmaning", "hst.f blokkeer aanmaning");
        fieldDescriptions.put("hst_fKorrektiekodeD_C", "hst.f korrektiekode D C");
        fieldDescriptions.put("hst_fCMS_PRSMedewerker", "hst.f CMS PRS medewerker");
        fieldDescriptions.put("hst_fPostcode", "hst.f postcode");
        fieldDescriptions.put("hst_fBoekjaar", "hst.f boekjaar");
        fieldDescriptions.put("EFFactuurTypeA", "EF Factuur type A");
        fieldDescriptions.put("hst_fFaktuurkortBer_wyz", "hst.f faktuurkort ber.wyz");
        fieldDescriptions.put("hst_fKrediettermijn", "hst.f krediettermijn");
        fieldDescriptions.put("EFEmailAdresA", "EF Email adres A");
        fieldDescriptions.put("hst_fHerkomst", "hst.f herkomst");
        fieldDescriptions.put("hst_fVerzendomschrijving", "hst.f verzendomschrijving");
        fieldDescriptions.put("hst_fAfw_G-rek_rel_BGVN", "hst.f afw.G-rek.rel.BG VN");
        fieldDescriptions.put("hst_fExt_factuurnummer", "hst.f ext.factuurnummer");
        fieldDescriptions.put("hst_fRelatiekortBer_wyz", "hst.f relatiekort ber.wyz");
        fieldDescriptions.put("hst_fGoederenBedragOpg", "hst.f goederen bedrag opg");
        fieldDescriptions.put("hst_fKoersdatum", "hst.f koersdatum");
        fieldDescriptions.put("hst_fFactuurcode", "hst.f factuurcode");
        fieldDescriptions.put("hst_fNummer", "hst.f nummer");
        fieldDescriptions.put("hst_fAfw_rel_BGVolgnr_", "hst.f afw.rel. BG volgnr.");
        fieldDescriptions.put("hst_fDatum", "hst.f datum");
        fieldDescriptions.put("hst_fAktiviteit", "hst.f aktiviteit");
        fieldDescriptions.put("hst_fStamkode", "hst.f stamkode");
        fieldDescriptions.put("hst_fFakt_Perc_2G-rek", "hst.f fakt. perc. 2 G-rek");
        fieldDescriptions.put("hst_fBankkode", "hst.f bankkode");
        fieldDescriptions.put("hst_fGoed_bedr_ExclBTW", "hst.f goed.bedr. excl BTW");
        fieldDescriptions.put("hst_fCMS_PRSWerksoort", "hst.f CMS PRS werksoort");
        fieldDescriptions.put("hst_fVervalDatum", "hst.f verval datum");
        fieldDescriptions.put("hst_fVerzamelenJ_n", "hst.f verzamelen j n");
        fieldDescriptions.put("EFMethodeVerstuurdA", "EF Methode verstuurd A");
        fieldDescriptions.put("hst_fStatistiek3", "hst.f statitiek 3");
        fieldDescriptions.put("hst_fReferentieOmschr_", "hst.f referentie omschr.");
        fieldDescriptions.put("hst_fFaktuurkortingToer", "hst.f faktuurkorting toer");
        fieldDescriptions.put("hst_fBtwSoort", "hst.f btw soort");
        fieldDescriptions.put("hst_fCMS_PRSHoofdproj", "hst.f CMS PRS hoofdproj");
        fieldDescriptions.put("hst_fVerzamelfaktuurJ_n", "hst.f verzamelfaktuur j n");
        fieldDescriptions.put("hst_fPercentageG-rek_", "hst.f percentage G-rek.");
        fieldDescriptions.put("hst_fKostenplaats", "hst.f kostenplaats");
        fieldDescriptions.put("hst_fBetalingskort_Pct", "hst.f betalingskort. pct");
        fieldDescriptions.put("EFEmailAdresBccA", "EF Email adres bcc A");
        fieldDescriptions.put("hst_fBedragIncl_BtwJn", "hst.f bedrag incl. btw jn");
        fieldDescriptions.put("hst_fPrestatie", "hst.f prestatie");
        fieldDescriptions.put("hst_fAcc_RouteCode", "hst.f acc. route code");
        fieldDescriptions.put("hst_fTotaalFaktuurBedr", "hst.f totaal faktuur bedr");
        fieldDescriptions.put("hst_fPeriode", "hst.f periode");
        fieldDescriptions.put("adm_AdministratieNummer", "adm. administratie nummer");
        fieldDescriptions.put("hst_fBankkodeG-rekening", "hst.f bankkode G-rekening");
        fieldDescriptions.put("hst_fGebruiksgroep_atr_", "hst.f gebruiksgroep (atr)");
        fieldDescriptions.put("hst_fKred_beperkBer_wyz", "hst.f kred.beperk ber.wyz");
        fieldDescriptions.put("hst_fKostendrager", "hst.f kostendrager");
        fieldDescriptions.put("hst_fGoederenBedrag", "hst.f goederen bedrag");
        fieldDescriptions.put("hst_fBedragG-rekening", "hst.f bedrag G-rekening");
        fieldDescriptions.put("hst_fDebiteurnaam", "hst.f debiteurnaam");
        fieldDescriptions.put("hst_fKredietBeperk_Opg", "hst.f krediet beperk. opg");
        fieldDescriptions.put("hst_fValuta", "hst.f valuta");
        fieldDescriptions.put("hst_fFaktuurkort_Pct_", "hst.f faktuurkort. pct.");
        fieldDescriptions.put("hst_fBlokkeerAuto_bet_", "hst.f blokkeer auto.bet.");
        fieldDescriptions.put("hst_fRelatieKortingOpg", "hst.f relatie korting opg");
        fieldDescriptions.put("hst_fFin_mut_bedrag", "hst.f fin.mut.bedrag");
        fieldDescriptions.put("hst_fToer_Betalingskort", "hst.f toer. betalingskort");
        fieldDescriptions.put("EFEmailAdresCcA", "EF Email adres cc A");
        fieldDescriptions.put("tim_Tijd", "tim. tijd");
        fieldDescriptions.put("tim_Datum", "tim. datum");
        fieldDescriptions.put("hst_fRunnummer", "hst.f runnummer");
        fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
        fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
        fieldDescriptions.put("hst_fElectr_Verstuurd", "hst.f Electr. verstuurd");
        fieldDescriptions.put("hst_fMethodeVerstuurd", "hst.f Methode verstuurd");
        fieldDescriptions.put("hst_fOorspr_Conceptnr", "hst.f Oorspr. conceptnr");
        fieldDescriptions.put("hst_fIndicatieBijlage", "hst.f Indicatie bijlage");
        fieldDescriptions.put("hst_fRedeCrediteren", "hst.f Rede crediteren");
        // These descriptions are keyed by the same BO names as fieldNames. An unknown key makes
        // getFieldDescription return null.
        fieldDescriptions.put("hst_fBankVolgnrIncas", "Hst fBankVolgnrIncas");
        fieldDescriptions.put("hst_fMandaatID", "Hst fMandaatID");
        fieldDescriptions.put("hst_fPreNotificatie", "Hst fPreNotificatie");
        fieldDescriptions.put("EFE-MailVerst_J_NA", "EFE-MailVerst J NA");
        fieldDescriptions.put("EFDatumE-MailVerst_A", "EFDatumE-MailVerst A");
        fieldDescriptions.put("EFTijdE-MailVerst_A", "EFTijdE-MailVerst A");
        fieldDescriptions.put("EFEmailAdresB", "EF Email adres B");
        fieldDescriptions.put("EFAantalCCEMails", "EF Aantal CC e-mails");

        // The BO name cannot be computed from the Java name by a simple rule, so every conversion
        // must go through this map. For example, hstFKredBeperkPerct becomes
        // hst_fKred_beperkPerct_ (underscores inserted, case changed, trailing underscore), while
        // hstFBedrag becomes hst_fBedrag.
        javaToBONameMapping.put("hstFKredBeperkPerct", "hst_fKred_beperkPerct_");
        javaToBONameMapping.put("hstFCMSPRSSubproj", "hst_fCMS_PRSSubproj");
        javaToBONameMapping.put("hstFRekening", "hst_fRekening");
        javaToBONameMapping.put("hstFBurgerservicenr", "hst_fBurgerservicenr");
        javaToBONameMapping.put("hstFFaktuurKortingOpg", "hst_fFaktuurKortingOpg");
        javaToBONameMapping.put("hstFRelatiekortPerct", "hst_fRelatiekortPerct_");
        javaToBONameMapping.put("hstFPeriodekode", "hst_fPeriodekode");
        javaToBONameMapping.put("hstFBedrag", "hst_fBedrag");
        javaToBONameMapping.put("hstFDebiteurnummer", "hst_fDebiteurnummer");
        javaToBONameMapping.put("hstFCodeValutaGeboekt", "hst_fCodeValutaGeboekt");
        javaToBONameMapping.put("hstFBlokkeringskode", "hst_fBlokkeringskode");
        javaToBONameMapping.put("hstFBlokkeerAanmaning", "hst_fBlokkeerAanmaning");
        javaToBONameMapping.put("hstFKorrektiekodeDC", "hst_fKorrektiekodeD_C");
        javaToBONameMapping.put("hstFCMSPRSMedewerker", "hst_fCMS_PRSMedewerker");
        javaToBONameMapping.put("hstFPostcode", "hst_fPostcode");
        javaToBONameMapping.put("hstFBoekjaar", "hst_fBoekjaar");
        // For the EF fields only the first letter changes case: eFFactuurTypeA maps to
        // EFFactuurTypeA.
        javaToBONameMapping.put("eFFactuurTypeA", "EFFactuurTypeA");
        javaToBONameMapping.put("hstFFaktuurkortBerWyz", "hst_fFaktuurkortBer_wyz");
        javaToBONameMapping.put("hstFKrediettermijn", "hst_fKrediettermijn");
        javaToBONameMapping.put("eFEmailAdresA", "EFEmailAdresA");
        javaToBONameMapping.put("hstFHerkomst", "hst_fHerkomst");
        javaToBONameMapping.put("hstFVerzendomschrijving", "hst_fVerzendomschrijving");
        javaToBONameMapping.put("hstFAfwGRekRelBGVN", "hst_fAfw_G-rek_rel_BGVN");
        javaToBONameMapping.put("hstFExtFactuurnummer", "hst_fExt_factuurnummer");
        javaToBONameMapping.put("hstFRelatiekortBerWyz", "hst_fRelatiekortBer_wyz");
        javaToBONameMapping.put("hstFGoederenBedragOpg", "hst_fGoederenBedragOpg");
        javaToBONameMapping.put("hstFKoersdatum", "hst_fKoersdatum");
        javaToBONameMapping.put("hstFFactuurcode", "hst_fFactuurcode");
        javaToBONameMapping.put("hstFNummer", "hst_fNummer");
        javaToBONameMapping.put("hstFAfwRelBGVolgnr", "hst_fAfw_rel_BGVolgnr_");
        javaToBONameMapping.put("hstFDatum", "hst_fDatum");
        javaToBONameMapping.put("hstFAktiviteit", "hst_fAktiviteit");
        javaToBONameMapping.put("hstFStamkode", "hst_fStamkode");
        javaToBONameMapping.put("hstFFaktPerc2GRek", "hst_fFakt_Perc_2G-rek");
        javaToBONameMapping.put("hstFBankkode", "hst_fBankkode");
        javaToBONameMapping.put("hstFGoedBedrExclBTW", "hst_fGoed_bedr_ExclBTW");
        javaToBONameMapping.put("hstFCMSPRSWerksoort", "hst_fCMS_PRSWerksoort");
        javaToBONameMapping.put("hstFVervalDatum", "hst_fVervalDatum");
        javaToBONameMapping.put("hstFVerzamelenJN", "hst_fVerzamelenJ_n");
        javaToBONameMapping.put("eFMethodeVerstuurdA", "EFMethodeVerstuurdA");
        javaToBONameMapping.put("hstFStatistiek3", "hst_fStatistiek3");
        javaToBONameMapping.put("hstFReferentieOmschr", "hst_fReferentieOmschr_");
        javaToBONameMapping.put("hstFFaktuurkortingToer", "hst_fFaktuurkortingToer");
        javaToBONameMapping.put("hstFBtwSoort", "hst_fBtwSoort");
        javaToBONameMapping.put("hstFCMSPRSHoofdproj", "hst_fCMS_PRSHoofdproj");
        javaToBONameMapping.put("hstFVerzamelfaktuurJN", "hst_fVerzamelfaktuurJ_n");
        javaToBONameMapping.put("hstFPercentageGRek", "hst_fPercentageG-rek_");
        javaToBONameMapping.put("hstFKostenplaats", "hst_fKostenplaats");
        javaToBONameMapping.put("hstFBetalingskortPct", "hst_fBetalingskort_Pct");
        javaToBONameMapping.put("eFEmailAdresBccA", "EFEmailAdresBccA");
        javaToBONameMapping.put("hstFBedragInclBtwJn", "hst_fBedragIncl_BtwJn");
        javaToBONameMapping.put("hstFPrestatie", "hst_fPrestatie");
        javaToBONameMapping.put("hstFAccRouteCode", "hst_fAcc_RouteCode");
        javaToBONameMapping.put("hstFTotaalFaktuurBedr", "hst_fTotaalFaktuurBedr");
        javaToBONameMapping.put("hstFPeriode", "hst_fPeriode");
        javaToBONameMapping.put("admAdministratieNummer", "adm_AdministratieNummer");
        javaToBONameMapping.put("hstFBankkodeGRekening", "hst_fBankkodeG-rekening");
        javaToBONameMapping.put("hstFGebruiksgroepAtr", "hst_fGebruiksgroep_atr_");
        javaToBONameMapping.put("hstFKredBeperkBerWyz", "hst_fKred_beperkBer_wyz");
        javaToBONameMapping.put("hstFKostendrager", "hst_fKostendrager");
        javaToBONameMapping.put("hstFGoederenBedrag", "hst_fGoederenBedrag");
        javaToBONameMapping.put("hstFBedragGRekening", "hst_fBedragG-rekening");
        javaToBONameMapping.put("hstFDebiteurnaam", "hst_fDebiteurnaam");
        javaToBONameMapping.put("hstFKredietBeperkOpg", "hst_fKredietBeperk_Opg");
        javaToBONameMapping.put("hstFValuta", "hst_fValuta");
        javaToBONameMapping.put("hstFFaktuurkortPct", "hst_fFaktuurkort_Pct_");
        javaToBONameMapping.put("hstFBlokkeerAutoBet", "hst_fBlokkeerAuto_bet_");
        javaToBONameMapping.put("hstFRelatieKortingOpg", "hst_fRelatieKortingOpg");
        javaToBONameMapping.put("hstFFinMutBedrag", "hst_fFin_mut_bedrag");
        javaToBONameMapping.put("hstFToerBetalingskort", "hst_fToer_Betalingskort");
        javaToBONameMapping.put("eFEmailAdresCcA", "EFEmailAdresCcA");
        javaToBONameMapping.put("timTijd", "tim_Tijd");
        javaToBONameMapping.put("timDatum", "tim_Datum");
        javaToBONameMapping.put("hstFRunnummer", "hst_fRunnummer");
        javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
        javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
        javaToBONameMapping.put("hstFElectrVerstuurd", "hst_fElectr_Verstuurd");
        javaToBONameMapping.put("hstFMethodeVerstuurd", "hst_fMethodeVerstuurd");
        javaToBONameMapping.put("hstFOorsprConceptnr", "hst_fOorspr_Conceptnr");
        javaToBONameMapping.put("hstFIndicatieBijlage", "hst_fIndicatieBijlage");
        javaToBONameMapping.put("hstFRedeCrediteren", "hst_fRedeCrediteren");
        javaToBONameMapping.put("hstFBankVolgnrIncas", "hst_fBankVolgnrIncas");
        javaToBONameMapping.put("hstFMandaatID", "hst_fMandaatID");
        javaToBONameMapping.put("hstFPreNotificatie", "hst_fPreNotificatie");
        // Here the BO form also restores a hyphen and underscores that the Java name drops:
        // eFEMailVerstJNA maps to EFE-MailVerst_J_NA.
        javaToBONameMapping.put("eFEMailVerstJNA", "EFE-MailVerst_J_NA");
        javaToBONameMapping.put("eFDatumEMailVerstA", "EFDatumE-MailVerst_A");
        javaToBONameMapping.put("eFTijdEMailVerstA", "EFTijdE-MailVerst_A");
        javaToBONameMapping.put("eFEmailAdresB", "EFEmailAdresB");
        javaToBONameMapping.put("eFAantalCCEMails", "EFAantalCCEMails");

        // A relation is registered through three maps under the same name: relationType,
        // relationMultiplicity and relationPMDs. getRelationColomnPairs also needs a matching
        // branch for the name, so all four must change together.
        relationType.put("historieFactuurregel", "Owning");
        relationMultiplicity.put("historieFactuurregel", "One to many");
        // Calling getInstance here triggers static initialization of the child metadata class if
        // it has not run yet. The stored reference is the object that
        // getRelationPersistenceMetaData later returns.
        relationPMDs.put("historieFactuurregel",
                PersistenceMetaDataHistorieFactuurregel.getInstance());
        // The second owning relation follows the same pattern as the first. getRelationColomnPairs
        // joins it on the same two key columns.
        relationType.put("historieBTW", "Owning");
        relationMultiplicity.put("historieBTW", "One to many");
        relationPMDs.put("historieBTW",
                PersistenceMetaDataHistorieBTW.getInstance());
    }

    /**
     * Private Constructor
     */
    private PersistenceMetaDataHistorieFactuurkop() {
    }

    /**
     * Singleton support
     *
     * @return static instance
     */
    public static PersistenceMetaData getInstance() {
        // Returns the instance created in the field initializer; every caller gets that same
        // object. The declared return type is the narrower PersistenceMetaData, so callers needing
        // the extended methods must cast.
        return inst;
    }

    ;

    /**
     * Method getPersistingPMD.
     *
     * @return PersistenceMetaData
     */
    public PersistenceMetaData getPersistingPMD() {
        // The metadata that persists this object is this metadata itself, in line with
        // definesTable returning true.
        return inst;
    }

    /**
     * Method getBusinessObjectName.
     *
     * @return String
     */
    public String getBusinessObjectName() {
        // The same literal is used as the logical name in getTableName and as the second argument
        // of getTableFieldName, so a rename must change all three.
        return "HistorieFactuurkop";
    }

    /**
     * Method getTableName.
     *
     * @param speudoName String
     * @return String
     */
    public String getTableName(String speudoName, ConnectionProvider provider) {
        // The pseudo-name is passed both as the logical name and, upper-cased, as the third
        // argument. For example, "historieBTW" is paired with "HISTORIEBTW". A null pseudo-name
        // throws NullPointerException from toUpperCase before the OR mapping is asked.
        return provider.getORMapping()
                .getTableName(speudoName, speudoName.toUpperCase());
    }

    /**
     * Method getTableName.
     *
     * @return String
     */
    @Override
    public String getTableName(ConnectionProvider provider) {
        // Asks the OR mapping for the physical name, with "FAKPHK" as the third argument. The
        // result carries no prefix: getTableDefinition, getConstraintDefinitions' callers and
        // getRelationColomnPairs each prepend provider.getPrefix() themselves.
        return provider.getORMapping()
                .getTableName("HistorieFactuurkop", "FAKPHK");
    }

    /**
     * Method getFieldDescription.
     *
     * @param fieldName String
     * @return String
     */
    public String getFieldDescription(String fieldName) {
        // Takes a BO name. getFieldDescription("hst_fNummer") returns "hst.f nummer", while the
        // Java name "hstFNummer" or any unknown name returns null.
        return (String) fieldDescriptions.get(fieldName);
    }

    ;

    /**
     * Method getFieldName.
     *
     * @param fieldName String
     * @param speudoName String
     * @return String
     */
    public String getFieldName(String fieldName, String speudoName, ConnectionProvider provider) {
        // Unlike the two-argument variant, this version ignores fieldNames and passes the
        // upper-cased field name as the third argument, so "hst_fNummer" is paired with
        // "HST_FNUMMER". A null fieldName throws NullPointerException from toUpperCase.
        return provider.getORMapping().getTableFieldName(
                fieldName, speudoName, fieldName.toUpperCase());
    }

    ;

    /**
     * Method getFieldName.
     *
     * @param fieldName String
     * @return String
     */
    @Override
    public String getFieldName(String fieldName, ConnectionProvider provider) {
        // The central column-name lookup used by every SQL builder in this class. The code from
        // fieldNames is passed along with the BO name and the business object name. For a key
        // missing from fieldNames the third argument is null, and the outcome then depends on the
        // OR mapping.
        return provider.getORMapping()
                .getTableFieldName(fieldName, "HistorieFactuurkop",
                        (String) fieldNames.get(fieldName));
    }

    ;

    /**
     * Maps a Java field name to its table field name.
     *
     * @param javaFieldName String
     * @return String
     */
    public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider) {
        // Two map steps before the OR mapping. Example: "hstFNummer" becomes "hst_fNummer", then
        // "HKBGNB" is taken as the third argument to getTableFieldName. For an unmapped name,
        // including the two relation names, both lookups yield null.
        return getFieldName(javaToBONameMapping.get(javaFieldName), provider);
    }

    /**
     * Method getTableDescription.
     *
     * @return String
     */
    public String getTableDescription() {

        // The table description is simply the business object name, not one of the per-field
        // descriptions.
        return "HistorieFactuurkop";
    }

    /**
     * Method getTableDefinition.
     *
     * @return String
     */
    public String getTableDefinition(ConnectionProvider provider) {
        // Each column contributes its resolved name, a space, the DB mapping's type for (Java
        // type, length, scale), a DEFAULT clause and NOT NULL, followed by a tab. Columns are
        // joined with a comma, giving text such as "CREATE TABLE <prefix><table> (<col1> <type1>
        // DEFAULT 0 NOT NULL\t,<col2> ...\t)". Numeric types default to 0; String, Date and Time
        // default to ''. No primary key appears here, because getConstraintDefinitions supplies
        // it. Column order, types and defaults must match getColumnDefinitions row for row.
        return new String("CREATE TABLE " + provider.getPrefix()
                + getTableName(provider) + " (" + getFieldName("hst_fKred_beperkPerct_", provider) + " "
                + provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fCMS_PRSSubproj", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 14, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fRekening", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fBurgerservicenr", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 9, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fFaktuurKortingOpg", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 17, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fRelatiekortPerct_", provider) + " "
                + provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fPeriodekode", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fBedrag", provider) + " "
                + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fDebiteurnummer", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fCodeValutaGeboekt", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fBlokkeringskode", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fBlokkeerAanmaning", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fKorrektiekodeD_C", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fCMS_PRSMedewerker", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 8, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fPostcode", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fBoekjaar", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("EFFactuurTypeA", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 2, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fFaktuurkortBer_wyz", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fKrediettermijn", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("EFEmailAdresA", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 70, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fHerkomst", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 3, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fVerzendomschrijving", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fAfw_G-rek_rel_BGVN", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fExt_factuurnummer", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 20, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fRelatiekortBer_wyz", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fGoederenBedragOpg", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 17, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fKoersdatum", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fFactuurcode", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fNummer", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fAfw_rel_BGVolgnr_", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fDatum", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fAktiviteit", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fStamkode", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 2, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fFakt_Perc_2G-rek", provider) + " "
                + provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fBankkode", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fGoed_bedr_ExclBTW", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 17, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fCMS_PRSWerksoort", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 8, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fVervalDatum", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fVerzamelenJ_n", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("EFMethodeVerstuurdA", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fStatistiek3", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fReferentieOmschr_", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fFaktuurkortingToer", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fBtwSoort", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fCMS_PRSHoofdproj", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 14, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fVerzamelfaktuurJ_n", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fPercentageG-rek_", provider) + " "
                + provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fKostenplaats", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fBetalingskort_Pct", provider) + " "
                + provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("EFEmailAdresBccA", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 70, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fBedragIncl_BtwJn", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fPrestatie", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fAcc_RouteCode", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 12, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fTotaalFaktuurBedr", provider) + " "
                + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fPeriode", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("adm_AdministratieNummer", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fBankkodeG-rekening", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fGebruiksgroep_atr_", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fKred_beperkBer_wyz", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fKostendrager", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fGoederenBedrag", provider) + " "
                + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fBedragG-rekening", provider) + " "
                + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fDebiteurnaam", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 35, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fKredietBeperk_Opg", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 17, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fValuta", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fFaktuurkort_Pct_", provider) + " "
                + provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fBlokkeerAuto_bet_", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fRelatieKortingOpg", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 17, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fFin_mut_bedrag", provider) + " "
                + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fToer_Betalingskort", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("EFEmailAdresCcA", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 70, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("tim_Tijd", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 6, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("tim_Datum", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fRunnummer", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 5, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("tim_Werkstation", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("tim_Gebruiker", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fElectr_Verstuurd", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fMethodeVerstuurd", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fOorspr_Conceptnr", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fIndicatieBijlage", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fRedeCrediteren", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 3, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fBankVolgnrIncas", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t"
                + "," + getFieldName("hst_fMandaatID", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 35, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("hst_fPreNotificatie", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("EFE-MailVerst_J_NA", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("EFDatumE-MailVerst_A", provider) + " "
                + provider.getDBMapping().getSQLDefinition("Date", 10, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("EFTijdE-MailVerst_A", provider) + " "
                + provider.getDBMapping().getSQLDefinition("Time", 8, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("EFEmailAdresB", provider) + " "
                + provider.getDBMapping().getSQLDefinition("String", 70, 0) + " DEFAULT '' NOT NULL\t"
                + "," + getFieldName("EFAantalCCEMails", provider) + " "
                + provider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t"
                + ")");
    }

    ;

    /**
     * Method getColumnDefinitions.
     *
     * @return String[][]
     */
    public String[][] getColumnDefinitions(ConnectionProvider provider) {
        // 89 rows, one per column, in the same order as getTableDefinition. The declared width of
        // 4 is not what callers get: each row is replaced by a five-element array holding column
        // name, SQL type, default, null clause and description. If a column is added, this size
        // must grow with it; otherwise the next index throws ArrayIndexOutOfBoundsException, and
        // an unused row would be left as an array of nulls.
        String[][] columnDefinitions = new String[89][4];
        // Each row resolves its name with the same getFieldName call as getTableDefinition, so
        // both produce identical column names. The default appears without the DEFAULT keyword
        // ("0" or "''"), and the null clause carries a leading space.
        columnDefinitions[0] = new String[]{getFieldName("hst_fKred_beperkPerct_", provider),
                provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0",
                " NOT NULL", "hst.f kred.beperk perct."};
        columnDefinitions[1] = new String[]{getFieldName("hst_fCMS_PRSSubproj", provider),
                provider.getDBMapping().getSQLDefinition("String", 14, 0), "''",
                " NOT NULL", "hst.f CMS PRS subproj"};
        columnDefinitions[2] = new String[]{getFieldName("hst_fRekening", provider),
                provider.getDBMapping().getSQLDefinition("String", 9, 0), "''",
                " NOT NULL", "hst.f rekening"};
        // An int column with length 9: the DB mapping receives ("int", 9, 0) and the default is
        // the text "0", matching the DEFAULT 0 in the CREATE TABLE text.
        columnDefinitions[3] = new String[]{getFieldName("hst_fBurgerservicenr", provider),
                provider.getDBMapping().getSQLDefinition("int", 9, 0), "0",
                " NOT NULL", "hst.f burgerservicenr"};
        columnDefinitions[4] = new String[]{getFieldName("hst_fFaktuurKortingOpg", provider),
                provider.getDBMapping().getSQLDefinition("String", 17, 0), "''",
                " NOT NULL", "hst.f faktuur korting opg"};
        columnDefinitions[5] = new String[]{getFieldName("hst_fRelatiekortPerct_", provider),
                provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0",
                " NOT NULL", "hst.f relatiekort perct."};
        columnDefinitions[6] = new String[]{getFieldName("hst_fPeriodekode", provider),
                provider.getDBMapping().getSQLDefinition("String", 6, 0), "''",
                " NOT NULL", "hst.f periodekode"};
        // Amounts are declared as long with length 15 and scale 0, while percentages such as row 0
        // use BigDecimal with length 5 and scale 2. The DB mapping turns these triples into the
        // actual SQL type text.
        columnDefinitions[7] = new String[]{getFieldName("hst_fBedrag", provider),
                provider.getDBMapping().getSQLDefinition("long", 15, 0), "0",
                " NOT NULL", "hst.f bedrag"};
        columnDefinitions[8] = new String[]{getFieldName("hst_fDebiteurnummer", provider),
                provider.getDBMapping().getSQLDefinition("String", 9, 0), "''",
                " NOT NULL", "hst.f debiteurnummer"};
        columnDefinitions[9] = new String[]{getFieldName("hst_fCodeValutaGeboekt", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f code valuta geboekt"};
        columnDefinitions[10] = new String[]{getFieldName("hst_fBlokkeringskode", provider),
                provider.getDBMapping().getSQLDefinition("String", 4, 0), "''",
                " NOT NULL", "hst.f blokkeringskode"};
        columnDefinitions[11] = new String[]{getFieldName("hst_fBlokkeerAanmaning", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f blokkeer aanmaning"};
        columnDefinitions[12] = new String[]{getFieldName("hst_fKorrektiekodeD_C", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f korrektiekode D C"};
        columnDefinitions[13] = new String[]{getFieldName("hst_fCMS_PRSMedewerker", provider),
                provider.getDBMapping().getSQLDefinition("String", 8, 0), "''",
                " NOT NULL", "hst.f CMS PRS medewerker"};
        columnDefinitions[14] = new String[]{getFieldName("hst_fPostcode", provider),
                provider.getDBMapping().getSQLDefinition("String", 6, 0), "''",
                " NOT NULL", "hst.f postcode"};
        columnDefinitions[15] = new String[]{getFieldName("hst_fBoekjaar", provider),
                provider.getDBMapping().getSQLDefinition("String", 4, 0), "''",
                " NOT NULL", "hst.f boekjaar"};
        // The EF columns sit among the hst_f columns in the same position as in
        // getTableDefinition. Row order follows that method, not the grouping of names.
        columnDefinitions[16] = new String[]{getFieldName("EFFactuurTypeA", provider),
                provider.getDBMapping().getSQLDefinition("String", 2, 0), "''",
                " NOT NULL", "EF Factuur type A"};
        columnDefinitions[17] = new String[]{getFieldName("hst_fFaktuurkortBer_wyz", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f faktuurkort ber.wyz"};
        columnDefinitions[18] = new String[]{getFieldName("hst_fKrediettermijn", provider),
                provider.getDBMapping().getSQLDefinition("int", 3, 0), "0",
                " NOT NULL", "hst.f krediettermijn"};
        columnDefinitions[19] = new String[]{getFieldName("EFEmailAdresA", provider),
                provider.getDBMapping().getSQLDefinition("String", 70, 0), "''",
                " NOT NULL", "EF Email adres A"};
        columnDefinitions[20] = new String[]{getFieldName("hst_fHerkomst", provider),
                provider.getDBMapping().getSQLDefinition("String", 3, 0), "''",
                " NOT NULL", "hst.f herkomst"};
        columnDefinitions[21] = new String[]{getFieldName("hst_fVerzendomschrijving", provider),
                provider.getDBMapping().getSQLDefinition("String", 30, 0), "''",
                " NOT NULL", "hst.f verzendomschrijving"};
        columnDefinitions[22] = new String[]{getFieldName("hst_fAfw_G-rek_rel_BGVN", provider),
                provider.getDBMapping().getSQLDefinition("int", 2, 0), "0",
                " NOT NULL", "hst.f afw.G-rek.rel.BG VN"};
        columnDefinitions[23] = new String[]{getFieldName("hst_fExt_factuurnummer", provider),
                provider.getDBMapping().getSQLDefinition("String", 20, 0), "''",
                " NOT NULL", "hst.f ext.factuurnummer"};
        columnDefinitions[24] = new String[]{getFieldName("hst_fRelatiekortBer_wyz", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f relatiekort ber.wyz"};
        columnDefinitions[25] = new String[]{getFieldName("hst_fGoederenBedragOpg", provider),
                provider.getDBMapping().getSQLDefinition("String", 17, 0), "''",
                " NOT NULL", "hst.f goederen bedrag opg"};
        columnDefinitions[26] = new String[]{getFieldName("hst_fKoersdatum", provider),
                provider.getDBMapping().getSQLDefinition("int", 7, 0), "0",
                " NOT NULL", "hst.f koersdatum"};
        columnDefinitions[27] = new String[]{getFieldName("hst_fFactuurcode", provider),
                provider.getDBMapping().getSQLDefinition("String", 5, 0), "''",
                " NOT NULL", "hst.f factuurcode"};
        // This column and adm_AdministratieNummer at index 55 form the primary key. Their
        // definitions must stay NOT NULL for the constraint built in getConstraintDefinitions to
        // apply to them.
        columnDefinitions[28] = new String[]{getFieldName("hst_fNummer", provider),
                provider.getDBMapping().getSQLDefinition("String", 9, 0), "''",
                " NOT NULL", "hst.f nummer"};
        columnDefinitions[29] = new String[]{getFieldName("hst_fAfw_rel_BGVolgnr_", provider),
                provider.getDBMapping().getSQLDefinition("int", 2, 0), "0",
                " NOT NULL", "hst.f afw.rel. BG volgnr."};
        columnDefinitions[30] = new String[]{getFieldName("hst_fDatum", provider),
                provider.getDBMapping().getSQLDefinition("int", 7, 0), "0",
                " NOT NULL", "hst.f datum"};
        columnDefinitions[31] = new String[]{getFieldName("hst_fAktiviteit", provider),
                provider.getDBMapping().getSQLDefinition("String", 9, 0), "''",
                " NOT NULL", "hst.f aktiviteit"};
        columnDefinitions[32] = new String[]{getFieldName("hst_fStamkode", provider),
                provider.getDBMapping().getSQLDefinition("String", 2, 0), "''",
                " NOT NULL", "hst.f stamkode"};
        columnDefinitions[33] = new String[]{getFieldName("hst_fFakt_Perc_2G-rek", provider),
                provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0",
                " NOT NULL", "hst.f fakt. perc. 2 G-rek"};
        columnDefinitions[34] = new String[]{getFieldName("hst_fBankkode", provider),
                provider.getDBMapping().getSQLDefinition("String", 4, 0), "''",
                " NOT NULL", "hst.f bankkode"};
        columnDefinitions[35] = new String[]{getFieldName("hst_fGoed_bedr_ExclBTW", provider),
                provider.getDBMapping().getSQLDefinition("String", 17, 0), "''",
                " NOT NULL", "hst.f goed.bedr. excl BTW"};
        columnDefinitions[36] = new String[]{getFieldName("hst_fCMS_PRSWerksoort", provider),
                provider.getDBMapping().getSQLDefinition("String", 8, 0), "''",
                " NOT NULL", "hst.f CMS PRS werksoort"};
        columnDefinitions[37] = new String[]{getFieldName("hst_fVervalDatum", provider),
                provider.getDBMapping().getSQLDefinition("int", 7, 0), "0",
                " NOT NULL", "hst.f verval datum"};
        columnDefinitions[38] = new String[]{getFieldName("hst_fVerzamelenJ_n", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f verzamelen j n"};
        columnDefinitions[39] = new String[]{getFieldName("EFMethodeVerstuurdA", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "EF Methode verstuurd A"};
        // The description literal keeps the spelling of fieldDescriptions exactly, so both report
        // the same text.
        columnDefinitions[40] = new String[]{getFieldName("hst_fStatistiek3", provider),
                provider.getDBMapping().getSQLDefinition("String", 9, 0), "''",
                " NOT NULL", "hst.f statitiek 3"};
        columnDefinitions[41] = new String[]{getFieldName("hst_fReferentieOmschr_", provider),
                provider.getDBMapping().getSQLDefinition("String", 30, 0), "''",
                " NOT NULL", "hst.f referentie omschr."};
        columnDefinitions[42] = new String[]{getFieldName("hst_fFaktuurkortingToer", provider),
                provider.getDBMapping().getSQLDefinition("String", 6, 0), "''",
                " NOT NULL", "hst.f faktuurkorting toer"};
        columnDefinitions[43] = new String[]{getFieldName("hst_fBtwSoort", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f btw soort"};
        columnDefinitions[44] = new String[]{getFieldName("hst_fCMS_PRSHoofdproj", provider),
                provider.getDBMapping().getSQLDefinition("String", 14, 0), "''",
                " NOT NULL", "hst.f CMS PRS hoofdproj"};
        columnDefinitions[45] = new String[]{getFieldName("hst_fVerzamelfaktuurJ_n", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f verzamelfaktuur j n"};
        columnDefinitions[46] = new String[]{getFieldName("hst_fPercentageG-rek_", provider),
                provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0",
                " NOT NULL", "hst.f percentage G-rek."};
        columnDefinitions[47] = new String[]{getFieldName("hst_fKostenplaats", provider),
                provider.getDBMapping().getSQLDefinition("String", 9, 0), "''",
                " NOT NULL", "hst.f kostenplaats"};
        columnDefinitions[48] = new String[]{getFieldName("hst_fBetalingskort_Pct", provider),
                provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0",
                " NOT NULL", "hst.f betalingskort. pct"};
        columnDefinitions[49] = new String[]{getFieldName("EFEmailAdresBccA", provider),
                provider.getDBMapping().getSQLDefinition("String", 70, 0), "''",
                " NOT NULL", "EF Email adres bcc A"};
        columnDefinitions[50] = new String[]{getFieldName("hst_fBedragIncl_BtwJn", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f bedrag incl. btw jn"};
        columnDefinitions[51] = new String[]{getFieldName("hst_fPrestatie", provider),
                provider.getDBMapping().getSQLDefinition("String", 9, 0), "''",
                " NOT NULL", "hst.f prestatie"};
        columnDefinitions[52] = new String[]{getFieldName("hst_fAcc_RouteCode", provider),
                provider.getDBMapping().getSQLDefinition("String", 12, 0), "''",
                " NOT NULL", "hst.f acc. route code"};
        columnDefinitions[53] = new String[]{getFieldName("hst_fTotaalFaktuurBedr", provider),
                provider.getDBMapping().getSQLDefinition("long", 15, 0), "0",
                " NOT NULL", "hst.f totaal faktuur bedr"};
        columnDefinitions[54] = new String[]{getFieldName("hst_fPeriode", provider),
                provider.getDBMapping().getSQLDefinition("int", 2, 0), "0",
                " NOT NULL", "hst.f periode"};
        // The second primary-key column, a five-character String defaulting to the empty string.
        columnDefinitions[55] = new String[]{getFieldName("adm_AdministratieNummer", provider),
                provider.getDBMapping().getSQLDefinition("String", 5, 0), "''",
                " NOT NULL", "adm. administratie nummer"};
        columnDefinitions[56] = new String[]{getFieldName("hst_fBankkodeG-rekening", provider),
                provider.getDBMapping().getSQLDefinition("String", 4, 0), "''",
                " NOT NULL", "hst.f bankkode G-rekening"};
        columnDefinitions[57] = new String[]{getFieldName("hst_fGebruiksgroep_atr_", provider),
                provider.getDBMapping().getSQLDefinition("String", 10, 0), "''",
                " NOT NULL", "hst.f gebruiksgroep (atr)"};
        columnDefinitions[58] = new String[]{getFieldName("hst_fKred_beperkBer_wyz", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f kred.beperk ber.wyz"};
        columnDefinitions[59] = new String[]{getFieldName("hst_fKostendrager", provider),
                provider.getDBMapping().getSQLDefinition("String", 9, 0), "''",
                " NOT NULL", "hst.f kostendrager"};
        columnDefinitions[60] = new String[]{getFieldName("hst_fGoederenBedrag", provider),
                provider.getDBMapping().getSQLDefinition("long", 15, 0), "0",
                " NOT NULL", "hst.f goederen bedrag"};
        columnDefinitions[61] = new String[]{getFieldName("hst_fBedragG-rekening", provider),
                provider.getDBMapping().getSQLDefinition("long", 15, 0), "0",
                " NOT NULL", "hst.f bedrag G-rekening"};
        columnDefinitions[62] = new String[]{getFieldName("hst_fDebiteurnaam", provider),
                provider.getDBMapping().getSQLDefinition("String", 35, 0), "''",
                " NOT NULL", "hst.f debiteurnaam"};
        columnDefinitions[63] = new String[]{getFieldName("hst_fKredietBeperk_Opg", provider),
                provider.getDBMapping().getSQLDefinition("String", 17, 0), "''",
                " NOT NULL", "hst.f krediet beperk. opg"};
        columnDefinitions[64] = new String[]{getFieldName("hst_fValuta", provider),
                provider.getDBMapping().getSQLDefinition("String", 4, 0), "''",
                " NOT NULL", "hst.f valuta"};
        columnDefinitions[65] = new String[]{getFieldName("hst_fFaktuurkort_Pct_", provider),
                provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0",
                " NOT NULL", "hst.f faktuurkort. pct."};
        columnDefinitions[66] = new String[]{getFieldName("hst_fBlokkeerAuto_bet_", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f blokkeer auto.bet."};
        columnDefinitions[67] = new String[]{getFieldName("hst_fRelatieKortingOpg", provider),
                provider.getDBMapping().getSQLDefinition("String", 17, 0), "''",
                " NOT NULL", "hst.f relatie korting opg"};
        columnDefinitions[68] = new String[]{getFieldName("hst_fFin_mut_bedrag", provider),
                provider.getDBMapping().getSQLDefinition("long", 15, 0), "0",
                " NOT NULL", "hst.f fin.mut.bedrag"};
        columnDefinitions[69] = new String[]{getFieldName("hst_fToer_Betalingskort", provider),
                provider.getDBMapping().getSQLDefinition("String", 6, 0), "''",
                " NOT NULL", "hst.f toer. betalingskort"};
        columnDefinitions[70] = new String[]{getFieldName("EFEmailAdresCcA", provider),
                provider.getDBMapping().getSQLDefinition("String", 70, 0), "''",
                " NOT NULL", "EF Email adres cc A"};
        // The tim_ columns hold time and date as int (lengths 6 and 7), while the EF date and time
        // columns near the end use the Date and Time mapping types.
        columnDefinitions[71] = new String[]{getFieldName("tim_Tijd", provider),
                provider.getDBMapping().getSQLDefinition("int", 6, 0), "0",
                " NOT NULL", "tim. tijd"};
        columnDefinitions[72] = new String[]{getFieldName("tim_Datum", provider),
                provider.getDBMapping().getSQLDefinition("int", 7, 0), "0",
                " NOT NULL", "tim. datum"};
        columnDefinitions[73] = new String[]{getFieldName("hst_fRunnummer", provider),
                provider.getDBMapping().getSQLDefinition("int", 5, 0), "0",
                " NOT NULL", "hst.f runnummer"};
        columnDefinitions[74] = new String[]{getFieldName("tim_Werkstation", provider),
                provider.getDBMapping().getSQLDefinition("String", 10, 0), "''",
                " NOT NULL", "tim. werkstation"};
        columnDefinitions[75] = new String[]{getFieldName("tim_Gebruiker", provider),
                provider.getDBMapping().getSQLDefinition("String", 10, 0), "''",
                " NOT NULL", "tim. gebruiker"};
        columnDefinitions[76] = new String[]{getFieldName("hst_fElectr_Verstuurd", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f Electr. verstuurd"};
        columnDefinitions[77] = new String[]{getFieldName("hst_fMethodeVerstuurd", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f Methode verstuurd"};
        columnDefinitions[78] = new String[]{getFieldName("hst_fOorspr_Conceptnr", provider),
                provider.getDBMapping().getSQLDefinition("String", 9, 0), "''",
                " NOT NULL", "hst.f Oorspr. conceptnr"};
        columnDefinitions[79] = new String[]{getFieldName("hst_fIndicatieBijlage", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "hst.f Indicatie bijlage"};
        columnDefinitions[80] = new String[]{getFieldName("hst_fRedeCrediteren", provider),
                provider.getDBMapping().getSQLDefinition("String", 3, 0), "''",
                " NOT NULL", "hst.f Rede crediteren"};
        columnDefinitions[81] = new String[]{getFieldName("hst_fBankVolgnrIncas", provider),
                provider.getDBMapping().getSQLDefinition("int", 2, 0), "0",
                " NOT NULL", "Hst fBankVolgnrIncas"};
        columnDefinitions[82] = new String[]{getFieldName("hst_fMandaatID", provider),
                provider.getDBMapping().getSQLDefinition("String", 35, 0), "''",
                " NOT NULL", "Hst fMandaatID"};
        columnDefinitions[83] = new String[]{getFieldName("hst_fPreNotificatie", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "Hst fPreNotificatie"};
        columnDefinitions[84] = new String[]{getFieldName("EFE-MailVerst_J_NA", provider),
                provider.getDBMapping().getSQLDefinition("String", 1, 0), "''",
                " NOT NULL", "EFE-MailVerst J NA"};
        // Date and Time columns are given the default "''", the same as in getTableDefinition,
        // where they get DEFAULT ''.
        columnDefinitions[85] = new String[]{getFieldName("EFDatumE-MailVerst_A", provider),
                provider.getDBMapping().getSQLDefinition("Date", 10, 0), "''",
                " NOT NULL", "EFDatumE-MailVerst A"};
        // A Time column of length 8. Like every other row, it is NOT NULL.
        columnDefinitions[86] = new String[]{getFieldName("EFTijdE-MailVerst_A", provider),
                provider.getDBMapping().getSQLDefinition("Time", 8, 0), "''",
                " NOT NULL", "EFTijdE-MailVerst A"};
        columnDefinitions[87] = new String[]{getFieldName("EFEmailAdresB", provider),
                provider.getDBMapping().getSQLDefinition("String", 70, 0), "''",
                " NOT NULL", "EF Email adres B"};
        // Index 88 is the last slot of the 89-row array, so every row from 0 to 88 is assigned a
        // five-element array.
        columnDefinitions[88] = new String[]{getFieldName("EFAantalCCEMails", provider),
                provider.getDBMapping().getSQLDefinition("int", 3, 0), "0",
                " NOT NULL", "EF Aantal CC e-mails"};
        // The array is newly built on each call, and the DB mapping is queried again every time,
        // so the result reflects the provider passed in.
        return columnDefinitions;
    }


    ;

    /**
     * Method getIndexDefinitions.
     *
     * @return Map
     */
    public Map getIndexDefinitions(ConnectionProvider provider) {
        // A new map is created on each call, so callers may modify the result without affecting
        // later calls.
        Map map = new HashMap();

        if (provider.getDBMapping().addConstraintForeignKeyColumns()) {
        }

        // No index entries are added, so the map returned is empty whatever the DB mapping
        // reports.
        return map;
    }


    /**
     * Method getConstraintDefinitions.
     *
     * @return Map
     */
    public Map getConstraintDefinitions(ConnectionProvider provider) {
        // The map key is the constraint name without prefix; the value is the full constraint
        // clause with the prefixed name.
        Map map = new HashMap();

        // For a prefix P, the value reads " CONSTRAINT PJSQL_PK_HISTORIEFACTUURKOP PRIMARY
        // KEY(<admin number column> , <nummer column>)" with a leading space. The column order
        // puts the administration number first, and both names come from getFieldName, matching
        // the table text.
        map.put("JSQL_PK_HISTORIEFACTUURKOP",
                " CONSTRAINT " + provider.getPrefix() + "JSQL_PK_HISTORIEFACTUURKOP"
                        + " PRIMARY KEY("
                        + getFieldName("adm_AdministratieNummer", provider)
                        + " , " + getFieldName("hst_fNummer", provider)
                        + ")");

        // Exactly one entry, the primary key. No foreign-key constraint is produced for the owning
        // relations.
        return map;
    }

    /**
     * Method getRelationColomnPairs.
     *
     * @param javaFieldName String
     * @return String[][]
     */
    public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider) {
        // Calling equals on the argument means a null name throws NullPointerException. Each
        // returned pair is {qualified child column, qualified column of this table}, both in the
        // form prefix + table + "." + column.
        if (javaFieldName.equals("historieFactuurregel")) {
            // For historieFactuurregel there are two pairs, one per key column. The child's column
            // names are resolved by the child metadata using the same BO names,
            // adm_AdministratieNummer and hst_fNummer, so that class must know those names too.
            return new String[][]{
                    new String[]{provider.getPrefix() + PersistenceMetaDataHistorieFactuurregel.getInstance()
                            .getTableName(provider) + "."
                            + PersistenceMetaDataHistorieFactuurregel.getInstance().getFieldName("adm_AdministratieNummer", provider),
                            provider.getPrefix() + getTableName(provider) + "."
                                    + getFieldName("adm_AdministratieNummer", provider)},
                    new String[]{provider.getPrefix() + PersistenceMetaDataHistorieFactuurregel.getInstance()
                            .getTableName(provider) + "."
                            + PersistenceMetaDataHistorieFactuurregel.getInstance().getFieldName("hst_fNummer", provider),
                            provider.getPrefix() + getTableName(provider) + "."
                                    + getFieldName("hst_fNummer", provider)}};
        }
        // The same two-column join against the BTW child table, built from
        // PersistenceMetaDataHistorieBTW's table and field names.
        if (javaFieldName.equals("historieBTW")) {
            return new String[][]{
                    new String[]{provider.getPrefix() + PersistenceMetaDataHistorieBTW.getInstance()
                            .getTableName(provider) + "."
                            + PersistenceMetaDataHistorieBTW.getInstance().getFieldName("adm_AdministratieNummer", provider),
                            provider.getPrefix() + getTableName(provider) + "."
                                    + getFieldName("adm_AdministratieNummer", provider)},
                    new String[]{provider.getPrefix() + PersistenceMetaDataHistorieBTW.getInstance()
                            .getTableName(provider) + "."
                            + PersistenceMetaDataHistorieBTW.getInstance().getFieldName("hst_fNummer", provider),
                            provider.getPrefix() + getTableName(provider) + "."
                                    + getFieldName("hst_fNummer", provider)}};
        }
        // Any other name, including the 89 ordinary column fields, returns null rather than an
        // empty array.
        return null;
    }

    /**
     * Method getManyToManyColomnPairs.
     *
     * @param javaFieldName String
     * @return String[][]
     */
    public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String associatedTableName) {
        // Returns null for every argument. Both registered relations are one-to-many, so there are
        // no association-table column pairs to report.
        return null;
    }

    /**
     * Method getRelationPersistenceMetaData.
     *
     * @param javaFieldName String
     * @return PersistenceMetaData
     */
    public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {

        // Non-null only for historieFactuurregel and historieBTW; a plain column name or an
        // unknown name returns null.
        return (PersistenceMetaData) relationPMDs.get(javaFieldName);

    }

    /**
     * Method getRelationType.
     *
     * @param javaVariableNameOfRelation String
     * @return String
     */
    public String getRelationType(String javaVariableNameOfRelation) {
        // Returns "Owning" for the two relation names and null for anything else.
        return (String) relationType.get(javaVariableNameOfRelation);
    }

    /**
     * Method getRelationMultiplicity.
     *
     * @param javaVariableNameOfRelation String
     * @return String
     */
    public String getRelationMultiplicity(String javaVariableNameOfRelation) {
        // Returns "One to many" for the two relation names and null for anything else.
        return (String) relationMultiplicity
                .get(javaVariableNameOfRelation);
    }

    /**
     * Method getAssociationTableName.
     *
     * @param javaVariableNameOfRelation String
     * @return String
     */
    public String getAssociationTableName(
            String javaVariableNameOfRelation, ConnectionProvider provider) {

        // Looks the relation up in associatedTables and resolves the resulting pseudo-name through
        // the pseudo-name variant of getTableName.
        return getTableName((String) associatedTables
                .get(javaVariableNameOfRelation), provider);
    }

    /**
     * Method isBackwardReference.
     *
     * @param javaVariableNameOfRelation String
     * @return boolean
     */
    public boolean isBackwardReference(String javaVariableNameOfRelation) {
        // The set is never filled, so this returns false for every name, including the two owning
        // relations.
        return backwardReferenceVariableNames
                .contains(javaVariableNameOfRelation);
    }

    ;

    /**
     * Method getJavaVariableNames.
     *
     * @return Set
     */
    public Set getJavaVariableNames() {
        // Returns the static set itself rather than a copy, so any change a caller makes to it is
        // seen by every later lookup in this class.
        return javaVariableNames;
    }

    /**
     * Method getJavaPKFieldNames.
     *
     * @return Set
     */
    public Set getJavaPKFieldNames() {
        // Also the live static set, holding the two primary-key Java names; the same sharing
        // applies as for getJavaVariableNames.
        return javaPKVariableNames;
    }

    /**
     * Method containsJavaVariable.
     *
     * @param javaFieldName String
     * @return boolean
     */
    public boolean containsJavaVariable(String javaFieldName) {
        // True for the 89 column names and for the two relation names, since all of them were
        // added to the same set.
        return javaVariableNames.contains(javaFieldName);
    }

    /**
     * Method definesTable.
     *
     * @return boolean
     */
    public boolean definesTable() {
        // This metadata owns a physical table, the one described by getTableDefinition.
        return true;
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#isPersistable(java.lang.Object)
     */
    @Override
    public boolean isPersistable(Object object) {

        // Only an instance whose runtime class name equals the single entry in persistables
        // passes; a subclass has a different name and is rejected. A null argument throws
        // NullPointerException from getClass.
        return persistables.contains(object.getClass().getName());
    }

    /**
     * Method getClassNameConstraint.
     *
     * @return String
     */
    public String getClassNameConstraint(ConnectionProvider provider) {
        // Returns null, so this metadata contributes no class-name constraint.
        return null;
    }

    public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
        // A new, empty map on every call, in line with getManyToManyColomnPairs returning null: no
        // association tables are defined for this object.
        Map associatedTable = new HashMap();
        return associatedTable;
    }
}
