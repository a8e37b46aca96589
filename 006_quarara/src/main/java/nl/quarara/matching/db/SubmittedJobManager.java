/*
 * Declares the persistence operations for submitted jobs. Unlike the other managers, it keys them
 * by a bare long job number rather than a PK class, covering creation, find-or-create, bulk update
 * and delete by clause strings, and Query reads as objects or DOM output.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface SubmittedJobManager extends Manager {
	public SubmittedJob create(long jobNumber) throws Exception;
	public SubmittedJob create(SubmittedJobDataBean dataBean) throws Exception;
	public SubmittedJob findOrCreate(long primaryKey) throws Exception;
	public int generalUpdate(String setClause, String whereClause) throws Exception;
	public int generalDelete (String whereClause) throws Exception;
	public void add(SubmittedJobDataBean dataBean) throws Exception;
	/**
	 * The overloads take Long and long. A Long argument binds to the first by exact match and a
	 * primitive to the second, so a null Long reaches the first overload without being unboxed at
	 * the call.
	 */
	public SubmittedJob findByPrimaryKey(Long primaryKey) throws Exception;
	public SubmittedJob findByPrimaryKey(long primaryKey) throws Exception;
	public void removeByPrimaryKey(long primaryKey) throws Exception;
	public SubmittedJob getFirstObject(Query query) throws Exception;
	public Collection<?> getCollection(Query query) throws Exception;
	public Document getDocument(Query query) throws Exception;
	public DocumentFragment getDocumentFragment(Query query) throws Exception;
	public ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
}
