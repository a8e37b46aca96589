/*
 * Declares the persistence operations for Structure rows, whose key is StructurePK with its action
 * id, sequence and type. It covers creating a row from the three key parts or from a data bean,
 * finding by key, finding or creating, removing, bulk update and delete from SQL text, and running
 * a Query to get one object, a Collection, a DOM Document, a fragment or a list of fragments.
 */
package nl.quarara.emap.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence operations for Structure.
 */
public interface StructureManager extends Manager
{

  public Structure create(long actionId, long sequence, String type) throws Exception;
  public Structure create(StructureDataBean structureDataBean) throws Exception;
  /**
   * findOrCreate, findByPrimaryKey and removeByPrimaryKey take the key bundled in a StructurePK,
   * while create takes its three parts separately.
   */
  public Structure findOrCreate(StructurePK primaryKey) throws Exception;
  public int generalUpdate(String sql, String id) throws Exception;
  public int generalDelete(String sql) throws Exception;
  public void add(StructureDataBean structureDataBean) throws Exception;
  public Structure findByPrimaryKey(StructurePK primaryKey) throws Exception;
  public void removeByPrimaryKey(StructurePK primaryKey) throws Exception;
  public Structure getFirstObject(Query query) throws Exception;
  public Collection getCollection(Query query) throws Exception;
  public Document getDocument(Query query) throws Exception;
  public DocumentFragment getDocumentFragment(Query query) throws Exception;
  public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
   
}
