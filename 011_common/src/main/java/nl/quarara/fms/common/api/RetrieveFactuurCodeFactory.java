package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

public class RetrieveFactuurCodeFactory implements Serializable {

	/**
	 * Haalt connectie op en delegeert naar {@link #getInstance(AS400)}
	 * 
	 * @return {@link RetrieveFactuurCode}
	 * @throws Exception
	 */	public static RetrieveFactuurCode getInstance() throws Exception {
		return getInstance(FMSConnectionHelper.getAS400Connection());
	}
	
	

	/**
	 * Geen implementatie beschikbaar; gooit altijd een {@link Error}
	 * 
	 * @param asConn
	 * @return {@link RetrieveFactuurCode}
	 * @throws Exception
	 */
	public static RetrieveFactuurCode getInstance(AS400 asConn) throws Exception {
		// Always throws an Error, not an Exception, so callers catching Exception will not
		// intercept it.
		throw new Error("Unresolved compilation problem: \n\tType mismatch: cannot convert from EkrqxfrAdapter to RetrieveFactuurCode\n");
	}
}
