package nl.braravel.billing.uiobjects.combobox.gebruiksgroep;

public class AutoNumConceptComboBox {
}
