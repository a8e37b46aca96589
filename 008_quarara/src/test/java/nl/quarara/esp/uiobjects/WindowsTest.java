/*
 * Tests the window classes by adding each one to a ScreenRequest's screen, rendering it and
 * posting one of its buttons, found by name. A confirmation window runs its action only on "yes".
 * Each of the three message windows renders with its own style class. After its answer button is
 * posted, each window is gone from the screen. One test renders an action's confirmation text
 * under a Dutch locale set on ESPUserContext and resets it afterwards.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPUserContext;

import org.junit.Test;

/**
 * A confirmation window asks and acts on the answer; an error, warning and info window shows its
 * message until it is closed.
 */
public class WindowsTest {

	/**
	 * Returns null when no action has that name, which then fails at getId().
	 */
	private static Action getAction(Window window, String label) {
		return (Action) window.getUIOBjectByName(Action.class, label, true);
	}

	@Test
	public void confirmationWindowActsOnTheAnswer() throws Exception {
		// Counter kept in an array so the anonymous action can change it.
		final int[] deleted = { 0 };
		Action delete = new Action("delete") {
			public boolean execute(DataObject object) {
				deleted[0]++;
				// Returning true makes ScreenRequest report the click as handled by the action
				// itself.
				return true;
			}
		};
		ScreenRequest request = new ScreenRequest();
		ConfirmationWindow window = new ConfirmationWindow("question-are-you-sure", delete);
		request.screen.addObject(window);
		assertTrue(request.render().contains("question-are-you-sure"));
		// "No" leaves the count at 0 and still removes the window.
		request.post("esp_aid", getAction(window, "button-no").getId());
		assertEquals(0, deleted[0]);
		assertNull(request.screen.getFirstUIObject(Window.class, null, false));

		// A new window is needed because the first one was removed from the screen.
		window = new ConfirmationWindow("question-are-you-sure", delete);
		request.screen.addObject(window);
		request.post("esp_aid", getAction(window, "button-yes").getId());
		assertEquals(1, deleted[0]);
		assertNull(request.screen.getFirstUIObject(Window.class, null, false));
	}

	@Test
	public void anActionAsksItsConfirmationInTheLanguageOfTheUser() throws Exception {
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(new Action("delete").setConfirmationMessage("question-are-you-sure"));
		// The locale is set for the user context as a whole, so the finally block resets it to
		// null and other tests render without it.
		ESPUserContext.setLocale(new Locale("nl"));
		try {
			assertTrue(request.render().contains("data-confirm=\"Weet u het zeker?\""));
		} finally {
			ESPUserContext.setLocale(null);
		}
	}

	@Test
	public void errorWarningAndInfoWindowsShow() throws Exception {
		Window[] windows = { new ErrorWindow("error", "msg-nothing-selected"), new WarningWindow("msg-to-much-invoices"),
				new InfoWindow("confirmation", "msg-saved") };
		String[] types = { "esp-error", "esp-warning", "esp-info" };
		// A fresh request for each window, so one window's HTML cannot satisfy the checks of the
		// next.
		for (int i = 0; i < windows.length; i++) {
			ScreenRequest request = new ScreenRequest();
			request.screen.addObject(windows[i]);
			String html = request.render();
			assertTrue(html, html.contains("esp-window"));
			assertTrue(html, html.contains(types[i]));
			request.post("esp_aid", getAction(windows[i], "button-ok").getId());
			assertFalse(request.render().contains("esp-window"));
		}
	}
}
