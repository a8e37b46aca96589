package nl.quarara.cm.web;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The parameters of a document for the document viewer (its servlets CMServlet and
 * CMServiceServlet): the document, the system and the viewer user that may see it, the name of
 * the user who asks, whether annotations and the toolbar are shown, and the language.
 */
public class ViewerParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String documentId;
	private String system;
	private String userId;
	private String password;
	private String userName;
	private boolean annotations;
	private boolean toolbar;
	private String language;

	public ViewerParameter(String documentId, String userId, String password, String userName, boolean annotations) {
		this(documentId, null, userId, password, userName, annotations, false);
	}

	public ViewerParameter(String documentId, String system, String userId, String password, String userName, Boolean annotations) {
		this(documentId, system, userId, password, userName, annotations.booleanValue(), false);
	}

	public ViewerParameter(String documentId, String system, String userId, String password, String userName, boolean annotations,
			boolean toolbar) {
		this.documentId = documentId;
		this.system = system;
		this.userId = userId;
		this.password = password;
		this.userName = userName;
		this.annotations = annotations;
		this.toolbar = toolbar;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * The parameters as a URL query string (without "?"), values URL encoded.
	 */
	public String encode() {
		StringBuffer sb = new StringBuffer();
		append(sb, "docid", documentId);
		append(sb, "system", system);
		append(sb, "user", userId);
		append(sb, "password", password);
		append(sb, "name", userName);
		append(sb, "annotations", String.valueOf(annotations));
		append(sb, "toolbar", String.valueOf(toolbar));
		append(sb, "lang", language);
		return sb.toString();
	}

	private static void append(StringBuffer sb, String name, String value) {
		if (value == null) {
			return;
		}
		if (sb.length() > 0) {
			sb.append('&');
		}
		try {
			sb.append(name).append('=').append(URLEncoder.encode(value.trim(), "UTF-8"));
		}
		catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
