/*
 * Presents the EKT9XFR program's parameters as typed accessors over the inherited pcml document.
 * ISAdministratie through __unnamed_1 sit in the P1PARM structure, while ReturnCode and
 * InvSjabloonSelectAFB are top-level values. Every value here is cast to and from String.
 * initialize sets all seven to empty strings. The name methods return the constants linking the
 * class to its PCML definition and program.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.fms.common.api.RetrieveGebruikInvoerSjablonen;

public class Ekt9xfrAdapter extends PcmlAdapter implements RetrieveGebruikInvoerSjablonen{ 

	/**
	 * Every value path in this class starts with EKT9XFR, the same text as PGMNAME, so the two
	 * must stay in step with the PCML.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekt9xfr";
	static final String PGMNAME = "EKT9XFR";

   public Ekt9xfrAdapter(AS400 asCon) throws PcmlException {
	super(asCon);
}

/**
 * Marked as an override, unlike the other accessors. ReturnCode is read from the top level, not
 * from P1PARM.
 */
@Override
public String getReturnCode() throws PcmlException {
	return (String) pcml.getValue("EKT9XFR.ReturnCode");
}

public void setReturnCode(String _ReturnCode) throws PcmlException {
	pcml.setValue("EKT9XFR.ReturnCode", _ReturnCode);
}

public String getISAdministratie() throws PcmlException {
	return (String) pcml.getValue("EKT9XFR.P1PARM.ISAdministratie");
}
public void setISAdministratie(String _ISAdministratie) throws PcmlException {
	pcml.setValue("EKT9XFR.P1PARM.ISAdministratie", _ISAdministratie);
}

public String getISBoekjaar() throws PcmlException {
	return (String) pcml.getValue("EKT9XFR.P1PARM.ISBoekjaar");
}
public void setISBoekjaar(String _ISBoekjaar) throws PcmlException {
	pcml.setValue("EKT9XFR.P1PARM.ISBoekjaar", _ISBoekjaar);
}

public String getISStamcode() throws PcmlException {
	return (String) pcml.getValue("EKT9XFR.P1PARM.ISStamcode");
}
public void setISStamcode(String _ISStamcode) throws PcmlException {
	pcml.setValue("EKT9XFR.P1PARM.ISStamcode", _ISStamcode);
}

public String getISInvoersjabloonCode() throws PcmlException {
	return (String) pcml.getValue("EKT9XFR.P1PARM.ISInvoersjabloonCode");
}
public void setISInvoersjabloonCode(String _ISInvoersjabloonCode) throws PcmlException {
	pcml.setValue("EKT9XFR.P1PARM.ISInvoersjabloonCode", _ISInvoersjabloonCode);
}

public String get__unnamed_1() throws PcmlException {
	return (String) pcml.getValue("EKT9XFR.P1PARM.__unnamed_1");
}
public void set__unnamed_1(String _Filler) throws PcmlException {
	pcml.setValue("EKT9XFR.P1PARM.__unnamed_1", _Filler);
}

/**
 * InvSjabloonSelectAFB is addressed directly under EKT9XFR, outside P1PARM, so its path has two
 * parts rather than three.
 */
public String getInvSjabloonSelectAFB() throws PcmlException {
	return (String) pcml.getValue("EKT9XFR.InvSjabloonSelectAFB");
}
public void setInvSjabloonSelectAFB(String _InvSjabloonSelectAFB) throws PcmlException {
	pcml.setValue("EKT9XFR.InvSjabloonSelectAFB", _InvSjabloonSelectAFB);
}

  /**
   * No numeric fields exist here. Every parameter, including __unnamed_1, therefore starts as an
   * empty string.
   */
  protected void initialize() throws PcmlException {
     setReturnCode("");
     setISAdministratie("");
     setISBoekjaar("");
     setISStamcode("");
     setISInvoersjabloonCode("");
     set__unnamed_1("");
     setInvSjabloonSelectAFB("");
  }

  protected String getPcmlName(){
	return PCMLNAME;
  }
  
  protected String getPgmName(){
	return PGMNAME;
  }
  
}
