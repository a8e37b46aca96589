/*
 * Declares the persistence operations for Filter rows, which FilterManagerFactory hands out.
 * Objects are made from key values or a FilterDataBean, and are found or removed by FilterPK. A
 * Query reads them out as one Filter, a Collection, a DOM Document, a fragment or a list of
 * fragments.
 */
package nl.quarara.emap.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for Filter.
 */
public interface FilterManager extends Manager
{

  /**
   * The two arguments are the two FilterPK values; the other four values are not parameters and
   * are set through the returned Filter.
   */
  public Filter create(long actionId, long sequence) throws Exception;
  public Filter create(FilterDataBean filterDataBean) throws Exception;
  public Filter findOrCreate(FilterPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(FilterDataBean filterDataBean) throws Exception;
  public Filter findByPrimaryKey(FilterPK primaryKey) throws Exception;
  public void removeByPrimaryKey(FilterPK primaryKey) throws Exception;
  public Filter getFirstObject(Query query) throws Exception;
  /**
   * Collection and ArrayList are raw types, so callers cast each element themselves.
   */
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
