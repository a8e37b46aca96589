/*
 * Reads and writes mail history records of booked invoices through MailHistoryManagerFactory. The
 * invoice key is the administration number plus the invoice number parsed as a long from its
 * trimmed text, so getMailHistory finds the records that createMailHistoryEntry stores. The lookup
 * returns the newest mail first.
 */
package nl.braravel.billing.dbhelpers;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashSet;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.MailHistoryDataBean;
import nl.braravel.billing.db.MailHistoryManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.vegas.meta.AttributeMeta;

/**
 * The mails sent of a booked invoice.
 */
public class MailHistoryHelper {

	public static Collection getMailHistory(HistorieFactuurkop factuur) throws Exception {
		return MailHistoryManagerFactory.getInstance().getCollection(QueryHelper.create(
				"administratie == value0 && factuurnummer == value1", "mailTimeStamp descending",
				new Object[] { factuur.getAdmAdministratieNummer(), Long.valueOf(factuur.getHstFNummer().trim()) }));
	}

	public static HashSet getMailHistoryFieldKeySet() throws Exception {
		HashSet keys = new HashSet();
		// Unlike the invoice process key set, every attribute name is taken here, with no type
		// check and no exclusions.
		AttributeMeta[] attributes = MailHistoryManagerFactory.getInstance().getAttributes();
		for (int i = 0; i < attributes.length; i++) {
			keys.add(attributes[i].getName());
		}
		return keys;
	}

	/**
	 * Records a mail sent of the invoice to its e-mail addresses.
	 */
	public static void createMailHistoryEntry(HistorieFactuurkop factuur, String from, String subject, boolean urgent, long time, String body) throws Exception {
		MailHistoryDataBean bean = new MailHistoryDataBean();
		// The data environment comes from the FAK session bean returned by
		// BillingConnectionHelper, not from the invoice.
		bean.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		bean.setAdministratie(factuur.getAdmAdministratieNummer());
		bean.setGebruiksgroep(factuur.getHstFGebruiksgroepAtr());
		bean.setFactuurnummer(Long.parseLong(factuur.getHstFNummer().trim()));
		// The time is taken as milliseconds since the epoch, the unit java.sql.Timestamp expects.
		bean.setMailTimeStamp(new Timestamp(time));
		bean.setFromAddress(from);
		// The recipients are not parameters: To, CC and BCC are read from the invoice's A address
		// fields.
		bean.setToAddress(factuur.getEFEmailAdresA());
		bean.setCCAddress(factuur.getEFEmailAdresCcA());
		bean.setBCCAddress(factuur.getEFEmailAdresBccA());
		bean.setSubject(subject);
		bean.setImportance(urgent);
		bean.setMailBody(body);
		MailHistoryManagerFactory.getInstance().create(bean);
	}
}
