/*
 * Maps the parameters of the FAUTXFR program, as a PCML document describes them, onto typed
 * getters and setters that callers use through the Fautxfr interface. Every accessor goes through
 * the inherited pcml document. A getter asks for a qualified name and casts the result to String
 * or BigDecimal, and a setter writes to the same name, so that document is the only state the
 * accessors share. initialize writes blank or zero into the return code and into every P1PARM
 * field this class names. getPcmlName and getPgmName hand the resource name and the program name
 * to PcmlAdapter.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.braravel.fak.api.Fautxfr;

/**
 * Silences two Sonar naming rules for the whole class. That also covers the accessor names copied
 * from PCML elements, such as get__unnamed_1 with its double underscore, and the
 * underscore-prefixed parameters.
 */
@SuppressWarnings({ "java:S100", "java:S115" })
public class FautxfrAdapter extends PcmlAdapter implements Fautxfr {

    /** PCML file used by this adapter. */
    static final String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.fautxfr"; //$NON-NLS-1$

    /** Program name used by this adapter. */
    static final String PGMNAME = "FAUTXFR"; //$NON-NLS-1$

    /**
     * Creates the adapter for the given connection.
     *
     * @param asCon The AS400 connection.
     * @throws PcmlException                 PCML exception
     */
    public FautxfrAdapter(AS400 asCon) throws PcmlException {

        // The connection is only passed on. The pcml field that every accessor below uses is not
        // assigned in this class, so it has to be ready before any getter, setter or initialize
        // runs; otherwise the first pcml call fails.
        super(asCon);

    }

	// The throws clause names only PcmlException, which is narrower than the Exception in
	// FAKAPI.getReturnCode; Java allows an override to narrow it, so callers holding this class
	// type catch less.
	@Override
	public String getReturnCode() throws PcmlException {
		// Every qualified name in this class starts with "FAUTXFR", which must match the program
		// element in the PCML document named by PCMLNAME. Renaming the program there without
		// changing these strings makes every accessor fail with PcmlException.
		return (String) pcml.getValue("FAUTXFR.ReturnCode"); //$NON-NLS-1$
	}
	
	// Not marked @Override, so this setter is not part of the Fautxfr interface. Callers holding
	// only the interface cannot set the return code; only initialize and code using this class
	// directly can.
	public void setReturnCode(String _ReturnCode) throws PcmlException {
		// The value is written as a String, just as the getter reads it, so the ReturnCode element
		// must be char in the PCML for the getter's cast to hold.
		pcml.setValue("FAUTXFR.ReturnCode", _ReturnCode); //$NON-NLS-1$
	}
	
