package nl.braravel.billing.uiobjects.combobox.factuur;

public class JNBField {
}
