/*
 * Builds a two-step screen. While no administration is set, main shows a picker. Clicking a row
 * stores the trimmed administration number and clears activePanel, so the next main builds the
 * settings panel instead. Subclasses supply that panel's data through getInstellingen, getManager
 * and getLayout. The fields administratie and activePanel carry this state across requests, and
 * close resets both, which leads back to the picker.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import nl.braravel.billing.adapters.BillingAdapter;
import nl.braravel.billing.interfaces.ApplicatiebeheerdersNiveau;
import nl.braravel.billing.uiobjects.BillingCloseAction;
import nl.braravel.fak.verzorgingsgebied.db.Administratie;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.CommonVariableScreen;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.vegas.meta.FieldMeta;
import nl.quarara.vegas.persistence.Manager;

/**
 * Settings kept per administration (one row of a table of billing for an administration): the
 * application administrator picks the administration, then changes its settings, which are made
 * when the administration has none yet.
 */
public abstract class AdministratieInstellingenAdapter extends BillingAdapter implements ApplicatiebeheerdersNiveau {

	private static final long serialVersionUID = 1L;

	/**
	 * The administration whose settings are shown; null while one is chosen.
	 */
	private String administratie;

	protected AdministratieInstellingenAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		// The panel is kept between requests and is only rebuilt after something has set it to
		// null.
		if (activePanel == null) {
			activePanel = administratie == null ? getSelecteerAdministratiePanel(new Action() {
				private static final long serialVersionUID = 1L;

				public boolean execute(DataObject dataObject) throws Exception {
					// The number is trimmed before it is stored, so the header and getInstellingen
					// get it without padding.
					administratie = ((Administratie) CommonTable.getClickedTableRowObject(dataObject)).getAdmAdministratieNummer().trim();
					activePanel = null;
					return false;
				}
			}) : getInstellingenPanel();
		}
		dataObject.addUIObject(activePanel);
		return dataObject;
	}

	private Panel getInstellingenPanel() throws Exception {
		// This single object both fills the screen and receives the edits on save, because the
		// closures capture it.
		final Object instellingen = getInstellingen(administratie);
		final Manager manager = getManager();
		final CommonVariableScreen screen = new CommonVariableScreen(instellingen.getClass(), getAdapterName(), getLayout()) {
			private static final long serialVersionUID = 1L;

			// Each layout attribute gets a Field built from the manager's meta of the same name,
			// which must be a FieldMeta.
			public UIObject createUIObject(String attribute) throws Exception {
				return new Field((FieldMeta) manager.getAttribute(attribute));
			}
		};
		// The screen is filled from the settings before editing is switched on.
		screen.updateUI(instellingen);
		screen.setAllowedToAddOrEditScreen(true);
		screen.setEditable(true);

		FloatBar floatBar = new FloatBar();
		floatBar.addAction(new Action("save", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				// This copies the screen values into the settings object. close then returns to
				// the picker, and the confirmation is shown.
				screen.updateObject(instellingen);
				close();
				dataObject.addUIObject(new Message("msg-instellingen-opgeslagen", Message.TYPE_CONFIRM));
				return false;
			}
		}.setValidationEnabled(true).setIcon("disk.png").setDefault(true));
		// Cancel closes without updateObject, so the edits on the screen are dropped.
		floatBar.addAction(new Action("annuleren", this, getDefaultAction()) {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				close();
				return false;
			}
		}.setIcon("arrow_undo.png"));
		floatBar.addAction(new BillingCloseAction(this));

		Panel panel = new Panel();
		// The header is the translated adapter name followed by the administration number.
		panel.addUIObject(new Header(translate(getAdapterName()) + " " + administratie, "screen_name"));
		panel.addUIObject(screen);
		panel.addUIObject(floatBar);
		return panel;
	}

	/**
	 * The settings of the administration (made when it has none yet).
	 */
	protected abstract Object getInstellingen(String administratie) throws Exception;

	protected abstract Manager getManager() throws Exception;

	protected abstract String getLayout();

	/**
	 * Clearing both fields makes the next main show the picker.
	 */
	public void close() throws Exception {
		administratie = null;
		activePanel = null;
	}
}
