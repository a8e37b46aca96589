/*
 * Sets up table maintenance of the customer categories on TabelBeheerAdapter, supplying the
 * manager, five list columns and the connector. It overrides neither the filter nor the validation
 * manager, so those come from the base class.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.connectors.KlantCategorieConnector;
import nl.braravel.fak.verzorgingsgebied.db.KlantCategorie;
import nl.braravel.fak.verzorgingsgebied.db.KlantCategorieManagerFactory;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.vegas.persistence.Manager;

/**
 * The customer categories of FAK: the period group of a category, and whether its invoices are collected.
 */
public class KlantCategorieenAdapter extends TabelBeheerAdapter {

	private static final long serialVersionUID = 1L;

	public KlantCategorieenAdapter(DataObject dataObject) throws Exception {
		super(dataObject, KlantCategorie.class, "klantcategorie", "klantcategorieen");
	}

	protected Manager getManager() throws Exception {
		return KlantCategorieManagerFactory.getInstance();
	}

	protected String[] getColumnNames() {
		return new String[] { "kategorie", "periodegroepCode", "katVerzamelenJN", "katToerekeningKredBep", "katToerekeningRelKort" };
	}

	protected String getLayout() {
		// The detail form is built by the inherited getLayout(String[]) from the same five names,
		// so a column added in getColumnNames is handed to the form layout as well.
		return getLayout(getColumnNames());
	}

	protected Connector getConnector() {
		return KlantCategorieConnector.getInstance();
	}

	protected String getAdapterName() {
		return "adapter-klantcategorieen";
	}
}
