/*
 * Wraps the EKEHXFR program call for Java callers. Each getter and setter reads or writes one
 * named element of the inherited pcml document, with the program name as the first path part and
 * P1PARM grouping three fields. getPcmlName and getPgmName hand the document resource and program
 * name to the superclass. initialize puts a blank string or zero into every element this class
 * exposes.
 */
package nl.quarara.api.fms;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FMS program EKEHXFR: its parameters by name in the program call document.
 */
public class EkehxfrAdapter extends PcmlAdapter {

	final static String PCMLNAME = "nl.quarara.api.fms.pcml.ekehxfr";
	final static String PGMNAME = "EKEHXFR";

	public EkehxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads the same P0RTN element as getP0RTN, so the return code and that field are one value,
	 * and setP0RTN changes what this returns.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.P0RTN");
	}

	public String getP0RTN() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.P0RTN");
	}

	public void setP0RTN(String _P0RTN) throws PcmlException {
		pcml.setValue("EKEHXFR.P0RTN",_P0RTN);
	}

	public String getP1PARMP1AACD() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.P1PARM.P1AACD");
	}

	public void setP1PARMP1AACD(String _P1PARMP1AACD) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.P1AACD",_P1PARMP1AACD);
	}

	/**
	 * The cast expects the document to hold a BigDecimal for this element; any other type throws
	 * ClassCastException.
	 */
	public BigDecimal getP1PARMP1BBNB() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKEHXFR.P1PARM.P1BBNB");
	}

	public void setP1PARMP1BBNB(BigDecimal _P1PARMP1BBNB) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.P1BBNB",_P1PARMP1BBNB);
	}

	public BigDecimal getP1PARMP1IUN9() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKEHXFR.P1PARM.P1IUN9");
	}

	public void setP1PARMP1IUN9(BigDecimal _P1PARMP1IUN9) throws PcmlException {
		pcml.setValue("EKEHXFR.P1PARM.P1IUN9",_P1PARMP1IUN9);
	}

	public String getWP0001() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.WP0001");
	}

	public void setWP0001(String _WP0001) throws PcmlException {
		pcml.setValue("EKEHXFR.WP0001",_WP0001);
	}

	public String getWP0002() throws PcmlException {
		return (String)pcml.getValue("EKEHXFR.WP0002");
	}

	public void setWP0002(String _WP0002) throws PcmlException {
		pcml.setValue("EKEHXFR.WP0002",_WP0002);
	}

	/**
	 * Strings become empty and numbers zero, so each of the six elements holds a defined value.
	 */
	protected void initialize() throws PcmlException {
		setP0RTN("");
		setP1PARMP1AACD("");
		setP1PARMP1BBNB(new BigDecimal(0));
		setP1PARMP1IUN9(new BigDecimal(0));
		setWP0001("");
		setWP0002("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
