/*
 * Fills an in-memory H2 database once for the class with currencies, environments and one script.
 * Several reference fields are then asked to write their autocomplete answer for a typed text into
 * a byte stream, which is read back as UTF-8 JSON. Fields on a manager or a query answer an array
 * of objects whose label is "value, description". The field with a relation filter answers an
 * array of bare values. Setup changes the default database of "mm" for the whole process, so the
 * class saves the previous default and puts it back after all its tests.
 */
package nl.quarara.esp.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import nl.quarara.esp.uiobjects.ODBQueryImpl;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.adapters.CurrencyReferenceField;
import nl.quarara.matching.adapters.EnvironmentReferenceField;
import nl.quarara.matching.adapters.ScriptReferenceField;
import nl.quarara.matching.db.CurrencyDataBean;
import nl.quarara.matching.db.CurrencyManager;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.EnvironmentDataBean;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.ScriptDataBean;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.impl.PersistenceMetaDataCurrency;
import nl.quarara.matching.db.impl.PersistenceMetaDataEnvironment;
import nl.quarara.matching.db.impl.PersistenceMetaDataScript;
import nl.quarara.vegas.meta.ObjectRelationMeta;
import nl.quarara.vegas.persistence.Manager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A reference field on the currency manager answers its autocomplete with the matching currencies
 * as JSON.
 */
public class ODBAutocompleteDataSourceTest {

	/**
	 * One URL for both DBData objects, so the default "mm" and the setup data reach the same
	 * in-memory database, kept alive between connections by DB_CLOSE_DELAY=-1.
	 */
	private static final String URL = "jdbc:h2:mem:esputilautocomplete;MODE=DB2;DB_CLOSE_DELAY=-1";

	private static DBData previousDefault;

	/**
	 * Created once in setup and shared by the tests.
	 */
	private static CurrencyManager manager;

	@BeforeClass
	public static void createCurrencies() throws Exception {
		// The data source finds the manager of the class through the default database of its
		// application ("mm"); that default is pointed at a test database of the same name.
		DBData dbData = new DBData("esputiltest", "esputilautocomplete", "org.h2.Driver", URL, "MMTEST", "sa", "");
		// Registers the metadata of the three tables the setup fills, and init is handed the pool
		// of dbData.
		new DBManager() {
			public PersistenceMetaData[] getPersistenceMetaDataArray() {
				return new PersistenceMetaData[] { PersistenceMetaDataCurrency.getInstance(), PersistenceMetaDataEnvironment.getInstance(),
					PersistenceMetaDataScript.getInstance() };
			}
		}.init(DBConnectionPool.getInstance(dbData));
		// Saved before it is replaced, so restoreDefault can undo the change.
		previousDefault = DBData.getDefaultDBData("mm");
		DBData.setDefaultDBData(new DBData("mm", "esputilautocomplete", "org.h2.Driver", URL, "MMTEST", "sa", ""));

		manager = CurrencyManagerFactory.getInstance(dbData);
		// Only DKK and SEK have "kr" in their description, since NOK's "Krone" starts with a
		// capital; SEK's quotes test JSON escaping and XXX's question mark tests the filter.
		String[][] currencies = { { "EUR", "Euro" }, { "DKK", "Danish krone" }, { "SEK", "Swedish \"krona\"" }, { "NOK", "Krone" }, { "XXX", "Valuta?" } };
		for (int i = 0; i < currencies.length; i++) {
			CurrencyDataBean bean = new CurrencyDataBean();
			bean.setIsoCode(currencies[i][0]);
			bean.setDescription(currencies[i][1]);
			manager.create(bean);
		}
		String[][] environments = { { "MMDTA", "Matching" }, { "MM2", "Tweede omgeving" } };
		for (int i = 0; i < environments.length; i++) {
			EnvironmentDataBean bean = new EnvironmentDataBean();
			bean.setMMDtaLib(environments[i][0]);
			bean.setDescription(environments[i][1]);
			EnvironmentManagerFactory.getInstance(dbData).create(bean);
		}
		ScriptDataBean script = new ScriptDataBean();
		script.setApplicationId("FIS");
		// The apostrophe in the source id is what the script field test checks the lookup copes
		// with.
		script.setSourceId("O'NEIL");
		script.setType("B");
		script.setId("S1");
		script.setDescription("Laden");
		ScriptManagerFactory.getInstance(dbData).create(script);
	}

