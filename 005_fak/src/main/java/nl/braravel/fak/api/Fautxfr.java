/*
 * Declares the same seventy-two fields as Fausxfr, with the same types and in the same order, each
 * as a get/set pair beside the invoke and return-code methods from FAKAPI. Twenty fields are
 * BigDecimal and fifty-two are Strings. Because the member lists match, a value read from one can
 * be set on the other through the same-named methods with no conversion, for example getFktBedrag
 * on one feeding setFktBedrag on the other.
 */
package nl.braravel.fak.api;

import java.math.BigDecimal;

/**
 * Every accessor declares throws Exception, so a method that copies many fields can handle it once
 * around the whole copy instead of per field.
 */
public interface Fautxfr extends FAKAPI {

	String getFktConceptNummer() throws Exception;

	void setFktConceptNummer(String _FktConceptNummer) throws Exception;

	/**
	 * FktHoogsteFaktuurregel has no upper bound in its type. A value above Integer.MAX_VALUE
	 * (2147483647) makes intValueExact throw, while intValue discards the high-order bits.
	 */
	BigDecimal getFktHoogsteFaktuurregel() throws Exception;

	void setFktHoogsteFaktuurregel(BigDecimal _FktHoogsteFaktuurregel) throws Exception;

	String getFktBankkode() throws Exception;

	void setFktBankkode(String _FktBankkode) throws Exception;

	String getFktPrestatie() throws Exception;

	void setFktPrestatie(String _FktPrestatie) throws Exception;

	String getFktReferentieOmschr() throws Exception;

	void setFktReferentieOmschr(String _FktReferentieOmschr) throws Exception;

	String getFktVerzendcode() throws Exception;

	void setFktVerzendcode(String _FktVerzendcode) throws Exception;

	String getFktVerzendomschrijving() throws Exception;

	void setFktVerzendomschrijving(String _FktVerzendomschrijving) throws Exception;

	String getFktHerkomst() throws Exception;

	void setFktHerkomst(String _FktHerkomst) throws Exception;

	String getFktPostcode() throws Exception;

	void setFktPostcode(String _FktPostcode) throws Exception;

	String getStandaardSluittxtCode() throws Exception;

	void setStandaardSluittxtCode(String _StandaardSluittxtCode) throws Exception;

	String getFktBankkodeGRekening() throws Exception;

	void setFktBankkodeGRekening(String _FktBankkodeGRekening) throws Exception;

	BigDecimal getFktBedragGRekening() throws Exception;

	void setFktBedragGRekening(BigDecimal _FktBedragGRekening) throws Exception;

	BigDecimal getFktPercentageGRekening() throws Exception;

	void setFktPercentageGRekening(BigDecimal _FktPercentageGRekening) throws Exception;

	BigDecimal getFktBedragGRekeningInt() throws Exception;

	void setFktBedragGRekeningInt(BigDecimal _FktBedragGRekeningInt) throws Exception;

	/**
	 * FktFaktuurnummer as a BigDecimal may carry a negative scale. toString then uses exponent
	 * notation: a value held as 1.2E+3 prints as "1.2E+3", while toPlainString gives "1200".
	 */
	BigDecimal getFktFaktuurnummer() throws Exception;

	void setFktFaktuurnummer(BigDecimal _FktFaktuurnummer) throws Exception;

	BigDecimal getFktDatum() throws Exception;

	void setFktDatum(BigDecimal _FktDatum) throws Exception;

	/**
	 * FktGoederenBedrag, FktTotaalFaktuurBedrag and FktFinMutBedrag also exist as BigDecimal in
	 * Fatzxfr, so those values can be copied between the two calls directly.
	 */
	BigDecimal getFktGoederenBedrag() throws Exception;

	void setFktGoederenBedrag(BigDecimal _FktGoederenBedrag) throws Exception;

	BigDecimal getFktTotaalFaktuurBedrag() throws Exception;

	void setFktTotaalFaktuurBedrag(BigDecimal _FktTotaalFaktuurBedrag) throws Exception;

	BigDecimal getFktFinMutBedrag() throws Exception;

	void setFktFinMutBedrag(BigDecimal _FktFinMutBedrag) throws Exception;

	/**
	 * FktBedrag and the other BigDecimal fields hold immutable values. Arithmetic such as add
	 * returns a new object, which must be passed to the matching setter before this interface can
	 * see it.
	 */
	BigDecimal getFktBedrag() throws Exception;

