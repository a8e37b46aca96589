package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkrqxfrAdapter;

public class EkrqxfrFactory implements Serializable {

	public EkrqxfrFactory() {
	}

	/**
	 * Haalt instantie op	
	 * inclusief connectie
	 * 
	 * @return {@link Ekrqxfr}
	 * @throws Exception
	 */	public static Ekrqxfr getInstance() throws Exception{
		return getInstance(FMSConnectionHelper.getAS400Connection());
	}
	
	

	/**
	 * Haalt instantie op
	 * 
	 * @param asConn
	 * @return {@link Ekrqxfr}
	 * @throws Exception
	 */
	public static Ekrqxfr getInstance(AS400 asConn) throws Exception {
		// Each call returns a new adapter bound to the given connection; nothing is cached or
		// shared.
		return new EkrqxfrAdapter(asConn);
	}
}
