package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Diese Klasse bietet Informationen über den Aufbau des Objekts Factuur.
 * 
 */
public class PersistenceMetaDataFactuur implements ExtendedPersistenceMetaData {
  /**
   * The static sets and maps below are filled once in the static block and shared by every caller.
   */
  private static Set javaVariableNames = new HashSet();

  private static Set javaPKVariableNames = new HashSet();

  private static Set persistables = new HashSet();

  private static Set backwardReferenceVariableNames = new HashSet();

  /**
   * relationType, relationMultiplicity and relationPMDs are keyed by relation variable name, such
   * as "factuurregel".
   */
  private static HashMap relationType = new HashMap();

  private static HashMap relationMultiplicity = new HashMap();

  private static HashMap fieldNames = new HashMap();

  private static HashMap fieldDescriptions = new HashMap();

  private static HashMap javaToBONameMapping = new HashMap();

  private static HashMap relationPMDs = new HashMap();

  /**
   * associatedTables and associatedTableDefinitions are never filled in this class.
   */
  private static HashMap associatedTables = new HashMap();

  private static HashMap associatedTableDefinitions = new HashMap();

  // class variables
  private static PersistenceMetaData inst;

  static {

    // The instance is created before any table below is filled. The maps are static fields
    // declared above this block, so they already exist, and the constructor reads none of them.
    // The tables are complete before getInstance can return.
    inst = new PersistenceMetaDataFactuur();

    // fill in persistble classes
    persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.Factuur_Impl");

    // fill in java variable names

    javaVariableNames.add("fktBedragGRekeningInt");
    javaVariableNames.add("fktFaktPerc2GRek");
    javaVariableNames.add("fktKombinatiekode");
    javaVariableNames.add("fktReserveStatus");
    javaVariableNames.add("periodegroepCode");
    javaVariableNames.add("cMSPRSHoofdproject");
    javaVariableNames.add("fktFinMutBedrag");
    javaVariableNames.add("fktBTWSoort");
    javaVariableNames.add("fktValuta");
    javaVariableNames.add("fktFaktuurnummer");
    javaVariableNames.add("fktRekening");
    javaVariableNames.add("fktKrediettermijn");
    javaVariableNames.add("fktBlokkeringskode");
    javaVariableNames.add("fktBoekjaar");
    javaVariableNames.add("fktAccRouteCode");
    javaVariableNames.add("fktBedragGRekening");
    javaVariableNames.add("fktBedrag");
    javaVariableNames.add("fktBankkodeGRekening");
    javaVariableNames.add("fktConceptNummer");
    javaVariableNames.add("fktKorrektiekodeDC");
    javaVariableNames.add("fktVerzendcode");
    javaVariableNames.add("fktFaktConcptAfgedrukt");
    javaVariableNames.add("fktReferentieOmschr");
    javaVariableNames.add("fktVerzamelenJN");
    javaVariableNames.add("fktTermijnfaktuurJN");
    javaVariableNames.add("fktAfwGRekRelBGVN");
    javaVariableNames.add("fktElFactAfdrukken");
    javaVariableNames.add("standaardSluittxtCode");
    javaVariableNames.add("fktBurgerservicenr");
    javaVariableNames.add("fktBankkode");
    javaVariableNames.add("fktAantalBTWRegels");
    javaVariableNames.add("fktVerzamelfaktuurJN");
    javaVariableNames.add("cMSPRSSubproject");
    javaVariableNames.add("fktGoederenBedrag");
    javaVariableNames.add("fktToerBetalingskort");
    javaVariableNames.add("fktDatum");
    javaVariableNames.add("fktExternFactuurnummer");
    javaVariableNames.add("fktBedragInclBTWJN");
    javaVariableNames.add("fktVervalDatum");
    javaVariableNames.add("cMSPRSWerksoort");
    javaVariableNames.add("fktDebiteurnummer");
    javaVariableNames.add("fktHistorieBewarenJN");
    javaVariableNames.add("fktBlokkeerAanmaning");
    javaVariableNames.add("fktAfwRelBGVolgnr");
    javaVariableNames.add("fktCodeAfdrukken");
    javaVariableNames.add("fktKoersdatum");
    javaVariableNames.add("fktHerkomst");
    javaVariableNames.add("fktPeriode");
    javaVariableNames.add("fktFoutcode");
    javaVariableNames.add("cMSPRSMedewerker");
    javaVariableNames.add("fktGeselekteerdVRun");
    javaVariableNames.add("fktBetalingskortPerct");
    javaVariableNames.add("fktKostenplaats");
    javaVariableNames.add("fktStatusFactuur");
    javaVariableNames.add("fktPrestatie");
    javaVariableNames.add("fktKostendrager");
    javaVariableNames.add("fktFaktuurWijzigbaar");
    javaVariableNames.add("fktTotaalFaktuurBedrag");
    javaVariableNames.add("fktHoogsteFaktuurregel");
    javaVariableNames.add("fktVerzendomschrijving");
    javaVariableNames.add("fktPostcode");
    javaVariableNames.add("fktBlokkeerAutoBet");
    javaVariableNames.add("fktStatistiekkode3");
    javaVariableNames.add("fktStamkode");
    javaVariableNames.add("fktAktiviteit");
    javaVariableNames.add("fktFactuurcode");
    javaVariableNames.add("fktPercentageGRekening");
    javaVariableNames.add("fktToerekeningFaktKort");
    javaVariableNames.add("timWerkstation");
    javaVariableNames.add("fktIndicatieBijlage");
    javaVariableNames.add("timDatum");
    javaVariableNames.add("fktRedeCrediteren");
    javaVariableNames.add("timGebruiker");
    javaVariableNames.add("fktMethodeVerstuurd");
    javaVariableNames.add("timTijd");

    javaVariableNames.add("fktBankVolgnrIncasso");
    javaVariableNames.add("fktPreNotificatie");
    javaVariableNames.add("fktMandaatID");
    javaVariableNames.add("fktStatusAccorderen");
    javaVariableNames.add("fktHuidigeLocatie");
    javaVariableNames.add("fktGebruiksgroepcode");
    // fill in primary key java field names
    javaPKVariableNames.add("fktConceptNummer");

    // fill in relation names
    javaVariableNames.add("factuurregel");
    // Relation names go into the same set as the state fields. containsJavaVariable and
    // getJavaVariableNames therefore report both kinds of name, so a new relation name must not
    // clash with a field name.
    javaVariableNames.add("bTWgegevens");

    // fill in field names table

    fieldNames.put("fktBedragG-rekeningInt", "FKAEVA");
    fieldNames.put("fktFakt_Perc_2G-rek", "FKE5VA");
    fieldNames.put("fktKombinatiekode", "FKO4CD");
    fieldNames.put("fktReserveStatus", "FKULST");
    fieldNames.put("periodegroepCode", "FKAMCD");
    fieldNames.put("CMS_PRSHoofdproject", "FKAXDD");
    fieldNames.put("fktFin_mut_bedrag", "FKADVA");
    fieldNames.put("fktBTWSoort", "FKASST");
    fieldNames.put("fktValuta", "FKA1CD");
    fieldNames.put("fktFaktuurnummer", "FKAQNB");
    fieldNames.put("fktRekening", "FKO2CD");
    fieldNames.put("fktKrediettermijn", "FKANNB");
    fieldNames.put("fktBlokkeringskode", "FKO9CD");
    fieldNames.put("fktBoekjaar", "FKAVCD");
    fieldNames.put("fktAcc_RouteCode", "FKE4DD");
    fieldNames.put("fktBedragG-rekening", "FKABVA");
    fieldNames.put("fktBedrag", "FKAFVA");
    fieldNames.put("fktBankkodeG-rekening", "FKASCD");
    fieldNames.put("fktConceptNummer", "FKAKNB");
    fieldNames.put("fktKorrektiekodeD_C", "FKLZST");
    fieldNames.put("fktVerzendcode", "FKA2CD");
    fieldNames.put("fktFakt_concptAfgedrukt", "FKAOST");
    fieldNames.put("fktReferentieOmschr_", "FKADNA");
    fieldNames.put("fktVerzamelenJ_n", "FKARST");
    fieldNames.put("fktTermijnfaktuurJ_n_", "FKAUST");
    fieldNames.put("fktAfw_G-rek_rel_BGVN", "FKI7NB");
    fieldNames.put("fktEl_fact_afdrukken", "FKUKST");
    fieldNames.put("standaardSluittxtCode", "FKARCD");
    fieldNames.put("fktBurgerservicenr", "FKPRNB");
    fieldNames.put("fktBankkode", "FKAUCD");
    fieldNames.put("fktAantalBTWRegels", "FKAOQT");
    fieldNames.put("fktVerzamelfaktuurJ_n", "FKATST");
    fieldNames.put("CMS_PRSSubproject", "FKAYDD");
    fieldNames.put("fktGoederenBedrag", "FKAAVA");
    fieldNames.put("fktToer_Betalingskort_", "FKPBCD");
    fieldNames.put("fktDatum", "FKABDT");
    fieldNames.put("fktExternFactuurnummer", "FKO8TX");
    fieldNames.put("fktBedragIncl_BTWJ_n", "FKANST");
    fieldNames.put("fktVervalDatum", "FKBQDT");
    fieldNames.put("CMS_PRSWerksoort", "FKAZDD");
    fieldNames.put("fktDebiteurnummer", "FKAWCD");
    fieldNames.put("fktHistorieBewarenJ_n", "FKBUST");
    fieldNames.put("fktBlokkeerAanmaning", "FKL6ST");
    fieldNames.put("fktAfw_Rel_BGVolgnr_", "FKI5NB");
    fieldNames.put("fktCodeAfdrukken", "FKW6ST");
    fieldNames.put("fktKoersdatum", "FKADDT");
    fieldNames.put("fktHerkomst", "FKA4CD");
    fieldNames.put("fktPeriode", "FKAONB");
    fieldNames.put("fktFoutcode", "FKE3DD");
    fieldNames.put("CMS_PRSMedewerker", "FKA0DD");
    fieldNames.put("fktGeselekteerdV_Run", "FKAQST");
    fieldNames.put("fktBetalingskort_Perct_", "FKABPC");
    fieldNames.put("fktKostenplaats", "FKAYCD");
    fieldNames.put("fktStatusFactuur", "FKW5ST");
    fieldNames.put("fktPrestatie", "FKA0CD");
    fieldNames.put("fktKostendrager", "FKAXCD");
    fieldNames.put("fktFaktuurWijzigbaar", "FKAPST");
    fieldNames.put("fktTotaalFaktuurBedrag", "FKACVA");
    fieldNames.put("fktHoogsteFaktuurregel", "FKALNB");
    fieldNames.put("fktVerzendomschrijving", "FKAENA");
    fieldNames.put("fktPostcode", "FKA6CD");
    fieldNames.put("fktBlokkeerAuto_bet", "FKL4ST");
    fieldNames.put("fktStatistiekkode3", "FKE2DD");
    fieldNames.put("fktStamkode", "FKA3CD");
    fieldNames.put("fktAktiviteit", "FKATCD");
    fieldNames.put("fktFactuurcode", "FKA1DD");
    fieldNames.put("fktPercentageG-rekening", "FKACPC");
    fieldNames.put("fktToerekeningFakt_kort", "FKD9CD");
    fieldNames.put("tim_Werkstation", "FKAEVN");
    fieldNames.put("fktIndicatieBijlage", "FKXJST");
    fieldNames.put("tim_Datum", "FKAODT");
    fieldNames.put("fktRedeCrediteren", "FKXKST");
    fieldNames.put("tim_Gebruiker", "FKABVN");
    fieldNames.put("fktMethodeVerstuurd", "FKXIST");
    fieldNames.put("tim_Tijd", "FKAATM");

    fieldNames.put("fktBankVolgnr_Incasso", "FKR7NB");
    fieldNames.put("fktPreNotificatie", "FKXVST");
    fieldNames.put("fktMandaatID", "FKQ7TX");
    fieldNames.put("fktStatusAccorderen", "FKXXST");
    fieldNames.put("fktHuidigeLocatie", "FKGEDD");
    fieldNames.put("fktGebruiksgroepcode", "FKGGDD");
    // fill in descriptions for fields

    fieldDescriptions.put("fktBedragG-rekeningInt", "fkt bedrag G-rekening int");
    fieldDescriptions.put("fktFakt_Perc_2G-rek", "fkt fakt. perc. 2 G-rek");
    fieldDescriptions.put("fktKombinatiekode", "fkt kombinatiekode");
    fieldDescriptions.put("fktReserveStatus", "fkt reserve status");
    fieldDescriptions.put("periodegroepCode", "periodegroep code");
    fieldDescriptions.put("CMS_PRSHoofdproject", "CMS PRS Hoofdproject");
    fieldDescriptions.put("fktFin_mut_bedrag", "fkt fin.mut.bedrag");
    fieldDescriptions.put("fktBTWSoort", "fkt BTW soort");
    fieldDescriptions.put("fktValuta", "fkt valuta");
    fieldDescriptions.put("fktFaktuurnummer", "fkt faktuurnummer");
    fieldDescriptions.put("fktRekening", "fkt rekening");
    fieldDescriptions.put("fktKrediettermijn", "fkt krediettermijn");
    fieldDescriptions.put("fktBlokkeringskode", "fkt blokkeringskode");
    fieldDescriptions.put("fktBoekjaar", "fkt boekjaar");
    fieldDescriptions.put("fktAcc_RouteCode", "fkt acc. route code");
    fieldDescriptions.put("fktBedragG-rekening", "fkt bedrag G-rekening");
    fieldDescriptions.put("fktBedrag", "fkt bedrag");
    fieldDescriptions.put("fktBankkodeG-rekening", "fkt bankkode G-rekening");
    fieldDescriptions.put("fktConceptNummer", "fkt concept nummer");
    fieldDescriptions.put("fktKorrektiekodeD_C", "fkt korrektiekode D C");
    fieldDescriptions.put("fktVerzendcode", "fkt verzendcode");
    fieldDescriptions.put("fktFakt_concptAfgedrukt", "fkt fakt concpt afgedrukt");
    fieldDescriptions.put("fktReferentieOmschr_", "fkt referentie omschr.");
    fieldDescriptions.put("fktVerzamelenJ_n", "fkt verzamelen j n");
    fieldDescriptions.put("fktTermijnfaktuurJ_n_", "fkt termijnfaktuur j n ");
    fieldDescriptions.put("fktAfw_G-rek_rel_BGVN", "fkt afw. G-rek.rel.BG VN");
    fieldDescriptions.put("fktEl_fact_afdrukken", "fkt el.fact.afdrukken");
    fieldDescriptions.put("standaardSluittxtCode", "standaard sluittxt code");
    fieldDescriptions.put("fktBurgerservicenr", "fkt burgerservicenr");
    fieldDescriptions.put("fktBankkode", "fkt bankkode");
    fieldDescriptions.put("fktAantalBTWRegels", "fkt aantal BTW regels");
    fieldDescriptions.put("fktVerzamelfaktuurJ_n", "fkt verzamelfaktuur j n");
    fieldDescriptions.put("CMS_PRSSubproject", "CMS PRS Subproject");
    fieldDescriptions.put("fktGoederenBedrag", "fkt goederen bedrag");
    fieldDescriptions.put("fktToer_Betalingskort_", "fkt toer. betalingskort.");
    fieldDescriptions.put("fktDatum", "fkt datum");
    fieldDescriptions.put("fktExternFactuurnummer", "fkt extern factuurnummer");
    fieldDescriptions.put("fktBedragIncl_BTWJ_n", "fkt bedrag incl. BTW j n");
    fieldDescriptions.put("fktVervalDatum", "fkt verval datum");
    fieldDescriptions.put("CMS_PRSWerksoort", "CMS PRS Werksoort");
    fieldDescriptions.put("fktDebiteurnummer", "fktDebiteurnummer");
    fieldDescriptions.put("fktHistorieBewarenJ_n", "fkt historie bewaren j n");
    fieldDescriptions.put("fktBlokkeerAanmaning", "fkt blokkeer aanmaning");
    fieldDescriptions.put("fktAfw_Rel_BGVolgnr_", "fkt afw. rel. BG volgnr.");
    fieldDescriptions.put("fktCodeAfdrukken", "fkt code afdrukken");
    fieldDescriptions.put("fktKoersdatum", "fkt koersdatum");
    fieldDescriptions.put("fktHerkomst", "fkt herkomst");
    fieldDescriptions.put("fktPeriode", "fkt periode");
    fieldDescriptions.put("fktFoutcode", "fkt foutcode");
    fieldDescriptions.put("CMS_PRSMedewerker", "CMS PRS Medewerker");
    fieldDescriptions.put("fktGeselekteerdV_Run", "fkt geselekteerd v. run");
    fieldDescriptions.put("fktBetalingskort_Perct_", "fkt betalingskort. perct.");
    fieldDescriptions.put("fktKostenplaats", "fkt kostenplaats");
    fieldDescriptions.put("fktStatusFactuur", "fkt status factuur");
    fieldDescriptions.put("fktPrestatie", "fkt prestatie");
    fieldDescriptions.put("fktKostendrager", "fkt kostendrager");
    fieldDescriptions.put("fktFaktuurWijzigbaar", "fkt faktuur wijzigbaar");
    fieldDescriptions.put("fktTotaalFaktuurBedrag", "fkt totaal faktuur bedrag");
    fieldDescriptions.put("fktHoogsteFaktuurregel", "fkt hoogste faktuurregel");
    fieldDescriptions.put("fktVerzendomschrijving", "fkt verzendomschrijving");
    fieldDescriptions.put("fktPostcode", "fkt postcode");
    fieldDescriptions.put("fktBlokkeerAuto_bet", "fkt blokkeer auto.bet");
    fieldDescriptions.put("fktStatistiekkode3", "fkt statistiekkode 3");
    fieldDescriptions.put("fktStamkode", "fkt stamkode");
    fieldDescriptions.put("fktAktiviteit", "fkt aktiviteit");
    fieldDescriptions.put("fktFactuurcode", "fkt factuurcode");
    fieldDescriptions.put("fktPercentageG-rekening", "fkt percentage G-rekening");
    fieldDescriptions.put("fktToerekeningFakt_kort", "fkt toerekening fakt.kort");

    fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
    fieldDescriptions.put("fktIndicatieBijlage", "fkt indicatie bijlage");

    fieldDescriptions.put("tim_Datum", "tim. datum");

    fieldDescriptions.put("fktRedeCrediteren", "fkt rede crediteren");

    fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
    fieldDescriptions.put("fktMethodeVerstuurd", "fkt methode verstuurd");

    fieldDescriptions.put("tim_Tijd", "tim. tijd");

    fieldDescriptions.put("fktBankVolgnr_Incasso", "FktBankVolgnr Incasso");
    fieldDescriptions.put("fktPreNotificatie", "FktPreNotificatie");
    fieldDescriptions.put("fktMandaatID", "FktMandaatID");
    fieldDescriptions.put("fktStatusAccorderen", "FktStatusAccorderen");
    fieldDescriptions.put("fktHuidigeLocatie", "FktHuidigeLocatie");
    fieldDescriptions.put("fktGebruiksgroepcode", "FktGebruiksgroepcode");

    // fill in mapping between java fields and business object fields
    // (in most cases equal)

    javaToBONameMapping.put("fktBedragGRekeningInt", "fktBedragG-rekeningInt");
    javaToBONameMapping.put("fktFaktPerc2GRek", "fktFakt_Perc_2G-rek");
    javaToBONameMapping.put("fktKombinatiekode", "fktKombinatiekode");
    javaToBONameMapping.put("fktReserveStatus", "fktReserveStatus");
    javaToBONameMapping.put("periodegroepCode", "periodegroepCode");
    javaToBONameMapping.put("cMSPRSHoofdproject", "CMS_PRSHoofdproject");
    javaToBONameMapping.put("fktFinMutBedrag", "fktFin_mut_bedrag");
    javaToBONameMapping.put("fktBTWSoort", "fktBTWSoort");
    javaToBONameMapping.put("fktValuta", "fktValuta");
    javaToBONameMapping.put("fktFaktuurnummer", "fktFaktuurnummer");
    javaToBONameMapping.put("fktRekening", "fktRekening");
    javaToBONameMapping.put("fktKrediettermijn", "fktKrediettermijn");
    javaToBONameMapping.put("fktBlokkeringskode", "fktBlokkeringskode");
    javaToBONameMapping.put("fktBoekjaar", "fktBoekjaar");
    javaToBONameMapping.put("fktAccRouteCode", "fktAcc_RouteCode");
    javaToBONameMapping.put("fktBedragGRekening", "fktBedragG-rekening");
    javaToBONameMapping.put("fktBedrag", "fktBedrag");
    javaToBONameMapping.put("fktBankkodeGRekening", "fktBankkodeG-rekening");
    javaToBONameMapping.put("fktConceptNummer", "fktConceptNummer");
    javaToBONameMapping.put("fktKorrektiekodeDC", "fktKorrektiekodeD_C");
    javaToBONameMapping.put("fktVerzendcode", "fktVerzendcode");
    javaToBONameMapping.put("fktFaktConcptAfgedrukt", "fktFakt_concptAfgedrukt");
    javaToBONameMapping.put("fktReferentieOmschr", "fktReferentieOmschr_");
    javaToBONameMapping.put("fktVerzamelenJN", "fktVerzamelenJ_n");
    javaToBONameMapping.put("fktTermijnfaktuurJN", "fktTermijnfaktuurJ_n_");
    javaToBONameMapping.put("fktAfwGRekRelBGVN", "fktAfw_G-rek_rel_BGVN");
    javaToBONameMapping.put("fktElFactAfdrukken", "fktEl_fact_afdrukken");
    javaToBONameMapping.put("standaardSluittxtCode", "standaardSluittxtCode");
    javaToBONameMapping.put("fktBurgerservicenr", "fktBurgerservicenr");
    javaToBONameMapping.put("fktBankkode", "fktBankkode");
    javaToBONameMapping.put("fktAantalBTWRegels", "fktAantalBTWRegels");
    javaToBONameMapping.put("fktVerzamelfaktuurJN", "fktVerzamelfaktuurJ_n");
    javaToBONameMapping.put("cMSPRSSubproject", "CMS_PRSSubproject");
    javaToBONameMapping.put("fktGoederenBedrag", "fktGoederenBedrag");
    javaToBONameMapping.put("fktToerBetalingskort", "fktToer_Betalingskort_");
    javaToBONameMapping.put("fktDatum", "fktDatum");
    javaToBONameMapping.put("fktExternFactuurnummer", "fktExternFactuurnummer");
    javaToBONameMapping.put("fktBedragInclBTWJN", "fktBedragIncl_BTWJ_n");
    javaToBONameMapping.put("fktVervalDatum", "fktVervalDatum");
    javaToBONameMapping.put("cMSPRSWerksoort", "CMS_PRSWerksoort");
    javaToBONameMapping.put("fktDebiteurnummer", "fktDebiteurnummer");
    javaToBONameMapping.put("fktHistorieBewarenJN", "fktHistorieBewarenJ_n");
    javaToBONameMapping.put("fktBlokkeerAanmaning", "fktBlokkeerAanmaning");
    javaToBONameMapping.put("fktAfwRelBGVolgnr", "fktAfw_Rel_BGVolgnr_");
    javaToBONameMapping.put("fktCodeAfdrukken", "fktCodeAfdrukken");
    javaToBONameMapping.put("fktKoersdatum", "fktKoersdatum");
    javaToBONameMapping.put("fktHerkomst", "fktHerkomst");
    javaToBONameMapping.put("fktPeriode", "fktPeriode");
    javaToBONameMapping.put("fktFoutcode", "fktFoutcode");
    javaToBONameMapping.put("cMSPRSMedewerker", "CMS_PRSMedewerker");
    javaToBONameMapping.put("fktGeselekteerdVRun", "fktGeselekteerdV_Run");
    javaToBONameMapping.put("fktBetalingskortPerct", "fktBetalingskort_Perct_");
    javaToBONameMapping.put("fktKostenplaats", "fktKostenplaats");
    javaToBONameMapping.put("fktStatusFactuur", "fktStatusFactuur");
    javaToBONameMapping.put("fktPrestatie", "fktPrestatie");
    javaToBONameMapping.put("fktKostendrager", "fktKostendrager");
    javaToBONameMapping.put("fktFaktuurWijzigbaar", "fktFaktuurWijzigbaar");
    javaToBONameMapping.put("fktTotaalFaktuurBedrag", "fktTotaalFaktuurBedrag");
    javaToBONameMapping.put("fktHoogsteFaktuurregel", "fktHoogsteFaktuurregel");
    javaToBONameMapping.put("fktVerzendomschrijving", "fktVerzendomschrijving");
    javaToBONameMapping.put("fktPostcode", "fktPostcode");
    javaToBONameMapping.put("fktBlokkeerAutoBet", "fktBlokkeerAuto_bet");
    javaToBONameMapping.put("fktStatistiekkode3", "fktStatistiekkode3");
    javaToBONameMapping.put("fktStamkode", "fktStamkode");
    javaToBONameMapping.put("fktAktiviteit", "fktAktiviteit");
    javaToBONameMapping.put("fktFactuurcode", "fktFactuurcode");
    javaToBONameMapping.put("fktPercentageGRekening", "fktPercentageG-rekening");
    javaToBONameMapping.put("fktToerekeningFaktKort", "fktToerekeningFakt_kort");

    javaToBONameMapping.put("timWerkstation", "tim_Werkstation");
    javaToBONameMapping.put("fktIndicatieBijlage", "fktIndicatieBijlage");

    javaToBONameMapping.put("timDatum", "tim_Datum");

    javaToBONameMapping.put("fktRedeCrediteren", "fktRedeCrediteren");

    javaToBONameMapping.put("timGebruiker", "tim_Gebruiker");
    javaToBONameMapping.put("fktMethodeVerstuurd", "fktMethodeVerstuurd");

    javaToBONameMapping.put("timTijd", "tim_Tijd");

    javaToBONameMapping.put("fktBankVolgnrIncasso", "fktBankVolgnr_Incasso");

    javaToBONameMapping.put("fktPreNotificatie", "fktPreNotificatie");

    javaToBONameMapping.put("fktMandaatID", "fktMandaatID");

    javaToBONameMapping.put("fktStatusAccorderen", "fktStatusAccorderen");

    javaToBONameMapping.put("fktHuidigeLocatie", "fktHuidigeLocatie");

    javaToBONameMapping.put("fktGebruiksgroepcode", "fktGebruiksgroepcode");
    // fill in information about relations

    // information about relation to class Factuurregel

    relationType.put("factuurregel", "Owning");
    relationMultiplicity.put("factuurregel", "One to many");
    // The related meta-data singleton is fetched while this class initialises, so that class is
    // initialised at this point.
    relationPMDs.put("factuurregel", PersistenceMetaDataFactuurregel.getInstance());

    // information about relation to class BTWGegevens

    relationType.put("bTWgegevens", "Owning");
    relationMultiplicity.put("bTWgegevens", "One to many");
    relationPMDs.put("bTWgegevens", PersistenceMetaDataBTWGegevens.getInstance());
  }

