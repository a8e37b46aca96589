package nl.braravel.billing.adapters;

import com.ibm.as400.access.AS400;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.dbhelpers.GebruikerHelper;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.fak.algemeen.db.Gebruiker;
import nl.braravel.fak.algemeen.db.GebruikerManagerFactory;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.session.FAKSessionBean;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.quarara.esp.adapter.AbstractLoginAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.jsql.exception.FinderException;

/**
 * The login of the billing application: the user signs on to the host (IBM i) with the user
 * profile and password, and must be a user of FAK (its user file) or the FAK system administrator.
 * The session then gets the values of the user: the usage group and year of the last session, and
 * the administration of that usage group.
 */
public class BillingLoginAdapter extends AbstractLoginAdapter {

	private static final long serialVersionUID = 1L;

	/**
	 * The host the application works on (system property billing.system; none: the local host).
	 */
	public static String getSystemName() {
		return System.getProperty("billing.system", "localhost");
	}

	/**
	 * The library of the FAK files (system property billing.datalibrary, default FAKDTA).
	 */
	public static String getDataLibrary() {
		return System.getProperty("billing.datalibrary", "FAKDTA");
	}

	public BillingLoginAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	protected boolean isValidUserPasswordCombination(String user, String password) throws Exception {
		if (user.length() == 0 || password.length() == 0) {
			return false;
		}
		BillingConnection connection = new BillingConnection(getSystemName(), user.toUpperCase(), password);
		try {
			connection.connectService(AS400.COMMAND);
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			connection.disconnectAllServices();
		}
	}

	protected boolean isValidUser(String user) throws Exception {
		String code = user.toUpperCase();
		if (GebruikerHelper.isFAKSYSBEH(code)) {
			return true;
		}
		return getGebruiker(code) != null;
	}

	private static Gebruiker getGebruiker(String code) throws Exception {
		try {
			return GebruikerManagerFactory.getInstance().findByPrimaryKey(code);
		} catch (FinderException e) {
			return null;
		}
	}

	protected void completeLogin(String user) throws Exception {
		String code = user.toUpperCase();
		BillingConnectionHelper.closeAS400Connection();
		FAKSessionBean sessionBean = BillingConnectionHelper.getOrCreateFAKSessionBean();
		sessionBean.setGebruikersCode(code);
		sessionBean.setPassword(getPasswordField().getValue());
		// the reference fields on the master data of FMS call FMS with the FMS connection of the session
		FMSConnectionHelper.setLogonUser(code, getPasswordField().getValue());
		sessionBean.setSystem(getSystemName());
		sessionBean.setBillingDataLibrary(getDataLibrary());
		Gebruiker gebruiker = getGebruiker(code);
		if (gebruiker != null) {
			sessionBean.setDataOmgeving(gebruiker.getVorigVerzGebied().trim());
			sessionBean.setGebruiksgroepCode(gebruiker.getVorigGebrGroep().trim());
			sessionBean.setGebruiksgroepBoekjaar(gebruiker.getVorigBoekjaar().trim());
			if (sessionBean.getGebruiksgroepCode().length() > 0) {
				Gebruiksgroep gebruiksgroep = GebruiksgroepHelper.getGebruiksgroep(sessionBean.getGebruiksgroepCode());
				if (gebruiksgroep != null) {
					sessionBean.setAdministratieCode(gebruiksgroep.getAdmAdministratieNummer());
				}
			}
		}
		getPasswordField().setValue("");
		if (sessionBean.getGebruiksgroepCode().length() > 0) {
			ApiHelper.loginFAK(BillingConnectionHelper.getAS400Connection(), sessionBean, "*AANLOG");
		}
		setMenuBar(dataObject, (MenuBar) getSharedMenuBar());
	}

	/**
	 * Signs the session off from FAK and the host before the login screen is shown again.
	 */
	public void logoffCompleted() throws Exception {
		if (BillingConnectionHelper.getFAKSessionBean() != null) {
			ApiHelper.logoutFAK();
			BillingConnectionHelper.closeAS400Connection();
			FMSConnectionHelper.clearConnectionData();
		}
		super.logoffCompleted();
	}
}
