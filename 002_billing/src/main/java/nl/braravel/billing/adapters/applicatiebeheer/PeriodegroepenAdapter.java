/*
 * Sets up table maintenance of the period groups on TabelBeheerAdapter, supplying the manager, six
 * list columns and the connector. The detail form is built from those same six column names. It
 * overrides no filter and no validation manager.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.connectors.PeriodegroepConnector;
import nl.braravel.fak.verzorgingsgebied.db.Periodegroep;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepManagerFactory;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.vegas.persistence.Manager;

/**
 * The period groups of FAK, which the customer categories and standard invoices refer to.
 */
public class PeriodegroepenAdapter extends TabelBeheerAdapter {

	private static final long serialVersionUID = 1L;

	public PeriodegroepenAdapter(DataObject dataObject) throws Exception {
		super(dataObject, Periodegroep.class, "periodegroep", "periodegroepen");
	}

	protected Manager getManager() throws Exception {
		return PeriodegroepManagerFactory.getInstance();
	}

	protected String[] getColumnNames() {
		return new String[] { "periodegroepCode", "perGOmschrijving", "perGFaktVerwijderen", "perGReferentieTeller", "perGDdLaatsteVrijgave", "perGGbLaatsteVrijgave" };
	}

	protected String getLayout() {
		// Passing getColumnNames keeps the list and the form in step: both work from the six
		// names, from periodegroepCode through perGGbLaatsteVrijgave.
		return getLayout(getColumnNames());
	}

	protected Connector getConnector() {
		return PeriodegroepConnector.getInstance();
	}

	protected String getAdapterName() {
		return "adapter-periodegroepen";
	}
}