  /**
   * The constructor is private, so the only instance is the one created in the static block.
   */
  private PersistenceMetaDataFactuur() {
    super();
  }

  /**
   * returns an instance of class PersistenceMetaDataFactuur ( singleton design pattern )
   * 
   */
  static public PersistenceMetaData getInstance() {
    // The same instance is always returned; the constructor is private.
    return inst;
  }

  public PersistenceMetaData getPersistingPMD() {
    // This class persists itself, so the persisting meta-data is its own singleton.
    return inst;
  }

  /**
   * returns name of application domain class that is modelled by this class
   * 
   * @return java.lang.String name of application domain class
   */
  public String getBusinessObjectName() {
    // This must match the "Factuur" literal used in getTableName and getFieldName.
    return "Factuur";
  };

  /**
   * returns table name for business object name passed as arguement
   * 
   * @return java.lang.String table name
   */
  public String getTableName(String businessObjectName, ConnectionProvider connectionProvider) {
    // The default table name is the upper-cased business-object name; for example, "Factuur" gives
    // "FACTUUR". A null name throws a NullPointerException before the ORMapping is asked.
    return connectionProvider.getORMapping().getTableName(businessObjectName,
        businessObjectName.toUpperCase());
  }

  /**
   * returns table name
   * 
   * @return java.lang.String table name
   */
  @Override
  public String getTableName(ConnectionProvider connectionProvider) {
    // For this class itself, the default is the fixed name "FAKPFK", not the upper-cased
    // business-object name.
    return connectionProvider.getORMapping().getTableName("Factuur", "FAKPFK");
  }

