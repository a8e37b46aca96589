package nl.quarara.matching;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.ApplicationDataBean;
import nl.quarara.matching.db.ApplicationManagerFactory;
import nl.quarara.matching.db.CurrencyDataBean;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.EnvironmentDataBean;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.MatchFieldDataBean;
import nl.quarara.matching.db.MatchFieldManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ScriptDataBean;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceDataBean;
import nl.quarara.matching.db.SourceFieldDataBean;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.db.SourceManagerFactory;
import nl.quarara.matching.language.UserContext;

/**
 * The database of the matching tests: the central library MMGEN and the environment MMDTA on an
 * in-memory H2, set up as at the first start (MMSetup), and match sources between two sources
 * FACT (A) and ONTV (B) of an application, matched on the field ORDERNR. The fill script of each
 * source ("TEST") writes the lines given to it into MMIN.
 */
public class MatchingFixture
{
	public static final String ENVIRONMENT = "MMDTA";

	// unqualified names go through the host job's library list, which holds FISDTA (as the shipped mm_db_url)
	private static final String URL = "jdbc:h2:mem:mmtest;MODE=DB2;DB_CLOSE_DELAY=-1;SCHEMA_SEARCH_PATH=FISDTA";
	private static final String USER = "QUARARA";
	private static final String PASSWORD = "quarara";

	private static DBData dbData;

	public static synchronized DBData getDBData() throws Exception
	{
		if (dbData == null)
		{
			UserContext.setLocale(new Locale("nl"));
			DBData.setDefaultDBData(new DBData("mm", "mmtest", "org.h2.Driver", URL, "MMGEN", USER, PASSWORD));
			MMSetup.setup();
			EnvironmentDataBean environment = new EnvironmentDataBean();
			environment.setMMDtaLib(ENVIRONMENT);
			environment.setDescription("Test");
			EnvironmentManagerFactory.getInstance().create(environment);
			MMSetup.setup();
			dbData = BOAdapter.getDBData(ENVIRONMENT);
			CurrencyDataBean currency = new CurrencyDataBean();
			currency.setIsoCode("EUR");
			currency.setDescription("Euro");
			currency.setDecimals(2);
			CurrencyManagerFactory.getInstance(dbData).create(currency);
		}
		UserContext.setLocale(new Locale("nl"));
		// the host's database of the stand-in FIS: its files (host-files.sql) in the test database
		DBData.setDefaultDBData(new DBData("fis", "fistest", "org.h2.Driver", URL, "FISDTA", USER, PASSWORD));
		return dbData;
	}

	/**
	 * A new match source of the application (made with its sources when new); the fill scripts
	 * write the given lines "legacyKey;orderNr;amount" of side A and side B into MMIN.
	 */
	public static MatchSource createMatchSource(String applicationId, String[] linesA, String[] linesB) throws Exception
	{
		return createMatchSource(applicationId, applicationId, linesA, linesB);
	}

	/**
	 * The same, with side B of another application.
	 */
	public static MatchSource createMatchSource(String applicationId, String applicationB, String[] linesA, String[] linesB) throws Exception
	{
		DBData dbData = getDBData();
		Source sourceA = getSource(applicationId, "FACT");
		Source sourceB = getSource(applicationB, "ONTV");
		MatchSource matchSource = MatchSourceBO.create(sourceA, sourceB, dbData);
		matchSource.setDescription("Test " + matchSource.getMatchSourceId());
		matchSource.setField01A("ORDERNR");
		matchSource.setField01B("ORDERNR");
		matchSource.setStdCurrency("EUR");
		matchSource.setMatchOnAmount(true);
		matchSource.setFunctionaris("TEST");
		matchSource.setScriptA1In("TEST" + matchSource.getMatchSourceId());
		matchSource.setScriptB1In("TEST" + matchSource.getMatchSourceId());
		matchSource.setReportFolder(Files.createTempDirectory("mmreports").toString());
		MatchFieldDataBean matchField = new MatchFieldDataBean();
		matchField.setMatchSourceId(matchSource.getMatchSourceId());
		matchField.setSourceFieldA("ORDERNR");
		matchField.setSourceFieldB("ORDERNR");
		matchField.setSeqNr(1);
		MatchFieldManagerFactory.getInstance(dbData).create(matchField);
		createFillScript(applicationId, "FACT", "TEST" + matchSource.getMatchSourceId(), linesA);
		createFillScript(applicationB, "ONTV", "TEST" + matchSource.getMatchSourceId(), linesB);
		return matchSource;
	}

