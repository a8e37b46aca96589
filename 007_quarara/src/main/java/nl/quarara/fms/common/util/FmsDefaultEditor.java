package nl.quarara.fms.common.util;

import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.ObjectMeta;

/**
 * Editor of the objects of the FMS applications' own tables. Their switches ("0" no, "1" yes)
 * are chosen in a combo box, as is whether a user is a budget holder ("2": one who sees the
 * commitments of all users).
 */
public class FmsDefaultEditor extends DefaultEditor {

	private static final String[] SWITCHES = new String[] { "creditorNumberMandatory", "useBookingsCombination", "useVAT", "addOrderFormNumber", "autoProcess",
			"useDescriptionFromLiability", "gebruikOrderBevestiging", "dimension1Dvi", "dimension2Dvi", "dimension3Dvi", "dimension4Dvi", "dimension5Dvi",
			"allesTonenHistorie" };

	public FmsDefaultEditor(ObjectMeta meta) throws Exception {
		super(meta);
	}

	public FmsDefaultEditor(ObjectMeta meta, String[] defaultFields) throws Exception {
		super(meta, defaultFields);
	}

	protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception {
		for (int i = 0; i < SWITCHES.length; i++) {
			if (SWITCHES[i].equals(am.getName())) {
				return choice(am, new String[] { "no", "yes" }, new String[] { "0", "1" });
			}
		}
		if ("budgetHolder".equals(am.getName())) {
			return choice(am, new String[] { "no", "yes", "budget-holder-all-users" }, new String[] { "0", "1", "2" });
		}
		return super.getNewInputComponent(am);
	}

	private static InputComponent choice(AttributeMeta am, String[] labels, String[] values) {
		ComboBox box = new ComboBox(am.getTextKey(), labels, values, values[0]);
		box.setName(am.getName());
		return box;
	}
}
