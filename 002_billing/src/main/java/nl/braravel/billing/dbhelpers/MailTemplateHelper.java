package nl.braravel.billing.dbhelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.db.MailTemplate;
import nl.braravel.billing.db.MailTemplateManagerFactory;
import nl.quarara.jsql.QueryFactory;

/**
 * The mail templates: shared ones (no data environment) and those of a data environment. The
 * templates shipped with the application have names starting with "FAK_" and cannot be replaced.
 */
public class MailTemplateHelper {


	public static Collection getMailTemplates(String dataOmgeving) throws Exception {
		ArrayList templates = new ArrayList();
		Collection all = MailTemplateManagerFactory.getInstance().getCollection(QueryFactory.create((String) null, "index"));
		for (Iterator iterator = all.iterator(); iterator.hasNext();) {
			MailTemplate template = (MailTemplate) iterator.next();
			String omgeving = template.getVerzorgingsgebied().trim();
			if (omgeving.length() == 0 || omgeving.equals(dataOmgeving)) {
				templates.add(template);
			}
		}
		return templates;
	}

	public static boolean isDefaultTemplateName(String naam) throws Exception {
		return naam != null && naam.startsWith("FAK_");
	}

	public static boolean getAlreadyExists(String naam) throws Exception {
		return MailTemplateManagerFactory.getInstance().getCollection(QueryHelper.fieldEquals("naam", naam)).size() > 0;
	}

	public static void deleteTemplate(String naam) throws Exception {
		Collection templates = MailTemplateManagerFactory.getInstance().getCollection(QueryHelper.fieldEquals("naam", naam));
		for (Iterator iterator = templates.iterator(); iterator.hasNext();) {
			((MailTemplate) iterator.next()).delete();
		}
	}

	/**
	 * The lowest index no template has.
	 */
	public static int getNewIndexNumber() throws Exception {
		int index = 1;
		Collection templates = MailTemplateManagerFactory.getInstance().getCollection(QueryFactory.create((String) null, "index"));
		for (Iterator iterator = templates.iterator(); iterator.hasNext();) {
			if (((MailTemplate) iterator.next()).getIndex() == index) {
				index++;
			}
		}
		return index;
	}

	/**
	 * The text of an uploaded template file (UTF-8).
	 */
	public static String getStringFromByteArray(byte[] bytes) throws Exception {
		return bytes == null ? "" : new String(bytes, "UTF-8");
	}
}
