package nl.braravel.billing.adapters.applicatiebeheer;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.EverbindingSettingsManagerFactory;
import nl.braravel.billing.db.EverbindingSettingsPK;
import nl.braravel.billing.util.helpers.ScreenHelper;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.vegas.persistence.Manager;

/**
 * The e-invoicing settings of an administration in the data environment: the access point
 * (Everbinding) the Peppol invoices are sent through, its authorisation and web service addresses
 * and the keys of the sender.
 */
public class EverbindingSettingsAdapter extends AdministratieInstellingenAdapter {

	private static final long serialVersionUID = 1L;

	public EverbindingSettingsAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	protected Object getInstellingen(String administratie) throws Exception {
		EverbindingSettingsPK pk = new EverbindingSettingsPK();
		pk.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		pk.setAdministratie(administratie);
		return EverbindingSettingsManagerFactory.getInstance().findOrCreate(pk);
	}

	protected Manager getManager() throws Exception {
		return EverbindingSettingsManagerFactory.getInstance();
	}

	protected String getLayout() {
		return ScreenHelper.getEVerbindingSettingsDetailLayout();
	}

	protected String getAdapterName() {
		return "adapter-everbinding-settings";
	}
}
