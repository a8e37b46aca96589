/*
 * Wraps the EKERXFR program call with getters and setters that read and write named elements of
 * the inherited pcml document, four of them in the P1PARM group. Unlike the sibling adapter, its
 * return code sits in a separate ReturnCode element that has only a getter.
 */
package nl.quarara.api.fms;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FMS program EKERXFR: its parameters by name in the program call document.
 */
public class EkerxfrAdapter extends PcmlAdapter {

	final static String PCMLNAME = "nl.quarara.api.fms.pcml.ekerxfr";
	final static String PGMNAME = "EKERXFR";

	public EkerxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads ReturnCode, which sits beside P1PARM rather than inside it.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("EKERXFR.ReturnCode");
	}

	public String getP1PARMP1AACD() throws PcmlException {
		return (String)pcml.getValue("EKERXFR.P1PARM.P1AACD");
	}

	public void setP1PARMP1AACD(String _P1PARMP1AACD) throws PcmlException {
		pcml.setValue("EKERXFR.P1PARM.P1AACD",_P1PARMP1AACD);
	}

	/**
	 * The cast expects a BigDecimal in this element; any other type throws ClassCastException.
	 */
	public BigDecimal getP1PARMP1BBNB() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKERXFR.P1PARM.P1BBNB");
	}

	public void setP1PARMP1BBNB(BigDecimal _P1PARMP1BBNB) throws PcmlException {
		pcml.setValue("EKERXFR.P1PARM.P1BBNB",_P1PARMP1BBNB);
	}

	public String getP1PARMP1CBVN() throws PcmlException {
		return (String)pcml.getValue("EKERXFR.P1PARM.P1CBVN");
	}

	public void setP1PARMP1CBVN(String _P1PARMP1CBVN) throws PcmlException {
		pcml.setValue("EKERXFR.P1PARM.P1CBVN",_P1PARMP1CBVN);
	}

	public BigDecimal getP1PARMP1IUN9() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKERXFR.P1PARM.P1IUN9");
	}

	public void setP1PARMP1IUN9(BigDecimal _P1PARMP1IUN9) throws PcmlException {
		pcml.setValue("EKERXFR.P1PARM.P1IUN9",_P1PARMP1IUN9);
	}

	protected void initialize() throws PcmlException {
		// ReturnCode has no setter, so it is blanked through pcml directly, while the other four
		// go through their setters.
		pcml.setValue("EKERXFR.ReturnCode","");
		setP1PARMP1AACD("");
		setP1PARMP1BBNB(new BigDecimal(0));
		setP1PARMP1CBVN("");
		setP1PARMP1IUN9(new BigDecimal(0));
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
