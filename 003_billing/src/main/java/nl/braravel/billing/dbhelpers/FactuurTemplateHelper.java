/*
 * Manages invoice templates: it seeds the database with the templates shipped as HTML files in the
 * resources folder, lists the stored templates visible in the session's data environment, and
 * checks or deletes templates by name. Every listing call runs the seeding step first, so a
 * shipped template missing from the database gets the first free index and is inserted before the
 * collection is read.
 */
package nl.braravel.billing.dbhelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import nl.braravel.billing.ApplicationConstants;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.FactuurTemplateConnector;
import nl.braravel.billing.db.FactuurTemplate;
import nl.braravel.billing.db.FactuurTemplateDataBean;
import nl.braravel.billing.db.FactuurTemplateManagerFactory;
import nl.braravel.billing.util.helpers.BillingPathHelper;
import nl.braravel.billing.util.helpers.Filehelper;
import nl.quarara.jsql.QueryFactory;

public class FactuurTemplateHelper {
	/**
	 * Pairs of {search, replacement} applied in order: the encoded line feed becomes a real
	 * newline and the euro sign becomes its HTML entity. Each search string goes to
	 * String.replaceAll and is read as a regular expression, so a new entry containing characters
	 * such as . or $ must be quoted.
	 */
	private static final String[][] charMapping = { { "&#10;", "\n" },
			{ "\u20ac", "&#8364;" } };

	/**
	 * A null template text makes replaceAll throw a NullPointerException.
	 */
	public static String getTemplateString(FactuurTemplateDataBean factuurTemplateDataBean) throws IOException {
		String template = factuurTemplateDataBean.getTemplate();
		return replaceCharacters(template);
	}

	private static String replaceCharacters(String value) {
		for (int i = 0; i < charMapping.length; i++) {
			value = value.replaceAll(charMapping[i][0], charMapping[i][1]);
		}
		return value;
	}

	/**
	 * Each byte becomes the char with the same unsigned value (0 to 255), not a UTF-8 decoding, so
	 * a two-byte UTF-8 sequence yields two chars.
	 */
	public static String getStringFromByteArray(byte[] bytes) throws IOException {
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

		int length = bais.available();
		char[] chars = new char[length];
		byte[] buff = new byte[length];

		bais.read(buff);

		int i = 0;

		while (i < length) {
			// The 0xFF mask stops sign extension: byte -23 becomes char 233 instead of 65513.
			chars[i] = (char) (buff[i++] & 0x00FF);
		}

		return new String(chars);
	}

	public static Collection getAllFactuurTemplates() throws Exception {
		// Voeg defaulttemplates toe aan de database
		ArrayList dataBeans = getFactuurTemplateDataBeansFromResources();

		Iterator iterator = dataBeans.iterator();
		while (iterator.hasNext()) {
			FactuurTemplateDataBean dataBean = (FactuurTemplateDataBean) iterator.next();
			String templateNaam = dataBean.getNaam();
			// Only shipped templates absent from the database are inserted, each with a fresh
			// index that replaces the one given while loading.
			if (!existsInDatabase(templateNaam)) {
				dataBean.setIndex(getNewIndexNumber());
				FactuurTemplateConnector.getInstance().create(dataBean);
			}
		}

		// Vraag een collection met dezelfde 'reference' op
		return FactuurTemplateManagerFactory.getInstance().getCollection(QueryFactory.create());
	}

	/**
	 * Only templates with an empty verzorgingsgebied match, so a same-named template tied to a
	 * data environment does not block inserting the shipped one.
	 */
	private static boolean existsInDatabase(String naam) throws Exception {
		Collection collection = FactuurTemplateManagerFactory.getInstance().getCollection(
				QueryFactory.create("naam='" + escapeQuotes(naam) + "' AND "
						+ "verzorgingsgebied" + "=''"));
		return collection != null && collection.size() > 0;
	}

	// Verdubbelt enkele quotes zodat de waarde veilig in een query staat
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public static Collection getFactuurTemplates(String dataOmgeving) throws Exception {
		Collection templates = getAllFactuurTemplates();
		ArrayList templatesInDataOmgeving = new ArrayList(templates.size());
		templates.iterator();
		// Keeps a template whose verzorgingsgebied equals the session's data environment or is
		// blank; a null verzorgingsgebied throws here.
		for (Iterator iter = templates.iterator(); iter.hasNext();) {
			FactuurTemplate template = (FactuurTemplate) iter.next();
			if (!template.getVerzorgingsgebied().equals(
					BillingConnectionHelper.getFAKSessionBean().getDataOmgeving())
					&& template.getVerzorgingsgebied().trim().length() != 0) {
				continue;
			} else {
				templatesInDataOmgeving.add(template);
			}
		}
		return templatesInDataOmgeving;
	}

	/**
	 * Returns if a template is the default wich is supplied with the
	 * application, or a user added one.
	 * 
	 * @param factuurTemplateDataBean
	 * @return if the template is a default
	 * @throws Exception
	 */
	public static boolean isDefaultTemplate(FactuurTemplateDataBean factuurTemplateDataBean) throws Exception {
		return factuurTemplateDataBean.getNaam().startsWith("FAK_");
	}