	@AfterClass
	public static void restoreDefault() {
		// Puts back what was the default before setup.
		DBData.setDefaultDBData(previousDefault);
	}

	@Test
	public void answersMatchingValuesAsJson() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Value field isoCode, description field description; the typed "kr" is expected to match
		// DKK and SEK by description.
		new ODBQueryReferenceField(manager, "isoCode", "description").filldataStream(out, null, "kr");

		// Quotes in a description come out escaped as \" inside the JSON string, and DKK comes
		// before SEK.
		assertEquals("[{\"label\":\"DKK, Danish krone\",\"value\":\"DKK\"},{\"label\":\"SEK, Swedish \\\"krona\\\"\",\"value\":\"SEK\"}]",
			out.toString("UTF-8"));
	}

	@Test
	public void aScriptFieldOfASourceWhoseIdHoldsAQuoteAnswersItsScripts() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Built on the manager of the default "mm" database, which setup pointed at the test
		// database.
		new ScriptReferenceField(ScriptManagerFactory.getInstance(DBData.getDefaultDBData("mm")), "Script", "FIS", "O'NEIL", "B").filldataStream(out, null, "S");

		assertEquals("[{\"label\":\"S1, Laden\",\"value\":\"S1\"}]", out.toString("UTF-8"));
	}

	@Test
	public void aFieldFilteredOnATextWithAQuestionMarkAnswersTheValuesWithThatText() throws Exception {
		// A relation whose filter holds "?description"; the test expects it, with XXX as filter
		// object, to answer XXX alone, although that description itself holds a question mark.
		ODBQueryReferenceField field = new ODBQueryReferenceField(new ObjectRelationMeta() {
			public Manager getRelationManager() {
				return manager;
			}

			public String getRelationFilter() {
				return "description == ?description";
			}

			public String getName() {
				return "currency";
			}

			public String getTextKey() {
				return "currency";
			}

			public String getTextKeyShort() {
				return "currency";
			}

			public String getTextKeyDescription() {
				return "currency";
			}
		});
		field.setFilterObject(manager.findByPrimaryKey("XXX"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		field.filldataStream(out, null, "X");

		// This field answers bare values, not label/value objects.
		assertEquals("[\"XXX\"]", out.toString("UTF-8"));
	}

	@Test
	public void aFieldOnAQueryAnswersTheValuesThatHoldTheText() throws Exception {
		// A field on the manager's executable query, with its value and description fields set
		// afterwards; "EU" is expected to match EUR alone.
		ODBQueryReferenceField field = new ODBQueryReferenceField("Currency", new ODBQueryImpl(manager.getExecutableQuery()));
		field.setValueField("isoCode");
		field.setDescriptionField("description");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		field.filldataStream(out, null, "EU");

		assertEquals("[{\"label\":\"EUR, Euro\",\"value\":\"EUR\"}]", out.toString("UTF-8"));
	}

	@Test
	public void anUpperCaseFieldFindsByItsCodeInLowerCaseAndByItsDescriptionAsTyped() throws Exception {
		// the environment field of the active environment screen (a field on a query) and the
		// currency field of matching's screens (a field on a manager): typed text, value, description
		Object[][] cases = { { new EnvironmentReferenceField(null), "mmd", "MMDTA", "Matching" },
			{ new EnvironmentReferenceField(null), "Tweede", "MM2", "Tweede omgeving" },
			{ new CurrencyReferenceField("Currency", manager), "eu", "EUR", "Euro" },
			{ new CurrencyReferenceField("Currency", manager), "Danish", "DKK", "Danish krone" } };
		// Each case holds the field, the typed text, the expected value and the expected
		// description; lower-case "mmd" and "eu" still find upper-case codes.
		for (int i = 0; i < cases.length; i++) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			((ODBQueryReferenceField) cases[i][0]).filldataStream(out, null, (String) cases[i][1]);
			// The typed text is the assertion message, so a failure names its case.
			assertEquals((String) cases[i][1], "[{\"label\":\"" + cases[i][2] + ", " + cases[i][3] + "\",\"value\":\"" + cases[i][2] + "\"}]",
				out.toString("UTF-8"));
		}
	}
}
