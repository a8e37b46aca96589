/*
 * Two-level maintenance: the base TabelBeheerAdapter lists the route tables of the data
 * environment, and an extra button switches to the locations of a selected table. The level is
 * held in routetabel together with the inherited activePanel. Setting routetabel and clearing
 * activePanel makes the next main call draw getLocatiesPanel, and routetabellen clears both to go
 * back. New locations get their route code and usage group from the chosen table, and those fields
 * are locked.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.ArrayList;
import java.util.Map;

import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.connectors.RouteLocatieConnector;
import nl.braravel.billing.connectors.RoutetabelConnector;
import nl.braravel.billing.db.RouteLocatie;
import nl.braravel.billing.db.RouteLocatieManagerFactory;
import nl.braravel.billing.db.Routetabel;
import nl.braravel.billing.db.RoutetabelManagerFactory;
import nl.braravel.billing.dbhelpers.RouteLocatieHelper;
import nl.braravel.billing.util.BillingEditor;
import nl.braravel.billing.util.helpers.ScreenHelper;
import nl.braravel.billing.validations.DataBeanValidationManager;
import nl.braravel.billing.validations.RoutetabelValidationManager;
import nl.braravel.billing.validations.ValidationManager;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.vegas.persistence.Manager;

/**
 * The approval routes of the data environment: a route table (the route of a usage group) and its
 * locations, the approvers an invoice passes in the order of their sequence number from the
 * amount of each.
 */
public class RoutetabellenAdapter extends TabelBeheerAdapter {

	private static final long serialVersionUID = 1L;

	/**
	 * The route table whose locations are maintained; null while the route tables are shown.
	 */
	private Routetabel routetabel;

	public RoutetabellenAdapter(DataObject dataObject) throws Exception {
		super(dataObject, Routetabel.class, "routetabel", "routetabellen");
	}

	protected Panel getBeheerPanel() throws Exception {
		// getBeheerPanel is the switch between the two levels: with a table chosen it returns the
		// locations panel instead of the route table list.
		if (routetabel != null) {
			return getLocatiesPanel();
		}
		Panel panel = super.getBeheerPanel();
		// The button is added after super.getBeheerPanel, on the inherited maintenancePanel. When
		// clicked it reads the selection of the inherited table.
		maintenancePanel.addActionForMainButtonBar(new Action("route-locaties", this, "main") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				ArrayList selected = table.getSelectedObjects();
				if (selected.isEmpty()) {
					throw new UserMessageException("msg-selecteer-routetabel");
				}
				// If several rows are selected, only the first one is used.
				routetabel = (Routetabel) selected.get(0);
				// The action's target is main, which now draws the locations branch because
				// activePanel is null and routetabel is set.
				activePanel = null;
				return false;
			}
		}.setIcon("group.png"));
		return panel;
	}

	private Panel getLocatiesPanel() throws Exception {
		// Adds "route" to the map from getDataOmgevingParameter so it matches the names in the
		// filter below. For route code "R1", only the locations of R1 in the current environment
		// are listed.
		Map parameters = getDataOmgevingParameter();
		parameters.put("route", routetabel.getRouteCode());
		BillingEditor editor = new BillingEditor("routelocaties", RouteLocatieManagerFactory.getInstance(), ScreenHelper.getRouteLocatieDetailScreen(),
				RouteLocatieConnector.getInstance(), new DataBeanValidationManager(RouteLocatie.class), null) {
			private static final long serialVersionUID = 1L;

			/**
			 * A new location belongs to the route table and comes after its last one (its sequence number
			 * ten higher).
			 */
			public UIObject getCreateScreen() throws Exception {
				UIObject screen = super.getCreateScreen();
				// Route code and usage group are copied from the chosen table and made read-only,
				// so the new location cannot be tied to another table.
				setRoutetabel(getInputComponent("routeCode"), routetabel.getRouteCode());
				setRoutetabel(getInputComponent("gebruiksgroep"), routetabel.getGebruiksgroep());
				getInputComponent("volgnummerRoute").setValueAsString(RouteLocatieHelper.getLaatsteVolgnummer(routetabel));
				return screen;
			}

			private void setRoutetabel(InputComponent field, String value) {
				field.setValueAsString(value);
				field.setReadonly(true);
			}
		};
		// The locations list shows sequence number, location and amount-from. Its back action
		// calls routetabellen.
		return getBeheerPanel(RouteLocatie.class, "routelocatie", "routelocaties", RouteLocatieManagerFactory.getInstance(),
				"dataOmgeving == omgeving && routeCode == route", parameters, new String[] { "volgnummerRoute", "locatie", "bedragVanaf" }, editor,
				new Action("andere-routetabel", this, "routetabellen"));
	}

	/**
	 * Back to the route tables.
	 */
	public DataObject routetabellen(DataObject dataObject) throws Exception {
		routetabel = null;
		// activePanel is cleared as in the route-locaties action, so main builds the route table
		// list again instead of reusing the locations panel.
		activePanel = null;
		return main(dataObject);
	}

	protected Manager getManager() throws Exception {
		return RoutetabelManagerFactory.getInstance();
	}

	protected String[] getColumnNames() {
		return new String[] { "routeCode", "gebruiksgroep", "routeOmschrijving" };
	}

	protected String getLayout() {
		return ScreenHelper.getRouteTabelDetailScreen();
	}

	protected Connector getConnector() {
		return RoutetabelConnector.getInstance();
	}

	protected ValidationManager getValidationManager() {
		return RoutetabelValidationManager.getInstance();
	}

	protected String getFilter() {
		// Only the route tables of the session's data environment are listed, with "omgeving"
		// supplied by getFilterParameters.
		return "dataOmgeving == omgeving";
	}

	protected Map getFilterParameters() throws Exception {
		return getDataOmgevingParameter();
	}

	protected String getAdapterName() {
		return "adapter-routetabellen";
	}
}
