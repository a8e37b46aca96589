/*
 * Persistence operations for Environment rows keyed by the mMDtaLib string. Rows can be created
 * from the key or from a bean, looked up or removed by key, and read from a Query as an object, a
 * collection or XML DOM. generalUpdate and generalDelete take SQL text directly.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface EnvironmentManager extends Manager
{

  public Environment create(String mMDtaLib) throws Exception;
  public Environment create(EnvironmentDataBean environmentDataBean) throws Exception;
  public Environment findOrCreate(String mMDtaLib) throws Exception;
  /**
   * The second argument is the mMDtaLib key, where the other managers take an id or ISO code.
   */
  public int generalUpdate(String sql, String mMDtaLib) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(EnvironmentDataBean environmentDataBean) throws Exception;
  public Environment findByPrimaryKey(String mMDtaLib) throws Exception;
  public void removeByPrimaryKey(String mMDtaLib) throws Exception;
  public Environment getFirstObject(Query query) throws Exception;
  public Collection<?> getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
   
}
