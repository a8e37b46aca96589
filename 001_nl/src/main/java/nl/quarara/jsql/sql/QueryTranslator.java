package nl.quarara.jsql.sql;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.quarara.jsql.DBConfig;

/**
 * Translates the Java-like query language (JXCL) of the business objects to SQL. A JXCL text
 * names the Java fields and business objects; the translation names their columns and tables:
 * <ul>
 * <li>a Java field of the meta data becomes its column, a business object name (not after a
 * '.') becomes the table with its prefix;</li>
 * <li>"==" becomes "=", "!=" becomes "&lt;&gt;", "&amp;&amp;" AND, "||" OR and "!" NOT;</li>
 * <li>"== null" and "!= null" become IS NULL and IS NOT NULL;</li>
 * <li>"ascending" and "descending" become ASC and DESC;</li>
 * <li>string literals (in single or double quotes) and number literals, and the names of the
 * parameters, become values. When the caller collects values they are bound as parameters
 * ("?"), else they are written as SQL literals;</li>
 * <li>everything else (SQL keywords, functions, columns) is kept as written.</li>
 * </ul>
 */
public class QueryTranslator {

	private static final int MAX_CACHED = 500;

	/**
	 * Translations by text, meta data and prefix, kept when DBConfig.getCacheQueryTranslations()
	 * is set. Each entry holds the SQL and the values it binds.
	 */
	private static HashMap translations = new HashMap();

	/**
	 * Translates a JXCL text with the values written as SQL literals.
	 */
	public static String translateObjectQuery(String query, PersistenceMetaData pmd, ConnectionProvider provider) {
		return translate(query, new PersistenceMetaData[] { pmd }, provider, null, null);
	}

	/**
	 * Translates a JXCL text and adds the values that it binds to the given list, in the order of
	 * the "?" in the returned SQL.
	 * 
	 * @param pmds meta data of the business objects the text may name; fields are looked up in
	 *          this order
	 * @param parameters values by name for the names in the text that are no field, or null
	 * @param values receives the values to bind
	 */
	public static String translate(String query, PersistenceMetaData[] pmds, ConnectionProvider provider, Map parameters,
			List values) {
		if (query == null) {
			return null;
		}
		boolean cache = values != null && (parameters == null || parameters.isEmpty())
				&& DBConfig.getCacheQueryTranslations();
		String key = null;
		if (cache) {
			StringBuffer k = new StringBuffer(provider.getPrefix()).append('\n').append(query);
			for (int i = 0; i < pmds.length; i++) {
				k.append('\n').append(pmds[i].getClass().getName());
			}
			key = k.toString();
			synchronized (translations) {
				Object[] cached = (Object[]) translations.get(key);
				if (cached != null) {
					values.addAll((List) cached[1]);
					return (String) cached[0];
				}
			}
		}
		List own = values == null ? null : new ArrayList();
		String sql = new QueryTranslator(query, pmds, provider, parameters, own).translate();
		if (values != null) {
			values.addAll(own);
		}
		if (cache) {
			synchronized (translations) {
				if (translations.size() >= MAX_CACHED) {
					translations.clear();
				}
				translations.put(key, new Object[] { sql, own });
			}
		}
		return sql;
	}

	private String text;
	private PersistenceMetaData[] pmds;
	private ConnectionProvider provider;
	private Map parameters;
	private List values;
	private int pos;
	private StringBuffer out = new StringBuffer();

	/**
	 * Kind and text of the last token written: '.' for a dot, 'i' identifier, 'v' value, 'o'
	 * operator, 'k' for the rest.
	 */
	private char lastKind = ' ';
	private String lastText = "";
	private int lastStart;

	/**
	 * Kind of the token before the last operator, to see whether a comparison has a literal on its
	 * left.
	 */
	private char kindBeforeOperator = ' ';

	private QueryTranslator(String text, PersistenceMetaData[] pmds, ConnectionProvider provider, Map parameters,
			List values) {
		this.text = text;
		this.pmds = pmds;
		this.provider = provider;
		this.parameters = parameters;
		this.values = values;
	}

	private String translate() {
		int length = text.length();
		while (pos < length) {
			char c = text.charAt(pos);
			if (Character.isWhitespace(c)) {
				while (pos < length && Character.isWhitespace(text.charAt(pos))) {
					pos++;
				}
				if (out.length() > 0 && out.charAt(out.length() - 1) != ' ') {
					out.append(' ');
				}
			} else if (c == '\'' || c == '"') {
				readString(c);
			} else if (Character.isDigit(c) || (c == '.' && pos + 1 < length && Character.isDigit(text.charAt(pos + 1))
					&& lastKind != 'i')) {
				readNumber();
			} else if (isIdentifierStart(c)) {
				readIdentifier();
			} else {
				readOperator();
			}
		}
		return out.toString().trim();
	}

	private static boolean isIdentifierStart(char c) {
		return Character.isLetter(c) || c == '_' || c == '$' || c == '#' || c == '@';
	}

	private static boolean isIdentifierPart(char c) {
		return isIdentifierStart(c) || Character.isDigit(c);
	}

