/*
 * Returns an account's balance field POBDGS for the current book year through one reused adapter,
 * and zero when the call fails.
 */
package nl.quarara.matching.fis.api;

import java.math.BigDecimal;

import nl.quarara.api.fis.FaglcumAdapter;
import nl.quarara.matching.db.MatchSource;

public class Faglcum extends FisApi {
	private FaglcumAdapter api = null;

	public Faglcum(MatchSource source) throws Exception {
		super(source);
		
		api = new FaglcumAdapter(as400);
	}

	public BigDecimal getSaldo(BigDecimal account) throws Exception {
		// The selection parameters are fixed; only the account changes from one call to the next,
		// and all of them are set again on every call.
		api.setPISTK(" ");
		api.setPIBDR(new BigDecimal(bedr));
		api.setPIVST(new BigDecimal(vest));
		api.setPIBJR(new BigDecimal(boekjaar));
		api.setPICBN(ZERO);
		api.setPIKWBV("1");
		api.setPIBDG("1");
		api.setPIATL("2");
		api.setPIAUT("1");
		api.setPIVRG("2");
		api.setPITM(new BigDecimal(12));
		api.setPIREK(account);
		api.setPIKPL(ZERO);
		api.setPIKDR(ZERO);
		api.setPISN1(ZERO);
		api.setPISN2(ZERO);
		api.setPISN3(ZERO);
		api.setPath(fisobjlib);

		boolean ok = api.execute();

		if (ok && api.getPORTNC().equals("")) {
			return api.getPOBDGS();
		} else {
			// Failure gives ZERO, which the caller cannot tell apart from a real zero balance.
			return ZERO;
		}
	}
}
