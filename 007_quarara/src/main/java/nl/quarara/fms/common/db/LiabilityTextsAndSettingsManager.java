/*
 * Declares the persistence operations for liability texts. Records are created from four key parts
 * or a bean, found, found-or-created or removed by LiabilityTextsAndSettingsPK, or fetched with a
 * Query. A Query returns the first match, a Collection, or a Document, DocumentFragment or
 * ArrayList. Every method declares Exception, so each call site handles a checked failure.
 */
package nl.quarara.fms.common.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for LiabilityTextsAndSettings.
 */
public interface LiabilityTextsAndSettingsManager extends Manager
{

  /**
   * The parameters run administration, bookyear, liabilityNumber, then type. One liability's
   * header and footer therefore need two create calls that differ only in type.
   */
  public LiabilityTextsAndSettings create(String administration, String bookyear, int liabilityNumber, int type) throws Exception;
  public LiabilityTextsAndSettings create(LiabilityTextsAndSettingsDataBean liabilityTextsAndSettingsDataBean) throws Exception;
  public LiabilityTextsAndSettings findOrCreate(LiabilityTextsAndSettingsPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(LiabilityTextsAndSettingsDataBean liabilityTextsAndSettingsDataBean) throws Exception;
  public LiabilityTextsAndSettings findByPrimaryKey(LiabilityTextsAndSettingsPK primaryKey) throws Exception;
  public void removeByPrimaryKey(LiabilityTextsAndSettingsPK primaryKey) throws Exception;
  public LiabilityTextsAndSettings getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
