/*
 * Exposes the parameters of the host program EKGBXFR as typed Java getters and setters over a PCML
 * document inherited from PcmlAdapter. Each accessor builds a dotted qualified name from the
 * program name, the structure P1PARM and the field name, then reads or writes that element in the
 * shared pcml object. ReturnCode is the one element that sits directly under the program rather
 * than inside P1PARM. initialize puts every element back to an empty string or zero, and
 * getPcmlName and getPgmName return the two constants through the base class's hooks. The class
 * keeps no values of its own, so everything written or read lives in that one document.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.ExternOphalenBoeking;

/**
 * Adapter for one program call; it satisfies ExternOphalenBoeking partly through the overridden
 * getReturnCode, and because all values sit in the inherited pcml document, two callers sharing
 * one instance also share one set of parameter values.
 */
public class EkgbxfrAdapter extends PcmlAdapter implements ExternOphalenBoeking {

    /**
     * Dotted resource name of the PCML description, handed out by getPcmlName; every path built
     * below begins with PGMNAME, so the document named here must contain a program element with
     * exactly that name and a structure called P1PARM.
     */
    static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekgbxfr";
    /**
     * Prefix of every qualified name in this class and the value of getPgmName; changing it moves
     * all paths at once, for example "EKGBXFR.P1PARM.BoekingBedrag" would follow the new name.
     */
    static final String PGMNAME = "EKGBXFR";

    /**
     * Passes the connection straight to PcmlAdapter; the declared PcmlException lets whatever the
     * base constructor does with the PCML document surface to the caller unchanged.
     */
    public EkgbxfrAdapter(final AS400 asCon) throws PcmlException {
        super(asCon);
    }

    /**
     * Required by the base type or the interface; callers read the outcome of a call through this
     * method.
     */
    @Override
    public String getReturnCode() throws PcmlException {
        // Path is "EKGBXFR.ReturnCode", one level above P1PARM, so the return code is a separate
        // top-level element of the program and not part of the parameter structure; the cast fails
        // with ClassCastException if the document delivers anything other than a String.
        return (String) pcml.getValue(PGMNAME + "." + "ReturnCode");
    }

