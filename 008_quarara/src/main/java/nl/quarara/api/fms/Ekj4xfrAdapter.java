/*
 * Exposes the return code and the two string parameters P1APCD and P1AQCD of host program EKJ4XFR
 * as values of the inherited PCML document, each addressed by a qualified name "EKJ4XFR.<field>".
 * initialize blanks all three. getPcmlName and getPgmName tell the PcmlAdapter base which document
 * resource and which program to use.
 */
package nl.quarara.api.fms;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FMS program EKJ4XFR: its parameters by name in the program call document.
 */
public class Ekj4xfrAdapter extends PcmlAdapter {

	/**
	 * Resource path of the PCML document; every qualified name used below must match an element of
	 * the program EKJ4XFR in that document.
	 */
	final static String PCMLNAME = "nl.quarara.api.fms.pcml.ekj4xfr";
	final static String PGMNAME = "EKJ4XFR";

	public Ekj4xfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("EKJ4XFR.ReturnCode");
	}

	public String getP1APCD() throws PcmlException {
		return (String)pcml.getValue("EKJ4XFR.P1APCD");
	}

	public void setP1APCD(String _P1APCD) throws PcmlException {
		pcml.setValue("EKJ4XFR.P1APCD",_P1APCD);
	}

	public String getP1AQCD() throws PcmlException {
		return (String)pcml.getValue("EKJ4XFR.P1AQCD");
	}

	public void setP1AQCD(String _P1AQCD) throws PcmlException {
		pcml.setValue("EKJ4XFR.P1AQCD",_P1AQCD);
	}

	protected void initialize() throws PcmlException {
		// ReturnCode has no setter, so it is blanked on the document directly, while the
		// parameters go through their setters.
		pcml.setValue("EKJ4XFR.ReturnCode","");
		setP1APCD("");
		setP1AQCD("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