  /**
   * returns a description for the class or function state field provided
   * 
   * @return java.lang.String description of class or function state field
   * @param name java.lang.String name of class or function state field
   */
  public String getFieldDescription(String name) {
    return (String) fieldDescriptions.get(name);
  }

  /**
   * returns field name in business object for businessObjectName and classStateName passed as arguement
   * 
   * @return java.lang.String field name
   * @param fieldName java.lang.String generic name of the field
   * @param businessObjectName java.lang.String name of business object that includes the field
   * @param connectionProvider nl.quarara.jsql.sql.ConnectionProvider , supplies ORMapping
   */
  public String getFieldName(String fieldName, String businessObjectName, ConnectionProvider connectionProvider) {
    // The default column name is the upper-cased generic name, not the fieldNames entry used by
    // the two-argument overload.
    return connectionProvider.getORMapping().getTableFieldName(fieldName, businessObjectName,
        fieldName.toUpperCase());
  }

  /**
   * returns field name
   * 
   * @return java.lang.String field name
   * @param name java.lang.String generic name of the field
   */
  @Override
  public String getFieldName(String name, ConnectionProvider connectionProvider) {
    // The fieldNames entry is only the fallback passed to the ORMapping. For a name that has no
    // entry, null is passed as the default.
    return connectionProvider.getORMapping().getTableFieldName(name, "Factuur",
        (String) fieldNames.get(name));
  }

