/*
 * Builds a UBL 2.1 invoice as a DOM document for one historical invoice header and validates it
 * against the Invoice-2 XSD before it is returned or serialized. Its inputs are the
 * administration's company data, customer and bank data fetched through ApiHelper, the stored VAT
 * rows and the invoice rows. createXMLDocument creates the document in the doc field and calls the
 * add methods one after another, each appending its elements to the root. Those methods share
 * instance fields, so their order matters: addPaymentStepTwo sets the incl-VAT flag that
 * addInvoiceLines reads, and addPaymentStepFive fills the allowance and charge totals that
 * addPaymentStepThree writes. A static check tells whether an EverbindingSettings record exists
 * for the session's data environment and a given administration.
 */
package nl.braravel.billing.util.helpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.Base64;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import nl.braravel.billing.bean.BankDataBean;
import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.braravel.billing.db.EverbindingSettingsManagerFactory;
import nl.braravel.billing.db.EverbindingSettingsPK;
import nl.braravel.billing.dbhelpers.CompanyDataHelper;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTWPK;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAW;
import nl.quarara.esp.xml.XMLFactory;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Each call to createXMLDocument overwrites doc and the per-invoice fields below, so an instance
 * holds the state of the invoice it built last. The two getXMLAsByteArray overrides build,
 * validate and serialize in one step.
 */
public class EN16931Helper extends BillingXMLHelper {
	
	/**
	 * Every addElementToParent call creates its element through this document, so the add methods
	 * only work once createXMLDocument has assigned it.
	 */
	private Document doc;
	/**
	 * Loaded from the header's administration number at the start of createXMLDocument. The
	 * supplier party, its tax and legal block and the delivery country code all read it.
	 */
	private CompanyDataDataBean companyData;
	/**
	 * Handed to ApiHelper when the customer data and the bank data are fetched.
	 */
	private BillingConnection connection;
	/**
	 * Set to EUR in createXMLDocument before any amount element is written; every currencyID
	 * attribute copies it.
	 */
	private String currency;
	/**
	 * True when the header's incl-BTW flag equals J, ignoring case. It decides whether VAT is
	 * subtracted from the taxable amounts and from the line amounts.
	 */
	private boolean inclusiefBTW;
	/**
	 * Sums of the invoice-level allowance and charge amounts, in the same units as the stored
	 * amounts. addPaymentStepFive resets and fills both, and addPaymentStepThree writes them as
	 * AllowanceTotalAmount and ChargeTotalAmount.
	 */
	private BigDecimal allowanceTotal = new BigDecimal(0);
	private BigDecimal chargeTotal = new BigDecimal(0);


	/**
	 * Only stores the connection; no document exists until createXMLDocument runs.
	 */
	public EN16931Helper(BillingConnection connection) throws Exception {
		super();
		this.connection = connection;
	}
	
	/**
	 * Returns true when findByPrimaryKey completes for the session's data environment plus the
	 * given administration, and the record it finds is not used. Any exception counts as false,
	 * including one thrown while reading the session bean.
	 */
	public static boolean settingsProvided(String administratie) {
		
		try {
			EverbindingSettingsPK key = new EverbindingSettingsPK();
			key.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
			key.setAdministratie(administratie);
			
			EverbindingSettingsManagerFactory.getInstance().findByPrimaryKey(key);
		    } catch ( Exception e ) {
	    //if we get here then there's no valid settings for this data omgeving + admin
	    return false;
		  }
		
		return true;
	}	
	
	/**
	 * Loads the schema from disk on every call and validates a serialized byte copy of the
	 * document, not the live DOM. It never returns false. A valid document gives true, a schema
	 * error is logged and rethrown as SAXException, and failures while reading the XSD file or
	 * serializing propagate unchanged.
	 */
	public boolean validateUBLXML(Document xml) throws Exception {
		
		
		// Pad van het XSD schema
	    String xsdFileName = BillingPathHelper.getResourcesFolderPath() + File.separator + "UBL" + File.separator + "Invoice-2.xsd";
	    // Het XML document als bron
	    Source xmlFile = new StreamSource(
	    		new ByteArrayInputStream(
	    				XMLHelper.getXMLAsByteArray(xml)));
	    // Creatie van een schema factory gebaseerd op het W3C XML Schema
	    SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
	    // Instantieer van het schema object
	    Schema schema = schemaFactory.newSchema(new File(xsdFileName));

	   // Een validatiehandler en het XML document worden tegen het schema gecontroleerd
	    Validator validator = schema.newValidator();
	    // The full document goes to the debug log before validation starts, so it is logged even
	    // when validation then fails.
	    try {
	    		
	    	// Met deze code wordt het document naar debug gelogd, zou nog beter zijn om ook correct inspringen/lijninghouden toe te voegen
	    	Log.debug(XMLHelper.getXMLAsString(xml));
	    	
	    			
	      // With no error handler set, the Validator stops at the first schema error and throws
	      // it, so the rethrown SAXException describes only that first error.
	      validator.validate(xmlFile);
	      Log.info("Document is valid");
	    } catch (SAXException e) {
	      Log.error("Document is NOT valid!");
	      throw e;
	    }

	    return true;
		
	}
	
	
	/**
	 * Builds and validates the given header, then serializes it through the inherited two-argument
	 * getXMLAsByteArray with false as its flag.
	 */
	@Override
	public byte[] getXMLAsByteArray(HistorieFactuurkop factuur) throws Exception {
		return getXMLAsByteArray(createXMLDocument(factuur), false);
	}

	/**
	 * Reads the header by administration and historical invoice number, then builds it like the
	 * overload above. Any exception from the lookup propagates before any XML is made.
	 */
	@Override
	public byte[] getXMLAsByteArray(String administratie, String historischeFactuurnummer) throws Exception {
		HistorieFactuurkopPK key = new HistorieFactuurkopPK();
		key.setAdmAdministratieNummer(administratie);
		key.setHstFNummer(historischeFactuurnummer);

		HistorieFactuurkop factuur = HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(key);
		
		return getXMLAsByteArray(createXMLDocument(factuur), false);
	}
	
