/*
 * Describes how ExterneMutatie_Impl objects are stored: which Java fields exist, which field is
 * the key, which column each field maps to, and how to build the table. Names pass through three
 * layers. A Java variable name such as eMBedrag maps through javaToBONameMapping to the
 * business-object name EM_Bedrag. fieldNames then proposes the column GAHAVA, and the provider's
 * ORMapping makes the final choice. All tables are static and filled once in the static
 * initializer, and the single shared instance comes from getInstance. getTableDefinition,
 * getColumnDefinitions and getConstraintDefinitions turn the same names into DDL through the
 * provider's DBMapping, while the relation lookups read maps the initializer leaves empty.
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
 * One stateless instance serves every caller. All lookup data lives in static collections, and the
 * instance methods exist to satisfy the ExtendedPersistenceMetaData contract. After class
 * initialization nothing here changes, except through the live sets that getJavaVariableNames and
 * getJavaPKFieldNames hand out.
 */
public class PersistenceMetaDataExterneMutatie implements ExtendedPersistenceMetaData {
    /**
     * Java field names of ExterneMutatie_Impl covered by this metadata: 71 entries, including
     * objId. containsJavaVariable tests membership here, and getJavaVariableNames returns this
     * same set object.
     */
    private static Set javaVariableNames = new HashSet();
    /**
     * Java names of the primary-key fields. It holds only objId, which is also the single column
     * of the JSQL_PK_EXTERNEMUTATIE constraint.
     */
    private static Set javaPKVariableNames = new HashSet();
    /**
     * Fully qualified class names accepted by isPersistable. The test compares exact runtime class
     * names, so only ExterneMutatie_Impl itself qualifies.
     */
    private static Set persistables = new HashSet();
    /**
     * Read by isBackwardReference. The initializer adds nothing, so every query answers false.
     */
    private static Set backwardReferenceVariableNames = new HashSet();
    /**
     * relationType and relationMultiplicity are keyed by the Java name of a relation field. The
     * initializer puts nothing in either, so their getters return null for any name.
     */
    private static HashMap relationType = new HashMap();
    private static HashMap relationMultiplicity = new HashMap();
    /**
     * Maps a business-object field name to its proposed column name, e.g. "EM_Bedrag" to "GAHAVA".
     * getFieldName passes the value to ORMapping. Keys are business-object names, not Java names,
     * so a lookup with "eMBedrag" finds nothing.
     */
    private static HashMap fieldNames = new HashMap();
    /**
     * Maps a business-object field name to its display text. getColumnDefinitions repeats the same
     * texts as literals instead of reading this map, so a change here must be copied there.
     */
    private static HashMap fieldDescriptions = new HashMap();
    /**
     * Maps a Java variable name to a business-object field name, the first hop of
     * getFieldNameForJavaField. The initializer fills it with the same 71 Java names as
     * javaVariableNames, and each value it stores is also a key of fieldNames.
     */
    private static HashMap javaToBONameMapping = new HashMap();
    /**
     * Maps a Java relation name to the metadata of the related object, read by
     * getRelationPersistenceMetaData. It stays empty here, so that method returns null.
     */
    private static HashMap relationPMDs = new HashMap();
    /**
     * Maps a Java relation name to the business-object name of an association table, read by
     * getAssociationTableName. The initializer adds no entries.
     */
    private static HashMap associatedTables = new HashMap();
    private static HashMap associatedTableDefinitions = new HashMap();
    /**
     * The single instance, created while the class initializes and before the static block below
     * fills the tables. This is harmless: the constructor reads nothing, and getInstance can only
     * return after initialization has completed.
     */
    private static PersistenceMetaData inst = new PersistenceMetaDataExterneMutatie();

