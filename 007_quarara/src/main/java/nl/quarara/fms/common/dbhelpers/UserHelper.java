package nl.quarara.fms.common.dbhelpers;

import java.util.ArrayList;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserManager;
import nl.quarara.fms.common.db.UserManagerFactory;

/**
 * Access to the users of the commitments application, kept in the common library.
 */
public class UserHelper {

	public static UserManager getUserManager() throws Exception {
		return UserManagerFactory.getInstance(FMSConnectionHelper.getDBDataCommonLibrary());
	}

	/**
	 * Deletes the user after the authorizations (other users it may act for) are taken away.
	 */
	public static void deleteUser(User user) throws Exception {
		ArrayList authorizations = new ArrayList(user.getAuthorizationsCollection(null));
		if (!authorizations.isEmpty()) {
			user.removeAuthorizations(authorizations);
		}
		user.delete();
	}
}
