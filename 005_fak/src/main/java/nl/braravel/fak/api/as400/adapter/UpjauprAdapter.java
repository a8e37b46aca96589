/*
 * Exposes the parameters of host program UPJAUPR (ReturnCode, Factuur, PathXml) as string getters
 * and setters, each bound to the pcml path UPJAUPR.<name>. Callers set the inputs, run an
 * inherited invoke and then read the outputs. getReturnCode is the value that invoke(handler)
 * checks.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Upjaupr;

public class UpjauprAdapter extends PcmlAdapter implements Upjaupr {

	static final String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.upjaupr";
	static final String PGMNAME = "UPJAUPR";

	public UpjauprAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * A null or blank value counts as success in invoke(handler); otherwise the trimmed code goes
	 * to the handler.
	 */
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", ReturnCode);
	}

	public String getFactuur() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".Factuur");
	}

	public void setFactuur(String Factuur) throws PcmlException {
		pcml.setValue(PGMNAME + ".Factuur", Factuur);
	}

	public String getPathXml() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".PathXml");
	}

	public void setPathXml(String PathXml) throws PcmlException {
		pcml.setValue(PGMNAME + ".PathXml", PathXml);
	}

	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setFactuur("");
		setPathXml("");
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
