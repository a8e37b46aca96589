package nl.braravel.fak.helpers;

import com.ibm.as400.access.CommandCall;
import com.ibm.as400.data.PcmlException;

import java.util.Collection;

import nl.braravel.billing.bean.ToerekeningBean;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.dbhelpers.QueryHelper;
import nl.braravel.fak.verzorgingsgebied.db.FISBTW;
import nl.braravel.fak.verzorgingsgebied.db.FISBTWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.api.fms.Ekh1xfrAdapter;
import nl.quarara.jsql.QueryFactory;

/**
 * What depends on the financial package FAK works with: the sending code of a relation (how its
 * invoices go out: "I" Ingis, "S" own XML, "U" or "D" UBL, "V" Peppol, "K" a copy on paper), the
 * document id under which an invoice is archived, and the data area the booking run reads.
 */
public class PackageSpecficHelper {

	private static String trim(String value) {
		return value == null ? "" : value.trim();
	}

	public static String getCodeVerzenden(Ekh1xfrAdapter api) throws PcmlException {
		return trim(api.getP1HTTT());
	}

	/**
	 * The sending code as the relation programs take it.
	 */
	public static String getCodeVerzendenVoorAPI(String codeVerzenden) {
		return trim(codeVerzenden);
	}

	/**
	 * "K" when the relation gets a copy of its invoices, else "" (the original).
	 */
	public static String getGegevenssoort(String codeVerzenden) {
		return "K".equals(trim(codeVerzenden)) ? "K" : "";
	}

	/**
	 * The XML form an invoice for the relation gets; "" for none.
	 */
	public static String getSoortXML(String codeVerzenden) {
		String code = trim(codeVerzenden);
		if ("I".equals(code) || "S".equals(code) || "U".equals(code) || "D".equals(code) || "V".equals(code)) {
			return code;
		}
		return "";
	}

	/**
	 * The id of the archived invoice: administration and definitive number.
	 */
	public static String getDocId(HistorieFactuurkop factuur) throws Exception {
		return trim(factuur.getAdmAdministratieNummer()) + "-" + trim(factuur.getHstFNummer());
	}

	/**
	 * Puts the run number of the invoice in the data area FAKVERWRUN of the data library, which
	 * the booking program reads.
	 */
	public static void setVerwerkingDataArea(BillingConnection connection, InvoiceProcess invoiceProcess) throws Exception {
		String library = trim(invoiceProcess.getDataBibliotheek());
		CommandCall command = new CommandCall(connection);
		command.run("CRTDTAARA DTAARA(" + library + "/FAKVERWRUN) TYPE(*CHAR) LEN(15) VALUE('" + invoiceProcess.getRunnummer() + "')");
		if (!command.run("CHGDTAARA DTAARA(" + library + "/FAKVERWRUN) VALUE('" + invoiceProcess.getRunnummer() + "')")) {
			throw new Exception("Data area " + library + "/FAKVERWRUN could not be changed");
		}
	}

	/**
	 * The way the VAT of the allocation code is calculated and settled, from the VAT table of the
	 * financial package for the book year (FISBTW); nothing when the code is not in it.
	 */
	public static void setOverigeToerekeningVelden(ToerekeningBean bean, String administratie, String boekjaar, String toerekeningsCode) throws Exception {
		Collection rows = FISBTWManagerFactory.getInstance().getCollection(QueryHelper.create(
				"toerekening == value0 && fISBoekjaar == value1", null,
				new Object[] { trim(toerekeningsCode), Integer.valueOf(trim(boekjaar).length() == 0 ? 0 : Integer.parseInt(trim(boekjaar))) }));
		if (!rows.isEmpty()) {
			FISBTW btw = (FISBTW) rows.iterator().next();
			bean.setBTWBerekeningswijze(trim(btw.getBerekeningswijze()));
			bean.setBTWVerrekeningswijze(trim(btw.getVerrekeningswijze()));
		}
	}
}
