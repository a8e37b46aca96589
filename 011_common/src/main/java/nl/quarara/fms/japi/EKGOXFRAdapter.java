package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;

/**
 * Adapter for the FMS program EKGOXFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EKGOXFRAdapter extends JapiAdapter {

	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.ekgoxfr";
	final static String PGMNAME = "EKGOXFR";

	public EKGOXFRAdapter(AS400 asCon) {
		super(asCon);
	}

	public BigDecimal getBatchnummer() {
		return (BigDecimal)getValue("EKGOXFR.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) {
		setValue("EKGOXFR.Batchnummer",_Batchnummer);
	}

	protected void initialize() {
		setBatchnummer(new BigDecimal(0));
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
