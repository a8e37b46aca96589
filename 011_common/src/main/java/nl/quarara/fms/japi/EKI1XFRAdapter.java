package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

/**
 * Adapter for the FMS program EKI1XFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EKI1XFRAdapter extends JapiAdapter {

	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.eki1xfr";
	final static String PGMNAME = "EKI1XFR";

	public EKI1XFRAdapter(AS400 asCon) {
		super(asCon);
	}

	public String getDatumNotatieAktueel() {
		return (String)getValue("EKI1XFR.DatumNotatieAktueel");
	}

	public void setDatumNotatieAktueel(String _DatumNotatieAktueel) {
		setValue("EKI1XFR.DatumNotatieAktueel",_DatumNotatieAktueel);
	}

	public String getP0RTN() {
		return (String)getValue("EKI1XFR.P0RTN");
	}

	public void setP0RTN(String _P0RTN) {
		setValue("EKI1XFR.P0RTN",_P0RTN);
	}

	protected void initialize() {
		setDatumNotatieAktueel("");
		setP0RTN("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
