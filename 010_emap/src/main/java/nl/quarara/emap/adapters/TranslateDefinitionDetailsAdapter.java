/*
 * Shows a list of every translation-table line, with no actions on its rows. show clears the
 * screen and adds a header. It then loads all lines from the line manager and shows them in a
 * table whose columns come from NAMES and LABELS. A single Back button leads to show on
 * TranslateDefinitionAdapter.
 */
package nl.quarara.emap.adapters;

import java.util.Collection;

import nl.quarara.emap.db.TranslateDefinitionLine;
import nl.quarara.emap.db.TranslateDefinitionLineManagerFactory;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.jsql.QueryFactory;

/**
 * The lines of all translation tables, by table and sequence.
 */
public class TranslateDefinitionDetailsAdapter extends Adapter {

	private static final long serialVersionUID = 1L;

	/**
	 * NAMES and LABELS are matched by index, so a column added to one must go at the same position
	 * in the other.
	 */
	private static final String[] NAMES = { "translateDefinitionId", "sequence", "from", "to", "type" };
	private static final String[] LABELS = { "Vertaaltabel", "Volgnummer", "from", "to", "type" };

	public TranslateDefinitionDetailsAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	public DataObject show(DataObject dataObject) throws Exception {
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("MenuItem.Translationtables", "screen_name"));
		// The second argument lists translateDefinitionId,sequence, giving the table-then-sequence
		// order that the class comment describes.
		Collection lines = TranslateDefinitionLineManagerFactory.getInstance().getCollection(QueryFactory.create("", "translateDefinitionId,sequence"));
		CollectionTable table = new CollectionTable(TranslateDefinitionLine.class, lines, 14);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.reload();
		dataObject.addUIObject(table);
		FloatBar bar = new FloatBar();
		// Back goes to the definitions screen, not to a process page.
		bar.addAction(new Action("Button.Back", TranslateDefinitionAdapter.class, "show"));
		dataObject.addUIObject(bar);
		return dataObject;
	}
}
