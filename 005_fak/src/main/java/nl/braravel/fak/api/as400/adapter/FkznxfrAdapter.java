/*
 * Wraps one host program call behind typed getters and setters. Each one reads or writes a named
 * element through the inherited pcml object, using a fixed dotted path and a cast to String or
 * BigDecimal. Most paths name members of the structure FKZNXFR.P1PARM, while ReturnCode, WP0001
 * and WP0002 sit directly under FKZNXFR. The instance is built on an AS400 connection handed to
 * PcmlAdapter, which receives the document and program names through getPcmlName and getPgmName.
 * initialize writes an empty string or a zero into every element the accessors cover, so values
 * set earlier on the same instance do not linger. All data lives in pcml; the class's only own
 * fields are the two static constants.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.braravel.fak.api.Fkznxfr;

/**
 * This class is an adapter for the program: FKZNXFR
 */
public class FkznxfrAdapter extends PcmlAdapter implements Fkznxfr
{
    /** The name of the PCML document that describes this program. */
    static final String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.fkznxfr";
    /** The program name this class represents.*/
    static final String PGMNAME = "FKZNXFR";

 

    /**
     * Creates the adapter for the given AS400 connection.
     *
     * @param asCon The AS400 connection to be used.
     * @throws PcmlException when the adapter cannot be set up.
     */
    public FkznxfrAdapter(final AS400 asCon) throws PcmlException
    {
        // Nothing beyond the connection is set up here: the pcml object every accessor uses comes
        // from PcmlAdapter, and this class contributes only its two name overrides and the reset
        // values in initialize.
        super(asCon);
    }

