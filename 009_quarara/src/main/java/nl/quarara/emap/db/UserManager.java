/*
 * Declares the persistence operations for users. It covers creating, finding, finding or creating,
 * and removing by the userId string, adding from a bean, bulk update and delete from SQL text, and
 * running a Query to get one user, a Collection, a DOM Document, a fragment or a list of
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
 * Persistence operations for User.
 */
public interface UserManager extends Manager
{

  /**
   * The key is the userId string itself, with no separate key class.
   */
  public User create(String userId) throws Exception;
  public User create(UserDataBean userDataBean) throws Exception;
  public User findOrCreate(String userId) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(UserDataBean userDataBean) throws Exception;
  public User findByPrimaryKey(String userId) throws Exception;
  public void removeByPrimaryKey(String userId) throws Exception;
  public User getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
