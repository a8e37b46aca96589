/*
 * Exposes the scalar values of the CreateMutationLiability call as typed getter and setter pairs
 * over the inherited pcml object. Each value is addressed by a dotted path such as
 * "CreateMutationLiability.P1PARM.VPMUBedrag", and ReturnCode is the one path outside P1PARM.
 * Administratie, Batchnummer, VPTRTransaktieVolgnr and the VPMU fields come first, with four
 * Onderhoud fields at the end. initialize writes a blank string or a zero into each of these
 * paths. getPcmlName and getPgmName pass the two constants to the base class.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.CreateMutationLiability;

/**
 * Calls the API CreateMutationLiability. The tree names no FMS program for this API, so the
 * program is called by the name of the API. The parameters sit in P1PARM and the result rows in
 * the array P2PARM.
 */
public class CreateMutationLiabilityAdapter extends PcmlAdapter implements CreateMutationLiability {

	/**
	 * Dotted name of the PCML source, returned unchanged by getPcmlName.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.createmutationliability";
	/**
	 * Prefixes every path in this class and is also the value of getPgmName. Renaming it moves
	 * every path with it, for example "CreateMutationLiability.P1PARM.Administratie" would follow
	 * the new prefix.
	 */
	static final String PGMNAME = "CreateMutationLiability";

