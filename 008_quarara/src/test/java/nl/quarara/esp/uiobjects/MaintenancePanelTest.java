/*
 * Drives a MaintenancePanel through a ScreenRequest. The panel sits over a CollectionTable of an
 * in-memory list and uses a test editor that builds a one-field screen for each action and changes
 * that list itself. The test posts action ids the way the browser would. After each step it checks
 * the panel's current screen name, the messages, the list and the rendered HTML. Because the table
 * and the editor share one list, the test expects people created or deleted by the editor to show
 * up or vanish on the next render. The steps run in a fixed order: create, update of a clicked
 * row, then delete after confirmation.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;

import nl.quarara.esp.util.Editor;

/**
 * A maintenance panel creates, changes and deletes objects through its editor and knows the
 * screen it shows.
 */
public class MaintenancePanelTest {

	/**
	 * Holds only a name; the editor and the anonymous subclass in the test read and write the
	 * private field directly, which Java allows inside one top-level class.
	 */
	public static class Person {
		private String name;

		public Person(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Edits the name of a person in a mandatory field.
	 */
	static class PersonEditor implements Editor {
		private static final long serialVersionUID = 1L;
		/**
		 * The same list the table shows, changed in place by create and delete, so the test's size
		 * checks read the editor's work.
		 */
		final ArrayList people;

		PersonEditor(ArrayList people) {
			this.people = people;
		}

		/**
		 * Builds a new panel on every call with one text field "name", prefilled with the given
		 * name; the mandatory flag is what keeps an empty save on the create screen with one
		 * message.
		 */
		private Panel screen(String name) {
			Panel panel = new Panel();
			Field field = new Field("name", Field.TYPE_TEXT, "name", name);
			field.setMandatory(true);
			panel.addUIObject(field);
			return panel;
		}

		/**
		 * Reads the typed value back from the "name" field that screen() put in the given screen.
		 */
		private String name(UIObject screen) {
			return ((Field) screen.getUIOBjectByName(Field.class, "name", true)).getValue();
		}

		public UIObject getCreateScreen() {
			return screen("");
		}

		/**
		 * Update, details and copy all open the same screen, prefilled with the person's current
		 * name.
		 */
		public UIObject getUpdateScreen(Object object) {
			return screen(((Person) object).name);
		}

		public UIObject getDetailsScreen(Object object) {
			return screen(((Person) object).name);
		}

		public UIObject getCopyScreen(Object object) {
			return screen(((Person) object).name);
		}

		/**
		 * Appends the new person to the shared list, so the table's collection grows by one;
		 * getCreatedCopy reuses this, so a copy is added as another person.
		 */
		public Object getCreatedObject(UIObject createScreen) {
			Person person = new Person(name(createScreen));
			people.add(person);
			return person;
		}

		/**
		 * The test overrides this in an anonymous subclass that renames the person it was handed.
		 */
		public Object getUpdatedObject(UIObject updateScreen) {
			return null;
		}

		public Object getCreatedCopy(UIObject copyScreen) {
			return getCreatedObject(copyScreen);
		}

		public void deleteObject(Object object) {
			people.remove(object);
		}

		/**
		 * ArrayList.removeAll compares with equals, which Person does not override, so only the
		 * very same instances are removed.
		 */
		public void deleteObjects(Collection selectedObjects) {
			people.removeAll(selectedObjects);
		}

		/**
		 * Every permission is granted for every object, so no action is refused on these grounds.
		 */
		public boolean allowEdit(Object object) {
			return true;
		}

		public boolean allowDetails(Object object) {
			return true;
		}

		public boolean allowDelete(Object object) {
			return true;
		}

		public boolean allowCopy(Object object) {
			return true;
		}
	}

	/**
	 * Fails with the action's name when no such action exists, instead of a NullPointerException
	 * later at getId().
	 */
	private static Action action(UIObject parent, String name) {
		Action action = (Action) parent.getUIOBjectByName(Action.class, name, true);
		assertNotNull(name, action);
		return action;
	}

	@Test
	public void createsChangesAndDeletesThroughTheEditor() throws Exception {
		final ArrayList people = new ArrayList();
		people.add(new Person("ann"));
		people.add(new Person("bob"));
		// One-element array so the anonymous editor can read the person chosen later; a captured
		// local itself must stay final.
		final Person[] updated = { null };
		PersonEditor editor = new PersonEditor(people) {
			private static final long serialVersionUID = 1L;

			// Renames the existing person rather than making a new one, so the person keeps its
			// place in the list.
			public Object getUpdatedObject(UIObject updateScreen) {
				Person person = updated[0];
				person.name = ((Field) updateScreen.getUIOBjectByName(Field.class, "name", true)).getValue();
				return person;
			}
		};
		// Pages of 10 rows over the list the editor changes; reload fills the rows before the
		// first render.
		CollectionTable table = new CollectionTable(Person.class, people, 10);
		table.setColumnNames(new String[] { "name" });
		table.reload();
		MaintenancePanel panel = new MaintenancePanel(Person.class, "person", "people", table, editor, null);
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(panel);
		// The first render shows the table of the "main" screen, with bob as cell text.
		assertTrue(request.render().contains(">bob<"));
		assertEquals("main", panel.getCurrentScreen());

		// create: a missing name keeps the screen open, a name adds the person
		request.post("esp_aid", action(panel, "button-create").getId());
		assertEquals("create", panel.getCurrentScreen());
		// Looked up only after the create screen opened, since that screen built a new field.
		Field name = (Field) panel.getUIOBjectByName(Field.class, "name", true);
		// The save action validates before it runs, so the empty mandatory name ends as one
		// Message and the panel stays on "create".
		request.post(name.getId(), "", "esp_aid", action(panel, "button-save").getId());
		assertEquals("create", panel.getCurrentScreen());
		assertEquals(1, request.messages().size());
		request.post(name.getId(), "cor", "esp_aid", action(panel, "button-save").getId());
		assertEquals("main", panel.getCurrentScreen());
		assertEquals(3, people.size());
		assertTrue(request.render().contains(">cor<"));

		// a click on a row opens the update screen of its person
		TableRow bob = (TableRow) table.getTableRows().get(1);
		// Row 1 is bob: rows follow list order ann, bob, cor, with cor appended last.
		updated[0] = (Person) bob.getObject();
		// A row click posts the table's row action with the row id as esp_context, which tells the
		// panel which person to open.
		request.post("esp_aid", table.getAttribute(CommonTable.ATTRIBUTE_ROW_ACTION), "esp_context", bob.getId());
		assertEquals("update", panel.getCurrentScreen());
		name = (Field) panel.getUIOBjectByName(Field.class, "name", true);
		assertEquals("bob", name.getValue());
		request.post(name.getId(), "bert", "esp_aid", action(panel, "button-update").getId());
		assertEquals("main", panel.getCurrentScreen());
		// people.get(1) is still the same bob instance, now renamed.
		assertEquals("bert", ((Person) people.get(1)).getName());

		// delete the clicked row after confirmation
		TableRow ann = (TableRow) table.getTableRows().get(0);
		// Delete also takes its row from esp_context, but puts a ConfirmationWindow on the screen
		// instead of removing at once.
		request.post("esp_aid", action(panel, "button-delete").getId(), "esp_context", ann.getId());
		ConfirmationWindow window = (ConfirmationWindow) request.screen.getFirstUIObject(ConfirmationWindow.class, null, true);
		assertNotNull(window);
		// Only the yes answer removes ann, leaving bert and cor.
		request.post("esp_aid", action(window, "button-yes").getId());
		assertEquals(2, people.size());
		assertFalse(request.render().contains(">ann<"));
	}
}
