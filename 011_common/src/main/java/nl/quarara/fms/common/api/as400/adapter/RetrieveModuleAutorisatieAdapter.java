package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.fms.common.api.RetrieveModuleAutorisatie;

/**
 * Calls the API RetrieveModuleAutorisatie. The tree names no FMS program for this API, so the
 * program is called by the name of the API.
 */
public class RetrieveModuleAutorisatieAdapter extends PcmlAdapter implements RetrieveModuleAutorisatie {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievemoduleautorisatie";
	static final String PGMNAME = "RetrieveModuleAutorisatie";

	public RetrieveModuleAutorisatieAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getPakketModule() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.PakketModule");
	}

	public void setPakketModule(String _PakketModule) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.PakketModule", _PakketModule);
	}

	public String getSoortFout() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SoortFout");
	}

	public void setSoortFout(String _SoortFout) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SoortFout", _SoortFout);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setPakketModule("");
		setSoortFout("");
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
