package nl.braravel.billing.uiobjects.combobox.factuurtemplate;

public class FAKImageComboBox {
}
