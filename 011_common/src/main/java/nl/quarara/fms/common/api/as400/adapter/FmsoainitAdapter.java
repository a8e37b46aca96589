package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

/**
 * Binds the program FMSOAINIT, which logs the job on to FMS (Optie "*AANLOG") or off ("*AFLOG")
 * for an operation area and administration.
 */
public class FmsoainitAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.fmsoainit";
	static final String PGMNAME = "FMSOAINIT";

	public FmsoainitAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getOptie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Optie");
	}

	public void setOptie(String _Optie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Optie", _Optie);
	}

	public String getVerzorgingsgebiedCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VerzorgingsgebiedCode");
	}

	public void setVerzorgingsgebiedCode(String _VerzorgingsgebiedCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VerzorgingsgebiedCode", _VerzorgingsgebiedCode);
	}

	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setOptie("");
		setVerzorgingsgebiedCode("");
		setAdministratie("");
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
