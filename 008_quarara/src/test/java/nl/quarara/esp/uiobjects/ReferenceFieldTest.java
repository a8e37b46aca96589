/*
 * Puts a CollectionReferenceField over two in-memory currencies on a ScreenRequest and walks its
 * lookup. Posting the field's first action opens a Window holding a table of the currencies. A row
 * click in that table fills the value and description and closes the window. A code typed straight
 * into the field also gets its description.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/**
 * A reference field opens a window with the values to choose, takes the clicked one with its
 * description, and looks up the description of a typed value.
 */
public class ReferenceFieldTest {

	/**
	 * The code is the value the field stores and the description the text shown with it, as named
	 * in the field's constructor.
	 */
	public static class Currency {
		private String code;
		private String description;

		public Currency(String code, String description) {
			this.code = code;
			this.description = description;
		}

		public String getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}

	@Test
	public void referenceFieldLooksUpAndFillsItsValue() throws Exception {
		ArrayList currencies = new ArrayList();
		currencies.add(new Currency("EUR", "Euro"));
		currencies.add(new Currency("USD", "US dollar"));
		CollectionReferenceField field = new CollectionReferenceField("currency", currencies, Currency.class, "code", "description");
		// Columns of the lookup table shown inside the window.
		field.setTableFields(new String[] { "code", "description" });
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(field);

		request.post("esp_aid", ((Action) field.getActions(false).get(0)).getId());
		Window window = (Window) request.screen.getFirstUIObject(Window.class, null, false);
		assertNotNull(window);
		CommonTable table = (CommonTable) window.getFirstUIObject(CommonTable.class, null, true);
		// Row 1 is USD, following list order.
		TableRow usd = (TableRow) table.getTableRows().get(1);
		assertTrue(request.render().contains("US dollar"));

		// The click posts the table's row action with the row id as esp_context, so the field
		// takes that row's currency.
		request.post("esp_aid", table.getAttribute(CommonTable.ATTRIBUTE_ROW_ACTION), "esp_context", usd.getId());
		assertEquals("USD", field.getValue());
		assertEquals("US dollar", field.getDescription());
		assertNull(request.screen.getFirstUIObject(Window.class, null, false));

		// With no esp_aid no action runs; only the posted value is set, and the description is
		// still looked up for EUR.
		request.post(field.getId(), "EUR");
		assertEquals("Euro", field.getDescription());
	}
}
