/*
 * Binds the EKEHXFR host program to the ChangeInvoiceRoute interface through the PCML document
 * held in the inherited pcml field. Each setter writes one named value into that document, and
 * each getter reads one back, cast to String or BigDecimal. The input fields sit in the P1PARM
 * structure, while ReturnCode, RTTBRouteCode, Aktiekode, Foutkode and Foutveld are top-level
 * parameters of EKEHXFR. getPcmlName and getPgmName override PcmlAdapter hooks to give the
 * document and program names. initialize gives every value a starting value, and
 * getFoutkodeCollection turns the error code into a list.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.ChangeInvoiceRoute;

public class EkehxfrAdapter extends PcmlAdapter implements ChangeInvoiceRoute {
	
	/**
	 * Qualified name of the PCML document, and every value path below starts with the program
	 * element EKEHXFR defined in it.
	 */
	final static String PCMLNAME ="nl.quarara.fms.common.api.as400.adapter.pcml.ekehxfr";
	/**
	 * Program name returned by getPgmName, and it matches the root of every value path in this
	 * class.
	 */
	final static String PGMNAME = "EKEHXFR";

	/**
	 * Passes the connection to PcmlAdapter, and this class holds no instance state beyond what it
	 * inherits.
	 */
	public EkehxfrAdapter(AS400 asCon) throws PcmlException
	{
	  super(asCon);
	}

	
	/**
	 * getReturnCode is the only accessor here marked as overriding a supertype method. Its path
	 * has no P1PARM segment, so it is a direct parameter of EKEHXFR.
	 */
	@Override
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("EKEHXFR.ReturnCode",_ReturnCode);
	}

	public String getAdministratie() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.Administratie",_Administratie);
	}

	/**
	 * Numeric fields are cast to BigDecimal, so the cast throws ClassCastException if the document
	 * maps the field to another Java type.
	 */
	public BigDecimal getBatchnummer() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKEHXFR.P1PARM.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.Batchnummer",_Batchnummer);
	}

	public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKEHXFR.P1PARM.FKKPFaktuurStuknummer");
	}

	public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.FKKPFaktuurStuknummer",_FKKPFaktuurStuknummer);
	}

	public BigDecimal getFKRTVolgnrRoute() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKEHXFR.P1PARM.FKRTVolgnrRoute");
	}

	public void setFKRTVolgnrRoute(BigDecimal _FKRTVolgnrRoute) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.FKRTVolgnrRoute",_FKRTVolgnrRoute);
	}

	public String getGEBRGebruiker() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.P1PARM.GEBRGebruiker");
	}

	public void setGEBRGebruiker(String _GEBRGebruiker) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.GEBRGebruiker",_GEBRGebruiker);
	}

	public String get__unnamed_1() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.P1PARM.__unnamed_1");
	}

	public void set__unnamed_1(String value) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.__unnamed_1",value);
	}

	public String getFKRTGroepscode() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.P1PARM.FKRTGroepscode");
	}

	public void setFKRTGroepscode(String _FKRTGroepscode) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.FKRTGroepscode",_FKRTGroepscode);
	}

	public String getFKRTRelatieEnOf() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.P1PARM.FKRTRelatieEnOf");
	}

	public void setFKRTRelatieEnOf(String _FKRTRelatieEnOf) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.FKRTRelatieEnOf",_FKRTRelatieEnOf);
	}

	public String getFKRTVolledigGecodeerd() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.P1PARM.FKRTVolledigGecodeerd");
	}

	public void setFKRTVolledigGecodeerd(String _FKRTVolledigGecodeerd) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.FKRTVolledigGecodeerd",_FKRTVolledigGecodeerd);
	}

	public String get__unnamed_2() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.P1PARM.__unnamed_2");
	}

	public void set__unnamed_2(String value) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.__unnamed_2",value);
	}

	/**
	 * RTTBRouteCode, like Aktiekode, Foutkode and Foutveld after it, sits outside P1PARM at the
	 * top level of EKEHXFR.
	 */
	public String getRTTBRouteCode() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.RTTBRouteCode");
	}

	public void setRTTBRouteCode(String _RTTBRouteCode) throws PcmlException {
		pcml.setValue("EKEHXFR.RTTBRouteCode",_RTTBRouteCode);
	}

	public String getAktiekode() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.Aktiekode");
	}

	public void setAktiekode(String _Aktiekode) throws PcmlException {
		pcml.setValue("EKEHXFR.Aktiekode",_Aktiekode);
	}

	public String getFoutkode() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.Foutkode");
	}

	public void setFoutkode(String _Foutkode) throws PcmlException {
		pcml.setValue("EKEHXFR.Foutkode",_Foutkode);
	}

	public String getFoutveld() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.Foutveld");
	}

	public void setFoutveld(String _Foutveld) throws PcmlException {
		pcml.setValue("EKEHXFR.Foutveld",_Foutveld);
	}



	/**
	 * Sets all fifteen values this class accesses, strings to empty and the three numbers to
	 * BigDecimal zero, so each holds a value of the type its getter casts to.
	 */
	@Override
	protected void initialize() throws PcmlException {			
		setReturnCode("");
		setAdministratie("");
		setBatchnummer(new BigDecimal(0));
		setFKKPFaktuurStuknummer(new BigDecimal(0));
		setFKRTVolgnrRoute(new BigDecimal(0));
		setGEBRGebruiker("");
		set__unnamed_1("");
		setFKRTGroepscode("");
		setFKRTRelatieEnOf("");
		setFKRTVolledigGecodeerd("");
		set__unnamed_2("");
		setRTTBRouteCode("");
		setAktiekode("");
		setFoutkode("");
		setFoutveld("");
	}


	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}


	@Override
	protected String getPgmName() {
		return PGMNAME;
	}

	
	/**
	 * Returns a list with at most one element, which is Foutkode untrimmed when it has a non-blank
	 * character. For example, "   " gives an empty list and "E12 " gives ["E12 "]. Foutkode must
	 * not be null, because trim is called on it.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList getFoutkodeCollection() throws Exception {
		ArrayList collection = new ArrayList();
		if (getFoutkode().trim().length() > 0) {
			collection.add(getFoutkode());
		}
		return collection;
	}


	


}