    static {
        // The only persistable class name. isPersistable matches this exact string against
        // getClass().getName().
        persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.ExterneMutatie_Impl");
        // Registers every Java field name. Order does not matter to a HashSet, but the list must
        // stay in step with javaToBONameMapping below. Otherwise a name accepted by
        // containsJavaVariable could not be resolved to a column by getFieldNameForJavaField.
        javaVariableNames.add("objId");
        javaVariableNames.add("eMIndividueel2");
        javaVariableNames.add("eMStuknummer");
        javaVariableNames.add("eMFaktAfwVervaldatum");
        javaVariableNames.add("eMAfwToerekBedrag");
        javaVariableNames.add("eMTellingKostendrager");
        javaVariableNames.add("eMAantal");
        javaVariableNames.add("eMTellingKostenplaats");
        javaVariableNames.add("eMIndividueel3");
        javaVariableNames.add("eMIndividueel5");
        javaVariableNames.add("eMBlokkeerAanmaning");
        javaVariableNames.add("eMAfwGRekRelBGVN");
        javaVariableNames.add("eMTellingRekening");
        javaVariableNames.add("eMOmschrijving");
        javaVariableNames.add("eMPeriodeverdeling");
        javaVariableNames.add("eMTellingAktiviteit");
        javaVariableNames.add("eMDagboek");
        javaVariableNames.add("eMBedragsteken");
        javaVariableNames.add("eMRekening");
        javaVariableNames.add("eMOmrekeneenheid");
        javaVariableNames.add("eMPrestatie");
        javaVariableNames.add("eMBoekjaarVerdelenTM");
        javaVariableNames.add("eMAktiviteit");
        javaVariableNames.add("eMBlokkeringskode");
        javaVariableNames.add("eMRelatieStamkode");
        javaVariableNames.add("eMToerekening");
        javaVariableNames.add("eMFaktPerc1GRek");
        javaVariableNames.add("eMFaktNummer");
        javaVariableNames.add("eMTellingPrestatie");
        javaVariableNames.add("eMAfwToerekRekening");
        javaVariableNames.add("eMToerekGrondslag");
        javaVariableNames.add("eMDagboektelling");
        javaVariableNames.add("eMBoekdatum");
        javaVariableNames.add("eMBoekjaar");
        javaVariableNames.add("eMTellingBedrag");
        javaVariableNames.add("eMBedrag");
        javaVariableNames.add("eMKombinatie");
        javaVariableNames.add("eMFaktPerc2GRek");
        javaVariableNames.add("eMFaktuurkode");
        javaVariableNames.add("eMKorrektiekodeDC");
        javaVariableNames.add("eMAdministratie");
        javaVariableNames.add("eMAfwijkendeKoers");
        javaVariableNames.add("eMAfwRelBGVolgnr");
        javaVariableNames.add("eMAfwijkendePeriode");
        javaVariableNames.add("eMFaktDatum");
        javaVariableNames.add("eMIndividueel8");
        javaVariableNames.add("eMVolgnummer");
        javaVariableNames.add("eMPeriodeVerdelenTM");
        javaVariableNames.add("eMAfwAdministratie");
        javaVariableNames.add("eMKostendrager");
        javaVariableNames.add("eMTellingAantal");
        javaVariableNames.add("eMMutatieBlokkade");
        javaVariableNames.add("eMIndividueel7");
        javaVariableNames.add("eMIndividueel1");
        javaVariableNames.add("eMFaktAanduidingExt");
        javaVariableNames.add("eMIndividueel6");
        javaVariableNames.add("eMAfwijkendBoekjaar");
        javaVariableNames.add("eMBedragVreemdGeld");
        javaVariableNames.add("eMAfwToerekPerc");
        javaVariableNames.add("eMTransaktienummer");
        javaVariableNames.add("eMSchermnummer");
        javaVariableNames.add("eMValuta");
        javaVariableNames.add("eMKostenplaats");
        javaVariableNames.add("eMBoekingsperiode");
        javaVariableNames.add("eMKoersverschil");
        javaVariableNames.add("eMBankkode");
        javaVariableNames.add("eMValutadatum");
        javaVariableNames.add("eMBlokkeerAutoBet");
        javaVariableNames.add("eMIndividueel4");
        javaVariableNames.add("eMRelatie");
        javaVariableNames.add("eMReserve");
        // objId is the key field. The same string serves as Java name and business-object name, so
        // getFieldName("objId", provider) needs no translation step and proposes "FAKPEM_OBJID".
        javaPKVariableNames.add("objId");
        // Proposed column names, keyed by business-object name. Names beginning with "__" map like
        // any other, but the Java side drops that prefix: eMDagboek resolves to "__EM_Dagboek" and
        // then to "GAVOCD".
        fieldNames.put("objId", "FAKPEM_OBJID");
        fieldNames.put("EM_Individueel2", "GAQ5NB");
        fieldNames.put("EM_Stuknummer", "GAMYTX");
        fieldNames.put("EM_Fakt_Afw_Vervaldatum", "GABZDT");
        fieldNames.put("EM_Afw_Toerek_Bedrag", "GAHCVA");
        fieldNames.put("__EM_TellingKostendrager", "GAQ0NB");
        fieldNames.put("EM_Aantal", "GABMQT");
        fieldNames.put("__EM_TellingKostenplaats", "GAQZNB");
        fieldNames.put("EM_Individueel3", "GAPCNA");
        fieldNames.put("EM_Individueel5", "GAPENA");
        fieldNames.put("EM_BlokkeerAanmaning", "GAA6SS");
        // Keys such as "EM_Afw_G-rek_Rel_BGVN" contain a hyphen. They are stored and looked up as
        // exact strings, and only the resolved column name, proposed here as "GACENB", ends up in
        // the SQL.
        fieldNames.put("EM_Afw_G-rek_Rel_BGVN", "GACENB");
        fieldNames.put("__EM_TellingRekening", "GAQYNB");
        fieldNames.put("EM_Omschrijving", "GAMXTX");
        fieldNames.put("EM_Periodeverdeling", "GAYKCD");
        fieldNames.put("__EM_TellingAktiviteit", "GAQ1NB");
        fieldNames.put("__EM_Dagboek", "GAVOCD");
        fieldNames.put("__EM_Bedragsteken", "GAA2SS");
        fieldNames.put("EM_Rekening", "GAW0CD");
        fieldNames.put("EM_Omrekeneenheid", "GAYICD");
        fieldNames.put("EM_Prestatie", "GAXCCD");
        fieldNames.put("EM_BoekjaarVerdelenT_M", "GAWWCD");
        fieldNames.put("EM_Aktiviteit", "GAXBCD");
        fieldNames.put("EM_Blokkeringskode", "GAYPCD");
        fieldNames.put("EM_RelatieStamkode", "GAYNCD");
        fieldNames.put("EM_Toerekening", "GAXECD");
        fieldNames.put("EM_Fakt_Perc_1G-rek_", "GABCPC");
        fieldNames.put("EM_Fakt_Nummer", "GAQ8NB");
        fieldNames.put("__EM_TellingPrestatie", "GAQ2NB");
        fieldNames.put("EM_Afw_Toerek_Rekening", "GAXFCD");
        fieldNames.put("EM_Toerek_Grondslag", "GAHDVA");
        fieldNames.put("__EM_Dagboektelling", "GAQWNB");
        fieldNames.put("EM_Boekdatum", "GABWDT");
        fieldNames.put("__EM_Boekjaar", "GAVNCD");
        fieldNames.put("__EM_TellingBedrag", "GAQVNB");
        fieldNames.put("EM_Bedrag", "GAHAVA");
        fieldNames.put("EM_Kombinatie", "GAYJCD");
        fieldNames.put("EM_Fakt_Perc_2G-rek_", "GABDPC");
        fieldNames.put("EM_Faktuurkode", "GAYMCD");
        fieldNames.put("EM_KorrektiekodeD_C", "GAA3SS");
        fieldNames.put("__EM_Administratie", "GAVJCD");
        fieldNames.put("EM_AfwijkendeKoers", "GAA4PR");
        fieldNames.put("EM_Afw_Rel_BGVolgnr_", "GACCNB");
        fieldNames.put("EM_AfwijkendePeriode", "GAQ6NB");
        fieldNames.put("EM_Fakt_Datum", "GABYDT");
        fieldNames.put("EM_Individueel8", "GAPHNA");
        fieldNames.put("__EM_Volgnummer", "GAQTNB");
        fieldNames.put("EM_PeriodeVerdelenT_M", "GAQ7NB");
        fieldNames.put("EM_Afw_Administratie", "GADGCE");
        fieldNames.put("EM_Kostendrager", "GAXACD");
        fieldNames.put("__EM_TellingAantal", "GAQXNB");
        fieldNames.put("EM_MutatieBlokkade", "GAYLCD");
        fieldNames.put("EM_Individueel7", "GAPGNA");
        fieldNames.put("EM_Individueel1", "GAQ4NB");
        fieldNames.put("EM_Fakt_AanduidingExt_", "GAMZTX");
        fieldNames.put("EM_Individueel6", "GAPFNA");
        fieldNames.put("EM_AfwijkendBoekjaar", "GAXDCD");
        fieldNames.put("EM_BedragVreemdGeld", "GAHBVA");
        fieldNames.put("EM_Afw_Toerek_Perc_", "GAA5PR");
        fieldNames.put("EM_Transaktienummer", "GAQ3NB");
        fieldNames.put("__EM_Schermnummer", "GAWOCD");
        fieldNames.put("EM_Valuta", "GAX0CD");
        fieldNames.put("EM_Kostenplaats", "GAW9CD");
        fieldNames.put("__EM_Boekingsperiode", "GAQUNB");
        fieldNames.put("EM_Koersverschil", "GAA4SS");
        fieldNames.put("EM_Bankkode", "GAZ4CD");
        fieldNames.put("EM_Valutadatum", "GABXDT");
        fieldNames.put("EM_BlokkeerAuto_bet_", "GAA5SS");
        fieldNames.put("EM_Individueel4", "GAPDNA");
        fieldNames.put("EM_Relatie", "GAYOCD");
        fieldNames.put("EM_Reserve", "GAPINA");
        // Display texts keyed by business-object name. getFieldDescription returns null for any
        // name that is not a key, which includes every Java name except objId.
        fieldDescriptions.put("objId", "Object Id");
        fieldDescriptions.put("EM_Individueel2", "EM. Individueel 2");
        fieldDescriptions.put("EM_Stuknummer", "EM. Stuknummer");
        fieldDescriptions.put("EM_Fakt_Afw_Vervaldatum", "EM. Fakt. Afw.Vervaldatum");
        fieldDescriptions.put("EM_Afw_Toerek_Bedrag", "EM. Afw. Toerek. Bedrag");
        fieldDescriptions.put("__EM_TellingKostendrager", "EM. Telling Kostendrager");
        fieldDescriptions.put("EM_Aantal", "EM. Aantal");
        fieldDescriptions.put("__EM_TellingKostenplaats", "EM. Telling Kostenplaats");
        fieldDescriptions.put("EM_Individueel3", "EM. Individueel 3");
        fieldDescriptions.put("EM_Individueel5", "EM. Individueel 5");
        fieldDescriptions.put("EM_BlokkeerAanmaning", "EM. Blokkeer Aanmaning");
        fieldDescriptions.put("EM_Afw_G-rek_Rel_BGVN", "EM. Afw. G-rek. Rel.BG VN");
        fieldDescriptions.put("__EM_TellingRekening", "EM. Telling Rekening");
        fieldDescriptions.put("EM_Omschrijving", "EM. Omschrijving");
        fieldDescriptions.put("EM_Periodeverdeling", "EM. Periodeverdeling");
        fieldDescriptions.put("__EM_TellingAktiviteit", "EM. Telling Aktiviteit");
        fieldDescriptions.put("__EM_Dagboek", "EM. Dagboek");
        fieldDescriptions.put("__EM_Bedragsteken", "EM. Bedragsteken");
        fieldDescriptions.put("EM_Rekening", "EM. Rekening");
        fieldDescriptions.put("EM_Omrekeneenheid", "EM. Omrekeneenheid");
        fieldDescriptions.put("EM_Prestatie", "EM. Prestatie");
        fieldDescriptions.put("EM_BoekjaarVerdelenT_M", "EM. Boekjaar Verdelen T M");
        fieldDescriptions.put("EM_Aktiviteit", "EM. Aktiviteit");
        fieldDescriptions.put("EM_Blokkeringskode", "EM. Blokkeringskode");
        fieldDescriptions.put("EM_RelatieStamkode", "EM. Relatie Stamkode");
        fieldDescriptions.put("EM_Toerekening", "EM. Toerekening");
        fieldDescriptions.put("EM_Fakt_Perc_1G-rek_", "EM. Fakt. Perc. 1 G-rek.");
        fieldDescriptions.put("EM_Fakt_Nummer", "EM. Fakt. Nummer");
        fieldDescriptions.put("__EM_TellingPrestatie", "EM. Telling Prestatie");
        fieldDescriptions.put("EM_Afw_Toerek_Rekening", "EM. Afw. Toerek. Rekening");
        fieldDescriptions.put("EM_Toerek_Grondslag", "EM. Toerek. Grondslag");
        fieldDescriptions.put("__EM_Dagboektelling", "EM. Dagboektelling");
        fieldDescriptions.put("EM_Boekdatum", "EM. Boekdatum");
        fieldDescriptions.put("__EM_Boekjaar", "EM. Boekjaar");
        fieldDescriptions.put("__EM_TellingBedrag", "EM. Telling bedrag");
        fieldDescriptions.put("EM_Bedrag", "EM. Bedrag");
        fieldDescriptions.put("EM_Kombinatie", "EM. Kombinatie");
        fieldDescriptions.put("EM_Fakt_Perc_2G-rek_", "EM. Fakt. Perc. 2 G-rek.");
        fieldDescriptions.put("EM_Faktuurkode", "EM. Faktuurkode");
        fieldDescriptions.put("EM_KorrektiekodeD_C", "EM. Korrektiekode D C");
        fieldDescriptions.put("__EM_Administratie", "EM. Administratie");
        fieldDescriptions.put("EM_AfwijkendeKoers", "EM. Afwijkende koers");
        fieldDescriptions.put("EM_Afw_Rel_BGVolgnr_", "EM. Afw. Rel. BG Volgnr.");
        fieldDescriptions.put("EM_AfwijkendePeriode", "EM. Afwijkende periode");
        fieldDescriptions.put("EM_Fakt_Datum", "EM. Fakt. Datum");
        fieldDescriptions.put("EM_Individueel8", "EM. Individueel 8");
        fieldDescriptions.put("__EM_Volgnummer", "EM. Volgnummer");
        fieldDescriptions.put("EM_PeriodeVerdelenT_M", "EM. Periode Verdelen T M");
        fieldDescriptions.put("EM_Afw_Administratie", "EM. Afw. Administratie");
        fieldDescriptions.put("EM_Kostendrager", "EM. Kostendrager");
        fieldDescriptions.put("__EM_TellingAantal", "EM. Telling Aantal");
        fieldDescriptions.put("EM_MutatieBlokkade", "EM. Mutatie Blokkade");
        fieldDescriptions.put("EM_Individueel7", "EM. Individueel 7");
        fieldDescriptions.put("EM_Individueel1", "EM. Individueel 1");
        fieldDescriptions.put("EM_Fakt_AanduidingExt_", "EM. Fakt. Aanduiding Ext.");
        fieldDescriptions.put("EM_Individueel6", "EM. Individueel 6");
        fieldDescriptions.put("EM_AfwijkendBoekjaar", "EM. Afwijkend Boekjaar");
        fieldDescriptions.put("EM_BedragVreemdGeld", "EM. Bedrag Vreemd Geld");
        fieldDescriptions.put("EM_Afw_Toerek_Perc_", "EM. Afw. Toerek. Perc.");
        fieldDescriptions.put("EM_Transaktienummer", "EM. Transaktienummer");
        fieldDescriptions.put("__EM_Schermnummer", "EM. Schermnummer");
        fieldDescriptions.put("EM_Valuta", "EM. Valuta");
        fieldDescriptions.put("EM_Kostenplaats", "EM. Kostenplaats");
        fieldDescriptions.put("__EM_Boekingsperiode", "EM. Boekingsperiode");
        fieldDescriptions.put("EM_Koersverschil", "EM. Koersverschil");
        fieldDescriptions.put("EM_Bankkode", "EM. Bankkode");
        fieldDescriptions.put("EM_Valutadatum", "EM. Valutadatum");
        fieldDescriptions.put("EM_BlokkeerAuto_bet_", "EM. Blokkeer Auto.bet.");
        fieldDescriptions.put("EM_Individueel4", "EM. Individueel 4");
        fieldDescriptions.put("EM_Relatie", "EM. Relatie");
        fieldDescriptions.put("EM_Reserve", "EM. Reserve");
        // Java names to business-object names. Most pairs follow eMXxx to EM_Xxx, but inner
        // underscores, trailing underscores and "__" prefixes vary per entry (eMAfwToerekPerc
        // becomes "EM_Afw_Toerek_Perc_"). The mapping therefore has to be read from this table and
        // cannot be derived from the Java name.
        javaToBONameMapping.put("objId", "objId");
        javaToBONameMapping.put("eMIndividueel2", "EM_Individueel2");
        javaToBONameMapping.put("eMStuknummer", "EM_Stuknummer");
        javaToBONameMapping.put("eMFaktAfwVervaldatum", "EM_Fakt_Afw_Vervaldatum");
        javaToBONameMapping.put("eMAfwToerekBedrag", "EM_Afw_Toerek_Bedrag");
        javaToBONameMapping.put("eMTellingKostendrager", "__EM_TellingKostendrager");
        javaToBONameMapping.put("eMAantal", "EM_Aantal");
        javaToBONameMapping.put("eMTellingKostenplaats", "__EM_TellingKostenplaats");
        javaToBONameMapping.put("eMIndividueel3", "EM_Individueel3");
        javaToBONameMapping.put("eMIndividueel5", "EM_Individueel5");
        javaToBONameMapping.put("eMBlokkeerAanmaning", "EM_BlokkeerAanmaning");
        javaToBONameMapping.put("eMAfwGRekRelBGVN", "EM_Afw_G-rek_Rel_BGVN");
        javaToBONameMapping.put("eMTellingRekening", "__EM_TellingRekening");
        javaToBONameMapping.put("eMOmschrijving", "EM_Omschrijving");
        javaToBONameMapping.put("eMPeriodeverdeling", "EM_Periodeverdeling");
        javaToBONameMapping.put("eMTellingAktiviteit", "__EM_TellingAktiviteit");
        javaToBONameMapping.put("eMDagboek", "__EM_Dagboek");
        javaToBONameMapping.put("eMBedragsteken", "__EM_Bedragsteken");
        javaToBONameMapping.put("eMRekening", "EM_Rekening");
        javaToBONameMapping.put("eMOmrekeneenheid", "EM_Omrekeneenheid");
        javaToBONameMapping.put("eMPrestatie", "EM_Prestatie");
        javaToBONameMapping.put("eMBoekjaarVerdelenTM", "EM_BoekjaarVerdelenT_M");
        javaToBONameMapping.put("eMAktiviteit", "EM_Aktiviteit");
        javaToBONameMapping.put("eMBlokkeringskode", "EM_Blokkeringskode");
        javaToBONameMapping.put("eMRelatieStamkode", "EM_RelatieStamkode");
        javaToBONameMapping.put("eMToerekening", "EM_Toerekening");
        javaToBONameMapping.put("eMFaktPerc1GRek", "EM_Fakt_Perc_1G-rek_");
        javaToBONameMapping.put("eMFaktNummer", "EM_Fakt_Nummer");
        javaToBONameMapping.put("eMTellingPrestatie", "__EM_TellingPrestatie");
        javaToBONameMapping.put("eMAfwToerekRekening", "EM_Afw_Toerek_Rekening");
        javaToBONameMapping.put("eMToerekGrondslag", "EM_Toerek_Grondslag");
        javaToBONameMapping.put("eMDagboektelling", "__EM_Dagboektelling");
        javaToBONameMapping.put("eMBoekdatum", "EM_Boekdatum");
        javaToBONameMapping.put("eMBoekjaar", "__EM_Boekjaar");
        javaToBONameMapping.put("eMTellingBedrag", "__EM_TellingBedrag");
        javaToBONameMapping.put("eMBedrag", "EM_Bedrag");
        javaToBONameMapping.put("eMKombinatie", "EM_Kombinatie");
        javaToBONameMapping.put("eMFaktPerc2GRek", "EM_Fakt_Perc_2G-rek_");
        javaToBONameMapping.put("eMFaktuurkode", "EM_Faktuurkode");
        javaToBONameMapping.put("eMKorrektiekodeDC", "EM_KorrektiekodeD_C");
        javaToBONameMapping.put("eMAdministratie", "__EM_Administratie");
        javaToBONameMapping.put("eMAfwijkendeKoers", "EM_AfwijkendeKoers");
        javaToBONameMapping.put("eMAfwRelBGVolgnr", "EM_Afw_Rel_BGVolgnr_");
        javaToBONameMapping.put("eMAfwijkendePeriode", "EM_AfwijkendePeriode");
        javaToBONameMapping.put("eMFaktDatum", "EM_Fakt_Datum");
        javaToBONameMapping.put("eMIndividueel8", "EM_Individueel8");
        javaToBONameMapping.put("eMVolgnummer", "__EM_Volgnummer");
        javaToBONameMapping.put("eMPeriodeVerdelenTM", "EM_PeriodeVerdelenT_M");
        javaToBONameMapping.put("eMAfwAdministratie", "EM_Afw_Administratie");
        javaToBONameMapping.put("eMKostendrager", "EM_Kostendrager");
        javaToBONameMapping.put("eMTellingAantal", "__EM_TellingAantal");
        javaToBONameMapping.put("eMMutatieBlokkade", "EM_MutatieBlokkade");
        javaToBONameMapping.put("eMIndividueel7", "EM_Individueel7");
        javaToBONameMapping.put("eMIndividueel1", "EM_Individueel1");
        javaToBONameMapping.put("eMFaktAanduidingExt", "EM_Fakt_AanduidingExt_");
        javaToBONameMapping.put("eMIndividueel6", "EM_Individueel6");
        javaToBONameMapping.put("eMAfwijkendBoekjaar", "EM_AfwijkendBoekjaar");
        javaToBONameMapping.put("eMBedragVreemdGeld", "EM_BedragVreemdGeld");
        javaToBONameMapping.put("eMAfwToerekPerc", "EM_Afw_Toerek_Perc_");
        javaToBONameMapping.put("eMTransaktienummer", "EM_Transaktienummer");
        javaToBONameMapping.put("eMSchermnummer", "__EM_Schermnummer");
        javaToBONameMapping.put("eMValuta", "EM_Valuta");
        javaToBONameMapping.put("eMKostenplaats", "EM_Kostenplaats");
        javaToBONameMapping.put("eMBoekingsperiode", "__EM_Boekingsperiode");
        javaToBONameMapping.put("eMKoersverschil", "EM_Koersverschil");
        javaToBONameMapping.put("eMBankkode", "EM_Bankkode");
        javaToBONameMapping.put("eMValutadatum", "EM_Valutadatum");
        javaToBONameMapping.put("eMBlokkeerAutoBet", "EM_BlokkeerAuto_bet_");
        javaToBONameMapping.put("eMIndividueel4", "EM_Individueel4");
        javaToBONameMapping.put("eMRelatie", "EM_Relatie");
        javaToBONameMapping.put("eMReserve", "EM_Reserve");
    }

