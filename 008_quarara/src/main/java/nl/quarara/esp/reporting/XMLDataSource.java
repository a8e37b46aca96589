package nl.quarara.esp.reporting;

import java.io.File;
import java.util.Stack;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A DataSource over an XML file: keys and paths are XPath expressions, read from the current node
 * (at first the document, so a path begins with the root element's name, as AanmaningDataSource's
 * do; while the rows of a path are walked, the current row).
 */
public class XMLDataSource implements DataSource {

	private static final long serialVersionUID = 1L;

	private transient XPath xpath;

	private Stack stack = new Stack();

	public XMLDataSource(File file) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		stack.push(new Entry("", document));
	}

	public Object getValue(String key) throws Exception {
		return getValue(((Entry)stack.peek()).getNode(), key);
	}

	/**
	 * @return the text of the XPath expression read from node ("" when it selects nothing)
	 */
	protected String getValue(Node node, String xpath) throws Exception {
		return getXPath().evaluate(xpath, node);
	}

	public boolean hasNext(String path) throws Exception {
		Entry entry = (Entry)stack.peek();
		if(path.equals(entry.path) && entry.nodes != null) {
			if(entry.next()) {
				return true;
			}
			stack.pop();
			return false;
		}
		NodeList nodes = (NodeList)getXPath().evaluate(path, entry.getNode(), XPathConstants.NODESET);
		Entry newEntry = new Entry(path, nodes);
		if(newEntry.next()) {
			stack.push(newEntry);
			return true;
		}
		return false;
	}

	private XPath getXPath() {
		if(xpath == null) {
			xpath = XPathFactory.newInstance().newXPath();
		}
		return xpath;
	}

	private static class Entry {
		String path;

		NodeList nodes;

		Node node;

		int index = -1;

		Entry(String path, Node node) {
			this.path = path;
			this.node = node;
		}

		Entry(String path, NodeList nodes) {
			this.path = path;
			this.nodes = nodes;
		}

		Node getNode() {
			return nodes == null ? node : nodes.item(index);
		}

		boolean next() {
			if(nodes == null || index + 1 >= nodes.getLength()) {
				return false;
			}
			index++;
			return true;
		}
	}
}
