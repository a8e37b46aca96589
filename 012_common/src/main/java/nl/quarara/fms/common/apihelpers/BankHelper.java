/*
 * Reads a relation's bank accounts from FMS through RetrieveBankNumbers and wraps each fetched
 * record in a RetrieveBankNumbersBean. getBankNumber first lays out the relation code the FMS way,
 * then reduces that list to one account number string.
 */
package nl.quarara.fms.common.apihelpers;

import java.util.ArrayList;

import nl.quarara.fms.common.api.RetrieveBankNumbers;
import nl.quarara.fms.common.api.RetrieveBankNumbersFactory;
import nl.quarara.fms.common.api.bean.RetrieveBankNumbersBean;

/**
 * The bank accounts of a relation.
 */
public class BankHelper {

	public static ArrayList getBankNumbers(String administration, String masterCode, String relation) throws Exception {
		RetrieveBankNumbers api = RetrieveBankNumbersFactory.getInstance();
		api.setAdministratie(administration);
		api.setRelStamkode(masterCode);
		api.setRelatie(relation);
		api.invoke();
		ArrayList collection = new ArrayList();
		// The loop runs over the count of records the call reports as fetched, and index i selects
		// each record in the call's result.
		for (int i = 0; i < api.getAantalRecordsOpgehaald().intValue(); i++) {
			collection.add(new RetrieveBankNumbersBean(api, i));
		}
		return collection;
	}

	/**
	 * The first account of the relation: its IBAN, else its bank number; "" when it has none.
	 */
	public static String getBankNumber(String administration, String masterCode, String relation) throws Exception {
		// A blank or null relation is formatted to "".
		ArrayList collection = getBankNumbers(administration, masterCode, MasterCodeFormatHelper.getFormattedMasterCode(masterCode, relation));
		if (collection.isEmpty()) {
			return "";
		}
		RetrieveBankNumbersBean bean = (RetrieveBankNumbersBean) collection.get(0);
		// An IBAN of only blanks counts as absent, so the bank number is used instead.
		if (bean.getRelatieIBANNummer() != null && bean.getRelatieIBANNummer().trim().length() > 0) {
			return bean.getRelatieIBANNummer().trim();
		}
		return bean.getRelatieBGBanknummer() == null ? "" : bean.getRelatieBGBanknummer().trim();
	}
}
