/*
 * Sets up the billing database manager with a fixed persistence metadata array and runs post-start
 * work. skipConversion logs the current and required database versions and skips conversion when
 * they match. After the superclass, finalize loads the invoice templates. If needed, it then gives
 * Ingis settings rows with a blank data environment a value per care area. That conversion
 * switches the default database to the general data library before reading the care areas.
 */
package nl.braravel.billing.dbmanager;

import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.as400.As400Helper;
import nl.braravel.billing.db.IngisSettings;
import nl.braravel.billing.db.IngisSettingsDataBean;
import nl.braravel.billing.db.IngisSettingsManagerFactory;
import nl.braravel.billing.db.PersistenceMetaDataSet;
import nl.braravel.billing.dbhelpers.FactuurTemplateHelper;
import nl.braravel.billing.dbhelpers.VerzorgingsgebiedHelper;
import nl.braravel.billing.util.helpers.GeneralHelper;
import nl.braravel.dbdata.AlgemeenDBData;
import nl.braravel.fak.algemeen.db.Verzorgingsgebied;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.suite.beans.DatabaseConnectionSettings;
import nl.quarara.util.Scrambler;
import nl.quarara.vegas.suite.Suite;

public class BillingDBManager extends DBManager
{
	LoginHelper loginHelper = null;
	
	/**
	 * Built once when the class loads and shared by every instance through
	 * getPersistenceMetaDataArray.
	 */
	private static final PersistenceMetaData[] persistenceMetaData;
	
	static
	{
		PersistenceMetaDataSet persistenceMetaDataSet = new PersistenceMetaDataSet();
		persistenceMetaData = persistenceMetaDataSet.getArray();
	}
	
	public BillingDBManager()
	{
	}
	
	@Override
	public void init(DBConnectionPool dbConnectionPool) throws RuntimeException
	{
		super.init(dbConnectionPool);
	}
	
	public PersistenceMetaData[] getPersistenceMetaDataArray()
	{
		return persistenceMetaData;
	}

	/**
	 * Returns true, meaning the conversion is skipped, only when the current database version
	 * string equals the required one.
	 */
	protected boolean skipConversion(DBConnectionPool dbConnectionPool) throws Exception
	{
		String dataBaseVersion = getCurrentDataBaseVersion();
		String newDataBaseVersion = "";
		Log.warn("\n\n\n\n");
		Log.warn("***********************************");
		Log.warn("");
		Log.warn("***********************************");
		Log.warn("Current database version: " + dataBaseVersion);
		Log.warn("Required database version: " + newDataBaseVersion);
		if (newDataBaseVersion.equals(dataBaseVersion))
		{
			return true;
		}
		return false;
	}
	protected String getNewDataBaseVersion()
	{
		String newDataBaseVersion = "";
		return newDataBaseVersion;
	}
	
	@Override
	protected void finalize(DBConnectionPool connectionPool) throws Exception
	{
		super.finalize(connectionPool);
		// the invoice templates shipped with the application (FAK_Factuur) are in the database
		// before the first invoice is processed
		FactuurTemplateHelper.getAllFactuurTemplates();
		// One settings row whose data environment is blank or only spaces is enough to trigger the
		// conversion.
		boolean ingisConversionNeeded = false;
		Collection ingisSettingsCollection = IngisSettingsManagerFactory.getInstance().getCollection(QueryFactory.create());
		for (Iterator iterator = ingisSettingsCollection.iterator(); iterator.hasNext();)
		{
			IngisSettings is = (IngisSettings) iterator.next();
			if (is.getDataOmgeving().trim().length() == 0)
			{
				ingisConversionNeeded = true;
				break;
			}
		}
		if (ingisConversionNeeded)
		{
			DatabaseConnectionSettings dbcSettings = Suite.getDatabaseConnectionSettings("billing");
			String systemName = dbcSettings.getSystemReplacementValue();
			String user = dbcSettings.getUser();
			String password = dbcSettings.getPassword();
			String soortomgeving = GeneralHelper.getSoortOmgeving(systemName, user, password);
			// the data environments are those of FAK's general data library, which the sessions
			// of billing read as well (not the kind of environment)
			String dataOmgeving = DBConfig.getSchema("algemeen");
			// The default database must point at the general library before getDataOmgevingen
			// runs, since the care areas are read from there; the stored password is unscrambled
			// for that connection.
			DBPersistenceManager.setDefaultDataBase(new AlgemeenDBData(systemName, dataOmgeving, user, Scrambler.unscramble(password)));
			Collection dataOmgevingen = VerzorgingsgebiedHelper.getDataOmgevingen();
			// For each settings row read before the conversion and each care area, rows with a
			// blank data environment are set to the area name. When that update changes no rows,
			// the row's bean gets the area name and is created as a new settings row.
			for (Iterator iterator = ingisSettingsCollection.iterator(); iterator.hasNext();)
			{
				IngisSettings is = (IngisSettings) iterator.next();
				for (Iterator iterator2 = dataOmgevingen.iterator(); iterator2.hasNext();)
				{
					Verzorgingsgebied verzorgingsgebied = (Verzorgingsgebied) iterator2.next();
					int updated = IngisSettingsManagerFactory.getInstance().generalUpdate("dataOmgeving='"+escapeLiteral(verzorgingsgebied.getVerzorgingsgebiedNaam())+"'", "dataOmgeving=''");
					if (updated == 0)
					{
						IngisSettingsDataBean bean = is.getIngisSettingsDataBean();
						bean.setDataOmgeving(verzorgingsgebied.getVerzorgingsgebiedNaam());
						IngisSettingsManagerFactory.getInstance().create(bean);
					}
				}
			}
			
		}
	}
	
	
	
	/**
	 * Doubles single quotes so a care area name containing an apostrophe stays inside the SQL
	 * literal.
	 */
	private static String escapeLiteral(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}
	
	private void executeCommand(DBConnection connection, String command) throws Exception
	{
		Log.info("Executing command "+command);
		As400Helper.executeCommand(connection, command);
	}
	
	
}
