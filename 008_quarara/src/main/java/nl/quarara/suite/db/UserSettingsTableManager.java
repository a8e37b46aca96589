package nl.quarara.suite.db;

import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

/**
 * Persistence operations for UserSettingsTable. The rows have no primary key (the key columns may
 * be null); they are found with queries.
 */
public interface UserSettingsTableManager extends Manager
{

  public UserSettingsTable create(UserSettingsTableDataBean userSettingsTableDataBean) throws Exception;
  public int generalUpdate(String setClause, String whereClause) throws Exception;
  public int generalDelete(String whereClause) throws Exception;
  public UserSettingsTable getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;

}
