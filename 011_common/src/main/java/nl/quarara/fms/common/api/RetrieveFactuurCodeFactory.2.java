package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

public class RetrieveFactuurCodeFactory
		implements Serializable {

	public RetrieveFactuurCodeFactory() {
	}

	/**
	 * Delegates with the shared connection from FMSConnectionHelper, so it behaves exactly like
	 * the overload given that connection.
	 */
	public static RetrieveFactuurCode getInstance()
			throws Exception {
		return getInstance(FMSConnectionHelper.getAS400Connection());
	}

	public static RetrieveFactuurCode getInstance(AS400 asCon)
			throws Exception {
		throw new Error("Unresolved compilation problem: \n\tType mismatch: cannot convert from EkrqxfrAdapter to RetrieveFactuurCode\n");
	}
}
