/*
 * Declares the persistence operations for GroupUsers. A row can be created from its three key
 * strings or from a GroupUsersDataBean. It can be found, found-or-created or removed by
 * GroupUsersPK. Query results come back as a first object, a collection or DOM documents.
 * generalUpdate and generalDelete take SQL text and return an int.
 */
package nl.quarara.fms.common.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for GroupUsers.
 */
public interface GroupUsersManager extends Manager
{

  public GroupUsers create(String groepSleutel, String groupCode, String groupUser) throws Exception;
  public GroupUsers create(GroupUsersDataBean groupUsersDataBean) throws Exception;
  public GroupUsers findOrCreate(GroupUsersPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(GroupUsersDataBean groupUsersDataBean) throws Exception;
  public GroupUsers findByPrimaryKey(GroupUsersPK primaryKey) throws Exception;
  public void removeByPrimaryKey(GroupUsersPK primaryKey) throws Exception;
  public GroupUsers getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
