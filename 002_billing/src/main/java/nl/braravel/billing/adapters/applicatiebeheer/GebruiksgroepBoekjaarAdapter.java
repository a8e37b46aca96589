/*
 * Shows one of two panels, depending on the gebruiksgroep field: a table of usage groups, whose
 * row click stores the chosen group and sets the session administration, or a maintenance panel
 * with that group's book years and an editor. main reads gebruiksgroep to choose the panel, the
 * row action sets it, selecteerGebruiksgroep clears it, and the inner editor reads it to fill the
 * create screen. The editor keeps the session book year in step with the gbrGBoekjaar field, which
 * unlocks the journal field. It also packs three combo box choices into the gbrGRekening string
 * and unpacks them again.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.braravel.billing.adapters.BillingAdapter;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.GebruiksgroepBoekjaarConnector;
import nl.braravel.billing.dbhelpers.GebruiksgroepHelper;
import nl.braravel.billing.interfaces.ApplicatiebeheerdersNiveau;
import nl.braravel.billing.uiobjects.BillingCollectionTable;
import nl.braravel.billing.uiobjects.BillingMaintenancePanel;
import nl.braravel.billing.uiobjects.BillingODBTable;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.AantalBoeken;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.Betalingskenmerk;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.Formuliercode;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.KlantnummerOvernemen;
import nl.braravel.billing.util.BillingEditor;
import nl.braravel.billing.validations.GebruiksgroepBoekjaarValidationManager;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.VariableScreen;

/**
 * Maintenance of the book years of a usage group (journal, form code and the settings held in
 * gbrGRekening). The user first picks the usage group, then maintains its book years.
 */
public class GebruiksgroepBoekjaarAdapter extends BillingAdapter implements ApplicatiebeheerdersNiveau {

	private static final long serialVersionUID = 1L;

	/**
	 * Positioned layout of the editor screen; each "name=" entry places one field key, and the
	 * three gebruiksgroepboekjaar-* keys here are the combo boxes that BoekjaarEditor.getUIObject
	 * builds instead of bean fields.
	 */
	private static final String defaultBoekjaarLayout = "width:982;height:300;"
			+ "<--"
			+ "||name=$1(name=gebruiksgroepcode,labelwidth='230',height='22',width='316',tabindex='-1',left='9',top='11';),"
			+ "labelwidth='230',height='41',width='966',cssClass='headerPanel',left='-1',top='-1';"
			+ "name=gbrGBoekjaar,labelwidth='230',height='26',width='324',tabindex='1',left='9',top='52';"
			+ "name=gbrGDagboek,labelwidth='230',height='26',width='535',tabindex='2',left='9',top='79';"
			+ "name=gbrGFormuliercode,labelwidth='230',height='26',width='324',tabindex='3',left='9',top='106';"
			+ "name=gebruiksgroepboekjaar-aantal-boeken,labelwidth='230',height='26',width='324',tabindex='4',left='9',top='133';"
			+ "name=gebruiksgroepboekjaar-betalingskenmerk,labelwidth='230',height='26',width='324',tabindex='5',left='9',top='160';"
			+ "name=gebruiksgroepboekjaar-klantnummer-overnemen,labelwidth='230',height='26',width='324',tabindex='6',left='9',top='187';"
			+ "name=gbrGAcceptgiroSRetour,labelwidth='227',height='26',width='300',tabindex='8',left='554',top='52';"
			+ "name=gbrGCreditBlancoAcc,labelwidth='227',height='26',width='300',tabindex='9',left='554',top='79';"
			+ "name=gbrGIncasBetaaltStor,labelwidth='227',height='26',width='300',tabindex='10',left='554',top='106';";

	/**
	 * Columns of the book-year table; they are also copied into the editor's field keys in
	 * getBoekjarenPanel.
	 */
	private static final String[] boekjaarColumnNames = new String[] { "gbrGBoekjaar", "gbrGDagboek", "gbrGFormuliercode",
			"gbrGAcceptgiroSRetour", "gbrGCreditBlancoAcc", "gbrGIncasBetaaltStor", "timDatum", "timGebruiker" };

	/**
	 * The usage group whose book years are maintained; null while none is chosen.
	 */
	private Gebruiksgroep gebruiksgroep;

	public GebruiksgroepBoekjaarAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	public DataObject main(DataObject dataObject) throws Exception {
		// The screen is cleared first, so each call shows exactly one panel: the group picker
		// while no group is chosen, the book years afterwards.
		clearScreen(true, false);
		activePanel = gebruiksgroep == null ? getSelecteerGebruiksgroepPanel() : getBoekjarenPanel();
		dataObject.addUIObject(activePanel);
		return dataObject;
	}

