/*
 * Declares the typed view of one record in the nl.quarara.jsql BusinessObject layer. It has a
 * getter for each stored field, setters for most of them, a link to a Factuur, whole-record
 * exchange through FactuurregelDataBean, and deletion. A caller can change fields one at a time
 * with the setters, or pass a complete bean to update. The string constants at the end name the
 * property behind each value getter, so code that refers to a field by name can use a constant
 * instead of a literal string. Every method declares throws Exception, so each call site must
 * catch or declare it.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.quarara.jsql.BusinessObject;

/**
 * The interface fixes only types. Text fields are String. FktRBedrag, FktRPrijs, FktRBtwBedrag,
 * FktRBerekendBedrag, FktRAantal and the first two MutatieIndiv fields are long.
 * FktRKortingspercentage and FktRBTWPercentage are BigDecimal. Period, date, subnumber and similar
 * fields are int. A change of a field's type therefore touches its getter, its setter and every
 * caller.
 */
public interface Factuurregel extends BusinessObject {
	/**
	 * Getters for int and long fields return primitives, so they can never hand back null. How an
	 * empty stored value turns into a primitive is decided by the implementation, not here.
	 */
	public java.lang.String getFktRPeriodeverdeling() throws Exception;

	public java.lang.String getFktRKostenplaats() throws Exception;

	public java.lang.String getBouwsteencode() throws Exception;

	public java.lang.String getFktRMutatieIndiv3() throws Exception;

	public java.lang.String getFktRAktiviteit() throws Exception;

	public java.lang.String getFktROmschrijving2() throws Exception;

	/**
	 * Individueel1 to Individueel5 are five parallel String fields, scattered through the
	 * interface. Each has its own getter, setter and FKT_R_INDIVIDUEELn constant, so adding or
	 * renaming one means touching all three places.
	 */
	public java.lang.String getFktRIndividueel1() throws Exception;

	public int getFktRAfwPeriode() throws Exception;

	/**
	 * FktRBerekendBedrag, FktRBedrag and FktRBtwBedrag are separate long values. Nothing in this
	 * interface ties them together or derives one from another.
	 */
	public long getFktRBerekendBedrag() throws Exception;

	public int getFktRAantalDecAantal() throws Exception;

	public java.lang.String getFktRIndividueel3() throws Exception;

	public java.lang.String getFktRBoekjaarTM() throws Exception;

	public java.lang.String getFktRDossiernummer() throws Exception;

	public long getFktRPrijs() throws Exception;

	public java.lang.String getFktRStatusGecumuleerd() throws Exception;

	public java.lang.String getFktRArtikelnummer() throws Exception;

	public java.lang.String getFktRStatus() throws Exception;

	public java.lang.String getFktRKorrektiekodeDC() throws Exception;

	/**
	 * No setFktRSubnummer is declared, so this value can be read but not changed through this
	 * interface.
	 */
	public int getFktRSubnummer() throws Exception;

	public java.lang.String getCMSPRSMedewerker() throws Exception;

	public java.lang.String getFktRRekening() throws Exception;

	/**
	 * MutatieIndiv1 and MutatieIndiv2 are long, while MutatieIndiv3 to MutatieIndiv8 are String.
	 * Code that walks the eight fields by number must treat the first two apart.
	 */
	public long getFktRMutatieIndiv1() throws Exception;

	public int getFktRPeriodeTot() throws Exception;

	public java.lang.String getCMSPRSSubproject() throws Exception;

	public java.lang.String getFktRStatistiekkode3() throws Exception;

	public java.lang.String getFktRAfwBoekjaar() throws Exception;

	public java.lang.String getFktRIndividueel4() throws Exception;

	public java.lang.String getFktROmschrijving1() throws Exception;

	public java.lang.String getFktRStatusTermijnregel() throws Exception;

	public java.lang.String getCMSPRSWerksoort() throws Exception;

	/**
	 * Unlike almost every other getter here, this one uses the prefix FktConcept rather than FktR,
	 * and its constant is FKT_CONCEPT_NUMMER. No setter is declared for it.
	 */
	public java.lang.String getFktConceptNummer() throws Exception;

	public java.lang.String getFktREenheid() throws Exception;

	public java.lang.String getFktRMutatieIndiv6() throws Exception;

	public java.lang.String getFktRFaktAfgedruktJN() throws Exception;

