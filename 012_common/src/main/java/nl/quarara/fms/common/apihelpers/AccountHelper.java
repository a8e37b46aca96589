package nl.quarara.fms.common.apihelpers;

import com.ibm.as400.access.AS400;

import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.InvoiceLineCRUD;
import nl.quarara.fms.common.api.InvoiceLineCRUDFactory;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;

/**
 * Reads what FMS demands of the dimensions of a booking on an account (rekening, the first
 * dimension) through the coding line program with action "*NOCHG", which changes nothing, and
 * makes the fields of the dimensions that FMS demands mandatory: the codes T2 to T5 of the
 * answer, one per further dimension, are "J" (or "V") for a dimension that must be filled.
 */
public class AccountHelper {

	public static final String ACTIE_NOCHG = "*NOCHG";

	/**
	 * In the administration and book year of the session.
	 */
	public static void getAccountInformation(InputComponent rekening, InputComponent kostenplaats, InputComponent kostendrager, InputComponent aktiviteit,
			InputComponent prestatie) throws Exception {
		getAccountInformation(FMSConnectionHelper.getAS400Connection(), FMSConnectionHelper.getAdministration(), FMSConnectionHelper.getBookyear(), rekening,
				kostenplaats, kostendrager, aktiviteit, prestatie, ACTIE_NOCHG);
	}

	/**
	 * In the administration of the session on this connection.
	 */
	public static void getAccountInformation(AS400 as400, String bookyear, InputComponent rekening, InputComponent kostenplaats, InputComponent kostendrager,
			InputComponent aktiviteit, InputComponent prestatie) throws Exception {
		getAccountInformation(as400, "", bookyear, rekening, kostenplaats, kostendrager, aktiviteit, prestatie, ACTIE_NOCHG);
	}

	public static void getAccountInformation(String administration, String bookyear, InputComponent rekening, InputComponent kostenplaats,
			InputComponent kostendrager, InputComponent aktiviteit, InputComponent prestatie, String actie) throws Exception {
		getAccountInformation(FMSConnectionHelper.getAS400Connection(), administration, bookyear, rekening, kostenplaats, kostendrager, aktiviteit, prestatie, actie);
	}

	/**
	 * For the coding line: its own administration and the action that reads it unchanged.
	 */
	public static void getAccountInformation(String administration, String bookyear, InputComponent rekening, InputComponent kostenplaats,
			InputComponent kostendrager, InputComponent aktiviteit, InputComponent prestatie, InvoiceLineCRUDBean invoiceLine) throws Exception {
		getAccountInformation(FMSConnectionHelper.getAS400Connection(), administration, bookyear, rekening, kostenplaats, kostendrager, aktiviteit, prestatie, ACTIE_NOCHG);
	}

	private static void getAccountInformation(AS400 as400, String administration, String bookyear, InputComponent rekening, InputComponent kostenplaats,
			InputComponent kostendrager, InputComponent aktiviteit, InputComponent prestatie, String actie) throws Exception {
		if (rekening == null || rekening.getValue() == null || rekening.getValue().trim().length() == 0) {
			return;
		}
		InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance(as400);
		api.setAPIActieCode(actie);
		api.setAdministratie(administration == null ? "" : administration);
		api.setFKRGAfwijkendeAdministr(administration == null ? "" : administration);
		api.setFKRGBoekjaarFAKT(bookyear == null ? "" : bookyear);
		api.setRekening(rekening.getValue().trim());
		api.invoke();
		setMandatory(kostenplaats, api.getT2());
		setMandatory(kostendrager, api.getT3());
		setMandatory(aktiviteit, api.getT4());
		setMandatory(prestatie, api.getT5());
	}

	private static void setMandatory(InputComponent dimension, String code) {
		if (dimension != null) {
			dimension.setMandatory(code != null && (code.trim().equalsIgnoreCase("J") || code.trim().equalsIgnoreCase("V")));
		}
	}
}