	/**
	 * Only forwards the AS400 connection to the base class. The declared PcmlException means
	 * construction itself can fail.
	 */
	public CreateMutationLiabilityAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * The path is "CreateMutationLiability.ReturnCode", directly under the program element. A null
	 * from getValue passes the String cast unchanged, while a non-String value throws
	 * ClassCastException.
	 */
	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * Paths from here on are PGMNAME + ".P1PARM." + field name. Each name is written out twice,
	 * once in the getter and once in the setter, and both copies must stay identical or the two
	 * methods address different values.
	 */
	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
	}

	/**
	 * Batchnummer is numeric, so the getter casts to BigDecimal and the setter only accepts a
	 * BigDecimal.
	 */
	public BigDecimal getBatchnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Batchnummer", _Batchnummer);
	}

	/**
	 * This is the only field with the VPTR prefix; the rest of the block up to GebruikerOnderhoud
	 * uses VPMU.
	 */
	public BigDecimal getVPTRTransaktieVolgnr() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRTransaktieVolgnr");
	}

	public void setVPTRTransaktieVolgnr(BigDecimal _VPTRTransaktieVolgnr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRTransaktieVolgnr", _VPTRTransaktieVolgnr);
	}

	public BigDecimal getVPMUMutatieVolgnr() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUMutatieVolgnr");
	}

	public void setVPMUMutatieVolgnr(BigDecimal _VPMUMutatieVolgnr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUMutatieVolgnr", _VPMUMutatieVolgnr);
	}

	/**
	 * VPMUReservering and VPMUVerplichting are two separate BigDecimal paths. Nothing in this
	 * class relates one to the other.
	 */
	public BigDecimal getVPMUReservering() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUReservering");
	}

	public void setVPMUReservering(BigDecimal _VPMUReservering) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUReservering", _VPMUReservering);
	}

	public BigDecimal getVPMUVerplichting() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUVerplichting");
	}

	public void setVPMUVerplichting(BigDecimal _VPMUVerplichting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUVerplichting", _VPMUVerplichting);
	}

	/**
	 * VPMUBoekjaar is a String, while VPMUBoekjaarTM further down is a BigDecimal. Code that
	 * copies one into the other needs a conversion, and passing the wrong type to either setter
	 * does not compile.
	 */
	public String getVPMUBoekjaar() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUBoekjaar");
	}

	public void setVPMUBoekjaar(String _VPMUBoekjaar) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUBoekjaar", _VPMUBoekjaar);
	}

	public String getVPMURekening() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMURekening");
	}

	public void setVPMURekening(String _VPMURekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMURekening", _VPMURekening);
	}

	public String getVPMUKostenplaats() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUKostenplaats");
	}

	public void setVPMUKostenplaats(String _VPMUKostenplaats) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUKostenplaats", _VPMUKostenplaats);
	}

	public String getVPMUKostendrager() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUKostendrager");
	}

	public void setVPMUKostendrager(String _VPMUKostendrager) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUKostendrager", _VPMUKostendrager);
	}

	public String getVPMUAktiviteit() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUAktiviteit");
	}

	public void setVPMUAktiviteit(String _VPMUAktiviteit) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUAktiviteit", _VPMUAktiviteit);
	}

	public String getVPMUPrestatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUPrestatie");
	}

	public void setVPMUPrestatie(String _VPMUPrestatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUPrestatie", _VPMUPrestatie);
	}

	/**
	 * VPMUPeriode and VPMUPeriodeTM are both BigDecimal and independent. No setter checks that one
	 * is not past the other.
	 */
	public BigDecimal getVPMUPeriode() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUPeriode");
	}

	public void setVPMUPeriode(BigDecimal _VPMUPeriode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUPeriode", _VPMUPeriode);
	}

	/**
	 * VPMUPeriodeverdeling is a String, unlike the numeric VPMUPeriode next to it.
	 */
	public String getVPMUPeriodeverdeling() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUPeriodeverdeling");
	}

	public void setVPMUPeriodeverdeling(String _VPMUPeriodeverdeling) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUPeriodeverdeling", _VPMUPeriodeverdeling);
	}

	public BigDecimal getVPMUPeriodeTM() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUPeriodeTM");
	}

	public void setVPMUPeriodeTM(BigDecimal _VPMUPeriodeTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUPeriodeTM", _VPMUPeriodeTM);
	}

	/**
	 * BigDecimal, unlike VPMUBoekjaar above and unlike VPMUBoekjaarRSVTM below, which are both
	 * Strings. The cast here throws ClassCastException if the stored value is text.
	 */
	public BigDecimal getVPMUBoekjaarTM() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUBoekjaarTM");
	}

	public void setVPMUBoekjaarTM(BigDecimal _VPMUBoekjaarTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUBoekjaarTM", _VPMUBoekjaarTM);
	}

	public String getVPMUKombinatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUKombinatie");
	}

	public void setVPMUKombinatie(String _VPMUKombinatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUKombinatie", _VPMUKombinatie);
	}

	public String getVPMUToerekeningKorting() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUToerekeningKorting");
	}

	public void setVPMUToerekeningKorting(String _VPMUToerekeningKorting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUToerekeningKorting", _VPMUToerekeningKorting);
	}

	public String getVPMUBTWTarief() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUBTWTarief");
	}

	public void setVPMUBTWTarief(String _VPMUBTWTarief) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUBTWTarief", _VPMUBTWTarief);
	}

	public String getVPMUCrediet() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUCrediet");
	}

	public void setVPMUCrediet(String _VPMUCrediet) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUCrediet", _VPMUCrediet);
	}

	public String getVPMURelStamkode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMURelStamkode");
	}

	public void setVPMURelStamkode(String _VPMURelStamkode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMURelStamkode", _VPMURelStamkode);
	}

	public String getVPMURelatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMURelatie");
	}

	public void setVPMURelatie(String _VPMURelatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMURelatie", _VPMURelatie);
	}

	public String getVPMUMutatieBlokkade() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUMutatieBlokkade");
	}

	public void setVPMUMutatieBlokkade(String _VPMUMutatieBlokkade) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUMutatieBlokkade", _VPMUMutatieBlokkade);
	}

	public String getVPMUOmrekeneenheid() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUOmrekeneenheid");
	}

	public void setVPMUOmrekeneenheid(String _VPMUOmrekeneenheid) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUOmrekeneenheid", _VPMUOmrekeneenheid);
	}

	/**
	 * The RSV group mixes types. VPMUBoekjaarRSV, VPMUPeriodeverdelingRSV and VPMUBoekjaarRSVTM
	 * are Strings, while VPMUPeriodeRSV and VPMUPeriodeRSVTM are BigDecimal.
	 */
	public String getVPMUBoekjaarRSV() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUBoekjaarRSV");
	}

	public void setVPMUBoekjaarRSV(String _VPMUBoekjaarRSV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUBoekjaarRSV", _VPMUBoekjaarRSV);
	}

	public String getVPMUPeriodeverdelingRSV() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUPeriodeverdelingRSV");
	}

	public void setVPMUPeriodeverdelingRSV(String _VPMUPeriodeverdelingRSV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUPeriodeverdelingRSV", _VPMUPeriodeverdelingRSV);
	}

	/**
	 * Numeric member of the RSV group; initialize sets it to zero.
	 */
	public BigDecimal getVPMUPeriodeRSV() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUPeriodeRSV");
	}

	public void setVPMUPeriodeRSV(BigDecimal _VPMUPeriodeRSV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUPeriodeRSV", _VPMUPeriodeRSV);
	}

	public BigDecimal getVPMUPeriodeRSVTM() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUPeriodeRSVTM");
	}

	public void setVPMUPeriodeRSVTM(BigDecimal _VPMUPeriodeRSVTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUPeriodeRSVTM", _VPMUPeriodeRSVTM);
	}

	/**
	 * A String, even though its non-RSV counterpart VPMUBoekjaarTM is a BigDecimal; the two
	 * setters accept different types.
	 */
	public String getVPMUBoekjaarRSVTM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUBoekjaarRSVTM");
	}

	public void setVPMUBoekjaarRSVTM(String _VPMUBoekjaarRSVTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUBoekjaarRSVTM", _VPMUBoekjaarRSVTM);
	}

	/**
	 * VPMURSVAfgewerkt and VPMUVPLAfgewerkt further down are separate String paths.
	 */
	public String getVPMURSVAfgewerkt() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMURSVAfgewerkt");
	}

	public void setVPMURSVAfgewerkt(String _VPMURSVAfgewerkt) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMURSVAfgewerkt", _VPMURSVAfgewerkt);
	}

	public String getVPMUMutatiecode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUMutatiecode");
	}

	public void setVPMUMutatiecode(String _VPMUMutatiecode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUMutatiecode", _VPMUMutatiecode);
	}

	public String getVPMUOmschrijving() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUOmschrijving");
	}

	public void setVPMUOmschrijving(String _VPMUOmschrijving) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUOmschrijving", _VPMUOmschrijving);
	}

	public String getVPMUStuknummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUStuknummer");
	}

	public void setVPMUStuknummer(String _VPMUStuknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUStuknummer", _VPMUStuknummer);
	}

	/**
	 * VPMUBoekdatum and the four values after it, Aantal, Bedrag, Prijs and Verplichtingsjaar, are
	 * all BigDecimal. A value with a fraction, such as new BigDecimal("12.50"), is passed to the
	 * setter as is; this class does no rounding or scaling of its own.
	 */
	public BigDecimal getVPMUBoekdatum() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUBoekdatum");
	}

	public void setVPMUBoekdatum(BigDecimal _VPMUBoekdatum) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUBoekdatum", _VPMUBoekdatum);
	}

	public BigDecimal getVPMUAantal() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUAantal");
	}

	public void setVPMUAantal(BigDecimal _VPMUAantal) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUAantal", _VPMUAantal);
	}

	/**
	 * No code here derives VPMUBedrag from VPMUAantal and VPMUPrijs or checks them against each
	 * other. Each of the three is set and read independently.
	 */
	public BigDecimal getVPMUBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUBedrag");
	}

	public void setVPMUBedrag(BigDecimal _VPMUBedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUBedrag", _VPMUBedrag);
	}

	public BigDecimal getVPMUPrijs() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUPrijs");
	}

	public void setVPMUPrijs(BigDecimal _VPMUPrijs) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUPrijs", _VPMUPrijs);
	}

	public BigDecimal getVPMUVerplichtingsjaar() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUVerplichtingsjaar");
	}

	public void setVPMUVerplichtingsjaar(BigDecimal _VPMUVerplichtingsjaar) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUVerplichtingsjaar", _VPMUVerplichtingsjaar);
	}

	/**
	 * Numeric, like VPMUVerplichtingsjaar just above; both start at zero after initialize.
	 */
	public BigDecimal getVPMUVerplichtingsperiode() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUVerplichtingsperiode");
	}

	public void setVPMUVerplichtingsperiode(BigDecimal _VPMUVerplichtingsperiode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUVerplichtingsperiode", _VPMUVerplichtingsperiode);
	}

	/**
	 * VPMUValuta is a String, while VPMUValutadatum and VPMUKoers that follow are BigDecimal.
	 */
	public String getVPMUValuta() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUValuta");
	}

	public void setVPMUValuta(String _VPMUValuta) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUValuta", _VPMUValuta);
	}

	public BigDecimal getVPMUValutadatum() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUValutadatum");
	}

	public void setVPMUValutadatum(BigDecimal _VPMUValutadatum) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUValutadatum", _VPMUValutadatum);
	}

	/**
	 * VPMUKoers is an independent BigDecimal; no amount in this class is multiplied by it.
	 */
	public BigDecimal getVPMUKoers() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUKoers");
	}

	public void setVPMUKoers(BigDecimal _VPMUKoers) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUKoers", _VPMUKoers);
	}

	public String getVPMUAfgedekt() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUAfgedekt");
	}

	public void setVPMUAfgedekt(String _VPMUAfgedekt) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUAfgedekt", _VPMUAfgedekt);
	}

	/**
	 * VPMUOpdrachtbonMaken is a String, while VPMUOpdrachtBonnummer is a BigDecimal. They are
	 * separate paths with no link between them here.
	 */
	public String getVPMUOpdrachtbonMaken() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUOpdrachtbonMaken");
	}

	public void setVPMUOpdrachtbonMaken(String _VPMUOpdrachtbonMaken) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUOpdrachtbonMaken", _VPMUOpdrachtbonMaken);
	}

	public BigDecimal getVPMUOpdrachtBonnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUOpdrachtBonnummer");
	}

	public void setVPMUOpdrachtBonnummer(BigDecimal _VPMUOpdrachtBonnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUOpdrachtBonnummer", _VPMUOpdrachtBonnummer);
	}

	/**
	 * A BigDecimal like the other date-named VPMU fields, reset to zero by initialize.
	 */
	public BigDecimal getVPMUVerwachteDatGereed() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUVerwachteDatGereed");
	}

	public void setVPMUVerwachteDatGereed(BigDecimal _VPMUVerwachteDatGereed) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUVerwachteDatGereed", _VPMUVerwachteDatGereed);
	}

	public String getVPMUInternArtikelnummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUInternArtikelnummer");
	}

	public void setVPMUInternArtikelnummer(String _VPMUInternArtikelnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUInternArtikelnummer", _VPMUInternArtikelnummer);
	}

	public String getVPMUExternArtikelnummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUExternArtikelnummer");
	}

	public void setVPMUExternArtikelnummer(String _VPMUExternArtikelnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUExternArtikelnummer", _VPMUExternArtikelnummer);
	}

	public String getVPMUHerkomst() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUHerkomst");
	}

	public void setVPMUHerkomst(String _VPMUHerkomst) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUHerkomst", _VPMUHerkomst);
	}

	public String getVPMUExternGegeven() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUExternGegeven");
	}

	public void setVPMUExternGegeven(String _VPMUExternGegeven) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUExternGegeven", _VPMUExternGegeven);
	}

	public String getVPMUAfboekenFO() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUAfboekenFO");
	}

	public void setVPMUAfboekenFO(String _VPMUAfboekenFO) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUAfboekenFO", _VPMUAfboekenFO);
	}

	public String getVPMUBeschermcode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUBeschermcode");
	}

	public void setVPMUBeschermcode(String _VPMUBeschermcode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUBeschermcode", _VPMUBeschermcode);
	}

	public String getVPMUBeschermcodeMutatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUBeschermcodeMutatie");
	}

	public void setVPMUBeschermcodeMutatie(String _VPMUBeschermcodeMutatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUBeschermcodeMutatie", _VPMUBeschermcodeMutatie);
	}

	public String getVPMUGebruikUitnutting() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUGebruikUitnutting");
	}

	public void setVPMUGebruikUitnutting(String _VPMUGebruikUitnutting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUGebruikUitnutting", _VPMUGebruikUitnutting);
	}

	public String getVPMUVPLAfgewerkt() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUVPLAfgewerkt");
	}

	public void setVPMUVPLAfgewerkt(String _VPMUVPLAfgewerkt) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUVPLAfgewerkt", _VPMUVPLAfgewerkt);
	}

	/**
	 * This class has only one reserve status field, numbered 3, with no 1 or 2 alongside it.
	 */
	public String getVPMUReservestatus3() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUReservestatus3");
	}

	public void setVPMUReservestatus3(String _VPMUReservestatus3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUReservestatus3", _VPMUReservestatus3);
	}

	/**
	 * Three numbered String codes, each with its own path; initialize blanks all three.
	 */
	public String getVPMUGebruikerscode1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUGebruikerscode1");
	}

	public void setVPMUGebruikerscode1(String _VPMUGebruikerscode1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUGebruikerscode1", _VPMUGebruikerscode1);
	}

	public String getVPMUGebruikerscode2() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUGebruikerscode2");
	}

	public void setVPMUGebruikerscode2(String _VPMUGebruikerscode2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUGebruikerscode2", _VPMUGebruikerscode2);
	}

	public String getVPMUGebruikerscode3() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUGebruikerscode3");
	}

	public void setVPMUGebruikerscode3(String _VPMUGebruikerscode3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUGebruikerscode3", _VPMUGebruikerscode3);
	}

	/**
	 * Only VPMUMutatieInd1 and VPMUMutatieInd2 are BigDecimal. Indicators 3 through 8 below are
	 * Strings, so setting a String here, or a BigDecimal there, does not compile.
	 */
	public BigDecimal getVPMUMutatieInd1() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUMutatieInd1");
	}

	public void setVPMUMutatieInd1(BigDecimal _VPMUMutatieInd1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUMutatieInd1", _VPMUMutatieInd1);
	}

	public BigDecimal getVPMUMutatieInd2() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPMUMutatieInd2");
	}

	public void setVPMUMutatieInd2(BigDecimal _VPMUMutatieInd2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUMutatieInd2", _VPMUMutatieInd2);
	}

	/**
	 * First of the six String indicators, numbered 3 to 8, each with its own path.
	 */
	public String getVPMUMutatieInd3() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUMutatieInd3");
	}

	public void setVPMUMutatieInd3(String _VPMUMutatieInd3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUMutatieInd3", _VPMUMutatieInd3);
	}

	public String getVPMUMutatieInd4() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUMutatieInd4");
	}

	public void setVPMUMutatieInd4(String _VPMUMutatieInd4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUMutatieInd4", _VPMUMutatieInd4);
	}

	public String getVPMUMutatieInd5() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUMutatieInd5");
	}

	public void setVPMUMutatieInd5(String _VPMUMutatieInd5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUMutatieInd5", _VPMUMutatieInd5);
	}

	public String getVPMUMutatieInd6() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUMutatieInd6");
	}

	public void setVPMUMutatieInd6(String _VPMUMutatieInd6) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUMutatieInd6", _VPMUMutatieInd6);
	}

	public String getVPMUMutatieInd7() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUMutatieInd7");
	}

	public void setVPMUMutatieInd7(String _VPMUMutatieInd7) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUMutatieInd7", _VPMUMutatieInd7);
	}

	public String getVPMUMutatieInd8() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPMUMutatieInd8");
	}

	public void setVPMUMutatieInd8(String _VPMUMutatieInd8) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPMUMutatieInd8", _VPMUMutatieInd8);
	}

	/**
	 * The last four fields drop the VPMU prefix. GebruikerOnderhoud and WerkstationOnderhoud are
	 * Strings, while DatumOnderhoud and TijdstipOnderhoud are BigDecimal.
	 */
	public String getGebruikerOnderhoud() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GebruikerOnderhoud");
	}

	public void setGebruikerOnderhoud(String _GebruikerOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GebruikerOnderhoud", _GebruikerOnderhoud);
	}

	public String getWerkstationOnderhoud() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.WerkstationOnderhoud");
	}

	public void setWerkstationOnderhoud(String _WerkstationOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.WerkstationOnderhoud", _WerkstationOnderhoud);
	}

	/**
	 * Numeric; this class does not fill it from the clock, so it holds whatever was last set,
	 * which is zero after initialize.
	 */
	public BigDecimal getDatumOnderhoud() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DatumOnderhoud");
	}

	public void setDatumOnderhoud(BigDecimal _DatumOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DatumOnderhoud", _DatumOnderhoud);
	}

	public BigDecimal getTijdstipOnderhoud() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.TijdstipOnderhoud");
	}

	public void setTijdstipOnderhoud(BigDecimal _TijdstipOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.TijdstipOnderhoud", _TijdstipOnderhoud);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Each line writes one distinct path, so reordering these lines does not change the final
		// state. A PcmlException from any setter stops the method, leaving every path after it
		// untouched. ReturnCode is cleared along with the inputs.
		setReturnCode("");
		setAdministratie("");
		// BigDecimal fields are reset with new BigDecimal(0), which is zero with scale 0. Their
		// setters do not accept the empty string used for the text fields.
		setBatchnummer(new BigDecimal(0));
		setVPTRTransaktieVolgnr(new BigDecimal(0));
		setVPMUMutatieVolgnr(new BigDecimal(0));
		setVPMUReservering(new BigDecimal(0));
		setVPMUVerplichting(new BigDecimal(0));
		setVPMUBoekjaar("");
		setVPMURekening("");
		setVPMUKostenplaats("");
		setVPMUKostendrager("");
		setVPMUAktiviteit("");
		setVPMUPrestatie("");
		setVPMUPeriode(new BigDecimal(0));
		setVPMUPeriodeverdeling("");
		setVPMUPeriodeTM(new BigDecimal(0));
		// VPMUBoekjaarTM gets a zero here, while VPMUBoekjaar just above gets an empty string,
		// because their setters take different types.
		setVPMUBoekjaarTM(new BigDecimal(0));
		setVPMUKombinatie("");
		setVPMUToerekeningKorting("");
		setVPMUBTWTarief("");
		setVPMUCrediet("");
		setVPMURelStamkode("");
		setVPMURelatie("");
		setVPMUMutatieBlokkade("");
		setVPMUOmrekeneenheid("");
		setVPMUBoekjaarRSV("");
		setVPMUPeriodeverdelingRSV("");
		setVPMUPeriodeRSV(new BigDecimal(0));
		setVPMUPeriodeRSVTM(new BigDecimal(0));
		// VPMUBoekjaarRSVTM is blanked as a String, not zeroed, because its setter takes a String.
		setVPMUBoekjaarRSVTM("");
		setVPMURSVAfgewerkt("");
		setVPMUMutatiecode("");
		setVPMUOmschrijving("");
		setVPMUStuknummer("");
		setVPMUBoekdatum(new BigDecimal(0));
		setVPMUAantal(new BigDecimal(0));
		setVPMUBedrag(new BigDecimal(0));
		setVPMUPrijs(new BigDecimal(0));
		setVPMUVerplichtingsjaar(new BigDecimal(0));
		setVPMUVerplichtingsperiode(new BigDecimal(0));
		setVPMUValuta("");
		setVPMUValutadatum(new BigDecimal(0));
		setVPMUKoers(new BigDecimal(0));
		setVPMUAfgedekt("");
		setVPMUOpdrachtbonMaken("");
		setVPMUOpdrachtBonnummer(new BigDecimal(0));
		setVPMUVerwachteDatGereed(new BigDecimal(0));
		setVPMUInternArtikelnummer("");
		setVPMUExternArtikelnummer("");
		setVPMUHerkomst("");
		setVPMUExternGegeven("");
		setVPMUAfboekenFO("");
		setVPMUBeschermcode("");
		setVPMUBeschermcodeMutatie("");
		setVPMUGebruikUitnutting("");
		setVPMUVPLAfgewerkt("");
		setVPMUReservestatus3("");
		setVPMUGebruikerscode1("");
		setVPMUGebruikerscode2("");
		setVPMUGebruikerscode3("");
		// The two BigDecimal indicators are zeroed, and indicators 3 to 8 are blanked.
		setVPMUMutatieInd1(new BigDecimal(0));
		setVPMUMutatieInd2(new BigDecimal(0));
		setVPMUMutatieInd3("");
		setVPMUMutatieInd4("");
		setVPMUMutatieInd5("");
		setVPMUMutatieInd6("");
		setVPMUMutatieInd7("");
		setVPMUMutatieInd8("");
		setGebruikerOnderhoud("");
		setWerkstationOnderhoud("");
		// The two numeric Onderhoud fields end the reset at zero.
		setDatumOnderhoud(new BigDecimal(0));
		setTijdstipOnderhoud(new BigDecimal(0));
	}

	/**
	 * Returns the constant, so every instance names the same PCML source.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Returns the same PGMNAME that prefixes every value path in this class.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
