/*
 * Turns a stored historical invoice into an XML invoice document for a fixed 1.2 schema, checks it
 * against an XSD from the resources folder, and uploads it with a PDF over HTTP POST. The
 * constructor loads the per-administration settings and the company data that the builder methods
 * read. getXML fetches the debtor data, writes the root attributes, then appends sender, receiver
 * and body elements built by the private get...Element methods, and validates the result. The
 * static pos flag is set while the root typeCode is chosen; line items and totals read it later to
 * flip signs. upload picks test or production URL and credentials from the same settings.
 */
package nl.braravel.billing.util.helpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import nl.braravel.billing.bean.BankDataBean;
import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.configuration.ApplicationConfiguration;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.braravel.billing.db.IngisSettings;
import nl.braravel.billing.db.IngisSettingsManagerFactory;
import nl.braravel.billing.db.IngisSettingsPK;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.dbhelpers.CompanyDataHelper;
import nl.braravel.billing.dbhelpers.HistorischeFactuurregelHelper;
import nl.braravel.billing.external.ingis.HttpPostUploadClient;
import nl.braravel.billing.util.MethodInvoker;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.xml.XMLFactory;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class IngisHelper extends BillingXMLHelper {
	/**
	 * Header and line-item values kept in static fields, so each value is shared by every
	 * instance; getXMLDocument, getXML and createLineItemFromBRegel copy them into attributes
	 * unchanged.
	 */
	private static String invoiceInternalReferenceNumber;

	private static String invoiceExternalReferenceNumber;

	private static String bodyLineItemName;

	private static String bodyLineItemOrderNumber;

	private static String bodyLineItemOrderDate;

	private static String bodyLineItemDeliveryDate;

	private static String bodyLineItemPeriodStartDate;

	private static String bodyLineItemPeriodEndDate;

	private static String bodyLineItemContractNumber;

	private static String bodyLineItemTenderNumber;

	/**
	 * Sign flag for the invoice being built. getXML and getXMLDocument set it from the total
	 * amount, and the line-item and totals builders read it afterwards, so the root must be built
	 * before the body. Because it is static, all instances share it.
	 */
	private static boolean pos = true; // default positief, and when totaalFactuurBedrag >0

	IngisSettings ingisSettings;

	CompanyDataDataBean companyData;

	/**
	 * Read from the settings at the start of each getXML call; lines whose first description
	 * starts with it carry a purchase order number instead of text.
	 */
	String purchaseOrdernumberPrefix;

	/**
	 * Purchase order number taken from the last matching line. It keeps its value between lines
	 * and between calls on the same instance until another matching line overwrites it.
	 */
	String bodyLineItemPurchaseOrderNumber;

	private BillingConnection connection;

	/**
	 * Both lookups must succeed, otherwise construction fails with a message key instead of the
	 * underlying exception. The connection may be null; getConnection then falls back to a new
	 * connection on each call.
	 */
	public IngisHelper(BillingConnection connection, InvoiceProcess invoiceProcess) throws Exception {
		try {
			IngisSettingsPK key = new IngisSettingsPK();
			// Settings are keyed on the data environment and administration of the invoice
			// process, not those of the session.
			key.setDataOmgeving(invoiceProcess.getDataOmgeving());
			key.setAdministratie(invoiceProcess.getAdministratie());
			ingisSettings = IngisSettingsManagerFactory.getInstance().findByPrimaryKey(key);
		}
		catch (Exception e) {
			throw new UserMessageException("msg-ingis-settings-not-found");
		}
		try {
			companyData = CompanyDataHelper.getCompanyDataForIngis(invoiceProcess.getAdministratie());
		}
		catch (Exception e) {
			throw new UserMessageException("msg-company-settings-not-found");
		}
		this.connection = connection;
	}

	/**
	 * Controleert of er voldoende instellingen zijn opgegeven voor ingis
	 */
	public static boolean settingsProvided(String administratie) {
		// Uses the data environment of the current session, unlike the constructor, which takes it
		// from the invoice process.
		try {
			IngisSettingsPK key = new IngisSettingsPK();
			key.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
			key.setAdministratie(administratie);
			IngisSettingsManagerFactory.getInstance().findByPrimaryKey(key);
			// True as soon as the lookup returns without exception; the fields of the found
			// settings are not inspected.
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	/**
	 * Return the historischefactuurkop XML as a byte[].
	 * In this class the FACT XML is interpreted and an XML according to the InGIS standard will be composed.
	 */
	@Override
	public byte[] getXMLAsByteArray(HistorieFactuurkop historischeFactuur) throws Exception {
		// Goes through getXML, so the bytes come from a document that has already passed schema
		// validation, or the call throws.
		return getXMLAsByteArray(getXML(historischeFactuur), false);
	}

	/**
	 * Return the historischefactuurkop XML as a byte[].
	 * In this class the FACT XML is interpreted and an XML according to the InGIS standard will be composed.
	 */
	@Override
	public byte[] getXMLAsByteArray(String administratie, String historischeFactuurnummer) throws Exception {
		HistorieFactuurkopPK key = new HistorieFactuurkopPK();
		key.setAdmAdministratieNummer(administratie);
		key.setHstFNummer(historischeFactuurnummer);
		// The invoice is looked up by administration plus invoice number, and the built document
		// is then serialized like the other overload.
		HistorieFactuurkop historischeFactuur = HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(key);

		return getXMLAsByteArray(getXML(historischeFactuur), false);
	}

	/**
	 * Builds only the root element with its header attributes. It adds no currency, language,
	 * sender, receiver or body, and it does not validate. It still sets pos as a side effect.
	 */
	@Override
	public final Document getXMLDocument(HistorieFactuurkop factuur) throws Exception {
		//	Setup a skeleton of XML to add information to.
		DOMImplementation domImplementation = XMLFactory.getBuilder().getDOMImplementation();
		// The root element is created in the schema namespace with no doctype.
		Document xmlDocument = domImplementation.createDocument("http://www.anachron.com/ingis/iif/1.2", "invoice", null);
		Element invoiceRoot = xmlDocument.getDocumentElement();

		try {
			//			Attribute version
			addAttribute(invoiceRoot, "xmlns", "http://www.anachron.com/ingis/iif/1.2");
			addAttribute(invoiceRoot, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			addAttribute(invoiceRoot, "version", "1.2");
			//			Attribute number
			addAttribute(invoiceRoot, "number", Formathelper.trimLeadingZeroes(factuur.getHstFNummer()));
			//			Attribute typeCode (invoice|creditnote)
			if (factuur.getHstFTotaalFaktuurBedr() > 0) {
				// Only a strictly positive total counts as an invoice; a total of 0 or less
				// becomes a credit note.
				addAttribute(invoiceRoot, "typeCode", "invoice");
				pos = true;
			}
			else {
				addAttribute(invoiceRoot, "typeCode", "creditnote");
				pos = false;
			}
			//			Attribute date
			addAttribute(invoiceRoot, "date", Formathelper.getXSDDate(factuur.getHstFDatum()));
			//			Attribute periodStartDate
			addAttribute(invoiceRoot, "periodStartDate", Formathelper.getXSDDate(factuur.getHstFDatum()));
			//			Attribute periodEndDate
			addAttribute(invoiceRoot, "periodEndDate", Formathelper.getXSDDate(factuur.getHstFDatum()));
			//			Attribute dueDate
			addAttribute(invoiceRoot, "dueDate", Formathelper.getXSDDate(factuur.getHstFVervalDatum()));
			//			Attribute internalReferenceNumber
			addAttribute(invoiceRoot, "internalReferenceNumber", invoiceInternalReferenceNumber);
			//			Attribute externalReferenceNumber
			addAttribute(invoiceRoot, "externalReferenceNumber", invoiceExternalReferenceNumber);
			//			Attribute isCopy
			addAttribute(invoiceRoot, "isCopy", "false");
			//			Attribute deliveryChannel (electronic|paper | na | unknown)
			addAttribute(invoiceRoot, "deliveryChannel", "electronic");
		}
		catch (Exception e) {
			// Any failure is logged and rethrown wrapped in a plain Exception, so callers lose the
			// specific exception type.
			Log.error(e);
			throw new Exception(e);
		}
		return xmlDocument;
	}

	/**
	 * Deze methodes is per stuk afzonderlijk aan de hand van de Java beans geprogrammeerd.
	 * Alles wordt gevalideerd tegen de XSD.
	 */
	public final Document getXML(HistorieFactuurkop factuur) throws Exception {
		// Steps run in this order: debtor data and prefix first, then root attributes (which set
		// pos), then sender, receiver and body, and validation last.
		DCGegevensBean relatiegegevens;

		// Debtor data for the invoice, used for the receiver element and the language attribute.
		relatiegegevens = ApiHelper.getDCGegevens(getConnection(), factuur);

		purchaseOrdernumberPrefix = ingisSettings.getPurchaseOrdernumberPrefix();

		//	Setup a skeleton of XML to add information to.
		DOMImplementation domImplementation = XMLFactory.getBuilder().getDOMImplementation();
		Document xmlDocument = domImplementation.createDocument("http://www.anachron.com/ingis/iif/1.2", "invoice", null);
		// Fixes the XML declaration version of the serialized output at 1.0.
		xmlDocument.setXmlVersion("1.0");
		Element invoiceRoot = xmlDocument.getDocumentElement();

		try {
			//			Attribute version
			addAttribute(invoiceRoot, "xmlns", "http://www.anachron.com/ingis/iif/1.2");
			addAttribute(invoiceRoot, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			addAttribute(invoiceRoot, "version", "1.2");
			//			Attribute number
			addAttribute(invoiceRoot, "number", Formathelper.trimLeadingZeroes(factuur.getHstFNummer()));
			//			Attribute typeCode (invoice|creditnote)
			if (factuur.getHstFTotaalFaktuurBedr() > 0) {
				// Same sign rule as getXMLDocument: a total above 0 makes an invoice with pos
				// true, and anything else a credit note with pos false.
				addAttribute(invoiceRoot, "typeCode", "invoice");
				pos = true;
			}
			else {
				addAttribute(invoiceRoot, "typeCode", "creditnote");
				pos = false;
			}
			//			Attribute date
			addAttribute(invoiceRoot, "date", Formathelper.getXSDDate(factuur.getHstFDatum()));
			//			Attribute periodStartDate
			addAttribute(invoiceRoot, "periodStartDate", Formathelper.getXSDDate(factuur.getHstFDatum()));
			//			Attribute periodEndDate
			addAttribute(invoiceRoot, "periodEndDate", Formathelper.getXSDDate(factuur.getHstFDatum()));
			//			Attribute currency
			addAttribute(invoiceRoot, "currency", getISOCurrencyCode(factuur.getHstFValuta().trim()));
			//			Attribute dueDate
			addAttribute(invoiceRoot, "dueDate", Formathelper.getXSDDate(factuur.getHstFVervalDatum()));
			//			Attribute language (default nl)
			addAttribute(invoiceRoot, "language", relatiegegevens.getLand() != null ? relatiegegevens.getLand().toLowerCase().trim() : "nl");
			//			Attribute internalReferenceNumber
			addAttribute(invoiceRoot, "internalReferenceNumber", invoiceInternalReferenceNumber);
			//			Attribute externalReferenceNumber
			addAttribute(invoiceRoot, "externalReferenceNumber", invoiceExternalReferenceNumber);
			//			Attribute isCopy
			addAttribute(invoiceRoot, "isCopy", "false");
			//			Attribute deliveryChannel (electronic|paper | na | unknown)
			addAttribute(invoiceRoot, "deliveryChannel", "electronic");

			//			Element sender
			invoiceRoot.appendChild(getSenderElement(xmlDocument, factuur));
			//			Element receiver
			invoiceRoot.appendChild(getReceiverElement(xmlDocument, relatiegegevens));
			//			Element body
			invoiceRoot.appendChild(getBodyElement(xmlDocument, factuur));

			// Validation happens inside the try, so a schema error reaches the caller wrapped in a
			// plain Exception after being logged twice.
			validateIngisXML(xmlDocument);
		}
		catch (Exception e) {
			Log.error(e);
			throw new Exception(e);
		}
		return xmlDocument;
	}

	private String getISOCurrencyCode(String valuta) throws Exception {
		// Passes the lookup to ApiHelper over the instance connection, or a fresh connection when
		// none was given.
		return ApiHelper.getISOValutaCode(getConnection(), valuta);
	}

	/**
	 * Opbouwen van de sender.
	 */
	private Element getSenderElement(Document doc, HistorieFactuurkop historischeFactuur) throws Exception {
		// Children are appended in the order companyDetails, bankDetails, locations.
		Element sender = doc.createElement("sender");
		sender.appendChild(getSenderCompanyDetailsElement(doc));
		String administratie = null;
		String bankCodeInFactuur = null;
		administratie = historischeFactuur.getAdmAdministratieNummer();
		bankCodeInFactuur = historischeFactuur.getHstFBankkode();
		sender.appendChild(getSenderBankDetailsElement(doc, administratie, bankCodeInFactuur));
		sender.appendChild(getSenderLocationsElement(doc));
		return sender;
	}

	/**
	 * Opbouwen van de companyDetails van de sender.
	 */
	private Element getSenderCompanyDetailsElement(Document doc) throws Exception {
		Element companyDetails = doc.createElement("companyDetails");

		// Every value comes from the company data loaded once in the constructor, so it is the
		// same for each invoice this instance builds.
		addAttribute(companyDetails, "name", companyData.getCompanyName());
		addAttribute(companyDetails, "department", companyData.getDepartment());
		addAttribute(companyDetails, "contactPerson", companyData.getContactPerson());
		addAttribute(companyDetails, "vatNumber", companyData.getVATNumber());
		addAttribute(companyDetails, "chamberOfCommerceLocation", companyData.getChamberOfCommerceLocation());
		addAttribute(companyDetails, "chamberOfCommerceNo", companyData.getChamberOfCommerceNo());
		return companyDetails;
	}

	/**
	 * Opbouwen van de bankDetails van de sender.
	 */
	private Element getSenderBankDetailsElement(Document doc, String administratie, String bankCodeInFactuur) throws Exception {
		// The bank source is chosen in one of two ways. When the settings ask for the invoice's
		// own bank code and it is not blank, only that bank is used. Otherwise up to two banks
		// from the settings are used. If no bank data is found, this throws.
		Element bankDetails = doc.createElement("bankDetails");

		BankDataBean bankDataBean1 = null;
		BankDataBean bankDataBean2 = null;

		// For example, with the invoice bank code "02" and the flag on, bank1 comes from code "02"
		// and bank2 stays null, whatever the settings hold.
		if (ingisSettings.getUseInvoiceBankcode() && bankCodeInFactuur != null && bankCodeInFactuur.trim().length() > 0) {
			bankDataBean1 = ApiHelper.getBankDataBean(getConnection(), administratie, bankCodeInFactuur);
		}
		else {
			if (ingisSettings.getBank1() != null && ingisSettings.getBank1().trim().length() > 0) {
				bankDataBean1 = ApiHelper.getBankDataBean(getConnection(), administratie, ingisSettings.getBank1());
			}
			if (ingisSettings.getBank2() != null && ingisSettings.getBank2().trim().length() > 0) {
				bankDataBean2 = ApiHelper.getBankDataBean(getConnection(), administratie, ingisSettings.getBank2());
			}
		}

		if (bankDataBean1 == null && bankDataBean2 == null) {
			throw new UserMessageException("msg-no-valid-ingis-bank-found");
		}
		// Banks are written in fixed order, first then second; a null entry is skipped, so one
		// bank gives one bank element.
		BankDataBean[] banks = new BankDataBean[] { bankDataBean1, bankDataBean2 };
		for (int i = 0; i < banks.length; i++) {
			BankDataBean bankDataBean = banks[i];
			if (bankDataBean != null) {
				Element bank = doc.createElement("bank");
				// Each bank field must be non-null, since it is trimmed here.
				addAttribute(bank, "name", bankDataBean.getName().trim());
				addAttribute(bank, "number", bankDataBean.getNumber().trim());
				addAttribute(bank, "city", bankDataBean.getCity().trim());
				addAttribute(bank, "country", bankDataBean.getCountry().trim());
				addAttribute(bank, "IBAN", bankDataBean.getIban().trim());
				addAttribute(bank, "BIC", bankDataBean.getBic().trim());
				bankDetails.appendChild(bank);
			}
		}
		return bankDetails;
	}

	private BillingConnection getConnection() throws Exception {
		// Without a constructor-supplied connection, each call asks BillingConnectionHelper for an
		// AS400 connection.
		return connection != null ? connection : BillingConnectionHelper.getAS400Connection();
	}

	/**
	 * Opbouwen van de sender locations.
	 */
	private Element getSenderLocationsElement(Document doc) throws Exception {
		// Writes a single businessAddress built only from the company data.
		Element locations = doc.createElement("locations");
		Element address = doc.createElement("address");
		addAttribute(address, "type", "businessAddress");
		addAttribute(address, "name", companyData.getName1());
		addAttribute(address, "name2", companyData.getName2());
		addAttribute(address, "name3", companyData.getName3());
		addAttribute(address, "name4", companyData.getName4());
		addAttribute(address, "name5", companyData.getName5());
		addAttribute(address, "street", companyData.getStreet());
		addAttribute(address, "houseNumber", companyData.getHouseNumber());
		addAttribute(address, "postalCode", companyData.getPostalCode());
		addAttribute(address, "city", companyData.getCity());
		addAttribute(address, "country", companyData.getCountry());
		addAttribute(address, "isoCountry", companyData.getISOCountry());
		locations.appendChild(address);
		return locations;
	}

	/**
	 * Opbouwen van de receiver.
	 */
	private Element getReceiverElement(Document doc, DCGegevensBean relatiegegevens) throws Exception {
		// Children are appended in the order companyDetails, then locations, both from the debtor
		// data.
		Element receiver = doc.createElement("receiver");
		receiver.appendChild(getReceiverCompanyDetailsElement(doc, relatiegegevens));
		receiver.appendChild(getReceiverLocationsElement(doc, relatiegegevens));
		return receiver;
	}

	/**
	 * Opbouwen van de receiver companyDetails.
	 */
	private Element getReceiverCompanyDetailsElement(Document doc, DCGegevensBean relatiegegevens) throws Exception {
		Element companyDetails = doc.createElement("companyDetails");
		addAttribute(companyDetails, "name", relatiegegevens.getNaam1());
		// The debtor number is trimmed and must be non-null; the other fields are passed as they
		// are.
		addAttribute(companyDetails, "debtorNumber", relatiegegevens.getRelatienummer().trim());
		addAttribute(companyDetails, "vatNumber", relatiegegevens.getBTWNummer());
		addAttribute(companyDetails, "telephone", relatiegegevens.getTelefoon());
		addAttribute(companyDetails, "fax", relatiegegevens.getFax());
		addAttribute(companyDetails, "email", relatiegegevens.getEmailAdres());
		addAttribute(companyDetails, "website", relatiegegevens.getWebsite());
		return companyDetails;
	}

	/**
	 * Opbouwen van de receiver locations.
	 */
	private Element getReceiverLocationsElement(Document doc, DCGegevensBean relatiegegevens) throws Exception {
		// Writes a single invoiceAddress. Some fields come straight from the debtor bean, while
		// others are read through getters named in the settings.
		Element locations = doc.createElement("locations");
		Element address = doc.createElement("address");
		addAttribute(address, "type", "invoiceAddress");
		addAttribute(address, "name", relatiegegevens.getNaam1());
		addAttribute(address, "name2", relatiegegevens.getNaam2());
		addAttribute(address, "name3", relatiegegevens.getNaam3());
		// Each reference setting holds a getter name that MethodInvoker calls on the debtor bean,
		// and its result is cast to String. A blank setting leaves the attribute out. The setting
		// must be non-null, since it is trimmed before the check.
		String naam4Ref = ingisSettings.getNaam4Ref();
		if (naam4Ref.trim().length() > 0) {
			addAttribute(address, "name4", (String) MethodInvoker.invokeGetter(relatiegegevens, naam4Ref));
		}
		String naam5Ref = ingisSettings.getNaam5Ref();
		if (naam5Ref.trim().length() > 0) {
			addAttribute(address, "name5", (String) MethodInvoker.invokeGetter(relatiegegevens, naam5Ref));
		}
		String straatRef = ingisSettings.getStraatRef();
		if (straatRef.trim().length() > 0) {
			addAttribute(address, "street", (String) MethodInvoker.invokeGetter(relatiegegevens, straatRef));
		}
		String huisnrRef = ingisSettings.getHuisnummerRef();
		if (huisnrRef.trim().length() > 0) {
			addAttribute(address, "houseNumber", (String) MethodInvoker.invokeGetter(relatiegegevens, huisnrRef));
		}
		addAttribute(address, "postalCode", relatiegegevens.getPostcode());
		addAttribute(address, "city", relatiegegevens.getWoonplaats());
		String landRef = ingisSettings.getLandRef();
		if (landRef.trim().length() > 0) {
			addAttribute(address, "country", (String) MethodInvoker.invokeGetter(relatiegegevens, landRef));
		}
		addAttribute(address, "isoCountry", relatiegegevens.getLandISO());
		locations.appendChild(address);
		return locations;
	}

	/**
	 * Opbouwen van de body.
	 */
	private Element getBodyElement(Document doc, HistorieFactuurkop historischeFactuur) throws Exception {
		// Children are appended in the order description, lineItems, totals; lineItems and totals
		// both depend on pos, set earlier by getXML.
		Element body = doc.createElement("body");
		body.appendChild(getBodyDescriptionElement(doc, historischeFactuur));
		// The line collection is cast to ArrayList, so the returned collection must be one, or a
		// ClassCastException follows.
		body.appendChild(getBodyLineItemsElement(doc, (ArrayList) historischeFactuur.getHistorieFactuurregelCollection(QueryFactory.create())));
		body.appendChild(getBodyTotalsElement(doc, historischeFactuur));
		return body;
	}

	/**
	 * Opbouwen van de description element van body.
	 */
	private Element getBodyDescriptionElement(Document doc, HistorieFactuurkop historischeFactuur) throws Exception {
		Element description = doc.createElement("description");
		description.setTextContent(getBodyDescription(historischeFactuur));
		return description;
	}

	/**
	 * bodyDescription = referentieomschrijving van de factuur.
	 */
	private String getBodyDescription(HistorieFactuurkop historischeFactuur) throws Exception {
		// The invoice's reference description, trimmed; it must be non-null.
		return historischeFactuur.getHstFReferentieOmschr().trim();
	}

	/**
	 * Opbouwen van de lineItems element van body.
	 */
	private Element getBodyLineItemsElement(Document doc, ArrayList factuurregels) throws Exception {
		// Groups invoice lines into lineItemGroup elements. Only lines accepted by isAnachronRegel
		// count. The grouping mode depends on whether the first line of the whole list, filtered
		// or not, is an A-line. An empty list throws in eersteFactuurregelIsARegel.
		boolean eersteFactuurregelIsARegel = eersteFactuurregelIsARegel(factuurregels);

		Element lineItems = doc.createElement("lineItems");
		// Buffer of freeText and lineItem elements waiting to be placed in the next group written.
		ArrayList lineItemGroupItems = new ArrayList(2);

		for (int i = 0; i < factuurregels.size(); i++) {
			HistorieFactuurregel factuurregel = (HistorieFactuurregel) factuurregels.get(i);

			if (!HistorischeFactuurregelHelper.isAnachronRegel(factuurregel)) {
				continue;
			}

			// A-line-first mode: A-lines are buffered as freeText, and each B-line closes a group
			// holding its lineItem followed by the buffered texts. For example A1, A2, B1 gives
			// one group: lineItem(B1), text(A1), text(A2). A-lines after the last B-line stay in
			// the buffer and are not written.
			if (eersteFactuurregelIsARegel) {
				if (HistorischeFactuurregelHelper.isARegel(factuurregel)) {
					if (getUsePurchaseOrderPrefix()) {
						if (factuurregelStartsWithPrefix(factuurregel)) {
							// The number is the description after the prefix; for example, with
							// prefix "PO:" the text "PO:4711" gives "4711". This line then
							// produces no freeText.
							bodyLineItemPurchaseOrderNumber = factuurregel.getHstROmschrijving1().substring(purchaseOrdernumberPrefix.length());
						}
						else {
							lineItemGroupItems.add(createFreeTextElementFromARegel(doc, factuurregel));
						}
					}
					else {
						lineItemGroupItems.add(createFreeTextElementFromARegel(doc, factuurregel));
					}
				}
				else {
					// The B-line's lineItem is appended first, so it uses whatever purchase order
					// number was found on an earlier A-line.
					Element lineItemGroup = doc.createElement("lineItemGroup");
					lineItemGroup.appendChild(createLineItemFromBRegel(doc, factuurregel));
					appendElementsToLineItemGroup(lineItemGroupItems, lineItemGroup);
					lineItems.appendChild(lineItemGroup);
					lineItemGroupItems.clear();
				}
			}
			else {
				// B-line-first mode: a new group element is made on every pass but is only
				// attached when the next line is a B-line or this is the last line. Elements are
				// buffered until then. For example B1, A1, B2 gives groups [lineItem(B1),
				// text(A1)] and [lineItem(B2)].
				Element lineItemGroup = doc.createElement("lineItemGroup");
				if (HistorischeFactuurregelHelper.isBRegel(factuurregel)) {
					// Looks ahead for a prefixed line up to the next B-line, so the purchase order
					// number is known before this B-line's lineItem is built. The prefix check
					// comes before the B-line check, so a prefixed B-line also supplies the
					// number.
					for (int z = i + 1; z < factuurregels.size(); z++) {
						HistorieFactuurregel factuurregelA = (HistorieFactuurregel) factuurregels.get(z);
						if (getUsePurchaseOrderPrefix()) {
							if (factuurregelStartsWithPrefix(factuurregelA)) {
								bodyLineItemPurchaseOrderNumber = factuurregelA.getHstROmschrijving1().substring(purchaseOrdernumberPrefix.length());
								break;
							}
						}
						if (HistorischeFactuurregelHelper.isBRegel(factuurregelA)) {
							break;
						}
					}
					lineItemGroupItems.add(createLineItemFromBRegel(doc, factuurregel));
				}
				else {
					if (getUsePurchaseOrderPrefix()) {
						if (factuurregelStartsWithPrefix(factuurregel)) {
							bodyLineItemPurchaseOrderNumber = factuurregel.getHstROmschrijving1().substring(purchaseOrdernumberPrefix.length());
						}
						else {
							lineItemGroupItems.add(createFreeTextElementFromARegel(doc, factuurregel));
						}
					}
					else {
						lineItemGroupItems.add(createFreeTextElementFromARegel(doc, factuurregel));
					}
				}
				// The flush check runs only for lines that passed the filter; if the final line is
				// filtered out, the last buffered elements are not written.
				if (i + 1 < factuurregels.size()) {
					HistorieFactuurregel volgendeFactuurregel = (HistorieFactuurregel) factuurregels.get(i + 1);
					if (HistorischeFactuurregelHelper.isBRegel(volgendeFactuurregel)) {
						// The group is attached before it is filled, which does not change the
						// result because the same DOM node is filled in place.
						lineItems.appendChild(lineItemGroup);
						appendElementsToLineItemGroup(lineItemGroupItems, lineItemGroup);
						lineItemGroupItems.clear();
					}
				}
				else {
					appendElementsToLineItemGroup(lineItemGroupItems, lineItemGroup);
					lineItems.appendChild(lineItemGroup);
				}
			}
		}
		return lineItems;
	}

	private boolean factuurregelStartsWithPrefix(HistorieFactuurregel factuurregel) throws Exception {
		// The first description must be non-null. The prefix must be non-null too, which
		// getUsePurchaseOrderPrefix ensures before any call here.
		return factuurregel.getHstROmschrijving1().startsWith(purchaseOrdernumberPrefix);
	}

	private boolean getUsePurchaseOrderPrefix() throws Exception {
		// Both the application switch and a non-blank prefix from the settings are needed; with
		// either missing, prefixed lines are treated as ordinary text.
		if (ApplicationConfiguration.getInstance().getUsePurchaseOrdernumberPrefix()) {
			return purchaseOrdernumberPrefix != null && purchaseOrdernumberPrefix.trim().length() > 0;
		}
		return false;
	}

	private void appendElementsToLineItemGroup(ArrayList lineItemGroupItems, Element lineItemGroup) {
		// Appends in buffer order; the caller clears the buffer afterwards so elements are not
		// appended twice.
		for (int j = 0; j < lineItemGroupItems.size(); j++) {
			Element element = (Element) lineItemGroupItems.get(j);
			lineItemGroup.appendChild(element);
		}
	}

	private Element createFreeTextElementFromARegel(Document doc, HistorieFactuurregel factuurregel) throws Exception {
		Element freeTextElement = doc.createElement("freeText");
		freeTextElement.setTextContent(getDescription(factuurregel));
		return freeTextElement;
	}

	/**
	 * Builds one lineItem from a B-line. Quantity, net and VAT amounts are negated when pos is
	 * false, while unitPrice keeps its stored sign. For example, a stored net amount of -10000 on
	 * a credit note is passed to getXSDDecimal as 10000.
	 */
	private Element createLineItemFromBRegel(Document doc, HistorieFactuurregel factuurregel) throws Exception {
		Element lineItem = doc.createElement("lineItem");

		addAttribute(lineItem, "description", getDescription(factuurregel));
		// Parsing as an int drops leading zeroes, for example "0007" becomes "7"; a non-numeric
		// line number throws NumberFormatException.
		addAttribute(lineItem, "lineNumber", String.valueOf(Integer.parseInt(factuurregel.getHstRRglNummer()))); // weghalen leadingzeros
		addAttribute(lineItem, "name", bodyLineItemName);
		if (pos) {
			addAttribute(lineItem, "quantity", String.valueOf(HistorischeFactuurregelHelper.getAantal(factuurregel)));
			addAttribute(lineItem, "netAmount", Formathelper.getXSDDecimal(Long.valueOf(factuurregel.getHstRBerekendBedrag())));
			addAttribute(lineItem, "vatAmount", Formathelper.getXSDDecimal(Long.valueOf(factuurregel.getHstRBTWBedrag())));
		}
		else {
			addAttribute(lineItem, "quantity", String.valueOf(HistorischeFactuurregelHelper.getAantal(factuurregel) * -1L));
			addAttribute(lineItem, "netAmount", Formathelper.getXSDDecimal(Long.valueOf(factuurregel.getHstRBerekendBedrag() * -1L)));
			addAttribute(lineItem, "vatAmount", Formathelper.getXSDDecimal(Long.valueOf(factuurregel.getHstRBTWBedrag() * -1L)));
		}
		addAttribute(lineItem, "unitPrice", Formathelper.getXSDDecimal(Long.valueOf(factuurregel.getHstRPrijs())));
		// Returns the purchase order number found last while walking the lines; the argument is
		// not used.
		addAttribute(lineItem, "purchaseOrderNumber", getBodyLineItemPurchaseOrderNumber(factuurregel));
		addAttribute(lineItem, "orderNumber", bodyLineItemOrderNumber);
		addAttribute(lineItem, "orderDate", bodyLineItemOrderDate);
		addAttribute(lineItem, "deliveryDate", bodyLineItemDeliveryDate);
		addAttribute(lineItem, "periodStartDate", bodyLineItemPeriodStartDate);
		addAttribute(lineItem, "periodEndDate", bodyLineItemPeriodEndDate);
		// The VAT rate object must be non-null, since toString is called on it.
		addAttribute(lineItem, "vatRate", factuurregel.getHstRBTWPercentageAtr().toString());
		addAttribute(lineItem, "vatCode", factuurregel.getHstRBTWToerekening());
		addAttribute(lineItem, "costCentre", factuurregel.getHstRKostenplaats());
		addAttribute(lineItem, "costSort", factuurregel.getHstRKostendrager());
		addAttribute(lineItem, "contractNumber", bodyLineItemContractNumber);
		addAttribute(lineItem, "tenderNumber", bodyLineItemTenderNumber);
		addAttribute(lineItem, "display", "true");
		return lineItem;
	}

	private String getBodyLineItemPurchaseOrderNumber(HistorieFactuurregel factuurregel) throws Exception {
		return bodyLineItemPurchaseOrderNumber;
	}

	/**
	 * Return true als de eerste regel een A-regel is.
	 */
	private boolean eersteFactuurregelIsARegel(ArrayList factuurregels) throws Exception {
		// Only the first list entry is checked, even if that entry is later skipped by the
		// isAnachronRegel filter.
		HistorieFactuurregel factuurregel = (HistorieFactuurregel) factuurregels.get(0);
		return HistorischeFactuurregelHelper.isARegel(factuurregel);
	}

	/**
	 * Opbouwen van de totals element van body.
	 */
	private Element getBodyTotalsElement(Document doc, HistorieFactuurkop historischeFactuur) throws Exception {
		// Writes one vatTotals element per VAT row of the invoice, then the overall gross, net,
		// VAT and optional discount amounts, and always a discount percentage.
		Element totals = doc.createElement("totals");

		// vat totals
		Collection btwregels = null;
		// Running sum of the VAT rows, used as the overall vatAmount, so it follows the rows
		// rather than a header field.
		long btwregelBedrag = 0;
		// VAT rows are selected by administration number and invoice number.
		btwregels = historischeFactuur.getHistorieBTWCollection(QueryFactory.create("admAdministratieNummer='" + historischeFactuur.getAdmAdministratieNummer() + "' AND " + "hstFNummer" + "='" + historischeFactuur.getHstFNummer() + "'"));

		for (Iterator iterator = btwregels.iterator(); iterator.hasNext();) {
			HistorieBTW btwregel = (HistorieBTW) iterator.next();
			btwregelBedrag += btwregel.getHstBBedrag();
			Element vatTotals = doc.createElement("vatTotals");
			addAttribute(vatTotals, "vatRate", Formathelper.getXSDDecimal(btwregel.getHstBBTWPercentage().toString()));
			addAttribute(vatTotals, "vatCode", btwregel.getHstBBTWToerekening());
			// Credit notes negate gross, net and VAT per row; for example, rows of -2100 and -900
			// add up to btwregelBedrag -3000, which is written as 3000.
			if (pos) {
				addAttribute(vatTotals, "grossAmount", Formathelper.getXSDDecimal(Long.valueOf(btwregel.getHstBBTWGronslag())));
				addAttribute(vatTotals, "netAmount", Formathelper.getXSDDecimal(Long.valueOf(btwregel.getHstBNettoRegelBedrag())));
				addAttribute(vatTotals, "vatAmount", Formathelper.getXSDDecimal(Long.valueOf(btwregel.getHstBBedrag())));
				totals.appendChild(vatTotals);
			}
			else {
				addAttribute(vatTotals, "grossAmount", Formathelper.getXSDDecimal(Long.valueOf(btwregel.getHstBBTWGronslag() * -1L)));
				addAttribute(vatTotals, "netAmount", Formathelper.getXSDDecimal(Long.valueOf(btwregel.getHstBNettoRegelBedrag() * -1L)));
				addAttribute(vatTotals, "vatAmount", Formathelper.getXSDDecimal(Long.valueOf(btwregel.getHstBBedrag() * -1L)));
				totals.appendChild(vatTotals);
			}
		}

		// grossAmount
		// netAmount
		// vatAmount
		// discountAmount
		if (pos) {
			addAttribute(totals, "grossAmount", Formathelper.getXSDDecimal(Long.valueOf(historischeFactuur.getHstFTotaalFaktuurBedr())));
			// On invoices, the stored net amount string goes to the two-argument getXSDDecimal as
			// it is; on credit notes, it is parsed to a long and negated first.
			addAttribute(totals, "netAmount", Formathelper.getXSDDecimal(historischeFactuur.getHstFGoedBedrExclBTW(), true));
			addAttribute(totals, "vatAmount", Formathelper.getXSDDecimal(Long.valueOf(btwregelBedrag)));

			String discount = historischeFactuur.getHstFFaktuurKortingOpg();
			// The discount attribute is written only when the stored discount text is not blank.
			if (discount != null && discount.trim().length() > 0) {
				long bedrag = Formathelper.getLongFromAlpabeticAmount(historischeFactuur.getHstFFaktuurKortingOpg());
				String bedragS = String.valueOf(Formathelper.getXSDDecimal(Long.valueOf(bedrag)));
				addAttribute(totals, "discountAmount", bedragS);
			}
		}
		else {
			addAttribute(totals, "grossAmount", Formathelper.getXSDDecimal(Long.valueOf(historischeFactuur.getHstFTotaalFaktuurBedr() * -1L)));

			long bedrag = Formathelper.getLongFromAlpabeticAmount(historischeFactuur.getHstFGoedBedrExclBTW()) * -1;
			String bedragS = String.valueOf(Formathelper.getXSDDecimal(Long.valueOf(bedrag)));
			addAttribute(totals, "netAmount", bedragS);

			addAttribute(totals, "vatAmount", Formathelper.getXSDDecimal(Long.valueOf(btwregelBedrag * -1)));

			String discount = historischeFactuur.getHstFFaktuurKortingOpg();
			if (discount != null && discount.trim().length() > 0) {
				bedrag = Formathelper.getLongFromAlpabeticAmount(historischeFactuur.getHstFFaktuurKortingOpg()) * -1;
				bedragS = String.valueOf(Formathelper.getXSDDecimal(Long.valueOf(bedrag)));
				addAttribute(totals, "discountAmount", bedragS);
			}
		}
		// Written in both branches and never negated.
		addAttribute(totals, "discountPercentage", Formathelper.getXSDDecimal(historischeFactuur.getHstFBetalingskortPct()));
		return totals;
	}

	/**
	 * Valideert het document tegen het InGIS 1.2 schema.
	 */
	public static boolean validateIngisXML(Document xml) throws Exception {
		// The XSD path is built from the resources folder; the schema is loaded again from disk on
		// every call.
		String xsdFileName = BillingPathHelper.getResourcesFolderPath() + File.separator + "Ingis" + File.separator + "ingis_schema_v_1.2.xsd";

		// The document is serialized to bytes and validated as a stream, not as a DOM.
		Source xmlFile = new StreamSource(new ByteArrayInputStream(getXMLAsByteArray(xml)));
		SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
		// A missing or unreadable schema file throws here, before the try, so it is not logged as
		// an invalid document.
		Schema schema = schemaFactory.newSchema(new File(xsdFileName));
		Validator validator = schema.newValidator();
		try {
			Log.debug(XMLHelper.getXMLAsString(xml));
			// On an invalid document the error is logged and the SAXException rethrown, so the
			// method never returns false.
			validator.validate(xmlFile);
			Log.info("Document is valid");
			return true;
		}
		catch (SAXException e) {
			Log.error("Document is NOT valid: " + e.getLocalizedMessage());
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * A bank counts as valid only when all six fields (name, number, city, country, IBAN, BIC) are
	 * non-null and not blank.
	 */
	public static boolean isIngisBankValid(BankDataBean bank) {
		if (isEmpty(bank.getName())) {
			return false;
		}
		if (isEmpty(bank.getNumber())) {
			return false;
		}
		if (isEmpty(bank.getCity())) {
			return false;
		}
		if (isEmpty(bank.getCountry())) {
			return false;
		}
		if (isEmpty(bank.getIban())) {
			return false;
		}
		if (isEmpty(bank.getBic())) {
			return false;
		}
		return true;
	}

	private static boolean isEmpty(String name) {
		return name == null || (name.trim()).length() == 0;
	}

	/**
	 * Test and production each have their own URL and credentials in the settings. The URL is
	 * resolved first, so a malformed URL is reported before missing credentials. The result is
	 * whatever the upload client returns.
	 */
	public boolean upload(String administratie, String factuurNummer, byte[] pdf, byte[] xml, boolean test) throws Exception {
		URL url = null;
		String username = null;
		String password = null;
		if (test) {
			url = getURL(true);
			username = ingisSettings.getUserNameTest();
			password = ingisSettings.getPasswordTest();

		}
		else {
			url = getURL(false);
			username = ingisSettings.getUserNameProd();
			password = ingisSettings.getPasswordProd();
		}
		// Blank or null credentials stop the upload with a user message key before any connection
		// is made.
		if (username == null || username.trim().length() == 0) {
			throw new UserMessageException("msg-ingis-settings-user-not-found");
		}
		if (password == null || password.trim().length() == 0) {
			throw new UserMessageException("msg-ingis-settings-password-not-found");
		}
		HttpPostUploadClient ingisUploadClient = new HttpPostUploadClient(url, username, password);
		// The invoice number names the upload; the XML and PDF bytes are sent as separate streams.
		return ingisUploadClient.upload(factuurNummer, new ByteArrayInputStream(xml), new ByteArrayInputStream(pdf));
	}

	private URL getURL(boolean test) throws MalformedURLException, Exception {
		try {
			if (test) {
				return new URL(ingisSettings.getTestURL());
			}
			else {
				return new URL(ingisSettings.getProdURL());
			}
		}
		catch (MalformedURLException e) {
			// A malformed URL in the settings is reported as a user message key instead of
			// MalformedURLException.
			throw new UserMessageException("msg-ingis-settings-url-error");
		}
	}
}
