package nl.braravel.billing.uiobjects.combobox.gebruiksgroepboekjaar;

public class Betalingskenmerk {
}
