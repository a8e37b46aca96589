/*
 * Maps the parameters of one IBM i program call, described by a PCML document, onto typed getters
 * and setters behind the CreateTransactionLiability interface. Each accessor joins the program
 * name, the structure P1PARM and a field name into a qualified element name, then reads or writes
 * that element through the inherited pcml object. Reads are cast to String or BigDecimal to suit
 * the field. The class keeps no values of its own, so a getter returns whatever the pcml object
 * holds at that moment. initialize gives every field that has a setter a start value, and the two
 * name hooks override PcmlAdapter's with this class's constants.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.CreateTransactionLiability;

/**
 * Calls the API CreateTransactionLiability. The tree names no FMS program for this API, so the
 * program is called by the name of the API. The parameters sit in P1PARM and the result rows in
 * the array P2PARM.
 */
public class CreateTransactionLiabilityAdapter extends PcmlAdapter implements CreateTransactionLiability {

	/**
	 * Dotted name of the PCML document, returned by getPcmlName. It is this class's package
	 * followed by a pcml subpackage and a lower-case name, the same layout EkdlxfrAdapter and
	 * EkfhxfrAdapter use.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.createtransactionliability";
	/**
	 * Returned by getPgmName and used as the first part of every element path below, so it has to
	 * equal the name of the program element in the PCML document; if it does not, the lookups
	 * cannot find their elements and throw PcmlException.
	 */
	static final String PGMNAME = "CreateTransactionLiability";

