/*
 * Binds four text parameters of the APVOXFR program to a PCML document through PcmlAdapter: each
 * accessor reads or writes the entry named PGMNAME, a dot and the parameter name in the inherited
 * pcml object. initialize sets all four to empty strings, and getPcmlName and getPgmName give the
 * base class the resource and program names.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Apvoxfr;

public class ApvoxfrAdapter extends PcmlAdapter implements Apvoxfr {

	static final String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.apvoxfr";
	static final String PGMNAME = "APVOXFR";

	public ApvoxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		// Names are built from PGMNAME, so changing that constant moves every lookup; unlike
		// FautxfrAdapter there is no P1PARM level, so each field is a separate program parameter.
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", ReturnCode);
	}

	public String getAdmAdministratieNummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".AdmAdministratieNummer");
	}

	public void setAdmAdministratieNummer(String AdmAdministratieNummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".AdmAdministratieNummer", AdmAdministratieNummer);
	}

	public String getHstFOorsprConceptnr() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".HstFOorsprConceptnr");
	}

	public void setHstFOorsprConceptnr(String HstFOorsprConceptnr) throws PcmlException {
		pcml.setValue(PGMNAME + ".HstFOorsprConceptnr", HstFOorsprConceptnr);
	}

	public String getHstFNummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".HstFNummer");
	}

	public void setHstFNummer(String HstFNummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".HstFNummer", HstFNummer);
	}

	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setAdmAdministratieNummer("");
		setHstFOorsprConceptnr("");
		setHstFNummer("");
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
