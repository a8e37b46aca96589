/*
 * Declares a property contract that extends FMSAPI, made of String and BigDecimal values. Each
 * value has a getter and a setter, and all of them declare Exception so an implementation can pass
 * back a failure from whatever back end it uses. EkrqxfrFactory returns EkrqxfrAdapter instances
 * as this type. RetrieveFactuurCodeFactory returns the same adapter class as RetrieveFactuurCode.
 * Callers set inputs and read results through these accessors only.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

public interface Ekrqxfr extends FMSAPI
{
    //FIELDS
    public BigDecimal getDatumOnderhoud() throws Exception;
    /**
     * DatumOnderhoud and TijdstipOnderhoud are the only BigDecimal values here, and every other
     * property in the interface is a String.
     */
    public void setDatumOnderhoud(BigDecimal _DatumOnderhoud) throws Exception;
    public String getGebruikerOnderhoud() throws Exception;
    public void setGebruikerOnderhoud(String _GebruikerOnderhoud) throws Exception;
    public BigDecimal getTijdstipOnderhoud() throws Exception;
    public void setTijdstipOnderhoud(BigDecimal _TijdstipOnderhoud) throws Exception;
    public String getWerkstationOnderhoud() throws Exception;
    public void setWerkstationOnderhoud(String _WerkstationOnderhoud) throws Exception;
    /**
     * Values ending in JN are still plain Strings, and the interface does not restrict them to any
     * set of codes.
     */
    public String getFaktBlokkeerAanmJN() throws Exception;
    public void setFaktBlokkeerAanmJN(String _FaktBlokkeerAanmJN) throws Exception;
    public String getFaktBlokkeerBetInkas() throws Exception;
    public void setFaktBlokkeerBetInkas(String _FaktBlokkeerBetInkas) throws Exception;
    public String getFaktBlokkeringskode() throws Exception;
    public void setFaktBlokkeringskode(String _FaktBlokkeringskode) throws Exception;
    public String getFaktOmschrijvingAkt() throws Exception;
    public void setFaktOmschrijvingAkt(String _FaktOmschrijvingAkt) throws Exception;
    public String getFaktOmschrijvingKdr() throws Exception;
    public void setFaktOmschrijvingKdr(String _FaktOmschrijvingKdr) throws Exception;
    public String getFaktOmschrijvingKpl() throws Exception;
    public void setFaktOmschrijvingKpl(String _FaktOmschrijvingKpl) throws Exception;
    public String getFaktOmschrijvingPrt() throws Exception;
    public void setFaktOmschrijvingPrt(String _FaktOmschrijvingPrt) throws Exception;
    public String getFaktuurkode() throws Exception;
    public void setFaktuurkode(String _Faktuurkode) throws Exception;
    public String getFaktuursoortNaam() throws Exception;
    public void setFaktuursoortNaam(String _FaktuursoortNaam) throws Exception;
    public String getUitgaandeFactuur() throws Exception;
    public void setUitgaandeFactuur(String _UitgaandeFactuur) throws Exception;
    public String get__unnamed_1() throws Exception;
    public void set__unnamed_1(String _unnamed_1) throws Exception;
}
