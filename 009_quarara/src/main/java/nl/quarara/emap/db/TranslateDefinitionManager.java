/*
 * Declares the persistence operations for translation tables. It covers creating from an id or a
 * bean, finding, finding or creating, and removing by id, bulk update and delete from SQL text,
 * and running a Query to get one definition, a Collection, a DOM Document, a fragment or a list of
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
 * Persistence operations for TranslateDefinition.
 */
public interface TranslateDefinitionManager extends Manager
{

  /**
   * The key here is a single long id passed directly, unlike the line and structure managers,
   * which take key objects.
   */
  public TranslateDefinition create(long id) throws Exception;
  public TranslateDefinition create(TranslateDefinitionDataBean translateDefinitionDataBean) throws Exception;
  public TranslateDefinition findOrCreate(long id) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(TranslateDefinitionDataBean translateDefinitionDataBean) throws Exception;
  public TranslateDefinition findByPrimaryKey(long id) throws Exception;
  public void removeByPrimaryKey(long id) throws Exception;
  public TranslateDefinition getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
