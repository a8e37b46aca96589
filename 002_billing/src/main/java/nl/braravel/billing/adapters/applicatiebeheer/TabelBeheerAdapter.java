package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.HashMap;
import java.util.Map;

import nl.braravel.billing.adapters.BillingAdapter;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.interfaces.ApplicatiebeheerdersNiveau;
import nl.braravel.billing.uiobjects.BillingMaintenancePanel;
import nl.braravel.billing.uiobjects.BillingODBTable;
import nl.braravel.billing.util.BillingEditor;
import nl.braravel.billing.validations.DataBeanValidationManager;
import nl.braravel.billing.validations.ValidationManager;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.vegas.persistence.Manager;

/**
 * A maintenance screen of the application administrator over the rows of one table: the rows, with
 * search, and the screens to show, create, change, copy and delete a row. The editor takes the
 * input through the validation of the table and stores it through the connector of the table.
 */
public abstract class TabelBeheerAdapter extends BillingAdapter implements ApplicatiebeheerdersNiveau {

	private static final long serialVersionUID = 1L;

	private final Class type;
	private final String textCodeSingle;
	private final String textCodeMultiple;

	/**
	 * The table and the maintenance panel shown (main builds them again when activePanel is null).
	 */
	protected BillingODBTable table;

	protected BillingMaintenancePanel maintenancePanel;

	protected TabelBeheerAdapter(DataObject dataObject, Class type, String textCodeSingle, String textCodeMultiple) throws Exception {
		super(dataObject);
		this.type = type;
		this.textCodeSingle = textCodeSingle;
		this.textCodeMultiple = textCodeMultiple;
	}

	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		if (activePanel == null) {
			activePanel = getBeheerPanel();
		}
		dataObject.addUIObject(activePanel);
		return dataObject;
	}

	protected Panel getBeheerPanel() throws Exception {
		return getBeheerPanel(type, textCodeSingle, textCodeMultiple, getManager(), getFilter(), getFilterParameters(), getColumnNames(), getEditor(),
				getCloseAction());
	}

	/**
	 * The screen of the rows of a table (those of the filter, none: all) with the editor of a row.
	 */
	protected Panel getBeheerPanel(Class type, String textCodeSingle, String textCodeMultiple, Manager manager, String filter, Map parameters,
			String[] columnNames, BillingEditor editor, Action closeAction) throws Exception {
		table = new BillingODBTable(manager);
		table.setName(textCodeMultiple);
		if (filter != null) {
			table.setFilter(filter, parameters);
		}
		table.setColumnNames(columnNames);
		table.setSortable(true);
		table.orderByColumn(columnNames[0]);
		table.setMultipleSelectable();
		table.setTextCodeSingleObject(textCodeSingle);
		table.setTextCodeMultipleObjects(textCodeMultiple);
		table.reload();

		editor.setEditable(true);
		editor.setAllowedToAddOrEditScreen(true);

		Panel panel = new Panel();
		panel.addUIObject(new Header(getAdapterName(), "screen_name"));
		maintenancePanel = new BillingMaintenancePanel(type, textCodeSingle, textCodeMultiple, table, table.createSearch(columnNames, true, false, true),
				editor, closeAction);
		panel.addUIObject(maintenancePanel);
		return panel;
	}

	protected BillingEditor getEditor() throws Exception {
		return new BillingEditor(textCodeMultiple, getManager(), getLayout(), getConnector(), getValidationManager(), null);
	}

	protected abstract Manager getManager() throws Exception;

	/**
	 * The columns of the table, the first the one it is ordered by; also the fields searched on.
	 */
	protected abstract String[] getColumnNames();

	/**
	 * The layout of the screen of a row (ScreenHelper), or one of {@link #getLayout(String[])}.
	 */
	protected abstract String getLayout();

	protected abstract Connector getConnector();

	protected ValidationManager getValidationManager() {
		return new DataBeanValidationManager(type);
	}

	/**
	 * The filter on the rows shown (with {@link #getFilterParameters()}), or null for all rows.
	 */
	protected String getFilter() {
		return null;
	}

	protected Map getFilterParameters() throws Exception {
		return null;
	}

	/**
	 * The parameter "omgeving": the data environment of the session, to which the rows of billing's
	 * own tables belong.
	 */
	protected static Map getDataOmgevingParameter() {
		HashMap parameters = new HashMap();
		parameters.put("omgeving", BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		return parameters;
	}

	/**
	 * A layout with the fields below each other.
	 */
	protected static String getLayout(String[] fieldNames) {
		StringBuffer layout = new StringBuffer("width:982;height:483;<--||");
		for (int i = 0; i < fieldNames.length; i++) {
			layout.append("name=" + fieldNames[i] + ",labelwidth='200',height='26',width='600',tabindex='" + (i + 1) + "',left='-1',top='" + (i * 27 - 1)
					+ "';");
		}
		return layout.toString();
	}
}
