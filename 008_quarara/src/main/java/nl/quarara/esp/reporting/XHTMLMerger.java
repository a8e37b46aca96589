/*
 * Parses an XHTML template into a DOM tree, fills it from a DataSource and writes it back as a
 * string. process parses and serializes, while merge walks the tree recursively. merge replaces
 * ${key} placeholders in text, CDATA and attribute values through the shared TextMerger, and it
 * expands each element that carries repeat. Because hasNext moves the DataSource's current row,
 * keys inside each repeated copy resolve against that row, so a copy must be merged right after
 * hasNext returns true.
 */
package nl.quarara.esp.reporting;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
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

/**
 * Merges data into an XHTML template (well-formed XML). In text and attribute values each ${key}
 * is replaced by its value (see TextMerger). An element with the attribute repeat="path" is written
 * once for every row of path in the DataSource (and left out when there are none); inside it the
 * keys are read from that row.
 */
public class XHTMLMerger implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String REPEAT = "repeat";

	private TextMerger textMerger = new TextMerger();

	public String process(DataSource dataSource, String xhtml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Stops the parser from fetching the external DTD named by a doctype; a
		// DocumentBuilderFactory implementation that does not recognise this attribute throws
		// IllegalArgumentException.
		factory.setAttribute("http://apache.org/xml/features/nonvalidating/load-external-dtd", Boolean.FALSE);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.parse(new ByteArrayInputStream(xhtml.getBytes("UTF-8")));
		merge(dataSource, document.getDocumentElement());

		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		// An identity transform of a DOM writes no doctype on its own, so the template's public
		// and system ids are passed on as output properties.
		if(document.getDoctype() != null) {
			if(document.getDoctype().getPublicId() != null) {
				transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, document.getDoctype().getPublicId());
			}
			if(document.getDoctype().getSystemId() != null) {
				transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, document.getDoctype().getSystemId());
			}
		}
		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(document), new StreamResult(writer));
		return writer.toString();
	}

	private void merge(DataSource dataSource, Node node) throws Exception {
		if(node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
			node.setNodeValue(textMerger.process(dataSource, node.getNodeValue()));
			return;
		}
		// Comments, processing instructions and other node types are left as they are.
		if(node.getNodeType() != Node.ELEMENT_NODE) {
			return;
		}
		NamedNodeMap attributes = node.getAttributes();
		for(int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			attribute.setNodeValue(textMerger.process(dataSource, attribute.getNodeValue()));
		}
		Node child = node.getFirstChild();
		while(child != null) {
			// The next sibling is taken first because copies are inserted before child and child
			// itself may be removed, so copies are never visited a second time.
			Node next = child.getNextSibling();
			if(child.getNodeType() == Node.ELEMENT_NODE && ((Element)child).hasAttribute(REPEAT)) {
				String path = ((Element)child).getAttribute(REPEAT);
				((Element)child).removeAttribute(REPEAT);
				// With three rows of path, three copies are inserted before the template element
				// in row order, each merged against its row, and then the template is removed;
				// with no rows only the removal happens.
				while(dataSource.hasNext(path)) {
					Node copy = child.cloneNode(true);
					node.insertBefore(copy, child);
					merge(dataSource, copy);
				}
				node.removeChild(child);
			} else {
				merge(dataSource, child);
			}
			child = next;
		}
	}
}
