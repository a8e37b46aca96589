package nl.quarara.esp.util;

import java.io.Serializable;
import java.util.Map;

/**
 * Computes totals over the rows a query gives with a filter, e.g. for the totals row of a table.
 */
public interface ODBCalculator extends Serializable {

	/**
	 * @return per column its total
	 */
	public Map calculate(String filter, Map parameters) throws Exception;
}
