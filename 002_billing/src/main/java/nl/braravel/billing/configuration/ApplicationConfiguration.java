package nl.braravel.billing.configuration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import nl.braravel.billing.uiobjects.combobox.MailFormats;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.quarara.suite.beans.EmailSettings;
import nl.quarara.suite.beans.Settings;
import nl.quarara.vegas.suite.Suite;

/**
 * Speciale class om alle configuratie informatie vanuit de settings te laden.
 */
public class ApplicationConfiguration implements Serializable {
  /**
   * instance.
   */
  private static ApplicationConfiguration instance = null;

  /**
   * applicatie URL.
   */
  public static final String APPLICATION_URL = "application-url";

  /**
   * XML invoer archiveren.
   */
  public static final String ARCHIVE_XML_FILE_AT_PROCESSING = "archive-xml-file-at-processing";

  /**
   * Default aantal getoonde regels op beginpagina's.
   */
  public static final String DEFAULT_TABLE_ROWS = "default-table-rows";

  /**
   * Geef aan dat facturen verzamelen bij verwerken aanstaat.
   */
  public static final String COLLECT_INVOICES_AT_PROCESSING = "collect-invoices-at-processing";
  /**
   * Property : email-van.
   */
  public static final String EMAIL_MAILSENDER_DEFAULT = "mailsender-default";
  /**
   * Property : display van.
   */
  public static final String EMAIL_MAILSENDER_DISPLAY_AS = "mailsender-display-as";
  /**
   * Property : email-cc.
   */
  public static final String EMAIL_MAIL_CC_DEFAULT = "mail-cc-default";
  /**
   * Property : display cc.
   */
  public static final String EMAIL_MAIL_CC_DISPLAY_AS = "mail-cc-display-as";

  /**
   * STandaard invoer datum factuur.
   */
  public static final String ENTRY_INVOICEDATE_DEFAULT = "invoicedate-default";
  /**
   * STandaard omschrijving factuurregel.
   */
  public static final String ENTRY_INVOICELINE_DEFAULT = "invoiceline-default";

  public static final String FAK_PROGRAM_LIBRARY = "programLibrary";
  public static final String FAK_GENERAL_DATA_LIBRARY = "generalDataLibrary";

  /**
   * Geef aan indien het briefpapier toegevoegd moet worden bij het verwerken.
   */
  public static final String INCLUDE_WRITINGPAPER_AT_PROCESSING = "include-writingpaper-at-processing";

  /**
   * GEef aan indien het briefpapier toegevoegd moet worden bij het printen van
   * een factuur.
   */

  public static final String INCLUDE_WRITINGPAPER_AT_PRINTING_INVOICE = "include-writingpaper-at-printing-invoice";

  /**
   * Geef aan indien het briefpapier toegevoegd moet worden bij het mailen van
   * een factuur.
   */
  public static final String INCLUDE_WRITINGPAPER_AT_MAILSENDING = "include-writingpaper-at-mailsending";

  /**
   * Geef aan indien de bijlages samen met de factuur gemaild moeten worden.
   */
  public static final String INCLUDE_ATTACHMENTS_AT_MAILSENDING = "include-attachments-at-mailsending";

  /**
   * Factuurbijlage pad (folder).
   */
  public static final String INVOICE_ATTACHMENTS_PATH = "invoice-attachments-path";

  /**
   * Geef aan indien het bijlagen scherm bij het accorderen van een factuur
   * getoond moet worden.
   */
  public static final String INVOICE_ATTACHMENTS_SHOW_AT_APPROVING = "invoice-attachments-show-at-approving";

