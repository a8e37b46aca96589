/*
 * Declares the persistence operations for Group. A group can be created from its two key strings
 * or from a GroupDataBean. It can be found, found-or-created or removed by GroupPK. Query results
 * come back as a first object, a collection or DOM documents. generalUpdate and generalDelete take
 * SQL text and return an int.
 */
package nl.quarara.fms.common.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for Group.
 */
public interface GroupManager extends Manager
{

  public Group create(String groepSleutel, String groupCode) throws Exception;
  public Group create(GroupDataBean groupDataBean) throws Exception;
  public Group findOrCreate(GroupPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(GroupDataBean groupDataBean) throws Exception;
  public Group findByPrimaryKey(GroupPK primaryKey) throws Exception;
  public void removeByPrimaryKey(GroupPK primaryKey) throws Exception;
  public Group getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
