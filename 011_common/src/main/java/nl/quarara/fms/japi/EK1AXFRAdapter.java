/*
 * Wraps the EK1AXFR program call parameters as typed accessors: each getter reads a named value
 * from the base class and casts it, each setter writes one, and initialize gives every parameter a
 * default of empty text or zero. The two name methods hand the document name and program name to
 * the base class.
 */
package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;

/**
 * Adapter for the FMS program EK1AXFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EK1AXFRAdapter extends JapiAdapter {

	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.ek1axfr";
	final static String PGMNAME = "EK1AXFR";

	public EK1AXFRAdapter(AS400 asCon) {
		super(asCon);
	}

	public String getAdministratieAsRestrictor() {
		return (String)getValue("EK1AXFR.AdministratieAsRestrictor");
	}

	public void setAdministratieAsRestrictor(String _AdministratieAsRestrictor) {
		setValue("EK1AXFR.AdministratieAsRestrictor",_AdministratieAsRestrictor);
	}

	public BigDecimal getBatchnummerAsRestrictor() {
		return (BigDecimal)getValue("EK1AXFR.BatchnummerAsRestrictor");
	}

	public void setBatchnummerAsRestrictor(BigDecimal _BatchnummerAsRestrictor) {
		setValue("EK1AXFR.BatchnummerAsRestrictor",_BatchnummerAsRestrictor);
	}

	public String getDoorverwerken() {
		return (String)getValue("EK1AXFR.Doorverwerken");
	}

	public void setDoorverwerken(String _Doorverwerken) {
		setValue("EK1AXFR.Doorverwerken",_Doorverwerken);
	}

	/**
	 * Both text parameters start as empty strings, and the one numeric parameter starts as a
	 * BigDecimal of 0 with scale 0.
	 */
	protected void initialize() {
		setAdministratieAsRestrictor("");
		setBatchnummerAsRestrictor(new BigDecimal(0));
		setDoorverwerken("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
