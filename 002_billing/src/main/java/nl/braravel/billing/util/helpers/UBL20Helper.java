/*
 * Turns one stored invoice into a UBL 2.0 Invoice DOM document, checks it against the Invoice-2
 * schema from the resources folder, and returns it or serializes it to bytes. createXMLDocument
 * drives the build: it loads company data, creates the root with its namespace declarations, then
 * calls the add methods in a fixed order. Each of those methods appends its block through
 * addElementToParent, which writes into the shared doc field. Two more kinds of state pass between
 * steps through fields: the allowance and charge totals gathered while writing invoice-level
 * allowances are read when the monetary totals are written, and the VAT-inclusive flag set while
 * writing the tax totals decides how line amounts are written.
 */
package nl.braravel.billing.util.helpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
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
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.braravel.billing.dbhelpers.CompanyDataHelper;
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

public class UBL20Helper extends BillingXMLHelper {
	/**
	 * Document being built. createXMLDocument replaces it on each call, and addElementToParent
	 * creates every element in it, so no element can be added before createXMLDocument has set it.
	 */
	private Document				doc;
	/**
	 * Company data of the invoice's administration. It is loaded at the start of createXMLDocument
	 * and read for the supplier party, its tax and legal-entity IDs and the delivery country.
	 */
	private CompanyDataDataBean		companyData;
	private BillingConnection		connection;
	/**
	 * Currency code copied into every currencyID attribute. It stays null until createXMLDocument
	 * sets it, so no amount may be written before that.
	 */
	private String					currency;
	/**
	 * True when the invoice's incl-BTW flag equals J, ignoring case. addPaymentStepTwo sets it and
	 * addInvoiceLines reads it, so the lines must be written after the tax totals.
	 */
	private boolean					inclusiefBTW;
	/**
	 * Running sums of invoice-level allowance and charge amounts. addPaymentStepFive resets and
	 * fills them and addPaymentStepThree writes them, so the totals are only right when step five
	 * runs first.
	 */
	private BigDecimal				allowanceTotal	= new BigDecimal(0);
	private BigDecimal				chargeTotal		= new BigDecimal(0);

	/**
	 * Keeps the connection for the ApiHelper lookups of customer and bank data. No other work
	 * happens until an invoice is built.
	 */
	public UBL20Helper(final BillingConnection aConnection) throws Exception {
		connection = aConnection;
	}

	/**
	 * Serializes the document to bytes and validates them against the Invoice-2 XSD. It returns
	 * true when the document is valid and otherwise rethrows the SAXException, so it never returns
	 * false. The schema file is read again on every call.
	 */
	public boolean validateUBLXML(Document xml) throws Exception {
		String xsdFileName = BillingPathHelper.getResourcesFolderPath() + File.separator + "UBL" + File.separator + "Invoice-2.xsd";
		// Validation runs on the serialized bytes, not on the DOM itself, so the xmlns values
		// written as plain attributes act as namespace declarations when the bytes are parsed
		// again.
		Source xmlFile = new StreamSource(new ByteArrayInputStream(XMLHelper.getXMLAsByteArray(xml)));
		SchemaFactory schemaFactory = SchemaFactory
			.newInstance("http://www.w3.org/2001/XMLSchema");
		Schema schema = schemaFactory.newSchema(new File(xsdFileName));
		Validator validator = schema.newValidator();

		try {

			// The whole document is logged at debug level before it is checked, so an invoice that
			// fails can be inspected in the log.
			Log.debug(XMLHelper.getXMLAsString(xml));

			validator.validate(xmlFile);
			Log.info("Document is valid");
			return true;
		} catch (SAXException e) {
			Log.error("Document is NOT valid!");
			throw e;
		}
	}

	@Override
	public byte[] getXMLAsByteArray(final HistorieFactuurkop factuur)
		throws Exception {
		// Builds and validates the document first, then serializes it through the inherited
		// two-argument method.
		return getXMLAsByteArray(createXMLDocument(factuur), false);
	}

	@Override
	public byte[] getXMLAsByteArray(final String administratie, final String historischeFactuurnummer)
		throws Exception {
		// The invoice is looked up by administration number together with its historical invoice
		// number, the two parts of its primary key.
		HistorieFactuurkopPK key = new HistorieFactuurkopPK();
		key.setAdmAdministratieNummer(administratie);
		key.setHstFNummer(historischeFactuurnummer);
		HistorieFactuurkop factuur = HistorieFactuurkopManagerFactory.getInstance()
			.findByPrimaryKey(key);
		return getXMLAsByteArray(createXMLDocument(factuur), false);
	}

