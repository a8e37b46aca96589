/*
 * Builds a TabbedPanel of two tabs, each holding one field with a recognisable value, and checks
 * which tab's content the HTML holds. At first only the first tab's content is rendered. Posting
 * the second tab's activate action as esp_aid makes that tab active, and the next render holds
 * only its field value.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A tabbed panel shows the content of its active tab and switches tabs when a tab title is
 * clicked.
 */
public class TabbedPanelTest {

	@Test
	public void tabbedPanelSwitchesTabs() throws Exception {
		Tab general = new Tab("general");
		Field name = new Field("name").setValue("first-tab-value");
		general.add(name);
		Tab details = new Tab("details");
		Field remark = new Field("remark").setValue("second-tab-value");
		details.add(remark);
		TabbedPanel tabs = new TabbedPanel();
		tabs.add(general);
		tabs.add(details);
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(tabs);

		String html = request.render();
		assertTrue(html.contains("first-tab-value"));
		assertFalse(html.contains("second-tab-value"));
		// The inactive tab's activate action id is already in the HTML, so the tab title can be
		// clicked.
		assertTrue(html.contains(details.getActivateAction().getId()));

		request.post("esp_aid", details.getActivateAction().getId());
		assertEquals("details", tabs.getActiveTabName());
		html = request.render();
		assertFalse(html.contains("first-tab-value"));
		assertTrue(html.contains("second-tab-value"));
	}
}