	/**
	 * Creates a fresh document in doc, fills it and validates it. Each helper appends to the end
	 * of its parent, so the element order under Invoice is the call order below, and the schema
	 * check at the end enforces that order: moving a call can make validation fail. Loading
	 * companyData happens before the try, so its exceptions reach the caller unwrapped.
	 */
	public final Document createXMLDocument(HistorieFactuurkop factuur) throws Exception {
	
	
	
	//haal gegevens van administratie op
	companyData =	CompanyDataHelper.getCompanyData(factuur.getAdmAdministratieNummer());
	
	
	DOMImplementation domImplementation = XMLFactory.getBuilder().getDOMImplementation();
    
	// The root is created without a namespace. The UBL namespaces are then written as ordinary
	// attributes, and the children are made with createElement, so their cbc: and cac: prefixes
	// are simply part of each element name.
	this.doc = domImplementation.createDocument(null , "Invoice", null);
	    

	
    Element root = doc.getDocumentElement();
    
    try {
    
    addAttribute(root, "xmlns", "urn:oasis:names:specification:ubl:schema:xsd:Invoice-2");
    addAttribute(root, "xmlns:cac", "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2");
    addAttribute(root, "xmlns:cbc", "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2");
    addAttribute(root, "xmlns:ext", "urn:oasis:names:specification:ubl:schema:xsd:CommonExtensionComponents-2");
    addAttribute(root, "xmlns:qdt", "urn:oasis:names:specification:ubl:schema:xsd:QualifiedDatatypes-2");
    addAttribute(root, "xmlns:udt", "urn:un:unece:uncefact:data:specification:UnqualifiedDataTypesSchemaModule:2");
    addAttribute(root, "xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
    addAttribute(root, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
    addAttribute(root, "xmlns:schemaLocation", "urn:oasis:names:specification:ubl:schema:xsd:Invoice-2 http://docs.oasis-open.org/ubl/os-UBL-2.1/xsd/maindoc/UBL-Invoice-2.1.xsd");
   
    currency = "EUR"; //TODO Currency ophalen
    
    //invulling document
    addElementToParent(root, "cbc:UBLVersionID", "2.1");
    addElementToParent(root, "cbc:CustomizationID", "urn:cen.eu:en16931:2017#compliant#urn:fdc:nen.nl:nlcius:v1.0");
    addElementToParent(root, "cbc:ProfileID", "urn:fdc:peppol.eu:2017:poacc:billing:01:1.0");
    
    // Leading zeroes are stripped for this ID only; the attachment reference and the PDF file name
    // use the stored number with whitespace trimmed.
    addElementToParent(root, "cbc:ID", Formathelper.trimLeadingZeroes(factuur.getHstFNummer()));
    addElementToParent(root, "cbc:IssueDate", Formathelper.getXSDDate(factuur.getHstFDatum()));
    
    Element inv = addElementToParent(root, "cbc:InvoiceTypeCode", "380" );  
    addAttribute(inv, "listAgencyID", "6");
    addAttribute(inv, "listID", "UNCL1001");

    Element doccur = addElementToParent(root, "cbc:DocumentCurrencyCode", currency );
    addAttribute(doccur, "listAgencyID", "6");
    addAttribute(doccur, "listID", "ISO4217");

    

   
    //verwijzing opdrachtgever met debiteu aan factuur
    addOrderReference(root, factuur);
    
    //factuur(en) toevoegen
    addAttachments(root, factuur);

    //administratie gegevens
    addAccountingSupplierParty(root);
    

       
    
    //Relatie gegevens
    addAccountingCustomerParty(root, factuur);
    
    
    //Adresregel
    addDelivery(root, factuur);
    

    //betalingen
    addPaymentMeans(root, factuur);
    
    // Runs after addPaymentMeans, so its AllowanceCharge elements come after PaymentMeans and
    // before TaxTotal in the document.
    addPaymentStepFive(root, factuur);
    
    //Btw
    addPaymentStepTwo(root, factuur);
    
    //totaalbedragen
    addPaymentStepThree(root, factuur);
    
    addInvoiceLines(root, factuur);
    
    
    // A schema failure is thrown inside the try, so callers receive it wrapped like every other
    // build error.
    validateUBLXML(doc);
    
    } catch ( Exception e ) {
	    // Logs the cause and wraps it in a plain Exception. The original, such as the SAXException
	    // from validation, stays reachable through getCause.
	    Log.error(e);
	    throw new Exception(e);
    }
    return doc;
	}


	/**
	 * Embeds the archived PDF of the invoice as a base64 attachment. The reference ID is the
	 * stored invoice number, and the file name is that number plus .pdf. The PDF is held in memory
	 * twice, as bytes and as a base64 string, and an exception from the archive lookup stops the
	 * whole build.
	 */
	private void addAttachments(Element root, HistorieFactuurkop factuur) throws Exception {

		Element pdfFactuur = addElementToParent(root, "cac:AdditionalDocumentReference");
		addElementToParent(pdfFactuur, "cbc:ID", factuur.getHstFNummer());
		Element attachment = addElementToParent(pdfFactuur, "cac:Attachment");

		
		byte[] pdf = HistorischeFactuurHelper.getPDFFromArchive(factuur);
		Base64.Encoder encoder = Base64.getEncoder();
		// Base64 grows the data by a third: a 30000-byte PDF becomes a 40000-character text node.
		String encodedPdf = encoder.encodeToString(pdf);
		System.out.println(encodedPdf);	
		String fn = factuur.getHstFNummer() + ".pdf";
		
		Element binaryObject = addElementToParent(attachment, "cbc:EmbeddedDocumentBinaryObject", encodedPdf);
		addAttribute(binaryObject, "filename", fn);
		addAttribute(binaryObject, "mimeCode", "application/pdf");

		
		
	}


	/**
	 * Writes the supplier's VAT number and its legal entity, made of the registration name and the
	 * chamber of commerce number, under the party passed in. It reads companyData, so
	 * createXMLDocument must have loaded it. The caller places it between the postal address and
	 * the contact, and the elements land in that order.
	 */
	private void addPaymentStepOne(Element root) throws Exception {
	    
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
    Element companyBTWID = addElementToParent(partyLegalEntity, "cbc:CompanyID", companyData.getChamberOfCommerceNo());	
    addAttribute(companyBTWID, "schemeID", "0106");
	
	}


	/**
	 * Writes TaxTotal from the stored VAT rows. It first writes the sum of all their VAT amounts,
	 * then one TaxSubtotal per row in collection order. With no rows, TaxAmount is the sum over
	 * nothing and no subtotal follows. Setting inclusiefBTW here is a side effect that later steps
	 * depend on.
	 */
	private void addPaymentStepTwo(Element root, HistorieFactuurkop factuur) throws Exception {
		
		inclusiefBTW = factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J");
		
		//totaal BTW bedrag over alle BTW regels
		Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
		 long totalBTWAmount =0l;
		Iterator iteratorBTWRegels = btwRegels.iterator();
		while (iteratorBTWRegels.hasNext()) {
			HistorieBTW historieBTW = (HistorieBTW) iteratorBTWRegels.next();
			totalBTWAmount= totalBTWAmount + historieBTW.getHstBBedrag();
		}
		  
		  Element taxTotal = addElementToParent(root, "cac:TaxTotal");
		  Element taxTotalAmount = addElementToParent(taxTotal, "cbc:TaxAmount", Formathelper.getXSDDecimal(totalBTWAmount));
		  addAttribute(taxTotalAmount, "currencyID", currency );
		  
		  Iterator btwRegelIterator = btwRegels.iterator();
		  while (btwRegelIterator.hasNext()) {
				HistorieBTW historieBTW = (HistorieBTW) btwRegelIterator.next();
				long taxAmount = historieBTW.getHstBBTWGronslag() - historieBTW.getHstBBedrag();
				
				Element taxSubTotal = addElementToParent(taxTotal, "cac:TaxSubtotal");
				
				// For incl-VAT invoices the row's VAT amount is taken off the stored base: base
				// 12100 and VAT 2100 give a taxable amount of 10000. Otherwise the base is written
				// as stored.
				if(inclusiefBTW) {
					Element taxableAmount = addElementToParent(taxSubTotal, "cbc:TaxableAmount", Formathelper.getXSDDecimal(historieBTW.getHstBBTWGronslag() - historieBTW.getHstBBedrag()));
					addAttribute(taxableAmount, "currencyID", currency );
				} else {
					Element taxableAmount = addElementToParent(taxSubTotal, "cbc:TaxableAmount", Formathelper.getXSDDecimal(historieBTW.getHstBBTWGronslag()));
					addAttribute(taxableAmount, "currencyID", currency );
				}
				
				

				Element lineTaxAmount = addElementToParent(taxSubTotal, "cbc:TaxAmount", Formathelper.getXSDDecimal(historieBTW.getHstBBedrag()));
				addAttribute(lineTaxAmount, "currencyID", currency );
				
				Element taxCategory = addElementToParent(taxSubTotal, "cac:TaxCategory");
				// Every subtotal gets category S with the same scheme attributes; only Percent
				// differs per row.
				Element cbcID = addElementToParent(taxCategory, "cbc:ID", "S");
				addAttribute(cbcID, "schemeID", "UNCL5305");
				addElementToParent(taxCategory, "cbc:Percent", Formathelper.getXSDDecimal(historieBTW.getHstBBTWPercentage()));
				Element taxScheme = addElementToParent(taxCategory, "cac:TaxScheme");
				Element taxCbcID = addElementToParent(taxScheme, "cbc:ID", "VAT");
				addAttribute(taxCbcID, "schemeID", "UN/ECE 5153");
				addAttribute(taxCbcID, "schemeAgencyID", "6");
		  }
	}
	
	
	/**
	 * Writes LegalMonetaryTotal. LineExtensionAmount is the goods amount, TaxExclusiveAmount is
	 * the parsed goods text minus the invoice discount, TaxInclusiveAmount and PayableAmount are
	 * stored header totals, and the allowance and charge totals come from the fields filled by
	 * addPaymentStepFive. If this method ran first, those totals would still be zero or the
	 * previous invoice's values.
	 */
	private void addPaymentStepThree(Element root, HistorieFactuurkop factuur) throws Exception {
		
			
	    Element legalMonetaryTotal = addElementToParent(root, "cac:LegalMonetaryTotal");
	    
	    Element lineExtensionAmount = addElementToParent(legalMonetaryTotal, "cbc:LineExtensionAmount", Formathelper.getXSDDecimal(factuur.getHstFGoederenBedrag()));
		addAttribute(lineExtensionAmount, "currencyID", currency );
		
		// Every non-digit is removed before parsing, so decimal separators are lost: "-1.234,50"
		// becomes 123450. A minus sign on the goods amount is applied after the discount. A value
		// without digits throws NumberFormatException.
		Long valueOpg = Long.parseLong(factuur.getHstFGoedBedrExclBTW().replaceAll("[^\\d]", ""));
		Long korting=0l;
		// A blank discount leaves korting at 0. Otherwise it is parsed digits-only like the goods
		// amount, so a sign in the discount text itself is ignored.
		if (factuur.getHstFFaktuurKortingOpg().trim().length()>0)
		{
			korting = Long.parseLong(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""));
		}
		valueOpg -= korting;
		// Example: goods text -1000,00 parses to 100000, a discount of 2500 leaves 97500, and the
		// minus in the goods text then turns it into -97500.
		if (factuur.getHstFGoedBedrExclBTW().contains("-"))
		{
			valueOpg = -valueOpg;
		}

		Element taxExclusiveAmount = addElementToParent(legalMonetaryTotal, "cbc:TaxExclusiveAmount", Formathelper.getXSDDecimal(valueOpg));
		addAttribute(taxExclusiveAmount, "currencyID", currency );
		
		Element taxInclusiveAmount = addElementToParent(legalMonetaryTotal, "cbc:TaxInclusiveAmount",Formathelper.getXSDDecimal(factuur.getHstFFinMutBedrag()));
		addAttribute(taxInclusiveAmount, "currencyID", currency );
		
		valueOpg=0l;
		if (factuur.getHstFFaktuurKortingOpg().trim().length()>0)
		{
			valueOpg = Long.parseLong(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""));
		}

		// Only the integer part of the total is written. The total is built from int shares, so it
		// has no fraction to lose.
		Long totaalKorting = allowanceTotal.longValue();
		
		Element allowanceTotalAmount = addElementToParent(legalMonetaryTotal, "cbc:AllowanceTotalAmount",Formathelper.getXSDDecimal(totaalKorting));
		addAttribute(allowanceTotalAmount, "currencyID", currency );
		
		Element chargeTotalAmount = addElementToParent(legalMonetaryTotal, "cbc:ChargeTotalAmount",Formathelper.getXSDDecimal(chargeTotal.longValue()));
		addAttribute(chargeTotalAmount, "currencyID", currency );
		
		Element payableAmount = addElementToParent(legalMonetaryTotal, "cbc:PayableAmount",Formathelper.getXSDDecimal(factuur.getHstFTotaalFaktuurBedr()));
		addAttribute(payableAmount, "currencyID", currency );
		
	    
	}
	/**
	 * Writes the item's tax category from the row's own VAT percentage attribute, with the same
	 * fixed category and scheme identifiers as the TaxSubtotals.
	 */
	private void addPaymentStepFour(Element item, HistorieFactuurregel factuurregel) throws Exception {
	    Element classifiedTaxCategory = addElementToParent(item, "cac:ClassifiedTaxCategory");
	    Element cbcID = addElementToParent(classifiedTaxCategory, "cbc:ID", "S");
	    addAttribute(cbcID, "schemeID", "UNCL5305");
	    addElementToParent(classifiedTaxCategory, "cbc:Percent", Formathelper.getXSDDecimal(factuurregel.getHstRBTWPercentageAtr()));
	    Element taxScheme = addElementToParent(classifiedTaxCategory, "cac:TaxScheme");
	    Element taxCbcID = addElementToParent(taxScheme, "cbc:ID", "VAT");
	    addAttribute(taxCbcID, "schemeID", "UN/ECE 5153");
	    addAttribute(taxCbcID, "schemeAgencyID", "6");
	}	
	
	
	/**
	 * Writes invoice-level AllowanceCharge elements for up to three header amounts:
	 * FaktuurKorting, KredietBeperk and RelatieKorting. Each amount that is present is split over
	 * the VAT percentages in proportion to their net amounts, and each share is added to
	 * allowanceTotal or chargeTotal. Output is grouped by percentage, so with rates 21 and 9 and
	 * all three amounts set, six elements appear, three per rate in that block order.
	 */
	private void addPaymentStepFive(Element root, HistorieFactuurkop factuur) throws Exception {
		
		//netto bedragen per BTW percentage in tabel verzamelen
		Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
		// Net amounts are grouped per VAT percentage. The keys are BigDecimal, whose equals also
		// compares scale, so 21.0 and 21.00 would form two separate groups.
		Hashtable btw = new Hashtable();
		Iterator iteratorBTWRegels = btwRegels.iterator();
		while (iteratorBTWRegels.hasNext()) {
			
			Integer nettoBedrag;
			HistorieBTW historieBTW = (HistorieBTW) iteratorBTWRegels.next();
			// The first row for a rate stores its net amount as returned. A later row at that rate
			// replaces it with the int sum, read back through Number so either stored type works.
			// Example: rows of 5000 and 3000 at the same rate leave 8000.
			if (!btw.containsKey(historieBTW.getHstBBTWPercentage())) {
				btw.put(historieBTW.getHstBBTWPercentage(), historieBTW.getHstBNettoRegelBedrag());
			} else {
				
				
				nettoBedrag = ((Number)btw.get(historieBTW.getHstBBTWPercentage())).intValue();
				btw.remove(btw.get(historieBTW.getHstBBTWPercentage()));
				nettoBedrag = nettoBedrag + Long.valueOf(historieBTW.getHstBNettoRegelBedrag()).intValue();
				btw.put(historieBTW.getHstBBTWPercentage(), nettoBedrag);
				
			}
		}
		  
		Set keys = btw.keySet();
		Iterator itr = keys.iterator();

		  // Reset here so the totals cover only this invoice, even when the instance has built one
		  // before.
		  allowanceTotal =  new BigDecimal(0);
		  chargeTotal =  new BigDecimal(0);;
		  // A discount field that is exactly fifteen zeros counts as absent, and so does a blank
		  // one.
		  String nullen = "000000000000000";
		  
		  // factuurKorting, factuurKrediet and relatieKorting hold what is still left to
		  // distribute of each amount, and each share is subtracted as it is written.
		  long factuurKorting = 0l;
		  if (factuur.getHstFFaktuurKortingOpg().trim().length()>0)
		  {
		  	factuurKorting = Long.parseLong(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""));
		  }
	
