package nl.quarara.fms.common.api;

import java.util.Collection;

/**
 * API whose result rows can be taken as one collection of beans.
 */
public interface FMSCollectionApi extends FMSAPIFOUTRUBRIEK {
	public Collection getBeanCollection() throws Exception;
}