	private void readString(char quote) {
		StringBuffer value = new StringBuffer();
		pos++;
		while (pos < text.length()) {
			char c = text.charAt(pos++);
			if (c == quote) {
				if (pos < text.length() && text.charAt(pos) == quote) {
					value.append(quote);
					pos++;
				} else {
					break;
				}
			} else {
				value.append(c);
			}
		}
		appendValue(value.toString());
	}

	private void readNumber() {
		int start = pos;
		while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
			pos++;
		}
		if (pos < text.length() && (text.charAt(pos) == 'E' || text.charAt(pos) == 'e')) {
			int e = pos + 1;
			if (e < text.length() && (text.charAt(e) == '+' || text.charAt(e) == '-')) {
				e++;
			}
			if (e < text.length() && Character.isDigit(text.charAt(e))) {
				pos = e;
				while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
					pos++;
				}
			}
		}
		String number = text.substring(start, pos);
		// A number compared with another literal (as in "1 = 0") stays in the text, because two
		// parameters give the database no type to compare them in.
		if (values != null && !(lastKind == 'o' && kindBeforeOperator == 'v') && !nextIsLiteral()) {
			appendValue(new BigDecimal(number));
		} else {
			append(number, 'v');
		}
	}

	/**
	 * True when a comparison operator and a number or string follow.
	 */
	private boolean nextIsLiteral() {
		int p = pos;
		while (p < text.length() && Character.isWhitespace(text.charAt(p))) {
			p++;
		}
		int operator = p;
		while (p < text.length() && "=<>!".indexOf(text.charAt(p)) >= 0) {
			p++;
		}
		if (p == operator) {
			return false;
		}
		while (p < text.length() && Character.isWhitespace(text.charAt(p))) {
			p++;
		}
		return p < text.length() && (Character.isDigit(text.charAt(p)) || text.charAt(p) == '\'' || text.charAt(p) == '"');
	}

	private void readIdentifier() {
		int start = pos;
		while (pos < text.length() && isIdentifierPart(text.charAt(pos))) {
			pos++;
		}
		String name = text.substring(start, pos);
		boolean afterDot = lastKind == '.';
		String lower = name.toLowerCase();
		if (!afterDot && "null".equals(lower) && ("=".equals(lastText) || "<>".equals(lastText))) {
			// "x == null" and "x != null" compare with IS (NOT) NULL
			boolean not = "<>".equals(lastText);
			out.setLength(lastStart);
			append((not ? " IS NOT NULL" : " IS NULL"), 'k');
			return;
		}
		if (!afterDot && ("true".equals(name) || "false".equals(name))) {
			append(name.toUpperCase(), 'v');
			return;
		}
		if ("ascending".equals(lower) || "descending".equals(lower)) {
			append("ascending".equals(lower) ? "ASC" : "DESC", 'k');
			return;
		}
		for (int i = 0; i < pmds.length; i++) {
			if (pmds[i].containsJavaVariable(name)) {
				append(pmds[i].getFieldNameForJavaField(name, provider), 'i');
				return;
			}
		}
		if (!afterDot) {
			for (int i = 0; i < pmds.length; i++) {
				if (name.equals(pmds[i].getBusinessObjectName())) {
					append(provider.getPrefix() + pmds[i].getTableName(provider), 'i');
					return;
				}
			}
			if (parameters != null && parameters.containsKey(name)) {
				appendValue(parameters.get(name));
				return;
			}
		}
		append(name, 'i');
	}

	private void readOperator() {
		char c = text.charAt(pos);
		String two = pos + 1 < text.length() ? text.substring(pos, pos + 2) : "";
		if ("==".equals(two)) {
			pos += 2;
			append("=", 'o');
		} else if ("!=".equals(two) || "<>".equals(two)) {
			pos += 2;
			append("<>", 'o');
		} else if ("<=".equals(two) || ">=".equals(two)) {
			pos += 2;
			append(two, 'o');
		} else if ("&&".equals(two)) {
			pos += 2;
			append(" AND ", 'k');
		} else if ("||".equals(two)) {
			pos += 2;
			append(" OR ", 'k');
		} else if (c == '!') {
			pos++;
			append(" NOT ", 'k');
		} else if (c == '=' || c == '<' || c == '>') {
			pos++;
			append(String.valueOf(c), 'o');
		} else {
			pos++;
			append(String.valueOf(c), c == '.' ? '.' : 'k');
		}
	}

	private void appendValue(Object value) {
		if (values == null) {
			if (value == null) {
				append("NULL", 'v');
			} else if (value instanceof Number || value instanceof Boolean) {
				append(String.valueOf(value), 'v');
			} else {
				append("'" + String.valueOf(value).replace("'", "''") + "'", 'v');
			}
		} else {
			values.add(value);
			append("?", 'v');
		}
	}

	private void append(String s, char kind) {
		if (kind == 'o') {
			kindBeforeOperator = lastKind;
		}
		if (s.startsWith(" ") && (out.length() == 0 || out.charAt(out.length() - 1) == ' ')) {
			s = s.substring(1);
		}
		lastStart = out.length();
		out.append(s);
		lastKind = kind;
		lastText = s;
	}

}
