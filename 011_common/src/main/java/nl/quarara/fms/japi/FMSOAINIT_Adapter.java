package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

/**
 * Adapter for the FMS program FMSOAINIT: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class FMSOAINIT_Adapter extends JapiAdapter {

	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.fmsoainit";
	final static String PGMNAME = "FMSOAINIT";

	public FMSOAINIT_Adapter(AS400 asCon) {
		super(asCon);
	}

	public String getAdministratie() {
		return (String)getValue("FMSOAINIT.Administratie");
	}

	public void setAdministratie(String _Administratie) {
		setValue("FMSOAINIT.Administratie",_Administratie);
	}

	public String getAktie() {
		return (String)getValue("FMSOAINIT.Aktie");
	}

	public void setAktie(String _Aktie) {
		setValue("FMSOAINIT.Aktie",_Aktie);
	}

	public String getBoekjaar() {
		return (String)getValue("FMSOAINIT.Boekjaar");
	}

	public void setBoekjaar(String _Boekjaar) {
		setValue("FMSOAINIT.Boekjaar",_Boekjaar);
	}

	public String getReturnCode() {
		return (String)getValue("FMSOAINIT.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) {
		setValue("FMSOAINIT.ReturnCode",_ReturnCode);
	}

	public String getVerzorgingsgebied() {
		return (String)getValue("FMSOAINIT.Verzorgingsgebied");
	}

	public void setVerzorgingsgebied(String _Verzorgingsgebied) {
		setValue("FMSOAINIT.Verzorgingsgebied",_Verzorgingsgebied);
	}

	protected void initialize() {
		setAdministratie("");
		setAktie("");
		setBoekjaar("");
		setReturnCode("");
		setVerzorgingsgebied("");
	}

	/**
	 * Signs on to the operation area, administration and book year; returns the return code of FMSOAINIT ("" when it went well).
	 */
	public String aanmelden(String verzorgingsgebied, String administratie, String boekjaar) {
		setVerzorgingsgebied(verzorgingsgebied);
		setAdministratie(administratie);
		setBoekjaar(boekjaar);
		setAktie("AANMELDEN");
		if (!execute()) {
			throw new IllegalStateException(PGMNAME + " program call failed");
		}
		return getReturnCode();
	}

	/**
	 * Signs off; returns the return code of FMSOAINIT ("" when it went well).
	 */
	public String afmelden(String verzorgingsgebied, String administratie, String boekjaar) {
		setVerzorgingsgebied(verzorgingsgebied);
		setAdministratie(administratie);
		setBoekjaar(boekjaar);
		setAktie("AFMELDEN");
		execute();
		return getReturnCode();
	}

	/**
	 * Changes the administration and book year of the sign-on; returns the return code of FMSOAINIT ("" when it went well).
	 */
	public String wijzigAanmelding(String verzorgingsgebied, String administratie, String boekjaar) {
		setVerzorgingsgebied(verzorgingsgebied);
		setAdministratie(administratie);
		setBoekjaar(boekjaar);
		setAktie("WIJZIGEN");
		if (!execute()) {
			throw new IllegalStateException(PGMNAME + " program call failed");
		}
		return getReturnCode();
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
