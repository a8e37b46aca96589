/*
 * Gives typed read and write access to the parameter elements of the EKPTXFR program call, held in
 * the `pcml` document inherited from PcmlAdapter. Each getter and setter addresses one element by
 * a dotted path. ReturnCode, Foutkode and Foutveld sit directly under EKPTXFR, and every other
 * element sits under EKPTXFR.P1PARM. `initialize` writes a blank or zero into each of those
 * elements, the two name methods return the constants below, and `getFoutkodeCollection` wraps the
 * single Foutkode value in a list.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.DeclineInvoice;

public class EkptxfrAdapter extends PcmlAdapter implements DeclineInvoice
{
    /**
     * Each element path in this class begins with EKPTXFR, the same name PGMNAME holds, so the two
     * constants and the paths have to stay in step.
     */
    static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekptxfr";
    static final String PGMNAME  = "EKPTXFR";

	public EkptxfrAdapter(AS400 asCon) throws PcmlException
	{
		super(asCon);
	}

	/**
	 * Overrides a supertype declaration and reads the top-level ReturnCode element rather than one
	 * under P1PARM. The cast assumes the document holds this element as a String.
	 */
	@Override
	public String getReturnCode() throws PcmlException
	{
		return (String)pcml.getValue("EKPTXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException
	{
		pcml.setValue("EKPTXFR.ReturnCode", _ReturnCode);
	}

	public String getStuurcodeActie() throws PcmlException
	{
		return (String)pcml.getValue("EKPTXFR.P1PARM.StuurcodeActie");
	}

	public void setStuurcodeActie(String _StuurcodeActie) throws PcmlException
	{
		pcml.setValue("EKPTXFR.P1PARM.StuurcodeActie", _StuurcodeActie);
	}

	public String getGebruiker() throws PcmlException
	{
		return (String)pcml.getValue("EKPTXFR.P1PARM.Gebruiker");
	}

	public void setGebruiker(String _Gebruiker) throws PcmlException
	{
		pcml.setValue("EKPTXFR.P1PARM.Gebruiker", _Gebruiker);
	}

	public String getAdministratie() throws PcmlException
	{
		return (String)pcml.getValue("EKPTXFR.P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException
	{
		pcml.setValue("EKPTXFR.P1PARM.Administratie", _Administratie);
	}

	/**
	 * Numeric elements such as Batchnummer are read and written as BigDecimal, so the cast here
	 * fails with a ClassCastException if the document holds another type.
	 */
	public BigDecimal getBatchnummer() throws PcmlException
	{
		return (BigDecimal)pcml.getValue("EKPTXFR.P1PARM.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException
	{
		pcml.setValue("EKPTXFR.P1PARM.Batchnummer", _Batchnummer);
	}

	public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException
	{
		return (BigDecimal)pcml.getValue("EKPTXFR.P1PARM.FKKPFaktuurStuknummer");
	}

	public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException
	{
		pcml.setValue("EKPTXFR.P1PARM.FKKPFaktuurStuknummer", _FKKPFaktuurStuknummer);
	}

	public BigDecimal getFKRTVolgnrRoute() throws PcmlException
	{
		return (BigDecimal)pcml.getValue("EKPTXFR.P1PARM.FKRTVolgnrRoute");
	}

	public void setFKRTVolgnrRoute(BigDecimal _FKRTVolgnrRoute) throws PcmlException
	{
		pcml.setValue("EKPTXFR.P1PARM.FKRTVolgnrRoute", _FKRTVolgnrRoute);
	}

	public String getARACodeRedenAfkeuren() throws PcmlException
	{
		return (String)pcml.getValue("EKPTXFR.P1PARM.ARACodeRedenAfkeuren");
	}

	public void setARACodeRedenAfkeuren(String _ARACodeRedenAfkeuren) throws PcmlException
	{
		pcml.setValue("EKPTXFR.P1PARM.ARACodeRedenAfkeuren", _ARACodeRedenAfkeuren);
	}

	public String getAIRInformatieTekst() throws PcmlException
	{
		return (String)pcml.getValue("EKPTXFR.P1PARM.AIRInformatieTekst");
	}

	public void setAIRInformatieTekst(String _AIRInformatieTekst) throws PcmlException
	{
		pcml.setValue("EKPTXFR.P1PARM.AIRInformatieTekst", _AIRInformatieTekst);
	}

	public String getRelatie() throws PcmlException
	{
		return (String)pcml.getValue("EKPTXFR.P1PARM.Relatie");
	}

	public void setRelatie(String _Relatie) throws PcmlException
	{
		pcml.setValue("EKPTXFR.P1PARM.Relatie", _Relatie);
	}

	public String getNaamWoonplaats() throws PcmlException
	{
		return (String)pcml.getValue("EKPTXFR.P1PARM.NaamWoonplaats");
	}

	public void setNaamWoonplaats(String _NaamWoonplaats) throws PcmlException
	{
		pcml.setValue("EKPTXFR.P1PARM.NaamWoonplaats", _NaamWoonplaats);
	}

	public String getFoutkode() throws PcmlException
	{
		return (String)pcml.getValue("EKPTXFR.Foutkode");
	}

	public void setFoutkode(String _Foutkode) throws PcmlException
	{
		pcml.setValue("EKPTXFR.Foutkode", _Foutkode);
	}

	public String getFoutveld() throws PcmlException
	{
		return (String)pcml.getValue("EKPTXFR.Foutveld");
	}

	public void setFoutveld(String _Foutveld) throws PcmlException
	{
		pcml.setValue("EKPTXFR.Foutveld", _Foutveld);
	}

	/**
	 * Sets all 13 elements this class exposes, strings to "" and numbers to BigDecimal zero, so no
	 * value from an earlier use of the document is left in place.
	 */
	@Override
	protected void initialize() throws PcmlException
	{
		setReturnCode("");
		setStuurcodeActie("");
		setGebruiker("");
		setAdministratie("");
		// `new BigDecimal(0)` has scale 0, so the numeric elements start at a plain integer zero.
		setBatchnummer(new BigDecimal(0));
		setFKKPFaktuurStuknummer(new BigDecimal(0));
		setFKRTVolgnrRoute(new BigDecimal(0));
		setARACodeRedenAfkeuren("");
		setAIRInformatieTekst("");
		setRelatie("");
		setNaamWoonplaats("");
		setFoutkode("");
		setFoutveld("");
	}

    /**
     * Overrides base-class hooks; each returns its constant unchanged, so renaming the PCML
     * resource or program only means editing the constants.
     */
    @Override
    protected String getPcmlName()
    {
        return PCMLNAME;
    }

    @Override
    protected String getPgmName()
    {
        return PGMNAME;
    }

    /**
     * Builds a raw ArrayList that holds at most one entry. Because Foutkode is a single element,
     * the list is either empty or holds that one value.
     */
    public ArrayList getFoutkodeCollection() throws Exception
    {
        ArrayList collection = new ArrayList();
        // Foutkode is read twice. The test trims it, but the value added is untrimmed: "   " gives
        // an empty list, while "E01 " gives a list holding "E01 " with its trailing space.
        if (getFoutkode().trim().length() > 0) {
        	collection.add(getFoutkode());
        }
        return collection;
	}
}
