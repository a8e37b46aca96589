package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveColumnCodes;

/**
 * Calls the API RetrieveColumnCodes. The tree names no FMS program for this API, so the program is
 * called by the name of the API. The parameters sit in P1PARM and the result rows in the array
 * P2PARM.
 */
public class RetrieveColumnCodesAdapter extends PcmlAdapter implements RetrieveColumnCodes {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievecolumncodes";
	static final String PGMNAME = "RetrieveColumnCodes";

	public RetrieveColumnCodesAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getSTUURCODE() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.STUURCODE");
	}

	public void setSTUURCODE(String _STUURCODE) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.STUURCODE", _STUURCODE);
	}

	public BigDecimal getAANTALRECORDS() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AANTALRECORDS");
	}

	public void setAANTALRECORDS(BigDecimal _AANTALRECORDS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AANTALRECORDS", _AANTALRECORDS);
	}

	public String getKLDFKolomKode(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.KLDFKolomKode", indices);
	}

	public String getKLDFOmschrijving(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.KLDFOmschrijving", indices);
	}

	public String getKLDFKolomSoort(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.KLDFKolomSoort", indices);
	}

	public String getKLDFVerkorteNaam(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.KLDFVerkorteNaam", indices);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setSTUURCODE("");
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
