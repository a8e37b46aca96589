package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FAGLADM: its parameters by name in the program call document.
 */
public class FagladmAdapter extends PcmlAdapter {

	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fagladm";
	final static String PGMNAME = "FAGLADM";

	public FagladmAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FAGLADM.ReturnCode");
	}

	protected void initialize() throws PcmlException {
		pcml.setValue("FAGLADM.ReturnCode","");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
