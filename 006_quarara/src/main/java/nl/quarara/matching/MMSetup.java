/*
 * Seeds default reference data once per database: the central database first, then the data
 * library of every environment. Each seeding step looks a row up by primary key and creates it
 * only on FinderException, so rows that already exist are left unchanged and reruns add no
 * duplicates. Each database's steps run only while that database lacks the SETUP marker row in its
 * application settings. That marker is written after the steps for that database. A null DBData
 * selects the default connection from each manager factory; otherwise the factory is bound to the
 * given database.
 */
package nl.quarara.matching;

import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.ApplicationDataBean;
import nl.quarara.matching.db.ApplicationManager;
import nl.quarara.matching.db.ApplicationManagerFactory;
import nl.quarara.matching.db.ApplicationSettingDataBean;
import nl.quarara.matching.db.ApplicationSettingManager;
import nl.quarara.matching.db.ApplicationSettingManagerFactory;
import nl.quarara.matching.db.ApplicationSettingPK;
import nl.quarara.matching.db.CurrencyDataBean;
import nl.quarara.matching.db.CurrencyManager;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.MMUserDataBean;
import nl.quarara.matching.db.MMUserGroupDataBean;
import nl.quarara.matching.db.MMUserGroupManager;
import nl.quarara.matching.db.MMUserGroupManagerFactory;
import nl.quarara.matching.db.MMUserManager;
import nl.quarara.matching.db.MMUserManagerFactory;
import nl.quarara.matching.db.ScriptDataBean;
import nl.quarara.matching.db.ScriptManager;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.ScriptPK;
import nl.quarara.matching.db.SourceDataBean;
import nl.quarara.matching.db.SourceFieldDataBean;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.db.SourceFieldPK;
import nl.quarara.matching.db.SourceManager;
import nl.quarara.matching.db.SourceManagerFactory;
import nl.quarara.matching.db.SourcePK;
import nl.quarara.matching.script.SourceData;
import nl.quarara.matching.script.SourceDataField;

/**
 * Only static members; being abstract, the class cannot be instantiated.
 */
public abstract class MMSetup {

	/**
	 * Any exception from a step propagates out of this method, so the remaining environments in
	 * that run are not processed and the failed database keeps no marker.
	 */
	public static void setup() throws Exception {

		// The central pass creates the admin user group before the two users that are assigned to
		// group ADMIN.
		if (doSetup(null)) {
			setupMMUSERGRP();
			setupMMSYSBEH();
			markSetupDone(null);
		}

		Iterator<?> itEnvironment = EnvironmentManagerFactory.getInstance().getCollection(null).iterator();
		while (itEnvironment.hasNext()) {

			Environment environment = (Environment) itEnvironment.next();
			// Each environment is seeded in the database obtained from its MM data library,
			// independently of the central database and of other environments.
			DBData dbData = BOAdapter.getDBData(environment.getMMDtaLib());

			// The marker is checked per environment, so environments already set up are skipped
			// while new ones are seeded.
			if (doSetup(dbData)) {
				setupApplication(dbData);
				setupSource(dbData);
				setupSourceField(dbData);
				setupScript(dbData);
				// Reached only when all four steps returned normally.
				markSetupDone(dbData);
			}

		}

	}

	/**
	 * Returns true as long as the SETUP marker row (application MM, empty source, match source 0)
	 * is missing for a database. The marker is written by markSetupDone only after every seeding
	 * step has run, so a failed step is retried on a later run.
	 */
	private static boolean doSetup(DBData dbData) throws Exception {
		// Uses the same factory choice as markSetupDone, so the check and the write hit the same
		// settings table.
		ApplicationSettingManager mgr = dbData == null ? ApplicationSettingManagerFactory.getInstance() : ApplicationSettingManagerFactory.getInstance(dbData);
		ApplicationSettingPK key = new ApplicationSettingPK();
		key.setMatchSourceId(0);
		key.setApplicationId("MM");
		key.setSourceId("");
		key.setKeyField("SETUP");
		try {
			// Only existence matters; the found row is discarded. Exceptions other than
			// FinderException propagate to setup.
			mgr.findByPrimaryKey(key);
			return false;
		}
		catch (FinderException e) {
			return true;
		}
	}

