package nl.braravel.billing.connection;

import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.dbdata.VerzorgingsgebiedDBData;
import nl.braravel.fak.session.FAKSessionBean;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;

/**
 * Where the billing code finds its host connection and its FAK session values: in the HTTP session
 * of the user, or, for the invoice processor, bound to the processing thread.
 */
public class BillingConnectionHelper {

	static final String SESSION_BEAN = "billing.fak.sessionbean";
	static final String CONNECTION = "billing.as400.connection";

	private static ThreadLocal processConnection = new ThreadLocal();

	static void setProcessConnection(BillingConnection connection) {
		if (connection == null) {
			processConnection.remove();
		} else {
			processConnection.set(connection);
		}
	}

	/**
	 * The FAK session values, or null when the session has none yet.
	 */
	public static FAKSessionBean getFAKSessionBean() {
		BillingConnection connection = (BillingConnection) processConnection.get();
		if (connection != null && connection.getProcessBean() != null) {
			return connection.getProcessBean();
		}
		if (ESPSessionContext.getSession() == null) {
			return null;
		}
		return (FAKSessionBean) ESPSessionContext.getSessionAttribute(SESSION_BEAN);
	}

	public static FAKSessionBean getOrCreateFAKSessionBean() {
		FAKSessionBean sessionBean = getFAKSessionBean();
		if (sessionBean == null) {
			sessionBean = new FAKSessionBean();
			ESPSessionContext.setSessionAttribute(SESSION_BEAN, sessionBean);
		}
		return sessionBean;
	}

	/**
	 * The host connection of the session, signed on with the session's user; made at the first
	 * call.
	 */
	public static BillingConnection getAS400Connection() throws Exception {
		BillingConnection connection = (BillingConnection) processConnection.get();
		if (connection != null) {
			return connection;
		}
		connection = (BillingConnection) ESPSessionContext.getSessionAttribute(CONNECTION);
		if (connection == null) {
			FAKSessionBean sessionBean = getOrCreateFAKSessionBean();
			connection = new BillingConnection(sessionBean.getSystem(), sessionBean.getGebruikersCode(), sessionBean.getPassword());
			connection.setDbData(DBData.getDefaultDBData("verzorgingsgebied"));
			ESPSessionContext.setSessionAttribute(CONNECTION, connection);
		}
		return connection;
	}

	/**
	 * Drops the session's connection, signing it off.
	 */
	public static void closeAS400Connection() {
		BillingConnection connection = (BillingConnection) ESPSessionContext.getSessionAttribute(CONNECTION);
		if (connection != null) {
			connection.disconnectAllServices();
			ESPSessionContext.removeSessionAttribute(CONNECTION);
		}
	}

	/**
	 * A new connection for the invoice processor, signed on with the user that submitted the
	 * invoice and working in the data library the invoice was made in: that of the screens (the
	 * default of the FAK files) when it is that library, else the library reached with the user of
	 * the database settings of the FAK files, or else with that user too.
	 */
	public static BillingConnection createAS400Connection(InvoiceProcess invoiceProcess) throws Exception {
		BillingConnection connection = new BillingConnection(invoiceProcess.getSysteem(), invoiceProcess.getUserID(), invoiceProcess.getPassword());
		DBData screens = DBData.getDefaultDBData("verzorgingsgebied");
		if (screens.getSchema().equalsIgnoreCase(invoiceProcess.getDataBibliotheek().trim())) {
			connection.setDbData(screens);
			return connection;
		}
		String user = DBConfig.getUser("verzorgingsgebied");
		boolean configured = user != null && user.trim().length() > 0;
		connection.setDbData(new VerzorgingsgebiedDBData(invoiceProcess.getSysteem(), invoiceProcess.getDataBibliotheek(), configured ? user
				: invoiceProcess.getUserID(), configured ? DBConfig.getPassword("verzorgingsgebied") : invoiceProcess.getPassword()));
		return connection;
	}
}
