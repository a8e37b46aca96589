/*
 * Declares a single record of properties, each with its own getter and matching setter, and each
 * declared to throw a checked Exception. Boekjaar, Kombinatie and KombinatieNaam come first. A
 * long run of Komb-prefixed values follows, mixing String codes with BigDecimal numbers. The
 * record ends with GebruikerOnderhoud and WerkstationOnderhoud as String and DatumOnderhoud and
 * TijdstipOnderhoud as BigDecimal. There is no indexed access.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Implementations must provide every accessor below in addition to whatever FMSAPI declares.
 */
public interface RetrieveCombination extends FMSAPI {

	/**
	 * Boekjaar is a String, while KombBoekdatum further down is a BigDecimal, so year and date
	 * values cannot be passed between them without conversion.
	 */
	public String getBoekjaar() throws Exception;

	public void setBoekjaar(String boekjaar) throws Exception;

	public String getKombinatie() throws Exception;

	public void setKombinatie(String kombinatie) throws Exception;

	public String getKombinatieNaam() throws Exception;

	public void setKombinatieNaam(String kombinatieNaam) throws Exception;

	/**
	 * KombAantal and KombBedrag are BigDecimal, so they hold exact decimal values. Compare them
	 * with compareTo, not equals, because BigDecimal.equals also compares scale: 2.0 and 2.00 are
	 * compareTo-equal but not equals-equal.
	 */
	public BigDecimal getKombAantal() throws Exception;

	public void setKombAantal(BigDecimal kombAantal) throws Exception;

	public BigDecimal getKombBedrag() throws Exception;

	public void setKombBedrag(BigDecimal kombBedrag) throws Exception;

	public String getKombOmschrijving() throws Exception;

	public void setKombOmschrijving(String kombOmschrijving) throws Exception;

	/**
	 * KombBoekdatum is numeric, not a date type, so how the date is encoded in the number is left
	 * to the implementation and its callers.
	 */
	public BigDecimal getKombBoekdatum() throws Exception;

	public void setKombBoekdatum(BigDecimal kombBoekdatum) throws Exception;

	public String getKombStuknummer() throws Exception;

	public void setKombStuknummer(String kombStuknummer) throws Exception;

	public String getKombKorrektiekodeDC() throws Exception;

	public void setKombKorrektiekodeDC(String kombKorrektiekodeDC) throws Exception;

	/**
	 * KombBedragVreemdGeld and KombAfwijkendeKoers are separate BigDecimal properties. Nothing in
	 * the interface derives one from the other or keeps them consistent.
	 */
	public BigDecimal getKombBedragVreemdGeld() throws Exception;

	public void setKombBedragVreemdGeld(BigDecimal kombBedragVreemdGeld) throws Exception;

	public BigDecimal getKombAfwijkendeKoers() throws Exception;

	public void setKombAfwijkendeKoers(BigDecimal kombAfwijkendeKoers) throws Exception;

	/**
	 * KombPerVerdelenTM is a BigDecimal, while the next property, KombBjrVerdelenTM, is a String,
	 * so the two are read and written with different types.
	 */
	public BigDecimal getKombPerVerdelenTM() throws Exception;

	public void setKombPerVerdelenTM(BigDecimal kombPerVerdelenTM) throws Exception;

	public String getKombBjrVerdelenTM() throws Exception;

	public void setKombBjrVerdelenTM(String kombBjrVerdelenTM) throws Exception;

	public String getKombKoersverschil() throws Exception;

	public void setKombKoersverschil(String kombKoersverschil) throws Exception;

	/**
	 * KombPrijs is the last BigDecimal before the maintenance properties. Every property from
	 * KombAfwAdministratie through KombMedewerker is a String.
	 */
	public BigDecimal getKombPrijs() throws Exception;

	public void setKombPrijs(BigDecimal kombPrijs) throws Exception;

	public String getKombAfwAdministratie() throws Exception;

	public void setKombAfwAdministratie(String kombAfwAdministratie) throws Exception;

	public String getKombAfwijkendBoekjaar() throws Exception;

	public void setKombAfwijkendBoekjaar(String kombAfwijkendBoekjaar) throws Exception;

	public String getKombRekening() throws Exception;

	public void setKombRekening(String kombRekening) throws Exception;

	public String getKombKostenplaats() throws Exception;

	public void setKombKostenplaats(String kombKostenplaats) throws Exception;

	public String getKombKostendrager() throws Exception;

	public void setKombKostendrager(String kombKostendrager) throws Exception;

	public String getKombAktiviteit() throws Exception;

	public void setKombAktiviteit(String kombAktiviteit) throws Exception;

	public String getKombPrestatie() throws Exception;

	public void setKombPrestatie(String kombPrestatie) throws Exception;

	public String getKombOmrekeneenheid() throws Exception;

	public void setKombOmrekeneenheid(String kombOmrekeneenheid) throws Exception;

	public String getKombPeriodeverdeling() throws Exception;

	public void setKombPeriodeverdeling(String kombPeriodeverdeling) throws Exception;

	public String getKombValuta() throws Exception;

	public void setKombValuta(String kombValuta) throws Exception;

	public String getKombToerekening() throws Exception;

	public void setKombToerekening(String kombToerekening) throws Exception;

	/**
	 * KombJaarschijf and KombJaarschijfTM are independent Strings, and the interface enforces no
	 * ordering between them.
	 */
	public String getKombJaarschijf() throws Exception;

	public void setKombJaarschijf(String kombJaarschijf) throws Exception;

	public String getKombJaarschijfTM() throws Exception;

	public void setKombJaarschijfTM(String kombJaarschijfTM) throws Exception;

	public String getKombPlannummer() throws Exception;

	public void setKombPlannummer(String kombPlannummer) throws Exception;

	public String getKombBegrotingsnummer() throws Exception;

	public void setKombBegrotingsnummer(String kombBegrotingsnummer) throws Exception;

	public String getKombHoofdproject() throws Exception;

	public void setKombHoofdproject(String kombHoofdproject) throws Exception;

	public String getKombSubproject() throws Exception;

	public void setKombSubproject(String kombSubproject) throws Exception;

	public String getKombWerksoort() throws Exception;

	public void setKombWerksoort(String kombWerksoort) throws Exception;

	public String getKombMedewerker() throws Exception;

	public void setKombMedewerker(String kombMedewerker) throws Exception;

	public String getGebruikerOnderhoud() throws Exception;

	public void setGebruikerOnderhoud(String gebruikerOnderhoud) throws Exception;

	public String getWerkstationOnderhoud() throws Exception;

	public void setWerkstationOnderhoud(String werkstationOnderhoud) throws Exception;

	/**
	 * DatumOnderhoud and TijdstipOnderhoud are separate BigDecimal values, so a full moment needs
	 * both read together.
	 */
	public BigDecimal getDatumOnderhoud() throws Exception;

	public void setDatumOnderhoud(BigDecimal datumOnderhoud) throws Exception;

	public BigDecimal getTijdstipOnderhoud() throws Exception;

	public void setTijdstipOnderhoud(BigDecimal tijdstipOnderhoud) throws Exception;

}