  /**
   * Factuurbijlage functionaliteit bewerken bijlage (dus niet toevoegen)
   * inschakelen of uitschakelen aanduiden.
   */
  public static final String INVOICE_ATTACHMENTS_ENABLE_MAINTAIN = "invoice-attachments-enable-maintain";
  public static final String INVOICE_ATTACHMENTS_ENABLE_UPLOAD = "invoice-attachments-enable-upload";
  /**
   * Default option value for Invoice-Attachment filter.
   */
  public static final String INVOICE_ATTACHMENTS_FILTER_BY = "invoice-attachments-filter-by";
  public static final String INVOICE_ATTACHMENTS_FILTER_OPTION_FILENAME = "invoice-attachments-filter-filename";
  /**
   * Default operator value for Invoice-Attachment filter.
   */
  public static final String INVOICE_ATTACHMENTS_FILTER_OPERATOR = "invoice-attachments-filter-operator";

  /**
   * Overlay image voor een kopiefactuur.
   */
  public static final String INVOICE_PDF_COPYINVOICEIMAGE = "invoice-pdf-overlay-image-copyinvoice";

  /**
   * Briefpapier als onderlaag van de factuur PDF.
   */
  public static final String INVOICE_PDF_WRITINGPAPER = "invoice-pdf-underlay-writingpaper";

  /**
   * Prefix pad gebruiken.
   */
  public static final String INVOICE_PDF_STORE_PREFIX = "invoice-pdf-store-prefix";
  /**
   * Format van de geproduceerde factuur PDF bestanden.
   */
  public static final String INVOICE_PDF_FILENAME_FORMAT = "invoice-pdf-filename-format";

  /**
   * Prefix van de geproduceerde factuur PDF bestanden.
   */
  public static final String INVOICE_PDF_FILENAME_PREFIX = "invoice-pdf-filename-prefix";
  /**
   * LAnguage.
   */
  public static final String LANGUAGE = "language";

  /**
   * Gekoppeld aan.
   */
  public static final String LINKEDTO = "linked-to";

  /**
   * Geef aan op welke wijze facturen als bijlage gemaild moeten worden.
   */
  public static final String MAIL_ATTACHMENT_FORMATS = "mail-attachment-formats";
  /**
   * MErge pdf files for processing results.
   */
  public static final String MERGE_PDF_FILES_AT_PROCESSING = "merge-pdf-files-at-processing";

  /**
   * Proces interval, waarmee een verwerking een nieuwe aanroep start.
   */
  public static final String PROCESS_INTERVAL = "process-interval";

  /**
   * gEef aan dat crediteren altijd een extra omschrijving nodig heeft.
   */
  public static final String REASON_CREDIT_REQUIRED = "reason-credit-required";

  //**********************************************************
  // REPORT CONFIGURATIONS 
  //**********************************************************
  /**
   * Reports.
   */
  public static final String REPORTS = "reports";

  /**
   * Reports PDF pad.
   */
  public static final String REPORTS_PDF_STORE_BASEPATH = "reports-pdf-store-path";

  /**
   * Reports PDF path prefix.
   */
  public static final String REPORTS_PDF_STORE_PREFIX = "reports-pdf-store-prefix";

  /**
   * Toon de optie voor het boekingsrapport.
   */
  public static final String REPORTS_SHOW_BOOKING_REPORT_OPTION = "reports-show-booking-report-option";
  /**
   * Geef aan dat facturen gemaild worden bij verwerken.
   */
  public static final String SEND_MAIL_AT_PROCESSING = "send-mail-at-processing";

  /**
   * Systeem.
   */
  public static final String SYSTEM = "system";

  /**
   * GEef aan sfm ref-id gegevens worden ingevuld.
   */
  public static final String SFM_ARCHIVE_REFID_FILLED = "sfm-archive-refid-filled";
  /**
   * Geef aan dat factuur bestanden gecomprimeerd opgeslagen worden.
   */
  public static final String ZIP_FILES_AT_PROCESSING = "zip-files-at-processing";

  /**
   * @return {@link #instance}.
   */
  public static ApplicationConfiguration getInstance() throws Exception {
    // Created lazily on first call. The object holds no settings itself, because every getter
    // reads the current application settings again.
    if (instance == null) {
      instance = new ApplicationConfiguration();
    }
    return instance;
  }

  /**
   * @return true indien een systeem is ingesteld.
   */
  public boolean systemProvided() {
    return hasValue(SYSTEM);
  }