	public java.lang.String getFktRMutatieIndiv7() throws Exception;

	public java.lang.String getFktRIndividueel2() throws Exception;

	public java.lang.String getFktRToerekeningKorting() throws Exception;

	public long getFktRBedrag() throws Exception;

	public java.lang.String getFktRFoutcode() throws Exception;

	public long getFktRMutatieIndiv2() throws Exception;

	public java.lang.String getFktRPrestatie() throws Exception;

	public int getFktRHernummeringsHulp() throws Exception;

	public java.lang.String getFktRKostendrager() throws Exception;

	public java.lang.String getFktRMutatieIndiv4() throws Exception;

	public java.lang.String getFktRAfwAdministratie() throws Exception;

	public java.lang.String getFktRBoekjaarTot() throws Exception;

	public java.lang.String getFktRIndividueel5() throws Exception;

	public java.lang.String getFktRMutatieIndiv5() throws Exception;

	public int getFktRPrijsPer() throws Exception;

	public int getFktRDatum() throws Exception;

	public java.lang.String getTermijnkode() throws Exception;

	public java.lang.String getFktRSoortRegel() throws Exception;

	public java.lang.String getFktRReserveStatus2() throws Exception;

	public java.lang.String getCMSPRSHoofdproject() throws Exception;

	public java.lang.String getFktROmschrijvingKoppel() throws Exception;

	public java.lang.String getFktRTekstregelJN() throws Exception;

	public java.lang.String getFktRBTWToerekeningAtr() throws Exception;

	public java.lang.String getFktRGRekeningJN() throws Exception;

	public long getFktRBtwBedrag() throws Exception;

	public java.lang.String getFktRGewijzigdJN() throws Exception;

	public int getFktRPeriodeTM() throws Exception;

	public java.lang.String getFktRKombinatiekode() throws Exception;

	public java.lang.String getFktRFACMutatieIndicat() throws Exception;

	/**
	 * BigDecimal keeps the exact decimal scale, unlike the long and int fields. Comparing two
	 * values with equals treats 2.0 and 2.00 as different, while compareTo returns 0 for them, so
	 * use compareTo when only the numeric value matters.
	 */
	public java.math.BigDecimal getFktRKortingspercentage() throws Exception;

	/**
	 * No setFktRNummer is declared, so this value is read-only through this interface, like
	 * FktRSubnummer and FktConceptNummer.
	 */
	public java.lang.String getFktRNummer() throws Exception;

	public long getFktRAantal() throws Exception;

	public java.lang.String getFktRMutatieIndiv8() throws Exception;

	public java.math.BigDecimal getFktRBTWPercentage() throws Exception;

	public java.lang.String getFktROmschrijvingLang() throws Exception;

	/**
	 * Returns a Factuur object rather than a key value. FACTUUR is the only constant whose getter
	 * yields a business object instead of a plain value, and no setter exists for the link.
	 */
	public nl.braravel.fak.verzorgingsgebied.db.Factuur getFactuur() throws Exception;

	/**
	 * Typed as plain BusinessObject, unlike getFactuur. Callers that need Factuur members must
	 * either cast the result or call getFactuur.
	 */
	public nl.quarara.jsql.BusinessObject ownedByBusinessObject() throws Exception;

	/**
	 * Each setter takes exactly the type its getter returns; for example, setFktRAfwPeriode takes
	 * int like getFktRAfwPeriode. Setters exist for every value getter except FktRSubnummer,
	 * FktConceptNummer and FktRNummer, and there is none for the Factuur link.
	 */
	public void setFktRPeriodeverdeling(java.lang.String value) throws Exception;

	public void setFktRKostenplaats(java.lang.String value) throws Exception;

	public void setBouwsteencode(java.lang.String value) throws Exception;

	public void setFktRMutatieIndiv3(java.lang.String value) throws Exception;

	public void setFktRAktiviteit(java.lang.String value) throws Exception;

	public void setFktROmschrijving2(java.lang.String value) throws Exception;

	public void setFktRIndividueel1(java.lang.String value) throws Exception;

	public void setFktRAfwPeriode(int value) throws Exception;

	public void setFktRBerekendBedrag(long value) throws Exception;

	public void setFktRAantalDecAantal(int value) throws Exception;

	public void setFktRIndividueel3(java.lang.String value) throws Exception;

