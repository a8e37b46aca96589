package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Base of the FMS program adapters of this package: one program with its parameters by qualified
 * name ("PGM.FIELD") in the program call document of getPcmlName(). initialize() gives every
 * parameter its start value; execute() calls the program. Unlike nl.quarara.api.PcmlAdapter, the
 * callers of these adapters handle no checked exceptions, so a failure of the document is
 * reported as an IllegalStateException.
 */
public abstract class JapiAdapter {

	protected AS400 as400;
	private ProgramCallDocument pcml;

	public JapiAdapter(AS400 as400) {
		this.as400 = as400;
		try {
			pcml = new ProgramCallDocument(as400, getPcmlName());
		} catch (PcmlException e) {
			throw new IllegalStateException(e);
		}
		initialize();
	}

	protected abstract String getPcmlName();

	protected abstract String getPgmName();

	protected abstract void initialize();

	protected Object getValue(String name) {
		try {
			return pcml.getValue(name);
		} catch (PcmlException e) {
			throw new IllegalStateException(e);
		}
	}

	protected Object getValue(String name, int[] indices) {
		try {
			return pcml.getValue(name, indices);
		} catch (PcmlException e) {
			throw new IllegalStateException(e);
		}
	}

	protected void setValue(String name, Object value) {
		try {
			pcml.setValue(name, value);
		} catch (PcmlException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Calls the program. false: the call failed.
	 */
	public boolean execute() {
		try {
			return pcml.callProgram(getPgmName());
		} catch (PcmlException e) {
			throw new IllegalStateException(e);
		}
	}
}