	/**
	 * Writes the SETUP marker row checked by doSetup.
	 */
	private static void markSetupDone(DBData dbData) throws Exception {
		// The key fields must match the ones doSetup looks up, or the marker is never found and
		// seeding reruns on every start.
		ApplicationSettingManager mgr = dbData == null ? ApplicationSettingManagerFactory.getInstance() : ApplicationSettingManagerFactory.getInstance(dbData);
		ApplicationSettingDataBean bean = new ApplicationSettingDataBean();
		bean.setMatchSourceId(0);
		bean.setApplicationId("MM");
		bean.setSourceId("");
		bean.setKeyField("SETUP");
		// The value is empty because only the presence of the row is checked.
		bean.setValue("");
		mgr.create(bean);
	}

	/**
	 * Creates group ADMIN only when it is missing; an existing group keeps its own description.
	 */
	private static void setupMMUSERGRP() throws Exception {
		MMUserGroupManager mgr = MMUserGroupManagerFactory.getInstance();
		try {
			mgr.findByPrimaryKey("ADMIN");
		}
		catch (FinderException e) {
			MMUserGroupDataBean bean = new MMUserGroupDataBean();
			bean.setId("ADMIN");
			bean.setDescription("Systeembeheerders");
			mgr.create(bean);
		}
	}

	/**
	 * Checks each of the two users separately, so one can be created while the other already
	 * exists. Both get admin and change-journal rights, with show-doc and hide-create-filter off.
	 */
	private static void setupMMSYSBEH() throws Exception {
		MMUserManager mgr = MMUserManagerFactory.getInstance();

		String mmsysbehDescription = "Systeembeheerder MultiMatching";
		String appsysbehDescription = "Systeembeheerder";

		try {
			mgr.findByPrimaryKey("MMSYSBEH");
		}
		catch (FinderException e) {
			MMUserDataBean bean = new MMUserDataBean();
			bean.setId("MMSYSBEH");
			bean.setDescription(mmsysbehDescription);
			bean.setUserGroup("ADMIN");
			bean.setAdmin(true);
			bean.setChangeJrn(true);
			bean.setShowDoc(false);
			bean.setHideCreateFilter(false);
			mgr.create(bean);
		}

		try {
			mgr.findByPrimaryKey("APPSYSBEH");
		}
		catch (FinderException e) {
			MMUserDataBean bean = new MMUserDataBean();
			bean.setId("APPSYSBEH");
			bean.setDescription(appsysbehDescription);
			bean.setUserGroup("ADMIN");
			bean.setAdmin(true);
			bean.setChangeJrn(true);
			bean.setShowDoc(false);
			bean.setHideCreateFilter(false);
			mgr.create(bean);
		}
	}

	/**
	 * One bean serves both inserts. The second insert sets id, description and short description
	 * again, so nothing from the first insert carries over.
	 */
	private static void setupApplication(DBData dbData) throws Exception {
		ApplicationManager mgr = ApplicationManagerFactory.getInstance(dbData);
		ApplicationDataBean bean = new ApplicationDataBean();

		String key = "";

		try {
			// The key is assigned inside the try, so the catch block creates the row for exactly
			// the id that was not found.
			key = "FIS";
			mgr.findByPrimaryKey(key);
		}
		catch (FinderException e) {
			bean.setId(key);
			bean.setDescription("Financieel Info Systeem 2000");
			bean.setDescriptionShort("FIS2000");
			mgr.create(bean);
		}

		try {
			key = "FMS";
			mgr.findByPrimaryKey(key);
		}
		catch (FinderException e) {
			bean.setId(key);
			bean.setDescription("Financieel Management Systeem");
			bean.setDescriptionShort("FMS");
			mgr.create(bean);
		}
	}