  /**
   * @return system.
   */
  public String getSystem() {
    return getValue(SYSTEM);
  }

  /**
   * @return language.
   */
  public String getLanguage() {
    return getValue(LANGUAGE);
  }

  /**
   * Get invoice datum default.
   *
   * @return string value
   */
  public String getInvoiceDateDefault() {
    return getValue(ENTRY_INVOICEDATE_DEFAULT);
  }

  /**
   * Get invoice lijnen standaardtekst.
   *
   * @return string value
   */
  public String getInvoiceLineDefault() {
    return getValue(ENTRY_INVOICELINE_DEFAULT);
  }

  /**
   * @return e-mailadres van de afzender met weergavenaam
   */
  public String getMailSenderEmailAddress() {
    String emailAddress = getValue(EMAIL_MAILSENDER_DEFAULT);
    String displayAs = getValue(EMAIL_MAILSENDER_DISPLAY_AS);
    // The address and the display name are combined by Formathelper. Either may be null when it is
    // not configured.
    return Formathelper.getEmailAddress(emailAddress, displayAs);
  }

  /**
   * @return mailsender-informatie (naam)
   */
  public String getMailSenderName() {
    return getValue(EMAIL_MAILSENDER_DISPLAY_AS);
  }

  /**
   * @return e-mailadres voor cc met weergavenaam
   */
  public String getMailCCEmailAddress() {
    String emailAddress = getValue(EMAIL_MAIL_CC_DEFAULT);
    String displayAs = getValue(EMAIL_MAIL_CC_DISPLAY_AS);
    return Formathelper.getEmailAddress(emailAddress, displayAs);
  }

  /**
   * @return mail cc-informatie (naam)
   */
  public String getMailCCName() {
    return getValue(EMAIL_MAIL_CC_DISPLAY_AS);
  }

  /**
   * @return overlay image voor een kopiefactuur
   */
  public String getPdfOverlayCopyInvoiceImage() {
    return getValue(INVOICE_PDF_COPYINVOICEIMAGE);
  }

  /**
   * @return pdf file store pad prefix
   */
  public String getPdfStorePrefix() {
    return getValue(INVOICE_PDF_STORE_PREFIX);
  }

  /**
   * @return prefix van de factuur PDF bestandsnaam
   */
  public String getPdfFilenamePrefix() {
    return getValue(INVOICE_PDF_FILENAME_PREFIX);
  }

  /**
   * @return format van de factuur PDF bestandsnaam
   */
  public String getPdfFilenameFormat() {
    return getValue(INVOICE_PDF_FILENAME_FORMAT);
  }

  /**
   * @return letterhead bij printen meegeven
   */
  public boolean getIncludeWritingPaperAtPrinting() {
    return getValueAsBoolean(INCLUDE_WRITINGPAPER_AT_PRINTING_INVOICE);
  }

  /**
   * @return letterhead bij verwerken meegeven
   */
  public boolean getIncludeWritingPaperAtProcessing() {
    return getValueAsBoolean(INCLUDE_WRITINGPAPER_AT_PROCESSING);
  }

  /**
   * facturen mailen na verwerken.
   */
  public boolean getSendMailAtProcessingInvoices() {
    return getValueAsBoolean(SEND_MAIL_AT_PROCESSING);
  }

  /**
   * @return Letterhead bij mailen van een factuur meegeven?
   */
  public boolean getIncludeWritingPaperAtMailSending() {
    return getValueAsBoolean(INCLUDE_WRITINGPAPER_AT_MAILSENDING);
  }

  public boolean getIncludeAttachmentsAtMailSending() {
    return getValueAsBoolean(INCLUDE_ATTACHMENTS_AT_MAILSENDING);
  }

  public boolean getCollectInvoicesAtProcessing() {
    return getValueAsBoolean(COLLECT_INVOICES_AT_PROCESSING);
  }

  private String getValue(String key) {
    // Reads the "billing" application settings on every call. If that map is absent, every key
    // resolves to null.
    Map<String, String> map = (Map<String, String>) Suite.getApplicationSettings("billing");
    return map == null ? null : map.get(key);
  }

