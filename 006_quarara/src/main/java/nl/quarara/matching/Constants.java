/*
 * Collects the application's shared keys and codes as static constants: session attribute names,
 * command words, source and level codes, field names, colours and menu entries, plus two values
 * read from JVM system properties. The class is abstract and holds only static members, so it is
 * used purely by reference. Its one piece of mutable state is the web application's class path and
 * context name. setClassPath fills them from the first request it sees, and the two getters return
 * them afterwards; until that call both getters return null.
 */
package nl.quarara.matching;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;

import nl.quarara.util.NameValuePair;

/**
 * Application-wide constants
 */
public abstract class Constants {
	/**
	 * Like every String or primitive constant here with a literal initializer, this is a
	 * compile-time constant that the compiler copies into the classes that reference it, so
	 * changing it requires recompiling those classes too; EOL and FILESEPARATOR are the exception
	 * because they are computed at class initialization.
	 */
	public static final String VERSION = "2025.01.0001";
	public static final String USER_ID = "User-Id";
	public static final String MM_USER = "MMUser";
	public static final String APPNAME = "Matching";
	public static final String APPLICATION = "mm";
	public static final String APPLICATION_NAME = "MultiMatching";
	public static final String ACTIVE_DB_DATA = "ActiveDBData";
	public static final String MMSYSBEH = "MMSYSBEH";
	public static final String APPSYSBEH = "APPSYSBEH";
	public static final String MAIN_ESP_PROCESS_ID = "MainEspProcessId";
	public static final String LANG = "nl.quarara.matching.language";
	public static final int NUMBEROFTABLEROWS = 12;
	public static final int DEFAULT_TABLE_WIDTH = 980;
	/**
	 * A char rather than a String, so it is appended or compared as a character, unlike the String
	 * separators further down.
	 */
	public static final char SEPARATOR = ';';
	public static final String HOME = "/home";
	private static final String WEBAPP_CLASSES = "/WEB-INF/classes";
	private static final String WEBAPP_LIB = "/WEB-INF/lib";
	/**
	 * Joins class path entries and is always a colon here, independent of the JVM's own path
	 * separator.
	 */
	private static final String PATHSEPARATORCHAR = ":";
	/**
	 * Slash used inside class path entries, whereas FILESEPARATOR below follows the platform
	 * running the JVM.
	 */
	public static final String FILESEPARATORCHAR = "/";
	public static final String APP_FIS = "FIS";
	public static final String APP_FMS = "FMS";
	public static final String SRC_INKFACT = "INKFACT";
	/**
	 * Read from system properties when the class is initialized, so they reflect the running JVM,
	 * for example a line feed and a slash on Linux, or carriage return plus line feed and a
	 * backslash on Windows.
	 */
	public static final String EOL = System.getProperty("line.separator");
	public static final String FILESEPARATOR = System.getProperty("file.separator");
	public static final String FILE_ID = "MM-SYSTEMFILE";
	/**
	 * Four distinct multi-character markers that begin and end with '@'; none is a prefix of
	 * another, so a substring search for one never matches inside another.
	 */
	public static final String FLD_SEPARATOR = "@F@";
	public static final String RCD_SEPARATOR = "@R@";
	public static final String BLANKS = "@_@";
	public static final String NULL = "@NULL@";
	public static final String VAR_SEPARATOR_LEFT = "{";
	public static final String VAR_SEPARATOR_RIGHT = "}";
	/**
	 * These one-letter codes reuse values of other families in this class: "A" equals SOURCE_A,
	 * "B" equals SOURCE_B and "N" equals NONE, so a code is only meaningful together with the
	 * field it came from.
	 */
	public static final String VAR_TYPE_ALPHA = "A";
	public static final String VAR_TYPE_NUM = "N";
	public static final String VAR_TYPE_BOOLEAN = "B";
	public static final String VAR_DFLT = "*Default";
	public static final String WORKMODE_EDIT = "Workmode";
	public static final String WORKMODE_MONO = "WorkmodeMono"; // Voor monsterpunten
	public static final String BROWSER_WINDOW = "BROWSER_WINDOW"; // Voor popupschermen
	/**
	 * Filled once by setClassPath and shared by all requests for the life of the class loader;
	 * both stay null until that method runs.
	 */
	private static String classPath = null;
	private static String contextName = null;

