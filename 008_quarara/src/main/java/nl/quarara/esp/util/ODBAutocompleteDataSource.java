package nl.quarara.esp.util;

import java.util.HashMap;

import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;

/**
 * Offers the values (with their descriptions) of the stored business objects of a class whose
 * value or description contains what the user typed. The typed text goes to the query as a
 * parameter. When more than MAX_SUGGESTIONS objects match, nothing is offered.
 */
public class ODBAutocompleteDataSource implements AutocompleteDataSource {

	private static final long serialVersionUID = 1L;

	private static final int MAX_SUGGESTIONS = 20;

	private static final String PARAMETER = "espAutocompleteText";

	private static final String VALUE_PARAMETER = "espAutocompleteValue";

	private Class boClass;

	private String valueField;

	private String descriptionField;

	public ODBAutocompleteDataSource(Class boClass, String valueField, String descriptionField) {
		this.boClass = boClass;
		this.valueField = valueField;
		this.descriptionField = descriptionField == null ? valueField : descriptionField;
	}

	/**
	 * @return a filter every offered object must also meet, null for none
	 */
	public String getPrefilter() throws Exception {
		return null;
	}

	public String getValueColumnName() {
		return valueField;
	}

	public String[] getDescriptionColumnNames() {
		return new String[] { descriptionField };
	}

	/**
	 * @return the text the value column is searched with, for the typed text (the descriptions are searched with the text as typed)
	 */
	public String getValueText(String typed) {
		return typed;
	}

	public void fill(AutocompleteValueStream autocompleteValueStream, String currentFieldValue) throws Exception {
		String valueColumn = getValueColumnName();
		String[] descriptionColumns = getDescriptionColumnNames();
		if(valueColumn == null || currentFieldValue == null) {
			return;
		}
		StringBuffer select = new StringBuffer("SELECT ");
		StringBuffer match = new StringBuffer(valueColumn + " LIKE " + VALUE_PARAMETER);
		select.append(valueColumn);
		for(int i = 0; descriptionColumns != null && i < descriptionColumns.length; i++) {
			if(descriptionColumns[i] != null && !descriptionColumns[i].equals(valueColumn)) {
				select.append(", " + descriptionColumns[i]);
				match.append(" || " + descriptionColumns[i] + " LIKE " + PARAMETER);
			}
		}
		String name = boClass.getName();
		select.append(" FROM " + name.substring(name.lastIndexOf('.') + 1) + " WHERE ");
		String prefilter = getPrefilter();
		if(prefilter != null && prefilter.trim().length() > 0) {
			select.append("(" + prefilter + ") AND ");
		}
		select.append("(" + match + ") ORDER BY " + valueColumn);

		HashMap parameters = new HashMap();
		parameters.put(PARAMETER, "%" + currentFieldValue.trim() + "%");
		parameters.put(VALUE_PARAMETER, "%" + getValueText(currentFieldValue.trim()) + "%");
		FreeQuery query = QueryFactory.createFreeQuery(boClass, MAX_SUGGESTIONS + 1);
		query.setQuery(select.toString(), parameters);
		Object[][] rows = query.getResultArray();
		if(rows.length <= MAX_SUGGESTIONS) {
			autocompleteValueStream.add(rows);
		}
	}
}
