/*
 * Turns a stored historical invoice into XML bytes in one of several formats. For its own format,
 * getXMLDocument builds a tree under a root factuur element: header, lines with optional text
 * blocks, VAT lines, closing text and up to three addresses. It fills these by calling getters
 * reflectively, by name, for each attribute in static sets read once from the managers' field
 * metadata. The byte-array overloads choose the format, either from a send code or from the
 * process's SoortXML letter, and hand other formats to UBL20Helper, IngisHelper, SIUBL20e or
 * PeppolConnectionHelper. The instance fields pVerst, soortXML and print are shared state: every
 * document this instance builds writes them into its header.
 */
package nl.braravel.billing.util.helpers;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.util.MethodInvoker;
import nl.braravel.billing.util.peppol.SIUBL20e;
import nl.braravel.dbdata.VerzorgingsgebiedDBData;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopPK;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAWManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieNAWPK;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.FieldMeta;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BillingXMLHelper extends XMLHelper
{
  /**
   * These three values go into every factuurkop as Gegevenssoort, SoortXML and Print. Only the "S"
   * branch of the InvoiceProcess overload assigns them, and they keep those values for later calls
   * on the same instance.
   */
  private String pVerst = "";
  private String soortXML = "";
  private String print;

	/**
	 * Element names for each section, shared by all instances and filled by the first constructor
	 * call. They are HashSets, so child elements come out in hash order, not metadata order.
	 */
	static Set<String> factuurAttributes;
	static Set<String> factuurregelAttributes;
	static Set<String> btwregelAttributes;
	static Set<String> nawAttributes;
	
	/**
	 * For these attributes appendChild converts the stored value with
	 * Formathelper.getLongFromAlpabeticAmount and writes the resulting long as decimal text.
	 */
	static Set<String> maskedAttributes = new HashSet<String>(Arrays.asList(
		"hstFRelatieKortingOpg"
		,"hstFFaktuurKortingOpg"
		,"hstFGoederenBedragOpg"
		,"hstFGoedBedrExclBTW"
	));
	
	static Set<String> extraAttributes = null;

	public BillingXMLHelper()
	{
		// The null check on factuurAttributes alone decides whether all four sets are filled,
		// because they are always assigned together.
		if (factuurAttributes == null)
		{
			factuurAttributes = getAttributes(HistorieFactuurkopManagerFactory.getInstance().getAttributes());
			factuurregelAttributes = getAttributes(HistorieFactuurregelManagerFactory.getInstance().getAttributes());
			btwregelAttributes = getAttributes(HistorieBTWManagerFactory.getInstance().getAttributes());
			nawAttributes = getAttributes(HistorieNAWManagerFactory.getInstance().getAttributes());
		}
	}

	/**
	 * Haalt alle attributen op van het 'object' dat achter deze meta-informatie zit.
	 * 
	 * @param meta
	 * @return
	 */
	public static Set getAttributes(AttributeMeta[] meta)
	{
		// Only FieldMeta entries are kept; other AttributeMeta kinds never become elements. The
		// raw Set is assigned to the Set<String> fields by the constructor.
		Set set = new HashSet();
		for (int i = 0; i < meta.length; i++)
		{
			if (meta[i] instanceof FieldMeta)
			{
				set.add(meta[i].getName());
			}
		}
		return set;
	}
	
	public void addAttribute(Element el,String name,String value)
	{
		// Null or blank values are skipped so no empty attribute is written; the stored value is
		// trimmed.
		if (value != null && value.trim().length() > 0)
		{			
			el.setAttribute(name, value.trim());
		}
	}
	
	public byte[] getXMLAsByteArray(HistorieFactuurkop factuur) throws Exception
	{
		return getXMLAsByteArray(getXMLDocument(factuur),false);
	}
	
	public byte[] getXMLAsByteArray(String administratie, String historischeFactuurnummer) throws Exception
	{
		HistorieFactuurkopPK key = new HistorieFactuurkopPK();
		key.setAdmAdministratieNummer(administratie);
		key.setHstFNummer(historischeFactuurnummer);
		// Looks the header up by administration and invoice number, then builds the same document
		// as the single-argument overload, with a trimmed output flag of false.
		HistorieFactuurkop factuur = HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(key);
		return getXMLAsByteArray(getXMLDocument(factuur),false);
	}
	
	public byte[] getXMLAsByteArray(BillingConnection connection, String admAdministratieNummer, String hstFNummer, String codeVerzenden) throws Exception
	{
		// The three format checks are separate ifs, but the codes differ, so at most one matches;
		// for any other code the method returns null. The header lookup just below serves only to
		// check that the invoice exists, and its result is discarded.
		byte[] xml = null;
		HistorieFactuurkopPK key = new HistorieFactuurkopPK();
		key.setAdmAdministratieNummer(admAdministratieNummer);
		key.setHstFNummer(hstFNummer);
		// controleert of de factuur bestaat
		HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(key);

		// XML versturen
		if ("X1".equalsIgnoreCase(codeVerzenden) || "P1".equalsIgnoreCase(codeVerzenden))
		{
			// The X1 and P1 codes (case-insensitive) use this class's own format, with whatever
			// pVerst, soortXML and print hold on this instance.
			xml = getXMLAsByteArray(admAdministratieNummer,hstFNummer);			
		}
		// UBL versturen
		if ("X3".equalsIgnoreCase(codeVerzenden) || "P3".equalsIgnoreCase(codeVerzenden))
		{
			UBL20Helper xmlHelper = new UBL20Helper(connection);
			xml = xmlHelper.getXMLAsByteArray( admAdministratieNummer,hstFNummer);
		}
		// Peppol versturen
		if ("X4".equalsIgnoreCase(codeVerzenden) || "P4".equalsIgnoreCase(codeVerzenden))
		{
			// The invoice number is parsed as a long for this lookup, so a non-numeric number
			// throws NumberFormatException.
			SIUBL20e peppol = new SIUBL20e(HistorischeFactuurHelper.getHistorischeFactuur(admAdministratieNummer,Long.parseLong(hstFNummer)));
			xml=peppol.getInvoice();
		}
		return xml;
	}	
	
	public Document getXMLDocument(HistorieFactuurkop factuur) throws Exception
	{
		DocumentBuilderFactory dbf = null;
		DocumentBuilder builder = null;
		Document xmlDocument = null;
		dbf = DocumentBuilderFactory.newInstance();
		builder = dbf.newDocumentBuilder();
		xmlDocument = builder.newDocument();
		// The root element is attached to the document only at the end, after every section has
		// been added to it.
		Element factuurElement = xmlDocument.createElement("factuur");
		
		// factuurkop
		Element factuurkopElement = xmlDocument.createElement("factuurkop");
		// Adds one child per header field whose getter value is non-blank; the element name equals
		// the attribute name.
		for (String attributeName : factuurAttributes)
		{
			appendChild(xmlDocument, factuur, attributeName, factuurkopElement);
		}
		
		factuurElement.appendChild(factuurkopElement);
		
    	// These three elements are always added, even when the fields were never set by the "S"
    	// path.
    	StringBuffer sbe = new StringBuffer();
    	sbe.append(pVerst);
		Element ele = xmlDocument.createElement("Gegevenssoort");
		ele.appendChild(xmlDocument.createTextNode(sbe.toString()));
		factuurkopElement.appendChild(ele);

    	StringBuffer sbs = new StringBuffer();
    	sbs.append(soortXML);
		Element els = xmlDocument.createElement("SoortXML");
		els.appendChild(xmlDocument.createTextNode(sbs.toString()));
		factuurkopElement.appendChild(els);

    	StringBuffer sbp = new StringBuffer();
    	sbp.append(print);
		Element elp = xmlDocument.createElement("Print");
		elp.appendChild(xmlDocument.createTextNode(sbp.toString()));
		factuurkopElement.appendChild(elp);

    // factuurregels
		Collection factuurregels = factuur.getHistorieFactuurregelCollection(QueryFactory.create());
		// Each line becomes a factuurregel element directly under factuur, in the order the
		// collection returns them.
		for (Iterator iterator = factuurregels.iterator(); iterator.hasNext();)
		{
			HistorieFactuurregel factuurregel = (HistorieFactuurregel) iterator.next();
			Element factuurregelElement = xmlDocument.createElement("factuurregel");
			for (String attributeName : factuurregelAttributes)
			{
				appendChild(xmlDocument, factuurregel, attributeName, factuurregelElement);
			}
			
			factuurElement.appendChild(factuurregelElement);

      // Only lines of soort "#" get a tekstblok element, and only when the text is non-blank. It
      // is placed as a sibling right after that line's factuurregel, not nested inside it.
      if ( "#".equals( factuurregel.getHstRSoortRegel() ) ) {
        String tekstblok = HistorischeFactuurHelper.getHistorieTekstblokAsString(factuur , factuurregel);
        if (tekstblok != null && tekstblok.trim().length()>0) {
          StringBuffer sb = new StringBuffer();
          sb.append("<![CDATA[");
          sb.append(tekstblok);
          sb.append("]]>");
          Element el = xmlDocument.createElement("tekstblok");
          el.appendChild(xmlDocument.createTextNode(sb.toString()));
          factuurElement.appendChild(el);
        }
      }
		}

		// btw regels
		Collection btwregels = factuur.getHistorieBTWCollection(QueryFactory.create());
		// The VAT lines follow all invoice lines and text blocks.
		for (Iterator iterator = btwregels.iterator(); iterator.hasNext();)
		{
			HistorieBTW btwregel = (HistorieBTW) iterator.next();
			Element btwregelElement = xmlDocument.createElement("btwregel");
			
			for (String attributeName : btwregelAttributes)
			{
				appendChild(xmlDocument, btwregel, attributeName, btwregelElement);
			}
			factuurElement.appendChild(btwregelElement);
		}

		// sluittekst 
		String sluittekst = HistorischeFactuurHelper.getHistorieSluittekstregelsVoorPDF( factuur );
		// The closing text element appears only when the text is non-blank, after the VAT lines
		// and before the addresses.
		if (sluittekst != null && sluittekst.trim().length()>0) {
			StringBuffer sb = new StringBuffer();
			sb.append("<![CDATA[");
			sb.append(sluittekst);
			sb.append("]]>");
			Element el = xmlDocument.createElement("sluittekst");
			el.appendChild(xmlDocument.createTextNode(sb.toString()));
			factuurElement.appendChild(el);
		}
	
		// NAW verzendadres
		appendNAWElement(xmlDocument, factuurElement, getHistorieNAWGegevens("V",factuur),"verzendadres");
		
		// NAW factuuradres
		appendNAWElement( xmlDocument, factuurElement, getHistorieNAWGegevens("F",factuur),"factuuradres");
		
		// NAW goederenadres
		appendNAWElement( xmlDocument, factuurElement, getHistorieNAWGegevens("G",factuur),"goederenadres");
		// Final order under factuur: factuurkop, then lines with their text blocks, btwregel
		// elements, sluittekst, then the verzendadres, factuuradres and goederenadres elements for
		// the addresses that were found.
		xmlDocument.appendChild(factuurElement);
		
		return xmlDocument;
	}

	/**
	 * A null address, as returned when the lookup fails, adds nothing, so any of the three address
	 * elements may be absent.
	 */
	private void appendNAWElement(Document xmlDocument, Element factuurElement, HistorieNAW naw,String soortAdres) throws Exception
	{
		if (naw != null)
		{
			Element nawElement = xmlDocument.createElement(soortAdres);
			for (String attributeName : nawAttributes)
			{
				appendChild(xmlDocument, naw, attributeName, nawElement);
			}
			factuurElement.appendChild(nawElement);
		}
	}

	private void appendChild(Document doc, Object obj, String attributeName, Element element) throws Exception
	{
		// The getter named after the attribute is invoked on obj, and its result is turned into
		// text.
		String value = String.valueOf(MethodInvoker.invokeGetter(obj, attributeName));
		if (value != null && value.trim().length() > 0)
		{
			Element el = doc.createElement(attributeName);
			// The masked check happens after the element is created, so a masked attribute keeps
			// its name and only its text changes.
			if (maskedAttributes.contains(attributeName))
			{
				value = String.valueOf(Formathelper.getLongFromAlpabeticAmount(value));
			}
			el.appendChild(doc.createTextNode(value.trim()));
			element.appendChild(el);
		}
	}

	/**
	 * Replaces these four entity references with their characters. main uses it to make the
	 * printed XML readable.
	 */
	private String unescapeStringValue(String value)
	{
		value = value.replaceAll("&amp;", "&");
		value = value.replaceAll("&lt;", "<");
		value = value.replaceAll("&gt;", ">");
		value = value.replaceAll("&quot;", "\"");
		return value;
	}

	/**
	 * Builds the document for one fixed invoice against a fixed database, prints it as unescaped
	 * text and exits the JVM.
	 */
	public static void main(String[] args) throws Exception
	{
		BillingXMLHelper xmlHelper = new BillingXMLHelper();
		VerzorgingsgebiedDBData dbData = new VerzorgingsgebiedDBData("dbhost.example","FAKTBI1B", "<DB_USER>", "<DB_PASSWORD>");
		DBPersistenceManager.setDefaultDataBase(dbData);
		HistorieFactuurkopPK factuurKey = new HistorieFactuurkopPK();
		factuurKey.setAdmAdministratieNummer("ALBRR");
		factuurKey.setHstFNummer("000004878");
		
		HistorieFactuurkop factuur = HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(factuurKey);
		System.out.println(xmlHelper.unescapeStringValue(XMLHelper.getXMLAsString(xmlHelper.getXMLDocument(factuur))));
		System.exit(0);
		
	}

	public String getDescription(HistorieFactuurregel factuurregel) throws Exception
	{
		String description;
		// The long description wins when it is non-blank. Otherwise Omschrijving1 is used, with
		// Omschrijving2 appended without a separator when non-blank, e.g. "abc" and "def" give
		// "abcdef". The result is trimmed.
		if (factuurregel.getHstROmschrijvingLang().trim().length()>0)
		{			
			description = factuurregel.getHstROmschrijvingLang();
		}
		else
		{
			description = factuurregel.getHstROmschrijving1();
			if (factuurregel.getHstROmschrijving2() != null && factuurregel.getHstROmschrijving2().trim().length()>0)
			{
		    	description += factuurregel.getHstROmschrijving2();
			}
		}
		
		return description.trim();
	}
	
	/**
	 * The key combines the header's administration and number with soort V, F or G. A
	 * FinderException is logged at info level and null is returned, so the caller skips that
	 * address; other exceptions propagate.
	 */
	protected HistorieNAW getHistorieNAWGegevens(String soort, HistorieFactuurkop factuur) throws Exception
	{
		HistorieNAWPK nawKey = new HistorieNAWPK();
		nawKey.setAdmAdministratieNummer(factuur.getAdmAdministratieNummer());
		nawKey.setHstFNummer(factuur.getHstFNummer());
		HistorieNAW naw = null;
		nawKey.setHstNSoortVGF(soort);
		try
		{
			naw = HistorieNAWManagerFactory.getInstance().findByPrimaryKey(nawKey);
		}
		catch (FinderException e)
		{
			if ("V".equals(soort)) 
			{
				Log.info("Verzendadres niet gevonden");
			}
			else if ("F".equals(soort)) 
			{
				Log.info("Factuuradres niet gevonden");
			}
			else if ("G".equals(soort)) 
			{
				Log.info("Goederenadres niet gevonden");
			}		
		}
		return naw;
	}

	
	public byte[] getXMLAsByteArray(BillingConnection connection,HistorieFactuurkop historischeFactuur,InvoiceProcess invoiceProcess) throws Exception {
		byte[] xml=null;
		if ( "I".equals( invoiceProcess.getSoortXML() ) ) {
			IngisHelper xmlHelper = new IngisHelper(connection,invoiceProcess);
			xml = xmlHelper.getXMLAsByteArray( invoiceProcess.getAdministratie() , historischeFactuur.getHstFNummer());
		}
		else if ("S".equals(invoiceProcess.getSoortXML())) {
      // These must be set before the call below, because getXMLDocument reads them while building
      // factuurkop.
      pVerst=invoiceProcess.getGegevensSoort();
      soortXML=invoiceProcess.getSoortXML();
      print=invoiceProcess.getFactuurAfdrukken();
			xml = getXMLAsByteArray(invoiceProcess.getAdministratie(), historischeFactuur.getHstFNummer());

		}
		else if ("U".equals(invoiceProcess.getSoortXML())) {
			UBL20Helper xmlHelper = new UBL20Helper(connection);
			xml = xmlHelper.getXMLAsByteArray( invoiceProcess.getAdministratie() , historischeFactuur.getHstFNummer());
		}
		else if ("D".equals(invoiceProcess.getSoortXML())) {
    	UBL20Helper xmlHelper = new UBL20Helper(connection);
    	xml = xmlHelper.getXMLAsByteArray( invoiceProcess.getAdministratie() , historischeFactuur.getHstFNummer());
    }
		else if ("V".equals(invoiceProcess.getSoortXML())) {
			PeppolConnectionHelper peppol = new PeppolConnectionHelper(historischeFactuur, invoiceProcess.getDataOmgeving());
			xml = peppol.chooseAndCreateUBL(connection);
		}

		return xml;
	}

}
