/*
 * Exposes the parameters of one host program call through the inherited pcml document. Unlike the
 * other adapters here, it has only scalar P1PARM fields and no indexed P2PARM getters. The class
 * has sixteen of these fields, plus the return code, and every one is a String. Each getter and
 * setter builds its path from PGMNAME, and initialize sets all of them to an empty string.
 * getPcmlName and getPgmName pass the two constants to PcmlAdapter.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.fms.common.api.RetrieveUserSettingsAll;

/**
 * Calls the API RetrieveUserSettingsAll. The tree names no FMS program for this API, so the
 * program is called by the name of the API.
 */
public class RetrieveUserSettingsAllAdapter extends PcmlAdapter implements RetrieveUserSettingsAll {

	/**
	 * Dotted name of the PCML document; its last segment is the API name in lower case.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrieveusersettingsall";
	/**
	 * First segment of every path in this class, so it must equal the program element's name in
	 * that document.
	 */
	static final String PGMNAME = "RetrieveUserSettingsAll";

	/**
	 * Passes the host connection to PcmlAdapter; construction declares PcmlException.
	 */
	public RetrieveUserSettingsAllAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		// ReturnCode is a direct child of the program, so its path is
		// "RetrieveUserSettingsAll.ReturnCode" without P1PARM.
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * Every remaining accessor follows this form: PGMNAME + ".P1PARM." + the field name, cast to
	 * String on read.
	 */
	public String getGebruiker() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Gebruiker");
	}

	public void setGebruiker(String _Gebruiker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Gebruiker", _Gebruiker);
	}

	public String getGebruikerNaam() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GebruikerNaam");
	}

	public void setGebruikerNaam(String _GebruikerNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GebruikerNaam", _GebruikerNaam);
	}

	/**
	 * This flag is a String field, so its value is exchanged as text like every other field in
	 * this class.
	 */
	public String getGebruikerApproveJN() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GebruikerApproveJN");
	}

	public void setGebruikerApproveJN(String _GebruikerApproveJN) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GebruikerApproveJN", _GebruikerApproveJN);
	}

	public String getGebrSecurityKontrole() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GebrSecurityKontrole");
	}

	public void setGebrSecurityKontrole(String _GebrSecurityKontrole) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GebrSecurityKontrole", _GebrSecurityKontrole);
	}

	public String getGBEAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEAdministratie");
	}

	public void setGBEAdministratie(String _GBEAdministratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEAdministratie", _GBEAdministratie);
	}

	public String getGBEVerzorgingsgebied() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEVerzorgingsgebied");
	}

	public void setGBEVerzorgingsgebied(String _GBEVerzorgingsgebied) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEVerzorgingsgebied", _GBEVerzorgingsgebied);
	}

	/**
	 * Five Afkorting fields and five Naam fields follow with the prefixes Rek, Kpl, Kdr, Akt and
	 * Prt; within each pair only the last path segment differs, e.g. P1PARM.RekStamkodeAfkorting
	 * and P1PARM.RekStamkodeNaam.
	 */
	public String getRekStamkodeAfkorting() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RekStamkodeAfkorting");
	}

	public void setRekStamkodeAfkorting(String _RekStamkodeAfkorting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RekStamkodeAfkorting", _RekStamkodeAfkorting);
	}

	public String getKplStamkodeAfkorting() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KplStamkodeAfkorting");
	}

	public void setKplStamkodeAfkorting(String _KplStamkodeAfkorting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KplStamkodeAfkorting", _KplStamkodeAfkorting);
	}

	public String getKdrStamkodeAfkorting() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KdrStamkodeAfkorting");
	}

	public void setKdrStamkodeAfkorting(String _KdrStamkodeAfkorting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KdrStamkodeAfkorting", _KdrStamkodeAfkorting);
	}

	public String getAktStamkodeAfkorting() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AktStamkodeAfkorting");
	}

	public void setAktStamkodeAfkorting(String _AktStamkodeAfkorting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AktStamkodeAfkorting", _AktStamkodeAfkorting);
	}

	public String getPrtStamkodeAfkorting() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.PrtStamkodeAfkorting");
	}

	public void setPrtStamkodeAfkorting(String _PrtStamkodeAfkorting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.PrtStamkodeAfkorting", _PrtStamkodeAfkorting);
	}

	/**
	 * The Naam fields mirror the Afkorting fields above prefix for prefix, so adding a prefix
	 * means adding both a getter/setter pair here and a line in initialize.
	 */
	public String getRekStamkodeNaam() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RekStamkodeNaam");
	}

	public void setRekStamkodeNaam(String _RekStamkodeNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RekStamkodeNaam", _RekStamkodeNaam);
	}

	public String getKplStamkodeNaam() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KplStamkodeNaam");
	}

	public void setKplStamkodeNaam(String _KplStamkodeNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KplStamkodeNaam", _KplStamkodeNaam);
	}

	public String getKdrStamkodeNaam() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KdrStamkodeNaam");
	}

	public void setKdrStamkodeNaam(String _KdrStamkodeNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KdrStamkodeNaam", _KdrStamkodeNaam);
	}

	public String getAktStamkodeNaam() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AktStamkodeNaam");
	}

	public void setAktStamkodeNaam(String _AktStamkodeNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AktStamkodeNaam", _AktStamkodeNaam);
	}

	public String getPrtStamkodeNaam() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.PrtStamkodeNaam");
	}

	public void setPrtStamkodeNaam(String _PrtStamkodeNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.PrtStamkodeNaam", _PrtStamkodeNaam);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode is cleared first, so getReturnCode reads "" until the program writes one.
		setReturnCode("");
		setGebruiker("");
		setGebruikerNaam("");
		setGebruikerApproveJN("");
		setGebrSecurityKontrole("");
		setGBEAdministratie("");
		setGBEVerzorgingsgebied("");
		// No field here is numeric, so unlike the other adapters initialize uses no BigDecimal and
		// every value is an empty string.
		setRekStamkodeAfkorting("");
		setKplStamkodeAfkorting("");
		setKdrStamkodeAfkorting("");
		setAktStamkodeAfkorting("");
		setPrtStamkodeAfkorting("");
		setRekStamkodeNaam("");
		setKplStamkodeNaam("");
		setKdrStamkodeNaam("");
		setAktStamkodeNaam("");
		// Only the fields named in this list are reset; a P1PARM setter added to the class must
		// also be called here, or its field keeps its earlier value.
		setPrtStamkodeNaam("");
	}

	@Override
	protected String getPcmlName() {
		// Hands the document name to PcmlAdapter, which has no other source for it in this class.
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		// Hands the program name to PcmlAdapter, the same value that prefixes every path in the
		// accessors.
		return PGMNAME;
	}
}
