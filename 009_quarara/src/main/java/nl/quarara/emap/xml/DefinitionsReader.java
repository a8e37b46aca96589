package nl.quarara.emap.xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the fields of a kind of mapping definition of an application from the classpath file
 * nl/quarara/emap/xml/&lt;application&gt;/&lt;kind&gt;.xml: &lt;columns&gt; with a &lt;column name type length
 * precision import/&gt; per field, in the order the screens show them.
 */
public class DefinitionsReader {

	private static final String PATH = "nl/quarara/emap/xml/";
	private static HashMap cache = new HashMap();

	public static synchronized ColumnDefinition[] getColumnDefinitions(String kind, String application) throws Exception {
		String resource = PATH + application + "/" + kind + ".xml";
		ColumnDefinition[] columnDefinitions = (ColumnDefinition[]) cache.get(resource);
		if (columnDefinitions != null) {
			return columnDefinitions;
		}
		InputStream inputStream = DefinitionsReader.class.getClassLoader().getResourceAsStream(resource);
		if (inputStream == null) {
			throw new Exception("No field definitions for " + kind + " (" + resource + ")");
		}
		ArrayList list = new ArrayList();
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
			NodeList columns = document.getElementsByTagName("column");
			for (int i = 0; i < columns.getLength(); i++) {
				Element column = (Element) columns.item(i);
				list.add(new ColumnDefinition(column.getAttribute("name"), column.getAttribute("type"), column.getAttribute("length"), column.getAttribute("precision"), column.getAttribute("import")));
			}
		} finally {
			inputStream.close();
		}
		columnDefinitions = (ColumnDefinition[]) list.toArray(new ColumnDefinition[list.size()]);
		cache.put(resource, columnDefinitions);
		return columnDefinitions;
	}
}
