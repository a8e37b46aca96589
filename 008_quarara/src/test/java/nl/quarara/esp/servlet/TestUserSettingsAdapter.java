package nl.quarara.esp.servlet;

import com.ibm.as400.access.AS400;

import nl.quarara.esp.adapter.AbstractUserSettingsAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * The user settings page of the test configuration, on an in-memory H2 database.
 */
public class TestUserSettingsAdapter extends AbstractUserSettingsAdapter
{
  private static final long serialVersionUID = 1L;

  static final DBData DB = new DBData("esptest", "esptest", "org.h2.Driver", "jdbc:h2:mem:esptest;MODE=DB2;DB_CLOSE_DELAY=-1;INIT=CREATE SCHEMA IF NOT EXISTS ESPTEST", "ESPTEST", "sa", "");

  static
  {
    try
    {
      // no database manager is configured for esptest: this one makes the user settings table
      new DBManager()
      {
        public PersistenceMetaData[] getPersistenceMetaDataArray()
        {
          return new PersistenceMetaData[0];
        }
      }.init(DBConnectionPool.getInstance(DB));
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  public TestUserSettingsAdapter(DataObject dataObject) throws Exception
  {
    super(prepare(dataObject));
  }

  /** The user profiles come from the host connection of the session. */
  private static DataObject prepare(DataObject dataObject) throws Exception
  {
    dataObject.setSessionAttribute("AS400", new AS400("localhost", "JAN", "secret"));
    return dataObject;
  }

  protected DBData getDBData()
  {
    return DB;
  }
}