    /**
     * ReturnCode is read from directly under FKZNXFR, not from P1PARM. The cast throws
     * ClassCastException if pcml holds a non-String under this name, while a null value passes
     * through the cast as null.
     */
    public String getReturnCode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.ReturnCode");
    }

    /**
     * Writes the same top-level path that getReturnCode reads, so a value set here is what the
     * getter returns until pcml changes it or initialize writes an empty string.
     */
    public void setReturnCode(String _ReturnCode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.ReturnCode", _ReturnCode);
    }

    /**
     * Every path from here through __unnamed_1 starts with FKZNXFR.P1PARM, so all of these
     * accessors address members of that one structure parameter rather than separate program
     * parameters.
     */
    public String getFktConceptNummer() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktConceptNummer");
    }

    public void setFktConceptNummer(final String _FktConceptNummer) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktConceptNummer", _FktConceptNummer);
    }

    /**
     * Numeric accessors cast to BigDecimal. BigDecimal.equals compares scale as well as value, so
     * 0.00 (scale 2) is not equal to new BigDecimal(0) (scale 0); test for zero with compareTo,
     * which gives 0 for both.
     */
    public BigDecimal getFktHoogsteFaktuurregel() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktHoogsteFaktuurregel");
    }

    /**
     * The BigDecimal goes to pcml as given, with no rounding, scaling or range check here. Fitting
     * the value to the element's digits is therefore left entirely to pcml.
     */
    public void setFktHoogsteFaktuurregel(final BigDecimal _FktHoogsteFaktuurregel) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktHoogsteFaktuurregel", _FktHoogsteFaktuurregel);
    }

    /**
     * These path strings are plain literals, so a misspelled element name compiles fine and only
     * fails when pcml is asked for that name at run time, surfacing through the declared
     * PcmlException.
     */
    public String getFktBankkode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktBankkode");
    }

    public void setFktBankkode(final String _FktBankkode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBankkode", _FktBankkode);
    }

    /**
     * Each path spells out the prefix FKZNXFR itself instead of building it from PGMNAME. Changing
     * PGMNAME alone would leave every accessor pointing at the old program name.
     */
    public String getFktPrestatie() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktPrestatie");
    }

    public void setFktPrestatie(final String _FktPrestatie) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktPrestatie", _FktPrestatie);
    }

    /**
     * A getter and its setter must carry identical path text. When copying a pair to add a new
     * element, change both strings, or the setter writes one element while the getter reads
     * another.
     */
    public String getFktReferentieOmschr() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktReferentieOmschr");
    }

    public void setFktReferentieOmschr(final String _FktReferentieOmschr) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktReferentieOmschr", _FktReferentieOmschr);
    }

    /**
     * Adding an accessor pair here is not enough for a reset: initialize calls each setter
     * explicitly, so a new element also needs its own line there or it keeps its previous value
     * after a reset.
     */
    public String getFktVerzendcode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktVerzendcode");
    }

    public void setFktVerzendcode(final String _FktVerzendcode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktVerzendcode", _FktVerzendcode);
    }

    /**
     * The adapter caches nothing, so each getter asks pcml afresh. A value read back therefore
     * reflects whatever pcml holds now, including anything written to the same element by another
     * call.
     */
    public String getFktVerzendomschrijving() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktVerzendomschrijving");
    }

    public void setFktVerzendomschrijving(final String _FktVerzendomschrijving) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktVerzendomschrijving", _FktVerzendomschrijving);
    }

    /**
     * String values are immutable in Java, so a caller cannot change what was stored by altering
     * its own reference after this setter returns; only another setValue on the path changes it.
     */
    public String getFktHerkomst() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktHerkomst");
    }

    public void setFktHerkomst(final String _FktHerkomst) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktHerkomst", _FktHerkomst);
    }

    /**
     * The class implements Fkznxfr, so callers may hold it by that interface type. A new public
     * accessor added only here is unreachable through such references until the interface declares
     * it as well.
     */
    public String getFktPostcode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktPostcode");
    }

    public void setFktPostcode(final String _FktPostcode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktPostcode", _FktPostcode);
    }

    /**
     * Every setter throws the checked PcmlException. Code that sets many elements in a row can
     * wrap the whole sequence in one handler, but an exception midway leaves the earlier elements
     * already written.
     */
    public String getStandaardSluittxtCode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.StandaardSluittxtCode");
    }

    public void setStandaardSluittxtCode(final String _StandaardSluittxtCode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.StandaardSluittxtCode", _StandaardSluittxtCode);
    }

    /**
     * Like the other String members, this one is reset to an empty string rather than to null, so
     * code reading it after initialize can call String methods without a null check.
     */
    public String getFktBankkodeGRekening() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktBankkodeGRekening");
    }

    public void setFktBankkodeGRekening(final String _FktBankkodeGRekening) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBankkodeGRekening", _FktBankkodeGRekening);
    }

    /**
     * BigDecimal is immutable, so the reference passed here cannot be altered afterwards by the
     * caller; handing pcml the same instance for several elements is harmless.
     */
    public BigDecimal getFktBedragGRekening() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktBedragGRekening");
    }

    public void setFktBedragGRekening(final BigDecimal _FktBedragGRekening) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBedragGRekening", _FktBedragGRekening);
    }

    /**
     * No conversion happens between caller and pcml, so a percentage of 21 is written as 21 and
     * 0.21 as 0.21. Which form the program expects is decided outside this class.
     */
    public BigDecimal getFktPercentageGRekening() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktPercentageGRekening");
    }

    public void setFktPercentageGRekening(final BigDecimal _FktPercentageGRekening) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktPercentageGRekening", _FktPercentageGRekening);
    }

    /**
     * A separate element from FktBedragGRekening, with its own path; setting one never updates the
     * other, because each accessor touches only its own name.
     */
    public BigDecimal getFktBedragGRekeningInt() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktBedragGRekeningInt");
    }

    public void setFktBedragGRekeningInt(final BigDecimal _FktBedragGRekeningInt) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBedragGRekeningInt", _FktBedragGRekeningInt);
    }

    /**
     * Held as a BigDecimal even though the value may be whole. A caller needing a long can use
     * longValueExact, which throws ArithmeticException for a fraction such as 12.5 instead of
     * truncating it to 12.
     */
    public BigDecimal getFktFaktuurnummer() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktFaktuurnummer");
    }

    public void setFktFaktuurnummer(final BigDecimal _FktFaktuurnummer) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktFaktuurnummer", _FktFaktuurnummer);
    }

    /**
     * Stored as a number rather than a date type, and initialize sets it to 0. A reset value
     * therefore cannot be told apart from a caller who deliberately wrote 0.
     */
    public BigDecimal getFktDatum() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktDatum");
    }

    public void setFktDatum(final BigDecimal _FktDatum) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktDatum", _FktDatum);
    }

    /**
     * Build amounts from strings: new BigDecimal("0.1") is exactly 0.1, while new BigDecimal(0.1)
     * carries the binary error of the double,
     * 0.1000000000000000055511151231257827021181583404541015625.
     */
    public BigDecimal getFktGoederenBedrag() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktGoederenBedrag");
    }

    public void setFktGoederenBedrag(final BigDecimal _FktGoederenBedrag) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktGoederenBedrag", _FktGoederenBedrag);
    }

    /**
     * Reads only this one element. Nothing here relates it to the other amount elements, so any
     * consistency between amounts has to be kept by the caller or by the program itself.
     */
    public BigDecimal getFktTotaalFaktuurBedrag() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktTotaalFaktuurBedrag");
    }

    public void setFktTotaalFaktuurBedrag(final BigDecimal _FktTotaalFaktuurBedrag) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktTotaalFaktuurBedrag", _FktTotaalFaktuurBedrag);
    }

    public BigDecimal getFktFinMutBedrag() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktFinMutBedrag");
    }

    public void setFktFinMutBedrag(final BigDecimal _FktFinMutBedrag) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktFinMutBedrag", _FktFinMutBedrag);
    }

    /**
     * Returns null rather than throwing if pcml holds no value for the element, since a cast of
     * null succeeds. Callers doing arithmetic on the result should be ready for that.
     */
    public BigDecimal getFktBedrag() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktBedrag");
    }

    public void setFktBedrag(final BigDecimal _FktBedrag) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBedrag", _FktBedrag);
    }

    /**
     * This and the similar String flag elements are read back exactly as stored. The adapter
     * neither trims nor validates the text, so any length or padding the element imposes shows
     * through unchanged.
     */
    public String getFktBedragInclBTWJN() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktBedragInclBTWJN");
    }

    public void setFktBedragInclBTWJN(final String _FktBedragInclBTWJN) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBedragInclBTWJN", _FktBedragInclBTWJN);
    }

    public String getFktBTWSoort() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktBTWSoort");
    }

    public void setFktBTWSoort(final String _FktBTWSoort) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBTWSoort", _FktBTWSoort);
    }

    public BigDecimal getFktBetalingskortPerct() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktBetalingskortPerct");
    }

    public void setFktBetalingskortPerct(final BigDecimal _FktBetalingskortPerct) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBetalingskortPerct", _FktBetalingskortPerct);
    }

    /**
     * Another numeric element like FktDatum. It is set back to 0 by initialize, and the getter
     * hands back the BigDecimal pcml holds, whatever its scale.
     */
    public BigDecimal getFktKoersdatum() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktKoersdatum");
    }

    public void setFktKoersdatum(final BigDecimal _FktKoersdatum) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktKoersdatum", _FktKoersdatum);
    }

    public String getFktValuta() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktValuta");
    }

    public void setFktValuta(final String _FktValuta) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktValuta", _FktValuta);
    }

    /**
     * Numeric with no unit attached in this class. A caller passing new BigDecimal(30) gets 30
     * written as is, and scale 0 is preserved from this side.
     */
    public BigDecimal getFktKrediettermijn() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktKrediettermijn");
    }

    public void setFktKrediettermijn(final BigDecimal _FktKrediettermijn) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktKrediettermijn", _FktKrediettermijn);
    }

    public String getFktToerekeningFaktKort() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktToerekeningFaktKort");
    }

    public void setFktToerekeningFaktKort(final String _FktToerekeningFaktKort) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktToerekeningFaktKort", _FktToerekeningFaktKort);
    }

    public String getFktStamkode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktStamkode");
    }

    public void setFktStamkode(final String _FktStamkode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktStamkode", _FktStamkode);
    }

    /**
     * Held as a String, not as a number, so leading zeros a caller puts in are kept as text. The
     * adapter does not pad or strip them.
     */
    public String getFktDebiteurnummer() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktDebiteurnummer");
    }

    public void setFktDebiteurnummer(final String _FktDebiteurnummer) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktDebiteurnummer", _FktDebiteurnummer);
    }

    public String getFktAktiviteit() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktAktiviteit");
    }

    public void setFktAktiviteit(final String _FktAktiviteit) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktAktiviteit", _FktAktiviteit);
    }

    public String getFktKostendrager() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktKostendrager");
    }

    public void setFktKostendrager(final String _FktKostendrager) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktKostendrager", _FktKostendrager);
    }

    public String getFktKostenplaats() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktKostenplaats");
    }

    public void setFktKostenplaats(final String _FktKostenplaats) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktKostenplaats", _FktKostenplaats);
    }

    /**
     * Numeric, while the neighbouring PeriodegroepCode and FktBoekjaar are Strings. Use the
     * matching Java type when setting each, or the caller's code will not compile against these
     * signatures.
     */
    public BigDecimal getFktPeriode() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktPeriode");
    }

    public void setFktPeriode(final BigDecimal _FktPeriode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktPeriode", _FktPeriode);
    }

    public String getPeriodegroepCode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.PeriodegroepCode");
    }

    public void setPeriodegroepCode(final String _PeriodegroepCode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.PeriodegroepCode", _PeriodegroepCode);
    }

    /**
     * Like every accessor, this getter returns only what pcml holds at that moment, either a value
     * set earlier on this instance or one written back by the program.
     */
    public String getFktFaktConcptAfgedrukt() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktFaktConcptAfgedrukt");
    }

    public void setFktFaktConcptAfgedrukt(final String _FktFaktConcptAfgedrukt) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktFaktConcptAfgedrukt", _FktFaktConcptAfgedrukt);
    }

    public String getFktBoekjaar() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktBoekjaar");
    }

    public void setFktBoekjaar(final String _FktBoekjaar) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBoekjaar", _FktBoekjaar);
    }

    public String getFktFaktuurWijzigbaar() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktFaktuurWijzigbaar");
    }

    public void setFktFaktuurWijzigbaar(final String _FktFaktuurWijzigbaar) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktFaktuurWijzigbaar", _FktFaktuurWijzigbaar);
    }

    public String getFktGeselekteerdVRun() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktGeselekteerdVRun");
    }

    public void setFktGeselekteerdVRun(final String _FktGeselekteerdVRun) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktGeselekteerdVRun", _FktGeselekteerdVRun);
    }

    public String getFktVerzamelenJN() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktVerzamelenJN");
    }

    public void setFktVerzamelenJN(final String _FktVerzamelenJN) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktVerzamelenJN", _FktVerzamelenJN);
    }

    public String getFktVerzamelfaktuurJN() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktVerzamelfaktuurJN");
    }

    public void setFktVerzamelfaktuurJN(final String _FktVerzamelfaktuurJN) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktVerzamelfaktuurJN", _FktVerzamelfaktuurJN);
    }

    public String getFktTermijnfaktuurJN() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktTermijnfaktuurJN");
    }

    public void setFktTermijnfaktuurJN(final String _FktTermijnfaktuurJN) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktTermijnfaktuurJN", _FktTermijnfaktuurJN);
    }

    public String getFktHistorieBewarenJN() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktHistorieBewarenJN");
    }

    public void setFktHistorieBewarenJN(final String _FktHistorieBewarenJN) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktHistorieBewarenJN", _FktHistorieBewarenJN);
    }

    /**
     * A count kept as BigDecimal. For an int, intValueExact throws ArithmeticException on 2.5
     * instead of silently truncating to 2, which keeps a bad value from passing unnoticed.
     */
    public BigDecimal getFktAantalBTWRegels() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktAantalBTWRegels");
    }

    public void setFktAantalBTWRegels(final BigDecimal _FktAantalBTWRegels) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktAantalBTWRegels", _FktAantalBTWRegels);
    }

    public String getFktRekening() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktRekening");
    }

    public void setFktRekening(final String _FktRekening) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktRekening", _FktRekening);
    }

    public String getFktKombinatiekode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktKombinatiekode");
    }

    public void setFktKombinatiekode(final String _FktKombinatiekode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktKombinatiekode", _FktKombinatiekode);
    }

    public String getFktKorrektiekodeDC() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktKorrektiekodeDC");
    }

    public void setFktKorrektiekodeDC(final String _FktKorrektiekodeDC) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktKorrektiekodeDC", _FktKorrektiekodeDC);
    }

    public String getFktBlokkeerAutoBet() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktBlokkeerAutoBet");
    }

    public void setFktBlokkeerAutoBet(final String _FktBlokkeerAutoBet) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBlokkeerAutoBet", _FktBlokkeerAutoBet);
    }

    public String getFktBlokkeerAanmaning() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktBlokkeerAanmaning");
    }

    public void setFktBlokkeerAanmaning(final String _FktBlokkeerAanmaning) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBlokkeerAanmaning", _FktBlokkeerAanmaning);
    }

    public String getFktBlokkeringskode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktBlokkeringskode");
    }

    public void setFktBlokkeringskode(final String _FktBlokkeringskode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBlokkeringskode", _FktBlokkeringskode);
    }

    /**
     * Numeric member read straight from P1PARM. As with the others, the BigDecimal returned keeps
     * the scale pcml supplies, so compare it with compareTo, not equals.
     */
    public BigDecimal getFktAfwRelBGVolgnr() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktAfwRelBGVolgnr");
    }

    public void setFktAfwRelBGVolgnr(final BigDecimal _FktAfwRelBGVolgnr) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktAfwRelBGVolgnr", _FktAfwRelBGVolgnr);
    }

    public BigDecimal getFktFaktPerc2GRek() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktFaktPerc2GRek");
    }

    public void setFktFaktPerc2GRek(final BigDecimal _FktFaktPerc2GRek) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktFaktPerc2GRek", _FktFaktPerc2GRek);
    }

    public BigDecimal getFktAfwGRekRelBGVN() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktAfwGRekRelBGVN");
    }

    public void setFktAfwGRekRelBGVN(final BigDecimal _FktAfwGRekRelBGVN) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktAfwGRekRelBGVN", _FktAfwGRekRelBGVN);
    }

    public String getFktToerBetalingskort() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktToerBetalingskort");
    }

    public void setFktToerBetalingskort(final String _FktToerBetalingskort) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktToerBetalingskort", _FktToerBetalingskort);
    }

    public String getFktStatistiekkode3() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktStatistiekkode3");
    }

    public void setFktStatistiekkode3(final String _FktStatistiekkode3) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktStatistiekkode3", _FktStatistiekkode3);
    }

    public String getFktFactuurcode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktFactuurcode");
    }

    public void setFktFactuurcode(final String _FktFactuurcode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktFactuurcode", _FktFactuurcode);
    }

    public String getFktElFactAfdrukken() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktElFactAfdrukken");
    }

    public void setFktElFactAfdrukken(final String _FktElFactAfdrukken) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktElFactAfdrukken", _FktElFactAfdrukken);
    }

    /**
     * A numeric element reset to 0 by initialize, like FktDatum and FktKoersdatum. The adapter
     * applies no date handling to any of them.
     */
    public BigDecimal getFktVervalDatum() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktVervalDatum");
    }

    public void setFktVervalDatum(final BigDecimal _FktVervalDatum) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktVervalDatum", _FktVervalDatum);
    }

    /**
     * Passed through as a plain BigDecimal; the adapter applies no formatting, masking or
     * check-digit test to this value.
     */
    public BigDecimal getFktBurgerservicenr() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktBurgerservicenr");
    }

    public void setFktBurgerservicenr(final BigDecimal _FktBurgerservicenr) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBurgerservicenr", _FktBurgerservicenr);
    }

    public String getCMSPRSHoofdproject() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.CMSPRSHoofdproject");
    }

    public void setCMSPRSHoofdproject(final String _CMSPRSHoofdproject) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.CMSPRSHoofdproject", _CMSPRSHoofdproject);
    }

    public String getCMSPRSSubproject() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.CMSPRSSubproject");
    }

    public void setCMSPRSSubproject(final String _CMSPRSSubproject) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.CMSPRSSubproject", _CMSPRSSubproject);
    }

    public String getCMSPRSWerksoort() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.CMSPRSWerksoort");
    }

    public void setCMSPRSWerksoort(final String _CMSPRSWerksoort) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.CMSPRSWerksoort", _CMSPRSWerksoort);
    }

    public String getCMSPRSMedewerker() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.CMSPRSMedewerker");
    }

    public void setCMSPRSMedewerker(final String _CMSPRSMedewerker) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.CMSPRSMedewerker", _CMSPRSMedewerker);
    }

    /**
     * A String element, separate from the numeric FktFaktuurnummer. The two are independent paths,
     * and setting one leaves the other untouched.
     */
    public String getFktExternFactuurnummer() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktExternFactuurnummer");
    }

    public void setFktExternFactuurnummer(final String _FktExternFactuurnummer) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktExternFactuurnummer", _FktExternFactuurnummer);
    }

    public String getFktStatusFactuur() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktStatusFactuur");
    }

    public void setFktStatusFactuur(final String _FktStatusFactuur) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktStatusFactuur", _FktStatusFactuur);
    }

    public String getFktCodeAfdrukken() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktCodeAfdrukken");
    }

    public void setFktCodeAfdrukken(final String _FktCodeAfdrukken) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktCodeAfdrukken", _FktCodeAfdrukken);
    }

    /**
     * Stored under P1PARM as a String, independent of the top-level ReturnCode. Each is read only
     * through its own accessor.
     */
    public String getFktFoutcode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktFoutcode");
    }

    public void setFktFoutcode(final String _FktFoutcode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktFoutcode", _FktFoutcode);
    }

    public String getFktReserveStatus() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktReserveStatus");
    }

    public void setFktReserveStatus(final String _FktReserveStatus) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktReserveStatus", _FktReserveStatus);
    }

    public String getFktAccRouteCode() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktAccRouteCode");
    }

    public void setFktAccRouteCode(final String _FktAccRouteCode) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktAccRouteCode", _FktAccRouteCode);
    }

    public String getFktMethodeVerstuurd() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktMethodeVerstuurd");
    }

    public void setFktMethodeVerstuurd(final String _FktMethodeVerstuurd) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktMethodeVerstuurd", _FktMethodeVerstuurd);
    }

    public String getFktIndicatieBijlage() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktIndicatieBijlage");
    }

    public void setFktIndicatieBijlage(final String _FktIndicatieBijlage) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktIndicatieBijlage", _FktIndicatieBijlage);
    }

    public String getFktRedeCrediteren() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktRedeCrediteren");
    }

    public void setFktRedeCrediteren(final String _FktRedeCrediteren) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktRedeCrediteren", _FktRedeCrediteren);
    }

    /**
     * Text value written exactly as given; no length check happens here, so any limit the element
     * has is enforced only by pcml or the program.
     */
    public String getFktMandaatID() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktMandaatID");
    }

    public void setFktMandaatID(final String _FktMandaatID) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktMandaatID", _FktMandaatID);
    }

    /**
     * Numeric member reset to 0 by initialize. It is the last BigDecimal among the P1PARM members
     * before the final two String members.
     */
    public BigDecimal getFktBankVolgnrIncasso() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("FKZNXFR.P1PARM.FktBankVolgnrIncasso");
    }

    public void setFktBankVolgnrIncasso(final BigDecimal _FktBankVolgnrIncasso) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktBankVolgnrIncasso", _FktBankVolgnrIncasso);
    }

    public String getFktPreNotificatie() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.FktPreNotificatie");
    }

    public void setFktPreNotificatie(final String _FktPreNotificatie) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.FktPreNotificatie", _FktPreNotificatie);
    }

    /**
     * Addressed by the literal element name __unnamed_1 under P1PARM. It is read and written like
     * any named member and reset to an empty string by initialize.
     */
    public String get__unnamed_1() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.P1PARM.__unnamed_1");
    }

    public void set__unnamed_1(final String _Unnamed1) throws PcmlException
    {
        pcml.setValue("FKZNXFR.P1PARM.__unnamed_1", _Unnamed1);
    }

    /**
     * WP0001 and WP0002 hang directly off FKZNXFR, next to ReturnCode, so they are separate
     * elements of the call rather than members of P1PARM.
     */
    public String getWP0001() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.WP0001");
    }

    public void setWP0001(final String _WP0001) throws PcmlException
    {
        pcml.setValue("FKZNXFR.WP0001", _WP0001);
    }

    /**
     * Same top-level placement as WP0001. The getter and the setter below share the path
     * FKZNXFR.WP0002.
     */
    public String getWP0002() throws PcmlException
    {
        return (String)pcml.getValue("FKZNXFR.WP0002");
    }

    public void setWP0002(final String _WP0002) throws PcmlException
    {
        pcml.setValue("FKZNXFR.WP0002", _WP0002);
    }





  /**
   * Resets all program parameters to empty strings and zero amounts.
   *
   * @throws PcmlException when there is an error initializing.
   */
  @Override
  protected void initialize() throws PcmlException
        {
        // The steps follow the accessor order, starting with the top-level ReturnCode. Each setter
        // can throw, so a PcmlException partway leaves earlier elements reset and later ones
        // untouched.
        setReturnCode("");
        setFktConceptNummer("");
        // Each numeric reset makes a new BigDecimal(0) with scale 0. Because BigDecimal is
        // immutable, a shared constant such as BigDecimal.ZERO would store the same value.
        setFktHoogsteFaktuurregel(new BigDecimal(0));
        setFktBankkode("");
        setFktPrestatie("");
        setFktReferentieOmschr("");
        setFktVerzendcode("");
        setFktVerzendomschrijving("");
        setFktHerkomst("");
        setFktPostcode("");
        setStandaardSluittxtCode("");
        setFktBankkodeGRekening("");
        setFktBedragGRekening(new BigDecimal(0));
        setFktPercentageGRekening(new BigDecimal(0));
        setFktBedragGRekeningInt(new BigDecimal(0));
        setFktFaktuurnummer(new BigDecimal(0));
        setFktDatum(new BigDecimal(0));
        setFktGoederenBedrag(new BigDecimal(0));
        setFktTotaalFaktuurBedrag(new BigDecimal(0));
        setFktFinMutBedrag(new BigDecimal(0));
        setFktBedrag(new BigDecimal(0));
        // String members get an empty string, never null. After a reset, getters return "" for
        // text and zero for numbers, provided pcml returns what was set.
        setFktBedragInclBTWJN("");
        setFktBTWSoort("");
        setFktBetalingskortPerct(new BigDecimal(0));
        setFktKoersdatum(new BigDecimal(0));
        setFktValuta("");
        setFktKrediettermijn(new BigDecimal(0));
        setFktToerekeningFaktKort("");
        setFktStamkode("");
        setFktDebiteurnummer("");
        setFktAktiviteit("");
        setFktKostendrager("");
        setFktKostenplaats("");
        setFktPeriode(new BigDecimal(0));
        setPeriodegroepCode("");
        setFktFaktConcptAfgedrukt("");
        setFktBoekjaar("");
        setFktFaktuurWijzigbaar("");
        setFktGeselekteerdVRun("");
        setFktVerzamelenJN("");
        setFktVerzamelfaktuurJN("");
        setFktTermijnfaktuurJN("");
        setFktHistorieBewarenJN("");
        setFktAantalBTWRegels(new BigDecimal(0));
        setFktRekening("");
        setFktKombinatiekode("");
        setFktKorrektiekodeDC("");
        setFktBlokkeerAutoBet("");
        setFktBlokkeerAanmaning("");
        setFktBlokkeringskode("");
        setFktAfwRelBGVolgnr(new BigDecimal(0));
        setFktFaktPerc2GRek(new BigDecimal(0));
        setFktAfwGRekRelBGVN(new BigDecimal(0));
        setFktToerBetalingskort("");
        setFktStatistiekkode3("");
        setFktFactuurcode("");
        setFktElFactAfdrukken("");
        setFktVervalDatum(new BigDecimal(0));
        setFktBurgerservicenr(new BigDecimal(0));
        setCMSPRSHoofdproject("");
        setCMSPRSSubproject("");
        setCMSPRSWerksoort("");
        setCMSPRSMedewerker("");
        setFktExternFactuurnummer("");
        setFktStatusFactuur("");
        setFktCodeAfdrukken("");
        setFktFoutcode("");
        setFktReserveStatus("");
        setFktAccRouteCode("");
        setFktMethodeVerstuurd("");
        setFktIndicatieBijlage("");
        setFktRedeCrediteren("");
        setFktMandaatID("");
        setFktBankVolgnrIncasso(new BigDecimal(0));
        setFktPreNotificatie("");
        // __unnamed_1 is cleared like the named members. Any element added under P1PARM needs both
        // an accessor pair and a line here to take part in the reset.
        set__unnamed_1("");
        // The top-level WP0001 and WP0002 are reset last. Although they sit outside P1PARM, they
        // are cleared in the same pass.
        setWP0001("");
        setWP0002("");
    }




    /* (non-Javadoc)
     * @see nl.braravel.fak.api.as400.adapter.PcmlAdapter#getPcmlName()
     */
    @Override
    protected String getPcmlName() {
      // Hands PcmlAdapter the resource-style name of the document describing the call. That
      // document has to define FKZNXFR with the elements named in every accessor path.
      return PCMLNAME;
    }
    /* (non-Javadoc)
     * @see nl.braravel.fak.api.as400.adapter.PcmlAdapter#getPgmName()
     */
    @Override
    protected String getPgmName() {
      // Supplies the program name to PcmlAdapter. It matches the first segment of every accessor
      // path, but those paths are literals and do not read this constant.
      return PGMNAME;
    }

    
    
}