	void setFktBedrag(BigDecimal _FktBedrag) throws Exception;

	String getFktBedragInclBTWJN() throws Exception;

	void setFktBedragInclBTWJN(String _FktBedragInclBTWJN) throws Exception;

	String getFktBTWSoort() throws Exception;

	void setFktBTWSoort(String _FktBTWSoort) throws Exception;

	/**
	 * FktBetalingskortPerct and FktFaktPerc2GRek have no scale fixed by the interface. Multiplying
	 * 100.00 by 2.5 yields scale 3 (250.000), so use setScale when a fixed scale is wanted.
	 */
	BigDecimal getFktBetalingskortPerct() throws Exception;

	void setFktBetalingskortPerct(BigDecimal _FktBetalingskortPerct) throws Exception;

	BigDecimal getFktKoersdatum() throws Exception;

	void setFktKoersdatum(BigDecimal _FktKoersdatum) throws Exception;

	String getFktValuta() throws Exception;

	void setFktValuta(String _FktValuta) throws Exception;

	/**
	 * FktKrediettermijn is a BigDecimal; turning it into an int with intValueExact rejects a value
	 * such as 30.5 with ArithmeticException.
	 */
	BigDecimal getFktKrediettermijn() throws Exception;

	void setFktKrediettermijn(BigDecimal _FktKrediettermijn) throws Exception;

	String getFktToerekeningFaktKort() throws Exception;

	void setFktToerekeningFaktKort(String _FktToerekeningFaktKort) throws Exception;

	String getFktStamkode() throws Exception;

	void setFktStamkode(String _FktStamkode) throws Exception;

	String getFktDebiteurnummer() throws Exception;

	void setFktDebiteurnummer(String _FktDebiteurnummer) throws Exception;

	String getFktAktiviteit() throws Exception;

	void setFktAktiviteit(String _FktAktiviteit) throws Exception;

	String getFktKostendrager() throws Exception;

	void setFktKostendrager(String _FktKostendrager) throws Exception;

	String getFktKostenplaats() throws Exception;

	void setFktKostenplaats(String _FktKostenplaats) throws Exception;

	BigDecimal getFktPeriode() throws Exception;

	void setFktPeriode(BigDecimal _FktPeriode) throws Exception;

	String getPeriodegroepCode() throws Exception;

	void setPeriodegroepCode(String _PeriodegroepCode) throws Exception;

	String getFktFaktConcptAfgedrukt() throws Exception;

	void setFktFaktConcptAfgedrukt(String _FktFaktConcptAfgedrukt) throws Exception;

	/**
	 * FktBoekjaar is a String, the same type as Boekjaar in Fakoainitb and FktRAfwBoekjaar in
	 * Fkifxfr, so it can be copied to either without conversion.
	 */
	String getFktBoekjaar() throws Exception;

	void setFktBoekjaar(String _FktBoekjaar) throws Exception;

	String getFktFaktuurWijzigbaar() throws Exception;

	void setFktFaktuurWijzigbaar(String _FktFaktuurWijzigbaar) throws Exception;

	String getFktGeselekteerdVRun() throws Exception;

	void setFktGeselekteerdVRun(String _FktGeselekteerdVRun) throws Exception;

	String getFktVerzamelenJN() throws Exception;

	void setFktVerzamelenJN(String _FktVerzamelenJN) throws Exception;

	String getFktVerzamelfaktuurJN() throws Exception;

	void setFktVerzamelfaktuurJN(String _FktVerzamelfaktuurJN) throws Exception;

	String getFktTermijnfaktuurJN() throws Exception;

	void setFktTermijnfaktuurJN(String _FktTermijnfaktuurJN) throws Exception;

	String getFktHistorieBewarenJN() throws Exception;

	void setFktHistorieBewarenJN(String _FktHistorieBewarenJN) throws Exception;

	BigDecimal getFktAantalBTWRegels() throws Exception;

	void setFktAantalBTWRegels(BigDecimal _FktAantalBTWRegels) throws Exception;

	String getFktRekening() throws Exception;

	void setFktRekening(String _FktRekening) throws Exception;

	String getFktKombinatiekode() throws Exception;

	void setFktKombinatiekode(String _FktKombinatiekode) throws Exception;

	String getFktKorrektiekodeDC() throws Exception;

