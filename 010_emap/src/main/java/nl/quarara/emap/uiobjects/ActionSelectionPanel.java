/*
 * Edits the selection lines of one action as a form plus a table. The form's and/or, field,
 * operator and two value inputs feed addSelection, which stores a new SelectionData row for the
 * action and reloads the table. The delete action removes the rows ticked in the table and reloads
 * as well. Every change goes straight to the database through the SelectionData manager, and the
 * panel keeps no list of its own: refresh re-queries the rows of this action each time.
 */
package nl.quarara.emap.uiobjects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import nl.quarara.emap.adapters.ActionDefinitionHelper;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.SelectionData;
import nl.quarara.emap.db.SelectionDataDataBean;
import nl.quarara.emap.db.SelectionDataManagerFactory;
import nl.quarara.emap.enums.DcapssEnum;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;

/**
 * The selection of an export on the relation file (tab "Selectiegegevens"): lines "and/or field
 * operator value (and value 2)"; a line is stored when it is added and removed when it is deleted.
 */
public class ActionSelectionPanel extends Panel {

	private static final long serialVersionUID = 1L;

	/**
	 * Each text is both the value and the label of its operator option, so the operator stored on
	 * a line is one of these strings.
	 */
	private static final String[] OPERATORS = { "=", "<>", ">", ">=", "<", "<=", "BETWEEN", "LIKE", "startswith", "endswith" };
	/**
	 * Column names and LABELS match by position; index 3 is operatorField, which is why the
	 * display transformer below sits at that index.
	 */
	private static final String[] NAMES = { "sequence", "selectionAndOr", "field", "operatorField", "valueField1", "valueField2" };
	private static final String[] LABELS = { "Volgnummer", "En_of", "Rubriek", "Operator", "Waarde", "Waarde_2" };

	private ActionData actionData;
	private CollectionTable table;
	private ComboBox andOr = new ComboBox("En_of");
	private ComboBox field = new ComboBox("Rubriek");
	private ComboBox operator = new ComboBox("Operator");
	private Field value1 = new Field("Waarde");
	private Field value2 = new Field("Waarde_2");

	public ActionSelectionPanel(ActionData actionData, DataObject dataObject, String application) throws Exception {
		this.actionData = actionData;
		// An empty option comes first, so a line can be stored without an and/or value.
		andOr.addOption("", "");
		andOr.addOption("AND", "AND");
		andOr.addOption("OR", "OR");
		DcapssEnum[] fields = DcapssEnum.values();
		for (int i = 0; i < fields.length; i++) {
			// Each DcapssEnum constant gives an option whose value equals its label, so the label
			// text is what is stored as the field of a line.
			field.addOption(fields[i].getLabel(), fields[i].getLabel());
		}
		for (int i = 0; i < OPERATORS.length; i++) {
			operator.addOption(OPERATORS[i], OPERATORS[i]);
		}
		FieldGroup group = new FieldGroup();
		group.add(andOr);
		group.add(field);
		group.add(operator);
		group.add(value1);
		group.add(value2);
		addUIObject(group);
		FloatBar bar = new FloatBar();
		bar.addAction(new Action("Toevoegen") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				addSelection();
				return true;
			}
		});
		bar.addAction(new Action("Verwijderen") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// This runs only after construction, so table is set by then even though it is
				// assigned further down. With nothing selected the loop does nothing and the table
				// is just reloaded.
				for (Iterator iterator = table.getSelectedObjects().iterator(); iterator.hasNext();) {
					((SelectionData) iterator.next()).delete();
				}
				refresh();
				return true;
			}
		});
		// Starts with an empty collection; the refresh at the end of the constructor fills it.
		table = new CollectionTable(SelectionData.class, new ArrayList(), 10);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		// the stored operator shows its text, as the combo box does
		table.setDisplayTransformers(new Transformer[] { null, null, null, ActionDefinitionHelper.TEXT_TRANSFORMER, null, null });
		table.setMultipleSelect(true);
		addUIObject(table);
		addUIObject(bar);
		refresh();
	}

	private void addSelection() throws Exception {
		int sequence = 0;
		FreeQuery qry = QueryFactory.createFreeQuery(SelectionData.class);
		qry.setQuery("SELECT MAX( sequence ) FROM SelectionData WHERE actionId = definitionId", Collections.singletonMap("definitionId", new Long(actionData.getId())));
		Object[][] maxRslt = qry.getResultArray();
		// The guard covers an empty result array as well as a null MAX.
		if (maxRslt.length > 0 && maxRslt[0].length > 0 && maxRslt[0][0] != null) {
			sequence = ((Number) maxRslt[0][0]).intValue();
		}
		SelectionDataDataBean bean = new SelectionDataDataBean();
		bean.setActionId(actionData.getId());
		bean.setSequence(sequence + 1);
		bean.setSelectionAndOr(andOr.getSelectedOptionValue());
		bean.setField(field.getSelectedOptionValue());
		bean.setOperatorField(operator.getSelectedOptionValue());
		// Both values are stored as typed, value 2 also when the operator is not BETWEEN.
		bean.setValueField1(value1.getValue());
		bean.setValueField2(value2.getValue());
		SelectionDataManagerFactory.getInstance().create(bean);
		// Marks the in-memory action as having a selection.
		actionData.setHasSelection(true);
		refresh();
	}

	private void refresh() throws Exception {
		// Reads the action's stored lines afresh, with the action id bound to definitionId as in
		// addSelection, and replaces the table's collection with them.
		Query query = QueryFactory.create("actionId == definitionId", "sequence");
		query.setParameters(Collections.singletonMap("definitionId", new Long(actionData.getId())));
		table.setNewCollection(SelectionData.class, SelectionDataManagerFactory.getInstance().getCollection(query), 10);
	}
}
