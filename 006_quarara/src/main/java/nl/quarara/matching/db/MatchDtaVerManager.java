/*
 * Declares the persistence operations for MatchDtaVer rows on top of Manager. A row can be created
 * from five values or from a MatchDtaVerDataBean, fetched or removed by a MatchDtaVerPK, changed
 * or deleted in bulk from caller-supplied strings, and read through a Query as a first object, a
 * Collection or DOM nodes. Only signatures appear here.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface MatchDtaVerManager extends Manager {
  /**
   * Takes five values. sourceFieldId and value are not among them, so they are left for the
   * data-bean variant or later setting.
   */
  public MatchDtaVer create(int matchSourceId, String applicationId, String sourceId, String aB, String legacyKey) throws Exception;
  
  public MatchDtaVer create(MatchDtaVerDataBean dataBean) throws Exception;
  
  public MatchDtaVer findOrCreate(MatchDtaVerPK pk) throws Exception;
  
  /**
   * The set and where clauses arrive as plain strings with no parameters, and the method returns
   * an int.
   */
  public int generalUpdate(String set, String where) throws Exception;
  
  public int generalDelete(String where) throws Exception;
  
  public void add(MatchDtaVerDataBean dataBean) throws Exception;
  
  public MatchDtaVer findByPrimaryKey(MatchDtaVerPK pk) throws Exception;
  
  public void removeByPrimaryKey(MatchDtaVerPK pk) throws Exception;
  
  public MatchDtaVer getFirstObject(Query query) throws Exception;
  
  public Collection getCollection(Query query) throws Exception;
  
  public Document getDocument(Query query) throws Exception;
  
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
  
}
