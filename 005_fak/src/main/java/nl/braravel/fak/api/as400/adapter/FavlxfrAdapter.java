/*
 * Wraps the FAVLXFR program's three String parameters, ReturnCode, AdmAdministratieNummer and
 * HstFNummer, as getter/setter pairs over the inherited pcml document under the "FAVLXFR." prefix.
 * initialize clears all three.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Favlxfr;

public class FavlxfrAdapter extends PcmlAdapter implements Favlxfr {

	final static String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.favlxfr";
	final static String PGMNAME = "FAVLXFR";

	public FavlxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue("FAVLXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("FAVLXFR.ReturnCode", _ReturnCode);
	}

	/**
	 * Reads the administration number as a String; a numeric declaration in the PCML would make
	 * this cast fail.
	 */
	public String getAdmAdministratieNummer() throws PcmlException {
		return (String) pcml.getValue("FAVLXFR.AdmAdministratieNummer");
	}

	public void setAdmAdministratieNummer(String _AdmAdministratieNummer)
			throws PcmlException {
		pcml.setValue("FAVLXFR.AdmAdministratieNummer", _AdmAdministratieNummer);
	}

	public String getHstFNummer() throws PcmlException {
		return (String) pcml.getValue("FAVLXFR.HstFNummer");
	}

	public void setHstFNummer(String _HstFNummer) throws PcmlException {
		pcml.setValue("FAVLXFR.HstFNummer", _HstFNummer);
	}

	/**
	 * Puts an empty string in all three parameters.
	 */
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setAdmAdministratieNummer("");
		setHstFNummer("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
