/*
 * Builds an application settings screen from a caller-supplied map of string settings keyed by
 * component name. The constructor adds eight bordered field groups, one per topic, in a fixed
 * order, and then registers a one-time save listener with Suite. Every input goes through
 * initialize, which reads its start value from the map and adds a change listener that writes the
 * edited value back into that same map. The map is therefore both the source of the start values
 * and the place where edits land. In the reports group, a path field also shows or hides two
 * related controls depending on whether it holds any text.
 */
package nl.braravel.billing;

import java.util.Map;

import nl.braravel.billing.uiobjects.combobox.MailFormats;
import nl.braravel.billing.uiobjects.combobox.PDFStorePrefix;
import nl.braravel.billing.uiobjects.combobox.ReportPDFStorePrefix;
import nl.braravel.billing.uiobjects.combobox.factuurregel.SoortRegel;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.jeelog.Log;
import nl.quarara.vegas.suite.Suite;
import nl.quarara.vegas.suite.SuiteEventListener;

public class ApplicationSettingsPanel extends Panel {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the caller's map by reference, not a copy, so change listeners update the caller's map
	 * directly.
	 */
	private Map applicationSettings;

	/**
	 * Used as the label column width of every field group, the first filter grid column and both
	 * e-mail address labels, so all label columns line up.
	 */
	private short labelWidth = 320;

	/**
	 * Static, so the flag belongs to the class and is shared by all panels rather than reset for
	 * each one.
	 */
	private static boolean settingsSavedListenerAdded = false;

	/**
	 * Each create method builds and initializes its own controls, so map values are already
	 * applied when the group is added.
	 */
	public ApplicationSettingsPanel(Map applicationSetting) throws Exception {
		this.applicationSettings = applicationSetting;

		addUIObject(createLanguageFieldGroup());
		addUIObject(createSystemFieldGroup());
		addUIObject(createPrintingInvoiceFieldGroup());
		addUIObject(createReportsFieldGroup());
		addUIObject(createProcessFieldGroup());
		addUIObject(createEmailFieldGroup());
		addUIObject(createAttachmentFieldGroup());
		addUIObject(createEntryFieldGroup());

		// The listener is added to Suite only once, when the first panel is built, so each save
		// logs a single line however often the panel is opened.
		if (!settingsSavedListenerAdded) {
			settingsSavedListenerAdded = true;
			Suite.addSettingsSavedListener(new SuiteEventListener() {
				public void onEvent(String eventType) {
					Log.info("Application settings saved.");
				}
			});
		}
	}

