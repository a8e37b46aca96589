/*
 * Wraps the host program EKRDXFR's sibling EKRQXFR by reading and writing its parameters, by name,
 * in the inherited pcml document. All data sits in one scalar structure P1PARM plus a top-level
 * ReturnCode. There are no arrays or indices, so every accessor uses the single-argument getValue
 * and setValue. initialize resets each of these fields to blank or zero.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.Ekrqxfr;
import nl.quarara.fms.common.api.RetrieveFactuurCode;

/**
 * Implements both Ekrqxfr and RetrieveFactuurCode with the same set of accessors; beyond the base
 * class hooks, it adds no logic of its own.
 */
public class EkrqxfrAdapter extends PcmlAdapter implements Ekrqxfr, RetrieveFactuurCode
{
    /**
     * Dotted name of the PCML document for EKRQXFR, returned by getPcmlName.
     */
    final static String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekrqxfr";
    /**
     * Program name returned by getPgmName, equal to the first segment of every path below.
     */
    final static String PGMNAME = "EKRQXFR";

    public EkrqxfrAdapter (AS400 asCon) throws PcmlException
    {
        // Passes the AS400 connection to PcmlAdapter with no further setup.
        super(asCon);
    }

    public String getReturnCode() throws PcmlException
    {
        // ReturnCode lives at program level, outside P1PARM, so its path has no structure segment.
        return (String)pcml.getValue("EKRQXFR.ReturnCode");
    }
    public void setReturnCode(String _ReturnCode) throws PcmlException
    {
        pcml.setValue("EKRQXFR.ReturnCode", _ReturnCode);
    }

