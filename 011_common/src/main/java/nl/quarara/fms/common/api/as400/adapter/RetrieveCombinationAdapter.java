/*
 * Gives typed access to the PCML program element RetrieveCombination over the AS400 connection
 * passed to PcmlAdapter. Every accessor builds a dotted element path that starts with PGMNAME and
 * reads or writes it through the inherited pcml document. ReturnCode sits at program level and all
 * other values sit inside the P1PARM structure, and no accessor here takes an index. Character
 * elements travel as String and numeric ones as BigDecimal. initialize calls each of the 39
 * setters once with an empty string or a zero, and getPcmlName and getPgmName expose the two
 * constants through PcmlAdapter's overridden hooks.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveCombination;

/**
 * Calls the API RetrieveCombination. The tree names no FMS program for this API, so the program is
 * called by the name of the API. The parameters sit in P1PARM and the result rows in the array
 * P2PARM.
 */
public class RetrieveCombinationAdapter extends PcmlAdapter implements RetrieveCombination {

	/**
	 * Dotted name of the PCML document, placed in a pcml subpackage of this package and returned
	 * unchanged by getPcmlName.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievecombination";
	/**
	 * First segment of every element path in this class, for example
	 * RetrieveCombination.P1PARM.KombBedrag. It has to equal the program name declared in the PCML
	 * document, or each getValue and setValue here names an element the document lacks.
	 */
	static final String PGMNAME = "RetrieveCombination";

	/**
	 * Passes the AS400 connection to PcmlAdapter unchanged. If that constructor throws
	 * PcmlException, the exception propagates and no adapter is returned.
	 */
	public RetrieveCombinationAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads RetrieveCombination.ReturnCode, a program-level parameter outside P1PARM, and casts it
	 * to String. Any other value type in the document would fail the cast with ClassCastException.
	 */
	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	/**
	 * Writes the same program-level ReturnCode element that getReturnCode reads, so a value set
	 * here is what a read returns until the element is written again.
	 */
	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getBoekjaar() throws PcmlException {
		// Boekjaar is handled as a String, not as a number, so callers pass it as text. The traced
		// path is RetrieveCombination.P1PARM.Boekjaar.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Boekjaar");
	}

