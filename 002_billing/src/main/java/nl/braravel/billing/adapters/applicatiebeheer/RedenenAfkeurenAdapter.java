/*
 * Sets up table maintenance of the rejection reasons on TabelBeheerAdapter. It shares the Reden
 * bean, manager, columns and layout with RedenenWachtenAdapter. Only the connector and the
 * soortReden value in the filter tell the two apart.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.Map;

import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.connectors.RedenAfkeurenConnector;
import nl.braravel.billing.db.Reden;
import nl.braravel.billing.db.RedenManagerFactory;
import nl.braravel.billing.util.helpers.ScreenHelper;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.vegas.persistence.Manager;

/**
 * The reasons of the data environment for which an approver rejects an invoice (reasons of kind 1).
 */
public class RedenenAfkeurenAdapter extends TabelBeheerAdapter {

	private static final long serialVersionUID = 1L;

	public RedenenAfkeurenAdapter(DataObject dataObject) throws Exception {
		super(dataObject, Reden.class, "reden", "redenen");
	}

	protected Manager getManager() throws Exception {
		return RedenManagerFactory.getInstance();
	}

	protected String[] getColumnNames() {
		return new String[] { "codeReden", "omschrijving" };
	}

	protected String getLayout() {
		return ScreenHelper.getRedenDetailScreenLayout();
	}

	protected Connector getConnector() {
		return RedenAfkeurenConnector.getInstance();
	}

	protected String getFilter() {
		// Keeps only rows of the session's data environment with kind 1. Changing the 1 would mix
		// in the waiting reasons that RedenenWachtenAdapter shows.
		return "dataOmgeving == omgeving && soortReden == 1";
	}

	protected Map getFilterParameters() throws Exception {
		// The parameter map must supply the name "omgeving" used in getFilter, so the two methods
		// have to change together.
		return getDataOmgevingParameter();
	}

	protected String getAdapterName() {
		return "adapter-redenen-afkeuren";
	}
}