	private static Source getSource(String applicationId, String sourceId) throws Exception
	{
		DBData dbData = getDBData();
		try
		{
			ApplicationManagerFactory.getInstance(dbData).findByPrimaryKey(applicationId);
		}
		catch (FinderException e)
		{
			ApplicationDataBean application = new ApplicationDataBean();
			application.setId(applicationId);
			application.setDescription(applicationId);
			ApplicationManagerFactory.getInstance(dbData).create(application);
		}
		nl.quarara.matching.db.SourcePK key = new nl.quarara.matching.db.SourcePK();
		key.setApplicationId(applicationId);
		key.setId(sourceId);
		try
		{
			return SourceManagerFactory.getInstance(dbData).findByPrimaryKey(key);
		}
		catch (FinderException e)
		{
			SourceDataBean source = new SourceDataBean();
			source.setApplicationId(applicationId);
			source.setId(sourceId);
			source.setDescriptionSingle(sourceId);
			source.setDescriptionMultiple(sourceId);
			SourceFieldDataBean field = new SourceFieldDataBean();
			field.setApplicationId(applicationId);
			field.setSourceId(sourceId);
			field.setId("ORDERNR");
			field.setDescription("Ordernummer");
			field.setType("A");
			field.setLength(10);
			field.setReturnValue(true);
			SourceFieldManagerFactory.getInstance(dbData).create(field);
			return SourceManagerFactory.getInstance(dbData).create(source);
		}
	}

	/**
	 * A script of the source (type "F" fill, "B" user button, "S" selection, ...).
	 */
	public static void createScript(String applicationId, String sourceId, String type, String id, String command) throws Exception
	{
		ScriptDataBean script = new ScriptDataBean();
		script.setApplicationId(applicationId);
		script.setSourceId(sourceId);
		script.setType(type);
		script.setId(id);
		script.setDescription(id);
		script.setCommand(command);
		ScriptManagerFactory.getInstance(getDBData()).create(script);
	}

	private static void createFillScript(String applicationId, String sourceId, String id, String[] lines) throws Exception
	{
		StringBuffer command = new StringBuffer();
		command.append("INSERT INTO {#MMDTALIB}.MMIN (MSID, LEGACYKEY, SEQNR, VAL01) VALUES ({#MSID}, '#DEFINE_FIELDNAMES', 0, 'ORDERNR');\n");
		for (int i = 0; i < lines.length; i++)
		{
			String[] line = lines[i].split(";");
			command.append("INSERT INTO {#MMDTALIB}.MMIN (MSID, LEGACYKEY, SEQNR, VAL01, CURRENCY, AMTTOMATCH) VALUES ({#MSID}, '" + line[0] + "', 0, '"
					+ line[1] + "', 'EUR', " + line[2] + ");\n");
		}
		createScript(applicationId, sourceId, "F", id, command.toString());
	}

	/**
	 * The rows of a query on the test database (values as parameters), each row an array of its
	 * columns.
	 */
	public static List<Object[]> query(String sql, Object... parameters) throws Exception
	{
		getDBData();
		Connection connection = DriverManager.getConnection(URL, USER, PASSWORD);
		try
		{
			PreparedStatement statement = connection.prepareStatement(sql);
			for (int i = 0; i < parameters.length; i++)
			{
				statement.setObject(i + 1, parameters[i]);
			}
			ResultSet resultSet = statement.executeQuery();
			List<Object[]> rows = new ArrayList<Object[]>();
			while (resultSet.next())
			{
				Object[] row = new Object[resultSet.getMetaData().getColumnCount()];
				for (int i = 0; i < row.length; i++)
				{
					row[i] = resultSet.getObject(i + 1);
				}
				rows.add(row);
			}
			return rows;
		}
		finally
		{
			connection.close();
		}
	}

	/**
	 * Runs an insert or update on the test database (values as parameters).
	 */
	public static void execute(String sql, Object... parameters) throws Exception
	{
		getDBData();
		Connection connection = DriverManager.getConnection(URL, USER, PASSWORD);
		try
		{
			PreparedStatement statement = connection.prepareStatement(sql);
			for (int i = 0; i < parameters.length; i++)
			{
				statement.setObject(i + 1, parameters[i]);
			}
			statement.executeUpdate();
		}
		finally
		{
			connection.close();
		}
	}

	public static File tempDirectory(String name) throws Exception
	{
		return Files.createTempDirectory(name).toFile();
	}
}
