package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

/**
 * Adapter for the FMS program EKYPXFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EKYPXFRAdapter extends JapiAdapter {

	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.ekypxfr";
	final static String PGMNAME = "EKYPXFR";

	public EKYPXFRAdapter(AS400 asCon) {
		super(asCon);
	}

	public String getVersieIndicatieAsRestrictor() {
		return (String)getValue("EKYPXFR.VersieIndicatieAsRestrictor");
	}

	public void setVersieIndicatieAsRestrictor(String _VersieIndicatieAsRestrictor) {
		setValue("EKYPXFR.VersieIndicatieAsRestrictor",_VersieIndicatieAsRestrictor);
	}

	public String getVersieReleasenummer() {
		return (String)getValue("EKYPXFR.VersieReleasenummer");
	}

	public void setVersieReleasenummer(String _VersieReleasenummer) {
		setValue("EKYPXFR.VersieReleasenummer",_VersieReleasenummer);
	}

	protected void initialize() {
		setVersieIndicatieAsRestrictor("");
		setVersieReleasenummer("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