	// Commando's in SessionAttributes
	public static final String COMMAND_READ_FIRST = "lees eerste";
	/**
	 * The exact spelling and spacing of these values is their identity; "lees" is a prefix of two
	 * other commands, so only an exact comparison tells them apart.
	 */
	public static final String COMMAND_READ_NEXT = "lees";
	public static final String COMMAND_READ_NEXT_AFTER_KEY = "lees volgende";
	public static final String COMMAND_READ_KEY = "lees sleutel";
	public static final String COMMAND_CLOSE_PROGRAM = "close"; // option is 'language'-dependent - must be 'close'
	// Session-attributen
	public static final String SESSIONATTR_ACTION = "SessionAttr_Action";
	public static final String SESSIONATTR_ACTION_TAB = "SessionAttr_Action_Tab";
	public static final String SESSIONATTR_APPLICATION = "SessionAttr_Application";
	public static final String SESSIONATTR_APP_DESCR_SHORT = "SessionAttr_ApplicationDescrShort";
	public static final String SESSIONATTR_BACKBUTTON = "SessionAttr_BackButton";
	public static final String SESSIONATTR_BACK_ADAPTER = "SessionAttr_BackAdapter";
	public static final String SESSIONATTR_BACK_METHOD = "SessionAttr_BackMethod";
	public static final String SESSIONATTR_DBLEVEL = "SessionAttr_DBLevel";
	public static final String SESSIONATTR_LINK = "SessionAttr_Link";
	public static final String SESSIONATTR_SOURCE = "SessionAttr_Source";
	public static final String SESSIONATTR_GROUPKEY = "SessionAttr_GroupKey";
	public static final String SESSIONATTR_MATCHDTA = "SessionAttr_MatchDta";
	public static final String SESSIONATTR_MATCHKEY = "SessionAttr_MatchKey";
	public static final String SESSIONATTR_MATCHSOURCE = "SessionAttr_MatchSource";
	public static final String SESSIONATTR_PRIMARY = "SessionAttr_Primary";
	public static final String SESSIONATTR_PRIMARY_RECORD = "SessionAttr_PrimaryRecord";
	public static final String SESSIONATTR_SECUNDARY_RECORD = "SessionAttr_SecundaryRecord";
	public static final String SESSIONATTR_DETAILFIELD_TAB = "SessionAttr_DetailField_Tab";
	public static final String SESSIONATTR_TRANSLATION_TABLE = "SessionAttr_Translation_Table";
	public static final String SESSIONATTR_CHANGE_ENVIRONMENT = "SessionAttr_Change_Environment";
	public static final String SESSIONATTR_RECORDS_TO_REFRESH = "SessionAttr_Refresh_All";
	public static final String SESSIONATTR_TOTALRECORDS_TO_REFRESH = "SessionAttr_TotalRecords_To_Refresh";
	public static final String SESSIONATTR_SHOWFORM = "SessionAttr_Showform";
	public static final String SESSIONATTR_CURRENCY = "SessionAttr_Currency";
	public static final String SESSIONATTR_CREDITOR = "SessionAttr_Creditor";
	
	// Financial levels
	public static final String STD = "S"; // Standard
	public static final String XML = "X"; // Financial Files from BizTalk
	public static final String NONE = "N"; // No way of matching
	public static final String FIN = "F"; // Only for matches on syscode
	
	// Sources
	public static final String SOURCE_A = "A";
	/**
	 * SOURCE_BOTH is "C", not a combination of the other two codes, so a check for both sources
	 * compares against it directly rather than testing for "A" and "B".
	 */
	public static final String SOURCE_B = "B";
	public static final String SOURCE_BOTH = "C";
	
	// Colors
	public static final String COLOR_RED = "#E79B90";
	public static final String COLOR_ORANGE = "#F0AF43";
	public static final String COLOR_GREEN = "#BCE790";
	public static final String COLOR_LIGHTGREY = "#E0E2E2";
	