	public void setBoekjaar(String _Boekjaar) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Boekjaar", _Boekjaar);
	}

	public String getKombinatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Kombinatie");
	}

	public void setKombinatie(String _Kombinatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Kombinatie", _Kombinatie);
	}

	public String getKombinatieNaam() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombinatieNaam");
	}

	public void setKombinatieNaam(String _KombinatieNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombinatieNaam", _KombinatieNaam);
	}

	public BigDecimal getKombAantal() throws PcmlException {
		// KombAantal is cast to BigDecimal, as are eight other numeric elements in this class. The
		// element has to be numeric in the PCML document, or the cast throws ClassCastException.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.KombAantal");
	}

	public void setKombAantal(BigDecimal _KombAantal) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombAantal", _KombAantal);
	}

	public BigDecimal getKombBedrag() throws PcmlException {
		// Reads KombBedrag as BigDecimal, so the returned amount keeps the decimal digits the
		// document reports instead of passing through a double.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.KombBedrag");
	}

	public void setKombBedrag(BigDecimal _KombBedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombBedrag", _KombBedrag);
	}

	public String getKombOmschrijving() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombOmschrijving");
	}

	public void setKombOmschrijving(String _KombOmschrijving) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombOmschrijving", _KombOmschrijving);
	}

	public BigDecimal getKombBoekdatum() throws PcmlException {
		// KombBoekdatum comes back as a BigDecimal, not as a date type, so any date handling is
		// left to the caller.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.KombBoekdatum");
	}

	public void setKombBoekdatum(BigDecimal _KombBoekdatum) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombBoekdatum", _KombBoekdatum);
	}

	public String getKombStuknummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombStuknummer");
	}

	public void setKombStuknummer(String _KombStuknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombStuknummer", _KombStuknummer);
	}

	public String getKombKorrektiekodeDC() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombKorrektiekodeDC");
	}

	public void setKombKorrektiekodeDC(String _KombKorrektiekodeDC) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombKorrektiekodeDC", _KombKorrektiekodeDC);
	}

	public BigDecimal getKombBedragVreemdGeld() throws PcmlException {
		// KombBedragVreemdGeld is a separate numeric element from KombBedrag, so setting one
		// leaves the other as it was.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.KombBedragVreemdGeld");
	}

	public void setKombBedragVreemdGeld(BigDecimal _KombBedragVreemdGeld) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombBedragVreemdGeld", _KombBedragVreemdGeld);
	}

	public BigDecimal getKombAfwijkendeKoers() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.KombAfwijkendeKoers");
	}

	public void setKombAfwijkendeKoers(BigDecimal _KombAfwijkendeKoers) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombAfwijkendeKoers", _KombAfwijkendeKoers);
	}

	public BigDecimal getKombPerVerdelenTM() throws PcmlException {
		// KombPerVerdelenTM is numeric while its neighbour KombBjrVerdelenTM is a String, so the
		// two elements take different setter types.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.KombPerVerdelenTM");
	}

	public void setKombPerVerdelenTM(BigDecimal _KombPerVerdelenTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombPerVerdelenTM", _KombPerVerdelenTM);
	}

	public String getKombBjrVerdelenTM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombBjrVerdelenTM");
	}

	public void setKombBjrVerdelenTM(String _KombBjrVerdelenTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombBjrVerdelenTM", _KombBjrVerdelenTM);
	}

	public String getKombKoersverschil() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombKoersverschil");
	}

	public void setKombKoersverschil(String _KombKoersverschil) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombKoersverschil", _KombKoersverschil);
	}

	public BigDecimal getKombPrijs() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.KombPrijs");
	}

	public void setKombPrijs(BigDecimal _KombPrijs) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombPrijs", _KombPrijs);
	}

	public String getKombAfwAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombAfwAdministratie");
	}

	public void setKombAfwAdministratie(String _KombAfwAdministratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombAfwAdministratie", _KombAfwAdministratie);
	}

	public String getKombAfwijkendBoekjaar() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombAfwijkendBoekjaar");
	}

	public void setKombAfwijkendBoekjaar(String _KombAfwijkendBoekjaar) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombAfwijkendBoekjaar", _KombAfwijkendBoekjaar);
	}

	public String getKombRekening() throws PcmlException {
		// Each P1PARM accessor, such as this one for KombRekening, touches only its own element.
		// Accessors can therefore be called in any order without affecting each other.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombRekening");
	}

	public void setKombRekening(String _KombRekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombRekening", _KombRekening);
	}

	public String getKombKostenplaats() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombKostenplaats");
	}

	public void setKombKostenplaats(String _KombKostenplaats) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombKostenplaats", _KombKostenplaats);
	}

	public String getKombKostendrager() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombKostendrager");
	}

	public void setKombKostendrager(String _KombKostendrager) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombKostendrager", _KombKostendrager);
	}

	public String getKombAktiviteit() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombAktiviteit");
	}

	public void setKombAktiviteit(String _KombAktiviteit) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombAktiviteit", _KombAktiviteit);
	}

	public String getKombPrestatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombPrestatie");
	}

	public void setKombPrestatie(String _KombPrestatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombPrestatie", _KombPrestatie);
	}

	public String getKombOmrekeneenheid() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombOmrekeneenheid");
	}

	public void setKombOmrekeneenheid(String _KombOmrekeneenheid) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombOmrekeneenheid", _KombOmrekeneenheid);
	}

	public String getKombPeriodeverdeling() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombPeriodeverdeling");
	}

	public void setKombPeriodeverdeling(String _KombPeriodeverdeling) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombPeriodeverdeling", _KombPeriodeverdeling);
	}

	public String getKombValuta() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombValuta");
	}

	public void setKombValuta(String _KombValuta) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombValuta", _KombValuta);
	}

	public String getKombToerekening() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombToerekening");
	}

	public void setKombToerekening(String _KombToerekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombToerekening", _KombToerekening);
	}

	public String getKombJaarschijf() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombJaarschijf");
	}

	public void setKombJaarschijf(String _KombJaarschijf) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombJaarschijf", _KombJaarschijf);
	}

	public String getKombJaarschijfTM() throws PcmlException {
		// KombJaarschijf and KombJaarschijfTM are both Strings, unlike the numeric
		// KombPerVerdelenTM. Values for the elements ending in TM are therefore not
		// interchangeable between their setters.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombJaarschijfTM");
	}

	public void setKombJaarschijfTM(String _KombJaarschijfTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombJaarschijfTM", _KombJaarschijfTM);
	}

	public String getKombPlannummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombPlannummer");
	}

	public void setKombPlannummer(String _KombPlannummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombPlannummer", _KombPlannummer);
	}

	public String getKombBegrotingsnummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombBegrotingsnummer");
	}

	public void setKombBegrotingsnummer(String _KombBegrotingsnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombBegrotingsnummer", _KombBegrotingsnummer);
	}

	public String getKombHoofdproject() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombHoofdproject");
	}

	public void setKombHoofdproject(String _KombHoofdproject) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombHoofdproject", _KombHoofdproject);
	}

	public String getKombSubproject() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombSubproject");
	}

	public void setKombSubproject(String _KombSubproject) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombSubproject", _KombSubproject);
	}

	public String getKombWerksoort() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombWerksoort");
	}

	public void setKombWerksoort(String _KombWerksoort) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombWerksoort", _KombWerksoort);
	}

	public String getKombMedewerker() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KombMedewerker");
	}

	public void setKombMedewerker(String _KombMedewerker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KombMedewerker", _KombMedewerker);
	}

	public String getGebruikerOnderhoud() throws PcmlException {
		// GebruikerOnderhoud, WerkstationOnderhoud, DatumOnderhoud and TijdstipOnderhoud are the
		// last four accessor pairs here. The first two are String and the last two are BigDecimal.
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

	public BigDecimal getDatumOnderhoud() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DatumOnderhoud");
	}

	public void setDatumOnderhoud(BigDecimal _DatumOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DatumOnderhoud", _DatumOnderhoud);
	}

	public BigDecimal getTijdstipOnderhoud() throws PcmlException {
		// TijdstipOnderhoud also travels as BigDecimal, and its reset in initialize is a zero of
		// scale 0.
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
		// The order of these calls has no effect because each writes a distinct element. Adding an
		// accessor pair means adding its reset here too, or its element keeps whatever the
		// document last held.
		setReturnCode("");
		setBoekjaar("");
		setKombinatie("");
		setKombinatieNaam("");
		// new BigDecimal(0) is a plain zero of scale 0. This reset is used for all 9 numeric
		// elements, while the other 30 get an empty string.
		setKombAantal(new BigDecimal(0));
		setKombBedrag(new BigDecimal(0));
		setKombOmschrijving("");
		setKombBoekdatum(new BigDecimal(0));
		setKombStuknummer("");
		setKombKorrektiekodeDC("");
		setKombBedragVreemdGeld(new BigDecimal(0));
		setKombAfwijkendeKoers(new BigDecimal(0));
		setKombPerVerdelenTM(new BigDecimal(0));
		setKombBjrVerdelenTM("");
		setKombKoersverschil("");
		setKombPrijs(new BigDecimal(0));
		setKombAfwAdministratie("");
		setKombAfwijkendBoekjaar("");
		setKombRekening("");
		setKombKostenplaats("");
		setKombKostendrager("");
		setKombAktiviteit("");
		setKombPrestatie("");
		setKombOmrekeneenheid("");
		setKombPeriodeverdeling("");
		setKombValuta("");
		setKombToerekening("");
		setKombJaarschijf("");
		setKombJaarschijfTM("");
		setKombPlannummer("");
		setKombBegrotingsnummer("");
		setKombHoofdproject("");
		setKombSubproject("");
		setKombWerksoort("");
		setKombMedewerker("");
		setGebruikerOnderhoud("");
		setWerkstationOnderhoud("");
		setDatumOnderhoud(new BigDecimal(0));
		setTijdstipOnderhoud(new BigDecimal(0));
	}

	@Override
	protected String getPcmlName() {
		// Returns PCMLNAME unchanged, so editing that constant is the one place in this class that
		// moves the adapter to another PCML document.
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		// Returns the same PGMNAME that prefixes every element path here, so the program name in
		// this hook and in the paths cannot drift apart.
		return PGMNAME;
	}
}
