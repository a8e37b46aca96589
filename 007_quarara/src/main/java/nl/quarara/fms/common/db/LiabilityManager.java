/*
 * Declares the persistence operations for liability headers. Liability objects are created from
 * administration, bookyear and liabilityNumber or from a LiabilityDataBean, and found or removed
 * by LiabilityPK. A Query returns the first match, a Collection, or DOM output. Every method
 * declares Exception, and LiabilityManagerFactory returns the implementation.
 */
package nl.quarara.fms.common.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for Liability.
 */
public interface LiabilityManager extends Manager
{

  public Liability create(String administration, String bookyear, int liabilityNumber) throws Exception;
  public Liability create(LiabilityDataBean liabilityDataBean) throws Exception;
  /**
   * findOrCreate takes the same LiabilityPK as findByPrimaryKey and removeByPrimaryKey.
   */
  public Liability findOrCreate(LiabilityPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(LiabilityDataBean liabilityDataBean) throws Exception;
  public Liability findByPrimaryKey(LiabilityPK primaryKey) throws Exception;
  public void removeByPrimaryKey(LiabilityPK primaryKey) throws Exception;
  public Liability getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
