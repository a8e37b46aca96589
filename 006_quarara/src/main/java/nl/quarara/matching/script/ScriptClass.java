/*
 * Carries the shared state of a script run. The constructor takes the database settings from the
 * script, and setLoginHelper stores the login along with its AS400 and user. setParameters picks
 * application and source for side A or B and logs into the financials with the stored login
 * helper, so it should follow setLoginHelper. setJavaParameters splits a parameter string into
 * words that subclasses read from javaParameters in execute. The append methods build indented XML
 * in a shared buffer, which writeToXml saves to a file named from applicationId and sourceId.
 */
package nl.quarara.matching.script;

import java.io.FileOutputStream;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.util.AS400Enhanced;

/**
 * Basisklasse voor alle scripts
 */
public abstract class ScriptClass {
	protected MatchSource matchSource;
	protected MatchDtaHor matchDtaHor;
	protected String applicationId;
	protected String sourceId;
	protected String[] javaParameters;
	protected Script script;
	protected int			matchSourceId;
	protected boolean		primary;
	protected StringBuffer	xml = new StringBuffer();
	protected String		tab = "";
	protected String		userId;
	protected LoginHelper	loginHelper;
	protected AS400Enhanced		as400;
	protected DBData		dbData;

	public ScriptClass(Script script) throws Exception {
		this.script = script;
		dbData = script.getDBData();
	}

	public void setLoginHelper(LoginHelper loginHelper) throws Exception {
		this.loginHelper = loginHelper;
		as400 = loginHelper.getAs400();
		userId = loginHelper.getUser();
	}

	public void setParameters(MatchSource matchSource, boolean primary, MatchDtaHor matchDtaHor) throws Exception {
		this.matchSource	= matchSource;
		matchSourceId 		= matchSource.getMatchSourceId();
		this.matchDtaHor	= matchDtaHor;
		this.primary 		= primary;
		applicationId 		= primary ? matchSource.getApplicationA() : matchSource.getApplicationB();
		sourceId 			= primary ? matchSource.getSourceA()      : matchSource.getSourceB();

		GeneralHelper.loginToFinancials(matchSource.getFetchMethod(), loginHelper);
	}

	public void setJavaParameters(String parameters) throws Exception {
		boolean quoteOpen = false;
		String[] parm = new String[0];
		char c = ' ';
		StringBuffer sb = new StringBuffer();
		// Splits on blanks outside single quotes. Quotes are dropped and group words, so LIB 'My
		// Source' X gives LIB, My Source and X. A lone pair of quotes ('') yields a single blank,
		// and an unclosed quote keeps the rest of the string as the last word.
		for (int x = 0; x < parameters.length(); x++) {
			c = parameters.charAt(x);
			
			if ((c != ' ' && c != '\'') || (c == ' ' && quoteOpen)) {
				// Append a chararacter to the string
				sb.append(c);
				
			} else if ((c == ' ' && !quoteOpen) || (c == '\'' && quoteOpen)) {
				// A closing quote or a blank outside quotes: terminate the word and append it to word array
				if (c == '\'' && quoteOpen && sb.length() == 0) {
					// Single quote right after first quote: append a blank:
					sb.append(' ');
				}
				if (sb.length() > 0) {
					// The array grows by one, through copying, for each finished word.
					String[] result = new String[parm.length + 1];
					System.arraycopy(parm, 0, result, 0, parm.length);
					result[result.length-1] = sb.toString();
					parm = result;
					sb = new StringBuffer();
				}
				quoteOpen = false;
				
			} else {
				// An opening quote: initialize the string
				quoteOpen = true;
			}
		}
		
		if (sb.length() > 0) {
			// Terminate the word and append it to word array
			String[] result = new String[parm.length + 1];
			System.arraycopy(parm, 0, result, 0, parm.length);
			result[result.length-1] = sb.toString();
			parm = result;
		}
			
		javaParameters = parm;
	}

	/**
	 * setJavaParameters must have run first. Otherwise javaParameters is null and the loop throws
	 * NullPointerException.
	 */
	public String getJavaParametersAsString() throws Exception {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i<javaParameters.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(javaParameters[i]);
		}
		return sb.toString();
	}
	
	public abstract void execute() throws Exception;
	
	public Object[][] executeQuery(String sqlCommand) throws Exception {
		return GeneralHelper.executeQuery(sqlCommand, dbData);
	}

	public void executeUpdate(String sqlUpdateCommand) throws Exception {
		GeneralHelper.executeUpdate(sqlUpdateCommand, dbData);
	}
	
	public void writeToXml() throws Exception {
		// The file name depends on applicationId and sourceId, which only setParameters sets.
		// getBytes uses the platform default charset.
		FileOutputStream fos = new FileOutputStream(ApplicationSettingBO.getFileNameXmlIn(0, applicationId, "", sourceId, dbData));
		fos.write(xml.toString().getBytes());
		fos.flush();
		fos.close();
	}

	protected void appendVar(String name, String value) throws Exception {
		// These characters become blanks instead of being escaped, so the value can sit inside the
		// double-quoted val attribute. The name is written as given. With a tab of two blanks,
		// name n and value a<b produce   <var name="n" val="a b"/>.
		value = value.replace('\'',' ');
		value = value.replace('"',' ');
		value = value.replace('\u00b0',' ');
		value = value.replace('\u00e1', ' ');
		value = value.replace('&',' ');
		value = value.replace('<',' ');
		xml.append(tab); xml.append("<var name=\""); xml.append(name);
        xml.append("\" val=\""); xml.append(value); xml.append("\"/>\n");
	}

	protected void appendOpenTag(String tag) throws Exception {
		xml.append(tab); xml.append("<"); xml.append(tag); xml.append(">\n");
        shiftRight();
	}

	protected void appendCloseTag(String tag) throws Exception {
        // The indent shrinks before the close tag is written, so it lines up with the open tag,
        // which was written before shiftRight.
        shiftLeft();
		xml.append(tab); xml.append("</"); xml.append(tag); xml.append(">\n");
	}

	// Inspringen bij het printen van de XML
	protected void shiftLeft() throws Exception { int t = tab.length(); if (t >= 2) {tab = tab.substring(0,t-2);} }

	/**
	 * Each level adds two blanks. shiftLeft removes two and stops at an empty indent, so extra
	 * close tags cannot make it negative.
	 */
	protected void shiftRight() throws Exception { tab = tab + "  "; }

	public static String removeQuotes(String s) throws Exception {
		// Strips every leading and trailing single quote but keeps inner ones: ''A'B'' gives A'B.
		// A string of only quotes becomes empty.
		while (s.startsWith("'")) {
			s = s.substring(1);
		}
		while (s.endsWith("'")) {
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}
}
