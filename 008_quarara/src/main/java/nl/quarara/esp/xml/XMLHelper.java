/*
 * Converts between XML text, DOM trees, bytes and files, and looks up elements in a DOM tree.
 * Parsing goes through XMLFactory.getBuilder, and every serialising method hands the work to
 * DOMWriter, which writes into a file, a StringWriter or a ByteArrayOutputStream. The lookups come
 * in two kinds. getChildNode, hasChild, childCount and getElements scan only direct children.
 * getFirstElement, getNamedChildElements and getFirstNamedChildElement use getElementsByTagName
 * and so search every descendant. All methods are static and no state is kept between calls.
 */
package nl.quarara.esp.xml;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLHelper
{
	/**
	 * Errors are printed and swallowed, including a file that cannot be opened for writing, so the
	 * caller gets no sign that nothing was written.
	 */
	public static void writeDocumenttoFile(Document doc, File file, String doctype)
	{
		try
		{
			// DOMWriter flushes after printing; the file writer is not closed here. The doctype
			// argument is not used.
			DOMWriter writer = new DOMWriter(new FileWriter(file), true, true, 3);
			writer.print(doc);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the first direct child whose node name equals childName, or null when none matches;
	 * deeper descendants are not searched. Element node names are qualified names, so a prefixed
	 * element such as ns:item needs the prefix in childName.
	 */
	public static Node getChildNode(Node parentNode, String childName)
	{
		Node childNode = null;
		NodeList childrenNodes = parentNode.getChildNodes();
		for (int x = 0; x < childrenNodes.getLength(); x++)
		{
			Node currentNode = childrenNodes.item(x);
			if (currentNode.getNodeName().equals(childName))
			{
				childNode = currentNode;
				break;
			}
		}
		return childNode;
	}

	public static Document parseStringToDocument(String string) throws SAXException, IOException
	{
		// Uses a builder that is neither namespace-aware nor validating.
		return parseStringToDocument(string, false, false);
	}

	public static Document parseStringToDocument(String string, boolean namespaceAware, boolean validating) throws SAXException, IOException
	{
		StringReader sr = new StringReader(string);
		DocumentBuilder db = XMLFactory.getBuilder(namespaceAware, validating);
		// Malformed text is not caught here and reaches the caller as a SAXException from parse.
		return db.parse(new InputSource(sr));
	}

	/*
	 * PRINTING
	 */
	public static void print(Node node) throws IOException
	{
		print(node, true, 3);
	}

	/**
	 * Unlike the parseToString variants, a failure here is printed and swallowed instead of
	 * rethrown.
	 */
	public static void print(Node node, boolean indent, int indention) throws IOException
	{
		try
		{
			DOMWriter writer = new DOMWriter(true, indent, indention);
			writer.print(node);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static String parseToString(Document doc)
	{
		// The cast selects parseToString(Node), so a document is written with the same indent
		// arguments (true, 3) as any other node, with no explicit encoding.
		return parseToString((Node) doc);
	}

	public static String parseToStringISO8859(Document doc)
	{
		try
		{
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			DOMWriter writer = new DOMWriter(stream, true, true, 3, "ISO-8859-1");
			writer.print(doc);
			// The bytes are decoded with the same ISO-8859-1 they were written in.
			return stream.toString("ISO-8859-1");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * stream.toString throws UnsupportedEncodingException for an encoding name the JVM does not
	 * know, and the catch below rethrows it wrapped in a RuntimeException.
	 */
	public static String parseToString(Document doc, String encoding)
	{
		try
		{
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			DOMWriter writer = new DOMWriter(stream, true, true, 3, encoding);
			writer.print(doc);
			return stream.toString(encoding);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public static byte[] parseToByteArray(Document doc)
	{
		// getBytes() without a charset encodes with the JVM's default charset.
		return parseToString(doc).getBytes();
	}

	public static byte[] parseToByteArray(Node node)
	{
		return parseToString(node).getBytes();
	}

	public static byte[] parseToByteArray(Node node, boolean indent, int indention)
	{
		return parseToString(node, indent, indention).getBytes();
	}

	public static String parseToString(Node node)
	{
		return parseToString(node, true, 3);
	}

	public static String parseToString(Node node, boolean indent, int indention)
	{
		try
		{
			StringWriter sw = new StringWriter();

			// A StringWriter collects characters, so no byte encoding is applied until a caller
			// such as parseToByteArray converts the result.
			DOMWriter writer = new DOMWriter(sw, true, indent, indention);
			writer.print(node);
			return sw.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Gets the first element that matches elementName and has an attribute
	 * attributeName equal to attributeValue
	 * 
	 */
	public static Element getFirstElement(Element parent, String elementName, String attributeName, String attributeValue)
	{
		// getElementsByTagName returns matching descendants at any depth in document order, so the
		// first hit may sit several levels below parent; the cast holds because that list contains
		// only elements.
		NodeList nodeList = parent.getElementsByTagName(elementName);
		Element element = null;
		for (int x = 0; x < nodeList.getLength(); x++)
		{
			if (((Element) nodeList.item(x)).getAttribute(attributeName).equals(attributeValue))
			{
				element = (Element) nodeList.item(x);
				break;
			}
		}
		return element;
	}

	public static Element getFirstNamedChildElement(Element element, String childName)
	{
		Element firstElement = null;
		// The result is the first descendant named childName in document order, or null when there
		// is none.
		Element[] elements = getNamedChildElements(element, childName);

		if (elements != null && elements.length > 0)
		{
			firstElement = elements[0];
		}

		return firstElement;
	}

	public static Element[] getElementsWithAttributeValue(NodeList nodeList, String attributeName, String attributeValue)
	{
		Vector vector = new Vector();

		// A null list yields an empty array, never null.
		if (nodeList != null)
		{
			for (int x = 0; x < nodeList.getLength(); x++)
			{
				// A NodeList can hold text, comment and other nodes; only elements are cast and
				// tested, and the rest are skipped.
				if (nodeList.item(x).getNodeType() == Node.ELEMENT_NODE)
				{
					if (((Element) nodeList.item(x)).getAttribute(attributeName).equals(attributeValue))
					{
						vector.add((Element) nodeList.item(x));
					}
				}
			}
		}

		return (Element[]) vector.toArray(new Element[vector.size()]);
	}

	public static Element[] getElementsWithAttributeValue(Element[] elements, String attributeName, String attributeValue)
	{
		Vector vector = new Vector();

		// A null array yields an empty array; a null entry inside a non-null array throws
		// NullPointerException at getAttribute.
		if (elements != null)
		{
			for (int x = 0; x < elements.length; x++)
			{
				if (elements[x].getAttribute(attributeName).equals(attributeValue))
				{
					vector.add(elements[x]);
				}
			}
		}

		return (Element[]) vector.toArray(new Element[vector.size()]);
	}

	/**
	 * Collects every descendant element with tag childName, at any depth and in document order,
	 * not only direct children; a null element yields an empty array.
	 */
	public static Element[] getNamedChildElements(Element element, String childName)
	{
		Vector vector = new Vector();
		NodeList nodeList = null;

		if (element != null)
		{
			nodeList = element.getElementsByTagName(childName);

			if (nodeList.getLength() > 0)
			{
				for (int x = 0; x < nodeList.getLength(); x++)
				{
					if (nodeList.item(x).getNodeType() == Node.ELEMENT_NODE)
					{
						vector.add((Element) nodeList.item(x));
					}
				}
			}
		}

		return (Element[]) vector.toArray(new Element[vector.size()]);
	}

	/**
	 * Tells whether el has a direct child node with the given name.
	 * 
	 * Not recursive.
	 * 
	 */
	public static boolean hasChild(Element el, String name)
	{
		boolean ret = false;

		NodeList nodeList = el.getChildNodes();
		for (int x = 0; x < nodeList.getLength(); x++)
		{
			// Text nodes are named "#text" in DOM, so passing that name matches whitespace between
			// elements as well.
			if (nodeList.item(x).getNodeName().equals(name))
			{
				ret = true;
				break;
			}
		}
		return ret;
	}

	public static int childCount(Element el, String name)
	{
		int count = 0;

		// Only direct children count: for <a><b/><c><b/></c><b/></a> and name "b" the result is 2,
		// because the b inside c is not a direct child.
		NodeList nodeList = el.getChildNodes();
		for (int x = 0; x < nodeList.getLength(); x++)
		{
			if (nodeList.item(x).getNodeName().equals(name))
			{
				count++;
			}
		}
		return count;
	}

	public static Document newiso_8859_1Document(String root) throws SAXException, IOException
	{
		// Builds the document by parsing a text template: root "config" gives the XML declaration
		// followed by <config></config>, so the document's single root is an empty config element.
		// A root that is not a valid element name makes the parse fail with a SAXException.
		return XMLHelper.parseStringToDocument("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?><" + root + "></" + root + ">"); //$NON-NLS-2$ //$NON-NLS-3$
	}

	public static Document newiso_8859_1Document() throws SAXException, IOException
	{
		// Builds an empty document that has no root element yet.
		return XMLFactory.getBuilder(false, false).newDocument();
	}

	public static Element[] getElements(Document document, Element parent)
	{
		// A null parent gives an empty array rather than an exception.
		if (parent == null)
		{
			return new Element[0];
		}

		NodeList nodeList = parent.getChildNodes();

		ArrayList children = new ArrayList();

		for (int i = 0; i < nodeList.getLength(); i++)
		{
			Node n = nodeList.item(i);
			// The instanceof test drops text, comment and processing-instruction children, so the
			// result holds direct child elements only, in document order.
			if (n instanceof Element)
			{
				children.add((Element) nodeList.item(i));
			}
		}

		Element ret[] = new Element[children.size()];
		Iterator it = children.iterator();

		// ret has exactly children.size() slots, so the iterator fills it completely with no gaps.
		for (int i = 0; it.hasNext(); i++)
		{
			ret[i] = (Element) it.next();
		}

		return ret;
	}
}
