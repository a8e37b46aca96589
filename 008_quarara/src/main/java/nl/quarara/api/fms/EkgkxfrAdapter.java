/*
 * Gives typed access to the EKGKXFR parameters in the inherited pcml object through flat
 * EKGKXFR.<element> paths. These are a return-code element P0RTN, the String elements WP0001 and
 * WP0005, and the numeric elements WP0002 and WP0003. initialize resets all five.
 */
package nl.quarara.api.fms;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FMS program EKGKXFR: its parameters by name in the program call document.
 */
public class EkgkxfrAdapter extends PcmlAdapter {

	final static String PCMLNAME = "nl.quarara.api.fms.pcml.ekgkxfr";
	final static String PGMNAME = "EKGKXFR";

	public EkgkxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads P0RTN, the same element as getP0RTN.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("EKGKXFR.P0RTN");
	}

	public String getP0RTN() throws PcmlException {
		return (String)pcml.getValue("EKGKXFR.P0RTN");
	}

	public void setP0RTN(String _P0RTN) throws PcmlException {
		pcml.setValue("EKGKXFR.P0RTN",_P0RTN);
	}

	public String getWP0001() throws PcmlException {
		return (String)pcml.getValue("EKGKXFR.WP0001");
	}

	public void setWP0001(String _WP0001) throws PcmlException {
		pcml.setValue("EKGKXFR.WP0001",_WP0001);
	}

	/**
	 * Unlike the element of the same name in the ALAAXFR adapter, WP0002 is numeric here, so
	 * callers pass and receive BigDecimal.
	 */
	public BigDecimal getWP0002() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKGKXFR.WP0002");
	}

	public void setWP0002(BigDecimal _WP0002) throws PcmlException {
		pcml.setValue("EKGKXFR.WP0002",_WP0002);
	}

	public BigDecimal getWP0003() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKGKXFR.WP0003");
	}

	public void setWP0003(BigDecimal _WP0003) throws PcmlException {
		pcml.setValue("EKGKXFR.WP0003",_WP0003);
	}

	public String getWP0005() throws PcmlException {
		return (String)pcml.getValue("EKGKXFR.WP0005");
	}

	public void setWP0005(String _WP0005) throws PcmlException {
		pcml.setValue("EKGKXFR.WP0005",_WP0005);
	}

	/**
	 * Sets strings to "" and the two numeric elements to new BigDecimal(0).
	 */
	protected void initialize() throws PcmlException {
		setP0RTN("");
		setWP0001("");
		setWP0002(new BigDecimal(0));
		setWP0003(new BigDecimal(0));
		setWP0005("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