	public void setFktRBoekjaarTM(java.lang.String value) throws Exception;

	public void setFktRDossiernummer(java.lang.String value) throws Exception;

	public void setFktRPrijs(long value) throws Exception;

	public void setFktRStatusGecumuleerd(java.lang.String value) throws Exception;

	public void setFktRArtikelnummer(java.lang.String value) throws Exception;

	public void setFktRStatus(java.lang.String value) throws Exception;

	public void setFktRKorrektiekodeDC(java.lang.String value) throws Exception;

	public void setCMSPRSMedewerker(java.lang.String value) throws Exception;

	public void setFktRRekening(java.lang.String value) throws Exception;

	/**
	 * Takes long, matching getFktRMutatieIndiv1, while the setters for MutatieIndiv3 to
	 * MutatieIndiv8 take String.
	 */
	public void setFktRMutatieIndiv1(long value) throws Exception;

	public void setFktRPeriodeTot(int value) throws Exception;

	public void setCMSPRSSubproject(java.lang.String value) throws Exception;

	public void setFktRStatistiekkode3(java.lang.String value) throws Exception;

	public void setFktRAfwBoekjaar(java.lang.String value) throws Exception;

	public void setFktRIndividueel4(java.lang.String value) throws Exception;

	public void setFktROmschrijving1(java.lang.String value) throws Exception;

	public void setFktRStatusTermijnregel(java.lang.String value) throws Exception;

	public void setCMSPRSWerksoort(java.lang.String value) throws Exception;

	public void setFktREenheid(java.lang.String value) throws Exception;

	public void setFktRMutatieIndiv6(java.lang.String value) throws Exception;

	public void setFktRFaktAfgedruktJN(java.lang.String value) throws Exception;

	public void setFktRMutatieIndiv7(java.lang.String value) throws Exception;

	public void setFktRIndividueel2(java.lang.String value) throws Exception;

	public void setFktRToerekeningKorting(java.lang.String value) throws Exception;

	public void setFktRBedrag(long value) throws Exception;

	public void setFktRFoutcode(java.lang.String value) throws Exception;

	public void setFktRMutatieIndiv2(long value) throws Exception;

	public void setFktRPrestatie(java.lang.String value) throws Exception;

	public void setFktRHernummeringsHulp(int value) throws Exception;

	public void setFktRKostendrager(java.lang.String value) throws Exception;

	public void setFktRMutatieIndiv4(java.lang.String value) throws Exception;

	public void setFktRAfwAdministratie(java.lang.String value) throws Exception;

	public void setFktRBoekjaarTot(java.lang.String value) throws Exception;

	public void setFktRIndividueel5(java.lang.String value) throws Exception;

	public void setFktRMutatieIndiv5(java.lang.String value) throws Exception;

	public void setFktRPrijsPer(int value) throws Exception;

	public void setFktRDatum(int value) throws Exception;

	public void setTermijnkode(java.lang.String value) throws Exception;

	public void setFktRSoortRegel(java.lang.String value) throws Exception;

	public void setFktRReserveStatus2(java.lang.String value) throws Exception;

	public void setCMSPRSHoofdproject(java.lang.String value) throws Exception;

	public void setFktROmschrijvingKoppel(java.lang.String value) throws Exception;

	public void setFktRTekstregelJN(java.lang.String value) throws Exception;

	public void setFktRBTWToerekeningAtr(java.lang.String value) throws Exception;

	public void setFktRGRekeningJN(java.lang.String value) throws Exception;

	public void setFktRBtwBedrag(long value) throws Exception;

	public void setFktRGewijzigdJN(java.lang.String value) throws Exception;

	public void setFktRPeriodeTM(int value) throws Exception;

	public void setFktRKombinatiekode(java.lang.String value) throws Exception;

	public void setFktRFACMutatieIndicat(java.lang.String value) throws Exception;

	/**
	 * Takes an object, so null can be passed here. That is not possible for setFktRBedrag or the
	 * other primitive setters. What a null percentage means is left to the implementation.
	 */
	public void setFktRKortingspercentage(java.math.BigDecimal value) throws Exception;

	public void setFktRAantal(long value) throws Exception;

	public void setFktRMutatieIndiv8(java.lang.String value) throws Exception;

	public void setFktRBTWPercentage(java.math.BigDecimal value) throws Exception;