	void setFktKorrektiekodeDC(String _FktKorrektiekodeDC) throws Exception;

	String getFktBlokkeerAutoBet() throws Exception;

	void setFktBlokkeerAutoBet(String _FktBlokkeerAutoBet) throws Exception;

	String getFktBlokkeerAanmaning() throws Exception;

	void setFktBlokkeerAanmaning(String _FktBlokkeerAanmaning) throws Exception;

	String getFktBlokkeringskode() throws Exception;

	void setFktBlokkeringskode(String _FktBlokkeringskode) throws Exception;

	BigDecimal getFktAfwRelBGVolgnr() throws Exception;

	void setFktAfwRelBGVolgnr(BigDecimal _FktAfwRelBGVolgnr) throws Exception;

	BigDecimal getFktFaktPerc2GRek() throws Exception;

	void setFktFaktPerc2GRek(BigDecimal _FktFaktPerc2GRek) throws Exception;

	BigDecimal getFktAfwGRekRelBGVN() throws Exception;

	void setFktAfwGRekRelBGVN(BigDecimal _FktAfwGRekRelBGVN) throws Exception;

	String getFktToerBetalingskort() throws Exception;

	void setFktToerBetalingskort(String _FktToerBetalingskort) throws Exception;

	String getFktStatistiekkode3() throws Exception;

	void setFktStatistiekkode3(String _FktStatistiekkode3) throws Exception;

	String getFktFactuurcode() throws Exception;

	void setFktFactuurcode(String _FktFactuurcode) throws Exception;

	String getFktElFactAfdrukken() throws Exception;

	void setFktElFactAfdrukken(String _FktElFactAfdrukken) throws Exception;

	/**
	 * Values of FktVervalDatum and the other BigDecimal date fields order by compareTo on their
	 * numbers alone. Whether that matches calendar order depends on a layout the interface does
	 * not fix.
	 */
	BigDecimal getFktVervalDatum() throws Exception;

	void setFktVervalDatum(BigDecimal _FktVervalDatum) throws Exception;

	BigDecimal getFktBurgerservicenr() throws Exception;

	void setFktBurgerservicenr(BigDecimal _FktBurgerservicenr) throws Exception;

	String getCMSPRSHoofdproject() throws Exception;

	void setCMSPRSHoofdproject(String _CMSPRSHoofdproject) throws Exception;

	String getCMSPRSSubproject() throws Exception;

	void setCMSPRSSubproject(String _CMSPRSSubproject) throws Exception;

	String getCMSPRSWerksoort() throws Exception;

	void setCMSPRSWerksoort(String _CMSPRSWerksoort) throws Exception;

	String getCMSPRSMedewerker() throws Exception;

	void setCMSPRSMedewerker(String _CMSPRSMedewerker) throws Exception;

	/**
	 * FktExternFactuurnummer is a String while FktFaktuurnummer is a BigDecimal, so neither setter
	 * accepts the other's value without conversion.
	 */
	String getFktExternFactuurnummer() throws Exception;

	void setFktExternFactuurnummer(String _FktExternFactuurnummer) throws Exception;

	String getFktStatusFactuur() throws Exception;

	void setFktStatusFactuur(String _FktStatusFactuur) throws Exception;

	String getFktCodeAfdrukken() throws Exception;

	void setFktCodeAfdrukken(String _FktCodeAfdrukken) throws Exception;

	String getFktFoutcode() throws Exception;

	void setFktFoutcode(String _FktFoutcode) throws Exception;

	String getFktReserveStatus() throws Exception;

	void setFktReserveStatus(String _FktReserveStatus) throws Exception;

	String getFktAccRouteCode() throws Exception;

	void setFktAccRouteCode(String _FktAccRouteCode) throws Exception;

	String getFktMethodeVerstuurd() throws Exception;

	void setFktMethodeVerstuurd(String _FktMethodeVerstuurd) throws Exception;

	String getFktIndicatieBijlage() throws Exception;

	void setFktIndicatieBijlage(String _FktIndicatieBijlage) throws Exception;

	String getFktRedeCrediteren() throws Exception;

	void setFktRedeCrediteren(String _FktRedeCrediteren) throws Exception;

	/**
	 * __unnamed_1 is a String like the fields around it; its setter parameter is named _Filler,
	 * which callers never see.
	 */
	String get__unnamed_1() throws Exception;

	void set__unnamed_1(String _Filler) throws Exception;

}