    /**
     * Private, so inst stays the only instance. The body is empty because all state is static.
     */
    private PersistenceMetaDataExterneMutatie() {
    }

    /**
     * Entry point for callers. The first call triggers class initialization, so the returned
     * instance always sees the filled tables.
     */
    public static PersistenceMetaData getInstance() {
        return inst;
    }

    /**
     * This metadata persists its own object, so the persisting metadata is this same singleton.
     */
    public PersistenceMetaData getPersistingPMD() {
        return inst;
    }

    /**
     * The string "ExterneMutatie" is also passed as the object name to ORMapping in
     * getTableName(provider) and getFieldName(name, provider). Changing it in one place but not
     * the others would make those lookups use different keys.
     */
    public String getBusinessObjectName() {
        return "ExterneMutatie";
    }

    /**
     * Generic lookup for any object name. ORMapping receives the name and, as the proposed table,
     * its upper-cased form: "ExterneMutatie" proposes "EXTERNEMUTATIE" here, unlike the "FAKPEM"
     * proposed by the one-argument form. objectName must not be null, because toUpperCase is
     * called on it first.
     */
    public String getTableName(String objectName, ConnectionProvider provider) {
        return provider.getORMapping().getTableName(objectName, objectName.toUpperCase());
    }

    /**
     * Table name for this object. ORMapping receives the business-object name and the proposed
     * name "FAKPEM". The result carries no prefix; getTableDefinition adds provider.getPrefix() in
     * front of it.
     */
    @Override
    public String getTableName(ConnectionProvider provider) {
        return provider.getORMapping().getTableName("ExterneMutatie", "FAKPEM");
    }