	public void setFktROmschrijvingLang(java.lang.String value) throws Exception;

	/**
	 * Declared next to getFactuurregelDataBean with the same return type. The interface does not
	 * say whether the two give the same instance.
	 */
	public FactuurregelDataBean getDataBean() throws Exception;

	public FactuurregelDataBean getFactuurregelDataBean() throws Exception;

	public void delete() throws Exception;

	/**
	 * Takes the same FactuurregelDataBean type that getDataBean returns, so a bean read, edited
	 * and passed back type-checks. Which bean fields update applies, including those with no
	 * setter such as FktRNummer, is up to the implementation.
	 */
	public void update(FactuurregelDataBean dataBean) throws Exception;

	/**
	 * Interface fields are implicitly public static final, so these are compile-time constant
	 * strings that the compiler copies into the classes using them. Changing a value requires
	 * recompiling every user. Each value is the getter name without get and with only its first
	 * letter lowercased; for example, getCMSPRSHoofdproject gives cMSPRSHoofdproject.
	 */
	public java.lang.String BOUWSTEENCODE = "bouwsteencode";

	public java.lang.String CMSPRS_HOOFDPROJECT = "cMSPRSHoofdproject";

	public java.lang.String CMSPRS_MEDEWERKER = "cMSPRSMedewerker";

	public java.lang.String CMSPRS_SUBPROJECT = "cMSPRSSubproject";

	public java.lang.String CMSPRS_WERKSOORT = "cMSPRSWerksoort";

	public java.lang.String FACTUUR = "factuur";

	public java.lang.String FKT_CONCEPT_NUMMER = "fktConceptNummer";

	public java.lang.String FKT_R_AANTAL = "fktRAantal";

	public java.lang.String FKT_R_AANTAL_DEC_AANTAL = "fktRAantalDecAantal";

	public java.lang.String FKT_R_AFW_ADMINISTRATIE = "fktRAfwAdministratie";

	public java.lang.String FKT_R_AFW_BOEKJAAR = "fktRAfwBoekjaar";

	public java.lang.String FKT_R_AFW_PERIODE = "fktRAfwPeriode";

	public java.lang.String FKT_R_AKTIVITEIT = "fktRAktiviteit";

	public java.lang.String FKT_R_ARTIKELNUMMER = "fktRArtikelnummer";

	/**
	 * The constant name joins R and BTW as FKT_RBTW_, where FKT_R_BEDRAG puts an underscore after
	 * R. FKT_RFAC_MUTATIE_INDICAT and FKT_RG_REKENING_JN follow the same pattern, so searching by
	 * the string value finds these more reliably than guessing the constant name.
	 */
	public java.lang.String FKT_RBTW_PERCENTAGE = "fktRBTWPercentage";

	public java.lang.String FKT_RBTW_TOEREKENING_ATR = "fktRBTWToerekeningAtr";

	public java.lang.String FKT_R_BEDRAG = "fktRBedrag";

	public java.lang.String FKT_R_BEREKEND_BEDRAG = "fktRBerekendBedrag";

	public java.lang.String FKT_R_BOEKJAAR_TM = "fktRBoekjaarTM";

	public java.lang.String FKT_R_BOEKJAAR_TOT = "fktRBoekjaarTot";

	public java.lang.String FKT_R_BTW_BEDRAG = "fktRBtwBedrag";

	public java.lang.String FKT_R_DATUM = "fktRDatum";

	public java.lang.String FKT_R_DOSSIERNUMMER = "fktRDossiernummer";

	public java.lang.String FKT_R_EENHEID = "fktREenheid";

	public java.lang.String FKT_RFAC_MUTATIE_INDICAT = "fktRFACMutatieIndicat";

	public java.lang.String FKT_R_FAKT_AFGEDRUKT_JN = "fktRFaktAfgedruktJN";

	public java.lang.String FKT_R_FOUTCODE = "fktRFoutcode";

	public java.lang.String FKT_RG_REKENING_JN = "fktRGRekeningJN";

	public java.lang.String FKT_R_GEWIJZIGD_JN = "fktRGewijzigdJN";

	public java.lang.String FKT_R_HERNUMMERINGS_HULP = "fktRHernummeringsHulp";

	public java.lang.String FKT_R_INDIVIDUEEL1 = "fktRIndividueel1";