	public static final String IMAGE_DOCID = "page_attach.png";
	
	// Miscellaneous
	public static final BigDecimal ZERO = new BigDecimal(0.0);
	/**
	 * Built from doubles whose values are exact, so both have scale 0; BigDecimal.equals also
	 * compares scale, so ZERO.equals(new BigDecimal("0.00")) is false, and compareTo is the test
	 * that ignores scale.
	 */
	public static final BigDecimal HUNDRED = new BigDecimal(100.0);
	public static final int NO_CCDATE = 99; // Integer-indicator
	public static final String NO_FORMAT = "";
	/**
	 * The field-by-field java.sql.Timestamp constructor counts the year from 1900 and the month
	 * from zero, so 101 and 0 give January of the year in the trailing comment; the value is
	 * interpreted in the JVM's default time zone.
	 */
	public static final java.sql.Timestamp NULLDATE = new java.sql.Timestamp(101, 0, 1, 0, 0, 0, 0); // 01-01-2001
	
	// DatatypeGroups
	public static final String DATATYPE_AD = "AD";
	public static final String DATATYPE_DB = "DB";
	public static final String DATATYPE_RK = "RK";
	public static final String DATATYPE_KP = "KP";
	public static final String DATATYPE_KD = "KD";
	public static final String DATATYPE_AK = "AK";
	public static final String DATATYPE_PR = "PR";
	
	// options in UserGroups
	public static final String DATATYPE_DEB = "D";
	/**
	 * "C" here equals SOURCE_BOTH, so a bare "C" cannot be read without knowing which family it
	 * belongs to.
	 */
	public static final String DATATYPE_CRED = "C";
	public static final String DATATYPE_REL = "R";
	
	// FINAC/INKOPF-fields
	public static final String FIS_ADM = "ADMIN";
	/**
	 * Each value is the field name for that entry, and several constant suffixes differ from their
	 * values, such as FIS_BBSTN holding "STUKNR", so trace a field by its value rather than by its
	 * constant name.
	 */
	public static final String FIS_BBACT = "ACTIVITEIT";
	public static final String FIS_BBPRS = "PRESTATIE";
	public static final String FIS_BDR = "BEDRYF";
	public static final String FIS_VST = "VESTNG";
	public static final String FIS_CREDNR = "CREDNR";
	public static final String FIS_CREDNM = "CREDNM";
	public static final String FIS_CREDPL = "CREDPL";
	public static final String FIS_FACTNR = "FACTNR";
	public static final String FIS_FACTDT = "FACTDT";
	public static final String FIS_ORDER = "ORDER";
	public static final String FIS_MMARTN = "ARTNR";
	public static final String FIS_BBVLK = "VALUTA";
	public static final String FIS_MNTSRT = "MNTSRT";
	public static final String FIS_KOERS = "KOERS";
	public static final String FIS_BBDCID = "DOCID";
	public static final String FIS_BBOMS1 = "OMSCHR1";
	public static final String FIS_BBOMS2 = "OMSCHR2";
	public static final String FIS_BBOMS3 = "OMSCHR3";
	public static final String FIS_BBSYS1 = "SYSNR1";
	public static final String FIS_BBSYS2 = "SYSNR2";
	public static final String FIS_BBSTN = "STUKNR";
	public static final String FIS_MMBKBJ = "BOEKJR";
	public static final String FIS_BOEKPR = "BOEKPR";
	public static final String FIS_BOEKDT = "BOEKDT";
	public static final String FIS_BBAANT = "AANTAL";
	public static final String FIS_PRIJS = "PRIJS";
	public static final String FIS_BBBTCH = "BATCH";
	public static final String FIS_BBAKKR = "ROUTE";
	public static final String FIS_BBIND1 = "INDIV1";
	public static final String FIS_BBIND2 = "INDIV2";
	public static final String FIS_BBIND3 = "INDIV3";
	public static final String FIS_BBIND4 = "INDIV4";
	public static final String FIS_BBIND5 = "INDIV5";
	public static final String FIS_BBIND6 = "INDIV6";
	public static final String FIS_BBIND7 = "INDIV7";
	public static final String FIS_BBIND8 = "INDIV8";
	public static final String FIS_BBICTK = "OBTCODE";
	public static final String FIS_MMIFR1 = "IFRUB1";
	public static final String FIS_MMIFR2 = "IFRUB2";
	public static final String FIS_BBDNR = "KSTDR";
	public static final String FIS_BBPNR = "KSTPL";
	public static final String FIS_BBRNR = "REKNR";
	public static final String FIS_BBDBNR = "DAGBK";
	public static final String FIS_BBVDRN = "VVDAT";
	public static final String FIS_BBVPLR = "VERPL";
	public static final String FIS_BBKKOD = "KORRKD";
	public static final String FIS_BBONDW = "ONDRWG";
	public static final String FIS_BBSTN1 = "STNR1";
	public static final String FIS_BBSTN2 = "STNR2";
	public static final String FIS_BBSTN3 = "STNR3";
	public static final String FIS_BBLAND = "LANDCD";
	public static final String FIS_BBVOM1 = "VVOMS1";
	public static final String FIS_BBVOM2 = "VVOMS2";
	public static final String FIS_BBKEN1 = "KENMRK1";
	public static final String FIS_BBKEN2 = "KENMRK2";
	public static final String FIS_BBDOSS = "DOSSNR";

