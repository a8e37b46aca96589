/*
 * Exposes one host program call through the inherited pcml document. Four string keys and a
 * numeric record count form the scalar P1PARM part, with getters and setters. Seven indexed
 * getters read the P2PARM results, two of them as BigDecimal. Every path is built from PGMNAME,
 * and initialize sets each P1PARM field and the return code to an empty string or zero.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveRoute;

/**
 * Calls the API RetrieveRoute. The tree names no FMS program for this API, so the program is
 * called by the name of the API.
 */
public class RetrieveRouteAdapter extends PcmlAdapter implements RetrieveRoute {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrieveroute";
	/**
	 * Prefix of every path below; it must equal the program element's name inside the PCML
	 * document.
	 */
	static final String PGMNAME = "RetrieveRoute";

	public RetrieveRouteAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		// ReturnCode lives directly under the program, not in P1PARM.
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * The P1PARM names here are upper case, unlike the other adapters in this package; each path
	 * repeats the name exactly as written, e.g. "RetrieveRoute.P1PARM.ADMINISTRKEY".
	 */
	public String getADMINISTRKEY() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ADMINISTRKEY");
	}

	public void setADMINISTRKEY(String _ADMINISTRKEY) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ADMINISTRKEY", _ADMINISTRKEY);
	}

	public String getROUTECODE() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ROUTECODE");
	}

	public void setROUTECODE(String _ROUTECODE) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ROUTECODE", _ROUTECODE);
	}

	public String getVALUTA() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VALUTA");
	}

	public void setVALUTA(String _VALUTA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VALUTA", _VALUTA);
	}

	public String getSTUURCODE() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.STUURCODE");
	}

	public void setSTUURCODE(String _STUURCODE) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.STUURCODE", _STUURCODE);
	}

	/**
	 * The record count is cast to BigDecimal, so a non-numeric value in the document throws
	 * ClassCastException here.
	 */
	public BigDecimal getAANTALRECORDS() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AANTALRECORDS");
	}

	public void setAANTALRECORDS(BigDecimal _AANTALRECORDS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AANTALRECORDS", _AANTALRECORDS);
	}

	/**
	 * Each row getter puts its index as the only element of indices, so getRTTBRouteCode(1) reads
	 * entry 1 of P2PARM.RTTBRouteCode; no bound is checked in this class.
	 */
	public String getRTTBRouteCode(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RTTBRouteCode", indices);
	}

	/**
	 * A numeric column, read as BigDecimal like RTLKBedragVanaf below; the other five columns are
	 * strings.
	 */
	public BigDecimal getRTLKVolgnummerRoute(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.RTLKVolgnummerRoute", indices);
	}

	public String getRTLKLocatie(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RTLKLocatie", indices);
	}

	/**
	 * BigDecimal keeps the amount as an exact decimal, so no rounding happens in this getter.
	 */
	public BigDecimal getRTLKBedragVanaf(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.RTLKBedragVanaf", indices);
	}

	public String getRTLKGroepscode(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RTLKGroepscode", indices);
	}

	public String getRTLKRelatieEnOf(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RTLKRelatieEnOf", indices);
	}

	public String getRTLKVolledigGecodeerd(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RTLKVolledigGecodeerd", indices);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode starts empty, so getReturnCode yields "" until the program writes a value.
		setReturnCode("");
		setADMINISTRKEY("");
		setROUTECODE("");
		setVALUTA("");
		setSTUURCODE("");
		// AANTALRECORDS is the only numeric input, so it alone gets new BigDecimal(0); the four
		// keys before it start as empty strings.
		setAANTALRECORDS(new BigDecimal(0));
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
