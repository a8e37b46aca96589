package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;

import java.io.Serializable;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.Locale;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.common.FMSDBConfigProperties;
import nl.quarara.fms.common.api.as400.adapter.EkraxfrAdapter;
import nl.quarara.fms.common.api.as400.adapter.EkscxfrAdapter;
import nl.quarara.fms.common.api.as400.adapter.FmsoainitAdapter;
import nl.quarara.fms.common.api.bean.ApproveSettingsBean;
import nl.quarara.fms.common.api.bean.ApproveUserSettingsBean;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.api.bean.RetrieveOperationAreaBean;
import nl.quarara.fms.common.api.bean.RetrieveUserSettingsAllBean;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserDataBean;
import nl.quarara.jsql.DBData;

/**
 * The FMS session of the current request: the host connection of the logged on user with the
 * operation area, administration and book year it works in, and the settings read for the user.
 * The connection is kept per HTTP session id, the settings as attributes of the session.
 */
public class FMSConnectionHelper implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String APPROVE_SETTINGS = "fms_approve_settings";
	private static final String APPROVE_USER_SETTINGS = "fms_approve_user_settings";
	private static final String LOGON_USER = "fms_logon_user";
	private static final String FMS_VERSION = "fms_version";
	public static final String DSB_LICENSED = "fms_dsb_licensed";

	/**
	 * The connections by session id.
	 */
	private static Hashtable connections = new Hashtable();

	private static AmountFormatter amountFormatter = new AmountFormatter();
	private static QuantityFormatter quantityFormatter = new QuantityFormatter();

	/**
	 * The connection of the current session.
	 */
	public static FMSConnection getAS400Connection() throws Exception {
		FMSConnection connection = (FMSConnection) connections.get(ESPSessionContext.getSessionId());
		if (connection == null) {
			throw new UserMessageException("msg-not-logged-on");
		}
		return connection;
	}

	/**
	 * The connection of the current session, null when the session is not logged on.
	 */
	private static FMSConnection getConnection() {
		return (FMSConnection) connections.get(ESPSessionContext.getSessionId());
	}

	/**
	 * Signs the user on to the host and makes that connection the one of the current session. The
	 * user's FMS settings are read at once.
	 */
	public static void setLogonUser(String user, String password) throws Exception {
		FMSConnection connection = new FMSConnection(getSystem(), user == null ? null : user.trim().toUpperCase(), password);
		connection.connectService(AS400.COMMAND);
		removeConnection(ESPSessionContext.getSessionId());
		connections.put(ESPSessionContext.getSessionId(), connection);
		ESPSessionContext.setSessionAttribute(LOGON_USER, connection.getUserId());
		RetrieveUserSettingsAll api = RetrieveUserSettingsAllFactory.getInstance(connection);
		api.setGebruiker(connection.getUserId());
		api.invoke();
		ESPSessionContext.setSessionAttribute("lggdnsrdtbn#", new RetrieveUserSettingsAllBean(api));
	}

	/**
	 * Ends the connection of the session with this id.
	 */
	public static void removeConnection(String sessionId) {
		if (sessionId == null) {
			return;
		}
		FMSConnection connection = (FMSConnection) connections.remove(sessionId);
		if (connection != null) {
			connection.disconnectAllServices();
		}
	}

	/**
	 * Ends the connection of the current session and forgets what was read for it.
	 */
	public static void clearConnectionData() {
		removeConnection(ESPSessionContext.getSessionId());
		ESPSessionContext.removeSessionAttribute(LOGON_USER);
		ESPSessionContext.removeSessionAttribute(APPROVE_SETTINGS);
		ESPSessionContext.removeSessionAttribute(APPROVE_USER_SETTINGS);
		ESPSessionContext.removeSessionAttribute(FMS_VERSION);
		ESPSessionContext.removeSessionAttribute(DSB_LICENSED);
		ESPSessionContext.removeSessionAttribute("lggdnsrdtbn#");
		ESPSessionContext.removeSessionAttribute("actvsrdtbn#");
	}

	public static String getSystem() {
		return FMSDBConfigProperties.getSystem();
	}

	public static String getLogonUserId() {
		return (String) ESPSessionContext.getSessionAttribute(LOGON_USER);
	}

	public static String getLogonUserName() {
		RetrieveUserSettingsAllBean bean = getRetrieveUserSettingsAllBean();
		return bean == null ? getLogonUserId() : bean.getGebruikerNaam();
	}

	/**
	 * @return the user the session approves for; the logon user when there is no connection
	 */
	public static String getActiveUserId() {
		FMSConnection connection = getConnection();
		if (connection == null || connection.getActiveUser() == null) {
			return getLogonUserId();
		}
		return connection.getActiveUser();
	}

	/**
	 * The user the session approves for (the logon user or one it replaces).
	 */
	public static void setActiveUser(String user) throws Exception {
		getAS400Connection().setActiveUser(user);
	}

	/**
	 * The session works on behalf of this user from now on; the FMS job switches to that user.
	 */
	public static void setActiveUser(User user) throws Exception {
		FMSConnection connection = getAS400Connection();
		String previousUser = connection.getActiveUser();
		connection.setActiveUser(user.getUserId());
		if (!user.getUserId().equalsIgnoreCase(connection.getUserId())
				|| (previousUser != null && !previousUser.equalsIgnoreCase(connection.getUserId()))) {
			switchUser(user.getUserId());
		}
	}

	/**
	 * The FMS job works for the logon user again.
	 */
	public static void switchUserToOriginalUser() throws Exception {
		FMSConnection connection = getAS400Connection();
		connection.setActiveUser(connection.getUserId());
		switchUser(connection.getUserId());
	}

	private static void switchUser(String user) throws Exception {
		FMSSwitchUser api = new EkscxfrAdapter(getAS400Connection());
		api.setGebruiker(user);
		api.invoke(null);
	}

	public static UserDataBean getLogonUserDataBean() {
		return (UserDataBean) ESPSessionContext.getSessionAttribute("fms_logon_user_data_bean");
	}

	public static void setLogonUserDataBean(UserDataBean userDataBean) {
		ESPSessionContext.setSessionAttribute("fms_logon_user_data_bean", userDataBean);
	}

	public static UserDataBean getActiveUserDataBean() {
		return (UserDataBean) ESPSessionContext.getSessionAttribute("actvsrdtbn#");
	}

	public static RetrieveUserSettingsAllBean getRetrieveUserSettingsAllBean() {
		return (RetrieveUserSettingsAllBean) ESPSessionContext.getSessionAttribute("lggdnsrdtbn#");
	}

	/**
	 * The abbreviations and names of the five master codes come with the settings of the logon
	 * user.
	 */
	public static RetrieveUserSettingsAllBean getMasterDataSettingsBean() {
		return getRetrieveUserSettingsAllBean();
	}

	public static ApproveSettingsBean getApproveSettingsBean() {
		return (ApproveSettingsBean) ESPSessionContext.getSessionAttribute(APPROVE_SETTINGS);
	}

	public static void setApproveSettingsBean(ApproveSettingsBean approveSettingsBean) {
		ESPSessionContext.setSessionAttribute(APPROVE_SETTINGS, approveSettingsBean);
	}

	public static ApproveUserSettingsBean getApproveUserSettingsBean() {
		return (ApproveUserSettingsBean) ESPSessionContext.getSessionAttribute(APPROVE_USER_SETTINGS);
	}

	public static void setApproveUserSettingsBean(ApproveUserSettingsBean approveUserSettingsBean) {
		ESPSessionContext.setSessionAttribute(APPROVE_USER_SETTINGS, approveUserSettingsBean);
	}

	public static String getOperationArea() {
		FMSConnection connection = getConnection();
		return connection == null ? null : connection.getOperationArea();
	}

	/**
	 * Logs the FMS job on to the operation area (its data library) with the current
	 * administration.
	 */
	public static void changeOperationArea(String operationArea) throws Exception {
		FMSConnection connection = getAS400Connection();
		if (operationArea == null || operationArea.trim().length() == 0) {
			return;
		}
		FmsoainitAdapter api = new FmsoainitAdapter(connection);
		api.setVerzorgingsgebiedCode(operationArea.trim());
		api.setAdministratie(connection.getAdministration());
		api.setOptie("*AANLOG");
		api.invoke(null);
		connection.setOperationArea(operationArea.trim());
		connection.setOperationAreaLibrary(getOperationAreaLibrary(operationArea.trim()));
	}

	/**
	 * Leaves the current operation area and logs on to the one chosen; administration and book
	 * year are chosen anew there.
	 */
	public static void changeOperationAreaAfterSelection(String operationArea) throws Exception {
		FMSConnection connection = getAS400Connection();
		if (connection.getOperationArea().length() > 0) {
			FmsoainitAdapter api = new FmsoainitAdapter(connection);
			api.setVerzorgingsgebiedCode(connection.getOperationArea());
			api.setAdministratie(connection.getAdministration());
			api.setOptie("*AFLOG");
			api.invoke(null);
		}
		connection.setAdministration("");
		connection.setBookyear("");
		changeOperationArea(operationArea);
	}

	/**
	 * Works in this operation area, administration and book year; blank values leave the session
	 * where it is.
	 */
	public static void changeLogon(String operationArea, String administration, String bookyear) throws Exception {
		FMSConnection connection = getAS400Connection();
		if (administration != null && administration.trim().length() > 0) {
			connection.setAdministration(administration.trim());
		}
		if (bookyear != null && bookyear.trim().length() > 0) {
			connection.setBookyear(bookyear.trim());
		}
		if (operationArea != null && operationArea.trim().length() > 0 && !operationArea.trim().equals(connection.getOperationArea())) {
			changeOperationArea(operationArea);
		}
	}

	private static String getOperationAreaLibrary(String operationArea) throws Exception {
		RetrieveOperationArea api = RetrieveOperationAreaFactory.getInstance();
		api.setGebruiker("");
		api.setAlleenGeautoriseerd("N");
		api.invoke();
		for (int i = 0; i < api.getAantalRecordsOpgehaald().intValue(); i++) {
			RetrieveOperationAreaBean bean = new RetrieveOperationAreaBean(api, i);
			if (operationArea.equals(bean.getVerzorgingsgebied().trim())) {
				return bean.getVerzGebBibliotheekNaam().trim();
			}
		}
		return operationArea;
	}

	public static String getAdministration() {
		FMSConnection connection = getConnection();
		return connection == null ? null : connection.getAdministration();
	}

	public static void setAdministration(String administration) throws Exception {
		getAS400Connection().setAdministration(administration);
	}

	public static String getBookyear() {
		FMSConnection connection = getConnection();
		return connection == null ? null : connection.getBookyear();
	}

	public static void setBookyear(String bookyear) throws Exception {
		getAS400Connection().setBookyear(bookyear);
	}

	/**
	 * Runs a CL command in the FMS job; a failing command is an error with the host's messages.
	 */
	public static void runCommand(String command) throws Exception {
		CommandCall commandCall = new CommandCall(getAS400Connection());
		if (!commandCall.run(command)) {
			StringBuffer message = new StringBuffer(command);
			AS400Message[] messages = commandCall.getMessageList();
			for (int i = 0; messages != null && i < messages.length; i++) {
				message.append(" ").append(messages[i].getID()).append(": ").append(messages[i].getText());
			}
			throw new UserMessageException(message.toString());
		}
	}

	/**
	 * Checks that the host runs the FMS release this application needs. The release found is
	 * kept for the session.
	 */
	public static void checkIfValidFMSVersion(String module, String moduleName, String applicationVersion, String requiredFMSVersion) throws Exception {
		RetrieveFMSVersion api = RetrieveFMSVersionFactory.getInstance();
		api.invoke();
		String release = api.getVersieReleasenummer() == null ? "" : api.getVersieReleasenummer().trim();
		ESPSessionContext.setSessionAttribute(FMS_VERSION, release);
		if (!requiredFMSVersion.equals(release)) {
			throw new UserMessageException(moduleName + " (" + module + ") " + applicationVersion + ": "
					+ ESPTranslationContext.getTranslationHelper().translate("msg-fms-version-not-valid") + " " + requiredFMSVersion + " <> " + release);
		}
	}

	public static String getFMSVersieReleasenummer() throws Exception {
		String release = (String) ESPSessionContext.getSessionAttribute(FMS_VERSION);
		if (release == null) {
			RetrieveFMSVersion api = RetrieveFMSVersionFactory.getInstance();
			api.invoke();
			release = api.getVersieReleasenummer() == null ? "" : api.getVersieReleasenummer().trim();
			ESPSessionContext.setSessionAttribute(FMS_VERSION, release);
		}
		return release;
	}

	/**
	 * The dossier module (DSB) is licensed when FMS answers its module authorisation without an
	 * error; the answer is kept in the session (DSB_LICENSED).
	 */
	public static boolean getDSBLicensed() throws Exception {
		Boolean licensed = (Boolean) ESPSessionContext.getSessionAttribute(DSB_LICENSED);
		if (licensed == null) {
			RetrieveModuleAutorisatie api = RetrieveModuleAutorisatieFactory.getInstance();
			api.setPakketModule("DSB");
			api.invoke();
			licensed = Boolean.valueOf(api.getSoortFout().equals(""));
			ESPSessionContext.setSessionAttribute(DSB_LICENSED, licensed);
		}
		return licensed.booleanValue();
	}

	/**
	 * The viewer address of a scanned invoice, with the content manager user the viewer logs on
	 * with.
	 */
	public static RetrieveFMSUrlForShowingInvoice getFMSUrlShowInvoice(String documentID) throws Exception {
		RetrieveFMSUrlForShowingInvoice api = new EkraxfrAdapter(getAS400Connection());
		api.setIMGDocumentID(documentID);
		api.invoke(null);
		return api;
	}

	/**
	 * The external address of a scanned invoice (getURLExternOmgesleuteld), when the document
	 * lives outside the content manager.
	 */
	public static RetrieveFMSUrlForShowingInvoice getFMSUrlExtInvoice(String documentID) throws Exception {
		return getFMSUrlShowInvoice(documentID);
	}

	public static RetrieveDossierUrl getDossierUrl(RetrieveInvoiceBean invoice, String soortUrl) throws Exception {
		return getDossierUrl(invoice.getAdministratie(), invoice.getRelStamkode(), invoice.getRelatie(), invoice.getFKKPFaktuurStuknummer(), soortUrl);
	}

	public static RetrieveDossierUrl getDossierUrl(RetrieveInvoiceGrafiekenBean invoice, String soortUrl) throws Exception {
		return getDossierUrl(invoice.getAdministratie(), invoice.getRelStamkode(), invoice.getRelatie(), invoice.getFKKPFaktuurStuknummer(), soortUrl);
	}

	public static RetrieveDossierUrl getDossierUrl(RetrieveApprovedInvoiceAllInOneBean invoice, String soortUrl) throws Exception {
		return getDossierUrl(invoice.getAdministratie(), invoice.getRelStamkode(), invoice.getRelatie(), invoice.getFKKPFaktuurStuknummer(), soortUrl);
	}

	private static RetrieveDossierUrl getDossierUrl(String administratie, String relStamkode, String relatie, java.math.BigDecimal faktuurnummer, String soortUrl) throws Exception {
		RetrieveDossierUrl api = RetrieveDossierUrlFactory.getInstance();
		api.setApplicatie("OAP");
		api.setAdministratie(administratie);
		api.setRelStamkode(relStamkode);
		api.setRelatie(relatie);
		api.setFaktuurnummerOnbase(faktuurnummer);
		api.setSoortUrl(soortUrl);
		api.invoke(null);
		return api;
	}

	/**
	 * The decimal separator followed by the grouping separator of the session's locale, as
	 * NumberHelper takes them.
	 */
	public static String getAmountPunctuation() {
		Locale locale = ESPTranslationContext.getLocale();
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale == null ? Locale.getDefault() : locale);
		return "" + symbols.getDecimalSeparator() + symbols.getGroupingSeparator();
	}

	public static FMSFormatter getAmountFormatter() {
		return amountFormatter;
	}

	public static FMSFormatter getQuantityFormatter() {
		return quantityFormatter;
	}

	public static int getQuantityDecimals() {
		return QuantityFormatter.DECIMALS;
	}

	/**
	 * 10 to the power of the quantity decimals: a price times a stored quantity divided by it is
	 * an amount.
	 */
	public static long getQuantityDecimalCorrectionFactor() {
		long factor = 1;
		for (int i = 0; i < getQuantityDecimals(); i++) {
			factor = factor * 10;
		}
		return factor;
	}

	/**
	 * The common library of the FMS applications, where their own tables are.
	 */
	public static DBData getDBDataCommonLibrary() {
		return createDBDataForLibrary(FMSDBConfigProperties.getSchema());
	}

	/**
	 * The data library of the current operation area.
	 */
	public static DBData getDBDataOperationAreaLibrary() throws Exception {
		return createDBDataForLibrary(getAS400Connection().getOperationAreaLibrary());
	}

	public static DBData createDBDataForLibrary(String library) {
		return new DBData(FMSDBConfigProperties.APPLICATION, FMSDBConfigProperties.APPLICATION + "_" + library, FMSDBConfigProperties.getJDBCDriver(),
				FMSDBConfigProperties.getURL(), library, FMSDBConfigProperties.getUser(), FMSDBConfigProperties.getPassword());
	}
}
