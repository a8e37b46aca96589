package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A menu of the menu bar and an entry of the task bar start their actions: the click posts the
 * id of the action, which names the page and method ESP calls.
 */
public class MenuTest {

	@Test
	public void menuAndTaskBarStartTheirActions() throws Exception {
		Menu menu = new Menu("maintenance");
		Action users = new Action("users").setAdapter("nl.example.UserAdapter").setMethod("show");
		menu.addMenuItem(users);
		menu.addMenuItem(new Separator());
		MenuBar menuBar = new MenuBar();
		menuBar.addMenu(menu);
		TaskBar taskBar = new TaskBar();
		Action task = new Action("invoices", "nl.example.InvoiceAdapter~3", "resume");
		taskBar.addAction(task);
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(menuBar);
		request.screen.addObject(taskBar);

		String html = request.render();
		assertTrue(html, html.contains("data-page=\"nl.example.UserAdapter\""));
		assertTrue(html, html.contains("data-method=\"resume\""));

		assertFalse(request.post("esp_aid", users.getId()));
		assertSame(users, request.dataObject.getExecutedActionObject());
		assertEquals("nl.example.UserAdapter", request.dataObject.getExecutedActionObject().getPageid());
		assertFalse(request.post("esp_aid", task.getId()));
		assertEquals("resume", request.dataObject.getExecutedActionObject().getMethod());
		assertSame(users, menuBar.getAction("users", true));
	}
}