	/**
	 * The connection goes straight to PcmlAdapter. This class adds no state, and any PcmlException
	 * from the base constructor reaches the caller.
	 */
	public CreateTransactionLiabilityAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	/**
	 * initialize uses this setter to blank ReturnCode, so after initialize and before anything
	 * else writes it, getReturnCode returns the empty string.
	 */
	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * Every P1PARM accessor builds its path the same way; for this field the name passed on is
	 * CreateTransactionLiability.P1PARM.Administratie.
	 */
	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
	}

	/**
	 * Numeric fields go in and come out as BigDecimal. The cast on read expects the document to
	 * give a BigDecimal, and any other type fails with ClassCastException rather than
	 * PcmlException.
	 */
	public BigDecimal getBatchnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Batchnummer", _Batchnummer);
	}

	public BigDecimal getVPTRTransaktieVolgnr() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRTransaktieVolgnr");
	}

	public void setVPTRTransaktieVolgnr(BigDecimal _VPTRTransaktieVolgnr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRTransaktieVolgnr", _VPTRTransaktieVolgnr);
	}

	/**
	 * Fields whose names share Boekjaar do not share a type. VPTRBoekjaar and VPTRBoekjaarRSV are
	 * text, while VPTRBoekjaarTM, VPTRBoekjaarTMRSV and VPTRBoekjaarBetaling take BigDecimal, so a
	 * caller must follow the setter's type, not the name.
	 */
	public String getVPTRBoekjaar() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRBoekjaar");
	}

	public void setVPTRBoekjaar(String _VPTRBoekjaar) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRBoekjaar", _VPTRBoekjaar);
	}

	public String getVPTRRekening() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRRekening");
	}

	public void setVPTRRekening(String _VPTRRekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRRekening", _VPTRRekening);
	}

	public String getVPTRKosteplaats() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRKosteplaats");
	}

	public void setVPTRKosteplaats(String _VPTRKosteplaats) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRKosteplaats", _VPTRKosteplaats);
	}

	public String getVPTRKostendrager() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRKostendrager");
	}

	public void setVPTRKostendrager(String _VPTRKostendrager) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRKostendrager", _VPTRKostendrager);
	}

	public String getVPTRAktiviteit() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRAktiviteit");
	}

	public void setVPTRAktiviteit(String _VPTRAktiviteit) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRAktiviteit", _VPTRAktiviteit);
	}

	public String getVPTRPrestatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRPrestatie");
	}

	public void setVPTRPrestatie(String _VPTRPrestatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRPrestatie", _VPTRPrestatie);
	}

	/**
	 * Likewise, VPTRPeriode, VPTRPeriodeTM, VPTRPeriodeRSV, VPTRPeriodeTMRSV and
	 * VPTRPeriodeBetaling are BigDecimal, but VPTRPeriodeverdeling and VPTRPeriodeverdelingRSV are
	 * text.
	 */
	public BigDecimal getVPTRPeriode() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRPeriode");
	}

	public void setVPTRPeriode(BigDecimal _VPTRPeriode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRPeriode", _VPTRPeriode);
	}

	public String getVPTRPeriodeverdeling() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRPeriodeverdeling");
	}

	public void setVPTRPeriodeverdeling(String _VPTRPeriodeverdeling) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRPeriodeverdeling", _VPTRPeriodeverdeling);
	}

	public BigDecimal getVPTRPeriodeTM() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRPeriodeTM");
	}

	public void setVPTRPeriodeTM(BigDecimal _VPTRPeriodeTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRPeriodeTM", _VPTRPeriodeTM);
	}

	public BigDecimal getVPTRBoekjaarTM() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRBoekjaarTM");
	}

	public void setVPTRBoekjaarTM(BigDecimal _VPTRBoekjaarTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRBoekjaarTM", _VPTRBoekjaarTM);
	}

	public String getVPTRKombinatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRKombinatie");
	}

	public void setVPTRKombinatie(String _VPTRKombinatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRKombinatie", _VPTRKombinatie);
	}

	public String getVPTRCrediet() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRCrediet");
	}

	public void setVPTRCrediet(String _VPTRCrediet) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRCrediet", _VPTRCrediet);
	}

	public String getVPTRRelStamkode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRRelStamkode");
	}

	public void setVPTRRelStamkode(String _VPTRRelStamkode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRRelStamkode", _VPTRRelStamkode);
	}

	public String getVPTRRelatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRRelatie");
	}

	public void setVPTRRelatie(String _VPTRRelatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRRelatie", _VPTRRelatie);
	}

	public String getVPTROmrekeneenheid() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTROmrekeneenheid");
	}

	public void setVPTROmrekeneenheid(String _VPTROmrekeneenheid) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTROmrekeneenheid", _VPTROmrekeneenheid);
	}

	/**
	 * The RSV fields pair up with VPTRBoekjaar, VPTRPeriodeverdeling, VPTRPeriode, VPTRPeriodeTM
	 * and VPTRBoekjaarTM, and each pair has the same Java type. initialize resets both sets to the
	 * same start values, and nothing here copies one set into the other, so each must be set on
	 * its own.
	 */
	public String getVPTRBoekjaarRSV() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRBoekjaarRSV");
	}

	public void setVPTRBoekjaarRSV(String _VPTRBoekjaarRSV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRBoekjaarRSV", _VPTRBoekjaarRSV);
	}

	public String getVPTRPeriodeverdelingRSV() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRPeriodeverdelingRSV");
	}

	public void setVPTRPeriodeverdelingRSV(String _VPTRPeriodeverdelingRSV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRPeriodeverdelingRSV", _VPTRPeriodeverdelingRSV);
	}

	public BigDecimal getVPTRPeriodeRSV() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRPeriodeRSV");
	}

	public void setVPTRPeriodeRSV(BigDecimal _VPTRPeriodeRSV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRPeriodeRSV", _VPTRPeriodeRSV);
	}

	public BigDecimal getVPTRPeriodeTMRSV() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRPeriodeTMRSV");
	}

	public void setVPTRPeriodeTMRSV(BigDecimal _VPTRPeriodeTMRSV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRPeriodeTMRSV", _VPTRPeriodeTMRSV);
	}

	public BigDecimal getVPTRBoekjaarTMRSV() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRBoekjaarTMRSV");
	}

	public void setVPTRBoekjaarTMRSV(BigDecimal _VPTRBoekjaarTMRSV) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRBoekjaarTMRSV", _VPTRBoekjaarTMRSV);
	}

	public String getVPTROmschrijving() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTROmschrijving");
	}

	public void setVPTROmschrijving(String _VPTROmschrijving) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTROmschrijving", _VPTROmschrijving);
	}

	public String getVPTRStuknummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRStuknummer");
	}

	public void setVPTRStuknummer(String _VPTRStuknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRStuknummer", _VPTRStuknummer);
	}

	/**
	 * VPTRBoekdatum, VPTRValutadatum and VPTRVerwachteDatGereed are plain BigDecimal values here.
	 * This class does no conversion, so the caller passes the number in whatever form the program
	 * expects.
	 */
	public BigDecimal getVPTRBoekdatum() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRBoekdatum");
	}

	public void setVPTRBoekdatum(BigDecimal _VPTRBoekdatum) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRBoekdatum", _VPTRBoekdatum);
	}

	public BigDecimal getVPTRBoekjaarBetaling() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRBoekjaarBetaling");
	}

	public void setVPTRBoekjaarBetaling(BigDecimal _VPTRBoekjaarBetaling) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRBoekjaarBetaling", _VPTRBoekjaarBetaling);
	}

	public BigDecimal getVPTRPeriodeBetaling() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRPeriodeBetaling");
	}

	public void setVPTRPeriodeBetaling(BigDecimal _VPTRPeriodeBetaling) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRPeriodeBetaling", _VPTRPeriodeBetaling);
	}

	public String getVPTRValuta() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRValuta");
	}

	public void setVPTRValuta(String _VPTRValuta) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRValuta", _VPTRValuta);
	}

	public BigDecimal getVPTRValutadatum() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRValutadatum");
	}

	public void setVPTRValutadatum(BigDecimal _VPTRValutadatum) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRValutadatum", _VPTRValutadatum);
	}

	/**
	 * VPTRKoers is handed to pcml as given; this class neither rounds nor rescales it.
	 */
	public BigDecimal getVPTRKoers() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRKoers");
	}

	public void setVPTRKoers(BigDecimal _VPTRKoers) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRKoers", _VPTRKoers);
	}

	public String getVPTRAfgedekt() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTRAfgedekt");
	}

	public void setVPTRAfgedekt(String _VPTRAfgedekt) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRAfgedekt", _VPTRAfgedekt);
	}

	/**
	 * VPTROpdrachtbonMaken is text and VPTROpdrachtbonnummer is numeric. The class sets them
	 * independently and ties neither to the other.
	 */
	public String getVPTROpdrachtbonMaken() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VPTROpdrachtbonMaken");
	}

	public void setVPTROpdrachtbonMaken(String _VPTROpdrachtbonMaken) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTROpdrachtbonMaken", _VPTROpdrachtbonMaken);
	}

	public BigDecimal getVPTROpdrachtbonnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTROpdrachtbonnummer");
	}

	public void setVPTROpdrachtbonnummer(BigDecimal _VPTROpdrachtbonnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTROpdrachtbonnummer", _VPTROpdrachtbonnummer);
	}

	public BigDecimal getVPTRVerwachteDatGereed() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPTRVerwachteDatGereed");
	}

	public void setVPTRVerwachteDatGereed(BigDecimal _VPTRVerwachteDatGereed) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPTRVerwachteDatGereed", _VPTRVerwachteDatGereed);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Calls each setter of this class once, in the order they are declared, so a field added
		// with a new setter needs its own line here or initialize will leave it untouched.
		setReturnCode("");
		setAdministratie("");
		// Each numeric field gets its own zero with scale 0 from new BigDecimal(0).
		setBatchnummer(new BigDecimal(0));
		setVPTRTransaktieVolgnr(new BigDecimal(0));
		setVPTRBoekjaar("");
		setVPTRRekening("");
		setVPTRKosteplaats("");
		setVPTRKostendrager("");
		setVPTRAktiviteit("");
		setVPTRPrestatie("");
		setVPTRPeriode(new BigDecimal(0));
		setVPTRPeriodeverdeling("");
		setVPTRPeriodeTM(new BigDecimal(0));
		setVPTRBoekjaarTM(new BigDecimal(0));
		setVPTRKombinatie("");
		setVPTRCrediet("");
		setVPTRRelStamkode("");
		setVPTRRelatie("");
		setVPTROmrekeneenheid("");
		setVPTRBoekjaarRSV("");
		setVPTRPeriodeverdelingRSV("");
		setVPTRPeriodeRSV(new BigDecimal(0));
		setVPTRPeriodeTMRSV(new BigDecimal(0));
		setVPTRBoekjaarTMRSV(new BigDecimal(0));
		setVPTROmschrijving("");
		setVPTRStuknummer("");
		setVPTRBoekdatum(new BigDecimal(0));
		setVPTRBoekjaarBetaling(new BigDecimal(0));
		setVPTRPeriodeBetaling(new BigDecimal(0));
		setVPTRValuta("");
		setVPTRValutadatum(new BigDecimal(0));
		setVPTRKoers(new BigDecimal(0));
		setVPTRAfgedekt("");
		setVPTROpdrachtbonMaken("");
		setVPTROpdrachtbonnummer(new BigDecimal(0));
		setVPTRVerwachteDatGereed(new BigDecimal(0));
	}

	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
