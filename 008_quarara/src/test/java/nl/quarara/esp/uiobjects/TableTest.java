/*
 * Exercises CollectionTable over in-memory Person lists: paging, sorting by a header action, row
 * selection posted as form values, CSV and PDF export, a row factory that skips objects,
 * refreshing a changed row, the search panel and the header menu. Each test builds its own list
 * and table and calls reload before reading rows. Rendering and posting go through ScreenRequest
 * where a test needs HTML or a click. CSV is read as a String of the returned bytes, with ";"
 * after each cell and one line per row.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import nl.quarara.esp.helpers.TableHelper;

/**
 * A table pages, sorts, selects rows and exports CSV and PDF.
 */
public class TableTest {

	/**
	 * Age can be changed so that one test can alter an object after its row was built.
	 */
	public static class Person {
		private String name;
		private int age;

		public Person(String name, int age) {
			this.name = name;
			this.age = age;
		}

		public String getName() {
			return name;
		}

		public int getAge() {
			return age;
		}

		public void setAge(int age) {
			this.age = age;
		}
	}

	@Test
	public void tablePagesSortsSelectsAndExports() throws Exception {
		ArrayList people = new ArrayList();
		// Names pa to py with ages 100 down to 76, so sorting by name and sorting by age give
		// opposite orders.
		for (int i = 0; i < 25; i++)
			people.add(new Person("p" + (char) ('a' + i), 100 - i));
		// 10 rows a page, so 25 people take three pages.
		CollectionTable table = new CollectionTable(Person.class, people, 10);
		table.setColumnNames(new String[] { "name", "age" });
		table.setColumnLabels(new String[] { "Name", "Age" });
		table.setColumnTypes(new String[] { "text", "number" });
		table.setSortable(true);
		table.setMultipleSelectable();
		table.reload();
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(table);

		assertEquals(10, table.getTableRows().size());
		String page = request.render();
		assertTrue(page.contains(">pa<"));
		// the previous and next page buttons show their arrows
		assertTrue(page, page.contains(">&lt;</button>") && page.contains(">&gt;</button>"));

		// next page
		request.post("esp_aid", table.getAction(Table.NAV_NEXT, false).getId());
		// Page two starts with the eleventh person: pa plus ten letters is pk.
		assertEquals("pk", ((Person) ((TableRow) table.getTableRows().get(0)).getObject()).getName());

		// sort on age: the youngest first
		TableHeaderField ageHeader = table.getHeader().getTableHeaderFields()[1];
		// Header field 1 is age; after its first action the first row holds 76, the youngest
		// overall, so the sorted list shows from its start and not from page two.
		request.post("esp_aid", ((Action) ageHeader.getActions(false).get(0)).getId());
		TableRow first = (TableRow) table.getTableRows().get(0);
		assertEquals(76, ((Person) first.getObject()).getAge());

		// select two rows of the page
		TableRow second = (TableRow) table.getTableRows().get(1);
		// Each row id is posted twice, "false" then "true", which ScreenRequest keeps as one
		// two-value array; both rows end selected.
		request.post(first.getId(), "false", first.getId(), "true", second.getId(), "false", second.getId(), "true");
		assertEquals(2, table.getSelectedObjects().size());

		// With the first flag true a header line of labels comes first; the export covers all 25
		// people, not just the page.
		String csv = new String(table.getCSV(true, false, true, true));
		assertTrue(csv, csv.startsWith("Name;Age;"));
		assertEquals(25 + 2, csv.split("\n").length);
		assertTrue(csv, csv.contains("py;76;"));
		byte[] pdf = table.getPDF("people");
		// Only the first five bytes are checked, since a PDF file begins with "%PDF".
		assertTrue(new String(pdf, 0, 5).startsWith("%PDF"));
	}

	@Test
	public void theCsvKeepsDataCellsAsTextAndNumbersAsNumbers() throws Exception {
		ArrayList people = new ArrayList();
		people.add(new Person("+31 20 123 4567", -3));
		people.add(new Person("Pipe 1\"; 2\"", 4));
		CollectionTable table = new CollectionTable(Person.class, people, 10);
		table.setColumnNames(new String[] { "name", "age" });
		table.setColumnTypes(new String[] { "text", "number" });
		table.reload();

		String csv = new String(table.getCSV(false, false, true, true));
		// The text starting with "+" gets a leading apostrophe, the cell with ";" and quotes is
		// wrapped in quotes with the inner quotes doubled, and the negative age in the number
		// column stays bare.
		assertEquals("'+31 20 123 4567;-3;\n\"Pipe 1\"\"; 2\"\"\";4;\n", csv);
	}

