/*
 * Wraps the FAGVERS call, which has just two elements, ReturnCode and VERSLEV, both text.
 * initialize clears both to the empty string, writing ReturnCode directly because it has no
 * setter.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FAGVERS: its parameters by name in the program call document.
 */
public class FagversAdapter extends PcmlAdapter {

	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fagvers";
	final static String PGMNAME = "FAGVERS";

	public FagversAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FAGVERS.ReturnCode");
	}

	/**
	 * VERSLEV is read with a String cast, so the document must yield text at this path or
	 * ClassCastException follows.
	 */
	public String getVERSLEV() throws PcmlException {
		return (String)pcml.getValue("FAGVERS.VERSLEV");
	}

	public void setVERSLEV(String _VERSLEV) throws PcmlException {
		pcml.setValue("FAGVERS.VERSLEV",_VERSLEV);
	}

	protected void initialize() throws PcmlException {
		pcml.setValue("FAGVERS.ReturnCode","");
		setVERSLEV("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
