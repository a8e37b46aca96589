/*
 * Fetches a rate for a currency code from the FIS adapter, with period and date passed only when
 * given, and returns it with the decimal point placed by the decimal count the adapter reports; an
 * empty return code means success, any other code becomes a user error.
 */
package nl.quarara.matching.fis.api;

import java.math.BigDecimal;

import nl.quarara.api.fis.DckbkrsAdapter;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.matching.db.MatchSource;

public class DckbKrs extends FisApi {
	
	public DckbKrs(MatchSource matchSource)	throws Exception {
		super(matchSource);
	}

	public BigDecimal getKoers(BigDecimal code, BigDecimal periode, BigDecimal datum) throws Exception {
		DckbkrsAdapter api = new DckbkrsAdapter(as400);
		api.setPath(fisobjlib);
		api.setPKBEDR(new BigDecimal(bedr));
		api.setPKVEST(new BigDecimal(vest));
		api.setPKVALK(code);
		if (datum != null) {
			api.setPKDATM(datum);
		}
		if (periode != null) {
			api.setPKPER(periode);
		}

		boolean ok = api.execute();

		if (ok && api.getPKRTNC().equals("")) {
			// PKKRS holds the rate as an unscaled number, so a PKKRS of 12345 with a PKDECK of 4
			// is returned as 1.2345.
			return api.getPKKRS().movePointLeft(api.getPKDECK().intValue());
		}
		else {
			// Return code "F" is mapped to the Key_not_found message; any other code is shown to
			// the user as it stands.
			if (api.getPKRTNC().equals("F")) {
				throw new UserErrorMessage("Key_not_found");
			} else {
				throw new UserErrorMessage(api.getPKRTNC());
			}
		}
	}

}
