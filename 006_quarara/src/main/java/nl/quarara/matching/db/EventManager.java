/*
 * Persistence operations for Event rows. create takes the four identifying values (match source
 * id, two legacy keys and a timestamp) separately. Lookup and removal take them as an EventPK. The
 * query methods return the first match, a collection or XML DOM output, and the collection and
 * array list are raw types. generalUpdate and generalDelete take SQL text directly.
 */
package nl.quarara.matching.db;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface EventManager extends Manager
{

  public Event create(int matchSourceId, String legacyKeyA, String legacyKeyB, Timestamp timestamp) throws Exception;
  public Event create(EventDataBean eventDataBean) throws Exception;
  public Event findOrCreate(EventPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(EventDataBean eventDataBean) throws Exception;
  public Event findByPrimaryKey(EventPK primaryKey) throws Exception;
  public void removeByPrimaryKey(EventPK primaryKey) throws Exception;
  public Event getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
