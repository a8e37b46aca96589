/*
 * Binds the EKERXFR host program to ApproveInvoice through the inherited pcml document, with
 * setters writing named values and getters reading them back as String or BigDecimal.
 * Administratie, Batchnummer, FKKPFaktuurStuknummer, GEBRGebruiker and the two unnamed fields sit
 * in P1PARM. ReturnCode, Foutkode and Foutveld are top-level parameters of EKERXFR, read after the
 * program runs.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.ApproveInvoice;

public class EkerxfrAdapter extends PcmlAdapter implements ApproveInvoice{

	/**
	 * Document and program names handed to PcmlAdapter through the overrides below, and every
	 * value path in this class begins with EKERXFR.
	 */
	final static String PCMLNAME ="nl.quarara.fms.common.api.as400.adapter.pcml.ekerxfr";
	final static String PGMNAME = "EKERXFR";
	
	public EkerxfrAdapter(AS400 asCon) throws PcmlException
	{
	   super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("EKERXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("EKERXFR.ReturnCode",_ReturnCode);
	}

	public String getAdministratie() throws PcmlException {
		return (String)pcml.getValue("EKERXFR.P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue("EKERXFR.P1PARM.Administratie",_Administratie);
	}

	public BigDecimal getBatchnummer() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKERXFR.P1PARM.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException {
		pcml.setValue("EKERXFR.P1PARM.Batchnummer",_Batchnummer);
	}

	public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKERXFR.P1PARM.FKKPFaktuurStuknummer");
	}

	public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException {
		pcml.setValue("EKERXFR.P1PARM.FKKPFaktuurStuknummer",_FKKPFaktuurStuknummer);
	}

	
	/**
	 * The unnamed P1PARM fields take Strings like the named ones, and initialize resets both of
	 * them to empty.
	 */
	public String get__unnamed_1() throws PcmlException {
		return (String)pcml.getValue("EKERXFR.P1PARM.__unnamed_1");
	}

	public void set__unnamed_1(String value) throws PcmlException {
		pcml.setValue("EKERXFR.P1PARM.__unnamed_1",value);
	}

	public String getGEBRGebruiker() throws PcmlException {
		return (String)pcml.getValue("EKERXFR.P1PARM.GEBRGebruiker");
	}

	public void setGEBRGebruiker(String _GEBRGebruiker) throws PcmlException {
		pcml.setValue("EKERXFR.P1PARM.GEBRGebruiker",_GEBRGebruiker);
	}

	public String get__unnamed_2() throws PcmlException {
		return (String)pcml.getValue("EKERXFR.P1PARM.__unnamed_2");
	}

	public void set__unnamed_2(String value) throws PcmlException {
		pcml.setValue("EKERXFR.P1PARM.__unnamed_2",value);
	}

	public String getFoutkode() throws PcmlException {
		return (String)pcml.getValue("EKERXFR.Foutkode");
	}

	public void setFoutkode(String _Foutkode) throws PcmlException {
		pcml.setValue("EKERXFR.Foutkode",_Foutkode);
	}

	public String getFoutveld() throws PcmlException {
		return (String)pcml.getValue("EKERXFR.Foutveld");
	}

	public void setFoutveld(String _Foutveld) throws PcmlException {
		pcml.setValue("EKERXFR.Foutveld",_Foutveld);
	}



	/**
	 * Resets all nine values this class accesses. Batchnummer and FKKPFaktuurStuknummer start at
	 * BigDecimal zero, and the rest start as empty strings.
	 */
	@Override
	protected void initialize() throws PcmlException {			
		setReturnCode("");
		setAdministratie("");
		setBatchnummer(new BigDecimal(0));
		setFKKPFaktuurStuknummer(new BigDecimal(0));
		set__unnamed_1("");
		setGEBRGebruiker("");
		set__unnamed_2("");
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
	 * A blank or empty Foutkode gives an empty list, and otherwise the untrimmed code is the
	 * single element, for example "A1 " gives ["A1 "].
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
