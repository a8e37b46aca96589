/*
 * Declares the fields of one invoice record as get/set property pairs on top of FMSAPI. A caller
 * fills values through the setters, runs the call that FMSAPI declares (the invoke used on FMSAPI
 * types elsewhere in this package) and reads values back through the getters. No getter takes an
 * index, unlike the list-style interfaces beside it, so an instance holds one record rather than
 * rows. Numbers, amounts and date-named values are BigDecimal; codes, flags and texts are String.
 * Every accessor may throw Exception, so even a plain read needs exception handling.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * All 67 property pairs are public abstract, so an implementing class must supply both getter and
 * setter for each. Adding a field means adding both methods here and in every implementation.
 */
public interface RetrieveAndLockOrUnlockInvoice extends FMSAPI {

	/**
	 * Key-like values are not of one type: Administratie and Boekjaar are String, while
	 * Batchnummer and FKKPFaktuurStuknummer are BigDecimal. A String keeps leading zeros and
	 * padding; a BigDecimal does not (new BigDecimal("007") holds 7).
	 */
	public String getAdministratie() throws Exception;
	public void setAdministratie(String administratie) throws Exception;
	public BigDecimal getBatchnummer() throws Exception;
	public void setBatchnummer(BigDecimal batchnummer) throws Exception;
	public BigDecimal getFKKPFaktuurStuknummer() throws Exception;
	public void setFKKPFaktuurStuknummer(BigDecimal fkkpFaktuurStuknummer) throws Exception;
	public String getBoekjaar() throws Exception;
	public void setBoekjaar(String boekjaar) throws Exception;
	/**
	 * FKKPBoekingsperiode is BigDecimal even though Boekjaar above is String, so the two cannot be
	 * combined without converting one of them.
	 */
	public BigDecimal getFKKPBoekingsperiode() throws Exception;
	public void setFKKPBoekingsperiode(BigDecimal fkkpBoekingsperiode) throws Exception;
	public String getRelStamkode() throws Exception;
	public void setRelStamkode(String relStamkode) throws Exception;
	public String getRelatie() throws Exception;
	public void setRelatie(String relatie) throws Exception;
	public String getFKKPOmschrijving() throws Exception;
	public void setFKKPOmschrijving(String fkkpOmschrijving) throws Exception;
	/**
	 * Kostenplaats, Kostendrager, Aktiviteit and Prestatie are plain String codes without the FKKP
	 * prefix. The same four names appear as per-row getters in RetrieveApprovedInvoiceAllInOne.
	 */
	public String getKostenplaats() throws Exception;
	public void setKostenplaats(String kostenplaats) throws Exception;
	public String getKostendrager() throws Exception;
	public void setKostendrager(String kostendrager) throws Exception;
	public String getAktiviteit() throws Exception;
	public void setAktiviteit(String aktiviteit) throws Exception;
	public String getPrestatie() throws Exception;
	public void setPrestatie(String prestatie) throws Exception;
	public BigDecimal getFKKPBankGiroGRekening() throws Exception;
	public void setFKKPBankGiroGRekening(BigDecimal fkkpBankGiroGRekening) throws Exception;
	public String getBankkode() throws Exception;
	public void setBankkode(String bankkode) throws Exception;
	public String getValuta() throws Exception;
	public void setValuta(String valuta) throws Exception;
	/**
	 * FKKPKoers is BigDecimal, so a rate keeps its exact decimal digits; passing it through double
	 * would lose them.
	 */
	public BigDecimal getFKKPKoers() throws Exception;
	public void setFKKPKoers(BigDecimal fkkpKoers) throws Exception;
	/**
	 * FKKPValutadatum, like the other date-named fields further down, is BigDecimal rather than a
	 * date type. Callers convert dates to and from a number themselves.
	 */
	public BigDecimal getFKKPValutadatum() throws Exception;
	public void setFKKPValutadatum(BigDecimal fkkpValutadatum) throws Exception;
	/**
	 * The amount fields from here to FKKPReedsVerantwBTW are BigDecimal. Compare them with
	 * compareTo, not equals: equals also compares scale, so 10.0 and 10.00 are not equal under it.
	 */
	public BigDecimal getFKKPFaktuurbedrag() throws Exception;
	public void setFKKPFaktuurbedrag(BigDecimal fkkpFaktuurbedrag) throws Exception;
	public BigDecimal getFKKPFaktuurbedragBasis() throws Exception;
	public void setFKKPFaktuurbedragBasis(BigDecimal fkkpFaktuurbedragBasis) throws Exception;
	public BigDecimal getFKKPTeVerantwBedrag() throws Exception;
	public void setFKKPTeVerantwBedrag(BigDecimal fkkpTeVerantwBedrag) throws Exception;
	public BigDecimal getFKKPReedsVerantwBedrag() throws Exception;
	public void setFKKPReedsVerantwBedrag(BigDecimal fkkpReedsVerantwBedrag) throws Exception;
	public BigDecimal getFKKPTeVerantwoordenBTW() throws Exception;
	public void setFKKPTeVerantwoordenBTW(BigDecimal fkkpTeVerantwoordenBTW) throws Exception;
	public BigDecimal getFKKPReedsVerantwBTW() throws Exception;
	public void setFKKPReedsVerantwBTW(BigDecimal fkkpReedsVerantwBTW) throws Exception;
	/**
	 * FKKPToerekBetKorting and FKKPToerekKredietbep are String flags, while the FKKPPerc and
	 * FKKPBedrag fields after them are BigDecimal.
	 */
	public String getFKKPToerekBetKorting() throws Exception;
	public void setFKKPToerekBetKorting(String fkkpToerekBetKorting) throws Exception;
	public String getFKKPToerekKredietbep() throws Exception;
	public void setFKKPToerekKredietbep(String fkkpToerekKredietbep) throws Exception;
	public BigDecimal getFKKPPerc1GRekening() throws Exception;
	public void setFKKPPerc1GRekening(BigDecimal fkkpPerc1GRekening) throws Exception;
	public BigDecimal getFKKPPerc2GRekening() throws Exception;
	public void setFKKPPerc2GRekening(BigDecimal fkkpPerc2GRekening) throws Exception;
	public BigDecimal getFKKPBedragGRekening() throws Exception;
	public void setFKKPBedragGRekening(BigDecimal fkkpBedragGRekening) throws Exception;
	public BigDecimal getFKKPBankGiroRelatie() throws Exception;
	public void setFKKPBankGiroRelatie(BigDecimal fkkpBankGiroRelatie) throws Exception;
	public BigDecimal getFKKPDatumOntvangst() throws Exception;
	public void setFKKPDatumOntvangst(BigDecimal fkkpDatumOntvangst) throws Exception;
	public BigDecimal getFKKPVervaldatum() throws Exception;
	public void setFKKPVervaldatum(BigDecimal fkkpVervaldatum) throws Exception;
	public BigDecimal getFKKPFaktuurdatum() throws Exception;
	public void setFKKPFaktuurdatum(BigDecimal fkkpFaktuurdatum) throws Exception;
	public BigDecimal getFKKPOmloopdatum() throws Exception;
	public void setFKKPOmloopdatum(BigDecimal fkkpOmloopdatum) throws Exception;
	/**
	 * RTTBRouteCode carries an RTTB prefix instead of FKKP. Accessor names must be matched
	 * exactly, because implementations bind to these signatures.
	 */
	public String getRTTBRouteCode() throws Exception;
	public void setRTTBRouteCode(String rttbRouteCode) throws Exception;
	public String getFKKPHuidigeLocatie() throws Exception;
	public void setFKKPHuidigeLocatie(String fkkpHuidigeLocatie) throws Exception;
	public String getFKKPVerwerkingsstatus() throws Exception;
	public void setFKKPVerwerkingsstatus(String fkkpVerwerkingsstatus) throws Exception;
	public String getFKKPFOGejournaliseerd() throws Exception;
	public void setFKKPFOGejournaliseerd(String fkkpfoGejournaliseerd) throws Exception;
	public String getFKKPGefiatteerd() throws Exception;
	public void setFKKPGefiatteerd(String fkkpGefiatteerd) throws Exception;
	public String getFaktBlokkeringskode() throws Exception;
	public void setFaktBlokkeringskode(String faktBlokkeringskode) throws Exception;
	public String getFKKPBlokkeerAutomBet() throws Exception;
	public void setFKKPBlokkeerAutomBet(String fkkpBlokkeerAutomBet) throws Exception;
	public String getFKKPExternFaktuurnummer() throws Exception;
	public void setFKKPExternFaktuurnummer(String fkkpExternFaktuurnummer) throws Exception;
	public String getFKKPBetalingsreferentie() throws Exception;
	public void setFKKPBetalingsreferentie(String fkkpBetalingsreferentie) throws Exception;
	public String getFaktuurkode() throws Exception;
	public void setFaktuurkode(String faktuurkode) throws Exception;
	public String getFKKPCodeUitvoering() throws Exception;
	public void setFKKPCodeUitvoering(String fkkpCodeUitvoering) throws Exception;
	public BigDecimal getFKKPOpdrachtbonnummer() throws Exception;
	public void setFKKPOpdrachtbonnummer(BigDecimal fkkpOpdrachtbonnummer) throws Exception;
	/**
	 * FKFPFMVolgnummer uses FKFP, not FKKP, and is BigDecimal like FKKPOpdrachtbonnummer before
	 * it.
	 */
	public BigDecimal getFKFPFMVolgnummer() throws Exception;
	public void setFKFPFMVolgnummer(BigDecimal fkfpfmVolgnummer) throws Exception;
	public String getFKKPFoutcode() throws Exception;
	public void setFKKPFoutcode(String fkkpFoutcode) throws Exception;
	public String getFKKPFaktuurVerwijderen() throws Exception;
	public void setFKKPFaktuurVerwijderen(String fkkpFaktuurVerwijderen) throws Exception;
	/**
	 * FKKPLaatsteFaktuurrgl is the only line-related value in this record and is numeric; no
	 * per-line getters exist here.
	 */
	public BigDecimal getFKKPLaatsteFaktuurrgl() throws Exception;
	public void setFKKPLaatsteFaktuurrgl(BigDecimal fkkpLaatsteFaktuurrgl) throws Exception;
	/**
	 * FKKPGebruikerscode1 to 3 are three separate String properties, not an indexed one, so a
	 * fourth would need a new pair.
	 */
	public String getFKKPGebruikerscode1() throws Exception;
	public void setFKKPGebruikerscode1(String fkkpGebruikerscode1) throws Exception;
	public String getFKKPGebruikerscode2() throws Exception;
	public void setFKKPGebruikerscode2(String fkkpGebruikerscode2) throws Exception;
	public String getFKKPGebruikerscode3() throws Exception;
	public void setFKKPGebruikerscode3(String fkkpGebruikerscode3) throws Exception;
	public String getFKKPFactuurInBewerking() throws Exception;
	public void setFKKPFactuurInBewerking(String fkkpFactuurInBewerking) throws Exception;
	public String getFKKPFactuurSituatie() throws Exception;
	public void setFKKPFactuurSituatie(String fkkpFactuurSituatie) throws Exception;
	public String getFKKPKorrektiekodeDC() throws Exception;
	public void setFKKPKorrektiekodeDC(String fkkpKorrektiekodeDC) throws Exception;
	public String getTermijnbetAanwezigBFO() throws Exception;
	public void setTermijnbetAanwezigBFO(String termijnbetAanwezigBFO) throws Exception;
	/**
	 * ReserveStatus1 has no prefix, while FKKPReserveStatus14 and 15 below carry FKKP; each is its
	 * own String property.
	 */
	public String getReserveStatus1() throws Exception;
	public void setReserveStatus1(String reserveStatus1) throws Exception;
	public String getFKKPBetalingskenmerk() throws Exception;
	public void setFKKPBetalingskenmerk(String fkkpBetalingskenmerk) throws Exception;
	public String getFKKPFactuurAfgekeurd() throws Exception;
	public void setFKKPFactuurAfgekeurd(String fkkpFactuurAfgekeurd) throws Exception;
	public String getFKKPFactuurDoorgestuurd() throws Exception;
	public void setFKKPFactuurDoorgestuurd(String fkkpFactuurDoorgestuurd) throws Exception;
	public String getFKKPReserveStatus14() throws Exception;
	public void setFKKPReserveStatus14(String fkkpReserveStatus14) throws Exception;
	public String getFKKPReserveStatus15() throws Exception;
	public void setFKKPReserveStatus15(String fkkpReserveStatus15) throws Exception;
	/**
	 * GebruikerOnderhoud and WerkstationOnderhoud are String, while DatumOnderhoud and
	 * TijdstipOnderhoud are BigDecimal numbers.
	 */
	public String getGebruikerOnderhoud() throws Exception;
	public void setGebruikerOnderhoud(String gebruikerOnderhoud) throws Exception;
	public String getWerkstationOnderhoud() throws Exception;
	public void setWerkstationOnderhoud(String werkstationOnderhoud) throws Exception;
	public BigDecimal getDatumOnderhoud() throws Exception;
	public void setDatumOnderhoud(BigDecimal datumOnderhoud) throws Exception;
	public BigDecimal getTijdstipOnderhoud() throws Exception;
	public void setTijdstipOnderhoud(BigDecimal tijdstipOnderhoud) throws Exception;
	/**
	 * APIActieCode is the last pair and the only one named for the API itself. Like the other
	 * codes it is a String, and this interface puts no limit on its values.
	 */
	public String getAPIActieCode() throws Exception;
	public void setAPIActieCode(String apiActieCode) throws Exception;

}
