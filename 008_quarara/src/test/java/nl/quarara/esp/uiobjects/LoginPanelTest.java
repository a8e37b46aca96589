package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import nl.quarara.esp.dataobject.DataObject;

/**
 * The message a login action sets stays on the login panel, though the click removes the
 * messages of the screen first.
 */
public class LoginPanelTest {

	@Test
	public void failedLoginShowsItsMessage() throws Exception {
		final LoginPanel[] panel = { null };
		Action login = new Action("login") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject object) {
				panel[0].setMessage("msg-login-failed");
				return true;
			}
		};
		panel[0] = new LoginPanel(new Field("user"), new Field("password", Field.TYPE_PASSWORD), login);
		panel[0].setMessage("msg-login-welcome");
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(panel[0]);
		assertTrue(request.render().contains("msg-login-welcome"));

		request.post("esp_aid", login.getId());
		assertEquals(1, request.messages().size());
		assertTrue(request.render().contains("msg-login-failed"));
	}
}
