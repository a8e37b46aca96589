/*
 * Declares how handled spooled file records are created, found, listed and removed; unlike the
 * other two managers, the key is a SpooledFileDataPK object rather than a single value.
 */
package nl.quarara.spoolfilemanager.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for SpooledFileData.
 */
public interface SpooledFileDataManager extends Manager
{

  /**
   * Takes five identifying values (job name, user and number, and the spooled file's name and
   * number) but no documentType, which is set afterwards with setDocumentType or comes in through
   * the bean form.
   */
  public SpooledFileData create(String jobName, String jobUser, String jobNumber, String spoolfileName, int spoolfileNumber) throws Exception;
  public SpooledFileData create(SpooledFileDataDataBean spooledFileDataDataBean) throws Exception;
  public SpooledFileData findOrCreate(SpooledFileDataPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(SpooledFileDataDataBean spooledFileDataDataBean) throws Exception;
  public SpooledFileData findByPrimaryKey(SpooledFileDataPK primaryKey) throws Exception;
  public void removeByPrimaryKey(SpooledFileDataPK primaryKey) throws Exception;
  public SpooledFileData getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