	/**
	 * The blocks are appended in call order, and that becomes their order in the XML the schema
	 * checks: header fields, supplier, customer, delivery, payment means, allowances and charges,
	 * tax total, monetary totals, then invoice lines. addPaymentStepFive must run before
	 * addPaymentStepThree because it fills the allowance and charge totals. addPaymentStepTwo must
	 * run before addInvoiceLines because it sets inclusiefBTW.
	 */
	public final Document createXMLDocument(final HistorieFactuurkop factuur)
		throws Exception {
		// Loaded before the document exists because the supplier party and the delivery country
		// read it.
		companyData = CompanyDataHelper.getCompanyData(factuur.getAdmAdministratieNummer());

		DOMImplementation domImplementation = XMLFactory.getBuilder()
			.getDOMImplementation();
		// The root is created without a namespace, and every element is made with createElement
		// and a prefixed name, so the namespaces come only from the xmlns attributes added next.
		doc = domImplementation.createDocument(null, "Invoice", null);
		Element root = doc.getDocumentElement();
		// Every failure inside this block, including a schema validation failure, is logged and
		// then rethrown wrapped in a plain Exception.
		try {
			addAttribute(root, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			addAttribute(root, "xmlns:xsd", "http://www.w3.org/2001/XMLSchema");

			addAttribute(root, "xmlns:qdt", "urn:oasis:names:specification:ubl:schema:xsd:QualifiedDatatypes-2");
			addAttribute(root, "xmlns:ext", "urn:oasis:names:specification:ubl:schema:xsd:CommonExtensionComponents-2");
			addAttribute(root, "xmlns:udt", "urn:un:unece:uncefact:data:specification:UnqualifiedDataTypesSchemaModule:2");
			addAttribute(root, "xmlns:cac", "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2");
			addAttribute(root, "xmlns:cbc", "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2");
			addAttribute(root, "xmlns", "urn:oasis:names:specification:ubl:schema:xsd:Invoice-2");
			// Set before any amount is written because each amount copies this value into its
			// currencyID attribute.
			currency = "EUR";
			
			addElementToParent(root, "cbc:UBLVersionID", "2.0");
			// Version
			addElementToParent(root, "cbc:CustomizationID", "urn:cen.eu:en16931:2017");
			addElementToParent(root, "cbc:ProfileID", "urn:www.cwnbii.eu:profile:bii04:ver2.0");
			// ProfileID

			addElementToParent(root, "cbc:ID", Formathelper.trimLeadingZeroes(factuur.getHstFNummer()));
			// Invoice id

			addElementToParent(root, "cbc:IssueDate", Formathelper.getXSDDate(factuur.getHstFDatum()));
			// Issue Date
 
			Element invoiceTypeCode = addElementToParent(root, "cbc:InvoiceTypeCode", "380");
			// The type code carries its code-list attributes, and the currency code below follows
			// the same pattern.
			addAttribute(invoiceTypeCode, "listAgencyID", "6");
			addAttribute(invoiceTypeCode, "listID", "UNCL1001");

			Element documentCurrencyCode = addElementToParent(root, "cbc:DocumentCurrencyCode", currency);
			addAttribute(documentCurrencyCode, "listAgencyID", "6");
			addAttribute(documentCurrencyCode, "listID", "ISO4217");
			 //Document currency code

			addAccountingSupplierParty(root);
			//This part contains the details of the supplier of the Invoice
			
			addAccountingCustomerParty(root, factuur);
			//This part contains the details of the Customer
			
			addDelivery(root, factuur);
			//This section specifies delivery conditions
			
			addPaymentMeans(root, factuur);
		    //This part contains information for making the payment against the Invoice
			
			addPaymentStepFive(root, factuur);
			//This part details the Allowances or Charges of the Invoice
			
			addPaymentStepTwo(root, factuur);
			//This part details the Taxes applicable to the Invoice
  
			addPaymentStepThree(root, factuur);
			//This part contains the Invoice Net Amount in the Currency of the Invoice referencing a specific Tax
			
			addInvoiceLines(root, factuur);
			//This part contains the InvoiceLines of the Invoice
			
			validateUBLXML(doc);
		} catch (Exception e) {
			Log.error(e);
			// Because of the wrapping, callers see the original failure only through getCause.
			throw new Exception(e);
		}
		// Reached only when validation has passed, so the returned document has been checked
		// against the schema.
		return doc;
	}

	/**
	 * Writes the supplier's VAT number and chamber of commerce number into the given party
	 * element. addAccountingSupplierParty calls it between the postal address and the contact,
	 * which fixes where these blocks appear in the output.
	 */
	private void addPaymentStepOne(final Element root) throws Exception {
		Element partyTaxScheme = addElementToParent(root, "cac:PartyTaxScheme");
		Element companyID = addElementToParent(partyTaxScheme, "cbc:CompanyID", companyData.getVATNumber());
		addAttribute(companyID, "schemeID", "NL:VAT");
		addAttribute(companyID, "schemeAgencyID", "ZZZ");
		Element taxScheme = addElementToParent(partyTaxScheme, "cac:TaxScheme");
		// The same tax-scheme ID and attributes are repeated for the customer party, each tax
		// subtotal, each allowance and each line's tax category.
		Element cbcID = addElementToParent(taxScheme, "cbc:ID", "VAT");
		addAttribute(cbcID, "schemeAgencyID", "6");
		addAttribute(cbcID, "schemeID", "UN/ECE 5153");

		Element partyLegalEntity = addElementToParent(root, "cac:PartyLegalEntity");
		Element companyBTWID = addElementToParent(partyLegalEntity,"cbc:CompanyID", companyData.getChamberOfCommerceNo());
		addAttribute(companyBTWID, "schemeID", "NL:KVK");
		addAttribute(companyBTWID, "schemeAgencyID", "ZZZ");

	}

	/**
	 * Writes the TaxTotal block: one overall tax amount summed over all BTW rows of the invoice,
	 * then one TaxSubtotal per row with its taxable amount, tax amount and percentage. As a side
	 * effect it sets inclusiefBTW for the later steps.
	 */
	private void addPaymentStepTwo(final Element root,final HistorieFactuurkop factuur) throws Exception {
		inclusiefBTW = factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J");

		@SuppressWarnings("unchecked")
		Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
		// Amounts are summed as longs. Rows of 2100 and 900 give a TaxAmount of 3000, and no rows
		// at all give a total of 0 and no subtotals.
		long totalBTWAmount = 0;
		Iterator iteratorBTWRegels = btwRegels.iterator();
		while (iteratorBTWRegels.hasNext()) {
			HistorieBTW historieBTW = (HistorieBTW) iteratorBTWRegels.next();
			System.out.println("historieBTW.getHstBBTWPercentage() " + historieBTW.getHstBBTWPercentage());
			totalBTWAmount += historieBTW.getHstBBedrag();
		}

		Element taxTotal = addElementToParent(root, "cac:TaxTotal");
		Element taxAmount1 = addElementToParent(taxTotal, "cbc:TaxAmount", Formathelper.getXSDDecimal(totalBTWAmount));
		addAttribute(taxAmount1, "currencyID", currency); 

		iteratorBTWRegels = btwRegels.iterator();
		while (iteratorBTWRegels.hasNext()) {
			HistorieBTW historieBTW = (HistorieBTW) iteratorBTWRegels.next();
			
			long taxAmount = historieBTW.getHstBBTWGronslag() - historieBTW.getHstBBedrag();
			 
			Element taxSubTotal = addElementToParent(taxTotal, "cac:TaxSubtotal");
			// With incl-BTW prices the base still contains the tax, so the tax is taken off: a
			// base of 12100 with 2100 tax gives a taxable amount of 10000. Otherwise the base is
			// written as it is.
			if (inclusiefBTW) {
				Element taxableAmount = addElementToParent(taxSubTotal, "cbc:TaxableAmount",
					Formathelper.getXSDDecimal(historieBTW.getHstBBTWGronslag() - historieBTW.getHstBBedrag()));
			    addAttribute(taxableAmount, "currencyID", currency);
				} else {
				Element taxableAmount = addElementToParent(taxSubTotal, "cbc:TaxableAmount",
					Formathelper.getXSDDecimal(historieBTW.getHstBBTWGronslag()));
				addAttribute(taxableAmount, "currencyID", currency);
			}
			Element taxAmount2 = addElementToParent(taxSubTotal, "cbc:TaxAmount", Formathelper.getXSDDecimal(historieBTW.getHstBBedrag()));
			addAttribute(taxAmount2, "currencyID", currency);
			
			Element taxCategory = addElementToParent(taxSubTotal, "cac:TaxCategory");
			// Every subtotal gets the fixed category S, whatever its percentage.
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
	 * Writes LegalMonetaryTotal. It holds the goods amount, a tax-exclusive amount parsed from its
	 * text field, tax-inclusive and payable amounts both taken from the invoice total, and the
	 * allowance and charge totals that addPaymentStepFive left in the fields.
	 */
	private void addPaymentStepThree(final Element root, final HistorieFactuurkop factuur) throws Exception {
		Element legalMonetaryTotal = addElementToParent(root, "cac:LegalMonetaryTotal");
		Element lineExtensionAmount = addElementToParent(legalMonetaryTotal, "cbc:LineExtensionAmount", Formathelper.getXSDDecimal(factuur.getHstFGoederenBedrag()));
		addAttribute(lineExtensionAmount, "currencyID", currency);
		
		// Every non-digit is stripped before parsing, so "1.234,56" becomes 123456, and a minus
		// sign makes the value negative. A value without digits makes parseLong throw.
		Long valueOpg = (factuur.getHstFGoedBedrExclBTW().contains("-") ? -1L : 1L) * Long.parseLong(factuur.getHstFGoedBedrExclBTW().replaceAll("[^\\d]", ""));
		Element taxExclusiveAmount = addElementToParent(legalMonetaryTotal, "cbc:TaxExclusiveAmount", Formathelper.getXSDDecimal(valueOpg));
		addAttribute(taxExclusiveAmount, "currencyID", currency);

		// The same invoice total is written here and again as PayableAmount below.
		Element taxInclusiveAmount = addElementToParent(legalMonetaryTotal, "cbc:TaxInclusiveAmount", Formathelper.getXSDDecimal(factuur.getHstFTotaalFaktuurBedr()));
		addAttribute(taxInclusiveAmount, "currencyID", currency);
 
		 if(factuur.getHstFFaktuurKortingOpg().trim().length() > 0) {
		 valueOpg = Long.parseLong(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""));
		 } else {
		 valueOpg = 0L;
		 }
		 
		 // longValue would drop a fraction, but only whole Krt values are ever added to these
		 // totals, so nothing is lost.
		 Long totaalKorting = allowanceTotal.longValue();
		Element allowanceTotalAmount = addElementToParent(legalMonetaryTotal, "cbc:AllowanceTotalAmount", Formathelper.getXSDDecimal(totaalKorting));
		addAttribute(allowanceTotalAmount, "currencyID", currency);
		
		Element chargeTotalAmount = addElementToParent(legalMonetaryTotal, "cbc:ChargeTotalAmount", Formathelper.getXSDDecimal(chargeTotal.longValue()));
		addAttribute(chargeTotalAmount, "currencyID", currency);

		Element payableAmount = addElementToParent(legalMonetaryTotal, "cbc:PayableAmount", Formathelper.getXSDDecimal(factuur.getHstFTotaalFaktuurBedr()));
		addAttribute(payableAmount, "currencyID", currency);
	}

	/**
	 * Writes the line's tax category with the line's own BTW percentage under the given Item
	 * element. addInvoiceLines calls it after the name, so the category follows the name.
	 */
	private void addPaymentStepFour(final Element item,final HistorieFactuurregel factuurregel) throws Exception {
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
	 * Writes the invoice-level AllowanceCharge blocks for three header amounts: invoice discount,
	 * credit restriction and relation discount. The BTW rows are first grouped by percentage with
	 * their netto amounts summed. Then, for each percentage and each amount that has content, one
	 * block is written whose amount is that percentage's share of the whole. A block is an
	 * allowance or a charge depending on the sign of the group's netto sum, and its amount is
	 * added to allowanceTotal or chargeTotal for addPaymentStepThree.
	 */
	private void addPaymentStepFive(final Element root, final HistorieFactuurkop factuur) throws Exception {
		
		@SuppressWarnings("unchecked")
		Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
		// Maps each BTW percentage to the summed netto amount of all rows with that percentage.
		// Two rows at 21 with 1000 and 500 give 21 mapped to 1500.
		Hashtable btw = new Hashtable();
		Iterator iteratorBTWRegels = btwRegels.iterator();
		while (iteratorBTWRegels.hasNext()) {		
			HistorieBTW historieBTW = (HistorieBTW) iteratorBTWRegels.next();
			System.out.println("historieBTW.getHstBBTWPercentage() " + historieBTW.getHstBBTWPercentage());
					if (!btw.containsKey(historieBTW.getHstBBTWPercentage())) {
						btw.put(historieBTW.getHstBBTWPercentage(), historieBTW.getHstBNettoRegelBedrag());
					} else {
					    // Values are read through Number because a first entry keeps the boxed
					    // type returned by getHstBNettoRegelBedrag, while a merged entry is an
					    // Integer. The merged sum is held as an int.
					    Integer nettoBedrag =  ((Number) btw.get(historieBTW.getHstBBTWPercentage())).intValue();
						btw.remove(btw.get(historieBTW.getHstBBTWPercentage()));
						nettoBedrag = nettoBedrag + Long.valueOf(historieBTW.getHstBNettoRegelBedrag()).intValue();
						// put replaces the old value under the same percentage key, so each
						// percentage keeps a single entry.
						btw.put(historieBTW.getHstBBTWPercentage(), nettoBedrag);
					}
		}
		
		// Hashtable key order is not defined, so the order of the blocks per percentage, and which
		// percentage receives the rounding rest, can vary.
		Set keys = btw.keySet();
		Iterator itr = keys.iterator();
		// Reset here so that a second createXMLDocument call on the same instance does not add to
		// the previous invoice's totals.
		allowanceTotal = new BigDecimal(0);
		chargeTotal = new BigDecimal(0);
		
		int Btw = 0;
		Boolean allowance = false;
		Boolean charge = false;

		// Each of the three header amounts keeps its remaining, not yet assigned part in one of
		// these counters. Every non-digit character is stripped before parsing, so 12,50 becomes
		// 1250 and any sign is lost.
		long faktuurKorting = 0;
		// A field of only spaces gives 0, but a field with text and no digits makes Long.parseLong
		// throw.
		if(factuur.getHstFFaktuurKortingOpg().trim().length() > 0) {
			faktuurKorting = Long.parseLong(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""));
		} 
		long factuurKrediet =0;
		if(factuur.getHstFKredietBeperkOpg().trim().length() > 0) {
			factuurKrediet = Long.parseLong(factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", ""));
		}
		 long relatieKorting =0;
		if(factuur.getHstFRelatieKortingOpg().trim().length() > 0) {
			relatieKorting = Long.parseLong(factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", ""));
		} 
		
		// One pass per percentage. Each pass may append up to three AllowanceCharge blocks, one
		// for each amount that has content.
		while (itr.hasNext()) {
		
		BigDecimal btwValue = (BigDecimal) itr.next();
		String btwPerc = String.valueOf(btwValue);
		
		// The flags are cleared for each percentage so that a block adds only to the total its own
		// sign test chose.
		allowance = false;
		charge = false;
		
		int Krt = 0;
		if(factuur.getHstFFaktuurKortingOpg().trim().length() > 0) {
			
			Krt = 0;
			
			Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
			
			Btw = ((Number) btw.get(btwValue)).intValue();
			// A positive netto sum for the percentage makes the invoice discount an allowance
			// labelled Korting. Zero or a negative sum makes it a charge labelled Toerekening.
			if (Btw > 0) {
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
			
			// With several percentages the amount is split in proportion to each group's netto
			// sum, measured against the goods amount, or against the invoice total for incl-BTW
			// invoices. A group of 5000, a base of 20000 and a discount of 1000 give 50.00 /
			// 200.00 * 10.00 = 2.50, which is rounded to 250.
			if(keys.size() > 1) {
			Long value1 = ((Number) btw.get(btwValue)).longValue();
			Long value2 = factuur.getHstFGoederenBedrag();
				if (factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J")) {
					value2 = factuur.getHstFTotaalFaktuurBedr();
				}
			double val1 = value1.doubleValue() / 100;
			double val2 = value2.doubleValue() / 100;
			double faktKorting = Double.parseDouble(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", "")) / 100;
			Double korting =(double)Math.round((val1 / val2 * faktKorting) * 100);
			Krt = korting.intValue(); 
			} else { 
			// With a single percentage the whole amount goes to that one block.
			Krt = Integer.parseInt(factuur.getHstFFaktuurKortingOpg().replaceAll("[^\\d]", ""));			
			}
 
			//To avoid rounding problems at results smaller than 0.10 
			faktuurKorting = faktuurKorting - Krt;
			// The counter holds what is not yet assigned. Once less than 10 remains, the rest is
			// added to this block: 1000 split as 250 and then 748 leaves 2, so the second block
			// gets 750 and the counter becomes 0.
			if (faktuurKorting < 10) {
				Krt = (int)(Krt +faktuurKorting); 
				faktuurKorting = 0;
			}
			
			Element BTWamount =  addElementToParent(allowanceBTWCharge, "cbc:Amount",
				Formathelper.getXSDDecimal(Krt));

			addAttribute(BTWamount, "currencyID", currency);

			Element taxCategory = addElementToParent(allowanceBTWCharge, "cac:TaxCategory");
			Element cbcID = addElementToParent(taxCategory, "cbc:ID", "S");
			addAttribute(cbcID, "schemeID", "UNCL5305");
			// The percentage is written as the string form of the BigDecimal map key.
			addElementToParent(taxCategory, "cbc:Percent", btwPerc);

			Element taxScheme = addElementToParent(taxCategory, "cac:TaxScheme");
			Element cbcIDTax = addElementToParent(taxScheme, "cbc:ID", "VAT");
			addAttribute(cbcIDTax, "schemeAgencyID", "6");
			addAttribute(cbcIDTax, "schemeID", "UN/ECE 5153");
			
			// After the branch above only one of the two flags is true, so the amount goes to
			// exactly one total.
			if(allowance) {
				allowanceTotal = allowanceTotal.add(BigDecimal.valueOf(Krt));
			}
			if(charge) {
				chargeTotal = chargeTotal.add(BigDecimal.valueOf(Krt));
			}
		}
		
		// Unlike the invoice discount check, this amount counts as present only when it contains
		// at least one digit.
		if(factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", "").trim().length() > 0) {
			Krt = 0;
			
			Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
			
			Btw = ((Number) btw.get(btwValue)).intValue();
			// Here the sign test is the other way round: a negative netto sum gives an allowance,
			// and zero or a positive sum gives a charge.
			if (Btw < 0) {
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
			
			// The split and the rounding rest work as for the invoice discount, with
			// factuurKrediet as the counter of what is left.
			if(keys.size() > 1) {
			Long value1 = ((Number) btw.get(btwValue)).longValue();
			Long value2 = factuur.getHstFGoederenBedrag(); 
				if (factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J")) {
					value2 = factuur.getHstFTotaalFaktuurBedr();
				}
			double val1 = value1.doubleValue() / 100;
			double val2 = value2.doubleValue() / 100;
			double faktKorting = Double.parseDouble(factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", "")) / 100;
			Double korting =(double)Math.round((val1 / val2 * faktKorting) * 100);
			Krt = korting.intValue(); 			
			} else { 
			Krt = Integer.parseInt(factuur.getHstFKredietBeperkOpg().replaceAll("[^\\d]", ""));			
			}
			
			//To avoid rounding problems at results smaller than 0.10
			factuurKrediet = factuurKrediet - Krt;
			if (factuurKrediet < 10) {
				Krt = (int)(Krt +factuurKrediet); 
				factuurKrediet = 0;
			}
			
			Element BTWamount =  addElementToParent(allowanceBTWCharge, "cbc:Amount",
				Formathelper.getXSDDecimal(Krt));

			addAttribute(BTWamount, "currencyID", currency);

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
			if(charge) {
				chargeTotal = chargeTotal.add(BigDecimal.valueOf(Krt));
			}
		}
		
		// Uses the same digit check as the credit restriction. The sign test, the split and the
		// rest handling match the invoice discount, with relatieKorting as the counter.
		if(factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", "").trim().length() > 0) {
			Krt = 0;
			
			Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
			
			Btw = ((Number) btw.get(btwValue)).intValue();
			if (Btw > 0) {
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
			
			if(keys.size() > 1) {
			Long value1 = ((Number) btw.get(btwValue)).longValue();
			Long value2 = factuur.getHstFGoederenBedrag();
				if (factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J")) {
					value2 = factuur.getHstFTotaalFaktuurBedr();
				}
			double val1 = value1.doubleValue() / 100;
			double val2 = value2.doubleValue() / 100;
			double faktKorting = Double.parseDouble(factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", "")) / 100;
			Double korting =(double)Math.round((val1 / val2 * faktKorting) * 100);
			Krt = korting.intValue(); 
			} else { 
			Krt = Integer.parseInt(factuur.getHstFRelatieKortingOpg().replaceAll("[^\\d]", ""));		
			}
			
			//To avoid rounding problems at results smaller than 0.10
			relatieKorting = relatieKorting - Krt;
			if (relatieKorting < 10) {
				Krt = (int)(Krt +relatieKorting); 
				relatieKorting = 0;
			}
			
			Element BTWamount =  addElementToParent(allowanceBTWCharge, "cbc:Amount",
				Formathelper.getXSDDecimal(Krt));

			addAttribute(BTWamount, "currencyID", currency);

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
			if(charge) {
				chargeTotal = chargeTotal.add(BigDecimal.valueOf(Krt));
			}
		}
		
		}
	}
	
	/**
	 * Appends one InvoiceLine per stored invoice line, except lines of kind S. Each holds the
	 * quantity, the net line amount, an optional line discount, the item with its tax category,
	 * and a Price block unless the line price is 0.
	 */
	private void addInvoiceLines(final Element root,final HistorieFactuurkop factuur) throws Exception {

	@SuppressWarnings("unchecked")
	Collection factuurregels = factuur.getHistorieFactuurregelCollection(QueryFactory.create());
	Iterator iterator = factuurregels.iterator();
	while (iterator.hasNext()) {

			HistorieFactuurregel factuurregel = (HistorieFactuurregel) iterator.next();

			if ("S".equals(factuurregel.getHstRSoortRegel())) {
				continue;
			}

			Element invoiceLine = addElementToParent(root, "cac:InvoiceLine");
			addElementToParent(invoiceLine, "cbc:ID", factuurregel.getHstRRglNummer());

			// Quantities are written as stored. A quantity of zero or less is replaced by 100.
			long invoicedAantal = 100; 
			if(factuurregel.getHstRAantal() > 0) {
				invoicedAantal =factuurregel.getHstRAantal();
			}
			Element invoicedQuantity = addElementToParent(invoiceLine, "cbc:InvoicedQuantity",
				Formathelper.getXSDDecimal(invoicedAantal));
			addAttribute(invoicedQuantity, "unitCode", "ZZ");
			
			// For incl-BTW invoices the line's BTW is taken off so the line amount is net: 1210
			// with 210 BTW gives 1000.
			if (inclusiefBTW) {
				Element berekendBedrag = addElementToParent(invoiceLine, "cbc:LineExtensionAmount",
					Formathelper.getXSDDecimal(factuurregel.getHstRBerekendBedrag() - factuurregel.getHstRBTWBedrag()));
				addAttribute(berekendBedrag, "currencyID", currency);
			} else {
				Element berekendBedrag = addElementToParent(invoiceLine, "cbc:LineExtensionAmount",
					Formathelper.getXSDDecimal(factuurregel.getHstRBerekendBedrag()));
				addAttribute(berekendBedrag, "currencyID", currency);
			}
			// A discount block is added only for a positive percentage. Its amount is the gross
			// line amount minus the computed amount, so 1000 minus 900 gives 100.
			if (factuurregel.getHstRKortingspercentage().compareTo(BigDecimal.ZERO) > 0) {
				Element allowanceCharge = addElementToParent(invoiceLine, "cac:AllowanceCharge");	
				addElementToParent(allowanceCharge, "cbc:ChargeIndicator", "false");
				addElementToParent(allowanceCharge, "cbc:AllowanceChargeReason", "Regelkorting");
				long kortingsBedrag = factuurregel.getHstRBedrag() - factuurregel.getHstRBerekendBedrag();
				Element amount = addElementToParent(allowanceCharge, "cbc:Amount", Formathelper.getXSDDecimal(kortingsBedrag));
				addAttribute(amount, "currencyID", currency);
			}

			if ("S".equals(factuurregel.getHstRSoortRegel()) || "1".equals(factuurregel.getHstRSoortRegel())
				|| "2".equals(factuurregel.getHstRSoortRegel()) || "A".equals(factuurregel.getHstRSoortRegel())
				|| "#".equals(factuurregel.getHstRSoortRegel())) {
				// no BTW lookup for these line types
			} else {
				HistorieBTWPK key = new HistorieBTWPK();
				key.setAdmAdministratieNummer(factuur.getAdmAdministratieNummer());
				key.setHstBBTWToerekening(factuurregel.getHstRBTWToerekening());
				key.setHstFNummer(factuur.getHstFNummer());

				HistorieBTWManagerFactory.getInstance(factuur.getDBData()).findByPrimaryKey(key);
			}

			Element item = addElementToParent(invoiceLine, "cac:Item");
			// The description comes from the inherited getDescription, and the name from the
			// line's first description field.
			addElementToParent(item, "cbc:Description", getDescription(factuurregel));
			addElementToParent(item, "cbc:Name", factuurregel.getHstROmschrijving1().trim());
			
			addPaymentStepFour(item, factuurregel);
			
			 // Lines with a price of 0 stop here, so they get no Price block.
			 if (factuurregel.getHstRPrijs() == 0) {
			 continue; 
			 } 
			 
			long priceAantal = 100;
			long aantalDec = 0;
			// aantalDec is the quantity with its decimal places cut off by integer division, so
			// 250 with 2 decimals gives 2. A decimal count outside 1 to 4 leaves it at 0.
			if(factuurregel.getHstRAantal() > 0) {
				priceAantal = factuurregel.getHstRAantal();
				int dec = factuurregel.getHstRAantalDecAantal();
					 switch(dec){
			            case 1  : aantalDec = priceAantal/10;
			            break;
			            case 2  : aantalDec = priceAantal/100;
			            break;
			            case 3  : aantalDec = priceAantal/1000;
			            break;
			            case 4  : aantalDec = priceAantal/10000;
			            break;
			        }
			}
			
			// BaseQuantity is the quantity the price is for, written in hundredths as the invoiced
			// quantity: the whole quantity when the price is worked out from it, else the raw
			// quantity (100 when that is zero or less).
			long baseAantal = priceAantal;
			long prijsTotaal = 0;
			// The price is the line price times the whole quantity, divided by the price unit: a
			// price of 1500 per 1 with aantalDec 2 gives 3000 and a base quantity of 200. A price
			// unit of 0, or a result of 0, falls back to the stored line amount.
			if(factuurregel.getHstRPrijsPer() > 0) {
			prijsTotaal =	 (factuurregel.getHstRPrijs() * aantalDec) / factuurregel.getHstRPrijsPer();
			} 

			if(prijsTotaal == 0) {
				prijsTotaal = factuurregel.getHstRBedrag();
			} else {
				baseAantal = aantalDec * 100;
			}

			Element price = addElementToParent(invoiceLine, "cac:Price");
			Element priceAmount = addElementToParent(price, "cbc:PriceAmount", Formathelper.getXSDDecimal(prijsTotaal));
			addAttribute(priceAmount, "currencyID", currency);
			
			Element baseQuantity = addElementToParent(price, "cbc:BaseQuantity", Formathelper.getXSDDecimal(baseAantal));
			addAttribute(baseQuantity, "unitCode", "ZZ");
			
		}
	}

	private void addOrderReference(final Element root,final HistorieFactuurkop factuur) throws Exception {

		Element orderReference = addElementToParent(root,"cac:OrderReference");
		addElementToParent(orderReference,"cbc:ID",factuur.getHstFExtFactuurnummer());

	}

	/**
	 * Writes a Delivery block only when a NAW record of kind V exists. When all five of its
	 * address lines are empty, the street, number, city, postcode and address line are taken from
	 * the kind F record instead.
	 */
	private void addDelivery(final Element root,final HistorieFactuurkop factuur) throws Exception {

		HistorieNAW naw = getHistorieNAWGegevens("V", factuur);
		if (naw != null) {

			Element delivery = addElementToParent(root, "cac:Delivery");
			Element deliveryAddress = addElementToParent(delivery, "cac:DeliveryAddress"); 

			String verzendAdres = naw.getHstNRegel1() + "," + naw.getHstNRegel2() + "," + naw.getHstNRegel3() + "," + naw.getHstNRegel4()
					+ "," + naw.getHstNRegel5();

			// The joined text equals four commas only when all five lines are empty strings.
			if (verzendAdres.equals(",,,,")) {
				verzendAdres = "";
				// indien verzendadres leeg is, het factuuradres als verzendadres gebruiken
				naw = getHistorieNAWGegevens("F", factuur);
			 
				addElementToParent(deliveryAddress, "cbc:StreetName", naw.getHstNStraat());
				// House number and addition are joined with a space. An empty addition leaves a
				// trailing space, which addElementToParent trims.
				addElementToParent(deliveryAddress, "cbc:BuildingNumber", Integer.toString(naw.getHstNHuisnummer()) + " " + naw.getHstNHuisnummerToev());
				addElementToParent(deliveryAddress, "cbc:CityName", naw.getHstNWoonplaats());
				addElementToParent(deliveryAddress, "cbc:PostalZone", naw.getHstNPostcode());

				verzendAdres = naw.getHstNRegel1() + "," + naw.getHstNRegel2() + "," + naw.getHstNRegel3() + "," + naw.getHstNRegel4()
						+ "," + naw.getHstNRegel5();
			} else {
				addElementToParent(deliveryAddress, "cbc:StreetName", naw.getHstNStraat());
				addElementToParent(deliveryAddress, "cbc:BuildingNumber", Integer.toString(naw.getHstNHuisnummer()) + " " + naw.getHstNHuisnummerToev());
				addElementToParent(deliveryAddress, "cbc:CityName", naw.getHstNWoonplaats());
				addElementToParent(deliveryAddress, "cbc:PostalZone", naw.getHstNPostcode());
			}
			Element addressLine = addElementToParent(deliveryAddress, "cac:AddressLine");
			addElementToParent(addressLine, "cbc:Line", verzendAdres);

			Element country = addElementToParent(deliveryAddress, "cac:Country");
			// The country code comes from the company data, not from the NAW record.
			Element identificationCode = addElementToParent(country, "cbc:IdentificationCode", companyData.getISOCountry());
			addAttribute(identificationCode, "listAgencyID", "6" );
			addAttribute(identificationCode,"listID", "ISO3166-1:Alpha2"); 
		}
	}

	/**
	 * Writes the supplier party from companyData: name, postal address with country code and name,
	 * the tax and legal IDs through addPaymentStepOne, and the contact details.
	 */
	private void addAccountingSupplierParty(final Element root) throws Exception {
		Element accountingSupplierParty = addElementToParent(root, "cac:AccountingSupplierParty");
		Element party = addElementToParent(accountingSupplierParty, "cac:Party");
		Element partyName = addElementToParent(party, "cac:PartyName");
		addElementToParent(partyName, "cbc:Name", companyData.getCompanyName());
		Element postalAddress = addElementToParent(party, "cac:PostalAddress");
		addElementToParent(postalAddress, "cbc:StreetName", companyData.getStreet());
		addElementToParent(postalAddress, "cbc:BuildingNumber", companyData.getHouseNumber());
		addElementToParent(postalAddress, "cbc:CityName", companyData.getCity());
	  
		Element country = addElementToParent(postalAddress, "cac:Country");
		Element identificationCode = addElementToParent(country, "cbc:IdentificationCode", companyData.getISOCountry());
		addAttribute(identificationCode, "listAgencyID", "6" );
		addAttribute(identificationCode,"listID", "ISO3166-1:Alpha2");
		
		addElementToParent(country, "cbc:Name", companyData.getCountry());
		addPaymentStepOne(party);
		
		Element contact = addElementToParent(party, "cac:Contact");
		addElementToParent(contact, "cbc:Name", companyData.getContactPerson());
		addElementToParent(contact, "cbc:Telephone", companyData.getTelephone());
		addElementToParent(contact, "cbc:Telefax", companyData.getFax());
		addElementToParent(contact, "cbc:ElectronicMail", companyData.getEMailAddress());
	}
	
	/**
	 * Writes the customer party from the DCGegevensBean fetched through ApiHelper: relation
	 * number, name, address, VAT and chamber of commerce numbers, and contact details.
	 */
	private void addAccountingCustomerParty(final Element root, final HistorieFactuurkop factuur) throws Exception {
		DCGegevensBean dcGegevens = ApiHelper.getDCGegevens(connection, factuur);
		Element accountingCustomerParty = addElementToParent(root, "cac:AccountingCustomerParty");
		addElementToParent(accountingCustomerParty, "cbc:CustomerAssignedAccountID", dcGegevens.getRelatienummer());
		Element party = addElementToParent(accountingCustomerParty, "cac:Party");
		Element partyName = addElementToParent(party, "cac:PartyName");
		addElementToParent(partyName, "cbc:Name", dcGegevens.getNaam1());
		Element postalAddress = addElementToParent(party, "cac:PostalAddress");
		addElementToParent(postalAddress, "cbc:StreetName", dcGegevens.getStraat());
		addElementToParent(postalAddress, "cbc:BuildingNumber", dcGegevens.getHuisnummer() + " " + dcGegevens.getHuisnummerToevoeging());
		addElementToParent(postalAddress, "cbc:CityName", dcGegevens.getWoonplaats());
	  
		Element country = addElementToParent(postalAddress, "cac:Country");
		Element identificationCode = addElementToParent(country, "cbc:IdentificationCode", dcGegevens.getLandISO());
		addAttribute(identificationCode, "listAgencyID", "6" );
		addAttribute(identificationCode,"listID", "ISO3166-1:Alpha2");
		
		Element partyTaxScheme = addElementToParent(party, "cac:PartyTaxScheme");
		Element companyID = addElementToParent(partyTaxScheme, "cbc:CompanyID", dcGegevens.getBTWNummer());
		addAttribute(companyID, "schemeID", "NL:VAT");
		addAttribute(companyID, "schemeAgencyID", "ZZZ");
		Element taxScheme = addElementToParent(partyTaxScheme, "cac:TaxScheme");
		Element cbcID = addElementToParent(taxScheme, "cbc:ID", "VAT");
		addAttribute(cbcID, "schemeAgencyID", "6");
		addAttribute(cbcID, "schemeID", "UN/ECE 5153");

		Element partyLegalEntity = addElementToParent(party, "cac:PartyLegalEntity");
		Element companyBTWID = addElementToParent(partyLegalEntity,"cbc:CompanyID", dcGegevens.getKvKnummer());
		addAttribute(companyBTWID, "schemeID", "NL:KVK");
		addAttribute(companyBTWID, "schemeAgencyID", "ZZZ");
		
		Element contact = addElementToParent(party, "cac:Contact");
		// Passing no value leaves an empty Name element.
		addElementToParent(contact, "cbc:Name");
		addElementToParent(contact, "cbc:Telephone", dcGegevens.getTelefoon());
		addElementToParent(contact, "cbc:Telefax", dcGegevens.getFax());
		addElementToParent(contact, "cbc:ElectronicMail", dcGegevens.getEmailAdres());
	}

	/**
	 * Writes PaymentMeans with the fixed code 31, the due date, and the payee's IBAN and BIC.
	 * These come from the bank record selected by administration number and bank code.
	 */
	private void addPaymentMeans(final Element root, HistorieFactuurkop factuur) throws Exception {
		BankDataBean bankDataBean = ApiHelper.getBankDataBean(connection, factuur.getAdmAdministratieNummer(), factuur.getHstFBankkode());
		Element paymentMeans = addElementToParent(root, "cac:PaymentMeans");
		Element paymentMeansCode = addElementToParent(paymentMeans, "cbc:PaymentMeansCode", "31");
		addElementToParent(paymentMeans,"cbc:PaymentDueDate", Formathelper.getXSDDate(factuur.getHstFVervalDatum()));
		addAttribute(paymentMeansCode,"listID", "UNCL4461");	
		Element payeeFinancialAccount = addElementToParent(paymentMeans, "cac:PayeeFinancialAccount");
		Element cbcID = addElementToParent(payeeFinancialAccount, "cbc:ID", bankDataBean.getIban().trim());
		addAttribute(cbcID, "schemeID", "IBAN");
		 
		Element financialInstitutionBranch = addElementToParent(payeeFinancialAccount, "cac:FinancialInstitutionBranch");
		Element financialInstitution = addElementToParent(financialInstitutionBranch, "cac:FinancialInstitution");
		Element cbcID2 = addElementToParent(financialInstitution, "cbc:ID", bankDataBean.getBic().trim());
		addAttribute(cbcID2, "schemeID", "BIC");

	}
	
private void addPaymentAllowanceRegel(final Element root, final HistorieFactuurkop factuur) throws Exception {
		
		@SuppressWarnings("unchecked")
		Collection factuurregels = factuur.getHistorieFactuurregelCollection(QueryFactory.create());
		Iterator iterator = factuurregels.iterator();
		while (iterator.hasNext()) {

			HistorieFactuurregel factuurregel = (HistorieFactuurregel) iterator.next();

			if (factuurregel.getHstRKortingspercentage().compareTo(BigDecimal.ZERO) != 0) {
			
			@SuppressWarnings("unchecked")
			Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
			Hashtable btw = new Hashtable();
			Iterator iteratorBTWRegels = btwRegels.iterator();
			while (iteratorBTWRegels.hasNext()) {		
				HistorieBTW historieBTW = (HistorieBTW) iteratorBTWRegels.next();
				System.out.println("historieBTW.getHstBBTWPercentage() " + historieBTW.getHstBBTWPercentage());
						if (!btw.containsKey(historieBTW.getHstBBTWPercentage())) {
							btw.put(historieBTW.getHstBBTWPercentage(), historieBTW.getHstBNettoRegelBedrag());
						} else {
						    Integer nettoBedrag =  ((Number) btw.get(historieBTW.getHstBBTWPercentage())).intValue();
							btw.remove(btw.get(historieBTW.getHstBBTWPercentage()));
							nettoBedrag = nettoBedrag + Long.valueOf(historieBTW.getHstBNettoRegelBedrag()).intValue();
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
			Element amount = addElementToParent(allowanceCharge, "cbc:Amount", Formathelper.getXSDDecimal(discount));
			addAttribute(amount, "currencyID", currency);
			
			Set keys = btw.keySet();
			Iterator itr = keys.iterator();
			while (itr.hasNext()) {
			
			BigDecimal btwValue = (BigDecimal) itr.next();
			String btwPerc = String.valueOf(btwValue);
					
			Element allowanceBTWCharge = addElementToParent(root, "cac:AllowanceCharge");
			int Btw = ((Number) btw.get(btwValue)).intValue();
			if (Btw > 0) {
				addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "false");
				Element cbcAllowanceChargeReasonCode = addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReasonCode", "ZZZ"); 
				addAttribute(cbcAllowanceChargeReasonCode, "listID", "UNCL4465");
			} else {
				addElementToParent(allowanceBTWCharge, "cbc:ChargeIndicator", "true");
				addElementToParent(allowanceBTWCharge, "cbc:AllowanceChargeReason", "Factuurtoerekening");
			}
			Element BTWamount =  addElementToParent(allowanceBTWCharge, "cbc:Amount", Formathelper.getXSDDecimal(btw.get(btwValue)));
			addAttribute(BTWamount, "currencyID", currency);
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
 	 * Adds an element with no text.
 	 */
 	private Element addElementToParent(Element parent, String name) {
		return addElementToParent(parent, name, null);
	}
 	 
	/**
	 * Creates the element in doc and appends it as the last child, so call order is document
	 * order. String values are trimmed and Long values are written in decimal. A null value, or
	 * any other type such as Integer or BigDecimal, leaves the element empty.
	 */
	private Element addElementToParent(Element parent, String name, Object value) {
		Element el = doc.createElement(name);
		if (value instanceof String) {
			el.appendChild(doc.createTextNode(((String) value).trim()));
		} else if (value instanceof Long) {
			el.appendChild(doc.createTextNode(Long.toString(((Long) value).longValue()).trim()));
		}
		parent.appendChild(el);
		return el;
	} 
}