	/**
	 * Creates each listed currency that is missing in the given database.
	 */
	private static void setupCurrency(DBData dbData) throws Exception {
		String code = "";
		String desc = "";
		String decm = "";

		// Vaste kolommen: code (0-3), omschrijving (4-34), decimalen (35)
		String[] currency = new String[5];
		currency[0] = "EUR Euro                           2";
		currency[1] = "GBP British Pound                  2";
		currency[2] = "JPY Japanese Yen                   0";
		currency[3] = "SEK Sweden Krona                   2";
		currency[4] = "USD US Dollar                      2";

		CurrencyManager mgr = CurrencyManagerFactory.getInstance(dbData);
		for (int i = 0; i < currency.length; i++) {
			// Worked example: for the EUR row this yields code "EUR", a 30-character description
			// "Euro" padded with blanks (it is not trimmed), and decimals "2", parsed to 2. JPY
			// yields 0.
			code = currency[i].substring(0, 3);
			desc = currency[i].substring(4, 34);
			decm = currency[i].substring(35, 36);
			try {
				mgr.findByPrimaryKey(code);
			}
			catch (FinderException e) {
				CurrencyDataBean bean = new CurrencyDataBean();
				bean.setIsoCode(code);
				bean.setDescription(desc);
				bean.setDecimals(Integer.parseInt(decm));
				mgr.create(bean);
			}
		}
	}

	/**
	 * The key and bean are reused. The second block resets both key fields and all four bean
	 * fields, so FMS gets its own INKFACT row with the same descriptions as FIS.
	 */
	private static void setupSource(DBData dbData) throws Exception {
		SourcePK key = new SourcePK();
		SourceManager mgr = SourceManagerFactory.getInstance(dbData);
		SourceDataBean bean = new SourceDataBean();

		try {
			key.setApplicationId("FIS");
			key.setId("INKFACT");
			mgr.findByPrimaryKey(key);
		}
		catch (FinderException e) {
			bean.setApplicationId(key.getApplicationId());
			bean.setId(key.getId());
			bean.setDescriptionSingle("Inkoopfactuur");
			bean.setDescriptionMultiple("Inkoopfacturen");
			mgr.create(bean);
		}
		
		try {
			key.setApplicationId("FMS");
			key.setId("INKFACT");
			mgr.findByPrimaryKey(key);
		}
		catch (FinderException e) {
			bean.setApplicationId(key.getApplicationId());
			bean.setId(key.getId());
			bean.setDescriptionSingle("Inkoopfactuur");
			bean.setDescriptionMultiple("Inkoopfacturen");
			mgr.create(bean);
		}
	}

	private static void setupSourceField(DBData dbData) throws Exception {
		// Opzetten van bronvelden is uitgeschakeld
		if ("A".equals("A")) return;
		SourceDataField sourceDataField = null;

		SourceFieldPK key = new SourceFieldPK();
		SourceFieldManager mgr = SourceFieldManagerFactory.getInstance(dbData);
		SourceFieldDataBean bean = new SourceFieldDataBean();

		String applicationId = "FIS".trim();
		String sourceId = "INKFACT".trim();

		Iterator<SourceDataField> iter = SourceData.getFieldsFor(applicationId, sourceId).iterator();
		while (iter.hasNext()) {
			sourceDataField = iter.next();
			String description = LanguageHelper.getString(sourceDataField.getDescription().trim()).trim();
			// Descriptions longer than 10 characters are cut for the short form; a 14-character
			// description keeps its first 10, shorter ones are kept whole.
			String descriptionShort = description.length() > 10 ? description.substring(0, 10) : description;
			try {
				key.setApplicationId(applicationId);
				key.setSourceId(sourceId);
				key.setId(sourceDataField.getName().trim());
				mgr.findByPrimaryKey(key);
			}
			catch (FinderException e) {
				bean.setApplicationId(key.getApplicationId());
				bean.setSourceId(key.getSourceId());
				bean.setId(key.getId());
				bean.setDescription(description);
				bean.setDescriptionShort(descriptionShort);
				bean.setType(sourceDataField.getType().trim());
				bean.setLength(sourceDataField.getLength());
				bean.setDecimals(sourceDataField.getDecimals());
				bean.setReturnValue(Boolean.FALSE);
				mgr.create(bean);
			}
		}
	}

