package nl.quarara.esp.util;

import java.io.Serializable;

import nl.quarara.esp.uiobjects.TableRow;

/**
 * Changes each TableRow right after an AbstractTable created it.
 */
public interface TableRowModifier extends Serializable {

	public void modify(TableRow row) throws Exception;
}
