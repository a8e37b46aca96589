/*
 * Turns a stored historical invoice into XML bytes, either by building its own DOM tree or by
 * handing the work to UBL20Helper or IngisHelper, depending on a send code or an InvoiceProcess
 * setting. getXMLDocument reads the header, its lines, VAT lines, closing text and up to three
 * address records. It writes each persisted field as a child element by calling the matching
 * getter through MethodInvoker. The field names come from static sets that are filled on first
 * construction and shared by all instances. The Gegevenssoort, SoortXML and Print values are
 * instance state set by the InvoiceProcess overload for type "S", so they stay on the instance for
 * later calls.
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

public class BillingXMLHelper extends XMLHelper {
    /**
     * Written into the header as Gegevenssoort, and together with the next two fields read by
     * getXMLDocument; they change only in the "S" branch of the InvoiceProcess overload and keep
     * the last values for every later document built by this instance.
     */
    private String pVerst = "";
    private String soortXML = "";
    private String print;
    /**
     * Each set holds the FieldMeta names of one persisted record type and decides which child
     * elements that record gets; they stay null until the first instance is constructed.
     */
    static Set<String> factuurAttributes;
    static Set<String> factuurregelAttributes;
    static Set<String> btwregelAttributes;
    static Set<String> nawAttributes;
    // Amounts stored in alphabetic form; converted to numeric values on output
    static Set<String> maskedAttributes = new HashSet<String>(Arrays
        .asList(new String[] {
            "hstFRelatieKortingOpg",
            "hstFFaktuurKortingOpg",
            "hstFGoederenBedragOpg",
            "hstFGoedBedrExclBTW" }));

    static Set<String> extraAttributes;

    /**
     * Only the first construction reads the metadata; the null check on factuurAttributes alone
     * guards all four sets, because they are always assigned together.
     */
    public BillingXMLHelper() {
        if (factuurAttributes == null) {
            factuurAttributes = getAttributes(HistorieFactuurkopManagerFactory
                .getInstance().getAttributes());
            factuurregelAttributes = getAttributes(HistorieFactuurregelManagerFactory
                .getInstance().getAttributes());
            btwregelAttributes = getAttributes(HistorieBTWManagerFactory
                .getInstance().getAttributes());
            nawAttributes = getAttributes(HistorieNAWManagerFactory
                .getInstance().getAttributes());
        }

    }

    /**
     * Keeps only FieldMeta entries and drops other metadata; duplicate names collapse into one.
     * The HashSet has no order, so child elements in the XML follow hash order, not metadata
     * order.
     */
    public static Set getAttributes(AttributeMeta[] meta) {
        Set set = new HashSet();
        for (int i = 0; i < meta.length; i++) {
            if (meta[i] instanceof FieldMeta)
                set.add(meta[i].getName());
        }
        return set;
    }

    /**
     * Null and blank values add nothing, so an empty string never produces an attribute; stored
     * values are trimmed, e.g. " 12 " is stored as "12".
     */
    public void addAttribute(Element el, String name, String value) {
        if (value != null && value.trim().length() > 0) {
            el.setAttribute(name, value.trim());
        }
    }

    public byte[] getXMLAsByteArray(HistorieFactuurkop factuur)
        throws Exception {
        return getXMLAsByteArray(getXMLDocument(factuur), false);
    }

    /**
     * Looks the header up by its composite key of administration number and historical invoice
     * number, then builds the same document as the overload above.
     */
    public byte[] getXMLAsByteArray(String administratie,
                                    String historischeFactuurnummer)
        throws Exception {
        HistorieFactuurkopPK key = new HistorieFactuurkopPK();
        key.setAdmAdministratieNummer(administratie);
        key.setHstFNummer(historischeFactuurnummer);

        HistorieFactuurkop factuur = HistorieFactuurkopManagerFactory
            .getInstance().findByPrimaryKey(key);
        return getXMLAsByteArray(getXMLDocument(factuur), false);
    }

    /**
     * Chooses the format by send code, ignoring case: X1 or P1 gives this class's own XML, X3 or
     * P3 goes through UBL20Helper, and any other code, null included, returns null; e.g. "p3"
     * takes the UBL20Helper branch. The two tests cover disjoint codes, so at most one assigns
     * xml.
     */
    public byte[] getXMLAsByteArray(BillingConnection connection,
                                    String admAdministratieNummer,
                                    String hstFNummer, String codeVerzenden)
        throws Exception {
        byte[] xml = null;
        HistorieFactuurkopPK key = new HistorieFactuurkopPK();
        key.setAdmAdministratieNummer(admAdministratieNummer);
        key.setHstFNummer(hstFNummer);

        HistorieFactuurkopManagerFactory.getInstance().findByPrimaryKey(key);

        if ("X1".equalsIgnoreCase(codeVerzenden)
            || "P1".equalsIgnoreCase(codeVerzenden)) {
            xml = getXMLAsByteArray(admAdministratieNummer, hstFNummer);
        }
        if ("X3".equalsIgnoreCase(codeVerzenden)
            || "P3".equalsIgnoreCase(codeVerzenden)) {
            UBL20Helper xmlHelper = new UBL20Helper(connection);
            xml = xmlHelper.getXMLAsByteArray(admAdministratieNummer,
                hstFNummer);
        }
        return xml;
    }

    /**
     * Builds the tree in a fixed order under the root factuur: factuurkop, then each factuurregel
     * with its tekstblok right after it, then the btwregel elements, the optional sluittekst and
     * the three address blocks. The root is attached to the document only at the end.
     */
    public Document getXMLDocument(HistorieFactuurkop factuur)
        throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = dbf.newDocumentBuilder();
        Document xmlDocument = builder.newDocument();
        Element factuurElement = xmlDocument.createElement("factuur");

        // // First factuur level
        Element factuurkopElement = xmlDocument.createElement("factuurkop");
        for (String attributeName : factuurAttributes) {
            appendChild(xmlDocument, factuur, attributeName, factuurkopElement);
        }

        // Add factuurkop to factureElement
        factuurElement.appendChild(factuurkopElement);

        // These three header children are always added, even when their values are empty, unlike
        // record fields, which appendChild drops when blank.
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
        Element elp = xmlDocument
            .createElement("Print");
        elp.appendChild(xmlDocument.createTextNode(sbp.toString()));

        factuurkopElement.appendChild(elp);

        // ** Factuurregels
        Collection factuurregels = factuur
            .getHistorieFactuurregelCollection(QueryFactory.create());
        Iterator iterator = factuurregels.iterator();
        while (iterator.hasNext()) {
            HistorieFactuurregel factuurregel = (HistorieFactuurregel) iterator
                .next();
            Element factuurregelElement = xmlDocument
                .createElement("factuurregel");
            for (String attributeName : factuurregelAttributes) {
                appendChild(xmlDocument, factuurregel, attributeName,
                    factuurregelElement);
            }
            factuurElement.appendChild(factuurregelElement);

            // Only lines whose soort regel is "#" carry a text block; it becomes a sibling
            // tekstblok under the root, placed directly after its line, not inside the
            // factuurregel element.
            if ("#".equals(factuurregel.getHstRSoortRegel())) {
                String tekstblok = HistorischeFactuurHelper
                    .getHistorieTekstblokAsString(factuur, factuurregel);

                if (tekstblok != null && tekstblok.trim().length() > 0) {
                    // The CDATA markers go into a plain text node, so the DOM keeps them as
                    // characters and a serializer escapes their angle brackets; main reverses that
                    // escaping with unescapeStringValue before printing.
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

        // // BTW regels
        Collection btwregels = factuur
            .getHistorieBTWCollection(QueryFactory.create());
        Iterator btwIterator = btwregels.iterator();
        while (btwIterator.hasNext()) {
            HistorieBTW btwregel = (HistorieBTW) btwIterator.next();
            Element btwregelElement = xmlDocument.createElement("btwregel");
            for (String attributeName : btwregelAttributes) {
                appendChild(xmlDocument, btwregel, attributeName,
                    btwregelElement);
            }
            factuurElement.appendChild(btwregelElement);
        }

        // The closing text gets the same markers-in-a-text-node treatment and is left out when
        // null or blank.
        String sluittekst = HistorischeFactuurHelper
            .getHistorieSluittekstregelsVoorPDF(factuur);
        if (sluittekst != null && sluittekst.trim().length() > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("<![CDATA[");
            sb.append(sluittekst);
            sb.append("]]>");

            Element el = xmlDocument.createElement("sluittekst");
            el.appendChild(xmlDocument.createTextNode(sb.toString()));
            factuurElement.appendChild(el);
        }

        // Address kinds V, F and G become verzendadres, factuuradres and goederenadres; a kind
        // without a stored record yields null here and so no element.
        appendNAWElement(xmlDocument, factuurElement, getHistorieNAWGegevens(
            "V", factuur), "verzendadres");
        appendNAWElement(xmlDocument, factuurElement, getHistorieNAWGegevens(
            "F", factuur), "factuuradres");
        appendNAWElement(xmlDocument, factuurElement, getHistorieNAWGegevens(
            "G", factuur), "goederenadres");

        xmlDocument.appendChild(factuurElement);

        return xmlDocument;
    }

    private void appendNAWElement(Document xmlDocument, Element factuurElement,
                                  HistorieNAW naw, String soortAdres)
        throws Exception {
        if (naw != null) {
            Element nawElement = xmlDocument.createElement(soortAdres);
            for (String attributeName : nawAttributes) {
                appendChild(xmlDocument, naw, attributeName, nawElement);
            }
            factuurElement.appendChild(nawElement);
        }
    }

    /**
     * Gets the value by calling the getter named after the attribute through MethodInvoker and
     * makes it text with String.valueOf; blank text adds no element. Names in maskedAttributes are
     * converted with Formathelper.getLongFromAlpabeticAmount first, and the element is named after
     * the attribute itself.
     */
    private void appendChild(Document doc, Object obj, String attributeName,
                             Element element)
        throws Exception {
        String value = String.valueOf(MethodInvoker.invokeGetter(obj,
            attributeName));

        if (value != null && value.trim().length() > 0) {
            Element el = doc.createElement(attributeName);
            if (BillingXMLHelper.maskedAttributes.contains(attributeName)) {
                value = String.valueOf(Formathelper
                    .getLongFromAlpabeticAmount(value));
            }
            el.appendChild(doc.createTextNode(value.trim()));
            element.appendChild(el);
        }
    }

    /**
     * Uses regular expressions, but none of these patterns has special characters, so they match
     * literally; "&amp;" goes first, so "&amp;lt;" ends as "<".
     */
    private String unescapeStringValue(String value) {
        value = value.replaceAll("&amp;", "&");
        value = value.replaceAll("&lt;", "<");
        value = value.replaceAll("&gt;", ">");
        value = value.replaceAll("&quot;", "\"");
        return value;
    }

    /**
     * Manual run for one fixed administration and invoice number: sets the default database, loads
     * the header, prints the unescaped XML and ends the JVM with System.exit.
     */
    public static void main(String[] args)
        throws Exception {
        BillingXMLHelper xmlHelper = new BillingXMLHelper();
       VerzorgingsgebiedDBData dbData = new VerzorgingsgebiedDBData("as400.example",
                "FAKTBI1B", "demo_user", "<password>");
        DBPersistenceManager.setDefaultDataBase(dbData);

        HistorieFactuurkopPK factuurKey = new HistorieFactuurkopPK();
        factuurKey.setAdmAdministratieNummer("ALBRR");
        factuurKey.setHstFNummer("000004878");

        HistorieFactuurkop factuur = HistorieFactuurkopManagerFactory
            .getInstance().findByPrimaryKey(factuurKey);

        System.out.println(xmlHelper.unescapeStringValue(getXMLAsString(xmlHelper
            .getXMLDocument(factuur))));
        System.exit(0);
    }

    /**
     * Prefers the long description when it is not blank; otherwise joins description 1 with a
     * non-blank description 2 without a separator, e.g. "Huur " and "mei" give "Huur mei". The
     * long description must not be null, because trim is called on it without a check; the result
     * is trimmed.
     */
    public String getDescription(HistorieFactuurregel factuurregel)
        throws Exception {
        String description;
        if (factuurregel.getHstROmschrijvingLang().trim().length() > 0) {
            description = factuurregel.getHstROmschrijvingLang();
        } else {
            description = factuurregel.getHstROmschrijving1();
            if (factuurregel.getHstROmschrijving2() != null
                && factuurregel.getHstROmschrijving2().trim().length() > 0) {
                description += factuurregel.getHstROmschrijving2();
            }
        }
        return description.trim();
    }

    /**
     * Builds the address key from the header's administration and invoice number plus the kind
     * code. A FinderException is logged at info level for V, F or G and returns null, and a
     * not-found unknown kind returns null without logging; other exceptions propagate.
     */
    protected HistorieNAW getHistorieNAWGegevens(String soort,
                                                 HistorieFactuurkop factuur)
        throws Exception {
        HistorieNAWPK nawKey = new HistorieNAWPK();
        nawKey.setAdmAdministratieNummer(factuur.getAdmAdministratieNummer());
        nawKey.setHstFNummer(factuur.getHstFNummer());
        HistorieNAW naw = null;

        nawKey.setHstNSoortVGF(soort);
        try {
            naw = (HistorieNAW) HistorieNAWManagerFactory.getInstance()
                .findByPrimaryKey(nawKey);
        } catch (FinderException e) {
            if ("V".equals(soort)) {
                Log.info("Verzendadres niet gevonden");
            } else if ("F".equals(soort)) {
                Log.info("Factuuradres niet gevonden");
            } else if ("G".equals(soort)) {
                Log.info("Goederenadres niet gevonden");
            }
        }
        return naw;
    }

    /**
     * Dispatches on the process's SoortXML: "I" goes to IngisHelper, "S" builds this class's own
     * XML, "U" and "D" both go to UBL20Helper, and any other value returns null. The
     * administration comes from the process and the invoice number from the header.
     */
    public byte[] getXMLAsByteArray(BillingConnection connection,
                                    HistorieFactuurkop historischeFactuur,
                                    InvoiceProcess invoiceProcess)
        throws Exception {
        byte[] xml = null;
        if ("I".equals(invoiceProcess.getSoortXML())) {
            IngisHelper xmlHelper = new IngisHelper(connection, invoiceProcess);
            xml = xmlHelper.getXMLAsByteArray(invoiceProcess.getAdministratie(),
                historischeFactuur.getHstFNummer());
        } else if ("S".equals(invoiceProcess.getSoortXML())) {
            // These must be set before the nested call, because getXMLDocument reads them when it
            // writes the header.
            pVerst = invoiceProcess.getGegevensSoort();
            soortXML = invoiceProcess.getSoortXML();
            print = invoiceProcess.getFactuurAfdrukken();             
            xml = getXMLAsByteArray(invoiceProcess.getAdministratie(),
                historischeFactuur.getHstFNummer());

        } else if ("U".equals(invoiceProcess.getSoortXML())) {
            UBL20Helper xmlHelper = new UBL20Helper(connection);
            xml = xmlHelper.getXMLAsByteArray(invoiceProcess.getAdministratie(),
                historischeFactuur.getHstFNummer());
        } else if ("D".equals(invoiceProcess.getSoortXML())) {
            UBL20Helper xmlHelper = new UBL20Helper(connection);
            xml = xmlHelper.getXMLAsByteArray(invoiceProcess.getAdministratie(),
                historischeFactuur.getHstFNummer());
        }
        return xml;
    }
}
