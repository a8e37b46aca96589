package nl.braravel.billing.dbhelpers;

import java.math.BigDecimal;

import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.fak.api.ApiHelper;
import nl.quarara.fms.common.beans.Relation;

/**
 * A debtor, creditor or relation of the financial package by master code and number.
 */
public class RelationHelper {

	/**
	 * The relation, or null when the financial package does not know it.
	 */
	public static Relation getRelation(BillingConnection connection, String stamcode, String relatienummer) throws Exception {
		DCGegevensBean dc = ApiHelper.getDCGegevens(stamcode, relatienummer);
		if (dc == null) {
			return null;
		}
		BigDecimal bsn = dc.getBSNnummer().trim().length() == 0 ? new BigDecimal(0) : new BigDecimal(dc.getBSNnummer().trim());
		BigDecimal huisnummer = dc.getHuisnummer().trim().length() == 0 ? new BigDecimal(0) : new BigDecimal(dc.getHuisnummer().trim());
		return new Relation(dc.getNawNummer(), "", stamcode, relatienummer, dc.getNaam1(), "", "", dc.getNaam1(), dc.getNaam2(), dc.getNaam3(), dc.getStraat(),
				huisnummer, dc.getHuisnummerToevoeging(), dc.getPostcode(), dc.getWoonplaats(), dc.getEmailAdres(), bsn, dc.getKvKnummer());
	}
}
