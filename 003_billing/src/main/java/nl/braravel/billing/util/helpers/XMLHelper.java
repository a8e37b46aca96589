package nl.braravel.billing.util.helpers;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Writes DOM documents as UTF-8 XML text and reads XML text into documents.
 */
public class XMLHelper {

	public static byte[] getXMLAsByteArray(Document document) throws Exception {
		return getXMLAsByteArray(document, true);
	}

	/**
	 * The document as UTF-8 bytes, indented when asked.
	 */
	public static byte[] getXMLAsByteArray(Document document, boolean indent) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		getTransformer(indent).transform(new DOMSource(asWritten(document)), new StreamResult(out));
		return out.toByteArray();
	}

	public static String getXMLAsString(Document document) throws Exception {
		StringWriter writer = new StringWriter();
		getTransformer(true).transform(new DOMSource(asWritten(document)), new StreamResult(writer));
		return writer.toString();
	}

	/**
	 * Parses the text; text that is no well-formed XML throws.
	 */
	public static Document parseStringToDocument(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * The document as it is written: a root made without a namespace (createDocument(null, name,
	 * null)) that declares the namespaces of the document in its xmlns attributes is written as a
	 * plain element, so that those declarations hold (else the writer would put the root in no
	 * namespace).
	 */
	private static Document asWritten(Document document) throws Exception {
		Element root = document.getDocumentElement();
		if (root == null || root.getLocalName() == null || root.getNamespaceURI() != null || !root.hasAttribute("xmlns")) {
			return document;
		}
		Document copy = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element plain = copy.createElement(root.getTagName());
		copy.appendChild(plain);
		NamedNodeMap attributes = root.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			plain.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
			plain.appendChild(copy.importNode(child, true));
		}
		return copy;
	}

	private static Transformer getTransformer(boolean indent) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
		return transformer;
	}
}