    /**
     * Writes the same element that getReturnCode reads; initialize uses it to clear the code to ""
     * so a value from an earlier use is not read back as a fresh result.
     */
    public void setReturnCode(String _ReturnCode) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "ReturnCode", _ReturnCode);
    }

    /**
     * The element name is used exactly as the PCML document spells it, including the double
     * underscore; resolves to "EKGBXFR.P1PARM.__unnamed_1".
     */
    public String get__unnamed_1() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "__unnamed_1");
    }

    /**
     * Parameter name differs from the element name, but only the string literal decides which
     * element is written.
     */
    public void set__unnamed_1(String _Filler1) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "__unnamed_1", _Filler1);
    }

    /**
     * Numeric elements are read as BigDecimal; if the document defines this element with another
     * Java type, the cast throws ClassCastException here rather than at the point of use.
     */
    public BigDecimal getSysteemstuk() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "Systeemstuk");
    }

    /**
     * Example: setSysteemstuk(new BigDecimal(42)) stores 42 under "EKGBXFR.P1PARM.Systeemstuk";
     * nothing is sent anywhere by this call, it only changes the document's value.
     */
    public void setSysteemstuk(BigDecimal _Systeemstuk) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "Systeemstuk", _Systeemstuk);
    }

    /**
     * Same BigDecimal pattern; the value comes from whatever the document currently holds, which
     * after initialize is zero until something sets it.
     */
    public BigDecimal getBatchRunnummer() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BatchRunnummer");
    }

    public void setBatchRunnummer(BigDecimal _BatchRunnummer) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BatchRunnummer", _BatchRunnummer);
    }

    /**
     * Character elements are read with a String cast; after initialize this returns "" until a
     * setter or a program call changes it.
     */
    public String getSoortSaldoBoeking() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "SoortSaldoBoeking");
    }

    public void setSoortSaldoBoeking(String _SoortSaldoBoeking) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "SoortSaldoBoeking", _SoortSaldoBoeking);
    }

    public String getSoortGegevenBoeking() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "SoortGegevenBoeking");
    }

    public void setSoortGegevenBoeking(String _SoortGegevenBoeking) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "SoortGegevenBoeking", _SoortGegevenBoeking);
    }

    /**
     * Every getter in this class rebuilds its path string on each call; the cost is a few
     * concatenations and nothing is cached, so a changed constant takes effect immediately.
     */
    public String getBoekingDomein() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingDomein");
    }

    public void setBoekingDomein(String _BoekingDomein) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingDomein", _BoekingDomein);
    }

    /**
     * Quantity kept apart from the amount in getBoekingBedrag; both are BigDecimal and both start
     * at zero.
     */
    public BigDecimal getBoekingAantal() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingAantal");
    }

    public void setBoekingAantal(BigDecimal _BoekingAantal) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingAantal", _BoekingAantal);
    }

    /**
     * Amount read as BigDecimal, so scale and precision come from the document's conversion, not
     * from double arithmetic.
     */
    public BigDecimal getBoekingBedrag() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingBedrag");
    }

    public void setBoekingBedrag(BigDecimal _BoekingBedrag) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingBedrag", _BoekingBedrag);
    }

    public String getBoekingOmschrijving() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingOmschrijving");
    }

    public void setBoekingOmschrijving(String _BoekingOmschrijving) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingOmschrijving", _BoekingOmschrijving);
    }

    /**
     * The booking date is carried as a BigDecimal, not as a Java date type; any conversion to or
     * from a calendar date has to happen in the caller.
     */
    public BigDecimal getBoekingBoekdatum() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingBoekdatum");
    }

    /**
     * Accepts any BigDecimal; whether its digits fit the element's declared length is decided by
     * the PCML layer, which reports problems as PcmlException.
     */
    public void setBoekingBoekdatum(BigDecimal _BoekingBoekdatum) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingBoekdatum", _BoekingBoekdatum);
    }

    public String getBoekingStuknummer() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingStuknummer");
    }

    public void setBoekingStuknummer(String _BoekingStuknummer) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingStuknummer", _BoekingStuknummer);
    }

    /**
     * Single-element String field; the setter does not check length or allowed values, so any
     * validation of the code happens outside this method.
     */
    public String getBoekingKorrektiekodeDC() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKorrektiekodeDC");
    }

    public void setBoekingKorrektiekodeDC(String _BoekingKorrektiekodeDC) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKorrektiekodeDC", _BoekingKorrektiekodeDC);
    }

    /**
     * Foreign-currency amount, read as BigDecimal beside the plain amount in getBoekingBedrag; the
     * two are independent elements and nothing here keeps them in step.
     */
    public BigDecimal getBoekBedragVreemdGeld() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekBedragVreemdGeld");
    }

    public void setBoekBedragVreemdGeld(BigDecimal _BoekBedragVreemdGeld) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekBedragVreemdGeld", _BoekBedragVreemdGeld);
    }

    /**
     * Rate read as BigDecimal; this class never multiplies it with an amount, it only carries the
     * value.
     */
    public BigDecimal getBoekingKoersValuta() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKoersValuta");
    }

    public void setBoekingKoersValuta(BigDecimal _BoekingKoersValuta) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKoersValuta", _BoekingKoersValuta);
    }

    public String getBoekingKoersVanTabel() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKoersVanTabel");
    }

    public void setBoekingKoersVanTabel(String _BoekingKoersVanTabel) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKoersVanTabel", _BoekingKoersVanTabel);
    }

    public BigDecimal getBoekingPeriode() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingPeriode");
    }

    public void setBoekingPeriode(BigDecimal _BoekingPeriode) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingPeriode", _BoekingPeriode);
    }

    /**
     * Like the booking date, the value date is numeric; zero is what initialize leaves here.
     */
    public BigDecimal getBoekingValutadatum() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingValutadatum");
    }

    public void setBoekingValutadatum(BigDecimal _BoekingValutadatum) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingValutadatum", _BoekingValutadatum);
    }

    public BigDecimal getBoekingVolgDagboek() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingVolgDagboek");
    }

    public void setBoekingVolgDagboek(BigDecimal _BoekingVolgDagboek) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingVolgDagboek", _BoekingVolgDagboek);
    }

    /**
     * Sequence numbers are BigDecimal rather than int or long, so callers convert them explicitly
     * and no overflow happens inside this class.
     */
    public BigDecimal getBoekingVolgTransaktie() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingVolgTransaktie");
    }

    public void setBoekingVolgTransaktie(BigDecimal _BoekingVolgTransaktie) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingVolgTransaktie", _BoekingVolgTransaktie);
    }

    /**
     * The string literal must match the PCML element spelling exactly, abbreviation included; a
     * mismatch compiles fine and only fails when the method runs.
     */
    public String getOvergnNaarBeginbalans() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "OvergnNaarBeginbalans");
    }

    public void setOvergnNaarBeginbalans(String _OvergnNaarBeginbalans) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "OvergnNaarBeginbalans", _OvergnNaarBeginbalans);
    }

    public String getBoekingAfwBoekjaar() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingAfwBoekjaar");
    }

    public void setBoekingAfwBoekjaar(String _BoekingAfwBoekjaar) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingAfwBoekjaar", _BoekingAfwBoekjaar);
    }

    /**
     * Numeric sequence for the combination, read from the same P1PARM structure as the other
     * Boeking fields.
     */
    public BigDecimal getBoekingKombinatieVolgnr() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKombinatieVolgnr");
    }

    public void setBoekingKombinatieVolgnr(BigDecimal _BoekingKombinatieVolgnr) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKombinatieVolgnr", _BoekingKombinatieVolgnr);
    }

    public String getBoekingRekening() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingRekening");
    }

    public void setBoekingRekening(String _BoekingRekening) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingRekening", _BoekingRekening);
    }

    public String getBoekingKostenplaats() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKostenplaats");
    }

    public void setBoekingKostenplaats(String _BoekingKostenplaats) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKostenplaats", _BoekingKostenplaats);
    }

    public String getBoekingKostendrager() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKostendrager");
    }

    public void setBoekingKostendrager(String _BoekingKostendrager) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKostendrager", _BoekingKostendrager);
    }

    public String getBoekingAktiviteit() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingAktiviteit");
    }

    public void setBoekingAktiviteit(String _BoekingAktiviteit) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingAktiviteit", _BoekingAktiviteit);
    }

    public String getBoekingPrestatie() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingPrestatie");
    }

    public void setBoekingPrestatie(String _BoekingPrestatie) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingPrestatie", _BoekingPrestatie);
    }

    public String getBoekingDagboek() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingDagboek");
    }

    public void setBoekingDagboek(String _BoekingDagboek) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingDagboek", _BoekingDagboek);
    }

    /**
     * Fields with the BkgKom prefix still live under P1PARM; the prefix is part of the element
     * name and not a separate structure.
     */
    public String getBkgKomRelatie() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BkgKomRelatie");
    }

    public void setBkgKomRelatie(String _BkgKomRelatie) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BkgKomRelatie", _BkgKomRelatie);
    }

    public String getBkgKomPlannummer() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BkgKomPlannummer");
    }

    public void setBkgKomPlannummer(String _BkgKomPlannummer) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BkgKomPlannummer", _BkgKomPlannummer);
    }

    public String getBkgKomBegrotingsnummer() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BkgKomBegrotingsnummer");
    }

    public void setBkgKomBegrotingsnummer(String _BkgKomBegrotingsnummer) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BkgKomBegrotingsnummer", _BkgKomBegrotingsnummer);
    }

    public String getBkgKomStamkode() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BkgKomStamkode");
    }

    public void setBkgKomStamkode(String _BkgKomStamkode) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BkgKomStamkode", _BkgKomStamkode);
    }

    /**
     * Currency code as a String, kept separate from the foreign-currency amount and the rate; the
     * adapter never relates the three.
     */
    public String getBoekingValuta() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingValuta");
    }

    public void setBoekingValuta(String _BoekingValuta) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingValuta", _BoekingValuta);
    }

    public String getBoekingKumulatiefHP() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKumulatiefHP");
    }

    public void setBoekingKumulatiefHP(String _BoekingKumulatiefHP) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKumulatiefHP", _BoekingKumulatiefHP);
    }

    public String getBoekingRente() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingRente");
    }

    public void setBoekingRente(String _BoekingRente) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingRente", _BoekingRente);
    }

    public String getBoekingRenteCorrectie() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingRenteCorrectie");
    }

    public void setBoekingRenteCorrectie(String _BoekingRenteCorrectie) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingRenteCorrectie", _BoekingRenteCorrectie);
    }

    public String getBoekingVPLRSVStatus() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingVPLRSVStatus");
    }

    public void setBoekingVPLRSVStatus(String _BoekingVPLRSVStatus) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingVPLRSVStatus", _BoekingVPLRSVStatus);
    }

    /**
     * Numeric companion to the String status in getBoekingVPLRSVStatus; each is read and written
     * independently.
     */
    public BigDecimal getBoekingVPLRSVNummer() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingVPLRSVNummer");
    }

    public void setBoekingVPLRSVNummer(BigDecimal _BoekingVPLRSVNummer) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingVPLRSVNummer", _BoekingVPLRSVNummer);
    }

    public BigDecimal getBoekingBatchnummer() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingBatchnummer");
    }

    public void setBoekingBatchnummer(BigDecimal _BoekingBatchnummer) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingBatchnummer", _BoekingBatchnummer);
    }

    /**
     * Another BigDecimal sequence field; initialize sets it to zero along with the batch number
     * above it.
     */
    public BigDecimal getBoekingFMVolgnummer() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingFMVolgnummer");
    }

    public void setBoekingFMVolgnummer(BigDecimal _BoekingFMVolgnummer) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingFMVolgnummer", _BoekingFMVolgnummer);
    }

    public String getBoekingJOVAfletteren() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingJOVAfletteren");
    }

    public void setBoekingJOVAfletteren(String _BoekingJOVAfletteren) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingJOVAfletteren", _BoekingJOVAfletteren);
    }

    public String getBoekingKNNBAfgewerkt() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKNNBAfgewerkt");
    }

    public void setBoekingKNNBAfgewerkt(String _BoekingKNNBAfgewerkt) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingKNNBAfgewerkt", _BoekingKNNBAfgewerkt);
    }

    public String getBoekingBasisBTWGrondsl() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingBasisBTWGrondsl");
    }

    public void setBoekingBasisBTWGrondsl(String _BoekingBasisBTWGrondsl) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingBasisBTWGrondsl", _BoekingBasisBTWGrondsl);
    }

    public String getBoekingReserveStatus4() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveStatus4");
    }

    public void setBoekingReserveStatus4(String _BoekingReserveStatus4) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveStatus4", _BoekingReserveStatus4);
    }

    public String getBoekingReserveStatus5() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveStatus5");
    }

    public void setBoekingReserveStatus5(String _BoekingReserveStatus5) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveStatus5", _BoekingReserveStatus5);
    }

    /**
     * Unit as a String next to the BigDecimal factor in getBoekingOmrekenfactor; no conversion is
     * applied here.
     */
    public String getBoekingOmrekeneenheid() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingOmrekeneenheid");
    }

    public void setBoekingOmrekeneenheid(String _BoekingOmrekeneenheid) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingOmrekeneenheid", _BoekingOmrekeneenheid);
    }

    public BigDecimal getBoekingOmrekenfactor() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingOmrekenfactor");
    }

    public void setBoekingOmrekenfactor(BigDecimal _BoekingOmrekenfactor) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingOmrekenfactor", _BoekingOmrekenfactor);
    }

    public BigDecimal getBoekingsbedragVorBv() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingsbedragVorBv");
    }

    public void setBoekingsbedragVorBv(BigDecimal _BoekingsbedragVorBv) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingsbedragVorBv", _BoekingsbedragVorBv);
    }

    /**
     * Reserve fields are mapped like every other element and are cleared by initialize; their
     * content comes only from callers or the program.
     */
    public BigDecimal getBoekingReserveBedrag1() throws PcmlException {
        return (BigDecimal) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveBedrag1");
    }

    public void setBoekingReserveBedrag1(BigDecimal _BoekingReserveBedrag1) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveBedrag1", _BoekingReserveBedrag1);
    }

    public String getBoekingReserveCode1() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveCode1");
    }

    public void setBoekingReserveCode1(String _BoekingReserveCode1) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveCode1", _BoekingReserveCode1);
    }

    public String getBoekingReserveStatus6() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveStatus6");
    }

    public void setBoekingReserveStatus6(String _BoekingReserveStatus6) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveStatus6", _BoekingReserveStatus6);
    }

    public String getBoekingReserveStatus7() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveStatus7");
    }

    public void setBoekingReserveStatus7(String _BoekingReserveStatus7) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveStatus7", _BoekingReserveStatus7);
    }

    /**
     * Last accessor pair; its position matches the last reset in initialize, so a new element is
     * easiest to keep in sync when it is added to both places.
     */
    public String getBoekingReserveStatus8() throws PcmlException {
        return (String) pcml.getValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveStatus8");
    }

    public void setBoekingReserveStatus8(String _BoekingReserveStatus8) throws PcmlException {
        pcml.setValue(PGMNAME + "." + "P1PARM" + "." + "BoekingReserveStatus8", _BoekingReserveStatus8);
    }

    /**
     * Resets the whole parameter set by calling every setter in this class, Strings to "" and
     * numbers to zero, in the same order as the accessors above.
     */
    @Override
    protected void initialize() throws PcmlException {
        // Clearing the return code first means a failed reset further down still leaves no stale
        // result code from an earlier use.
        setReturnCode("");
        set__unnamed_1("");
        // new BigDecimal(0) gives the value zero with scale 0; a fresh instance is built for each
        // numeric field, though the value is the same each time.
        setSysteemstuk(new BigDecimal(0));
        setBatchRunnummer(new BigDecimal(0));
        setSoortSaldoBoeking("");
        setSoortGegevenBoeking("");
        setBoekingDomein("");
        setBoekingAantal(new BigDecimal(0));
        setBoekingBedrag(new BigDecimal(0));
        setBoekingOmschrijving("");
        setBoekingBoekdatum(new BigDecimal(0));
        setBoekingStuknummer("");
        setBoekingKorrektiekodeDC("");
        setBoekBedragVreemdGeld(new BigDecimal(0));
        setBoekingKoersValuta(new BigDecimal(0));
        setBoekingKoersVanTabel("");
        // The booking period restarts at zero, the same as both date fields set just before and
        // after it.
        setBoekingPeriode(new BigDecimal(0));
        setBoekingValutadatum(new BigDecimal(0));
        setBoekingVolgDagboek(new BigDecimal(0));
        setBoekingVolgTransaktie(new BigDecimal(0));
        setOvergnNaarBeginbalans("");
        setBoekingAfwBoekjaar("");
        setBoekingKombinatieVolgnr(new BigDecimal(0));
        setBoekingRekening("");
        setBoekingKostenplaats("");
        setBoekingKostendrager("");
        setBoekingAktiviteit("");
        setBoekingPrestatie("");
        setBoekingDagboek("");
        setBkgKomRelatie("");
        setBkgKomPlannummer("");
        setBkgKomBegrotingsnummer("");
        setBkgKomStamkode("");
        setBoekingValuta("");
        setBoekingKumulatiefHP("");
        setBoekingRente("");
        setBoekingRenteCorrectie("");
        setBoekingVPLRSVStatus("");
        // VPLRSV number, batch number and FM sequence number are reset together as three
        // consecutive BigDecimal zeros.
        setBoekingVPLRSVNummer(new BigDecimal(0));
        setBoekingBatchnummer(new BigDecimal(0));
        setBoekingFMVolgnummer(new BigDecimal(0));
        setBoekingJOVAfletteren("");
        setBoekingKNNBAfgewerkt("");
        setBoekingBasisBTWGrondsl("");
        setBoekingReserveStatus4("");
        setBoekingReserveStatus5("");
        setBoekingOmrekeneenheid("");
        // The conversion factor starts at zero, not one; a caller that uses the factor without
        // setting it would multiply by zero.
        setBoekingOmrekenfactor(new BigDecimal(0));
        setBoekingsbedragVorBv(new BigDecimal(0));
        setBoekingReserveBedrag1(new BigDecimal(0));
        setBoekingReserveCode1("");
        setBoekingReserveStatus6("");
        setBoekingReserveStatus7("");
        setBoekingReserveStatus8("");
    }

    /**
     * Returns PCMLNAME to the base class hook; the body and the constant have to change together
     * if the PCML source moves.
     */
    @Override protected String getPcmlName() {
        return PCMLNAME;
    }

    /**
     * Returns PGMNAME to the base class hook; this is the same prefix that every path in this
     * class is built from.
     */
    @Override protected String getPgmName() {
        return PGMNAME;
    }
}
