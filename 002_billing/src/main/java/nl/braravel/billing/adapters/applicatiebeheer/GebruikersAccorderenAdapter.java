/*
 * Sets up the generic table maintenance of TabelBeheerAdapter for the approver records. Each
 * protected override hands the base class one piece: the persistence manager, the four list
 * columns, a fixed detail layout from ScreenHelper, the connector and a validation manager. The
 * constructor passes the bean class with its singular and plural names.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.connectors.GebruikerAccorderenConnector;
import nl.braravel.billing.db.GebruikerAccorderen;
import nl.braravel.billing.db.GebruikerAccorderenManagerFactory;
import nl.braravel.billing.util.helpers.ScreenHelper;
import nl.braravel.billing.validations.GebruikerAccorderenValidationManager;
import nl.braravel.billing.validations.ValidationManager;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.vegas.persistence.Manager;

/**
 * The approvers: their mail address and the days they get the mail of the invoices to approve, their absence and who stands in for them then.
 */
public class GebruikersAccorderenAdapter extends TabelBeheerAdapter {

	private static final long serialVersionUID = 1L;

	public GebruikersAccorderenAdapter(DataObject dataObject) throws Exception {
		super(dataObject, GebruikerAccorderen.class, "gebruiker-accorderen", "gebruikers-accorderen");
	}

	protected Manager getManager() throws Exception {
		return GebruikerAccorderenManagerFactory.getInstance();
	}

	protected String[] getColumnNames() {
		return new String[] { "gebruiker", "gebruikerNaam", "eMailadres", "vervanger" };
	}

	protected String getLayout() {
		return ScreenHelper.getGebruikerAccorderenDetailScreen();
	}

	protected Connector getConnector() {
		return GebruikerAccorderenConnector.getInstance();
	}

	protected ValidationManager getValidationManager() {
		// Unlike KlantCategorieenAdapter and PeriodegroepenAdapter, this adapter overrides
		// getValidationManager and returns the GebruikerAccorderen validation manager singleton.
		return GebruikerAccorderenValidationManager.getInstance();
	}

	protected String getAdapterName() {
		return "adapter-gebruikers-accorderen";
	}
}