    /**
     * Looks up by business-object name: "EM_Bedrag" gives "EM. Bedrag", while the Java name
     * "eMBedrag" gives null.
     */
    public String getFieldDescription(String name) {
        return (String) fieldDescriptions.get(name);
    }

    /**
     * Generic column lookup for another object. The proposed column is the upper-cased field name,
     * so ("EM_Bedrag", "X", provider) proposes "EM_BEDRAG" rather than "GAHAVA". fieldName must
     * not be null, since toUpperCase is called on it.
     */
    public String getFieldName(String fieldName, String objectName, ConnectionProvider provider) {
        return provider.getORMapping().getTableFieldName(fieldName, objectName, fieldName.toUpperCase());
    }

    /**
     * Column lookup for this object by business-object name. ORMapping gets the name,
     * "ExterneMutatie", and the proposed column from fieldNames, e.g. "EM_Bedrag" with "GAHAVA".
     * For a name missing from fieldNames the proposed column is null, and ORMapping decides the
     * result. getTableDefinition, getColumnDefinitions and getConstraintDefinitions all resolve
     * their column names through this method.
     */
    @Override
    public String getFieldName(String name, ConnectionProvider provider) {
        return provider.getORMapping().getTableFieldName(name, "ExterneMutatie", (String) fieldNames.get(name));
    }

