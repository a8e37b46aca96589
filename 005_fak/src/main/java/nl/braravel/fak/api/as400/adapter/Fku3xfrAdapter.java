/*
 * Exposes the parameters of host program FKU3XFR as string getters and setters. Each one reads or
 * writes the pcml value at the path FKU3XFR.<name>, for example FKU3XFR.Herkomst. The inherited
 * invoke methods run the program. The invoke that takes a handler then reads getReturnCode to
 * decide whether to throw.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Fku3xfr;

public class Fku3xfrAdapter extends PcmlAdapter implements Fku3xfr {

	/**
	 * Resource name of the pcml document that describes the program's parameters, handed to the
	 * base class through getPcmlName.
	 */
	static final String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.fku3xfr";
	static final String PGMNAME = "FKU3XFR";

	public Fku3xfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * PcmlAdapter.invoke(handler) reads this after the call; a non-blank value the handler does
	 * not take becomes a UserMessageException with the trimmed code.
	 */
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", ReturnCode);
	}

	public String getFktConceptNummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".FktConceptNummer");
	}

	public void setFktConceptNummer(String FktConceptNummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".FktConceptNummer", FktConceptNummer);
	}

	public String getWRKVerzamelTekstovern() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".WRKVerzamelTekstovern");
	}

	public void setWRKVerzamelTekstovern(String WRKVerzamelTekstovern) throws PcmlException {
		pcml.setValue(PGMNAME + ".WRKVerzamelTekstovern", WRKVerzamelTekstovern);
	}

	public String getHerkomst() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".Herkomst");
	}

	public void setHerkomst(String Herkomst) throws PcmlException {
		pcml.setValue(PGMNAME + ".Herkomst", Herkomst);
	}

	/**
	 * Sets all four parameters to "", so ReturnCode reads as blank (no error) until the program
	 * fills it.
	 */
	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setFktConceptNummer("");
		setWRKVerzamelTekstovern("");
		setHerkomst("");
	}

	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}

}
