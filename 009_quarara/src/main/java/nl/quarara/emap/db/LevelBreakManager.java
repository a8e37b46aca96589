/*
 * Declares the persistence operations for LevelBreak rows, which LevelBreakManagerFactory hands
 * out. It creates rows from values or a bean and finds or removes them by LevelBreakPK. A Query
 * reads them into objects, raw collections or DOM nodes.
 */
package nl.quarara.emap.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for LevelBreak.
 */
public interface LevelBreakManager extends Manager
{

  /**
   * Unlike the Filter and Mapping create methods, this one takes every column, matching
   * LevelBreakPK, which holds all five values including the field name.
   */
  public LevelBreak create(long actionId, long mappingId, long levelId, long fieldId, String field) throws Exception;
  public LevelBreak create(LevelBreakDataBean levelBreakDataBean) throws Exception;
  public LevelBreak findOrCreate(LevelBreakPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(LevelBreakDataBean levelBreakDataBean) throws Exception;
  public LevelBreak findByPrimaryKey(LevelBreakPK primaryKey) throws Exception;
  public void removeByPrimaryKey(LevelBreakPK primaryKey) throws Exception;
  public LevelBreak getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
