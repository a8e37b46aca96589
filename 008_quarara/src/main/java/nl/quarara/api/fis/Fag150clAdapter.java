package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FAG150CL: its parameters by name in the program call document.
 */
public class Fag150clAdapter extends PcmlAdapter {

	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fag150cl";
	final static String PGMNAME = "FAG150CL";

	public Fag150clAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FAG150CL.ReturnCode");
	}

	protected void initialize() throws PcmlException {
		pcml.setValue("FAG150CL.ReturnCode","");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