	/**
	 * Holds "CRED", which is not the same value as FIS_CREDNR, so the two are not interchangeable.
	 */
	public static final String ACE_CREDNR = "CRED";
	
	// Entries in menu-structure
	public static final NameValuePair MNU_OPT_INF_$$$ = new NameValuePair("INF_$$$", "Menu.Inquiry");
	/**
	 * Entries that share a three-letter prefix form one group headed by the code ending in "$$$",
	 * whose value starts with "Menu.", while the other entries' values start with "MenuItem.".
	 * ADM_UPD and HLP_SKN are the exceptions, since their values follow neither pattern.
	 */
	public static final NameValuePair MNU_OPT_INF_HIS = new NameValuePair("INF_HIS", "MenuItem.History");
	public static final NameValuePair MNU_OPT_INF_EVT = new NameValuePair("INF_EVT", "MenuItem.EventInfo");
	public static final NameValuePair MNU_OPT_MNT_$$$ = new NameValuePair("MNT_$$$", "Menu.Maintenance");
	public static final NameValuePair MNU_OPT_MNT_UGR = new NameValuePair("MNT_UGR", "MenuItem.UserGroups");
	public static final NameValuePair MNU_OPT_MNT_USR = new NameValuePair("MNT_USR", "MenuItem.Users");
	public static final NameValuePair MNU_OPT_MNT_APP = new NameValuePair("MNT_APP", "MenuItem.Applications");
	public static final NameValuePair MNU_OPT_MNT_APS = new NameValuePair("MNT_APS", "MenuItem.ApplSettings");
	public static final NameValuePair MNU_OPT_MNT_CUR = new NameValuePair("MNT_CUR", "MenuItem.Currency");
	public static final NameValuePair MNU_OPT_MNT_SRC = new NameValuePair("MNT_SRC", "MenuItem.Sources");
	public static final NameValuePair MNU_OPT_MNT_MSC = new NameValuePair("MNT_MSC", "MenuItem.MatchSources");
	public static final NameValuePair MNU_OPT_MNT_TRA = new NameValuePair("MNT_TRA", "MenuItem.translations");
	public static final NameValuePair MNU_OPT_MNT_ACC = new NameValuePair("MNT_ACC", "MenuItem.JrnAccount");
	public static final NameValuePair MNU_OPT_MNT_BCH = new NameValuePair("MNT_BCH", "MenuItem.FinBatch");
	public static final NameValuePair MNU_OPT_ADM_$$$ = new NameValuePair("ADM_$$$", "Menu.Admin");
	public static final NameValuePair MNU_OPT_ADM_EXP = new NameValuePair("ADM_EXP", "MenuItem.ExportSystemFile");
	public static final NameValuePair MNU_OPT_ADM_IMP = new NameValuePair("ADM_IMP", "MenuItem.ImportSystemFile");
	// esp-update-application-action
	public static final NameValuePair MNU_OPT_ADM_UPD = new NameValuePair("ADM_UPD","esp-update-application-action");
	public static final NameValuePair MNU_OPT_ADM_UTL = new NameValuePair("ADM_UTL", "MenuItem.UserTool");
	public static final NameValuePair MNU_OPT_ADM_UST = new NameValuePair("ADM_UST", "MenuItem.UserSettings");
	public static final NameValuePair MNU_OPT_ADM_AUS = new NameValuePair("ADM_AUS", "MenuItem.ActiveUsers");
	public static final NameValuePair MNU_OPT_ADM_REC = new NameValuePair("ADM_REC", "MenuItem.Recovery");
	public static final NameValuePair MNU_OPT_ADM_RGZ = new NameValuePair("ADM_RGZ", "MenuItem.Reorganize");
	public static final NameValuePair MNU_OPT_ADM_SBM = new NameValuePair("ADM_SBM", "MenuItem.SubmittedJobs");
	public static final NameValuePair MNU_OPT_MSC_$$$ = new NameValuePair("MSC_$$$", "Menu.Miscellaneous");
	public static final NameValuePair MNU_OPT_MSC_ENV = new NameValuePair("MSC_ENV", "MenuItem.ActiveEnvironment");
	public static final NameValuePair MNU_OPT_HLP_$$$ = new NameValuePair("HLP_$$$", "Menu.Help");
	public static final NameValuePair MNU_OPT_HLP_HLP = new NameValuePair("HLP_HLP", "MenuItem.Help");
	public static final NameValuePair MNU_OPT_HLP_ABT = new NameValuePair("HLP_ABT", "MenuItem.About");
	public static final NameValuePair MNU_OPT_HLP_SKN = new NameValuePair("HLP_SKN", "skin");