	// P1PARM is the structure parameter under FAUTXFR that all the accessors from here on use. A
	// qualified name reads as program, then parameter, then field, so each string below points at
	// one field inside that structure.
	@Override
	public String getFktConceptNummer() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktConceptNummer"); //$NON-NLS-1$
	}
	
	// The value goes into the document unchanged; this class checks neither its length nor its
	// format, so any limit the PCML field declares is left to the library.
	@Override
	public void setFktConceptNummer(String _FktConceptNummer) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktConceptNummer", _FktConceptNummer); //$NON-NLS-1$
	}
	
	// The cast to BigDecimal matches a numeric PCML field, for which the library returns a
	// BigDecimal. If the document declared this field as char, getValue would return a String and
	// the cast would throw ClassCastException instead of PcmlException.
	@Override
	public BigDecimal getFktHoogsteFaktuurregel() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktHoogsteFaktuurregel"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktHoogsteFaktuurregel(BigDecimal _FktHoogsteFaktuurregel) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktHoogsteFaktuurregel", _FktHoogsteFaktuurregel); //$NON-NLS-1$
	}
	
	// String getters return whatever text the library yields for the field. Nothing here trims,
	// pads or validates it, so the caller sees it unchanged.
	@Override
	public String getFktBankkode() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktBankkode"); //$NON-NLS-1$
	}
	
	// Setters only write into the document and send nothing to the program. A value set here
	// reaches the program only when the program is later called with this document.
	@Override
	public void setFktBankkode(String _FktBankkode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBankkode", _FktBankkode); //$NON-NLS-1$
	}
	
	@Override
	public String getFktPrestatie() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktPrestatie"); //$NON-NLS-1$
	}
	
	@Override	
	public void setFktPrestatie(String _FktPrestatie) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktPrestatie", _FktPrestatie); //$NON-NLS-1$
	}
	
	@Override
	public String getFktReferentieOmschr() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktReferentieOmschr"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktReferentieOmschr(String _FktReferentieOmschr) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktReferentieOmschr", _FktReferentieOmschr); //$NON-NLS-1$
	}
	
	@Override
	public String getFktVerzendcode() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktVerzendcode"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktVerzendcode(String _FktVerzendcode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktVerzendcode", _FktVerzendcode); //$NON-NLS-1$
	}
	
	@Override
	public String getFktVerzendomschrijving() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktVerzendomschrijving"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktVerzendomschrijving(String _FktVerzendomschrijving) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktVerzendomschrijving", _FktVerzendomschrijving); //$NON-NLS-1$
	}
	
	@Override
	public String getFktHerkomst() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktHerkomst"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktHerkomst(String _FktHerkomst) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktHerkomst", _FktHerkomst); //$NON-NLS-1$
	}
	
	// Text goes in exactly as given: this class neither changes the case nor strips spaces, so any
	// form the program expects must come from the caller.
	@Override
	public String getFktPostcode() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktPostcode"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktPostcode(String _FktPostcode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktPostcode", _FktPostcode); //$NON-NLS-1$
	}
	
	// This field and PeriodegroepCode carry no Fkt prefix, and neither do the four CMSPRS fields.
	// Each accessor follows its element name exactly, so renaming an element in the PCML means
	// changing both the quoted string and the method.
	@Override
	public String getStandaardSluittxtCode() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.StandaardSluittxtCode"); //$NON-NLS-1$
	}
	
	@Override
	public void setStandaardSluittxtCode(String _StandaardSluittxtCode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.StandaardSluittxtCode", _StandaardSluittxtCode); //$NON-NLS-1$
	}
	
	@Override
	public String getFktBankkodeGRekening() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktBankkodeGRekening"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBankkodeGRekening(String _FktBankkodeGRekening) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBankkodeGRekening", _FktBankkodeGRekening); //$NON-NLS-1$
	}
	
	// Amounts travel as BigDecimal in both directions, which keeps decimal digits exact. For
	// example, 12.35 stays 12.35 and is not rounded as it would be through a double.
	@Override
	public BigDecimal getFktBedragGRekening() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktBedragGRekening"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBedragGRekening(BigDecimal _FktBedragGRekening) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBedragGRekening", _FktBedragGRekening); //$NON-NLS-1$
	}
	
	// Percentages are held as BigDecimal like the amounts. Their decimal digits stay exact, and
	// this class does not decide what scale or unit the program reads them in.
	@Override
	public BigDecimal getFktPercentageGRekening() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktPercentageGRekening"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktPercentageGRekening(BigDecimal _FktPercentageGRekening) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktPercentageGRekening", _FktPercentageGRekening); //$NON-NLS-1$
	}
	
	@Override
	public BigDecimal getFktBedragGRekeningInt() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktBedragGRekeningInt"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBedragGRekeningInt(BigDecimal _FktBedragGRekeningInt) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBedragGRekeningInt", _FktBedragGRekeningInt); //$NON-NLS-1$
	}

	// The invoice number is numeric here, while FktExternFactuurnummer and FktConceptNummer are
	// Strings. A BigDecimal keeps no leading zeros, so a field holding 00123 comes back as 123.
	@Override
	public BigDecimal getFktFaktuurnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktFaktuurnummer"); //$NON-NLS-1$
	}

	@Override
	public void setFktFaktuurnummer(BigDecimal _FktFaktuurnummer) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktFaktuurnummer", _FktFaktuurnummer); //$NON-NLS-1$
	}

	// The date is carried as a BigDecimal, not as a date type. This adapter does no date
	// conversion, so callers build and read the digits themselves.
	@Override
	public BigDecimal getFktDatum() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktDatum"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktDatum(BigDecimal _FktDatum) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktDatum", _FktDatum); //$NON-NLS-1$
	}
	
	@Override
	public BigDecimal getFktGoederenBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktGoederenBedrag"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktGoederenBedrag(BigDecimal _FktGoederenBedrag) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktGoederenBedrag", _FktGoederenBedrag); //$NON-NLS-1$
	}
	
	@Override
	public BigDecimal getFktTotaalFaktuurBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktTotaalFaktuurBedrag"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktTotaalFaktuurBedrag(BigDecimal _FktTotaalFaktuurBedrag) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktTotaalFaktuurBedrag", _FktTotaalFaktuurBedrag); //$NON-NLS-1$
	}
	
	@Override
	public BigDecimal getFktFinMutBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktFinMutBedrag"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktFinMutBedrag(BigDecimal _FktFinMutBedrag) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktFinMutBedrag", _FktFinMutBedrag); //$NON-NLS-1$
	}
	
	// FktBedrag and the other amount fields are not linked to each other here; setting one never
	// changes another, and any consistency between them is up to the caller.
	@Override
	public BigDecimal getFktBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktBedrag"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBedrag(BigDecimal _FktBedrag) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBedrag", _FktBedrag); //$NON-NLS-1$
	}
	
	@Override
	public String getFktBedragInclBTWJN() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktBedragInclBTWJN"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBedragInclBTWJN(String _FktBedragInclBTWJN) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBedragInclBTWJN", _FktBedragInclBTWJN); //$NON-NLS-1$
	}
	
	@Override
	public String getFktBTWSoort() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktBTWSoort"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBTWSoort(String _FktBTWSoort) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBTWSoort", _FktBTWSoort); //$NON-NLS-1$
	}
	
	@Override
	public BigDecimal getFktBetalingskortPerct() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktBetalingskortPerct"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBetalingskortPerct(BigDecimal _FktBetalingskortPerct) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBetalingskortPerct", _FktBetalingskortPerct); //$NON-NLS-1$
	}

	// Like FktDatum and FktVervalDatum, this is a plain number. When comparing two such values,
	// BigDecimal.equals also compares scale, so 20 and 20.0 are unequal; compareTo returns 0 for
	// them.
	@Override
	public BigDecimal getFktKoersdatum() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktKoersdatum"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktKoersdatum(BigDecimal _FktKoersdatum) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktKoersdatum", _FktKoersdatum); //$NON-NLS-1$
	}
	
	@Override
	public String getFktValuta() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktValuta"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktValuta(String _FktValuta) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktValuta", _FktValuta); //$NON-NLS-1$
	}
	
	@Override
	public BigDecimal getFktKrediettermijn() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktKrediettermijn"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktKrediettermijn(BigDecimal _FktKrediettermijn) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktKrediettermijn", _FktKrediettermijn); //$NON-NLS-1$
	}
	
	@Override
	public String getFktToerekeningFaktKort() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktToerekeningFaktKort"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktToerekeningFaktKort(String _FktToerekeningFaktKort) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktToerekeningFaktKort", _FktToerekeningFaktKort); //$NON-NLS-1$
	}
	
	@Override
	public String getFktStamkode() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktStamkode"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktStamkode(String _FktStamkode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktStamkode", _FktStamkode); //$NON-NLS-1$
	}
	
	// FktDebiteurnummer is a String, unlike the numeric FktFaktuurnummer, so leading zeros and any
	// other characters pass through exactly as given.
	@Override
	public String getFktDebiteurnummer() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktDebiteurnummer"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktDebiteurnummer(String _FktDebiteurnummer) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktDebiteurnummer", _FktDebiteurnummer); //$NON-NLS-1$
	}
	
	@Override
	public String getFktAktiviteit() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktAktiviteit"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktAktiviteit(String _FktAktiviteit) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktAktiviteit", _FktAktiviteit); //$NON-NLS-1$
	}
	
	@Override
	public String getFktKostendrager() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktKostendrager"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktKostendrager(String _FktKostendrager) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktKostendrager", _FktKostendrager); //$NON-NLS-1$
	}
	
	@Override
	public String getFktKostenplaats() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktKostenplaats"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktKostenplaats(String _FktKostenplaats) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktKostenplaats", _FktKostenplaats); //$NON-NLS-1$
	}
	
	// FktPeriode is numeric while FktBoekjaar below is a String, so a caller that combines the two
	// converts between them itself.
	@Override
	public BigDecimal getFktPeriode() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktPeriode"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktPeriode(BigDecimal _FktPeriode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktPeriode", _FktPeriode); //$NON-NLS-1$
	}
	
	@Override
	public String getPeriodegroepCode() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.PeriodegroepCode"); //$NON-NLS-1$
	}
	
	@Override
	public void setPeriodegroepCode(String _PeriodegroepCode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.PeriodegroepCode", _PeriodegroepCode); //$NON-NLS-1$
	}
	
	@Override
	public String getFktFaktConcptAfgedrukt() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktFaktConcptAfgedrukt"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktFaktConcptAfgedrukt(String _FktFaktConcptAfgedrukt) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktFaktConcptAfgedrukt", _FktFaktConcptAfgedrukt); //$NON-NLS-1$
	}
	
	@Override
	public String getFktBoekjaar() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktBoekjaar"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBoekjaar(String _FktBoekjaar) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBoekjaar", _FktBoekjaar); //$NON-NLS-1$
	}
	
	@Override
	public String getFktFaktuurWijzigbaar() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktFaktuurWijzigbaar"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktFaktuurWijzigbaar(String _FktFaktuurWijzigbaar) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktFaktuurWijzigbaar", _FktFaktuurWijzigbaar); //$NON-NLS-1$
	}
	
	@Override
	public String getFktGeselekteerdVRun() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktGeselekteerdVRun"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktGeselekteerdVRun(String _FktGeselekteerdVRun) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktGeselekteerdVRun", _FktGeselekteerdVRun); //$NON-NLS-1$
	}
	
	// Fields ending in JN are plain Strings here. The adapter accepts any text for them, and only
	// the program decides which values mean something.
	@Override
	public String getFktVerzamelenJN() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktVerzamelenJN"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktVerzamelenJN(String _FktVerzamelenJN) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktVerzamelenJN", _FktVerzamelenJN); //$NON-NLS-1$
	}
	
	@Override
	public String getFktVerzamelfaktuurJN() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktVerzamelfaktuurJN"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktVerzamelfaktuurJN(String _FktVerzamelfaktuurJN) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktVerzamelfaktuurJN", _FktVerzamelfaktuurJN); //$NON-NLS-1$
	}
	
	@Override
	public String getFktTermijnfaktuurJN() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktTermijnfaktuurJN"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktTermijnfaktuurJN(String _FktTermijnfaktuurJN) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktTermijnfaktuurJN", _FktTermijnfaktuurJN); //$NON-NLS-1$
	}
	
	@Override
	public String getFktHistorieBewarenJN() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktHistorieBewarenJN"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktHistorieBewarenJN(String _FktHistorieBewarenJN) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktHistorieBewarenJN", _FktHistorieBewarenJN); //$NON-NLS-1$
	}
	
	// A count held as BigDecimal. Converting it with intValue silently drops any fraction, so 2.5
	// becomes 2, whereas intValueExact throws ArithmeticException instead.
	@Override
	public BigDecimal getFktAantalBTWRegels() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktAantalBTWRegels"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktAantalBTWRegels(BigDecimal _FktAantalBTWRegels) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktAantalBTWRegels", _FktAantalBTWRegels); //$NON-NLS-1$
	}
	
	@Override
	public String getFktRekening() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktRekening"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktRekening(String _FktRekening) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktRekening", _FktRekening); //$NON-NLS-1$
	}
	
	@Override
	public String getFktKombinatiekode() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktKombinatiekode"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktKombinatiekode(String _FktKombinatiekode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktKombinatiekode", _FktKombinatiekode); //$NON-NLS-1$
	}
	
	@Override
	public String getFktKorrektiekodeDC() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktKorrektiekodeDC"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktKorrektiekodeDC(String _FktKorrektiekodeDC) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktKorrektiekodeDC", _FktKorrektiekodeDC); //$NON-NLS-1$
	}
	
	@Override
	public String getFktBlokkeerAutoBet() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktBlokkeerAutoBet"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBlokkeerAutoBet(String _FktBlokkeerAutoBet) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBlokkeerAutoBet", _FktBlokkeerAutoBet); //$NON-NLS-1$
	}
	
	@Override
	public String getFktBlokkeerAanmaning() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktBlokkeerAanmaning"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBlokkeerAanmaning(String _FktBlokkeerAanmaning) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBlokkeerAanmaning", _FktBlokkeerAanmaning); //$NON-NLS-1$
	}
	
	@Override
	public String getFktBlokkeringskode() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktBlokkeringskode"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBlokkeringskode(String _FktBlokkeringskode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBlokkeringskode", _FktBlokkeringskode); //$NON-NLS-1$
	}
	
	@Override
	public BigDecimal getFktAfwRelBGVolgnr() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktAfwRelBGVolgnr"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktAfwRelBGVolgnr(BigDecimal _FktAfwRelBGVolgnr) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktAfwRelBGVolgnr", _FktAfwRelBGVolgnr); //$NON-NLS-1$
	}
	
	@Override
	public BigDecimal getFktFaktPerc2GRek() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktFaktPerc2GRek"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktFaktPerc2GRek(BigDecimal _FktFaktPerc2GRek) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktFaktPerc2GRek", _FktFaktPerc2GRek); //$NON-NLS-1$
	}
	
	@Override
	public BigDecimal getFktAfwGRekRelBGVN() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktAfwGRekRelBGVN"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktAfwGRekRelBGVN(BigDecimal _FktAfwGRekRelBGVN) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktAfwGRekRelBGVN", _FktAfwGRekRelBGVN); //$NON-NLS-1$
	}
	
	@Override
	public String getFktToerBetalingskort() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktToerBetalingskort"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktToerBetalingskort(String _FktToerBetalingskort) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktToerBetalingskort", _FktToerBetalingskort); //$NON-NLS-1$
	}
	
	@Override
	public String getFktStatistiekkode3() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktStatistiekkode3"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktStatistiekkode3(String _FktStatistiekkode3) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktStatistiekkode3", _FktStatistiekkode3); //$NON-NLS-1$
	}
	
	@Override
	public String getFktFactuurcode() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktFactuurcode"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktFactuurcode(String _FktFactuurcode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktFactuurcode", _FktFactuurcode); //$NON-NLS-1$
	}
	
	@Override
	public String getFktElFactAfdrukken() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktElFactAfdrukken"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktElFactAfdrukken(String _FktElFactAfdrukken) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktElFactAfdrukken", _FktElFactAfdrukken); //$NON-NLS-1$
	}
	
	@Override
	public BigDecimal getFktVervalDatum() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktVervalDatum"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktVervalDatum(BigDecimal _FktVervalDatum) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktVervalDatum", _FktVervalDatum); //$NON-NLS-1$
	}
	
	// Held as BigDecimal, so a number written with a leading zero, such as 012345678, reads back
	// as 12345678. Callers that need a fixed width must pad the value themselves.
	@Override
	public BigDecimal getFktBurgerservicenr() throws PcmlException {
		return (BigDecimal) pcml.getValue("FAUTXFR.P1PARM.FktBurgerservicenr"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktBurgerservicenr(BigDecimal _FktBurgerservicenr) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktBurgerservicenr", _FktBurgerservicenr); //$NON-NLS-1$
	}
	
	// The four CMSPRS fields follow the same getter and setter pattern, and each qualified name
	// must match its PCML element character for character.
	@Override
	public String getCMSPRSHoofdproject() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.CMSPRSHoofdproject"); //$NON-NLS-1$
	}
	
	@Override
	public void setCMSPRSHoofdproject(String _CMSPRSHoofdproject) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.CMSPRSHoofdproject", _CMSPRSHoofdproject); //$NON-NLS-1$
	}
	
	@Override
	public String getCMSPRSSubproject() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.CMSPRSSubproject"); //$NON-NLS-1$
	}
	
	@Override
	public void setCMSPRSSubproject(String _CMSPRSSubproject) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.CMSPRSSubproject", _CMSPRSSubproject); //$NON-NLS-1$
	}
	
	@Override
	public String getCMSPRSWerksoort() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.CMSPRSWerksoort"); //$NON-NLS-1$
	}
	
	@Override
	public void setCMSPRSWerksoort(String _CMSPRSWerksoort) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.CMSPRSWerksoort", _CMSPRSWerksoort); //$NON-NLS-1$
	}
	
	@Override
	public String getCMSPRSMedewerker() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.CMSPRSMedewerker"); //$NON-NLS-1$
	}
	
	@Override
	public void setCMSPRSMedewerker(String _CMSPRSMedewerker) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.CMSPRSMedewerker", _CMSPRSMedewerker); //$NON-NLS-1$
	}
	
	@Override
	public String getFktExternFactuurnummer() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktExternFactuurnummer"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktExternFactuurnummer(String _FktExternFactuurnummer) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktExternFactuurnummer", _FktExternFactuurnummer); //$NON-NLS-1$
	}
	
	@Override
	public String getFktStatusFactuur() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktStatusFactuur"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktStatusFactuur(String _FktStatusFactuur) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktStatusFactuur", _FktStatusFactuur); //$NON-NLS-1$
	}
	
	@Override
	public String getFktCodeAfdrukken() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktCodeAfdrukken"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktCodeAfdrukken(String _FktCodeAfdrukken) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktCodeAfdrukken", _FktCodeAfdrukken); //$NON-NLS-1$
	}
	
	// getReturnCode reads only FAUTXFR.ReturnCode, outside P1PARM. A value in this field is
	// therefore seen only through getFktFoutcode, and a caller that needs it must read it
	// explicitly.
	@Override
	public String getFktFoutcode() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktFoutcode"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktFoutcode(String _FktFoutcode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktFoutcode", _FktFoutcode); //$NON-NLS-1$
	}
	
	@Override
	public String getFktReserveStatus() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktReserveStatus"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktReserveStatus(String _FktReserveStatus) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktReserveStatus", _FktReserveStatus); //$NON-NLS-1$
	}
	
	@Override
	public String getFktAccRouteCode() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktAccRouteCode"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktAccRouteCode(String _FktAccRouteCode) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktAccRouteCode", _FktAccRouteCode); //$NON-NLS-1$
	}
	
	@Override
	public String getFktMethodeVerstuurd() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktMethodeVerstuurd"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktMethodeVerstuurd(String _FktMethodeVerstuurd) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktMethodeVerstuurd", _FktMethodeVerstuurd); //$NON-NLS-1$
	}
	
	@Override
	public String getFktIndicatieBijlage() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktIndicatieBijlage"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktIndicatieBijlage(String _FktIndicatieBijlage) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktIndicatieBijlage", _FktIndicatieBijlage); //$NON-NLS-1$
	}
	
	@Override
	public String getFktRedeCrediteren() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.FktRedeCrediteren"); //$NON-NLS-1$
	}
	
	@Override
	public void setFktRedeCrediteren(String _FktRedeCrediteren) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.FktRedeCrediteren", _FktRedeCrediteren); //$NON-NLS-1$
	}
	
	// The qualified name uses __unnamed_1 exactly as written. The setter's parameter is called
	// _Filler, but only the quoted string decides which element is written, and initialize blanks
	// it like any other field.
	@Override
	public String get__unnamed_1() throws PcmlException {
		return (String) pcml.getValue("FAUTXFR.P1PARM.__unnamed_1"); //$NON-NLS-1$
	}
	
	@Override
	public void set__unnamed_1(String _Filler) throws PcmlException {
		pcml.setValue("FAUTXFR.P1PARM.__unnamed_1", _Filler); //$NON-NLS-1$
	}
	
	// Overrides a PcmlAdapter hook. A PcmlException from any setter below stops the rest of the
	// list, so the fields after the failing one keep whatever values they had before.
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode sits directly under FAUTXFR rather than under P1PARM, so it is a separate
		// program parameter from the record. Clearing it first means a value read back after a
		// call cannot be left over from an earlier call.
		setReturnCode(""); //$NON-NLS-1$
		// Strings are cleared to the empty string and numbers to zero. Each setter targets its own
		// element, so the order of these calls does not change the result.
		setFktConceptNummer(""); //$NON-NLS-1$
		// new BigDecimal(0) is zero with scale 0, equal in value and in scale to BigDecimal.ZERO.
		// Numeric fields get zero here, never null.
		setFktHoogsteFaktuurregel(new BigDecimal(0));
		setFktBankkode(""); //$NON-NLS-1$
		setFktPrestatie(""); //$NON-NLS-1$
		setFktReferentieOmschr(""); //$NON-NLS-1$
		setFktVerzendcode(""); //$NON-NLS-1$
		setFktVerzendomschrijving(""); //$NON-NLS-1$
		setFktHerkomst(""); //$NON-NLS-1$
		setFktPostcode(""); //$NON-NLS-1$
		setStandaardSluittxtCode(""); //$NON-NLS-1$
		setFktBankkodeGRekening(""); //$NON-NLS-1$
		setFktBedragGRekening(new BigDecimal(0));
		setFktPercentageGRekening(new BigDecimal(0));
		setFktBedragGRekeningInt(new BigDecimal(0));
		setFktFaktuurnummer(new BigDecimal(0));
		setFktDatum(new BigDecimal(0));
		setFktGoederenBedrag(new BigDecimal(0));
		setFktTotaalFaktuurBedrag(new BigDecimal(0));
		setFktFinMutBedrag(new BigDecimal(0));
		setFktBedrag(new BigDecimal(0));
		setFktBedragInclBTWJN(""); //$NON-NLS-1$
		setFktBTWSoort(""); //$NON-NLS-1$
		setFktBetalingskortPerct(new BigDecimal(0));
		setFktKoersdatum(new BigDecimal(0));
		setFktValuta(""); //$NON-NLS-1$
		setFktKrediettermijn(new BigDecimal(0));
		setFktToerekeningFaktKort(""); //$NON-NLS-1$
		setFktStamkode(""); //$NON-NLS-1$
		setFktDebiteurnummer(""); //$NON-NLS-1$
		setFktAktiviteit(""); //$NON-NLS-1$
		setFktKostendrager(""); //$NON-NLS-1$
		setFktKostenplaats(""); //$NON-NLS-1$
		setFktPeriode(new BigDecimal(0));
		setPeriodegroepCode(""); //$NON-NLS-1$
		setFktFaktConcptAfgedrukt(""); //$NON-NLS-1$
		setFktBoekjaar(""); //$NON-NLS-1$
		setFktFaktuurWijzigbaar(""); //$NON-NLS-1$
		setFktGeselekteerdVRun(""); //$NON-NLS-1$
		setFktVerzamelenJN(""); //$NON-NLS-1$
		setFktVerzamelfaktuurJN(""); //$NON-NLS-1$
		setFktTermijnfaktuurJN(""); //$NON-NLS-1$
		setFktHistorieBewarenJN(""); //$NON-NLS-1$
		setFktAantalBTWRegels(new BigDecimal(0));
		setFktRekening(""); //$NON-NLS-1$
		setFktKombinatiekode(""); //$NON-NLS-1$
		setFktKorrektiekodeDC(""); //$NON-NLS-1$
		setFktBlokkeerAutoBet(""); //$NON-NLS-1$
		setFktBlokkeerAanmaning(""); //$NON-NLS-1$
		setFktBlokkeringskode(""); //$NON-NLS-1$
		setFktAfwRelBGVolgnr(new BigDecimal(0));
		setFktFaktPerc2GRek(new BigDecimal(0));
		setFktAfwGRekRelBGVN(new BigDecimal(0));
		setFktToerBetalingskort(""); //$NON-NLS-1$
		setFktStatistiekkode3(""); //$NON-NLS-1$
		setFktFactuurcode(""); //$NON-NLS-1$
		setFktElFactAfdrukken(""); //$NON-NLS-1$
		setFktVervalDatum(new BigDecimal(0));
		setFktBurgerservicenr(new BigDecimal(0));
		setCMSPRSHoofdproject(""); //$NON-NLS-1$
		setCMSPRSSubproject(""); //$NON-NLS-1$
		setCMSPRSWerksoort(""); //$NON-NLS-1$
		setCMSPRSMedewerker(""); //$NON-NLS-1$
		setFktExternFactuurnummer(""); //$NON-NLS-1$
		setFktStatusFactuur(""); //$NON-NLS-1$
		setFktCodeAfdrukken(""); //$NON-NLS-1$
		setFktFoutcode(""); //$NON-NLS-1$
		setFktReserveStatus(""); //$NON-NLS-1$
		setFktAccRouteCode(""); //$NON-NLS-1$
		setFktMethodeVerstuurd(""); //$NON-NLS-1$
		setFktIndicatieBijlage(""); //$NON-NLS-1$
		setFktRedeCrediteren(""); //$NON-NLS-1$
		// A field added to the PCML and to the accessors must also be added to this list;
		// otherwise initialize leaves it holding whatever the document held before.
		set__unnamed_1(""); //$NON-NLS-1$
	}

	// Supplies the PCML resource name to PcmlAdapter; it must stay in step with the "FAUTXFR"
	// prefix used in the qualified names.
	@Override
	protected String getPcmlName() {
		// The dotted form names a resource the way a package path does, not a file path; how the
		// name is turned into a loaded document is decided by the base class.
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		// Returns the same text that begins every qualified name in this class. PGMNAME and
		// PCMLNAME are separate constants, so changing one leaves the other and the quoted names
		// untouched.
		return PGMNAME;
	}

}
