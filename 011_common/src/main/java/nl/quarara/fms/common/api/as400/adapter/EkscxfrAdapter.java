/*
 * Wraps the EKSCXFR program's parameters as typed getters and setters over the inherited pcml
 * document. Each getter and setter reaches its value by a path that starts with the program name.
 * initialize gives all three values a starting value.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.fms.common.api.FMSSwitchUser;

public class EkscxfrAdapter extends PcmlAdapter implements FMSSwitchUser{ 

	/**
	 * Dotted name of the PCML definition; every value path in this class starts with EKSCXFR, the
	 * same text as PGMNAME.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekscxfr";
	static final String PGMNAME = "EKSCXFR";



public EkscxfrAdapter(AS400 asCon) throws PcmlException {
	super(asCon);
  }

  // Accessor methods
  
  public String getReturnCode() throws PcmlException {
	  // The cast holds only while the PCML declares ReturnCode as character data, which the
	  // toolbox returns as a String.
	  return (String)pcml.getValue("EKSCXFR.ReturnCode");
  }

  public void setReturnCode(String _ReturnCode) throws PcmlException {
	  pcml.setValue("EKSCXFR.ReturnCode", _ReturnCode);
  }

	public String getGebruiker() throws PcmlException {
		return (String) pcml.getValue("EKSCXFR.Gebruiker");
	}
	public void setGebruiker(String _Gebruiker) throws PcmlException {
		pcml.setValue("EKSCXFR.Gebruiker", _Gebruiker);
	}

	public String getWachtwoordSU() throws PcmlException {
		return (String) pcml.getValue("EKSCXFR.WachtwoordSU");
	}
	public void setWachtwoordSU(String _WachtwoordSU) throws PcmlException {
		pcml.setValue("EKSCXFR.WachtwoordSU", _WachtwoordSU);
	}

  /**
   * Each of the three values starts as an empty string, so none is left unset.
   */
  protected void initialize() throws PcmlException {
     setReturnCode("");
     setGebruiker("");
     setWachtwoordSU("");
  }

  protected String getPcmlName(){
	return PCMLNAME;
  }
  
  protected String getPgmName(){
	return PGMNAME;
  }
  
}
