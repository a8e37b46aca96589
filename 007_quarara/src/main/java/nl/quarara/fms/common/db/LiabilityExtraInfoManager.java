/*
 * Declares the persistence operations for liability extra information. A record can be created
 * from its three key parts or from a bean, looked up or removed by LiabilityExtraInfoPK, or
 * fetched through a Query. A Query can return the first match, a Collection, or DOM output as a
 * Document, a DocumentFragment or an ArrayList. Every method declares Exception, so each call site
 * must catch or pass on a checked failure. LiabilityExtraInfoManagerFactory hands out the
 * implementation, either the default one or one bound to a given DBData.
 */
package nl.quarara.fms.common.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for LiabilityExtraInfo.
 */
public interface LiabilityExtraInfoManager extends Manager
{

  public LiabilityExtraInfo create(String administration, String bookyear, int liabilityNumber) throws Exception;
  public LiabilityExtraInfo create(LiabilityExtraInfoDataBean liabilityExtraInfoDataBean) throws Exception;
  /**
   * findOrCreate and findByPrimaryKey take the same LiabilityExtraInfoPK, so one filled key object
   * serves both lookups and removeByPrimaryKey.
   */
  public LiabilityExtraInfo findOrCreate(LiabilityExtraInfoPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(LiabilityExtraInfoDataBean liabilityExtraInfoDataBean) throws Exception;
  public LiabilityExtraInfo findByPrimaryKey(LiabilityExtraInfoPK primaryKey) throws Exception;
  public void removeByPrimaryKey(LiabilityExtraInfoPK primaryKey) throws Exception;
  public LiabilityExtraInfo getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
