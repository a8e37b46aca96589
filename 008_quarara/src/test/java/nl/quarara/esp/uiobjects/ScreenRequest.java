package nl.quarara.esp.uiobjects;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.esp.dataobject.HTMLDataObject;
import nl.quarara.esp.renderer.AjaxRenderer;
import nl.quarara.esp.servlet.Configuration;

/**
 * A screen as ESP keeps it between requests: rendered by the AjaxRenderer, and taking a posted
 * form back the way the ESP servlet does (posted values, then the action of esp_aid with its
 * validation, or the event of a component); a user message ends on the screen as a Message.
 */
class ScreenRequest {
	final Screen screen = new Screen(null);
	HTMLDataObject dataObject;

	String render() {
		StringWriter html = new StringWriter();
		new AjaxRenderer(new Configuration("test", null, ""), screen).render(screen, new PrintWriter(html));
		return html.toString();
	}

	/**
	 * @param parameters name, value, name, value, ...
	 * @return Whether the action handled the click itself (false: the adapter method would run)
	 */
	boolean post(String... parameters) throws Exception {
		Map map = new HashMap();
		for (int i = 0; i < parameters.length; i += 2) {
			String[] old = (String[]) map.get(parameters[i]);
			String[] values = old == null ? new String[1] : java.util.Arrays.copyOf(old, old.length + 1);
			values[values.length - 1] = parameters[i + 1];
			map.put(parameters[i], values);
		}
		dataObject = new HTMLDataObject(new HashMap(), map, null, null, null);
		dataObject.setUIObject(screen);
		try {
			screen.updateFields(map);
			UIObject target = screen.getUIOBjectById(dataObject.getString("esp_aid"));
			if (target instanceof Action) {
				Action action = (Action) target;
				dataObject.setExecutedAction(action);
				if (action.isValidationEnabled())
					screen.validateAll();
				if (action.isRemoveScreenMessagesOnExecution())
					dataObject.removeMessages();
				return action.execute(dataObject);
			}
			if (target != null)
				target.invoke(map);
			return true;
		} catch (UserMessageCollection e) {
			Throwable[] messages = e.getThrowables();
			for (int i = 0; i < messages.length; i++)
				screen.addObject(new Message(messages[i].getMessage(), Message.TYPE_ERROR));
			return true;
		} catch (UserMessageException e) {
			screen.addObject(new Message(e.getMessage(), Message.TYPE_ERROR));
			return true;
		}
	}

	java.util.ArrayList messages() {
		return screen.getUIObjects(Message.class, true);
	}
}
