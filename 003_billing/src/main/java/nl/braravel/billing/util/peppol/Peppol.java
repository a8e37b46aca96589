/*
 * Builds a UBL invoice document in one of several formats from a stored historical invoice header
 * together with its VAT and invoice-line records, and turns it into XML bytes. Each constructor
 * reads the currency and the VAT-inclusive flag, loads the company data and then the connection
 * settings. createInvoice(format) then builds the supplier and customer parties, the tax total and
 * the monetary total. setInvoice assembles the Invoice from these and adds payment means,
 * attachments, lines and the optional terms, references and discounts. Subclasses choose the
 * format string and may call createInvoice() again to rebuild the document after changing a party.
 */
package nl.braravel.billing.util.peppol;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.bean.BankDataBean;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.braravel.billing.db.EverbindingSettings;
import nl.braravel.billing.db.EverbindingSettingsManagerFactory;
import nl.braravel.billing.db.EverbindingSettingsPK;
import nl.braravel.billing.dbhelpers.CompanyDataHelper;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.dbhelpers.HistorischeFactuurregelHelper;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.billing.util.helpers.GeneralHelper;
import nl.braravel.billing.util.peppol.impl.AdditionalDocumentReference_impl;
import nl.braravel.billing.util.peppol.impl.AllowanceCharge_impl;
import nl.braravel.billing.util.peppol.impl.InvoiceLine_impl;
import nl.braravel.billing.util.peppol.impl.Party_impl;
import nl.braravel.billing.util.peppol.impl.TaxSubTotal_impl;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.mail.Attachment;

import peppol.bis.invoice3.api.PeppolBillingApi;
import peppol.bis.invoice3.domain.AccountingCustomerParty;
import peppol.bis.invoice3.domain.AccountingSupplierParty;
import peppol.bis.invoice3.domain.AdditionalDocumentReference;
import peppol.bis.invoice3.domain.AllowanceTotalAmount;
import peppol.bis.invoice3.domain.ChargeTotalAmount;
import peppol.bis.invoice3.domain.FinancialInstitutionBranch;
import peppol.bis.invoice3.domain.Invoice;
import peppol.bis.invoice3.domain.InvoiceAllowanceCharge;
import peppol.bis.invoice3.domain.InvoiceLine;
import peppol.bis.invoice3.domain.LegalMonetaryTotal;
import peppol.bis.invoice3.domain.LineExtensionAmount;
import peppol.bis.invoice3.domain.OrderReference;
import peppol.bis.invoice3.domain.Party;
import peppol.bis.invoice3.domain.PayableAmount;
import peppol.bis.invoice3.domain.PayeeFinancialAccount;
import peppol.bis.invoice3.domain.PaymentMeans;
import peppol.bis.invoice3.domain.PaymentMeansCode;
import peppol.bis.invoice3.domain.PaymentTerms;
import peppol.bis.invoice3.domain.TaxAmount;
import peppol.bis.invoice3.domain.TaxExclusiveAmount;
import peppol.bis.invoice3.domain.TaxInclusiveAmount;
import peppol.bis.invoice3.domain.TaxSubtotal;
import peppol.bis.invoice3.domain.TaxTotal;

public class Peppol {

	/**
	 * Protected, like factuur, companyData and eVerbindingSettings, so that subclasses can rebuild
	 * parties from the same sources.
	 */
	protected BillingConnection connection;

	private AccountingSupplierParty accountingSupplierParty;
	private AccountingCustomerParty accountingCustomerParty;
	private TaxTotal taxTotal;
	private LegalMonetaryTotal legalMonetaryTotal;
	private Invoice invoice;

	private String format;
	protected HistorieFactuurkop factuur;
	protected CompanyDataDataBean companyData;
	protected EverbindingSettings eVerbindingSettings;
	private String currency;
	/**
	 * Starts at zero and is overwritten with the parsed invoice discount in getLegalMonetaryTotal.
	 */
	private BigDecimal allowanceTotal = new BigDecimal(0);
	/**
	 * Nothing in this class changes it, so the charge total written to the monetary total is
	 * always zero.
	 */
	private BigDecimal chargeTotal = new BigDecimal(0);
	private boolean inclusiefBTW;
	private final String ZERO="000000000000000";

