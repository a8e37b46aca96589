/*
 * Declares the persistence operations for Condition rows. Their key has four parts (actionId,
 * mappingId, levelId, sequence), passed one by one to create and as a ConditionPK to the find and
 * remove methods; the implementation comes from ConditionManagerFactory.
 */
package nl.quarara.emap.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for Condition.
 */
public interface ConditionManager extends Manager
{

  /**
   * sequence is an int while the other key parts are long, matching ConditionPK and the Condition
   * getters.
   */
  public Condition create(long actionId, long mappingId, long levelId, int sequence) throws Exception;
  public Condition create(ConditionDataBean conditionDataBean) throws Exception;
  public Condition findOrCreate(ConditionPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(ConditionDataBean conditionDataBean) throws Exception;
  public Condition findByPrimaryKey(ConditionPK primaryKey) throws Exception;
  public void removeByPrimaryKey(ConditionPK primaryKey) throws Exception;
  public Condition getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
