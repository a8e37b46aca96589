/*
 * Declares seventy-three fields of one FAK program call as get/set pairs: seventeen are BigDecimal
 * and fifty-six are Strings. With invoke and getReturnCode from FAKAPI, a caller can fill the
 * fields, run the call and read them back. FktConceptNummer and the four CMSPRS fields have the
 * same name and String type as in Fausxfr and Fautxfr.
 */
package nl.braravel.fak.api;

import java.math.BigDecimal;

public interface Fkifxfr extends FAKAPI {

	String getFktConceptNummer() throws Exception;

	void setFktConceptNummer(String _FktConceptNummer) throws Exception;

	/**
	 * FktRNummer is a String while FktRSubnummer is a BigDecimal, so ordering by both uses text
	 * order for the first and compareTo for the second. As text, "10" sorts before "9".
	 */
	String getFktRNummer() throws Exception;

	void setFktRNummer(String _FktRNummer) throws Exception;

	BigDecimal getFktRSubnummer() throws Exception;

	void setFktRSubnummer(BigDecimal _FktRSubnummer) throws Exception;

	String getFktRSoortRegel() throws Exception;

	void setFktRSoortRegel(String _FktRSoortRegel) throws Exception;

	/**
	 * FktRDatum is a BigDecimal, not a java.time type, and the interface sets no layout for it.
	 */
	BigDecimal getFktRDatum() throws Exception;

	void setFktRDatum(BigDecimal _FktRDatum) throws Exception;

	String getFktRGRekeningJN() throws Exception;

	void setFktRGRekeningJN(String _FktRGRekeningJN) throws Exception;

	/**
	 * FktRKortingspercentage and FktRBTWPercentage have no scale fixed by the interface. new
	 * BigDecimal("21") and new BigDecimal("21.00") are equal by compareTo but not by equals.
	 */
	BigDecimal getFktRKortingspercentage() throws Exception;

	void setFktRKortingspercentage(BigDecimal _FktRKortingspercentage) throws Exception;

	/**
	 * FktRBedrag, FktRBerekendBedrag and FktRBtwBedrag are separate BigDecimal fields, and no
	 * method here derives one from another. A caller that changes one must set the others itself
	 * if they are meant to agree.
	 */
	BigDecimal getFktRBedrag() throws Exception;

	void setFktRBedrag(BigDecimal _FktRBedrag) throws Exception;

	String getFktREenheid() throws Exception;

	void setFktREenheid(String _FktREenheid) throws Exception;

	BigDecimal getFktRBerekendBedrag() throws Exception;

	void setFktRBerekendBedrag(BigDecimal _FktRBerekendBedrag) throws Exception;

	BigDecimal getFktRBtwBedrag() throws Exception;

	void setFktRBtwBedrag(BigDecimal _FktRBtwBedrag) throws Exception;

	/**
	 * FktRAantal and FktRAantalDecAantal are BigDecimal like FktRPrijs. BigDecimal multiplication
	 * adds scales, so 1.5 times 2.25 gives 3.375 with scale 3.
	 */
	BigDecimal getFktRAantal() throws Exception;

	void setFktRAantal(BigDecimal _FktRAantal) throws Exception;

	BigDecimal getFktRAantalDecAantal() throws Exception;

	void setFktRAantalDecAantal(BigDecimal _FktRAantalDecAantal) throws Exception;

	BigDecimal getFktRPrijs() throws Exception;

	void setFktRPrijs(BigDecimal _FktRPrijs) throws Exception;

	/**
	 * FktRPrijsPer is a BigDecimal. Calling divide with it and no MathContext or scale throws
	 * ArithmeticException when the quotient does not terminate, as with 1 divided by 3, and
	 * dividing by zero throws as well.
	 */
	BigDecimal getFktRPrijsPer() throws Exception;

	void setFktRPrijsPer(BigDecimal _FktRPrijsPer) throws Exception;

	String getFktRArtikelnummer() throws Exception;

	void setFktRArtikelnummer(String _FktRArtikelnummer) throws Exception;

	/**
	 * FktRAfwBoekjaar is a String but FktRAfwPeriode is a BigDecimal, so code handling this pair
	 * must deal with both types.
	 */
	String getFktRAfwBoekjaar() throws Exception;

	void setFktRAfwBoekjaar(String _FktRAfwBoekjaar) throws Exception;

	BigDecimal getFktRAfwPeriode() throws Exception;

	void setFktRAfwPeriode(BigDecimal _FktRAfwPeriode) throws Exception;

