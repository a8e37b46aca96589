/*
 * Declares how document log entries are created, found, listed and removed, keyed by the long
 * objId; DocumentLogManagerFactory.getInstance hands out the implementation.
 */
package nl.quarara.spoolfilemanager.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for DocumentLog.
 */
public interface DocumentLogManager extends Manager
{

  public DocumentLog create(long objId) throws Exception;
  public DocumentLog create(DocumentLogDataBean documentLogDataBean) throws Exception;
  public DocumentLog findOrCreate(long objId) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(DocumentLogDataBean documentLogDataBean) throws Exception;
  public DocumentLog findByPrimaryKey(long objId) throws Exception;
  public void removeByPrimaryKey(long objId) throws Exception;
  public DocumentLog getFirstObject(Query query) throws Exception;
  /**
   * Applies a Query's condition and order; the example takes the first element of a collection
   * ordered by "logDate DESC, logTime DESC" as the newest entry of an invoiceId.
   */
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
