package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.fms.common.api.RetrieveUserFoVpAuthorisation;

/**
 * Calls the API RetrieveUserFoVpAuthorisation. The tree names no FMS program for this API, so the
 * program is called by the name of the API.
 */
public class RetrieveUserFoVpAuthorisationAdapter extends PcmlAdapter implements RetrieveUserFoVpAuthorisation {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrieveuserfovpauthorisation";
	static final String PGMNAME = "RetrieveUserFoVpAuthorisation";

	public RetrieveUserFoVpAuthorisationAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
	}

	public String getGEBRGebruiker() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GEBRGebruiker");
	}

	public void setGEBRGebruiker(String _GEBRGebruiker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GEBRGebruiker", _GEBRGebruiker);
	}

	public String getGEBRMachtigingRouteloc() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GEBRMachtigingRouteloc");
	}

	public void setGEBRMachtigingRouteloc(String _GEBRMachtigingRouteloc) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GEBRMachtigingRouteloc", _GEBRMachtigingRouteloc);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setAdministratie("");
		setGEBRGebruiker("");
		setGEBRMachtigingRouteloc("");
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
