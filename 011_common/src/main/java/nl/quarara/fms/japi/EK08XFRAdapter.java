package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;

/**
 * Adapter for the FMS program EK08XFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EK08XFRAdapter extends JapiAdapter {

	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.ek08xfr";
	final static String PGMNAME = "EK08XFR";

	public EK08XFRAdapter(AS400 asCon) {
		super(asCon);
	}

	public BigDecimal getBatchnummer() {
		return (BigDecimal)getValue("EK08XFR.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) {
		setValue("EK08XFR.Batchnummer",_Batchnummer);
	}

	public BigDecimal getFKKPFaktuurStuknummer() {
		return (BigDecimal)getValue("EK08XFR.FKKPFaktuurStuknummer");
	}

	public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) {
		setValue("EK08XFR.FKKPFaktuurStuknummer",_FKKPFaktuurStuknummer);
	}

	protected void initialize() {
		setBatchnummer(new BigDecimal(0));
		setFKKPFaktuurStuknummer(new BigDecimal(0));
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
