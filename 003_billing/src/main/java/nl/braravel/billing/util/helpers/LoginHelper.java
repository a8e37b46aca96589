package nl.braravel.billing.util.helpers;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.session.FAKSessionBean;

/**
 * Signs the session on to FAK for the data environment, usage group and book year of the session
 * values, so that the FAK files of that usage group are the ones read; and signs it off again.
 */
public class LoginHelper {

	public static void setOverrides(FAKSessionBean sessionBean) throws Exception {
		ApiHelper.loginFAK(BillingConnectionHelper.getAS400Connection(), sessionBean, "*AANLOG", false);
	}

	public static void logoutFAK() throws Exception {
		ApiHelper.logoutFAK();
	}
}
