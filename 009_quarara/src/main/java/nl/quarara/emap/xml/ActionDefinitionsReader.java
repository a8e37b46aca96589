/*
 * Loads every kind of mapping definition from one XML resource on first use and keeps the list for
 * as long as the class is loaded. Lookups are answered from that list, either by application and
 * form or by exact name. Both public lookups go through the synchronized loader, so the file is
 * parsed at most once per successful load.
 */
package nl.quarara.emap.xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the kinds of mapping definitions from the classpath file
 * nl/quarara/emap/xml/ActionDefinitions.xml: an &lt;actionDefinition name application extensions
 * options/&gt; per kind, the extensions and options separated by commas.
 */
public class ActionDefinitionsReader {

	private static final String RESOURCE = "nl/quarara/emap/xml/ActionDefinitions.xml";
	private static ArrayList actionDefinitions = null;

	/**
	 * Synchronized so that two first callers do not both parse the file. The cache is assigned
	 * only after a complete parse, so a failed parse leaves it null and the next call tries again.
	 */
	private static synchronized ArrayList getAll() throws Exception {
		if (actionDefinitions != null) {
			return actionDefinitions;
		}
		InputStream inputStream = ActionDefinitionsReader.class.getClassLoader().getResourceAsStream(RESOURCE);
		if (inputStream == null) {
			// A missing resource is reported as an exception, not as an empty list.
			throw new Exception(RESOURCE + " not found");
		}
		ArrayList list = new ArrayList();
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
			NodeList nodes = document.getElementsByTagName("actionDefinition");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				list.add(new ActionDefinition(element.getAttribute("name"), element.getAttribute("application"), split(element.getAttribute("extensions")),
						split(element.getAttribute("options"))));
			}
		} finally {
			// The stream is closed whether or not parsing succeeds.
			inputStream.close();
		}
		actionDefinitions = list;
		return actionDefinitions;
	}

	/**
	 * Turns "SendCSV, RetrieveCSV" into {"SendCSV", "RetrieveCSV"}. An absent attribute, for which
	 * DOM's getAttribute returns an empty string, or a blank one gives an empty set. Repeated
	 * words collapse into one entry.
	 */
	private static HashSet split(String value) {
		HashSet set = new HashSet();
		if (value != null && value.trim().length() > 0) {
			String[] parts = value.split(",");
			for (int i = 0; i < parts.length; i++) {
				set.add(parts[i].trim());
			}
		}
		return set;
	}

	/**
	 * The kinds of an application offered in the given form (e.g. "SendCSV").
	 */
	public static ActionDefinition[] getActionDefinitions(String application, String actionExtension) throws Exception {
		ArrayList result = new ArrayList();
		for (Iterator iterator = getAll().iterator(); iterator.hasNext();) {
			ActionDefinition actionDefinition = (ActionDefinition) iterator.next();
			// The application is matched ignoring case ("fakfis" finds FAKFIS), while the form is
			// matched exactly. The result keeps file order and is an empty array when nothing
			// matches.
			if (actionDefinition.getApplication().equalsIgnoreCase(application) && actionDefinition.hasExtension(actionExtension)) {
				result.add(actionDefinition);
			}
		}
		return (ActionDefinition[]) result.toArray(new ActionDefinition[result.size()]);
	}

	/**
	 * The kind with the given name, null when there is none.
	 */
	public static ActionDefinition getActionDefinition(String name) throws Exception {
		for (Iterator iterator = getAll().iterator(); iterator.hasNext();) {
			ActionDefinition actionDefinition = (ActionDefinition) iterator.next();
			// The name match is exact and case-sensitive; if names repeat, the first one in file
			// order wins.
			if (actionDefinition.getName().equals(name)) {
				return actionDefinition;
			}
		}
		return null;
	}
}
