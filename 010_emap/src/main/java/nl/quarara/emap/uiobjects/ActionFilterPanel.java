/*
 * Panel for editing the filters of one mapping definition. The constructor builds the input
 * fields, the Toevoegen and Verwijderen buttons and a multi-select table, and then fills the
 * table. Toevoegen stores a new filter at the next sequence number for the definition. Verwijderen
 * deletes each selected filter. Both reload the table from the definition through refresh.
 */
package nl.quarara.emap.uiobjects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import nl.quarara.emap.adapters.ActionDefinitionHelper;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Filter;
import nl.quarara.emap.db.FilterDataBean;
import nl.quarara.emap.db.FilterManagerFactory;
import nl.quarara.emap.xml.ColumnDefinition;
import nl.quarara.emap.xml.DefinitionsReader;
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
import nl.quarara.jsql.QueryFactory;

/**
 * The filters of a mapping definition (tab "Filtergegevens"): records whose application field
 * meets a filter are included or excluded. A filter is stored when it is added and removed when it
 * is deleted.
 */
public class ActionFilterPanel extends Panel {

	private static final long serialVersionUID = 1L;

	/**
	 * Each operator is used as both the stored value and the shown text. The array is
	 * package-visible.
	 */
	static final String[] OPERATORS = { "=", "<>", ">", ">=", "<", "<=", "contains", "startswith", "endsWith" };
	private static final String[] NAMES = { "actionIncludeExclude", "field", "operatorField", "valueField" };
	private static final String[] LABELS = { "Insluiten_uitsluiten", "Rubriek_basis_appl.", "Operator", "Waarde" };

	private ActionData actionData;
	private CollectionTable table;
	/**
	 * The stored value and the shown text are the same word, include or exclude.
	 */
	private ComboBox includeExclude = new ComboBox("Insluiten_uitsluiten");
	private ComboBox field;
	private ComboBox operator = new ComboBox("Operator");
	private Field value = new Field("Waarde");

	public ActionFilterPanel(ActionData actionData, DataObject dataObject, String application) throws Exception {
		this.actionData = actionData;
		includeExclude.addOption("include", "include");
		includeExclude.addOption("exclude", "exclude");
		for (int i = 0; i < OPERATORS.length; i++) {
			operator.addOption(OPERATORS[i], OPERATORS[i]);
		}
		// The field choices are the columns defined for this kind and application.
		ColumnDefinition[] columnDefinitions = DefinitionsReader.getColumnDefinitions(actionData.getKind(), application);
		field = ActionDefinitionHelper.retrieveColumnDefinitionComboBox(columnDefinitions, actionData);
		// A length of 30 applies only to the value field; it has no maximum length and is not
		// mandatory.
		value.setLength(30);
		FieldGroup group = new FieldGroup();
		group.add(includeExclude);
		group.add(field);
		group.add(operator);
		group.add(value);
		addUIObject(group);
		FloatBar bar = new FloatBar();
		// Returning true lets the framework go on after the filter is stored.
		bar.addAction(new Action("Toevoegen") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				addFilter();
				return true;
			}
		});
		bar.addAction(new Action("Verwijderen") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// Each selected filter is deleted one at a time; the table is reloaded only after
				// all of them are gone.
				for (Iterator iterator = table.getSelectedObjects().iterator(); iterator.hasNext();) {
					((Filter) iterator.next()).delete();
				}
				refresh();
				return true;
			}
		});
		// The table starts empty; refresh at the end of the constructor fills it.
		table = new CollectionTable(Filter.class, new ArrayList(), 10);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		// the stored include/exclude and operator show their texts, as the combo boxes do
		table.setDisplayTransformers(new Transformer[] { ActionDefinitionHelper.TEXT_TRANSFORMER, null, ActionDefinitionHelper.TEXT_TRANSFORMER, null });
		// Multiple selection lets Verwijderen remove several filters in one action.
		table.setMultipleSelect(true);
		addUIObject(table);
		addUIObject(bar);
		// This must come after the table is created, because refresh uses it.
		refresh();
	}

	/**
	 * Gives the new filter the highest sequence of this definition plus one. With no filters, MAX
	 * is null and the first filter gets 1; with a highest sequence of 3, the new filter gets 4.
	 */
	private void addFilter() throws Exception {
		long sequence = 0;
		FreeQuery qry = QueryFactory.createFreeQuery(Filter.class);
		// definitionId in the query text is a named parameter, bound here to the definition's id.
		qry.setQuery("SELECT MAX( sequence ) FROM Filter WHERE actionId = definitionId", Collections.singletonMap("definitionId", new Long(actionData.getId())));
		Object[][] maxRslt = qry.getResultArray();
		if (maxRslt.length > 0 && maxRslt[0].length > 0 && maxRslt[0][0] != null) {
			sequence = ((Number) maxRslt[0][0]).longValue();
		}
		FilterDataBean bean = new FilterDataBean();
		bean.setActionId(actionData.getId());
		bean.setSequence(sequence + 1);
		bean.setActionIncludeExclude(includeExclude.getSelectedOptionValue());
		bean.setField(field.getSelectedOptionValue());
		bean.setOperatorField(operator.getSelectedOptionValue());
		// The value is stored as typed, without trimming or case change.
		bean.setValueField(value.getValue());
		FilterManagerFactory.getInstance().create(bean);
		// Marks the definition as having filters on the in-memory object.
		actionData.setHasFilter(true);
		refresh();
	}

	private void refresh() throws Exception {
		// Reloads from the definition itself, so the table shows what is stored rather than the
		// last selection.
		table.setNewCollection(Filter.class, actionData.getFiltersCollection(null), 10);
	}
}
