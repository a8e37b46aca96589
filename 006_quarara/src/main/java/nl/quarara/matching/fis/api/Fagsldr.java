/*
 * Asks the FIS adapter for an account's totals in the current book year, after setting its amount
 * fields to zero, and returns the HP1BSD amount it fills in. An execute that fails, or one that
 * leaves a first message, becomes a user error carrying that message.
 */
package nl.quarara.matching.fis.api;

import java.math.BigDecimal;

import nl.quarara.api.fis.FagsldrAdapter;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.matching.db.MatchSource;

public class Fagsldr extends FisApi {
	private FagsldrAdapter api = null;

	public Fagsldr(MatchSource source) throws Exception {
		super(source);
		
		api = new FagsldrAdapter(as400);
	}

	public BigDecimal retrieveFIS2000Totals(BigDecimal account) throws Exception {
		api.setDSPAR1HP1STK(" ");
		api.setDSPAR1HP1BDR(new BigDecimal(bedr));
		api.setDSPAR1HP1VST(new BigDecimal(vest));
		api.setDSPAR1HP1BJR(new BigDecimal(boekjaar));
		// These amounts are inputs cleared before the call; after execute the adapter's HP1BSD
		// value is read back as the result.
		api.setDSPAR1HP1BBB(new BigDecimal("0.00"));
		api.setDSPAR1HP1BSD(new BigDecimal("0.00"));
		api.setDSPAR1HP1ABB(new BigDecimal("0"));
		api.setDSPAR1HP1ASD(new BigDecimal("0"));
		api.setDSPAR1HP1SBV(" ");
		api.setDSPAR1HP1CBV(" ");
		api.setDSPAR1HP1STK(" ");
		api.setPath(fisobjlib);

		api.setDSPAR1HP1REK(account);
		api.setDSPAR1HP1PTM(new BigDecimal("0"));

		boolean ok = api.execute();
		
		// Success needs both a true execute and an empty first message.
		if (ok && api.getFirstMessage().equals("")) {
			return api.getDSPAR1HP1BSD();
		} else {
			throw new UserErrorMessage(api.getFirstMessage());
		}
	}
}
