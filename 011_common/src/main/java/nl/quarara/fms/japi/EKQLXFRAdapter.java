/*
 * Gives typed access to the parameters of one call of the program EKQLXFR. The JapiAdapter
 * constructor loads the document named by PCMLNAME and calls initialize(), which sets all three
 * parameters to "". Callers then set inputs, call execute() and read results under
 * "EKQLXFR.<field>".
 */
package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

/**
 * Adapter for the FMS program EKQLXFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EKQLXFRAdapter extends JapiAdapter {

	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.ekqlxfr";
	/**
	 * Passed to callProgram by execute() through getPgmName(), and it must match the prefix of the
	 * qualified parameter names, such as "EKQLXFR.P0RTN".
	 */
	final static String PGMNAME = "EKQLXFR";

	public EKQLXFRAdapter(AS400 asCon) {
		super(asCon);
	}

	public String getP0RTN() {
		return (String)getValue("EKQLXFR.P0RTN");
	}

	public void setP0RTN(String _P0RTN) {
		setValue("EKQLXFR.P0RTN",_P0RTN);
	}

	public String getVerzGebBibliotheekNaam() {
		return (String)getValue("EKQLXFR.VerzGebBibliotheekNaam");
	}

	public void setVerzGebBibliotheekNaam(String _VerzGebBibliotheekNaam) {
		setValue("EKQLXFR.VerzGebBibliotheekNaam",_VerzGebBibliotheekNaam);
	}

	public String getVerzorgingsgebiedAsRestrictor() {
		return (String)getValue("EKQLXFR.VerzorgingsgebiedAsRestrictor");
	}

	public void setVerzorgingsgebiedAsRestrictor(String _VerzorgingsgebiedAsRestrictor) {
		setValue("EKQLXFR.VerzorgingsgebiedAsRestrictor",_VerzorgingsgebiedAsRestrictor);
	}

	protected void initialize() {
		setP0RTN("");
		setVerzGebBibliotheekNaam("");
		setVerzorgingsgebiedAsRestrictor("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
