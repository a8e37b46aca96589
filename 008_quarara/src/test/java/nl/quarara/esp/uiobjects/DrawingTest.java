/*
 * Renders UI objects through a ScreenRequest and checks the HTML, then posts values back to see
 * them reach the objects. The three cases are CSS grid placement from a grid layout, an image
 * wrapped in an action link, and the new position an absolute layout keeps after a move.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;

import org.junit.Test;

/**
 * The page places the children of a grid layout in their cells, and an image with an action of
 * the screen posts that action when it is clicked.
 */
public class DrawingTest {

	@Test
	public void aGridLayoutPlacesItsChildrenInTheirCells() throws Exception {
		ESPGridLayout grid = new ESPGridLayout();
		// Two widths give two columns, rendered as grid-template-columns:150px 200px.
		grid.setColumnWidths(new short[] { 150, 200 });
		Label note = new Label("note");
		// added in another order than they are shown, as the screens add all labels first
		grid.add(note, 1, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_HORIZONTAL);
		// Row 0, column 1, which renders as an esp-row div at grid-row 1 and grid-column 2.
		grid.add(new Field("name"), 0, 1);
		grid.add(new Label("name-label"), 0, 0);
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(grid);
		String html = request.render();
		assertTrue(html, html.contains("grid-template-columns:150px 200px;"));
		assertTrue(html, html.contains("<span id=\"" + note.getId() + "\" class=\"esp-label\" style=\"grid-row:2 / span 1;grid-column:1 / span 2;\">"));
		assertTrue(html, html.contains("<div class=\"esp-row\" style=\"grid-row:1 / span 1;grid-column:2 / span 1;\">"));
	}

	@Test
	public void anImageWithAnActionPostsItWhenClicked() throws Exception {
		// An array lets the anonymous action set a flag that the test reads afterwards.
		final boolean[] shown = { false };
		Action show = new Action() {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject object) throws Exception {
				shown[0] = true;
				return true;
			}
		};
		Image image = new Image("Document", "page_white_magnify.png");
		image.addAction(show);
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(image);
		String html = request.render();
		// The link carries the action's id and returns false, so a click runs espAction instead of
		// following #.
		assertTrue(html, html.contains("<a href=\"#\" id=\"" + show.getId() + "\" onclick=\"espAction(this);return false;\"><img"));

		// Posting esp_aid with the action's id runs its execute.
		request.post("esp_aid", show.getId());
		assertTrue(shown[0]);
	}

	@Test
	public void anElementMovedOnAFreeLayoutKeepsItsNewPlace() throws Exception {
		AbsoluteLayout layout = new AbsoluteLayout("main");
		Field name = new Field("name", Field.TYPE_TEXT, "name");
		layout.addUIObject(name, 0, 0);
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(layout);

		// The key joins the layout name and the field name with $. The value carries the new left
		// and top in the same form as layout strings.
		request.post("main$name", "left='10',top='20'");
		assertEquals("10", layout.getLeft(name));
		assertEquals("20", layout.getTop(name));
	}
}
