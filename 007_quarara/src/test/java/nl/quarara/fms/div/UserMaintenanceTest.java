package nl.quarara.fms.div;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import nl.quarara.fms.common.FMSTestSession;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.FMSDBManager;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserDataBean;
import nl.quarara.fms.common.dbhelpers.UserHelper;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.sql.DBConnectionPool;

import org.junit.Test;

/**
 * Job: the users of FMS commitments (table of the common library on the local database): a user
 * with his role and authorizations is stored, found by his id and deleted with his
 * authorizations.
 */
public class UserMaintenanceTest {

	private static User find(String userId) throws Exception {
		try {
			return UserHelper.getUserManager().findByPrimaryKey(userId);
		} catch (FinderException e) {
			return null;
		}
	}

	@Test
	public void storesFindsAndDeletesAUser() throws Exception {
		FMSTestSession.logon("beheer");
		// the tables of the FMS applications (fms_db_manager is to name FMSDBManager)
		new FMSDBManager().init(DBConnectionPool.getInstance(FMSConnectionHelper.getDBDataCommonLibrary()));
		String userId = "T" + (System.currentTimeMillis() % 100000000L);
		UserDataBean bean = new UserDataBean();
		bean.setUserId(userId);
		bean.setName("Test budgethouder");
		bean.setRole(2);
		bean.setBudgetHolder("1");
		User user = UserHelper.getUserManager().create(bean);
		String otherId = userId + "X";
		User other = UserHelper.getUserManager().create(otherId);
		user.addAuthorizations(other);

		User found = find(userId);
		assertEquals("Test budgethouder", found.getName());
		assertEquals(2, found.getRole());
		assertEquals(1, found.getAuthorizationsCollection(null).size());

		UserHelper.deleteUser(found);
		UserHelper.deleteUser(find(otherId));
		assertNull(find(userId));
	}
}
