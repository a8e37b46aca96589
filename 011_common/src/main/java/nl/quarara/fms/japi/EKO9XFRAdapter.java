/*
 * Gives typed access to the parameters of one call of the program EKO9XFR. The JapiAdapter
 * constructor loads the document named by PCMLNAME, then runs initialize(), which sets all three
 * parameters to "". Callers set inputs, call execute(), then read results, and each accessor works
 * on the value under "EKO9XFR.<field>".
 */
package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

/**
 * Adapter for the FMS program EKO9XFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EKO9XFRAdapter extends JapiAdapter {

	/**
	 * Static, because the superclass constructor reads it through getPcmlName() before the
	 * instance fields of this class are set.
	 */
	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.eko9xfr";
	final static String PGMNAME = "EKO9XFR";

	public EKO9XFRAdapter(AS400 asCon) {
		super(asCon);
	}

	public String getStamkodeAsRestrictor() {
		return (String)getValue("EKO9XFR.StamkodeAsRestrictor");
	}

	public void setStamkodeAsRestrictor(String _StamkodeAsRestrictor) {
		setValue("EKO9XFR.StamkodeAsRestrictor",_StamkodeAsRestrictor);
	}

	public String getUPDimensieInvoer() {
		return (String)getValue("EKO9XFR.UPDimensieInvoer");
	}

	public void setUPDimensieInvoer(String _UPDimensieInvoer) {
		setValue("EKO9XFR.UPDimensieInvoer",_UPDimensieInvoer);
	}

	public String getUPDimensieUitvoer() {
		return (String)getValue("EKO9XFR.UPDimensieUitvoer");
	}

	public void setUPDimensieUitvoer(String _UPDimensieUitvoer) {
		setValue("EKO9XFR.UPDimensieUitvoer",_UPDimensieUitvoer);
	}

	protected void initialize() {
		setStamkodeAsRestrictor("");
		setUPDimensieInvoer("");
		setUPDimensieUitvoer("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