	String getFktRAfwAdministratie() throws Exception;

	void setFktRAfwAdministratie(String _FktRAfwAdministratie) throws Exception;

	String getFktRAktiviteit() throws Exception;

	void setFktRAktiviteit(String _FktRAktiviteit) throws Exception;

	String getFktRPeriodeverdeling() throws Exception;

	void setFktRPeriodeverdeling(String _FktRPeriodeverdeling) throws Exception;

	String getFktRPrestatie() throws Exception;

	void setFktRPrestatie(String _FktRPrestatie) throws Exception;

	String getFktRRekening() throws Exception;

	void setFktRRekening(String _FktRRekening) throws Exception;

	String getFktRKostendrager() throws Exception;

	void setFktRKostendrager(String _FktRKostendrager) throws Exception;

	String getFktRKostenplaats() throws Exception;

	void setFktRKostenplaats(String _FktRKostenplaats) throws Exception;

	String getFktRBTWToerekeningAtr() throws Exception;

	void setFktRBTWToerekeningAtr(String _FktRBTWToerekeningAtr) throws Exception;

	String getFktRToerekeningKorting() throws Exception;

	void setFktRToerekeningKorting(String _FktRToerekeningKorting) throws Exception;

	String getFktROmschrijving1() throws Exception;

	void setFktROmschrijving1(String _FktROmschrijving1) throws Exception;

	String getFktROmschrijving2() throws Exception;

	void setFktROmschrijving2(String _FktROmschrijving2) throws Exception;

	String getFktROmschrijvingKoppel() throws Exception;

	void setFktROmschrijvingKoppel(String _FktROmschrijvingKoppel) throws Exception;

	/**
	 * FktRMutatieIndiv1 and 2 are BigDecimal while 3 to 8 are Strings, so these numbered fields
	 * cannot all be filled by one loop over a single type.
	 */
	BigDecimal getFktRMutatieIndiv1() throws Exception;

	void setFktRMutatieIndiv1(BigDecimal _FktRMutatieIndiv1) throws Exception;

	BigDecimal getFktRMutatieIndiv2() throws Exception;

	void setFktRMutatieIndiv2(BigDecimal _FktRMutatieIndiv2) throws Exception;

	String getFktRMutatieIndiv3() throws Exception;

	void setFktRMutatieIndiv3(String _FktRMutatieIndiv3) throws Exception;

	String getFktRMutatieIndiv4() throws Exception;

	void setFktRMutatieIndiv4(String _FktRMutatieIndiv4) throws Exception;

	String getFktRMutatieIndiv5() throws Exception;

	void setFktRMutatieIndiv5(String _FktRMutatieIndiv5) throws Exception;

	String getFktRMutatieIndiv6() throws Exception;

	void setFktRMutatieIndiv6(String _FktRMutatieIndiv6) throws Exception;

	String getFktRMutatieIndiv7() throws Exception;

	void setFktRMutatieIndiv7(String _FktRMutatieIndiv7) throws Exception;

	String getFktRMutatieIndiv8() throws Exception;

	void setFktRMutatieIndiv8(String _FktRMutatieIndiv8) throws Exception;

	String getFktRIndividueel1() throws Exception;

	void setFktRIndividueel1(String _FktRIndividueel1) throws Exception;

	String getFktRIndividueel2() throws Exception;

	void setFktRIndividueel2(String _FktRIndividueel2) throws Exception;

	String getFktRIndividueel3() throws Exception;

	void setFktRIndividueel3(String _FktRIndividueel3) throws Exception;

	String getFktRIndividueel4() throws Exception;

	void setFktRIndividueel4(String _FktRIndividueel4) throws Exception;

	String getFktRIndividueel5() throws Exception;

	void setFktRIndividueel5(String _FktRIndividueel5) throws Exception;

	/**
	 * Termijnkode and Bouwsteencode, like KoppelingCMSPRSJN, FoutenGekonstateerdJN, Controle and
	 * WrkMsgId further down, lack the FktR prefix but are declared the same way as every other
	 * pair.
	 */
	String getTermijnkode() throws Exception;

	void setTermijnkode(String _Termijnkode) throws Exception;

	String getBouwsteencode() throws Exception;

	void setBouwsteencode(String _Bouwsteencode) throws Exception;

	String getFktRStatusTermijnregel() throws Exception;

	void setFktRStatusTermijnregel(String _FktRStatusTermijnregel) throws Exception;

	String getFktRGewijzigdJN() throws Exception;

	void setFktRGewijzigdJN(String _FktRGewijzigdJN) throws Exception;

