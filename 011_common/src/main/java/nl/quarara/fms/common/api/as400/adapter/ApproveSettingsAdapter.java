/*
 * Wraps one call of the ApproveSettings program through a PCML document. Each getter and setter
 * reads or writes one value by a qualified name made of PGMNAME, the struct P1PARM and the field
 * name, while ReturnCode sits directly under the program. initialize, getPcmlName and getPgmName
 * override hooks of PcmlAdapter, which holds the pcml document these accessors use.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.fms.common.api.ApproveSettings;

/**
 * Calls the API ApproveSettings. The tree names no FMS program for this API, so the program is
 * called by the name of the API.
 */
public class ApproveSettingsAdapter extends PcmlAdapter implements ApproveSettings {

	/**
	 * Handed to PcmlAdapter through getPcmlName as the name of the PCML document.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.approvesettings";
	/**
	 * Every qualified name starts with this, so it must equal the program name inside the PCML
	 * document. For example, getAPRSleutel reads ApproveSettings.P1PARM.APRSleutel.
	 */
	static final String PGMNAME = "ApproveSettings";

	public ApproveSettingsAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		// getValue returns an Object, and the cast to String throws ClassCastException if the
		// document yields another type for this field.
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getAPRSleutel() throws PcmlException {
		// All seven P1PARM fields of this program are text, so every getter here casts to String
		// and initialize clears each one to an empty string.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.APRSleutel");
	}

	public void setAPRSleutel(String _APRSleutel) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.APRSleutel", _APRSleutel);
	}

	public String getGebruiker() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Gebruiker");
	}

	public void setGebruiker(String _Gebruiker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Gebruiker", _Gebruiker);
	}

	public String getAPRFacturenCodToestaan() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.APRFacturenCodToestaan");
	}

	public void setAPRFacturenCodToestaan(String _APRFacturenCodToestaan) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.APRFacturenCodToestaan", _APRFacturenCodToestaan);
	}

	public String getAPRFactuurimageAfb() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.APRFactuurimageAfb");
	}

	public void setAPRFactuurimageAfb(String _APRFactuurimageAfb) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.APRFactuurimageAfb", _APRFactuurimageAfb);
	}

	public String getAPREigenMailinstAanp() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.APREigenMailinstAanp");
	}

	public void setAPREigenMailinstAanp(String _APREigenMailinstAanp) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.APREigenMailinstAanp", _APREigenMailinstAanp);
	}

	public String getAPRAfwezigheidOpgeven() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.APRAfwezigheidOpgeven");
	}

	public void setAPRAfwezigheidOpgeven(String _APRAfwezigheidOpgeven) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.APRAfwezigheidOpgeven", _APRAfwezigheidOpgeven);
	}

	public String getAPRSchermnummerCoderen() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.APRSchermnummerCoderen");
	}

	public void setAPRSchermnummerCoderen(String _APRSchermnummerCoderen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.APRSchermnummerCoderen", _APRSchermnummerCoderen);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode is cleared as well, even though it lies outside P1PARM.
		setReturnCode("");
		setAPRSleutel("");
		setGebruiker("");
		setAPRFacturenCodToestaan("");
		setAPRFactuurimageAfb("");
		setAPREigenMailinstAanp("");
		setAPRAfwezigheidOpgeven("");
		// A field added to the accessors needs its own line here, or initialize leaves it unset.
		setAPRSchermnummerCoderen("");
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
