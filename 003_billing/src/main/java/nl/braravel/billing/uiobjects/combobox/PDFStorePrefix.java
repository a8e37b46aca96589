package nl.braravel.billing.uiobjects.combobox;

public class PDFStorePrefix {
}
