package nl.braravel.billing.adapters;

import com.ibm.as400.access.AS400;

import nl.braravel.billing.BillingApplication;
import nl.braravel.billing.configuration.ApplicationConfiguration;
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
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.jsql.UserSettings;
import nl.quarara.jsql.exception.FinderException;

/**
 * The login of the billing application: the user signs on to the host (IBM i) with the user
 * profile and password, FAK must hold a licence there, and the user must be a user of FAK (its
 * user file) or the FAK system administrator.
 * The session then gets the values of the user: the usage group and year of the last session, and
 * the administration of that usage group.
 */
public class BillingLoginAdapter extends AbstractLoginAdapter {

	private static final long serialVersionUID = 1L;

	/**
	 * The host the application works on: the system of the application settings, else system
	 * property billing.system (none: the local host).
	 */
	public static String getSystemName() throws Exception {
		if (ApplicationConfiguration.getInstance().systemProvided()) {
			return ApplicationConfiguration.getInstance().getSystem().trim();
		}
		return System.getProperty("billing.system", "localhost");
	}

	/**
	 * The library of the FAK files (system property billing.datalibrary, default FAKDTA).
	 */
	public static String getDataLibrary() {
		return System.getProperty("billing.datalibrary", "FAKDTA");
	}

	/**
	 * The module of FAK's licence that the login asks for.
	 */
	static final String LICENCE_MODULE = "BIL";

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

	/**
	 * FAK's licence on the host comes first (a refusal is shown on the login screen, a warning is
	 * kept in the session); then the user must be a user of FAK or its system administrator.
	 */
	protected boolean isValidUser(String user) throws Exception {
		String code = user.toUpperCase();
		BillingConnectionHelper.closeAS400Connection();
		FAKSessionBean sessionBean = BillingConnectionHelper.getOrCreateFAKSessionBean();
		sessionBean.setGebruikersCode(code);
		sessionBean.setPassword(getPasswordField().getValue());
		sessionBean.setSystem(getSystemName());
		try {
			ApiHelper.checkAndPromptLicence(dataObject, LICENCE_MODULE);
		} catch (Exception e) {
			BillingConnectionHelper.closeAS400Connection();
			sessionBean.setPassword("");
			throw e;
		}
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
		String password = getPasswordField().getValue();
		getPasswordField().setValue("");
		openSession(user.toUpperCase(), password);
		setMenuBar(dataObject, (MenuBar) getSharedMenuBar());
	}

	/**
	 * The session of a user that the login let in: the values of the user (the usage group and
	 * year of the last session, the administration of that usage group), signed on to FAK in that
	 * usage group and to FMS in that administration. The user's own settings (e.g. the layouts of
	 * the screens) are kept in billing's database.
	 */
	public static void openSession(String code, String password) throws Exception {
		ESPSessionContext.setSettingStore(new UserSettings(BillingApplication.APPLICATION_NAME, code));
		BillingConnectionHelper.closeAS400Connection();
		FAKSessionBean sessionBean = BillingConnectionHelper.getOrCreateFAKSessionBean();
		sessionBean.setGebruikersCode(code);
		sessionBean.setPassword(password);
		// the reference fields on the master data of FMS call FMS with the FMS connection of the session
		FMSConnectionHelper.setLogonUser(code, password);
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
		if (sessionBean.getGebruiksgroepCode().length() > 0) {
			ApiHelper.loginFAK(BillingConnectionHelper.getAS400Connection(), sessionBean, "*AANLOG");
		}
		if (sessionBean.getAdministratieCode().length() > 0) {
			ApiHelper.loginAdministratie(sessionBean.getAdministratieCode());
		}
	}

	/**
	 * Signs the session off from FMS, FAK and the host before the login screen is shown again.
	 */
	public void logoffCompleted() throws Exception {
		FAKSessionBean sessionBean = BillingConnectionHelper.getFAKSessionBean();
		if (sessionBean != null) {
			if (sessionBean.getAdministratieCode().length() > 0) {
				ApiHelper.logoutAdministratie(sessionBean.getAdministratieCode());
			}
			ApiHelper.logoutFAK();
			BillingConnectionHelper.closeAS400Connection();
			FMSConnectionHelper.clearConnectionData();
		}
		super.logoffCompleted();
	}
}
