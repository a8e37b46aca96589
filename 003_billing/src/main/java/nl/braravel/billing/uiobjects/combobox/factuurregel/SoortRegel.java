package nl.braravel.billing.uiobjects.combobox.factuurregel;

public class SoortRegel {
}
