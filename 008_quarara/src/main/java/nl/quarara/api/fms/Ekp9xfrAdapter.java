/*
 * Exposes the return code and the three string parameters P1ABCD, P1AXCD and P1TACD of host
 * program EKJ4XFR's sibling EKP9XFR as values of the inherited PCML document, each read and
 * written by a qualified name "EKP9XFR.<field>". initialize blanks all four values. getPcmlName
 * and getPgmName give the PcmlAdapter base the document resource and the program to call.
 */
package nl.quarara.api.fms;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FMS program EKP9XFR: its parameters by name in the program call document.
 */
public class Ekp9xfrAdapter extends PcmlAdapter {

	/**
	 * Resource path of the PCML document; each "EKP9XFR.<field>" name used by the accessors must
	 * exist in it.
	 */
	final static String PCMLNAME = "nl.quarara.api.fms.pcml.ekp9xfr";
	final static String PGMNAME = "EKP9XFR";

	public Ekp9xfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("EKP9XFR.ReturnCode");
	}

	public String getP1ABCD() throws PcmlException {
		return (String)pcml.getValue("EKP9XFR.P1ABCD");
	}

	public void setP1ABCD(String _P1ABCD) throws PcmlException {
		pcml.setValue("EKP9XFR.P1ABCD",_P1ABCD);
	}

	public String getP1AXCD() throws PcmlException {
		return (String)pcml.getValue("EKP9XFR.P1AXCD");
	}

	public void setP1AXCD(String _P1AXCD) throws PcmlException {
		pcml.setValue("EKP9XFR.P1AXCD",_P1AXCD);
	}

	public String getP1TACD() throws PcmlException {
		return (String)pcml.getValue("EKP9XFR.P1TACD");
	}

	public void setP1TACD(String _P1TACD) throws PcmlException {
		pcml.setValue("EKP9XFR.P1TACD",_P1TACD);
	}

	protected void initialize() throws PcmlException {
		// The return code is output only, so it has no setter and is blanked here on the document
		// itself.
		pcml.setValue("EKP9XFR.ReturnCode","");
		setP1ABCD("");
		setP1AXCD("");
		setP1TACD("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