	/**
	 * Builds a path field, a one-row filter grid and three check boxes; only the grid is added to
	 * the group, and the filter boxes reach the group through it.
	 */
	private FieldGroup createAttachmentFieldGroup() throws Exception {
		FieldGroup fieldGroup = new FieldGroup("settings-invoice-attachments", labelWidth, -1);
		fieldGroup.forceBorder(true);

		Field invoiveAttachmentsPath = new Field("invoice-attachments-path", "text", "invoice-attachments-path", null, 50);
		initialize(invoiveAttachmentsPath);
		fieldGroup.add(invoiveAttachmentsPath);
		
		ESPGridLayout filterGrid = new ESPGridLayout();
		filterGrid.setCellPadding(0);
		filterGrid.setCellSpacing(0);
		// The column widths after the label column match the 150px, 100px and 150px widths set on
		// the three combo boxes below.
		filterGrid.setColumnWidths(new short[] { labelWidth, 150, 100, 150 });
		Label filterLabel = new Label("filter");
		// No name is set on this box, so initialize falls back to its label for the settings key.
		ComboBox filterBox = new ComboBox();
		filterBox.addOption("bestandsnaam", "invoice-attachments-filter-filename", true);
		filterBox.setWidth("150px");
		ComboBox filterOperatorBox = new ComboBox("invoice-attachments-filter-operator");
		// The map stores the option value "0", "1" or "2", not the Dutch label shown to the user.
		filterOperatorBox.addOption("begint met", "0");
		filterOperatorBox.addOption("bevat", "1", true);
		filterOperatorBox.addOption("eindigt met", "2");
		// The label is cleared, so the explicit name on the next line is what keeps initialize's
		// label fallback from producing a null key.
		filterOperatorBox.setLabel(null);
		filterOperatorBox.setName("invoice-attachments-filter-operator");
		filterOperatorBox.setWidth("100px");
		ComboBox filterValueBox = new ComboBox("invoice-attachments-filter-by");
		filterValueBox.addOption("fktDebiteurNummer-long", "fktDebiteurnummer", true);
		filterValueBox.addOption("fktConceptNummer-long", "fktConceptNummer");
		filterValueBox.setLabel(null);
		filterValueBox.setName("invoice-attachments-filter-by");
		filterValueBox.setWidth("150px");
		filterGrid.add(filterLabel, 0, 0, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		filterGrid.add(filterBox, 0, 1, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		filterGrid.add(filterOperatorBox, 0, 2, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		filterGrid.add(filterValueBox, 0, 3, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		
		// initialize only reads and writes values, so it can run after the boxes are placed in the
		// grid.
		initialize(filterBox);
		initialize(filterOperatorBox);
		initialize(filterValueBox);
		fieldGroup.add(filterGrid);
		
		CheckBox showFilesAtApproving = new CheckBox("invoice-attachments-show-at-approving");
		fieldGroup.add(showFilesAtApproving);
		initialize(showFilesAtApproving);
		
		CheckBox enableAddFilesFromPath = new CheckBox("invoice-attachments-enable-maintain");
		fieldGroup.add(enableAddFilesFromPath);
		initialize(enableAddFilesFromPath);
		
		CheckBox enableAddOtherFiles = new CheckBox("invoice-attachments-enable-upload");
		fieldGroup.add(enableAddOtherFiles);
		initialize(enableAddOtherFiles);
		
		return fieldGroup;
	}
	
	/**
	 * Builds the defaults used when entering invoices: invoice date mode, table row count, whether
	 * a credit reason is required, and the default line type.
	 */
	private FieldGroup createEntryFieldGroup() throws Exception {
		FieldGroup fieldGroup = new FieldGroup("settings-entry", labelWidth, -1);
		fieldGroup.forceBorder(true);

		ComboBox invoiceDate = new ComboBox("invoicedate-default");
		invoiceDate.setName("invoicedate-default");
		invoiceDate.addOption("invoicedate-default-default", "0");
		invoiceDate.addOption("invoicedate-default-today", "1");
		invoiceDate.setWidth("200");
		fieldGroup.add(invoiceDate);
		initialize(invoiceDate);
		
		// The constructed value "50" survives when the map has no non-blank entry, because the
		// one-argument initialize leaves it alone; a stored "25" replaces it.
		Field defaultNumberOfRowsInTable = new Field("default-table-rows", "text", "default-table-rows", String.valueOf(50), 3);
		initialize(defaultNumberOfRowsInTable);
		fieldGroup.add(defaultNumberOfRowsInTable);
		
		CheckBox reasonCreditRequired = new CheckBox("reason-credit-required");
		fieldGroup.add(reasonCreditRequired);
		initialize(reasonCreditRequired);
		
		// The option list comes from SoortRegel; the explicit name is the settings key.
		ComboBox invoiceLineDefault = new SoortRegel("invoiceline-default");
		invoiceLineDefault.setName("invoiceline-default");
		invoiceLineDefault.setWidth("200");
		fieldGroup.add(invoiceLineDefault);
		initialize(invoiceLineDefault);
		
		return fieldGroup;
	}
	
	/**
	 * Builds the mail options, the attachment formats list, and the sender and CC addresses, each
	 * paired with a display-name field.
	 */
	private FieldGroup createEmailFieldGroup() throws Exception {
		FieldGroup fieldGroup = new FieldGroup("settings-email", labelWidth, -1);
		fieldGroup.forceBorder(true);

		CheckBox includeWPatMailSending = new CheckBox("include-writingpaper-at-mailsending");
		fieldGroup.add(includeWPatMailSending);
		initialize(includeWPatMailSending);

		CheckBox includeATTatMailSending = new CheckBox("include-attachments-at-mailsending");
		fieldGroup.add(includeATTatMailSending);
		initialize(includeATTatMailSending);
		
		ComboBox mailFormats = new MailFormats("mail-attachment-formats", MailFormats.DEFAULT_OPTIONVALUE);
		fieldGroup.add(mailFormats);
		initialize(mailFormats);

		nl.quarara.esp.uiobjects.EmailAddressField sendAddress = new nl.quarara.esp.uiobjects.EmailAddressField("mailsender-default", "mailsender-default", null, 50);
		// Address fields get the shared label width here, since they are not sized by the group's
		// label width.
		sendAddress.setLabelWidth(labelWidth);
		Field displaySendAddressAs = new Field("mailsender-display-as", "text", "mailsender-display-as", null, 50);
		
		nl.quarara.esp.uiobjects.EmailAddressField ccAddress = new nl.quarara.esp.uiobjects.EmailAddressField("mail-cc-default", "mail-cc-default", null, 50);
		ccAddress.setLabelWidth(labelWidth);
		Field displayCcSendAddressAs = new Field("mail-cc-display-as", "text", "mail-cc-display-as", null, 50);
		
		// Each address field is added just before its display-name field, so the pairs appear
		// together.
		fieldGroup.add(sendAddress);
		fieldGroup.add(displaySendAddressAs);
		initialize(sendAddress);
		initialize(displaySendAddressAs);
		
		fieldGroup.add(ccAddress);
		fieldGroup.add(displayCcSendAddressAs);
		initialize(ccAddress);
		initialize(displayCcSendAddressAs);

		return fieldGroup;
	}

	private FieldGroup createLanguageFieldGroup() throws Exception {
		FieldGroup fieldGroup = new FieldGroup("general", labelWidth, -1);
		fieldGroup.forceBorder(true);

		// The stored value is the language code "nl" or "en".
		ComboBox language = new ComboBox("language");
		language.setName("language");
		language.addOption("dutch", "nl");
		language.addOption("english", "en");
		language.setWidth("200");
		fieldGroup.add(language);
		initialize(language);
		
		// ================= Application URL
		
		Field applicationURL = new Field("application-url", "text", "application-url");
		applicationURL.setMandatory(true);
		applicationURL.setLength(50);
		fieldGroup.add(applicationURL);
		initialize(applicationURL);
		
		return fieldGroup;
	}

	private FieldGroup createSystemFieldGroup() throws Exception {
		FieldGroup fieldGroup = new FieldGroup("system", labelWidth, -1);
		fieldGroup.forceBorder(true);

		// Length and maximum length are both 10, so the field's display size matches its input
		// limit.
		Field system = new Field("system", "text", "system");
		system.setMandatory(true);
		system.setLength(10);
		system.setMaxLength(10);
		fieldGroup.add(system);
		initialize(system);

		return fieldGroup;
	}

	/**
	 * Builds the processing options: the writing paper flag, the PDF store prefix, the PDF file
	 * name prefix and format, and the merge, archive and zip flags.
	 */
	private FieldGroup createProcessFieldGroup() throws Exception {
		FieldGroup fieldGroup = new FieldGroup("process", labelWidth, -1);
		fieldGroup.forceBorder(true);

		// Include or exclude writing paper (briefpapier)
		CheckBox includeWPatProcessing = new CheckBox("include-writingpaper-at-processing");
		fieldGroup.add(includeWPatProcessing);
		initialize(includeWPatProcessing);

		ComboBox pdfStorePrefix = new PDFStorePrefix("invoice-pdf-store-prefix", "0");
		fieldGroup.add(pdfStorePrefix);
		initialize(pdfStorePrefix);

		// "Factuur " with its trailing space is kept only when the map has no non-blank value for
		// this key.
		Field filenamePrefix = new Field("invoice-pdf-filename-prefix", "text",
				"invoice-pdf-filename-prefix", "Factuur ");
		filenamePrefix.setLength(50);
		filenamePrefix.setMaxLength(50);
		fieldGroup.add(filenamePrefix);
		initialize(filenamePrefix);
		
		TextArea filenameFormat = new TextArea("invoice-pdf-filename-format", "text", "invoice-pdf-filename-format");
		filenameFormat.setLength(50);
		filenameFormat.setHeight(5);
		fieldGroup.add(filenameFormat);
		initialize(filenameFormat);
		
		CheckBox mergePDFFilesAtProcessing = new CheckBox("merge-pdf-files-at-processing");
		fieldGroup.add(mergePDFFilesAtProcessing);
		initialize(mergePDFFilesAtProcessing);
		
		CheckBox archiveXMLAtProcessing = new CheckBox("archive-xml-file-at-processing");
		fieldGroup.add(archiveXMLAtProcessing);
		initialize(archiveXMLAtProcessing);
		
		CheckBox zipFilesAtProcessing = new CheckBox("zip-files-at-processing");
		fieldGroup.add(zipFilesAtProcessing);
		// This is the only control that uses the two-argument initialize, so a missing or blank
		// stored value sets it to "true" explicitly.
		initialize(zipFilesAtProcessing, "true");

		return fieldGroup;
	}

	private FieldGroup createPrintingInvoiceFieldGroup() throws Exception {
		FieldGroup fieldGroup = new FieldGroup("printing", labelWidth, -1);
		fieldGroup.forceBorder(true);

		// Include or exclude writing paper (briefpapier)
		CheckBox includeWPatPrinting = new CheckBox("include-writingpaper-at-printing-invoice");
		fieldGroup.add(includeWPatPrinting);
		initialize(includeWPatPrinting);

		return fieldGroup;
	}
	
	/**
	 * The prefix box and check box are final so the path field's listener can capture them.
	 */
	private FieldGroup createReportsFieldGroup() throws Exception {
		FieldGroup fieldGroup = new FieldGroup("reports", labelWidth, -1);
		fieldGroup.forceBorder(true);

		final ComboBox reportsLocationpPrefix = new ReportPDFStorePrefix("reports-pdf-store-prefix", ReportPDFStorePrefix.DEFAULT_OPTIONVALUE);
		final CheckBox showBookingReportOption = new CheckBox("reports-show-booking-report-option");
		Field reportStorePath = new Field("reports-pdf-store-path", "text","reports-pdf-store-path", null, 50);
		
		// Prefix and booking report option are only shown when a store path is filled in
		reportStorePath.addOnChangeListener(new EventListener() {
			public void event(UIObject object, String type) throws Exception {
				// Shadows the outer field with the event source, which is the same path field.
				Field reportStorePath = (Field) object;
				// For example, "  " trims to length 0 and hides both controls, while
				// "/data/reports" shows them.
				if (reportStorePath.getValue().trim().length() > 0) {
					reportsLocationpPrefix.setHidden(false);
					showBookingReportOption.setHidden(false);
				} else {
					reportsLocationpPrefix.setHidden(true);
					showBookingReportOption.setHidden(true);
				}
			}			
		});
		
		// initialize sets the stored path without running the show/hide listener above, so the
		// prefix and booking option get their start state from that path here.
		initialize(reportStorePath);
		String initialStorePath = reportStorePath.getValue();
		// The null check covers a path field that was built with null and got no stored value.
		boolean hideStoreOptions = initialStorePath == null || initialStorePath.trim().length() == 0;
		reportsLocationpPrefix.setHidden(hideStoreOptions);
		showBookingReportOption.setHidden(hideStoreOptions);
		fieldGroup.add(reportStorePath);

		// The prefix and check box are added even while hidden, so the listener can reveal them
		// later without rebuilding the group.
		fieldGroup.add(reportsLocationpPrefix);
		initialize(reportsLocationpPrefix);
		
		fieldGroup.add(showBookingReportOption);
		initialize(showBookingReportOption);
		return fieldGroup;
	}

	/**
	 * Unlike the one-argument version, a missing or blank stored value overwrites the component's
	 * constructed value with defaultValue.
	 */
	private void initialize(InputComponent inputComponent, String defaultValue) {
		// The component's name is the key into applicationSettings, so every name passed to
		// initialize must be set and unique; a check box built with its key as label gets that
		// key as its name. The cast throws ClassCastException if the map holds a non-String under
		// that key.
		if (inputComponent.getName() == null)
			inputComponent.setName(inputComponent.getLabel());
		String value = (String) applicationSettings.get(inputComponent.getName());
		// A stored value of only spaces counts as missing.
		if (value != null && value.trim().length() != 0)
			inputComponent.setValueAsString(value);
		else
			inputComponent.setValueAsString(defaultValue);

		// The listener writes under object.getName(), which is the key that was just read, so a
		// later initialize on a new panel finds the edit.
		inputComponent.addOnChangeListener(new nl.quarara.esp.event.EventListener() {
			private static final long serialVersionUID = 1L;

			public void event(UIObject object, String type) throws Exception {
				applicationSettings.put(object.getName(), ((InputComponent) object).getValue());
			}
		});
	}

	/**
	 * A missing or blank stored value leaves whatever the component was constructed with, such as
	 * the 50 rows or the "Factuur " prefix.
	 */
	private void initialize(InputComponent inputComponent) {
		if (inputComponent.getName() == null)
			inputComponent.setName(inputComponent.getLabel());
		String value = (String) applicationSettings.get(inputComponent.getName());
		// Whitespace-only values are skipped, so a field cleared to spaces reverts to its
		// constructed value the next time the panel is built.
		if (value != null && value.trim().length() > 0)
			inputComponent.setValueAsString(value);

		inputComponent.addOnChangeListener(new nl.quarara.esp.event.EventListener() {
			private static final long serialVersionUID = 1L;

			public void event(UIObject object, String type) throws Exception {
				// The raw value is stored untrimmed, so a blank entry is saved as is but treated
				// as missing when it is read back.
				applicationSettings.put(object.getName(), ((InputComponent) object).getValue());
			}
		});
	}

}
