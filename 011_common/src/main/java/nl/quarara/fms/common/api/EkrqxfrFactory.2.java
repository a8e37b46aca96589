package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkrqxfrAdapter;

public class EkrqxfrFactory
		implements Serializable {

	public EkrqxfrFactory() {
	}

	/**
	 * Uses the shared connection from FMSConnectionHelper. Pass an AS400 to use another
	 * connection.
	 */
	public static Ekrqxfr getInstance()
			throws Exception {
		return getInstance(FMSConnectionHelper.getAS400Connection());
	}

	public static Ekrqxfr getInstance(AS400 asCon)
			throws Exception {
		// Each call builds a new adapter, so instances are never shared between callers.
		return new EkrqxfrAdapter(asCon);
	}
}