    //
    // Access methods for data members of parameter structure P1PARM.
    // 
    public String get__unnamed_1() throws PcmlException
    {
        // The PCML path itself uses the name __unnamed_1, so the accessor pair keeps that exact
        // spelling to stay aligned with it.
        return (String)pcml.getValue("EKRQXFR.P1PARM.__unnamed_1");
    }
    public void set__unnamed_1(String unnamed1) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.__unnamed_1", unnamed1);
    }
    public String getFaktuurkode() throws PcmlException
    {
        // Text fields of P1PARM are cast to String; a type change in the PCML source would make
        // the cast throw ClassCastException.
        return (String)pcml.getValue("EKRQXFR.P1PARM.Faktuurkode");
    }
    public void setFaktuurkode(String _Faktuurkode) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.Faktuurkode", _Faktuurkode);
    }
    public String getFaktuursoortNaam() throws PcmlException
    {
        return (String)pcml.getValue("EKRQXFR.P1PARM.FaktuursoortNaam");
    }
    public void setFaktuursoortNaam(String _FaktuursoortNaam) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.FaktuursoortNaam", _FaktuursoortNaam);
    }
    public String getUitgaandeFactuur() throws PcmlException
    {
        return (String)pcml.getValue("EKRQXFR.P1PARM.UitgaandeFactuur");
    }
    public void setUitgaandeFactuur(String _UitgaandeFactuur) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.UitgaandeFactuur", _UitgaandeFactuur);
    }
    public String getFaktOmschrijvingKpl() throws PcmlException
    {
        return (String)pcml.getValue("EKRQXFR.P1PARM.FaktOmschrijvingKpl");
    }
    public void setFaktOmschrijvingKpl(String _FaktOmschrijvingKpl) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.FaktOmschrijvingKpl", _FaktOmschrijvingKpl);
    }
    public String getFaktOmschrijvingKdr() throws PcmlException
    {
        return (String)pcml.getValue("EKRQXFR.P1PARM.FaktOmschrijvingKdr");
    }
    public void setFaktOmschrijvingKdr(String _FaktOmschrijvingKdr) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.FaktOmschrijvingKdr", _FaktOmschrijvingKdr);
    }
    public String getFaktOmschrijvingAkt() throws PcmlException
    {
        return (String)pcml.getValue("EKRQXFR.P1PARM.FaktOmschrijvingAkt");
    }
    public void setFaktOmschrijvingAkt(String _FaktOmschrijvingAkt) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.FaktOmschrijvingAkt", _FaktOmschrijvingAkt);
    }
    public String getFaktOmschrijvingPrt() throws PcmlException
    {
        return (String)pcml.getValue("EKRQXFR.P1PARM.FaktOmschrijvingPrt");
    }
    public void setFaktOmschrijvingPrt(String _FaktOmschrijvingPrt) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.FaktOmschrijvingPrt", _FaktOmschrijvingPrt);
    }
    public String getFaktBlokkeerBetInkas() throws PcmlException
    {
        return (String)pcml.getValue("EKRQXFR.P1PARM.FaktBlokkeerBetInkas");
    }
    public void setFaktBlokkeerBetInkas(String _FaktBlokkeerBetInkas) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.FaktBlokkeerBetInkas", _FaktBlokkeerBetInkas);
    }
    public String getFaktBlokkeerAanmJN() throws PcmlException
    {
        return (String)pcml.getValue("EKRQXFR.P1PARM.FaktBlokkeerAanmJN");
    }
    public void setFaktBlokkeerAanmJN(String _FaktBlokkeerAanmJN) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.FaktBlokkeerAanmJN", _FaktBlokkeerAanmJN);
    }
    public String getFaktBlokkeringskode() throws PcmlException
    {
        return (String)pcml.getValue("EKRQXFR.P1PARM.FaktBlokkeringskode");
    }
    public void setFaktBlokkeringskode(String _FaktBlokkeringskode) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.FaktBlokkeringskode", _FaktBlokkeringskode);
    }
    public String getGebruikerOnderhoud() throws PcmlException
    {
        return (String)pcml.getValue("EKRQXFR.P1PARM.GebruikerOnderhoud");
    }
    public void setGebruikerOnderhoud(String _GebruikerOnderhoud) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.GebruikerOnderhoud", _GebruikerOnderhoud);
    }
    public String getWerkstationOnderhoud() throws PcmlException
    {
        return (String)pcml.getValue("EKRQXFR.P1PARM.WerkstationOnderhoud");
    }
    public void setWerkstationOnderhoud(String _WerkstationOnderhoud) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.WerkstationOnderhoud", _WerkstationOnderhoud);
    }
    public BigDecimal getDatumOnderhoud() throws PcmlException
    {
        // The two numeric fields, DatumOnderhoud and TijdstipOnderhoud, are exchanged as
        // BigDecimal, while all others are String.
        return (BigDecimal)pcml.getValue("EKRQXFR.P1PARM.DatumOnderhoud");
    }
    public void setDatumOnderhoud(BigDecimal _DatumOnderhoud) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.DatumOnderhoud", _DatumOnderhoud);
    }
    public BigDecimal getTijdstipOnderhoud() throws PcmlException
    {
        return (BigDecimal)pcml.getValue("EKRQXFR.P1PARM.TijdstipOnderhoud");
    }
    public void setTijdstipOnderhoud(BigDecimal _TijdstipOnderhoud) throws PcmlException
    {
        pcml.setValue("EKRQXFR.P1PARM.TijdstipOnderhoud", _TijdstipOnderhoud);
    }

    /**
     * Resets ReturnCode and all fifteen P1PARM fields, so no value from an earlier set stays in
     * the document. Text fields get a blank string and the two numeric fields get zero.
     */
    protected void initialize() throws PcmlException
    {
        setReturnCode("");
        set__unnamed_1("");
        setFaktuurkode("");
        setFaktuursoortNaam("");
        setUitgaandeFactuur("");
        setFaktOmschrijvingKpl("");
        setFaktOmschrijvingKdr("");
        setFaktOmschrijvingAkt("");
        setFaktOmschrijvingPrt("");
        setFaktBlokkeerBetInkas("");
        setFaktBlokkeerAanmJN("");
        setFaktBlokkeringskode("");
        setGebruikerOnderhoud("");
        setWerkstationOnderhoud("");
        // A new BigDecimal(0) is passed so the numeric fields hold the type their getters cast to.
        setDatumOnderhoud(new BigDecimal(0));
        setTijdstipOnderhoud(new BigDecimal(0));
    } 

    protected String getPcmlName()
    {
        // Returns the constant PCMLNAME.
        return PCMLNAME;
    }

    protected String getPgmName()
    {
        // Returns the constant PGMNAME.
        return PGMNAME;
    }
}
