/*
 * Wraps the host program FMSRTVMSG as the Fmsrtvmsg that PcmlAdapter.invoke(ReturnCodeHandler)
 * uses for lookups. That method sets MessageId to the trimmed return code of a failed call, runs
 * this program with the no-argument invoke, and reads Message as the exception text. All three
 * values live in the inherited pcml document, each addressed by the program name plus the field
 * name.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.fms.common.api.Fmsrtvmsg;

/**
 * Binds the program FMSRTVMSG, which returns the text of an FMS message id, to Fmsrtvmsg.
 */
public class FmsrtvmsgAdapter extends PcmlAdapter implements Fmsrtvmsg {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.fmsrtvmsg";
	static final String PGMNAME = "FMSRTVMSG";

	public FmsrtvmsgAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getMessageId() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".MessageId");
	}

	public void setMessageId(String _MessageId) throws PcmlException {
		pcml.setValue(PGMNAME + ".MessageId", _MessageId);
	}

	/**
	 * Read after the lookup. PcmlAdapter.invoke(ReturnCodeHandler) falls back to the bare return
	 * code when this returns null or only blanks.
	 */
	public String getMessage() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".Message");
	}

	public void setMessage(String _Message) throws PcmlException {
		pcml.setValue(PGMNAME + ".Message", _Message);
	}

	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setMessageId("");
		setMessage("");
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
