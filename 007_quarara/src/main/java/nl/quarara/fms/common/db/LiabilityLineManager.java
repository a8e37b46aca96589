/*
 * Declares the persistence operations for liability lines. Lines are created from four key parts
 * or from a LiabilityLineDataBean, found or removed by LiabilityLinePK, or fetched with a Query. A
 * Query returns the first match, a Collection, or DOM output. Every method declares Exception.
 * LiabilityLineManagerFactory supplies the implementation, optionally bound to a DBData.
 */
package nl.quarara.fms.common.db;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for LiabilityLine.
 */
public interface LiabilityLineManager extends Manager
{

  /**
   * The key order is administration, bookyear, liabilityNumber, lineNumber, the same order as
   * LiabilityLinePK.
   */
  public LiabilityLine create(String administration, String bookyear, int liabilityNumber, int lineNumber) throws Exception;
  public LiabilityLine create(LiabilityLineDataBean liabilityLineDataBean) throws Exception;
  public LiabilityLine findOrCreate(LiabilityLinePK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(LiabilityLineDataBean liabilityLineDataBean) throws Exception;
  public LiabilityLine findByPrimaryKey(LiabilityLinePK primaryKey) throws Exception;
  public void removeByPrimaryKey(LiabilityLinePK primaryKey) throws Exception;
  public LiabilityLine getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