  /**
   * Same lookup for another application's settings, such as "sfm".
   */
  private String getValue(String application, String key) {
    Map<String, String> map = (Map<String, String>) Suite.getApplicationSettings(application);
    return map == null ? null : map.get(key);
  }

  /**
   * @return true indien de waarde voor key gevuld is
   */
  private boolean hasValue(String key) {
    Map<String, String> map = (Map<String, String>) Suite.getApplicationSettings("billing");
    if (map == null) {
      return false;
    } else {
      String value = map.get(key);
      // A value consisting only of whitespace counts as not set.
      if (value == null || value.trim().length() == 0) {
        return false;
      } else {
        return true;
      }
    }
  }

  /**
   * Loads the full settings, creates the "billing" map if it does not exist yet, and saves
   * everything back, so the change is persisted immediately.
   */
  private void setValue(String key, String value) throws Exception {
    Settings settings = Settings.load();
    Map<String, String> settingsMap = (Map<String, String>) settings.getApplicationSettings("billing");
    if (settingsMap == null) {
      settingsMap = new HashMap<String, String>();
      settings.setApplicationSettings("billing", settingsMap);
    }
    settingsMap.put(key, value);
    Settings.save(settings);
  }

  /**
   * Sla het geselecteerde systeem op.
   *
   * @param value het systeem
   */
  public void setSystem(String value) throws Exception {
    setValue(SYSTEM, value);
  }

  /**
   * @param value sleutel van de instelling
   * @return value als Boolean, false indien value niet gedefinieerd is
   */
  private boolean getValueAsBoolean(String value) {
    // Boolean.valueOf gives true only for "true" in any letter case. A null or any other text
    // gives false.
    return Boolean.valueOf(getValue(value));
  }

  /**
   * Opzetten van de mailformat.
   *
   * @return opgeslagen formaat
   */
  public int getMailFormat() {
    String value = getValue(MAIL_ATTACHMENT_FORMATS);
    // Only a missing value falls back to the default. A blank or non-numeric value makes
    // Integer.parseInt throw NumberFormatException.
    if (value == null) {
      value = MailFormats.DEFAULT_OPTIONVALUE;
    }
    return Integer.parseInt(value);
  }

  /**
   * @return interval
   */
  public int getProcessInterval() {
    String value = getValue(PROCESS_INTERVAL);
    // A missing or blank interval defaults to 5.
    if (value == null || value.trim().length() == 0) {
      value = "5";
    }
    return Integer.parseInt(value);
  }

  /**
   * Haal de PDF store path op.
   *
   * @return the PDF store path
   */
  public String getPdfStorePath() {
    // The store path is kept in the "sfm" settings under "folder", not in the billing settings.
    return getValue("sfm", "folder");
  }

  /**
   * Get de email server.
   *
   * @return server
   */
  public String getSMTPServer() {
    EmailSettings emailSettings = Suite.getEmailSettings();
    return emailSettings.getSmtpHost();
  }

  /**
   * Get de email poort.
   *
   * @return port
   */
  public String getSMTPPort() {
    EmailSettings emailSettings = Suite.getEmailSettings();
    return emailSettings.getSmtpPort();
  }

  /**
   * @return pad van de factuurbijlagen
   */
  public String getInvoiceAttachmentsPath() {
    return getValue(INVOICE_ATTACHMENTS_PATH);
  }

  /**
   * @return true indien factuurbijlagen mogen worden bewerkt.
   */
  public boolean isInvoiceAttachmentsMaintainingEnabled() {
    return getValueAsBoolean(INVOICE_ATTACHMENTS_ENABLE_MAINTAIN);
  }

  /**
   * @return The Report storepath or null
   */
  public String getReportPDFStoreBasePath() throws Exception {
    return getValue(REPORTS_PDF_STORE_BASEPATH);
  }

  /**
   * @return true als credit reason vereist is.
   */
  public boolean getReasonCreditingRequired() throws Exception {
    return getValueAsBoolean(REASON_CREDIT_REQUIRED);
  }