	public Peppol(String format, HistorieFactuurkop factuur, BillingConnection connection, String administratie) throws Exception {
		this.connection=connection;
		this.format=format;
		this.factuur = factuur;
		this.currency=ApiHelper.getISOValutaCode(connection, factuur.getHstFValuta());
		// A flag value of "J", in any case, marks the stored amounts as VAT-inclusive; this choice
		// is passed on to tax subtotals and invoice lines.
		this.inclusiefBTW=factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J");


		// Must come before setEverbindingSettings, which reads the administration from
		// companyData.
		setCompanyData();
		setEverbindingSettings(administratie);
		// Runs last because it needs the currency, the company data and the connection settings
		// set above.
		createInvoice(format);
	}


	public Peppol(String format, HistorieFactuurkop factuur) throws Exception {
		// Takes the connection and, below, the data environment from BillingConnectionHelper
		// instead of from the caller.
		this.connection = BillingConnectionHelper.getAS400Connection();
		this.format=format;
		this.factuur = factuur;
		this.currency=ApiHelper.getISOValutaCode(connection, factuur.getHstFValuta());
		this.inclusiefBTW=factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J");

		setCompanyData();
		setEverbindingSettings(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		createInvoice(format);
	}

	/**
	 * getInvoice
	 * 
	 * @return Invoice as byte array
	 */
	public byte[] getInvoice() throws Exception {
		// Serialises the current invoice field pretty-printed, so any call to createInvoice() made
		// before this is reflected in the bytes.
		PeppolBillingApi<Invoice> api = PeppolBillingApi.create(invoice);
	    api.prettyPrint();
	    api.inputStream();
	    return api.byteArray();
	}
	
	
	public void printInvoice() throws Exception {
		PeppolBillingApi<Invoice> api = PeppolBillingApi.create(invoice);
	    api.prettyPrint();
	    api.inputStream();
	    // The file is named after the format, for example PEPPOL_BIS3.xml, and an existing file
	    // with that name is replaced.
	    Path outputPath = Paths.get("C:\\Aandelen\\" + format + ".xml");
	    Files.copy(api.inputStream(), outputPath, StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * createInvoice
	 * 
	 * 
	 * @throws Exception
	 */
	private void createInvoice(String format) throws Exception {
		Party_impl party = new Party_impl();
		// Both parties must be set before setInvoice, because the Invoice constructor takes them
		// as arguments.
		setAccountingSupplierParty(party.getSuplierParty(this.companyData, eVerbindingSettings));
		setAccountingCustomerParty(party.getCustomerParty(connection, factuur));
		// The totals are computed once here; later calls to createInvoice() reuse these fields.
		this.taxTotal=getTaxTotal();
		this.legalMonetaryTotal=getLegalMonetaryTotal();
		setInvoice();
	}

	public void createInvoice() throws Exception {
		// Rebuilds the invoice from the stored parties and totals, so a party changed after
		// construction takes effect.
		setInvoice();
	}
	
	private void setInvoice() throws Exception {
		// Creates a new Invoice each time, replacing the previous one, so lines and allowances
		// added below are not duplicated on a rebuild. The invoice number has its leading zeroes
		// trimmed, and the type code 380 is fixed.
		this.invoice = new Invoice(format, Formathelper.trimLeadingZeroes(factuur.getHstFNummer()),Formathelper.getXSDDate(factuur.getHstFDatum()), this.currency, 
                accountingSupplierParty,
                accountingCustomerParty,
                taxTotal,
                legalMonetaryTotal)
                .withDueDate(Formathelper.getXSDDate(factuur.getHstFVervalDatum()))
                .withInvoiceTypeCode(380)
                .withPaymentMeans(getPaymentMeans());
		// These add-methods call this.invoice, so they can run only after the assignment above.
		addAdditionaldocumentReferences(); 
		addInvoiceLines();
		// Payment terms are added only when the closing text for the PDF is not blank;
		// getPaymentTerms fetches the same text again.
		if (!HistorischeFactuurHelper.getHistorieSluittekstregelsVoorPDF(factuur).trim().equals("")) {
			this.invoice.withPaymentTerms(getPaymentTerms());
		}
		if (!factuur.getHstFReferentieOmschr().trim().equals("")) {
			this.invoice.withBuyerReference(factuur.getHstFReferentieOmschr());			
		}
		if (!factuur.getHstFVerzendomschrijving().trim().equals("")) {
			// The order reference is built from the shipping description, not from the external
			// invoice number that getOrderReference uses.
			this.invoice.withOrderReference(new OrderReference(factuur.getHstFVerzendomschrijving()));			
		}
		// Discount allowances are added only when the invoice discount field is not blank, which
		// matches the guard in getLegalMonetaryTotal.
		if (!factuur.getHstFFaktuurKortingOpg().trim().equals("")) {
			addKortingen();			
		}
	}
	
	public LegalMonetaryTotal getLegalMonetaryTotal() throws Exception {
		long valueEx = Formathelper.getUnFormattedAmount(factuur.getHstFGoedBedrExclBTW());
		Long korting=0L;
		// A blank discount gives an allowance total of zero; otherwise the text is parsed into a
		// long amount.
		if (factuur.getHstFFaktuurKortingOpg().trim().length()>0) {			
			korting = Formathelper.getUnFormattedAmount(factuur.getHstFFaktuurKortingOpg());
		}
		allowanceTotal=new BigDecimal(korting.longValue());

		// The line total is the goods amount and the exclusive total is the goods amount excluding
		// VAT. The inclusive total comes from the financial mutation amount and the payable amount
		// from the invoice total. It also assigns the legalMonetaryTotal field as a side effect.
		legalMonetaryTotal = new LegalMonetaryTotal(new LineExtensionAmount(Formathelper.getXSDDecimal(factuur.getHstFGoederenBedrag()), currency),
				new TaxExclusiveAmount(Formathelper.getXSDDecimal(valueEx), currency),
				new TaxInclusiveAmount(Formathelper.getXSDDecimal(factuur.getHstFFinMutBedrag()), currency),
				new PayableAmount(Formathelper.getXSDDecimal(factuur.getHstFTotaalFaktuurBedr()), currency)).withAllowanceTotalAmount(new AllowanceTotalAmount(Formathelper.getXSDDecimal(allowanceTotal.longValue()), currency))
				.withChargeTotalAmount(new ChargeTotalAmount(Formathelper.getXSDDecimal(chargeTotal.longValue()), currency));
		return legalMonetaryTotal;
	}

	/**
	 * Assigns the taxTotal field as well as returning it. The total tax amount is the sum of
	 * getHstBBedrag over all VAT records, and each record then adds one subtotal when its builder
	 * returns one.
	 */
	public TaxTotal getTaxTotal() throws Exception {
		Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
		long totalBTWAmount = 0L;

		Iterator iteratorBTWRegels = btwRegels.iterator();
		while (iteratorBTWRegels.hasNext()) {
			HistorieBTW historieBTW = (HistorieBTW) iteratorBTWRegels.next();
			totalBTWAmount = totalBTWAmount + historieBTW.getHstBBedrag();
		}
		taxTotal = new TaxTotal(new TaxAmount(Formathelper.getXSDDecimal(totalBTWAmount), this.currency));

		TaxSubTotal_impl taxSubTotal_impl = null;
		TaxSubtotal taxSubtotal = null;
		HistorieBTW historieBTW = null;
		boolean zeroBTW = false;
		// Loop through the the percentages
		Iterator taxSubtotalIterator = btwRegels.iterator();
		while (taxSubtotalIterator.hasNext()) {
			historieBTW = (HistorieBTW) taxSubtotalIterator.next();

			// Remember whether one of the BTW percentages is zero
			if (BigDecimal.ZERO.compareTo(historieBTW.getHstBBTWPercentage()) == 0) {
				zeroBTW = true;
			}

			// Create a tax subtotal for this BTW line
			TaxSubTotal_impl taxSubtotal_impl = new TaxSubTotal_impl(historieBTW, this.currency, this.inclusiefBTW);
			taxSubtotal = taxSubtotal_impl.getTaxSubtotal();
			if (taxSubtotal != null) {
				taxTotal.withTaxSubtotal(taxSubtotal);
			}
		}
		// Add a default zero subtotal when zero value lines exist without a zero percentage
		if (!zeroBTW && HistorischeFactuurHelper.containsZeroValueLines(factuur)) {
			TaxSubTotal_impl taxSubtotal_impl = new TaxSubTotal_impl(historieBTW, this.currency, this.inclusiefBTW);
			taxSubtotal = taxSubtotal_impl.getDefaultZeroTax();
			taxTotal.withTaxSubtotal(taxSubtotal);
		}
		
		return taxTotal;
	}

	/**
	 * getPaymentTerms
	 * 
	 * We maken gebruik van de function getHistorieSluittekstregelsVoorPDF(Historie_factuurkop) in de HistorischeFactuurHelper.
	 * 
	 * @return
	 * @throws Exception
	 */
	public PaymentTerms getPaymentTerms() throws Exception {
		PaymentTerms paymentTerms;
		String sluittekst = HistorischeFactuurHelper.getHistorieSluittekstregelsVoorPDF(factuur);
		paymentTerms = new PaymentTerms(sluittekst);
		return paymentTerms;
	}

	/**
	 * getPaymentMeans
	 * 
	 * @return
	 * @throws Exception
	 */
	public PaymentMeans getPaymentMeans() throws Exception {
		PaymentMeans paymentMeans = null;
		BankDataBean bankDataBean = ApiHelper.getBankDataBean(connection, factuur.getAdmAdministratieNummer(), factuur.getHstFBankkode());
		// Payment means code "30" is fixed, and the IBAN and BIC come from the bank record found
		// by administration number and invoice bank code, both trimmed.
		paymentMeans = new PaymentMeans(new PaymentMeansCode("30")).withPayeeFinancialAccount(new PayeeFinancialAccount(bankDataBean.getIban().trim()).withFinancialInstitutionBranch(new FinancialInstitutionBranch(bankDataBean.getBic().trim())));
		return paymentMeans;
	}

	/**
	 * getOrderReference
	 * 
	 * @return
	 * @throws Exception
	 */
	public OrderReference getOrderReference() throws Exception {
		// Uses the external invoice number.
		return new OrderReference(factuur.getHstFExtFactuurnummer());
	}

	/**
	 * @param party the supplier party
	 */
	public void setAccountingSupplierParty(Party party) throws Exception {
		this.accountingSupplierParty = new AccountingSupplierParty(party);
	}

	/**
	 * @return the accountingSupplierParty
	 */
	public AccountingSupplierParty getAccountingSupplierParty() throws Exception {
		return accountingSupplierParty;
	}

	/**
	 * @param party the customer party
	 */
	public void setAccountingCustomerParty(Party party) throws Exception {
		this.accountingCustomerParty = new AccountingCustomerParty(party);
	}

	/**
	 * @return the accountingCustomerParty
	 */
	public AccountingCustomerParty getAccountingCustomerParty() throws Exception {
		return accountingCustomerParty;
	}


	/**
	 * Returns the first 4 characters when the first character counts as an integer for
	 * GeneralHelper.isInteger, and the first 7 otherwise. For example, "1234567890" gives "1234".
	 * Input shorter than that length makes substring throw.
	 */
	private String getSchemeID(String stringendpointID) throws Exception {
		if (GeneralHelper.isInteger(stringendpointID.substring(0,1))) {
			return stringendpointID.substring(0,4);
		} else {
			return stringendpointID.substring(0,7);
		}
	}

	private void setCompanyData() throws Exception {
		companyData = CompanyDataHelper.getCompanyData(factuur.getAdmAdministratieNummer());
	}

	private void setEverbindingSettings(String omgeving) throws Exception {
		EverbindingSettingsPK key = new EverbindingSettingsPK();
		key.setDataOmgeving(omgeving);
		key.setAdministratie(this.companyData.getAdministratie());
		// The settings are looked up by data environment together with the company's
		// administration.
		eVerbindingSettings = EverbindingSettingsManagerFactory.getInstance().findByPrimaryKey(key);	
	}

	/**
	 * addInvoiceLines() 
	 * 
	 * 
	 * @throws Exception
	 */
	private void addInvoiceLines() throws Exception {
		InvoiceLine_impl invoiceLine_impl = null;
		InvoiceLine invoiceLine = null;
		HistorieFactuurregel factuurregel = null;

		// Get the rounding amount
		long roundingAmount = HistorischeFactuurHelper.getRoundingAmount(factuur);

		Collection factuurregels = factuur.getHistorieFactuurregelCollection(QueryFactory.create());
		Iterator iterator = factuurregels.iterator();
		while (iterator.hasNext()) {
			factuurregel = (HistorieFactuurregel) iterator.next();
			// Lines of kind "S" or "F" and empty "A" lines produce no invoice line.
			if (!("S".equals(factuurregel.getHstRSoortRegel()) || 
					"F".equals(factuurregel.getHstRSoortRegel()) ||
					HistorischeFactuurregelHelper.isLegeARegel(factuurregel))) {
				// Als het geen secundaire regels of lege regels zijn
				invoiceLine_impl = new InvoiceLine_impl(factuurregel, this.currency, this.inclusiefBTW);
				invoiceLine = invoiceLine_impl.getInvoiceLine(roundingAmount);
				// The reset happens even when getInvoiceLine returns null, so the rounding is
				// never carried on to a later line.
				roundingAmount=0;
				if (invoiceLine != null) {
					this.invoice.withInvoiceLine(invoiceLine);
				}
			}
		}
	}

	/**
	 * addKortingen() 
	 * 
	 * 
	 * @throws Exception
	 */
	private void addKortingen() throws Exception {

		Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
		long factuurKorting;
		
		// The count decides between a proportional split, when there is more than one VAT record,
		// and the whole discount on the single record.
		int size = btwRegels.size();
		
		long verdeeldeKorting = 0L;
		Iterator iteratorBTWRegels = btwRegels.iterator();
		while (iteratorBTWRegels.hasNext()) {
			HistorieBTW historieBTW = (HistorieBTW) iteratorBTWRegels.next();
			factuurKorting = getKortingsbedrag(size, historieBTW);
			// The last VAT line takes the remainder, so the shares add up to the discount total.
			if (size > 1 && !iteratorBTWRegels.hasNext()) {
				factuurKorting = Formathelper.getUnFormattedAmount(factuur.getHstFFaktuurKortingOpg()) - verdeeldeKorting;
			}
			verdeeldeKorting += factuurKorting;
			
			// Create an allowance for this BTW line
			AllowanceCharge_impl allowance_impl = new AllowanceCharge_impl(factuurKorting, false, this.currency);
			InvoiceAllowanceCharge allowance = allowance_impl.getInvoiceAllowanceCharge(historieBTW);
			if (allowance != null) {
				this.invoice.withAllowanceCharge(allowance);
			}
		}
	}

	/**
	 * With several VAT records the share is round(net line amount / base × discount), computed in
	 * units of 1/100. The base is the goods amount, or the total invoice amount when the invoice
	 * is VAT-inclusive. For example, net 6000 of goods 10000 with discount 500 gives 60.00 /
	 * 100.00 × 5.00 × 100 = 300. With one record the whole discount is returned unchanged.
	 */
	private long getKortingsbedrag(int size, HistorieBTW btw) throws Exception {
		long korting=0L;
		if (size>1) {
			Long value1 = btw.getHstBNettoRegelBedrag();
			Long value2 = factuur.getHstFGoederenBedrag();
			if (factuur.getHstFBedragInclBtwJn().equalsIgnoreCase("J")) {
				value2 = factuur.getHstFTotaalFaktuurBedr();
			}
			double val1 = value1/100d;
			double val2 = value2/100d;
			double faktKorting = Formathelper.getUnFormattedAmount(factuur.getHstFFaktuurKortingOpg())/100d;
			Double krt = (double) Math.round((val1/val2)*faktKorting*100d);
			korting = krt.intValue();
		} else {
			korting = Formathelper.getUnFormattedAmount(factuur.getHstFFaktuurKortingOpg());
		}
		return korting;
	}
	
	/**
	 * addAdditionaldocumentReferences()
	 * 
	 * Attach Documents 
	 * 
	 * 
	 * @throws Exception
	 */
	private void addAdditionaldocumentReferences() throws Exception {
		AdditionalDocumentReference_impl reference_impl = null;
		HistorieFactuurregel factuurregel = null;

		// The archived invoice documents are fetched as attachments, and each one that yields a
		// non-null reference is added to the invoice.
		ArrayList<Attachment> attachmentsList = HistorischeFactuurHelper.getInvoiceArchiveAsAttachmentsArrayList(factuur, false, false, true, true);

		// Loop through the the Attachments
		Iterator iterator = attachmentsList.iterator();
		while (iterator.hasNext()) {
			Attachment attachment = (Attachment) iterator.next();

			reference_impl = new AdditionalDocumentReference_impl(attachment);
			AdditionalDocumentReference reference = reference_impl.getReference();
			if (reference != null) {
				this.invoice.withAdditionalDocumentReferences(reference);
			}
		}
	}

}