  /**
   * returns field name in business object for java field name passed as arguement
   * 
   * @return java.lang.String field name
   * @param javaFieldName java.lang.String correlated class name attribute or function name
   * @param connectionProvider nl.quarara.jsql.sql.ConnectionProvider , supplies ORMapping
   */
  public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider) {
    // The lookup goes from Java name to business-object name, then to column name. For
    // "fktFinMutBedrag", it resolves "fktFin_mut_bedrag", whose default column is "FKADVA". An
    // unknown Java name passes null on as the business-object name.
    return getFieldName((String) javaToBONameMapping.get(javaFieldName), connectionProvider);
  }

  /**
   * returns description for table
   * 
   * @return java.lang.String table description
   */
  public String getTableDescription() {
    return "Factuur";
  }

  /**
   * returns table create statement for Factuur.
   * 
   * @return java.lang.String create table statement
   * @param connectionProvider nl.quarara.jsql.sql.ConnectionProvider
   */
  public String getTableDefinition(ConnectionProvider connectionProvider) {
    // The column order and the type, length and decimal values here must stay in step with
    // getColumnDefinitions. Every column is NOT NULL with an empty-string default, the numeric
    // ones with 0. Only the last column is closed by ")" instead of ",".
    return new String(
        // statement and table name
        "CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider) + " ("

            //	java field name = fktBedragGRekeningInt
            //	correlated field: fkt bedrag G-rekening int
            //	field type: long , length: 15, decimals: 0
            //	default value = ''
            + getFieldName("fktBedragG-rekeningInt", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktFaktPerc2GRek
            //	correlated field: fkt fakt. perc. 2 G-rek
            //	field type: BigDecimal , length: 5, decimals: 2
            //	default value = ''
            + getFieldName("fktFakt_Perc_2G-rek", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktKombinatiekode
            //	correlated field: fkt kombinatiekode
            //	field type: String , length: 9, decimals: 0
            //	default value = ''
            + getFieldName("fktKombinatiekode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktReserveStatus
            //	correlated field: fkt reserve status
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktReserveStatus", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = periodegroepCode
            //	correlated field: periodegroep code
            //	field type: String , length: 6, decimals: 0
            //	default value = ''
            + getFieldName("periodegroepCode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = cMSPRSHoofdproject
            //	correlated field: CMS PRS Hoofdproject
            //	field type: String , length: 14, decimals: 0
            //	default value = ''
            + getFieldName("CMS_PRSHoofdproject", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktFinMutBedrag
            //	correlated field: fkt fin.mut.bedrag
            //	field type: long , length: 15, decimals: 0
            //	default value = ''
            + getFieldName("fktFin_mut_bedrag", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktBTWSoort
            //	correlated field: fkt BTW soort
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktBTWSoort", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktValuta
            //	correlated field: fkt valuta
            //	field type: String , length: 4, decimals: 0
            //	default value = ''
            + getFieldName("fktValuta", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktFaktuurnummer
            //	correlated field: fkt faktuurnummer
            //	field type: int , length: 9, decimals: 0
            //	default value = ''
            + getFieldName("fktFaktuurnummer", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 9, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktRekening
            //	correlated field: fkt rekening
            //	field type: String , length: 9, decimals: 0
            //	default value = ''
            + getFieldName("fktRekening", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktKrediettermijn
            //	correlated field: fkt krediettermijn
            //	field type: int , length: 3, decimals: 0
            //	default value = ''
            + getFieldName("fktKrediettermijn", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktBlokkeringskode
            //	correlated field: fkt blokkeringskode
            //	field type: String , length: 4, decimals: 0
            //	default value = ''
            + getFieldName("fktBlokkeringskode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktBoekjaar
            //	correlated field: fkt boekjaar
            //	field type: String , length: 4, decimals: 0
            //	default value = ''
            + getFieldName("fktBoekjaar", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktAccRouteCode
            //	correlated field: fkt acc. route code
            //	field type: String , length: 12, decimals: 0
            //	default value = ''
            + getFieldName("fktAcc_RouteCode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 12, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktBedragGRekening
            //	correlated field: fkt bedrag G-rekening
            //	field type: long , length: 15, decimals: 0
            //	default value = ''
            + getFieldName("fktBedragG-rekening", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktBedrag
            //	correlated field: fkt bedrag
            //	field type: long , length: 15, decimals: 0
            //	default value = ''
            + getFieldName("fktBedrag", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktBankkodeGRekening
            //	correlated field: fkt bankkode G-rekening
            //	field type: String , length: 4, decimals: 0
            //	default value = ''
            + getFieldName("fktBankkodeG-rekening", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktConceptNummer
            //	correlated field: fkt concept nummer
            //	field type: String , length: 9, decimals: 0
            //	default value = ''
            + getFieldName("fktConceptNummer", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktKorrektiekodeDC
            //	correlated field: fkt korrektiekode D C
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktKorrektiekodeD_C", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktVerzendcode
            //	correlated field: fkt verzendcode
            //	field type: String , length: 6, decimals: 0
            //	default value = ''
            + getFieldName("fktVerzendcode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktFaktConcptAfgedrukt
            //	correlated field: fkt fakt concpt afgedrukt
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktFakt_concptAfgedrukt", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktReferentieOmschr
            //	correlated field: fkt referentie omschr.
            //	field type: String , length: 30, decimals: 0
            //	default value = ''
            + getFieldName("fktReferentieOmschr_", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktVerzamelenJN
            //	correlated field: fkt verzamelen j n
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktVerzamelenJ_n", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktTermijnfaktuurJN
            //	correlated field: fkt termijnfaktuur j n
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktTermijnfaktuurJ_n_", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktAfwGRekRelBGVN
            //	correlated field: fkt afw. G-rek.rel.BG VN
            //	field type: int , length: 2, decimals: 0
            //	default value = ''
            + getFieldName("fktAfw_G-rek_rel_BGVN", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktElFactAfdrukken
            //	correlated field: fkt el.fact.afdrukken
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktEl_fact_afdrukken", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = standaardSluittxtCode
            //	correlated field: standaard sluittxt code
            //	field type: String , length: 6, decimals: 0
            //	default value = ''
            + getFieldName("standaardSluittxtCode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktBurgerservicenr
            //	correlated field: fkt burgerservicenr
            //	field type: int , length: 9, decimals: 0
            //	default value = ''
            + getFieldName("fktBurgerservicenr", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 9, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktBankkode
            //	correlated field: fkt bankkode
            //	field type: String , length: 4, decimals: 0
            //	default value = ''
            + getFieldName("fktBankkode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktAantalBTWRegels
            //	correlated field: fkt aantal BTW regels
            //	field type: int , length: 2, decimals: 0
            //	default value = ''
            + getFieldName("fktAantalBTWRegels", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktVerzamelfaktuurJN
            //	correlated field: fkt verzamelfaktuur j n
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktVerzamelfaktuurJ_n", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = cMSPRSSubproject
            //	correlated field: CMS PRS Subproject
            //	field type: String , length: 14, decimals: 0
            //	default value = ''
            + getFieldName("CMS_PRSSubproject", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktGoederenBedrag
            //	correlated field: fkt goederen bedrag
            //	field type: long , length: 15, decimals: 0
            //	default value = ''
            + getFieldName("fktGoederenBedrag", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktToerBetalingskort
            //	correlated field: fkt toer. betalingskort.
            //	field type: String , length: 6, decimals: 0
            //	default value = ''
            + getFieldName("fktToer_Betalingskort_", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktDatum
            //	correlated field: fkt datum
            //	field type: int , length: 7, decimals: 0
            //	default value = ''
            + getFieldName("fktDatum", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktExternFactuurnummer
            //	correlated field: fkt extern factuurnummer
            //	field type: String , length: 20, decimals: 0
            //	default value = ''
            + getFieldName("fktExternFactuurnummer", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 20, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktBedragInclBTWJN
            //	correlated field: fkt bedrag incl. BTW j n
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktBedragIncl_BTWJ_n", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktVervalDatum
            //	correlated field: fkt verval datum
            //	field type: int , length: 7, decimals: 0
            //	default value = ''
            + getFieldName("fktVervalDatum", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = cMSPRSWerksoort
            //	correlated field: CMS PRS Werksoort
            //	field type: String , length: 8, decimals: 0
            //	default value = ''
            + getFieldName("CMS_PRSWerksoort", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktDebiteurnummer
            //	correlated field: fktDebiteurnummer
            //	field type: String , length: 9, decimals: 0
            //	default value = ''
            + getFieldName("fktDebiteurnummer", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktHistorieBewarenJN
            //	correlated field: fkt historie bewaren j n
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktHistorieBewarenJ_n", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktBlokkeerAanmaning
            //	correlated field: fkt blokkeer aanmaning
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktBlokkeerAanmaning", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktAfwRelBGVolgnr
            //	correlated field: fkt afw. rel. BG volgnr.
            //	field type: int , length: 2, decimals: 0
            //	default value = ''
            + getFieldName("fktAfw_Rel_BGVolgnr_", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktCodeAfdrukken
            //	correlated field: fkt code afdrukken
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktCodeAfdrukken", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktKoersdatum
            //	correlated field: fkt koersdatum
            //	field type: int , length: 7, decimals: 0
            //	default value = ''
            + getFieldName("fktKoersdatum", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktHerkomst
            //	correlated field: fkt herkomst
            //	field type: String , length: 3, decimals: 0
            //	default value = ''
            + getFieldName("fktHerkomst", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktPeriode
            //	correlated field: fkt periode
            //	field type: int , length: 2, decimals: 0
            //	default value = ''
            + getFieldName("fktPeriode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktFoutcode
            //	correlated field: fkt foutcode
            //	field type: String , length: 7, decimals: 0
            //	default value = ''
            + getFieldName("fktFoutcode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 7, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = cMSPRSMedewerker
            //	correlated field: CMS PRS Medewerker
            //	field type: String , length: 8, decimals: 0
            //	default value = ''
            + getFieldName("CMS_PRSMedewerker", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktGeselekteerdVRun
            //	correlated field: fkt geselekteerd v. run
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktGeselekteerdV_Run", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktBetalingskortPerct
            //	correlated field: fkt betalingskort. perct.
            //	field type: BigDecimal , length: 5, decimals: 2
            //	default value = ''
            + getFieldName("fktBetalingskort_Perct_", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktKostenplaats
            //	correlated field: fkt kostenplaats
            //	field type: String , length: 9, decimals: 0
            //	default value = ''
            + getFieldName("fktKostenplaats", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktStatusFactuur
            //	correlated field: fkt status factuur
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktStatusFactuur", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktPrestatie
            //	correlated field: fkt prestatie
            //	field type: String , length: 9, decimals: 0
            //	default value = ''
            + getFieldName("fktPrestatie", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktKostendrager
            //	correlated field: fkt kostendrager
            //	field type: String , length: 9, decimals: 0
            //	default value = ''
            + getFieldName("fktKostendrager", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktFaktuurWijzigbaar
            //	correlated field: fkt faktuur wijzigbaar
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktFaktuurWijzigbaar", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktTotaalFaktuurBedrag
            //	correlated field: fkt totaal faktuur bedrag
            //	field type: long , length: 15, decimals: 0
            //	default value = ''
            + getFieldName("fktTotaalFaktuurBedrag", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktHoogsteFaktuurregel
            //	correlated field: fkt hoogste faktuurregel
            //	field type: int , length: 5, decimals: 0
            //	default value = ''
            + getFieldName("fktHoogsteFaktuurregel", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktVerzendomschrijving
            //	correlated field: fkt verzendomschrijving
            //	field type: String , length: 30, decimals: 0
            //	default value = ''
            + getFieldName("fktVerzendomschrijving", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktPostcode
            //	correlated field: fkt postcode
            //	field type: String , length: 6, decimals: 0
            //	default value = ''
            + getFieldName("fktPostcode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktBlokkeerAutoBet
            //	correlated field: fkt blokkeer auto.bet
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktBlokkeerAuto_bet", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktStatistiekkode3
            //	correlated field: fkt statistiekkode 3
            //	field type: String , length: 9, decimals: 0
            //	default value = ''
            + getFieldName("fktStatistiekkode3", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktStamkode
            //	correlated field: fkt stamkode
            //	field type: String , length: 2, decimals: 0
            //	default value = ''
            + getFieldName("fktStamkode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 2, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktAktiviteit
            //	correlated field: fkt aktiviteit
            //	field type: String , length: 9, decimals: 0
            //	default value = ''
            + getFieldName("fktAktiviteit", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktFactuurcode
            //	correlated field: fkt factuurcode
            //	field type: String , length: 5, decimals: 0
            //	default value = ''
            + getFieldName("fktFactuurcode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktPercentageGRekening
            //	correlated field: fkt percentage G-rekening
            //	field type: BigDecimal , length: 5, decimals: 2
            //	default value = ''
            + getFieldName("fktPercentageG-rekening", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktToerekeningFaktKort
            //	correlated field: fkt toerekening fakt.kort
            //	field type: String , length: 6, decimals: 0
            //	default value = ''
            + getFieldName("fktToerekeningFakt_kort", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = timWerkstation
            //	correlated field: tim. werkstation
            //	field type: String , length: 10, decimals: 0
            //	default value = ''
            + getFieldName("tim_Werkstation", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktIndicatieBijlage
            //	correlated field: fkt indicatie bijlage
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktIndicatieBijlage", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = timDatum
            //	correlated field: tim. datum
            //	field type: int , length: 7, decimals: 0
            //	default value = ''
            + getFieldName("tim_Datum", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktRedeCrediteren
            //	correlated field: fkt rede crediteren
            //	field type: String , length: 3, decimals: 0
            //	default value = ''
            + getFieldName("fktRedeCrediteren", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = timGebruiker
            //	correlated field: tim. gebruiker
            //	field type: String , length: 10, decimals: 0
            //	default value = ''
            + getFieldName("tim_Gebruiker", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktMethodeVerstuurd
            //	correlated field: fkt methode verstuurd
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktMethodeVerstuurd", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = timTijd
            //	correlated field: tim. tijd
            //	field type: int , length: 6, decimals: 0
            //	default value = ''
            + getFieldName("tim_Tijd", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktBankVolgnrIncasso
            //	correlated field: FktBankVolgnr Incasso
            //	field type: int , length: 2, decimals: 0
            //	default value = ''
            + getFieldName("fktBankVolgnr_Incasso", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0) + " DEFAULT 0 NOT NULL\t" + ","

            //	java field name = fktPreNotificatie
            //	correlated field: FktPreNotificatie
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktPreNotificatie", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktMandaatID
            //	correlated field: FktMandaatID
            //	field type: String , length: 35, decimals: 0
            //	default value = ''
            + getFieldName("fktMandaatID", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 35, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktStatusAccorderen
            //	correlated field: FktStatusAccorderen
            //	field type: String , length: 1, decimals: 0
            //	default value = ''
            + getFieldName("fktStatusAccorderen", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktHuidigeLocatie
            //	correlated field: FktHuidigeLocatie
            //	field type: String , length: 10, decimals: 0
            //	default value = ''
            + getFieldName("fktHuidigeLocatie", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t" + ","

            //	java field name = fktGebruiksgroepcode
            //	correlated field: FktGebruiksgroepcode
            //	field type: String , length: 10, decimals: 0
            //	default value = ''
            + getFieldName("fktGebruiksgroepcode", connectionProvider) + " "
            + connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t" + ")");

  }

  /**
   * returns column definitions for table
   * 
   * @return java.lang.String[][] column definitions
   * @param connectionProvider nl.quarara.jsql.sql.ConnectionProvider
   */
  public String[][] getColumnDefinitions(ConnectionProvider connectionProvider) {

    // There are 81 columns, indexed 0 to 80, one for each state field in fieldNames. Each row is
    // replaced by its own literal array, which holds the column name, the SQL type, the default,
    // the null clause and the description. A new column needs a larger array size and a new index.
    String[][] columnDefinitions = new String[81][4];
    // The rows follow the same order as the columns in getTableDefinition.
    columnDefinitions[0] = new String[] { getFieldName("fktBedragG-rekeningInt", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL",
        "fkt bedrag G-rekening int" };
    columnDefinitions[1] = new String[] { getFieldName("fktFakt_Perc_2G-rek", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0", " NOT NULL",
        "fkt fakt. perc. 2 G-rek" };
    columnDefinitions[2] = new String[] { getFieldName("fktKombinatiekode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt kombinatiekode" };
    columnDefinitions[3] = new String[] { getFieldName("fktReserveStatus", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt reserve status" };
    columnDefinitions[4] = new String[] { getFieldName("periodegroepCode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "periodegroep code" };
    columnDefinitions[5] = new String[] { getFieldName("CMS_PRSHoofdproject", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0), "''", " NOT NULL",
        "CMS PRS Hoofdproject" };
    columnDefinitions[6] = new String[] { getFieldName("fktFin_mut_bedrag", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "fkt fin.mut.bedrag" };
    columnDefinitions[7] = new String[] { getFieldName("fktBTWSoort", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt BTW soort" };
    columnDefinitions[8] = new String[] { getFieldName("fktValuta", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "fkt valuta" };
    columnDefinitions[9] = new String[] { getFieldName("fktFaktuurnummer", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 9, 0), "0", " NOT NULL", "fkt faktuurnummer" };
    columnDefinitions[10] = new String[] { getFieldName("fktRekening", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt rekening" };
    columnDefinitions[11] = new String[] { getFieldName("fktKrediettermijn", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 3, 0), "0", " NOT NULL", "fkt krediettermijn" };
    columnDefinitions[12] = new String[] { getFieldName("fktBlokkeringskode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "fkt blokkeringskode" };
    columnDefinitions[13] = new String[] { getFieldName("fktBoekjaar", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "fkt boekjaar" };
    columnDefinitions[14] = new String[] { getFieldName("fktAcc_RouteCode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 12, 0), "''", " NOT NULL",
        "fkt acc. route code" };
    columnDefinitions[15] = new String[] { getFieldName("fktBedragG-rekening", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL",
        "fkt bedrag G-rekening" };
    columnDefinitions[16] = new String[] { getFieldName("fktBedrag", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "fkt bedrag" };
    columnDefinitions[17] = new String[] { getFieldName("fktBankkodeG-rekening", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL",
        "fkt bankkode G-rekening" };
    columnDefinitions[18] = new String[] { getFieldName("fktConceptNummer", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt concept nummer" };
    columnDefinitions[19] = new String[] { getFieldName("fktKorrektiekodeD_C", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt korrektiekode D C" };
    columnDefinitions[20] = new String[] { getFieldName("fktVerzendcode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "fkt verzendcode" };
    columnDefinitions[21] = new String[] { getFieldName("fktFakt_concptAfgedrukt", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL",
        "fkt fakt concpt afgedrukt" };
    columnDefinitions[22] = new String[] { getFieldName("fktReferentieOmschr_", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL",
        "fkt referentie omschr." };
    columnDefinitions[23] = new String[] { getFieldName("fktVerzamelenJ_n", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt verzamelen j n" };
    columnDefinitions[24] = new String[] { getFieldName("fktTermijnfaktuurJ_n_", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt termijnfaktuur j n " };
    columnDefinitions[25] = new String[] { getFieldName("fktAfw_G-rek_rel_BGVN", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "fkt afw. G-rek.rel.BG VN" };
    columnDefinitions[26] = new String[] { getFieldName("fktEl_fact_afdrukken", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt el.fact.afdrukken" };
    columnDefinitions[27] = new String[] { getFieldName("standaardSluittxtCode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "standaard sluittxt code" };
    columnDefinitions[28] = new String[] { getFieldName("fktBurgerservicenr", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 9, 0), "0", " NOT NULL", "fkt burgerservicenr" };
    columnDefinitions[29] = new String[] { getFieldName("fktBankkode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 4, 0), "''", " NOT NULL", "fkt bankkode" };
    columnDefinitions[30] = new String[] { getFieldName("fktAantalBTWRegels", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "fkt aantal BTW regels" };
    columnDefinitions[31] = new String[] { getFieldName("fktVerzamelfaktuurJ_n", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt verzamelfaktuur j n" };
    columnDefinitions[32] = new String[] { getFieldName("CMS_PRSSubproject", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 14, 0), "''", " NOT NULL", "CMS PRS Subproject" };
    columnDefinitions[33] = new String[] { getFieldName("fktGoederenBedrag", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "fkt goederen bedrag" };
    columnDefinitions[34] = new String[] { getFieldName("fktToer_Betalingskort_", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "fkt toer. betalingskort." };
    columnDefinitions[35] = new String[] { getFieldName("fktDatum", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "fkt datum" };
    columnDefinitions[36] = new String[] { getFieldName("fktExternFactuurnummer", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 20, 0), "''", " NOT NULL",
        "fkt extern factuurnummer" };
    columnDefinitions[37] = new String[] { getFieldName("fktBedragIncl_BTWJ_n", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt bedrag incl. BTW j n" };
    columnDefinitions[38] = new String[] { getFieldName("fktVervalDatum", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "fkt verval datum" };
    columnDefinitions[39] = new String[] { getFieldName("CMS_PRSWerksoort", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "CMS PRS Werksoort" };
    columnDefinitions[40] = new String[] { getFieldName("fktDebiteurnummer", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fktDebiteurnummer" };
    columnDefinitions[41] = new String[] { getFieldName("fktHistorieBewarenJ_n", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt historie bewaren j n" };
    columnDefinitions[42] = new String[] { getFieldName("fktBlokkeerAanmaning", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt blokkeer aanmaning" };
    columnDefinitions[43] = new String[] { getFieldName("fktAfw_Rel_BGVolgnr_", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "fkt afw. rel. BG volgnr." };
    columnDefinitions[44] = new String[] { getFieldName("fktCodeAfdrukken", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt code afdrukken" };
    columnDefinitions[45] = new String[] { getFieldName("fktKoersdatum", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "fkt koersdatum" };
    columnDefinitions[46] = new String[] { getFieldName("fktHerkomst", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0), "''", " NOT NULL", "fkt herkomst" };
    columnDefinitions[47] = new String[] { getFieldName("fktPeriode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "fkt periode" };
    columnDefinitions[48] = new String[] { getFieldName("fktFoutcode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 7, 0), "''", " NOT NULL", "fkt foutcode" };
    columnDefinitions[49] = new String[] { getFieldName("CMS_PRSMedewerker", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 8, 0), "''", " NOT NULL", "CMS PRS Medewerker" };
    columnDefinitions[50] = new String[] { getFieldName("fktGeselekteerdV_Run", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt geselekteerd v. run" };
    columnDefinitions[51] = new String[] { getFieldName("fktBetalingskort_Perct_", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0", " NOT NULL",
        "fkt betalingskort. perct." };
    columnDefinitions[52] = new String[] { getFieldName("fktKostenplaats", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt kostenplaats" };
    columnDefinitions[53] = new String[] { getFieldName("fktStatusFactuur", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt status factuur" };
    columnDefinitions[54] = new String[] { getFieldName("fktPrestatie", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt prestatie" };
    columnDefinitions[55] = new String[] { getFieldName("fktKostendrager", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt kostendrager" };
    columnDefinitions[56] = new String[] { getFieldName("fktFaktuurWijzigbaar", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt faktuur wijzigbaar" };
    columnDefinitions[57] = new String[] { getFieldName("fktTotaalFaktuurBedrag", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("long", 15, 0), "0", " NOT NULL", "fkt totaal faktuur bedrag" };
    columnDefinitions[58] = new String[] { getFieldName("fktHoogsteFaktuurregel", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 5, 0), "0", " NOT NULL", "fkt hoogste faktuurregel" };
    columnDefinitions[59] = new String[] { getFieldName("fktVerzendomschrijving", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 30, 0), "''", " NOT NULL", "fkt verzendomschrijving" };
    columnDefinitions[60] = new String[] { getFieldName("fktPostcode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL", "fkt postcode" };
    columnDefinitions[61] = new String[] { getFieldName("fktBlokkeerAuto_bet", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt blokkeer auto.bet" };
    columnDefinitions[62] = new String[] { getFieldName("fktStatistiekkode3", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt statistiekkode 3" };
    columnDefinitions[63] = new String[] { getFieldName("fktStamkode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 2, 0), "''", " NOT NULL", "fkt stamkode" };
    columnDefinitions[64] = new String[] { getFieldName("fktAktiviteit", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 9, 0), "''", " NOT NULL", "fkt aktiviteit" };
    columnDefinitions[65] = new String[] { getFieldName("fktFactuurcode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 5, 0), "''", " NOT NULL", "fkt factuurcode" };
    columnDefinitions[66] = new String[] { getFieldName("fktPercentageG-rekening", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("BigDecimal", 5, 2), "0", " NOT NULL",
        "fkt percentage G-rekening" };
    columnDefinitions[67] = new String[] { getFieldName("fktToerekeningFakt_kort", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 6, 0), "''", " NOT NULL",
        "fkt toerekening fakt.kort" };

    columnDefinitions[68] = new String[] { getFieldName("tim_Werkstation", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. werkstation" };
    columnDefinitions[69] = new String[] { getFieldName("fktIndicatieBijlage", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt indicatie bijlage" };

    columnDefinitions[70] = new String[] { getFieldName("tim_Datum", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 7, 0), "0", " NOT NULL", "tim. datum" };

    columnDefinitions[71] = new String[] { getFieldName("fktRedeCrediteren", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 3, 0), "''", " NOT NULL", "fkt rede crediteren" };

    columnDefinitions[72] = new String[] { getFieldName("tim_Gebruiker", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "tim. gebruiker" };
    columnDefinitions[73] = new String[] { getFieldName("fktMethodeVerstuurd", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "fkt methode verstuurd" };

    columnDefinitions[74] = new String[] { getFieldName("tim_Tijd", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 6, 0), "0", " NOT NULL", "tim. tijd" };

    columnDefinitions[75] = new String[] { getFieldName("fktBankVolgnr_Incasso", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("int", 2, 0), "0", " NOT NULL", "FktBankVolgnr Incasso" };
    columnDefinitions[76] = new String[] { getFieldName("fktPreNotificatie", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "FktPreNotificatie" };
    columnDefinitions[77] = new String[] { getFieldName("fktMandaatID", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 35, 0), "''", " NOT NULL", "FktMandaatID" };
    columnDefinitions[78] = new String[] { getFieldName("fktStatusAccorderen", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 1, 0), "''", " NOT NULL", "FktStatusAccorderen" };
    columnDefinitions[79] = new String[] { getFieldName("fktHuidigeLocatie", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "FktHuidigeLocatie" };
    columnDefinitions[80] = new String[] { getFieldName("fktGebruiksgroepcode", connectionProvider),
        connectionProvider.getDBMapping().getSQLDefinition("String", 10, 0), "''", " NOT NULL", "FktGebruiksgroepcode" };
    return columnDefinitions;
  }

  /**
   * returns a map with the index definitions for the table; this table defines none.
   * 
   * @return Map mapping of index names to index definitions
   * @param connectionProvider nl.quarara.jsql.sql.ConnectionProvider
   */
  public Map getIndexDefinitions(ConnectionProvider connectionProvider) {

    // define indices
    HashMap indexDefinitions = new HashMap();
    // Whatever the DB mapping reports, no index definition is added, so the returned map is always
    // empty.
    if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
    }

    // A new map is returned on each call.
    return indexDefinitions;
  }

  /**
   * returns a map with the constraint names as keys and the constraint definitions as values.
   * The constraint definition is prefixed with the prefix of the connection provider.
   * 
   * @return Map : mapping of constraint names to constraint definitions
   * @param connectionProvider nl.quarara.jsql.sql.ConnectionProvider
   */
  public Map getConstraintDefinitions(ConnectionProvider connectionProvider) {
    // The only constraint is the primary key. Its name carries the connection prefix in the
    // statement, but the map key stays "JSQL_PK_FACTUUR" without the prefix.
    HashMap constraintDefinitions = new HashMap();

    // define PK
    constraintDefinitions.put("JSQL_PK_FACTUUR", " CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_FACTUUR "
        + "PRIMARY KEY(" + getFieldName("fktConceptNummer", connectionProvider) + ")");

    return constraintDefinitions;
  }

  /**
   * returns a two-dimensional array with for a relation the corresponding column names
   * of the related class's table and of the local class's table
   * 
   * @return java.lang.String[][] related to local column mapping for a relation
   * @param javaVariableNameOfRelation java.lang.String java variable name of the reference to the related class
   * @param connectionProvider nl.quarara.jsql.sql.ConnectionProvider
   */
  public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {

    // Each pair holds the related column first and the local column second. Both are qualified as
    // prefix + table + "." + column, and both sides join on fktConceptNummer. A name other than
    // the two relations gives null, and a null name throws a NullPointerException.
    if (javaVariableNameOfRelation.equals("factuurregel"))
      return new String[][] { {
          connectionProvider.getPrefix()
              + PersistenceMetaDataFactuurregel.getInstance().getTableName(connectionProvider) + "."
              + PersistenceMetaDataFactuurregel.getInstance().getFieldName("fktConceptNummer", connectionProvider),
          connectionProvider.getPrefix() + getTableName(connectionProvider) + "."
              + getFieldName("fktConceptNummer", connectionProvider) } };
    else if (javaVariableNameOfRelation.equals("bTWgegevens"))
      return new String[][] { {
          connectionProvider.getPrefix()
              + PersistenceMetaDataBTWGegevens.getInstance().getTableName(connectionProvider) + "."
              + PersistenceMetaDataBTWGegevens.getInstance().getFieldName("fktConceptNummer", connectionProvider),
          connectionProvider.getPrefix() + getTableName(connectionProvider) + "."
              + getFieldName("fktConceptNummer", connectionProvider) } };
    else
      return null;
  }

  /**
   * returns the column pairs of a many to many relation; this class has none and returns null
   * 
   * @return java.lang.String[][] local to related column mapping for a relation
   * @param javaVariableNameOfRelation java.lang.String java variable name of the reference to the related class
   * @param connectionProvider nl.quarara.jsql.sql.ConnectionProvider
   */
  public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider,
      String type) {
    // This class defines no many-to-many relation, so the result is always null.
    return null;
  }

  /**
   * returns meta-data of a related class for the related class indicated by the java variable name of the reference
   * to the related class
   * 
   * @return PersistenceMetaData meta-data for related class
   * @param javaVariableNameOfRelation name of attribute class that stores related objects
   */
  public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
    // The result is null for a name that is not one of the two registered relations.
    return (PersistenceMetaData) relationPMDs.get(javaVariableNameOfRelation);
  }

  /**
   * returns relation type for a reference to a related class indicated by the java variable name of the reference
   * to the related class
   * 
   * @return String indication of reference type
   * @param javaVariableNameOfRelation name of attribute class that stores related objects
   */
  public String getRelationType(String javaVariableNameOfRelation) {
    // The value is the literal string stored in the static block, "Owning" for both relations.
    // Unknown names give null.
    return (String) relationType.get(javaVariableNameOfRelation);
  }

  /**
   * returns relation multiplicity for a reference to a related class indicated by the java variable name of the reference
   * to the related class
   * 
   * @return String indication of multiplicity type
   * @param javaVariableNameOfRelation name of attribute class that stores related objects
   */
  public String getRelationMultiplicity(String javaVariableNameOfRelation) {
    // The value is the literal string stored in the static block, "One to many" for both
    // relations. Unknown names give null.
    return (String) relationMultiplicity.get(javaVariableNameOfRelation);
  }

  /**
   * returns the name of an associative table, indicated by the java variable name of the reference
   * to the related class
   * 
   * @return String table name
   * @param javaVariableNameOfRelation name of attribute class that stores related objects
   * @param connectionProvider nl.quarara.jsql.sql.ConnectionProvider
   */
  public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider connectionProvider) {
    // associatedTables is never filled in this class, so the lookup yields null for every name.
    return getTableName((String) associatedTables.get(javaVariableNameOfRelation), connectionProvider);
  }

  /**
   * indicates if a reference to a related class is a back reference or not, indicated by the java variable name of the reference
   * to the related class
   * 
   * @return boolean true if reference is a back reference to another table, false if not
   * @param javaVariableNameOfRelation name of attribute class that stores related objects
   */
  public boolean isBackwardReference(String javaVariableNameOfRelation) {
    // backwardReferenceVariableNames is never filled here, so this is false for every name.
    return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  /**
   * returns Set with java variable names of state and relation attributes
   * 
   * @return Set java variable names
   */
  public Set getJavaVariableNames() {
    // The static set itself is returned, not a copy. A change made by a caller affects every user
    // of this meta-data.
    return javaVariableNames;
  }

  /**
   * returns Set with java variable names of fields that are part of the primary key
   * 
   * @return Set java pk variable names
   */
  public Set getJavaPKFieldNames() {
    // The shared static set is returned, holding only "fktConceptNummer".
    return javaPKVariableNames;
  }

  public boolean containsJavaVariable(String variableName) {
    // This is true for relation names as well as state fields.
    return javaVariableNames.contains(variableName);
  }

  /**
   * indicates if implementation of class is the one that defines the table for the class
   * 
   * @return boolean false : not able to define a table, true : defines a table
   */

  public boolean definesTable() {
    // This class owns the Factuur table definition.
    return true;
  }

  /**
   * checks if object can be persisted with this persistence meta-data
   * 
   * @return boolean true if object can be persisted with this persistence meta-data, false if not
   * @param object java.lang.Object to be tested
   */
  @Override
  public boolean isPersistable(Object object) {
    // The match is on the exact runtime class name, so a subclass of Factuur_Impl is not
    // persistable here. A null object throws a NullPointerException.
    return persistables.contains(object.getClass().getName());
  };

  public String getClassNameConstraint(ConnectionProvider connectionProvider) {
    // No class-name constraint applies to this table, so the result is always null.
    return null;
  }

  /**
   * returns the table definitions for the associative tables defined by this class
   * 
   * @return Map : map with table names and their complete table definition
   * @param connectionProvider nl.quarara.jsql.sql.ConnectionProvider
   */
  public Map getAssociativeTableDefinitions(ConnectionProvider connectionProvider) {
    // No associative tables exist, so an empty new map is returned on each call.
    return new HashMap();
  }
}