  /**
   * @return genoemd, null indien niet ingesteld
   */
  public String getReportPDFStorePrefix() {
    return getValue(REPORTS_PDF_STORE_PREFIX);
  }

  /**
   * @return true als rapport optie getoond moet worden.
   */
  public boolean getReportShowBookingReportOption() {
    // The booking report option can only be true when a report store path is filled in. Without a
    // path the option setting is ignored.
    String path = getValue(REPORTS_PDF_STORE_BASEPATH);
    if (path != null && path.trim().length() > 0) {
      return getValueAsBoolean(REPORTS_SHOW_BOOKING_REPORT_OPTION);
    } else {
      return false;
    }
  }

  /**
   * @return true als uploaden van factuurbijlagen is ingeschakeld.
   */
  public boolean isInvoiceAttachmentsUploadingAllowed() {
    return getValueAsBoolean(INVOICE_ATTACHMENTS_ENABLE_UPLOAD);
  }

  /**
   * @return if the screen is shown
   */
  public boolean getShowInvoiceAttachmentsAtApproving() {
    return getValueAsBoolean(INVOICE_ATTACHMENTS_SHOW_AT_APPROVING);
  }

  /**
   * @return option value
   */
  public String getInvoiceAttachmentsFilterByOptionValue() {
    return getValue(INVOICE_ATTACHMENTS_FILTER_BY);
  }

  /**
   * @return operator value
   */
  public String getInvoiceAttachmentsFilterOperatorOptionValue() {
    return getValue(INVOICE_ATTACHMENTS_FILTER_OPERATOR);
  }

  /**
   * @return true indien REFID is ingevuld
   */
  public boolean getSFMRefIdFilled() {
    return getValueAsBoolean(SFM_ARCHIVE_REFID_FILLED);
  }

  /**
   * Set the SFM Ref. ID filled.
   *
   * @param value TRUE indien sFM ref. ID geactiveerd is
   */
  public void setSFMRefIdFilled(boolean value) throws Exception {
    // Stored as the literal "true" or "false", which getValueAsBoolean reads back.
    setValue(SFM_ARCHIVE_REFID_FILLED, value ? "true" : "false");
  }

  public boolean getUseOnBase() {
    // The comparison is case-sensitive here, so "TRUE" counts as false. This differs from
    // getValueAsBoolean.
    return "true".equals(getValue("sfm", "onbasecoupling"));
  }

  public boolean getUsePurchaseOrdernumberPrefix() {
    return "true".equals(getValue("purchaseOrdernumberPrefix"));
  }

  public boolean getZIPFilesAtProcessing() {
    // Zipping is on by default. It is switched off only when a non-blank value other than exactly
    // "true" is set.
    if (!hasValue(ZIP_FILES_AT_PROCESSING)) {
      return true;
    } else {
      return "true".equals(getValue(ZIP_FILES_AT_PROCESSING));
    }
  }

  /**
   * @return true indien PDF bestanden samengevoegd worden bij verwerken.
   */
  public boolean getMergePDFFilesAtProcessing() {
    return "true".equals(getValue(MERGE_PDF_FILES_AT_PROCESSING));
  }

  /**
   * @return true indien het XML bestand gearchiveerd wordt bij verwerken.
   */
  public boolean getArchiveXMLFileAtProcessing() {
    return "true".equals(getValue(ARCHIVE_XML_FILE_AT_PROCESSING));
  }

  /**
   * @return applicatie URL or null.
   */
  public String getApplicationURL() {
    return getValue(APPLICATION_URL);
  }

  /**
   * @return aantal regels def. 50
   */
  public int getDefaultNumberOfTableRowsPerPage() {
    // Only a missing value gives 50. A blank or non-numeric value is parsed and throws
    // NumberFormatException.
    if (getValue(DEFAULT_TABLE_ROWS) == null) {
      return 50;
    } else {
      return Integer.parseInt(getValue(DEFAULT_TABLE_ROWS));
    }
  }
}