		  long factuurKrediet = 0l;
		  if (factuur.getHstFKredietBeperkOpg().trim().length()>0)
		  {
		  	factuurKrediet = Long.parseLong(factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", ""));
		  }
		  
		  long relatieKorting = 0l;
		  if (factuur.getHstFRelatieKortingOpg().trim().length()>0)
		  {
		  	relatieKorting = Long.parseLong(factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", ""));
		  }		  
		  
		  
		// Hashtable keys come in no defined order, not in the order of the VAT rows, and this
		// order decides which rate absorbs the rounding remainder below.
		while (itr.hasNext() ) {
		
			BigDecimal btwValue = (BigDecimal) itr.next();
			
			String btwPerc = String.valueOf(btwValue);
			   
			Boolean allowance =false;
			Boolean charge = false;
			   
			//Factuurkorting
		int Krt=0;
		// This blank test uses the trimmed raw text, while the two later blocks test the
		// digits-only text. The non-short-circuit & evaluates both sides.
		if ((factuur.getHstFFaktuurKortingOpg().trim().length()>0) & (!nullen.equals(factuur.getHstFFaktuurKortingOpg())))
		{
			Krt = 0;
			 Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
			  
			int Btw = 	((Number)btw.get(btwValue)).intValue(); 
			  
			// A positive net amount for the rate makes this share an allowance (ChargeIndicator
			// false). Zero or negative makes it a charge. The KredietBeperk block uses the
			// opposite test, where a negative net amount gives the allowance.
			if(Btw>0) {

				allowance = true;
				charge=false;

				addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "false");
				addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason",	"Korting");
			} else {
				allowance = false;
				charge = true;
				addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "true");
				addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason","Toerekening");
			}		
			
			
			// With more than one rate, the share is the amount times the rate's net amount over
			// the base, rounded to whole units. The base is the goods amount, or the invoice total
			// when amounts include VAT. The divisions by 100 cancel out. Example: net 8000, base
			// 10000 and discount 500 give 0.8 × 5.00 × 100 = 400.
			if (keys.size()>1)
			{
				Long value1 = ((Number)btw.get(btwValue)).longValue();
				Long value2 = factuur.getHstFGoederenBedrag();
				if (factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J"))
				{
					value2 = factuur.getHstFTotaalFaktuurBedr();
				}
				// Korting mag verdeeld over de btw claims
				
				
				double val1 = value1.doubleValue()/100;
				double val2 = value2.doubleValue()/100;
				double faktKorting = Double.parseDouble((factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""))) / 100;
				
			
				Double korting = (double)Math.round((val1 / val2 * faktKorting) * 100);
				Krt = korting.intValue();
				
			} else {
			 	// With a single rate the whole amount goes to it. parseInt throws
			 	// NumberFormatException when the digits exceed the int range.
			 	Krt = Integer.parseInt(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""));
			}
			
			
			// Rounding remainder: if less than 10 would be left after this share, the share
			// becomes exactly what was left before it, and nothing remains. Example: 100 over nets
			// 3333, 3333 and 3334 with base 10000 gives 33, 33 and then 34, because after the
			// third share 1 would be left. Any share after that comes out as 0.
			factuurKorting = factuurKorting - Krt;
			if(factuurKorting < 10l)
			{
				Krt = (int) (Krt+ factuurKorting);
				factuurKorting = 0l;
			}
					   
			  Element BTWamount = addElementToParent(allowanceBTWCharge, "cbc:Amount", Formathelper.getXSDDecimal(Krt));
			  addAttribute(BTWamount, "currencyID", currency );
					   
			  Element taxCategory = addElementToParent(allowanceBTWCharge, "cac:TaxCategory");
			  Element cbcID = addElementToParent(taxCategory, "cbc:ID", "S");
			  addAttribute(cbcID, "schemeID", "UNCL5305");
			  addElementToParent(taxCategory, "cbc:Percent", btwPerc); 
			  Element taxScheme = addElementToParent(taxCategory, "cac:TaxScheme");
			  Element cbcIDTax = addElementToParent(taxScheme, "cbc:ID", "VAT");
			  addAttribute(cbcIDTax, "schemeAgencyID", "6");
			  addAttribute(cbcIDTax, "schemeID", "UN/ECE 5153");
		
			  // The flags set above send this share into the matching total that
			  // LegalMonetaryTotal reports.
			  if(allowance) {
				  allowanceTotal = allowanceTotal.add(BigDecimal.valueOf(Krt));
			  }
			  
			  if(charge)
			  {
				  chargeTotal = chargeTotal.add(BigDecimal.valueOf(Krt));
			  }
		}

		
		//Korting
		if ((factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", "").trim().length()>0) & (!nullen.equals(factuur.getHstFKredietBeperkOpg())))
		{
			
			// Same split and remainder rules as the block above, applied to the KredietBeperk
			// amount with factuurKrediet as its running remainder. The allowance test is the
			// reverse one noted above.
			Krt = 0;
			Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
			int Btw = 	((Number)btw.get(btwValue)).intValue(); 
			if(Btw<0) {
				allowance = true;
				charge=false;
				addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "false");
				addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason","Korting");
			} else {
				allowance = false;
				charge = true;
				addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "true");
				addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason", "Toerekening");
			}			  
				
				if (keys.size()>1)
				{
					Long value1 = ((Number)btw.get(btwValue)).longValue();
					Long value2 = factuur.getHstFGoederenBedrag();
					if (factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J"))
					{
						value2 = factuur.getHstFTotaalFaktuurBedr();
					}
					// Korting mag verdeeld over de btw claims
					
					double val1 = value1.doubleValue()/100;
					double val2 = value2.doubleValue()/100;
					double faktKorting = Double.parseDouble((factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", ""))) / 100;
					
				
					Double korting = (double)Math.round((val1 / val2 * faktKorting) * 100);
					Krt = korting.intValue();
					
				} else {
				 	Krt = Integer.parseInt(factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", ""));
				}
			   				  
			factuurKrediet = factuurKrediet - Krt;
			if(factuurKrediet < 10l)
			{
				Krt = (int) (Krt+ factuurKrediet);
				factuurKrediet = 0l;
			}			  
			  
			  Element BTWamount = addElementToParent(allowanceBTWCharge, "cbc:Amount", Formathelper.getXSDDecimal(Krt));
			  addAttribute(BTWamount, "currencyID", currency );
					   
			  Element taxCategory = addElementToParent(allowanceBTWCharge, "cac:TaxCategory");
			  Element cbcID = addElementToParent(taxCategory, "cbc:ID", "S");
			  addAttribute(cbcID, "schemeID", "UNCL5305");
			  addElementToParent(taxCategory, "cbc:Percent", btwPerc); 
			  Element taxScheme = addElementToParent(taxCategory, "cac:TaxScheme");
			  Element cbcIDTax = addElementToParent(taxScheme, "cbc:ID", "VAT");
			  addAttribute(cbcIDTax, "schemeAgencyID", "6");
			  addAttribute(cbcIDTax, "schemeID", "UN/ECE 5153");
			  

			  if(allowance) {
				  allowanceTotal = allowanceTotal.add(BigDecimal.valueOf(Krt));
			  }
			  if(charge)
			  {
				  chargeTotal = chargeTotal.add(BigDecimal.valueOf(Krt));
			  }
		
		}

		// Third block, for the RelatieKorting amount. It follows the FaktuurKorting block step for
		// step, including the positive-net-means-allowance test, with relatieKorting as its
		// running remainder.
		if ((factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", "").trim().length()>0) & (!nullen.equals(factuur.getHstFRelatieKortingOpg())))
		{
			Krt = 0;
			 Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
			  
			int Btw = 	((Number)btw.get(btwValue)).intValue(); 
			  
			if(Btw>0) {
				allowance = true;
				charge=false;
				addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "false");
				addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason", "Korting");
			} else {
				allowance = false;
				charge = true;
				addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "true");
				addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason", "Toerekening");
			}					  
			  

			if (keys.size()>1)
			{
				Long value1 = ((Number)btw.get(btwValue)).longValue();
				Long value2 = factuur.getHstFGoederenBedrag();
				if (factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J"))
				{
					value2 = factuur.getHstFTotaalFaktuurBedr();
				}
				// Korting mag verdeeld over de btw claims
				
				double val1 = value1.doubleValue()/100;
				double val2 = value2.doubleValue()/100;
				double faktKorting = Double.parseDouble((factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", ""))) / 100;
				
			
				Double korting = (double)Math.round((val1 / val2 * faktKorting) * 100);
				Krt = korting.intValue();
				
			} else {
			 	Krt = Integer.parseInt(factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", ""));
			}
			
			relatieKorting = relatieKorting - Krt;
			if(relatieKorting < 10l)
			{
				Krt = (int) (Krt+ relatieKorting);
				relatieKorting = 0l;
			}	
			  

			
			  Element BTWamount = addElementToParent(allowanceBTWCharge, "cbc:Amount", Formathelper.getXSDDecimal(Krt));
			  addAttribute(BTWamount, "currencyID", currency );
					   
			  Element taxCategory = addElementToParent(allowanceBTWCharge, "cac:TaxCategory");
			  Element cbcID = addElementToParent(taxCategory, "cbc:ID", "S");
			  addAttribute(cbcID, "schemeID", "UNCL5305");
			  addElementToParent(taxCategory, "cbc:Percent", btwPerc); 
			  Element taxScheme = addElementToParent(taxCategory, "cac:TaxScheme");
			  Element cbcIDTax = addElementToParent(taxScheme, "cbc:ID", "VAT");
			  addAttribute(cbcIDTax, "schemeAgencyID", "6");
			  addAttribute(cbcIDTax, "schemeID", "UN/ECE 5153");
			  
			  if(allowance) {
				  allowanceTotal = allowanceTotal.add(BigDecimal.valueOf(Krt));
			  }
			  if(charge)
			  {
				  chargeTotal = chargeTotal.add(BigDecimal.valueOf(Krt));
			  }
		}	 	
		}
	
	}
	
	/**
	 * Writes one InvoiceLine per stored row, skipping rows of type S. Inside each line the order
	 * is ID, quantity, net amount, optional line discount, the item with its tax category, then
	 * the price.
	 */
	private void addInvoiceLines(Element root, HistorieFactuurkop factuur) throws Exception {

		Collection factuurregels = factuur.getHistorieFactuurregelCollection(QueryFactory.create());
		Iterator iterator = factuurregels.iterator();
		
		while (iterator.hasNext()) {
			HistorieFactuurregel factuurregel = (HistorieFactuurregel) iterator.next();


			if("S".equals(factuurregel.getHstRSoortRegel())) {
				continue;
			}


			//regel qyt aantal + iterator
			Element invoiceLine = addElementToParent(root, "cac:InvoiceLine");
			
			// addElementToParent writes text only for a String or a Long, so any other type of row
			// number leaves this ID empty.
			addElementToParent(invoiceLine, "cbc:ID" , factuurregel.getHstRRglNummer());

			// The quantity defaults to 1 when the row has none. Implied decimals are applied by
			// moving the decimal point: 12500 with 2 decimals gives 125.00, and 1250 with 3 gives
			// 1.250. A decimal count outside 1 to 4 leaves the raw value.
			BigDecimal invoicedAantal = BigDecimal.ONE;
			long aantalDec = 0;
			
			if(factuurregel.getHstRAantal()>0)
			{
				invoicedAantal = BigDecimal.valueOf(factuurregel.getHstRAantal());
				int dec = factuurregel.getHstRAantalDecAantal();
				switch(dec) {
  				 case 1:  { invoicedAantal = invoicedAantal.movePointLeft(1); break; }
  				 case 2:  { invoicedAantal = invoicedAantal.movePointLeft(2); break; }
  				 case 3:  { invoicedAantal = invoicedAantal.movePointLeft(3); break; }
  				 case 4:  { invoicedAantal = invoicedAantal.movePointLeft(4); break; }
  			}
				
				}
			// The decimal is passed as plain text, which addElementToParent writes.
			Element invoicedQuantity = addElementToParent(invoiceLine, "cbc:InvoicedQuantity", invoicedAantal.toPlainString());
			addAttribute(invoicedQuantity, "unitCode", "ZZ");
			
			//Regel bedrag
			if(inclusiefBTW) {
			// When amounts include VAT, the row's VAT is taken off: calculated 12100 with VAT 2100
			// gives 10000. Otherwise the calculated amount is used as is.
			Element berekendBedrag = addElementToParent(invoiceLine, "cbc:LineExtensionAmount",Formathelper.getXSDDecimal(factuurregel.getHstRBerekendBedrag() - factuurregel.getHstRBTWBedrag()));
			addAttribute(berekendBedrag, "currencyID", currency );
			} else {
				Element berekendBedrag = addElementToParent(invoiceLine, "cbc:LineExtensionAmount",Formathelper.getXSDDecimal(factuurregel.getHstRBerekendBedrag()));
				addAttribute(berekendBedrag, "currencyID", currency );
			}
			
			
			//Per regel korting
			if(factuurregel.getHstRKortingspercentage().compareTo(BigDecimal.ZERO) > 0) {
				// Only a positive discount percentage adds a line AllowanceCharge, and the
				// percentage itself is not written. The amount is the gross row amount minus the
				// calculated amount, for example 10000 − 9000 = 1000.
				Element allowanceCharge = addElementToParent(invoiceLine, "cac:AllowanceCharge");
				addElementToParent(allowanceCharge, "cbc:ChargeIndicator","false");
				addElementToParent(allowanceCharge, "cbc:AllowanceChargeReason", "Regelkorting");
				long kortingsBedrag = factuurregel.getHstRBedrag() - factuurregel.getHstRBerekendBedrag();
				Element amount = addElementToParent(allowanceCharge, "cbc:Amount",
						Formathelper.getXSDDecimal(kortingsBedrag));
				addAttribute(amount, "currencyID", currency);
			}
			
			if (!"S".equals(factuurregel.getHstRSoortRegel()) && !"1".equals(factuurregel.getHstRSoortRegel()) && !"2".equals(factuurregel.getHstRSoortRegel())
								&& !"A".equals(factuurregel.getHstRSoortRegel()) && !"#".equals(factuurregel.getHstRSoortRegel())) {
				//TODO BTW regels verbinden met een regel
				HistorieBTWPK key = new HistorieBTWPK();
				key.setAdmAdministratieNummer(factuur.getAdmAdministratieNummer());
				key.setHstBBTWToerekening(factuurregel.getHstRBTWToerekening());
				key.setHstFNummer(factuur.getHstFNummer());
				
				HistorieBTW btw = HistorieBTWManagerFactory.getInstance(factuur.getDBData()).findByPrimaryKey(key);
			}
			
			Element item = addElementToParent(invoiceLine, "cac:Item");
			
			// The description comes from the inherited getDescription; the name is the first
			// description field, trimmed.
			addElementToParent(item, "cbc:Description", getDescription(factuurregel));
			addElementToParent(item, "cbc:Name" , factuurregel.getHstROmschrijving1().trim());
			addPaymentStepFour(item, factuurregel);
			
			// A zero price writes PriceAmount 0 and no BaseQuantity.
			if(factuurregel.getHstRPrijs() == 0l)
			{
				//price tag
				
				long prijsTotaal = 0l;
				
				
				Element price = addElementToParent(invoiceLine, "cac:Price");
				Element priceAmount = addElementToParent(price, "cbc:PriceAmount",Formathelper.getXSDDecimal(prijsTotaal));
				addAttribute(priceAmount, "currencyID", currency );
			}
			else
			{
				// aantalDec, the whole part of the quantity, stays 0 unless the quantity is
				// positive and has 1 to 4 decimals. priceAantal is the raw stored quantity, or 100
				// when there is none.
				long priceAantal = 100;
				// Example of the whole part: stored 150 with 2 decimals is invoiced as 1.50, but
				// aantalDec is 1 because the long division truncates.
				if(factuurregel.getHstRAantal()>0)
				{
					priceAantal = factuurregel.getHstRAantal();
					int decpr = factuurregel.getHstRAantalDecAantal();
					switch(decpr) {
	  				 case 1:  { aantalDec = priceAantal / 10l; break; }
	  				 case 2:  { aantalDec = priceAantal / 100l; break; }
	  				 case 3:  { aantalDec = priceAantal / 1000l; break; }
	  				 case 4:  { aantalDec = priceAantal / 10000l; break; }
	  				}
				}
			
				long prijsTotaal = 0l;
				// The division only picks the branch below. A zero result, including when there is
				// no price unit, falls back to the line amount; otherwise price times whole
				// quantity over the price unit is used. Example: price 250, quantity 4 and price
				// unit 1 give 1000.
				if(factuurregel.getHstRPrijsPer()>0)
				{
					prijsTotaal = factuurregel.getHstRPrijs() * aantalDec / factuurregel.getHstRPrijsPer();
				}
				
				// BaseQuantity is the quantity the price is for: the whole quantity when the price
				// is worked out from it, else the invoiced quantity (100 when there is none).
				Object baseAantal = factuurregel.getHstRAantal()>0 ? (Object) invoicedAantal.toPlainString() : Long.valueOf(priceAantal);
				// Example of the fallback: quantity 4 stored with no decimals leaves aantalDec 0.
				// PriceAmount is then the row amount and BaseQuantity is 4.
				if (prijsTotaal ==0l)
				{
					prijsTotaal = factuurregel.getHstRBedrag();
				}
				else
				{
					// Recomputes the value from above and switches BaseQuantity to the whole
					// quantity, written as a Long.
					prijsTotaal = factuurregel.getHstRPrijs() * aantalDec / factuurregel.getHstRPrijsPer();
					baseAantal = Long.valueOf(aantalDec);
				}
				
				
				//price tag
				Element price = addElementToParent(invoiceLine, "cac:Price");
				Element priceAmount = addElementToParent(price, "cbc:PriceAmount",Formathelper.getXSDDecimal(prijsTotaal));
				addAttribute(priceAmount, "currencyID", currency );
				
				// baseAantal is either a String or a Long, the two types addElementToParent writes
				// as text.
				Element baseQuantity = addElementToParent(price, "cbc:BaseQuantity",baseAantal); //lijkt deze te kunnen vervallen
				addAttribute(baseQuantity, "unitCode", "ZZ");				
			}

		}
	
	}

	

	/**
	 * References the header's external invoice number. The element is still written when that
	 * number is blank, with an empty ID.
	 */
	private void addOrderReference(Element root, HistorieFactuurkop factuur) throws Exception {

		Element orderReference = addElementToParent(root, "cac:OrderReference");
		addElementToParent(orderReference, "cbc:ID",factuur.getHstFExtFactuurnummer());
	}
	
	/**
	 * Writes Delivery only when an NAW record of type V exists. If all five address lines of that
	 * record are empty, the street, city, postal code and address line come from the type F record
	 * instead.
	 */
	private void addDelivery(Element root, HistorieFactuurkop factuur) throws Exception {

		HistorieNAW naw = getHistorieNAWGegevens("V", factuur);
		
		if(naw != null) { 
	    Element delivery = addElementToParent(root, "cac:Delivery");
	    			    
	    Element deliveryAddress = addElementToParent(delivery, "cac:DeliveryAddress");		
	    
	    
	    // Lines are joined with commas, so five empty lines give exactly ",,,,". A null line turns
	    // into the text null and prevents that match.
	    String verzendAdres = naw.getHstNRegel1() + "," + naw.getHstNRegel2() + "," + naw.getHstNRegel3() + "," + naw.getHstNRegel4() + "," + naw.getHstNRegel5();
	    if (verzendAdres.equals(",,,,") ){
	    	verzendAdres="";
	    	naw = getHistorieNAWGegevens("F", factuur);
	    	addElementToParent(deliveryAddress, "cbc:StreetName", naw.getHstNStraat() + " " + Integer.toString(naw.getHstNHuisnummer()));
		    addElementToParent(deliveryAddress, "cbc:CityName", naw.getHstNWoonplaats());
		    addElementToParent(deliveryAddress, "cbc:PostalZone", naw.getHstNPostcode());		    
		    
	    	verzendAdres = naw.getHstNRegel1() + "," + naw.getHstNRegel2() + "," + naw.getHstNRegel3() + "," + naw.getHstNRegel4() + "," + naw.getHstNRegel5();	 
	    }
	    else
	    {
	    addElementToParent(deliveryAddress, "cbc:StreetName", naw.getHstNStraat() + " " + Integer.toString(naw.getHstNHuisnummer()));
	    addElementToParent(deliveryAddress, "cbc:CityName", naw.getHstNWoonplaats());
	    addElementToParent(deliveryAddress, "cbc:PostalZone", naw.getHstNPostcode());
	    }    
	    
	    Element addressLine = addElementToParent(deliveryAddress, "cac:AddressLine");
	    addElementToParent(addressLine, "cbc:Line", verzendAdres);	    
	    
	    Element country = addElementToParent(deliveryAddress, "cac:Country");
	    // The country code comes from the administration's company data, not from the NAW record.
	    Element identificationCode = addElementToParent(country, "cbc:IdentificationCode", companyData.getISOCountry());
	    addAttribute(identificationCode, "listAgencyID", "6");
	    addAttribute(identificationCode, "listID", "ISO3166-1:Alpha2");
	    
		}
	}

	
	//gegevens van de administratie
	private void addAccountingSupplierParty(Element root) throws Exception {
	    // Built entirely from companyData. Street and house number are joined by a space, and the
	    // tax and legal elements sit between the postal address and the contact.
	    Element accountingSupplierParty = addElementToParent(root, "cac:AccountingSupplierParty");
	    Element party = addElementToParent(accountingSupplierParty, "cac:Party");
	    
	    Element partyName = addElementToParent(party, "cac:PartyName");
	    addElementToParent(partyName, "cbc:Name", companyData.getCompanyName());	    
	    
	    Element postalAddress = addElementToParent(party, "cac:PostalAddress");
	    addElementToParent(postalAddress, "cbc:StreetName", companyData.getStreet() + " " + companyData.getHouseNumber());	   
	    addElementToParent(postalAddress, "cbc:CityName", companyData.getCity());	    
	    addElementToParent(postalAddress, "cbc:PostalZone", companyData.getPostalCode());
	    Element country = addElementToParent(postalAddress, "cac:Country");
	    Element identificationCode = addElementToParent(country, "cbc:IdentificationCode", companyData.getISOCountry());	    	
	    addAttribute(identificationCode, "listAgencyID", "6");
	    addAttribute(identificationCode, "listID", "ISO3166-1:Alpha2");
	    
	    addPaymentStepOne(party);
	    
	    Element contact = addElementToParent(party, "cac:Contact");
	    addElementToParent(contact, "cbc:Name", companyData.getContactPerson());
	    addElementToParent(contact, "cbc:Telephone", companyData.getTelephone());
	    addElementToParent(contact, "cbc:ElectronicMail", companyData.getEMailAddress());	   
	}
	

	//gegevens van de relatie
	private void addAccountingCustomerParty(Element root, HistorieFactuurkop factuur) throws Exception {

		// Customer data come from ApiHelper over the stored connection. Naam1 fills both PartyName
		// and RegistrationName.
		DCGegevensBean dcGegevens = ApiHelper.getDCGegevens(connection, factuur);
		
	    Element accountingCustomerParty = addElementToParent(root, "cac:AccountingCustomerParty");
	    Element party = addElementToParent(accountingCustomerParty, "cac:Party");
	    
	    Element partyName = addElementToParent(party, "cac:PartyName");
	    addElementToParent(partyName, "cbc:Name", dcGegevens.getNaam1());	    
	    
	    Element postalAddress = addElementToParent(party, "cac:PostalAddress");
	    addElementToParent(postalAddress, "cbc:StreetName", dcGegevens.getStraat() + " " + dcGegevens.getHuisnummer());	   
	    addElementToParent(postalAddress, "cbc:CityName", dcGegevens.getWoonplaats());	    
	    addElementToParent(postalAddress, "cbc:PostalZone", dcGegevens.getPostcode());
	    Element country = addElementToParent(postalAddress, "cac:Country");
	    Element identificationCode = addElementToParent(country, "cbc:IdentificationCode", dcGegevens.getLandISO());	    	
	    addAttribute(identificationCode, "listAgencyID", "6");
	    addAttribute(identificationCode, "listID", "ISO3166-1:Alpha2");
	    
	    Element partyTaxScheme = addElementToParent(party, "cac:PartyTaxScheme");
	    // The customer's VAT and chamber of commerce numbers get the same scheme attributes as the
	    // supplier's.
	    Element companyID = addElementToParent(partyTaxScheme, "cbc:CompanyID", dcGegevens.getBTWNummer());
	    addAttribute(companyID, "schemeID", "NL:VAT");
	    addAttribute(companyID, "schemeAgencyID", "ZZZ");
	    
	    Element taxScheme = addElementToParent(partyTaxScheme, "cac:TaxScheme");
	    Element cbcID = addElementToParent(taxScheme, "cbc:ID", "VAT");
	    addAttribute(cbcID, "schemeAgencyID", "6");    
	    addAttribute(cbcID, "schemeID", "UN/ECE 5153");
	    
	    Element partyLegalEntity = addElementToParent(party, "cac:PartyLegalEntity");
	    addElementToParent(partyLegalEntity, "cbc:RegistrationName", dcGegevens.getNaam1());
	    Element companyBTWID = addElementToParent(partyLegalEntity, "cbc:CompanyID", dcGegevens.getKvKnummer());	
	    addAttribute(companyBTWID, "schemeID", "0106");
	    
	    Element contact = addElementToParent(party, "cac:Contact");
	    // Written without a value, so the contact has an empty Name element.
	    addElementToParent(contact, "cbc:Name");	    	    
	    addElementToParent(contact, "cbc:Telephone", dcGegevens.getTelefoon());
	    addElementToParent(contact, "cbc:ElectronicMail", dcGegevens.getEmailAdres());
	}
	
	
	private void addPaymentMeans(Element root, HistorieFactuurkop factuur) throws Exception {

		// The bank account is chosen by administration and the header's bank code, and IBAN and
		// BIC are trimmed before writing.
		BankDataBean bankDataBean = ApiHelper.getBankDataBean(connection, factuur.getAdmAdministratieNummer(), factuur.getHstFBankkode());

	    Element paymentMeans = addElementToParent(root, "cac:PaymentMeans");
	    
	    Element paymentMeansCode = addElementToParent(paymentMeans, "cbc:PaymentMeansCode", "30");
	    addAttribute(paymentMeansCode, "listID", "UNCL4461");
	    
	    Element payeeFinancialAccount = addElementToParent(paymentMeans, "cac:PayeeFinancialAccount");
	    Element cbcID = addElementToParent(payeeFinancialAccount, "cbc:ID", bankDataBean.getIban().trim());
	    addAttribute(cbcID, "schemeID", "IBAN");
	    Element financialInstitutionBranch = addElementToParent(payeeFinancialAccount, "cac:FinancialInstitutionBranch");
	    Element financialInstitution = addElementToParent(financialInstitutionBranch, "cac:FinancialInstitution");	    
	    Element cbcIDBic = addElementToParent(financialInstitution, "cbc:ID", bankDataBean.getBic().trim());
	    addAttribute(cbcIDBic, "schemeID", "BIC");
	    

		
	}

	
	
		private void addPaymentAllowanceRegel(Element root, HistorieFactuurkop factuur) throws Exception {

			Collection factuurregels = factuur.getHistorieFactuurregelCollection(QueryFactory.create());
		    Iterator iterator = factuurregels.iterator();
	    while (iterator.hasNext())
	    {
			//regel qyt aantal + iterator
    		HistorieFactuurregel factuurregel = (HistorieFactuurregel)iterator.next();
    	if(factuurregel.getHstRKortingspercentage().compareTo(BigDecimal.ZERO) != 0) {	
    		
    		
    		//TODO btw regel voor de korting als deze btw naar is 
    		Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
    		Hashtable btw = new Hashtable();
    		Iterator iteratorBTWRegels = btwRegels.iterator();
    		while (iteratorBTWRegels.hasNext()) {
    			
    			Integer nettoBedrag;
    			HistorieBTW historieBTW = (HistorieBTW) iteratorBTWRegels.next();
    				System.out.println("historieBTW.getHstBBTWPercentage() " + historieBTW.getHstBBTWPercentage());
    			if (!btw.containsKey(historieBTW.getHstBBTWPercentage())) {
    				btw.put(historieBTW.getHstBBTWPercentage(), historieBTW.getHstBNettoRegelBedrag());
    			} else {
    				
    				nettoBedrag = ((Number)btw.get(historieBTW.getHstBBTWPercentage())).intValue();
    				btw.remove(btw.get(historieBTW.getHstBBTWPercentage()));
    				nettoBedrag = nettoBedrag + Long.valueOf(historieBTW.getHstBNettoRegelBedrag()).intValue();
    				btw.put(historieBTW.getHstBBTWPercentage(), nettoBedrag);
    				
    			}
    		}
    		  
    		
		    Element allowanceCharge = addElementToParent(root, "cac:AllowanceCharge");		    
		    
		    //TODO kijken of deze berekening nog goed is
		    Long discount = factuurregel.getHstRBerekendBedrag()-factuurregel.getHstRBerekendBedrag();
		    if(discount > 0l) {
		    	addElementToParent(allowanceCharge, "cbc:ChargeIndicator","false");
		    } else {
		    	addElementToParent(allowanceCharge, "cbc:ChargeIndicator","true");
		    }
		    
		    Element cbcAllowanceChargeReasonCodeFactuur = addElementToParent(allowanceCharge, "cbc:AllowanceChargeReasonCode","ZZZ");
		    addAttribute(cbcAllowanceChargeReasonCodeFactuur, "listID", "UNCL4465");
		    Element amount = addElementToParent(allowanceCharge, "cbc:Amount", Formathelper.getXSDDecimal(discount));
			addAttribute(amount, "currencyID", currency );
		    
			    Set keys = btw.keySet();
				Iterator itr = keys.iterator();
				while (itr.hasNext() ) {
				
					BigDecimal btwValue = (BigDecimal) itr.next();
					
					String btwPerc = String.valueOf(btwValue);
					   
					 Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
					  
					int Btw = 	((Number)btw.get(btwValue)).intValue(); 
					  
					if(Btw>0) {
						addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator","false");
						 Element cbcAllowanceChargeReasonCode = addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReasonCode","ZZZ");
						addAttribute(cbcAllowanceChargeReasonCode, "listID", "UNCL4465");
					} else {
							addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator","true");
							addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason", "Factuurtoerekening");
					}		
					
					  Element BTWamount = addElementToParent(allowanceBTWCharge, "cbc:Amount", Formathelper.getXSDDecimal(btw.get(btwValue)));
					  addAttribute(BTWamount, "currencyID", currency );
							   
					  Element taxCategory = addElementToParent(allowanceBTWCharge, "cac:TaxCategory");
					  Element cbcID = addElementToParent(taxCategory, "cbc:ID", "S");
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

	
	private Element getSenderBankDetailsElement(Document doc, HistorieFactuurkop factuur) throws Exception {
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
	 * Shorthand for an element without text, used for container elements.
	 */
	private Element addElementToParent(Element parent, String name) {
		return addElementToParent(parent, name, null);
	}
	
	/**
	 * Creates the element in doc and appends it as the last child of parent, so call order is
	 * document order. A String is trimmed before it is written and a Long becomes its decimal
	 * text. Any other value, null included, leaves the element empty.
	 */
	private Element addElementToParent(Element parent, String name, Object value) {
		Element el = this.doc.createElement(name);
		
		if(value instanceof String) {
			el.appendChild(this.doc.createTextNode(((String) value).trim()));
		}
		else if(value instanceof Long) {
			el.appendChild(this.doc.createTextNode(Long.toString(((Long) value).longValue()).trim()));
		}
		
		parent.appendChild(el);
		
		return el;
	}

}