	public java.lang.String FKT_R_INDIVIDUEEL2 = "fktRIndividueel2";

	public java.lang.String FKT_R_INDIVIDUEEL3 = "fktRIndividueel3";

	public java.lang.String FKT_R_INDIVIDUEEL4 = "fktRIndividueel4";

	public java.lang.String FKT_R_INDIVIDUEEL5 = "fktRIndividueel5";

	public java.lang.String FKT_R_KOMBINATIEKODE = "fktRKombinatiekode";

	public java.lang.String FKT_R_KORREKTIEKODE_DC = "fktRKorrektiekodeDC";

	public java.lang.String FKT_R_KORTINGSPERCENTAGE = "fktRKortingspercentage";

	public java.lang.String FKT_R_KOSTENDRAGER = "fktRKostendrager";

	public java.lang.String FKT_R_KOSTENPLAATS = "fktRKostenplaats";

	/**
	 * The constant exists for all eight MutatieIndiv fields, whatever their Java type. The string
	 * alone therefore does not tell whether the value is long or String.
	 */
	public java.lang.String FKT_R_MUTATIE_INDIV1 = "fktRMutatieIndiv1";

	public java.lang.String FKT_R_MUTATIE_INDIV2 = "fktRMutatieIndiv2";

	public java.lang.String FKT_R_MUTATIE_INDIV3 = "fktRMutatieIndiv3";

	public java.lang.String FKT_R_MUTATIE_INDIV4 = "fktRMutatieIndiv4";

	public java.lang.String FKT_R_MUTATIE_INDIV5 = "fktRMutatieIndiv5";

	public java.lang.String FKT_R_MUTATIE_INDIV6 = "fktRMutatieIndiv6";

	public java.lang.String FKT_R_MUTATIE_INDIV7 = "fktRMutatieIndiv7";

	public java.lang.String FKT_R_MUTATIE_INDIV8 = "fktRMutatieIndiv8";

	public java.lang.String FKT_R_NUMMER = "fktRNummer";

	public java.lang.String FKT_R_OMSCHRIJVING1 = "fktROmschrijving1";

	public java.lang.String FKT_R_OMSCHRIJVING2 = "fktROmschrijving2";

	public java.lang.String FKT_R_OMSCHRIJVING_KOPPEL = "fktROmschrijvingKoppel";

	public java.lang.String FKT_R_OMSCHRIJVING_LANG = "fktROmschrijvingLang";

	public java.lang.String FKT_R_PERIODE_TM = "fktRPeriodeTM";

	public java.lang.String FKT_R_PERIODE_TOT = "fktRPeriodeTot";

	public java.lang.String FKT_R_PERIODEVERDELING = "fktRPeriodeverdeling";

	public java.lang.String FKT_R_PRESTATIE = "fktRPrestatie";

	public java.lang.String FKT_R_PRIJS = "fktRPrijs";

	public java.lang.String FKT_R_PRIJS_PER = "fktRPrijsPer";

	public java.lang.String FKT_R_REKENING = "fktRRekening";

	public java.lang.String FKT_R_RESERVE_STATUS2 = "fktRReserveStatus2";

	public java.lang.String FKT_R_SOORT_REGEL = "fktRSoortRegel";

	public java.lang.String FKT_R_STATISTIEKKODE3 = "fktRStatistiekkode3";

	public java.lang.String FKT_R_STATUS = "fktRStatus";

	public java.lang.String FKT_R_STATUS_GECUMULEERD = "fktRStatusGecumuleerd";

	public java.lang.String FKT_R_STATUS_TERMIJNREGEL = "fktRStatusTermijnregel";

	/**
	 * Constants also exist for the read-only FktRSubnummer, FktRNummer and FktConceptNummer.
	 * Having a constant for a property does not mean a setter exists for it.
	 */
	public java.lang.String FKT_R_SUBNUMMER = "fktRSubnummer";

	public java.lang.String FKT_R_TEKSTREGEL_JN = "fktRTekstregelJN";

	public java.lang.String FKT_R_TOEREKENING_KORTING = "fktRToerekeningKorting";

	/**
	 * Like BOUWSTEENCODE, the value has no fktR prefix, matching getTermijnkode exactly.
	 */
	public java.lang.String TERMIJNKODE = "termijnkode";

}
