package nl.quarara.spoolfilemanager;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;

import nl.quarara.spoolfilemanager.helpers.IFSFileHelper;

/**
 * The mail text of a document type in a language: a properties file (UTF-8) in the folder texts of
 * the spool file manager's folder, with subject, attachment (the name of the PDF, without .pdf) and
 * body (an XHTML template, see MailDataSource). It is looked up as the letter paper is: first
 * &lt;company&gt;&lt;type&gt;&lt;reminder&gt;_&lt;language&gt;.properties, then
 * &lt;company&gt;&lt;type&gt;_&lt;language&gt;.properties, then &lt;type&gt;_&lt;language&gt;.properties.
 */
public class TextFile {

	private String subject;
	private String body;
	private String attachment;

	private TextFile(Properties properties) {
		subject = properties.getProperty("subject", "");
		body = properties.getProperty("body", "");
		attachment = properties.getProperty("attachment");
	}

	/**
	 * @param exact only the text of the company and reminder number themselves, no more general one
	 * @return null when there is no text
	 */
	public static TextFile getTextFile(String companyId, String documentType, String language, String reminderNumber, AS400 as400, boolean exact)
	        throws Exception {
		String company = companyId == null ? "" : companyId.trim();
		String reminder = reminderNumber == null ? "" : reminderNumber.trim();
		String type = documentType == null ? "" : documentType.trim();
		List names = new ArrayList();
		if (company.length() > 0 && reminder.length() > 0) {
			names.add(company + type + reminder);
		}
		if (company.length() > 0) {
			names.add(company + type);
		}
		names.add(type);
		String folder = Constants.getFolder() + "/texts/";
		for (int i = 0; i < (exact ? 1 : names.size()); i++) {
			String path = folder + names.get(i) + "_" + (language == null ? "" : language.trim()) + ".properties";
			if (new IFSFile(as400, path).exists()) {
				Properties properties = new Properties();
				properties.load(new InputStreamReader(new ByteArrayInputStream(IFSFileHelper.getBytes(as400, path)), "UTF-8"));
				return new TextFile(properties);
			}
		}
		return null;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	public String getAttachment() {
		return attachment;
	}
}
