/*
 * Declares the persistence operations for the extra text of liability lines. Records are created
 * from four key parts or a bean, found, found-or-created or removed by LiabilityLineExtraInfoPK,
 * or fetched with a Query. A Query returns the first match, a Collection, or a Document,
 * DocumentFragment or ArrayList of fragments. Every method declares Exception, so each call site
 * handles a checked failure. LiabilityLineExtraInfoManagerFactory returns the implementation.
 */
package nl.quarara.fms.common.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for LiabilityLineExtraInfo.
 */
public interface LiabilityLineExtraInfoManager extends Manager
{

  /**
   * The four parameters are in the same order as the fields of LiabilityLineExtraInfoPK:
   * administration, bookyear, liability number, then line number.
   */
  public LiabilityLineExtraInfo create(String administration, String bookyear, int liabilityNumber, int lineNumber) throws Exception;
  public LiabilityLineExtraInfo create(LiabilityLineExtraInfoDataBean liabilityLineExtraInfoDataBean) throws Exception;
  public LiabilityLineExtraInfo findOrCreate(LiabilityLineExtraInfoPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(LiabilityLineExtraInfoDataBean liabilityLineExtraInfoDataBean) throws Exception;
  public LiabilityLineExtraInfo findByPrimaryKey(LiabilityLineExtraInfoPK primaryKey) throws Exception;
  public void removeByPrimaryKey(LiabilityLineExtraInfoPK primaryKey) throws Exception;
  public LiabilityLineExtraInfo getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
