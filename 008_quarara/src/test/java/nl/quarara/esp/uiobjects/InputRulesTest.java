/*
 * Checks the rules inputs apply to raw values by calling validate directly. It also posts forms
 * through a ScreenRequest to see how a check box and a combo box read their posted values and when
 * a change event fires.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The rules the inputs check on posted values, and how the posted form of a check box and a combo
 * box comes back.
 */
public class InputRulesTest {

	/**
	 * validate must throw UserMessageException and mark the input invalid. Returning normally
	 * reaches fail, whose AssertionError the catch does not take.
	 */
	private static void assertRejected(InputComponent input) throws Exception {
		try {
			input.validate();
			fail("accepted " + input.getValue());
		} catch (UserMessageException e) {
			assertTrue(input.isInvalid());
		}
	}

	@Test
	public void numbersKeepTheirBounds() throws Exception {
		// Three digits and unsigned. The results show the bounds: 1 passes, so the minimum is
		// inclusive. 100 fits three digits yet fails, so the maximum is exclusive. -5 is both
		// signed and below 1.
		NumberField unsigned = new NumberField("n", 3, false);
		unsigned.setMinValue(1L, true);
		unsigned.setMaxValue(100L, false);
		unsigned.setValueAsString("-5");
		assertRejected(unsigned);
		unsigned.setValueAsString("100");
		assertRejected(unsigned);
		unsigned.setValueAsString("1");
		unsigned.validate();
		assertFalse(unsigned.isInvalid());

		// Five digits with two after the point, signed. 12.345 has three decimals, and 1234.5
		// needs four integer digits where only 5 - 2 = 3 remain. -123.45 fits.
		DecimalField amount = new DecimalField("amount", 5, 2, true);
		amount.setValueAsString("12.345");
		assertRejected(amount);
		amount.setValueAsString("1234.5");
		assertRejected(amount);
		amount.setValue(new BigDecimal("-123.45"));
		amount.validate();
		assertEquals(new BigDecimal("-123.45"), amount.getBigDecimal());
	}

	@Test
	public void mandatoryAndAddressesAreChecked() throws Exception {
		ComboBox box = new ComboBox("choice");
		box.setMandatory(true);
		// A mandatory combo box with no items and no value fails.
		assertRejected(box);
		EmailAddressField mail = new EmailAddressField("to", "to");
		// Addresses are separated by semicolons and each one is checked. b@example has no part
		// after a dot, so the whole value fails; with .org added, both pass.
		mail.setValueAsString("a@example.org; b@example");
		assertRejected(mail);
		mail.setValueAsString("a@example.org; b@example.org");
		mail.validate();
	}

	@Test
	public void checkBoxAndComboBoxTakeThePostedForm() throws Exception {
		CheckBox box = new CheckBox("agree", true);
		ComboBox choice = new ComboBox("choice", new String[] { "one", "two" }, new String[] { "1", "2" }, "1");
		final int[] changes = { 0 };
		choice.addOnChangeListener(new nl.quarara.esp.event.EventListener() {
			public void event(UIObject object, String eventType) {
				changes[0]++;
			}
		});
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(box);
		request.screen.addObject(choice);
		// 9 is not among the values 1 and 2, so the box keeps 1 and fires no change. The check box
		// takes the posted false.
		request.post(box.getId(), "false", choice.getId(), "9");
		assertFalse(box.isChecked());
		assertEquals("1", choice.getValue());
		assertEquals(0, changes[0]);
		// The check box is posted false and then true, and ends checked. Choosing 2 fires exactly
		// one change.
		request.post(box.getId(), "false", box.getId(), "true", choice.getId(), "2");
		assertTrue(box.isChecked());
		assertEquals("2", choice.getValue());
		assertEquals(1, changes[0]);
		// Posting the current value 2 again fires no change. The check box is absent from this
		// post and stays checked.
		request.post(choice.getId(), "2");
		assertTrue(box.isChecked());
		assertEquals(1, changes[0]);
	}
}
