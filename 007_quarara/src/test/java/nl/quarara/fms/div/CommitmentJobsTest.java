package nl.quarara.fms.div;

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
import nl.quarara.jsql.sql.DBConnectionPool;

import org.junit.Test;

/**
 * Jobs of FMS commitments, run from the screens as a budget holder would (behind the licence
 * check: the logged-in state is built directly), on the master data of the stand-in FMS.
 */
public class CommitmentJobsTest {

	@Test
	public void aCommitmentIsEnteredWithALineCodedOnCheckedDimensions() throws Exception {
		String userId = "DV" + (System.currentTimeMillis() % 100000000L);
		FMSBrowser browser = new FMSBrowser("div", userId);
		new FMSDBManager().init(DBConnectionPool.getInstance(FMSConnectionHelper.getDBDataCommonLibrary()));
		Setting setting;
		try {
			setting = SettingManagerFactory.getInstance().findByPrimaryKey("100");
		} catch (Exception e) {
			SettingDataBean settingBean = new SettingDataBean();
			settingBean.setAdministration("100");
			setting = SettingManagerFactory.getInstance().create(settingBean);
		}
		setting.setUseVAT("0");
		setting.setDimension1Dvi("1");
		setting.setDimension1Description("Rekening");
		setting.setDimension2Dvi("1");
		setting.setDimension2Description("Kostenplaats");
		UserDataBean bean = new UserDataBean();
		bean.setUserId(userId);
		bean.setName("Jan Jansen");
		bean.setRole(2);
		bean.setBudgetHolder("1");
		bean.setOperationArea("001");
		User user = UserHelper.getUserManager().create(bean);
		user.addAuthorizations(user);
		try {
			assertTrue(browser.open(MainAdapter.class.getName(), "main").contains("Gemeente Voorbeeld"));
			browser.clickRow("Gemeente Voorbeeld");
			browser.click("Add");
			String list = browser.click("Save", browser.field("Description"), "Kantoorpapier", browser.field("E-mail"), "inkoop@example.com");
			assertTrue(list, list.contains("Kantoorpapier"));
			browser.clickRow("Kantoorpapier");
			browser.click("Add line");
			String wrong = browser.click("Save", browser.field("Description"), "Papier A4", browser.field("Quantity"), "10", browser.field("Price"),
					"4.50", browser.field("Rekening"), "9999", browser.field("Kostenplaats"), "110");
			assertTrue(wrong, wrong.contains("New commitment line"));
			String lines = browser.click("Save", browser.field("Rekening"), "4100");
			assertTrue(lines, lines.contains("Papier A4 10.000 4.50 45.00"));
			list = browser.click("Save commitment");
			assertTrue(list, list.contains("Kantoorpapier 45.00"));
		} finally {
			UserHelper.deleteUser(user);
		}
	}
}