	/**
	 * Back to the choice of the usage group.
	 */
	public DataObject selecteerGebruiksgroep(DataObject dataObject) throws Exception {
		// With no group, main builds the picker again; the session administration set by the
		// earlier row click is left as it was.
		gebruiksgroep = null;
		return main(dataObject);
	}

	private Panel getSelecteerGebruiksgroepPanel() throws Exception {
		Panel panel = new Panel();
		panel.addUIObject(new Header("selecteer-gebruiksgroep", "screen_name"));
		BillingCollectionTable table = new BillingCollectionTable(GebruiksgroepManagerFactory.getInstance(),
				GebruiksgroepHelper.getGebruiksgroepen(), 50);
		table.setName("gebruiksgroepen");
		table.setColumnNames(new String[] { "gebruiksgroepcode", "gbrGrpOmschrijving", "admAdministratieNummer" });
		table.setSortable(true);
		table.orderByColumn("gebruiksgroepcode");
		table.setTextCodeSingleObject("gebruiksgroep");
		table.setTextCodeMultipleObjects("gebruiksgroepen");
		// Stores the clicked row's object as the chosen group, so the next main call shows its
		// book years; a null row object leaves no group chosen.
		table.setRowAction(new Action() {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				gebruiksgroep = (Gebruiksgroep) CommonTable.getClickedTableRowObject(dataObject);
				if (gebruiksgroep != null) {
					// The reference fields of the book year (journal) look in the administration of
					// the group.
					BillingConnectionHelper.getFAKSessionBean().setAfwAdministratie(gebruiksgroep.getAdmAdministratieNummer());
				}
				return false;
			}
		});
		// Loads the rows before the table is added to the panel.
		table.reload();
		panel.addUIObject(table);
		return panel;
	}

	private Panel getBoekjarenPanel() throws Exception {
		Panel panel = new Panel();
		panel.addUIObject(new Header(gebruiksgroep.getGebruiksgroepcode() + " " + gebruiksgroep.getGbrGrpOmschrijving(), "screen_name"));

		// The editor's keys are the union of the shown columns and the manager's key names; the
		// set drops names that occur in both lists.
		Set fieldKeys = new HashSet();
		String[] names = GebruiksgroepBoekjaarManagerFactory.getInstance().getKeyNames();
		for (int i = 0; i < boekjaarColumnNames.length; i++) {
			fieldKeys.add(boekjaarColumnNames[i]);
		}
		for (int i = 0; i < names.length; i++) {
			fieldKeys.add(names[i]);
		}

		BillingODBTable table = new BillingODBTable(GebruiksgroepBoekjaarManagerFactory.getInstance());
		HashMap parameters = new HashMap();
		// The group code is passed as the value of the name "groep" in the filter text rather than
		// written into it, so the table only lists this group's book years.
		parameters.put("groep", gebruiksgroep.getGebruiksgroepcode());
		table.setFilter("gebruiksgroepcode == groep", parameters);
		table.setName("gebruiksgroepboekjaren");
		table.setColumnNames(boekjaarColumnNames);
		table.setSortable(true);
		table.setMultipleSelectable();
		table.setTextCodeSingleObject("gebruiksgroepboekjaar");
		table.setTextCodeMultipleObjects("gebruiksgroepboekjaren");
		table.reload();

		BoekjaarEditor editor = new BoekjaarEditor(fieldKeys);
		editor.setEditable(true);
		editor.setAllowedToAddOrEditScreen(true);

		// The extra action names the method "selecteerGebruiksgroep" by string, so renaming that
		// method also means changing this string.
		BillingMaintenancePanel maintenancePanel = new BillingMaintenancePanel(GebruiksgroepBoekjaar.class, "gebruiksgroepboekjaar",
				"gebruiksgroepboekjaren", table, editor, new Action("andere-gebruiksgroep", this, "selecteerGebruiksgroep")) {
			private static final long serialVersionUID = 1L;
		};
		panel.addUIObject(maintenancePanel);
		return panel;
	}

	public void close() throws Exception {
	}

	protected String getAdapterName() {
		return "adapter-gebruiksgroepboekjaren";
	}

	/**
	 * Editor for one book year of the chosen usage group. Four combo boxes are not bean fields:
	 * three of them encode single positions of the gbrGRekening string.
	 */
	class BoekjaarEditor extends BillingEditor {

		private static final long serialVersionUID = 1L;

		private ReferenceField boekjaarListenerField;

		BoekjaarEditor(Set fieldKeys) throws Exception {
			super("gebruiksgroepboekjaren", GebruiksgroepBoekjaarManagerFactory.getInstance(), defaultBoekjaarLayout,
					GebruiksgroepBoekjaarConnector.getInstance(), GebruiksgroepBoekjaarValidationManager.getInstance(), fieldKeys);
		}


		/**
		 * The four combo keys get empty labels in the map, so the editor treats them as fields
		 * beside those of the super class.
		 */
		public Map getKeyLabelPairs() {
			Map map = super.getKeyLabelPairs();
			map.put("gebruiksgroepboekjaar-klantnummer-overnemen", "");
			map.put("gebruiksgroepboekjaar-aantal-boeken", "");
			map.put("gebruiksgroepboekjaar-betalingskenmerk", "");
			map.put("gebruiksgroepboekjaar-formuliercode", "");
			return map;
		}

		/**
		 * Builds the combo box for each of the four extra keys and leaves every other key to the
		 * super class.
		 */
		public UIObject getUIObject(String key) throws Exception {
			Object uiObject = null;
			if ("gebruiksgroepboekjaar-klantnummer-overnemen".equals(key)) {
				uiObject = new KlantnummerOvernemen(
						"gebruiksgroepboekjaar-klantnummer-overnemen");
			} else if ("gebruiksgroepboekjaar-aantal-boeken".equals(key)) {
				uiObject = new AantalBoeken(
						"gebruiksgroepboekjaar-aantal-boeken");
			} else if ("gebruiksgroepboekjaar-betalingskenmerk".equals(key)) {
				uiObject = new Betalingskenmerk(
						"gebruiksgroepboekjaar-betalingskenmerk");
			} else if ("gebruiksgroepboekjaar-formuliercode".equals(key)) {
				uiObject = new Formuliercode(
						"gebruiksgroepboekjaar-formuliercode");
			} else {
				uiObject = super.getUIObject(key);
			}
			return ((UIObject) uiObject);
		}

		public UIObject getCreateScreen() throws Exception {
			VariableScreen screen = (VariableScreen) super.getCreateScreen();
			// A new book year always belongs to the chosen group, so its code is filled in and
			// made read-only.
			ReferenceField gebruiksgroepCode = (ReferenceField) getInputComponent("gebruiksgroepcode");
			if (gebruiksgroepCode != null) {
				gebruiksgroepCode.setValueAsString(gebruiksgroep
						.getGebruiksgroepcode());
				gebruiksgroepCode.setReadonly(true);
			}
			ReferenceField field = (ReferenceField) getInputComponent("gbrGDagboek");
			// The journal field starts read-only on a new screen; setAfwBoekjaar unlocks it once a
			// book year is known.
			field.setReadonly(true);

			return screen;
		}

		public UIObject getUpdateScreen(final Object bean) throws Exception {
			VariableScreen screen = (VariableScreen) super.getUpdateScreen(bean);
			final InputComponent boekjaarIC = getInputComponent("gbrGBoekjaar");
			// When an existing book year is opened, its year becomes the session book year and the
			// journal field is unlocked.
			setAfwBoekjaar(boekjaarIC.getValue());
			return screen;
		}

		/**
		 * The journal reference field looks within the session book year, so the year is stored in
		 * the session before the field is made editable.
		 */
		final void setAfwBoekjaar(final String value) throws Exception {
			BillingConnectionHelper.getFAKSessionBean().setAfwBoekjaar(value);
			getInputComponent("gbrGDagboek").setReadonly(false);
		}

		public Object getCreatedOrCopiedObject(UIObject createScreen, Object bean)
				throws Exception {
			VariableScreen screen = (VariableScreen) createScreen;
			// Uses the bean held by the validation manager and sets gbrGRekening from the combo
			// boxes before the super class creates the object.
			GebruiksgroepBoekjaarDataBean gebruiksgroepBoekjaarDataBean = (GebruiksgroepBoekjaarDataBean) GebruiksgroepBoekjaarValidationManager
					.getInstance().getBean();
			gebruiksgroepBoekjaarDataBean.setGbrGRekening(getRekening(screen));
			return super.getCreatedOrCopiedObject(createScreen,
					gebruiksgroepBoekjaarDataBean);
		}

		public void updateObject(Object object, UIObject screen)
				throws Exception {
			GebruiksgroepBoekjaar gebruiksgroepBoekjaar = (GebruiksgroepBoekjaar) object;
			// The combo choices are written into gbrGRekening before the super class copies the
			// other screen fields and saves the object.
			gebruiksgroepBoekjaar.setGbrGRekening(getRekening(screen));
			super.updateObject(gebruiksgroepBoekjaar, screen);
		}

		private String getRekening(final UIObject uiObject) {
			ComboBox klantnummerOvernemen = (ComboBox) uiObject.getUIOBjectByName(
					ComboBox.class, "gebruiksgroepboekjaar-klantnummer-overnemen",
					true);
			ComboBox aantalBoeken = (ComboBox) uiObject.getUIOBjectByName(
					ComboBox.class, "gebruiksgroepboekjaar-aantal-boeken", true);
			ComboBox betalingskenmerk = (ComboBox) uiObject.getUIOBjectByName(
					ComboBox.class, "gebruiksgroepboekjaar-betalingskenmerk", true);
			// Starts from nine spaces and fills single positions: index 1 with the number of
			// books, index 2 with the payment reference, indices 3 and 4 with the customer-number
			// choice. Example: "2", "J" and "AB" give " 2JAB" followed by four spaces; index 0 and
			// indices 5 to 8 stay spaces.
			StringBuffer buffer = new StringBuffer("         ");
			buffer.replace(3, 5, klantnummerOvernemen.getSelectedOptionValue());
			buffer.replace(1, 2, aantalBoeken.getSelectedOptionValue());
			buffer.replace(2, 3, betalingskenmerk.getSelectedOptionValue());
			return buffer.toString();
		}

		/**
		 * The first lookup of each gbrGBoekjaar field adds one change listener, which sets the session
		 * value.
		 */
		public InputComponent getInputComponent(String key) throws Exception {
			if ("gbrGBoekjaar".equals(key)) {
				ReferenceField field = (ReferenceField) super
						.getInputComponent(key);
				// Change listener for the book-year field: it hands each new value to the editor, so
				// the session book year follows the screen.
				if (field != null && field != boekjaarListenerField) {
					// Remembering the field means a repeated lookup of the same field adds no
					// second listener, while a field built for a new screen gets its own listener.
					boekjaarListenerField = field;
					field.addOnChangeListener(new EventListener() {
						private static final long serialVersionUID = 1L;

						public void event(UIObject uiObject, String type) throws Exception {
							setAfwBoekjaar(((ReferenceField) uiObject).getValue());
						}
					});
				}

				return field;
			}
			return super.getInputComponent(key);
		}

		public void updateInputComponent(InputComponent inputComponent,
				String fieldKey, Object bean) throws Exception {
			GebruiksgroepBoekjaar gebruiksgroepBoekjaar = (GebruiksgroepBoekjaar) bean;
			// Reads back the positions that getRekening writes.
			String rekeningValue = gebruiksgroepBoekjaar.getGbrGRekening();
			if ("gebruiksgroepboekjaar-klantnummer-overnemen".equals(fieldKey)) {
				ComboBox box = (ComboBox) getInputComponent("gebruiksgroepboekjaar-klantnummer-overnemen");
				try {
					// substring throws when gbrGRekening is null or shorter than the position
					// read; the catch then selects the box's default option.
					box.setSelectedOptionValue(rekeningValue.substring(3, 5), false);
				} catch (Exception e) {
					box.setSelectedOptionValue(box.getDefaultOptionValue());
				}
			} else if ("gebruiksgroepboekjaar-aantal-boeken".equals(fieldKey)) {
				ComboBox box = (ComboBox) getInputComponent("gebruiksgroepboekjaar-aantal-boeken");
				try {
					box.setSelectedOptionValue(rekeningValue.substring(1, 2), false);
				} catch (Exception e) {
					box.setSelectedOptionValue(box.getDefaultOptionValue());
				}
			} else if ("gebruiksgroepboekjaar-betalingskenmerk".equals(fieldKey)) {
				ComboBox box = (ComboBox) getInputComponent("gebruiksgroepboekjaar-betalingskenmerk");
				try {
					box.setSelectedOptionValue(rekeningValue.substring(2, 3), false);
				} catch (Exception e) {
					box.setSelectedOptionValue(box.getDefaultOptionValue());
				}
			} else {
				// Every other field key is filled by the super class from the bean.
				super.updateInputComponent(inputComponent, fieldKey, bean);
			}
		}
	}
}