	/**
	 * Computes the class path string once: any call after classPath is set returns at once, so the
	 * first request seen decides the value for the whole application. Entries are context-relative
	 * paths joined by colons; for context "/mm" with a.jar and b.jar in the lib folder the result
	 * is "/mm/WEB-INF/classes:/mm/WEB-INF/lib/a.jar:/mm/WEB-INF/lib/b.jar". Every entry in the lib
	 * folder is added, not only jars, in whatever order listFiles returns them.
	 */
	public static void setClassPath(HttpServletRequest request) {
		if (classPath != null) {
			return; // already done, bail out!
		}
		// The root context yields an empty path, which the check below leaves empty, so entries
		// then start directly with "/WEB-INF".
		contextName = request.getContextPath();
		// Ensures a non-empty context path starts with a slash so every entry reads like
		// "/ctx/WEB-INF/classes" or "/ctx/WEB-INF/lib/x.jar".
		if (contextName.length() > 0 && !contextName.startsWith("/")) {
			contextName = "/" + contextName;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(contextName);
		sb.append(Constants.WEBAPP_CLASSES);
		// getRealPath returns null when the webapp is not expanded on disk, and listFiles returns
		// null when the path is not a readable directory; in either case no jars are added.
		String libPath = request.getSession().getServletContext().getRealPath(Constants.WEBAPP_LIB);
		File[] libraries = libPath == null ? null : new File(libPath).listFiles();
		if (libraries == null) {
			libraries = new File[0];
		}
		// Each library adds the separator, context, lib folder and file name; with no libraries
		// the result is just the classes entry.
		for (int j = 0; j < libraries.length; j++) {
			sb.append(Constants.PATHSEPARATORCHAR);
			sb.append(contextName);
			sb.append(Constants.WEBAPP_LIB);
			sb.append(Constants.FILESEPARATORCHAR);
			sb.append(libraries[j].getName());
		}
		// Assigned last, so if any step above throws, classPath stays null and a later call tries
		// again.
		classPath = sb.toString();
	}
	

	
	/**
	 * Returns null until setClassPath has run.
	 */
	public static String getClassPath() {
		return classPath;
	}
	
	/**
	 * Null until setClassPath has run, and an empty string for the root context.
	 */
	public static String getContextName() {
		return contextName;
	}
}
