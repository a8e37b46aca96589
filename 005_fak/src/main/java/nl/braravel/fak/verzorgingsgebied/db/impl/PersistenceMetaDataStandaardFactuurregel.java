/*
 * Supplies fixed persistence metadata for one business object, StandaardFactuurregel, to a generic
 * SQL persistence layer. It covers which Java fields the object has, which two form the primary
 * key, each field's column code and description, and the SQL that creates its table. Static blocks
 * fill name sets and lookup maps once at class load, and one shared instance reads them. Field
 * names pass from Java variable name to business-object name to column code, and every table and
 * column name is finally resolved through the ORMapping of the ConnectionProvider passed in. The
 * table script, the column array and the key constraint all use that path.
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
 * One shared instance serves every caller. All data lives in static collections, so the instance
 * methods only read them and call into the ConnectionProvider handed in. Their results therefore
 * depend on that connection's mappings as well as on this class.
 */
public class PersistenceMetaDataStandaardFactuurregel
implements ExtendedPersistenceMetaData
{
    /**
     * Sixty Java variable names of the persistable class, one per column. containsJavaVariable
     * checks against this set, and getJavaVariableNames hands out this very set, so a change made
     * through that reference is seen by every later caller.
     */
    private static Set javaVariableNames;
    /**
     * Java names of the two key fields, stdFNummer and stdFrNummer. Being a HashSet it keeps no
     * order; the column order of the key is fixed only in getConstraintDefinitions.
     */
    private static Set javaPKVariableNames;
    /**
     * Fully qualified class names that isPersistable accepts. Only the one implementation class is
     * added, and matching is on the exact runtime class name.
     */
    private static Set persistables;
    /**
     * Relation names for which isBackwardReference answers true. No name is ever added in this
     * class, so the set stays empty.
     */
    private static Set backwardReferenceVariableNames;
    /**
     * Relation name to relation type, read by getRelationType. Nothing is put here, so every
     * lookup yields null.
     */
    private static HashMap relationType;
    /**
     * Relation name to multiplicity, read by getRelationMultiplicity. It is never filled, so
     * lookups yield null.
     */
    private static HashMap relationMultiplicity;
    /**
     * Business-object field name, as std_frNummer, to the column code this class offers for it,
     * here SRA9NB. getFieldName passes the code to the connection's ORMapping rather than using it
     * directly in SQL.
     */
    private static HashMap fieldNames;
    /**
     * Business-object field name to a readable description, returned by getFieldDescription. The
     * same texts are written again as literals in getColumnDefinitions, and nothing keeps the two
     * in step.
     */
    private static HashMap fieldDescriptions;
    /**
     * Java variable name to business-object field name. This is the first step when a caller
     * starts from a Java field; getFieldNameForJavaField chains it into fieldNames.
     */
    private static HashMap javaToBONameMapping;
    /**
     * Relation name to the metadata of the related object, read by getRelationPersistenceMetaData.
     * This class puts nothing in it, so lookups yield null.
     */
    private static HashMap relationPMDs;
    /**
     * Relation name to the business-object name of an association table, read by
     * getAssociationTableName.
     */
    private static HashMap associatedTables;
    private static HashMap associatedTableDefinitions;
    /**
     * The single instance returned by getInstance and getPersistingPMD. The constructor is private
     * and this is the only place that calls it.
     */
    private static PersistenceMetaData inst;
    static {
        // Every collection is created here before the second static block fills them. Java runs
        // static initializers in textual order, so placing this block after the other would make
        // its add and put calls fail on null fields.
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames = new HashSet();
        PersistenceMetaDataStandaardFactuurregel.javaPKVariableNames = new HashSet();
        PersistenceMetaDataStandaardFactuurregel.persistables = new HashSet();
        PersistenceMetaDataStandaardFactuurregel.backwardReferenceVariableNames = new HashSet();
        PersistenceMetaDataStandaardFactuurregel.relationType = new HashMap();
        PersistenceMetaDataStandaardFactuurregel.relationMultiplicity = new HashMap();
        PersistenceMetaDataStandaardFactuurregel.fieldNames = new HashMap();
        PersistenceMetaDataStandaardFactuurregel.fieldDescriptions = new HashMap();
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping = new HashMap();
        PersistenceMetaDataStandaardFactuurregel.relationPMDs = new HashMap();
        PersistenceMetaDataStandaardFactuurregel.associatedTables = new HashMap();
        PersistenceMetaDataStandaardFactuurregel.associatedTableDefinitions = new HashMap();
        // The instance can be created before the maps are filled because the constructor does
        // nothing. Every method reads the static collections only when it is called, by which time
        // both blocks have run.
        PersistenceMetaDataStandaardFactuurregel.inst = new PersistenceMetaDataStandaardFactuurregel();
    }
    static {
        // Only this exact class name passes isPersistable. A subclass or proxy reports a different
        // getClass().getName() and is rejected.
        PersistenceMetaDataStandaardFactuurregel.persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.StandaardFactuurregel_Impl");
        // The sixty names below must stay in step with javaToBONameMapping, fieldNames,
        // fieldDescriptions and both SQL builders. None of these is derived from another, so
        // adding or renaming a column means editing each list by hand.
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrGRekeningJN");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrNummer");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrIndividueel4");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrMutatieIndiv7");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("timDatum");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrAantal");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrMutatieIndiv6");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrMutatieIndiv8");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrPeriodeverdeling");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("termijnkode");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrFACMutInd");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrAantalDecAantal");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrEenheid");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrOmschrijving2");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrBoekjaarTot");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrPeriodeTM");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrIndividueel1");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrMutatieIndiv4");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrKostenplaats");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("timGebruiker");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrSubproject");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrAfwPeriode");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrToerekeningBTW");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrInvoerVerplicht");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrPrijsPer");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrMutatieIndiv3");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrMutatieIndiv5");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrAfwBoekjaar");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("bouwsteencode");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrMutatieIndiv1");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrPeriodeTot");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrIndividueel3");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrBoekjaarTM");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("timTijd");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrWerksoort");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrAktiviteit");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrAfwAdministratie");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrSoortRegel");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrMedewerker");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrDatum");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrBedrag");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrOmschrijvingKopp");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFNummer");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrKombinatiekode");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrMutatieIndiv2");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrIndividueel2");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrPrijs");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrToerekeningKort");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrPrestatie");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrArtikelnummer");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrKostendrager");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrKorrektiekodeDC");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("timWerkstation");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrRekening");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrDossiernummer");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrIndividueel5");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrHoofdproject");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrKortingspercentage");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrStatistiek3");
        PersistenceMetaDataStandaardFactuurregel.javaVariableNames.add("stdFrOmschrijving1");
        // These key entries are Java names. The constraint builder refers to the same two fields
        // by their business-object names, std_fNummer and std_frNummer.
        PersistenceMetaDataStandaardFactuurregel.javaPKVariableNames.add("stdFNummer");
        PersistenceMetaDataStandaardFactuurregel.javaPKVariableNames.add("stdFrNummer");
        // Keys here are business-object names, not Java names, and they keep their hyphens and
        // underscores. For example, std_frG-rekeningJ_n maps to SRIIST, which is the code offered
        // to the connection's ORMapping for that column.
        fieldNames.put("std_frG-rekeningJ_n", "SRIIST");
        fieldNames.put("std_frNummer", "SRA9NB");
        fieldNames.put("std_frIndividueel4", "SRBCNA");
        fieldNames.put("std_frMutatieIndiv_7", "SRBINA");
        fieldNames.put("tim_Datum", "SRAODT");
        fieldNames.put("std_frAantal", "SRAIQT");
        fieldNames.put("std_frMutatieIndiv_6", "SRBHNA");
        fieldNames.put("std_frMutatieIndiv_8", "SRBJNA");
        fieldNames.put("std_frPeriodeverdeling", "SRCNCD");
        fieldNames.put("termijnkode", "SRBLCD");
        fieldNames.put("std_frFACMutInd", "SRW1ST");
        fieldNames.put("std_frAantalDec_Aantal", "SRBANB");
        fieldNames.put("std_frEenheid", "SRCGCD");
        fieldNames.put("std_frOmschrijving2", "SRAVTX");
        fieldNames.put("std_frBoekjaarTot", "SRFUDD");
        fieldNames.put("std_frPeriodeT_m", "SRRLNB");
        fieldNames.put("std_frIndividueel1", "SRA9NA");
        fieldNames.put("std_frMutatieIndiv_4", "SRBFNA");
        fieldNames.put("std_frKostenplaats", "SRCMCD");
        fieldNames.put("tim_Gebruiker", "SRABVN");
        fieldNames.put("std_frSubproject", "SRBXDD");
        fieldNames.put("std_frAfw_Periode", "SRBBNB");
        fieldNames.put("std_frToerekeningBTW", "SRCPCD");
        fieldNames.put("std_frInvoerVerplicht", "SRHCST");
        fieldNames.put("std_frPrijsPer", "SRAJQT");
        fieldNames.put("std_frMutatieIndiv_3", "SRBENA");
        fieldNames.put("std_frMutatieIndiv_5", "SRBGNA");
        fieldNames.put("std_frAfw_Boekjaar", "SRCJCD");
        fieldNames.put("bouwsteencode", "SRWUOB");
        fieldNames.put("std_frMutatieIndiv_1", "SRBCNB");
        fieldNames.put("std_frPeriodeTot", "SRRQNB");
        fieldNames.put("std_frIndividueel3", "SRBBNA");
        fieldNames.put("std_frBoekjaarT_m", "SRESDD");
        fieldNames.put("tim_Tijd", "SRAATM");
        fieldNames.put("std_frWerksoort", "SRBYDD");
        fieldNames.put("std_frAktiviteit", "SRCKCD");
        fieldNames.put("std_frAfw_Administratie", "SRCHCD");
        fieldNames.put("std_frSoortRegel", "SRBJST");
        fieldNames.put("std_frMedewerker", "SRBZDD");
        fieldNames.put("std_frDatum", "SRAIDT");
        fieldNames.put("std_frBedrag", "SRAPVA");
        fieldNames.put("std_frOmschrijvingKopp_", "SRBIST");
        // std_fNummer and std_frNummer are the two key columns. Their resolved names end up inside
        // the PRIMARY KEY clause built by getConstraintDefinitions.
        fieldNames.put("std_fNummer", "SRA4NB");
        fieldNames.put("std_frKombinatiekode", "SRO8CD");
        fieldNames.put("std_frMutatieIndiv_2", "SRBDNB");
        fieldNames.put("std_frIndividueel2", "SRBANA");
        fieldNames.put("std_frPrijs", "SRACPR");
        fieldNames.put("std_frToerekeningKort_", "SRCQCD");
        fieldNames.put("std_frPrestatie", "SRCRCD");
        fieldNames.put("std_frArtikelnummer", "SRCICD");
        fieldNames.put("std_frKostendrager", "SRCLCD");
        fieldNames.put("std_frKorrektiekodeD_C", "SRL3ST");
        fieldNames.put("tim_Werkstation", "SRAEVN");
        fieldNames.put("std_frRekening", "SRCOCD");
        fieldNames.put("std_frDossiernummer", "SRFVDD");
        fieldNames.put("std_frIndividueel5", "SRBDNA");
        fieldNames.put("std_frHoofdproject", "SRBWDD");
        fieldNames.put("std_frKortingspercentage", "SRAUPC");
        fieldNames.put("std_frStatistiek3", "SRFTDD");
        fieldNames.put("std_frOmschrijving1", "SRAUTX");
        // Descriptions are keyed by the same business-object names as fieldNames. A name missing
        // here makes getFieldDescription return null rather than fail.
        fieldDescriptions.put("std_frG-rekeningJ_n", "std.fr G-rekening j n");
        fieldDescriptions.put("std_frNummer", "std.fr nummer");
        fieldDescriptions.put("std_frIndividueel4", "std.fr individueel 4");
        fieldDescriptions.put("std_frMutatieIndiv_7", "std.fr mutatie indiv. 7");
        fieldDescriptions.put("tim_Datum", "tim. datum");
        fieldDescriptions.put("std_frAantal", "std.fr aantal");
        fieldDescriptions.put("std_frMutatieIndiv_6", "std.fr mutatie indiv. 6");
        fieldDescriptions.put("std_frMutatieIndiv_8", "std.fr mutatie indiv. 8");
        fieldDescriptions.put("std_frPeriodeverdeling", "std.fr periodeverdeling");
        fieldDescriptions.put("termijnkode", "termijnkode");
        fieldDescriptions.put("std_frFACMutInd", "std.fr FAC Mut Ind");
        fieldDescriptions.put("std_frAantalDec_Aantal", "std.fr aantal dec. aantal");
        fieldDescriptions.put("std_frEenheid", "std.fr eenheid");
        fieldDescriptions.put("std_frOmschrijving2", "std.fr omschrijving 2");
        fieldDescriptions.put("std_frBoekjaarTot", "std.fr boekjaar tot");
        fieldDescriptions.put("std_frPeriodeT_m", "std.fr Periode t m");
        fieldDescriptions.put("std_frIndividueel1", "std.fr individueel 1");
        fieldDescriptions.put("std_frMutatieIndiv_4", "std.fr mutatie indiv. 4");
        fieldDescriptions.put("std_frKostenplaats", "std.fr kostenplaats");
        fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
        fieldDescriptions.put("std_frSubproject", "std.fr Subproject");
        fieldDescriptions.put("std_frAfw_Periode", "std.fr afw. periode");
        fieldDescriptions.put("std_frToerekeningBTW", "std.fr toerekening BTW");
        fieldDescriptions.put("std_frInvoerVerplicht", "std.fr invoer verplicht");
        fieldDescriptions.put("std_frPrijsPer", "std.fr prijs per");
        fieldDescriptions.put("std_frMutatieIndiv_3", "std.fr mutatie indiv. 3");
        fieldDescriptions.put("std_frMutatieIndiv_5", "std.fr mutatie indiv. 5");
        fieldDescriptions.put("std_frAfw_Boekjaar", "std.fr afw. boekjaar");
        fieldDescriptions.put("bouwsteencode", "bouwsteencode");
        fieldDescriptions.put("std_frMutatieIndiv_1", "std.fr mutatie indiv. 1");
        fieldDescriptions.put("std_frPeriodeTot", "std.fr periode tot");
        fieldDescriptions.put("std_frIndividueel3", "std.fr individueel 3");
        fieldDescriptions.put("std_frBoekjaarT_m", "std.fr Boekjaar t m");
        fieldDescriptions.put("tim_Tijd", "tim. tijd");
        fieldDescriptions.put("std_frWerksoort", "std.fr Werksoort");
        fieldDescriptions.put("std_frAktiviteit", "std.fr aktiviteit");
        fieldDescriptions.put("std_frAfw_Administratie", "std.fr afw. administratie");
        fieldDescriptions.put("std_frSoortRegel", "std.fr soort regel");
        fieldDescriptions.put("std_frMedewerker", "std.fr Medewerker");
        fieldDescriptions.put("std_frDatum", "std.fr datum");
        fieldDescriptions.put("std_frBedrag", "std.fr bedrag");
        fieldDescriptions.put("std_frOmschrijvingKopp_", "std.fr omschrijving kopp.");
        fieldDescriptions.put("std_fNummer", "std.f nummer");
        fieldDescriptions.put("std_frKombinatiekode", "std.fr kombinatiekode");
        fieldDescriptions.put("std_frMutatieIndiv_2", "std.fr mutatie indiv. 2");
        fieldDescriptions.put("std_frIndividueel2", "std.fr individueel 2");
        fieldDescriptions.put("std_frPrijs", "std.fr prijs");
        fieldDescriptions.put("std_frToerekeningKort_", "std.fr toerekening kort.");
        fieldDescriptions.put("std_frPrestatie", "std.fr prestatie");
        fieldDescriptions.put("std_frArtikelnummer", "std.fr artikelnummer");
        fieldDescriptions.put("std_frKostendrager", "std.fr kostendrager");
        fieldDescriptions.put("std_frKorrektiekodeD_C", "std.fr korrektiekode D C");
        fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
        fieldDescriptions.put("std_frRekening", "std.fr rekening");
        fieldDescriptions.put("std_frDossiernummer", "std.fr dossiernummer");
        fieldDescriptions.put("std_frIndividueel5", "std.fr individueel 5");
        fieldDescriptions.put("std_frHoofdproject", "std.fr Hoofdproject");
        fieldDescriptions.put("std_frKortingspercentage", "std.fr kortingspercentage");
        fieldDescriptions.put("std_frStatistiek3", "std.fr statistiek 3");
        fieldDescriptions.put("std_frOmschrijving1", "std.fr omschrijving 1");
        // Each Java name is the business-object name with underscores and hyphens removed and the
        // letter after them capitalised, but nothing computes that: every pair is written out. For
        // example, stdFrGRekeningJN maps to std_frG-rekeningJ_n. stdFrOmschrijvingKopp maps to
        // std_frOmschrijvingKopp_, whose trailing underscore must be kept exactly or the
        // fieldNames lookup misses.
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrGRekeningJN", "std_frG-rekeningJ_n");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrNummer", "std_frNummer");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrIndividueel4", "std_frIndividueel4");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrMutatieIndiv7", "std_frMutatieIndiv_7");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("timDatum", "tim_Datum");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrAantal", "std_frAantal");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrMutatieIndiv6", "std_frMutatieIndiv_6");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrMutatieIndiv8", "std_frMutatieIndiv_8");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrPeriodeverdeling", "std_frPeriodeverdeling");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("termijnkode", "termijnkode");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrFACMutInd", "std_frFACMutInd");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrAantalDecAantal", "std_frAantalDec_Aantal");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrEenheid", "std_frEenheid");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrOmschrijving2", "std_frOmschrijving2");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrBoekjaarTot", "std_frBoekjaarTot");
        // Here stdFrPeriodeTM drops the underscore of std_frPeriodeT_m and capitalises the m. The
        // same happens for stdFrBoekjaarTM below.
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrPeriodeTM", "std_frPeriodeT_m");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrIndividueel1", "std_frIndividueel1");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrMutatieIndiv4", "std_frMutatieIndiv_4");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrKostenplaats", "std_frKostenplaats");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrSubproject", "std_frSubproject");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrAfwPeriode", "std_frAfw_Periode");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrToerekeningBTW", "std_frToerekeningBTW");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrInvoerVerplicht", "std_frInvoerVerplicht");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrPrijsPer", "std_frPrijsPer");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrMutatieIndiv3", "std_frMutatieIndiv_3");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrMutatieIndiv5", "std_frMutatieIndiv_5");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrAfwBoekjaar", "std_frAfw_Boekjaar");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("bouwsteencode", "bouwsteencode");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrMutatieIndiv1", "std_frMutatieIndiv_1");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrPeriodeTot", "std_frPeriodeTot");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrIndividueel3", "std_frIndividueel3");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrBoekjaarTM", "std_frBoekjaarT_m");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("timTijd", "tim_Tijd");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrWerksoort", "std_frWerksoort");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrAktiviteit", "std_frAktiviteit");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrAfwAdministratie", "std_frAfw_Administratie");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrSoortRegel", "std_frSoortRegel");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrMedewerker", "std_frMedewerker");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrDatum", "std_frDatum");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrBedrag", "std_frBedrag");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrOmschrijvingKopp", "std_frOmschrijvingKopp_");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFNummer", "std_fNummer");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrKombinatiekode", "std_frKombinatiekode");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrMutatieIndiv2", "std_frMutatieIndiv_2");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrIndividueel2", "std_frIndividueel2");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrPrijs", "std_frPrijs");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrToerekeningKort", "std_frToerekeningKort_");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrPrestatie", "std_frPrestatie");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrArtikelnummer", "std_frArtikelnummer");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrKostendrager", "std_frKostendrager");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrKorrektiekodeDC", "std_frKorrektiekodeD_C");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrRekening", "std_frRekening");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrDossiernummer", "std_frDossiernummer");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrIndividueel5", "std_frIndividueel5");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrHoofdproject", "std_frHoofdproject");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrKortingspercentage", "std_frKortingspercentage");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrStatistiek3", "std_frStatistiek3");
        PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.put("stdFrOmschrijving1", "std_frOmschrijving1");
    }
    
    /**
     * Private and empty: all state is static, and the only instance is the one created in the
     * first static block.
     */
    private PersistenceMetaDataStandaardFactuurregel() {
    }
    
    /**
     * Returns the shared instance with PersistenceMetaData as its static type. Methods declared
     * only on ExtendedPersistenceMetaData need a cast.
     */
    public static PersistenceMetaData getInstance() {
        return PersistenceMetaDataStandaardFactuurregel.inst;
    }
    
    /**
     * Returns the same shared instance as getInstance, so the persisting metadata of this object
     * is the object itself.
     */
    public PersistenceMetaData getPersistingPMD() {
        return PersistenceMetaDataStandaardFactuurregel.inst;
    }
    
    /**
     * The same literal is written separately in the one-argument getTableName, the two-argument
     * getFieldName and getTableDescription, so a rename has to change all of them together.
     */
    public String getBusinessObjectName() {
        return "StandaardFactuurregel";
    }
    
    /**
     * Resolves a table name for any business object, not only this one. The ORMapping receives the
     * name and, as its second argument, the name upper-cased: StandaardFactuurregel gives
     * STANDAARDFACTUURREGEL. boName must not be null because toUpperCase is called on it.
     */
    public String getTableName(String boName, final ConnectionProvider dbID) {
        return dbID.getORMapping().getTableName(boName, boName.toUpperCase());
    }
    
    /**
     * For this object the name offered to the ORMapping is FAKPSR, not the upper-cased
     * business-object name the overload above would use. getTableDefinition calls this overload,
     * so the created table is named by whatever the ORMapping returns here.
     */
    public String getTableName(final ConnectionProvider dbID) {
        return dbID.getORMapping().getTableName("StandaardFactuurregel", "FAKPSR");
    }
    
    /**
     * Expects a business-object name such as std_frDatum, not the Java name stdFrDatum. An unknown
     * name yields null.
     */
    public String getFieldDescription(final String fieldName) {
        return (String)PersistenceMetaDataStandaardFactuurregel.fieldDescriptions.get(fieldName);
    }
    
    /**
     * Generic form for another business object. The name offered is just the field name
     * upper-cased, so std_frDatum gives STD_FRDATUM and fieldNames is not consulted. fieldName
     * must be non-null.
     */
    public String getFieldName(String fieldName, final String boName, final ConnectionProvider dbID) {
        return dbID.getORMapping().getTableFieldName(fieldName, boName, fieldName.toUpperCase());
    }
    
    /**
     * Every SQL builder in this class goes through this overload. It looks up the code for the
     * business-object field name and lets the connection's ORMapping return the final column name;
     * for example, std_frDatum is offered with code SRAIDT. A name absent from fieldNames is
     * passed on with null as its code.
     */
    public String getFieldName(final String fieldName, final ConnectionProvider dbID) {
        return dbID.getORMapping().getTableFieldName(fieldName, "StandaardFactuurregel", (String)PersistenceMetaDataStandaardFactuurregel.fieldNames.get(fieldName));
    }
    
    /**
     * Two lookups in a row: Java name to business-object name, then the overload above.
     * stdFrBedrag becomes std_frBedrag, and its code SRAPVA is offered to the ORMapping. An
     * unknown Java name gives null from the first map. Because HashMap accepts a null key, the
     * second lookup also yields null, so the ORMapping is called with null for both field name and
     * code.
     */
    public String getFieldNameForJavaField(final String fieldName, final ConnectionProvider dbID) {
        return this.getFieldName((String)PersistenceMetaDataStandaardFactuurregel.javaToBONameMapping.get(fieldName), dbID);
    }
    
    /**
     * Same literal as the business-object name. It is not the FAKPSR table name.
     */
    public String getTableDescription() {
        return "StandaardFactuurregel";
    }
    
    /**
     * Builds one CREATE TABLE statement. The connection prefix is followed directly by the
     * resolved table name, then each column as its resolved name, the SQL type the DB mapping
     * builds from a Java type name, a length and a scale, a default and NOT NULL. String columns
     * default to the empty string literal and numeric ones to 0. Each column ends with a tab and a
     * comma, and the last one ends with a tab and the closing parenthesis. The primary key is
     * added separately by getConstraintDefinitions.
     */
    public String getTableDefinition(final ConnectionProvider dbID) {
        // Column order here matches getColumnDefinitions index for index. The first column is
        // std_frG-rekeningJ_n as String with length 1, and the last is std_frOmschrijving1 as
        // String with length 30. std_frKortingspercentage is the only column whose third argument
        // is not 0: it is BigDecimal with 5 and 2.
        String retTableDefinition = new String("CREATE TABLE " + dbID.getPrefix() + this.getTableName(dbID) + " (" + this.getFieldName("std_frG-rekeningJ_n", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frNummer", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frIndividueel4", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 7, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frMutatieIndiv_7", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("tim_Datum", dbID) + " " + dbID.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frAantal", dbID) + " " + dbID.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frMutatieIndiv_6", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frMutatieIndiv_8", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frPeriodeverdeling", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("termijnkode", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frFACMutInd", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frAantalDec_Aantal", dbID) + " " + dbID.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frEenheid", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frOmschrijving2", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frBoekjaarTot", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frPeriodeT_m", dbID) + " " + dbID.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frIndividueel1", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frMutatieIndiv_4", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 15, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frKostenplaats", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("tim_Gebruiker", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frSubproject", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 14, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frAfw_Periode", dbID) + " " + dbID.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frToerekeningBTW", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frInvoerVerplicht", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frPrijsPer", dbID) + " " + dbID.getDBMapping().getSQLDefinition("int", 5, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frMutatieIndiv_3", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frMutatieIndiv_5", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frAfw_Boekjaar", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("bouwsteencode", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frMutatieIndiv_1", dbID) + " " + dbID.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frPeriodeTot", dbID) + " " + dbID.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frIndividueel3", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frBoekjaarT_m", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("tim_Tijd", dbID) + " " + dbID.getDBMapping().getSQLDefinition("int", 6, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frWerksoort", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 8, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frAktiviteit", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frAfw_Administratie", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frSoortRegel", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frMedewerker", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 8, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frDatum", dbID) + " " + dbID.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frBedrag", dbID) + " " + dbID.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frOmschrijvingKopp_", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_fNummer", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frKombinatiekode", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frMutatieIndiv_2", dbID) + " " + dbID.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frIndividueel2", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 3, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frPrijs", dbID) + " " + dbID.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frToerekeningKort_", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frPrestatie", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frArtikelnummer", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 15, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frKostendrager", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frKorrektiekodeD_C", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("tim_Werkstation", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frRekening", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frDossiernummer", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frIndividueel5", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frHoofdproject", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 14, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frKortingspercentage", dbID) + " " + dbID.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t," + this.getFieldName("std_frStatistiek3", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t," + this.getFieldName("std_frOmschrijving1", dbID) + " " + dbID.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t)");
        return retTableDefinition;
    }
    
    /**
     * Returns the same sixty columns as getTableDefinition, in the same order. Each row holds the
     * column name, the SQL type, the default literal, the NOT NULL clause with its leading space,
     * and the description. The descriptions are repeated literals, not read from
     * fieldDescriptions, so an edit to one must be copied to the other.
     */
    public String[][] getColumnDefinitions(final ConnectionProvider dbID) {
        // Sixty rows, one per column, each replaced below by its own array. Adding a column needs
        // both a larger first dimension and a new assignment; an index past the end throws
        // ArrayIndexOutOfBoundsException.
        final String[][] retColumnDefinitions = new String[60][4];
        retColumnDefinitions[0] = new String[] { this.getFieldName("std_frG-rekeningJ_n", dbID), dbID.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "std.fr G-rekening j n" };
        retColumnDefinitions[1] = new String[] { this.getFieldName("std_frNummer", dbID), dbID.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "std.fr nummer" };
        retColumnDefinitions[2] = new String[] { this.getFieldName("std_frIndividueel4", dbID), dbID.getDBMapping().getSQLDefinition("String", 7, 0), "''", " NOT NULL", "std.fr individueel 4" };
        retColumnDefinitions[3] = new String[] { this.getFieldName("std_frMutatieIndiv_7", dbID), dbID.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "std.fr mutatie indiv. 7" };
        // Date and time columns such as this one are int with length 7, and tim_Tijd further down
        // uses length 6. Their default is the numeric literal 0, not a quoted string.
        retColumnDefinitions[4] = new String[] { this.getFieldName("tim_Datum", dbID), dbID.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "tim. datum" };
        retColumnDefinitions[5] = new String[] { this.getFieldName("std_frAantal", dbID), dbID.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "std.fr aantal" };
        retColumnDefinitions[6] = new String[] { this.getFieldName("std_frMutatieIndiv_6", dbID), dbID.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "std.fr mutatie indiv. 6" };
        retColumnDefinitions[7] = new String[] { this.getFieldName("std_frMutatieIndiv_8", dbID), dbID.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "std.fr mutatie indiv. 8" };
        retColumnDefinitions[8] = new String[] { this.getFieldName("std_frPeriodeverdeling", dbID), dbID.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "std.fr periodeverdeling" };
        retColumnDefinitions[9] = new String[] { this.getFieldName("termijnkode", dbID), dbID.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "termijnkode" };
        retColumnDefinitions[10] = new String[] { this.getFieldName("std_frFACMutInd", dbID), dbID.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "std.fr FAC Mut Ind" };
        retColumnDefinitions[11] = new String[] { this.getFieldName("std_frAantalDec_Aantal", dbID), dbID.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "std.fr aantal dec. aantal" };
        retColumnDefinitions[12] = new String[] { this.getFieldName("std_frEenheid", dbID), dbID.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "std.fr eenheid" };
        retColumnDefinitions[13] = new String[] { this.getFieldName("std_frOmschrijving2", dbID), dbID.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "std.fr omschrijving 2" };
        retColumnDefinitions[14] = new String[] { this.getFieldName("std_frBoekjaarTot", dbID), dbID.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "std.fr boekjaar tot" };
        retColumnDefinitions[15] = new String[] { this.getFieldName("std_frPeriodeT_m", dbID), dbID.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "std.fr Periode t m" };
        retColumnDefinitions[16] = new String[] { this.getFieldName("std_frIndividueel1", dbID), dbID.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "std.fr individueel 1" };
        retColumnDefinitions[17] = new String[] { this.getFieldName("std_frMutatieIndiv_4", dbID), dbID.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "std.fr mutatie indiv. 4" };
        retColumnDefinitions[18] = new String[] { this.getFieldName("std_frKostenplaats", dbID), dbID.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "std.fr kostenplaats" };
        retColumnDefinitions[19] = new String[] { this.getFieldName("tim_Gebruiker", dbID), dbID.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. gebruiker" };
        retColumnDefinitions[20] = new String[] { this.getFieldName("std_frSubproject", dbID), dbID.getDBMapping().getSQLDefinition("String", 14, 0), "''", " NOT NULL", "std.fr Subproject" };
        retColumnDefinitions[21] = new String[] { this.getFieldName("std_frAfw_Periode", dbID), dbID.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "std.fr afw. periode" };
        retColumnDefinitions[22] = new String[] { this.getFieldName("std_frToerekeningBTW", dbID), dbID.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "std.fr toerekening BTW" };
        retColumnDefinitions[23] = new String[] { this.getFieldName("std_frInvoerVerplicht", dbID), dbID.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "std.fr invoer verplicht" };
        retColumnDefinitions[24] = new String[] { this.getFieldName("std_frPrijsPer", dbID), dbID.getDBMapping().getSQLDefinition("int", 5, 0), "0", " NOT NULL", "std.fr prijs per" };
        retColumnDefinitions[25] = new String[] { this.getFieldName("std_frMutatieIndiv_3", dbID), dbID.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "std.fr mutatie indiv. 3" };
        retColumnDefinitions[26] = new String[] { this.getFieldName("std_frMutatieIndiv_5", dbID), dbID.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "std.fr mutatie indiv. 5" };
        retColumnDefinitions[27] = new String[] { this.getFieldName("std_frAfw_Boekjaar", dbID), dbID.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "std.fr afw. boekjaar" };
        retColumnDefinitions[28] = new String[] { this.getFieldName("bouwsteencode", dbID), dbID.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "bouwsteencode" };
        retColumnDefinitions[29] = new String[] { this.getFieldName("std_frMutatieIndiv_1", dbID), dbID.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "std.fr mutatie indiv. 1" };
        retColumnDefinitions[30] = new String[] { this.getFieldName("std_frPeriodeTot", dbID), dbID.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "std.fr periode tot" };
        retColumnDefinitions[31] = new String[] { this.getFieldName("std_frIndividueel3", dbID), dbID.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "std.fr individueel 3" };
        retColumnDefinitions[32] = new String[] { this.getFieldName("std_frBoekjaarT_m", dbID), dbID.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "std.fr Boekjaar t m" };
        retColumnDefinitions[33] = new String[] { this.getFieldName("tim_Tijd", dbID), dbID.getDBMapping().getSQLDefinition("int", 6, 0), "0", " NOT NULL", "tim. tijd" };
        retColumnDefinitions[34] = new String[] { this.getFieldName("std_frWerksoort", dbID), dbID.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "std.fr Werksoort" };
        retColumnDefinitions[35] = new String[] { this.getFieldName("std_frAktiviteit", dbID), dbID.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "std.fr aktiviteit" };
        retColumnDefinitions[36] = new String[] { this.getFieldName("std_frAfw_Administratie", dbID), dbID.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "std.fr afw. administratie" };
        retColumnDefinitions[37] = new String[] { this.getFieldName("std_frSoortRegel", dbID), dbID.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "std.fr soort regel" };
        retColumnDefinitions[38] = new String[] { this.getFieldName("std_frMedewerker", dbID), dbID.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "std.fr Medewerker" };
        retColumnDefinitions[39] = new String[] { this.getFieldName("std_frDatum", dbID), dbID.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "std.fr datum" };
        retColumnDefinitions[40] = new String[] { this.getFieldName("std_frBedrag", dbID), dbID.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "std.fr bedrag" };
        retColumnDefinitions[41] = new String[] { this.getFieldName("std_frOmschrijvingKopp_", dbID), dbID.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "std.fr omschrijving kopp." };
        retColumnDefinitions[42] = new String[] { this.getFieldName("std_fNummer", dbID), dbID.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "std.f nummer" };
        retColumnDefinitions[43] = new String[] { this.getFieldName("std_frKombinatiekode", dbID), dbID.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "std.fr kombinatiekode" };
        retColumnDefinitions[44] = new String[] { this.getFieldName("std_frMutatieIndiv_2", dbID), dbID.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "std.fr mutatie indiv. 2" };
        retColumnDefinitions[45] = new String[] { this.getFieldName("std_frIndividueel2", dbID), dbID.getDBMapping().getSQLDefinition("String", 3, 0), "''", " NOT NULL", "std.fr individueel 2" };
        retColumnDefinitions[46] = new String[] { this.getFieldName("std_frPrijs", dbID), dbID.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "std.fr prijs" };
        retColumnDefinitions[47] = new String[] { this.getFieldName("std_frToerekeningKort_", dbID), dbID.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "std.fr toerekening kort." };
        retColumnDefinitions[48] = new String[] { this.getFieldName("std_frPrestatie", dbID), dbID.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "std.fr prestatie" };
        retColumnDefinitions[49] = new String[] { this.getFieldName("std_frArtikelnummer", dbID), dbID.getDBMapping().getSQLDefinition("String", 15, 0), "''", " NOT NULL", "std.fr artikelnummer" };
        retColumnDefinitions[50] = new String[] { this.getFieldName("std_frKostendrager", dbID), dbID.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "std.fr kostendrager" };
        retColumnDefinitions[51] = new String[] { this.getFieldName("std_frKorrektiekodeD_C", dbID), dbID.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "std.fr korrektiekode D C" };
        retColumnDefinitions[52] = new String[] { this.getFieldName("tim_Werkstation", dbID), dbID.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. werkstation" };
        retColumnDefinitions[53] = new String[] { this.getFieldName("std_frRekening", dbID), dbID.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "std.fr rekening" };
        retColumnDefinitions[54] = new String[] { this.getFieldName("std_frDossiernummer", dbID), dbID.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "std.fr dossiernummer" };
        retColumnDefinitions[55] = new String[] { this.getFieldName("std_frIndividueel5", dbID), dbID.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "std.fr individueel 5" };
        retColumnDefinitions[56] = new String[] { this.getFieldName("std_frHoofdproject", dbID), dbID.getDBMapping().getSQLDefinition("String", 14, 0), "''", " NOT NULL", "std.fr Hoofdproject" };
        // The only BigDecimal column, passed 5 and 2 for length and scale. Its default is the
        // unquoted 0, like the int and long columns.
        retColumnDefinitions[57] = new String[] { this.getFieldName("std_frKortingspercentage", dbID), dbID.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0", " NOT NULL", "std.fr kortingspercentage" };
        retColumnDefinitions[58] = new String[] { this.getFieldName("std_frStatistiek3", dbID), dbID.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "std.fr statistiek 3" };
        retColumnDefinitions[59] = new String[] { this.getFieldName("std_frOmschrijving1", dbID), dbID.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "std.fr omschrijving 1" };
        return retColumnDefinitions;
    }
    
    /**
     * The map returned stays empty whatever the connection answers, so this object defines no
     * extra indexes.
     */
    public Map getIndexDefinitions(final ConnectionProvider dbID) {
        final HashMap retIndexDefinitions = new HashMap();
        if (dbID.getDBMapping().addConstraintForeignKeyColumns()) {}
        return retIndexDefinitions;
    }
    
    /**
     * One entry, keyed by the constraint name without the prefix. The value is an SQL clause that
     * starts with a space; in it the name gets the connection prefix, and the key lists
     * std_fNummer before std_frNummer, each resolved through getFieldName. With prefix X_ and
     * codes left unchanged, the clause reads CONSTRAINT X_JSQL_PK_STANDAARDFACTUURREGEL PRIMARY
     * KEY(SRA4NB , SRA9NB).
     */
    public Map getConstraintDefinitions(final ConnectionProvider dbID) {
        final HashMap retContraintDefinitions = new HashMap();
        retContraintDefinitions.put("JSQL_PK_STANDAARDFACTUURREGEL", " CONSTRAINT " + dbID.getPrefix() + "JSQL_PK_STANDAARDFACTUURREGEL PRIMARY KEY(" + this.getFieldName("std_fNummer", dbID) + " , " + this.getFieldName("std_frNummer", dbID) + ")");
        return retContraintDefinitions;
    }
    
    /**
     * Gives null rather than an empty array for any relation name, so callers have to test for
     * null before iterating.
     */
    public String[][] getRelationColomnPairs(final String relationName, final ConnectionProvider dbID) {
        String[][] retRelationColumnDefinitions = null;
        return retRelationColumnDefinitions;
    }
    
    /**
     * Likewise null for every many-to-many key; the connection and Java variable name arguments
     * are not read.
     */
    public String[][] getManyToManyColomnPairs(final String manyToManyKey, final ConnectionProvider dbID, final String javaVariableName) {
        String[][] retManyToManyColumnDefinitions = null;
        return retManyToManyColumnDefinitions;
    }
    
    /**
     * Looks up relationPMDs, which this class never fills, so the result is null for any name.
     */
    public PersistenceMetaData getRelationPersistenceMetaData(final String relationName) {
        return (PersistenceMetaData)PersistenceMetaDataStandaardFactuurregel.relationPMDs.get(relationName);
    }
    
    /**
     * Reads relationType, which stays empty, so the answer is null for every relation name.
     */
    public String getRelationType(final String relationName) {
        return (String)PersistenceMetaDataStandaardFactuurregel.relationType.get(relationName);
    }
    
    /**
     * Reads relationMultiplicity, which stays empty, so the answer is null for every relation
     * name.
     */
    public String getRelationMultiplicity(final String relationName) {
        return (String)PersistenceMetaDataStandaardFactuurregel.relationMultiplicity.get(relationName);
    }
    
    /**
     * Takes the business-object name stored for the relation and resolves it with the generic
     * getTableName, which offers that name upper-cased to the ORMapping.
     */
    public String getAssociationTableName(final String relationName, final ConnectionProvider dbID) {
        return this.getTableName((String)PersistenceMetaDataStandaardFactuurregel.associatedTables.get(relationName), dbID);
    }
    
    /**
     * A membership test only. With the set left empty, the answer is false for every relation
     * name.
     */
    public boolean isBackwardReference(final String relationName) {
        return PersistenceMetaDataStandaardFactuurregel.backwardReferenceVariableNames.contains(relationName);
    }
    
    /**
     * Hands out the static set itself, not a copy, so the result is shared with
     * containsJavaVariable and every other caller.
     */
    public Set getJavaVariableNames() {
        return PersistenceMetaDataStandaardFactuurregel.javaVariableNames;
    }
    
    /**
     * These are Java variable names, stdFNummer and stdFrNummer, not column names. The set is
     * handed out directly, as in getJavaVariableNames.
     */
    public Set getJavaPKFieldNames() {
        return PersistenceMetaDataStandaardFactuurregel.javaPKVariableNames;
    }
    
    /**
     * Expects Java names such as stdFrPrijs. A business-object name such as std_frPrijs is not in
     * this set and gives false.
     */
    public boolean containsJavaVariable(final String javaVariableName) {
        return PersistenceMetaDataStandaardFactuurregel.javaVariableNames.contains(javaVariableName);
    }
    
    /**
     * True because this object has its own table, whose script getTableDefinition builds.
     */
    public boolean definesTable() {
        return true;
    }
    
    /**
     * Compares the exact runtime class name with the persistables set, so only
     * StandaardFactuurregel_Impl instances qualify. Passing null throws NullPointerException from
     * getClass.
     */
    public boolean isPersistable(final Object persistableObject) {
        return PersistenceMetaDataStandaardFactuurregel.persistables.contains(persistableObject.getClass().getName());
    }
    
    /**
     * Returns null whatever connection is given.
     */
    public String getClassNameConstraint(final ConnectionProvider dbID) {
        return null;
    }
    
    /**
     * Returns a fresh empty map on each call, so anything a caller adds to it never reaches this
     * class's state.
     */
    public Map getAssociativeTableDefinitions(final ConnectionProvider dbID) {
        return new HashMap();
    }
}
