/*
 * Declares the Setting persistence operations, keyed by a single administration string: create
 * from a key or from a filled SettingDataBean, find with or without creating, remove by key, run
 * bulk update and delete statements, and return a Query's result as the first object, a
 * Collection, a DOM Document, a DocumentFragment or a list of fragments.
 */
package nl.quarara.fms.common.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for Setting.
 */
public interface SettingManager extends Manager
{

  public Setting create(String administration) throws Exception;
  public Setting create(SettingDataBean settingDataBean) throws Exception;
  public Setting findOrCreate(String administration) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(SettingDataBean settingDataBean) throws Exception;
  public Setting findByPrimaryKey(String administration) throws Exception;
  public void removeByPrimaryKey(String administration) throws Exception;
  public Setting getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
