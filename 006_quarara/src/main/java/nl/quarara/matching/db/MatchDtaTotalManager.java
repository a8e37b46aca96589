/*
 * Declares the persistence operations for match totals on top of Manager. A total can be created
 * from its three key values or from a MatchDtaTotalDataBean, fetched or removed by a
 * MatchDtaTotalPK, changed or deleted in bulk from caller-supplied strings, and read through a
 * Query as a first object, a Collection or DOM nodes. Only signatures appear here.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface MatchDtaTotalManager extends Manager {
  /**
   * The parameters are the three key values MatchDtaTotalPK holds, and the ones MatchDtaTotal
   * exposes without setters.
   */
  public MatchDtaTotal create(int matchSourceId, String aB, String groupKey) throws Exception;
  
  public MatchDtaTotal create(MatchDtaTotalDataBean dataBean) throws Exception;
  
  public MatchDtaTotal findOrCreate(MatchDtaTotalPK pk) throws Exception;
  
  /**
   * The set and where clauses arrive as plain strings with no parameters, and the method returns
   * an int.
   */
  public int generalUpdate(String set, String where) throws Exception;
  
  public int generalDelete(String where) throws Exception;
  
  public void add(MatchDtaTotalDataBean dataBean) throws Exception;
  
  public MatchDtaTotal findByPrimaryKey(MatchDtaTotalPK pk) throws Exception;
  
  public void removeByPrimaryKey(MatchDtaTotalPK pk) throws Exception;
  
  public MatchDtaTotal getFirstObject(Query query) throws Exception;
  
  public Collection getCollection(Query query) throws Exception;
  
  public Document getDocument(Query query) throws Exception;
  
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
  
}
