/*
 * Wraps the FAUNXFR program's ReturnCode and three String parameters WP0001 to WP0003 as
 * getter/setter pairs over the inherited pcml document under the "FAUNXFR." prefix. initialize
 * clears all four.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Faunxfr;

public class FaunxfrAdapter extends PcmlAdapter implements Faunxfr {

	final static String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.faunxfr";
	final static String PGMNAME = "FAUNXFR";

	public FaunxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue("FAUNXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("FAUNXFR.ReturnCode", _ReturnCode);
	}

	/**
	 * WP0001, WP0002 and WP0003 are separate top-level elements, not entries of one array, so each
	 * needs its own accessor pair and its own line in initialize.
	 */
	public String getWP0001() throws PcmlException {
		return (String) pcml.getValue("FAUNXFR.WP0001");
	}

	public void setWP0001(String _WP0001) throws PcmlException {
		pcml.setValue("FAUNXFR.WP0001", _WP0001);
	}

	public String getWP0002() throws PcmlException {
		return (String) pcml.getValue("FAUNXFR.WP0002");
	}

	public void setWP0002(String _WP0002) throws PcmlException {
		pcml.setValue("FAUNXFR.WP0002", _WP0002);
	}

	public String getWP0003() throws PcmlException {
		return (String) pcml.getValue("FAUNXFR.WP0003");
	}

	public void setWP0003(String _WP0003) throws PcmlException {
		pcml.setValue("FAUNXFR.WP0003", _WP0003);
	}

	/**
	 * Sets all four parameters to an empty string.
	 */
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setWP0001("");
		setWP0002("");
		setWP0003("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
