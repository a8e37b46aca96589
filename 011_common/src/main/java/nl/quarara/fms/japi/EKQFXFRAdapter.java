/*
 * Gives typed access to the parameters of one call of the program EKQFXFR. The JapiAdapter
 * constructor loads the document named by PCMLNAME and calls initialize(), so every parameter has
 * a start value before callers set inputs, call execute() and read results. Each accessor works on
 * the value under "EKQFXFR.<field>".
 */
package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;

/**
 * Adapter for the FMS program EKQFXFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EKQFXFRAdapter extends JapiAdapter {

	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.ekqfxfr";
	final static String PGMNAME = "EKQFXFR";

	public EKQFXFRAdapter(AS400 asCon) {
		super(asCon);
	}

	public String getStamkodeAsRestrictor() {
		return (String)getValue("EKQFXFR.StamkodeAsRestrictor");
	}

	public void setStamkodeAsRestrictor(String _StamkodeAsRestrictor) {
		setValue("EKQFXFR.StamkodeAsRestrictor",_StamkodeAsRestrictor);
	}

	public BigDecimal getStamkodeLengte() {
		return (BigDecimal)getValue("EKQFXFR.StamkodeLengte");
	}

	public void setStamkodeLengte(BigDecimal _StamkodeLengte) {
		setValue("EKQFXFR.StamkodeLengte",_StamkodeLengte);
	}

	public String getStamkodeNumeriek() {
		return (String)getValue("EKQFXFR.StamkodeNumeriek");
	}

	public void setStamkodeNumeriek(String _StamkodeNumeriek) {
		setValue("EKQFXFR.StamkodeNumeriek",_StamkodeNumeriek);
	}

	protected void initialize() {
		setStamkodeAsRestrictor("");
		// The length is numeric, so it starts at BigDecimal zero rather than "", and
		// getStamkodeLengte() casts the value back to BigDecimal.
		setStamkodeLengte(new BigDecimal(0));
		setStamkodeNumeriek("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
