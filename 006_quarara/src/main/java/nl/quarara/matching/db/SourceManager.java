/*
 * Declares the persistence operations for Source records, the same set SourceFieldManager offers
 * but keyed by application and source id only. It covers create, find-or-create, bulk update and
 * delete by clause strings, single-record add and removal, and reading Query results as objects or
 * DOM output. SourceManagerFactory supplies the implementation.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface SourceManager extends Manager {
	/**
	 * The two strings are the parts of SourcePK.
	 */
	public Source create(String applicationId, String id) throws Exception;
	public Source create(SourceDataBean dataBean) throws Exception;
	public Source findOrCreate(SourcePK primaryKey) throws Exception;
	public int generalUpdate(String setClause, String whereClause) throws Exception;
	public int generalDelete(String whereClause) throws Exception;
	public void add(SourceDataBean dataBean) throws Exception;
	public Source findByPrimaryKey(SourcePK primaryKey) throws Exception;
	public void removeByPrimaryKey(SourcePK primaryKey) throws Exception;
	public Source getFirstObject(Query query) throws Exception;
	/**
	 * The wildcard element types leave the entry type unstated, so callers must cast each element
	 * they read.
	 */
	public Collection<?> getCollection(Query query) throws Exception;
	public Document getDocument(Query query) throws Exception;
	public DocumentFragment getDocumentFragment(Query query) throws Exception;
	public ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
}
