package nl.braravel.billing.util.helpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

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
		getTransformer(indent).transform(new DOMSource(document), new StreamResult(out));
		return out.toByteArray();
	}

	public static String getXMLAsString(Document document) throws Exception {
		StringWriter writer = new StringWriter();
		getTransformer(true).transform(new DOMSource(document), new StreamResult(writer));
		return writer.toString();
	}

	/**
	 * Parses the text; text that is no well-formed XML throws.
	 */
	public static Document parseStringToDocument(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	private static Transformer getTransformer(boolean indent) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
		return transformer;
	}
}
