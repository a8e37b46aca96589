package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.Map;
import java.util.Set;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.Connector;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.AantalBoeken;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.Betalingskenmerk;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.Formuliercode;
import nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar.KlantnummerOvernemen;
import nl.braravel.billing.util.BillingEditor;
import nl.braravel.billing.validations.GebruiksgroepBoekjaarValidationManager;
import nl.braravel.billing.validations.ValidationManager;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarDataBean;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.VariableScreen;
import nl.quarara.vegas.meta.ObjectMeta;

/**
 * Editor for one book year of a single Gebruiksgroep. Four combo boxes are not bean fields: three
 * of them encode single positions of the gbrGRekening string.
 */
class GebruiksgroepBoekjaarAdapter$2 extends BillingEditor {
	final Gebruiksgroep gebruiksgroep;
	final GebruiksgroepBoekjaarAdapter adapter;

	GebruiksgroepBoekjaarAdapter$2(GebruiksgroepBoekjaarAdapter adapter,
			String name,
			ObjectMeta objectMeta,
			String defaultLayout,
			Connector connector,
			ValidationManager validationManager,
			Set fieldKeys,
			Gebruiksgroep gebruiksgroep)
			throws Exception {
		super(name, objectMeta, defaultLayout, connector,
				validationManager, fieldKeys);
		this.adapter = adapter;
		this.gebruiksgroep = gebruiksgroep;
	}

	/**
	 * Registers the extra combo keys with empty labels so the layout can place them like normal
	 * fields.
	 */
	public Map getKeyLabelPairs() {
		Map map = super.getKeyLabelPairs();
		map.put("gebruiksgroepboekjaar-klantnummer-overnemen", "");
		map.put("gebruiksgroepboekjaar-aantal-boeken", "");
		map.put("gebruiksgroepboekjaar-betalingskenmerk", "");
		map.put("gebruiksgroepboekjaar-formuliercode", "");
		return map;
	}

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
		// A new record always belongs to the outer group, so its code is filled in and locked. The
		// null check allows layouts without that field.
		ReferenceField gebruiksgroepCode = (ReferenceField) getInputComponent("gebruiksgroepcode");
		if (gebruiksgroepCode != null) {
			gebruiksgroepCode.setValueAsString(this.gebruiksgroep
					.getGebruiksgroepcode());
			gebruiksgroepCode.setReadonly(true);
		}
		// The journal stays read-only until a book year is chosen; setAfwBoekjaar unlocks it. A
		// layout without gbrGDagboek throws here.
		ReferenceField field = (ReferenceField) getInputComponent("gbrGDagboek");
		field.setReadonly(true);

		return screen;
	}

	/**
	 * Copies the book year already stored into the session and unlocks the journal, as if the user
	 * had picked it.
	 */
	public UIObject getUpdateScreen(final Object bean) throws Exception {
		VariableScreen screen = (VariableScreen) super.getUpdateScreen(bean);
		final InputComponent boekjaarIC = getInputComponent("gbrGBoekjaar");
		setAfwBoekjaar(boekjaarIC.getValue());
		return screen;
	}

	/**
	 * Sets the session book year first, so the journal field that is unlocked here works against
	 * the new year.
	 */
	final void setAfwBoekjaar(final String value) throws Exception {
		BillingConnectionHelper.getFAKSessionBean().setAfwBoekjaar(value);
		getInputComponent("gbrGDagboek").setReadonly(false);
	}

	public Object getCreatedOrCopiedObject(UIObject createScreen, Object bean)
			throws Exception {
		VariableScreen screen = (VariableScreen) createScreen;
		// Takes the bean that the validation manager holds and adds the composed Rekening before
		// the normal create runs.
		GebruiksgroepBoekjaarDataBean gebruiksgroepBoekjaarDataBean = (GebruiksgroepBoekjaarDataBean) GebruiksgroepBoekjaarValidationManager
				.getInstance().getBean();
		gebruiksgroepBoekjaarDataBean.setGbrGRekening(getRekening(screen));
		return super.getCreatedOrCopiedObject(createScreen,
				gebruiksgroepBoekjaarDataBean);
	}

	public void updateObject(Object object, UIObject screen)
			throws Exception {
		GebruiksgroepBoekjaar gebruiksgroepBoekjaar = (GebruiksgroepBoekjaar) object;
		gebruiksgroepBoekjaar.setGbrGRekening(getRekening(screen));
		super.updateObject(gebruiksgroepBoekjaar, screen);
	}

	/**
	 * Builds a nine-character field from spaces: position 1 = number of books, 2 = payment
	 * reference, 3-4 = copy customer number. E.g. "2", "J", "01" gives " 2J01    ". The replace
	 * calls use fixed offsets, so option values must keep those lengths or later positions move.
	 */
	private String getRekening(final UIObject uiObject) {
		ComboBox klantnummerOvernemen = (ComboBox) uiObject.getUIOBjectByName(
				ComboBox.class, "gebruiksgroepboekjaar-klantnummer-overnemen",
				true);
		ComboBox aantalBoeken = (ComboBox) uiObject.getUIOBjectByName(
				ComboBox.class, "gebruiksgroepboekjaar-aantal-boeken", true);
		ComboBox betalingskenmerk = (ComboBox) uiObject.getUIOBjectByName(
				ComboBox.class, "gebruiksgroepboekjaar-betalingskenmerk", true);
		StringBuffer buffer = new StringBuffer("         ");
		buffer.replace(3, 5, klantnummerOvernemen.getSelectedOptionValue());
		buffer.replace(1, 2, aantalBoeken.getSelectedOptionValue());
		buffer.replace(2, 3, betalingskenmerk.getSelectedOptionValue());
		return buffer.toString();
	}

	/**
	 * Each lookup of gbrGBoekjaar adds one more change listener, and every listener sets the same
	 * session value.
	 */
	public InputComponent getInputComponent(String key) throws Exception {
		if ("gbrGBoekjaar".equals(key)) {
			ReferenceField field = (ReferenceField) super
					.getInputComponent(key);
			field.addOnChangeListener(new GebruiksgroepBoekjaarAdapter$2$1(this));

			return field;
		}
		return super.getInputComponent(key);
	}

	/**
	 * Reads back the positions written by getRekening. A short or null Rekening throws, and that
	 * box then falls back to its default option.
	 */
	public void updateInputComponent(InputComponent inputComponent,
			String fieldKey, Object bean) throws Exception {
		GebruiksgroepBoekjaar gebruiksgroepBoekjaar = (GebruiksgroepBoekjaar) bean;
		String rekeningValue = gebruiksgroepBoekjaar.getGbrGRekening();
		if ("gebruiksgroepboekjaar-klantnummer-overnemen".equals(fieldKey)) {
			ComboBox box = (ComboBox) getInputComponent("gebruiksgroepboekjaar-klantnummer-overnemen");
			try {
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
			super.updateInputComponent(inputComponent, fieldKey, bean);
		}
	}
}
