/*
 * Declares the persistence operations for translation lines. It covers creating a line from its
 * key parts or a bean, finding, finding or creating, and removing by TranslateDefinitionLinePK,
 * bulk update and delete from SQL text, and running a Query to get one line, a Collection, a DOM
 * Document, a fragment or a list of fragments.
 */
package nl.quarara.emap.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for TranslateDefinitionLine.
 */
public interface TranslateDefinitionLineManager extends Manager
{

  /**
   * create takes the definition id and the int sequence separately, while findOrCreate,
   * findByPrimaryKey and removeByPrimaryKey take them bundled in a TranslateDefinitionLinePK.
   */
  public TranslateDefinitionLine create(long translateDefinitionId, int sequence) throws Exception;
  public TranslateDefinitionLine create(TranslateDefinitionLineDataBean translateDefinitionLineDataBean) throws Exception;
  public TranslateDefinitionLine findOrCreate(TranslateDefinitionLinePK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(TranslateDefinitionLineDataBean translateDefinitionLineDataBean) throws Exception;
  public TranslateDefinitionLine findByPrimaryKey(TranslateDefinitionLinePK primaryKey) throws Exception;
  public void removeByPrimaryKey(TranslateDefinitionLinePK primaryKey) throws Exception;
  public TranslateDefinitionLine getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