    /**
     * Two-step translation: javaToBONameMapping turns the Java name into a business-object name,
     * then getFieldName(name, provider) resolves the column. Trace: "eMTellingBedrag" becomes
     * "__EM_TellingBedrag", which proposes "GAQVNB". An unknown Java name yields null at the first
     * step, and that null is then passed on as both the name and the proposed column.
     */
    public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider provider) {
        return getFieldName((String) javaToBONameMapping.get(javaFieldName), provider);
    }

    /**
     * Returns the same text as getBusinessObjectName.
     */
    public String getTableDescription() {
        return "ExterneMutatie";
    }

    /**
     * Builds the CREATE TABLE statement. The provider prefix goes in front of the resolved table
     * name, and every column name passes through getFieldName so ORMapping overrides apply. Each
     * column is NOT NULL. The numeric columns get DEFAULT 0 and the others DEFAULT ''. Types come
     * from getSQLDefinition(type, length, scale); for example ("BigDecimal", 5, 2) for the
     * percentage fields and ("long", 18, 0) for objId. The column order here matches the row order
     * of getColumnDefinitions, so both have to be edited together.
     */
    public String getTableDefinition(ConnectionProvider provider) {
        // The whole statement is one string concatenation. Entries are separated by a tab and a
        // comma, and the list closes with a tab and ")". No primary key appears in it; that
        // constraint comes separately from getConstraintDefinitions. Adding a field requires an
        // entry here, a row in getColumnDefinitions with a larger array, and entries in
        // javaVariableNames, fieldNames, fieldDescriptions and javaToBONameMapping. Otherwise the
        // DDL and the lookups disagree.
        return new String("CREATE TABLE " + provider.getPrefix() + getTableName(provider) + " (" + getFieldName("objId", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 18, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Individueel2", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Stuknummer", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 12, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Fakt_Afw_Vervaldatum", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Afw_Toerek_Bedrag", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("__EM_TellingKostendrager", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Aantal", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("__EM_TellingKostenplaats", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Individueel3", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 15, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Individueel5", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_BlokkeerAanmaning", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Afw_G-rek_Rel_BGVN", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("__EM_TellingRekening", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Omschrijving", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 25, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Periodeverdeling", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("__EM_TellingAktiviteit", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("__EM_Dagboek", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("__EM_Bedragsteken", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Rekening", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Omrekeneenheid", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Prestatie", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_BoekjaarVerdelenT_M", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Aktiviteit", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Blokkeringskode", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_RelatieStamkode", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 2, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Toerekening", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Fakt_Perc_1G-rek_", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Fakt_Nummer", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 9, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("__EM_TellingPrestatie", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Afw_Toerek_Rekening", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Toerek_Grondslag", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("__EM_Dagboektelling", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Boekdatum", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("__EM_Boekjaar", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("__EM_TellingBedrag", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Bedrag", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Kombinatie", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Fakt_Perc_2G-rek_", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Faktuurkode", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_KorrektiekodeD_C", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("__EM_Administratie", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_AfwijkendeKoers", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 10, 6) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Afw_Rel_BGVolgnr_", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_AfwijkendePeriode", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Fakt_Datum", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Individueel8", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("__EM_Volgnummer", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 5, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_PeriodeVerdelenT_M", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Afw_Administratie", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Kostendrager", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("__EM_TellingAantal", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_MutatieBlokkade", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Individueel7", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Individueel1", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Fakt_AanduidingExt_", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 12, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Individueel6", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_AfwijkendBoekjaar", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_BedragVreemdGeld", provider) + " " + provider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Afw_Toerek_Perc_", provider) + " " + provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Transaktienummer", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 5, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("__EM_Schermnummer", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 2, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Valuta", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Kostenplaats", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("__EM_Boekingsperiode", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_Koersverschil", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Bankkode", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Valutadatum", provider) + " " + provider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t," + getFieldName("EM_BlokkeerAuto_bet_", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Individueel4", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 15, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Relatie", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + getFieldName("EM_Reserve", provider) + " " + provider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t)");
    }

    /**
     * Returns one row per column, in the same order as the CREATE TABLE statement. Each row holds
     * the physical name, the SQL type from DBMapping, the default literal, the nullability text
     * with its leading space, and the description. Row 0 is objId and row 70 is EM_Reserve.
     */
    public String[][] getColumnDefinitions(ConnectionProvider provider) {
        // 71 rows, one for each key of fieldNames. The outer length must grow with every added
        // column, or the next index assignment throws ArrayIndexOutOfBoundsException.
        String[][] columnDefinitions = new String[71][4];
        // The numeric columns have the default "0", the others "''".
        columnDefinitions[0] = new String[]{getFieldName("objId", provider), provider.getDBMapping().getSQLDefinition("long", 18, 0), "0", " NOT NULL", "Object Id"};
        columnDefinitions[1] = new String[]{getFieldName("EM_Individueel2", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Individueel 2"};
        // The fifth element repeats the fieldDescriptions text as a literal rather than calling
        // getFieldDescription, so a wording change has to be made in both places.
        columnDefinitions[2] = new String[]{getFieldName("EM_Stuknummer", provider), provider.getDBMapping().getSQLDefinition("String", 12, 0), "''", " NOT NULL", "EM. Stuknummer"};
        columnDefinitions[3] = new String[]{getFieldName("EM_Fakt_Afw_Vervaldatum", provider), provider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "EM. Fakt. Afw.Vervaldatum"};
        columnDefinitions[4] = new String[]{getFieldName("EM_Afw_Toerek_Bedrag", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Afw. Toerek. Bedrag"};
        columnDefinitions[5] = new String[]{getFieldName("__EM_TellingKostendrager", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Telling Kostendrager"};
        columnDefinitions[6] = new String[]{getFieldName("EM_Aantal", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Aantal"};
        columnDefinitions[7] = new String[]{getFieldName("__EM_TellingKostenplaats", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Telling Kostenplaats"};
        columnDefinitions[8] = new String[]{getFieldName("EM_Individueel3", provider), provider.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "EM. Individueel 3"};
        columnDefinitions[9] = new String[]{getFieldName("EM_Individueel5", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "EM. Individueel 5"};
        columnDefinitions[10] = new String[]{getFieldName("EM_BlokkeerAanmaning", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "EM. Blokkeer Aanmaning"};
        // int columns carry only a length, e.g. ("int", 2, 0), and like the long and BigDecimal
        // columns they default to "0".
        columnDefinitions[11] = new String[]{getFieldName("EM_Afw_G-rek_Rel_BGVN", provider), provider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "EM. Afw. G-rek. Rel.BG VN"};
        columnDefinitions[12] = new String[]{getFieldName("__EM_TellingRekening", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Telling Rekening"};
        columnDefinitions[13] = new String[]{getFieldName("EM_Omschrijving", provider), provider.getDBMapping().getSQLDefinition("String", 25, 0), "''", " NOT NULL", "EM. Omschrijving"};
        columnDefinitions[14] = new String[]{getFieldName("EM_Periodeverdeling", provider), provider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "EM. Periodeverdeling"};
        columnDefinitions[15] = new String[]{getFieldName("__EM_TellingAktiviteit", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Telling Aktiviteit"};
        columnDefinitions[16] = new String[]{getFieldName("__EM_Dagboek", provider), provider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "EM. Dagboek"};
        columnDefinitions[17] = new String[]{getFieldName("__EM_Bedragsteken", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "EM. Bedragsteken"};
        columnDefinitions[18] = new String[]{getFieldName("EM_Rekening", provider), provider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "EM. Rekening"};
        columnDefinitions[19] = new String[]{getFieldName("EM_Omrekeneenheid", provider), provider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "EM. Omrekeneenheid"};
        columnDefinitions[20] = new String[]{getFieldName("EM_Prestatie", provider), provider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "EM. Prestatie"};
        columnDefinitions[21] = new String[]{getFieldName("EM_BoekjaarVerdelenT_M", provider), provider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "EM. Boekjaar Verdelen T M"};
        columnDefinitions[22] = new String[]{getFieldName("EM_Aktiviteit", provider), provider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "EM. Aktiviteit"};
        columnDefinitions[23] = new String[]{getFieldName("EM_Blokkeringskode", provider), provider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "EM. Blokkeringskode"};
        columnDefinitions[24] = new String[]{getFieldName("EM_RelatieStamkode", provider), provider.getDBMapping().getSQLDefinition("String", 2, 0), "''", " NOT NULL", "EM. Relatie Stamkode"};
        columnDefinitions[25] = new String[]{getFieldName("EM_Toerekening", provider), provider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "EM. Toerekening"};
        // BigDecimal rows pass precision and scale: ("BigDecimal", 5, 2) here, and likewise for
        // EM_Fakt_Perc_2G-rek_ and EM_Afw_Toerek_Perc_.
        columnDefinitions[26] = new String[]{getFieldName("EM_Fakt_Perc_1G-rek_", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0", " NOT NULL", "EM. Fakt. Perc. 1 G-rek."};
        columnDefinitions[27] = new String[]{getFieldName("EM_Fakt_Nummer", provider), provider.getDBMapping().getSQLDefinition("int", 9, 0), "0", " NOT NULL", "EM. Fakt. Nummer"};
        columnDefinitions[28] = new String[]{getFieldName("__EM_TellingPrestatie", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Telling Prestatie"};
        columnDefinitions[29] = new String[]{getFieldName("EM_Afw_Toerek_Rekening", provider), provider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "EM. Afw. Toerek. Rekening"};
        columnDefinitions[30] = new String[]{getFieldName("EM_Toerek_Grondslag", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Toerek. Grondslag"};
        columnDefinitions[31] = new String[]{getFieldName("__EM_Dagboektelling", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Dagboektelling"};
        columnDefinitions[32] = new String[]{getFieldName("EM_Boekdatum", provider), provider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "EM. Boekdatum"};
        columnDefinitions[33] = new String[]{getFieldName("__EM_Boekjaar", provider), provider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "EM. Boekjaar"};
        columnDefinitions[34] = new String[]{getFieldName("__EM_TellingBedrag", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Telling bedrag"};
        columnDefinitions[35] = new String[]{getFieldName("EM_Bedrag", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Bedrag"};
        columnDefinitions[36] = new String[]{getFieldName("EM_Kombinatie", provider), provider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "EM. Kombinatie"};
        columnDefinitions[37] = new String[]{getFieldName("EM_Fakt_Perc_2G-rek_", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0", " NOT NULL", "EM. Fakt. Perc. 2 G-rek."};
        columnDefinitions[38] = new String[]{getFieldName("EM_Faktuurkode", provider), provider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "EM. Faktuurkode"};
        columnDefinitions[39] = new String[]{getFieldName("EM_KorrektiekodeD_C", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "EM. Korrektiekode D C"};
        columnDefinitions[40] = new String[]{getFieldName("__EM_Administratie", provider), provider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "EM. Administratie"};
        // EM_AfwijkendeKoers is the only column with scale 6: ("BigDecimal", 10, 6).
        columnDefinitions[41] = new String[]{getFieldName("EM_AfwijkendeKoers", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 10, 6), "0", " NOT NULL", "EM. Afwijkende koers"};
        columnDefinitions[42] = new String[]{getFieldName("EM_Afw_Rel_BGVolgnr_", provider), provider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "EM. Afw. Rel. BG Volgnr."};
        columnDefinitions[43] = new String[]{getFieldName("EM_AfwijkendePeriode", provider), provider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "EM. Afwijkende periode"};
        columnDefinitions[44] = new String[]{getFieldName("EM_Fakt_Datum", provider), provider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "EM. Fakt. Datum"};
        columnDefinitions[45] = new String[]{getFieldName("EM_Individueel8", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "EM. Individueel 8"};
        columnDefinitions[46] = new String[]{getFieldName("__EM_Volgnummer", provider), provider.getDBMapping().getSQLDefinition("int", 5, 0), "0", " NOT NULL", "EM. Volgnummer"};
        columnDefinitions[47] = new String[]{getFieldName("EM_PeriodeVerdelenT_M", provider), provider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "EM. Periode Verdelen T M"};
        columnDefinitions[48] = new String[]{getFieldName("EM_Afw_Administratie", provider), provider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "EM. Afw. Administratie"};
        columnDefinitions[49] = new String[]{getFieldName("EM_Kostendrager", provider), provider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "EM. Kostendrager"};
        columnDefinitions[50] = new String[]{getFieldName("__EM_TellingAantal", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Telling Aantal"};
        columnDefinitions[51] = new String[]{getFieldName("EM_MutatieBlokkade", provider), provider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "EM. Mutatie Blokkade"};
        columnDefinitions[52] = new String[]{getFieldName("EM_Individueel7", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "EM. Individueel 7"};
        columnDefinitions[53] = new String[]{getFieldName("EM_Individueel1", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Individueel 1"};
        columnDefinitions[54] = new String[]{getFieldName("EM_Fakt_AanduidingExt_", provider), provider.getDBMapping().getSQLDefinition("String", 12, 0), "''", " NOT NULL", "EM. Fakt. Aanduiding Ext."};
        columnDefinitions[55] = new String[]{getFieldName("EM_Individueel6", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "EM. Individueel 6"};
        columnDefinitions[56] = new String[]{getFieldName("EM_AfwijkendBoekjaar", provider), provider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "EM. Afwijkend Boekjaar"};
        columnDefinitions[57] = new String[]{getFieldName("EM_BedragVreemdGeld", provider), provider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "EM. Bedrag Vreemd Geld"};
        columnDefinitions[58] = new String[]{getFieldName("EM_Afw_Toerek_Perc_", provider), provider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0", " NOT NULL", "EM. Afw. Toerek. Perc."};
        columnDefinitions[59] = new String[]{getFieldName("EM_Transaktienummer", provider), provider.getDBMapping().getSQLDefinition("int", 5, 0), "0", " NOT NULL", "EM. Transaktienummer"};
        columnDefinitions[60] = new String[]{getFieldName("__EM_Schermnummer", provider), provider.getDBMapping().getSQLDefinition("String", 2, 0), "''", " NOT NULL", "EM. Schermnummer"};
        columnDefinitions[61] = new String[]{getFieldName("EM_Valuta", provider), provider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "EM. Valuta"};
        columnDefinitions[62] = new String[]{getFieldName("EM_Kostenplaats", provider), provider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "EM. Kostenplaats"};
        columnDefinitions[63] = new String[]{getFieldName("__EM_Boekingsperiode", provider), provider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "EM. Boekingsperiode"};
        columnDefinitions[64] = new String[]{getFieldName("EM_Koersverschil", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "EM. Koersverschil"};
        columnDefinitions[65] = new String[]{getFieldName("EM_Bankkode", provider), provider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "EM. Bankkode"};
        columnDefinitions[66] = new String[]{getFieldName("EM_Valutadatum", provider), provider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "EM. Valutadatum"};
        columnDefinitions[67] = new String[]{getFieldName("EM_BlokkeerAuto_bet_", provider), provider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "EM. Blokkeer Auto.bet."};
        columnDefinitions[68] = new String[]{getFieldName("EM_Individueel4", provider), provider.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "EM. Individueel 4"};
        columnDefinitions[69] = new String[]{getFieldName("EM_Relatie", provider), provider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "EM. Relatie"};
        // Last row, index 70. Its ("String", 30, 0) matches the final column of the CREATE TABLE
        // statement.
        columnDefinitions[70] = new String[]{getFieldName("EM_Reserve", provider), provider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "EM. Reserve"};
        // The array is built fresh on each call, so a caller may change it without affecting later
        // calls or other users.
        return columnDefinitions;
    }

    /**
     * Returns a new empty map on every call, so callers receive no index definitions for this
     * table.
     */
    public Map getIndexDefinitions(ConnectionProvider provider) {
        HashMap map = new HashMap();
        if (provider.getDBMapping().addConstraintForeignKeyColumns()) {
        }
        return map;
    }

    /**
     * Returns exactly one constraint, keyed by its unprefixed name. The SQL text starts with a
     * space and puts provider.getPrefix() before the constraint name. With a prefix "T_" it reads
     * " CONSTRAINT T_JSQL_PK_EXTERNEMUTATIE PRIMARY KEY(...)", with the objId column inside the
     * parentheses as resolved by getFieldName.
     */
    public Map getConstraintDefinitions(ConnectionProvider provider) {
        HashMap map = new HashMap();
        // The map key and the constraint name differ by the prefix, so code looking the entry up
        // must use the bare "JSQL_PK_EXTERNEMUTATIE".
        map.put("JSQL_PK_EXTERNEMUTATIE", " CONSTRAINT " + provider.getPrefix() + "JSQL_PK_EXTERNEMUTATIE PRIMARY KEY(" + getFieldName("objId", provider) + ")");
        return map;
    }

    /**
     * This object declares no relation fields, so no column pairs exist for any name; callers get
     * null rather than an empty array.
     */
    public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider provider) {
        return (String[][]) null;
    }

    /**
     * The same holds for many-to-many pairs, whatever type is passed.
     */
    public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider provider, String type) {
        return (String[][]) null;
    }

    /**
     * Reads relationPMDs, which the initializer never fills, so the result is null for every name.
     */
    public PersistenceMetaData getRelationPersistenceMetaData(String javaFieldName) {
        return (PersistenceMetaData) relationPMDs.get(javaFieldName);
    }

    /**
     * Returns null for every name, as relationType holds no entries.
     */
    public String getRelationType(String javaVariableNameOfRelation) {
        return (String) relationType.get(javaVariableNameOfRelation);
    }

    /**
     * Returns null for every name, as relationMultiplicity holds no entries.
     */
    public String getRelationMultiplicity(String javaVariableNameOfRelation) {
        return (String) relationMultiplicity.get(javaVariableNameOfRelation);
    }

    /**
     * Two steps: associatedTables supplies the business-object name of the association table, and
     * the two-argument getTableName resolves it through ORMapping. A name must be registered in
     * associatedTables before this is called, because the second step calls toUpperCase on it.
     */
    public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider provider) {
        return getTableName((String) associatedTables.get(javaVariableNameOfRelation), provider);
    }

    /**
     * Returns false for every name, as backwardReferenceVariableNames stays empty.
     */
    public boolean isBackwardReference(String javaVariableNameOfRelation) {
        return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
    }

    /**
     * Returns the static set itself, not a copy. Any change a caller makes is seen by every later
     * user of this metadata, including containsJavaVariable.
     */
    public Set getJavaVariableNames() {
        return javaVariableNames;
    }

    /**
     * Returns the live static set, which holds only "objId"; changes made through it affect every
     * caller.
     */
    public Set getJavaPKFieldNames() {
        return javaPKVariableNames;
    }

    /**
     * Exact, case-sensitive match on Java names: "eMBedrag" is true, but the business-object name
     * "EM_Bedrag" is false.
     */
    public boolean containsJavaVariable(String javaFieldName) {
        return javaVariableNames.contains(javaFieldName);
    }

    /**
     * True because this object owns its own table, whose statement getTableDefinition builds.
     */
    public boolean definesTable() {
        return true;
    }

    /**
     * Exact class-name match, so a subclass of ExterneMutatie_Impl gives false, and a null object
     * throws NullPointerException at getClass.
     */
    public boolean isPersistable(Object object) {
        return persistables.contains(object.getClass().getName());
    }

    /**
     * No class-name constraint is defined for this table, so the answer is null.
     */
    public String getClassNameConstraint(ConnectionProvider provider) {
        return null;
    }

    /**
     * Returns a new empty map on each call, as no associative tables belong to this object.
     */
    public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
        return new HashMap();
    }
}
