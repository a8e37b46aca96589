/*
 * Persistence operations for ApplicationSetting rows. create takes the four identifying fields as
 * separate arguments. The find and remove methods take them bundled in an ApplicationSettingPK.
 * The query methods return the first match, a collection, or XML DOM output. generalUpdate and
 * generalDelete take SQL text directly.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface ApplicationSettingManager extends Manager
{

  public ApplicationSetting create(int matchSourceId, String applicationId, String sourceId, String keyField) throws Exception;
  public ApplicationSetting create(ApplicationSettingDataBean applicationSettingDataBean) throws Exception;
  /**
   * The key object passed here must have all four fields set, in the same sense as create's
   * arguments.
   */
  public ApplicationSetting findOrCreate(ApplicationSettingPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(ApplicationSettingDataBean applicationSettingDataBean) throws Exception;
  public ApplicationSetting findByPrimaryKey(ApplicationSettingPK primaryKey) throws Exception;
  public void removeByPrimaryKey(ApplicationSettingPK primaryKey) throws Exception;
  public ApplicationSetting getFirstObject(Query query) throws Exception;
  public Collection<?> getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
   
}
