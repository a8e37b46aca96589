/*
 * Maintains the standard invoices and, for one chosen invoice, its lines, switching between the
 * two in one adapter. The field standaardFactuur decides which one is shown. While it is null,
 * getBeheerPanel builds the base table of invoices plus an action that stores the first selected
 * invoice and clears activePanel. Once it is set, getBeheerPanel returns the lines panel, filtered
 * to that invoice's number, whose editor numbers a new line after the highest saved one and checks
 * every created or changed line through ApiHelper. standaardFacturen clears the field and
 * activePanel and calls main, so the invoice list is built again.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.connectors.StandaardFactuurConnector;
import nl.braravel.billing.connectors.StandaardFactuurregelConnector;
import nl.braravel.billing.util.BillingEditor;
import nl.braravel.billing.validations.DataBeanValidationManager;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.helpers.ScreenHelper;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuur;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardFactuurregelManagerFactory;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.vegas.persistence.Manager;

/**
 * The standard invoices of FAK, from which a user copies a concept invoice: their header and their
 * lines, each line checked by FAK.
 */
public class StandaardFacturenAdapter extends TabelBeheerAdapter {

	private static final long serialVersionUID = 1L;

	/**
	 * The standard invoice whose lines are maintained; null while the standard invoices are shown.
	 */
	private StandaardFactuur standaardFactuur;

	public StandaardFacturenAdapter(DataObject dataObject) throws Exception {
		// The base builds the invoice table from these text codes and from the manager, columns,
		// layout and connector overridden below.
		super(dataObject, StandaardFactuur.class, "standaardfactuur", "standaardfacturen");
	}

	protected Panel getBeheerPanel() throws Exception {
		// Once a standard invoice is chosen, its lines replace the invoice list; main only calls
		// this when activePanel is null.
		if (standaardFactuur != null) {
			return getRegelsPanel();
		}
		Panel panel = super.getBeheerPanel();
		maintenancePanel.addActionForMainButtonBar(new Action("standaardfactuurregels", this, "main") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				ArrayList selected = table.getSelectedObjects();
				// Only the first of the selected invoices is used; with none selected a user
				// message is raised and nothing changes.
				if (selected.isEmpty()) {
					throw new UserMessageException("msg-stnd-factuur-niet-gevonden");
				}
				standaardFactuur = (StandaardFactuur) selected.get(0);
				// Clearing activePanel makes the next main build the panel again, which is now the
				// lines panel.
				activePanel = null;
				return false;
			}
		}.setIcon("text_list_bullets.png"));
		return panel;
	}

	private Panel getRegelsPanel() throws Exception {
		HashMap parameters = new HashMap();
		// The parameter nummer is matched against stdFNummer of the lines, so only this invoice's
		// lines are listed.
		parameters.put("nummer", standaardFactuur.getStdFNummer());
		BillingEditor editor = new BillingEditor("standaardfactuurregels", StandaardFactuurregelManagerFactory.getInstance(),
				ScreenHelper.getStandaardFactuurregelDetailScreenLayout(), StandaardFactuurregelConnector.getInstance(), new DataBeanValidationManager(
						StandaardFactuurregel.class) {
					private static final long serialVersionUID = 1L;

					// Create and update both go to the same check; the field key and message lists
					// are left untouched, so the outcome rests on that call alone.
					public void validateForCreate(Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) throws Exception {
						ApiHelper.controleerStandaardFactuurregel((StandaardFactuurregelDataBean) bean);
					}

					public void validateForUpdate(Object object, Object bean, ArrayList invalidatedFieldKeys, ArrayList messages) throws Exception {
						ApiHelper.controleerStandaardFactuurregel((StandaardFactuurregelDataBean) bean);
					}
				}, null) {
			private static final long serialVersionUID = 1L;

			/**
			 * A new line belongs to the standard invoice and comes after its last one.
			 */
			public UIObject getCreateScreen() throws Exception {
				UIObject screen = super.getCreateScreen();
				// The invoice number is filled in and locked, so a new line cannot be put under
				// another invoice.
				InputComponent nummer = getInputComponent("stdFNummer");
				nummer.setValueAsString(standaardFactuur.getStdFNummer());
				nummer.setReadonly(true);
				int laatste = 0;
				for (Iterator iterator = StandaardFactuurConnector.getInstance().getSavedFactuurregels(standaardFactuur).iterator(); iterator.hasNext();) {
					// Each saved line number must parse as an integer once trimmed, or parseInt
					// throws; saved numbers 1, 2 and 5 give 6, and an invoice without lines gives
					// 1.
					laatste = Math.max(laatste, Integer.parseInt(((StandaardFactuurregel) iterator.next()).getStdFrNummer().trim()));
				}
				getInputComponent("stdFrNummer").setValueAsString(String.valueOf(laatste + 1));
				return screen;
			}
		};
		// The lines table is ordered by stdFrNummer, its first column, and its close action calls
		// standaardFacturen to return to the invoice list.
		return getBeheerPanel(StandaardFactuurregel.class, "standaardfactuurregel", "standaardfactuurregels", StandaardFactuurregelManagerFactory
				.getInstance(), "stdFNummer == nummer", parameters, new String[] { "stdFrNummer", "stdFrSoortRegel", "stdFrOmschrijving1", "stdFrAantal",
				"stdFrPrijs", "stdFrBedrag" }, editor, new Action("andere-standaardfactuur", this, "standaardFacturen"));
	}

	/**
	 * Back to the standard invoices.
	 */
	public DataObject standaardFacturen(DataObject dataObject) throws Exception {
		// Both fields are cleared before main, so main rebuilds the invoice list rather than
		// reusing the lines panel.
		standaardFactuur = null;
		activePanel = null;
		return main(dataObject);
	}

	protected Manager getManager() throws Exception {
		return StandaardFactuurManagerFactory.getInstance();
	}

	protected String[] getColumnNames() {
		return new String[] { "stdFNummer", "stdFReferentieOmschr", "stdFDebiteurnummer", "stdFTotaalFaktuurBdr" };
	}

	protected String getLayout() {
		return ScreenHelper.getStandaardFactuurDetailScreenLayout();
	}

	protected Connector getConnector() {
		return StandaardFactuurConnector.getInstance();
	}

	protected String getAdapterName() {
		return "adapter-standaardfacturen";
	}
}
