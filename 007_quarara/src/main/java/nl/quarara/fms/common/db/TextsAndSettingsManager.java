/*
 * Declares the TextsAndSettings persistence operations, keyed by an int type: create from a type
 * or a data bean, find, find or create, remove by type, bulk update and delete by SQL string, and
 * read a Query's result as first object, Collection, Document, DocumentFragment or list of
 * fragments.
 */
package nl.quarara.fms.common.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for TextsAndSettings.
 */
public interface TextsAndSettingsManager extends Manager
{

  public TextsAndSettings create(int type) throws Exception;
  public TextsAndSettings create(TextsAndSettingsDataBean textsAndSettingsDataBean) throws Exception;
  public TextsAndSettings findOrCreate(int type) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(TextsAndSettingsDataBean textsAndSettingsDataBean) throws Exception;
  /**
   * The key is a plain int, so type 0, the data bean's default, is an ordinary key value here.
   */
  public TextsAndSettings findByPrimaryKey(int type) throws Exception;
  public void removeByPrimaryKey(int type) throws Exception;
  public TextsAndSettings getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
