/*
 * Runs one field group and a validating save action through two posts. The first post has a letter
 * in the number and the date 31 February, and the second has valid values. Between the posts the
 * test checks which values were taken, which fields are marked invalid, and that save ran only the
 * second time.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import nl.quarara.esp.dataobject.DataObject;

import org.junit.Test;

/**
 * A form of fields shows its values, takes typed values back and rejects a letter in a number or
 * a wrong date with its message.
 */
public class FormTest {

	@Test
	public void formShowsTakesBackAndRejects() throws Exception {
		ScreenRequest request = new ScreenRequest();
		final boolean[] saved = { false };
		Field name = new Field("name").setValue("Jansen");
		NumberField amount = new NumberField("amount", 12L, 5);
		DateSelectionField date = new DateSelectionField("date");
		date.setValue(new SimpleDateFormat("dd-MM-yyyy").parse("01-02-2024"));
		FieldGroup group = new FieldGroup("person");
		group.add(name);
		group.add(amount);
		group.add(date);
		Action save = new Action("save") {
			public boolean execute(DataObject object) {
				saved[0] = true;
				return true;
			}
		}.setValidationEnabled(true);
		request.screen.addObject(group);
		request.screen.addObject(save);

		String html = request.render();
		assertTrue(html, html.contains("value=\"Jansen\""));
		assertTrue(html, html.contains("value=\"12\""));
		assertTrue(html, html.contains("value=\"01-02-2024\""));

		// The typed name is taken even though save is refused. The number and the date are
		// rejected with one message each, two in all.
		request.post(name.getId(), "Pietersen", amount.getId(), "12a", date.getId(), "31-02-2024", "esp_aid", save.getId());
		assertFalse(saved[0]);
		assertEquals("Pietersen", name.getValue());
		assertEquals(2, request.messages().size());
		assertTrue(amount.isInvalid());
		assertTrue(date.isInvalid());
		html = request.render();
		assertTrue(html, html.contains("esp-invalid"));

		// The name is not posted again and keeps its new value. 2024 is a leap year, so 29-02
		// passes where 31-02 failed.
		request.post(amount.getId(), "42", date.getId(), "29-02-2024", "esp_aid", save.getId());
		assertTrue(saved[0]);
		assertEquals(42, amount.getIntValue());
		assertEquals("29-02-2024", new SimpleDateFormat("dd-MM-yyyy").format(date.getValueAsDate()));
		// A valid post clears the invalid mark left by the first post.
		assertFalse(amount.isInvalid());
	}
}
