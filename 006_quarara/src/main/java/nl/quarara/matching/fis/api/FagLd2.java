/*
 * Looks up a creditor's currency code through the adapter for the current company, branch and book
 * year, and returns D2VALK on success.
 */
package nl.quarara.matching.fis.api;

import java.math.BigDecimal;

import nl.quarara.api.fis.Fagld2Adapter;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MatchSource;

public class FagLd2 extends FisApi {

	private LoginHelper loginHelper = null;

	public FagLd2(MatchSource source) throws Exception {
		super(source);
	}
	
	public BigDecimal getCurrencyCode(int credNr) throws Exception {
		Fagld2Adapter api = new Fagld2Adapter(as400);

		api.setPath(fisobjlib);

		api.setHP1STK(" ");
		api.setHP1BDR(new BigDecimal(bedr));
		api.setHP1VST(new BigDecimal(vest));
		api.setHP1BJR(new BigDecimal(boekjaar));
		api.setHP1NR(new BigDecimal(credNr));
		
		boolean ok = api.execute();

		if (ok && api.getHP1RTC().equals("")) {
			return api.getD2VALK();
		}
		else {
			// Any failure, whether execute returns false or the return code is set, gives the
			// fixed value 99 instead of an exception.
			return new BigDecimal("99");
		}

	}

}
