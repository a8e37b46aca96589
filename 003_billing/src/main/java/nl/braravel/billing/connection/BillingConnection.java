package nl.braravel.billing.connection;

import com.ibm.as400.access.AS400;

import nl.braravel.fak.session.FAKProcessBean;
import nl.quarara.jsql.DBData;

/**
 * The host connection of a billing session or of the invoice processor. Besides the sign-on it
 * knows the database of the FAK data library it works in and, for the invoice processor, the
 * session values of the invoice it handles.
 */
public class BillingConnection extends AS400 {

	private static final long serialVersionUID = 1L;

	private DBData dbData;
	private transient FAKProcessBean processBean;

	public BillingConnection(String system, String user, String password) {
		super(system, user, password);
	}

	/**
	 * The database of the FAK data library (verzorgingsgebied) this connection works in.
	 */
	public DBData getDbData() {
		return dbData;
	}

	public void setDbData(DBData dbData) {
		this.dbData = dbData;
	}

	public FAKProcessBean getProcessBean() {
		return processBean;
	}

	/**
	 * Binds the connection with its invoice values to the processing thread, so the helpers that
	 * ask for the session's connection and session values find these.
	 */
	public void setProcessBean(FAKProcessBean processBean) {
		this.processBean = processBean;
		BillingConnectionHelper.setProcessConnection(processBean == null ? null : this);
	}

	public void disconnectAllServices() {
		BillingConnectionHelper.setProcessConnection(null);
		super.disconnectAllServices();
	}
}
