/*
 * Declares the persistence operations for SelectionData rows, which SelectionDataManagerFactory
 * hands out. Rows are created from key values or a bean, and found or removed by SelectionDataPK.
 * A Query reads them out as objects, raw collections or DOM nodes.
 */
package nl.quarara.emap.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for SelectionData.
 */
public interface SelectionDataManager extends Manager
{

  /**
   * The sequence parameter is an int, so a caller holding a long sequence must cast it down before
   * calling.
   */
  public SelectionData create(long actionId, int sequence) throws Exception;
  public SelectionData create(SelectionDataDataBean selectionDataDataBean) throws Exception;
  public SelectionData findOrCreate(SelectionDataPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(SelectionDataDataBean selectionDataDataBean) throws Exception;
  public SelectionData findByPrimaryKey(SelectionDataPK primaryKey) throws Exception;
  public void removeByPrimaryKey(SelectionDataPK primaryKey) throws Exception;
  public SelectionData getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