	@Test
	public void aSingleSelectTableTakesTheOneChosenRow() throws Exception {
		ArrayList people = new ArrayList();
		people.add(new Person("jan", 40));
		people.add(new Person("piet", 50));
		CollectionTable table = new CollectionTable(Person.class, people, 10);
		table.setColumnNames(new String[] { "name", "age" });
		table.setSingleSelectable();
		table.reload();
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(table);
		TableRow first = (TableRow) table.getTableRows().get(0);
		TableRow second = (TableRow) table.getTableRows().get(1);
		first.setSelected(true);
		String html = request.render();
		// Only row 0 was selected, so row 1 renders as a radio named after the table, with its row
		// id as value and no checked mark.
		assertTrue(html, html.contains("<input type=\"radio\" name=\"" + table.getId() + "\" value=\"" + second.getId() + "\"/>"));

		// A single-select table posts one value, the chosen row id, under the table's own id;
		// choosing it deselects the other row.
		request.post(table.getId(), second.getId());
		assertFalse(first.isSelected());
		assertEquals("piet", ((Person) table.getSelectedObjects().get(0)).getName());
	}

	@Test
	public void aSingleSelectTableShowsThePresetObjectSelected() throws Exception {
		ArrayList people = new ArrayList();
		people.add(new Person("jan", 40));
		people.add(new Person("piet", 50));
		CollectionTable table = new CollectionTable(Person.class, people, 10);
		table.setColumnNames(new String[] { "name", "age" });
		table.setSingleSelectable();
		// The selection is given as objects before reload, and reload marks the matching row.
		table.setSelectedObject(new Object[] { people.get(1) });
		table.reload();
		assertEquals(1, table.getSelectedObjects().size());
		assertEquals("piet", ((Person) table.getSelectedObjects().get(0)).getName());
	}

	@Test
	public void aSelectableTableLeavesOutAnObjectWithoutRow() throws Exception {
		ArrayList people = new ArrayList();
		people.add(new Person("jan", 40));
		people.add(new Person("piet", 50));
		// Returning null leaves piet without a row; the test expects the page and the CSV to hold
		// jan alone and the PDF still to be built.
		CollectionTable table = new CollectionTable(Person.class, people, 10) {
			protected TableRow createTableRow(Object object) throws Exception {
				return "piet".equals(((Person) object).getName()) ? null : super.createTableRow(object);
			}
		};
		table.setColumnNames(new String[] { "name", "age" });
		table.setMultipleSelectable();
		table.reload();

		assertEquals(1, table.getTableRows().size());
		assertEquals("jan;40;\n", new String(table.getCSV(false, false, true, true)));
		assertTrue(new String(table.getPDF("people"), 0, 5).startsWith("%PDF"));
	}

	@Test
	public void aRowShownAgainShowsWhatItsObjectHoldsNow() throws Exception {
		ArrayList people = new ArrayList();
		Person jan = new Person("jan", 40);
		people.add(jan);
		CollectionTable table = new CollectionTable(Person.class, people, 10);
		table.setColumnNames(new String[] { "name", "age" });
		table.reload();
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(table);
		assertTrue(request.render().contains(">40<"));

		// The row was built with age 40; updateRow and then reloadPage are called before
		// rendering, and the cell shows 41.
		jan.setAge(41);
		table.updateRow(jan);
		table.reloadPage();
		String html = request.render();
		assertTrue(html, html.contains(">41<"));
	}

	@Test
	public void theSearchPanelOffersEachColumnWithItsOwnLabel() throws Exception {
		CollectionTable table = new CollectionTable(Person.class, new ArrayList(), 10);
		table.setColumnNames(new String[] { "name", "age" });
		// more labels than columns, as screens pass the labels of all their columns
		CommonTable.SearchPanel panel = table.createSearch(new String[] { "name", "age" }, new String[] { "Name", "Age", "Born" });
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(panel);
		String html = request.render();
		// Age takes the label at its own position, and the third label, which has no column, is
		// not output.
		assertTrue(html, html.contains("<option value=\"age\">Age</option>"));
		assertFalse(html, html.contains("Born"));
	}

	@Test
	public void theHeaderActionsJoinTheDownloadItemsOfTheTablesMenu() throws Exception {
		CollectionTable table = new CollectionTable(Person.class, new ArrayList(), 10);
		table.setColumnNames(new String[] { "name", "age" });
		// The CSV download added to the table and the refresh action given to
		// TableHelper.createMenu are both expected in the rendered table.
		table.addDownloadCSVContextAction("people");
		TableHelper.createMenu(table, new Action[] { new Action("refresh") }, null);
		table.reload();
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(table);
		String html = request.render();
		assertTrue(html, html.contains("create-csv-document") && html.contains("refresh"));
	}
}
