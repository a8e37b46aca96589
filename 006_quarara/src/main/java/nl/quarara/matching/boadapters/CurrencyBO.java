/*
 * Looks up currencies by ISO code or by the separate financial code held in currencyF, and builds
 * a map of rates keyed by ISO code. getFinancialCode and getIsoCode convert between the two codes
 * and throw UserMessageException("invalid_value") when the counterpart is absent. getAllRates
 * walks every currency from getCurrencies and asks DckbKrs for the rate of each one that has a
 * non-blank financial code, using the given period and date. Currencies whose rate lookup raises
 * UserErrorMessage are left out of the map.
 */
package nl.quarara.matching.boadapters;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.Currency;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.fis.api.DckbKrs;

public abstract class CurrencyBO extends BOAdapter {
	public static Currency get(String iso, DBData dbData) throws Exception {
        return CurrencyManagerFactory.getInstance(dbData).findByPrimaryKey(iso);
	}
	
	public static BigDecimal getFinancialCode(String iso, DBData dbData) throws Exception{
        Currency currency = get(iso, dbData);
        // A currency without a financial code is reported as a user-facing message.
        if(currency.getCurrencyF() == null) {
            throw new UserMessageException("invalid_value");            
        }

        // A currencyF value that is not numeric makes the BigDecimal constructor throw
        // NumberFormatException.
        return new BigDecimal(currency.getCurrencyF());
	}
	
	public static String getIsoCode(String fcode, DBData dbData) throws Exception{
        Currency currency;
		ExecutableQuery query = QueryFactory.create(Currency.class);
		// quotes are doubled so the code cannot break out of the literal
		query.setFilter("currencyF= '" + String.valueOf(fcode).replace("'", "''") + "'");
		query.setCacheable(true);
		// Only the first matching row is used, and the null check below covers the case where no
		// currency has this code.
		currency = CurrencyManagerFactory.getInstance(dbData).getFirstObject(query);
        if(currency == null) {
            throw new UserMessageException("invalid_value");            
        }
        return currency.getIsoCode();
	}

	public static Collection<?> getCurrencies(DBData dbData) throws Exception {
		ExecutableQuery query = QueryFactory.create(Currency.class);
		query.setCacheable(true);
        return CurrencyManagerFactory.getInstance(dbData).getCollection(query);
	}
	
	public static HashMap<String, BigDecimal> getAllRates(MatchSource matchSource,String dateText,String periodText) throws Exception{
		// Both texts must be numeric; otherwise NumberFormatException is thrown before any rate is
		// fetched.
		BigDecimal date = new BigDecimal(dateText);
		BigDecimal period = new BigDecimal(periodText);
		HashMap<String,BigDecimal> koersen = new HashMap<String,BigDecimal>();
		DckbKrs koersApi = new DckbKrs(matchSource);
		Currency currency;
		Collection<?> currencies = getCurrencies(matchSource.getDBData());
		Iterator<?> iterator = currencies.iterator();
		while (iterator.hasNext()){
			currency = (Currency)iterator.next();
			// Blank codes are skipped because new BigDecimal would throw on them.
			if (currency.getCurrencyF() != null && !currency.getCurrencyF().trim().equals("")){
				try{
					BigDecimal koers = koersApi.getKoers(new BigDecimal(currency.getCurrencyF()), period, date);
					koersen.put(currency.getIsoCode(), koers);	
				}
				catch (UserErrorMessage e){
					// The failure is only printed, so the map holds no entry for that ISO code and
					// get returns null for it.
					System.out.println(currency.getCurrencyF() + " niet gevonden");
				}
			}
		}
		return koersen;
	}
}
