/*
 * Persistence operations for Application records, keyed by a String id. Records can be created
 * from an id or from a data bean. They can be looked up or removed by key. Query results can be
 * read as the first object, as a collection, or as XML DOM documents and fragments. generalUpdate
 * and generalDelete take SQL text directly instead of a Query object.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface ApplicationManager extends Manager
{

  public Application create(String id) throws Exception;
  public Application create(ApplicationDataBean applicationDataBean) throws Exception;
  public Application findOrCreate(String id) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(ApplicationDataBean applicationDataBean) throws Exception;
  public Application findByPrimaryKey(String id) throws Exception;
  public void removeByPrimaryKey(String id) throws Exception;
  public Application getFirstObject(Query query) throws Exception;
  public Collection<?> getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
   
}
