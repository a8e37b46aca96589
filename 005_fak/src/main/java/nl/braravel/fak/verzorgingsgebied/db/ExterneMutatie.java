/*
 * Declares the business-object view of one ExterneMutatie record: a long objId plus 70 eM-prefixed
 * properties, with a String key constant per property and conversion to and from
 * ExterneMutatieDataBean. The constants, the getters, the setters and the bean's fields all follow
 * one order, and objId appears only among the constants and getters. Property types are String,
 * int, long or BigDecimal, and every accessor declares throws Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

public interface ExterneMutatie extends BusinessObject {

    /**
     * Each constant's value is the exact, case-sensitive camel-case property name. The constant
     * name is its upper-case form with underscores at word breaks, and OBJ_ID is the only one
     * without the eM prefix.
     */
    String OBJ_ID = "objId" ;
    /**
     * The constant names split the prefix off as E_M and run the next word straight on, so
     * eMIndividueel2 becomes E_MINDIVIDUEEL2. Search by the quoted value when matching a constant
     * to its accessor.
     */
    String E_MINDIVIDUEEL2 = "eMIndividueel2" ;
    String E_MSTUKNUMMER = "eMStuknummer" ;
    String E_MFAKT_AFW_VERVALDATUM = "eMFaktAfwVervaldatum" ;
    String E_MAFW_TOEREK_BEDRAG = "eMAfwToerekBedrag" ;
    String E_MTELLING_KOSTENDRAGER = "eMTellingKostendrager" ;
    String E_MAANTAL = "eMAantal" ;
    String E_MTELLING_KOSTENPLAATS = "eMTellingKostenplaats" ;
    String E_MINDIVIDUEEL3 = "eMIndividueel3" ;
    String E_MINDIVIDUEEL5 = "eMIndividueel5" ;
    String E_MBLOKKEER_AANMANING = "eMBlokkeerAanmaning" ;
    /**
     * Runs of capitals in the property name are kept in the value, so E_MAFW_GREK_REL_BGVN maps to
     * "eMAfwGRekRelBGVN" and to getEMAfwGRekRelBGVN.
     */
    String E_MAFW_GREK_REL_BGVN = "eMAfwGRekRelBGVN" ;
    String E_MTELLING_REKENING = "eMTellingRekening" ;
    String E_MOMSCHRIJVING = "eMOmschrijving" ;
    String E_MPERIODEVERDELING = "eMPeriodeverdeling" ;
    String E_MTELLING_AKTIVITEIT = "eMTellingAktiviteit" ;
    String E_MDAGBOEK = "eMDagboek" ;
    String E_MBEDRAGSTEKEN = "eMBedragsteken" ;
    String E_MREKENING = "eMRekening" ;
    String E_MOMREKENEENHEID = "eMOmrekeneenheid" ;
    String E_MPRESTATIE = "eMPrestatie" ;
    String E_MBOEKJAAR_VERDELEN_TM = "eMBoekjaarVerdelenTM" ;
    String E_MAKTIVITEIT = "eMAktiviteit" ;
    String E_MBLOKKERINGSKODE = "eMBlokkeringskode" ;
    String E_MRELATIE_STAMKODE = "eMRelatieStamkode" ;
    String E_MTOEREKENING = "eMToerekening" ;
    /**
     * E_MFAKT_PERC1_GREK and E_MFAKT_PERC2_GREK differ only in the digit, and their properties are
     * two of the four typed as BigDecimal.
     */
    String E_MFAKT_PERC1_GREK = "eMFaktPerc1GRek" ;
    String E_MFAKT_NUMMER = "eMFaktNummer" ;
    String E_MTELLING_PRESTATIE = "eMTellingPrestatie" ;
    String E_MAFW_TOEREK_REKENING = "eMAfwToerekRekening" ;
    String E_MTOEREK_GRONDSLAG = "eMToerekGrondslag" ;
    String E_MDAGBOEKTELLING = "eMDagboektelling" ;
    /**
     * The property "eMBoekdatum" is an int, and the interface gives no format for the number.
     */
    String E_MBOEKDATUM = "eMBoekdatum" ;
    String E_MBOEKJAAR = "eMBoekjaar" ;
    String E_MTELLING_BEDRAG = "eMTellingBedrag" ;
    String E_MBEDRAG = "eMBedrag" ;
    String E_MKOMBINATIE = "eMKombinatie" ;
    String E_MFAKT_PERC2_GREK = "eMFaktPerc2GRek" ;
    String E_MFAKTUURKODE = "eMFaktuurkode" ;
    String E_MKORREKTIEKODE_DC = "eMKorrektiekodeDC" ;
    String E_MADMINISTRATIE = "eMAdministratie" ;
    String E_MAFWIJKENDE_KOERS = "eMAfwijkendeKoers" ;
    String E_MAFW_REL_BGVOLGNR = "eMAfwRelBGVolgnr" ;
    String E_MAFWIJKENDE_PERIODE = "eMAfwijkendePeriode" ;
    String E_MFAKT_DATUM = "eMFaktDatum" ;
    String E_MINDIVIDUEEL8 = "eMIndividueel8" ;
    String E_MVOLGNUMMER = "eMVolgnummer" ;
    /**
     * The property "eMPeriodeVerdelenTM" is an int, while the similarly named
     * "eMBoekjaarVerdelenTM" above is a String. Check the getter type rather than going by the
     * name.
     */
    String E_MPERIODE_VERDELEN_TM = "eMPeriodeVerdelenTM" ;
    String E_MAFW_ADMINISTRATIE = "eMAfwAdministratie" ;
    String E_MKOSTENDRAGER = "eMKostendrager" ;
    String E_MTELLING_AANTAL = "eMTellingAantal" ;
    String E_MMUTATIE_BLOKKADE = "eMMutatieBlokkade" ;
    String E_MINDIVIDUEEL7 = "eMIndividueel7" ;
    /**
     * The Individueel constants are numbered 1 to 8 but are listed out of order. Properties 1 and
     * 2 are long, and 3 to 8 are String.
     */
    String E_MINDIVIDUEEL1 = "eMIndividueel1" ;
    String E_MFAKT_AANDUIDING_EXT = "eMFaktAanduidingExt" ;
    String E_MINDIVIDUEEL6 = "eMIndividueel6" ;
    String E_MAFWIJKEND_BOEKJAAR = "eMAfwijkendBoekjaar" ;
    String E_MBEDRAG_VREEMD_GELD = "eMBedragVreemdGeld" ;
    String E_MAFW_TOEREK_PERC = "eMAfwToerekPerc" ;
    String E_MTRANSAKTIENUMMER = "eMTransaktienummer" ;
    String E_MSCHERMNUMMER = "eMSchermnummer" ;
    String E_MVALUTA = "eMValuta" ;
    String E_MKOSTENPLAATS = "eMKostenplaats" ;
    String E_MBOEKINGSPERIODE = "eMBoekingsperiode" ;
    String E_MKOERSVERSCHIL = "eMKoersverschil" ;
    String E_MBANKKODE = "eMBankkode" ;
    String E_MVALUTADATUM = "eMValutadatum" ;
    String E_MBLOKKEER_AUTO_BET = "eMBlokkeerAutoBet" ;
    String E_MINDIVIDUEEL4 = "eMIndividueel4" ;
    String E_MRELATIE = "eMRelatie" ;
    /**
     * Last constant. A new property needs a constant here, a getter and setter below, and a
     * matching field, getter and setter in ExterneMutatieDataBean, so that the parallel lists stay
     * in step.
     */
    String E_MRESERVE = "eMReserve" ;


    /**
     * objId has a getter and a constant but no setter here and no field in ExterneMutatieDataBean.
     * It cannot be changed through this interface or carried in the bean.
     */
    public long getObjId() throws Exception; 

    /**
     * Getters follow the constant order. Numeric getters return primitives, so numeric properties
     * have no null value at this level.
     */
    public long getEMIndividueel2() throws Exception; 

    public String getEMStuknummer() throws Exception; 

    /**
     * Like every other property whose name contains datum (FaktDatum, Boekdatum, Valutadatum),
     * this one is an int.
     */
    public int getEMFaktAfwVervaldatum() throws Exception; 

    /**
     * Long-typed properties like this one carry whole numbers only. Values with decimals go
     * through the four BigDecimal properties.
     */
    public long getEMAfwToerekBedrag() throws Exception; 

    /**
     * All seven Telling properties (Kostendrager, Kostenplaats, Rekening, Aktiviteit, Prestatie,
     * Bedrag, Aantal) are typed long.
     */
    public long getEMTellingKostendrager() throws Exception; 

    public long getEMAantal() throws Exception; 

    public long getEMTellingKostenplaats() throws Exception; 

    public String getEMIndividueel3() throws Exception; 

    public String getEMIndividueel5() throws Exception; 

    public String getEMBlokkeerAanmaning() throws Exception; 

    public int getEMAfwGRekRelBGVN() throws Exception; 

    public long getEMTellingRekening() throws Exception; 

    public String getEMOmschrijving() throws Exception; 

    public String getEMPeriodeverdeling() throws Exception; 

    public long getEMTellingAktiviteit() throws Exception; 

    public String getEMDagboek() throws Exception; 

    public String getEMBedragsteken() throws Exception; 

    public String getEMRekening() throws Exception; 

    public String getEMOmrekeneenheid() throws Exception; 

    public String getEMPrestatie() throws Exception; 

    public String getEMBoekjaarVerdelenTM() throws Exception; 

    public String getEMAktiviteit() throws Exception; 

    public String getEMBlokkeringskode() throws Exception; 

    public String getEMRelatieStamkode() throws Exception; 

    public String getEMToerekening() throws Exception; 

    /**
     * First of the four BigDecimal getters, with getEMFaktPerc2GRek, getEMAfwijkendeKoers and
     * getEMAfwToerekPerc. BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal; use
     * compareTo to compare values.
     */
    public BigDecimal getEMFaktPerc1GRek() throws Exception; 

    public int getEMFaktNummer() throws Exception; 

    public long getEMTellingPrestatie() throws Exception; 

    public String getEMAfwToerekRekening() throws Exception; 

    public long getEMToerekGrondslag() throws Exception; 

    public long getEMDagboektelling() throws Exception; 

    public int getEMBoekdatum() throws Exception; 

    /**
     * eMBoekjaar is a String, whereas eMBoekingsperiode and eMAfwijkendePeriode are ints.
     */
    public String getEMBoekjaar() throws Exception; 

    public long getEMTellingBedrag() throws Exception; 

    public long getEMBedrag() throws Exception; 

    public String getEMKombinatie() throws Exception; 

    public BigDecimal getEMFaktPerc2GRek() throws Exception; 

    public String getEMFaktuurkode() throws Exception; 

    public String getEMKorrektiekodeDC() throws Exception; 

    public String getEMAdministratie() throws Exception; 

    /**
     * BigDecimal, so decimal digits are kept exactly instead of being rounded as they would be
     * with double.
     */
    public BigDecimal getEMAfwijkendeKoers() throws Exception; 

    public int getEMAfwRelBGVolgnr() throws Exception; 

    public int getEMAfwijkendePeriode() throws Exception; 

    public int getEMFaktDatum() throws Exception; 

    public String getEMIndividueel8() throws Exception; 

    public int getEMVolgnummer() throws Exception; 

    public int getEMPeriodeVerdelenTM() throws Exception; 

    public String getEMAfwAdministratie() throws Exception; 

    public String getEMKostendrager() throws Exception; 

    public long getEMTellingAantal() throws Exception; 

    public String getEMMutatieBlokkade() throws Exception; 

    public String getEMIndividueel7() throws Exception; 

    /**
     * Returns long, unlike getEMIndividueel3 to getEMIndividueel8, which return String.
     */
    public long getEMIndividueel1() throws Exception; 

    public String getEMFaktAanduidingExt() throws Exception; 

    public String getEMIndividueel6() throws Exception; 

    public String getEMAfwijkendBoekjaar() throws Exception; 

    public long getEMBedragVreemdGeld() throws Exception; 

    public BigDecimal getEMAfwToerekPerc() throws Exception; 

    public int getEMTransaktienummer() throws Exception; 

    public String getEMSchermnummer() throws Exception; 

    public String getEMValuta() throws Exception; 

    public String getEMKostenplaats() throws Exception; 

    public int getEMBoekingsperiode() throws Exception; 

    public String getEMKoersverschil() throws Exception; 

    public String getEMBankkode() throws Exception; 

    public int getEMValutadatum() throws Exception; 

    public String getEMBlokkeerAutoBet() throws Exception; 

    public String getEMIndividueel4() throws Exception; 

    public String getEMRelatie() throws Exception; 

    /**
     * Last getter. The list has 70 eM getters plus getObjId.
     */
    public String getEMReserve() throws Exception; 

    /**
     * Setters start here in the getter order, without objId. Each takes the same type its getter
     * returns.
     */
    public void setEMIndividueel2(long eMIndividueel2) throws Exception; 

    /**
     * The String setter signatures state no limit on length and no rule about null.
     */
    public void setEMStuknummer(String eMStuknummer) throws Exception; 

    public void setEMFaktAfwVervaldatum(int eMFaktAfwVervaldatum) throws Exception; 

    public void setEMAfwToerekBedrag(long eMAfwToerekBedrag) throws Exception; 

    public void setEMTellingKostendrager(long eMTellingKostendrager) throws Exception; 

    public void setEMAantal(long eMAantal) throws Exception; 

    public void setEMTellingKostenplaats(long eMTellingKostenplaats) throws Exception; 

    public void setEMIndividueel3(String eMIndividueel3) throws Exception; 

    public void setEMIndividueel5(String eMIndividueel5) throws Exception; 

    public void setEMBlokkeerAanmaning(String eMBlokkeerAanmaning) throws Exception; 

    public void setEMAfwGRekRelBGVN(int eMAfwGRekRelBGVN) throws Exception; 

    public void setEMTellingRekening(long eMTellingRekening) throws Exception; 

    public void setEMOmschrijving(String eMOmschrijving) throws Exception; 

    public void setEMPeriodeverdeling(String eMPeriodeverdeling) throws Exception; 

    public void setEMTellingAktiviteit(long eMTellingAktiviteit) throws Exception; 

    public void setEMDagboek(String eMDagboek) throws Exception; 

    public void setEMBedragsteken(String eMBedragsteken) throws Exception; 

    public void setEMRekening(String eMRekening) throws Exception; 

    public void setEMOmrekeneenheid(String eMOmrekeneenheid) throws Exception; 

    public void setEMPrestatie(String eMPrestatie) throws Exception; 

    public void setEMBoekjaarVerdelenTM(String eMBoekjaarVerdelenTM) throws Exception; 

    public void setEMAktiviteit(String eMAktiviteit) throws Exception; 

    public void setEMBlokkeringskode(String eMBlokkeringskode) throws Exception; 

    public void setEMRelatieStamkode(String eMRelatieStamkode) throws Exception; 

    public void setEMToerekening(String eMToerekening) throws Exception; 

    /**
     * Takes a BigDecimal as given, and the interface states no scale. A value with a scale other
     * than the 2 used by the bean defaults can be passed.
     */
    public void setEMFaktPerc1GRek(BigDecimal eMFaktPerc1GRek) throws Exception; 

    public void setEMFaktNummer(int eMFaktNummer) throws Exception; 

    public void setEMTellingPrestatie(long eMTellingPrestatie) throws Exception; 

    public void setEMAfwToerekRekening(String eMAfwToerekRekening) throws Exception; 

    public void setEMToerekGrondslag(long eMToerekGrondslag) throws Exception; 

    public void setEMDagboektelling(long eMDagboektelling) throws Exception; 

    public void setEMBoekdatum(int eMBoekdatum) throws Exception; 

    public void setEMBoekjaar(String eMBoekjaar) throws Exception; 

    public void setEMTellingBedrag(long eMTellingBedrag) throws Exception; 

    public void setEMBedrag(long eMBedrag) throws Exception; 

    public void setEMKombinatie(String eMKombinatie) throws Exception; 

    public void setEMFaktPerc2GRek(BigDecimal eMFaktPerc2GRek) throws Exception; 

    public void setEMFaktuurkode(String eMFaktuurkode) throws Exception; 

    public void setEMKorrektiekodeDC(String eMKorrektiekodeDC) throws Exception; 

    public void setEMAdministratie(String eMAdministratie) throws Exception; 

    public void setEMAfwijkendeKoers(BigDecimal eMAfwijkendeKoers) throws Exception; 

    public void setEMAfwRelBGVolgnr(int eMAfwRelBGVolgnr) throws Exception; 

    public void setEMAfwijkendePeriode(int eMAfwijkendePeriode) throws Exception; 

    public void setEMFaktDatum(int eMFaktDatum) throws Exception; 

    public void setEMIndividueel8(String eMIndividueel8) throws Exception; 

    public void setEMVolgnummer(int eMVolgnummer) throws Exception; 

    public void setEMPeriodeVerdelenTM(int eMPeriodeVerdelenTM) throws Exception; 

    public void setEMAfwAdministratie(String eMAfwAdministratie) throws Exception; 

    public void setEMKostendrager(String eMKostendrager) throws Exception; 

    public void setEMTellingAantal(long eMTellingAantal) throws Exception; 

    public void setEMMutatieBlokkade(String eMMutatieBlokkade) throws Exception; 

    public void setEMIndividueel7(String eMIndividueel7) throws Exception; 

    public void setEMIndividueel1(long eMIndividueel1) throws Exception; 

    public void setEMFaktAanduidingExt(String eMFaktAanduidingExt) throws Exception; 

    public void setEMIndividueel6(String eMIndividueel6) throws Exception; 

    public void setEMAfwijkendBoekjaar(String eMAfwijkendBoekjaar) throws Exception; 

    public void setEMBedragVreemdGeld(long eMBedragVreemdGeld) throws Exception; 

    public void setEMAfwToerekPerc(BigDecimal eMAfwToerekPerc) throws Exception; 

    public void setEMTransaktienummer(int eMTransaktienummer) throws Exception; 

    public void setEMSchermnummer(String eMSchermnummer) throws Exception; 

    public void setEMValuta(String eMValuta) throws Exception; 

    public void setEMKostenplaats(String eMKostenplaats) throws Exception; 

    public void setEMBoekingsperiode(int eMBoekingsperiode) throws Exception; 

    public void setEMKoersverschil(String eMKoersverschil) throws Exception; 

    public void setEMBankkode(String eMBankkode) throws Exception; 

    public void setEMValutadatum(int eMValutadatum) throws Exception; 

    public void setEMBlokkeerAutoBet(String eMBlokkeerAutoBet) throws Exception; 

    public void setEMIndividueel4(String eMIndividueel4) throws Exception; 

    public void setEMRelatie(String eMRelatie) throws Exception; 

    public void setEMReserve(String eMReserve) throws Exception; 

    /**
     * getDataBean and getExterneMutatieDataBean both return an ExterneMutatieDataBean. The
     * interface does not say whether they differ, or whether the returned bean follows later
     * setter calls.
     */
    public ExterneMutatieDataBean getDataBean() throws Exception; 

    public ExterneMutatieDataBean getExterneMutatieDataBean() throws Exception; 

    public void delete() throws Exception; 

    /**
     * Takes a whole ExterneMutatieDataBean, so all 70 fields are passed at once. Fields the caller
     * never set are passed at the bean defaults of "", 0 or 0.00.
     */
    public void update(ExterneMutatieDataBean dataBean) throws Exception;
 
}