	String getFktRFaktAfgedruktJN() throws Exception;

	void setFktRFaktAfgedruktJN(String _FktRFaktAfgedruktJN) throws Exception;

	String getFktRTekstregelJN() throws Exception;

	void setFktRTekstregelJN(String _FktRTekstregelJN) throws Exception;

	String getFktRKombinatiekode() throws Exception;

	void setFktRKombinatiekode(String _FktRKombinatiekode) throws Exception;

	String getFktRKorrektiekodeDC() throws Exception;

	void setFktRKorrektiekodeDC(String _FktRKorrektiekodeDC) throws Exception;

	/**
	 * FktRHernummeringsHulp is a BigDecimal whose type sets no range; converting it with
	 * intValueExact throws if it is fractional or beyond int range.
	 */
	BigDecimal getFktRHernummeringsHulp() throws Exception;

	void setFktRHernummeringsHulp(BigDecimal _FktRHernummeringsHulp) throws Exception;

	String getFktRStatistiekkode3() throws Exception;

	void setFktRStatistiekkode3(String _FktRStatistiekkode3) throws Exception;

	String getFktRDossiernummer() throws Exception;

	void setFktRDossiernummer(String _FktRDossiernummer) throws Exception;

	/**
	 * FktRPeriodeTot and FktRPeriodeTM are BigDecimal while FktRBoekjaarTot and FktRBoekjaarTM are
	 * Strings, the same split as FktRAfwPeriode and FktRAfwBoekjaar.
	 */
	BigDecimal getFktRPeriodeTot() throws Exception;

	void setFktRPeriodeTot(BigDecimal _FktRPeriodeTot) throws Exception;

	String getFktRBoekjaarTot() throws Exception;

	void setFktRBoekjaarTot(String _FktRBoekjaarTot) throws Exception;

	/**
	 * The four CMSPRS fields have the same names and String type as in Fausxfr and Fautxfr, so
	 * they can be copied from an instance of either one for one.
	 */
	String getCMSPRSHoofdproject() throws Exception;

	void setCMSPRSHoofdproject(String _CMSPRSHoofdproject) throws Exception;

	String getCMSPRSSubproject() throws Exception;

	void setCMSPRSSubproject(String _CMSPRSSubproject) throws Exception;

	String getCMSPRSWerksoort() throws Exception;

	void setCMSPRSWerksoort(String _CMSPRSWerksoort) throws Exception;

	String getCMSPRSMedewerker() throws Exception;

	void setCMSPRSMedewerker(String _CMSPRSMedewerker) throws Exception;

	String getFktRStatusGecumuleerd() throws Exception;

	void setFktRStatusGecumuleerd(String _FktRStatusGecumuleerd) throws Exception;

	String getFktRFACMutatieIndicat() throws Exception;

	void setFktRFACMutatieIndicat(String _FktRFACMutatieIndicat) throws Exception;

	BigDecimal getFktRPeriodeTM() throws Exception;

	void setFktRPeriodeTM(BigDecimal _FktRPeriodeTM) throws Exception;

	String getFktRBoekjaarTM() throws Exception;

	void setFktRBoekjaarTM(String _FktRBoekjaarTM) throws Exception;

	String getFktRFoutcode() throws Exception;

	void setFktRFoutcode(String _FktRFoutcode) throws Exception;

	String getFktRStatus() throws Exception;

	void setFktRStatus(String _FktRStatus) throws Exception;

	String getFktRReserveStatus2() throws Exception;

	void setFktRReserveStatus2(String _FktRReserveStatus2) throws Exception;

	BigDecimal getFktRBTWPercentage() throws Exception;

	void setFktRBTWPercentage(BigDecimal _FktRBTWPercentage) throws Exception;

	String getFktROmschrijvingLang() throws Exception;

	void setFktROmschrijvingLang(String _FktROmschrijvingLang) throws Exception;

	String getKoppelingCMSPRSJN() throws Exception;

	void setKoppelingCMSPRSJN(String _KoppelingCMSPRSJN) throws Exception;

	String getFoutenGekonstateerdJN() throws Exception;

	void setFoutenGekonstateerdJN(String _FoutenGekonstateerdJN) throws Exception;

	String getControle() throws Exception;

	void setControle(String _Controle) throws Exception;

	/**
	 * WrkMsgId is a String like the fields before it, and this last pair also declares throws
	 * Exception.
	 */
	String getWrkMsgId() throws Exception;

	void setWrkMsgId(String _WrkMsgId) throws Exception;

}
