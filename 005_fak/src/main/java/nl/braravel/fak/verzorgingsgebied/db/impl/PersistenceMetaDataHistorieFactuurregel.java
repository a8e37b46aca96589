package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataHistorieFactuurregel implements ExtendedPersistenceMetaData {

    /**
     * Every Java variable name this metadata recognises: 60 plain attributes, four dotted paths
     * that reach the parent key through one of the two relation names, and the two relation names
     * themselves, 66 entries in all. containsJavaVariable tests membership here and
     * getJavaVariableNames hands out this very set.
     */
    private static Set javaVariableNames = new HashSet();
    /**
     * The three Java variables that make up the primary key; they correspond to the three columns
     * listed in the JSQL_PK_HISTORIEFACTUURREGEL constraint built by getConstraintDefinitions.
     */
    private static Set javaPKVariableNames = new HashSet();
    /**
     * Fully qualified class names that isPersistable accepts; the test compares the exact runtime
     * class name, so a subclass of the listed class would not match.
     */
    private static Set persistables = new HashSet();
    /**
     * Relation variable name to relation kind text; both entries registered below hold "Owning",
     * and getRelationType returns the text unchanged.
     */
    private static HashMap relationType = new HashMap();
    /**
     * Relation variable name to multiplicity text, returned unchanged by getRelationMultiplicity;
     * both entries hold "One to many".
     */
    private static HashMap relationMultiplicity = new HashMap();
    /**
     * Relation variable names for which isBackwardReference answers true; filled with the same two
     * names that appear in relationType.
     */
    private static Set backwardReferenceVariableNames = new HashSet();
    /**
     * Business-object field name (underscore form such as hst_rBoekjaarT_m) to the default column
     * name handed to the ORMapping. It is keyed by business-object name, not by Java variable
     * name, so a camel-case Java name must first pass through javaToBONameMapping before it can be
     * looked up here.
     */
    private static HashMap fieldNames = new HashMap();
    /**
     * Business-object field name to the readable description returned by getFieldDescription; it
     * has the same 60 keys as fieldNames. getColumnDefinitions repeats the same texts as literals
     * rather than reading this map, so each text lives in two places.
     */
    private static HashMap fieldDescriptions = new HashMap();
    /**
     * Java variable name (camel case) to business-object field name, 64 entries. The dotted paths
     * through either relation name map to the same business-object name as the plain key variable,
     * so historieFactuurkop.hstFNummer, ownedByHistorieFactuurkopAsHistorieFactuurregel.hstFNummer
     * and hstFNummer all become hst_fNummer.
     */
    private static HashMap javaToBONameMapping = new HashMap();
    /**
     * Relation variable name to the metadata object of the related type; both entries hold the
     * HistorieFactuurkop singleton, returned by getRelationPersistenceMetaData.
     */
    private static HashMap relationPMDs = new HashMap();
    private static HashMap associatedTables = new HashMap();
    private static HashMap associatedTableDefinitions = new HashMap();

    /**
     * The sole instance, returned by getInstance and getPersistingPMD; the private constructor
     * keeps other code from making more. It is created by this field initializer before the static
     * block below fills the maps, which works because the constructor reads none of them.
     */
    static private PersistenceMetaData inst =
            new PersistenceMetaDataHistorieFactuurregel();

    static {
        // Only the implementation class is registered, so isPersistable is true only for objects
        // whose runtime class is exactly this one.
        persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.HistorieFactuurregel_Impl");
        // Plain attributes in camel case; each needs a matching entry in javaToBONameMapping, or
        // getFieldNameForJavaField cannot translate it to a column.
        javaVariableNames.add("hstRBoekjaarTM");
        javaVariableNames.add("hstRBTWPercentageAtr");
        javaVariableNames.add("hstRWerksoort");
        javaVariableNames.add("hstRPrijs");
        javaVariableNames.add("hstRAantalDecAantal");
        javaVariableNames.add("hstRPeriodeverdeling");
        javaVariableNames.add("hstRIndividueel1");
        javaVariableNames.add("hstROmschrijvingKopp");
        javaVariableNames.add("hstRBedrag");
        javaVariableNames.add("hstRPeriodeTM");
        javaVariableNames.add("hstROmschrijving1");
        javaVariableNames.add("hstRGRekeningJN");
        javaVariableNames.add("hstRPrijsPer");
        javaVariableNames.add("hstRIndividueel4");
        javaVariableNames.add("hstRMutatieIndiv8");
        javaVariableNames.add("hstRMutatieIndiv1");
        javaVariableNames.add("hstRMutatieIndiv5");
        javaVariableNames.add("hstRMutatieIndiv2");
        javaVariableNames.add("hstRDatum");
        javaVariableNames.add("hstRIndividueel2");
        javaVariableNames.add("hstRSubproject");
        javaVariableNames.add("hstRKortBerWijze");
        javaVariableNames.add("hstRBoekjaarTot");
        javaVariableNames.add("hstRKostendrager");
        javaVariableNames.add("hstRRglNummer");
        javaVariableNames.add("hstRFACMutInd");
        javaVariableNames.add("hstRBTWToerekening");
        javaVariableNames.add("hstRKortingspercentage");
        javaVariableNames.add("hstRPrestatie");
        javaVariableNames.add("hstRRekening");
        javaVariableNames.add("hstRAfwPeriode");
        javaVariableNames.add("hstRSoortRegel");
        javaVariableNames.add("hstRStatistiek3");
        javaVariableNames.add("hstREenheid");
        javaVariableNames.add("hstRIndividueel3");
        javaVariableNames.add("hstRHoofdproject");
        javaVariableNames.add("hstRIndividueel5");
        javaVariableNames.add("hstRMedewerker");
        javaVariableNames.add("hstRTermijnkodeAtr");
        javaVariableNames.add("hstRDossiernummer");
        javaVariableNames.add("hstRAantal");
        javaVariableNames.add("hstRKorrektiekodeDC");
        javaVariableNames.add("hstRBTWBedrag");
        // hstFNummer and admAdministratieNummer are also registered as dotted paths under each
        // relation name, so a query that navigates to the parent's key is recognised as referring
        // to this object's own key columns.
        javaVariableNames.add("hstFNummer");
        javaVariableNames.add("ownedByHistorieFactuurkopAsHistorieFactuurregel.hstFNummer");
        javaVariableNames.add("historieFactuurkop.hstFNummer");
        javaVariableNames.add("hstRPeriodeTot");
        javaVariableNames.add("hstROmschrijving2");
        javaVariableNames.add("hstRAfwAdministratie");
        javaVariableNames.add("hstRMutatieIndiv4");
        javaVariableNames.add("hstRAktiviteit");
        javaVariableNames.add("admAdministratieNummer");
        javaVariableNames.add("ownedByHistorieFactuurkopAsHistorieFactuurregel.admAdministratieNummer");
        javaVariableNames.add("historieFactuurkop.admAdministratieNummer");
        javaVariableNames.add("hstRToerekeningKorting");
        javaVariableNames.add("hstRMutatieIndiv7");
        javaVariableNames.add("hstRBerekendBedrag");
        javaVariableNames.add("hstRAfwBoekjaar");
        javaVariableNames.add("hstRArtikelnummer");
        javaVariableNames.add("hstRMutatieIndiv3");
        javaVariableNames.add("hstRKostenplaats");
        javaVariableNames.add("hstRTekstregelJN");
        javaVariableNames.add("hstRMutatieIndiv6");
        javaVariableNames.add("hstROmschrijvingLang");
        
        // A HashSet keeps no order; the column order administration number, invoice number, line
        // number is fixed only in the PK and FK constraint texts.
        javaPKVariableNames.add("admAdministratieNummer");
        javaPKVariableNames.add("hstFNummer");
        javaPKVariableNames.add("hstRRglNummer");

        // The two relation names count as Java variables but have no column of their own: neither
        // appears in fieldNames or javaToBONameMapping.
        javaVariableNames.add("historieFactuurkop");
        javaVariableNames.add("ownedByHistorieFactuurkopAsHistorieFactuurregel");
        
        // Default column names passed to the ORMapping by getFieldName(String,
        // ConnectionProvider). The keys must match, character for character, the literals used by
        // getTableDefinition, getColumnDefinitions and the constraint builders; a key missing here
        // makes the default null for that column.
        fieldNames.put("hst_rBoekjaarT_m","HREQDD");
        fieldNames.put("hst_rBTWPercentage_atr_","HRANPC");
        fieldNames.put("hst_rWerksoort","HRFHDD");
        fieldNames.put("hst_rPrijs","HRADPR");
        fieldNames.put("hst_rAantalDec_Aantal","HRBMNB");
        fieldNames.put("hst_rPeriodeverdeling","HRDLCD");
        fieldNames.put("hst_rIndividueel1","HRCENA");
        fieldNames.put("hst_rOmschrijvingKopp_","HRBRST");
        fieldNames.put("hst_rBedrag","HRA1VA");
        fieldNames.put("hst_rPeriodeT_m","HRRJNB");
        fieldNames.put("hst_rOmschrijving1","HRAWTX");
        // This key contains a hyphen while the Java name hstRGRekeningJN has none; only the
        // javaToBONameMapping entry for hstRGRekeningJN links the two, so both strings must change
        // together.
        fieldNames.put("hst_rG-rekeningJ_n","HRBPST");
        fieldNames.put("hst_rPrijsPer","HRALQT");
        fieldNames.put("hst_rIndividueel4","HRCHNA");
        fieldNames.put("hst_rMutatieIndiv_8","HRCDNA");
        fieldNames.put("hst_rMutatieIndiv_1","HRBPNB");
        fieldNames.put("hst_rMutatieIndiv_5","HRCANA");
        fieldNames.put("hst_rMutatieIndiv_2","HRBQNB");
        fieldNames.put("hst_rDatum","HRAMDT");
        fieldNames.put("hst_rIndividueel2","HRCFNA");
        fieldNames.put("hst_rSubproject","HRFGDD");
        fieldNames.put("hst_rKort_ber_Wijze","HRM0ST");
        fieldNames.put("hst_rBoekjaarTot","HRFMDD");
        fieldNames.put("hst_rKostendrager","HRDXCD");
        fieldNames.put("hst_rRglNummer","HRBKNB");
        fieldNames.put("hst_rFACMut_Ind_","HRWZST");
        fieldNames.put("hst_rBTWToerekening","HRDRCD");
        fieldNames.put("hst_rKortingspercentage","HRAPPC");
        fieldNames.put("hst_rPrestatie","HRDQCD");
        fieldNames.put("hst_rRekening","HRDMCD");
        fieldNames.put("hst_rAfwPeriode","HRBLNB");
        fieldNames.put("hst_rSoortRegel","HRBQST");
        fieldNames.put("hst_rStatistiek3","HRFJDD");
        fieldNames.put("hst_rEenheid","HRDKCD");
        fieldNames.put("hst_rIndividueel3","HRCGNA");
        fieldNames.put("hst_rHoofdproject","HRFFDD");
        fieldNames.put("hst_rIndividueel5","HRCINA");
        fieldNames.put("hst_rMedewerker","HRFIDD");
        fieldNames.put("hst_rTermijnkode_atr_","HRDTCD");
        fieldNames.put("hst_rDossiernummer","HRFLDD");
        fieldNames.put("hst_rAantal","HRAKQT");
        fieldNames.put("hst_rKorrektiekodeD_C","HRL8ST");
        fieldNames.put("hst_rBTWBedrag","HRA2VA");
        // hst_fNummer and adm_AdministratieNummer carry the parent key; they are referenced by the
        // PK, the FK, the index and getRelationColomnPairs, and by the parent metadata under the
        // same business-object names.
        fieldNames.put("hst_fNummer","HRBGNB");
        fieldNames.put("hst_rPeriodeTot","HRRONB");
        fieldNames.put("hst_rOmschrijving2","HRAXTX");
        fieldNames.put("hst_rAfwAdministratie","HRDVCD");
        fieldNames.put("hst_rMutatieIndiv_4","HRB9NA");
        fieldNames.put("hst_rAktiviteit","HRDOCD");
        fieldNames.put("adm_AdministratieNummer","HRADNR");
        fieldNames.put("hst_rToerekeningKorting","HRDJCD");
        fieldNames.put("hst_rMutatieIndiv_7","HRCCNA");
        fieldNames.put("hst_rBerekendBedrag","HRCOVA");
        fieldNames.put("hst_rAfwBoekjaar","HRDNCD");
        fieldNames.put("hst_rArtikelnummer","HRDSCD");
        fieldNames.put("hst_rMutatieIndiv_3","HRB8NA");
        fieldNames.put("hst_rKostenplaats","HRDPCD");
        fieldNames.put("hst_rTekstregelJ_n","HRCAST");
        fieldNames.put("hst_rMutatieIndiv_6","HRCBNA");
        fieldNames.put("hst_rOmschrijvingLang","HRQYTX");

        // Descriptions keyed by business-object name; getFieldDescription reads them, while
        // getColumnDefinitions carries its own copies of the same texts.
        fieldDescriptions.put("hst_rBoekjaarT_m","hst.r boekjaar t m");
        fieldDescriptions.put("hst_rBTWPercentage_atr_","hst.r BTW percentage(atr)");
        fieldDescriptions.put("hst_rWerksoort","hst.r werksoort");
        fieldDescriptions.put("hst_rPrijs","hst.r prijs");
        fieldDescriptions.put("hst_rAantalDec_Aantal","hst.r aantal dec. aantal");
        fieldDescriptions.put("hst_rPeriodeverdeling","hst.r periodeverdeling");
        fieldDescriptions.put("hst_rIndividueel1","hst.r individueel 1");
        fieldDescriptions.put("hst_rOmschrijvingKopp_","hst.r omschrijving kopp.");
        fieldDescriptions.put("hst_rBedrag","hst.r bedrag");
        fieldDescriptions.put("hst_rPeriodeT_m","hst.r periode t m");
        fieldDescriptions.put("hst_rOmschrijving1","hst.r omschrijving 1");
        fieldDescriptions.put("hst_rG-rekeningJ_n","hst.r G-rekening j n");
        fieldDescriptions.put("hst_rPrijsPer","hst.r prijs per");
        fieldDescriptions.put("hst_rIndividueel4","hst.r individueel 4");
        fieldDescriptions.put("hst_rMutatieIndiv_8","hst.r mutatie indiv. 8");
        fieldDescriptions.put("hst_rMutatieIndiv_1","hst.r mutatie indiv. 1");
        fieldDescriptions.put("hst_rMutatieIndiv_5","hst.r mutatie indiv. 5");
        fieldDescriptions.put("hst_rMutatieIndiv_2","hst.r mutatie indiv. 2");
        fieldDescriptions.put("hst_rDatum","hst.r datum");
        fieldDescriptions.put("hst_rIndividueel2","hst.r individueel 2");
        fieldDescriptions.put("hst_rSubproject","hst.r subproject");
        fieldDescriptions.put("hst_rKort_ber_Wijze","hst.r kort.ber. wijze");
        fieldDescriptions.put("hst_rBoekjaarTot","hst.r boekjaar tot");
        fieldDescriptions.put("hst_rKostendrager","hst.r kostendrager");
        fieldDescriptions.put("hst_rRglNummer","hst.r rgl nummer");
        fieldDescriptions.put("hst_rFACMut_Ind_","hst.r FAC Mut. Ind.");
        fieldDescriptions.put("hst_rBTWToerekening","hst.r BTW toerekening");
        fieldDescriptions.put("hst_rKortingspercentage","hst.r kortingspercentage");
        fieldDescriptions.put("hst_rPrestatie","hst.r prestatie");
        fieldDescriptions.put("hst_rRekening","hst.r rekening");
        fieldDescriptions.put("hst_rAfwPeriode","hst.r afw periode");
        fieldDescriptions.put("hst_rSoortRegel","hst.r soort regel");
        fieldDescriptions.put("hst_rStatistiek3","hst.r statitiek 3");
        fieldDescriptions.put("hst_rEenheid","hst.r eenheid");
        fieldDescriptions.put("hst_rIndividueel3","hst.r individueel 3");
        fieldDescriptions.put("hst_rHoofdproject","hst.r hoofdproject");
        fieldDescriptions.put("hst_rIndividueel5","hst.r individueel 5");
        fieldDescriptions.put("hst_rMedewerker","hst.r medewerker");
        fieldDescriptions.put("hst_rTermijnkode_atr_","hst.r termijnkode  (atr)");
        fieldDescriptions.put("hst_rDossiernummer","hst.r dossiernummer");
        fieldDescriptions.put("hst_rAantal","hst.r aantal");
        fieldDescriptions.put("hst_rKorrektiekodeD_C","hst.r korrektiekode D C");
        fieldDescriptions.put("hst_rBTWBedrag","hst.r BTW bedrag");
        fieldDescriptions.put("hst_fNummer","hst.f nummer");
        fieldDescriptions.put("hst_rPeriodeTot","hst.r periode tot");
        fieldDescriptions.put("hst_rOmschrijving2","hst.r omschrijving 2");
        fieldDescriptions.put("hst_rAfwAdministratie","hst.r afw administratie");
        fieldDescriptions.put("hst_rMutatieIndiv_4","hst.r mutatie indiv. 4");
        fieldDescriptions.put("hst_rAktiviteit","hst.r aktiviteit");
        fieldDescriptions.put("adm_AdministratieNummer","adm. administratie nummer");
        fieldDescriptions.put("hst_rToerekeningKorting","hst.r toerekening korting");
        fieldDescriptions.put("hst_rMutatieIndiv_7","hst.r mutatie indiv. 7");
        fieldDescriptions.put("hst_rBerekendBedrag","hst.r berekend bedrag");
        fieldDescriptions.put("hst_rAfwBoekjaar","hst.r afw boekjaar");
        fieldDescriptions.put("hst_rArtikelnummer","hst.r artikelnummer");
        fieldDescriptions.put("hst_rMutatieIndiv_3","hst.r mutatie indiv. 3");
        fieldDescriptions.put("hst_rKostenplaats","hst.r kostenplaats");
        fieldDescriptions.put("hst_rTekstregelJ_n","hst.r tekstregel j n");
        fieldDescriptions.put("hst_rMutatieIndiv_6","hst.r mutatie indiv. 6");
        fieldDescriptions.put("hst_rOmschrijvingLang","hst.r Omschrijving lang");

        // Java-to-business-object translation used by getFieldNameForJavaField; a Java name absent
        // here translates to null.
        javaToBONameMapping.put("hstRBoekjaarTM","hst_rBoekjaarT_m");
        javaToBONameMapping.put("hstRBTWPercentageAtr","hst_rBTWPercentage_atr_");
        javaToBONameMapping.put("hstRWerksoort","hst_rWerksoort");
        javaToBONameMapping.put("hstRPrijs","hst_rPrijs");
        javaToBONameMapping.put("hstRAantalDecAantal","hst_rAantalDec_Aantal");
        javaToBONameMapping.put("hstRPeriodeverdeling","hst_rPeriodeverdeling");
        javaToBONameMapping.put("hstRIndividueel1","hst_rIndividueel1");
        javaToBONameMapping.put("hstROmschrijvingKopp","hst_rOmschrijvingKopp_");
        javaToBONameMapping.put("hstRBedrag","hst_rBedrag");
        javaToBONameMapping.put("hstRPeriodeTM","hst_rPeriodeT_m");
        javaToBONameMapping.put("hstROmschrijving1","hst_rOmschrijving1");
        javaToBONameMapping.put("hstRGRekeningJN","hst_rG-rekeningJ_n");
        javaToBONameMapping.put("hstRPrijsPer","hst_rPrijsPer");
        javaToBONameMapping.put("hstRIndividueel4","hst_rIndividueel4");
        javaToBONameMapping.put("hstRMutatieIndiv8","hst_rMutatieIndiv_8");
        javaToBONameMapping.put("hstRMutatieIndiv1","hst_rMutatieIndiv_1");
        javaToBONameMapping.put("hstRMutatieIndiv5","hst_rMutatieIndiv_5");
        javaToBONameMapping.put("hstRMutatieIndiv2","hst_rMutatieIndiv_2");
        javaToBONameMapping.put("hstRDatum","hst_rDatum");
        javaToBONameMapping.put("hstRIndividueel2","hst_rIndividueel2");
        javaToBONameMapping.put("hstRSubproject","hst_rSubproject");
        javaToBONameMapping.put("hstRKortBerWijze","hst_rKort_ber_Wijze");
        javaToBONameMapping.put("hstRBoekjaarTot","hst_rBoekjaarTot");
        javaToBONameMapping.put("hstRKostendrager","hst_rKostendrager");
        javaToBONameMapping.put("hstRRglNummer","hst_rRglNummer");
        javaToBONameMapping.put("hstRFACMutInd","hst_rFACMut_Ind_");
        javaToBONameMapping.put("hstRBTWToerekening","hst_rBTWToerekening");
        javaToBONameMapping.put("hstRKortingspercentage","hst_rKortingspercentage");
        javaToBONameMapping.put("hstRPrestatie","hst_rPrestatie");
        javaToBONameMapping.put("hstRRekening","hst_rRekening");
        javaToBONameMapping.put("hstRAfwPeriode","hst_rAfwPeriode");
        javaToBONameMapping.put("hstRSoortRegel","hst_rSoortRegel");
        javaToBONameMapping.put("hstRStatistiek3","hst_rStatistiek3");
        javaToBONameMapping.put("hstREenheid","hst_rEenheid");
        javaToBONameMapping.put("hstRIndividueel3","hst_rIndividueel3");
        javaToBONameMapping.put("hstRHoofdproject","hst_rHoofdproject");
        javaToBONameMapping.put("hstRIndividueel5","hst_rIndividueel5");
        javaToBONameMapping.put("hstRMedewerker","hst_rMedewerker");
        javaToBONameMapping.put("hstRTermijnkodeAtr","hst_rTermijnkode_atr_");
        javaToBONameMapping.put("hstRDossiernummer","hst_rDossiernummer");
        javaToBONameMapping.put("hstRAantal","hst_rAantal");
        javaToBONameMapping.put("hstRKorrektiekodeDC","hst_rKorrektiekodeD_C");
        javaToBONameMapping.put("hstRBTWBedrag","hst_rBTWBedrag");
        javaToBONameMapping.put("hstFNummer","hst_fNummer");
        // The dotted relation paths resolve to the plain key field, so the ORMapping is asked for
        // the same column whether a caller names the key directly or through either relation.
        javaToBONameMapping.put("ownedByHistorieFactuurkopAsHistorieFactuurregel.hstFNummer","hst_fNummer");
        javaToBONameMapping.put("historieFactuurkop.hstFNummer","hst_fNummer");
        javaToBONameMapping.put("hstRPeriodeTot","hst_rPeriodeTot");
        javaToBONameMapping.put("hstROmschrijving2","hst_rOmschrijving2");
        javaToBONameMapping.put("hstRAfwAdministratie","hst_rAfwAdministratie");
        javaToBONameMapping.put("hstRMutatieIndiv4","hst_rMutatieIndiv_4");
        javaToBONameMapping.put("hstRAktiviteit","hst_rAktiviteit");
        javaToBONameMapping.put("admAdministratieNummer","adm_AdministratieNummer");
        javaToBONameMapping.put("ownedByHistorieFactuurkopAsHistorieFactuurregel.admAdministratieNummer","adm_AdministratieNummer");
        javaToBONameMapping.put("historieFactuurkop.admAdministratieNummer","adm_AdministratieNummer");
        javaToBONameMapping.put("hstRToerekeningKorting","hst_rToerekeningKorting");
        javaToBONameMapping.put("hstRMutatieIndiv7","hst_rMutatieIndiv_7");
        javaToBONameMapping.put("hstRBerekendBedrag","hst_rBerekendBedrag");
        javaToBONameMapping.put("hstRAfwBoekjaar","hst_rAfwBoekjaar");
        javaToBONameMapping.put("hstRArtikelnummer","hst_rArtikelnummer");
        javaToBONameMapping.put("hstRMutatieIndiv3","hst_rMutatieIndiv_3");
        javaToBONameMapping.put("hstRKostenplaats","hst_rKostenplaats");
        javaToBONameMapping.put("hstRTekstregelJN","hst_rTekstregelJ_n");
        javaToBONameMapping.put("hstRMutatieIndiv6","hst_rMutatieIndiv_6");
        javaToBONameMapping.put("hstROmschrijvingLang","hst_rOmschrijvingLang");

        // Both relation names get identical registrations: backward reference, "Owning", "One to
        // many" and the parent metadata. getRelationColomnPairs accepts the same two names, so
        // adding or renaming a relation means touching both places.
        backwardReferenceVariableNames.add("historieFactuurkop");
        relationType.put("historieFactuurkop", "Owning");
        relationMultiplicity.put("historieFactuurkop", "One to many");
        // Calling the parent's getInstance here means that loading this class also loads and
        // initializes the HistorieFactuurkop metadata class.
        relationPMDs.put("historieFactuurkop",PersistenceMetaDataHistorieFactuurkop.getInstance());
        backwardReferenceVariableNames.add("ownedByHistorieFactuurkopAsHistorieFactuurregel");
        relationType.put("ownedByHistorieFactuurkopAsHistorieFactuurregel", "Owning");
        relationMultiplicity.put("ownedByHistorieFactuurkopAsHistorieFactuurregel", "One to many");
        relationPMDs.put("ownedByHistorieFactuurkopAsHistorieFactuurregel",PersistenceMetaDataHistorieFactuurkop.getInstance());
    }

    /**
     * Private so that the only instance is the one held in inst.
     */
    private PersistenceMetaDataHistorieFactuurregel() {
    }

    /**
     * Entry point for callers; always returns the same object built at class load.
     */
    static public PersistenceMetaData getInstance() {
        return inst;
    }

    /**
     * Returns this same instance as the metadata that owns the table, consistent with definesTable
     * returning true.
     */
    public PersistenceMetaData getPersistingPMD() {
        return inst;
    }

    /**
     * The object name passed to the ORMapping by getTableName(ConnectionProvider) and
     * getFieldName(String, ConnectionProvider) uses this same text.
     */
    public String getBusinessObjectName() {
        return "HistorieFactuurregel";
    }

    /**
     * Generic lookup for any object name: the default offered to the ORMapping is the name in
     * upper case, e.g. "HistorieFactuurregel" gives the default "HISTORIEFACTUURREGEL". objectName
     * must not be null because toUpperCase is called on it before the ORMapping is asked.
     */
    public String getTableName(String objectName, ConnectionProvider connectionProvider) {
        return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
    }

    /**
     * Asks the ORMapping for this object's table, offering FAKPHR as the default. The result
     * carries no prefix; getTableDefinition, the constraint and index builders and
     * getRelationColomnPairs each put connectionProvider.getPrefix() in front themselves.
     */
    public String getTableName(ConnectionProvider connectionProvider) {
        return connectionProvider.getORMapping().getTableName("HistorieFactuurregel", "FAKPHR");
    }

    /**
     * The lookup is keyed by business-object name despite the parameter name: "hst_rBedrag" gives
     * "hst.r bedrag", while the camel-case "hstRBedrag" is not a key and gives null.
     */
    public String getFieldDescription(String javaVariableName) {
        return (String) fieldDescriptions.get(javaVariableName);
    }

    /**
     * Generic column lookup for another object: the default offered is the variable name in upper
     * case, e.g. "hst_rBedrag" offers "HST_RBEDRAG". The name must be non-null since toUpperCase
     * is called on it.
     */
    public String getFieldName(String javaVariableName, String objectName, ConnectionProvider connectionProvider) {
        return connectionProvider.getORMapping().getTableFieldName(javaVariableName, objectName, javaVariableName.toUpperCase());
    }

    /**
     * Looks up the default column for a business-object name and lets the ORMapping decide, e.g.
     * "hst_rBedrag" offers default HRA1VA under object HistorieFactuurregel. A name not in
     * fieldNames offers null as default, and the result is then left entirely to the ORMapping.
     */
    public String getFieldName(String javaVariableName, ConnectionProvider connectionProvider) {
        return connectionProvider.getORMapping().getTableFieldName(javaVariableName, "HistorieFactuurregel", (String) fieldNames.get(javaVariableName));
    }

    /**
     * Two-step resolution for camel-case names: hstRTekstregelJN becomes hst_rTekstregelJ_n, which
     * then offers HRCAST as default column. Relation names such as historieFactuurkop are not in
     * javaToBONameMapping, so the first step yields null and getFieldName is called with null for
     * both name and default.
     */
    public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
        return getFieldName((String)javaToBONameMapping.get(javaFieldName),connectionProvider);
    }

    /**
     * Same text as getBusinessObjectName; no separate description is kept for the table.
     */
    public String getTableDescription() {
        return "HistorieFactuurregel";
    }

    /**
     * Builds one CREATE TABLE statement for all 60 columns, in the same order as
     * getColumnDefinitions. Each column is its resolved name, the DBMapping's type text for a Java
     * type, length and scale, a default of '' for String or 0 for numeric types, and NOT NULL;
     * columns are joined by a tab and comma and the last one closes with a tab and parenthesis.
     * With prefix "T_" and an ORMapping that keeps the defaults, it starts "CREATE TABLE T_FAKPHR
     * (HREQDD ... DEFAULT '' NOT NULL\t,". Keys are not declared here; they come from
     * getConstraintDefinitions.
     */
    public String getTableDefinition(ConnectionProvider connectionProvider) {
        // Every column name goes through getFieldName, so a business-object name missing from
        // fieldNames would put the ORMapping's answer for a null default into the statement.
        return new String(
                "CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) + " ("
                        + getFieldName("hst_rBoekjaarT_m", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rBTWPercentage_atr_", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rWerksoort", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rPrijs", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rAantalDec_Aantal", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rPeriodeverdeling", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rIndividueel1", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rOmschrijvingKopp_", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rBedrag", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rPeriodeT_m", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rOmschrijving1", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rG-rekeningJ_n", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rPrijsPer", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rIndividueel4", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 7, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rMutatieIndiv_8", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rMutatieIndiv_1", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rMutatieIndiv_5", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rMutatieIndiv_2", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rDatum", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rIndividueel2", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rSubproject", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rKort_ber_Wijze", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rBoekjaarTot", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rKostendrager", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rRglNummer", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rFACMut_Ind_", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rBTWToerekening", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rKortingspercentage", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rPrestatie", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rRekening", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rAfwPeriode", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rSoortRegel", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rStatistiek3", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rEenheid", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rIndividueel3", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rHoofdproject", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rIndividueel5", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rMedewerker", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rTermijnkode_atr_", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rDossiernummer", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rAantal", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rKorrektiekodeD_C", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rBTWBedrag", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_fNummer", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rPeriodeTot", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rOmschrijving2", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rAfwAdministratie", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rMutatieIndiv_4", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rAktiviteit", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("adm_AdministratieNummer", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rToerekeningKorting", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rMutatieIndiv_7", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rBerekendBedrag", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0)
                        + " DEFAULT 0 NOT NULL" + "\t,"

                        + getFieldName("hst_rAfwBoekjaar", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rArtikelnummer", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rMutatieIndiv_3", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rKostenplaats", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rTekstregelJ_n", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rMutatieIndiv_6", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0)
                        + " DEFAULT '' NOT NULL" + "\t,"

                        + getFieldName("hst_rOmschrijvingLang", connectionProvider) + " "
                        + connectionProvider.getDBMapping().getSQLDefinition("String", 100, 0)
                        + " DEFAULT '' NOT NULL" + "\t)"
        );
    }

    /**
     * Returns the same 60 columns as getTableDefinition, in the same order, as rows of name, SQL
     * type text, default literal, " NOT NULL" with its leading space, and description. The outer
     * size matches the 60 entries of fieldNames, so adding a column means growing this array and
     * updating the DDL, the maps and the row index sequence together.
     */
    public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {
        // Each row assigned below is a new five-element array that replaces the four-element row
        // made here, so every returned row has length 5.
        String[][] columnDefinitions = new String[60][4];
        // Row 0: a String of length 4 with default literal '' quoted for SQL, in the same position
        // as the first DDL column.
        columnDefinitions[0] =
                new String[]{getFieldName("hst_rBoekjaarT_m", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "hst.r boekjaar t m"};
        // BigDecimal with length 5 and scale 2; numeric defaults are the unquoted literal 0,
        // unlike the quoted '' of String columns.
        columnDefinitions[1] =
                new String[]{getFieldName("hst_rBTWPercentage_atr_", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0", " NOT NULL", "hst.r BTW percentage(atr)"};
        columnDefinitions[2] =
                new String[]{getFieldName("hst_rWerksoort", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "hst.r werksoort"};
        columnDefinitions[3] =
                new String[]{getFieldName("hst_rPrijs", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "hst.r prijs"};
        columnDefinitions[4] =
                new String[]{getFieldName("hst_rAantalDec_Aantal", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "hst.r aantal dec. aantal"};
        columnDefinitions[5] =
                new String[]{getFieldName("hst_rPeriodeverdeling", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "hst.r periodeverdeling"};
        columnDefinitions[6] =
                new String[]{getFieldName("hst_rIndividueel1", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r individueel 1"};
        columnDefinitions[7] =
                new String[]{getFieldName("hst_rOmschrijvingKopp_", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r omschrijving kopp."};
        columnDefinitions[8] =
                new String[]{getFieldName("hst_rBedrag", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "hst.r bedrag"};
        columnDefinitions[9] =
                new String[]{getFieldName("hst_rPeriodeT_m", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "hst.r periode t m"};
        columnDefinitions[10] =
                new String[]{getFieldName("hst_rOmschrijving1", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "hst.r omschrijving 1"};
        columnDefinitions[11] =
                new String[]{getFieldName("hst_rG-rekeningJ_n", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r G-rekening j n"};
        columnDefinitions[12] =
                new String[]{getFieldName("hst_rPrijsPer", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0), "0", " NOT NULL", "hst.r prijs per"};
        columnDefinitions[13] =
                new String[]{getFieldName("hst_rIndividueel4", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 7, 0), "''", " NOT NULL", "hst.r individueel 4"};
        columnDefinitions[14] =
                new String[]{getFieldName("hst_rMutatieIndiv_8", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r mutatie indiv. 8"};
        columnDefinitions[15] =
                new String[]{getFieldName("hst_rMutatieIndiv_1", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "hst.r mutatie indiv. 1"};
        columnDefinitions[16] =
                new String[]{getFieldName("hst_rMutatieIndiv_5", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r mutatie indiv. 5"};
        columnDefinitions[17] =
                new String[]{getFieldName("hst_rMutatieIndiv_2", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "hst.r mutatie indiv. 2"};
        // hst_rDatum is stored as an int of length 7, with default 0 like the other numeric
        // columns.
        columnDefinitions[18] =
                new String[]{getFieldName("hst_rDatum", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "hst.r datum"};
        columnDefinitions[19] =
                new String[]{getFieldName("hst_rIndividueel2", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0), "''", " NOT NULL", "hst.r individueel 2"};
        columnDefinitions[20] =
                new String[]{getFieldName("hst_rSubproject", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0), "''", " NOT NULL", "hst.r subproject"};
        columnDefinitions[21] =
                new String[]{getFieldName("hst_rKort_ber_Wijze", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r kort.ber. wijze"};
        columnDefinitions[22] =
                new String[]{getFieldName("hst_rBoekjaarTot", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "hst.r boekjaar tot"};
        columnDefinitions[23] =
                new String[]{getFieldName("hst_rKostendrager", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "hst.r kostendrager"};
        // hst_rRglNummer is the third primary-key column and is declared as a String of length 5.
        columnDefinitions[24] =
                new String[]{getFieldName("hst_rRglNummer", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "hst.r rgl nummer"};
        columnDefinitions[25] =
                new String[]{getFieldName("hst_rFACMut_Ind_", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r FAC Mut. Ind."};
        columnDefinitions[26] =
                new String[]{getFieldName("hst_rBTWToerekening", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "hst.r BTW toerekening"};
        columnDefinitions[27] =
                new String[]{getFieldName("hst_rKortingspercentage", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0", " NOT NULL", "hst.r kortingspercentage"};
        columnDefinitions[28] =
                new String[]{getFieldName("hst_rPrestatie", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "hst.r prestatie"};
        columnDefinitions[29] =
                new String[]{getFieldName("hst_rRekening", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "hst.r rekening"};
        columnDefinitions[30] =
                new String[]{getFieldName("hst_rAfwPeriode", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "hst.r afw periode"};
        columnDefinitions[31] =
                new String[]{getFieldName("hst_rSoortRegel", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r soort regel"};
        columnDefinitions[32] =
                new String[]{getFieldName("hst_rStatistiek3", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "hst.r statitiek 3"};
        columnDefinitions[33] =
                new String[]{getFieldName("hst_rEenheid", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "hst.r eenheid"};
        columnDefinitions[34] =
                new String[]{getFieldName("hst_rIndividueel3", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "hst.r individueel 3"};
        columnDefinitions[35] =
                new String[]{getFieldName("hst_rHoofdproject", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0), "''", " NOT NULL", "hst.r hoofdproject"};
        columnDefinitions[36] =
                new String[]{getFieldName("hst_rIndividueel5", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "hst.r individueel 5"};
        columnDefinitions[37] =
                new String[]{getFieldName("hst_rMedewerker", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "hst.r medewerker"};
        columnDefinitions[38] =
                new String[]{getFieldName("hst_rTermijnkode_atr_", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "hst.r termijnkode  (atr)"};
        columnDefinitions[39] =
                new String[]{getFieldName("hst_rDossiernummer", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "hst.r dossiernummer"};
        columnDefinitions[40] =
                new String[]{getFieldName("hst_rAantal", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "hst.r aantal"};
        columnDefinitions[41] =
                new String[]{getFieldName("hst_rKorrektiekodeD_C", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r korrektiekode D C"};
        columnDefinitions[42] =
                new String[]{getFieldName("hst_rBTWBedrag", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "hst.r BTW bedrag"};
        // hst_fNummer, a String of length 9, is both a primary-key column and one of the two
        // foreign-key columns referencing the parent table.
        columnDefinitions[43] =
                new String[]{getFieldName("hst_fNummer", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "hst.f nummer"};
        columnDefinitions[44] =
                new String[]{getFieldName("hst_rPeriodeTot", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "hst.r periode tot"};
        columnDefinitions[45] =
                new String[]{getFieldName("hst_rOmschrijving2", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "hst.r omschrijving 2"};
        columnDefinitions[46] =
                new String[]{getFieldName("hst_rAfwAdministratie", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "hst.r afw administratie"};
        columnDefinitions[47] =
                new String[]{getFieldName("hst_rMutatieIndiv_4", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "hst.r mutatie indiv. 4"};
        columnDefinitions[48] =
                new String[]{getFieldName("hst_rAktiviteit", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "hst.r aktiviteit"};
        // adm_AdministratieNummer, a String of length 5, is the first column of the primary key,
        // the foreign key and the foreign-key index.
        columnDefinitions[49] =
                new String[]{getFieldName("adm_AdministratieNummer", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "adm. administratie nummer"};
        columnDefinitions[50] =
                new String[]{getFieldName("hst_rToerekeningKorting", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "hst.r toerekening korting"};
        columnDefinitions[51] =
                new String[]{getFieldName("hst_rMutatieIndiv_7", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r mutatie indiv. 7"};
        columnDefinitions[52] =
                new String[]{getFieldName("hst_rBerekendBedrag", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "hst.r berekend bedrag"};
        columnDefinitions[53] =
                new String[]{getFieldName("hst_rAfwBoekjaar", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "hst.r afw boekjaar"};
        columnDefinitions[54] =
                new String[]{getFieldName("hst_rArtikelnummer", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "hst.r artikelnummer"};
        columnDefinitions[55] =
                new String[]{getFieldName("hst_rMutatieIndiv_3", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "hst.r mutatie indiv. 3"};
        columnDefinitions[56] =
                new String[]{getFieldName("hst_rKostenplaats", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "hst.r kostenplaats"};
        columnDefinitions[57] =
                new String[]{getFieldName("hst_rTekstregelJ_n", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r tekstregel j n"};
        columnDefinitions[58] =
                new String[]{getFieldName("hst_rMutatieIndiv_6", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "hst.r mutatie indiv. 6"};
        // Last row, index 59; its String length of 100 is the longest in the table, matching the
        // final DDL column.
        columnDefinitions[59] =
                new String[]{getFieldName("hst_rOmschrijvingLang", connectionProvider),
                        connectionProvider.getDBMapping().getSQLDefinition("String", 100, 0), "''", " NOT NULL", "hst.r Omschrijving lang"};
        // Fresh array on each call, built from the ORMapping and DBMapping of the given provider.
        return columnDefinitions;
    }

    /**
     * Adds an index on the two foreign-key columns only when the DBMapping says such columns need
     * one; otherwise the returned map is empty. Both the map key and the index name carry the
     * prefix, e.g. with prefix "T_" the key is "T_JSQL_FK_INDX_HSTRFCT_823567094". The value
     * starts with the DBMapping's statement text, then the index name, ON, the prefixed table and
     * the two columns.
     */
    public Map getIndexDefinitions(ConnectionProvider connectionProvider) {
        Map indexDefinitions = new HashMap();
        if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
            indexDefinitions.put(connectionProvider.getPrefix() + "JSQL_FK_INDX_HSTRFCT_823567094",
                    connectionProvider.getDBMapping().getConstraintForeignKeyColumns() + " " +
                            connectionProvider.getPrefix() + "JSQL_FK_INDX_HSTRFCT_823567094 ON " +
                            connectionProvider.getPrefix() + getTableName(connectionProvider) +
                            "(" + getFieldName("adm_AdministratieNummer", connectionProvider) + " , "
                            + getFieldName("hst_fNummer", connectionProvider) + ")");
        }
        return indexDefinitions;
    }

    /**
     * Returns the primary key and the foreign key as separate entries. Unlike the index map, the
     * map keys here carry no prefix while the constraint names inside the texts do, and each text
     * begins with a space.
     */
    public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
        Map constraintDefinitions = new HashMap();


        // The primary key spans administration number, invoice number and line number, in that
        // order, matching javaPKVariableNames.
        constraintDefinitions.put("JSQL_PK_HISTORIEFACTUURREGEL",
                " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_HISTORIEFACTUURREGEL PRIMARY KEY(" +
                        getFieldName("adm_AdministratieNummer", connectionProvider) + " , "
                        + getFieldName("hst_fNummer", connectionProvider) + " , "
                        + getFieldName("hst_rRglNummer", connectionProvider) + ")");

        // The foreign key points the administration and invoice number columns at the parent
        // table, naming the parent's columns through the parent metadata so both sides resolve
        // through the same ORMapping. ON DELETE CASCADE is appended only when the DBMapping
        // reports cascade support; without it, deleting a parent row is left to the database's
        // default rule.
        constraintDefinitions.put("JSQL_FK_HS_HSTRFCTRR_991801503",
                " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_FK_HS_HSTRFCTRR_991801503 " +
                        "FOREIGN KEY(" +
                        getFieldName("adm_AdministratieNummer", connectionProvider) + " , "
                        + getFieldName("hst_fNummer", connectionProvider) + ") REFERENCES " +
                        connectionProvider.getPrefix() + PersistenceMetaDataHistorieFactuurkop.getInstance().getTableName(connectionProvider)+" ("
                        +PersistenceMetaDataHistorieFactuurkop.getInstance().getFieldName("adm_AdministratieNummer", connectionProvider)
                        + " , "+ PersistenceMetaDataHistorieFactuurkop.getInstance().getFieldName("hst_fNummer", connectionProvider) + ")"
                        +(connectionProvider.getDBMapping().cascadeDeletionSupport() ? " ON DELETE CASCADE " : ""));
        return constraintDefinitions;
    }

    /**
     * For either relation name returns two join pairs, each holding the parent's prefixed
     * table-qualified column first and this table's matching column second. With prefix "T_" and
     * defaults kept on this side, the second element of the first pair reads "T_FAKPHR.HRADNR".
     */
    public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
        String[][] pairs;

        // Both relation names describe the same join, so they share one branch; the test is
        // case-sensitive.
        if (javaVariableNameOfRelation.equals("historieFactuurkop") || javaVariableNameOfRelation.equals("ownedByHistorieFactuurkopAsHistorieFactuurregel")) {
            pairs = new String[][]{
                {connectionProvider.getPrefix() + PersistenceMetaDataHistorieFactuurkop.getInstance().getTableName(connectionProvider) + "."
                        + PersistenceMetaDataHistorieFactuurkop.getInstance().getFieldName("adm_AdministratieNummer", connectionProvider),
                    connectionProvider.getPrefix() + getTableName(connectionProvider) + "."
                            + getFieldName("adm_AdministratieNummer", connectionProvider)},
                {connectionProvider.getPrefix() + PersistenceMetaDataHistorieFactuurkop.getInstance().getTableName(connectionProvider)
                        + "." + PersistenceMetaDataHistorieFactuurkop.getInstance().getFieldName("hst_fNummer", connectionProvider)
                        , connectionProvider.getPrefix() + getTableName(connectionProvider) + "."
                + getFieldName("hst_fNummer",connectionProvider)}
                };

        } else {
            // Any other name, including a dotted path such as historieFactuurkop.hstFNummer,
            // yields null rather than an empty array, so callers must check for null.
            pairs = (String[][]) null;
        }
        return pairs;
    }


    /**
     * Returns null for every reference name and both other arguments; no many-to-many relation is
     * defined for this object.
     */
    public String[][] getManyToManyColomnPairs(String referenceName, ConnectionProvider connectionProvider, String isSingle) {
        String[][] pairs;
        pairs = (String[][]) null;
        return pairs;
    }

    /**
     * Returns the parent metadata for either relation name and null for any other name.
     */
    public PersistenceMetaData getRelationPersistenceMetaData(String variableName) {
        return (PersistenceMetaData) relationPMDs.get(variableName);
    }

    /**
     * Returns "Owning" for either relation name and null for any other name.
     */
    public String getRelationType(String javaVariableNameOfRelation) {
        return (String) relationType.get(javaVariableNameOfRelation);
    }

    /**
     * Returns "One to many" for either relation name and null for any other name.
     */
    public String getRelationMultiplicity(String javaVariableNameOfRelation) {
        return (String) relationMultiplicity.get(javaVariableNameOfRelation);
    }

    /**
     * Looks up the association object name stored for the relation and resolves it through
     * getTableName(String, ConnectionProvider), offering that name in upper case as the default.
     */
    public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider cp) {
        return getTableName((String) associatedTables.get(javaVariableNameOfRelation), cp);
    }

    /**
     * True for the two relation names registered in the static block, false for every other name,
     * including their dotted paths.
     */
    public boolean isBackwardReference(String javaVariableNameOfRelation) {
        return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
    }

    /**
     * Returns the static set itself, not a copy, so anything a caller adds or removes through it
     * is seen by every other user of this metadata.
     */
    public Set getJavaVariableNames() {
        return javaVariableNames;
    }

    /**
     * Returns the shared static set of three key variables, not a copy; changes made through it
     * affect every caller.
     */
    public Set getJavaPKFieldNames() {
        return javaPKVariableNames;
    }

    /**
     * Exact, case-sensitive membership test on the 66 registered names.
     */
    public boolean containsJavaVariable(String name) {
        return javaVariableNames.contains(name);
    }

    /**
     * This metadata owns its own table, which is why getPersistingPMD returns this instance.
     */
    public boolean definesTable() {
        return true;
    }

    /**
     * Compares the exact runtime class name with the registered implementation class; object must
     * be non-null because getClass is called on it.
     */
    public boolean isPersistable(Object object) {
        return persistables.contains(object.getClass().getName());
    }

    /**
     * No class-name constraint is added for this table; callers receive null.
     */
    public String getClassNameConstraint(ConnectionProvider connectionProvider) {
        return null;
    }

    /**
     * Returns a new empty map on each call, since this object has no association tables to create.
     */
    public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
        return new HashMap();
    }

}
