/*
 * Holds one translation table, a header bean plus a list of line beans, and moves it to and from
 * XML. save builds a translationtable root carrying the header's description, default value and
 * zeroesBlancs flag, with one line element per entry, and writes it under the Export folder.
 * importMapping parses such a document and replaces both fields. checkDescription asks
 * TranslateDefinitionHelper until it finds an unused description for an imported table.
 */
package nl.quarara.emap.export;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import nl.quarara.emap.adapters.TranslateDefinitionHelper;
import nl.quarara.emap.db.TranslateDefinitionDataBean;
import nl.quarara.emap.db.TranslateDefinitionLineDataBean;
import nl.quarara.emap.properties.ApplicationProperty;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A translation table as an XML file: save writes it into the Export folder of the file root,
 * importMapping reads one back.
 */
public class TranslationExport {

	private TranslateDefinitionDataBean translateDefinitionDataBean;
	/**
	 * Must hold only TranslateDefinitionLineDataBean objects, because save casts each element.
	 */
	private ArrayList translateDefinitionLineDataBean = new ArrayList();

	public TranslateDefinitionDataBean getTranslateDefinitionDataBean() {
		return translateDefinitionDataBean;
	}

	public void setTranslateDefinitionDataBean(TranslateDefinitionDataBean bean) {
		translateDefinitionDataBean = bean;
	}

	public ArrayList getTranslateDefinitionLineDataBean() {
		return translateDefinitionLineDataBean;
	}

	public void setTranslateDefinitionLineDataBean(ArrayList lines) {
		translateDefinitionLineDataBean = lines;
	}

	/**
	 * Writes the table to Export/&lt;name&gt;.xml (characters that a file name cannot hold become
	 * '_') and returns the file.
	 */
	public File save(String name) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = document.createElement("translationtable");
		// The header bean must be set before save is called; a null header throws a
		// NullPointerException here.
		root.setAttribute("description", translateDefinitionDataBean.getDescription());
		root.setAttribute("defaultValue", translateDefinitionDataBean.getDefaultValue());
		root.setAttribute("zeroesBlancs", String.valueOf(translateDefinitionDataBean.getZeroesBlancs()));
		document.appendChild(root);
		// Lines are written in list order; their sequence values are copied as attributes, not
		// used for ordering.
		for (int i = 0; i < translateDefinitionLineDataBean.size(); i++) {
			TranslateDefinitionLineDataBean line = (TranslateDefinitionLineDataBean) translateDefinitionLineDataBean.get(i);
			Element element = document.createElement("line");
			element.setAttribute("sequence", String.valueOf(line.getSequence()));
			element.setAttribute("from", line.getFrom());
			element.setAttribute("to", line.getTo());
			element.setAttribute("type", line.getType());
			root.appendChild(element);
		}
		File folder = new File(ApplicationProperty.getInstance().getFileRootPath(), "Export");
		// The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
		// below fails instead.
		folder.mkdirs();
		// For example, " Land codes " becomes "Land_codes.xml". Different names can clean to the
		// same file name, and an existing file is overwritten.
		File file = new File(folder, name.trim().replaceAll("[^A-Za-z0-9_.-]", "_") + ".xml");
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		OutputStream out = new FileOutputStream(file);
		try {
			transformer.transform(new DOMSource(document), new StreamResult(out));
		} finally {
			out.close();
		}
		return file;
	}

	/**
	 * Reads a table that save wrote.
	 */
	public void importMapping(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Any document containing a DOCTYPE declaration is rejected by the parser rather than
		// read.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document document = factory.newDocumentBuilder().parse(in);
		Element root = document.getDocumentElement();
		translateDefinitionDataBean = new TranslateDefinitionDataBean();
		translateDefinitionDataBean.setDescription(root.getAttribute("description"));
		translateDefinitionDataBean.setDefaultValue(root.getAttribute("defaultValue"));
		// Only the exact text "true" sets the flag; a missing attribute reads as "" and gives
		// false.
		translateDefinitionDataBean.setZeroesBlancs("true".equals(root.getAttribute("zeroesBlancs")));
		// If a later line fails to parse, the header has already been replaced and the line list
		// is left partly filled.
		translateDefinitionLineDataBean = new ArrayList();
		// Finds line elements at any depth, in document order.
		NodeList lines = root.getElementsByTagName("line");
		for (int i = 0; i < lines.getLength(); i++) {
			Element element = (Element) lines.item(i);
			TranslateDefinitionLineDataBean line = new TranslateDefinitionLineDataBean();
			// A missing or non-numeric sequence attribute throws NumberFormatException.
			line.setSequence(Integer.parseInt(element.getAttribute("sequence")));
			line.setFrom(element.getAttribute("from"));
			line.setTo(element.getAttribute("to"));
			line.setType(element.getAttribute("type"));
			translateDefinitionLineDataBean.add(line);
		}
	}

	/**
	 * A description for an imported table whose description is taken, one that no table has:
	 * " (import)" added, or " (import 2)", " (import 3)", ... while that is taken too; the
	 * description is cut where the name would not fit the column (100 characters).
	 */
	public String checkDescription(String description) throws Exception {
		String name = fit(description, " (import)");
		// Counting starts at 2 and has no upper bound; it stops only when the helper reports the
		// name as free.
		for (int i = 2; TranslateDefinitionHelper.newDescriptionAlreadyExists(name); i++)
			name = fit(description, " (import " + i + ")");
		return name;
	}

	private static String fit(String description, String suffix) {
		String name = description.trim();
		// The text is cut to leave room for the suffix: a 95-character description with "
		// (import)" (9 characters) keeps 91 characters, giving 100 in total. The second trim drops
		// a space left at the cut.
		return name.substring(0, Math.min(name.length(), 100 - suffix.length())).trim() + suffix;
	}
}
