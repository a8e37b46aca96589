/*
 * Declares how ActionData rows are created, found, listed and removed, by their long id or by a
 * Query; the implementation comes from ActionDataManagerFactory. Both create(ActionDataDataBean)
 * and add take the serializable bean form.
 */
package nl.quarara.emap.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for ActionData.
 */
public interface ActionDataManager extends Manager
{

  public ActionData create(long id) throws Exception;
  public ActionData create(ActionDataDataBean actionDataDataBean) throws Exception;
  public ActionData findOrCreate(long id) throws Exception;
  /**
   * Takes the id as a String, while the other methods take a long id.
   */
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(ActionDataDataBean actionDataDataBean) throws Exception;
  public ActionData findByPrimaryKey(long id) throws Exception;
  public void removeByPrimaryKey(long id) throws Exception;
  public ActionData getFirstObject(Query query) throws Exception;
  /**
   * ConvertDefinitionFile passes null here to walk the definitions it converts.
   */
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