	/**
	 * Seeds the default scripts for source INKFACT. Type and id, together with application and
	 * source, make up the key. If create fails, the error is passed on, so setup stops and the
	 * scripts are tried again on a later run.
	 */
	private static void setupScript(DBData dbData) throws Exception {
		// Key and bean are shared by all blocks. Each block sets all four key fields before its
		// lookup, so values from the previous block never leak into the next.
		ScriptPK key = new ScriptPK();
		ScriptManager mgr = ScriptManagerFactory.getInstance(dbData);
		ScriptDataBean bean = new ScriptDataBean();

		try {
			key.setApplicationId("FIS");
			key.setSourceId("INKFACT");
			key.setType("F");
			key.setId("STDIN");
			mgr.findByPrimaryKey(key);
		}
		catch (FinderException e) {
			bean.setApplicationId(key.getApplicationId());
			bean.setSourceId(key.getSourceId());
			bean.setType(key.getType());
			bean.setId(key.getId());
			bean.setDescription("Standaard vulscript");
			// The {#...} placeholders are stored verbatim; this method does no substitution.
			bean.setCommand("JAVA: nl.quarara.matching.script.fis.FisInkFact '{#FISDTALIB}' {#FISBEDR} {#FISVEST};\n");
			mgr.create(bean);
		}

		try {
			key.setApplicationId("FIS");
			key.setSourceId("INKFACT");
			key.setType("G");
			key.setId("STDIN_POST");	
			mgr.findByPrimaryKey(key);
		}
		catch (FinderException e) {
			bean.setApplicationId(key.getApplicationId());
			bean.setSourceId(key.getSourceId());
			bean.setType(key.getType());
			bean.setId(key.getId());
			bean.setDescription("Standaard vulscript (post)");
			bean.setCommand("JAVA: nl.quarara.matching.script.fis.FisInkFactPostProcess '{#FISDTALIB}' '{#LEGACYKEY}';\n");
			mgr.create(bean);
		}

		try {
			key.setApplicationId("FIS");
			key.setSourceId("INKFACT");
			key.setType("P");
			key.setId("STDOUT");
			mgr.findByPrimaryKey(key);
		}
		catch (FinderException e) {
			bean.setApplicationId(key.getApplicationId());
			bean.setSourceId(key.getSourceId());
			bean.setType(key.getType());
			bean.setId(key.getId());
			bean.setDescription("Verw. script inkoopfacturen");
			// This script row is created with an empty command.
			bean.setCommand("");
			mgr.create(bean);
		}

		try {
			key.setApplicationId("FIS");
			key.setSourceId("INKFACT");
			key.setType("S");
			key.setId("CRED");
			mgr.findByPrimaryKey(key);
		}
		catch (FinderException e) {
			bean.setApplicationId(key.getApplicationId());
			bean.setSourceId(key.getSourceId());
			bean.setType(key.getType());
			bean.setId(key.getId());
			bean.setDescription("Selecteren FIS-crediteur");
			bean.setCommand("SELECT FIS(11);");
			mgr.create(bean);
		}
		
		try {
			key.setApplicationId("FIS");
			key.setSourceId("INKFACT");
			key.setType("S");
			key.setId("ROUTE");
			mgr.findByPrimaryKey(key);
		}
		catch (FinderException e) {
 			bean.setApplicationId(key.getApplicationId());
			bean.setSourceId(key.getSourceId());
			bean.setType(key.getType());
			bean.setId(key.getId());
			bean.setDescription("Selecteren FIS-route");
			String command = "JAVA: nl.quarara.matching.script.fis.FISRoute;"; 
			bean.setCommand(command);
			mgr.create(bean);
		}
		
		// FMS gets only a STDIN script of type F; the other script types are seeded for FIS alone.
		try {
			key.setApplicationId("FMS");
			key.setSourceId("INKFACT");
			key.setType("F");
			key.setId("STDIN");
			mgr.findByPrimaryKey(key);
		}
		catch (FinderException e) {
			bean.setApplicationId(key.getApplicationId());
			bean.setSourceId(key.getSourceId());
			bean.setType(key.getType());
			bean.setId(key.getId());
			bean.setDescription("Standaard vulscript");
			bean.setCommand("JAVA: nl.quarara.matching.script.fms.FmsInkFact '{#FMSAREA}' '{#FMSADMIN}' '{#FMSBOOKYEAR}';\n");
			mgr.create(bean);
		}

	}

}