	/**
	 * Returns if the templatename is a default wich is supplied with the
	 * application, or a user added one.
	 * 
	 * @param naam
	 * @return if the templatename is a default one
	 * @throws Exception
	 */
	public static boolean isDefaultTemplateName(String naam) throws Exception {
		return Arrays.asList(ApplicationConstants.DEFAULT_FACTUURTEMPLATENAMES).contains(naam);
	}

	/**
	 * One non-editable, non-deletable bean per subfolder holding invoice-template.html. File.list
	 * returns null when the folder is missing, so it must exist. Index counts accepted folders
	 * only: a, b (no HTML), c give 0 and 1.
	 */
	private static ArrayList getFactuurTemplateDataBeansFromResources() throws Exception {
		ArrayList factuurTemplateDataBeanCollection = new ArrayList();
		File templatesDirectory = new File(BillingPathHelper.getResourcesFolderPath()
				+ File.separator
				+ "templates"
				+ File.separator
				+ "factuur");
		String[] dirs = templatesDirectory.list();
		int index = 0;
		for (int i = 0; i < dirs.length; i++) {
			String templateName = dirs[i];
			File templateDirectory = new File(templatesDirectory.getPath() + File.separator + templateName);
			File templateHTMLFile = new File(templateDirectory.getPath() + File.separator
					+ "invoice-template.html");

			if (templateDirectory.isDirectory() && templateHTMLFile.exists()) {
				FactuurTemplateDataBean factuurTemplateDataBean = new FactuurTemplateDataBean();
				factuurTemplateDataBean.setIndex(index);
				factuurTemplateDataBean.setNaam(templateName);
				factuurTemplateDataBean.setTemplate(Filehelper.getFileContentsAsString(templateHTMLFile));
				factuurTemplateDataBean.setWijzigbaar(false);
				factuurTemplateDataBean.setWisbaar(false);

				factuurTemplateDataBeanCollection.add(factuurTemplateDataBean);
				index++;
			}
		}
		return factuurTemplateDataBeanCollection;
	}

	/**
	 * Lowest free index counting from 0: after an ascending sort, index advances while it matches
	 * the next entry. Indexes 0, 1, 3 return 2; 0, 1, 2 return 3; no templates return 0.
	 */
	public static int getNewIndexNumber() throws Exception {
		int index = 0;
		Collection coll = FactuurTemplateManagerFactory.getInstance()
				.getCollection(QueryFactory.create());
		List list = new ArrayList(coll);
		Comparator<FactuurTemplate> comparator = new Comparator<FactuurTemplate>() {
			@Override
			public int compare(FactuurTemplate temp1, FactuurTemplate temp2) {
				int returnWaarde = 0;
				try {
					// An exception from getIndex is swallowed and the pair counts as equal, so the
					// sort does not fail.
					returnWaarde = temp1.getIndex() - temp2.getIndex();
				} catch (Exception e) {
				}
				return returnWaarde;
			}
		};
		Collections.sort(list, comparator);
		// Eerste vrije index na de oplopend gesorteerde indexen
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			FactuurTemplate tpl = (FactuurTemplate) iter.next();
			if (tpl.getIndex() > index) {
				break;
			}
			index++;
		}
		return index;
	}

	/**
	 * Case-insensitive, so Factuur and FACTUUR clash; only templates visible in the session's data
	 * environment are checked.
	 */
	public static boolean getAlreadyExists(String naam) throws Exception {
		Collection templates = FactuurTemplateHelper.getFactuurTemplates(BillingConnectionHelper
				.getFAKSessionBean().getDataOmgeving());
		for (Iterator iter = templates.iterator(); iter.hasNext();) {
			FactuurTemplate factuurTemplate = (FactuurTemplate) iter.next();
			if (naam.equalsIgnoreCase(factuurTemplate.getNaam())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Deletes only the first case-insensitive match; no match does nothing.
	 */
	public static void deleteTemplate(String naam) throws Exception {
		Collection templates = FactuurTemplateHelper.getFactuurTemplates(BillingConnectionHelper
				.getFAKSessionBean().getDataOmgeving());
		for (Iterator iter = templates.iterator(); iter.hasNext();) {
			FactuurTemplate factuurTemplate = (FactuurTemplate) iter.next();
			if (naam.equalsIgnoreCase(factuurTemplate.getNaam())) {
				FactuurTemplateConnector.getInstance().delete(factuurTemplate);
				break;
			}
		}
	}

	public static byte[] getCopyImage() throws Exception {
		FactuurTemplate factuurTemplate = GebruiksgroepHelper.getFactuurTemplateForGebruiksgroep();
		// Id 0 means no stored copy image is chosen, so the bundled image file is used.
		if (factuurTemplate.getKopieFactuurImageId() == 0) {
			return FAKImageHelper.getFAKImage("Kopie factuur.png");
		}
		return FAKImageHelper.getFAKImage(factuurTemplate.getKopieFactuurImageId());
	}
}
