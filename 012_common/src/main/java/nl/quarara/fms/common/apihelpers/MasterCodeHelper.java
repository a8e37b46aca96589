/*
 * Answers questions about FMS master codes for the user interface: how their codes are laid out,
 * the names the user's settings give the five dimension master codes, and whether a set of
 * dimension codes is accepted. The layout is probed by formatting "1" through
 * MasterCodeFormatHelper. The names come either from FMSConnectionHelper's settings bean or from a
 * new RetrieveUserSettingsAll call on a given connection. The combination check runs an invoice
 * line call in check mode and turns the first error code FMS reports into a UserMessageException.
 */
package nl.quarara.fms.common.apihelpers;

import java.util.ArrayList;

import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.api.FMSConnection;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.Fmsrtvmsg;
import nl.quarara.fms.common.api.FmsrtvmsgFactory;
import nl.quarara.fms.common.api.InvoiceLineCRUD;
import nl.quarara.fms.common.api.InvoiceLineCRUDFactory;
import nl.quarara.fms.common.api.RetrieveUserSettingsAll;
import nl.quarara.fms.common.api.RetrieveUserSettingsAllFactory;
import nl.quarara.fms.common.api.bean.RetrieveUserSettingsAllBean;
import nl.quarara.fms.common.uiobjects.FMSQuantityField;

/**
 * The master codes of FMS: how their codes are laid out, their names, and whether a combination of
 * dimension codes may be booked.
 */
public class MasterCodeHelper {

	/**
	 * "J" when FMS lays the codes of the master code out right aligned (numeric codes), else "N".
	 */
	public static String getAlignRightForMastercode(String masterCode) throws Exception {
		String formatted = MasterCodeFormatHelper.getFormattedMasterCode(masterCode, "1");
		// For example, if FMS formats "1" as "0001" or "   1", the result is longer than one
		// character, ends in 1 and starts with a zero or a blank, so the answer is "J". An
		// unchanged "1" gives "N".
		return formatted.length() > 1 && formatted.endsWith("1") && (formatted.charAt(0) == ' ' || formatted.charAt(0) == '0') ? "J" : "N";
	}

	/**
	 * The input type of a field for codes of the master code.
	 */
	public static String getFieldTypeForMastercode(String masterCode) throws Exception {
		// Right-aligned master codes get a "number" input; all others get "upper".
		return "J".equals(getAlignRightForMastercode(masterCode)) ? "number" : "upper";
	}

	/**
	 * These variants without a connection read the settings bean of FMSConnectionHelper and
	 * declare no checked exception.
	 */
	public static String getNameForMastercodeAccount() {
		return getMasterDataSettings().getRekStamkodeNaam();
	}

	public static String getNameForMastercodeCostCentre() {
		return getMasterDataSettings().getKplStamkodeNaam();
	}

	public static String getNameForMastercodeCostUnit() {
		return getMasterDataSettings().getKdrStamkodeNaam();
	}

	public static String getNameForMastercodeActivity() {
		return getMasterDataSettings().getAktStamkodeNaam();
	}

	public static String getNameForMastercodePerformanceUnit() {
		return getMasterDataSettings().getPrtStamkodeNaam();
	}

	/**
	 * These variants call FMS again on each use, for the user of the connection passed in.
	 */
	public static String getNameForMastercodeAccount(FMSConnection connection) throws Exception {
		return getMasterDataSettings(connection).getRekStamkodeNaam();
	}

	public static String getNameForMastercodeCostCentre(FMSConnection connection) throws Exception {
		return getMasterDataSettings(connection).getKplStamkodeNaam();
	}

	public static String getNameForMastercodeCostUnit(FMSConnection connection) throws Exception {
		return getMasterDataSettings(connection).getKdrStamkodeNaam();
	}

	public static String getNameForMastercodeActivity(FMSConnection connection) throws Exception {
		return getMasterDataSettings(connection).getAktStamkodeNaam();
	}

	public static String getNameForMastercodePerformanceUnit(FMSConnection connection) throws Exception {
		return getMasterDataSettings(connection).getPrtStamkodeNaam();
	}

	private static RetrieveUserSettingsAllBean getMasterDataSettings() {
		return FMSConnectionHelper.getMasterDataSettingsBean();
	}

	/**
	 * Read for the user of the connection, in the operation area that connection works in.
	 */
	private static RetrieveUserSettingsAllBean getMasterDataSettings(FMSConnection connection) throws Exception {
		RetrieveUserSettingsAll api = RetrieveUserSettingsAllFactory.getInstance(connection);
		api.setGebruiker(connection.getUserId());
		api.invoke();
		return new RetrieveUserSettingsAllBean(api);
	}

	/**
	 * FMS checks the dimensions and quantity as a line ("*CHKNOERR"); the first error it reports is
	 * thrown with its message.
	 */
	public static void checkMasterCodeCombination(InputComponent rekening, InputComponent kostenplaats, InputComponent kostendrager, InputComponent aktiviteit,
			InputComponent prestatie, FMSQuantityField quantity) throws Exception {
		InvoiceLineCRUD api = InvoiceLineCRUDFactory.getInstance();
		// The administration and the deviating administration are both set to the session's
		// administration.
		api.setAPIActieCode("*CHKNOERR");
		api.setAdministratie(FMSConnectionHelper.getAdministration());
		api.setFKRGAfwijkendeAdministr(FMSConnectionHelper.getAdministration());
		api.setFKRGBoekjaarFAKT(FMSConnectionHelper.getBookyear());
		api.setRekening(value(rekening));
		api.setKostenplaats(value(kostenplaats));
		api.setKostendrager(value(kostendrager));
		api.setAktiviteit(value(aktiviteit));
		api.setPrestatie(value(prestatie));
		// Without a quantity field no quantity is sent; otherwise the quantity is sent as it is
		// displayed.
		if (quantity != null) {
			api.setFKRGAantal(quantity.getDisplayValue());
		}
		api.invoke();
		ArrayList foutkodes = api.getFoutkodeCollection();
		// Only the first error code is looked up. When its message text is blank, the code itself
		// becomes the message.
		if (!foutkodes.isEmpty()) {
			Fmsrtvmsg message = FmsrtvmsgFactory.getInstance();
			message.setMessageId((String) foutkodes.get(0));
			message.invoke();
			throw new UserMessageException(message.getMessage().trim().length() > 0 ? message.getMessage().trim() : (String) foutkodes.get(0));
		}
	}

	private static String value(InputComponent inputComponent) {
		// A missing component or a null value counts as an empty code; any other value is trimmed.
		return inputComponent == null || inputComponent.getValue() == null ? "" : inputComponent.getValue().trim();
	}
}
