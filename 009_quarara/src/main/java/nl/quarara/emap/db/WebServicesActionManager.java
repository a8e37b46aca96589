/*
 * Declares the persistence operations for web services actions. It covers creating, finding,
 * finding or creating, and removing by the long action id, adding from a bean, bulk update and
 * delete from SQL text, and running a Query to get one action, a Collection, a DOM Document, a
 * fragment or a list of fragments.
 */
package nl.quarara.emap.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for WebServicesAction.
 */
public interface WebServicesActionManager extends Manager
{

  /**
   * The key is the long webServicesActionId passed directly, with no separate key class.
   */
  public WebServicesAction create(long webServicesActionId) throws Exception;
  public WebServicesAction create(WebServicesActionDataBean webServicesActionDataBean) throws Exception;
  public WebServicesAction findOrCreate(long webServicesActionId) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(WebServicesActionDataBean webServicesActionDataBean) throws Exception;
  public WebServicesAction findByPrimaryKey(long webServicesActionId) throws Exception;
  public void removeByPrimaryKey(long webServicesActionId) throws Exception;
  public WebServicesAction getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
