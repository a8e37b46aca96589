package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

/**
 * Binds the program EKO9XFR, which formats a dimension value (UPDimensieInvoer) the way the master
 * code (Stamkode) is laid out.
 */
public class Eko9xfrAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.eko9xfr";
	static final String PGMNAME = "EKO9XFR";

	public Eko9xfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getStamkode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Stamkode");
	}

	public void setStamkode(String _Stamkode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Stamkode", _Stamkode);
	}

	public String getUPDimensieInvoer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.UPDimensieInvoer");
	}

	public void setUPDimensieInvoer(String _UPDimensieInvoer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.UPDimensieInvoer", _UPDimensieInvoer);
	}

	public String getUPDimensieUitvoer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.UPDimensieUitvoer");
	}

	public void setUPDimensieUitvoer(String _UPDimensieUitvoer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.UPDimensieUitvoer", _UPDimensieUitvoer);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setStamkode("");
		setUPDimensieInvoer("");
		setUPDimensieUitvoer("");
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
