/*
 * Gives typed access to the ALAAXFR parameters in the inherited pcml object under flat
 * ALAAXFR.<element> paths. These are a return-code element P0RTN and five String elements, WP0001
 * to WP0005. getReturnCode and getP0RTN read the same element, and initialize resets all six to
 * "".
 */
package nl.quarara.api.fms;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FMS program ALAAXFR: its parameters by name in the program call document.
 */
public class AlaaxfrAdapter extends PcmlAdapter {

	/**
	 * PCML definition name; its last segment is the program name in lower case.
	 */
	final static String PCMLNAME = "nl.quarara.api.fms.pcml.alaaxfr";
	/**
	 * Every path literal below repeats this name, so the two must be changed together.
	 */
	final static String PGMNAME = "ALAAXFR";

	public AlaaxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Alias of getP0RTN; both read ALAAXFR.P0RTN.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("ALAAXFR.P0RTN");
	}

	public String getP0RTN() throws PcmlException {
		return (String)pcml.getValue("ALAAXFR.P0RTN");
	}

	public void setP0RTN(String _P0RTN) throws PcmlException {
		pcml.setValue("ALAAXFR.P0RTN",_P0RTN);
	}

	/**
	 * Every element here is a String, so no getter in this class returns BigDecimal.
	 */
	public String getWP0001() throws PcmlException {
		return (String)pcml.getValue("ALAAXFR.WP0001");
	}

	public void setWP0001(String _WP0001) throws PcmlException {
		pcml.setValue("ALAAXFR.WP0001",_WP0001);
	}

	public String getWP0002() throws PcmlException {
		return (String)pcml.getValue("ALAAXFR.WP0002");
	}

	public void setWP0002(String _WP0002) throws PcmlException {
		pcml.setValue("ALAAXFR.WP0002",_WP0002);
	}

	public String getWP0003() throws PcmlException {
		return (String)pcml.getValue("ALAAXFR.WP0003");
	}

	public void setWP0003(String _WP0003) throws PcmlException {
		pcml.setValue("ALAAXFR.WP0003",_WP0003);
	}

	public String getWP0004() throws PcmlException {
		return (String)pcml.getValue("ALAAXFR.WP0004");
	}

	public void setWP0004(String _WP0004) throws PcmlException {
		pcml.setValue("ALAAXFR.WP0004",_WP0004);
	}

	public String getWP0005() throws PcmlException {
		return (String)pcml.getValue("ALAAXFR.WP0005");
	}

	public void setWP0005(String _WP0005) throws PcmlException {
		pcml.setValue("ALAAXFR.WP0005",_WP0005);
	}

	/**
	 * Blanks P0RTN along with the five WP elements so a stale return code is not read back after
	 * reuse.
	 */
	protected void initialize() throws PcmlException {
		setP0RTN("");
		setWP0001("");
		setWP0002("");
		setWP0003("");
		setWP0004("");
		setWP0005("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
