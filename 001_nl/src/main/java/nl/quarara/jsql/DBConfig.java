/*
 * Exposes the JSQL configuration through static getters that each pass the request straight to
 * DBConfigConnector, plus two XML helpers. The static block logs the caching and update settings
 * once, when the class is first initialised, so the first use of any getter triggers that logging.
 * Cache reads its statistics flag from here in a static field initialiser, so loading Cache also
 * initialises this class. The CACHING_ constants name caching modes as strings.
 */
package nl.quarara.jsql;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import nl.quarara.jeelog.Log;
import nl.quarara.suite.DBConfigConnector;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

/**
 * 
 * JSQL configuration parameters.
 * 
 */
public class DBConfig {

	public static final String CACHING_TRANSACTION = "transaction";

	public static final String CACHING_OFF = "off";

	public static final String CACHING_APPLICATION = "application";

	/**
	 * The schema flags take a database name, while the driver, URL, schema, user, password and
	 * manager getters take an application name.
	 */
	public static boolean getAutoCreateTables(String DBName) {
		return DBConfigConnector.getgetAutoCreateTables(DBName);
	}

	public static boolean getAutoAddColumns(String DBName) {
		return DBConfigConnector.getAutoAddColumns(DBName);
	}

	public static boolean getAutoModifyColumns(String DBName) {
		return DBConfigConnector.getAutoModifyColumns(DBName);
	}

	public static boolean getAutoDropColumns(String DBName) {
		return DBConfigConnector.getAutoDropColumns(DBName);
	}

	public static String getCaching() {
		return DBConfigConnector.getCaching();
	}

	public static boolean getCacheQueryTranslations() {
		return DBConfigConnector.getCacheQueryTranslations();
	}

	public static boolean getCacheQueryResults() {
		return DBConfigConnector.getCacheQueryResults();
	}

	public static boolean getCacheObjectRelations() {
		return DBConfigConnector.getCacheObjectRelations();
	}

	public static boolean getPrintCacheStatistics() {
		return DBConfigConnector.getPrintCacheStatistics();
	}

	public static boolean getDeferUpdates() {
		return DBConfigConnector.getDeferUpdates();
	}

	public static String getJDBCDriver(String application) {
		return DBConfigConnector.getJDBCDriver(application);
	}

	/**
	 * FAKDBData replaces <YOUR_SYSTEM> and <YOUR_LIBRARY> in the returned text with its system and
	 * schema.
	 */
	public static String getURL(String application) {
		return DBConfigConnector.getURL(application);
	}

	public static String getSchema(String application) {
		return DBConfigConnector.getSchema(application);
	}

	public static String getUser(String application) {
		return DBConfigConnector.getUser(application);
	}

	public static String getPassword(String application) {
		return DBConfigConnector.getPassword(application);
	}

	public static String getDBManager(String application) {
		return DBConfigConnector.getDBManager(application);
	}

	/**
	 * Builds a default DocumentBuilder only to hand out its DOM implementation; any failure is
	 * printed and yields null, so callers must check for null.
	 */
	public static DOMImplementation getDOMImplementation() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder parser = factory.newDocumentBuilder();
			return parser.getDOMImplementation();

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Unlike getDOMImplementation, failures propagate, including a parser that rejects either
	 * feature set below; the whole file is parsed into an in-memory DOM.
	 */
	public static Document getDocument(File file) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder parser = factory.newDocumentBuilder();
		return parser.parse(file);
	}

	/**
	 * No custom mappings are configured here; the result is always the empty string.
	 */
	public static String getCustomMappings() {
		return ("");
	}

	/*
	 * Log all configuration settings
	 */
	static {
		// Each line calls through to DBConfigConnector, so the connector must work when this class
		// is first initialised; an exception here fails class initialisation with
		// ExceptionInInitializerError.
		Log.info("Caching               : " + getCaching());
		Log.info("CacheQueryTranslations: " + getCacheQueryTranslations());
		Log.info("CacheQueryResults     : " + getCacheQueryResults());
		Log.info("CacheObjectRelations  : " + getCacheObjectRelations());
		Log.info("PrintCacheStatistics  : " + getPrintCacheStatistics());
		Log.info("DeferUpdates          : " + getDeferUpdates());
		Log.info("CustomMappings        : " + getCustomMappings());
	}
}
