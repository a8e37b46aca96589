package nl.quarara.esp.util;

import java.io.Serializable;

/**
 * Supplies the values an autocomplete field offers for what the user typed so far.
 */
public interface AutocompleteDataSource extends Serializable {

	public void fill(AutocompleteValueStream autocompleteValueStream, String currentFieldValue) throws Exception;
}
