/*
 * Lists the book years of an administration through the generic master data call with data kind
 * "BJ", asking for up to MAX_BOOKYEARS codes in a single call. isValidBookyear checks one year
 * against that list. The chosen year is stored through FMSConnectionHelper.setBookyear, and the
 * other helpers read it back from there as the session book year.
 */
package nl.quarara.fms.common.apihelpers;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory;
import nl.quarara.fms.common.beans.Bookyear;

/**
 * The book years (master data "BJ") of an administration.
 */
public class BookyearHelper {

	/**
	 * At most this many book years are asked for in the one call, so any further years are not
	 * listed.
	 */
	private static final int MAX_BOOKYEARS = 99;

	/**
	 * The book years of the administration the session works in.
	 */
	public static ArrayList<Bookyear> getBookyears() throws Exception {
		return getBookyears(FMSConnectionHelper.getOperationArea(), FMSConnectionHelper.getAdministration());
	}

	public static ArrayList<Bookyear> getBookyears(String operationArea, String administration) throws Exception {
		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory.getInstance();
		api.setAPIGegevenssoort("BJ");
		api.setOrgineleGebruiker(FMSConnectionHelper.getLogonUserId());
		api.setAdministratie(administration);
		api.setBoekjaar("");
		api.setEersteRecord("1");
		api.setKEYCode10lang("");
		api.setAantalRecords(new BigDecimal(MAX_BOOKYEARS));
		api.invoke();
		ArrayList<Bookyear> collection = new ArrayList<Bookyear>();
		// The loop runs over the found-record count, and each code is trimmed before it becomes a
		// Bookyear.
		for (int i = 0; i < api.getAantalGevondenRecords().intValue(); i++) {
			collection.add(new Bookyear(api.getCode10lang(i).trim()));
		}
		return collection;
	}

	public static boolean isValidBookyear(String userId, String operationArea, String administration, String bookyear) throws Exception {
		ArrayList<Bookyear> bookyears = getBookyears(operationArea, administration);
		for (int i = 0; i < bookyears.size(); i++) {
			// The candidate is trimmed and null becomes "", so a null year only matches a code
			// that is empty after trimming.
			if (bookyears.get(i).getBookyear().equals(bookyear == null ? "" : bookyear.trim())) {
				return true;
			}
		}
		return false;
	}

	public static void selectBookyear(String bookyear) throws Exception {
		FMSConnectionHelper.setBookyear(bookyear);
	}

	public static void setBookyear(Bookyear bookyear) throws Exception {
		FMSConnectionHelper.setBookyear(bookyear.getBookyear());
	}
}
