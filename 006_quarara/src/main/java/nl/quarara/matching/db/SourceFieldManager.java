/*
 * Declares the persistence operations for SourceField records. Records can be created from their
 * three key strings or from a SourceFieldDataBean, looked up or removed by SourceFieldPK, and
 * updated or deleted in bulk through clause strings. Query results can be read as one object, a
 * Collection, or DOM Document and DocumentFragment output. Implementations are obtained through
 * SourceFieldManagerFactory.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface SourceFieldManager extends Manager {
	/**
	 * The three strings match the applicationId, sourceId and id held by SourceFieldPK, the key
	 * type that the lookup and removal methods take.
	 */
	public SourceField create(String applicationId, String sourceId, String id) throws Exception;
	public SourceField create(SourceFieldDataBean dataBean) throws Exception;
	public SourceField findOrCreate(SourceFieldPK primaryKey) throws Exception;
	public int generalUpdate(String setClause, String whereClause) throws Exception;
	public int generalDelete(String whereClause) throws Exception;
	public void add(SourceFieldDataBean dataBean) throws Exception;
	public SourceField findByPrimaryKey(SourceFieldPK primaryKey) throws Exception;
	public void removeByPrimaryKey(SourceFieldPK primaryKey) throws Exception;
	public SourceField getFirstObject(Query query) throws Exception;
	public Collection getCollection(Query query) throws Exception;
	public Document getDocument(Query query) throws Exception;
	public DocumentFragment getDocumentFragment(Query query) throws Exception;
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
}
