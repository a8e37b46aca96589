/*
 * Each test starts logged on as a new role 1 user with administration "100" picked on the main
 * screen, opens one maintenance adapter directly and saves through its screen. The stored result
 * is then read back through the manager or helper, not from the page alone. setUp makes sure the
 * setting of administration "100" exists, and tearDown deletes the user.
 */
package nl.quarara.fms.div;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import nl.quarara.fms.FMSBrowser;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.FMSDBManager;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingDataBean;
import nl.quarara.fms.common.db.SettingManagerFactory;
import nl.quarara.fms.common.db.User;
import nl.quarara.fms.common.db.UserDataBean;
import nl.quarara.fms.common.dbhelpers.UserHelper;
import nl.quarara.fms.div.adapters.MainAdapter;
import nl.quarara.fms.div.adapters.SettingAdapter;
import nl.quarara.fms.div.adapters.TextsAndSettingsAdapter;
import nl.quarara.fms.div.adapters.UserAdapter;
import nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.sql.DBConnectionPool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Jobs of the administrator of FMS commitments, from the maintenance menu (behind the licence
 * check: the logged-in state is built directly): users, the settings of an administration and
 * the texts of the order form.
 */
public class MaintenanceJobsTest {

	private String userId;
	private User user;
	private FMSBrowser browser;

	@Before
	public void setUp() throws Exception {
		// Clock digits as in the other tests; the "MT" prefix keeps these ids apart.
		userId = "MT" + (System.currentTimeMillis() % 100000000L);
		browser = new FMSBrowser("div", userId);
		new FMSDBManager().init(DBConnectionPool.getInstance(FMSConnectionHelper.getDBDataCommonLibrary()));
		UserDataBean bean = new UserDataBean();
		bean.setUserId(userId);
		bean.setName("Beheerder");
		bean.setRole(1);
		bean.setBudgetHolder("1");
		bean.setOperationArea("001");
		user = UserHelper.getUserManager().create(bean);
		// Authorized for himself, so the main screen lists his administrations.
		user.addAuthorizations(user);
		// The logon bean stands in for the login.
		browser.setLogonUserDataBean(user.getUserDataBean());
		try {
			SettingManagerFactory.getInstance().findByPrimaryKey("100");
		} catch (FinderException e) {
			SettingDataBean setting = new SettingDataBean();
			setting.setAdministration("100");
			SettingManagerFactory.getInstance().create(setting);
		}
		// The administration is picked before each test opens its screen.
		browser.open(MainAdapter.class.getName(), "main");
		browser.clickRow("Gemeente Voorbeeld");
	}

	@After
	public void tearDown() throws Exception {
		UserHelper.deleteUser(user);
	}

	@Test
	public void aUserIsAddedOnTheUsersScreen() throws Exception {
		// "N" plus the digits: "MT12345" gives "N12345".
		String newUser = "N" + userId.substring(2);
		browser.open(UserAdapter.class.getName(), "main");
		browser.click("New");
		String users = browser.click("Save", browser.field("User"), newUser, browser.field("Name"), "Kees Klaassen", browser.field("Role"), "2");
		assertTrue(users, users.contains(newUser + " Kees Klaassen"));
		// Read back from the manager, so the stored role is checked, not just the list.
		User added = UserHelper.getUserManager().findByPrimaryKey(newUser);
		assertEquals(2, added.getRole());
		// Deleted here; tearDown only removes the logged-on user.
		UserHelper.deleteUser(added);
	}

	@Test
	public void theSettingsOfAnAdministrationAreChangedOnTheSettingsScreen() throws Exception {
		browser.open(SettingAdapter.class.getName(), "main");
		browser.clickRow("Gemeente Voorbeeld");
		// Values go to the fields found by their labels.
		browser.click("Save", browser.field("Use VAT"), "1", browser.field("Description of dimension 1"), "Grootboek");
		Setting setting = SettingManagerFactory.getInstance().findByPrimaryKey("100");
		assertEquals("1", setting.getUseVAT());
		assertEquals("Grootboek", setting.getDimension1Description());
		// Sets the VAT flag back to "0" on the found setting.
		setting.setUseVAT("0");
	}

	@Test
	public void theTextsOfTheOrderFormAreChangedOnTheTextsScreen() throws Exception {
		browser.open(TextsAndSettingsAdapter.class.getName(), "main");
		// OK saves; the text carries the user id, so an older value cannot pass the check.
		browser.click("OK", browser.field("Header text"), "Geachte leverancier, " + userId);
		// Read back through the helper for "0".
		assertEquals("Geachte leverancier, " + userId, TextsAndSettingsHelper.getOrderHeaderText("0"));
	}
}
