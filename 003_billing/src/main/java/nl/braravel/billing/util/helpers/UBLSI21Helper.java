/*
 * Builds a UBL 2.1 invoice as a DOM document from a stored invoice header, its VAT rows and lines,
 * its address records and its archived attachments, and validates it against the Invoice-2.1
 * schema; upload sends an archived invoice XML after obtaining an access token. createXMLDocument
 * sets the per-invoice fields (doc, companyData, currency) and then calls the add methods in the
 * element order that the schema's sequence requires. Every add method writes into that shared doc
 * through addElementToParent. The VAT and discount steps also pass state through fields: step two
 * sets the VAT flags that the invoice lines read, and step five fills the allowance and charge
 * totals that step three writes, so step five must run before step three and step two before the
 * lines. Because this state lives in the instance, one instance builds one document at a time.
 */
package nl.braravel.billing.util.helpers;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import nl.braravel.billing.bean.BankDataBean;
import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.braravel.billing.db.EverbindingSettings;
import nl.braravel.billing.db.EverbindingSettingsManagerFactory;
import nl.braravel.billing.db.EverbindingSettingsPK;
import nl.braravel.billing.dbhelpers.CompanyDataHelper;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTWPK;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAW;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.mail.Attachment;
import nl.unit4.everbinding.AccessToken;
import nl.unit4.everbinding.SalesInvoice;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UBLSI21Helper extends BillingXMLHelper {
    /**
     * The document being built. createXMLDocument replaces it for every invoice, and
     * addElementToParent creates all nodes from it, so no add method works before
     * createXMLDocument has run.
     */
    private Document doc;
    /**
     * Company record of the invoice's administration, loaded at the start of createXMLDocument and
     * read by the supplier party, the delivery country and addPaymentStepOne.
     */
    private CompanyDataDataBean companyData;
    private BillingConnection connection;
    /**
     * Currency code put on every amount's currencyID attribute; it is set to EUR inside
     * createXMLDocument, so it is null until then.
     */
    private String currency;
    /**
     * Data environment used, together with the administration, as the key for the settings lookup
     * in addPaymentStepOne. Only the overloads that take a dataomgeving set it; the
     * single-argument overload keeps whatever an earlier call left, or null on a new instance.
     */
    private String dataOmgevingO ;
    /**
     * Set by addPaymentStepTwo when the header's inclusive flag is J. addInvoiceLines reads it to
     * subtract the line VAT from the line amount, so step two must run before the lines.
     */
    private boolean inclusiefBTW;
    private boolean geenBTW;
    /**
     * Running sums of allowance and charge amounts. addPaymentStepFive resets and fills them, and
     * addPaymentStepThree writes them as AllowanceTotalAmount and ChargeTotalAmount.
     */
    private BigDecimal allowanceTotal=new BigDecimal(0);
    private BigDecimal chargeTotal = new BigDecimal(0);
    /**
     * Compared with formatted or printed VAT percentages to choose tax category Z over S; a match
     * needs the exact text 0.00.
     */
    private final String ZERO ="0.00";
    
    /**
     * Keeps the connection for the ApiHelper lookups of customer, bank and archive-name data;
     * nothing else happens at construction.
     */
    public UBLSI21Helper(BillingConnection connection) throws Exception {
      this.connection = connection;
    }
    
   

	/**
	 * Reports whether settings exist for the administration in the current session's data
	 * environment. A lookup that returns gives true, and any exception, whether from the session
	 * or from the lookup, gives false.
	 */
	public static boolean settingsProvided(String administratie)
  {
    try
    {
      // The key combines the session's data environment with the given administration; the found
      // record itself is not needed, only whether the lookup succeeds.
      nl.braravel.billing.db.EverbindingSettingsPK pk = new nl.braravel.billing.db.EverbindingSettingsPK();
      pk.setDataOmgeving(nl.braravel.billing.connection.BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
      pk.setAdministratie(administratie);
      nl.braravel.billing.db.EverbindingSettingsManagerFactory.getInstance().findByPrimaryKey(pk);
      return true;
    }
    catch (Exception e) {}
    return false;
  }
  
	/**
	 * Validates the document by serializing it to bytes and parsing those bytes against
	 * Invoice-2.1.xsd in the UBL2.1 directory of the resources folder. Parsing the bytes matters:
	 * the root's xmlns attributes were set as plain attributes, and only in the serialized text do
	 * they act as namespace declarations. The result is true or a thrown exception, never false. A
	 * missing or unreadable schema file fails in newSchema, before validation starts.
	 */
	public boolean validateUBLXML(Document xml) throws Exception {
	    String xsdFileName = nl.braravel.billing.util.helpers.BillingPathHelper.getResourcesFolderPath() + java.io.File.separator + "UBL2.1" + java.io.File.separator + "Invoice-2.1.xsd";
	    
	    javax.xml.transform.Source xmlFile = new StreamSource(new ByteArrayInputStream(XMLHelper.getXMLAsByteArray(xml)));
	    SchemaFactory schemaFactory = SchemaFactory
	      .newInstance("http://www.w3.org/2001/XMLSchema");
	    javax.xml.validation.Schema schema = schemaFactory.newSchema(new java.io.File(xsdFileName));
	    Validator validator = schema.newValidator();
	    try
	    {
	      // The whole document is logged at debug level before validation, so a failing document
	      // can be read back from the log.
	      nl.quarara.jeelog.Log.debug(XMLHelper.getXMLAsString(xml));
	      validator.validate(xmlFile);
	      nl.quarara.jeelog.Log.info("Document is valid");
	      return true;
	    } catch (org.xml.sax.SAXException e) {
	      // The SAXException is logged and rethrown so that createXMLDocument aborts and wraps it.
	      nl.quarara.jeelog.Log.error("Document is NOT valid!");
	      throw e;
	    }
	  }
	  
	  @Override
	  public byte[] getXMLAsByteArray(HistorieFactuurkop factuur)
	    throws Exception
	  {
	    // Leaves dataOmgevingO unchanged, so the settings lookup in step one uses the environment
	    // from an earlier call, or null.
	    return getXMLAsByteArray(createXMLDocument(factuur), false);
	  }
	  
	  public byte[] getXMLAsByteArray(String dataomgeving, HistorieFactuurkop factuur) throws Exception
	  {
	    dataOmgevingO = dataomgeving;
	    return getXMLAsByteArray(createXMLDocument(factuur), false);
	  }
	  
	  /**
	   * Loads the header by administration and historical invoice number, then builds the document
	   * as the other overloads do; a failing findByPrimaryKey throws before any document exists.
	   */
	  public byte[] getXMLAsByteArray(String dataomgeving, String administratie, String historischeFactuurnummer)
	    throws Exception
	  {
	    dataOmgevingO = dataomgeving;
	    nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK key = new nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK();
	    key.setAdmAdministratieNummer(administratie);
	    key.setHstFNummer(historischeFactuurnummer);
	    HistorieFactuurkop factuur = nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(key);
	    return getXMLAsByteArray(createXMLDocument(factuur), false);
	  }
	  
	  /**
	   * Starts a new document with root Invoice and fills it in schema order. Validation runs
	   * last, so any document returned here has passed the schema. Every exception, including a
	   * validation failure, is logged and rethrown wrapped in a plain Exception.
	   */
	  public final Document createXMLDocument(HistorieFactuurkop factuur) throws Exception
	  {
	    companyData = CompanyDataHelper.getCompanyData(factuur.getAdmAdministratieNummer());
	    org.w3c.dom.DOMImplementation domImplementation = nl.quarara.esp.xml.XMLFactory.getBuilder().getDOMImplementation();
	    // The document is created with no namespace and with prefixed element names. The
	    // namespaces come from the xmlns attributes below, which take effect only once the
	    // document is serialized.
	    doc = domImplementation.createDocument(null, "Invoice", null);
	    Element root = doc.getDocumentElement();
	    try
	    {
	      addAttribute(root, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
	      addAttribute(root, "xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
	      addAttribute(root, "xmlns:ext", "urn:oasis:names:specification:ubl:schema:xsd:CommonExtensionComponents-2");
	      addAttribute(root, "xmlns:cac", "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2");
	      addAttribute(root, "xmlns:cbc", "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2");
	      addAttribute(root, "xmlns:qdt", "urn:oasis:names:specification:ubl:schema:xsd:QualifiedDatatypes-2");
	      addAttribute(root, "xmlns:udt", "urn:oasis:names:specification:ubl:schema:xsd:UnqualifiedDataTypes-2");
	      addAttribute(root, "xmlns:ccts", "urn:un:unece:uncefact:documentation:2");
	      addAttribute(root, "xmlns", "urn:oasis:names:specification:ubl:schema:xsd:Invoice-2");
	      
	      // Set here, before any amount is written, because every currencyID attribute reads this
	      // field.
	      currency = "EUR";
	      
	      addElementToParent(root, "cbc:UBLVersionID", "2.1");
	      addElementToParent(root, "cbc:CustomizationID", "urn:cen.eu:en16931:2017#compliant#urn:fdc:nen.nl:nlcius:v1.0");
	      addElementToParent(root, "cbc:ProfileID", "urn:www.cenbii.eu:profile:bii04:ver2.0");
	      // Leading zeros are dropped from the invoice number, so 000123 becomes 123.
	      addElementToParent(root, "cbc:ID", nl.braravel.billing.util.helpers.Formathelper.trimLeadingZeroes(factuur.getHstFNummer()));
	      addElementToParent(root, "cbc:IssueDate", nl.braravel.billing.util.helpers.Formathelper.getXSDDate(factuur.getHstFDatum()));
	      addElementToParent(root, "cbc:DueDate", nl.braravel.billing.util.helpers.Formathelper.getXSDDate(factuur.getHstFVervalDatum()));
	      
	      Element invoiceTypeCode = addElementToParent(root, "cbc:InvoiceTypeCode", "380");
	      addAttribute(invoiceTypeCode, "listAgencyID", "6"); 
	      Element documentCurrencyCode = addElementToParent(root, "cbc:DocumentCurrencyCode", currency);
	      addAttribute(documentCurrencyCode, "listAgencyID", "6");
	      addElementToParent(root, "cbc:BuyerReference", factuur.getHstFReferentieOmschr());
	      
	      // These calls must keep this order. It matches the element sequence of the Invoice
	      // schema, which validateUBLXML enforces. Step five must also precede step three, and
	      // step two must precede the invoice lines, because of the shared fields.
	      addOrderReference(root, factuur);
	      addAttachments(root, factuur);
	      addAccountingSupplierParty(root);
	      addAccountingCustomerParty(root, factuur);
	      addDelivery(root, factuur);
	      addPaymentMeans(root, factuur);
	      addPaymentTerms(root, factuur);
	      addPaymentStepFive(root, factuur);
	      addPaymentStepTwo(root, factuur);
	      addPaymentStepThree(root, factuur);
	      addInvoiceLines(root, factuur);
	      
	      validateUBLXML(doc);
	      
	      return doc;
	    } catch (Exception e) {
	    	nl.quarara.jeelog.Log.error(e);
	    	throw new Exception(e);
	    }
	  }
	  
	  
/**
 * Adds one AdditionalDocumentReference per archived attachment whose name ends in .pdf, .csv or
 * .xlsx, matched case-sensitively; other files add nothing. A PDF whose name contains the invoice
 * number becomes the primary image, and its bytes come from getPDFFromArchive rather than from the
 * attachment. Every other match embeds its own content under its own file name, with the invoice
 * number as ID.
 */
private void addAttachments(Element root, HistorieFactuurkop factuur) throws Exception {
	
	 // The four boolean flags are passed as given; each returned Attachment is then tested by the
	 // extension of its name.
	 ArrayList<Attachment> attachmentsList = nl.braravel.billing.dbhelpers.HistorischeFactuurHelper.getInvoiceArchiveAsAttachmentsArrayList(factuur, false, false, true, true);
	 java.util.Iterator iterator = attachmentsList.iterator();
	 String fn ="";
	 while (iterator.hasNext()){
		 
		 Attachment attachments = (Attachment)iterator.next();
		 
		
		// The number goes through Integer, which drops leading zeros, so 000123 matches any name
		// containing 123, such as 123.pdf or 91234.pdf. A non-numeric invoice number throws
		// NumberFormatException. Several matching PDFs each add a primary image entry.
		if ((attachments.getName().contains(new Integer(factuur.getHstFNummer()).toString())) && ( attachments.getName().endsWith(".pdf"))) {
		 fn = factuur.getHstFNummer() + ".pdf";
		 Element pdfFactuur = addElementToParent(root, "cac:AdditionalDocumentReference");
		 addElementToParent(pdfFactuur, "cbc:ID", fn);
		 addElementToParent(pdfFactuur, "cbc:DocumentType", "PrimaryImage");
		 Element attachment = addElementToParent(pdfFactuur, "cac:Attachment");
		 byte[] pdf =nl.braravel.billing.dbhelpers.HistorischeFactuurHelper.getPDFFromArchive(factuur);
		 Base64.Encoder encoder = Base64.getEncoder();
		 // The Base64 text of the whole file goes into the element, so the XML grows by about four
		 // thirds of the file size.
		 String encodedPdf = encoder.encodeToString(pdf);
		 Element binaryObject = addElementToParent(attachment, "cbc:EmbeddedDocumentBinaryObject", encodedPdf);
         addAttribute(binaryObject, "filename", fn);
         addAttribute(binaryObject, "mimeCode", "application/pdf");
		
		 } else if ( ( attachments.getName().endsWith(".pdf"))) {
		 Element pdfFactuur = addElementToParent(root, "cac:AdditionalDocumentReference");
		 addElementToParent(pdfFactuur, "cbc:ID", factuur.getHstFNummer());
		 Element attachment = addElementToParent(pdfFactuur, "cac:Attachment");
		
		 byte[]pdf = attachments.getContent();
		 Base64.Encoder encoder = Base64.getEncoder();
		 String encodedPdf = encoder.encodeToString(pdf);
		 // The file name fn is reassigned for each attachment, so nothing carries over between
		 // iterations.
		 fn = attachments.getName();
		 Element binaryObject = addElementToParent(attachment, "cbc:EmbeddedDocumentBinaryObject", encodedPdf);
         addAttribute(binaryObject, "filename", fn);
         addAttribute(binaryObject, "mimeCode", "application/pdf");
		
		 } else if ( ( attachments.getName().endsWith(".csv"))) {
			 Element pdfFactuur = addElementToParent(root, "cac:AdditionalDocumentReference");
			 addElementToParent(pdfFactuur, "cbc:ID", factuur.getHstFNummer());
			 Element attachment = addElementToParent(pdfFactuur, "cac:Attachment");
			
			 byte[]csv = attachments.getContent();
			 Base64.Encoder encoder = Base64.getEncoder();
			 String encodedCsv = encoder.encodeToString(csv);
			 fn = attachments.getName();
			 Element binaryObject = addElementToParent(attachment, "cbc:EmbeddedDocumentBinaryObject", encodedCsv);
	         addAttribute(binaryObject, "filename", fn);
	         addAttribute(binaryObject, "mimeCode", "text/csv");
			
		 } else if ( ( attachments.getName().endsWith(".xlsx"))) {
			 Element pdfFactuur = addElementToParent(root, "cac:AdditionalDocumentReference");
			 addElementToParent(pdfFactuur, "cbc:ID", factuur.getHstFNummer());
			 Element attachment = addElementToParent(pdfFactuur, "cac:Attachment");
			
			 byte[]csv = attachments.getContent();
			 Base64.Encoder encoder = Base64.getEncoder();
			 String encodedCsv = encoder.encodeToString(csv);
			 fn = attachments.getName();
			 Element binaryObject = addElementToParent(attachment, "cbc:EmbeddedDocumentBinaryObject", encodedCsv);
	         addAttribute(binaryObject, "filename", fn);
	         addAttribute(binaryObject, "mimeCode", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
			
		 }
		 
		
	 }
	  }
	/**
	 * True when the whole string parses as an int. Callers pass one character, so only a leading
	 * digit counts; a null input gives false, because the NumberFormatException is caught.
	 */
	public boolean isInteger( String input )
	{
	   try
	   {
	      Integer.parseInt( input );
	      return true;
	   }
	   catch( Exception e )
	   {
	      return false;
	   }
	}
	  
	/**
	 * Adds the supplier's PartyTaxScheme and PartyLegalEntity into the given party element. The
	 * settings are looked up by dataOmgevingO and the company's administration, so a missing
	 * setting throws before anything is added.
	 */
	private void addPaymentStepOne(Element root) throws Exception {
		EverbindingSettingsPK key = new EverbindingSettingsPK();
		key.setDataOmgeving(dataOmgevingO);
		key.setAdministratie(companyData.getAdministratie());
		EverbindingSettings eVerbindingSettings = EverbindingSettingsManagerFactory.getInstance()
				.findByPrimaryKey(key);
		
		Element partyTaxScheme = addElementToParent(root, "cac:PartyTaxScheme");
		Element companyID = addElementToParent(partyTaxScheme, "cbc:CompanyID", companyData.getVATNumber());
        addAttribute(companyID, "schemeID", "NL:VAT");
        addAttribute(companyID, "schemeAgencyID", "ZZZ");
        
        Element taxScheme = addElementToParent(partyTaxScheme, "cac:TaxScheme");
        Element cbcID = addElementToParent(taxScheme, "cbc:ID", "VAT");
        addAttribute(cbcID, "schemeAgencyID", "6");
        addAttribute(cbcID, "schemeID", "UN/ECE 5153");
        
        Element partyLegalEntity = addElementToParent(root, "cac:PartyLegalEntity");
        addElementToParent(partyLegalEntity, "cbc:RegistrationName", companyData.getCompanyName());
       
        // The party ID holds the scheme as prefix: 4 digits or 7 characters
        String stringPartyID = eVerbindingSettings.getPartyID();
        String testnum = stringPartyID.substring(0,1);
        
        // Example: 1234:567890 starts with a digit, giving schemeID 1234 and ID 567890, with the
        // fifth character skipped. ABC:DEF12345 does not, giving schemeID ABC:DEF and ID 12345. An
        // ID shorter than 5 or 7 characters throws StringIndexOutOfBoundsException, and an empty
        // one throws already at the first substring.
        if (isInteger(testnum)){
        	Element companyBTWID = addElementToParent(partyLegalEntity, "cbc:CompanyID", stringPartyID.substring(5,stringPartyID.length()));
            addAttribute(companyBTWID, "schemeID", stringPartyID.substring(0,4));
        } else {
        	Element companyBTWID = addElementToParent(partyLegalEntity, "cbc:CompanyID", stringPartyID.substring(7,stringPartyID.length()));
            addAttribute(companyBTWID, "schemeID", stringPartyID.substring(0,7));
        }
	}
	
	/**
	 * Writes the TaxTotal. Its TaxAmount is the sum of the VAT amounts of all VAT rows, followed
	 * by one TaxSubtotal per row; rows are not merged by percentage here. With no rows the total
	 * is 0 and there are no subtotals.
	 */
	private void addPaymentStepTwo(Element root, HistorieFactuurkop factuur) throws Exception {
		// Both flags are matched ignoring case, and they are kept in fields because the invoice
		// lines, which run later, read them.
		inclusiefBTW = (factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J"));
        geenBTW = (factuur.getHstFBtwSoort().equalsIgnoreCase("N"));
//-------------------------------------------------------------------------------------------
// TaxtTotaal.
//-------------------------------------------------------------------------------------------
		java.util.Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
		// The amounts are summed as long values, so the total is exact in the stored units.
		long totalBTWAmount = 0;
		java.util.Iterator iteratorBTWRegels = btwRegels.iterator();
		while (iteratorBTWRegels.hasNext()) {
		      HistorieBTW historieBTW = (HistorieBTW)iteratorBTWRegels.next();
		      System.out.println("historieBTW.getHstBBTWPercentage() " +historieBTW.getHstBBTWPercentage());
		      
		      totalBTWAmount += historieBTW.getHstBBedrag();
		}
		Element taxTotal = addElementToParent(root, "cac:TaxTotal");
        Element taxAmount1 = addElementToParent(taxTotal, "cbc:TaxAmount", (Formathelper.getXSDDecimal(totalBTWAmount)));
        addAttribute(taxAmount1, "currencyID", currency);
        
        // A fresh iterator walks the same collection a second time, now writing one subtotal per
        // row.
        iteratorBTWRegels = btwRegels.iterator();
		while (iteratorBTWRegels.hasNext()) {
			HistorieBTW historieBTW = (HistorieBTW)iteratorBTWRegels.next();
			long taxAmount = historieBTW.getHstBBTWGronslag() - historieBTW.getHstBBedrag();
		Element taxSubTotal = addElementToParent(taxTotal, "cac:TaxSubtotal");
	    // With inclusive amounts the stored base includes VAT, so the taxable amount is the base
	    // minus the VAT: a base of 12100 and VAT of 2100 give 10000.
	    if(inclusiefBTW) {
		    Element taxableAmount = addElementToParent(taxSubTotal, "cbc:TaxableAmount", (Formathelper.getXSDDecimal(historieBTW.getHstBBTWGronslag() -historieBTW.getHstBBedrag())));
		    addAttribute(taxableAmount, "currencyID", currency);
		    } else {
		    	 Element taxableAmount = addElementToParent(taxSubTotal, "cbc:TaxableAmount", (Formathelper.getXSDDecimal(historieBTW.getHstBBTWGronslag())));
				 addAttribute(taxableAmount, "currencyID", currency);
		    }
	    
	    
	    
		Element taxAmount2 = addElementToParent(taxSubTotal, "cbc:TaxAmount", (Formathelper.getXSDDecimal(historieBTW.getHstBBedrag())));
		addAttribute(taxAmount2, "currencyID", currency);
		   
			Element taxCategory = addElementToParent(taxSubTotal, "cac:TaxCategory");
			
			// The category is Z only when the formatted percentage equals 0.00, and S otherwise;
			// the Percent is written the same way in both cases.
			if (Formathelper.getXSDDecimal(historieBTW.getHstBBTWPercentage()).equals(ZERO)) {
				Element cbcID1 = addElementToParent(taxCategory, "cbc:ID", "Z");
				addAttribute(cbcID1, "schemeID", "UNCL5305");
				addElementToParent(taxCategory, "cbc:Percent", Formathelper.getXSDDecimal(historieBTW.getHstBBTWPercentage()));
			} else {
				   Element cbcID1 = addElementToParent(taxCategory, "cbc:ID", "S");
				   addAttribute(cbcID1, "schemeID", "UNCL5305");
				   addElementToParent(taxCategory, "cbc:Percent", Formathelper.getXSDDecimal(historieBTW.getHstBBTWPercentage()));
			}
			  	
			Element taxScheme = addElementToParent(taxCategory, "cac:TaxScheme");
			Element taxCbcID = addElementToParent(taxScheme, "cbc:ID", "VAT");
			addAttribute(taxCbcID, "schemeID", "UN/ECE 5153");
			addAttribute(taxCbcID, "schemeAgencyID", "6");
			
			
		      
		    }
	}
	/**
	 * Writes LegalMonetaryTotal. The line extension comes from the goods amount, the tax-exclusive
	 * amount from the goods text minus the invoice discount, the tax-inclusive amount from the
	 * financial mutation amount and the payable amount from the invoice total.
	 * AllowanceTotalAmount and ChargeTotalAmount come from the fields that addPaymentStepFive
	 * fills, so that step must run first; otherwise they hold the initial zero or the previous
	 * invoice's sums.
	 */
	private void addPaymentStepThree(Element root, HistorieFactuurkop factuur) throws Exception {
		Element legalMonetaryTotal = addElementToParent(root, "cac:LegalMonetaryTotal");
		Element lineExtensionAmount = addElementToParent(legalMonetaryTotal, "cbc:LineExtensionAmount", (Formathelper.getXSDDecimal(factuur.getHstFGoederenBedrag())));
		addAttribute(lineExtensionAmount, "currencyID", currency);
		// replaceAll keeps only the digits, so separators are dropped: "-1.234,50" becomes
		// 123450. A minus sign on the goods amount is applied after the discount. A value with no
		// digits leaves an empty string, and Long.parseLong then throws NumberFormatException.
		// The discount is subtracted only when its text is non-blank.
		Long valueOpg = Long.parseLong(factuur.getHstFGoedBedrExclBTW().replaceAll("[^\\d]", ""));
		Long korting = 0L;
		if (factuur.getHstFFaktuurKortingOpg().trim().length() > 0) {
			korting = Long.parseLong(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""));
			}
		// Example: a goods text of 1.250,00 gives 125000 and a discount of 50,00 gives 5000, so
		// the result is 120000. With -1.250,00 the result is -120000.
		valueOpg = valueOpg-korting;
		if (factuur.getHstFGoedBedrExclBTW().contains("-")) {
			valueOpg = -valueOpg;
		}
		Element taxExclusiveAmount = addElementToParent(legalMonetaryTotal, "cbc:TaxExclusiveAmount", Formathelper.getXSDDecimal(valueOpg));
		addAttribute(taxExclusiveAmount, "currencyID", currency);
		// The tax-inclusive and payable amounts are taken as stored, not recomputed from the
		// lines.
		Element taxInclusiveAmount = addElementToParent(legalMonetaryTotal, "cbc:TaxInclusiveAmount", Formathelper.getXSDDecimal(factuur.getHstFFinMutBedrag()));
		addAttribute(taxInclusiveAmount, "currencyID", currency);
		if (factuur.getHstFFaktuurKortingOpg().trim().length() > 0) {
			valueOpg = Long.parseLong(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""));
		}
		else {
			valueOpg=0L;
		}
		Long totaalKorting =allowanceTotal.longValue();
		
		Element allowanceTotalAmount = addElementToParent(legalMonetaryTotal, "cbc:AllowanceTotalAmount", Formathelper.getXSDDecimal(totaalKorting));
		addAttribute(allowanceTotalAmount, "currencyID", currency);
		Element chargeTotalAmount = addElementToParent(legalMonetaryTotal, "cbc:ChargeTotalAmount", Formathelper.getXSDDecimal(chargeTotal.longValue()));
		addAttribute(chargeTotalAmount, "currencyID", currency);
		Element payableAmount = addElementToParent(legalMonetaryTotal, "cbc:PayableAmount", Formathelper.getXSDDecimal(factuur.getHstFTotaalFaktuurBedr()));
		addAttribute(payableAmount, "currencyID", currency);
	}
	/**
	 * Adds the line's ClassifiedTaxCategory. Zero is tested here with compareTo, so 0, 0.0 and
	 * 0.00 all give Z with Percent 0.00, and any other rate gives S with the formatted rate.
	 */
	private void addPaymentStepFour(Element item, HistorieFactuurregel factuurregel) throws Exception {
		Element classifiedTaxCategory = addElementToParent(item, "cac:ClassifiedTaxCategory");
		if (factuurregel.getHstRBTWPercentageAtr().compareTo(BigDecimal.ZERO) == 0) {
			addElementToParent(classifiedTaxCategory, "cbc:ID", "Z");
		} else {
			addElementToParent(classifiedTaxCategory, "cbc:ID", "S");
		}
		if (factuurregel.getHstRBTWPercentageAtr().compareTo(BigDecimal.ZERO) == 0) {
			addElementToParent(classifiedTaxCategory, "cbc:Percent", "0.00"); //ClassifiedTaxCategoryPercent
		} else {
			addElementToParent(classifiedTaxCategory, "cbc:Percent", Formathelper.getXSDDecimal(factuurregel.getHstRBTWPercentageAtr())); //ClassifiedTaxCategoryPercent
		}
			Element taxScheme = addElementToParent(classifiedTaxCategory, "cac:TaxScheme");
			Element taxCbcID = addElementToParent(taxScheme, "cbc:ID", "VAT");
			addAttribute(taxCbcID, "schemeID", "UN/ECE 5153");
			addAttribute(taxCbcID, "schemeAgencyID", "6");
			
	}
	/**
	 * Adds document-level AllowanceCharge elements. It first sums the net amounts of the VAT rows
	 * per percentage. Then, for each percentage, it emits up to three entries, for the
	 * FaktuurKortingOpg, KredietBeperkOpg and RelatieKortingOpg texts, each split across the rates
	 * by net share. Each amount is added to allowanceTotal or chargeTotal.
	 */
	private void addPaymentStepFive(Element root, HistorieFactuurkop factuur) throws Exception {
		
		java.util.Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
		java.util.Hashtable btw = new java.util.Hashtable();
		java.util.Iterator iteratorBTWRegels = btwRegels.iterator();
		while (iteratorBTWRegels.hasNext()) {
		      HistorieBTW historieBTW = (HistorieBTW)iteratorBTWRegels.next();
		      // Rows with the same percentage add their net amounts into one entry, so a rate with
		      // rows of 3000 and 2000 maps to 5000. Keys compare by BigDecimal.equals, so the same
		      // rate stored at different scales gives separate entries.
		      if (!btw.containsKey(historieBTW.getHstBBTWPercentage())) {
		        btw.put(historieBTW.getHstBBTWPercentage(), Long.valueOf(historieBTW.getHstBNettoRegelBedrag()));
		      } else {
		        Integer nettoBedrag = new Integer(((Number)btw.get(historieBTW
		          .getHstBBTWPercentage())).intValue());
		        btw.remove(btw.get(historieBTW.getHstBBTWPercentage()));
		        
		        nettoBedrag = new Integer(nettoBedrag.intValue() + (Long.valueOf(historieBTW.getHstBNettoRegelBedrag())).intValue());
		        btw.put(historieBTW.getHstBBTWPercentage(), nettoBedrag);
		      }
		}
		 java.util.Set keys = btw.keySet();
		 Iterator itr = keys.iterator();
		 // Reset here because the fields outlive one invoice; without this, a second invoice on
		 // the same instance would add to the first one's totals.
		 allowanceTotal=new BigDecimal(0);
		 chargeTotal = new BigDecimal(0);
		 // The three texts are reduced to their digits, with a blank text giving 0. Each then
		 // serves as the remainder from which the per-rate shares are taken.
		 long factuurKorting = 0;
		 if (factuur.getHstFFaktuurKortingOpg().trim().length() > 0) {
			 factuurKorting = Long.parseLong(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""));
		 }
		 long factuurKrediet = 0;
		 if (factuur.getHstFKredietBeperkOpg().trim().length() > 0) {
			 factuurKrediet = Long.parseLong(factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", ""));
		 }
		 long relatieKorting = 0;
		 if (factuur.getHstFRelatieKortingOpg().trim().length() > 0) {
			 relatieKorting = Long.parseLong(factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", ""));
		 }
		 // Hashtable iteration order is unspecified, so the order of the AllowanceCharge elements,
		 // and the rate that receives a rounding remainder, can vary with the set of rates.
		 while(itr.hasNext()) {
		 BigDecimal btwValue = (BigDecimal)itr.next();
		 String btwPerc = String.valueOf(btwValue);
		 Boolean allowance = false;
		 Boolean charge = false;
		 int Krt = 0;
		 int BTW = 0;
		 if (factuur.getHstFFaktuurKortingOpg().trim().length() > 0) {
			 Krt=0;
			 Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
			 // A positive net amount for the rate gives an allowance with reason Korting; a zero
			 // or negative one gives a charge with reason Toerekening.
			 BTW = ((Number)btw.get(btwValue)).intValue();
			 if (BTW > 0) {
				 allowance = true;
				 charge = false;
				 addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "false");
				 addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason", "Korting");
			 } else {
				 allowance = false;
				 charge = true;
				 addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "true");
				 addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason", "Toerekening");
			 }
			 // With more than one VAT rate the discount is spread in proportion to each rate's net amount
			 if (keys.size() > 1) {
				 // Example: nets of 6000 and 4000, goods of 10000 and a discount of 500 give
				 // shares of round(60/100*5*100) = 300 and 200. When the inclusive flag is J, the
				 // base is the invoice total instead of the goods amount.
				 Long value1 =((Number)btw.get(btwValue)).longValue();
				 Long value2 = factuur.getHstFGoederenBedrag();
				 if (factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J"))
						 value2 = factuur.getHstFTotaalFaktuurBedr();
				 double val1= (double)value1/100;
				 double val2= (double)value2/100;
				 double faktKorting = Double.parseDouble(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""))/100;
				 // Math.round rounds halves up, so a share of 250.5 becomes 251.
				 Double korting = Double.valueOf(Math.round(val1/val2*faktKorting*100));
				 Krt = korting.intValue();
			 } else {
				 // With one rate the whole discount goes to it; digits beyond the int range throw
				 // NumberFormatException.
				 Krt = Integer.parseInt(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""));
			 }
			 // The running remainder drops by each rate's share. If it is below 10 after the last
			 // rate, it is added to that share, so rounding leftovers land on one rate. Example with
			 // three rates of 3333 net each, goods 9999 and discount 1000: each share is
			 // round(333.33) = 333. The remainders are 667, then 334, then 1. Because 1 < 10, the
			 // third share becomes 334 and the shares add up to 1000. Hashtable key order decides
			 // which rate that is.
			 factuurKorting = factuurKorting-Krt;
			 if (factuurKorting < 10 && !itr.hasNext())
				 Krt+=factuurKorting;
			 
			 Element BTWamount = addElementToParent(allowanceBTWCharge, "cbc:Amount", Formathelper.getXSDDecimal(Krt));
			 addAttribute(BTWamount, "currencyID", currency);
			 Element taxCategory = addElementToParent(allowanceBTWCharge, "cac:TaxCategory");
			 Element cbcID;
			 // btwPerc is the BigDecimal's own string, so Z needs a zero stored at scale 2; 0 or
			 // 0.0 print differently and give S.
			 if (btwPerc.equals(ZERO)) {
					cbcID = addElementToParent(taxCategory, "cbc:ID", "Z");
			 } else {
					cbcID = addElementToParent(taxCategory, "cbc:ID", "S");
			 }
			 addAttribute(cbcID, "schemeID", "UNCL5305");
			 addElementToParent(taxCategory, "cbc:Percent", btwPerc);
			 Element taxScheme = addElementToParent(taxCategory, "cac:TaxScheme");
			 Element cbcIDTax = addElementToParent(taxScheme, "cbc:ID", "VAT");
			 addAttribute(cbcIDTax, "schemeAgencyID", "6");
			 addAttribute(cbcIDTax, "schemeID", "UN/ECE 5153");
			 // Only one of the two flags is true, so each amount lands in exactly one total.
			 if (allowance)
				 allowanceTotal=allowanceTotal.add(BigDecimal.valueOf(Krt));
			 if (charge)
				 chargeTotal=chargeTotal.add(BigDecimal.valueOf(Krt));
		 }
		 // This test counts digits only, so a text with no digits skips the block, whereas the
		 // discount block above tests the trimmed length.
		 if (factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", "").trim().length() > 0) {
			 Krt = 0;
			 Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
			 BTW = ((Number)btw.get(btwValue)).intValue();
			 // Here the sign rule is the reverse of the discount block: a negative net amount
			 // gives an allowance, and zero or positive gives a charge.
			 if (BTW < 0) {
				 allowance = true;
				 charge = false;
				 addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "false");
				 addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason", "Korting");
			 } else {
				 allowance = false;
				 charge = true;
				 addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "true");
				 addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason", "Toerekening");
			 }
			 if (keys.size() > 1) {
				 Long value1 =((Number)btw.get(btwValue)).longValue();
				 Long value2 = factuur.getHstFGoederenBedrag();
				 if (factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J"))
						 value2 = factuur.getHstFTotaalFaktuurBedr();
				 double val1= (double)value1/100;
				 double val2= (double)value2/100;
				 double faktKorting = Double.parseDouble(factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", ""))/100;
				 Double korting = Double.valueOf(Math.round(val1/val2*faktKorting*100));
				 Krt = korting.intValue();
			 } else {
				 Krt = Integer.parseInt(factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", ""));
			 }
			 // The same remainder rule as in the discount block, applied to the KredietBeperkOpg
			 // remainder.
			 factuurKrediet = factuurKrediet-Krt;
			 if (factuurKrediet < 10 && !itr.hasNext())
				 Krt+=factuurKrediet;
			 
			 Element BTWamount = addElementToParent(allowanceBTWCharge, "cbc:Amount", Formathelper.getXSDDecimal(Krt));
			 addAttribute(BTWamount, "currencyID", currency);
			 Element taxCategory = addElementToParent(allowanceBTWCharge, "cac:TaxCategory");
			 Element cbcID;
			 if (btwPerc.equals(ZERO)) {
					cbcID = addElementToParent(taxCategory, "cbc:ID", "Z");
			 } else {
					cbcID = addElementToParent(taxCategory, "cbc:ID", "S");
			 }
			 addAttribute(cbcID, "schemeID", "UNCL5305");
			 addElementToParent(taxCategory, "cbc:Percent", btwPerc);
			 Element taxScheme = addElementToParent(taxCategory, "cac:TaxScheme");
			 Element cbcIDTax = addElementToParent(taxScheme, "cbc:ID", "VAT");
			 addAttribute(cbcIDTax, "schemeAgencyID", "6");
			 addAttribute(cbcIDTax, "schemeID", "UN/ECE 5153");
			 if (allowance)
				 allowanceTotal=allowanceTotal.add(BigDecimal.valueOf(Krt));
			 if (charge)
				 chargeTotal=chargeTotal.add(BigDecimal.valueOf(Krt));
		 }
		 // Same shape as the discount block, using the RelatieKortingOpg text: a positive net
		 // amount gives an allowance, the share is proportional when there are several rates, and
		 // a remainder below 10 goes to the last rate.
		 if (factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", "").trim().length() > 0) {
			 Krt = 0;
			 Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
			 BTW = ((Number)btw.get(btwValue)).intValue();
			 if (BTW > 0) {
				 allowance = true;
				 charge = false;
				 addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "false");
				 addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason", "Korting");
			 } else {
				 allowance = false;
				 charge = true;
				 addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "true");
				 addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason", "Toerekening");
			 }
			 if (keys.size() > 1) {
				 Long value1 =((Number)btw.get(btwValue)).longValue();
				 Long value2 = factuur.getHstFGoederenBedrag();
				 if (factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J"))
						 value2 = factuur.getHstFTotaalFaktuurBedr();
				 double val1= (double)value1/100;
				 double val2= (double)value2/100;
				 double faktKorting = Double.parseDouble(factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", ""))/100;
				 Double korting = Double.valueOf(Math.round(val1/val2*faktKorting*100));
				 Krt = korting.intValue();
			 } else {
				 Krt = Integer.parseInt(factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", ""));
			 }
			 relatieKorting = relatieKorting-Krt;
			 if (relatieKorting <10 && !itr.hasNext())
				 Krt+=relatieKorting;
			 
			 Element BTWamount = addElementToParent(allowanceBTWCharge, "cbc:Amount", Formathelper.getXSDDecimal(Krt));
			 addAttribute(BTWamount, "currencyID", currency);
			 Element taxCategory = addElementToParent(allowanceBTWCharge, "cac:TaxCategory");
			 Element cbcID;
			 if (btwPerc.equals(ZERO)) {
					cbcID = addElementToParent(taxCategory, "cbc:ID", "Z");
			 } else {
					cbcID = addElementToParent(taxCategory, "cbc:ID", "S");
			 }
			 addAttribute(cbcID, "schemeID", "UNCL5305");
			 addElementToParent(taxCategory, "cbc:Percent", btwPerc);
			 Element taxScheme = addElementToParent(taxCategory, "cac:TaxScheme");
			 Element cbcIDTax = addElementToParent(taxScheme, "cbc:ID", "VAT");
			 addAttribute(cbcIDTax, "schemeAgencyID", "6");
			 addAttribute(cbcIDTax, "schemeID", "UN/ECE 5153");
			 if (allowance)
				 allowanceTotal=allowanceTotal.add(BigDecimal.valueOf(Krt));
			 if (charge)
				 chargeTotal=chargeTotal.add(BigDecimal.valueOf(Krt));
		 }
		 }
	}
	  
	  /**
	   * Adds one InvoiceLine per line whose kind is not S, in collection order; lines of kind S
	   * produce nothing. Each line gets a quantity, a line amount, an optional line discount, an
	   * item with its tax category via addPaymentStepFour, and a price.
	   */
	  private void addInvoiceLines(Element root, HistorieFactuurkop factuur) throws Exception
	  {
	    java.util.Collection factuurregels = factuur.getHistorieFactuurregelCollection(QueryFactory.create());
	    java.util.Iterator iterator = factuurregels.iterator();
	    
	    while (iterator.hasNext())
	    {
	      HistorieFactuurregel factuurregel = (HistorieFactuurregel)iterator.next();
	      if (!"S".equals(factuurregel.getHstRSoortRegel())) {
		      Element invoiceLine = addElementToParent(root, "cac:InvoiceLine");
		      // The line number passes through addElementToParent, which writes only String or
		      // Long values.
		      addElementToParent(invoiceLine, "cbc:ID", factuurregel.getHstRRglNummer());
		      long invoicedAantal = 0;
		      BigDecimal invoicedHoeveelheid = null;
		      long aantalDec=0;
		      int dec;
		      // Quantity is stored as an integer with a count of implied decimals. Example: 2500
		      // with 2 decimals gives 25.00, and 2550 gives 25.50. A decimals count outside 1 to
		      // 4 leaves the raw value. A zero or negative
		      // quantity is sent as 0.
		      if (factuurregel.getHstRAantal() > 0L) {
		            invoicedAantal = factuurregel.getHstRAantal();
		            dec = factuurregel.getHstRAantalDecAantal();
		            switch(dec) {
		            case 1: invoicedHoeveelheid = BigDecimal.valueOf(invoicedAantal, 1);
		            break;
		            case 2: invoicedHoeveelheid = BigDecimal.valueOf(invoicedAantal, 2);
		            break;
		            case 3: invoicedHoeveelheid = BigDecimal.valueOf(invoicedAantal, 3);
		            break;
		            case 4: invoicedHoeveelheid = BigDecimal.valueOf(invoicedAantal, 4);
		            break;
		            }
		            
		          }
		          
		      
		      // Without a recognised decimals count the raw stored long is written, so 2500 with
		      // decimals 0 appears as 2500; a non-positive quantity gives 0.
		      Element invoicedQuantity = addElementToParent(invoiceLine, "cbc:InvoicedQuantity", invoicedHoeveelheid != null ? (Object) invoicedHoeveelheid.toPlainString() : Long.valueOf(invoicedAantal));
		      addAttribute(invoicedQuantity, "unitCode", "ZZ");   
		    	// Inclusive amounts hold VAT, so the line net is berekendBedrag minus the line
		    	// VAT: 1210 and 210 give 1000. The flag comes from step two.
		    	if(inclusiefBTW) {
			    Element berekendBedrag = addElementToParent(invoiceLine, "cbc:LineExtensionAmount", Formathelper.getXSDDecimal(factuurregel.getHstRBerekendBedrag() - factuurregel.getHstRBTWBedrag()));
			    addAttribute(berekendBedrag, "currencyID", currency);
			    } else {
			    	Element berekendBedrag = addElementToParent(invoiceLine, "cbc:LineExtensionAmount", Formathelper.getXSDDecimal(factuurregel.getHstRBerekendBedrag()));
				    addAttribute(berekendBedrag, "currencyID", currency);
			    }
		      
		      // Only a positive percentage adds a discount. Its amount is the gross line amount
		      // minus the computed amount, so 1000 and 900 give 100.
		      if (factuurregel.getHstRKortingspercentage().compareTo(BigDecimal.ZERO) > 0) {
		    	  Element allowanceCharge = addElementToParent(invoiceLine, "cac:AllowanceCharge");
		    	 
		    	  addElementToParent(allowanceCharge, "cbc:ChargeIndicator", "false");
		    	  addElementToParent(allowanceCharge, "cbc:AllowanceChargeReason", "Regelkorting");
		    	  long kortingsBedrag = factuurregel.getHstRBedrag() - factuurregel.getHstRBerekendBedrag();
		    	  Element amount = addElementToParent(allowanceCharge, "cbc:Amount",Formathelper.getXSDDecimal(kortingsBedrag) );
		    	  addAttribute(amount, "currencyID", currency);
		      }
		    
		      
		      if ((!"S".equals(factuurregel.getHstRSoortRegel()) && ("1".equals(factuurregel.getHstRSoortRegel()))) || 
		          (!"S".equals(factuurregel.getHstRSoortRegel()) && ("2".equals(factuurregel.getHstRSoortRegel()))) || 
		          (!"S".equals(factuurregel.getHstRSoortRegel()) && ("A".equals(factuurregel.getHstRSoortRegel()))) || 
		          (!"S".equals(factuurregel.getHstRSoortRegel()) && ("#".equals(factuurregel.getHstRSoortRegel()))))
		      {
		      }
		      else {
		        HistorieBTWPK key = new HistorieBTWPK();
		        key.setAdmAdministratieNummer(factuur.getAdmAdministratieNummer());
		        key.setHstBBTWToerekening(factuurregel.getHstRBTWToerekening());
		        key.setHstFNummer(factuur.getHstFNummer());
		        nl.braravel.fak.verzorgingsgebied.db.HistorieBTW historieBTW = nl.braravel.fak.verzorgingsgebied.db.HistorieBTWManagerFactory.getInstance(factuur.getDBData())
		          .findByPrimaryKey(key);
		      }
		      
		      Element item = addElementToParent(invoiceLine, "cac:Item");
		      // The description is used for both Description and Name.
		      addElementToParent(item, "cbc:Description", getDescription(factuurregel));
		      addElementToParent(item, "cbc:Name", getDescription(factuurregel));
		      addPaymentStepFour(item, factuurregel);
		      // A zero price gives PriceAmount 0 and no BaseQuantity.
		      if (factuurregel.getHstRPrijs() == 0L) {
		    	  long prijsTotaal = 0;
		    	  Element price = addElementToParent(invoiceLine, "cac:Price");
		    	  Element priceAmount = addElementToParent(price, "cbc:PriceAmount", Formathelper.getXSDDecimal(prijsTotaal));
		    	  addAttribute(priceAmount, "currencyID", currency);
		      } else {
		    	  // BaseQuantity is the quantity the PriceAmount is for: the whole quantity aantalDec
		    	  // when the price is worked out from it, else the invoiced quantity with its
		    	  // decimals (the raw stored quantity when the decimals count is not 1 to 4, or 100
		    	  // when the quantity is not positive). aantalDec is the whole part of the quantity;
		    	  // it stays 0 when the decimals count is not 1 to 4.
		    	  long priceAantal = 100;
		          long prijsTotaal;
		          if (factuurregel.getHstRAantal() > 0L) {
		            priceAantal = factuurregel.getHstRAantal();
		            dec = factuurregel.getHstRAantalDecAantal();
		            switch (dec) {
		            case 1: aantalDec = priceAantal / 10;
		            break;
		            case 2: aantalDec = priceAantal / 100;
		            break;
		            case 3: aantalDec = priceAantal / 1000;
		            break;
		            case 4: aantalDec = priceAantal / 10000;
		            break;
		            }
		          }
		          prijsTotaal = 0;
		          // Dividing only when prijsPer is positive avoids division by zero; otherwise
		          // prijsTotaal stays 0 and the fallback below takes the line amount.
		          if (factuurregel.getHstRPrijsPer() > 0) {
		            // Long division truncates: a prijs of 333, aantalDec of 1 and prijsPer of 2
		            // give 166, and the remainder is dropped.
		            prijsTotaal = factuurregel.getHstRPrijs() * aantalDec / factuurregel.getHstRPrijsPer();
		          }
		          // A zero result, for example from a zero prijsPer or a zero aantalDec, falls
		          // back to the line amount. Otherwise the price is prijs * aantalDec / prijsPer.
		          // Example: prijs 500, quantity 3000 with 3 decimals and prijsPer 1 gives
		          // 500 * 3 = 1500, with BaseQuantity 3.
		          Object baseAantal = invoicedHoeveelheid != null ? (Object) invoicedHoeveelheid.toPlainString() : Long.valueOf(priceAantal);
		          if (prijsTotaal == 0L) {
		            prijsTotaal = factuurregel.getHstRBedrag();
		          } else {
		            prijsTotaal = factuurregel.getHstRPrijs() * aantalDec / factuurregel.getHstRPrijsPer();
		            baseAantal = Long.valueOf(aantalDec);
		          }
		          Element price = addElementToParent(invoiceLine, "cac:Price");
		          Element priceAmount = addElementToParent(price, "cbc:PriceAmount", Formathelper.getXSDDecimal(prijsTotaal));
		          addAttribute(priceAmount, "currencyID", currency);
		          Element baseQuantity = addElementToParent(price, "cbc:BaseQuantity", baseAantal);
		          addAttribute(baseQuantity, "unitCode", "ZZ");
		      }
		    }
	    }
	  }
	  
	  /**
	   * The order reference ID is the external invoice number; an empty one gives an empty ID
	   * element.
	   */
	  private void addOrderReference(Element root, HistorieFactuurkop factuur) throws Exception {
		Element orderReference = addElementToParent(root, "cac:OrderReference");
		addElementToParent(orderReference, "cbc:ID", factuur.getHstFExtFactuurnummer());
	  }
	  
	  /**
	   * Adds Delivery only when a V address record exists. When all five free lines of that record
	   * are empty, the F record supplies the street with house number, the city, the postcode and
	   * the address line instead, and no BuildingNumber is written. If no F record exists, the
	   * call fails with a NullPointerException. The country is always the company's ISO country,
	   * not the address record's.
	   */
	  private void addDelivery(Element root, HistorieFactuurkop factuur) throws Exception {
		HistorieNAW naw = getHistorieNAWGegevens("V", factuur);
		if (naw != null) {
		  Element delivery = addElementToParent(root, "cac:Delivery");
		  Element deliveryAddress = addElementToParent(delivery, "cac:DeliveryAddress");
		  String verzendAdres = naw.getHstNRegel1() + "," + naw.getHstNRegel2() + "," + naw.getHstNRegel3() + "," + naw.getHstNRegel4() + "," + naw.getHstNRegel5();
		  // Five empty lines joined by commas give exactly four commas; a null line would print as
		  // null and not match.
		  if (verzendAdres.equals(",,,,")) {
			  verzendAdres = "";
			  naw = getHistorieNAWGegevens("F", factuur);
			  addElementToParent(deliveryAddress, "cbc:StreetName", (naw.getHstNStraat() + " " + Integer.toString(naw.getHstNHuisnummer())));
			  addElementToParent(deliveryAddress, "cbc:CityName", naw.getHstNWoonplaats());
			  addElementToParent(deliveryAddress, "cbc:PostalZone", naw.getHstNPostcode());
			  verzendAdres = naw.getHstNRegel1() + "," + naw.getHstNRegel2() + "," + naw.getHstNRegel3() + "," + naw.getHstNRegel4() + "," + naw.getHstNRegel5();
		  } else {
			  addElementToParent(deliveryAddress, "cbc:StreetName", naw.getHstNStraat());
			  // The house number and its addition are joined by a space and then trimmed, so an
			  // empty addition leaves just the number.
			  addElementToParent(deliveryAddress, "cbc:BuildingNumber", (Integer.toString(naw.getHstNHuisnummer()) + " " + naw.getHstNHuisnummerToev()));
			  addElementToParent(deliveryAddress, "cbc:CityName", naw.getHstNWoonplaats());
			  addElementToParent(deliveryAddress, "cbc:PostalZone", naw.getHstNPostcode());
		  }
		  Element addressLine = addElementToParent(deliveryAddress, "cac:AddressLine");
		  // In the fallback case, the address line is built from the F record's five lines, with
		  // commas between them.
		  addElementToParent(addressLine, "cbc:Line", verzendAdres);
		  Element country = addElementToParent(deliveryAddress, "cac:Country");
		  Element identificationCode = addElementToParent(country, "cbc:IdentificationCode", companyData.getISOCountry());
		  addAttribute(identificationCode, "listAgencyID", "6");
		  addAttribute(identificationCode, "listID", "ISO3166-1:Alpha2");
		}
	  }
	  
	  /**
	   * Adds the supplier party from companyData in schema order: endpoint, name, postal address,
	   * then tax scheme and legal entity via addPaymentStepOne, then contact. The endpoint ID is
	   * split as in addPaymentStepOne: with a leading digit, a 4-character scheme and the value
	   * from index 5; otherwise a 7-character scheme and the value from index 7. Only the
	   * non-digit case adds schemeAgencyID ZZZ.
	   */
	  private void addAccountingSupplierParty(Element root) throws Exception {
		String stringendpointID = companyData.getPeppolID();
		String testnum = stringendpointID.substring(0,1);
		Element accountingSupplierParty = addElementToParent(root, "cac:AccountingSupplierParty"); //AccountingSupplierParty
		Element party = addElementToParent(accountingSupplierParty, "cac:Party");
		//Party
		if (isInteger(testnum)){
	        Element endpointID = addElementToParent(party, "cbc:EndpointID", stringendpointID.substring(5,stringendpointID.length()));
	        addAttribute(endpointID, "schemeID", stringendpointID.substring(0,4));
	    } else {
	    	Element endpointID = addElementToParent(party, "cbc:EndpointID", stringendpointID.substring(7,stringendpointID.length()));
	        addAttribute(endpointID, "schemeAgencyID", "ZZZ");
	        addAttribute(endpointID, "schemeID", stringendpointID.substring(0,7));
	    }
	    
		
		
	    Element partyName = addElementToParent(party, "cac:PartyName");
	    addElementToParent(partyName, "cbc:Name", companyData.getCompanyName());
	    
	    //PostalAddress
	    Element postalAddress = addElementToParent(party, "cac:PostalAddress");
	    // The street and house number go into StreetName together, joined by one space.
	    addElementToParent(postalAddress, "cbc:StreetName", companyData.getStreet()+ " " +companyData.getHouseNumber());
	    addElementToParent(postalAddress, "cbc:CityName", companyData.getCity());
	    addElementToParent(postalAddress, "cbc:PostalZone", companyData.getPostalCode());
	   
	    Element country = addElementToParent(postalAddress, "cac:Country");
	    Element identificationCode = addElementToParent(country, "cbc:IdentificationCode", companyData.getISOCountry());
	    addAttribute(identificationCode, "listAgencyID", "6");
	    addAttribute(identificationCode, "listID", "ISO3166-1:Alpha2");
	    
	    // Must stay after PostalAddress and before Contact, since it adds PartyTaxScheme and
	    // PartyLegalEntity, which the schema places between them.
	    addPaymentStepOne(party);
	    
	    Element contact = addElementToParent(party, "cac:Contact");
	    addElementToParent(contact, "cbc:Name", companyData.getContactPerson());
	    addElementToParent(contact, "cbc:Telephone", companyData.getTelephone());
	    addElementToParent(contact, "cbc:ElectronicMail", companyData.getEMailAddress());
	    
	    
	  }
	  
	  
	  /**
	   * Adds the customer party from two ApiHelper lookups: the address and contact data come from
	   * the first, and the ID for the legal entity from the second. The legal entity ID is always
	   * split with a 4-character scheme and the value from index 5, with no check on the first
	   * character, so an ID shorter than 5 characters throws.
	   */
	  private void addAccountingCustomerParty(Element root, HistorieFactuurkop factuur) throws Exception {
		DCGegevensBean dcGegevens = ApiHelper.getDCGegevens(connection, factuur);
		DCGegevensBean dcGegevensPeppol = ApiHelper.getDCGegevensEfacturatie(connection, factuur);
		Element accountingCustomerParty = addElementToParent(root, "cac:AccountingCustomerParty"); //AccountingCustomerParty
		Element party = addElementToParent(accountingCustomerParty, "cac:Party"); //Party
		Element partyName = addElementToParent(party, "cac:PartyName");
	    addElementToParent(partyName, "cbc:Name", dcGegevens.getNaam1());
	    
	    //PostalAddress
	    Element postalAddress = addElementToParent(party, "cac:PostalAddress");
	    addElementToParent(postalAddress, "cbc:StreetName", dcGegevens.getStraat() + " " + dcGegevens.getHuisnummer());
	    addElementToParent(postalAddress, "cbc:CityName", dcGegevens.getWoonplaats());
	    addElementToParent(postalAddress, "cbc:PostalZone", dcGegevens.getPostcode());
	    
	    Element country = addElementToParent(postalAddress, "cac:Country");
	    Element identificationCode = addElementToParent(country, "cbc:IdentificationCode", dcGegevens.getLandISO());
	    addAttribute(identificationCode, "listAgencyID", "6");
	    addAttribute(identificationCode, "listID", "ISO3166-1:Alpha2");
	    
	    Element partyTaxScheme = addElementToParent(party, "cac:PartyTaxScheme");
	    Element companyID = addElementToParent(partyTaxScheme, "cbc:CompanyID", dcGegevens.getBTWNummer());
        addAttribute(companyID, "schemeID", "NL:VAT");
        addAttribute(companyID, "schemeAgencyID", "ZZZ");
        
        Element taxScheme = addElementToParent(partyTaxScheme, "cac:TaxScheme");
        Element cbcID = addElementToParent(taxScheme, "cbc:ID", "VAT");
        addAttribute(cbcID, "schemeAgencyID", "6");
        addAttribute(cbcID, "schemeID", "UN/ECE 5153");
        
        String stringendpointID = dcGegevensPeppol.getPeppolID();
        
        Element partyLegalEntity = addElementToParent(party, "cac:PartyLegalEntity");
        // naam1 serves as both the party name and the registration name.
        addElementToParent(partyLegalEntity, "cbc:RegistrationName", dcGegevens.getNaam1());
		Element companyBTWID = addElementToParent(partyLegalEntity, "cbc:CompanyID", stringendpointID.substring(5,stringendpointID.length()));
        addAttribute(companyBTWID, "schemeID", stringendpointID.substring(0,4));
	    
	    Element contact = addElementToParent(party, "cac:Contact");
	    // The contact Name is written empty, through the overload that takes no value.
	    addElementToParent(contact, "cbc:Name");
	    addElementToParent(contact, "cbc:Telephone", dcGegevens.getTelefoon());
	    addElementToParent(contact, "cbc:ElectronicMail", dcGegevens.getEmailAdres());
	  }
	  
	  /**
	   * Adds PaymentMeans with code 30 from the bank record for the invoice's administration and
	   * bank code. The IBAN and BIC are trimmed, so a null IBAN or BIC throws
	   * NullPointerException.
	   */
	  private void addPaymentMeans(Element root, HistorieFactuurkop factuur) throws Exception {
	    BankDataBean bankDataBean = ApiHelper.getBankDataBean(connection, factuur.getAdmAdministratieNummer(), factuur.getHstFBankkode());
	    Element paymentMeans = addElementToParent(root, "cac:PaymentMeans");
	    addElementToParent(paymentMeans, "cbc:PaymentMeansCode", "30");
	    Element payeeFinancialAccount = addElementToParent(paymentMeans, "cac:PayeeFinancialAccount");
	    Element cbcID = addElementToParent(payeeFinancialAccount, "cbc:ID", bankDataBean.getIban().trim());
	    addAttribute(cbcID, "schemeID", "IBAN");
	    Element financialInstitutionBranch = addElementToParent(payeeFinancialAccount, "cac:FinancialInstitutionBranch");
	    Element financialInstitution = addElementToParent(financialInstitutionBranch, "cac:FinancialInstitution");
	    Element cbcID2 = addElementToParent(financialInstitution, "cbc:ID", bankDataBean.getBic().trim());
	    addAttribute(cbcID2, "schemeID", "BIC");
	  }
	  
	  /**
	   * Writes the closing text lines as the payment terms Note; a null text gives an empty Note,
	   * since addElementToParent writes nothing for null.
	   */
	  private void addPaymentTerms(Element root, HistorieFactuurkop factuur) throws Exception {
	      Element paymentTerms = addElementToParent(root, "cac:PaymentTerms");
	      
	      String sluittekst = nl.braravel.billing.dbhelpers.HistorischeFactuurHelper.getHistorieSluittekstregelsVoorPDF(factuur);
	      if (sluittekst != null) {
	        if (sluittekst.trim().length() > 0) {
	        }
	      }
	      addElementToParent(paymentTerms, "cbc:Note", sluittekst);
	  }

	  private void addPaymentAllowanceRegel(Element root, HistorieFactuurkop factuur) throws Exception {
		    java.util.Collection factuurregels = factuur.getHistorieFactuurregelCollection(QueryFactory.create());
		    java.util.Iterator iterator = factuurregels.iterator();
		    
		    while (iterator.hasNext())
		    {
		      HistorieFactuurregel factuurregel = (HistorieFactuurregel)iterator.next();
		      if (factuurregel.getHstRKortingspercentage().compareTo(BigDecimal.ZERO) != 0) {
		    	  java.util.Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
		    		java.util.Hashtable btw = new java.util.Hashtable();
		    		java.util.Iterator iteratorBTWRegels = btwRegels.iterator();
		    		while (iteratorBTWRegels.hasNext()) {
		    		      HistorieBTW historieBTW = (HistorieBTW)iteratorBTWRegels.next();
		    		      if (!btw.containsKey(historieBTW.getHstBBTWPercentage())) {
		    		        btw.put(historieBTW.getHstBBTWPercentage(), Long.valueOf(historieBTW.getHstBNettoRegelBedrag()));
		    		      } else {
		    		        Integer nettoBedrag = new Integer(((Number)btw.get(historieBTW
		    		          .getHstBBTWPercentage())).intValue());
		    		        btw.remove(btw.get(historieBTW.getHstBBTWPercentage()));
		    		        
		    		        nettoBedrag = new Integer(nettoBedrag.intValue() + (Long.valueOf(historieBTW.getHstBNettoRegelBedrag())).intValue());
		    		        btw.put(historieBTW.getHstBBTWPercentage(), nettoBedrag);
		    		      }
		    		}
		    		  Element allowanceCharge = addElementToParent(root, "cac:AllowanceCharge");
		    		  Long discount = factuurregel.getHstRBerekendBedrag() - factuurregel.getHstRBerekendBedrag();
		    	      if (discount > 0) {
		    	    	  addElementToParent(allowanceCharge, "cbc:ChargeIndicator", "false");
		    	      } else {
		    	    	  addElementToParent(allowanceCharge, "cbc:ChargeIndicator", "true");
		    	      }
		    	      Element cbcAllowanceChargeReasonCodeFactuur = addElementToParent(allowanceCharge, "cbc:AllowanceChargeReasonCode", "ZZZ");
		    	      addAttribute(cbcAllowanceChargeReasonCodeFactuur, "listID", "UNCL4465");
		    	      
		    	      Element amount = addElementToParent(allowanceCharge, "cbc:Amount",Formathelper.getXSDDecimal(discount) );
		    	      addAttribute(amount, "currencyID", currency);
		    	      
		    	      java.util.Set keys = btw.keySet();
		    	      Iterator itr = keys.iterator();
		    	      while(itr.hasNext()) {
		    	      BigDecimal btwValue = (BigDecimal)itr.next();
		    	      String btwPerc = String.valueOf(btwValue);
		    	      Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
		    	      
		    	      int Btw = ((Number)btw.get(btwValue)).intValue();
		    	      if (Btw > 0) {
		    	    	  addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "false");
		    	    	  Element cbcAllowanceChargeReasonCode = addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReasonCode", "ZZZ");
			    	      addAttribute(cbcAllowanceChargeReasonCode, "listID", "UNCL4465");
		    	      } else {
		    	    	  addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "true");
		    	    	  addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason","Factuurtoerekening");
		    	      }
		    	      Element BTWamount = addElementToParent(allowanceBTWCharge, "cbc:Amount", Formathelper.getXSDDecimal(btw.get(btwValue)));
		    	      addAttribute(BTWamount, "currencyID", currency);
		    	      Element taxCategory = addElementToParent(allowanceBTWCharge, "cac:TaxCategory");
		    	      Element cbcID;
		    	      if (btwPerc.equals(ZERO)) {
		    	    		  cbcID = addElementToParent(taxCategory, "cbc:ID", "Z");
		    	      } else {
		    	    		  cbcID = addElementToParent(taxCategory, "cbc:ID", "S");
		    	      }
		    	      addAttribute(cbcID, "schemeID", "UNCL5305");
		    	      addElementToParent(taxCategory, "cbc:Percent", btwPerc);
		    	      Element taxScheme = addElementToParent(taxCategory, "cac:TaxScheme");
		    	      Element cbcIDTax = addElementToParent(taxScheme, "cbc:ID", "VAT");
		    	      addAttribute(cbcIDTax, "schemeAgencyID", "6");
		    	      addAttribute(cbcIDTax, "schemeID", "UN/ECE 5153");
		    	      }
		      }
		    } 
		    
	  }

	  
	  private Element getSenderBankDetailsElement(Document doc, HistorieFactuurkop factuur) throws Exception
	  {
	    Element bankDetails = doc.createElement("bankDetails");
	    
	    Element bank = doc.createElement("bank");
	    
	    BankDataBean bankDataBean = ApiHelper.getBankDataBean(connection, factuur.getAdmAdministratieNummer(), factuur.getHstFBankkode());
	    
	    addAttribute(bank, "name", bankDataBean.getName().trim());
	    addAttribute(bank, "number", bankDataBean.getNumber().trim());
	    addAttribute(bank, "city", bankDataBean.getCity().trim());
	    addAttribute(bank, "country", bankDataBean.getCountry().trim());
	    
	    addAttribute(bank, "IBAN", bankDataBean.getIban().trim());
	    addAttribute(bank, "BIC", bankDataBean.getBic().trim());
	    bankDetails.appendChild(bank);
	    return bankDetails;
	  }
	  
	  /**
	   * Creates an empty element, used for containers and for empty fields.
	   */
	  private Element addElementToParent(Element parent, String name) { return addElementToParent(parent, name, null);}
	  
	  /**
	   * Appends a new element to parent and returns it, so callers can add children to it. A
	   * String value is trimmed, a Long is written in decimal, and any other type, null included,
	   * leaves the element empty, so callers pass formatted strings or Longs.
	   */
	  private Element addElementToParent(Element parent, String name, Object value)
	  {
	    Element el = doc.createElement(name);
	    if ((value instanceof String)) {
	      el.appendChild(doc.createTextNode(((String)value).trim()));
	    } else if ((value instanceof Long)) {
	    	el.appendChild(doc.createTextNode(Long.toString((Long)value).trim()));
	    }
	    parent.appendChild(el);
	    return el;
	  }
	  
	  /**
	   * Gets an access token using the settings' URL, client and production credentials, and
	   * throws UserMessageException with the token error when none comes back. It then sends the
	   * file stored under the UBL archive path, named by the archive name for .xml. The XML sent
	   * is the archived file, so it must be written there before this call. The result is an empty
	   * string on success, and the client's error text when no document ID comes back.
	   */
	  public String upload(HistorieFactuurkop historischeFactuur, EverbindingSettings eVerbindingSettings, byte[] pdf, boolean test) throws Exception {
		    String error = "";
		    String request = eVerbindingSettings.getOautURL();
		    String client_id = eVerbindingSettings.getClientID();
		    String client_secret = eVerbindingSettings.getClientSec();
		    String username = eVerbindingSettings.getUserNameProd();
		    String password = eVerbindingSettings.getPasswordProd();
		    System.out.println( "factuurnr = "+historischeFactuur.getHstFNummer());
		    System.out.println("request = "+request);
		    System.out.println("client_id = "+client_id);
		    System.out.println("username = "+username);
		    AccessToken accessToken = new AccessToken(request, client_id, client_secret, username, password);
		    String token = accessToken.getAccessToken();
		    if (token==null) {
		    	throw new UserMessageException(accessToken.getError());
		    }
		    String url = eVerbindingSettings.getWebsURL();
	        String partyId = eVerbindingSettings.getPartyID();
	        String kvkNumber = "SITEST00034";
	        String subscriptionKey = eVerbindingSettings.getSubscriptKey();	        
	        String archivePath = nl.braravel.billing.util.helpers.BillingPathHelper.getUBLPath(historischeFactuur.getAdmAdministratieNummer(), historischeFactuur.getHstFGebruiksgroepAtr(), historischeFactuur.getHstFBoekjaar());
	        
	        
		    SalesInvoice invoice = new SalesInvoice(token,subscriptionKey,url);
		    String documentid;
		    System.out.println("partyId = "+partyId);
		    System.out.println("AS400.getSystemName = "+nl.braravel.billing.connection.BillingConnectionHelper.getAS400Connection().getSystemName());
		    System.out.println("path = "+ archivePath + "/" + nl.braravel.billing.dbhelpers.HistorischeFactuurHelper.getFactuurArchiefNaam(connection, historischeFactuur, ".xml"));
		    documentid = invoice.sendSalesInvoice(partyId,nl.braravel.billing.connection.BillingConnectionHelper.getAS400Connection(),
		 				archivePath + "/" + nl.braravel.billing.dbhelpers.HistorischeFactuurHelper.getFactuurArchiefNaam(connection, historischeFactuur, ".xml"));
		    
		    System.out.println("document = "+documentid);
			// A null document ID means the send failed, and getError supplies the message returned
			// to the caller.
			if (documentid == null) {
					error = invoice.getError();
					return error;
					}
			return error;
	  }
	  
 
}
