package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkrqxfrAdapter;

public class RetrieveFactuurCodeFactory implements Serializable {

	public RetrieveFactuurCodeFactory() {
	}

	/**
	 * Haalt connectie op en delegeert naar {@link #getInstance(AS400)}
	 * 
	 * @return {@link RetrieveFactuurCode}
	 * @throws Exception
	 */	public static RetrieveFactuurCode getInstance() throws Exception {
		return getInstance(FMSConnectionHelper.getAS400Connection());
	}
	
	

	/**
	 * Haalt instantie op; de EKRQXFR-adapter implementeert ook {@link RetrieveFactuurCode}
	 * 
	 * @param asConn
	 * @return {@link RetrieveFactuurCode}
	 * @throws Exception
	 */
	public static RetrieveFactuurCode getInstance(AS400 asConn) throws Exception {
		return new EkrqxfrAdapter(asConn);
	}
}
