package nl.braravel.billing.uiobjects.combobox;

public class ReportPDFStorePrefix {
}
