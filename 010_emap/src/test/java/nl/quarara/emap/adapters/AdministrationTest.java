package nl.quarara.emap.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import nl.quarara.emap.EMapBrowser;
import nl.quarara.emap.conversion.ConvertDefinitionFile;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.db.UserManagerFactory;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.util.PropertiesHelper;

import org.junit.Test;

/**
 * The administrator's screens: a setting changed on the properties screen is saved in its file;
 * a user added with a user group (its id added again is refused), the group renamed on the user groups screen; the conversion of
 * the definitions marks a mapping line whose field the kind no longer has as not used.
 */
public class AdministrationTest {

	private long id = 400000 + System.currentTimeMillis() % 90000;

	@Test
	public void settingUserGroupAndDefinitionConversion() throws Exception {
		EMapBrowser browser = new EMapBrowser("APPSYSBEH");
		List settings = PropertiesHelper.getPropertyList(ApplicationProperty.FILENAME);
		try {
			// the choice of the file shows the files by their texts
			assertTrue(browser.open(PropertyAdapter.class.getName(), "main").contains(
					"Application settings (emap_application.properties) E-mail settings (emap_email.properties) Database settings (jsql_config.properties)"));
			browser.clickRow("ClearingPeriod", "Edit");
			assertTrue(browser.click("OK", browser.field("Value"), "45").contains("ClearingPeriod 45"));
			assertEquals("45", ApplicationProperty.getInstance().getClearingPeriod());
		} finally {
			PropertiesHelper.savePropertyList(settings, ApplicationProperty.FILENAME);
		}

		try {
			browser.open(UserProcess.getStartPage(), "show");
			browser.click("New");
			String text = browser.click("OK", browser.field("User"), "U" + id, browser.field("User group"), "G" + id, browser.field("Web services"), "true");
			assertTrue(text, text.contains("U" + id + " false G" + id + " true"));
			// the same user id again is refused, and nothing is stored
			browser.click("New");
			text = browser.click("OK", browser.field("User"), "U" + id, browser.field("User group"), "X" + id);
			assertTrue(text, text.contains("This entry already exists"));
			assertTrue(browser.open(UserGroupMenuProcess.getStartPage(), "show").contains("G" + id + " U" + id));
			browser.clickRow("G" + id, "Edit");
			browser.click("OK", browser.field("User group"), "H" + id);
			assertEquals("H" + id, UserManagerFactory.getInstance().findByPrimaryKey("U" + id).getUserGrpID());
		} finally {
			UserManagerFactory.getInstance().generalDelete("userId='U" + id + "'");
		}

		ActionDataDataBean bean = new ActionDataDataBean();
		bean.setId(id);
		bean.setKind("invoiceFIS");
		bean.setApplication("FIS2000");
		bean.setProcessType("send");
		bean.setDescription("test " + id);
		ActionDataManagerFactory.getInstance().create(bean);
		String[] fields = { "FM Omschrijving", "FM Vervallen veld" };
		for (int i = 0; i < fields.length; i++) {
			MappingDataBean mapping = new MappingDataBean();
			mapping.setActionId(id);
			mapping.setFieldId(i + 1);
			mapping.setFieldType("C");
			mapping.setField(fields[i]);
			MappingManagerFactory.getInstance().create(mapping);
		}
		try {
			String text = browser.open(ConvertDefinitionFile.class.getName(), "convertAction");
			assertTrue(text, text.contains(id + ": FM Vervallen veld niet in gebruik"));
			assertEquals("C", ((Mapping) MappingManagerFactory.getInstance().getCollection(QueryFactory.create("actionId=" + id + " AND fieldId=1")).iterator().next()).getFieldType());
			assertEquals("N", ((Mapping) MappingManagerFactory.getInstance().getCollection(QueryFactory.create("actionId=" + id + " AND fieldId=2")).iterator().next()).getFieldType());
		} finally {
			MappingManagerFactory.getInstance().generalDelete("actionId=" + id);
			ActionDataManagerFactory.getInstance().generalDelete("id=" + id);
		}
	}
}
