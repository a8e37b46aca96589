/*
 * Declares the persistence operations for MatchDtaHor records on top of Manager. A record can be
 * created from four values or from a MatchDtaHorDataBean, fetched or removed by a MatchDtaHorPK,
 * changed or deleted in bulk from caller-supplied strings, and read through a Query as a first
 * object, a Collection or DOM nodes. Only signatures appear here.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface MatchDtaHorManager extends Manager {
  /**
   * The four parameters are the same four values MatchDtaHorPK holds, in the same order.
   */
  public MatchDtaHor create(int matchSourceId, String applicationId, String sourceId, String legacyKey) throws Exception;
  
  public MatchDtaHor create(MatchDtaHorDataBean dataBean) throws Exception;
  
  public MatchDtaHor findOrCreate(MatchDtaHorPK pk) throws Exception;
  
  /**
   * The set and where clauses arrive as plain strings with no parameters, and the method returns
   * an int.
   */
  public int generalUpdate(String set, String where) throws Exception;
  
  public int generalDelete(String where) throws Exception;
  
  public void add(MatchDtaHorDataBean dataBean) throws Exception;
  
  public MatchDtaHor findByPrimaryKey(MatchDtaHorPK pk) throws Exception;
  
  public void removeByPrimaryKey(MatchDtaHorPK pk) throws Exception;
  
  public MatchDtaHor getFirstObject(Query query) throws Exception;
  
  public Collection getCollection(Query query) throws Exception;
  
  public Document getDocument(Query query) throws Exception;
  
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
  
}
