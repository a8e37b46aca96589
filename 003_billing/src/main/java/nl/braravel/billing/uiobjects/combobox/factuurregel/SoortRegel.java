package nl.braravel.billing.uiobjects.combobox.factuurregel;

import nl.braravel.billing.uiobjects.BillingComboBox;
import nl.quarara.esp.uiobjects.Option;

/**
 * The kind of an invoice line: an amount line (B, booked on its account), a text line (T), a text block (#), a subtotal
 * (S, 1, 2) or a page break (P); with VAT on the invoice also the VAT lines (C, F).
 */
public class SoortRegel extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	private static final String[][] BTW_OPTIONS = { { "C", "soortregel-btw-correctie" }, { "F", "soortregel-btw-forfaitair" } };

	public SoortRegel(String name) {
		super(name, new String[][] { { "B", "soortregel-bedrag" }, { "T", "soortregel-tekst" }, { "#", "soortregel-tekstblok" },
				{ "S", "soortregel-subtotaal" }, { "1", "soortregel-subtotaal-1" }, { "2", "soortregel-subtotaal-2" }, { "P", "soortregel-pagina" } }, "B");
	}

	/**
	 * Offers or withdraws the VAT line kinds.
	 */
	public void showBTWOptions(boolean show) {
		String selected = getSelectedOptionValue();
		for (int i = 0; i < BTW_OPTIONS.length; i++) {
			Option present = null;
			for (int j = 0; j < getOptions().size(); j++) {
				Option option = (Option) getOptions().get(j);
				if (BTW_OPTIONS[i][0].equals(option.getValue())) {
					present = option;
				}
			}
			if (show && present == null) {
				addOption(BTW_OPTIONS[i][1], BTW_OPTIONS[i][0]);
			} else if (!show && present != null) {
				getOptions().remove(present);
			}
		}
		if (selected != null && (show || (!"C".equals(selected) && !"F".equals(selected)))) {
			setSelectedOptionValue(selected);
		}
	}
}
