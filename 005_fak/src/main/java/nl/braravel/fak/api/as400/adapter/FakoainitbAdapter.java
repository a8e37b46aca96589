/*
 * Wraps the FAKOAINITB program's five String parameters (a return code plus four inputs) as
 * getter/setter pairs over the inherited pcml document, each addressed as "FAKOAINITB.<name>".
 * initialize clears all five to empty strings, and getPcmlName and getPgmName report the document
 * and program names.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Fakoainitb;

public class FakoainitbAdapter extends PcmlAdapter implements Fakoainitb {

	final static String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.fakoainitb";
	final static String PGMNAME = "FAKOAINITB";

	public FakoainitbAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads the ReturnCode element as a String; it can be read back from the document after a call
	 * just like the other parameters.
	 */
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue("FAKOAINITB.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("FAKOAINITB.ReturnCode", _ReturnCode);
	}

	public String getVerzorgingsgebied() throws PcmlException {
		return (String) pcml.getValue("FAKOAINITB.Verzorgingsgebied");
	}

	/**
	 * The parameter name matches the element name exactly, as in every other setter here.
	 */
	public void setVerzorgingsgebied(String _Verzorgingsgebied)
			throws PcmlException {
		pcml.setValue("FAKOAINITB.Verzorgingsgebied", _Verzorgingsgebied);
	}

	public String getMember() throws PcmlException {
		return (String) pcml.getValue("FAKOAINITB.Member");
	}

	public void setMember(String _Member) throws PcmlException {
		pcml.setValue("FAKOAINITB.Member", _Member);
	}

	public String getBoekjaar() throws PcmlException {
		return (String) pcml.getValue("FAKOAINITB.Boekjaar");
	}

	public void setBoekjaar(String _Boekjaar) throws PcmlException {
		pcml.setValue("FAKOAINITB.Boekjaar", _Boekjaar);
	}

	public String getOptie() throws PcmlException {
		return (String) pcml.getValue("FAKOAINITB.Optie");
	}

	public void setOptie(String _Optie) throws PcmlException {
		pcml.setValue("FAKOAINITB.Optie", _Optie);
	}

	/**
	 * Gives all five parameters, including ReturnCode, an empty string, so no value from an
	 * earlier use of the document stays in place.
	 */
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setVerzorgingsgebied("");
		setMember("");
		setBoekjaar("");
		setOptie("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}
}
