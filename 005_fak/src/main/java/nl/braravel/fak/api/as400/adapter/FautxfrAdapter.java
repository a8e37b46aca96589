package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Fautxfr;

public class FautxfrAdapter extends PcmlAdapter implements Fautxfr {

	static final String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.fautxfr";
	static final String PGMNAME = "FAUTXFR";

	public FautxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", ReturnCode);
	}

	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
	}

	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}

}
