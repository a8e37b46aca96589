/*
 * Declares the persistence operations for Mapping rows, which MappingManagerFactory hands out.
 * Rows are created from the four key ids or a MappingDataBean, and found or removed by MappingPK.
 * A Query reads them out as one Mapping, a raw Collection or DOM nodes.
 */
package nl.quarara.emap.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for Mapping.
 */
public interface MappingManager extends Manager
{

  /**
   * Takes only the four MappingPK ids; the seventeen other values are set through the returned
   * Mapping.
   */
  public Mapping create(long actionId, long mappingId, long levelId, long fieldId) throws Exception;
  public Mapping create(MappingDataBean mappingDataBean) throws Exception;
  public Mapping findOrCreate(MappingPK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(MappingDataBean mappingDataBean) throws Exception;
  public Mapping findByPrimaryKey(MappingPK primaryKey) throws Exception;
  public void removeByPrimaryKey(MappingPK primaryKey) throws Exception;
  public Mapping getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
