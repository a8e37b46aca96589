/*
 * Declares the operations on letter papers, keyed by name; LetterPaperManagerFactory.getInstance
 * hands out the implementation.
 */
package nl.quarara.spoolfilemanager.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for LetterPaper.
 */
public interface LetterPaperManager extends Manager
{

  public LetterPaper create(String name) throws Exception;
  /**
   * The example registers a template by querying getCollection for "name='...'" and calling
   * create(bean) only when that result is empty, which keeps it to one entry per name there;
   * findOrCreate takes the name key instead of a bean.
   */
  public LetterPaper create(LetterPaperDataBean letterPaperDataBean) throws Exception;
  public LetterPaper findOrCreate(String name) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(LetterPaperDataBean letterPaperDataBean) throws Exception;
  public LetterPaper findByPrimaryKey(String name) throws Exception;
  public void removeByPrimaryKey(String name) throws Exception;
  public LetterPaper getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
