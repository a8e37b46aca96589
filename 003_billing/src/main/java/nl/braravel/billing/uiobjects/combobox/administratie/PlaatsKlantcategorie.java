package nl.braravel.billing.uiobjects.combobox.administratie;

public class PlaatsKlantcategorie {
}
